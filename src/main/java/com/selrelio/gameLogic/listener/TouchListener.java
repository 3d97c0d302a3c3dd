package com.selrelio.gameLogic.listener;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * tap fires when the finger goes down, with the count of presses each within 0.4 s of the last;
 * clicked fires on every release of the pressed pointer, over the actor or not. A null event
 * releases the current press, whatever its pointer.
 */
public class TouchListener extends ClickListener {
	private long tapCountInterval = (long) (0.4f * 1000000000L);
	private long lastDownTime;
	private int count;

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (!super.touchDown(event, x, y, pointer, button))
			return false;
		long time = TimeUtils.nanoTime();
		if (time - lastDownTime > tapCountInterval)
			count = 0;
		count++;
		lastDownTime = time;
		tap(event, x, y, count, pointer, button);
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if (event != null && pointer != getPressedPointer())
			return;
		if (getPressedPointer() != -1) {
			// Cancelled first, so ClickListener only clears its press.
			cancel();
			super.touchUp(event, x, y, getPressedPointer(), button);
		}
		clicked(event, x, y);
	}

	public void tap(InputEvent event, float x, float y, int count, int pointer, int button) {
	}
}

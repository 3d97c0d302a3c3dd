/*
 * A button actor that draws one texture region at the region's pixel size. It tracks whether it is
 * pressed and whether the pointer is over it. On release it calls the listener's up only when the
 * pointer is still over the button and the listener's check returns true. While pressed and
 * hovered it draws tinted gray.
 */
package com.selrelio.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gameLogic.listener.CheckUpListener;

public class AttackButton extends Actor {

	private boolean isDown;
	private boolean over;
	private CheckUpListener checkuplistener;
	private TextureRegion region;

	public AttackButton() {
		// Field initializers run before the constructor body, so handleListener is already built
		// when it is added here.
		addListener(handleListener);

	}

	public AttackButton(TextureRegion region) {
		this();
		this.region = region;
		setSize();
	}

	private void setSize() {
		if (region == null)
			return;
		setSize(region.getRegionWidth(),region.getRegionHeight());
	}

	private InputListener handleListener = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
			isDown = true;
			// Returning true claims the touch, so scene2d sends the matching touchUp to this
			// listener.
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			isDown = false;
			// over is cleared by exit, so dragging off the button before releasing drops the
			// press.
			if (!over) // 已离开按钮区域
				return;
			
			// check acts as a gate before up; with no listener set, a release does nothing.
			if (checkuplistener == null || !checkuplistener.check(event, x, y, pointer, button))
					return;

			
			checkuplistener.up(event, x, y, pointer, button);

	

		}

	

		@Override
		public void enter(InputEvent event, float x, float y, int pointer,
				Actor fromActor) {
			over = true;
		}

		@Override
		public void exit(InputEvent event, float x, float y, int pointer,
				Actor toActor) {
			over = false;
		}
	};

	public void setCheckuplistener(CheckUpListener checkuplistener) {
		this.checkuplistener = checkuplistener;
	}

	public void setRegion(TextureRegion region) {
		this.region = region;
		setSize();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float x = getX();
		float y = getY();
		// While pressed and hovered, GRAY replaces the actor color; the alpha stays.
		if (isGray()) {
			batch.setColor(Color.GRAY.r, Color.GRAY.g, Color.GRAY.b, color.a * parentAlpha);
		}

		// The region is drawn at its pixel size, so the actor's scale and rotation are not
		// applied.
		if (region != null)
			batch.draw(region, x, y);
	}

	// 是否灰态
	private boolean isGray() {
		return isDown && over;
	}

	/**
	 * Clears both flags, which removes the gray look, and a later touchUp will not reach the
	 * listener because over is false.
	 */
	public void cancel() {
		isDown = false;
		over = false;
	}

}

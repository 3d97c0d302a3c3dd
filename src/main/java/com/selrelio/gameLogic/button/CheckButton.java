/*
 * A group that toggles a checked state on click and shows the selector actor as a child while
 * checked. The click listener is added at once, or after a delay action finishes. Pointer enter
 * shakes the group. A click turns the check off, or turns it on when the callback's run() allows
 * it. check adds or removes the selector and tells the callback. act waits until the group has no
 * actions left, then calls Util.autoScale2 once and settles in the wait state.
 */
package com.selrelio.gameLogic.button;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.tools.Util;

public class CheckButton extends Group {
	private CheckCallBack callBack; // 检查按钮，具有检查框与回调
	private Actor select;// 被选定后的图像
	private State state = State.stop;
	private boolean isChecked;

	public CheckButton() {
		addClickListener();
	}

	/**
	 * Until the delay runs out the group has no click listener, so it ignores input.
	 */
	public CheckButton(float duration) {
		addAction(Actions.sequence(Actions.delay(duration),
				Actions.run(new Runnable() {

					@Override
					public void run() {
						addClickListener();
					}
				})));
	}

	public boolean addClickListener() {
		addListener(new ClickListener() {
			public void enter(InputEvent event, float x, float y, int pointer,
					Actor fromActor) {
				super.enter(event, x, y, pointer, fromActor);
				flip();
			}

			public void clicked(InputEvent event, float x, float y) {
				// ClickListener counts taps made in quick succession, so the second and later
				// clicks of a rapid double tap are ignored.
				if (getTapCount() > 1)
					return;

				if (isChecked())
					check(false);
				else {
					if (callBack != null) {
						if (callBack.run()) // 是否可选定
							check(true);
					} else {
						check(true);
					}

				}
			}
		});
		return true;
	}

	public void setSelecetor( Actor select) {
		this.select = select;
	}

	public void checkCallBack(CheckCallBack callBack) {
		this.callBack = callBack;
	}

	public void act(float delta) {
		super.act(delta);
		switch (state) {
		case wait:

			break;
		case stop:
		case move:
			// The state starts as stop, so autoScale2 runs once no actions are left; in the
			// delayed constructor that is after the delay action ends, and after each shake
			// started by flip.
			if (getActions().size == 0) {
				Util.autoScale2(this);
				state = State.wait;
			}
			break;
		default:
			break;
		}
	}

	private void flip() {
		state = State.move;
		Util.shake(this);
	}

	public interface CheckCallBack {
		public boolean run(); // 是否可点击选定

		public void select(); // 已选定

		public void cancel(); // 取消选定
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void check(boolean isChecked) {
		this.isChecked = isChecked;
		// With no selector the flag still changes, but the callback's select and cancel are not
		// called.
		if (select == null)
			return;
		if (isChecked) {
			this.addActor(select);
			if (callBack != null)
				callBack.select(); // 已选定
		} else {
			select.remove();
			if (callBack != null)
				callBack.cancel(); // 取消选定
		}

	}

	private enum State {// 状态
		stop, wait, move
	}

	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		// Keeps the pivot at the centre, so shake and scale work around the middle of the group.
		setOrigin(getWidth()/2, getHeight()/2);
	}

	public void addActor(Actor actor, float x, float y) {
		this.addActor(actor);
		actor.setPosition(x, y);
	}
}

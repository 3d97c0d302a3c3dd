/*
 * Full-screen intro overlay. initUI(id) clears any earlier content, adds a background image and
 * plays one Spine animation, chosen from animationName by id, once without looping. When that
 * animation completes, the listener runs the optional callback and then removes the overlay from
 * its parent. setRunnable must therefore be called before the animation ends for the callback to
 * run.
 */
package com.selrelio.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.core.spine.SpineActor;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.AnimationState;

public class OutShow extends Group  {

	protected TextureActor bgActor; // 背景
	/**
	 * Valid ids for initUI are 0 to 4; any other id throws ArrayIndexOutOfBoundsException.
	 */
	private String animationName[] = new String[] {"ACTyh", "ACTsl", "ACTmbys", "ACTdj", "ACTaks"};

	private SpineActor spineActor;

	private Runnable runnable;
	private AnimationState.AnimationStateAdapter listener = new AnimationState.AnimationStateAdapter() {

		@Override
		public void complete(AnimationState.TrackEntry entry) {

			if (runnable != null) {
				runnable.run();
			}
			OutShow.this.remove();
		}
	};

	public void setRunnable(Runnable runnable) {
		this.runnable = runnable;
	}

	public void initUI(int id) {
		clear();

		setSize(848, 480);

		bgActor = new TextureActor(Tools.getImage(2)); // 背景

		addActor(bgActor); // 添加演员

		spineActor = new SpineActor("ACTChuChang");
        spineActor.setPosition(424, 240);
        spineActor.addStateListener(listener);
        spineActor.setAnimation(0,	animationName[id], false);
        addActor(spineActor);
	}


}

/*
 * Plays the boss entrance animation over a tilted portrait of the boss. Any spine event pauses the
 * animation and calls GameLogic.showBoss, and setPause resumes it. When the animation completes,
 * the group removes itself.
 */
package com.selrelio.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.core.spine.SpineActor;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

public class ComeBoss extends Group {
	private SpineActor spineActor;
	/**
	 * Maps a monster id to an image id; initUI needs monsterId to be one of these nine keys, since
	 * a missing key gives null and unboxing it throws.
	 */
	private ObjectMap<Integer, Integer> id2Name = new ObjectMap<Integer, Integer>(9);
	
	private AnimationState.AnimationStateAdapter listener = new AnimationState.AnimationStateAdapter() {
		
		@Override
		public void event(AnimationState.TrackEntry entry, Event event) {
			spineActor.setPause(true);
			GameLogic.showBoss();
		}
		
		@Override
		public void complete(AnimationState.TrackEntry entry) {
			ComeBoss.this.remove();
		}
	};
	
	public ComeBoss() {
		setSize(848, 480);
		
		id2Name.put(1, 381);
		id2Name.put(9, 382);
		id2Name.put(10, 383);
		id2Name.put(5, 384);
		id2Name.put(8, 385);
		id2Name.put(3, 386);
		id2Name.put(11, 387);
		id2Name.put(12, 388);
		id2Name.put(13, 389);
	}
	
	public void initUI(int monsterId){
		clear();
		
		spineActor = new SpineActor("BossChuchang");
		spineActor.setPosition(424, 480 / 2);
		spineActor.setAnimation(0, "animation", false);
		spineActor.addStateListener(listener);
		spineActor.setScale(1.5f);
		addActor(spineActor);
		
		int imgName = id2Name.get(monsterId);
		// Dividing the animation length by the time scale gives its real playback duration.
		float time = spineActor.getAnimationState().getCurrent(0).getAnimationEnd()/spineActor.getTimeScale();

		TextureActor image = new TextureActor(Tools.getImage(imgName));
		image.setPosition(0, 480 - image.getHeight()*5/3);
		image.setRotation(-8);
		image.getColor().a = .3f;
		// The portrait fades from 0.3 to full over the first quarter of that time and slides 150
		// right and 30 down over the first third.
		image.addAction(Actions.parallel(Actions.alpha(1, time/4),
				Actions.moveBy(150, -30, time/3)));
		addActor(image);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		setX(Tools.setOffX);
	}

	public void setPause(){
		spineActor.setPause(false);
	}
}

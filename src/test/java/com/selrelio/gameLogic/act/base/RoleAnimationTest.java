/*
 * Builds a minimal Spine skeleton from inline JSON under a temporary Gdx setup, loads it into a
 * bare Role subclass and steps it frame by frame. The first test plays a 0.5 s attack past its end
 * and expects an empty current name and isEnd. It then queues idle from a completion listener and
 * expects "Stand" one frame after completion. The second test checks hit-testing on the skeleton
 * box with touchable on and off. TempGdx is restored in finally.
 */
package com.selrelio.gameLogic.act.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.AnimationState;
import com.selrelio.core.spine.SpineData;
import com.selrelio.gameLogic.act.enemy.EnemyState;
import com.selrelio.tools.TempGdx;

/** Spine 3.5 as the fight code expects it: a finished attack ends its track, a state queued on
 * its completion follows at once. */
public class RoleAnimationTest {

	/**
	 * The abstract methods are stubbed with no behaviour; completed is set by the listener and
	 * ends the stepping loop.
	 */
	static class R extends Role {
		boolean completed;
		public void death() {}
		public boolean idle() { return false; }
		public void setupState() {}
		public boolean run() { return false; }
	}

	@Test
	public void finishedAttackEndsItsTrackAndStateQueuedOnCompleteStartsNextFrame() throws Exception {
		TempGdx gdx = new TempGdx();
		try {
			FileHandle json = new FileHandle(new File(gdx.dir, "r.json"));
			// ATK1 has rotate keys at 0 and 0.5 s, so it lasts 0.5 s; Stand lasts 1 s.
			json.writeString("{\"bones\":[{\"name\":\"root\"}],\"animations\":{"
					+ "\"ATK1\":{\"bones\":{\"root\":{\"rotate\":[{\"time\":0,\"angle\":0},{\"time\":0.5,\"angle\":9}]}}},"
					+ "\"Stand\":{\"bones\":{\"root\":{\"rotate\":[{\"time\":0,\"angle\":0},{\"time\":1,\"angle\":0}]}}}}}", false);
			SpineData data = new SpineData();
			data.load(json, new TextureAtlas(), new Array<Float>(new Float[] { 1f }));
			final R r = new R();
			r.load(data, 1);
			r.init();
			// Both attack1 and idle are set up before either one is played.
			r.setupState(EnemyState.attack1);
			r.setupState(EnemyState.idle);

			r.setAnimation(EnemyState.attack1, true);
			// 40 frames of 1/60 s come to about 0.667 s, which is past the end of the 0.5 s
			// attack.
			for (int i = 0; i < 40; i++) r.act(1 / 60f);
			assertEquals("", r.getCurrentName());
			assertTrue(r.isEnd());

			r.addStateListener(new AnimationState.AnimationStateAdapter() {
				public void complete(AnimationState.TrackEntry entry) {
					r.completed = true;
					r.addAnimation(EnemyState.idle, 0);
				}
			});
			r.setAnimation(EnemyState.attack1, true);
			while (!r.completed) r.act(1 / 60f);
			r.act(1 / 60f);
			assertEquals("Stand", r.getCurrentName());
		} finally {
			gdx.restore();
		}
	}

	/** A fighter takes touches in its skeleton box only while it is touchable. */
	@Test
	public void untouchableRoleTakesNoTouch() throws Exception {
		TempGdx gdx = new TempGdx();
		try {
			FileHandle json = new FileHandle(new File(gdx.dir, "r.json"));
			// The skeleton box is 100 wide and 200 high, and the point (0, -100) is expected to
			// fall inside it.
			json.writeString("{\"skeleton\":{\"width\":100,\"height\":200},\"bones\":[{\"name\":\"root\"}]}", false);
			SpineData data = new SpineData();
			data.load(json, new TextureAtlas(), new Array<Float>(new Float[] { 1f }));
			R r = new R();
			r.load(data, 1);
			// The role itself is returned while touchable, and null once touchable is disabled.
			assertSame(r, r.hit(0, -100, true));
			r.setTouchable(Touchable.disabled);
			assertNull(r.hit(0, -100, true));
		} finally {
			gdx.restore();
		}
	}
}

/*
 * The base for hero attack roles, which run their own Spine animation next to the hero. A
 * subclass's setupState() registers its states by id (0 is idle, 1 to 4 are skills), then calls
 * this setupState() to attach the listener and start at idle. setAlien() must come first, because
 * atk, skill and hit use alien and bounds. Events from the hero's animation arrive through
 * event(). Events from this role's animation go through the listener to selfEvent and
 * selfComplete. When a skill animation finishes, the listener returns the role to idle. hit()
 * turns the enemy's config into a hit reaction and knockback state.
 */
package com.selrelio.gameLogic.act.skill;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.core.util.GSound;
import com.selrelio.gameLogic.act.alien.Alien;
import com.selrelio.gameLogic.act.alien.AlienState;
import com.selrelio.gameLogic.act.base.Role;
import com.selrelio.gameLogic.act.base.RoleState;
import com.selrelio.gameLogic.act.base.StateAnimation;
import com.selrelio.gameLogic.act.enemy.AIEnemy;
import com.selrelio.gameLogic.act.event.DefaultData;
import com.selrelio.gameLogic.act.event.GEventData;
import com.selrelio.gameLogic.act.event.GEvents;
import com.selrelio.gameLogic.config.StatusConfig;
import com.selrelio.gameLogic.data.EntityData;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.scene.GameControl;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.tools.Util;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.SkeletonBounds;
import com.sg.client.entity.MonsterValue;

public abstract class Attack extends Role{
	/**
	 * atk(actionId) sets this to the action id, and skill(n) sets it to 4+n.
	 */
	protected int type = -1;
	protected Alien alien;
	/**
	 * This is true while a skill animation runs. The listener returns to idle only when it is set.
	 */
	protected boolean skilling;
	protected RoleState currentState;
	/**
	 * One bounds object is used for both the hero's skeleton and this role's skeleton. It is
	 * refreshed before each hit test.
	 */
	protected SkeletonBounds bounds;
	/**
	 * Keyed by RoleState id, so a second state with the same id replaces the first.
	 */
	private ObjectMap<Integer, RoleState> stateMap = new ObjectMap<Integer, RoleState>(5);
	protected GParticleSystem hurt1;
	
	
	@Override
	public void reset() {
		super.reset();
		alien = null;
		skilling = false;
		bounds = null;
		currentState = null;
		// Clearing the map makes a pooled instance register its states again on reuse.
		stateMap.clear();
	}
	
	@Override
	public void init() {
		hurt1 = GameAssist.getParticleSystem(12);
		super.init();
	}
	
	@Override
	public StateAnimation setupState(RoleState state) {
		stateMap.put(state.getId(), state);
		return super.setupState(state);
	}
	
	@Override
	public void setupState() {
		addStateListener(listener);
		// This stays null if no state with id 0 was registered.
		currentState = stateMap.get(0);
	}

	public void setState(RoleState state, boolean loop) {
		currentState = state;
		setAnimation(state, loop);
	}

	public void setAlien(Alien alien) {
		this.alien = alien;
		if (alien == null)
			throw new IllegalArgumentException("参数alien不能为空");
		// A fresh bounds object is created on every call.
		bounds = new SkeletonBounds();
	}
	public RoleState getIdel() {
		return stateMap.get(0);
	}

	public RoleState getSkill1() {
		return stateMap.get(1);
	}
	public RoleState getSkill2() {
		return stateMap.get(2);
	}
	public RoleState getSkill3() {
		return stateMap.get(3);
	}
	public  RoleState getSkill4() {
		return stateMap.get(4);
	}
	public  boolean atk(int step, int actionId) {
		// The hero's world transform is updated first, so the bounding boxes match the current
		// pose and not the last frame's.
		updateAlienBound();
		float x = bounds.getMinX();
		float y = bounds.getMinY();
		float w = bounds.getWidth();
		float h = bounds.getHeight();
		int size = bounds.getBoundingBoxes().size;
		if (size > 0) {
			Gdx.app.debug("GDX", "Attack.atk() "+bounds.getBoundingBoxes().get(0).getName());
		}
		Gdx.app.debug("GDX", "Attack.atk() boxes is "+size+" x:"+x+"　y:"+y+" w:"+w+" h:"+h);
		// The hit uses the hero's bounding boxes with step 0, and the method always reports false.
		GameLogic.attBounds(alien, bounds, step, actionId, -1);
		return false;
	}
	public  boolean atk(int actionId) {
		// This only records the action id as the current type, with no animation.
		this.type = actionId;
		return true;
	}
	public  boolean skill(int skill) {
		// For example, skill 3 gives type 7. Skill 0 or 5 leaves skilling true with no new
		// animation.
		type = 4 + skill;
		skilling = true;
		switch (skill) {
		case 1:
			setState(getSkill1(), true);
			break;
		case 2:
			setState(getSkill2(), true);
			break;
		case 3:
			setState(getSkill3(), true);
			break;
		case 4:
			// From here the hero stays unhittable and the background stays hidden until resetBg()
			// runs, on completion or through outBoss().
			alien.setCanHit(false);
			GameControl.getControl().hideBg();
			setState(getSkill4(), true);
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * The hit reaction comes from the enemy's status config for the hero's current state. S_ATK
	 * and S_SKILL read atk1 and atk2, S_DEFAULT, S_RECEDE, S_BACK and S_FLOATING read run, and any
	 * other state gets no reaction.
	 */
	public boolean hit(int enemyId, int skill, int actionId, float x) {
		Gdx.app.log("GDX", "Attack.hit()........................" + enemyId);
		MonsterValue monster = EntityData.getEnemyToId(enemyId);
		int monsterId = monster.getMonsterId();
		int type = monster.getType();
		// The reaction table is group 3 of the status config, keyed by the monster id.
		StatusConfig.RoleConfig infoConfig = EntityData.getStatusConfig(3, monsterId);
		int alienState = alien.getState();
		int info = 0;
		Gdx.app.log("GDX_LOG", "Attack.hit() emeny id is " + enemyId + " skill id is " + skill + " index:" + actionId + " state:" + alienState);
		// The hit reaction depends on the hero's current state
		switch (alienState) {
		case Alien.S_ATK:
			info = infoConfig.getInfoConfig(skill, actionId).atk1;
			break;
		case Alien.S_SKILL:
			info = infoConfig.getInfoConfig(skill, actionId).atk2;
			break;
		case Alien.S_DEFAULT:
		case Alien.S_RECEDE:
		case Alien.S_BACK:
		case Alien.S_FLOATING:
			info = infoConfig.getInfoConfig(skill, actionId).run;
			if (GameControl.isKeyUp() && !alien.isFast()) {
				// The hero turns toward the attacker: an attacker x greater than the hero's x
				// gives 1, otherwise -1.
				int dir = x > alien.getX() ? 1 : -1;
				alien.runDir(dir);
			}
			break;
		default:
			info = 0;
			break;
		}
		Gdx.app.log("GDX_LOG", "Attack.hit() skill:" + skill + " index:" + actionId + " info:" + info+"monsterId:"+monsterId+" monsterType:"+type);
		// Any positive reaction cancels fast movement, shakes the screen and posts event 3 with
		// what = 1. It then clears all attack flags and returns to idle, before the next switch
		// sets the knockback state.
		if (info > 0) {
			alien.clearFastMove();
			Util.shakeScreen(5, 2);
			// The payload comes from its class pool, and GEvents.notice() frees it after dispatch.
			DefaultData data = GEventData.eventData(DefaultData.class);
			data.what = 1;
			GEvents.notice(3, data);
			interruptAnimation();
			idle();
		}
		// STOP_FLOATING sends the hero into flight (S_FLOATING) at -0.2. STOP_RECEDE is a pushback
		// (S_BACK) for a typed enemy, or an in-place hit (S_RECEDE) otherwise. STOP_FLY is a fall
		// (S_FLY). STOP_DOWN only logs.
		switch (info) {
		case AIEnemy.STOP_FLOATING:
			alien.setAnimation(AlienState.Flight, true);
			alien.setBack(true);
			alien.setState(Alien.S_FLOATING);
			alien.setMoveDir(-0.2f);
			break;
		case AIEnemy.STOP_DOWN:
			Gdx.app.error("GDX", "GingaAttack.hit() AIEnemy.STOP_DOWN....");
			break;
		case AIEnemy.STOP_RECEDE:
			if (type > 0) {
				alien.setAnimation(AlienState.Hit, true);
				alien.setBack(true);
				alien.setState(Alien.S_BACK);
				alien.setMoveDir(-0.4f);
			} else {
				alien.setAnimation(AlienState.Hit, true);
				alien.setBack(false);
				alien.setState(Alien.S_RECEDE);
				alien.setMoveDir(1);
			}
			break;
		case AIEnemy.STOP_FLY:
			alien.setAnimation(AlienState.Fall2, true);
			alien.setBack(true);
			alien.setState(Alien.S_FLY);
			alien.setMoveDir(-0.4f);
			break;
		}
		Gdx.app.log("GDX", "Attack.hit():::: back:"+alien.isBack() +" moveDir:"+alien.getMoveDir() +" state:"+alien.getState());
		// The hurt particle and the 0.2 s red flash play on every hit, even when the reaction is
		// 0.
		alien.particle(hurt1);
		alien.addAction(Actions.sequence(Actions.color(Color.RED),Actions.delay(0.2f),Actions.color(Color.WHITE)));
		return false;
	}
	public void event(int trackIndex, Event event) {
		String name = event.getData().getName();
		int actionId = event.getInt();
		// "ATK" ends the attacking flag. "PZ" runs a hit. "SOUND" plays the file named by the
		// event string.
		if ("ATK".equals(name)) {
			alien.setAtking(false);
		} else if ("PZ".equals(name)) {
			Gdx.app.log("GDX_LOG", "Attack.event()"+getId()+" "+actionId);
			switch (actionId) {
			case 4:
			case 3:
			case 2:
			case 1:
				// For example, action 3 calls atk(0, 3), while action 7 falls to the default and
				// calls atk(0, 1).
				atk(0, actionId);
				break;
			default:
				atk(0, 1);
				break;
			}
		} else if ("SOUND".equals(name)) {
			GSound.playSound(event.getString());
		}
	}

	protected abstract void selfEvent(int trackIndex, Event event);

	// Returns to the idle state once a skill animation has completed
	private AnimationState.AnimationStateAdapter listener = new AnimationState.AnimationStateAdapter() {
		public void complete(AnimationState.TrackEntry entry) {
			if (skilling) {
				if (currentState != getIdel()) {
					// The loop count is the track time divided by the animation end, truncated.
					// For example, 2.5 / 1.0 gives 2.
					selfComplete(entry.getTrackIndex(), (int) (entry.getTrackTime() / entry.getAnimationEnd()));
					// Setting idle first makes the next completion fail the state check, so the
					// idle loop does not trigger this again.
					currentState = getIdel();
					addAnimation(currentState, 0);
				}
			}
		};

		public void interrupt(AnimationState.TrackEntry entry) {
			// Interruptions go to selfEnd(), which does nothing unless a subclass overrides it.
			selfEnd(entry.getTrackIndex());
		};
		public void event(AnimationState.TrackEntry entry, com.esotericsoftware.spine.Event event) {
			selfEvent(entry.getTrackIndex(), event);
		}
	};
	protected abstract void selfComplete(int trackIndex, int loopCount);
	protected void selfEnd(int trackIndex) {
	}
	protected void interruptAnimation() {
		// This clears every hero attack and skill flag and puts the direction factor back to 1,
		// the default forward value.
		skilling = false;
		alien.setAtking(false);
		alien.setAtkAnimation(false);
		alien.setAtkMover(false);
		alien.setSkillMover(false);
		alien.setSkilling(false);
		alien.setBack(false);
		alien.setMoveDir(1);
	}

	protected void resetBg() {
		GameControl.getControl().showBg();
		// Hittability comes back only for a visible hero.
		if (alien.isVisible()) {
			alien.setCanHit(true);
		} 
	}
	public void outBoss() {
		Gdx.app.log("GDX_LOG", "Attack.outBoss():::"+currentState);
		// Leaving during skill 4 must restore the background before the animation is interrupted.
		if (currentState == getSkill4()) {
			resetBg();
		}
		interruptAnimation();
		idle();
	};

	@Override
	public void death() {
		interruptAnimation();
		idle();
	}

	@Override
	public boolean idle() {
		// Idle is set without looping here. The listener queues it with a delay of 0 after a
		// skill.
		setState(getIdel(), false);
		return true;
	};

	protected void updateAlienBound() {
		alien.updateWorldTransform();
		bounds.update(alien.getSkeleton(), true);
	}

	protected void updateSkillBound() {
		// Unlike updateAlienBound(), this reads this role's own skeleton, the one its skill
		// animation drives.
		updateWorldTransform();
		bounds.update(getSkeleton(), true);
	}


	public boolean isSkilling() {
		return skilling;
	}

	public void complete(int trackIndex, int loopCount) {
	}
	
	public void end(int trackIndex) {
	}

	public void revive() {
	}

	@Override
	public boolean run() {
		return true;
	}
}

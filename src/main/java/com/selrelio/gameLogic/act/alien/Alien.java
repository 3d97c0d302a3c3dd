/*
 * Alien is a Spine-animated enemy whose combat and movement run on a small integer state machine,
 * driven forward by animation completion callbacks. A companion Attack actor (attackAI) follows
 * its position and flip, and receives every attack, skill, hit, event and completion notice.
 * setAlienData must run before any method that dereferences attackAI. attack and sendSkill raise
 * flags and set the state, and the listener clears them and returns to idle or run through
 * completeChangeState. Damage flows through enemyHItAlien, which updates hp, posts event notices,
 * and then either calls death or forwards the hit to attackAI.
 */
package com.selrelio.gameLogic.act.alien;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.TimeUtils;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.selrelio.gameLogic.act.base.Role;
import com.selrelio.gameLogic.act.base.RoleState;
import com.selrelio.gameLogic.act.event.DefaultData;
import com.selrelio.gameLogic.act.event.GEventData;
import com.selrelio.gameLogic.act.event.GEvents;
import com.selrelio.gameLogic.act.skill.Attack;
import com.selrelio.gameLogic.act.skill.AttackEnum;
import com.selrelio.gameLogic.data.AlienData;
import com.selrelio.gameLogic.group.Teaching;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.scene.GameControl;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.tools.Util;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

public class Alien extends Role {
	/**
	 * The order of these values matters: anything above S_SKILL counts as a control state for
	 * isControl, and the completion listener stops early for S_SKILL and below.
	 */
	public static final int S_DEFAULT = 0;
	public static final int S_ATK = 1;
	public static final int S_SKILL = 2;
	public static final int S_RECEDE = 3;
	public static final int S_BACK = 4;
	public static final int S_FLY = 5;
	public static final int S_FLOATING = 6;
	public static final int S_DIE = 7;
	public static final int S_REVIVE = 8;
	
	protected Attack attackAI; // 攻击AI
	protected AlienData alienData;
	/**
	 * While moveType is 2 (a dash), moveSlow, moveFast, stopMove and runDir do nothing until
	 * fastEnd or clearFastMove lowers it.
	 */
	protected int moveType = 0; // 1慢速移动，2快速移动,0不移动
	protected float moveDir = 1;
	public int state = S_DEFAULT;
	protected boolean atking, atkMover, skillMover, back, skilling;
	protected boolean move; // 是否在移动中
	private boolean atkAnimation;
	/**
	 * endTimer holds the start time in milliseconds of the last attack, and diff is the time
	 * elapsed since then, used to decide whether the combo continues.
	 */
	protected long endTimer, diff;
	protected int atkCount;
	private int speed; // 移动速度，需要乘以系数2.5
	private Action fastMove;
	/**
	 * Combo window in milliseconds; a gap longer than this restarts the attack chain at attack1.
	 */
	private final int TIME_LONG = 1000;
	
	@Override
	public void reset() {
		// Puts every field back to its starting value so the object can be reused; attackAI is
		// freed before its reference is dropped.
		super.reset();
		speed = 0;
		if(attackAI!=null) attackAI.free();
		attackAI = null;
		alienData = null;
		moveType = 0;
		state = S_DEFAULT;
		move = false;
		atking = false;
		atkMover = false;
		skillMover = false;
		back = false;
		skilling = false;
		atkAnimation = false;
		endTimer = 0;
		diff = 0;
		atkCount = 0;
		fastMove = null;
	}
	
	@Override
	public void setupState() {
		// Every AlienState is registered first, then the mix time for each animation pair, and the
		// listener is attached last.
		for (AlienState state : AlienState.values()) {
			setupState(state);
		}
		for (AlienMixState state : AlienMixState.values()) {
			setMix(state.getFrom().getAnimationName(), state.getTo().getAnimationName(), state.getMix());
		}
		addStateListener(listener);
	}
	
	/**
	 * Dash length in seconds before fastEnd runs.
	 */
	private final float FAST_TIMG_LONG = 0.3f;
	private AnimationState.AnimationStateAdapter listener = new AnimationState.AnimationStateAdapter() {
		@Override
		public void complete(AnimationState.TrackEntry entry) {
			// loopCount is the number of completed plays; for example, a track time of 2.4 with an
			// animation end of 1.0 gives 2.
			int trackIndex = entry.getTrackIndex(), loopCount = (int) (entry.getTrackTime() / entry.getAnimationEnd());
			Gdx.app.debug("GDX_LOG", "Alien.listener.complete() "
				+ "before state:" + state + " " + getCurrentName() + " alive:" + alive + " atkAnimation:" + atkAnimation + " skilling:" + skilling);
			// An attack finishes on its first completion, so state is back at S_DEFAULT before the
			// check below and attackAI.complete is not reached for it.
			if (atkAnimation) {
				atking = false;
				atkAnimation = false;
				completeChangeState();
			}
			if (skilling) {
				skilling = false;
				// The state only leaves S_SKILL once attackAI no longer reports a skill running.
				if(!Alien.this.attackAI.isSkilling()) completeChangeState();
			}
			Gdx.app.debug("GDX_LOG", "Alien.listener.complete() "
				+ "after state:" + state + " " + getCurrentName() + "  alive:" + alive + " atkAnimation:" + atkAnimation + " skilling:" + skilling);
			// Only control states go further; each of them clears back before it is handled.
			if (state <= S_SKILL) return;
			back = false;

			switch (state) {
			case S_RECEDE:
			case S_BACK:
				completeChangeState();
				break;
			case S_FLY:
				// A Fall-type animation is followed by GetUp; anything else goes straight back to
				// default.
				if (isContais("Fall")) {
					addAnimation(AlienState.GetUp, 0);
				}else{
					completeChangeState();
				}
				break;
			case S_FLOATING:
				if (isState(AlienState.Flight)) {
					// Flight repeats with back set until it has completed twice, then Fall plays,
					// then GetUp, then the default state.
					if(loopCount >= 2){
						addAnimation(AlienState.Fall, 0);
					}else {
						back = true;
					}
				} else if (isState(AlienState.Fall)) {
					addAnimation(AlienState.GetUp, 0);
				} else {
					completeChangeState();
				}
				break;
			case S_DIE:
				die();
				break;
			// Revival ends only when GetUp completes, and that is when the alien becomes alive and
			// hittable again.
			case S_REVIVE:
				alive = true;
				completeChangeState();
				canHit = true;
				die = false;
				break;
			}
			// This is reached only for control states, because of the early return above.
			Alien.this.attackAI.complete(trackIndex, loopCount);
		}
		
		// Fades out over one second and then marks the alien dead; the die guard stops a second
		// fade from being queued.
		private void die() {
			if (die) return;
			SequenceAction action = Actions.sequence(Actions.alpha(0, 1), Actions.run(new Runnable() {
				@Override
				public void run() {
					setDie(true);
				}
			}));
			addAction(action);
		}
		
		@Override
		public void interrupt(AnimationState.TrackEntry entry) {
			Alien.this.attackAI.end(entry.getTrackIndex());
		}
		
		@Override
		public void event(AnimationState.TrackEntry entry, Event event) {
			Alien.this.attackAI.event(entry.getTrackIndex(), event);
		}
	};
	
	/**
	 * alive is not set here, so enemyHItAlien still ignores hits until the S_REVIVE completion in
	 * the listener sets it; setVisible(true) also calls setCanHit(true).
	 */
	public void revive() {
		getColor().a = 1;
		setVisible(true);
		hp = maxHp;
		setAnimation(AlienState.GetUp, true);
		back = false;
		state = S_REVIVE;
		moveDir = 0;
		Gdx.app.error("GDX", "Alien.revive()");
	}

	public Attack getAttackAI() {
		return attackAI;
	}
	
	/**
	 * Copies the stats, then builds attackAI from the enum matching id, prepares its states, links
	 * it to this alien and leaves it idle.
	 */
	public void setAlienData(AlienData data) {
		alienData = data;
		setSpeed(data.getSpeed());
		setHp(data.getHp());
		setAttack(data.getAttack());
		setDefence(data.getDefence());
		setHurtReduce(data.getHurtReduce());
		setCrit(data.getCrit());

		setDefRect(new Rectangle(0, 0, 100f, 150f));
		Gdx.app.error("GDX", "Alien.setAlienData() idddddddddd:" + id);
		shadow(); // 添加阴影
		attackAI = (Attack) Role.createRole(AttackEnum.getEnum(id), "Skill", 1f); // 攻击AI初始化
		attackAI.setupState();
		attackAI.setAlien(this);
		attackAI.idle();
	}
	
	public AlienData getAlienData() {
		return alienData;
	}

	/** 怪被打 */
	public void enemyHItAlien(float atk, float atkModulus, int enemyId, int skillId, int actionId, float hitX) {
		if (!alive) return;
		if (!canHit) return;
		
		// Random factor that spreads the damage by up to 3% either way.
		float modulus = MathUtils.random(0.97f, 1.03f);
		// For example, atk 120, defence 20, atkModulus 1, modulus 1 and hurtReduce 25 give (100)
		// * 1 * 1 * 0.75 = 75 damage.
		float value = (atk - defence) * atkModulus * modulus * ((100f - hurtReduce) / 100f);// 技能关系数*
		// While the Teaching group id is below 5, or when defence exceeds the attack, the damage
		// is fixed at 1.
		if (Teaching.getGroudId() < 5 || value < 0) value = 1;
		value = -value;
		
		hp(value);
		
		Util.shakeScreen(5, 2);	
		GameAssist.addHitNumber((int) value, getX(), showHidth(), false);
		// The remaining-hp notice (what 0) is sent last, so on death, listeners on channel 1 see
		// the what 6 notice first.
		DefaultData d = GEventData.eventData(DefaultData.class);
		d.floatValue = hp;
		d.what = 0;
		if (hp <= 0) {
			death();
			Gdx.app.error("GDX", "Alien.enemyHItAlien():role is death");
			DefaultData data = GEventData.eventData(DefaultData.class);
			data.what = 6;

			GEvents.notice(1, data);
		} else {
			attackAI.hit(enemyId, skillId, actionId, hitX);
		}
		GEvents.notice(1, d);
	}
	
	public float showHidth() {
		// The hit number is placed 140 to 160 units below the alien's y.
		return getY() + MathUtils.random(10, 30) - 170;
	}
	
	public boolean attack() {
		if (isAtkOrSkill() || !alive) return false;
		//attack1,attack2,attack3,attack4
		diff = TimeUtils.millis() - endTimer;
		// For example, after attack2 and a 500 ms gap, the count becomes 3 and attack3 plays;
		// after attack4, or after a gap over 1000 ms, the chain starts again at attack1.
		if (diff > TIME_LONG || atkCount >= 4) atkCount = 0;
		state = S_ATK;
		atkCount++;
		endTimer = TimeUtils.millis();
		atking = true;
		atkAnimation = true;
		switch (atkCount) {
		case 1: setAnimation(AlienState.attack1, true); break;
		case 2: setAnimation(AlienState.attack2, true); break;
		case 3: setAnimation(AlienState.attack3, true); break;
		case 4: setAnimation(AlienState.attack4, true); break;
        }
		attackAI.atk(atkCount);
		return true;
	}
	
	/** 技能 */
	public boolean sendSkill(int skillCount) {
		if (isAtkOrSkill() || !alive) return false;
		skilling = true;
		state = S_SKILL;
		// A skillCount outside 1 to 4 starts no animation but still sets the flags and calls
		// attackAI.skill.
		switch (skillCount) {
		case 1: setAnimation(AlienState.skill1, true); break;
		case 2: setAnimation(AlienState.skill2, true); break;
		case 3: setAnimation(AlienState.skill3, true); break;
		case 4: setAnimation(AlienState.skill4, true); break;
        }
		attackAI.skill(skillCount);
		return true;
	}
	
	public void completeChangeState() {
		// A run or idle animation that is already playing is left alone so
		// it does not restart, and a dead alien keeps its death animation.
		state = S_DEFAULT;
		if (isState(AlienState.run) || isState(AlienState.idle) || !alive) return;
		if (move) addAnimation(AlienState.run, 0);
		else addAnimation(AlienState.idle, 0);
	}
	
	public void moveSlow() {
		setMove(true);
		// The intent to move is recorded even when the move is blocked, so completeChangeState and
		// fastEnd later choose run instead of idle.
		if (moveType == 2 || isAtkAndSkillAnimation() || isControl()) return;
		
		run();
		moveType = 1;
	}
	
	public void moveFast() { // 冲刺
		if (moveType == 2 || !alive || isControl() || isAtkAndSkillAnimation()) 
			return;
		
		// Any pending dash timer is removed before a new one is scheduled, so only one fastEnd is
		// ever queued.
		removeAction(fastMove);
		moveType = 2;
		fastMove = getFastMove();
		setMove(true);
		addAction(fastMove);
		ghosting();
	}
	
	/**
	 * Ends a dash without calling fastEnd, so the animation and the move flag are left as they
	 * are.
	 */
	public void clearFastMove() {
		moveType = 0;
		removeAction(fastMove);
	}
	
	public void stopMove() {
		// During a dash this call is ignored; fastEnd decides afterwards, using
		// GameControl.isKeyUp.
		if (moveType == 2 || !alive) return;
		setMove(false);
		if (isAtkAndSkillAnimation() || isControl()) return;
		
		idle();
	}
	
	/** 是否走动中,没有在攻击和技能中 */
	public boolean isMoveing() {
		if (isAtkAndSkillAnimation() || isControl() || !alive) return false;
		return move;
	}
	
	/** 是否移动中 */
	public boolean isMove() {
		return move;
	}
	
	private void setMove(boolean move) {
		this.move = move;
	}
	
	/** 是否在控制状态 */
	public boolean isControl() {
		// True for the recede, back, fly, floating, die and revive states.
		return state > S_SKILL;
	}
	
	@Override
	public boolean setAnimation(RoleState state, boolean force) {
		Gdx.app.log("GDX", "Alien.setAnimation():" + state + " " + force);
		return super.setAnimation(state, force);
	}
	
	public int getState() {
		return state;
	}
	
	public void setState(int state) {
		this.state = state;
	}
	
	/** 在冲刺移动中 */
	public boolean isFast() {
		return moveType == 2;
	}
	
	private boolean isAtkAndSkillAnimation() {
		return atkAnimation || isSkillRuning();
	}
	
	public boolean isAtkOrSkill() {
		return atking || isSkillRuning();
	}
	
	private boolean isSkillRuning() {
		return skilling || attackAI.isSkilling();
	}
	
	public boolean isSkilling() {
		return skilling;
	}
	
	public void setSkilling(boolean skilling) {
		this.skilling = skilling;
	}
	
	public void runDir(int dir) {
		// A dir of -1 flips the alien to face left; any other value leaves it unflipped.
		if (this.dir == dir || isControl() || moveType == 2 || isAtkOrSkill()) return;
			
		setFlipX(dir == -1);
		this.dir = dir;
	}
	
	private Action getFastMove() {
		return Actions.delay(FAST_TIMG_LONG, Actions.run(new Runnable() {
			public void run() {
				fastEnd();
			}
		}));
	}
	
	/**
	 * After a dash, if movement is still wanted and the key is not released, the alien drops to a
	 * slow run; otherwise it stops and idles.
	 */
	private void fastEnd() {
		if (!alive) return;
		if (move) {
			moveType = 1;
			if (!GameControl.isKeyUp()) {
				run();
				return;
			}
			move = false;
		}
		moveType = 0;
		idle();
	}
	
	public boolean isCrit() {
		// crit is a percentage; for example, a crit of 25 succeeds when the roll from 1 to 100 is
		// 25 or less.
		return MathUtils.random(1, 100) <= crit;
	}
	
	public int getMoveType() {
		return moveType;
	}
	
	public boolean isAtkMover() {
		return atkMover || skillMover;
	}
	
	public boolean isSkillMover() {
		return skillMover;
	}
	
	public void setSkillMover(boolean skillMover) {
		this.skillMover = skillMover;
	}
	
	public void setAtkMover(boolean atkMover) {
		this.atkMover = atkMover;
	}
	
	public void setAtking(boolean atking) {
		this.atking = atking;
	}
	
	public void setAtkAnimation(boolean atkAnimation) {
		this.atkAnimation = atkAnimation;
	}
	
	public int getAtkCount() {
		return atkCount;
	}
	
	/** 速度，快速移动时乘以系数 2.5 */
	public int getSpeedFast() {
		// For example, a speed of 40 gives 100 while dashing.
		return (int) (speed  * 2.5f);
	}
	
	public void setSpeed(int speed) {
		this.speed = speed;
	}
	
	public int getCameraSpeed() {
		if(moveType == 2){
			return getSpeedFast();
		}
		return speed;
	}
	
	public void setMoveDir(float moveDir) {
		this.moveDir = moveDir;
	}
	
	public float getMoveDir() {
		return moveDir;
	}

	public void setBack(boolean back) {
		this.back = back;
	}
	
	public boolean isBack() {
		return back;
	}
	
	public void outBoss() {
		attackAI.outBoss();
		idle();
		setMove(false);
		state = S_DEFAULT;
	}
	
	public void particle(GParticleSystem system) {
		particle(system, false);
	}
	
	private void particle(GParticleSystem system, boolean additive) {
		// The skeleton is updated first so the bone's world coordinates match the current frame;
		// additive chooses the pEffectFS layer instead of EffectFS.
		updateWorldTransform();
		float bx = getBone().getWorldX();
		float by = getBone().getWorldY();
		GameParticle gp = system.create(null, bx, by);
		if (additive) GameLogic.getpEffectFS().addActor(gp);
		else GameLogic.getEffectFS().addActor(gp);
	}
	
	public void particleA(GParticleSystem system) {
		particle(system, true);
	}
	
	/** 死亡动画 */
	public void death() {
		// Fall2 plays under state S_DIE, so the completion listener starts the fade-out; moveDir
		// -0.4 with back set gives a backward drift.
		canHit = false;
		alive = false;
		attackAI.death();
		fall2();
		move = false;
		back = true;
		state = S_DIE;
		moveDir = -0.4f;
	}
	
	public boolean fall2() {
		return setAnimation(AlienState.Fall2, true);
	}
	
	public boolean run() {
		return setAnimation(AlienState.run, false);
	}
	
	public boolean idle() {
		return setAnimation(AlienState.idle, false);
	}
	
	public boolean ghosting() {
		return setAnimation(AlienState.ghosting, false);
	}
	
	public void setX(float x) {
		// These overrides forward position and flip to attackAI so it stays aligned; the null
		// checks cover calls made before setAlienData or after reset.
		super.setX(x);
		if(attackAI!=null) attackAI.setPosition(x, getY());
	}
	
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		if(attackAI!=null) attackAI.setPosition(x, y);
	}
	
	public void setY(float y) {
		super.setY(y);
		if(attackAI!=null) attackAI.setPosition(getX(), y);
	}
	
	public void setFlipX(boolean flipX) {
		super.setFlipX(flipX);
		if(attackAI!=null) attackAI.setFlipX(flipX);
	}
	
	public void setFlipY(boolean flipY) {
		super.setFlipY(flipY);
		if(attackAI!=null) attackAI.setFlipY(flipY);
	}
	
	public void setFlip(boolean flipX, boolean flipY) {
		super.setFlip(flipX, flipY);
		if(attackAI!=null) attackAI.setFlip(flipX, flipY);
	}
	
	public void setVisible(boolean visible) {
		// Hiding the alien also makes it unhittable, and showing it makes it hittable again.
		super.setVisible(visible);
		setCanHit(visible);
	}

}

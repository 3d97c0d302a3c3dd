/*
 * A pooled projectile that moves in a straight line on each act call, keeps its attack rectangle
 * at its own position, and marks itself dead once it reaches endX in its direction of travel.
 * createBullet takes an instance from the shared libGDX pool for the subclass, records that pool
 * on it and runs the init hook; the subclass's create then places it and attaches a particle
 * actor. remove releases that actor, and free sends the bullet back to its pool, whose free calls
 * reset, or resets it directly when it has no pool.
 */
package com.selrelio.gameLogic.act.bullet;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.selrelio.Particle.GameParticle;

/**
 * 
* @Description: 子弹类：所有子弹继承此类
 */
public abstract class Bullet implements Pool.Poolable {
	/**
	 * Pool this instance came from; set by createBullet and cleared by free() so the same object is
	 * never handed back twice.
	 */
	private Pool<Bullet> pool; // 缓存池

	protected GameParticle bulletActor; // 子弹粒子

	protected int roleId;// * 创建此子弹的角色ID

	protected int skillId;// * 该子弹对应的攻击技能ID

	/** 子弹ID */
	private int id;

	private boolean die;// * 子弹死亡

	protected int dir = 1;// * 子弹移动方向

	private boolean canHit;// * 子弹可以打击到对方

	protected int speedX, speedY;// * 移动速度

	protected float x, y, endX;// * 坐标 | 结束坐标

	protected Array<Integer> bullets;// * 该子弹能打击到的人

	protected Rectangle atkRect;// * 攻击区域

	protected float attack;// * 攻击力

	protected int index;// * 动画切分的脚本
	
	protected float modulus;// * 子弹攻击系数

	public Bullet() {
		dir = 1;
		canHit = true;
		die = false;
		speedX = 300;
		speedY = 0;
		endX = 0;
		bullets = new Array<Integer>(3);
		atkRect = new Rectangle();
	}

	@Override
	public void reset() {
		// Restores the constructor defaults so a reused bullet starts clean, and also sets id to
		// -1 and skillId and index to 1.
		id = -1;
		x = y = endX = 0;
		dir = 1;

		bulletActor = null;

		canHit = true;
		die = false;
		speedX = 300;
		speedY = 0;
		bullets.clear();

		atkRect.set(0, 0, 0, 0);

		attack = 0;
		roleId = 0;
		skillId = 1;
		index = 1;
	}

	public void remove() {
		if (bulletActor == null)
			return;
		bulletActor.free();
		bulletActor.remove();
		bulletActor = null;
	}


	public void setPool(Pool pool) {
		this.pool = pool;
	}

	public void free() {
		if (pool != null) {
			pool.free(this);
			pool = null;
		} else {
			reset();
		}
	}

	public void act(float delta) {
		if (die || bulletActor == null) {
			return;
		}
		// Per-frame step; for example speedX 300, delta 0.016 and dir -1 move x left by 4.8.
		x += speedX * delta * dir;
		y += speedY * delta;

		bulletActor.setPosition(x, y);
		atkRect.setX(x);
		atkRect.setY(y);
		// Leftward bullets die only when strictly past endX, rightward ones as soon as they reach
		// it; with endX 100 and dir 1, x 98 stays alive and x 100 dies.
		if ((dir == -1 && x < endX) || (dir == 1 && x >= endX)) {
			die = true;
		}
	}

	public float getX() {
		return x;
	}

	/** 创建子弹 */
	public abstract void create(float x, float y, int distance, int dir, float modulus);

	public Actor getBulletParticle() {
		return bulletActor;
	}

	/**
	 * Strict comparisons mean edges that only touch do not count, and a zero-sized atkRect, as
	 * after reset, never hits.
	 */
	public boolean hit(Rectangle r) {
		return atkRect.x < r.x + r.width && atkRect.x + atkRect.width > r.x
				&& atkRect.y < r.y + r.height && atkRect.y + atkRect.height > r.y;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isCanHit() {
		return canHit;
	}

	public boolean isDie() {
		return die;
	}

	public void setCanHit(boolean canHit) {
		this.canHit = canHit;
	}

	public Rectangle getAtkRect() {
		return atkRect;
	}

	public float getAttack() {
		return attack;
	}

	public float getModulus() {
		return modulus;
	}

	public void setModulus(float modulus) {
		this.modulus = modulus;
	}

	public void setAttack(float attack) {
		this.attack = attack;
	}

	public int getRoleId() {
		return roleId;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public int getSkillId() {
		return skillId;
	}

	public void setSkillId(int skillId) {
		this.skillId = skillId;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/** 从缓存池获取子弹并初始化；子弹的所有运动都在act方法里 */
	public static <T extends Bullet> T createBullet(Class<T> type) {
		// Pools.get returns one pool per class, shared by every caller, that keeps at most 10
		// freed objects.
		Pool<T> pool = Pools.get(type, 10);
		T bullet = pool.obtain();
		bullet.setPool(pool);
		// Runs on every obtain, including reuse after reset, so subclasses use init to put back
		// values such as speedX.
		bullet.init();
		return bullet;
	}

	/** 使用Pool创建的子弹需要这个方法 */
	protected void init() {
	}

}

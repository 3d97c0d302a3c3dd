/*
 * A projectile drawn as a Spine skeleton on top of Role. Each act moves it horizontally until it
 * passes endX, then marks it dead and hides it, and rebuilds its collision bounds from the current
 * pose. It records the ids of enemies it has hit so fastCheck can report enemies to skip. endX
 * holds a travel distance until create turns it into an absolute x, so setEndX must come before
 * create.
 */
package com.selrelio.gameLogic.act.bullet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.selrelio.gameLogic.act.base.Role;
import com.selrelio.gameLogic.act.enemy.Enemy;
import com.esotericsoftware.spine.SkeletonBounds;

public class SpineBullet extends Role {

	protected SkeletonBounds bounds;// 获取碰撞区域

	protected int particular;// * 播放音效特征

	protected int skillId;// * 对应的技能编号

	protected int segment = 1;// * 切分次数

	protected Array<Integer> enemyIds;// * 攻击记录

	protected int index;// * 阶段

	protected int speedX = 700, speedY = 0;// * 移动速度

	protected float endX = 600;// * 移动到x轴多远死亡.

	@Override
	public void init() {
		// reset sets bounds to null, so init must run again before the next act or hit.
		bounds = new SkeletonBounds();
		enemyIds = new Array<Integer>(12);
	}

	@Override
	public void reset() {
		super.reset();
		skillId = 0;
		index = 0;
		segment = 1;
		endX = 600;
		speedX = 700;

		bounds = null;
	}

	protected void updateBounds() {// 更新子弹碰撞区域
		bounds.update(getSkeleton(), true);
	}

	@Override
	public void act(float delta) {
		if (!die) {
			moveBy(speedX * delta * dir, 0);

			// Same end test as Bullet: strict on the left, reaching endX is enough on the right.
			if ((dir == -1 && getX() < endX) || (dir == 1 && getX() >= endX)) {
				die = true;
				setVisible(false);
			}
		}
		// Role's act runs even after death, and bounds are read only after it, so they match the
		// latest pose.
		super.act(delta);
		updateBounds(); // 更新攻击区域
	}


	/** 必须判断攻击对象是否存活 */
	@Override
	public boolean fastCheck(Enemy e) {
		// Returning true means skip this enemy: it is null, dead, unhittable or already hit.
		if (e == null || !e.isAlive() || !e.isCanHit()) {
			return true;
		}
		if (enemyIds.size <= 0) {
			return false;
		}
		int id = e.getId();
		// Searches the recorded ids newest first; any match means this bullet already struck that
		// enemy.
		for (int i = enemyIds.size - 1; i >= 0; i--) {
			if (id == enemyIds.get(i)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void addIndex(int id) {
		enemyIds.add(id);
	}

	@Override
	public Array<Integer> getIndexs() {
		return enemyIds;
	}

	public SkeletonBounds getBounds() {
		return bounds;
	}

	@Override
	public boolean idle() {
		return false;
	}

	@Override
	public boolean run() {
		return false;
	}

	public boolean hit(Rectangle r) {
		float rectX = bounds.getMinX();
		float rectY = bounds.getMinY();
		float width = bounds.getWidth();
		float height = bounds.getHeight();
		
		// 检查矩形碰撞
		if (width <= 0 || height <= 0) {
			return false;
		}
		return rectX < r.x + r.width && rectX + width > r.x && rectY < r.y + r.height
				&& rectY + height > r.y;
	}

	public void setInof(int id, int skillId, int index, int particular, int segment) {
		setInof(id, skillId, index, particular);
		this.segment = segment;
	}

	public void setInof(int roleId, int skillId, int index, int particular) {
		// The role id is stored in Role's id field.
		this.id = roleId;
		this.skillId = skillId;
		this.index = index;
		this.particular = particular;
	}

	public void create(float x, float y, int dir) {// 创建子弹
		setPosition(x, y);
		// A distance becomes an absolute end; x 200, endX 600 and dir -1 give endX -400.
		endX = getX() + (endX * dir);
		this.dir = dir;
		setFlipX(dir == -1);
		Gdx.app.log("GDX_LOG", "SpineBullet.create():" + endX + " " + getX() + " " + getY() + " "
				+ dir + " " + die);
	}

	public void setSpeedX(int speedX) {
		this.speedX = speedX;
	}

	public void setEndX(float endX) {
		this.endX = endX;
	}

	@Override
	public void setupState() {
	}

	@Override
	public int getDir() {
		return super.getDir();
	}

	@Override
	public void death() {
		remove();
	}

	public int getSkillId() {
		return skillId;
	}

	public int getIndex() {
		return index;
	}

	public int getParticular() {
		return particular;
	}

	public int getSegment() {
		return segment;
	}
}

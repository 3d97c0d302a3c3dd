/*
 * Enemy behaviour that, on each "FIRE" animation event, fires an Enemy04Bullet of TYPE_9 from the
 * bone "footL1". It uses the same steps as the other single-shot enemies: it looks up the bone
 * when the enemy is set, refreshes the skeleton, fills the bullet's stats and then calls create.
 */
package com.selrelio.gameLogic.act.enemy;

import com.badlogic.gdx.Gdx;
import com.selrelio.gameLogic.act.bullet.Bullet;
import com.selrelio.gameLogic.act.bullet.Enemy04Bullet;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;

public class AIE09 extends AIEnemy {
	Bone fire = null;

	@Override
	public void setEnemy(Enemy enemy) {
		super.setEnemy(enemy);
		// Set only here and cleared by reset, so events before setEnemy would find no bone.
		fire = enemy.getSkeleton().findBone("footL1");
	}

	@Override
	protected void event(int trackIndex, Event event) {
		super.event(trackIndex, event);

		String name = event.getData().getName();
		Gdx.app.debug("GDX", "AIE09.event()" + name);
		if ("FIRE".equals(name)) {
			// Bone world coordinates are stale until this runs for the current pose.
			enemy.getSkeleton().updateWorldTransform();

			// 创建子弹
			Enemy04Bullet bullet = Bullet.createBullet(Enemy04Bullet.class);

			bullet.setAttack(enemy.getAttack());
			bullet.setModulus(modulus);
			bullet.setRoleId(enemy.enemyId);
			bullet.setSkillId(1);
			bullet.setIndex(1);

			// The bone's world position, with no facing shift.
			float x = fire.getWorldX();
			float y = fire.getWorldY();
			bullet.type = Enemy04Bullet.TYPE_9;
			// The bullet's type must be set before create, which picks the particle effect from
			// it.
			bullet.create(x, y, distance, enemy.getDir(), 1);

			Gdx.app.log("GDX", "AIE09.event()" + bullet.toString() + " x:" + x + " y:" + y + " WX:"
					+ fire.getWorldX());
		}
	}

	@Override
	protected void complete(int trackIndex, int loopCount) {
		super.complete(trackIndex, loopCount);
	}

	@Override
	public void reset() {
		super.reset();
		fire = null;
	}


	@Override
	public boolean intercept() {
		return false;
	}
}

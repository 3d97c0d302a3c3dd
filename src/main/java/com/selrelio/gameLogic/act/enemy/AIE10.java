/*
 * Enemy behaviour that, on each "FIRE" animation event, fires an Enemy04Bullet of TYPE_10 from the
 * bone "handL1". The bone is found in setEnemy and dropped in reset, and the skeleton is refreshed
 * before its position is read, so the shot leaves from the hand's current place.
 */
package com.selrelio.gameLogic.act.enemy;

import com.badlogic.gdx.Gdx;
import com.selrelio.gameLogic.act.bullet.Bullet;
import com.selrelio.gameLogic.act.bullet.Enemy04Bullet;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;

public class AIE10 extends AIEnemy {
	Bone fire = null;
	
	@Override
	public void setEnemy(Enemy enemy) {
		super.setEnemy(enemy);
		fire = enemy.getSkeleton().findBone("handL1");
	}
	
	@Override
	protected void event(int trackIndex, Event event) {
		super.event(trackIndex, event);

		String name = event.getData().getName();
		Gdx.app.debug("GDX", "AIE10.event()" + name);
		if ("FIRE".equals(name)) {
			// Without this refresh, getWorldX and getWorldY would return the pose from the
			// previous update.
			enemy.getSkeleton().updateWorldTransform();

			// 创建子弹
			Enemy04Bullet bullet = Bullet.createBullet(Enemy04Bullet.class);

			bullet.setAttack(enemy.getAttack());
			bullet.setModulus(modulus);
			bullet.setRoleId(enemy.enemyId);
			bullet.setSkillId(1);
			bullet.setIndex(1);

			// The bone's world position, like AIE04 but with no 20-unit facing shift.
			float x = fire.getWorldX();
			float y = fire.getWorldY();
			bullet.type = Enemy04Bullet.TYPE_10;
			// The enemy's facing goes to create, which uses it for both the start offset and the
			// end point.
			bullet.create(x, y, distance, enemy.getDir(), 1);

			Gdx.app.log("GDX", "AIE10.event()" + bullet.toString() + " x:" + x + " y:" + y + " WX:"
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

/*
 * Enemy behaviour that fires an Enemy04Bullet of TYPE_4 from the skeleton bone "tail2" each time
 * the animation sends a "FIRE" event. The bone is looked up in setEnemy and cleared in reset, so
 * setEnemy must come before any event.
 */
package com.selrelio.gameLogic.act.enemy;

import com.badlogic.gdx.Gdx;
import com.selrelio.gameLogic.act.bullet.Bullet;
import com.selrelio.gameLogic.act.bullet.Enemy04Bullet;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;

public class AIE04 extends AIEnemy {
	Bone fire = null;

	@Override
	public void setEnemy(Enemy enemy) {
		super.setEnemy(enemy);
		fire = enemy.getSkeleton().findBone("tail2");
	}

	@Override
	protected void event(int trackIndex, Event event) {
		super.event(trackIndex, event);

		String name = event.getData().getName();
		Gdx.app.debug("GDX", "AIE04.event()" + name);
		if ("FIRE".equals(name)) {
			// Recomputes bone world positions so the read below matches the pose at this event
			// rather than the last frame.
			enemy.getSkeleton().updateWorldTransform();

			// 创建子弹
			Enemy04Bullet bullet = Bullet.createBullet(Enemy04Bullet.class);

			bullet.setAttack(enemy.getAttack());
			bullet.setModulus(modulus);
			bullet.setRoleId(enemy.enemyId);
			// Skill and index are fixed at 1 for this shot.
			bullet.setSkillId(1);
			bullet.setIndex(1);

			// The bone's world position already holds the enemy's position and scale; 20 more in
			// the facing direction.
			float x = fire.getWorldX() + enemy.getDir() * 20;
			float y = fire.getWorldY();
			bullet.type = Enemy04Bullet.TYPE_4;
			// The AI's modulus is stored on the bullet, while create gets a fixed 1, and the range
			// comes from the inherited distance.
			bullet.create(x, y, distance, enemy.getDir(), 1);

			Gdx.app.log("GDX", "AIE04.event()" + bullet.toString() + " x:" + x + " y:" + y + " WX:"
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

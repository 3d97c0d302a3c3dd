/*
 * Enemy behaviour that, on each "FIRE" animation event, fires an Enemy12Bullet from the enemy's
 * own position. The event's string value is read as the skill id, which sets whether the bullet is
 * small and how large it is drawn.
 */
package com.selrelio.gameLogic.act.enemy;

import com.badlogic.gdx.Gdx;
import com.selrelio.gameLogic.act.bullet.Bullet;
import com.selrelio.gameLogic.act.bullet.Enemy12Bullet;
import com.esotericsoftware.spine.Event;

public class AIE12 extends AIEnemy {

	@Override
	protected void event(int trackIndex, Event event) {
		super.event(trackIndex, event);

		String name = event.getData().getName();
		int index = event.getInt();
		String skill = event.getString();
		Gdx.app.debug("GDX_DEBUG", "AIE12.event() :" + runState + ": skill=" + skill + " index="
				+ index);

		if ("FIRE".equals(name)) {
			boolean smal = true;// 是否是直接发出的子弹
			int skillId = 1;
			try {
				// A missing or non-numeric string leaves skillId at 1.
				skillId = Integer.parseInt(skill);// 可以通过给事件赋值的方式,来确定攻击蓄力状态
			} catch (Exception e) {
			}

			// 创建子弹
			Enemy12Bullet bullet = Bullet.createBullet(Enemy12Bullet.class);

			bullet.setAttack(enemy.getAttack());
			bullet.setModulus(modulus);
			bullet.setRoleId(enemy.enemyId);
			bullet.setSkillId(skillId);
			bullet.setIndex(1);
			// Only skill 1 gives a small, single-hit bullet; any other id makes it charged.
			bullet.setSmal(skillId != 1 ? false : smal);

			float x = enemy.getX();
			float y = enemy.getY();
			Gdx.app.log("GDX", "AIE12.event() x:" + x + " y:" + y);
			// Scale 1 for skill 3 and 0.7 otherwise; for example "2" gives a charged bullet drawn
			// at 0.7.
			bullet.create(x, y, distance, enemy.getDir(), skillId == 3 ? 1f : 0.7f);
		}
	}


	@Override
	protected void complete(int trackIndex, int loopCount) {
		super.complete(trackIndex, loopCount);

	}

	@Override
	public boolean intercept() {
		return false;
	}
}

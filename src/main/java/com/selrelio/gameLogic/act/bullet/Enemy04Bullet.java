/*
 * An enemy projectile that travels at 500 per second and uses one of three particle effects,
 * chosen by type, which the caller must set before create; create registers it with GameLogic as
 * an enemy bullet.
 */
package com.selrelio.gameLogic.act.bullet;

import com.selrelio.Particle.GameParticle;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.scene.GameLogic;

/**
 * 
 * @Description:子弹4
 */
public class Enemy04Bullet extends Bullet {
	public static final int TYPE_4 = 4;
	public static final int TYPE_9 = 9;
	public static final int TYPE_10 = 10;
	
	public int type = TYPE_4;

	@Override
	protected void init() {
		speedX = 500;
	}

	@Override
	public void create(float x, float y, int distance, int dir, float modulus) {

		this.y = y;
		this.dir = dir;
		// Left-facing shots start 50 further left, and endX is measured from that point; x 400,
		// distance 300 and dir -1 give x 350 and endX 50.
		if (dir == -1) {
			x -= 50;
		}
		this.x = x;
		endX = x + distance * dir;

		GameParticle bullet = null;
		switch (type) {
			case TYPE_4 :
				bullet = GameAssist.getParticel(8, x, y, 1, 5);
				break;
			case TYPE_9 :
				bullet = GameAssist.getParticel(10, x, y, 1, 5);
				break;
			case TYPE_10 :
				bullet = GameAssist.getParticel(11, x, y, 1, 5);
				break;
		}
		bullet.setTransform(false);
		bullet.setSize(50, 50);
		bullet.setOrigin(25, 25);
		// Only the TYPE_4 effect is drawn 50 lower inside the 50×50 actor.
		int Y = type == TYPE_4 ? -50 : 0;
		bullet.setEffectXY(25, Y + 25);
		bullet.scaleEffect(0.6f, 0.6f);

		// Only the 25×25 size matters here, because act moves the rectangle to x, y.
		atkRect.set(0, 0, 25, 25);

		bulletActor = bullet;

		GameLogic.addEBullet(this);
	}

}

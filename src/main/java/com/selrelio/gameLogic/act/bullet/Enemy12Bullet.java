/*
 * An enemy projectile whose 126×200 hit box hangs below its point and is centred on it. A small
 * bullet, flagged through setSmal, hits once. A charged one, after each setCanHit call, raises
 * index and starts a 0.1-second timer; act then enables hitting again while index is still at most
 * 3.
 */
package com.selrelio.gameLogic.act.bullet;

import com.badlogic.gdx.Gdx;
import com.selrelio.Particle.GameParticle;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.scene.GameLogic;

public class Enemy12Bullet extends Bullet {

	private boolean isSmal = true;

	private boolean start;

	private final float IN = 0.1f;
	private float timer = 0;

	final int width = 126, height = 200;

	@Override
	protected void init() {
		// Put back after each pool reuse, because reset sets speedX to 300.
		speedX = 500;

	}

	@Override
	public void reset() {
		super.reset();
		isSmal = true;

		start = false;
		timer = 0;
	}

	public void setSmal(boolean isSmal) {
		this.isSmal = isSmal;
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// x 500 and y 300 give a box at (437, 100), since width / 2 is integer 63.
		atkRect.setPosition(x - width / 2, y - height);//更新碰撞矩形位置

		if (!isSmal && !isDie() && bulletActor != null && start && index <= 3) {
			timer += delta;//蓄力

			if (timer >= IN) {
				// Calls the parent directly, so re-enabling does not raise index or restart the
				// timer.
				super.setCanHit(true);
				start = false;
			}

		}
	}

	@Override
	public void setCanHit(boolean canHit) {
		super.setCanHit(canHit);
		if (isSmal) {
			return;
		}
		start = true;
		timer = 0;
		Gdx.app.log("GDX_LOG", "Enemy12Bullet.setCanHit()" + index);
		index++;
	}

	@Override
	public void create(float x, float y, int distance, int dir, float modulus) {
		this.dir = dir;//方向 如： 1 右  -1左
		// The shot starts 60 ahead of the given x in its facing direction.
		x += dir * 60;
		this.y = y;
		this.x = x;
		endX = x + distance * dir;

		GameParticle bullet = GameAssist.getParticel(7, x, y, 1, 5);
		bullet.setTransform(true);
		bullet.setScaleY(modulus);
		// Horizontal scale is the negated direction times modulus; dir 1 with 0.7 gives -0.7 and
		// dir -1 gives 0.7.
		bullet.setScaleX(-dir * modulus);

		atkRect.set(0, 0, width, height);

		bulletActor = bullet;
		GameLogic.addEBullet(this);
		Gdx.app.log("GDX_LOG", "Enemy12Bullet.create()::" + endX);
	}

}

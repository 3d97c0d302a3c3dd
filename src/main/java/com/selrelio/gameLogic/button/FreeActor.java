/*
 * A TextureActor that can be taken from, and handed back to, a libGDX pool. Instances come from
 * Pools, keyed by class, holding at most 50 free objects. free() strips actions and listeners,
 * detaches the actor and returns it to its stored pool, or resets it in place when no pool is set.
 */
package com.selrelio.gameLogic.button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.selrelio.core.animation.Releasable;

public class FreeActor extends TextureActor implements Pool.Poolable, Releasable {
	private Pool pool;

	public Pool getPool() {
		return pool;
	}

	public void setPool(Pool pool) {
		this.pool = pool;
	}

	public void free() {
		clear();
		remove();
		if (pool != null) {
			pool.free(this);
			// Clearing pool keeps a second free() from putting the same instance into the pool
			// twice.
			pool = null;
		} else {
			reset();
		}
		Gdx.app.log("GDX_LOG", "FreeActor.free():" + hashCode());
	}

	@Override
	public void reset() {
		// 位置、大小、颜色、显示内容、原点、旋转
		setName(null);
		// Restores transform, colour and input defaults; the texture region is not cleared here.
		setScale(1);
		setPosition(0, 0);
		setColor(1, 1, 1, 1);
		setSize(0, 0);
		setOrigin(0, 0);
		setRotation(0);
		setDebug(false);
		setVisible(true);
		setTouchable(Touchable.enabled);

	}

	public static FreeActor createTextureActor() {
		return freeActor(FreeActor.class);
	}

	public static FreeActor createTextureActor(TextureRegion textureRegion) {
		FreeActor actor = freeActor(FreeActor.class);
		actor.setRegion(textureRegion);
		return actor;
	}

	// 从最大容量为50个对象的池中获取
	public static <T extends FreeActor> T freeActor(Class<T> ca) {
		// The 50 caps how many free instances the pool keeps, not how many can be created; obtain
		// builds a new one by reflection when none are free, which needs a no-argument
		// constructor.
		return Pools.get(ca, 50).obtain();
	}

}

/*
 * Base scene2d group that can be returned to a libGDX Pool. group() and freeGroup() take an
 * instance from the shared pool for its class and record that pool on it. free() later tears the
 * group down and hands it back: it releases any Releasable children first, then clears and
 * detaches the group, so the pool gets it back with no children and no parent.
 */
package com.selrelio.gameLogic.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selrelio.core.animation.Releasable;

/**
 * 可自由回收的自定义演员
 */
public class FreeGroup extends Group implements Pool.Poolable, Releasable {

	private Pool pool;

	public Pool getPool() {
		return pool;
	}

	public void setPool(final Pool pool) {
		this.pool = pool;
	}

	@Override
	public void free() {
		final SnapshotArray<Actor> children = getChildren();
		final Actor[] actors = children.begin();
		// Walks backwards between begin() and end(), so a child that removes itself from this
		// group during its own free() does not upset the loop.
		for (int i = children.size - 1; i >= 0; i--) {
			final Actor actor = actors[i];
			if (actor instanceof Releasable) {
				final Releasable releasable = (Releasable) actor;
				releasable.free();
			}
		}
		children.end();
		clear();
		remove();
		// Pool.free() calls reset() on Poolable objects itself. Clearing the pool reference means
		// a second free() without a new freeGroup() call only resets and does not pool twice.
		if (pool != null) {
			pool.free(this);
			this.pool = null;
		} else {
			this.reset();
		}

		Gdx.app.log("GDX_LOG", "FreeGroup.free()" + toString() + " " + hashCode());
	}

	/**
	 * Restores the position, scale, tint, size, origin, rotation and visibility defaults, so a
	 * reused instance starts from the same state as a new one.
	 */
	@Override
	public void reset() {
		// group
		setPosition(0, 0);
		setScale(1);// 设置缩放比例
		setColor(1, 1, 1, 1);
		setSize(0, 0);// 设置宽高
		setOrigin(0, 0);// 设置中心节点
		setRotation(0);// 角度
		setDebug(false);
		setVisible(true);
	}

	public static FreeGroup group() {
		return freeGroup(FreeGroup.class);
	}

	public static <T extends FreeGroup> T freeGroup(final Class<T> type) {
		// Pools.get keeps one pool per class, and 15 is the most idle instances that pool keeps.
		final Pool pool = Pools.get(type, 15);
		final FreeGroup group = (FreeGroup) pool.obtain();
		group.setPool(pool);
		return ((T) group);
	}
}

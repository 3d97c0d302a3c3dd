/*
 * Base class for pooled event payloads. eventData() takes an instance from a per-class pool that
 * keeps at most 30 freed objects and records that pool. free() returns the instance once; any
 * later call only runs reset(), which clears nothing at this level.
 */
package com.selrelio.gameLogic.act.event;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

public abstract class GEventData implements Pool.Poolable{
	private Pool pool;
	
	public Pool getPool() {
		return pool;
	}
	public void setPool(Pool pool) {
		this.pool = pool;
	}
	
	public void free() {
		if (pool != null) {
			// Returning the object to the pool also triggers the pool's reset, because the class
			// is Poolable.
			pool.free(this);
			pool = null;
		}else {
			reset();
		}
	}
	public static <T extends GEventData> T eventData(Class<T> type) {
		Pool<T> pool = Pools.get(type, 30);
		T obtain = pool.obtain();
		obtain.setPool(pool);
		return obtain;
	}
	
	public GEventData() {
		
	}
	@Override
	public void reset() {
		
	}
	
}

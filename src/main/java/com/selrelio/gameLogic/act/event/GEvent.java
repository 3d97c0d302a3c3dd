/*
 * A pooled listener tied to one integer event type, whose callback runs only for notices of that
 * type. Instances come from a shared libGDX pool that keeps at most 20 freed objects. free() hands
 * an instance back to that pool, where reset() clears the callback and sets the type back to -1.
 */
package com.selrelio.gameLogic.act.event;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

public class GEvent implements Pool.Poolable{
	
	private int type = -1;
	private Execute execute;
	private Pool<GEvent> pool;
	
	private GEvent() {}

	public static GEvent obtain(){
		Pool<GEvent> pool = Pools.get(GEvent.class,20);
		GEvent newObject = pool.obtain();
		// The instance records its pool so that free() knows where to return it.
		newObject.setPool(pool);
		return newObject;
	}
	public static GEvent event(int type){
		GEvent newObject = obtain();
		newObject.setType(type);
		return newObject;
	}
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}


	public Execute getExecute() {
		return this.execute;
	}
	public void setExecute(Execute execute) {
		this.execute = execute;
	}
	
	public Pool<GEvent> getPool() {
		return pool;
	}
	public void setPool(Pool<GEvent> pool) {
		this.pool = pool;
	}
	@Override
	public void reset() {
		this.execute = null;
		this.type = -1;
	}
	public void free(){
		if (pool != null) {
			pool.free(this);
			// Clearing the field means a second free() only resets the object and does not put it
			// into the pool twice.
			pool = null;
		}else {
			reset();
		}
	}
	
	/**
	 * A null payload or a type mismatch does nothing. The callback is a raw Execute, so the
	 * payload reaches it without any type check.
	 */
	public <T extends GEventData> void notice(int Type ,T data) {
		if (data == null) {
			return;
		}
		if (this.type == Type) {
			Execute exe = getExecute();
			if (exe != null) {
				exe.execute(data);
			}
		}
	}
	public interface Execute <T extends GEventData>{
		void execute(T data);
	}
}

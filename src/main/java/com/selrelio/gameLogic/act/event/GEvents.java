/*
 * A static registry that maps each event type to its listener list. notice() passes a payload to
 * every listener of its type and then frees the payload, even when no listener exists, so callers
 * must not reuse a payload after posting it. The map form posts every entry and then empties the
 * map.
 */
package com.selrelio.gameLogic.act.event;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pools;

public class GEvents {
	
	private static ObjectMap<Integer, Array<GEvent>> event;
	
	static {
		event = new ObjectMap<Integer, Array<GEvent>>();
	}
	public static void clear() {
		for (ObjectMap.Entry<Integer, Array<GEvent>> entry : event) {
			// Returns the listeners to the class pool that GEvent.obtain() draws from, then
			// empties the list.
			Pools.freeAll(entry.value);
			entry.value.clear();
		}
		event.clear();
	}
	public static void addEvent(GEvent gameEvent) {
		if (gameEvent == null) {
			return;
		}
		int type = gameEvent.getType();
		// ObjectMap boxes the int key into an Integer, so listeners of the same type share one
		// list.
		Array<GEvent> array = event.get(type);
		if (array == null) {
			array = new Array<GEvent>(2);
			event.put(type, array);
		}
		array.add(gameEvent);
	}

	public static void notice(int Type,GEventData gEventdata){
		if (gEventdata == null) {
			return;
		}
		Array<GEvent> array = event.get(Type);
		if (array == null) {
			// With no listeners, the payload is freed here so that it still goes back to its pool.
			gEventdata.free();
			return;
		}
		for (GEvent ge : array) {
			if (Type == ge.getType()) {	
				ge.notice(Type, gEventdata);
			}	
		}
		// Listeners must not keep the payload after their callback returns, because it is recycled
		// here.
		gEventdata.free();
	}
	public static void notice(ObjectMap<Integer, GEventData> eventMap){
		if (eventMap == null || eventMap.size == 0) {
			return;
		}
		for (ObjectMap.Entry<Integer, GEventData>  data : eventMap) {
			notice(data.key, data.value);
		}
		eventMap.clear();
	}
}

/*
 * Keeps one pool per class in a shared static map, so every caller asking for the same class gets
 * the same pool, and can record each object it hands out so that freeAll returns them all at once.
 * A pool is built on first request and prefilled with half its maximum by creating objects
 * reflectively and freeing them at once. Objects come back through free, which strips Actor
 * actions and listeners before the base pool takes them.
 */
package com.selrelio.gameLogic.act.base;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool;

import java.lang.reflect.Constructor;

/**
 * 管理所有类型的对象池
 * 
 */
@SuppressWarnings("rawtypes")
public class GPool<T> extends Pool<T> {
	// 管理所有对象池
	private static final ObjectMap<Class, GPool> typePools = new ObjectMap<Class, GPool>();
	private final Class<T> type;
	private boolean autoFree = true;
	private int freeMin = 0;
	/**
	 * Objects handed out and not yet freed, compared by identity; filled only when autoFree is
	 * true.
	 */
	Array<T> objectList = new Array<T>();

	@SuppressWarnings("unchecked")
	public static <T> GPool<T> get(RoleType<?> roleType) {
		return get(roleType.getClassType(), roleType.getPoolMaxSize(), false);
	}

	@SuppressWarnings("unchecked")
	public static <T> GPool<T> get(RoleType<?> roleType, boolean autoFree) {
		return get(roleType.getClassType(), roleType.getPoolMaxSize(), autoFree);
	}

	@SuppressWarnings("unchecked")
	public static <T> GPool<T> get(Class<?> type, int max) {
		return get(type, max, false);
	}

	/**
	 * Size and autoFree take effect only when the pool is first created; a later call for the same
	 * class returns the existing pool and ignores both.
	 */
	@SuppressWarnings("unchecked")
	public static <T> GPool<T> get(Class<?> type, int max, boolean autoFree) {
		ObjectMap<Class, GPool> typePools = GPool.typePools;
		GPool pool = typePools.get(type);
		if (pool == null) {
			pool = new GPool(type, max, autoFree);
			typePools.put(type, pool);
		}
		return (GPool<T>) pool;
	}

	private GPool(RoleType roleType, boolean autoFree) {
		this(roleType.getClassType(), roleType.getPoolMaxSize(), autoFree);
	}

	private GPool(Class type, int max, boolean autoFree) {
		super(max, max);
		freeMin = max;
		this.type = type;
		this.autoFree = autoFree;
		typePools.put(type, this);
		// With max 10 this creates and frees 5 objects; newObject lists each one and free removes
		// it again, so objectList starts empty.
		for (int i = 0; i < max / 2; i++) {
			free(newObject());
		}
	}

	@Override
	public T obtain() {
		freeMin = Math.min(getFree(), freeMin);
		T t = super.obtain();
		addToList(t);
		return t;
	}

	/**
	 * 释放所有对象池中记录的已取出对象
	 */
	public static void freeAll() {

		for (GPool pool : GPool.typePools.values()) {
			Array objectList = pool.objectList;
			// Runs backwards because free removes the entry from objectList, and a forward loop
			// would skip the element after each removal.
			for (int i = objectList.size - 1; i >= 0; i--) {
				pool.free(objectList.get(i));
			}
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public void free(T object) {
		if (object instanceof Actor) {
			Actor a = (Actor) object;
			a.clearActions();
			a.clearListeners();
		}
		super.free(object);
		objectList.removeValue(object, true);
	}

	private void addToList(T t) {
		// The identity check keeps an object from being listed twice when it is obtained again.
		if (autoFree && !objectList.contains(t, true))
			objectList.add(t);
	}

	protected T newObject() {
		try {
			T t = type.newInstance();
			addToList(t);
			return t;
		} catch (Exception e) {
			// 直接实例化失败时，改用无参构造器创建
			Constructor<T> constructor;
			// Falls back first to a public no-arg constructor, then to a declared one made
			// accessible.
			try {
				constructor = type.getConstructor((Class[]) null);
			} catch (Exception ex) {
				try {
					constructor = type.getDeclaredConstructor((Class[]) null);
					constructor.setAccessible(true);
				} catch (NoSuchMethodException noSuchMethod) {
					throw new RuntimeException(
							"Class cannot be created (missing no-arg constructor): "
									+ type.getName());
				}
			}
			try {
				T t = constructor.newInstance();
				addToList(t);
				return t;
			} catch (Exception instanceError) {
				throw new GdxRuntimeException("Unable to create new instance: "
						+ type.getName(), e);
			}
		}
	}
}

package com.selrelio.gameLogic.act.base;

/**
 * A poolable role type: GPool keeps one pool per class type with getPoolMaxSize() as capacity.
 */
public interface RoleType<T> {

	RoleEnum getMainType();

	int getSubType();

	Class<T> getClassType();

	int getPoolMaxSize();
}

package com.selrelio.gameLogic.act.base;

/**
 * Main kinds of pooled roles.
 */
public enum RoleEnum {
	ALIEN, ENEMY, BULLET, ATTACK
}

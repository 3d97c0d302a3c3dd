package com.selrelio.gameLogic.act.enemy;

/**
 * Default AI: walks up to the hero and runs the attack cycles of its AIConfig, all in AIEnemy.
 */
public class AIDef extends AIEnemy {

	@Override
	public boolean intercept() {
		return false;
	}
}

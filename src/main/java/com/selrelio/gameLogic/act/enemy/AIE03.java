package com.selrelio.gameLogic.act.enemy;

/**
 * AI of models 3 and 8: melee, the attack cycles of its AIConfig as in AIEnemy.
 */
public class AIE03 extends AIEnemy {

	@Override
	public boolean intercept() {
		return false;
	}
}

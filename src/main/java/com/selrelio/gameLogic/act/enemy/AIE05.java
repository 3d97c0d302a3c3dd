package com.selrelio.gameLogic.act.enemy;

/**
 * AI of models 5 and 6: melee, the attack cycles of its AIConfig as in AIEnemy.
 */
public class AIE05 extends AIEnemy {

	@Override
	public boolean intercept() {
		return false;
	}
}

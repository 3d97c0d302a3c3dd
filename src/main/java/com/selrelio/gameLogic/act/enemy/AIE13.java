package com.selrelio.gameLogic.act.enemy;

/**
 * AI of model 13: melee, the attack cycles of its AIConfig as in AIEnemy.
 */
public class AIE13 extends AIEnemy {

	@Override
	public boolean intercept() {
		return false;
	}
}

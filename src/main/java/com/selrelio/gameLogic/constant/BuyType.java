package com.selrelio.gameLogic.constant;

/**
 * How a hero is unlocked: free, with gold, or by payment.
 */
public enum BuyType {
	free, gold, rmb
}

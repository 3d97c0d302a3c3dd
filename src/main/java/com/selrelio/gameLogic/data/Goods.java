package com.selrelio.gameLogic.data;

/**
 * Amounts of a reward, granted by PayItem.executeGoods. expBookA/B/C are the books 3/4/5.
 */
public class Goods {
	public int gold, diamond, consumeX, expBookA, expBookB, expBookC;

	public Goods() {
	}

	public Goods(int gold, int diamond, int consumeX, int expBookA) {
		this.gold = gold;
		this.diamond = diamond;
		this.consumeX = consumeX;
		this.expBookA = expBookA;
	}
}

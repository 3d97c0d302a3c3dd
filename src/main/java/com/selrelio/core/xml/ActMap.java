package com.selrelio.core.xml;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * One level file: map size, background/music id (ground), rewards per enemy type (small, medium,
 * boss), star thresholds, and the waves keyed by id.
 */
public class ActMap {
	public float width, height, ground;
	public int smallExp, mediumExp, bossExp;
	public int smallGold, mediumGold, bossGold;
	public int smallX, mediumX, bossX;
	public float endTime, endHp;
	public ObjectMap<Integer, OutEnemy> outEnemys;
}

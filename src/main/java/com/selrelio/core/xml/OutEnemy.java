package com.selrelio.core.xml;

import com.badlogic.gdx.utils.Array;

/**
 * One wave: its enemies, the chain links (nextId -1 = last wave), the role x that triggers it
 * (startX) and the bounds it sets (leftX, rightX).
 */
public class OutEnemy {
	public int id, previousId, nextId;
	public String name;
	public float startX, leftX, rightX;
	public boolean both, drop;
	public Array<EnemyData> enemyDatas;
}

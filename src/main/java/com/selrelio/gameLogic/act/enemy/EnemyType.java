/*
 * Enemy size classes keyed by the numeric type id found in monster data; get maps an id back to
 * its constant and throws IllegalArgumentException for an id not listed.
 */
package com.selrelio.gameLogic.act.enemy;

public enum EnemyType {
	
	small(0),
	medium(1),
	boss(2);
	
	private int typeId;
	
	private EnemyType(int typeId) {
		this.typeId = typeId;
	}
	
	public int getTypeId(){
		return typeId;
	}
	
	public boolean equal(int typeId) {
		return this.typeId == typeId;
	}
	
	public static EnemyType get(int typeId){
		EnemyType et = null;
		for (EnemyType e : values()) {
			if(typeId == e.typeId){
				et = e;
				break;
			}
		}
		if(et == null)
			throw new IllegalArgumentException("enemy type id [" + typeId + "] not exist");
		return et;
	}
}

/*
 * Attribute kinds, each with a numeric id and a display name; get(int) resolves an id back to its
 * constant through a map filled on first use.
 */
package com.selrelio.gameLogic.constant;

import com.badlogic.gdx.utils.ObjectMap;

public enum AttriEnum {
	
	lv(-1
			, "等级"),
    hp(0
    		, "生命值"), 
    attack(1
    		, "攻击力"), 
    defence(2
    		, "防御力"), 
    crit(3
    		, "暴击率"), 
    speed(4
    		, "移动速度"), 
    hurtReduce(5
    		, "伤害减免");

	
	
	private static ObjectMap<Integer, AttriEnum> attriMap = new ObjectMap<Integer, AttriEnum>(6);

	/**
	 * 属性顺序
	 */
	private int id;

	/**
	 * 属性名称
	 */
	private String attriName;

	private AttriEnum(int id, String attriName) {
		this.id = id;
		this.attriName = attriName;
	}
	
	public String getAttriName() {
		return attriName;
	}
	public boolean compare(int number) {
		return this.id == number;
	}

	public int getId() {
		return this.id;
	}
	
	public static AttriEnum get(int id) {
		// The map is empty only before the first call, so every constant, including lv with id -1,
		// is added once.
		if (attriMap.size == 0) {
			for (AttriEnum ae : AttriEnum.values()) {
				attriMap.put(ae.id, ae);
			}
		}
		// Ids outside -1 to 5 give null.
		return attriMap.get(id);
	}

}

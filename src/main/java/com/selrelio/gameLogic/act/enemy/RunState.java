/*
 * Run states of an enemy, each with a numeric id; getState returns null for an id not listed,
 * rather than throwing.
 */
package com.selrelio.gameLogic.act.enemy;

/**
 * 描述敌人的状态，与state不同
 *
 */
public enum RunState {
	
	run(0),
	attack1(1),
	attack2(2),
	attack3(3),
	idle(4),
	back(5),
	up(6),
	die(7),
	out(8),
	move(9),
	show(10),
	sliding(11),
	roleAlive(12),
	
	hit(100),
	
	floating(103),
	
	fly(105),
	
	down(111),
	
	recede(121),
	
	/**
	 * defalut uses id -1.
	 */
	defalut(-1);
	
	
	int id;
	
	private RunState(int id){
		this.id = id;
	}
	
	public int getId() {
		return id;
	}
	
	public boolean isThis(int id){
		return this.id == id;
	}
	
	public static RunState getState(int id){
		RunState r = null;
		for (RunState e : values()) {
			if(e.id == id){
				r = e;
				break;
			}
		}
		return r;
	}
}

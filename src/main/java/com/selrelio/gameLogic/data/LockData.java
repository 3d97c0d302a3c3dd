/*
 * Tracks progress through a lock grid: grid picks the current cell, and index counts the charged
 * entries in it, where START (-1) means none. updateData sums the attribute bonuses of every
 * reached entry into hp, attack and the other totals. It also adds a cell's extra bonuses once
 * that cell is passed or fully charged, and sets needX from the next entry. Setters clamp their
 * values and mark the data dirty so the next updateData recomputes; only grid and index are saved.
 */
package com.selrelio.gameLogic.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.gameLogic.constant.AttriEnum;
import com.sg.client.entity.LockExtra;
import com.sg.client.entity.LockWuling;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 锁定数据
 *
 */
public class LockData implements Record{
	
	public static final int LENG_GRID = 4;
	public static final int LENG_INDEX = 6;
	public static final int START = -1;
	/**
	 * Bit values for the update mark; update starts at flagOn, so the first updateData always
	 * recomputes, even after read.
	 */
	private final int flagOn;
	private final int flagOff;
	
	private int index = START;//当前精魂
	@SuppressWarnings("unchecked")
	private ObjectMap<Integer, ObjectMap<Integer, LockWuling>> lockItems = new ObjectMap(5);//虫精条目
	private ObjectMap<Integer, Array<LockExtra>> lockExtras = new ObjectMap<Integer, Array<LockExtra>>(5);//虫核条目
	private int grid;//当前虫核
	private int update;//更新标记
	private int needX;//需要的X因子数
	/**
	 * Sums build up here and are copied only at the end, so the getters keep the previous totals
	 * until a recompute finishes.
	 */
	private int tempHp = 0, tempAttack = 0, tempDefence = 0, tempCrit = 0, tempSpeed = 0, tempHurtReduce = 0;
	private int hp;//生命
	private int attack;//攻击
	private int defence;//防御
	private int crit;//暴击
	private int speed;//攻速
	private int hurtReduce;//伤害减免
	
	public LockData() {
		flagOn = 1;
		flagOff = 0;
		update = flagOn;
	}
	
	@Override
	public void updateData() {
		if(!isUpdate()) {
			Gdx.app.debug("GDX", "LockData.updateData() no update");
			return;
		}
		clearTemp();
		// Example with grid 1 and index 2: all entries of cell 0 and its extras, then entries 0 to
		// 2 of cell 1 without cell 1's extras.
		for(int i = 0; i <= grid; i++) {
			ObjectMap<Integer, LockWuling> lockWulings = lockItems.get(i);
			// For passed cells every entry counts; in the current cell only 0 to index, so START
			// gives len -1 and adds nothing.
			int len = i==grid?index:lockWulings.size - 1;
			for(int j = 0; j<=len; j++) {
				LockWuling lw = lockWulings.get(j);
				handle(lw.getAttribute(), lw.getValue());
			}
			// A cell's extras count only once it is passed or its index reaches LENG_INDEX.
			if(i==grid && index!=LENG_INDEX) {
				continue;
			}
			Array<LockExtra> lockExtras = this.lockExtras.get(i);
			for(LockExtra le : lockExtras) {
				handle(le.getAttribute(), le.getValue());
			}
			
		}
		// needX is the cost of the next entry; when that entry is missing, such as after the last
		// one, it is 0.
		LockWuling lockWuling = getLockWuling(grid, index+1);
		if(lockWuling == null) {
			needX = 0;
		} else {
			needX = lockWuling.getConsumeX();
		}
		tempToAll();
		update = flagOff;
	}

	/**
	 * Adds one value to the matching temp total; an attribute with no matching case is logged and
	 * adds nothing.
	 */
	private void handle(int attribute, int value) {
		switch(AttriEnum.get(attribute)) {
		case hp:
			tempHp += value;
			break;
		case attack:
			tempAttack += value;
			break;
		case defence:
			tempDefence += value;
			break;
		case crit:
			tempCrit += value;
			break;
		case speed:
			tempSpeed += value;
			break;
		case hurtReduce:
			tempHurtReduce += value;
			break;
		default:
			Gdx.app.debug("GDX", "LockData.handle() attribute " +  attribute + " not exist");
			break;
		}
	}

	private void clearTemp() {
		tempHp = 0;
		tempAttack = 0;
		tempDefence = 0;
		tempCrit = 0;
		tempSpeed = 0;
		tempHurtReduce = 0;
	}

	private void tempToAll() {
		hp = tempHp;
		attack = tempAttack;
		defence = tempDefence;
		crit = tempCrit;
		speed = tempSpeed;
		hurtReduce = tempHurtReduce;
	}
	
	@Override
	public void read(DataInputStream dis) throws IOException {
		// Sets grid and index directly, without clamping and without marking the data dirty.
		grid = dis.readInt();
		index = dis.readInt();
	}
	
	@Override
	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(grid);
		dos.writeInt(index);
	}
	
	public void setLockItems(ObjectMap<Integer, ObjectMap<Integer, LockWuling>> lockItems) {
		this.lockItems = lockItems;
	}
	
	public void setLockExtras(ObjectMap<Integer, Array<LockExtra>> lockExtras) {
		this.lockExtras = lockExtras;
	}
	
	public LockWuling getLockWuling(int grid, int index) {
		return lockItems.get(grid).get(index);
	}
	
	public Array<LockExtra> getLockExtra(int grid) {
		return lockExtras.get(grid);
	}
	
	public boolean isLastGrid(){
		return grid == LENG_GRID;
	}
	
	public boolean isLastIndex(){
		return index == LENG_INDEX;
	}
	
	public boolean isStart(){
		return index==START;
	}
	
	public void unLock() {
		setGrid(grid+1);
	}
	
	public void setStart(){
		setIndex(START);
	}
	
	/**充能*/
	public void charged() {
		setIndex(index+1);
	}
	
	public int getGrid() {
		return grid;
	}
	
	public void setGrid(int grid) {
		// Only an upper bound is applied: 7 becomes LENG_GRID 4, while smaller values pass through
		// unchanged.
		this.grid = Math.min(grid, LENG_GRID);
		haveUpdate();
	}
	
	public int getIndex() {
		return index;
	}
	
	public void setIndex(int index) {
		// Capped at LENG_INDEX, so charging at index 6 leaves it at 6.
		this.index = Math.min(index, LENG_INDEX);
		haveUpdate();
	}
	
	private void haveUpdate() {
		update |= flagOn;
	}
	
	private boolean isUpdate() {
		return (update&flagOn)!=flagOff;
	}
	
	public int getHp() {
		return hp;
	}
	
	public int getAttack() {
		return attack;
	}
	
	public int getDefence() {
		return defence;
	}
	
	public int getCrit() {
		return crit;
	}
	
	public int getSpeed() {
		return speed;
	}
	
	public int getHurtReduce() {
		return hurtReduce;
	}

	public int getNeedX() {
		return needX;
	}
}

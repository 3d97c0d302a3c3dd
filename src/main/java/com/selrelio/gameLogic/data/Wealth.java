/*
 * Stores the player's diamond, gold and one more consumable count and saves them as three ints.
 * The constants name currency types by number. read and write use their own order, diamond, gold
 * then consumeX, and the two must stay in step.
 */
package com.selrelio.gameLogic.data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Wealth implements Record {
	public final static int DIAMOND = 1; // 钻石
	public final static int GOLD = 0; // 金币
	
	public final static int BOOKA = 3; // 初级秘笈
	public final static int BOOKB = 4; // 中级秘笈
	public final static int BOOKC = 5; // 高级秘笈
	
	/**
	 * 哮天石
	 */
	public final static int CONSUMEX = 2;    
	
	int diamond = 0;
	int gold = 0;
	int consumeX = 0;
	
	@Override
	public void read(DataInputStream dis) throws IOException {
		diamond = dis.readInt();
		gold = dis.readInt();
		consumeX = dis.readInt();
		
	}
 
	@Override
	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(diamond);
		dos.writeInt(gold);
		dos.writeInt(consumeX);
	}
	
	public int getDiamond() {
		return diamond;
	}
	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}
	
	/**
	 * The add methods take a signed amount and apply no bound, so a negative amount spends.
	 */
	public void addDiamond(int i) {
		diamond += i;
	}
	
	public int getGold() {
		return gold;
	}
	public void setGold(int gold) {
		this.gold = gold;
	}
	public void addGold(int gold) {
		this.gold += gold;
	}
	public int getConsumeX() {
		return consumeX;
	}
	public void setConsumeX(int consumeX) {
		this.consumeX = consumeX;
	}
	
	public void addConsumeX(int consumeX) {
		this.consumeX += consumeX;
	}
	
	@Override
	public void updateData() {
		
	}
}

/*
 * Holds one skill's saved level and derives its damage, next-level gain and upgrade cost from the
 * linear coefficients of its SkillHurt. Only level is persisted, so after read, updateData must
 * run to rebuild the derived fields, and skillHurt must be set before that.
 */
package com.selrelio.gameLogic.data;

import com.sg.client.entity.SkillHurt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SkillData implements Record {
	int id;  //技能ID
	String name; //技能名
	
	int level = 1;	//当前等级
	int baseAttack;//伤害系数
	int cd;//冷却时间
	int damage; //伤害  = skillHurt.a + skillHurt.d * (level - 1)
	int nextDamage;//下级伤害加成
	int nextLevelGold; // 升级花费
	int oldLevel = 1;  //上一级
	
	SkillHurt skillHurt;
	
	@Override
	public void updateData() {
		baseAttack = skillHurt.getCoefficient();
		cd = skillHurt.getCd();
		damage = getFun1(skillHurt.getAddHurtA(), skillHurt.getAddHurtD(), level);
		// At level 60 and above the gain is 0 and nextLevelGold keeps its previous value.
		if (level >= 60) {
			nextDamage = 0;
		}else {
			// With a linear formula the gain equals d, e.g. a=100, d=10 at level 3: 130 - 120 =
			// 10.
			nextDamage = getFun1(skillHurt.getAddHurtA(), skillHurt.getAddHurtD(), level + 1) - damage;
			nextLevelGold = getFun2(skillHurt.getGoldA(), skillHurt.getGoldD(), level + 1);
		}
	}
	
	public boolean isUp(int playerLevel){
		return level < playerLevel;
	}
	
	public void upLevel(){
		level++;
		updateData();
	}
	
	@Override
	public void read(DataInputStream dis) throws IOException {
		level = dis.readInt();
	}

	@Override
	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(level);
	}
	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}
	public int getBaseAttack() {
		return baseAttack;
	}

	public int getCd() {
		return cd;
	}

	public int getDamage() {
		return damage;
	}

	public int getNextDamage() {
		return nextDamage;
	}

	public int getNextLevelGold() {
		return nextLevelGold;
	}

	public String getInfo() {
		return skillHurt.getInfo();
	}

	public int getHurtCount() {
		return skillHurt.getHurtCount();
	}

	public float getSpecific1() {
		return skillHurt.getSpecific1();
	}

	public float getSpecific2() {
		return skillHurt.getSpecific2();
	}

	public SkillHurt getSkillHurt() {
		return skillHurt;
	}

	static public int getFun1(int a, int d, int level){
		return a + d * (level - 1);
	}
	
	static public int getFun2(int a, int d, int level){
		// Uses level-2, so when called with level+1 the cost is a at level 1 and a+d at level 2.
		return a + d * (level - 2);
	}

}

/*
 * One playable alien's progress and computed stats. Only level, exp and unlock are saved;
 * updateData rebuilds the rest in a fixed order: reset the sums, total the skill damage, apply
 * level-ups from exp, set base stats for the new level from alienValue, add unlock bonuses from
 * lockData, then score fighting power from all of them.
 */
package com.selrelio.gameLogic.data;

import com.badlogic.gdx.utils.ObjectMap;
import com.sg.client.entity.AlienValue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;

public class AlienData implements Record {
	/**
	 * 得到下一个等级的经验计算参数，初始等级，初始经验
	 */
	private final static int BASE_LEVEL = 2;
	private final static int BASE_EXP = 30;
	/**
	 * x轴防御伤害加成 一点防御力 增加X点攻击力
	 */
	static final float X_DEFENCE = 1f;

	/**
	 * x轴攻击伤害加成 一点攻击力 增加X点攻击力
	 */
	static final float X_ATTACT = 1.65f;

	/**
	 * x轴血量伤害加成 多1点血量 增加X点攻击力
	 */
	static final float X_HP = 0.1f;
	/**
	 * 暴击率加成
	 */
	static final int X_CRIT = 1216;
	/**
	 * x轴移动速度加成 多1点速度 增加X点攻击力
	 */
	static final float X_SPEED = 0.2f;
	/**
	 * 伤害减免
	 */
	static final int X_HURTREDUCE = 10000;
	/**
	 * 技能概率加成 技能总概率 增加 X攻击代替
	 */
	static final float X_DAMAGE = 0.1f;

	/**
	 * 最高多少级
	 */
	public static final int LEVE_MAX = 60;
	/**
	 * 外星武器
	 */
	AlienValue alienValue;
	/**
	 * id
	 */
	int id;
	/**
	 * 血量
	 */
	int hp;
	/**
	 * 攻击力
	 */
	int attack;
	/**
	 * 防御力
	 */
	int defence;
	/**
	 * 暴击
	 */
	int crit;
	/**
	 * 移动速度
	 */
	int speed;
	/**
	 * 伤害减免
	 */
	int hurtReduce;
	/**
	 * 等级
	 */
	int level = 1;
	/**
	 * 升级前等级
	 */
	int oldLevel = 1;
	/**
	 * 经验
	 */
	int exp;
	/**
	 * 升级需要的经验
	 */
	int nextExp;

	/**
	 * 五个技能伤害总和
	 */
	int skillDamageAll;
	/**
	 * 可以使用的技能
	 */
	ObjectMap<Integer, SkillData> skills = new ObjectMap<>(5);
	/**
	 * 战斗力
	 */
	int fighting;
	/**
	 * 解锁 0 已解锁 1 未解锁
	 */
	public int unlock;
	/**
	 * 解锁条件
	 */
	LockData lockData;

	@Override
	public void updateData() {
		// Recorded before any level-up so isUp can tell whether this call raised the level.
		oldLevel = level;
		// Skill damage and unlock bonuses are added with +=, so without this reset they would grow
		// on every call.
		clear();
		// 更新技能
		updateSkill();
		// 更新经验和等级
		updateExpAndLevel();
		// 更新属性
		updateValue();
		// 更新解锁属性属性
		updataLock();
		updateFighting();
	}

	private void clear() {
		hp = 0;
		attack = 0;
		defence = 0;
		crit = 0;
		speed = 0;
		hurtReduce = 0;
		skillDamageAll = 0;
	}

	private void updateValue() {
		hp = SkillData.getFun1(alienValue.getHpA(), alienValue.getHpD(), level);
		attack = SkillData.getFun1(alienValue.getAttackA(), alienValue.getAttackD(), level);
		defence = SkillData.getFun1(alienValue.getDefenceA(), alienValue.getDefenceD(), level);
		crit = alienValue.getCrit();
		speed = alienValue.getSpeed();
	}

	private void updataLock() {
		lockData.updateData();
		// Runs after updateValue, which overwrites hp, attack, defence, crit and speed; hurtReduce
		// comes only from here.
		hp += lockData.getHp();
		attack += lockData.getAttack();
		defence += lockData.getDefence();
		crit += lockData.getCrit();
		speed += lockData.getSpeed();
		hurtReduce += lockData.getHurtReduce();
	}

	private void updateSkill() {
		Iterator<ObjectMap.Entry<Integer, SkillData>> iterator = skills.iterator();
		ObjectMap.Entry<Integer, SkillData> value = null;
		while (iterator.hasNext()) {
			value = iterator.next();
			value.value.updateData();
			skillDamageAll += value.value.damage;
		}
	}

	private void updateExpAndLevel() {
		updateNextExp();
		updateLevel();
	}

	// 刷新状态
	public boolean isUp() {
		return this.level > this.oldLevel;
	}

	private void updateLevel() {
		if (level >= LEVE_MAX) {
			// At the level cap any leftover exp is dropped.
			exp = 0;
			return;
		}
		// 满足条件升级
		if (exp >= nextExp) {
			level += 1;
			exp = exp - nextExp;
			updateExpAndLevel();
		}
	}

	/**
	 * 战斗力计算 简单计算
	 */
	private void updateFighting() {
		// crit and hurtReduce are divided by 100 first: crit 5 adds 0.05 × 1216 = 60.8, and
		// hurtReduce 3 adds 300.
		fighting = Math.round(skillDamageAll * X_DAMAGE + defence * X_DEFENCE + hp * X_HP + attack * X_ATTACT + crit / 100f * X_CRIT + hurtReduce / 100f * X_HURTREDUCE + speed * X_SPEED);
	}

	private void updateNextExp() {
		if (level < BASE_LEVEL) {
			nextExp = BASE_EXP;
		} else if (level >= LEVE_MAX) {
			nextExp = 0;
		} else {
			nextExp = nextExp(level);
		}
	}

	private int nextExp(int level) {
		double x = level + 1 - 2;
		// x is level - 1; level 10 gives 81 × 0.6 + 9 × 0.2 + 40 = 90.4, rounded to 90.
		return (int) Math.round(Math.pow(x, 2) * 0.6D + x * 0.2D + 40D);
	}

	public boolean isMaxLevel() {
		return level >= LEVE_MAX;
	}

	/**
	 * 测试升一级
	 */
	public void upLevel() {
		// Replaces the current exp; at level 1 this sets 40 while 30 is needed, so 10 carries
		// over.
		exp = nextExp(this.level);
		updateData();
	}

	public void upLevel20() {
		// Exp is kept, so updateData may still add levels past the +20 if exp covers the new
		// requirement.
		this.level = Math.min(this.level + 20, LEVE_MAX);
		updateData();
	}

	/**
	 * 测试添加经验
	 */
	public void addExp(int exp) {
		this.exp += exp;
		updateData();
	}

	@Override
	public void read(DataInputStream dis) throws IOException {
		// Order matches write; derived stats stay stale until updateData runs.
		level = dis.readInt();
		exp = dis.readInt();
		unlock = dis.readInt();
	}

	@Override
	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(level);
		dos.writeInt(exp);
		dos.writeInt(unlock);
	}

	public int getUnlock() {
		return unlock;
	}

	public void unlock() {
		// 0 means unlocked and 1 means locked.
		this.unlock = 0;
	}

	public void lock() {
		this.unlock = 1;
	}

	public boolean isUnlock() {
		return unlock == 0;
	}

	public int getId() {
		return id;
	}

	public int getLevel() {
		return level;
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

	public int getExp() {
		return exp;
	}

	public int getNextExp() {
		return nextExp;
	}

	public int getCrit() {
		return crit;
	}

	public int getFighting() {
		return fighting;
	}

	public int getSpeed() {
		return speed;
	}

	public int getHurtReduce() {
		return hurtReduce;
	}

	public ObjectMap<Integer, SkillData> getSkills() {
		// Returns the live map, not a copy.
		return skills;
	}

	public SkillData getSkill(int skillId) {
		return this.skills.get(skillId);
	}

	public String getName() {
		return alienValue.getName();
	}

	public String getAnimation() {
		return alienValue.getAnimation();
	}
}

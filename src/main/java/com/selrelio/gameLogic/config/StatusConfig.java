/*
 * Holds the parsed per-role sound data. A StatusConfig maps role ids to RoleConfig. Each
 * RoleConfig keeps one InfoConfig per attack id and a list of InfoConfig per skill id, with the
 * entries in a list told apart by an inclusive index range. getInfoConfig sends type 0 to the
 * attack map and any other type to the skill map, where the action id picks the entry whose range
 * contains it.
 */
package com.selrelio.gameLogic.config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.Arrays;

/**
 * 
 * 角色相关的数据配置信息
 *
 */
public class StatusConfig {

	/** 配置ID */
	public int id;
	
	/** <角色ID, 配置信息> */
	public ObjectMap<Integer, RoleConfig> allConfig = new ObjectMap<Integer, RoleConfig>(5);
	
	/**
	 * 通过角色ID获取配置信息
	 * 
	 * @param roleId
	 * 			内置角色ID
	 * @return
	 */
	public RoleConfig getRoleConfig(int roleId){
		// Returns null for a role id that was not configured.
		return allConfig.get(roleId);
	}

	@Override
	public String toString() {
		return "StatusConfig[id=" + id + ",\n allConfig=" + allConfig + "]\n";
	}

	/**
	 * 
	 * 角色（Load对象）配置类
	 *
	 */
	public static class RoleConfig{
		
		/** 角色（Load对象）的ID */
		public int roleId;
		
		/** <动作的ID, 相关数据的配置信息>	atk为关键词（0默认攻击）*/
		public ObjectMap<Integer, InfoConfig> atkMap = new ObjectMap<Integer, InfoConfig>(4);
		
		/** <法术的ID, 相关数据的配置信息>	skill为关键词 */
		public ObjectMap<Integer, Array<InfoConfig>> skillMap = new ObjectMap<Integer, Array<InfoConfig>>(7);
		
		/**
		 * 获取相应的配置信息
		 * 
		 * @param type
		 * 			类型（0默认攻击）
		 * @param actionId
		 * 			动作ID
		 * @return
		 */
		public InfoConfig getInfoConfig(int type, int actionId){
			if(type == 0)
				return getInfoConfigFromAtk(actionId);
			return getInfoConfigFromSkill(type, actionId);
		}

		/**
		 * 获取相应的配置信息
		 * 
		 * @param atkId
		 *            	atk为关键词（0默认攻击）
		 */
		public InfoConfig getInfoConfigFromAtk(int atkId) {
			return atkMap.get(atkId);
		}

		/**
		 * 获取相应的配置信息
		 * 
		 * @param skillId
		 *            	skill为关键词
		 */
		public InfoConfig getInfoConfigFromSkill(int skillId, int index) {
			// The skill id must be in skillMap; otherwise array is null and reading its size
			// throws.
			Array<InfoConfig> array = skillMap.get(skillId);
			// A single entry is returned without checking its range, so any index matches it.
			if(array.size == 1)
				return array.first();
			InfoConfig config = null;
			// The first entry whose range contains index wins. With ranges [1,3] and [4,6], index
			// 5 selects the second entry, and index 7 matches neither, so the error is logged and
			// null is returned.
			for(InfoConfig c : array){
				if(c.isIndex(index)){
					config = c;
					break;
				}
			}
			if(config == null)
				Gdx.app.error("GDX","StatusConfig.RoleConfig.getInfoConfigFromSkill() config is null :" + skillId + ":" + index);
			return config;
		}

		@Override
		public String toString() {
			return "RoleConfig\n[roleId=" + roleId + ",\n atkMap=" + atkMap + ",\n skillMap=" + skillMap + "]\n";
		}
	}

	/**
	 * 
	 * 单个动作或法术相关的数据配置信息
	 *
	 */
	public static class InfoConfig {

		/** 法术ID*/
		public int skillId;
		
		/** 法术使用范围*/
		public int[] index = new int[2];
		
		/** 移动配音ID*/
		public int run;
		
		/** 动作1 配音ID*/
		public int atk1;
		
		/** 动作2 配音ID*/
		public int atk2;
		
		/** 动作3 配音ID*/
		public int atk3;
		
		/** 击中配音ID*/
		public int hit;
		
		/** 未击中配音ID*/
		public int unhit;
		
		/**
		 * Both bounds are inclusive: with index {2,4}, the values 2, 3 and 4 match and 5 does not.
		 */
		public boolean isIndex(int index){
			return index >= this.index[0] && index <= this.index[1];
		}

		@Override
		public String toString() {
			return "InfoConfig \n[skillId=" + skillId + ", index=" + Arrays.toString(index) + ", run=" + run
					+ ", atk1=" + atk1 + ", atk2=" + atk2 + ", atk3=" + atk3 + ", hit=" + hit + ", unhit=" + unhit
					+ "]\n";
		}
	}
}

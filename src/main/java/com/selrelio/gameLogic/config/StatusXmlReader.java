/*
 * Parses sound configuration in two steps over the root. The "status" children first fill
 * statusMap, a lookup from a code to a value. Each "config" child then becomes a StatusConfig
 * keyed by id, with its "role" children built by createRole. The order matters because createSkill
 * converts run and atk1 to atk3 through statusMap, so the statuses must be loaded before any skill
 * is read.
 */
package com.selrelio.gameLogic.config;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * 
 * 角色配音信息XmlReader
 *
 */
public class StatusXmlReader extends GXmlReader {

	/**
	 * Configs keyed by their "id" attribute, which defaults to 0.
	 */
	private ObjectMap<Integer, StatusConfig> configs = new ObjectMap<Integer, StatusConfig>(3);
	/**
	 * Filled only by read, and consulted by createSkill while configs are built.
	 */
	private ObjectMap<Integer, Integer> statusMap = new ObjectMap<Integer, Integer>(5);

	public ObjectMap<Integer, StatusConfig> getConfigs() {
		return configs;
	}

	public void setConfigs(ObjectMap<Integer, StatusConfig> configs) {
		this.configs = configs;
	}

	public void read(Element xml) throws Exception {

		for (Element element : xml.getChildrenByName("status")) {
			int key = element.getIntAttribute("id", 0);
			int value = element.getIntAttribute("value", 0);
			// A repeated status id keeps the last value.
			statusMap.put(key, value);
		}

		for (Element element : xml.getChildrenByName("config")) {
			StatusConfig create = creatConfig(element);
			configs.put(create.id, create);
		}

	}

	/**
	 * 创建配音信息
	 * 
	 * @param xml
	 * @return
	 */
	private StatusConfig creatConfig(Element xml) {
		StatusConfig config = new StatusConfig();
		config.id = xml.getIntAttribute("id", 0);
		for (Element child : xml.getChildrenByName("role")) {
			StatusConfig.RoleConfig create = createRole(child);
			config.allConfig.put(create.roleId, create);
		}
		return config;
	}

	/**
	 * 创建角色(Load)配音数据
	 * 
	 * @param child
	 * @return
	 */
	protected StatusConfig.RoleConfig createRole(Element child) {
		StatusConfig.RoleConfig role = new StatusConfig.RoleConfig();
		role.roleId = child.getIntAttribute("id", 0);

		for (Element atk : child.getChildrenByName("atk")) {
			StatusConfig.InfoConfig statusConfig = createSkill(atk);
			// Attacks are keyed by id, so a repeated atk id replaces the earlier one.
			role.atkMap.put(statusConfig.skillId, statusConfig);
		}

		for (Element skill : child.getChildrenByName("skill")) {
			StatusConfig.InfoConfig statusConfig = createSkill(skill);
			// Skills that share an id collect into one array in document order, and
			// getInfoConfigFromSkill searches that array by index range.
			Array<StatusConfig.InfoConfig> array = role.skillMap.get(statusConfig.skillId);
			if (array == null) {
				array = new Array<StatusConfig.InfoConfig>(2);
				role.skillMap.put(statusConfig.skillId, array);
			}
			array.add(statusConfig);
		}

		return role;
	}

	/**
	 * 创建单个技能配置
	 * 
	 * @param atk
	 * @return
	 */
	private StatusConfig.InfoConfig createSkill(Element atk) {
		StatusConfig.InfoConfig info = new StatusConfig.InfoConfig();
		info.skillId = atk.getIntAttribute("id", 1);
		// "2,5" gives {2,5}, "3" gives {3,3}, and a missing attribute gives {1,1}.
		info.index = strToInt(atk.getAttribute("index", "1,1").split(","));
		
		// When any status exists, run and atk codes are mapped through it; a code that is not a
		// listed status id, such as the default 0, gives 0.
		if (statusMap.size > 0) {
			info.run = statusMap.get(atk.getIntAttribute("run", 0), 0);
			info.atk1 = statusMap.get(atk.getIntAttribute("atk1", 0), 0);
			info.atk2 = statusMap.get(atk.getIntAttribute("atk2", 0), 0);
			info.atk3 = statusMap.get(atk.getIntAttribute("atk3", 0), 0);
		}

		// Unlike run and atk1 to atk3, hit and unhit are stored as written, with no status lookup.
		info.hit = atk.getIntAttribute("hit", 0);
		info.unhit = atk.getIntAttribute("unhit", 0);

		return info;
	}

	/**
	 * String 转int数组
	 * 
	 * @param str
	 * @return
	 */
	private int[] strToInt(String[] str) {
		int[] iarray = { 1, 1 };
		if (str == null)
			return iarray;
		try {
			// The chained assignment makes a single number both bounds. Failures are swallowed:
			// "x,5" stays {1,1}, and "4,x" gives {4,4} because the first value was already
			// written. Parts after the second are ignored.
			iarray[1] = iarray[0] = Integer.parseInt(str[0].trim());
			if (str.length >= 2)
				iarray[1] = Integer.parseInt(str[1].trim());
		} catch (Exception e) {
		}

		return iarray;
	}

}

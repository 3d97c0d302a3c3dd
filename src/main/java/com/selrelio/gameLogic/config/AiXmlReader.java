/*
 * Builds AI configurations from XML: each "config" child of the root becomes an AIConfig stored in
 * configs under its id. A config either takes its attack map and cycle list from an earlier config
 * named by its "default" attribute, or builds them from its own "attack" and "cyckes" children.
 * Because configs fills in document order, a "default" reference only resolves to a config that
 * appears before it.
 */
package com.selrelio.gameLogic.config;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * 
 * AI Config XmlReader 数据读取类
 *
 */
public class AiXmlReader extends GXmlReader {

	private ObjectMap<Integer, AIConfig> configs = new ObjectMap<Integer, AIConfig>(5);

	public ObjectMap<Integer, AIConfig> getConfigs() {
		return configs;
	}

	public void setConfigs(ObjectMap<Integer, AIConfig> configs) {
		this.configs = configs;
	}

	public void read(Element xml) throws Exception {

		Array<Element> configEle = xml.getChildrenByName("config");
		for (Element element : configEle) {
			AIConfig c = createConfig(element);
			// A later config with the same id replaces the earlier one in the map.
			configs.put(c.id, c);
		}

	}

	/**
	 * 创建Config
	 * 
	 * @param element
	 * @return
	 */
	private AIConfig createConfig(Element element) {
		// With no "default" attribute the lookup key is -1, which finds nothing unless a config
		// was stored under id -1, so the element's own children are parsed.
		int id = element.getIntAttribute("default", -1);
		AIConfig config = new AIConfig();
		config.id = element.getIntAttribute("id", 0);
		config.name = element.getAttribute("name", "no name");
		config.model = element.getIntAttribute("model", 0);
		config.status = element.getIntAttribute("status", 0);

		AIConfig defaultConfig = configs.get(id);
		if (defaultConfig != null) {
			// The references are assigned, not copied, so both configs share one map and one
			// array, and a change through either shows in both. Any attack or cyckes children on
			// this element are ignored.
			config.valueMap = defaultConfig.valueMap;
			config.sps = defaultConfig.sps;
			return config;
		}

		Array<Element> childrenByName = element.getChildrenByName("attack");
		for (Element element2 : childrenByName) {
			AIConfig.AttackValue atk = createAttack(element2);
			// Attacks are keyed by their id, so a later attack with the same id replaces the
			// earlier one.
			config.valueMap.put(atk.id, atk);
		}

		childrenByName = element.getChildrenByName("cyckes");
		for (Element element2 : childrenByName) {
			AIConfig.Cyckes cyckes = createCyckes(element2);
			config.sps.add(cyckes);
		}

		return config;
	}

	/**
	 * 创建Cyckes
	 * 
	 * @param element
	 * @return
	 */
	private AIConfig.Cyckes createCyckes(Element element) {
		AIConfig.Cyckes cyckes = new AIConfig.Cyckes();
		cyckes.id = element.getIntAttribute("id", -1);
		cyckes.inteval = element.getFloatAttribute("inteval", 1.0f);
		for (Element cycke : element.getChildrenByName("cycke")) {
			// This attribute has no default, so a "cycke" without "attack" throws, and the
			// exception leaves read and reaches the load method's catch.
			int atk = cycke.getIntAttribute("attack");
			cyckes.atkIds.add(atk);
		}
		return cyckes;
	}

	/**
	 * 创建Attack
	 * 
	 * @param attack
	 * @return
	 */
	private AIConfig.AttackValue createAttack(Element attack) {
		AIConfig.AttackValue atk = new AIConfig.AttackValue();
		atk.id = attack.getIntAttribute("id", -1);
		atk.number = attack.getIntAttribute("number", -1);
		atk.modulus = attack.getFloatAttribute("modulus", 1.0f);
		atk.distance = attack.getIntAttribute("distance", 80);
		atk.type = attack.getIntAttribute("type", 0);
		atk.inteval = attack.getFloatAttribute("inteval", 1.0f);

		return atk;
	}

}

/*
 * Parses story data. Each "storys" child of the root becomes a StoryConfig keyed by its rank.
 * Inside it, each "story" child is stored under its type string, and each story's "item" children
 * are stored under their item id. An item holds the id of the next item, an image number, a
 * location and the element's text.
 */
package com.selrelio.gameLogic.config;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * 
 * 剧情信息XmlReader
 *
 */
public class StoryXmlReader extends GXmlReader {

	private ObjectMap<Integer, StoryConfig> configs = new ObjectMap<Integer, StoryConfig>();

	public ObjectMap<Integer, StoryConfig> getConfigs() {
		return configs;
	}

	public void setConfigs(ObjectMap<Integer, StoryConfig> configs) {
		this.configs = configs;
	}

	@Override
	public void read(Element root) throws Exception {
		for (Element element : root.getChildrenByName("storys")) {
			StoryConfig config = createStoryConfig(element);
			// Configs sharing a rank replace one another, so the last one read is kept.
			configs.put(config.rank, config);
		}

	}

	/**
	 * 创建关卡剧情配置信息
	 * 
	 * @param element
	 * @return
	 */
	private StoryConfig createStoryConfig(Element element) {
		StoryConfig config = new StoryConfig();

		// chapter and index have no defaults, so a missing one throws out of read, and the load
		// method then returns null.
		config.chapter = element.getIntAttribute("chapter");
		config.index = element.getIntAttribute("index");
		// Called only after chapter and index are set. read then uses the resulting rank field as
		// the map key.
		config.setRank();

		for (Element element2 : element.getChildrenByName("story")) {
			StoryConfig.Story story = createStory(element2);
			// Stories are keyed by type, so a repeated type keeps only the last story.
			config.stroy.put(story.type, story);
		}

		return config;
	}

	/**
	 * 创建一段剧情
	 * 
	 * @param element
	 * @return
	 */
	private StoryConfig.Story createStory(Element element) {
		StoryConfig.Story story = new StoryConfig.Story();

		// The type attribute has no default and must be present.
		story.type = element.getAttribute("type");
		for (Element element2 : element.getChildrenByName("item")) {
			StoryConfig.StoryItem item = createStoryItem(element2);
			story.items.put(item.id, item);
		}

		return story;
	}

	/**
	 * 创建一个剧情对象
	 * 
	 * @param itemElement
	 * @return
	 */
	private StoryConfig.StoryItem createStoryItem(Element itemElement) {
		StoryConfig.StoryItem item = new StoryConfig.StoryItem();

		item.id = itemElement.getIntAttribute("id");
		item.nextId = itemElement.getIntAttribute("nextId");
		item.image = itemElement.getIntAttribute("image");
		item.location = itemElement.getAttribute("location");
		// The item's text is the element's own text content, not an attribute.
		item.text = itemElement.getText();

		return item;
	}

}

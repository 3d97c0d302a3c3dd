package com.selrelio.gameLogic.config;

import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.gameLogic.data.SelectInfo;

/**
 * The stories of one level from StoryConfig.xml, keyed by type ("start", "out", "end").
 */
public class StoryConfig {
	/** 1-based, as in the level file names */
	public int chapter, index;
	/** 1-based level index, as GameLogic.getRank() */
	public int rank;
	public ObjectMap<String, Story> stroy = new ObjectMap<String, Story>();

	public void setRank() {
		rank = (chapter - 1) * SelectInfo.CHAPTER_CHILD + index;
	}

	public Story getStory(String type) {
		return stroy.get(type);
	}

	public static class Story {
		public String type;
		public ObjectMap<Integer, StoryItem> items = new ObjectMap<Integer, StoryItem>();

		public StoryItem getItem(int id) {
			return items.get(id);
		}
	}

	/**
	 * One line: image >= 20 is alien image-20, else a boss; nextId < 0 ends the story.
	 */
	public static class StoryItem {
		public int id, nextId, image;
		public String location, text;
	}
}

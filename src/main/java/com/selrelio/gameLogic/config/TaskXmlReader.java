/*
 * Parses task configuration. Each "tasks" child of the root becomes a TaskConfig keyed by id. Each
 * "task" child inside it becomes a Task whose chapter, index and gold attributes are
 * comma-separated integer lists and whose diamond, consumeX and expBook are single integers. Tasks
 * keep document order, which decides which one TaskConfig.getTask returns first.
 */
package com.selrelio.gameLogic.config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.Arrays;

/**
 * 
 * 任务相关信息XmlReader
 *
 */
public class TaskXmlReader extends GXmlReader {

	private ObjectMap<Integer, TaskConfig> configs = new ObjectMap<Integer, TaskConfig>(3);

	public ObjectMap<Integer, TaskConfig> getConfigs() {
		return configs;
	}

	public void setConfigs(ObjectMap<Integer, TaskConfig> configs) {
		this.configs = configs;
	}

	public void read(Element xml) throws Exception {

		for (Element element : xml.getChildrenByName("tasks")) {
			TaskConfig create = creatConfig(element);
			configs.put(create.id, create);
		}

	}

	/**
	 * 创建任务配置信息
	 * 
	 * @param xml
	 * @return
	 */
	private TaskConfig creatConfig(Element xml) {
		TaskConfig config = new TaskConfig();
		// Only id is read here, so name and tip stay null.
		config.id = xml.getIntAttribute("id", 0);
		for (Element child : xml.getChildrenByName("task")) {
			TaskConfig.Task create = createTask(child);
			config.tasks.add(create);
		}
		return config;
	}

	/**
	 * 创建单个任务配置信息
	 * 
	 * @param child
	 * @return
	 */
	protected TaskConfig.Task createTask(Element child) {
		TaskConfig.Task task = new TaskConfig.Task();
		// A missing attribute defaults to "0", giving the list {0}, and chapter="1,2" gives {1,2}.
		task.chapters.addAll(strToInt(child.getAttribute("chapter", "0").split(",")));
		task.indexs.addAll(strToInt(child.getAttribute("index", "0").split(",")));
		task.golds.addAll(strToInt(child.getAttribute("gold", "0").split(",")));
		task.diamond = child.getIntAttribute("diamond", 0);
		task.consumeX = child.getIntAttribute("consumeX", 0);
		task.expBook = child.getIntAttribute("expBook", 0);
		return task;
	}

	private Integer[] strToInt(String[] strs) {
		if (strs == null || strs.length == 0) {
			Gdx.app.error("GDX", "TaskXmlReader.strToInt() str is null or leng is 0");
			return new Integer[0];
		}
		Integer[] iarray = new Integer[strs.length];
		for (int i = 0; i < strs.length; i++) {
			try {
				// A part that does not parse is logged and left null, so "1,a" yields {1, null}
				// and the null is still added to the task's list.
				iarray[i] = Integer.parseInt(strs[i].trim());
			} catch (Exception e) {
				Gdx.app.error("GDX", "TaskXmlReader.strToInt() array index is " + i + ":" + Arrays.toString(strs));
			}
		}
		return iarray;
	}

}

/*
 * Holds level reward tasks. A TaskConfig lists Tasks in order, and each Task names the chapters
 * and level indexes it covers plus its rewards. getTask scans the list and returns the first Task
 * that covers both the chapter and the index. getData turns a Task's positive rewards into
 * DefaultData entries.
 */
package com.selrelio.gameLogic.config;

import com.badlogic.gdx.utils.Array;
import com.selrelio.gameLogic.act.event.DefaultData;
import com.selrelio.gameLogic.data.SelectInfo;

/**
 * 任务的相关信息配置
 *
 */
public class TaskConfig {

	/** 配置类ID */
	public int id;

	/** 配置类名称 */
	public String name;

	/** 信息提示 */
	public String tip;

	public Array<Task> tasks = new Array<Task>();

	/**
	 * 根据关卡的Rank等级获得对应的任务类
	 * 
	 * @param rank
	 */
	public Task getTask(int rank) {
		// The chapter and child values from SelectInfo are each raised by one before being matched
		// against the numbers stored in the tasks.
		return getTask(SelectInfo.rankToChapter(rank) + 1, SelectInfo.rankToChild(rank) + 1);
	}

	/**
	 * 根据章节和关卡数获得对应的任务类
	 * 
	 * @param chapter
	 * @param child
	 * @return
	 */
	public Task getTask(int chapter, int child) {
		// The first covering task in list order wins, and null means no task covers the level.
		for (int i = 0; i < tasks.size; i++) {
			Task task = tasks.get(i);
			if (task.contains(chapter, child))
				return task;
		}
		return null;
	}

	public static class Task {
		/** 关卡相关信息 */
		public Array<Integer> chapters = new Array<Integer>(7), indexs = new Array<Integer>(7);

		/** 金币 */
		public Array<Integer> golds = new Array<Integer>(2);

		/** 宝石 */
		public int diamond;

		/** 体力 */
		public int consumeX;

		/** 经验书 */
		public int expBook;

		public boolean contains(int chapter, int index) {
			// Chapters and indexes are checked separately, so a task with chapters {1,2} and
			// indexs {3} covers level 3 of both chapter 1 and chapter 2.
			return chapters.contains(chapter, true) && indexs.contains(index, true);
		}

		@Override
		public String toString() {
			return "Task [chapters=" + chapters + ", indexs=" + indexs + ", gold=" + golds + ", diamond=" + diamond
					+ ", consumeX=" + consumeX + ", expBook=" + expBook + "]\n";
		}

		/**
		 * The "what" codes are 0 for each positive gold entry, 1 for diamond, 2 for consumeX and 3
		 * for expBook. Zero or negative values are skipped, so golds {100,0} with diamond 5 give
		 * two entries: (0,100) and (1,5).
		 */
		public Array<DefaultData> getData() {
			Array<DefaultData> array = new Array<DefaultData>(2);

			if (golds.size > 0) {
				int gold;
				for (int i = 0; i < golds.size; i++) {
					gold = golds.get(i);
					if (gold > 0) {
						// Entries come from DefaultData.obtain rather than a constructor.
						DefaultData add = DefaultData.obtain();
						add.what = 0;
						add.intValue = gold;
						array.add(add);
					}
				}
			}

			if (diamond > 0) {
				DefaultData add = DefaultData.obtain();
				add.what = 1;
				add.intValue = diamond;
				array.add(add);
			}

			if (consumeX > 0) {
				DefaultData add = DefaultData.obtain();
				add.what = 2;
				add.intValue = consumeX;
				array.add(add);
			}

			if (expBook > 0) {
				DefaultData add = DefaultData.obtain();
				add.what = 3;
				add.intValue = expBook;
				array.add(add);
			}

			return array;
		}
	}

	@Override
	public String toString() {
		return "TaskConfig [id=" + id + ", name=" + name + ", tip=" + tip + ", tasks=" + tasks + "]";
	}

}

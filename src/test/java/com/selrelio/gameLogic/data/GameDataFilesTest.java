/*
 * Loads the real data tables once per class with EntityData.loadData inside a headless
 * application, then checks that the tables agree with each other. Every hero has skills and
 * reactions, every rank and lock grid has rows, and every chapter has its chest rewards. Each
 * level listed in tmxdir.txt has its music and a chain of waves whose monsters have AI and status
 * entries, and each story chain ends. Lookups of missing keys throw or return null as expected.
 * All tests share the loaded tables, and the application exits after the last one.
 */
package com.selrelio.gameLogic.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.selrelio.core.util.GRecord;
import com.selrelio.core.util.GTools;
import com.selrelio.core.xml.ActMap;
import com.selrelio.core.xml.ActXmlLoader;
import com.selrelio.core.xml.EnemyData;
import com.selrelio.core.xml.OutEnemy;
import com.selrelio.gameLogic.act.enemy.EnemyType;
import com.selrelio.gameLogic.act.event.DefaultData;
import com.selrelio.gameLogic.config.AIConfig;
import com.selrelio.gameLogic.config.AiXmlReader;
import com.selrelio.gameLogic.config.StatusConfig;
import com.selrelio.gameLogic.config.StatusXmlReader;
import com.selrelio.gameLogic.config.StoryConfig;
import com.selrelio.gameLogic.constant.A;
import com.selrelio.gameLogic.constant.AttriEnum;
import com.sg.client.entity.LockExtra;
import com.sg.client.entity.MonsterValue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The real files under src/main/assets, read by the game's own readers and joined as the game looks them up. */
public class GameDataFilesTest {
	/**
	 * Total level count, chapters times levels per chapter; ranks are numbered from 1 to RANKS.
	 */
	private static final int RANKS = SelectInfo.CHAPTER * SelectInfo.CHAPTER_CHILD;
	private static HeadlessApplication app;

	@BeforeClass
	public static void load() {
		app = new HeadlessApplication(new ApplicationAdapter() {
		});
		EntityData.loadData();
	}

	@AfterClass
	public static void exit() {
		app.exit();
	}

	@Test
	public void everyHeroRankLockAndChestHasItsRows() {
		for (int alien : GameData.ALIENS) {
			assertNotNull(EntityData.getAlienToId(alien));
			for (int j = 0; j < GameData.SKILL_NUM; j++)
				assertEquals(j, EntityData.getSkillHurt(alien, j).getSkillId() % GameData.SKILL_NUM);
			// Starts at 1, so slot 0 need not appear in the shake map.
			for (int skill = 1; skill < GameData.SKILL_NUM; skill++)
				assertTrue(EntityData.getShakeConfig(alien).skillMap.containsKey(skill));
		}
		for (int rank = 1; rank <= RANKS; rank++)
			assertNotNull("rank " + rank, EntityData.getRankToId(rank));
		// Both loops include their upper bound, so each grid has LENG_INDEX + 1 spots, as checked
		// below.
		for (int grid = 0; grid <= LockData.LENG_GRID; grid++) {
			for (int index = 0; index <= LockData.LENG_INDEX; index++)
				assertNotNull(AttriEnum.get(EntityData.getLockWuling(grid, index).getAttribute()));
			assertTrue(EntityData.getLockExtraArray(grid).size > 0);
			for (LockExtra extra : EntityData.getLockExtraArray(grid))
				assertNotNull(AttriEnum.get(extra.getAttribute()));
			// Each spot id must be a valid index, since getLockWuling throws for one that is not.
			for (Spot spot : EntityData.getLockSpotArray(grid))
				EntityData.getLockWuling(grid, spot.getId());
			assertEquals(LockData.LENG_INDEX + 1, EntityData.getLockSpotArray(grid).size);
		}
		for (int chapter = 0; chapter < SelectInfo.CHAPTER; chapter++) {
			assertEquals(SelectInfo.CHAPTER_CHILD, EntityData.getMapBaseSpotArray(chapter).size);
			for (int chest = 1; chest <= 3; chest++) {
				// Chests 1 to 3 of each chapter, passed 1-based, come from task config 2; the
				// first reward's what must be at most 1.
				Array<DefaultData> rewards = EntityData.getTaskconfig(2)
						.getTask(chapter + 1, chest).getData();
				assertTrue(rewards.first().what <= 1);
			}
		}
		assertNotNull(EntityData.getTaskconfig(1));
	}

	@Test
	public void everyLevelSpawnsKnownMonstersWithTheirAiAndReactions() {
		// tmxdir.txt lists level file names one per line. Each rank needs
		// act_<chapter+1>_<child+1>.xml, so a rank in chapter 0, child 2 needs act_1_3.xml.
		List<String> listed = Arrays.asList(GTools.splitString(GRecord.loadTxt("dataTxt/tmxdir.txt"), "\n"));
		assertTrue(listed.contains("act.xml"));
		for (int rank = 1; rank <= RANKS; rank++)
			assertTrue(listed.contains("act_" + (SelectInfo.rankToChapter(rank) + 1) + "_"
					+ (SelectInfo.rankToChild(rank) + 1) + ".xml"));
		ActXmlLoader loader = new ActXmlLoader();
		for (String name : listed) {
			ActMap map = loader.load("tmx/" + name);
			// The ground value picks the battle music: ground 2 needs music/bgm_zhandou2.mp3.
			assertTrue(name, Gdx.files.internal("music/bgm_zhandou" + (int) map.ground + ".mp3").exists());
			int waves = 0;
			// Follows waves from id 0 along nextId until -1, treating ids as indexes into
			// outEnemys. The step count is capped at the number of waves, so a cycle fails instead
			// of looping forever.
			for (int id = 0; id != -1; id = map.outEnemys.get(id).nextId) {
				assertNotNull(name + " wave " + id, map.outEnemys.get(id));
				assertTrue(name + " loops", ++waves <= map.outEnemys.size);
				OutEnemy wave = map.outEnemys.get(id);
				assertTrue(wave.enemyDatas.size > 0);
				for (EnemyData e : wave.enemyDatas) {
					assertTrue(e.number > 0);
					checkMonster(name, e.id);
				}
			}
		}
	}

	private static void checkMonster(String level, int id) {
		MonsterValue m = EntityData.getEnemyToId(id);
		assertNotNull(level + " enemy " + id, m);
		// The result is unused; the call only has to complete for the monster's type.
		EnemyType.get(m.getType());
		AIConfig ai = EntityData.getAiConfig(m.getAi());
		assertNotNull("ai " + m.getAi(), ai);
		assertTrue(ai.sps.size > 0);
		// Every AI needs at least one cycle, and every attack id in every cycle must have an entry
		// in valueMap.
		for (AIConfig.Cyckes cycle : ai.sps) {
			assertTrue(cycle.atkIds.size > 0);
			for (int i = 0; i < cycle.atkIds.size; i++)
				assertNotNull("ai " + m.getAi(), ai.valueMap.get(cycle.atkIds.get(i)));
		}
		for (int alien : GameData.ALIENS) {
			// Under the AI's status id, each hero's reactions must cover skills 1 to SKILL_NUM -
			// 1.
			StatusConfig.RoleConfig reaction = EntityData.getStatusConfig(ai.status, alien);
			for (int skill = 1; skill < GameData.SKILL_NUM; skill++)
				assertTrue("status " + ai.status + " alien " + alien, reaction.skillMap.containsKey(skill));
		}
		assertTrue(EntityData.getStatusConfig(3, m.getMonsterId()).skillMap.containsKey(1));
	}

	@Test
	public void storiesStartAtItemZeroAndShowKnownFaces() {
		// Rank 1 must have a story named "start".
		assertNotNull(EntityData.getStoryconfig(1).getStory("start"));
		for (int rank = 1; rank <= RANKS; rank++) {
			StoryConfig config = EntityData.getStoryconfig(rank);
			// Ranks without a story config are skipped.
			if (config == null)
				continue;
			for (StoryConfig.Story story : config.stroy.values()) {
				assertNotNull(story.getItem(0));
				int shown = 0;
				// Follows items from 0 through nextId until getItem returns null, and the counter
				// bounds the walk by the item count so a cycle fails.
				for (StoryConfig.StoryItem item = story.getItem(0); item != null; item = story.getItem(item.nextId)) {
					assertTrue(++shown <= story.items.size);
					// Images 20 and above name hero bodies offset by 20, so image 23 is alien 3;
					// lower values name boss bodies.
					if (item.image >= 20)
						A.getAlienBodyResId(item.image - 20);
					else
						A.getBossBodyResId(item.image);
				}
			}
		}
	}

	@Test
	public void missingEntriesTakeTheErrorPath() {
		try {
			// An alien id equal to MAX_ALIEN must be rejected with IllegalArgumentException.
			EntityData.getSkillHurt(GameData.MAX_ALIEN, 0);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			EntityData.getLockWuling(0, LockData.LENG_INDEX + 1);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		// A missing AI file gives null rather than an exception.
		assertNull(new AiXmlReader().load("database/none.xml"));
		StatusXmlReader status = new StatusXmlReader(); // an atk without run, where code 0 is no status
		assertNotNull(status.loadAsString("<root><status id=\"21\" value=\"5\"/><config id=\"1\"><role id=\"0\">"
				+ "<atk id=\"0\" run=\"21\"/><atk id=\"1\"/></role></config></root>"));
		// atk 0 runs status 21, so its run is that status's value 5; atk 1 names no run and gets
		// 0.
		assertEquals(5, status.getConfigs().get(1).getRoleConfig(0).atkMap.get(0).run);
		assertEquals(0, status.getConfigs().get(1).getRoleConfig(0).atkMap.get(1).run);
		try {
			// Loading act_7_1.xml must fail with GdxRuntimeException.
			new ActXmlLoader().load("tmx/act_7_1.xml");
			fail();
		} catch (GdxRuntimeException expected) {
		}
	}
}

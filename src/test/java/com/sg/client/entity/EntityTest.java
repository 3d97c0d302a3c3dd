package com.sg.client.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.files.FileHandle;
import com.selrelio.database.LoadDataBase;
import com.selrelio.tools.TempGdx;

import org.junit.Test;

import java.io.File;

public class EntityTest {

	@Test
	public void linesParseIntoFieldsInTableOrder() {
		MonsterValue m = new MonsterValue("\uFEFF7\t3\tBoss\tguaishou3\t2\t5\t1.3\t200\t80\t40\t400\t5\t50\t2\t20\r");
		assertEquals(7, m.getId());
		assertEquals(3, m.getMonsterId());
		assertEquals("guaishou3", m.getAnimation());
		assertEquals(2, m.getType());
		assertEquals(5, m.getAi());
		assertEquals(1.3f, m.getScale(), 0f);
		assertEquals(400, m.getHpB());
		assertEquals(20, m.getDefenceB());

		SkillHurt s = new SkillHurt("2\t13\tFire\tBurns, far\t150\t5\t20\t4\t100\t50\t3\t1\t1.5");
		assertEquals(2, s.getType());
		assertEquals(3, s.getSkillId() % 5);
		assertEquals("Burns, far", s.getInfo());
		assertEquals(3, s.getHurtCount());
		assertEquals(1.5f, s.getSpecific2(), 0f);

		RankResult r = new RankResult("42\t120\t300\t8");
		assertEquals(8, r.getXCrystal());
		AlienValue a = new AlienValue("0\tYan\tyanhun\t500\t50\t60\t6\t20\t2\t5\t300");
		assertEquals("yanhun", a.getAnimation());
		assertEquals(300, a.getSpeed());
		assertEquals(40, new LockWuling("4\t6\t3\t5\t40").getConsumeX());
		assertEquals(9, new LockExtra("0\t1\t9").getValue());
	}

	@Test(expected = IllegalArgumentException.class)
	public void lineWithWrongFieldCountThrows() {
		new RankResult("1\t120\t300");
	}

	@Test
	public void oneBadLineMakesTheTableNull() throws Exception {
		TempGdx gdx = new TempGdx();
		try {
			File f = new File(gdx.dir, "rank_result.data");
			new FileHandle(f).writeString("1\t10\t100\t1\n2\t20\t200\t2\n", false, "UTF-8");
			RankResult[] rows = LoadDataBase.getData(RankResult.class, f.getPath());
			assertEquals(2, rows.length);
			assertEquals(200, rows[1].getGold());
			new FileHandle(f).writeString("1\t10\t100\t1\n2\t20\tx\t2\n", false, "UTF-8");
			assertNull(LoadDataBase.getData(RankResult.class, f.getPath()));
		} finally {
			gdx.restore();
		}
	}
}

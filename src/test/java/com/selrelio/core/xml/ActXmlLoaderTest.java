/*
 * Writes a small level file to a temporary file and loads it through ActXmlLoader. The resolver
 * returns that file for any name, so the "tmx/act.xml" path is never looked up. The assertions
 * cover attributes taken from the file, values the file leaves out, and how the two waves link to
 * each other.
 */
package com.selrelio.core.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

import org.junit.Test;

import java.io.File;

public class ActXmlLoaderTest {

	@Test
	public void levelFileGivesWavesAndDefaults() throws Exception {
		final File file = File.createTempFile("act", ".xml");
		file.deleteOnExit();
		new FileHandle(file).writeString("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<map width=\"2000\" height=\"480\" ground=\"2\" bossExp=\"50\" endTime=\"90\">\n"
				+ "  <smallGold>5</smallGold>\n"
				+ "  <outEnemy id=\"0\" nextId=\"1\" name=\"w0\" startX=\"0\" rightX=\"1200\" both=\"true\">\n"
				+ "    <enemyData id=\"3\" addHp=\"10\"/>\n"
				+ "  </outEnemy>\n"
				+ "  <outEnemy id=\"1\" previousId=\"0\" name=\"w1\" startX=\"900\" leftX=\"800\" rightX=\"2000\">\n"
				+ "    <enemyData id=\"7\" number=\"2\"/><enemyData id=\"8\"/>\n"
				+ "  </outEnemy>\n</map>", false, "UTF-8");
		// The resolver ignores fileName and always returns the temporary file.
		ActMap map = new ActXmlLoader(new FileHandleResolver() {
			public FileHandle resolve(String fileName) {
				return new FileHandle(file);
			}
		}).load("tmx/act.xml");
		// Delta 0 makes the float comparison exact.
		assertEquals(2000, map.width, 0);
		assertEquals(2, (int) map.ground);
		// smallExp, endHp, the first wave's previousId, the last wave's nextId and drop, and the
		// first enemy's number are all absent from the file, so 10, 30, -1, -1, false and 1 come
		// from the loader.
		assertEquals(10, map.smallExp);
		assertEquals(50, map.bossExp);
		assertEquals(5, map.smallGold);
		assertEquals(90, map.endTime, 0);
		assertEquals(30, map.endHp, 0);
		OutEnemy first = map.outEnemys.get(0);
		assertEquals(1, first.nextId);
		assertEquals(-1, first.previousId);
		assertTrue(first.both);
		assertEquals(1, first.enemyDatas.first().number);
		assertEquals(10, first.enemyDatas.first().addHp);
		OutEnemy last = map.outEnemys.get(1);
		assertEquals(-1, last.nextId);
		assertFalse(last.drop);
		assertEquals(800, last.leftX, 0);
		// The second wave holds two enemyData entries, and only the first of them gives number 2.
		assertEquals(2, last.enemyDatas.size);
		assertEquals(2, last.enemyDatas.get(0).number);
	}
}

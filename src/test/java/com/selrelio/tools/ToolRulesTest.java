/*
 * Checks GluckPreferences on TempGdx's fresh storage: first login holds until saveloginTime(),
 * initFirstChoujiang() keeps a saved false, and buy counts of 2 then -1 leave 1.
 */
package com.selrelio.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ToolRulesTest {

	@Test
	public void freeDrawOncePerDayAndBoughtDrawsAreCounted() throws Exception {
		TempGdx gdx = new TempGdx();
		try {
			assertTrue(GluckPreferences.getFirstLogin());
			GluckPreferences.saveloginTime();
			assertFalse(GluckPreferences.getFirstLogin());
			GluckPreferences.initFirstChoujiang();
			assertTrue(GluckPreferences.getFirstChoujiang());
			GluckPreferences.saveFirstChoujiang(false);
			GluckPreferences.initFirstChoujiang();
			assertFalse(GluckPreferences.getFirstChoujiang());
			GluckPreferences.saveBuyCount(2);
			GluckPreferences.saveBuyCount(-1);
			assertEquals(1, GluckPreferences.getBuyCount());
		} finally {
			gdx.restore();
		}
	}
}

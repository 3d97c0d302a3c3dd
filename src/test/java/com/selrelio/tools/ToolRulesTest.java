package com.selrelio.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ToolRulesTest {

	@Test
	public void percentZeroNeverAndHundredAlwaysSucceeds() {
		for (int i = 0; i < 200; i++) {
			assertFalse(GameRandom.isSuccess(0));
			assertTrue(GameRandom.isSuccess(100));
		}
	}

	@Test
	public void freeDrawOncePerDayAndBoughtDrawsNotBelowZero() throws Exception {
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
			GluckPreferences.saveBuyCount(-1);
			assertEquals(0, GluckPreferences.getBuyCount());
		} finally {
			gdx.restore();
		}
	}
}

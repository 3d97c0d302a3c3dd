package com.selrelio.gameLogic.act.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class DefaultDataTest {

	@Test
	public void freedDataComesBackFromThePoolCleared() {
		DefaultData d = DefaultData.obtain();
		d.what = 6;
		d.intValue = 3;
		d.floatValue = 2.5f;
		d.obj = Boolean.TRUE;
		d.free();
		DefaultData again = GEventData.eventData(DefaultData.class);
		assertSame(d, again);
		assertEquals(0, again.what);
		assertEquals(0, again.intValue);
		assertEquals(0f, again.floatValue, 0f);
		assertNull(again.obj);
		again.free();
	}
}

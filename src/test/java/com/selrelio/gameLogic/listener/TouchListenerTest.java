package com.selrelio.gameLogic.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import org.junit.Test;

public class TouchListenerTest {
	private final StringBuilder log = new StringBuilder();
	private final TouchListener listener = new TouchListener() {
		@Override
		public void tap(InputEvent event, float x, float y, int count, int pointer, int button) {
			log.append("tap").append(count).append(' ');
		}

		@Override
		public void clicked(InputEvent event, float x, float y) {
			log.append("up ");
		}
	};

	@Test
	public void tapOnDownCountsQuickPressesAndClickedOnEveryRelease() throws Exception {
		InputEvent e = new InputEvent();
		listener.touchDown(e, 1, 1, 0, 0);
		listener.touchUp(e, 500, 500, 0, 0); // released far off the actor
		listener.touchDown(e, 1, 1, 0, 0);
		listener.touchUp(e, 1, 1, 0, 0);
		Thread.sleep(450);
		listener.touchDown(e, 1, 1, 0, 0);
		assertEquals("tap1 up tap2 up tap1 ", log.toString());
	}

	@Test
	public void nullEventReleasesThePressOfAnyPointer() {
		InputEvent e = new InputEvent();
		listener.touchDown(e, 1, 1, 1, 0);
		listener.touchUp(e, 1, 1, 0, 0); // another pointer: ignored
		listener.touchUp(null, 0, 0, 0, 0);
		assertTrue(listener.touchDown(e, 1, 1, 0, 0));
		assertEquals("tap1 up tap2 ", log.toString());
	}
}

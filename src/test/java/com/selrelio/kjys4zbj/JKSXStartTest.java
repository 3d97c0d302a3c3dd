package com.selrelio.kjys4zbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.selrelio.GMain;
import com.selrelio.core.message.GMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The Android start: JKSX sets the Android bridge and hands the game to libGDX. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx.backends.android", shadows = JKSXStartTest.ShadowAndroidGraphics.class)
public class JKSXStartTest {
	/** Stands in for the phone's GL driver check, which calls EGL natives. */
	@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
	public static class ShadowAndroidGraphics {
		@Implementation
		protected boolean checkGL20() {
			return true;
		}
	}

	@Test
	public void startsTheGameAndShowsToasts() {
		Robolectric.buildActivity(JKSX.class).setup();
		assertTrue(GMessage.getMessage() instanceof AndroidMessage);
		assertTrue(Gdx.app.getApplicationListener() instanceof GMain);
		GMessage.toast("hello", 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}
}

/*
 * Robolectric tests of the Android start. One grants the three permissions before building
 * RequestPermissionsActivity and expects it to start JKSX and finish; the other builds JKSX twice,
 * checking that the first start installs AndroidMessage and GMain, sends GMessage toasts to
 * Android and shows a notice holding exactly the asset db.txt, and that once OK is pressed a
 * second start shows no dialog. Naming the libGDX Android backend in instrumentedPackages lets
 * Robolectric apply ShadowAndroidGraphics to that non-SDK class.
 */
package com.selrelio.kjys4zbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.selrelio.GMain;
import com.selrelio.core.message.GMessage;
import com.sg.brironor.statistics.RequestPermissionsActivity;
import com.sg.kjys4zbj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;

/** The Android start: the launcher asks for the permissions, JKSX shows the privacy notice once and hands the game to libGDX. */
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
	public void launcherWithPermissionsGrantedStartsTheGame() {
		Application app = RuntimeEnvironment.getApplication();
		// Granted before setup(), which runs create, start and resume, so the launcher must
		// forward to JKSX within those calls.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
		RequestPermissionsActivity launcher = Robolectric.buildActivity(RequestPermissionsActivity.class).setup().get();
		// If nothing was started, getNextStartedActivity() gives null and the chained
		// getComponent() fails the test.
		assertEquals(JKSX.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void firstStartShowsTheNoticeOnceAndStartsTheGame() throws Exception {
		Robolectric.buildActivity(JKSX.class).setup();
		assertTrue(GMessage.getMessage() instanceof AndroidMessage);
		assertTrue(Gdx.app.getApplicationListener() instanceof GMain);
		GMessage.toast("hello", 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());

		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(notice.isShowing());
		InputStream in = RuntimeEnvironment.getApplication().getAssets().open("db.txt");
		// The \\A delimiter makes the whole asset one token, so the dialog text must match the
		// file in full.
		String text = new Scanner(in, "utf-8").useDelimiter("\\A").next();
		assertEquals(text, ((TextView) notice.findViewById(R.id.text_view)).getText().toString());
		notice.findViewById(R.id.ok).performClick();
		assertFalse(notice.isShowing());

		// Clears the recorded latest dialog, so null below means the second start showed none.
		ShadowDialog.reset();
		Robolectric.buildActivity(JKSX.class).setup();
		assertNull(ShadowDialog.getLatestDialog());
	}
}

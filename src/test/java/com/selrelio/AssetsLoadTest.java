/*
 * Starts a headless libGDX application over a stub GL and runs the loading checks on the
 * application's own thread through postRunnable, while the test thread waits on a latch. A
 * throwable from the checks is kept in a volatile field and rethrown as an AssertionError once the
 * latch opens. The application is exited in finally, whether or not the wait succeeded. The checks
 * load images, Spine skeletons checked against each role state, a particle effect, bitmap-font
 * glyphs, a one-line text layout, a sound and a music through the game's own loaders.
 */
package com.selrelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.esotericsoftware.spine.SkeletonData;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.core.exSprite.GTextActor;
import com.selrelio.gameLogic.act.alien.AlienState;
import com.selrelio.gameLogic.act.base.RoleState;
import com.selrelio.gameLogic.act.enemy.EnemyState;
import com.selrelio.gameLogic.constant.A;
import com.selrelio.pak.PAK_ASSETS;
import com.selrelio.tools.Tools;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** One asset of each kind through the game's own loaders. */
public class AssetsLoadTest {
	/**
	 * Written on the application's thread and read by the test thread after the latch has opened.
	 */
	private volatile Throwable failure;

	@Test(timeout = 60000)
	public void eachKindLoads() throws Exception {
		// Installs the proxy GL, so the texture and shader calls made by the loaders get ids back
		// without a driver.
		Gdx.gl = Gdx.gl20 = GL20Stub.create();
		HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {
		}, new HeadlessApplicationConfiguration());
		final CountDownLatch done = new CountDownLatch(1);
		// countDown sits outside the try, so a failing check still releases the waiting test
		// thread.
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				try {
					load();
				} catch (Throwable t) {
					failure = t;
				}
				done.countDown();
			}
		});
		try {
			// The 50 s wait is shorter than the 60 s test timeout, so a hang is reported as
			// "loading timed out" rather than as a JUnit timeout.
			assertTrue("loading timed out", done.await(50, TimeUnit.SECONDS));
			if (failure != null)
				throw new AssertionError("loading failed", failure);
		} finally {
			app.exit();
		}
	}

	private void load() {
		// Each image index must resolve to a region with positive width and height.
		for (int index : new int[] { PAK_ASSETS.IMG_BG, PAK_ASSETS.IMG_CANREN01 }) {
			TextureRegion region = Tools.getImage(index);
			assertTrue("image " + index, region.getRegionWidth() > 0 && region.getRegionHeight() > 0);
		}
		// The skeleton for alien 0 must hold an animation for every AlienState. Spine entry 11
		// must do the same for every EnemyState.
		checkAnimations(A.alienAnimationName(0), AlienState.values());
		checkAnimations(PAK_ASSETS.SPINE_NAME[11], EnemyState.values());
		// A new effect built from the loaded one is started and stepped by 0.1 s, after which the
		// first emitter must have live particles.
		ParticleEffect effect = new ParticleEffect(GAssetsManager.getParticleEffect(PAK_ASSETS.DATAPARTICAL_GAME_CHUCHANG));
		effect.start();
		effect.update(0.1f);
		assertTrue("particles shown", effect.getEmitters().first().getActiveCount() > 0);
		BitmapFont font = GAssetsManager.getBitmapFont("font/font1.fnt");
		assertNotNull(font.getData().getGlyph('8'));
		for (String name : new String[] { "font/font1.fnt", "font/info.fnt" }) // the tutorial's "点击"
			assertNotNull(name, GAssetsManager.getBitmapFont(name).getData().getGlyph('点'));
		GTextActor text = new GTextActor(font); // no width set: one line, as the talent panel's bonus line
		text.setText("two words");
		SpriteBatch batch = new SpriteBatch();
		batch.begin();
		text.draw(batch, 1);
		batch.end();
		// Drawing lays out the text, and a single glyph run means "two words" was not wrapped onto
		// a second line.
		assertEquals(1, text.getLayout().runs.size);
		// The sound and the music must each load, and their files under the pak paths must be
		// non-empty.
		assertNotNull(GAssetsManager.getSound(PAK_ASSETS.SOUND_ANNIUDIANJI));
		assertTrue(Gdx.files.internal(PAK_ASSETS.SOUND_PATH + PAK_ASSETS.SOUND_NAME[PAK_ASSETS.SOUND_ANNIUDIANJI]).length() > 0);
		assertNotNull(GAssetsManager.getMusic(PAK_ASSETS.MUSIC_BGM_UI));
		assertTrue(Gdx.files.internal(PAK_ASSETS.MUSIC_PATH + PAK_ASSETS.MUSIC_NAME[PAK_ASSETS.MUSIC_BGM_UI]).length() > 0);
	}

	private static void checkAnimations(String spine, RoleState[] states) {
		SkeletonData data = GAssetsManager.getSpineData(spine).getDefaultSkeletonData();
		for (RoleState state : states)
			assertNotNull(spine + " lacks " + state.getAnimationName(), data.findAnimation(state.getAnimationName()));
	}
}

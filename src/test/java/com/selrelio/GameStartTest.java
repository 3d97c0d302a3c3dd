package com.selrelio;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.util.GDirectedGame;
import com.selrelio.core.util.GameStage;
import com.selrelio.desktop.DesktopMessage;
import com.selrelio.gameLogic.scene.MainScreen;
import com.selrelio.gameLogic.scene.StartScreen;

import org.junit.Test;

import java.lang.reflect.Field;
import java.nio.file.Files;

/** The game from its start, as a person plays it: splash, loading, title, a tap, the main menu. */
public class GameStartTest {
	private volatile Throwable failure;

	@Test(timeout = 180000)
	public void tapOnTitleOpensMainMenu() throws Exception {
		GMessage.setMessage(new DesktopMessage("1.0.0"));
		final GMain game = new GMain("1.0.0");
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = Files.createTempDirectory("prefs").toString() + "/";
		Gdx.gl = Gdx.gl20 = GL20Stub.create();
		HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {
			public void create() {
				final MockGraphics clock = (MockGraphics) Gdx.graphics;
				Gdx.graphics = new MockGraphics() {
					public float getDeltaTime() {
						return clock.getDeltaTime();
					}

					public int getWidth() {
						return 848;
					}

					public int getHeight() {
						return 480;
					}
				};
				run(new Runnable() {
					public void run() {
						game.create();
					}
				});
			}

			public void render() {
				run(new Runnable() {
					public void run() {
						game.render();
					}
				});
			}
		}, config);
		try {
			waitForScreen(game, StartScreen.class, 120);
			while (!(screen(game) instanceof MainScreen)) {
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						Stage stage = GameStage.getStage();
						Vector2 p = stage.stageToScreenCoordinates(new Vector2(424, 240));
						stage.touchDown((int) p.x, (int) p.y, 0, 0);
						stage.touchUp((int) p.x, (int) p.y, 0, 0);
					}
				});
				Thread.sleep(300);
				check();
			}
			waitForScreen(game, MainScreen.class, 60);
		} finally {
			app.exit();
		}
	}

	private void run(Runnable r) {
		try {
			r.run();
		} catch (Throwable t) {
			if (failure == null)
				failure = t;
			throw t;
		}
	}

	private void check() {
		if (failure != null)
			throw new AssertionError("the game failed", failure);
	}

	private void waitForScreen(GDirectedGame game, Class<?> type, int seconds) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!type.isInstance(screen(game)) && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			check();
		}
		assertTrue("screen is " + screen(game), type.isInstance(screen(game)));
	}

	private static Object screen(GDirectedGame game) throws Exception {
		Field f = GDirectedGame.class.getDeclaredField("screen");
		f.setAccessible(true);
		return f.get(game);
	}
}

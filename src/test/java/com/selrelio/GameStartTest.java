/*
 * Plays the whole game headless. start() installs a message stub that records toasts and answers
 * the ad flags, a stub GL, 848x480 graphics and a default uncaught-exception handler, then wraps
 * GMain in a HeadlessApplication. The test thread changes game state only by posting runnables to
 * the application's thread; it then sleeps and calls check(), which rethrows whatever ended the
 * game thread. The current screen is read by reflection from GDirectedGame's private field, and
 * waitForScreen polls it until the wanted class appears or the time runs out. Each test exits its
 * application in finally.
 */
package com.selrelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.util.GDirectedGame;
import com.selrelio.core.util.GRecord;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.desktop.DesktopMessage;
import com.selrelio.gameLogic.ad.ADCountdown;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.Receive;
import com.selrelio.gameLogic.group.RuleGroup;
import com.selrelio.gameLogic.group.TeachShape;
import com.selrelio.gameLogic.scene.MainScreen;
import com.selrelio.gameLogic.scene.StartScreen;
import com.selrelio.gameLogic.ui.ExpUp;
import com.selrelio.gameLogic.ui.MainUI;
import com.selrelio.gameLogic.ui.RoleUI;
import com.selrelio.screen.EditRankScreen;
import com.selrelio.screen.FlyScreen;
import com.selrelio.screen.GameDataScreen;
import com.selrelio.screen.MenuScreen;
import com.selrelio.screen.MonsterScreen;
import com.selrelio.screen.ShakeScreen;
import com.selrelio.screen.TestScreen;
import com.selrelio.screen.TestSkillScreen;
import com.selrelio.screen.UIScreen;
import com.selrelio.screen.XmlScreen;

import org.junit.Test;

import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The game from its start, as a person plays it: splash, loading, title, a tap, the main menu. */
public class GameStartTest {
	/**
	 * Set by the default uncaught-exception handler; check() turns it into a test failure.
	 */
	private volatile Throwable failure;
	private GMain game;
	/**
	 * Copy-on-write because toasts are added on the game thread while the test thread reads the
	 * last entries.
	 */
	private final List<String> toasts = new CopyOnWriteArrayList<String>();
	/**
	 * Returned by the stub's isAD and isBestirAd; it stays false until a test switches ads on.
	 */
	private volatile boolean ads;

	@Test(timeout = 180000)
	public void tapOnTitleOpensMainMenu() throws Exception {
		HeadlessApplication app = start();
		try {
			toMainMenu();
		} finally {
			app.exit();
		}
	}

	/** The main menu's gift-code button: a code gives its goods once; used and empty codes are refused. */
	@Test(timeout = 180000)
	public void giftCodeGivesItsGoodsOnce() throws Exception {
		HeadlessApplication app = start();
		try {
			toMainMenu();
			// A one-slot array lets the anonymous MockInput pass the listener the game hands to
			// getTextInput back to the test thread.
			final Input.TextInputListener[] asked = new Input.TextInputListener[1];
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					// The input is replaced before the press, so the text prompt the button opens
					// lands in this capture instead of a dialog.
					Gdx.input = new MockInput() {
						public void getTextInput(TextInputListener listener, String title, String text, String hint) {
							asked[0] = listener;
						}
					};
					// the button at (810, 175) of MainUI, pressed through its own listener (the tutorial covers the menu)
					press(MainUI.getMainUI().hit(810, 175, true), new Vector2(810, 175));
				}
			});
			Thread.sleep(500);
			check();
			// Gold is read before the first code, so the expected total is this value plus 2000.
			final int gold = GameData.getGold();
			answer(asked[0], "gift2000");
			assertEquals(gold + 2000, GameData.getGold());
			// Reusing the code and then sending an empty code must leave gold unchanged, and each
			// must add a toast; the last two toasts are compared in that order.
			answer(asked[0], "gift2000");
			answer(asked[0], "");
			assertEquals(gold + 2000, GameData.getGold());
			assertEquals(Arrays.asList("兑换码已使用", "兑换码无效"), toasts.subList(toasts.size() - 2, toasts.size()));
		} finally {
			app.exit();
		}
	}

	/**
	 * With ads on: the battle's gift window, cancelled, answers once and grants its goods once; a daily book ad
	 * used today is not offered again today; a shop ad's countdown ends once.
	 */
	@Test(timeout = 180000)
	public void adOffersEndOnce() throws Exception {
		HeadlessApplication app = start();
		try {
			toMainMenu();
			// Ads are switched on only after the menu is reached, so the start itself runs with
			// ads off.
			ads = true;
			final List<String> answers = new CopyOnWriteArrayList<String>();
			// One-slot arrays carry values set on the game thread back to the test thread.
			final int[] gold = new int[1];
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					Receive window = ADMessage.initActivityGiftAD(7, new ADNoticeInterface() {
						public void sendSuccess() {
							answers.add("success");
						}

						public void sendFail() {
							answers.add("fail");
						}

						public void sendCancel() {
							answers.add("cancel");
						}
					});
					GameStage.addToLayer(GameLayer.top, window);
					// Gold is read after the window is built and before the cancel press, so the
					// +200 checked later is only what the press grants.
					gold[0] = GameData.getGold();
					// Every TextureButton directly in the window is pressed at its centre,
					// converted to stage coordinates.
					for (Actor cancel : window.getChildren())
						if (cancel instanceof TextureButton)
							press(cancel, cancel.localToStageCoordinates(new Vector2(cancel.getWidth() / 2, cancel.getHeight() / 2)));
				}
			});
			// The long wait lets any repeated answer arrive before the list is checked for exactly
			// one "cancel".
			Thread.sleep(9000);
			check();
			assertEquals(Arrays.asList("cancel"), answers);
			assertEquals(gold[0] + 200, GameData.getGold());

			final int role = GameData.getCurrentAlienId();
			Gdx.app.postRunnable(new Runnable() {
				public void run() { // as saved after today's ads were watched
					// Both day markers for the current alien are set to today's day of year cast
					// to byte, which wraps days above 127: day 200 is stored as -56.
					GameData.showExeUPTime1[role] = GameData.showExeUP2Time1[role] = (byte) Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
					MainUI.getMainUI().goExpUpUI();
				}
			});
			Thread.sleep(500);
			check();
			// The private flag arrays of ExpUp are read by reflection, and each must be false at
			// the current alien's index.
			for (String offer : new String[] { "ButtonAD", "ButtongaoAD" }) {
				Field field = ExpUp.class.getDeclaredField(offer);
				field.setAccessible(true);
				assertFalse(offer, ((boolean[]) field.get(ExpUp.getExpUp()))[role]);
			}

			final int[] ends = new int[1];
			Gdx.app.postRunnable(new Runnable() {
				public void run() { // a shop ad's countdown in its last second
					// Starting at one second, the countdown should end within the 3 s wait; the
					// runnable counts how often the end fires, and exactly one end is expected.
					ADCountdown.setCurSec(1);
					ADCountdown.showADCountdown(MainUI.getMainUI(), 0, 0, new Runnable() {
						public void run() {
							ends[0]++;
						}
					});
				}
			});
			Thread.sleep(3000);
			check();
			assertEquals("countdown ends", 1, ends[0]);
		} finally {
			app.exit();
		}
	}

	/** Presses the actor through its own listeners, at a point in stage coordinates. */
	private static void press(Actor button, Vector2 stagePoint) {
		// touchDown and then touchUp are fired straight at the actor with stage coordinates set,
		// so the stage's hit test is skipped and a covering layer does not intercept them.
		for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp }) {
			InputEvent event = new InputEvent();
			event.setType(type);
			event.setStageX(stagePoint.x);
			event.setStageY(stagePoint.y);
			button.fire(event);
		}
	}

	/**
	 * Hands the text to the captured listener on the game thread, allows 300 ms for it to take
	 * effect, then reports any crash of the game thread.
	 */
	private void answer(final Input.TextInputListener listener, final String text) throws Exception {
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				listener.input(text);
			}
		});
		Thread.sleep(300);
		check();
	}

	/**
	 * Waits up to 120 s for the title screen, then taps (424, 240), half of 848 by half of 480 and
	 * so the screen centre, every 300 ms until MainScreen is current. The loop has no limit of its
	 * own; only the test timeout ends it.
	 */
	private void toMainMenu() throws Exception {
		waitForScreen(game, StartScreen.class, 120);
		while (!(screen(game) instanceof MainScreen)) {
			tap(424, 240);
			Thread.sleep(300);
			check();
		}
		waitForScreen(game, MainScreen.class, 60);
	}

	/**
	 * The debug build's menu (as GMain opens it when PAK_ASSETS.isDebugMode is true) reaches each of its screens; on a
	 * save past the tutorial, GoData shows no tutorial step and GameData no battle button.
	 */
	@Test(timeout = 300000)
	public void debugMenuOpensEachScreen() throws Exception {
		// entries[i] is the exact label text, line break included, of the menu item that must open
		// screens[i]; the two arrays are paired by index.
		String[] entries = { "GoData\nGoData", "Click Me\nStartGame", "Test.\nScene", "TestT\nSKILL", "FlyTest\nFlyTest",
				"XmlTest\nXmlTest", "TESTSCREEN\nTESTSCREEN", "SHAKESHAKE\nSHAKESHAKE", "UIUIUIUI\nUIUIUIUI",
				"GameData\nGameData", "EditRank\nEditRank" };
		Class<?>[] screens = { MainScreen.class, StartScreen.class, TestScreen.class, TestSkillScreen.class,
				FlyScreen.class, XmlScreen.class, MonsterScreen.class, ShakeScreen.class, UIScreen.class,
				GameDataScreen.class, EditRankScreen.class };
		HeadlessApplication app = start();
		try {
			for (int i = 0; i < entries.length; i++) {
				// Each round first posts a new MenuScreen until it becomes current, because the
				// previous entry left its own screen in place.
				while (!(screen(game) instanceof MenuScreen)) {
					Gdx.app.postRunnable(new Runnable() {
						public void run() {
							game.setScreen(new MenuScreen());
						}
					});
					Thread.sleep(300);
					check();
				}
				Thread.sleep(200);
				if (i == 0) // after the splash screen's own read, as the debug build starts on the menu
					Gdx.app.postRunnable(new Runnable() {
						public void run() { // a save past the tutorial's end: group 10, step 28
							// Record slot 4 gets five ints through DataOutputStream; the first two
							// are the group and step named above.
							GRecord.writeRecord(4, new GRecord.RecordWriter() {
								public void write(DataOutputStream dos) throws IOException {
									for (int value : new int[] { 10, 28, 4, 0, 0 })
										dos.writeInt(value);
								}
							});
						}
					});
				tapLabel(entries[i]);
				waitForScreen(game, screens[i], 60);
				Thread.sleep(500);
				// On the UI screen the actor named "sure" is tapped. The screen must still be
				// UIScreen afterwards, and no listener on the stage root may be an inner class of
				// RuleGroup.
				if (screens[i] == UIScreen.class) {
					tapActor("sure"); // the buy dialog's buy button: the pay answers unpaid
					Thread.sleep(500);
					waitForScreen(game, UIScreen.class, 1);
					for (Object listener : GameStage.getStage().getRoot().getListeners()) // init's rule group is off the stage
						assertFalse("a rule group listens", listener.getClass().getEnclosingClass() == RuleGroup.class);
				}
				if (screens[i] == MainScreen.class) {
					// Starts as true, so if the posted check never ran in time the assertion still
					// fails.
					final boolean[] teaching = { true };
					Gdx.app.postRunnable(new Runnable() {
						public void run() {
							teaching[0] = holds(GameStage.getStage().getRoot(), TeachShape.class);
						}
					});
					Thread.sleep(200);
					assertFalse("a tutorial step is on screen", teaching[0]);
				}
				if (screens[i] == GameDataScreen.class) {
					// RoleUI's private goBattle button is read by reflection and must be hidden.
					Field battle = RoleUI.class.getDeclaredField("goBattle");
					battle.setAccessible(true);
					assertFalse("the battle button shows", ((Actor) battle.get(RoleUI.getRoleUI())).isVisible());
				}
				check();
			}
		} finally {
			app.exit();
		}
	}

	private HeadlessApplication start() throws Exception {
		// The message stub is set before GMain is constructed, so the game sees it from creation
		// on.
		GMessage.setMessage(new DesktopMessage("1.0.0") {
			public void showToast(String string, int duration) {
				toasts.add(string);
			}

			public boolean isAD() {
				return ads;
			}

			public boolean isBestirAd() {
				return ads;
			}
		});
		game = new GMain("1.0.0");
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A new temporary preferences folder for each start keeps saves from earlier tests or runs
		// out of this one.
		config.preferencesDirectory = Files.createTempDirectory("prefs").toString() + "/";
		Gdx.gl = Gdx.gl20 = GL20Stub.create();
		// An exception that ends the application's thread is stored here, and the next check()
		// reports it.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, Throwable t) {
				failure = t; // the game's thread ended on it
			}
		});
		return new HeadlessApplication(new ApplicationAdapter() {
			public void create() {
				// The library's MockGraphics is kept for its delta time, while width and height
				// are fixed at 848x480. This replacement is installed before game.create(), so the
				// game sizes itself from it.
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
				game.create();
			}

			public void render() {
				game.render();
			}
		}, config);
	}

	private void tap(final float x, final float y) {
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				touch(new Vector2(x, y));
			}
		});
	}

	/** Taps the middle of the label showing the text. */
	private void tapLabel(final String text) {
		// Only the root's children and their direct children are searched, so a Label nested
		// deeper is not tapped; every match found is tapped.
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				for (Actor actor : GameStage.getStage().getRoot().getChildren())
					for (Actor child : actor instanceof Group ? ((Group) actor).getChildren().toArray() : new Actor[0])
						if (child instanceof Label && ((Label) child).getText().toString().equals(text))
							touch(child.localToStageCoordinates(new Vector2(child.getWidth() / 2, child.getHeight() / 2)));
			}
		});
	}

	/**
	 * Depth-first search through nested groups that returns true at the first instance of the
	 * type.
	 */
	private static boolean holds(Group group, Class<?> type) {
		for (Actor actor : group.getChildren())
			if (type.isInstance(actor) || actor instanceof Group && holds((Group) actor, type))
				return true;
		return false;
	}

	private void tapActor(final String name) {
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				// findActor searches the whole tree by name; if no actor has that name, the
				// dereference on the next line throws on the game thread.
				Actor actor = GameStage.getStage().getRoot().findActor(name);
				touch(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
			}
		});
	}

	private static void touch(Vector2 stagePoint) {
		// Converts the point to screen coordinates and sends down and then up with pointer 0 and
		// button 0 through the stage, so the stage's own hit test chooses the actor.
		Stage stage = GameStage.getStage();
		Vector2 p = stage.stageToScreenCoordinates(stagePoint);
		stage.touchDown((int) p.x, (int) p.y, 0, 0);
		stage.touchUp((int) p.x, (int) p.y, 0, 0);
	}

	private void check() {
		if (failure != null)
			throw new AssertionError("the game failed", failure);
	}

	private void waitForScreen(GDirectedGame game, Class<?> type, int seconds) throws Exception {
		// Deadline in milliseconds; seconds * 1000L does the multiplication in long. The screen is
		// polled every 100 ms, and the final assertion names the screen actually shown.
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!type.isInstance(screen(game)) && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			check();
		}
		assertTrue("screen is " + screen(game), type.isInstance(screen(game)));
	}

	private static Object screen(GDirectedGame game) throws Exception {
		// GDirectedGame's screen field is private, so it is read by reflection on each call.
		Field f = GDirectedGame.class.getDeclaredField("screen");
		f.setAccessible(true);
		return f.get(game);
	}
}

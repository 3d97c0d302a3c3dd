package com.selrelio;

import com.badlogic.gdx.Gdx;
import com.selrelio.core.util.GDirectedGame;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.ad.ADCountdown;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.scene.ShowScreen;
import com.selrelio.pak.PAK_ASSETS;
import com.selrelio.screen.MenuScreen;

/**
 * The game: one 848x480 stage taking the input, and the splash screen first (the debug menu in a
 * debug build). The static flags are set by the platform side, before or after creation.
 */
public class GMain extends GDirectedGame {
	public static int kbz1;
	public static boolean isHuaWei;
	public static boolean is4399;
	public static boolean isTeachJump;

	private static GMain gMain;
	private final String version;

	public GMain(String version) {
		this.version = version;
		gMain = this;
	}

	public static GMain getGMain() {
		return gMain;
	}

	@Override
	public void create() {
		Gdx.app.log("GDX", "GMain.create() version " + version);
		GameStage.init(848, 480);
		Gdx.input.setInputProcessor(GameStage.getStage());
		GameAssist.initColos();
		ADCountdown.initADCountdown();
		setScreen(PAK_ASSETS.isDebugMode ? new MenuScreen() : new ShowScreen());
	}
}

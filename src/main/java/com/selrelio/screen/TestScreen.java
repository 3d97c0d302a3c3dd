/*
 * Sets up a test scene: loadAssets queues spine data, a texture pack and a custom "gameData" entry
 * whose loader fills GameData, and init builds the scene from those assets. A scrolling AutoBg
 * made of one far image and a group of three near images goes on the bottom layer, with a Rule and
 * a RuleGroup on the max layer. Each key press reaches the Rule before the base screen handles it.
 */
package com.selrelio.screen;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.core.spine.SpineActor;
import com.selrelio.core.util.GScreen;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.AutoBg;
import com.selrelio.gameLogic.group.RuleGroup;
import com.selrelio.tools.Rule;
import com.selrelio.tools.Tools;

public class TestScreen extends GScreen {
	AutoBg auto;
	Rule rule;

	private final int RX = 200;
	private final int RY = 200;
	private Array<SpineActor> spines = new Array<SpineActor>(4);

	@Override
	public void loadAssets() {
		GAssetsManager.loadSpine(8);
		GAssetsManager.loadSpine("moster_01");
		GAssetsManager.loadSpine("moster_02");
		Tools.loadPackTextureRegion(7);

		// The custom loader does no file parsing; it runs GameData.initGameData and returns true
		// as the loaded value for the "gameData" key.
		GAssetsManager.loadCustomData("gameData", new GAssetManagerImpl.GDataAssetLoad() {
			@Override
			public Object load(String fileName, FileHandle file) {
				GameData.initGameData();
				return true;
			}
		});

	}

	@Override
	public void init() {

		AutoBg.Bg far = new AutoBg.Bg(Tools.getImage(7));
		far.setRate(0.5f);

		AutoBg.BgGroup near = new AutoBg.BgGroup();
		near.setRate(0f);
		AutoBg.Bg n1 = new AutoBg.Bg(Tools.getImage(6));
		AutoBg.Bg n2 = new AutoBg.Bg(Tools.getImage(4));
		n2.setPosition(95, 380);
		AutoBg.Bg n3 = new AutoBg.Bg(Tools.getImage(5));
		// The group width comes from n1, so n2 and n3 are placed at fixed offsets inside the span
		// of that first image.
		near.setWidth(n1.getWidth());
		n3.setPosition(745, 384);
		near.add(n1, n2, n3);

		AutoBg auto = new AutoBg(900, far, near);

		GameStage.addToLayer(GameLayer.bottom, auto);

		rule = new Rule();
		rule.setShowPostion(RX, RY);
		GameStage.addToLayer(GameLayer.max, rule);

		RuleGroup r = new RuleGroup();
		r.setPosition(100, 100);

		GameStage.addToLayer(GameLayer.max, r);
	}

	@Override
	public void dispose() {

	}

	public boolean gKeyDown(int keycode) {

		// Forwarded before super so the rule receives every key, whatever the base handler
		// returns.
		rule.setKeyDown(keycode);

		return super.gKeyDown(keycode);
	}

}

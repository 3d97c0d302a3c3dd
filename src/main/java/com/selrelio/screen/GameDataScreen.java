/*
 * Shows the role data panel. loadAssets queues a bitmap font, texture pack 7 and a custom entry
 * whose loader runs GameData.initGameData. init sets up the shared RoleUI and adds it to the UI
 * layer along with an exit button that fades back to the menu.
 */
package com.selrelio.screen;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.GMain;
import com.selrelio.core.transitions.GTransitionFade;
import com.selrelio.core.util.GScreen;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.ui.RoleUI;
import com.selrelio.tools.Tools;

/**
 * 游戏数据
 *
 */
public class GameDataScreen extends GScreen {

	@Override
	public void loadAssets() {
		GAssetsManager.loadBitmapFont("font/font1.fnt");
		Tools.loadPackTextureRegion(7);
		// Same loader as FlyScreen: game data is set up as a side effect of loading, and true is
		// returned as the loaded object.
		GAssetsManager.loadCustomData("gameData",new GAssetManagerImpl.GDataAssetLoad() {
			
			@Override
			public Object load(String assertName, FileHandle assetFile) {
				GameData.initGameData();
				return true;
			}
		} );
	}

	@Override
	public void init() {
		// RoleUI comes from a static getter, and initUI runs again on every init of this screen.
		RoleUI ui = RoleUI.getRoleUI();
		ui.initUI();
		GameStage.addActor(ui, GameLayer.ui);
		
		TextureButton exitBtn = new TextureButton(Tools.getImage(419));
		exitBtn.setPosition(760,10);
		// Leaves on touchDown for a new MenuScreen with a fade transition set up with 1f.
		exitBtn.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				GMain.getGMain().setScreen(new MenuScreen(), GTransitionFade.init(1f));
				return true;
			}
			
		});
		
		GameStage.addToLayer(GameLayer.ui,  exitBtn);
	}

	@Override
	public void dispose() {

	}

}

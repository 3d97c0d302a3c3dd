/*
 * A splash screen that shows image 48 on the top layer. After 0.1 s it queues the start screen's
 * textures, music and spine, and reads saved game and tutorial data. After 3 s it queues the
 * shared assets through StartScreen.initAessets, switches to a new StartScreen behind a
 * LoadingGroup, and removes the icon.
 */
package com.selrelio.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.core.util.GScreen;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.LoadingGroup;
import com.selrelio.gameLogic.group.Teaching;
import com.selrelio.tools.Tools;

public class ShowScreen extends GScreen {

	@Override
	public void init() {
		
		TextureActor icon = new TextureActor(Tools.getImage(48));
		
		GameStage.addToLayer(GameLayer.top, icon);
		
		// The two delayed actions are added separately, so they run side by side. The custom
		// Action returns true, which lets the sequence move on to removeActor.
		icon.addAction(Actions.delay(3, Actions.sequence(new Action() {
			@Override
			public boolean act(float delta) {
				 
				StartScreen.initAessets();
				//加载StartScreen
				loadScreen(new StartScreen(), null, new LoadingGroup());
				System.out.println("baidudenglu");  
				return true;
			}
		}, Actions.removeActor())));
		
		icon.addAction(Actions.delay(0.1f, Actions.run(new Runnable() {

			/**
			 * 初始化功能
			 */
			@Override
			public void run() {
				
				Tools.loadTextureRegion(48);
				
				
				Tools.loadTextureRegion(56);					//启动时的触屏图片
				Tools.loadTextureRegion(51);//游戏标题
				GAssetsManager.loadMusic(6);									//加载启动界面音乐
				GAssetsManager.loadSpine(7);
			
				GameData.readMSData();
				Teaching.readTeach();
				
			}
		})));

	}

	@Override
	public void dispose() {
		
		// Only image 48 is released here; StartScreen.dispose unloads the others that were loaded
		// in the 0.1 s step.
		Tools.unloadTextureRegion(48);

	}

}

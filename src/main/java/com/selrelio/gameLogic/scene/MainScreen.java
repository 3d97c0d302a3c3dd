/*
 * Builds the main menu. loadAssets queues the menu music, UI sounds, texture packs and particle
 * effects. init stacks a background, the wealth bar, three menu groups and the main and rank
 * panels, and shows whichever panel the static main selects. Callers pick the entry panel and an
 * optional upgrade popup with setMain and setPop before init runs; init uses pop once and resets
 * it, while main persists. init also registers a back-key exit handler, starts the music and
 * replays stored purchase records, and dispose resets the rank panel and stops the music.
 */
package com.selrelio.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.GMain;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.util.GScreen;
import com.selrelio.core.util.GSound;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.ReceiveGroup;
import com.selrelio.gameLogic.group.Teaching;
import com.selrelio.gameLogic.ui.Luckdraw;
import com.selrelio.gameLogic.ui.MainUI;
import com.selrelio.gameLogic.ui.SelectRankUI;
import com.selrelio.gameLogic.ui.SetUp;
import com.selrelio.gameLogic.ui.components.GifBottom;
import com.selrelio.gameLogic.ui.components.GifLeft;
import com.selrelio.gameLogic.ui.components.GifTop;
import com.selrelio.gameLogic.ui.components.WealthGroup;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

import java.util.Map;
import java.util.Set;

public class MainScreen extends GScreen {
	/**
	 * Static, so the chosen panel survives recreating the screen; its default of 0 means
	 * TYPE_MAIN.
	 */
	private static int main;
	
	// 入口常量
	public static final int TYPE_MAIN = 0;// 主页面
	public static final int TYPE_RANK = 1;// 排行榜页面
	
	public static final int POP_DEF = -1;
	public static final int POP_ROLEUP = 0;
	public static final int POP_SKILLUP = 1;
	
	/**
	 * Read in init only when main is TYPE_MAIN, then set back to POP_DEF, so the next entry opens
	 * without a popup.
	 */
	private static int pop = POP_DEF;

	@Override
	public void init() {
		GMessage.clearBanner();							//清除banner
		
		GameStage.addActor(new Image(Tools.getImage(3)),GameLayer.bottom);//页面背景
		
		WealthGroup wg = WealthGroup.getWealthGroup();	//资财组
		wg.intiUI();									//资财UI组件初始化
		wg.setPosition(50, 8);						//资财UI显示坐标
		GameStage.addActor(wg, GameLayer.ui);			//添加到UI层
		
		GifLeft gifLeft = GifLeft.getGifLeft();	//左侧菜单
		gifLeft.setPosition(0, 148);	
		gifLeft.initUI();	//左侧菜单组件初始化
		GifTop gifTop = GifTop.getGifTop();			//上侧菜单
		gifTop.setPosition(500, -5);
		gifTop.initUI();								//上侧菜单组件初始化

		GifBottom gifBottom = GifBottom.getGifBottom();
		gifBottom.setPosition(5, 380);
		gifBottom.initUI();
	
		MainUI mainUI = MainUI.getMainUI();				//主页面UI
		SelectRankUI rankUI = SelectRankUI.getSelectRankUI();	//排行榜UI
		
		mainUI.initUI(rankUI);							//初始化主页面			
		rankUI.initUI(mainUI);							//初始化排行榜
		
		mainUI.setVisible(main == TYPE_MAIN);			//设置主页面显示
		rankUI.setVisible(main == TYPE_RANK);			//设置排行榜显示
		
		// cameFromSetup is cleared as soon as all four conditions hold, whichever branch then
		// fires, so the ad or gift appears at most once per return from settings.
		if(SetUp.cameFromSetup && main == TYPE_RANK && !PopUp.isA() && GameData.delayTime == 0) {
			SetUp.cameFromSetup = false;
			if(PopUp.isE() && ADInfo.isADSubPayOpen()) {
				// All three callbacks are empty, so the outcome of this ad request is ignored.
				ADMessage.sendAD(6, new ADNoticeInterface() {
					
					@Override
					public void sendSuccess() {
						
					}
					
					@Override
					public void sendFail() {
						
					}
					
					@Override
					public void sendCancel() {
						
					}
				});
			}else if(!PopUp.isE() && ADInfo.isADSubRandomPayOpen()) {
				// drawMax is set before the gift chosen by ChoiceGift is shown.
				PopUp.drawMax = true;
				ReceiveGroup.showGifMax(PopUp.ChoiceGift());
			}
		}
		
		GameStage.addToLayer(GameLayer.sprite, mainUI, rankUI, gifLeft,gifTop,gifBottom);
		
		if (main == TYPE_MAIN) {
			// 主页
			switch (pop) {
			case POP_ROLEUP:
				// 小人升级
				mainUI.goExpUpUI();
				break;
			case POP_SKILLUP:
				// 技能升级
				mainUI.goSkillUpUI();
				break;
			}
		}
		pop = POP_DEF;
		Gdx.app.error("GDX", "MainScreen.init()");
		
		
		// The exit handler quits only when Util.isHaveTow() is false and the tutorial child step
		// is above 25.
		Util.addExit(new Runnable() {
			
			@Override
			public void run() {
				if(!Util.isHaveTow()) {
					
					if(Teaching.getChildId() > 25) {
						
						SetUp.exitGame();
					}
				}
			}
		});
		
		GSound.initMusic(2);				//初始化背景音乐
		GSound.playMusic();	
		
		//系统补单
		huaweiBudan();
		Luckdraw.isLoadingin = false;
	
	}
	public void huaweiBudan(){
		// Runs only when the platform flag in GMain is set.
		if(GMain.isHuaWei){
		
			Map<String, String> map = GMessage.getSharedPreferences();
		
			Set<String> keySet = map.keySet();
			// Each stored value is parsed as a pay id and reported as a success. A value that is
			// not an integer is swallowed by the catch, and the key is passed to GMessage.delete
			// either way.
			for (String key : keySet) {
				System.out.println("key====="+key);
				try{
					GMessage.payId=Integer.valueOf(map.get(key));//paycode
					GMessage.sendSuccesshuawei();
				}catch(Exception e){
				}
				GMessage.delete(key);
			}
		}	
	}

	/**
	 * Must be called before the screen's init to take effect.
	 */
	public static void setMain(int main) {
		MainScreen.main = main;
	}
	
	public static void setPop(int pop) {
		MainScreen.pop = pop;
	}

	@Override
	public void loadAssets() {
		GAssetsManager.loadMusic(2);
		Gdx.app.error("GDX", "MainScreen.loadAssets()");
		for(int i=0;i<MS.soundUis.length;i++){
			GAssetsManager.loadSound(MS.soundUis[i]);
		}
		
		Tools.loadPackTextureRegion(6);
		Tools.loadPackTextureRegion(9);
		Tools.loadPackTextureRegion(3);
		Tools.loadPackTextureRegion(4);	
		
		Tools.loadParticleEffect(20);
		Tools.loadParticleEffect(22);
		Tools.loadParticleEffect(23);
		Tools.loadParticleEffect(24);
		Tools.loadParticleEffect(25);
		Tools.loadParticleEffect(26);
		Tools.loadParticleEffect(27);
		Tools.loadParticleEffect(28);
		Tools.loadParticleEffect(29);
		Tools.loadParticleEffect(30);
		Tools.loadParticleEffect(31);
		Tools.loadParticleEffect(21);
		Tools.loadParticleEffect(32);
		Tools.loadParticleEffect(33);
		Tools.loadParticleEffect(36);
		Tools.loadParticleEffect(37);
		Tools.loadParticleEffect(34);
		Tools.loadParticleEffect(38);
		
	}

	@Override
	public void dispose() {
		
		SelectRankUI.getSelectRankUI().reset();
		
		GSound.stopMusic();	
				
	}

}

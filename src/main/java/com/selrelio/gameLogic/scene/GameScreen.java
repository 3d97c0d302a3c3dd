/*
 * Runs the battle scene. loadAssets queues spine animations, sounds, texture packs, particle
 * effects and the act map, and init builds a GameLogic, a GameControl that reads that map, and a
 * GameUI bound to the control. It then puts them on the bottom and top layers and starts the
 * music. Each frame, run advances the logic and may show one banner, while render halves the frame
 * time whenever the static decelerate flag is set. Key handlers turn direction, space and numpad
 * keys into movement, attack and skill calls, and dispose clears shared game state before
 * unloading assets.
 */
package com.selrelio.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.TimeUtils;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.GMain;
import com.selrelio.core.exSprite.GTextActor;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.util.GScreen;
import com.selrelio.core.util.GSound;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.constant.A;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.ManageBg;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.Teaching;
import com.selrelio.my.MyLog;
import com.selrelio.tools.DebugTools;
import com.selrelio.tools.Rule;
import com.selrelio.tools.Tools;

public class GameScreen extends GScreen {
	
	/**
	 * init, loadAssets and unloadAssets all read this static, so changing it between loading and
	 * dispose would unload a different map from the one that was loaded.
	 */
	public static String act = "act.xml";			//游戏地图
	public static String music = "bgm_zhandou1.mp3";		//游戏背景音乐
	public static boolean decelerate;						//减速效果
	/**
	 * Reset to 1 in init, so a multiplier set during one battle does not carry into the next.
	 */
	public static int doubleAttack = 1;						//双倍攻击倍率
	public static boolean gameBaginLiBao;
	
	/**
	 * Seconds counted toward the one-shot banner. Once the banner is shown this is set to 99, so
	 * the 3-to-4 second window can never match again.
	 */
	float isBanner = 0;
	float isGAME_LB = 0; 

	GameLogic gameLogic;									//游戏逻辑类
	GameControl gameControl; 								//游戏控制类
	GameUI gameUI; 											//游戏UI类
	Rule rule;
	
	/**
	 * Recorded in loadAssets, so unloadAssets releases the same alien's spine even if the current
	 * selection changes during the battle.
	 */
	private int selectRoleId;
	
	public GameScreen() {
		
	}
	
	@Override
	public void init() {
		
		// The GDT flag is set to 1 only while the subscription-pay ad switch is open and
		// PopUp.isA() is false.
		if(ADInfo.isADSubPayOpen() && !PopUp.isA()) {
			GMessage.setGDT(1);
		}
		DebugTools.timeEnd();
		
		
		gameLogic = new GameLogic();
		
		// The UI needs the control, and the control is then handed the UI back, so both must exist
		// before either is added to the stage.
		gameControl = new GameControl(act);
		
		gameUI = new GameUI(gameControl);
		
		gameControl.setUIGroup(gameUI);
		
		GameStage.addToLayer(GameLayer.bottom, gameControl);
		
		GameStage.addToLayer(GameLayer.top, gameUI);
		
		/*播放声音*/
		playGameMusic();
		
		GameAssist.iniContinuous();
		
		GTextActor actor  =new GTextActor() {
			
			@Override
			public void act(float delta) {
				super.act(delta);
				setX(Tools.setOffX + 300);
			}
		} ;
		actor.setSize(200, 20);
		actor.setText("this is game screen\ntest game");

		actor.setColor(Color.RED);
		actor.setPosition(300, 50);
		
		isBanner = 0;
		isGAME_LB = 0;
		doubleAttack = 1;
		
		
		MyLog.Log_StackTrace("===初始化游戲===");

		
	}
	
	public static void playGameMusic(){
		GSound.initMusic(music);				//初始化背景音乐
		GSound.playMusic();						//播放背景音乐
	}
	
	/*
	 * 减速效果
	 */
	@Override
	public void render(float deltaTime) {
		// The parent render receives half the elapsed time while decelerate is set, so a 0.0167 s
		// frame is passed on as about 0.0083 s.
		super.render(decelerate ? deltaTime/2 : deltaTime);
	}
	
	int time = 0;

	@Override
	public void run(float deltaTime) {
		super.run(deltaTime);
		
		gameLogic.run(deltaTime);

		// Only when kbz1 is 1, isBanner grows by each frame's delta, and the first frame where it
		// lies strictly between 3 and 4 shows banner 0. At 0.0167 s per frame this happens on
		// roughly the 180th frame.
		if(GMain.kbz1 == 1) {
			isBanner+=deltaTime;
			if(isBanner > 3 && isBanner < 3+1) {
				GMessage.showBanner(0);
				isBanner = 99;
			}
		}

		if(GMessage.isBestirAd()) {
			if(Teaching.groudId >= 8) {
				time = 4;
			}else{
				time = 5;
			}
		}
	}

	@Override
	public void dispose() {
		// Shared game objects, static logic state and the stage offset are cleared before the
		// screen's assets are released.
		GameAssist.clearObject();
		Tools.setOffXY(0f, 0f);
		GameLogic.clear();
		
		ManageBg.unloadBg();
		
		unloadAssets();
		
		Gdx.app.error("GDX", "GameScreen.dispose()");
	}

	@Override
	public boolean gKeyUp(int keycode) {
		// Both key handlers return false without calling super while the tutorial step is below 5
		// or the pause button is active.
		if(Teaching.getGroudId() < 5)return false;									//引导小于5时不响应用户移动和技能操作
		if(GameControl.isButtonPause())return false;
		switch (keycode) {
		case Keys.DPAD_LEFT:
		case Keys.DPAD_RIGHT:
		case Keys.A: 
		case Keys.D: 
			// Releasing any direction key stops movement, even if the opposite key is still held.
			gameControl.stopMove();
			break;
		// Attack fires on key release, not on press, and only when isControl() is false.
		case Keys.SPACE:
			if (!gameControl.isControl()) {											//玩家没有控制
				gameControl.attack();												//玩家攻击
			}
			break;
		default:
			break;
		}
		return super.gKeyUp(keycode);
	}

	@Override
	public boolean gKeyDown(int keycode) {
		if(Teaching.getGroudId() < 5)return false;									//引导小于5时不响应用户移动和技能操作
		if(GameControl.isButtonPause())return false;
		switch (keycode) {
		case Keys.DPAD_LEFT:
		case Keys.DPAD_RIGHT:
		case Keys.A: 
		case Keys.D:
			
			// A new tap window opens when more than 200 ms have passed since its first press or
			// two presses are already counted. Example: D at 0 ms gives count 1 and a slow move; D
			// again at 150 ms gives count 2 on the same key, so a fast move; a third D at 250 ms
			// resets count to 1 and moves slow.
			if (TimeUtils.millis() - timer > 200 || count >= 2) {
				count = 0;
				timer = TimeUtils.millis();
			}
			boolean dirFlag = keycode == Keys.DPAD_RIGHT || keycode == Keys.D;
			int dir = dirFlag ? 1 : -1;
			count++;
			// The last keycode is compared, not the direction. LEFT followed by A is a
			// different key, so it moves slowly even though both point left.
			if (count == 2 && this.lastKeycode == keycode) {								//双击快速移动
				gameControl.moveFast(dir);
			} else {																//单击正常移动
				gameControl.moveSlow(dir);
			}
			this.lastKeycode = keycode;
			break;
		case Keys.NUMPAD_1:
		case Keys.NUMPAD_2:
		case Keys.NUMPAD_3:
		case Keys.NUMPAD_4:
			if (!gameControl.isControl()) {											//玩家没有控制
				// NUMPAD_1..NUMPAD_4 map to skill 1..4.
				gameControl.skill(keycode - Keys.NUMPAD_0);
			}
			break;
		default:
			break;
		}
		// Handled keys still reach the parent handler.
		return super.gKeyDown(keycode);
	}

	@Override
	public void pause() {
		Gdx.app.error("GDX", "GameScreen.pause()");
	}

	@Override
	public void resume() {
		Gdx.app.error("GDX", "GameScreen.resume()");
	}

	/**
	 * 加载资源
	 */
	@Override
	public void loadAssets() {
		// Paired with DebugTools.timeEnd() at the start of init.
		DebugTools.timeBegin();
		//加载骨骼动画
		
		selectRoleId = GameData.getCurrentAlienId();
		
		// The loop below loads ids 11 through 23. unloadAssets mirrors this spine list, so any id
		// added here must be added there too.
		GAssetsManager.loadSpine(A.alienAnimationName(selectRoleId));
		GAssetsManager.loadSpine(25);
		GAssetsManager.loadSpine(0);
		GAssetsManager.loadSpine(3);
		GAssetsManager.loadSpine(2);
		for(int i=0;i<13;i++){
			GAssetsManager.loadSpine(i + 11);
		}
		
		//加载音乐
		GAssetsManager.loadMusic(7);
		GAssetsManager.loadMusic(0);
		//加载音效
		for(int i=0;i<MS.soundGames.length;i++){
			GAssetsManager.loadSound(MS.soundGames[i]);
		}
		
		for(int i=0;i<MS.soundGameEnemys.length;i++){
			GAssetsManager.loadSound(MS.soundGameEnemys[i]);
		}
		//选择的外星人
		int[] rolesounds = MS.getRoleSound(selectRoleId);
		
		for(int i=0;i<rolesounds.length;i++){
			GAssetsManager.loadSound(rolesounds[i]);
		}
		GAssetsManager.loadSound(MS.getChuSound(selectRoleId));
		
		Tools.loadPackTextureRegion(7);
		Tools.loadPackTextureRegion(3);
		Tools.loadPackTextureRegion(4);
		
		Tools.loadParticleEffect(35);
		Tools.loadParticleEffect(2);
		Tools.loadParticleEffect(14);
		Tools.loadParticleEffect(15);
		Tools.loadParticleEffect(17);
		Tools.loadParticleEffect(16);
		Tools.loadParticleEffect(0);
		Tools.loadParticleEffect(1);
		Tools.loadParticleEffect(3);
		Tools.loadParticleEffect(12);
		Tools.loadParticleEffect(13);
		Tools.loadParticleEffect(8);
		Tools.loadParticleEffect(9);
		Tools.loadParticleEffect(10);
		Tools.loadParticleEffect(11);
		Tools.loadParticleEffect(7);
		Tools.loadParticleEffect(4);
		Tools.loadParticleEffect(5);
		Tools.loadParticleEffect(6);
		GAssetsManager.loadActMap(act);
	}
	
	public void unloadAssets(){
		GAssetsManager.unloadSpine(A.alienAnimationName(selectRoleId));
		GAssetsManager.unloadSpine(25);
		GAssetsManager.unloadSpine(0);
		GAssetsManager.unloadSpine(3);
		GAssetsManager.unloadSpine(2);
		for(int i=0;i<13;i++){
			GAssetsManager.unloadSpine(i + 11);
		}
		
		GSound.clear();
		Tools.unloadPackTextureRegion(7);	
		GAssetsManager.unloadActMap(act);
	}
	
	/**
	 * Double-tap state for gKeyDown: presses counted in the current window, the previous direction
	 * key, and the window's start time in milliseconds.
	 */
	private int count;
	private int lastKeycode;
	private long timer;
}

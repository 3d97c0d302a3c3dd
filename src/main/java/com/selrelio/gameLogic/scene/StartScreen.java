/*
 * The title screen. A spine cover plays its intro once and then loops, while the title, the tap
 * hint and a full 848x480 touch area appear; a tap then switches to MainScreen. init also reads
 * saved data, starts the title music and may request an ad. render drives asset loading through
 * index steps 0 to 3, queuing initAessets on the second frame and polling GAssetsManager until it
 * finishes. Static fields hold login and lucky-draw state that initGame reads and sets, and
 * repeated back-key presses set a tutorial-skip flag.
 */
package com.selrelio.gameLogic.scene;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.GMain;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.spine.SpineActor;
import com.selrelio.core.util.GScreen;
import com.selrelio.core.util.GSound;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.ReceiveGroup;
import com.selrelio.gameLogic.group.Teaching;
import com.selrelio.gameLogic.ui.Luckdraw;
import com.selrelio.tools.GluckPreferences;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.AnimationState;

public class StartScreen extends GScreen {

	private TextureActor touchTip;
	private TextureActor logoName;
	private SpineActor spineActor;
	/**
	 * Loading step used by render: 0 on the first frame, 1 queues assets, 2 polls until loading
	 * finishes, and 3 or more does nothing.
	 */
	private int index = 0;
	private Group allScreen;
	private static final int TOUCH_TEACH_COUNT = 6;
	/** 按返回键时记录 */
	private static int count;
	public static boolean isStartGame;
	@Override
	public void init() {
		
		touchTip = new TextureActor(Tools.getImage(56));					//触屏开始图片
		touchTip.setPosition(424, 400, Align.center);										//touchtip显示坐标
		touchTip.setVisible(false);															//设置为不显示
		
		logoName = new TextureActor(Tools.getImage(51));								//游戏标题
		logoName.setPosition(424, 90, Align.center);											//游戏标题显示坐标
		logoName.setVisible(false);															//游戏标题设置为不显示
		
		allScreen = new Group();																//所有屏幕
		allScreen.setSize(848, 480);														//指定屏幕大小
		allScreen.setVisible(false);														//设置为不显示
		allScreen.addListener(new InputListener() {											//添加触屏
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Group.hit skips invisible actors, so taps do nothing until the intro completes
				// and allScreen is shown.
				StartScreen.this.setScreen(new MainScreen());
				return true;
			}
		});
		
		spineActor = new SpineActor("fengmian");
		spineActor.setPosition(424, 240);
		spineActor.setAnimation(0, "chuxian", false);
		// After the intro completes, the idle loop starts, the title and tap area are shown,
		// and the listener removes itself. Without that, every loop of "putong" would run this
		// again.
		spineActor.addStateListener(new AnimationState.AnimationStateAdapter() {
			@Override
			public void complete(AnimationState.TrackEntry entry) {
				spineActor.setAnimation(0, "putong", true);
				touchTip.setVisible(true);
				logoName.setVisible(true);
				allScreen.setVisible(true);
				spineActor.removeStateListener(this);
			}
		});
		GameStage.addToLayer(GameLayer.ui, spineActor, logoName, touchTip, allScreen);
		
		// 读取游戏数据
		GMessage.loginJinli();
		GameData.readMSData();
		//教程初始化
		Teaching.readTeach();
		
		
		GSound.initMusic(6);				//初始化背景音乐
		GSound.playMusic();	
		
		// GDT is set to 1 before the ad request, and each callback, whether success, failure or
		// cancel, sets it back to 0.
		if(!PopUp.isA() && GMessage.getIntoSelectGift() == 0 && GameData.delayTime == 0 && ADInfo.isADSubPayOpen()) {
			GMessage.setGDT(1);
			ADMessage.sendAD(6, new ADNoticeInterface() {
				
				@Override
				public void sendSuccess() {
					GMessage.setGDT(0);
				}
				
				@Override
				public void sendFail() {
					GMessage.setGDT(0);
				}
				
				@Override
				public void sendCancel() {
					GMessage.setGDT(0);
				}
			});
		}
		
	}
	
	public void initGame() {
		// Runs only while loginNum is 0. Because the field is static, creating a new StartScreen
		// does not reset it.
		if(loginNum != 0)return;
		loginNum = 1;
		if(GluckPreferences.getFirstLogin()) {
			System.err.println("今天第一次登陆");
			GluckPreferences.saveloginTime();
		}else {
			System.err.println("今天第N次登陆");
		}
		
		// With needTime at 0, the delayed lucky draw below is added on the stage's next act.
		needTime = 0;
		time = 0;
		
		GMessage.getSmall();
		
		// If PopUp.isA() is false and the dial value is not 1, an open pay switch may show the
		// activity gift; otherwise the first-login flag is cleared and a Luckdraw with a press
		// mask is added on the max layer. In every other case initGame only logs.
		if(!PopUp.isA() && GMessage.getDial() != 1) {
			if(ADInfo.isADSubPayOpen()) {
				if(PopUp.isActivity() && !Teaching.isActivity() && GMessage.isBestirAd()) {				
					ReceiveGroup.showGif(ADMessage.initActivityGiftAD(0, new ADNoticeInterface() {
						
						@Override
						public void sendSuccess() {
							
						}
						
						@Override
						public void sendFail() {
							
						}
						
						@Override
						public void sendCancel() {
							
						}
					}));
				}
			}else {
				System.out.println("今天第一次进抽奖------------------");
				GluckPreferences.saveFirstLogin(false);
				GluckPreferences.initFirstChoujiang();
				luckdrawing = true;
				GameStage.getStage().addAction(Actions.delay(needTime, Actions.run(new Runnable() {
					
					@Override
					public void run() {
						luckdraw = new Luckdraw();
						luckdraw.addPressMask();
						GameStage.addActor(luckdraw, GameLayer.max);
						
					}
				})));
			}
		}else {
			System.out.println("MainScreen.initGame() is a package");
		}	
	}
	
	public static boolean luckdrawing;
	public static int loginNum;
	public static float time;
	public static float needTime;
	public static Luckdraw luckdraw;
	
	private Runnable run = new Runnable() {

		@Override
		public void run() {
			GameStage.addToLayer(GameLayer.ui, spineActor, logoName, touchTip, allScreen);
			GMessage.loginJinli();
		}
	
	};
	
	@Override
	public void render(float delta) {
		super.render(delta);
		switch (index) {
			case 0:
				index++;
				break;
			case 1:
				index++;
				initAessets();
				break;
			case 2:
				// Loading advances a step on each call, so the screen moves past step 2 only after
				// several frames.
				GAssetsManager.update();
				if(GAssetsManager.isFinished()){
					index++;
				}
				break;
			default:
				break;
		}
	}
	

	@Override
	public void loadAssets() {
		Tools.loadTextureRegion(48);
		Tools.loadTextureRegion(56);					//启动时的触屏图片
		Tools.loadTextureRegion(51);//游戏标题
		GAssetsManager.loadMusic(6);									//加载启动界面音乐
		GAssetsManager.loadSpine(7);	
	}

	@Override
	public void dispose() {
		Tools.unloadTextureRegion(48);	
		Tools.unloadTextureRegion(56);		//启动时的触屏图片
		Tools.unloadTextureRegion(51);//游戏标题
		
		GSound.clear();
		GAssetsManager.unloadSpine(7);
	}

	/**
	 * Static, so ShowScreen can call it before any StartScreen exists. The custom "gameData"
	 * loader calls GameData.initGameData when its turn comes and returns true as the loaded
	 * object.
	 */
	public static void initAessets() {
		
		Tools.loadPackTextureRegion(5);
		
		//游戏数据
		GAssetsManager.loadCustomData("gameData", new GAssetManagerImpl.GDataAssetLoad() {
			@Override
			public Object load(String filePath, FileHandle fileParam) {
				GameData.initGameData();
				return true;
			}
		});
		
		GAssetsManager.loadBitmapFont("font/font1.fnt");
		GAssetsManager.loadBitmapFont("font/info.fnt");
		
		Tools.loadTextureRegion(3);
		Tools.loadTextureRegion(2);
		Tools.loadTextureRegion(55);
		
		Tools.loadPackTextureRegion(8);
		Tools.loadPackTextureRegion(10);
		Tools.loadPackTextureRegion(11);
		Tools.loadPackTextureRegion(3);
		Tools.loadPackTextureRegion(4);
		
		
	}

	@Override
	public boolean gKeyDown(int keycode) {
		switch (keycode) {
		case Keys.BACK:
			if(++count >= TOUCH_TEACH_COUNT) {
				GMain.isTeachJump = true;
			}
			break;
		default:
			break;
		}
		// Always returns false, so the back key is counted but never consumed.
		return false;
	}

}

/*
 * Test scene for a spine character's jump. loadAssets queues spines, the act map, texture pack 7
 * and a custom entry that runs GameData.initGameData. init builds a background with bar images, a
 * Rule overlay, jump and direction buttons, the character, an enemy, an exit button, and a custom
 * event. fly plays the "Fall2" animation and slides the character 300 px right over exactly that
 * animation's length. Keys pan the stage, trigger fly or reset the character.
 */
package com.selrelio.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.GMain;
import com.selrelio.core.spine.SpineActor;
import com.selrelio.core.transitions.GTransitionFade;
import com.selrelio.core.util.GScreen;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.core.xml.EnemyData;
import com.selrelio.gameLogic.act.enemy.Enemy;
import com.selrelio.gameLogic.act.enemy.EnemyState;
import com.selrelio.gameLogic.act.event.GEvent;
import com.selrelio.gameLogic.act.event.GEventData;
import com.selrelio.gameLogic.button.AttackButton;
import com.selrelio.gameLogic.button.MoveButton;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.AutoBg;
import com.selrelio.gameLogic.listener.CheckUpListener;
import com.selrelio.gameLogic.listener.DirButtonListener;
import com.selrelio.gameLogic.scene.GameControl;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.gameLogic.scene.GameScreen;
import com.selrelio.tools.Rule;
import com.selrelio.tools.Tools;

public class FlyScreen extends GScreen{

	SpineActor actor;
	AutoBg auto;
	/**
	 * Position passed to rule.setShowPostion.
	 */
	private final int RX = 440;
	private final int RY = 300;
	@Override
	public void loadAssets() {
		GAssetsManager.loadSpine(8);
		GAssetsManager.loadSpine("moster_01");
		GAssetsManager.loadActMap(GameScreen.act);
		Tools.loadPackTextureRegion(7);
		// The loader does its work by calling GameData.initGameData and returns true as the loaded
		// object, so game data is set up as part of asset loading.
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
		AutoBg.Bg a0 = new AutoBg.Bg(Tools.getImage(7));
		a0.setRate(0.5F);
		AutoBg.BgGroup group = new AutoBg.BgGroup();
		group.setRate(0);
		AutoBg.Bg bloodLineBg = new AutoBg.Bg(Tools.getImage(6));
		AutoBg.Bg blood = new AutoBg.Bg(Tools.getImage(4));
		blood.setPosition(95,380);
		AutoBg.Bg enenmyBlood = new AutoBg.Bg(Tools.getImage(5));
		group.setWidth(bloodLineBg.getWidth());
		enenmyBlood.setPosition(745,384);
		group.add(bloodLineBg,blood,enenmyBlood);
		
		
		AutoBg mainBg = new AutoBg(900, a0, group);
		
		GameStage.addToLayer(GameLayer.bottom, mainBg);
		
		
		
		rule = new Rule();
		rule.setShowPostion(RX, RY);
		GameStage.addToLayer(GameLayer.max, rule);
		
		AttackButton jump = new AttackButton(Tools.getImage(515));
		jump.setPosition(750, 400);
		// Releasing the jump button runs fly, the same as the D key.
		jump.setCheckuplistener(new CheckUpListener.CheckUpAdapter() {
			@Override
			public void up(InputEvent event, float x, float y,
					int pointer, int button) {
				fly();
			}
		});
		
		MoveButton move = new MoveButton(Tools.getImage(427), Tools.getImage(428), Tools.getImage(426));
		move.setPosition(10, 360);
		move.setButtonListener(new DirButtonListener() {
			
			@Override
			public void stop(InputEvent event, float x, float y) {
			}
			
			@Override
			public void direction(InputEvent event, float x, float y,
					int dir) {
				
			}
			
			@Override
			public void doubleDirection(InputEvent event, float x, float y, int dir) {
				// A double direction press resets the character to its start pose and looping
				// "Stand", the same as the R key.
				actor.setPosition(100,340);
				actor.setAnimation(0, "Stand", true);
				return ;
			}
		});
		GameStage.addToLayer(GameLayer.ui,  jump, move);
		
		actor = new SpineActor("moster_01");
		actor.setName("actor");
		actor.setFlipX(true);
		// Flipped and scaled to 0.7 before being placed at the start point that fly and the resets
		// reuse.
		actor.setScale(.7f);
		actor.setPosition(100,340);
		
		TextureButton exitBtn = new TextureButton(Tools.getImage(419));
		
		// Constructed only for its side effects; the instance is not stored.
		new GameControl(GameScreen.act);
		GameLogic.addlien(GameLogic.createAlien(0));
		Enemy e1 = GameLogic.creatEnemy(new EnemyData(0, 1, 2, 1));
		e1.setAnimation(EnemyState.attack1, true);
		e1.setPosition(400, 400);
		GameStage.addToLayer(GameLayer.ui, e1);
		
		exitBtn.setPosition(760,10);
		exitBtn.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				
				// Switches on touchDown, not release, to a new MenuScreen with a fade transition
				// set up with 1f.
				GMain.getGMain().setScreen(new MenuScreen(), GTransitionFade.init(1f));
				return true;
			}
			
		});
		GameStage.addToLayer(GameLayer.ui, actor, exitBtn);
		
		AutoBg.Bg image = new AutoBg.Bg(Tools.getImage(420));
		AutoBg.Bg image1 = new AutoBg.Bg(Tools.getImage(421));
		image1.setPosition(0, 10);
		image1.setCycle(true);
		AutoBg.BgGroup group1 = new AutoBg.BgGroup();
		group1.setWidth(500);
		group1.setHeight(30);
		group1.add(image,image1);
		group1.setRate(1);
		
		
		image.setRate(0.7f);
		image1.setRate(1);
		
		auto = new AutoBg(900, image, image1);
		auto.setPosition(150,200);
		
		GEvent step = GEvent.event(1);
		// The handler logs whatever data it receives through its toString.
		step.setExecute(new GEvent.Execute<GEventData>() {
			public void execute(GEventData t) {
				Gdx.app.debug("GDX",
						"FlyScreen.init().new Execute() {...}.execute() "
								+ t.toString());
			}
		});
		// The data sent has a no-op reset and a toString returning a fixed label, which is the
		// text the handler above would log.
		step.notice(1, new GEventData() {
			public void reset() {}

			public String toString() {
				return "自定义事件";
			}
		});
		
	}
	
	public void fly(){
		actor.setAnimation(0, "Fall2", false);
		// Animation end divided by time scale gives real seconds; for example an end of 1.2 at
		// scale 0.6 gives 2 s. This must follow setAnimation so that track 0 already holds
		// "Fall2".
		float length = actor.getAnimationState().getCurrent(0).getAnimationEnd()/actor.getTimeScale();
		float x = actor.getX();
		float y = actor.getY();
		Vector2 p1 = new Vector2( x+100, y-100);
		Vector2 p2 = new Vector2(  x+250, p1.y);
		Vector2 p3 = new Vector2( x+300, y);
		
		@SuppressWarnings("unchecked")
		Bezier<Vector2> bezier = new Bezier<Vector2>(p1,p2,p3);
		Actions.moveBy(25, 0, 0.3f);
		// moveBy is relative, so repeated jumps keep moving the character right until R or a
		// double direction press resets it.
		actor.addAction(Actions.moveBy(300,0,length,Interpolation.fade));
	
	}
	
	@Override
	public boolean gKeyDown(int keyCode) {
		// Every key goes to rule first, before the screen's own handling.
		rule.setKeyDown(keyCode);
		
		switch (keyCode) {
		case Keys.LEFT:
			// Left and Right shift the whole stage by 15 px per key press.
			GameStage.translate(-15, 0);
			break;
		case Keys.RIGHT:
			GameStage.translate(15, 0);
			break;
		case Keys.D:
			fly();
			break;
		case Keys.R:
			actor.setPosition(100,340);
			actor.setAnimation(0, "Stand", true);
			break;
		default:
			break;
		}
		// Always passes the key on to the base screen, including keys handled above.
		return super.gKeyDown(keyCode);
	}
	
	
	/**
	 * Assigned in init and read by gKeyDown.
	 */
	Rule rule;

	@Override
	public void dispose() {
		
	}

}

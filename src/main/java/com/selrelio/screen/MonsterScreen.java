/*
 * Sets up a sandbox screen for inspecting a monster and particles. loadAssets queues spines, a
 * texture pack, an act map, particle effects and a custom game-data entry. init builds a scrolling
 * background and an exit button, initialises GameLogic, and adds one alien and one enemy held on
 * an attack animation. It then logs the enemy's mouthB bone values and places a particle effect
 * that gMouseMoved keeps under the pointer.
 */
package com.selrelio.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.GMain;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.selrelio.core.transitions.GTransitionFade;
import com.selrelio.core.util.GScreen;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.core.xml.EnemyData;
import com.selrelio.gameLogic.act.alien.Alien;
import com.selrelio.gameLogic.act.enemy.Enemy;
import com.selrelio.gameLogic.act.enemy.EnemyState;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.AutoBg;
import com.selrelio.gameLogic.scene.GameControl;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.gameLogic.scene.GameScreen;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.Bone;

public class MonsterScreen extends GScreen {

	/**
	 * Both set in init; gMouseMoved relies on gameParticle already being there.
	 */
	GParticleSystem system;
	GameParticle gameParticle;

	@Override
	public void loadAssets() {
		
		// Queues spines 11 to 18.
		for (int i = 0; i < 8; i++) {
			GAssetsManager.loadSpine(i + 11);
		}

		Tools.loadPackTextureRegion(7);
		GAssetsManager.loadActMap(GameScreen.act);
		Tools.loadParticleEffect(3);
		Tools.loadParticleEffect(8);
		Tools.loadParticleEffect(9);

		// The loader does its work through GameData.initGameData and returns true only as the
		// value stored under the gameData key.
		GAssetsManager.loadCustomData("gameData",
				new GAssetManagerImpl.GDataAssetLoad() {
					@Override
					public Object load(String fileName, FileHandle file) {
						GameData.initGameData();
						return true;
					}
				});
	}

	@Override
	public void init() {

		AutoBg.Bg bg0 = new AutoBg.Bg(Tools.getImage(7));
		// bg0 is given rate 0.5 while the group of bg3, bg1 and bg2 gets rate 0.
		bg0.setRate(0.5f);

		AutoBg.BgGroup group = new AutoBg.BgGroup();
		group.setRate(0);

		AutoBg.Bg bg3 = new AutoBg.Bg(Tools.getImage(6));

		AutoBg.Bg bg1 = new AutoBg.Bg(Tools.getImage(4));
		bg1.setPosition(95, 380);

		AutoBg.Bg bg2 = new AutoBg.Bg(Tools.getImage(5));
		// The group takes bg3's width, so bg1 and bg2 are placed inside a group as wide as its
		// base image.
		group.setWidth(bg3.getWidth());
		bg2.setPosition(745, 384);

		group.add(bg3, bg1, bg2);

		AutoBg autoBg = new AutoBg(900, bg0, group);
		GameStage.addToLayer(GameLayer.bottom, autoBg);

		TextureButton exitBtn = new TextureButton(Tools.getImage(419));
		exitBtn.setPosition(760, 10);
		exitBtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Switches to a new MenuScreen as soon as the button is pressed, not on release.
				GMain.getGMain().setScreen(new MenuScreen(),
						GTransitionFade.init(1));
				return true;
			}
		});

		GameStage.addToLayer(GameLayer.ui, exitBtn);

		// GameLogic is initialised before GameControl and before the alien and enemy are created
		// through it.
		GameLogic.initGameLogic();
		new GameControl(GameScreen.act);

		Alien alien = GameLogic.createAlien(0);
		alien.setPosition(700, 340);
		GameLogic.addlien(alien);

		Enemy enemy = GameLogic.creatEnemy(new EnemyData(2, 1, 1, 1));
		enemy.setPosition(300, 340);
		enemy.setAnimation(EnemyState.attack1, true);
		enemy.stop();
		enemy.setScale(0.6f);
		GameStage.addToLayer(GameLayer.ui, enemy);

		// World transforms are recomputed first so the world values logged below match the current
		// pose; the skeleton must contain a bone named mouthB for these logs to run.
		enemy.getSkeleton().updateWorldTransform();
		Bone bone = enemy.getSkeleton().findBone("mouthB");
		// Gdx.app.debug only prints when the application log level is LOG_DEBUG.
		Gdx.app.debug("GDX", "MonsterScreen.init() A:" + bone.getA() + " B:"
				+ bone.getB() + " C:" + bone.getC() + " D:" + bone.getD());

		Gdx.app.debug("GDX", "MonsterScreen.init() R:" + bone.getRotation()
				+ " SX:" + bone.getScaleX() + " SY:" + bone.getScaleY() + " X:"
				+ bone.getX() + " Y:" + bone.getY());

		Gdx.app.debug(
				"GDX",
				"MonsterScreen.init() WRX:" + bone.getWorldRotationX()
						+ " WRY:" + bone.getWorldRotationY() + " WSX:"
						+ bone.getWorldScaleX() + " WSY:" + bone.getWorldScaleY()
						+ " WSX:" + Math.signum(bone.getScaleX()) + " WSY:"
						+ Math.signum(bone.getScaleY()) + " WX:" + bone.getWorldX()
						+ " WY:" + bone.getWorldY());

		// The particle is added to the top layer's group at (400,200).
		system = new GParticleSystem(8, 1, 2);
		gameParticle = system.create(GameLayer.top.getGroup(), 400, 200);
		gameParticle.setTransform(false);
		// A 50×50 box with origin and effect point at (25,25) centres the effect in its box.
		gameParticle.setSize(50, 50);
		gameParticle.setOrigin(25, 25);
		gameParticle.setEffectXY(25, 25);
		gameParticle.debug();

		Array<Integer> ss = new Array<Integer>();
		ss.contains(1, true);
	}

	/**
	 * Returns a new 100×20 solid red texture; the caller must dispose it.
	 */
	public static Texture getPixmap(float m) {

		Pixmap pixmap = new Pixmap(100, 20, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.RED);
		pixmap.fill();

		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		return texture;
	}

	@Override
	public boolean gMouseMoved(InputEvent event, float x, float y) {
		// Moves the particle to the pointer on every mouse move, then lets the base class handle
		// the event.
		gameParticle.setPosition(x, y);
		return super.gMouseMoved(event, x, y);
	}

	@Override
	public void dispose() {
	}
}

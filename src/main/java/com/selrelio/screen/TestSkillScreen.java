/*
 * Builds a skill test scene on top of GScreen's load-then-init flow, using the same background and
 * Rule setup as the plain test screen. Keys A, S, D and F make the alien play skill1 to skill4
 * while the Skill spine actor plays the matching "gingaSkill" animation. An "effects" event from
 * that animation spawns a one-shot particle, and the particle shows the background again one
 * second later; skill4 is the key that hides it. A listener returns the alien to idle after other
 * animations finish. The scene also has a menu button and a progress bar that counts down on a
 * timer.
 */
package com.selrelio.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.Actors.GSimpleAction;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.GMain;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.selrelio.core.spine.SpineActor;
import com.selrelio.core.transitions.GTransitionFade;
import com.selrelio.core.util.GScreen;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.act.alien.Alien;
import com.selrelio.gameLogic.act.alien.AlienState;
import com.selrelio.gameLogic.button.AttackButton;
import com.selrelio.gameLogic.button.GProgressActor;
import com.selrelio.gameLogic.button.MoveButton;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.AutoBg;
import com.selrelio.gameLogic.listener.CheckUpListener;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.tools.Rule;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;

public class TestSkillScreen extends GScreen {
	Rule rule;
	AutoBg autoBg;

	@Override
	public void loadAssets() {
		GAssetsManager.loadSpine(8);
		GAssetsManager.loadSpine("moster_01");
		GAssetsManager.loadSpine("moster_02");
		GAssetsManager.loadSpine("Skill");
		Tools.loadParticleEffect(3);
		Tools.loadPackTextureRegion(7);

		// Same custom loader as the plain test screen: it fills GameData and stores true for
		// "gameData".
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
		near.setRate(0);
		AutoBg.Bg n1 = new AutoBg.Bg(Tools.getImage(6));
		AutoBg.Bg n2 = new AutoBg.Bg(Tools.getImage(4));
		n2.setPosition(95, 380);
		AutoBg.Bg n3 = new AutoBg.Bg(Tools.getImage(5));
		near.setWidth(n1.getWidth());
		n3.setPosition(745, 384);
		near.add(n1, n2, n3);

		autoBg = new AutoBg(900, far, near);

		GameStage.addToLayer(GameLayer.bottom, autoBg);

		rule = new Rule();
		rule.setShowPostion(440, 400);
		GameStage.addToLayer(GameLayer.max, rule);

		AttackButton ab = new AttackButton(Tools.getImage(515));
		ab.setPosition(300, 300);
		// The release callback is empty, so this button does nothing when it is released.
		ab.setCheckuplistener(new CheckUpListener.CheckUpAdapter() {
			@Override
			public void up(InputEvent event, float x, float y, int pointer, int button) {

			}
		});

		MoveButton mb = new MoveButton(Tools.getImage(427), Tools.getImage(428), Tools.getImage(426));
		mb.setPosition(10, 360);

		system = new GParticleSystem(3, 1, 10);

		alien = GameLogic.createAlien(0);
		alien.setAnimation(AlienState.idle, true);
		alien.setPosition(424, 340);
		// When an animation other than idle completes, the alien goes back to idle without
		// looping. A completion during idle returns early, so the looping idle set above keeps
		// playing.
		alien.addStateListener(new AnimationState.AnimationStateAdapter() {
			@Override
			public void complete(AnimationState.TrackEntry entry) {
				if (alien.isState(AlienState.idle)) {
					return;
				}
				alien.setAnimation(AlienState.idle, false);
			}
		});
		// World transforms must be computed before the bone's world coordinates are read; without
		// this the debug output would show stale values.
		alien.getSkeleton().updateWorldTransform();
		Bone findBone = alien.getSkeleton().findBone("X");
		Gdx.app.debug("GDX", "TestSkillScreen.init() " + (findBone==null));
		Gdx.app.debug("GDX", "TestSkillScreen.init() " + findBone.getWorldX()+" "+findBone.getWorldY());

		skill = new SpineActor("Skill");
		skill.setPosition(424, 340);
		skill.setAnimation(0, "stand", false);
		// On each "effects" event, the previous particle is removed from the ui layer before the
		// field is reassigned. If the order were reversed, the old particle would stay on the
		// stage with no reference to it.
		skill.addStateListener(new AnimationState.AnimationStateAdapter() {
			@Override
			public void event(AnimationState.TrackEntry entry, Event event) {
				if ("effects".equals(event.getData().getName())) {
					GameStage.removeActor(GameLayer.ui, gameParticle);
					gameParticle = system.create(440, 280);
					gameParticle.setLoop(false);
					System.out.println("TestSkillScreen.init().new AnimationStateAdapter() {...}.event()"+System.currentTimeMillis());
					// One second after the particle is added, autoBg becomes visible again; this
					// undoes the hiding done for skill4 in gKeyDown.
					gameParticle.addAction(Actions.delay(1, GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {		
								@Override
								public boolean run(float delta, final Actor actor) {
									autoBg.setVisible(true);
									return true;
								}
							})));
					GameStage.addToLayer(GameLayer.ui, gameParticle);
				}
			}
		});
		GameStage.addToLayer(GameLayer.ui, alien, skill);

		TextureButton btn = new TextureButton(Tools.getImage(419));
		btn.setPosition(760, 10);
		btn.addListener(new InputListener() {
			// Returning true claims the touch, and the screen switches to MenuScreen through a
			// fade transition.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				GMain.getGMain().setScreen(new MenuScreen(), GTransitionFade.init(1));

				return true;
			};
		});

		GameStage.addToLayer(GameLayer.ui, btn);

		AutoBg.Bg exp_bg = new AutoBg.Bg(Tools.getImage(420));
		AutoBg.Bg exp = new AutoBg.Bg(Tools.getImage(421));
		exp.setPosition(0, 10);
		exp.setCycle(true);

		AutoBg.BgGroup exp_group = new AutoBg.BgGroup();
		exp_group.setWidth(500);
		exp_group.setHeight(30);
		exp_group.add(exp_bg, exp);
		exp_group.setRate(1);

		exp_bg.setRate(0.7f);

		exp.setRate(1);

		GProgressActor progressActor = new GProgressActor(Tools.getImage(417), Tools.getImage(430),
				Tools.getImage(431), Tools.getImage(432), Tools.getImage(433), Tools.getImage(434));
		progressActor.setFgXY(8, 20);
		progressActor.setLeft(true);
		progressActor.setMax(100);
		progressActor.setPosition(300, 200);
		progressActor.setChangeListener(new GProgressActor.ProgressChange() {
			@Override
			public void end() {
				Gdx.app.debug("GDX", "TestSkillScreen.init().new ProgressChange() {...}.end()");
			}

			@Override
			public void change(int currentFgIndex) {
				Gdx.app.debug("GDX", "TestSkillScreen.init().new ProgressChange() {...}.change() " + currentFgIndex);
			}
		});

		// Delta time accumulates, and every time it passes 0.5 s the bar is set to count and count
		// decreases. Trace: it sets 100, then 99, down to -5, which leaves count at -6. Run then
		// returns true, after 106 ticks or about 53 seconds.
		progressActor.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			float timer = 0;
			int count = 100;

			@Override
			public boolean run(float delta, Actor actor) {
				timer += delta;
				if (timer > 0.5) {
					timer = 0;
					progressActor.setProgress(count);
					count--;
					Gdx.app.debug("GDX",
							"TestSkillScreen.init().new GActInterface() {...}.run()" + progressActor.getPercentX());
				}
				return count < -5;
			}
		}));

		GameStage.addToLayer(GameLayer.ui, progressActor);
	}

	@Override
	public void dispose() {

	}

	/**
	 * These fields are shared between init's callbacks and gKeyDown; gameParticle holds the most
	 * recent particle, so the next "effects" event can remove it.
	 */
	GParticleSystem system;
	private Alien alien;
	private SpineActor skill;
	GameParticle gameParticle;

	public boolean gKeyDown(int keycode) {

		rule.setKeyDown(keycode);
		// Keys other than A, S, D and F leave value at 0, so no animation starts for them; attack
		// only has a starting value to keep the compiler satisfied.
		int value = 0;
		AlienState attack = AlienState.skill1;
		switch (keycode) {
		case Keys.A:
			attack = AlienState.skill1;
			value = 1;
			break;

		case Keys.S:
			attack = AlienState.skill2;
			value = 2;
			break;
		case Keys.D:
			attack = AlienState.skill3;
			value = 3;
			break;
		case Keys.F:
			attack = AlienState.skill4;
			value = 4;
			break;
		default:

			break;
		}

		if (value > 0 && value < 5) {

			// A skill that is still running cannot be interrupted; the key then goes straight to
			// the base handler.
			if (alien.getCurrentName().contains("skill") && !alien.isEnd()) {
				return super.gKeyDown(keycode);
			}
			if (value == 4) {
				autoBg.setVisible(false);
			}

			alien.setAnimation(attack, true);
			// The animation name is built from value, so S (value 2) plays "gingaSkill2" on track
			// 0 without looping.
			skill.setAnimation(0, "gingaSkill" + value, false);
		}

		return super.gKeyDown(keycode);
	}

}

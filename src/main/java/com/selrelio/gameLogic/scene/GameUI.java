/*
 * Builds and runs the in-battle HUD, an 848x480 group that holds the hero and boss HP bars, the
 * move, attack, skill and kill buttons, the pause button and a blinking GO marker. The constructor
 * builds everything in a fixed order, stores the instance in a static field that clear() resets,
 * and registers GEvent handlers. Those handlers turn hero, boss and kill-gauge data into bar
 * updates, the boss entrance and the end-of-battle flow. Overriding setVisible ties HUD visibility
 * to pausing the buttons, so each sequence that hides the HUD (sliding kill, boss intro,
 * slow-motion ending) also freezes input until it shows the HUD again. Timed sequences run on a
 * hidden child actor, and the ending goes to either a revive or failure screen or an optional
 * story and then the success screen.
 */
package com.selrelio.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.Actors.GSimpleAction;
import com.selrelio.GMain;
import com.selrelio.Particle.GameParticle;
import com.selrelio.core.action.CustomActions;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.message.NoticeInterface;
import com.selrelio.core.util.GImage;
import com.selrelio.core.util.GSound;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.act.event.DefaultData;
import com.selrelio.gameLogic.act.event.GEvent;
import com.selrelio.gameLogic.act.event.GEvents;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.gameLogic.button.AttackButton;
import com.selrelio.gameLogic.button.GProgressActor;
import com.selrelio.gameLogic.button.KillButton;
import com.selrelio.gameLogic.button.MoveButton;
import com.selrelio.gameLogic.button.SkillButton;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.constant.A;
import com.selrelio.gameLogic.constant.GRunnable;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.EntityData;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.SkillData;
import com.selrelio.gameLogic.group.ActivityFrame;
import com.selrelio.gameLogic.group.ComeBoss;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.ReceiveGroup;
import com.selrelio.gameLogic.group.Revive;
import com.selrelio.gameLogic.group.SlidingGroup;
import com.selrelio.gameLogic.group.StoryGroup;
import com.selrelio.gameLogic.group.Teaching;
import com.selrelio.gameLogic.listener.CheckUpListener;
import com.selrelio.gameLogic.listener.DirButtonListener;
import com.selrelio.gameLogic.ui.GameFailure;
import com.selrelio.gameLogic.ui.GameSuccess;
import com.selrelio.gameLogic.ui.SetUp;
import com.selrelio.tools.Tools;
import com.sg.client.entity.RankResult;

import java.util.Timer;
import java.util.TimerTask;

public class GameUI extends Group {
	/**
	 * Set as the last step of the constructor and reset to null by clear(), so getGameUI() returns
	 * null before the first build and after a clear.
	 */
	private static GameUI         gameUI;
	/**
	 * Invisible child that only carries the timed sequences from moveScreen() and gameShow();
	 * scene2d acts children whether or not they are visible, so these keep running while the HUD
	 * is hidden.
	 */
	private        Actor          actions   = new Actor();
	/* 主角血量 */
	private GProgressActor alienHp;
	/* 敌人血量 */
	private GProgressActor enemyHp;
	private Group          enemyHpGroup;
	private TextureActor   head;
	private Group          alienHpGroup;
	/**
	 * Latch for the below-30% HP check in the hero event handler, so that branch runs once per
	 * drop; the constructor and a revive clear it.
	 */
	private boolean        low30     = false;
	private GameParticle   alienHpRed;
	/**
	 * Set when a kill that spends the full gauge starts sliding; the per-frame action on the ad
	 * icon reads it to show the icons again, then clears it.
	 */
	boolean   isShowSkill = false;
	private GameControl gameControl;
	private int         alienId;
	/* 技能 */
	private Array<SkillButton> skillButtons  = new Array<SkillButton>(4);
	/* 杀戮 */
	private KillButton         killButton;
	/* 摇杆 */
	private MoveButton         moveButton;
	/* 技能坐标 */
	private int[][]            skillPostion  = { { 646, 402 }, { 653, 329 }, { 711, 278 }, { 781, 279 } };
	private ComeBoss           boss;
	/**
	 * oldX is the view centre when sliding starts and newX the centre chosen by
	 * GameLogic.slidingBegin(); the runnable below pans by newX - oldX and later by oldX - newX,
	 * so the camera returns to where it was.
	 */
	private float              oldX = 0;
	private float              newX = 0;
	/* 滑动斩杀的开始与结束 */
	private GRunnable<Boolean> gRunnable    = new GRunnable<Boolean>() {

		                                        // Clamps newX to [424, mapWidth - 424], where 424 is
		                                        // half the 848 width, before panning. For a
		                                        // 2000-wide map a target of 300 becomes 424 and 1800
		                                        // becomes 1576, so the view stays inside the map.
		                                        @Override
		                                        public void start(Boolean boo) {
			                                        GameLogic.alienVisible(false);
			                                        if (newX < 424.0F) {
				                                        newX = 424.0F;
			                                        } else if (newX > gameControl.getMapWidth()
			                                                - 424.0F) {
				                                        newX = gameControl.getMapWidth()
				                                                - 424.0F;
			                                        }
			                                        GameControl.getControl().translate(newX - oldX);
		                                        }

		                                        // Uses the clamped newX, so panning back by oldX -
		                                        // newX cancels the pan in start() exactly. A true
		                                        // result adds 5 to the kill gauge, then the HUD,
		                                        // hero, game logic and buttons are restored.
		                                        @Override
		                                        public void end(Boolean boo) {
			                                        if ( boo ) {
				                                        killButton.addValue(5);
			                                        }
			                                        GameUI.this.setVisible(true);
			                                        GameLogic.alienVisible(true);
			                                        GameControl.getControl().translate(oldX - newX);
			                                        GameLogic.slidingEnd();
			                                        GameLogic.setStart(true);
			                                        GameControl.buttonResume();
		                                        }

	                                        };

	/**
	 * Order matters: ADButtonYSet must be settled before the button adders read it, gameControl
	 * and alienId must be set before the HP bars and buttons use them, and moveButton must exist
	 * before the final setVisible(false), because that calls pauseButton(), which cancels the move
	 * button.
	 */
	public GameUI(GameControl gameControl) {
		// ADButtonYSet is reset to 0 only in this case; otherwise it keeps its current value,
		// which shifts every button's y below.
		if (ADInfo.isADSubPayOpen() && !PopUp.isPagZero()) {
			ADMessage.ADButtonYSet = 0;
		}
		low30 = false;
		alienId = GameData.getCurrentAlienId();
		setTransform(false);
		this.gameControl = gameControl;
		setSize(848, 480);
		addActor(actions);
		leftHp();
		rightHp();
		addButtonAttack();
		addSkillButton();
		addButtonMove();
		addPause();
		addGo();
		addEvents();
		if (ADInfo.isADSubPayOpen()) {
			addGameAD();
		}
		// Starts hidden, which through the override also pauses the skill buttons and cancels the
		// joystick until a later setVisible(true).
		GameUI.this.setVisible(false);
		gameUI = this;
	}

	public static GameUI getGameUI() {
		return gameUI;
	}

	@Override
	public void clear() {
		super.clear();
		gameUI = null;
	}

	/**
	 * Each frame the HUD x follows Tools.setOffX, the view offset to which sliding() and
	 * gameShow() add 424 to get the view centre, so the HUD stays fixed on screen while the camera
	 * moves.
	 */
	@Override
	public void act(float delta) {
		setX(Tools.setOffX);
		super.act(delta);
	}

	/**
	 * Marks a battle gift offer as pending; whichever callback fires clears the flag again, and
	 * only sendSuccess sets doubleAttack to 2, while failure and cancel set it to 1.
	 */
	public void addGameAD() {
		System.err.println("addGameAD");
		GameScreen.gameBaginLiBao = true;
		ReceiveGroup receiveGroup = ReceiveGroup.receiveGroup();
		receiveGroup.initUI();
		/* 战斗中礼包 */
		receiveGroup.addReceive(ADMessage.initActivityGiftAD(7,new ADNoticeInterface() {

			@Override
			public void sendSuccess() {
				GameScreen.doubleAttack = 2;
				GameScreen.gameBaginLiBao = false;
			}

			@Override
			public void sendFail() {
				GameScreen.doubleAttack = 1;
				GameScreen.gameBaginLiBao = false;
			}

			@Override
			public void sendCancel() {
				GameScreen.doubleAttack = 1;
				GameScreen.gameBaginLiBao = false;
			}
		}));
		receiveGroup.start();
		addActor(receiveGroup);
	}

	/** 添加暂停 */
	public void addPause() {

		TextureButton b = new TextureButton(Tools.getImage(419));
		b.setPosition(790, 10);
		addActor(b);
		b.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				// ClickListener counts rapid repeated clicks; only the first click of a burst
				// opens the settings panel, so a double tap cannot stack two panels.
				if(getTapCount() > 1){
					return;
				}
				
				if (ADInfo.isADSubPayOpen()) {
					// The banner is shown only when GMain.kbz1 is 0, and the close runnable below
					// applies the same check before clearing it.
					if(GMain.kbz1 == 0){
						GMessage.showBanner(0);
					}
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
				}

				MS.playButton();
				// Pauses the skill and move buttons and the game logic before the settings panel
				// opens; the panel's close runnable only resumes the buttons.
				pauseButton(true);
				GameLogic.setPause(true);
				SetUp setup = new SetUp();
				setup.initUI(true);
				setup.setCloseRunnable(new Runnable() {
					@Override
					public void run() {
						if (ADInfo.isADSubPayOpen()) {
							if(GMain.kbz1 == 0){
								GMessage.clearBanner();
							}
						}
						pauseButton(false);
					}
				});
				addActor(setup);
				GMessage.pauseGame();
				// The gift popup appears only when sub-pay ads are off, delayTime is 0 and
				// isPagZero() is false.
				if (!PopUp.isPagZero() && GameData.delayTime == 0
						&& !ADInfo.isADSubPayOpen()) {
					ReceiveGroup.showGifToGroup(GameUI.this,
							PopUp.ChoiceGift());
				}
				// java.util.Timer waits 2000 ms on its own background thread, then hands the ad
				// call to the render thread. Each Timer ends itself after its single run.
				final Timer adTimer = new Timer();
				adTimer.schedule(new TimerTask() {

					@Override
					public void run() {
						adTimer.cancel();
						Gdx.app.postRunnable(new Runnable() {

							@Override
							public void run() {
								// getDial() is read only when the delayed runnable runs, two
								// seconds after the click, not at click time.
								if (GMessage.getDial() == 1) {
									ADMessage.sendAD(18, new ADNoticeInterface() {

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
								}
							}
						});
					}
				}, 2000);
			}
		});
	}

	/** 添加GO */
	public void addGo() {
		// While the game is paused, act returns early, so the blink action freezes and visibility
		// is not refreshed; otherwise visibility follows gameControl.isGo() every frame.
		GImage go = new GImage(Tools.getImage(435)) {
			@Override
			public void act(float delta) {
				if (GameLogic.isGamePause())
					return;
				super.act(delta);
				setVisible(gameControl.isGo());
			}
		};
		go.setPosition(700, 195);
		// Endless cycle of 1.6 s: fade to 0.4 alpha over 0.6 s, jump back to full alpha at once,
		// then hold for 1 s.
		go.addAction(Actions.repeat(-1,
				Actions.sequence(Actions.alpha(0.4f, 0.6f, Interpolation.linear), Actions.alpha(1f, 0f, Interpolation.linear), Actions.delay(1f))));
		addActor(go);
	}

	/** 移动按钮 */
	private void addButtonMove() {
		moveButton = new MoveButton(Tools.getImage(427), Tools.getImage(428), Tools.getImage(426));
		moveButton.setPosition(33, 360+ADMessage.ADButtonYSet);
		moveButton.setButtonListener(new DirButtonListener() {
			@Override
			public void stop(InputEvent event, float x, float y) {
				gameControl.stopMove();
			}

			@Override
			public void doubleDirection(InputEvent event, float x, float y, int dir) {
				// The fast move from a double direction is ignored while paused and while the
				// teaching step is 5 or lower; the slow move below checks only the pause.
				if (GameLogic.isGamePause() || Teaching.getChildId()<=5)
					return;

				gameControl.moveFast(dir);
			}

			@Override
			public void direction(InputEvent event, float x, float y, int dir) {
				if (GameLogic.isGamePause())
					return;
				gameControl.moveSlow(dir);
			}
		});
		addActor(moveButton);
	}

	/** 攻击按钮 */
	private void addButtonAttack() {
		int aResId = A.getAttackIconResId(alienId);
		AttackButton ab = new AttackButton(Tools.getImage(aResId));
		ab.setName("AttackButton");
		ab.setPosition(717, 345+ADMessage.ADButtonYSet);
		// check() returns true only while gameControl.isControl() is false; up() then sends the
		// attack.
		ab.setCheckuplistener(new CheckUpListener.CheckUpAdapter() {

			@Override
			public boolean check(InputEvent event, float x, float y, int pointer, int button) {
				return !gameControl.isControl();
			}

			@Override
			public void up(InputEvent event, float x, float y, int pointer, int button) {
				gameControl.attack();
			}
		});
		addActor(ab);
	}

	/**
	 * Every show or hide also resumes or pauses the buttons, so callers that hide the HUD also
	 * block skill and joystick input.
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		pauseButton(!visible);
	}

	/**
	 * Pausing also cancels any press in progress on each skill button and on the joystick;
	 * resuming only clears the pause flag.
	 */
	public void pauseButton(boolean isPause) {
		for (int i = 0; i < skillButtons.size; i++) {
			SkillButton b = skillButtons.get(i);
			b.setPause(isPause);
			if (isPause)
				b.cancel();
		}
		if (isPause)
			moveButton.cancel();
	}

	/** 技能是否显示 */
	public void setSkillShow(boolean show) {
		for (int i = 0; i < skillButtons.size; i++) {
			skillButtons.get(i).setVisible(show);
		}
	}

	public void setKillSow(boolean show) {
		killButton.setVisible(show);
	}

	/** 技能按钮 */
	private void addSkillButton() {
		// Button index i maps to skill id i + 1, so the alien's skill map must hold keys 1 to 4;
		// each button's cooldown comes from that entry.
		ObjectMap<Integer, SkillData> skills = GameData.getCurrentAlien().getSkills();
		for (int i = 0; i < 4; i++) {
			final int id = i + 1;
			int aResId = A.getSkillResId(alienId, i);
			SkillButton b = new SkillButton(Tools.getImage(aResId), Tools.getImage(429), Tools.getImage(429));
			b.setName("SkillButton" + id);
			b.setPosition(skillPostion[i][0], skillPostion[i][1]+ADMessage.ADButtonYSet);
			b.setEndTimer(skills.get(id).getCd());
			b.setCheckuplistener(new CheckUpListener.CheckUpAdapter() {

				@Override
				public boolean check(InputEvent event, float x, float y, int pointer, int button) {
					return !gameControl.isControl();
				}

				@Override
				public void up(InputEvent event, float x, float y, int pointer, int button) {
					gameControl.skill(id);
				}
			});
			skillButtons.add(b);
			addActor(b);
		}
		// True only when sub-pay ads are on, isBestirAd() is true and the teaching step is exactly
		// 28; only then are the ad icons added over the kill button.
		boolean isKill = (ADInfo.isADSubPayOpen() && GMessage
				.isBestirAd()) && Teaching.getChildId() == 28 ? true : false;
		killButton = new KillButton(Tools.getImage(alienId + 472), Tools.getImage(471));
		killButton.setPosition(533, 368+ADMessage.ADButtonYSet);
		// The kill button appears only after teaching step 17.
		killButton.setVisible(Teaching.getChildId() > 17);
		addActor(killButton);
		// A rotating ring drawn behind the bofangAD icon; both get the same ADButtonYSet offset as
		// the kill button.
		final Image bofangADhuan = new Image(Tools.getImage(58));
		bofangADhuan.setPosition(532, 365+ADMessage.ADButtonYSet);
		bofangADhuan.setOrigin(Align.center);
		bofangADhuan.addAction(GameAssist.rotateAction());
		final Image bofangAD = new Image(Tools.getImage(16));
		bofangAD.setPosition(537, 369+ADMessage.ADButtonYSet);
		if (isKill) {
			addActor(bofangADhuan);
			addActor(bofangAD);
		}
		// Sliding may start only when the hero is not under control and GameLogic.isSliding() is
		// true. The gauge is reset and isShowSkill is set so the ad icons show again.
		killButton.setUplistener(new CheckUpListener() {

			@Override
			public boolean check(InputEvent event, float x, float y, int pointer, int button) {
				return !gameControl.isControl() && GameLogic.isSliding();
			}

			@Override
			public void up(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(11);
				killButton.reset();
				isShowSkill = true;
				sliding();
			}
		});
		// Final copy of isKill so the listener and the per-frame action below can read it.
		final boolean iskillAD = isKill;
		bofangAD.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.err.println("killButton.isComplete():"+killButton.isComplete());
				// With an incomplete gauge, a successful ad 14 starts sliding without resetting
				// the gauge or setting isShowSkill, if the same control and sliding conditions
				// still hold. With a full gauge, the click acts like the kill button itself.
				if (!killButton.isComplete()) {

					ADMessage.sendAD(14, new ADNoticeInterface() {

						@Override
						public void sendSuccess() {
							System.err.println("gameControl.isControl():"+gameControl.isControl());
							System.err.println("GameLogic.isSliding():"+GameLogic.isSliding());							
							if (!gameControl.isControl() && GameLogic.isSliding()) {
								System.err.println("滑动斩杀");
								GSound.playSound(11);
								sliding();

							}
						}

						@Override
						public void sendFail() {

						}

						@Override
						public void sendCancel() {

						}
					});
				} else {
					if (!gameControl.isControl() && GameLogic.isSliding()) {
						GSound.playSound(11);
						killButton.reset();
						isShowSkill = true;
						sliding();
					}
				}
			}
		});
		// Runs every frame and returns false, so it never ends. It hides the icons while the gauge
		// is full and shows them after a gauge-spending kill; if both hold in one frame, the
		// second block wins and the icons show.
		bofangAD.addAction(new Action() {

			@Override
			public boolean act(float delta) {
				if (killButton.isComplete() && iskillAD) {
					bofangAD.setVisible(false);
					bofangADhuan.setVisible(false);
				}
				if (isShowSkill && iskillAD) {
					bofangAD.setVisible(true);
					bofangADhuan.setVisible(true);
					isShowSkill = false;
				}
				return false;
			}
		});

	}

	/** 开启滑动斩杀 */
	private void sliding() {
		// Stops the game logic, pauses and hides the buttons, and makes the hero unhittable before
		// the SlidingGroup takes over; gRunnable.end() undoes each of these steps.
		GameLogic.setStart(false);
		GameControl.buttonPause();
		setVisible(false);
		GameLogic.getAlien().setCanHit(false);
		// oldX must be the view centre (left offset + 424) taken before slidingBegin() picks the
		// target.
		oldX = Tools.setOffX + 424.0F;
		newX = GameLogic.slidingBegin();
		gameControl.showAlienChange();
		SlidingGroup slidingGroup = new SlidingGroup();
		slidingGroup.setRun(gRunnable);
		slidingGroup.initUI();
		GameStage.addToLayer(GameLayer.bottom, slidingGroup);
		
	}

	/** 主角的血量条及相关设置 */
	private void leftHp() {
		alienHpGroup = new Group();
		alienHp = new GProgressActor(Tools.getImage(416), Tools.getImage(418));
		alienHp.setFgXY(82, 10);
		alienHp.setMax(gameControl.getMaxHp());
		alienHp.setPosition(0, 0);
		// This local head is separate from the head field, which holds the boss portrait built in
		// rightHp().
		TextureActor head = new TextureActor(Tools.getImage(GameData.getCurrentAlienId() + 466));
		head.setPosition(17, 7);
		alienHpGroup.setSize(alienHp.getWidth(), alienHp.getHeight());
		alienHpGroup.addActor(alienHp);
		alienHpGroup.addActor(head);
		addActor(alienHpGroup);
		// The activity frame is added, scaled to 0.7, only when PopUp.isActivity() is true.
		if ( PopUp.isActivity() ) {
			ActivityFrame af = ActivityFrame.getActivityFrame();
			af.init();
			af.setPosition(98, 47);
			af.setScale(0.7f);
			addActor(af);
		}
	}

	/** BOSS的血量条及相关设置 */
	private void rightHp() {
		enemyHpGroup = new Group();

		// The layer counter starts as "x5". The change callback below relabels it to "x" + (order
		// + 1), so order 2 shows "x3".
		final GNumSprite bossHpCount = GNumSprite.getNumSprite(Tools.getImage(391), "x5", "x", -5, (byte) 0);
		bossHpCount.setPosition(-37, 4);

		enemyHp = new GProgressActor(Tools.getImage(417), Tools.getImage(430), 
				Tools.getImage(431), Tools.getImage(432), Tools.getImage(433), 
				Tools.getImage(434));
		enemyHp.setFgXY(31, 8);
		enemyHp.setLeft(true);
		enemyHp.setPosition(0, 0);
		// The max of 100 holds only until the boss event with what 1 sets it from data.floatValue;
		// the group stays hidden until then.
		enemyHp.setMax(100);
		enemyHpGroup.setSize(enemyHp.getWidth(), enemyHp.getHeight());
		enemyHpGroup.setPosition(480, 0);
		enemyHpGroup.setVisible(false);
		enemyHpGroup.addActor(bossHpCount);
		enemyHpGroup.addActor(enemyHp);
		head = new TextureActor();
		head.setPosition(207, 7);
		enemyHpGroup.addActor(head);
		addActor(enemyHpGroup);
		enemyHp.setChangeListener(new GProgressActor.ProgressChange() {

			@Override
			public void end() {
				Gdx.app.debug("GDX", "GameUI.rightHp().new ProgressChange() {...}.end()");

			}

			@Override
			public void change(int order) {
				bossHpCount.setNum("x" + (order + 1));
			}

		});
	}

	/**
	 * 添加事件
	 */
	private void addEvents() {
		// Handler for hero data: what 0 moves the HP bar and runs the 30% check once per drop, and
		// what 6 plays the slow-motion ending, then shows the revive or failure path.
		GEvent e = GEvent.event(1);
		e.setExecute(new GEvent.Execute<DefaultData>() {
			@Override
			public void execute(DefaultData data) {

				int what = data.what;
				Gdx.app.debug("GDX", "GameUI.addEvents().new Execute() {...}.E_ALIEN:" + what);
				switch (what) {
				case 0:
					alienHp.setProgress(data.floatValue);

					// Latching low30 makes this branch run once, even though HP updates keep
					// arriving below 30%.
					if (!low30 && alienHp.getPercent() < 0.3f) {
						low30 = true;
						alienHpGroup.getWidth();
						alienHpGroup.getHeight();
						Gdx.app.error("GDX", "GameUI.addEvents().new Execute() {...}.execute() 血量不足");
					}
					break;

				case 6:
					gameShow(new Runnable() {

						@Override
						public void run() {
							gameOverFailure();
						}
					});
					break;
				}
			}
		});
		GEvents.addEvent(e);

		// Kill-gauge events: only what 0 is handled, adding data.intValue to the gauge.
		GEvent killEvent = GEvent.event(3);
		killEvent.setExecute(new GEvent.Execute<DefaultData>() {
			@Override
			public void execute(DefaultData data) {
				Gdx.app.debug("GDX", "GameUI.addEvents().execute():" + data.toString());
				if (data.what == 0) {
					killButton.addValue(data.intValue);
				}
			}
		});
		GEvents.addEvent(killEvent);

		// Boss events: 1 sets up the boss intro, 0 moves the bar, 2 hides the bar and starts the
		// victory flow, 3 pans toward the boss, and 4 ends the intro.
		e = GEvent.event(0);
		e.setExecute(new GEvent.Execute<DefaultData>() {
			@Override
			public void execute(DefaultData data) {
				int what = data.what;
				Gdx.app.error("GDX", "GameUI.addEvents().new Execute() {...}.E_BOSS:" + what);
				switch (what) {
				case 1:
					enemyHp.setMax(data.floatValue);
					head.setRegion(Tools.getImage(A.getBossHeadResId(GameLogic
							.getEnemyBoss().getMonsterId())));
					enemyHpGroup.setVisible(true);
					GameUI.this.setVisible(false);

					// Case 1 hides the HUD and pauses the buttons, and case 4 restores them, so
					// the intro keeps input frozen between the two.
					GameControl.buttonPause();
					GameScreen.music = "bgm_boss.mp3";
					GameScreen.playGameMusic();

					break;

				case 0:
					enemyHp.setProgress(data.floatValue);
					break;

				case 2:
					enemyHpGroup.setVisible(false);
					success();
					break;

				case 3:
					moveScreen();
					break;

				case 4:
					// boss is set only in showBoss(), which runs after case 3's pan and story, so
					// case 4 needs that path to have run first.
					boss.setPause();
					GameStage.setZoom(1f);
					GameControl.buttonResume();
					GameUI.this.setVisible(true);
					GameLogic.alienVisible(true);
					GameLogic.setStart(true);
					Teaching.getTeaching().checkTeach(4, 17);
					break;
				}
			}
		});
		GEvents.addEvent(e);
	}

	/** 移动画面 */
	private void moveScreen() {
		// Pans the stage 160 units right over 2 s on the hidden actions actor, then plays the
		// rank's "out" story if it has one, with showBoss as its end runnable; otherwise it calls
		// showBoss directly.
		CustomActions.StageMoveByAction moveByAction = CustomActions.stageMoveBy(160, 0, 2);

		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				showBoss();
			}
		};
		final StoryGroup story = StoryGroup.getStoryGroup();
		final boolean has = story.have(GameLogic.getRank(), "out", GameLogic.getRankType() == GameLogic.RANK_SIMPLE);
		SequenceAction s = Actions.sequence(moveByAction, Actions.run(new Runnable() {
			@Override
			public void run() {
				if (has) {
					story.initUI();
					story.setEndRunnable(runnable);
					GameStage.addToLayer(GameLayer.top, story);
				} else {
					runnable.run();
				}
				Gdx.app.error("GDX", "GameUI.addEvents():::::::::move");
			}
		}));
		actions.addAction(s);
	}

	/** BOSS出现 */
	private void showBoss() {
		// Hides the hero, zooms to 0.9 and puts the boss entrance on the top layer; case 4 later
		// resets the zoom to 1.
		GameLogic.alienVisible(false);
		GameStage.setZoom(0.9f);
		boss = new ComeBoss();
		boss.initUI(GameLogic.getEnemyBoss().getMonsterId());
		GameStage.addToLayer(GameLayer.top, boss);
	}

	/** 结束时的慢镜头演出，结束后执行 runnable */
	private void gameShow(Runnable runnable) {
		// Stops the low-HP sound and effect, then starts a particle whose per-frame action
		// (returning false, so it never ends) keeps it at the view centre while the camera moves.
		stopLow30();
		GSound.playSound(79);
		GameAssist.addParticle(2, GameLogic.getpEffectFS(), Tools.setOffX + 424.0F, 240.0F)
				.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				/* 跟随动画 */
				actor.setX(Tools.setOffX + 424.0F);
				return false;
			}
		}));
		GameUI.this.setVisible(false);
		// Zooms to 0.85 and slows the game, then scales the stage back to 1 over 3 s with fade
		// easing before running the caller's runnable; the HUD stays hidden until that runnable
		// shows it.
		GameStage.setZoom(0.85f);
		GameScreen.decelerate = true;
		CustomActions.StageScaleToAction scale = CustomActions.stageScale(1, 3, Interpolation.fade);
		RunnableAction run = Actions.run(runnable);
		actions.addAction(Actions.sequence(scale, run));
	}

	/** 游戏结束-> 失败 */
	private void gameOverFailure() {
		/* 减速和屏幕 */
		GameScreen.decelerate = false;
		/* 游戏ui显示 */
		setVisible(true);
		/* 复活提示 */
		Revive group = new Revive();
		// Revive success resets the HP bar max, revives the hero and clears the low-HP latch.
		// Cancel keeps what was gained in the battle and shows the failure screen.
		group.initUI();
		group.setNotice(new NoticeInterface.NoticeAdapter() {
			@Override
			public void sendSuccess() {
				alienHp.setMax(gameControl.getMaxHp());
				gameControl.revive();
				low30 = false;
				GameAssist.addBuySuccess(gameUI);
			}

			@Override
			public void sendCancel() {
				failureGive();

				GameFailure failure = new GameFailure();
				failure.initUI();
				addActor(failure);
			}
		});
		// When isNosdk() is true, the revive offer is skipped and the cancel path runs directly.
		if (!GMessage.isNosdk()) {
			addActor(group);
		} else {
			failureGive();
			GameFailure failure = new GameFailure();
			failure.initUI();
			addActor(failure);
		}
	}

	/** 停止低血量提示 */
	private void stopLow30() {
		GSound.stopSound(74);
		if (alienHpRed != null) {
			alienHpRed.free();
		}
	}

	/** 游戏过程给与 */
	private void failureGive() {
		// Failure still keeps this battle's exp, gold (game gold plus extra gold) and crystals,
		// then saves wealth before the general data.
		int exp = GameLogic.getGameExp();
		int gold = GameLogic.getGameGold() + GameLogic.getExtraGold();

		int crystal = GameLogic.getGameX();
		GameData.getWealth().addGold(gold);
		GameData.getWealth().addConsumeX(crystal);
		GameData.getCurrentAlien().addExp(exp);

		GameData.writeWealth();
		GameData.writeData();
	}

	/** 击败BOSS */
	private void success() {
		// Plays the slow-motion ending first; its runnable brings the HUD back, then plays the
		// rank's "end" story, if any, before the success screen.
		stopLow30();
		GSound.playSound(70);

		final StoryGroup story = StoryGroup.getStoryGroup();
		final boolean have = story.have(GameLogic.getRank(), "end", GameLogic.getRankType() == GameLogic.RANK_SIMPLE);
		final Runnable endRunnable = new Runnable() {
			@Override
			public void run() {
				gameOverSuccess();
			}
		};
		gameShow(new Runnable() {
			@Override
			public void run() {
				// Turns off the slowdown that gameShow() enabled, since the scale action has
				// finished by this point.
				GameScreen.decelerate = false;
				GameUI.this.setVisible(true);
				if (have) {
					story.initUI();
					story.setEndRunnable(endRunnable);
					GameStage.addToLayer(GameLayer.top, story);
				} else {
					endRunnable.run();
				}
			}
		});
	}

	/** 游戏完成-> 胜利 */
	private void gameOverSuccess() {
		GameSuccess success = new GameSuccess();

		// Base rewards come from the rank's RankResult; the elite branch below changes only the
		// values shown on the success screen.
		RankResult rr = EntityData.getRankToId(GameLogic.getRank());

		int exp = rr.getExp();
		int gold = rr.getGold();
		int x = rr.getXCrystal();

		// The elite rank scales rewards and rounds up: exp x2, gold x1.8, crystal x1.6. For example
		// gold 125 becomes 225, and crystal 7 becomes 11.2, rounded to 12.
		if (GameLogic.getRankType() == GameLogic.RANK_ELITE) {
			exp = (int) Math.ceil(rr.getExp() * 2);
			gold = (int) Math.ceil(rr.getGold() * 1.8f);
			x = (int) Math.ceil(rr.getXCrystal() * 1.6f);
		}

		success.setInfo(exp, gold, x);
		// Star checks compare remaining HP in percent with getEndHp() and elapsed time with
		// getEndTime(). For example, a bar at 0.42 gives 42, which passes a threshold of 40, and a
		// time of 95 passes a limit of 100.
		int hpMax = GameControl.getControl().getEndHp();
		int timeMax = GameControl.getControl().getEndTime();
		success.setNumber(hpMax, timeMax);
		float time = GameLogic.getGameTime();
		float hp = alienHp.getPercent() * 100;

		success.setComplete(hp >= hpMax, time <= timeMax);
		success.initUI();
		addActor(success);
	}
}

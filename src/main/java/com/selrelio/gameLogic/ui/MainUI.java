/*
 * Builds the game's main menu as one lazily created group and rebuilds its children on every
 * initUI call: a four-row attribute panel on the left, a sliding carousel of five alien items on
 * the right, a row of feature buttons, and side buttons that appear only when ad, platform or
 * activity flags allow. Picking an item in the carousel stores it as the current alien in
 * GameData, fills the attribute rows from that alien's data and slides both panels in. Feature
 * buttons open shared sub-screens and hand them endRun or endLeftRun as close callbacks, so the
 * menu redraws the carousel or recounts the attribute numbers when they close. initUI must run
 * before refresh, roleRefresh or any attribute update, because those read list indices that only
 * the build steps fill.
 */
package com.selrelio.gameLogic.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.core.action.CustomActions;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.gameLogic.button.GroupButton;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.A;
import com.selrelio.gameLogic.constant.AttriEnum;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.AlienData;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.Receive;
import com.selrelio.gameLogic.group.ReceiveGroup;
import com.selrelio.gameLogic.group.Teaching;
import com.selrelio.gameLogic.listener.ClickCallListener;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.ui.components.AlienItem;
import com.selrelio.gameLogic.ui.components.GifBottom;
import com.selrelio.gameLogic.ui.components.SlideGrop;
import com.selrelio.gameLogic.ui.components.WealthGroup;
import com.selrelio.gameLogic.ui.mvp.UIGroup;
import com.selrelio.tools.ActiveGiftsData;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

import java.util.Calendar;

/**
 * Single instance reached through getMainUI; the private constructor builds nothing, so initUI has
 * to be called before the menu is shown.
 */
public class MainUI extends UIGroup {

	/**
	 * Five carousel items in build order; unlockRun reads the item at index roleId, so this order
	 * has to match the ids that the items report.
	 */
	private Array<AlienItem> alienItems = new Array<>(5);
	/**
	 * Four rows filled by initLeft; initLeftIn and changeLeft read indices 0 to 3, so they need
	 * initLeft to have run first.
	 */
	private Array<AttriItem> attriItems = new Array<>(4);// 属性面板

	public int getRoleId() {
		return roleId;
	}

	/**
	 * Written only by the carousel click callback and 0 until then; the upgrade buttons, unlockRun
	 * and changeLeft all act on this id.
	 */
	private int roleId;// 当前选择的英雄
	private TextureButton leftButton, rightButton;
	private Group rightRole;// 右边的玩家
	private TextureActor roleName;// 右边的玩家名字
	private SlideGrop<AlienItem> slideGrop;

	/**
	 * Y positions for the right-hand button column; the call button uses entry 0 and the gift-code
	 * button uses entry 1.
	 */
	private final int[] rightPY = { 105, 175, 250 };

	private SelectRankUI rankUI;// 调到选择界面的

	private static MainUI mainUI;

	private MainUI() {

	}

	private final int MX = 62, MY = 105;

	/**
	 * Stays null until initOtherButton finds both ad flags set; because it is static, an instance
	 * survives later initUI calls.
	 */
	public static TextureButton unlockRoleAD;
	private Group freeGift;

	/**
	 * True only for ids 2, 3 and 4; ids 0 and 1 give false.
	 */
	public boolean isUnlockMan() {
		return getRoleId() == 2 || getRoleId() == 3 || getRoleId() == 4;
	}

	/**
	 * clear() drops the actors from the previous build and the two lists are emptied first, so
	 * indices 0..3 and 0..4 refer only to the new rows and items. refresh runs last because it
	 * needs slideGrop and all five items.
	 */
	public void initUI(SelectRankUI rankUI) {
		this.rankUI = rankUI;
		alienItems.clear();
		attriItems.clear();
		clear();

		initLeft();
		initRight();
		initBotton();
		initGift();
		initOtherButton();
		refresh();
	}

	/** 其它操作性按钮
	 * 
	 */
	private void initOtherButton() {
		// 更多游戏
		TextureButton gameMore = new TextureButton(Tools.getImage(375), 1.1f);
		gameMore.setPosition(40.0f, 190, Align.center);
		gameMore.setVisible(PopUp.isA());
		if (GMessage.moreGameShow())
			addActor(gameMore);
		gameMore.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Every listener here returns on a tap count above one, so a quick double tap
				// fires its action only once.
				if (getTapCount() > 1) {
					return;
				}
				// 更多游戏
				GMessage.moreGame();
			}
		});

		// 退出游戏
		TextureButton exitButton = new TextureButton(Tools.getImage(376), 1.1f);
		exitButton.setPosition(818, 40, Align.center);
		addActor(exitButton);
		exitButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				// 退出游戏
				SetUp.exitGame();
			}
		});

		// On click it plays the button sound, re-runs initUI on the shared call screen and places
		// it on the top layer.
		TextureButton callPhone = new TextureButton(Tools.getImage(308), 1.1f);
		callPhone.setPosition(810, rightPY[0], Align.center);
		callPhone.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				CallPhone call = CallPhone.getCallPhone();
				call.initUI();
				GameStage.addToLayer(GameLayer.top, call);
			}
		});

		// 礼包码
		TextureButton giftCodeBt = new TextureButton(Tools.getImage(242), 1.1f);
		giftCodeBt.setPosition(810, rightPY[1], Align.center);
		addActor(giftCodeBt);
		giftCodeBt.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				// Submitted text goes straight to ActiveGiftsData.getActiveGifts; cancelling shows
				// a one-second toast.
				Input.TextInputListener listener = new Input.TextInputListener() {
					@Override
					public void input(String text) {
						ActiveGiftsData.getActiveGifts(text);
					}

					@Override
					public void canceled() {
						GMessage.toast("取消兑换", 1);
					}
				};
				Gdx.input.getTextInput(listener, "兑换码", null, "请输入兑换码");
			}
		});

		// 广告看一次免费获得
		if (ADInfo.isADSubPayOpen() && GMessage.isBestirAd())
			test: {		
				// 获得大礼包
				if (GameData.getDailyADGiftShowTime() != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
					if (GameData.getDailyADGiftCount() <= 4) {
						GameData.setDailyADGiftclose(false);
						GameData.setDailyADGiftShowTime(0);
					}
				}

				if (GameData.isDailyADGiftclose())
					break test;

				// Each successful ad saves wealth. When the count reads 5, the gift is hidden and
				// the close flag is set, which the reopening check above reads on later builds.
				// Cancelling only hides it until the next initUI.
				freeGift = ADMessage.initADFreeGift(-60, 410, new ADNoticeInterface() {
					@Override
					public void sendSuccess() {
						if (GameData.getDailyADGiftCount() == 5) {
							freeGift.setVisible(false);
							ADInfo.setDailyADGiftclose(true);
						}
						GameData.writeWealth();
					}

					@Override
					public void sendFail() {
					}

					@Override
					public void sendCancel() {
						freeGift.setVisible(false);
					}
				});
				addActor(freeGift);
			}

		// The gold icon is built only when the stored day is not today and the count is at most 4.
		// A success read at count 5 hides it, stores today, resets the count to 0 and saves.
		// Example: finishing on day 100 keeps it hidden on day 100, and it returns on day 101 with
		// count 0. The count is read here, never raised.
		if (ADInfo.isADSubPayOpen() && GMessage.isBestirAd()) {
			if (GameData.getDailyADGoldTime() != Calendar.getInstance().get(Calendar.DAY_OF_YEAR) &&
					GameData.getDailyADGoldCount() <= 4) {
				GameData.setDailyADGoldTime(0);
				System.err.println("goldIcon");
				Image goldIcon = new Image(Tools.getImage(32));
				goldIcon.setScale(0.8f);
				goldIcon.setPosition(45, 170, Align.center);
				goldIcon.addAction(GameAssist.shakeAction());
				addActor(goldIcon);
				goldIcon.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if (getTapCount() > 1) {
							return;
						}
						MS.playButton();
						ADMessage.sendAD(ADInfo.AD_GoldFREE_LB, new ADNoticeInterface() {
							@Override
							public void sendSuccess() {
								if (GameData.getDailyADGoldCount() == 5) {
									goldIcon.setVisible(false);
									GameData.setDailyADGoldTime(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
									GameData.setDailyADGoldCount(0);									GameData.writeWealth();
								}
							}

							@Override
							public void sendFail() {
							}

							@Override
							public void sendCancel() {
								if (GameData.getDailyADGoldCount() == 5) {
									goldIcon.setVisible(false);
								}
							}
						});
					}
				});
			}
		}

		// 看广告解锁角色
		if (ADInfo.isADSubPayOpen() && GMessage.isBestirAd()) {
			// Added to the menu only while alien 1 is locked. A successful ad unlocks alien 1 in
			// GameData, then runs unlockRun and refresh to redraw the carousel.
			unlockRoleAD = new TextureButton(Tools.getImage(59), 1.1f);
			unlockRoleAD.setPosition(540, 110, Align.center);
			unlockRoleAD.addAction(GameAssist.shakeAction());
			if (!GameData.getAlienData(1).isUnlock()) {
				addActor(unlockRoleAD);
			}
			unlockRoleAD.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (getTapCount() > 1) {
						return;
					}
					MS.playButton();
					System.err.println("lockRole");
					ADMessage.sendAD(5, new ADNoticeInterface() {
						@Override
						public void sendSuccess() {
							GameData.unlockAlien(1);
							unlockRun.run();
							refresh();
						}

						@Override
						public void sendFail() {
						}

						@Override
						public void sendCancel() {
						}
					});
				}
			});
		}
		if (giftCodeBt.isVisible()) {
			giftCodeBt.setPosition(810, rightPY[1], Align.center);
		}
		// MIUI礼包
		TextureButton miuiGift = new TextureButton(Tools.getImage(93), 1.1f);
		miuiGift.setPosition(810, 110, Align.center);
		if (PopUp.isActivity() && GMessage.isMIUI())
			addActor(miuiGift);
		miuiGift.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MiuiGift giftAct = MiuiGift.getMiuiGift();
				giftAct.initUI();
				GameStage.addToLayer(GameLayer.ui, giftAct);
			}
		});
	}

	private void initGift() {
	}

	/**
	 * AttriEnum.get(i - 1) yields ids -1 to 2 for i from 0 to 3. Rows are created unpositioned and
	 * initLeftIn places them.
	 */
	private void initLeft() {

		for (int i = 0; i < 4; i++) {
			AttriEnum attriEnum = AttriEnum.get(i - 1);
			AttriItem attriItem = new AttriItem(attriEnum);
			attriItem.setName(attriEnum.getAttriName());
			addActor(attriItem);
			attriItems.add(attriItem);
		}
	}

	/**
	 * Each row restarts from a staggered point and slides in two steps. Example for i = 2: start
	 * (-56, 207), pow2In to x 100 over 0.32 s, then damp2 to x 120 over 0.82 s. clearActions stops
	 * a slide still running from an earlier pick, so two slides never stack.
	 */
	private void initLeftIn(int id) {
		AlienData alienData = GameData.getAlienData(id);
		for (int i = 0; i < 4; i++) {
			AttriItem attriItem = attriItems.get(i);
			float py = i * 51 + 105;
			attriItem.setPosition(i * 3 - 62, py);
			attriItem.clearActions();
			attriItem.setNum(attriToNum(attriItem.attriEnum, alienData));
			float x = i * 19 + 62;
			float delay = i * 0.01f;
			attriItem.addAction(Actions.sequence(CustomActions.goTo(x, py, 0.3f + delay, Interpolation.pow2In),
					CustomActions.goTo(x + 20, py, 0.8f + delay, CustomActions.damp2)));
		}
	}

	// 切换角色后改变左边属性
	private void changeLeft() {
		AlienData alienData = GameData.getAlienData(roleId);
		for (int i = 0; i < 4; i++) {
			AttriItem attriItem = attriItems.get(i);
			attriItem.setNum(attriToNum(attriItem.attriEnum, alienData));
		}
	}

	/**
	 * The role panel starts at x 800 and actionRight slides it to 540. The name image starts from
	 * the stored current alien, not from roleId.
	 */
	private void initRight() {
		int currentAlienId = GameData.getCurrentAlienId();

		rightRole = new Group();
		rightRole.setSize(300, 370);
		rightRole.setPosition(800, 35);
		addActor(rightRole);
		roleName = new TextureActor(Tools.getImage(A.getAlienNameResId(currentAlienId)));
		roleName.setPosition(150, 340, Align.center);
		slideGrop = new SlideGrop<>();
		slideGrop.initUI();
		slideGrop.setY(30);
		for (int i = 0; i < 5; i++) {
			AlienItem alienItem = new AlienItem();
			alienItem.initUI(i);
			alienItems.add(alienItem);
		}
		slideGrop.add(alienItems);
		// Saves the pick as the current alien, replays the left panel, swaps the name image and
		// centres it again at (150, 340) after the region changes, then slides the panel in.
		slideGrop.setCallListener(new ClickCallListener<AlienItem>() {
			@Override
			public void clicked(AlienItem object) {
				Gdx.app.log("GDX_LOG", "MainUI.initRight().new ClickCallListener() {...}.clicked()" + object.getId());
				roleId = object.getId();
				GameData.setCurrentAlien(roleId);
				initLeftIn(roleId);
				roleName.setRegion(Tools.getImage(A.getAlienNameResId(roleId)));
				roleName.setPosition(150, 340, Align.center);
				actionRight();
			}
		});
		leftButton = new TextureButton(Tools.getImage(355), true, 1.1f);
		leftButton.setPosition(0, 255);
		rightButton = new TextureButton(Tools.getImage(356), true, 1.1f);
		rightButton.setPosition(264, 255);
		rightRole.addActor(slideGrop);
		rightRole.addActor(leftButton);
		rightRole.addActor(rightButton);
		rightRole.addActor(roleName);
		// The left arrow calls goRight and the right arrow calls goLeft on the carousel.
		leftButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				slideGrop.goRight();
			}
		});
		rightButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				slideGrop.goLeft();
			}
		});
	}

	/**
	 * Reset to (800, 35), then 0.2 s with pow2In to x 520 and 0.6 s with damp1 to x 540, 0.8 s in
	 * all. clearActions makes a second click during the slide start over from 800.
	 */
	private void actionRight() {
		rightRole.clearActions();
		rightRole.setPosition(800, 35);
		CustomActions.GoToAction goToAction1 = CustomActions.goTo(520, 35, 0.2f, Interpolation.pow2In);
		CustomActions.GoToAction goToAction2 = CustomActions.goTo(540, 35, 0.6f, CustomActions.damp1);
		rightRole.addAction(Actions.sequence(goToAction1, goToAction2));
	}

	/**
	 * Battle button: it switches to the level select screen only when a rankUI was passed to
	 * initUI; hiding this group also pauses exit handling through setVisible.
	 */
	private void initBotton() {

		TouchButton battleBt = new TouchButton(Tools.getImage(361), Tools.getImage(362));
		battleBt.setName("进入关卡");
		GameAssist.addParticle(25, battleBt, battleBt.getWidth() / 2, battleBt.getHeight() / 2);
		battleBt.setPosition(684, 426, Align.center);
		addActor(battleBt);

		battleBt.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				if (rankUI != null) {
					MainUI.this.setVisible(false);
					rankUI.setVisible(true);
				}

			}
		});

		TouchButton expUp = new TouchButton(Tools.getImage(340), Tools.getImage(343));
		expUp.setPosition(132, 332);
		expUp.setName("角色升级");
		addActor(expUp);
		expUp.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				// An unlocked alien always opens the upgrade screen. With the ad switch on, the ad
				// is requested and the screen opens at once without waiting for the callback;
				// otherwise a gift popup is layered on top first, unless PopUp.isA. A locked alien
				// shows a tip under isA. For id 1 with at least 30000 gold, it unlocks and pays
				// 30000. Any other case goes to ZhaoHuan. Example: id 1 with 25000 gold goes to
				// ZhaoHuan.
				if (GameData.getAlienData(roleId).isUnlock()) {

					if (ADInfo.isADSubPayOpen()) {
						ADMessage.sendAD(ADInfo.AD_RANDOM4AD_LB, new ADNoticeInterface() {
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

						goExpUpUI();
					} else {
						if (!PopUp.isA()) {
							PopUp.isCanLiBao = true;
							Group group = new Group();
							GameStage.addToLayer(GameLayer.max, group);
							ReceiveGroup.showGif(new Runnable() {
								@Override
								public void run() {
								}
							}, group, PopUp.ChoiceGift());
						}

						goExpUpUI();
					}
				} else {
					if (PopUp.isA()) {
						GameAssist.tip(Tools.getImage(506));
					} else if (roleId == 1 && GameData.getWealth().getGold() >= 30000) {
						GameData.unlockAlien(roleId);
						WealthGroup.getWealthGroup().addGoldNum(-30000);
						unlockRun.run();
					}

					else {
						ZhaoHuan(roleId, unlockRun);
					}

				}
			}
		});

		TouchButton skillUp = new TouchButton(Tools.getImage(341), Tools.getImage(342));
		skillUp.setPosition(331, 331);
		skillUp.setName("技能升级");
		addActor(skillUp);
		skillUp.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				// Uses the same unlock and ad rules as the upgrade button but opens the skill
				// screen; gold is read through GameData.getGold here.
				if (GameData.getAlienData(roleId).isUnlock()) {
					if (ADInfo.isADSubPayOpen()) {
						ADMessage.sendAD(ADInfo.AD_RANDOM4AD_LB, new ADNoticeInterface() {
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

						goSkillUpUI();
					} else {
						if (!PopUp.isA()) {
							PopUp.isCanLiBao = true;
							Group group = new Group();
							GameStage.addToLayer(GameLayer.max, group);
							ReceiveGroup.showGif(new Runnable() {
								@Override
								public void run() {
								}
							}, group, PopUp.ChoiceGift());
						}
						goSkillUpUI();
					}

				} else {
					if (PopUp.isA()) {
						GameAssist.tip(Tools.getImage(506));
					} else if (roleId == 1 && GameData.getGold() >= 30000) {
						GameData.unlockAlien(roleId);
						WealthGroup.getWealthGroup().addGoldNum(-30000);
						unlockRun.run();
					} else
						ZhaoHuan(roleId, unlockRun);
				}
			}
		});

		// Uses the same ad or gift-popup step as the other feature buttons; showSetUp builds a new
		// settings screen on each click.
		TextureButton settiongBt = new TextureButton(Tools.getImage(350), true, 1.1f);
		settiongBt.setPosition(422, 386);
		settiongBt.setName("设置");
		settiongBt.setOrigin(Align.center);
		addActor(settiongBt);
		settiongBt.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				if (ADInfo.isADSubPayOpen()) {
					ADMessage.sendAD(ADInfo.AD_RANDOM4AD_LB, new ADNoticeInterface() {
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
					showSetUp();
				} else {
					if (!PopUp.isA()) {
						PopUp.isCanLiBao = true;
						Group group = new Group();
						GameStage.addToLayer(GameLayer.max, group);
						ReceiveGroup.showGif(new Runnable() {
							@Override
							public void run() {
							}
						}, group, PopUp.ChoiceGift());
					}
					showSetUp();
				}
			}

		});

		// Added only when GMessage.isNosdk is false. The listener plays no sound itself because
		// gotoShop does.
		GroupButton shopBt = new GroupButton(Tools.getImage(351), 1.1f, 1);
		shopBt.setPosition(333, 386);
		shopBt.setName("商店");
		shopBt.setOrigin(Align.center);
		GameAssist.addButtonParticle(24, shopBt);
		if (!GMessage.isNosdk())
			addActor(shopBt);
		shopBt.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				if (ADInfo.isADSubPayOpen()) {
					ADMessage.sendAD(ADInfo.AD_RANDOM4AD_LB, new ADNoticeInterface() {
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
					gotoShop();
				} else {
					if (!PopUp.isA()) {
						PopUp.isCanLiBao = true;
						Group group = new Group();
						GameStage.addToLayer(GameLayer.max, group);
						ReceiveGroup.showGif(new Runnable() {
							@Override
							public void run() {
							}
						}, group, PopUp.ChoiceGift());
					}
					gotoShop();
				}
			}
		});

		// After the ad or gift-popup step it opens the shared lock screen through golockUI.
		TextureButton mapButton = new TextureButton(Tools.getImage(352), true, 1.1f);
		mapButton.setPosition(248, 386);
		mapButton.setName("宇宙火花");
		mapButton.setOrigin(Align.center);
		addActor(mapButton);
		mapButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				if (ADInfo.isADSubPayOpen()) {
					ADMessage.sendAD(ADInfo.AD_RANDOM4AD_LB, new ADNoticeInterface() {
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
					golockUI();
				} else {
					if (!PopUp.isA()) {
						PopUp.isCanLiBao = true;
						Group group = new Group();
						GameStage.addToLayer(GameLayer.max, group);
						ReceiveGroup.showGif(new Runnable() {
							@Override
							public void run() {
							}
						}, group, PopUp.ChoiceGift());
					}
					golockUI();
				}

			}
		});

		// Opens the same skill screen as skillUp but does not check whether the alien is unlocked.
		TextureButton nuejiBt = new TextureButton(Tools.getImage(353), true, 1.1f);
		nuejiBt.setPosition(160, 386);
		nuejiBt.setName("绝技");
		nuejiBt.setOrigin(Align.center);

		addActor(nuejiBt);
		nuejiBt.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				if (ADInfo.isADSubPayOpen()) {
					ADMessage.sendAD(ADInfo.AD_RANDOM4AD_LB, new ADNoticeInterface() {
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
					goSkillUpUI();
				} else {
					if (!PopUp.isA()) {
						PopUp.isCanLiBao = true;
						Group group = new Group();
						GameStage.addToLayer(GameLayer.max, group);
						ReceiveGroup.showGif(new Runnable() {
							@Override
							public void run() {
							}
						}, group, PopUp.ChoiceGift());
					}
					goSkillUpUI();
				}
			}
		});

		// After the ad or gift-popup step it opens the shared role screen through goreloUI.
		TextureButton roleBt = new TextureButton(Tools.getImage(354), true, 1.1f);
		roleBt.setPosition(72, 386);
		roleBt.setName("角色");
		roleBt.setOrigin(Align.center);

		addActor(roleBt);
		roleBt.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}

				MS.playButton();
				if (ADInfo.isADSubPayOpen()) {
					ADMessage.sendAD(ADInfo.AD_RANDOM4AD_LB, new ADNoticeInterface() {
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
					goreloUI();
				} else {
					if (!PopUp.isA()) {
						PopUp.isCanLiBao = true;
						Group group = new Group();
						GameStage.addToLayer(GameLayer.max, group);
						ReceiveGroup.showGif(new Runnable() {
							@Override
							public void run() {
							}
						}, group, PopUp.ChoiceGift());
					}
					goreloUI();
				}

			}
		});

		// Runs on every initUI in the no-SDK case and before refresh, so the carousel already
		// shows aliens 1 to 4 as unlocked.
		if (GMessage.isNosdk()) {
			GameData.unlockAlien(1);
			GameData.unlockAlien(3);
			GameData.unlockAlien(2);
			GameData.unlockAlien(4);
		}

		// Halved with the origin at the bottom-left, so (5, 60) stays its visible corner; this
		// listener has no tap-count guard.
		Image openyinsi = new Image(Tools.getImage(57));
		openyinsi.setPosition(5, 60);
		openyinsi.setScale(0.5f);
		openyinsi.setOrigin(Align.bottomLeft);
		addActor(openyinsi);

		openyinsi.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GMessage.openyinsi();
			}
		});
	}

	/**
	 * Opens store tab 0 on the sprite layer; endRun refreshes the menu when the store closes.
	 */
	private void gotoShop() {

		MS.playButton();
		StoreUI storeUI = StoreUI.getStoreUI();
		storeUI.initUI(0);
		storeUI.setClose(endRun);
		GameStage.addToLayer(GameLayer.sprite, storeUI);

	}

	/**
	 * Picks a popup by alien id. Ids 2 to 4 pass callBack on to PopUp, while id 1 does not, so
	 * that path never runs callBack here. For any other id, receive stays null and is passed on as
	 * it is.
	 */
	public static void ZhaoHuan(int id, Runnable callBack) {
		Receive receive = null;
		switch (id) {
			case 1:
				receive = PopUp.JinBiDaBaoXiang();
				break;
			case 2:
				receive = PopUp.ZhaoHuanMengBiYouSi(callBack);
				break;
			case 3:
				receive = PopUp.ZhaoHuanDiJa(callBack);
				break;
			case 4:
				receive = PopUp.ZhaoHuanX(callBack);
				break;
		}
		ReceiveGroup receiveGroup = ReceiveGroup.receiveGroup();
		receiveGroup.initUI();
		receiveGroup.addReceive(receive);
		receiveGroup.start();
		GameStage.addToLayer(GameLayer.ui, receiveGroup);
	}

	/**
	 * Marks the carousel item at index roleId as unlocked, so it acts on the current pick rather
	 * than on a fixed id.
	 */
	private Runnable unlockRun = new Runnable() {
		@Override
		public void run() {
			alienItems.get(roleId).unlock();
			Gdx.app.error("GDX", "MainUI.unlockRun.new Runnable() {...}.run()" + roleId);
		}
	};

	/** 刷新整个动作，用于从其它功能返回的时候 */
	@Override
	public void refresh() {
		slideGrop.setSelectedIndex(GameData.getCurrentAlienId(), true);
		for (int i = 0; i < 5; i++) {
			alienItems.get(i).refresh();
		}
		// 如果有活动礼包显示
		Teaching.popActivityGif();
	}

	/** 刷新英雄列表 */
	public void roleRefresh() {
		for (int i = 0; i < 5; i++) {
			alienItems.get(i).refresh();
		}
	}

	/**
	 * Returns the live list, so callers see the items that the latest initUI built.
	 */
	public Array<AlienItem> getAlienItems() {
		return alienItems;
	}

	/**
	 * Maps each row type to the matching AlienData getter; any other enum value gives 0. Example:
	 * hp returns alienData.getHp().
	 */
	private int attriToNum(AttriEnum attriEnum, AlienData alienData) {
		int num = 0;
		switch (attriEnum) {
			case lv:
				num = alienData.getLevel();
				break;
			case hp:
				num = alienData.getHp();
				break;
			case attack:
				num = alienData.getAttack();
				break;
			case defence:
				num = alienData.getDefence();
				break;
			default:
				break;
		}
		return num;
	}

	// 属性面板
	public class AttriItem extends Group {
		AttriEnum attriEnum;
		private GNumSprite numSprite;

		public AttriItem(AttriEnum attriEnum) {
			super();
			this.attriEnum = attriEnum;

			TextureActor bgImage = new TextureActor(Tools.getImage(373));
			setSize(bgImage.getWidth(), bgImage.getHeight());
			addActor(bgImage);

			// Logo image id is 370 plus the enum id, so ids -1 to 2 use images 369 to 372.
			int imageId = 369 + attriEnum.getId() + 1;
			TextureActor atrriLogo = new TextureActor(Tools.getImage(imageId));
			atrriLogo.setPosition(75, 20, Align.center);
			addActor(atrriLogo);
			numSprite = GNumSprite.getNumSprite(Tools.getImage(368), 34000, 0, (byte) 3);
			numSprite.setPosition(240, 15);
			numSprite.setWidth(100);
			addActor(numSprite);
		}

		/**
		 * Ignores the call if the number sprite was not created.
		 */
		public void setNum(int num) {
			if (numSprite != null)
				numSprite.setNum(num);
		}

	}

	/** 升级页面 */
	public void goExpUpUI() {
		if (GameData.getAlienData(roleId).isMaxLevel()) {
			GameAssist.tip(Tools.getImage(501), 424, 160);
		}
		ExpUp expUp = ExpUp.getExpUp();
		expUp.setClose(endLeftRun);
		expUp.initUI();
		GameStage.addToLayer(GameLayer.sprite, expUp);
	}

	private Runnable endLeftRun = new Runnable() {
		@Override
		public void run() {
			changeLeft();
		}
	};

	/** 技能提升 */
	public void goSkillUpUI() {
		SkillUpUI skillUpUI = SkillUpUI.getSkillUpUI();
		skillUpUI.setClose(endRun);
		skillUpUI.initUI();
		GameStage.addToLayer(GameLayer.sprite, skillUpUI);
	}

	/**
	 * Here initUI runs before setClose, and the screen is added through GameStage.addActor rather
	 * than addToLayer.
	 */
	public void golockUI() {
		LockUI lockUI = LockUI.getLockUI();
		lockUI.initUI();
		lockUI.setClose(endRun);
		GameStage.addActor(lockUI, GameLayer.sprite);

	}

	/** 角色 */
	public void goreloUI() {
		RoleUI roleUI = RoleUI.getRoleUI();
		roleUI.setClose(endRun);
		roleUI.hideGBattle();
		roleUI.initUI();
		GameStage.addActor(roleUI, GameLayer.sprite);
	}

	/**
	 * Shared close callback for the shop, skill, lock and role screens.
	 */
	private Runnable endRun = new Runnable() {
		@Override
		public void run() {
			refresh();
		}
	};

	/**
	 * Showing the menu resumes exit handling, hides the bottom gift bar and runs five tutorial
	 * checks, each pairing a step with a target button. Hiding it pauses exit handling.
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			Util.resumeExit();
			GifBottom.getGifBottom().setVisible(false);

			Teaching.getTeaching().checkTeach(Teaching.G_1, Teaching.C_GO_RANK);
			Teaching.getTeaching().checkTeach(Teaching.G_3, Teaching.C_GO_ROLE);
			Teaching.getTeaching().checkTeach(Teaching.G_4, Teaching.C_GO_RANK_TOW);
			Teaching.getTeaching().checkTeach(Teaching.G_6, Teaching.C_GO_LOCK);
			Teaching.getTeaching().checkTeach(Teaching.G_8, Teaching.C_GO_SKILL);
		} else {
			Util.pauseExit();
		}
	}

	/**
	 * Builds a fresh settings screen each time and calls initUI(false) on it.
	 */
	private void showSetUp() {
		SetUp settingUI = new SetUp();
		settingUI.initUI(false);
		GameStage.addToLayer(GameLayer.ui, settingUI);
	}

	/**
	 * Creates the instance on the first call and returns the same one after that.
	 */
	public static MainUI getMainUI() {
		if (mainUI == null) {
			mainUI = new MainUI();
		}
		return mainUI;
	}

}

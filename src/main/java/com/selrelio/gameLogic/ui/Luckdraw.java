/*
 * Builds a modal prize-wheel overlay in an 848x480 space: a dimming mask, the wheel, frame and
 * base, a bobbing hand over the draw button, and, once addCLose runs, a close button and a
 * remaining-draws number. A click on the draw button, or on the full-screen press mask that
 * addPressMask adds while isLoadingin is set, is accepted only if the first free draw is pending
 * or the saved buy count is at least 1. It then locks input through canPress, spins the wheel with
 * a RotateByAction lasting delayTime, and schedules a delayed action on the group that grants the
 * result and removes the overlay. While isLoadingin is true the spin uses one fixed angle and ends
 * in a gift popup or runTask; otherwise a random index picks one of five angles and a matching
 * reward. getLuckdraw hands out one shared instance, so field state carries over between showings.
 */
package com.selrelio.gameLogic.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.exSprite.GShapeSprite;
import com.selrelio.core.message.GMessage;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.Receive;
import com.selrelio.gameLogic.group.ReceiveGroup;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.scene.StartScreen;
import com.selrelio.gameLogic.ui.components.WealthGroup;
import com.selrelio.tools.GluckPreferences;
import com.selrelio.tools.Tools;

import java.util.Random;

public class Luckdraw extends Group {
	Image wheel;// 轮盘
	private Image frame;// 边框
	private Image base;// 底座
	private GShapeSprite shadow;// 幕布
	public static boolean isLoadingin = true;// 判断是否是第一次
	Image drawButton;// 抽奖按钮
	TextureButton close;// 关闭按钮
	Image hand;
	GNumSprite gSpriteTime;// 次数精灵
	public static boolean isLuckDraw;
	/**
	 * Index 0 to 4 picked when the spin starts and read by the delayed reward action; canPress
	 * stays false until that action ends, so no second click can change it first.
	 */
	int ramNum = 0;
	/**
	 * Spin length in seconds; init adds the dial time to the base of 3.
	 */
	float delayTime = 3;
	public static Runnable runnable;
	Actor pressShadow;
	/**
	 * Set false when a spin starts and true again only when its delayed action finishes; the close
	 * button, draw button and press mask all reject clicks with a toast while it is false.
	 */
	private boolean canPress = true;
	private static Luckdraw luckdraw;

	public Luckdraw() {
		init();
	}

	public void init() {
		Random ran = new Random();
		// The dial time is in milliseconds: 2000 ms gives 3 + 2 = 5 seconds.
		delayTime += GMessage.getDialTime() / 1000f;
		// The visible mask dims the screen at alpha 0.8, while pressShadow has alpha 0 and only
		// serves as an invisible tap target.
		addActor(shadow = createMask(0.8f));
		shadow.setWidth(848);
		shadow.setHeight(480);
		pressShadow = createMask(0);
		wheel = new Image(Tools.getImage(60));// 轮盘
		frame = new Image(Tools.getImage(61));// 边框
		base = new Image(Tools.getImage(62));// 底座
		// The button image depends on whether the first free draw is still pending; once that draw
		// is used it is swapped back to image 63.
		drawButton = new Image(GluckPreferences.getFirstChoujiang() ? Tools.getImage(64) : Tools.getImage(63));// 开始抽奖
		close = GameAssist.getAllClose();// 关闭
		hand=new Image(Tools.getImage(71));
		System.err.println("GluckPreferences.getBuyCount()==="+GluckPreferences.getBuyCount());
		gSpriteTime=new GNumSprite(Tools.getImage(65),GluckPreferences.getBuyCount(),-3);
		
		frame.setPosition((848 - frame.getWidth()) / 2, (480 - frame.getHeight()) / 2);
		base.setPosition((848 - base.getWidth()) / 2, (480 - base.getHeight()) / 2-200);

		addActor(frame);// 边框
		addActor(wheel);// 轮盘
		addActor(drawButton);// 开始抽奖按钮
		addActor(base);// 底座
		addActor(hand);

		// Centers the wheel horizontally, for example a 300-wide wheel sits at x = 424 - 150 =
		// 274, and raises it 25 px above vertical center.
		wheel.setPosition((848 / 2 - wheel.getWidth() / 2), (480 - wheel.getHeight()) / 2-25);
		drawButton.setPosition((848/2 - drawButton.getWidth() / 2) , (480 - drawButton.getHeight()+wheel.getHeight())/2+150);

		hand.setPosition(drawButton.getX()+drawButton.getWidth()/2-hand.getWidth()/2, drawButton.getY()-50);

		// The hand bobs 50 px down and back once per second forever; the end points are fixed from
		// the position just set.
		hand.addAction(Actions.forever(Actions.sequence(Actions.moveTo(hand.getX(), hand.getY()-50, 0.5f), Actions.moveTo(hand.getX(), hand.getY(), 0.5f))));
		
		close.setPosition(848 - close.getWidth(), 10);
		
		close.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(!canPress){
					GMessage.toast("您的点击速度太快!", 1);
					return;
				}

				// Closing also clears the first-draw flag, so a free draw not taken here is given
				// up.
				StartScreen.luckdrawing = false;
				GluckPreferences.saveFirstChoujiang(false);

				remove();
			}
		});

		drawButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(!canPress){
					GMessage.toast("您的点击速度太快!", 1);
					return;
				}
				if(GluckPreferences.getFirstChoujiang() || GluckPreferences.getBuyCount()>=1){
					
					canPress = false;
					GluckPreferences.saveFirstChoujiang(false);
				RotateByAction rotateBy = null;
				if (isLoadingin) {
					// 第一次进入
					rotateBy = Actions.rotateBy(7 * 360 + 330, delayTime, Interpolation.circleOut);
					// The delay runs on the group, not the wheel, so it fires when the spin ends;
					// the ad-flag check then decides whether a gift popup runs before runTask or
					// runTask runs directly.
					addAction(Actions.delay(delayTime, Actions.run(new Runnable() {
						@Override
						public void run() {
							canPress = true;
							StartScreen.luckdrawing = false;
							isLuckDraw = true;
							remove();
							if (!PopUp.isE()&&ADInfo.isADSubRandomPayOpen()) {
								ReceiveGroup.showGif(
										new Runnable() {
											public void run() {
												runTask();
											}
										}, 
										new Receive[] { PopUp.ChoiceGift() });
							} else {
								runTask();
							}

							}
					
						}
					)));
				} else {
					// Seven turns plus 30 + 60·k degrees; for example ramNum 2 gives 2520 + 150 =
					// 2670.
					int rotate[] = { 7 * 360 + 30, 7 * 360 + 90, 7 * 360 + 150, 7 * 360 + 210, 7 * 360 + 270 };
					Random ran = new Random();
					ramNum = ran.nextInt(5);
					if(GluckPreferences.getFirstChoujiang()){
						gSpriteTime.setNum(GluckPreferences.getBuyCount());						
					}else{
						// Passes -1 to saveBuyCount, then shows the count read back.
						GluckPreferences.saveBuyCount(-1);
						gSpriteTime.setNum(GluckPreferences.getBuyCount());
					}
					rotateBy = Actions.rotateBy(rotate[ramNum], delayTime, Interpolation.circleOut);
					if(GluckPreferences.getFirstChoujiang()){
						GluckPreferences.saveFirstChoujiang(false);
						TextureRegionDrawable draw=new TextureRegionDrawable(new TextureRegion(Tools.getImage(63)));
						drawButton.setDrawable(draw);
					}
					addAction(Actions.delay(delayTime, Actions.run(new Runnable() {
						@Override
						public void run() {
							
							String str = "";
							// Each index maps to one reward and toast text; the overlay is removed
							// and input unlocked 2 seconds after the toast.
							switch (ramNum) {
							case 0:
								WealthGroup.getWealthGroup().addDiamondNum(15);
								str = "钻石X15!";
								break;
							case 1:
								LockUI.getLockUI().addConsumeX(250);
								str = "光影石X250!";
								break;
							case 2:
								WealthGroup.getWealthGroup().addGoldNum(500);
								str = "金币X500!";
								break;
							case 3:
								GameData.getExpBook(3).addNumber(1);
								str = "初级经验书!";
								break;
							case 4:
								WealthGroup.getWealthGroup().addGoldNum(1000);
								str = "金币X1000!";
								break;
							default:
								break;
							}

							GMessage.toast(str, 1);

							addAction(Actions.delay(2.0f, Actions.run(new Runnable() {

								public void run() {
									remove();
									canPress = true;
								}
							})));
						}
					})));
				}
				wheel.addAction(rotateBy);

				}else {
					GMessage.toast("抽奖次数已用完!", 1);
				}
			}
		});

		
		// Pivot for the wheel's rotation; rotateBy turns around this point.
		wheel.setOrigin(41, 79);
	}

	/**
	 * Only while isLoadingin: adds the transparent mask last, so it sits above the other actors
	 * and any tap on the screen starts the same spin logic as the draw button.
	 */
	public void addPressMask() {
		if (isLoadingin) {
			addActor(pressShadow);
			pressShadow.setWidth(848);
			pressShadow.setHeight(480);
			pressShadow.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					if(!canPress){
						GMessage.toast("您的点击速度太快!", 1);
						return;
					}
					if(GluckPreferences.getFirstChoujiang() || GluckPreferences.getBuyCount()>=1){
						canPress = false;
						GluckPreferences.saveFirstChoujiang(false);
					RotateByAction rotateBy = null;
					if (isLoadingin) {
						// 第一次进入
						rotateBy = Actions.rotateBy(7 * 360 + 330, delayTime, Interpolation.circleOut);
						addAction(Actions.delay(delayTime, Actions.run(new Runnable() {
							@Override
							public void run() {
								canPress = true;
								StartScreen.luckdrawing = false;
								isLuckDraw = true;
								remove();
								if (!PopUp.isE()&&ADInfo.isADSubRandomPayOpen()) {
									ReceiveGroup.showGif(
											new Runnable() {
												public void run() {
													runTask();
												}
											}, 
											new Receive[] { PopUp.ChoiceGift() });
								} else {
									runTask();
								}

								}
						
							}
						)));

					} else {
						int rotate[] = { 7 * 360 + 30, 7 * 360 + 90, 7 * 360 + 150, 7 * 360 + 210, 7 * 360 + 270 };
						Random ran = new Random();
						ramNum = ran.nextInt(5);
						
						rotateBy = Actions.rotateBy(rotate[ramNum], delayTime, Interpolation.circleOut);
						if(GluckPreferences.getFirstChoujiang()){
							GluckPreferences.saveFirstChoujiang(false);
							TextureRegionDrawable draw=new TextureRegionDrawable(new TextureRegion(Tools.getImage(63)));
							drawButton.setDrawable(draw);
						}
						addAction(Actions.delay(delayTime, Actions.run(new Runnable() {
							@Override
							public void run() {
								String str = "";
								switch (ramNum) {
								case 0:
									WealthGroup.getWealthGroup().addDiamondNum(15);
									str = "钻石X15!";
									break;
								case 1:
									LockUI.getLockUI().addConsumeX(250);
									str = "宇宙水晶X250!";
									break;
								case 2:
									WealthGroup.getWealthGroup().addGoldNum(500);
									str = "金币X500!";
									break;
								case 3:
									GameData.getExpBook(3).addNumber(1);
									str = "初级经验书!";
									break;
								case 4:
									WealthGroup.getWealthGroup().addGoldNum(1000);
									str = "金币X1000!";
									break;
								}

								GMessage.toast(str, 1);

								addAction(Actions.delay(2.0f, Actions.run(new Runnable() {

									public void run() {
										remove();
										canPress = true;
									}
								})));
							}
						})));
					}

					wheel.addAction(rotateBy);
					
				}else {
					GMessage.toast("抽奖次数已用完!", 1);
				}
				}
			});
		}
	}
	/**
	 * Does nothing here; called after the first-entry spin, directly or after the gift popup.
	 */
	public void runTask(){
		
	}
	/**
	 * Must run after init, because the count position is taken from drawButton; the number moves
	 * 10 px left once the count reaches 10, making room for two digits.
	 */
	public void addCLose() {
		System.err.println("isLoadingin=="+isLoadingin);

		addActor(close);
		addActor(gSpriteTime);

		System.err.println("gSpriteTi==="+gSpriteTime);
		gSpriteTime.setPosition(drawButton.getX()+105+(GluckPreferences.getBuyCount()<10?0:-10), drawButton.getY()+12);
	}

	/**
	 * Full-screen black rectangle; alpha sets how much it dims, and 0 gives an invisible tap
	 * target.
	 */
	public static GShapeSprite createMask(float alpha) {
		GShapeSprite shadowsSprite = new GShapeSprite();
		shadowsSprite.createRectangle(true, 0f, 0f, 848f, 480f);
		shadowsSprite.setColor(new Color(0, 0, 0, alpha));
		return shadowsSprite;
	}
	public static Luckdraw getLuckdraw(){
		if(luckdraw==null){
			luckdraw=new Luckdraw();
		}
		return luckdraw;
	}
}

/*
 * Requests rewarded or interstitial ads, turns each result into in-game goods, and builds the
 * popups and buttons that start those requests. sendAD stores one pending callback in
 * noticeArrays, blocks repeat requests with isSendStart (a one-second timer actor clears it), and
 * asks GMessage to show the ad. The instance methods sendSuccess, sendCancel and sendFail report
 * the result; after 0.6 seconds, delayToDo grants goods through successAD, or arms the
 * double-reward popup on cancel, then forwards the result to the stored callback. The shop button
 * walks through ADInfo's per-step tables, with a daily reset, and keeps its widgets in static
 * fields.
 */
package com.selrelio.gameLogic.ad;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Actors.ActorImage;
import com.selrelio.Actors.ActorSprite;
import com.selrelio.Particle.GameParticle;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.button.FreeActor;
import com.selrelio.gameLogic.button.GroupButton;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.Goods;
import com.selrelio.gameLogic.group.Receive;
import com.selrelio.gameLogic.group.Teaching;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.scene.GameScreen;
import com.selrelio.my.GuangGao;
import com.selrelio.my.MyLog;
import com.selrelio.tools.PayItem;
import com.selrelio.tools.Tools;

import java.util.Calendar;

public class ADMessage {
	/**
	 * Created on first use by getADMessage; the instance result methods are the only non-static
	 * entry points.
	 */
	private static ADMessage me;
	/**
	 * The shop button's widgets are overwritten by each initShopADButton call and read by setShow,
	 * so only the most recently built shop button is tracked.
	 */
	private static ActorSprite bg;
	private static GNumSprite left, right;
	private static Group buttonGroup;
	// 特效
	private static GameParticle gp;
	/**
	 * Holds at most one callback, because sendAD clears the array before adding; delayToDo reads
	 * it with peek, so a newer request replaces the callback an older one would have received.
	 */
	private static Array<ADNoticeInterface> noticeArrays = new Array<ADNoticeInterface>(1);

	public static ADMessage getADMessage() {
		if (me == null)
			me = new ADMessage();
		return me;
	}

	/********************** Begin广告处理 **********************/
	public static int ADButtonYSet;
	/**
	 * True from the start of a request until the one-second timer in sendAD or the result handling
	 * in delayToDo resets it; while it is true, sendAD re-sends only ad 18.
	 */
	private static boolean isSendStart = false;

	/**
	 * Set only by a cancel result in delayToDo and reset by tipsDoubleGold, so each cancel allows
	 * at most one double-reward popup.
	 */
	static boolean isOpenDouble = false;
	/**
	 * Picks image 36 instead of 30 for the next tipsDoubleGold popup; tipsDoubleGold resets it
	 * once the image is chosen.
	 */
	public static boolean isOnceGet = false;// 是否是第一次弹出,双倍或是多种礼品的判断

	/**
	 * Lists each positive field in a fixed order; only the first item gets the prefix, e.g.
	 * diamond 10, consumeX 200, expBookC 1, gold 200 gives "获得钻石X10,光影石X200,高级经验书X1,金币X200!". If
	 * every field is zero, the toast is just "!".
	 */
	public static void initPrintOut(Goods itemAll) {
		String s = "";
		if (itemAll.diamond > 0)
			s += setName("", "钻石", itemAll.diamond);
		if (itemAll.consumeX > 0)
			s += setName(s, "光影石", itemAll.consumeX);
		if (itemAll.expBookA > 0)
			s += setName(s, "初级经验书", itemAll.expBookA);
		if (itemAll.expBookB > 0)
			s += setName(s, "中级经验书", itemAll.expBookB);
		if (itemAll.expBookC > 0)
			s += setName(s, "高级经验书", itemAll.expBookC);
		if (itemAll.gold > 0)
			s += setName(s, "金币", itemAll.gold);
		GMessage.toast(s + "!", 1);
	}

	private static String setName(String out, String name, int num) {
		// out is only checked for emptiness; the result is a fragment that the caller appends, not
		// the whole string.
		return out.equals("") ? ("获得" + name + "X" + num) : ("," + name + "X" + num);
	}

	// 广告观看成功
	public static void successAD(int type) {
		// A fresh Goods, so only the fields set by the matching case are granted.
		Goods goods = new Goods();

		// Each rewarding case applies the goods through PayItem.executeGoods, shows them in a
		// toast, then saves wealth before the common writeData.
		switch (type) {
		case ADInfo.AD_HOLIDAY_LB:
			System.out.println("ADMessage.successAD()AD_HOLIDAY_LB");
			goods.consumeX = 2000;
			goods.expBookA = 6;
			goods.gold = 4000;
			PayItem.executeGoods(goods);
			initPrintOut(goods);
			GameData.writeWealth();
			Teaching.buyOneActivity();
			break;
		case ADInfo.AD_FREE_LB:
			System.out.println("ADMessage.successAD()AD_FREE_LB");
			goods.diamond = 50;
			PayItem.executeGoods(goods);
			initPrintOut(goods);
			// The daily gift counter is raised before wealth is written, so both are saved
			// together.
			GameData.setDailyADGiftCount(GameData.getDailyADGiftCount() + 1);
			GameData.writeWealth();
			break;
		case ADInfo.AD_SHOPFREE_PLUS:
			System.out.println("ADMessage.successAD()AD_SHOPFREE_PLUS");
			// Only advances the shop step; no goods are granted. The shop button's success
			// callback then calls setShow to display the next step.
			ADInfo.setShowShopADCount(ADInfo.getShowShopADCount() + 1);
			break;
		case ADInfo.AD_SHOPFREE_LB:
			System.out.println("ADMessage.successAD()AD_SHOPFREE_LB");
			// There is no break here, so AD_SHOPFREE_LB also grants the AD_SHOPFREE4TIME_LB
			// goods.
			ADInfo.setShowShopADCount(ADInfo.getShowShopADCount() + 1);
			// 继续发放下面的物资
		case ADInfo.AD_SHOPFREE4TIME_LB:
			goods.consumeX = 200;
			goods.expBookC = 1;
			goods.gold = 200;
			goods.diamond = 10;
			PayItem.executeGoods(goods);
			initPrintOut(goods);
			GameData.writeWealth();
			break;
		case ADInfo.AD_GAME_LB:
			// Grants nothing on success, but still reaches writeData below.
			break;
		case ADInfo.AD_GoldFREE_LB:// 商店送金币(送一次2000金币)
			goods.gold = 2000;
			PayItem.executeGoods(goods);
			initPrintOut(goods);
			GameData.setDailyADGoldCount(GameData.getDailyADGoldCount() + 1);
			GameData.writeWealth();
			break;
		default:
			System.err.println("default -> ADInfo.getShowShopADCount()");
			break;
		} // 看广告赠送
		// Runs for every type, including AD_GAME_LB and unknown types.
		GameData.writeData();
	}

	// 广告观看失败
	public static void cancelAD(int type) {
		// Grants consolation goods when an ad was not completed; the holiday case gives half of
		// each success amount (1000/3/2000 against 2000/6/4000).
		Goods goods = new Goods();
		System.err.println("观看广告失败 =====" + type);
		switch (type) {
		case ADInfo.AD_HOLIDAY_LB:
			System.err.println("AD_HOLIDAY_LB");
			goods.consumeX = 1000;
			goods.expBookA = 3;
			goods.gold = 2000;
			PayItem.executeGoods(goods);
			initPrintOut(goods);
			GameData.writeWealth();
			Teaching.buyOneActivity();
			break;
		case ADInfo.AD_FREE_LB:
			System.out.println("AD_FREE_LB");
			// Marks the daily gift as closed before the smaller bundle is granted.
			ADInfo.setDailyADGiftclose(true);
			goods.consumeX = 200;
			goods.expBookC = 1;
			goods.gold = 200;
			goods.diamond = 10;
			PayItem.executeGoods(goods);
			initPrintOut(goods);
			GameData.writeWealth();
			break;
		case ADInfo.AD_GAME_LB:
			// The game-start bundle is granted only while GameScreen.gameBaginLiBao is false;
			// otherwise this type grants nothing.
			if (!GameScreen.gameBaginLiBao) {
				System.out.println("AD_GAME_LB");
				goods.consumeX = 200;
				goods.expBookC = 1;
				goods.gold = 200;
				goods.diamond = 10;
				PayItem.executeGoods(goods);
				initPrintOut(goods);
				GameData.writeWealth();
			}
			break;
		default:
			System.out.println("观看广告失败 ===== default +++");
			break;
		} // 看广告赠送
	}

	// 通用的后续处理
	private static void delayToDo(final int type, final int isSuccess) {
		System.out.println("ADMessage.delayToDo()");
		// An invisible actor carries the delay: its action runs during stage updates, so the
		// reward is granted on the render thread 0.6 seconds later, and the actor then removes
		// itself.
		final Actor tempActor = new Actor();
		tempActor.setBounds(0, 0, 848, 480);
		tempActor.addAction(Actions.delay(0.6f, Actions.run(new Runnable() {
			@Override
			public void run() {
				// 广告发放奖励
				switch (isSuccess) {
				case ADInfo.IS_SUCCESS:
					System.err.println("sendSuccess!");
					successAD(type);
					// Goods are granted in successAD before the callback runs, so callbacks see
					// the updated wealth.
					noticeArrays.peek().sendSuccess();
					break;
				case ADInfo.IS_CANCEL:
					System.err.println("sendCancel!");
					// Set before the callback runs, so a callback that calls tipsDoubleGold will
					// actually show the popup.
					isOpenDouble = true;
					noticeArrays.peek().sendCancel();
					break;
				case ADInfo.IS_FAILED:
					System.err.println("sendFail!");
					noticeArrays.peek().sendFail();
					break;
				default:
					break;
				}
				// Clears the guard at once rather than waiting for sendAD's one-second timer,
				// allowing the next request right away.
				isSendStart = false;
				GameStage.removeActor(tempActor);
			}
		})));
		GameStage.addToLayer(GameLayer.max, tempActor);
	}

	// 成功
	public void sendSuccess(int type) {
		// Each of the three entry points only picks the result code; delayToDo does the rest.
		delayToDo(type, ADInfo.IS_SUCCESS);
	}

	// 取消
	public void sendCancel(int type) {
		delayToDo(type, ADInfo.IS_CANCEL);
	}

	// 失败
	public void sendFail(int type) {
		delayToDo(type, ADInfo.IS_FAILED);
	}

	/**
	 * 调用广告，根据类型，进行推送
	 * 
	 * @param payid
	 *            广告编号
	 * @param notice
	 *            广告结束后的回调
	 */
	public static void sendAD(int payid, ADNoticeInterface notice) {
		System.out.println("ADMessage.sendAD() payid:" + payid + ",isSendStart:" + isSendStart);
		// The callback is replaced even when the guard below refuses the request, so a later
		// result reaches the newest callback.
		if (noticeArrays.size != 0) {
			noticeArrays.clear();
		}
		noticeArrays.add(notice);
		if (!isSendStart) {
			// The listed ids are marked as video only when GMessage.isBestirAd is true; any other
			// id, e.g. 3 or 6, takes the default branch, which only logs.
			switch (payid) {
			case 0:
			case 1:
			case 2:
			case 4:
			case 5:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
				if (GMessage.isBestirAd()) {// 是视频
					ADInfo.setVideoAD(true);
					MyLog.Log_StackTrace("====视频====");
				}
				break;

			default:
				if (GMessage.isAD()) {// 是插屏
					MyLog.Log_StackTrace("===插屏===");
				}
				break;
			}
			// The guard is set before the ad is sent, so a second tap within the second is
			// refused.
			isSendStart = true;
			// 1秒后才能再观看广告
			final Actor tempActor = new Actor();
			tempActor.setBounds(0, 0, 848, 480);
			tempActor.addAction(Actions.delay(1f, Actions.run(new Runnable() {
				@Override
				public void run() {
					isSendStart = false;
					GameStage.removeActor(tempActor);
				}
			})));
			GameStage.addToLayer(GameLayer.max, tempActor);
			

			System.out.println("ADMessage.sendAD() isSendStart->true");
			// Sent only after the guard and its timer are in place.
			GMessage.sendGuangGao(payid);
		}else {//正在发送广告
			// Ad 18 is re-sent without changing the guard or restarting the timer.
			if (payid == 18) {//18号广告可以重复发送
				if (GMessage.isBestirAd()) {// 是视频
					ADInfo.setVideoAD(true);
					MyLog.Log_StackTrace("====视频====");
				}
			//--播放广告---
			GMessage.sendGuangGao(payid);
			}
		}
	}

	/********************** End广告处理 **********************/
	private static TextureRegion region(int type) {
		return Tools.getImage(type);
	}

	/**
	 * 初始化送物资的广告窗口
	 * 
	 * @param payid
	 *            广告编号
	 * @param ADNoticeAdapter
	 *            回调，可为null
	 * @return 窗口
	 */
	public static Receive initActivityGiftAD(final int payid, final ADNoticeInterface ADNoticeAdapter) {
		// Defaults (image 627, close offset 250,-175) serve payid 0; payids 1, 4 and 7 change the
		// image, and 4 also moves the close button; any other id keeps image 627 with a close
		// offset of 0,0.
		int index = 627;
		int closeY = -175;
		int closeX = 250;
		switch (payid) {
		case 0:
			break;
		case 1:
			index = 34;
			break;
		case 7:
			index = GameScreen.gameBaginLiBao ? 18 : 35;
			break;
		case 4:
			index = 33;
			closeY = -200;
			closeX = 670;
			break;
		default:
			closeY = 0;
			closeX = 0;
			break;
		}

		FreeActor back = FreeActor.createTextureActor(region(index));
		// Half the background size, used as the popup's center for placing the buttons.
		final float centerX = back.getWidth() / 2;
		final float centerY = back.getHeight() / 2;

		// 窗口
		final Receive p = Receive.receive();
		p.addActor(back);
		p.setSize(back.getWidth(), back.getHeight());

		// The -35 shift is added to the sure and close positions too, so they stay aligned with
		// the moved background.
		back.setY(back.getY() + -35);// 图片问题交给程序修改坐标
		// 按钮
		TouchButton sure = initADButton(150 + centerX, 170 + centerY + -35, p, payid);

		// 关闭
		TextureButton close = GameAssist.getCloseButton();
		p.addActor(close);
		close.setPosition(closeX + centerX, closeY + centerY + -35);
		close.setScale(1.5f);
		close.setVisible(false);
		// Close and cancel stay hidden for 2 seconds before Actions.show makes them visible.
		close.addAction(Actions.delay(2, Actions.show()));

		// 取消按钮
		TextureButton cancel;
		if (payid == 7) {
			cancel = new TextureButton(region(41));
		} else {
			cancel = new TextureButton(region(44));
		}
		cancel.setVisible(false);
		cancel.addAction(Actions.delay(2, Actions.show()));
		p.addActor(cancel);
		// x is two thirds of the background width, plus half the sure width, minus half the cancel
		// width, minus 8; y is the background top plus the sure height minus 18.
		cancel.setPosition(
				back.getX() + back.getWidth() / 3 * 2 + sure.getWidth() / 2 - cancel.getWidth() / 2 - 8,
				back.getY() + back.getHeight() + sure.getHeight() - 18);

		// 8秒后自动关闭（仅7号广告添加）
		final Action autoClose = Actions.delay(8, Actions.run(new Runnable() {
			@Override
			public void run() {
				// Grants the consolation goods, closes the window, reports a fail to the caller,
				// then detaches the popup and drops its children.
				cancelAD(payid);
				p.close();
				if (ADNoticeAdapter != null)
					ADNoticeAdapter.sendFail();
				p.remove();
				p.clear();
			}
		}));

		ClickListener sureListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Ignores the second and later taps of a quick multi-tap.
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				sendAD(payid, new ADNoticeInterface() {
					@Override
					public void sendSuccess() {
						// Stops the 8-second timer so the cancel goods are not granted on top of
						// the success reward.
						p.removeAction(autoClose);
						p.sure();
						if (ADNoticeAdapter != null) {
							ADNoticeAdapter.sendSuccess();
						}
					}

					@Override
					public void sendCancel() {
						// Only payids 0, 1 and 7 offer the double popup, and it appears only if
						// delayToDo has just set isOpenDouble.
						if (payid == 0 || payid == 1 || payid == 7) {
							tipsDoubleGold(centerX, centerY, p);
						}
					}

					@Override
					public void sendFail() {

					}
				});

			}
		};

		ClickListener closeListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Here the sound plays before the multi-tap check, unlike the sure listener.
				MS.playButton();
				if (getTapCount() > 1) {
					return;
				}
				// When GuangGao.isVido is true, close and cancel also start the ad with the same
				// callbacks as the sure button; otherwise they dismiss the popup with consolation
				// goods.
				if (GuangGao.isVido()) {
					// 若是视频，点击后播放视频
					sendAD(payid, new ADNoticeInterface() {
						@Override
						public void sendSuccess() {
							p.removeAction(autoClose);
							p.sure();
							if (ADNoticeAdapter != null)
								ADNoticeAdapter.sendSuccess();
						}

						@Override
						public void sendCancel() {// 关闭AD后的操作
							if (payid == 0 || payid == 1 || payid == 7) {
								tipsDoubleGold(centerX, centerY, p);
							}
						}

						@Override
						public void sendFail() {

						}
					});
				} else {
					// The timer is removed first so the consolation goods are granted only once.
					p.removeAction(autoClose);
					cancelAD(payid);
					p.close();
					if (ADNoticeAdapter != null)
						ADNoticeAdapter.sendCancel();
				}
			}
		};

		System.out.println("PopUp.createPopWindows() sure,X:" + sure.getX() + ",Y:" + sure.getY());
		System.out.println("PopUp.createPopWindows() close,X:" + close.getX() + ",Y:" + close.getY());

		// The close button is removed, so the window can't be dismissed. The autoClose action runs
		// after 8 seconds on the render thread and grants the cancelAD(7) goods, unless a success
		// or cancel has already removed it.
		if (payid == 7) {// 不能关闭，8秒后自动关闭
			// The pivot is moved to the center before the shine action is added.
			p.setOrigin(Align.center);
			p.addAction(GameAssist.shineAction());
			p.removeActor(close);
			p.addAction(autoClose);
		}
		sure.addListener(sureListener);
		close.addListener(closeListener);
		// Cancel shares the close listener, so both buttons behave the same.
		cancel.addListener(closeListener);

		// Centered at (424,240), the middle of the 848x480 area used by the timer actors.
		p.setPosition(424, 240, Align.center);
		return p;

	}

	/**
	 * 免费礼包按钮
	 * 
	 * @param x
	 * @param y
	 * @param ADNoticeAdapter
	 * @return
	 */
	public static Group initADFreeGift(float x, float y, final ADNoticeInterface ADNoticeAdapter) {
		// Always requests AD_FREE_LB and forwards all three results to the adapter, which may be
		// null.
		ActorImage image = new ActorImage(31);
		// The image is offset from (x,y) by (65,-10), and the shake action keeps running on it.
		Group group = new Group();
		group.addActor(image);
		image.setScale(1);
		image.setPosition(x + 65, y - 10, Align.bottomLeft);
		image.addAction(GameAssist.shakeAction());
		image.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				// The free-gift goods and the daily counter update happen in successAD before the
				// adapter's sendSuccess runs.
				sendAD(ADInfo.AD_FREE_LB, new ADNoticeInterface() {
					@Override
					public void sendSuccess() {
						// 播放广告，广告播完之后的回调
						if (ADNoticeAdapter != null)
							ADNoticeAdapter.sendSuccess();
					}

					@Override
					public void sendCancel() {
						if (ADNoticeAdapter != null)
							ADNoticeAdapter.sendCancel();
					}

					@Override
					public void sendFail() {
						if (ADNoticeAdapter != null)
							ADNoticeAdapter.sendFail();
					}

				});
			}
		});
		return group;
	}

	/**
	 * 广告按钮
	 * @param x
	 * @param y
	 * @param group
	 * @param payid
	 * @return
	 */
	public static TouchButton initADButton(float x, float y, final Receive group, int payid) {
		TouchButton b;
		int index = 0;
		// For payid 7, the caller's x and y are replaced by (0,-35) and the image depends on
		// gameBaginLiBao; every other id uses image 39.
		if (payid == 7) {
			index = GameScreen.gameBaginLiBao ? 18 : 40;
			x = 0;
			y = -10 + -25;
		} else {
			index = 39;
		}
		b = new TouchButton(region(index), region(index));
		b.setPosition(x, y);
		// This listener only plays the click sound; the ad request is attached by the caller.
		b.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MS.playButton();
			}
		});
		// group may be null, in which case the caller must add the button itself.
		if (group != null)
			group.addActor(b);
		return b;
	}

	/**
	 * 带CD时间的广告按钮
	 * 
	 * @param x
	 * @param y
	 * @param align
	 * @param group
	 */
	public static void initADButton4Time(float x, float y, int align, final Group group) {
		// Frames 1 and 2 are the active button and 3 and 4 the cooldown look. Which one of each
		// pair is used depends on getBtn_Click_Or_Watch. Only a successful AD_SHOPFREE4TIME_LB
		// starts a new countdown.
		final Group thisGroup = new Group();
		final ActorSprite button = new ActorSprite(new int[] { 19, 28, 26, 29, 27 });
		thisGroup.setSize(button.getWidth(), button.getHeight());
		thisGroup.setPosition(x, y, align);
		thisGroup.addActor(button);
		// A countdown still running from an earlier view shows the cooldown frame and disables
		// touch; the countdown's runnable restores the active frame and touch when it ends.
		if (ADCountdown.getCurSec() > 0) {
			if (ADInfo.getBtn_Click_Or_Watch() == ADInfo.btn_Click) {
				button.setTexture(3);
			} else {
				button.setTexture(4);
			}
			button.setTouchable(Touchable.disabled);
			ADCountdown.showADCountdown(thisGroup, button.getCenterX(), button.getCenterY() + 25, new Runnable() {
				@Override
				public void run() {
					if (ADInfo.getBtn_Click_Or_Watch() == ADInfo.btn_Click) {
						button.setTexture(1);
					} else {
						button.setTexture(2);
					}
					button.setTouchable(Touchable.enabled);
				}
			});
		} else {
			if (ADInfo.getBtn_Click_Or_Watch() == ADInfo.btn_Click) {
				button.setTexture(1);
			} else {
				button.setTexture(2);
			}
			button.setTouchable(Touchable.enabled);
		}
		// There is no multi-tap check; the button is disabled only once a success starts the
		// countdown.
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MS.playButton();
				// The goods are granted in successAD before sendSuccess runs; a cancel or fail
				// leaves the button active.
				sendAD(ADInfo.AD_SHOPFREE4TIME_LB, new ADNoticeInterface() {
					@Override
					public void sendSuccess() {
						if (ADInfo.getBtn_Click_Or_Watch() == ADInfo.btn_Click) {
							button.setTexture(3);
						} else {
							button.setTexture(4);
						}
						button.setTouchable(Touchable.disabled);
						ADCountdown.showADCountdown(thisGroup, button.getCenterX(), button.getCenterY() + 25,
								new Runnable() {
									@Override
									public void run() {
										if (ADInfo.getBtn_Click_Or_Watch() == ADInfo.btn_Click) {
											button.setTexture(1);
										} else {
											button.setTexture(2);
										}
										button.setTouchable(Touchable.enabled);
									}

								});
					}

					@Override
					public void sendCancel() {
					}

					@Override
					public void sendFail() {
					}

				});
			}
		});
		if (group != null) {
			group.addActor(thisGroup);
		}
	}

	/**
	 * 初始化商店得免费广告按钮
	 * 
	 * @param x
	 * @param y
	 * @param align
	 * @param group
	 */
	public static void initShopADButton(float x, float y, int align, final Group group) {
		// Each call replaces the static widgets, so setShow always works on the latest shop
		// button.
		buttonGroup = new Group();

		// Resets the step count when the stored day of year differs from today's; only the day of
		// year is compared, not the year.
		if (GameData.getShowShopADTime() != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
			GameData.setShowShopADCount(0);
			GameData.setShowShopADTime(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
		}

		bADCount = ADInfo.getShowShopADCount();
		bg = new ActorSprite(new int[] { 19, 24, 22, 25, 23 });
		buttonGroup.setSize(bg.getWidth(), bg.getHeight());
		buttonGroup.setPosition(x, y, align);
		buttonGroup.addActor(bg);

		float bw = bg.getWidth() / 2;
		float bh = bg.getHeight() / 2;

		// A count past the end of LNUM or RNUM shows 0 instead of indexing out of range; setShow
		// sets the real numbers right after.
		left = GNumSprite.getNumSprite(Tools.getImage(38), bADCount >= ADInfo.LNUM.length ? 0 : ADInfo.LNUM[bADCount], ":", -1, (byte) 0);
		
		left.setPosition(bw - 22, bh - 5);
		buttonGroup.addActor(left);
		right = GNumSprite.getNumSprite(Tools.getImage(38), bADCount >= ADInfo.RNUM.length ? 0 : ADInfo.RNUM[bADCount], ":", -1, (byte) 0);
		
		right.setPosition(bw + 8, bh - 5);
		buttonGroup.addActor(right);
		group.addActor(buttonGroup);

		// The particle is placed at the button's x and y; setShow turns it on or off.
		gp = GameAssist.addParticle(38, group, x, y);
		// Applies the current step's image, numbers and visibility.
		setShow(group);

		buttonGroup.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				// SHOWNUM for the current step decides whether this step needs an ad
				// (AD_SHOPFREE_PLUS) or is a free claim.
				if (ADInfo.SHOWNUM[bADCount]) {
					sendAD(ADInfo.AD_SHOPFREE_PLUS, new ADNoticeInterface() {
						@Override
						public void sendSuccess() {
							// The ad success has already raised the count in successAD, so setShow
							// moves to the next step.
							setShow(group);
						}

						@Override
						public void sendCancel() {
							// Makes the popup use image 36; it is shown on the stage at (424,240),
							// since group is null.
							isOnceGet = true;
							tipsDoubleGold(424, 240, null);
						}

						@Override
						public void sendFail() {
						}
					});
				} else {
					// No ad is needed at this step. successAD(AD_SHOPFREE_LB) raises the count and
					// grants the goods, and setShow then moves to the next step.
					successAD(ADInfo.AD_SHOPFREE_LB);
					setShow(group);
				}
			}
		});
	}

	/**
	 * The current shop step, shared by the click listener and setShow and refreshed from ADInfo at
	 * the start of setShow.
	 */
	private static int bADCount;

	private static void setShow(final Group group) {
		bADCount = ADInfo.getShowShopADCount();
		// Once the count reaches SHOWNUM.length - 1 the button is hidden, e.g. with 4 entries,
		// counts 3 and above hide it.
		if (bADCount >= ADInfo.SHOWNUM.length - 1) {
			buttonGroup.setVisible(false);
		} else {
			buttonGroup.setVisible(true);
			bg.setTexture(getBtnImageNum(bADCount));
			left.setNum(ADInfo.LNUM[bADCount]);
			right.setNum(ADInfo.RNUM[bADCount]);
			left.setVisible(ADInfo.SHOWNUM[bADCount]);
			right.setVisible(ADInfo.SHOWNUM[bADCount]);
			if (ADInfo.SHOWNUM[bADCount]) {
				// The cooldown disables touch and shows the countdown; when it ends, the runnable
				// re-enables touch and calls setShow again to refresh the step.
				if (ADCountdown.getCurSec() > 0) {// 显示以往记录得时间
					bg.setTexture(ADInfo.getBtn_Click_Or_Watch() == ADInfo.btn_Click ? 3 : 4);
					buttonGroup.setTouchable(Touchable.disabled);
					ADCountdown.showADCountdown(group, buttonGroup.getX(Align.center), buttonGroup.getY(Align.center) + 25, new Runnable() {
						@Override
						public void run() {
							bg.setTexture(ADInfo.getBtn_Click_Or_Watch() == ADInfo.btn_Click ? 1 : 2);
							buttonGroup.setTouchable(Touchable.enabled);
							setShow(group);
						}
					});
					// The particle shows only on an ad step with no cooldown running.
					gp.setVisible(false);
				} else {
					gp.setVisible(true);
				}
			} else {
				gp.setVisible(false);
			}
		}
	}

	/** 获取上述按钮的图片 */
	private static int getBtnImageNum(int bCount) {
		// Frame 0 for free steps; 1 or 2 for ad steps depending on the ADInfo mode, with any other
		// mode value falling back to 1.
		int r;
		if (ADInfo.SHOWNUM[bCount]) {
			if (ADInfo.getBtn_Click_Or_Watch() == ADInfo.btn_Click) {
				r = 1;
			} else if (ADInfo.getBtn_Click_Or_Watch() == ADInfo.btn_Watch) {
				r = 2;
			} else {
				r = 1;
			}
		} else {
			r = 0;
		}
		return r;
	}

	/**
	 * 全局弹出的双倍套餐
	 * 
	 * @param x
	 * @param y
	 * @param group
	 */
	public static void tipsDoubleGold(float x, float y, final Group group) {
		// Shows only after a cancel has set isOpenDouble; otherwise it only logs.
		if (!isOpenDouble) {
			System.out.println("ADMessage.tipsDoubleGold() 不进提示");
			return;
		}
		isOpenDouble = false;
		// isOnceGet is read for the image choice and then reset, so it affects just this one
		// popup.
		final GroupButton g = new GroupButton(Tools.getImage(isOnceGet ? 36 : 30));
		isOnceGet = false;

		// Centered on (x,y) by moving the bottom-left corner back by half the image size; the mask
		// below is placed the same way.
		g.setPosition(x - g.getWidth() / 2, y - g.getHeight() / 2, Align.bottomLeft);// 居中显示
		g.addAction(GameAssist.shakeAction());
		// Neither the image nor the mask takes touches; the allTouch group added last sits above
		// them and catches the click.
		g.setTouchable(Touchable.disabled);

		final TextureActor mengban = new TextureActor(Tools.getImage(2));
		//////////////////////// 遮挡点击

		mengban.setVisible(true);
		mengban.setPosition(x - mengban.getWidth() / 2, y - mengban.getHeight() / 2, Align.bottomLeft); // 居中显示
		mengban.setTouchable(Touchable.disabled);
		// allTouch keeps the default (0,0) position and takes the mask's size.
		final Group allTouch = new Group();
		allTouch.setSize(mengban.getWidth(), mengban.getHeight());

		// A click removes all three actors, from the stage when group is null, otherwise from
		// group.
		allTouch.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				if (group == null) {
					GameStage.removeActor(mengban);
					GameStage.removeActor(g);
					GameStage.removeActor(allTouch);
				} else {
					group.removeActor(g);
					group.removeActor(mengban);
					group.removeActor(allTouch);
				}
			}

		});

		// The add order (mask, image, catcher) puts the click catcher on top.
		if (group == null) {
			GameStage.addActor(mengban, GameLayer.max);
			GameStage.addActor(g, GameLayer.max);
			GameStage.addActor(allTouch, GameLayer.max);
		} else {
			group.addActor(mengban);
			group.addActor(g);
			group.addActor(allTouch);
		}
		// After 5 seconds, the same three actors are removed even if nobody clicked.
		g.addAction(Actions.delay(5, Actions.run(new Runnable() {
			@Override
			public void run() {
				if (group == null) {
					GameStage.removeActor(mengban);
					GameStage.removeActor(g);
					GameStage.removeActor(allTouch);
				} else {
					group.removeActor(g);
					group.removeActor(mengban);
					group.removeActor(allTouch);
				}
			}
		})));
	}
	/** End广告处理*/
}

package com.selrelio.gameLogic.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.exSprite.GShapeSprite;
import com.selrelio.core.exSprite.GTextActor;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.message.NoticeInterface;
import com.selrelio.core.message.NoticeInterface.NoticeAdapter;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.gameLogic.button.FreeActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.Goods;
import com.selrelio.gameLogic.data.Spot;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.gameLogic.ui.GameSuccess;
import com.selrelio.gameLogic.ui.LockUI;
import com.selrelio.gameLogic.ui.components.WealthGroup;
import com.selrelio.tools.GluckPreferences;
import com.selrelio.tools.PayItem;
import com.selrelio.tools.Tools;

public class PopUp {
	private final static int BIG = 0;
	private final static int SMALL = 1;

	public static final int TO_RANK = 3;

	private static boolean isRMorJYorZZ;
	private static boolean isUseChanggeGiftID;

	public static boolean springDayActive = true;

	private static int changeGiftID = 2;
	public static int changeGiftID1 = 2;

	private static int giftShowTime;

	public static boolean drawMax;

	public static int roleUIchoieid;
	public static int roleUIchoiceMax = 7;

	static String[] price = { "29", "20", "10", "0.1", "8", "10", "20", "29", "20", "29", "20", "6", "20", "6", "10",
			"14", "21", "28", "8", "15" };
	private static double randomPayNum = 2.0;

	/**
	 * Package 3 allows the fee popup from rank 1. Other packages need rank above 3 and a nonzero
	 * package, so package 0 never shows it.
	 */
	public static boolean isPopFee() {

		if (GMessage.getMultiPag() == 3)
			return GameLogic.getRank() > 0;

		return GameLogic.getRank() > 3 && GMessage.getMultiPag() > 0;
	}

	/**
	 * Same as isPopFee, except the rank threshold is above 2.
	 */
	public static boolean isBoxPopFee() {

		if (GMessage.getMultiPag() == 3)
			return GameLogic.getRank() > 0;

		return GameLogic.getRank() > 2 && GMessage.getMultiPag() > 0;
	}

	public static boolean isA() {
		return GMessage.getMultiPag() == 0;
	}

	public static boolean isC() {
		return GMessage.getMultiPag() == 2;
	}

	public static boolean isD() {
		return GMessage.getMultiPag() == 3;
	}

	public static boolean isE() {
		return GMessage.getMultiPag() == 4;
	}

	public static boolean isAE() {
		return GMessage.getMultiPag() == 0 || GMessage.getMultiPag() == 4;
	}

	public static boolean isAddMask() {
		return isD() && GMessage.getSuperBuy() == 0;
	}

	public static Receive box() { // 宝箱 XX
		return ChoiceGift();
	}

	public static Receive reviveClose() { // 通关/复活 XX
		if (!GameData.getAlienData(4).isUnlock())
			return ZhaoHuanX(null); // 召唤X
		else
			return XianShiDaBaoXiang(); // 限时大礼包
	}

	public static Receive passRank() {
		if (!GameData.getAlienData(3).isUnlock())
			return ZhaoHuanDiJa(null); // 召唤地甲
		else
			return ChoiceGift(); // 充值礼包
	}

	private static TextureRegion region(int id) {
		return Tools.getImage(id);
	}

	public static Receive createPopWindows(int imageID, final int payID, final Runnable successRunnable) {
		return createPopWindows(imageID, payID, successRunnable, 0);
	}

	static Receive receive = Receive.receive();

	public static Receive createPopWindows(int imageID, final int payID, final Runnable success, int bigOffseY) {
		return createPopWindows(imageID, payID, success, bigOffseY, 0);
	}

	public static Receive createPopWindowsGif(int imageID, final int payID, final Runnable success) {
		return createPopWindows(imageID, payID, success, 66);
	}

	public static Receive createPopWindowsGifAD(int imageID, final boolean gold, final Runnable success) {
		return createPopWindowsAD(imageID, gold, success, 66, 0);

	}

	private static boolean isRndGift;
	public static boolean isCanLiBao = false;

	/**
	 * The window is dismissed on ad success, failure or cancel. success runs only when the ad
	 * succeeds, and success(payID) is not called on this path.
	 */
	private static Receive initADShow(final Receive temp, final Runnable success) {
		isRndGift = false;
		ADMessage.sendAD(6, new ADNoticeInterface() {
			@Override
			public void sendSuccess() {
				temp.sure();
				if (success != null)
					success.run(); // 嵌套
			}

			@Override
			public void sendFail() {
				temp.sure();
			}

			@Override
			public void sendCancel() {
				temp.sure();
			}

		});
		return temp;
	}

	public static Receive createPopWindows(int imageID, final int payID, final Runnable success, int bigOffseY,
			int type) {

		// The listeners below act on this window through a local. The static field still holds the
		// most recently created window from this method.
		final Receive receive = PopUp.receive = Receive.receive();

		// When ad-sub-pay is open, ChoiceGift has set isRndGift and the package is not 0, an ad is
		// shown instead of a pay window. initADShow clears the flag, so only the first window
		// built after each ChoiceGift call takes this route.
		if (ADInfo.isADSubPayOpen() && isRndGift && !isA())
			return initADShow(receive, success);

		FreeActor bg = FreeActor.createTextureActor(region(imageID));
		receive.addActor(bg);
		float width = bg.getWidth();
		float height = bg.getHeight();
		receive.setSize(width, height);

		final Runnable successRunnable = new Runnable() {

			@Override
			public void run() {
				receive.sure();
				success(payID);
				if (success != null)
					success.run(); // 嵌套
				GameAssist.addBuySuccess(GameStage.getLayer(GameLayer.max));
			}
		};

		final NoticeInterface temp = new NoticeAdapter() {

			public void sendSuccess() {
				receive.setVisible(true);
				GMessage.send(payID, new NoticeAdapter() {
					public void sendSuccess() {

						// Under package 3, a pending lucky draw (1) is marked 2 before the reward
						// is granted.
						if (isD() && GameSuccess.isLuck == 1)
							GameSuccess.isLuck = 2;

						successRunnable.run();
					}

					@Override
					public void sendCancel() {

						// Lucky-draw state 1 forwards the cancel to GMessage before the window is
						// dismissed.
						if (GameSuccess.isLuck == 1)
							GMessage.sendCancel();

						receive.sure();
						// For package 1 with simId 0, a cancelled payment is sent once more for
						// the same payID. A second cancel just dismisses the window.
						if (isTowMBSDK()) {
							GMessage.send(payID, new NoticeAdapter() {
								@Override
								public void sendSuccess() {
									successRunnable.run();
								}

								@Override
								public void sendCancel() {
									receive.sure();
								};
							});
						} else {
							System.err.println("receive.sure()");
							receive.sure();
						}
					}

				});

			}

			public void sendCancel() {

				if (GameSuccess.isLuck == 1)
					GMessage.sendCancel();

				receive.close();
				closeTip();

			}

		};

		ClickListener l = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) { // 购买
				// Taps after the first in a multi-tap are ignored, so a quick double tap cannot
				// start two payments.
				if (getTapCount() > 1)
					return;
				temp.sendSuccess();
			}
		};

		ClickListener cancel = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				// The first cancel on a package other than 0 only hides this window and opens the
				// refusal dialog. The saved preference makes this happen once; later cancels close
				// normally. The parent notice's cancel runs only when that dialog finishes.
				if (!isA() && GluckPreferences.getIsFirstCancleGif() == 0) {
					receive.setVisible(false);
					GluckPreferences.saveIsFirstCancleGif(1);
					System.err.println("残忍拒绝");
					cruelRefusedTo(new Runnable() {
						@Override
						public void run() {
							if (receive.getParentNotice() != null) {
								receive.getParentNotice().sendCancel();
							}
						}
					}, payID, success);
				} else {

					temp.sendCancel(); // 取消
				}
			}
		};

		TouchButton btnBuy1 = GameAssist.getBuyButton();
		btnBuy1.addListener(l);

		TouchButton btnBuy2 = GameAssist.getBuyButton();
		btnBuy2.addListener(l);

		TouchButton btnReceive = GameAssist.getReceiveButton();
		btnReceive.addListener(l);

		FreeActor price = FreeActor.createTextureActor(region(getBigImage(payID)));

		FreeActor moneySmall = FreeActor.createTextureActor(region(getMoneySmallImage(payID)));
		moneySmall.getColor().a = 0.5f;

		TextureButton btnClose = GameAssist.getCloseButton();
		btnClose.addListener(cancel);

		FreeGroup womanGroup = FreeGroup.group();
		womanGroup.setSize(848, 480);
		womanGroup.addListener(l);

		TextureButton sure = GameAssist.getSureButton();
		sure.addListener(l);

		TouchButton cancle = GameAssist.getCancel();
		cancle.addListener(cancel);

		Spot p0 = new Spot(0, 0, 0);

		// The layout depends on the package number. The default branch covers 2 and every value
		// not listed; its position among the cases has no effect because each case ends with
		// break.
		switch (GMessage.getMultiPag()) {
		case 0:
			p0 = getPrice(type);
			price.setPosition(p0.x, p0.y + bigOffseY);

			receive.addActor(price);

			p0 = getLeftBottom(type);
			btnBuy2.setPosition(p0.x, p0.y);
			receive.addActor(btnBuy2);

			p0 = getRightBottom(type);
			cancle.setPosition(p0.x, p0.y);
			receive.addActor(cancle);

			break;
		case 1:
			p0 = getPostion(type);
			// The 848x480 group is offset by minus the window position, so it covers the screen
			// from the origin. A tap anywhere on it starts the purchase.
			womanGroup.setPosition(-p0.x, -p0.y);
			receive.addActor(womanGroup);

			p0 = getLeftTop(type);
			btnClose.setRegion(region(593));
			btnClose.setPosition(p0.x, p0.y);
			receive.addActor(btnClose);

			receive.addActor(moneySmall);

			p0 = getRightTop(type);
			sure.setPosition(p0.x, p0.y);
			receive.addActor(sure);

			p0 = getRightBottom(type);
			btnReceive.setPosition(p0.x, p0.y);
			receive.addActor(btnReceive);

			break;
		default:
			p0 = getRightTop(type);
			btnClose.setPosition(p0.x - 14, p0.y - 12);
			receive.addActor(btnClose);

			receive.addActor(moneySmall);

			p0 = getRightBottom(type);
			btnBuy1.setPosition(p0.x, p0.y);
			receive.addActor(btnBuy1);

			break;
		case 3:
			// The mask gets the buy listener even when it is not added. It only takes input when
			// isAddMask() is true.
			GShapeSprite g = createMask(.05f);
			if (isAddMask())
				receive.addActor(g);
			g.addListener(l);

			g.setWidth(800);
			g.setHeight(480);
			g.moveBy(-100, -40);

			p0 = getLeftTop(type);

			btnClose.setRegion(region(593));
			btnClose.setPosition(p0.x, p0.y);
			btnClose.setVisible(false);
			receive.addActor(btnClose);
			// The close button stays hidden for 2 seconds after the window opens.
			btnClose.addAction(Actions.delay(2, Actions.show()));

			p0 = getRightTop(type);
			sure.setPosition(p0.x, p0.y);

			receive.addActor(moneySmall);

			p0 = getRightBottom(type);

			// With getBuy() == 1, the receive button is replaced by a buy button that has the same
			// listener. Only the replacement is added.
			if (GMessage.getBuy() == 1) {
				btnReceive = GameAssist.getBuyButton();
				btnReceive.addListener(l);
			}

			receive.addActor(sure);

			btnReceive.setPosition(p0.x, p0.y);
			receive.addActor(btnReceive);
			break;
		// Packages 4 and 5 share a layout. 4 shows the large price image and 5 shows the small
		// money image instead.
		case 5:
		case 4:

			p0 = getPrice(type);

			if (GMessage.getMultiPag() == 4) {
				price.setPosition(p0.x, p0.y + bigOffseY);
				receive.addActor(price);
			} else {
				receive.addActor(moneySmall);
			}

			p0 = getRightTop(type);
			btnClose.setPosition(p0.x - 18, p0.y - 17);
			receive.addActor(btnClose);
			p0 = getRightBottom(type);
			btnBuy1.setPosition(p0.x, p0.y);
			receive.addActor(btnBuy1);
			break;
		}

		// Packages 0 and 4 skip this block. In the others, the small money image is restyled by
		// the blur setting.
		if (!isAE()) {
			switch (GMessage.getBlur()) {
			case 0:
				moneySmall.setColor(Color.WHITE);
				// setColor(Color.WHITE) sets alpha to 1, so alpha 0.2 has to be applied
				// afterwards. This also overrides the earlier 0.5.
				moneySmall.setColor(moneySmall.getColor().r, moneySmall.getColor().g, moneySmall.getColor().b, 0.2f);
				moneySmall.setPosition(receive.getWidth() / 2, getSmallPostion(type).y, 1);
				break;
			case 1:
				moneySmall.setColor(Color.YELLOW);
				moneySmall.setPosition(receive.getWidth() / 2, getSmallPostion(type).y, 1);
				break;
			case 2:
				moneySmall.setVisible(false);

				BitmapFont money = GameAssist.getBitmapFont1();
				GTextActor moneyLabel = new GTextActor(money);
				moneyLabel.setColor(Color.WHITE);
				moneyLabel.setAlignment(1);
				// payID indexes the 20-entry price table, so it must be 0..19 here. For payID 3
				// with getSmall() == 1, the table value is replaced.
				String pay = "" + PopUp.price[payID];

				if (payID == 3 && GMessage.getSmall() == 1)
					pay = "0.01";

				moneyLabel.setText("仅需" + pay + "元");
				moneyLabel.setScale(.6f);

				moneyLabel.setSize(100, 18);
				moneyLabel.setColor(moneyLabel.getColor().r, moneyLabel.getColor().g, moneyLabel.getColor().b, 0.2f);
				// The label is 100 wide, so -50 centres it on the window's midline and +230 then
				// shifts it right.
				moneyLabel.setPosition(receive.getWidth() / 2 - 50 + 230, 90);
				receive.addActor(moneyLabel);

				break;
			}
		}

		p0 = getPostion(type);

		receive.setPosition(p0.x, p0.y);
		receive.setOrigin(1);

		return receive;
	}

	public static Receive createPopWindowsAD(int imageID, final boolean gold, final Runnable success, int bigOffseY,
			int type) {
		final Receive receive = PopUp.receive = Receive.receive();

		FreeActor bg = FreeActor.createTextureActor(region(imageID));
		receive.addActor(bg);
		float width = bg.getWidth();
		float height = bg.getHeight();
		receive.setSize(width, height);

		Spot p0 = getPostion(type);

		receive.setPosition(p0.x, p0.y);
		receive.setOrigin(1);

		ClickListener l = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				receive.close();
			}
		};

		TextureButton btnClose = GameAssist.getCloseButton();
		p0 = getRightTopAD(type);

		btnClose.setRegion(region(597));
		btnClose.setPosition(p0.x, p0.y, 1);
		btnClose.addListener(l);
		btnClose.setVisible(false);
		btnClose.addAction(Actions.delay(2, Actions.show()));

		TouchButton btnReceive = GameAssist.getReceiveButtonAD();
		p0 = getRightBottomAD(type);
		btnReceive.setPosition(p0.x, p0.y, 1);
		btnReceive.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				ADMessage.sendAD(17, new ADNoticeInterface() {

					@Override
					public void sendSuccess() {
						Goods goods = new Goods();

						// A completed ad grants 2000 gold or 50 diamonds.
						if (gold) {
							goods.gold = 2000;
							PayItem.executeGoods(goods);
							ADMessage.initPrintOut(goods);
						} else {
							goods.diamond = 50;
							PayItem.executeGoods(goods);
							ADMessage.initPrintOut(goods);
						}
						receive.close();
					}

					// On ad failure or cancel, the window stays open.
					@Override
					public void sendFail() {
					}

					@Override
					public void sendCancel() {

					}

				});

			}

		});

		receive.addActor(btnClose);

		receive.addActor(btnReceive);

		return receive;
	}

	private static Spot getSmallPostion(int type) {
		return type == 0 ? new Spot(0, 0, 420) : new Spot(0, 0, 400);
	}

	private static Spot getLeftTop(int type) {
		return type == 0 ? new Spot(0, 94, 22) : new Spot(0, 25, 90);
	}

	private static Spot getRightTop(int type) {
		return type == 0 ? new Spot(0, 535, 39) : new Spot(0, 430, 90);
	}

	private static Spot getLeftBottom(int type) {
		return type == 0 ? new Spot(0, 130, 350) : new Spot(0, 10, 320);
	}

	private static Spot getRightBottom(int type) {
		return type == 0 ? new Spot(0, 415, 350) : new Spot(0, 300, 320);
	}

	private static Spot getRightTopAD(int type) {
		return new Spot(0, 462, 25);
	}

	private static Spot getRightBottomAD(int type) {
		return new Spot(0, 250, 350);
	}

	private static Spot getPrice(int type) {
		return type == 0 ? new Spot(0, 415, -39) : new Spot(0, 250, 250);
	}

	private static Spot getPostion(int type) {
		return new Spot(0, 180, 60);
	}

	public static void miActivityGift(int type) {
		switch (type) {
		case 0:
			PayItem.executeGoods(new Goods(3000, 50, 100, 1));
			GameData.setMi1Giftget(1);
			break;
		case 1:
			PayItem.executeGoods(new Goods(0, 20, 100, 1));
			break;
		case 2:
			PayItem.executeGoods(new Goods(0, 20, 100, 1));
			break;
		case 3:
			PayItem.executeGoods(new Goods(0, 20, 100, 1));
			break;
		case 4:
			PayItem.executeGoods(new Goods(0, 20, 100, 1));
			break;
		case 5:
			PayItem.executeGoods(new Goods(0, 20, 100, 1));
			break;
		case 6:
			PayItem.executeGoods(new Goods(0, 20, 100, 1));
			break;
		default:
			break;
		}
		GameData.writeData();
		GameData.writeWealth();
	}

	/**
	 * Unlocks tied to a payID happen first. executeGoods(payID) then runs for every payID,
	 * including the unlock ones.
	 */
	public static void success(int payID) {

		System.err.println("success buyPayId:" + payID);
		switch (payID) {
		case 6:
			// An unfinished trial (fewer than 4) is ended before the alien is unlocked.
			if (Teaching.getTryOut() < 4) {
				Teaching.TryEnd();
			}

			GameData.unlockAlien(3); // 解锁地甲
			break;

		case 5:
			GameData.unlockAlien(2);
			break;

		case 7: // 解封X
			GameData.unlockAlien(4);
			break;

		case 3:
			Teaching.buyXS_Gif();
			break;

		default:
			break;
		}

		if (GameData.firstBuy == 1) {
			GameData.firstBuy = 2;
			GameData.writeData();
		}

		PayItem.executeGoods(payID);
	}

	/**
	 * Returns 563 for ids not listed, and for id 3 when getSmall() != 0.
	 */
	private static int getBigImage(int id) {
		int i = 563;
		switch (id) {
		case 0:
		case 7:
		case 9:
			i = 584;
			break;

		case 17:
			i = 583;
			break;

		case 16:
			i = 581;
			break;

		case 1:
		case 6:
		case 8:
		case 10:
		case 12:
			i = 579;
			break;

		case 15:
			i = 576;
			break;

		case 2:
		case 14:
		case 5:
			i = 574;
			break;
		case 4:
			i = 586;
			break;
		case 3:
			if (GMessage.getSmall() == 0)
				i = 577;
			break;
		}
		return i;
	}

	/**
	 * && binds tighter than ||. The alternate image is used for package 2, package 5, or package 3
	 * with getBuy() == 1; ids 15, 16 and 17 leave out package 2, and id 3 leaves out package 5.
	 * Ids not listed get 563.
	 */
	private static int getMoneySmallImage(int id) {
		int i = 563;

		switch (id) {
		case 0:
		case 7:
		case 9:
			i = isC() || GMessage.getMultiPag() == 5 || isD() && GMessage.getBuy() == 1 ? 590 : 570;
			break;
		case 1:
		case 6:
		case 8:
		case 10:
		case 12:
			i = isC() || GMessage.getMultiPag() == 5 || isD() && GMessage.getBuy() == 1 ? 589 : 569;
			break;
		case 15:
			i = GMessage.getMultiPag() == 5 || isD() && GMessage.getBuy() == 1 ? 575 : 562;
			break;
		case 16:
			i = GMessage.getMultiPag() == 5 || isD() && GMessage.getBuy() == 1 ? 580 : 566;
			break;
		case 17:
			i = GMessage.getMultiPag() == 5 || isD() && GMessage.getBuy() == 1 ? 582 : 567;
			break;

		case 4:
			i = isC() || GMessage.getMultiPag() == 5 || isD() && GMessage.getBuy() == 1 ? 578 : 565;
			break;

		case 3:
			i = GMessage.getSmall() == 0
					? isC() || isD() && GMessage.getBuy() == 1 ? 591 : 571
					: isC() || isD() && GMessage.getBuy() == 1 ? 592 : 572;
			break;

		case 2:
		case 14:
		case 5:
			i = isC() || GMessage.getMultiPag() == 5 || isD() && GMessage.getBuy() == 1 ? 585 : 568;
			break;
		}
		return i;
	}

	public static int getGiftID() {
		return GMessage.getGiftID();
	}

	/**
	 * Counts a showing only if a gift was chosen since the last call. After the switch,
	 * changeGiftID cycles 2, 1, 0 and then wraps back to 2.
	 */
	public static void addGiftShwoTime() {

		if (isRMorJYorZZ) {
			if (isUseChanggeGiftID) {
				changeGiftID--;
				if (changeGiftID < 0) {
					changeGiftID = 2;
				}

			} else
				giftShowTime++;
		}
		isRMorJYorZZ = false;
	}

	public static Receive RoleUIChoiceGift() { // uigroup礼包
		// The pre-increment cycles 0..6, and the first call yields 1 because the field starts at
		// 0. The default branch is reached only if roleUIchoiceMax is raised above 7.
		if (++roleUIchoieid >= roleUIchoiceMax) {
			roleUIchoieid = 0;
		}

		// firstBuy = 1 is moved to 2 and saved by success() after a payment.
		GameData.firstBuy = 1;

		switch (roleUIchoieid) {
		case 0:
			return createPopWindows(595, 0, null, 66);
		case 1:
			return createPopWindows(624, 1, null, 66);
		case 2:
			return createPopWindows(631, 6, null, 66);
		case 3:
			return createPopWindows(630, 7, null, 66);
		case 4:
			return createPopWindows(628, 8, null, 66);
		case 5:
			return createPopWindows(634, 16, null, 66);
		case 6:
			return createPopWindows(636, 17, null, 66);
		default:
			return ChoiceGift();
		}

	}

	/**
	 * With getRndGift() == 0, random()*2.0 falls in [0, 2), and int plus 1 gives 1 or 2 (elite or
	 * war-god). Gift 0 is reached only through getGiftID().
	 */
	public static int changeGiftNum() {
		return GMessage.getMessage().getRndGift() == 0
				? (int) (Math.random() * randomPayNum) + 1 : getGiftID();
	}

	public static Receive ChoiceGift() { // 充值礼包
		// Returns null unless ad-sub-pay is open or isCanLiBao is set, so callers such as box()
		// and passRank() can get null. The flag is consumed here.
		if (!ADInfo.isADSubPayOpen() && !isCanLiBao)
			return null;
		isCanLiBao = false;

		if (ADInfo.isADSubPayOpen() && !isA())
			isRndGift = true;

		if (isCMCCSDK()) {
			Receive receive = null;
			
			isRMorJYorZZ = true;
			// Once giftShowTime passes the gift id, the switch flag is set. Nothing here clears
			// it.
			if (getGiftID() - giftShowTime < 0) {

				isUseChanggeGiftID = true;
			}

			int temp = getGiftID();

			temp = changeGiftNum();
			
			
			System.out.println("temp  temp temp!!!!!!" + temp);

			switch (temp) {

			case 0:
				receive = createPopWindows(635, 15, null, 66); // 入门
				break;
			case 1:
				receive = createPopWindows(634, 16, null, 66); // 精英 礼包
				break;
			case 2:
				receive = createPopWindows(636, 17, null, 66); // 战神 礼包
				break;
			default:
				receive = createPopWindows(634, 16, null); // 精英 礼包
				break;

			}

			return receive;

		} else {
			return ZhanliChongCiLiBao(); // 战斗力猛涨 XX
		}
	}

	public static int ChoiceGift2() { // 充值礼包
		isRMorJYorZZ = true;
		if (getGiftID() - giftShowTime < 0) {

			isUseChanggeGiftID = true;
		}
		int temp = getGiftID();
		temp = changeGiftNum();

		return temp;

	}

	/**
	 * Types 0..2 map to pay ids 15..17. Any other type sends nothing.
	 */
	public static void sendLoad(int type, Runnable success, final Runnable fail) {
		switch (type) {
		case 0:
			send(15, success, fail);
			break;
		case 1:
			send(16, success, fail);
			break;
		case 2:
			send(17, success, fail);
			break;
		}
	}

	public static void sendLoad29(Runnable success, final Runnable fail) {

		send(0, success, fail);

	}

	/**
	 * On success, the buy-success effect goes to the top layer. Pay windows use the max layer.
	 */
	public static void send(final int id, final Runnable success, final Runnable fail) {
		System.err.println("buyPayId==" + id);

		GMessage.send(id, new NoticeAdapter() {

			@Override
			public void sendSuccess() {
				success(id);
				if (success != null)
					success.run();
				GameAssist.addBuySuccess(GameStage.getLayer(GameLayer.top));
			}

			@Override
			public void sendCancel() {
				if (fail != null)
					fail.run();
			}

		});
	}

	public static Receive RuMenLiBao(Runnable success) {
		return createPopWindows(635, 15, success, 66);
	}

	public static Receive JingYingLiBao(Runnable success) {
		return createPopWindows(634, 16, success, 66);

	}

	public static Receive ZhanShenLiBao(Runnable success) {
		return createPopWindows(636, 17, success, 66);
	}

	public static Receive ZhaoHuanDiJa(Runnable success) {
		return createPopWindows(631, 6, success, 66);
	}

	public static Receive ZhaoHuanMengBiYouSi(Runnable success) {
		return createPopWindows(632, 5, success, 66);
	}

	public static Receive ZhaoHuanX(Runnable success) {
		return createPopWindows(630, 7, success, 66);
	}

	public static Receive ChaoRenDaLiBao() {
		return createPopWindows(594, 2, null, 66);
	}

	public static Receive ZhanliChongCiLiBao() {
		return createPopWindows(595, 0, null, 66);
	}

	public static Receive XianShiDaBaoXiang() {
		return createPopWindows(624, 1, null, 66);
	}

	public static Receive XianMiGift() { // 小米礼包
		return miHappyGift();
	}

	public static Receive JinBiDaBaoXiang() { // 金币大宝箱
		return createPopWindowsGif(604, 9, null);
	}

	public static Receive JinBiDaBaoXiangAD() { // 金币大宝箱
		return createPopWindowsGifAD(0, true, null);
	}

	public static Receive XinShouBaoXiang(Runnable success) { // 新手宝箱
		return createPopWindowsGif(626, 3, success);
	}

	public static Receive ShuijingBaoXiang() {
		return createPopWindowsGif(628, 8, null);
	}

	public static Receive ZuanSiDaBaoXiang() { // 钻石大宝箱
		return createPopWindowsGif(633, 12, null);
	}

	public static Receive ZuanSiDaBaoXiangAD() { // 钻石大宝箱
		return createPopWindowsGifAD(1, false, null);
	}

	/**
	 * 体验地甲
	 */
	public static Receive TiYanDiJa(final Runnable success) {

		final Receive receive = Receive.receive();

		FreeActor bg = FreeActor.createTextureActor(region(623));
		receive.addActor(bg);
		receive.setSize(bg.getWidth(), bg.getHeight());

		TouchButton noticeButton = GameAssist.getReceiveButton();
		noticeButton.setPosition(415, 350);
		receive.addActor(noticeButton);

		noticeButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1)
					return;
				receive.sure();
				GameData.unlockAlien(1);
				if (success != null)
					success.run();

				Gdx.app.error("GDX", "ReceiveGroup.TiYanDiJa(...).new ClickListener() {...}.clicked()");
			}
		});

		receive.setPosition(100, 45);
		receive.setOrigin(1);

		return receive;
	}

	/**
	 * 打完关卡获取经验秘笈
	 */
	public static Receive passRank(final int type, final int num) {

		final Receive receive = Receive.receive();

		FreeActor bg = FreeActor.createTextureActor(region(602));
		receive.addActor(bg);
		receive.setSize(bg.getWidth(), bg.getHeight());

		int imgReID = 603;
		switch (type) {
		case 0:
			imgReID = 603;
			break;
		case 1:
			break;
		case 2:
			imgReID = 622;
			break;

		case 3:
			imgReID = 612;
			break;
		}

		FreeActor img = FreeActor.createTextureActor(region(imgReID));
		img.setName("typeActor");
		img.setPosition(315, 100);
		receive.addActor(img);

		GNumSprite numSprite = GNumSprite.getNumSprite(region(619), "x" + num, "x", -1, (byte) 3);
		numSprite.setWidth(numSprite.getWidth());
		numSprite.setPosition(360, 163);
		receive.addActor(numSprite);

		// Type 3 draws the count 20 units higher.
		if (type == 3) {
			numSprite.setPosition(360, 163 - 20);
		}

		TouchButton noticeButton = GameAssist.getReceiveButton();
		noticeButton.setPosition(415, 350);
		receive.addActor(noticeButton);

		noticeButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1)
					return;
				receive.sure();
				switch (type) {
				case 0:
					WealthGroup.getWealthGroup().addGoldNum(num);
					break;
				case 2:
					LockUI.getLockUI().addConsumeX(num);
					break;
				case 3:
					GameData.getExpBook(type).addNumber(num);
					break;

				}

				GameData.writeWealth();
			}
		});

		receive.setPosition(100, 40);
		receive.setOrigin(1);

		return receive;
	}

	/**
	 * 小米礼包
	 */
	public static Receive miHappyGift() {
		final Receive receive = Receive.receive();

		FreeActor bg = FreeActor.createTextureActor(region(86));
		receive.addActor(bg);
		bg.moveBy(50, 50);
		receive.setSize(bg.getWidth(), bg.getHeight());

		TouchButton miActivityButton1 = GameAssist.getMi1Button();
		miActivityButton1.setPosition(465, 350);
		receive.addActor(miActivityButton1);

		miActivityButton1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				if (getTapCount() > 1)
					return;
				receive.sure();
				miActivityGift(0);

			}
		});

		receive.setPosition(100, 40);
		receive.setOrigin(1);

		return receive;
	}

	/**
	 * 战场奖励
	 */
	public static Receive battlefieldBox(final int num) {

		final Receive receive = Receive.receive();

		FreeActor bg = FreeActor.createTextureActor(region(629));
		receive.addActor(bg);
		receive.setSize(bg.getWidth(), bg.getHeight());

		GNumSprite numSprite = GNumSprite.getNumSprite(region(619), "x" + num, "x", -1, (byte) 3);
		numSprite.setWidth(numSprite.getWidth());
		numSprite.setPosition(390, 163);
		receive.addActor(numSprite);

		TouchButton noticeButton = GameAssist.getReceiveButton();
		noticeButton.setPosition(415, 350);
		receive.addActor(noticeButton);

		noticeButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1)
					return;
				receive.sure();
				GameLogic.extraGold(num);

				Gdx.app.error("GDX", "ReceiveGroup.battlefieldBox(...).new ClickListener() {...}.clicked()");
			}
		});

		receive.setPosition(100, 40);
		receive.setOrigin(1);

		return receive;
	}

	public static GShapeSprite createMask(float opacity) {
		GShapeSprite g = new GShapeSprite();
		// Covers the 848x480 screen in black at the given alpha.
		g.createRectangle(true, 0, 0, 848, 480);
		g.setColor(new Color(0, 0, 0, opacity));

		return g;
	}

	/**
	 * 残忍拒绝
	 */
	public static void cruelRefusedTo(final Runnable runnable, final int id, final Runnable success) {

		final Receive receive = Receive.receive();
		ReceiveGroup g = new ReceiveGroup() {
			// The X position is pinned to Tools.setOffX every frame.
			public void act(float delta) {
				super.act(delta);
				setX(Tools.setOffX);
			};
		};

		g.initUI();
		g.addReceive(receive);
		g.start();
		GameStage.addToLayer(GameLayer.max, g);

		GShapeSprite s = createMask(0.8f);

		receive.addActor(s);
		s.setWidth(800);
		s.setHeight(480);

		FreeActor bg = FreeActor.createTextureActor(region(94));
		receive.addActor(bg);

		bg.setPosition(150, 70);
		receive.setSize(bg.getWidth(), bg.getHeight());

		TouchButton noticeButton = new TouchButton(region(96), null);
		noticeButton.setPosition(265, 270);

		noticeButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				MS.playButton();
				// The button sound plays on every tap, including ignored repeat taps.
				if (getTapCount() > 1)
					return;
				receive.sure();
				runnable.run();
			}
		});
		receive.addActor(noticeButton);

		TouchButton buyButton = new TouchButton(region(95), null);
		buyButton.setPosition(465, 270);

		buyButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				MS.playButton();
				if (getTapCount() > 1)
					return;
				// The dialog is dismissed before the payment is sent. runnable runs after both
				// success and cancel.
				receive.sure();

				GMessage.send(id, new NoticeAdapter() {

					@Override
					public void sendSuccess() {
						success(id);
						if (success != null)
							success.run();
						runnable.run();
						GameAssist.addBuySuccess(GameStage.getLayer(GameLayer.top));
					}

					@Override
					public void sendCancel() {
						runnable.run();
					}

				});
			}
		});
		receive.addActor(buyButton);

		// The dialog adds itself to the max layer, so nothing is returned.
		receive.setOrigin(1);
	}

	public static Receive activityGift(final Runnable success) {
		final Receive receive = Receive.receive();

		FreeActor img = FreeActor.createTextureActor(region(627));
		receive.addActor(img);
		receive.setSize(img.getWidth(), img.getHeight());

		TouchButton noticeButton = GameAssist.getReceiveButton();
		noticeButton.setPosition(415, 350);
		receive.addActor(noticeButton);

		noticeButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1)
					return;
				receive.sure();

				Goods goods = new Goods();
				goods.consumeX = 2000;
				goods.expBookA = 1;
				goods.gold = 20000;

				PayItem.executeGoods(goods);
				GameData.writeWealth();

				if (success != null)
					success.run();
			}
		});

		receive.setPosition(100, 45);
		receive.setOrigin(1);

		return receive;
	}

	public static boolean isTowMBSDK() {
		return isPag(1) && GMessage.simId() == 0;
	}

	public static boolean isActivity() {
		return false;
	}

	public static boolean isPag(int n) {
		return GMessage.getMultiPag() == n;
	}

	public static boolean isPagZero() {
		return isPag(0);
	}

	public static boolean isPagTwo() {
		return isPag(2);
	}

	public static boolean isPagThree() {
		return isPag(3);
	}

	public static boolean isPagZeroOrFour() {
		return isAE();
	}

	/**
	 * Also part of isTowMBSDK, which additionally requires package 1.
	 */
	public static boolean isCMCCSDK() {
		return GMessage.simId() == 0;
	}

	private static void closeTip() {
	}
}

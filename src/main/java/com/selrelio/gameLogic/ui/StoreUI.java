/*
 * A single shared store screen with three tabs, each showing its own group of goods, built fresh
 * by initUI and opened on the tab whose id is passed in. Tab buttons on the left call select,
 * which resizes and repositions them, locks the current one and shows only that tab's content
 * group. Each GoodsItem keeps a pay id. Tapping its price button sends a payment request, first
 * through a TowSure confirmation when PopUp.isA() is true, and a successful payment applies the
 * goods through PayItem. The close button re-enables WealthGroup clicks, runs the caller's close
 * callback once and removes the screen.
 */
package com.selrelio.gameLogic.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.message.NoticeInterface;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.core.util.NinePatchActor;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.button.GroupButton;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.ui.components.WealthGroup;
import com.selrelio.tools.PayItem;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

public class StoreUI extends Group {

	/**
	 * Created lazily by getStoreUI and reused, which is why initUI clears its children and both
	 * arrays before rebuilding.
	 */
	private static StoreUI storeUI;
	private Array<TouchButton> topButtons;
	private Array<Group> gifContents;
	private Group panel;
	/**
	 * Run at most once: close() nulls it afterwards, so a caller must call setClose again on each
	 * opening.
	 */
	private Runnable close;

	public void setClose(Runnable close) {
		this.close = close;
	}

	/**
	 * These values equal the tab ids 0 to 2 that initUI and select compare against button ids.
	 */
	public static final int S_GIF = 0;
	public static final int S_GOLD = 1;
	public static final int S_DIAMOND = 2;

	public static final int G_0 = 0;
	public static final int G_1 = 1;
	public static final int G_2 = 2;
	public static final int G_3 = 3;
	public static final int G_4 = 4;
	public static final int G_5 = 5;
	public static final int G_6 = 6;

	// image, payId, price, offsetX, offsetY
	private final int info[][] = { 
			{ 552, 0, 29, 0, 20 },
			{ 551, 1, 20, 0, 20 },
			{ 555, 11, 6, 0, 30 },
			{ 557, 9, 29, 0, 10 },
			{ 556, 10, 20, 0, 30 },
			{ 553, 13, 6, 0, 20 },
			{ 554, 12, 20, 0, 20 },
	};

	private StoreUI() {
		topButtons =new  Array<TouchButton>(3);
		gifContents = new Array<Group>(3);
	}

	/**
	 * clear() drops the previous opening's actors so repeated calls don't stack them; Util.pageAdd
	 * here is balanced by Util.pageRemove in close(). An id outside 0 to 2 leaves every tab
	 * unchecked and every content group hidden.
	 */
	public void initUI(int id) {
		WealthGroup.getWealthGroup().setCanClick(false);
		ExpUp.getExpUp().close();
		clear();
		Util.pageAdd();
		topButtons.clear();
		gifContents.clear();

		setSize(848, 480);
		addActor(new Image(Tools.getImage(3)));

		panel = new Group();
		panel.setSize(740, 430);
		panel.setPosition(60, 40);
		addActor(panel);

		NinePatchActor actor = GameAssist.creatNinePatch(770, 430);
		panel.addActor(actor);

		TextureActor titleActor = new TextureActor(Tools.getImage(543));
		titleActor.setPosition(panel.getWidth() / 2, 33, Align.center);
		panel.addActor(titleActor);

		int index;
		// Button i uses image 547+i for its first two states and 544+i for its third, stacked 104
		// apart: y is 60, 164 and 268 before select adjusts them.
		for (int i = 0; i < 3; i++) {
			index = 547 + i;
			TouchButton button = new TouchButton(Tools.getImage(index),
					Tools.getImage(index), Tools.getImage(index - 3));
			button.setId(i);
			button.setName("touchButton" + i);
			button.setPosition(-37.5f, 60 + i * 104);
			topButtons.add(button);
			panel.addActor(button);
			button.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Ignores the second tap of a quick double tap so one gesture acts once.
					if (getTapCount() > 1) {
						return;
					}
					MS.playButton();
					TouchButton listenerActor = (TouchButton) event
							.getListenerActor();
					// The id equals the loop index, so it maps straight back to the tab and its
					// content group.
					select(listenerActor.getId());
				}
			});
		}

		// All three content groups share one position; select shows only one at a time.
		for (int i = 0; i < 3; i++) {
			Group group = new Group();
			group.setSize(695, 239);
			group.setPosition(37.5f, 107);
			panel.addActor(group);
			gifContents.add(group);
		}

		Array<GoodsItem> goodsItems = new Array<GoodsItem>(7);

		for (int i = 0; i < info.length; i++) {
			int[] item = info[i];
			GoodsItem goodsItem = new GoodsItem(Tools.getImage(item[0]),
					item[1], item[2], item[3], item[4]);
			// With ads on, row 1 becomes an item with pay id and price -1, which GoodsItem turns
			// into an ad button instead of a price button.
			if (isADOpen() && i == 1) {
				goodsItem = new GoodsItem(Tools.getImage(37),-1,-1,0,0);
			}
			goodsItems.add(goodsItem);
		}

		// Rows 0 and 1 go to tab 0, rows 2 to 4 to tab 1, rows 5 and 6 to tab 2; these fixed
		// indexes need info to keep seven rows.
		Group group = gifContents.get(0);
		GoodsItem item = goodsItems.get(0);
		item.setPosition(75, -40);
		GoodsItem item1 = goodsItems.get(1);
		item1.setPosition(375, -40);
		group.addActor(item);
		group.addActor(item1);

		group = gifContents.get(1);
		item = goodsItems.get(2);
		item.setPosition(20, -10);
		item1 = goodsItems.get(3);
		item1.setPosition(225, -30);
		GoodsItem item2 = goodsItems.get(4);
		item2.setPosition(471, -10);
		group.addActor(item);
		group.addActor(item1);
		group.addActor(item2);

		group = gifContents.get(2);
		item = goodsItems.get(5);
		item.setPosition(75, -40);
		item1 = goodsItems.get(6);
		item1.setPosition(375, -40);
		group.addActor(item);
		group.addActor(item1);

		TextureButton allClose = GameAssist.getAllClose();
		allClose.setPosition(720, 15);
		panel.addActor(allClose);
		allClose.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				WealthGroup.getWealthGroup().setCanClick(true);
				// close() runs before remove() so the callback and pageRemove happen while the
				// screen is still attached.
				close();
				remove();
			}
		});

		select(id);
	}

	private void close() {
		if (close != null) {
			close.run();
		}
		close =null;
		Util.pageRemove();
	}

	/**
	 * Because button ids equal their indexes, group i belongs to button i. The chosen button grows
	 * to 74x142 and becomes untouchable so it can't be re-selected. For id 0: button 0 at y 55,
	 * button 1 at 80+104=184, button 2 at 75+208=283. For id 2: 60, 53+104=157, 43+208=251.
	 */
	private void select(int id) {
		for (int i = 0; i < 3; i++) {
			TouchButton touchButton = topButtons.get(i);
			int buttonId = touchButton.getId();
			touchButton.setChecked(buttonId == id);
			if (buttonId == id) {
				touchButton.setSize(74, 142);
				switch (buttonId) {
				case 0:
					touchButton.setPosition(-37.5f, 55 + i * 104);
					break;
				case 1:
					touchButton.setPosition(-37.5f, 50 + i * 104);
					break;
				case 2:
					touchButton.setPosition(-37.5f, 43 + i * 104);
					break;
				}
			} else {
				touchButton.setSize(74, 107);
				switch (buttonId) {
				case 0:
					touchButton.setPosition(-37.5f, 60 + i * 104);
					break;
				case 1:
					if (id == 0) {
						touchButton.setPosition(-37.5f, 80 + i * 104);
					} else {
						touchButton.setPosition(-37.5f, 53 + i * 104);
					}
					break;
				case 2:
					touchButton.setPosition(-37.5f, 75 + i * 104);
					break;
				}
			}
			touchButton.setTouchable(buttonId == id ? Touchable.disabled
					: Touchable.enabled);
			Group group = gifContents.get(i);
			group.setVisible(i == id);
		}
	}

	public static StoreUI getStoreUI() {
		if (storeUI == null) {
			storeUI = new StoreUI();
		}
		return storeUI;
	}

	/**
	 * True only when both the ad sub-pay switch and the GMessage ad flag are on.
	 */
	public boolean isADOpen() {
		return ADInfo.isADSubPayOpen() && GMessage.isBestirAd();
	}

	/**
	 * Inner (non-static) class so it can call the outer isADOpen.
	 */
	public class GoodsItem extends Group {
		private int payId;

		/**
		 * num is the price drawn on the button. The button is centered at (width/2 + x, height +
		 * 20 + y); row 0's offsets (0, 20) put it at (width/2, height + 40).
		 */
		public GoodsItem(TextureRegion gifRegion, int payId, int num, float x,
				float y) {
			this.payId = payId;
			TextureActor gifActor = new TextureActor(gifRegion);
			setSize(gifActor.getWidth(), gifActor.getHeight());
			addActor(gifActor);

			GroupButton groupButton = new GroupButton(Tools.getImage(558), 1,
					false);

			TextureActor priceTitle = new TextureActor(
					Tools.getImage(560));
			priceTitle.setPosition(37, 10);

			GNumSprite numSprite = GNumSprite.getNumSprite(
					Tools.getImage(561), num, -1, (byte) 0);
			numSprite.setPosition(10, 11);
			groupButton.addActor(priceTitle);
			groupButton.addActor(numSprite);

			groupButton.setPosition(getWidth() / 2 + x,
					getHeight() + 20 + y, Align.center);
			groupButton.addListener(clickListener);
			// In the ad case the ad button is placed on this item and groupButton is not added, so
			// no payment can start from it.
			if (payId < 0 && num < 0 && isADOpen()) {
				ADMessage.initADButton4Time(getWidth() / 2 + x, getHeight() + 20
						+ 20, Align.center, this);
			} else {
				addActor(groupButton);
			}
		}

		/**
		 * Field initializers run before the constructor body, so this is already set when the
		 * constructor attaches it.
		 */
		private ClickListener clickListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MS.playBuyButton();
				// 付费
				Runnable successRunnable = new Runnable() {
					@Override
					public void run() {
						PayItem.executeGoods(payId);
						GameAssist.addBuySuccess(GameStage
								.getLayer(GameLayer.top));
					}
				};
				NoticeInterface.NoticeAdapter noticeAdapter = new NoticeInterface.NoticeAdapter() {
					@Override
					public void sendSuccess() {
						successRunnable.run();
					}

					// When isTowMBSDK is true a cancel resends the same pay id once; a cancel of
					// that resend does nothing, so there is at most one retry.
					@Override
					public void sendCancel() {
						if (PopUp.isTowMBSDK()) {
							System.err.println("GMessage.send6666666");
							GMessage.send(payId,
									new NoticeInterface.NoticeAdapter() {
										@Override
										public void sendSuccess() {
											successRunnable.run();
										}

										@Override
										public void sendCancel() {
										}
									});
						}
					}
				};
				// Either way noticeAdapter receives the result; the TowSure route only adds a
				// confirmation step before sending.
				if (PopUp.isA()) {
					TowSure towSure = TowSure.getTowSure();
					towSure.initUI(payId, noticeAdapter);
					GameStage.addToLayer(GameLayer.top, towSure);
				} else {
					System.err.println("GMessage.send5555555");
					GMessage.send(payId,noticeAdapter);
				}

			}
		};
	}
}

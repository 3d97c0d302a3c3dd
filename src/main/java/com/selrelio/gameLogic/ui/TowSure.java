/*
 * A single shared purchase confirmation dialog that StoreUI shows before sending a payment. initUI
 * builds the panel, a message taken from BuyPayEnum for the pay id, and buy and cancel buttons.
 * Buy removes the dialog and sends the payment with the caller's NoticeInterface, so results go
 * straight back to the caller; cancel only closes it and runs the optional close callback. Both
 * paths call Util.pageRemove to balance the Util.pageAdd in initUI.
 */
package com.selrelio.gameLogic.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.core.exSprite.GTextActor;
import com.selrelio.core.message.BuyPayEnum;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.message.NoticeInterface;
import com.selrelio.core.util.NinePatchActor;
import com.selrelio.gameLogic.button.FreeActor;
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.group.UIFill;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

public class TowSure extends UIFill {
	private static TowSure towSure;
	/**
	 * Run only by the cancel button, never by buy.
	 */
	private Runnable closeRunnable;

	private TowSure() {
	}

	public static TowSure getTowSure() {
		if (towSure == null)
			towSure = new TowSure();
		return towSure;
	}

	public void setCloseRunnable(Runnable closeRunnable) {
		this.closeRunnable = closeRunnable;
	}

	public void initUI(final int payId, final NoticeInterface noticeInterface) {
		super.initUI();
		Util.pageAdd();
		NinePatch ninePatch = NinePatchActor.creatNinePatch(new TextureRegion(
				Tools.getImage(483)), 60, 60, 60, 60);
		NinePatchActor actor = new NinePatchActor(ninePatch, 0, 0, 480, 300);
		actor.setPosition(424, 240, Align.center);
		addActor(actor);

		FreeActor iconActor = FreeActor.createTextureActor(Tools
				.getImage(536));
		iconActor.setPosition(145, 95);
		addActor(iconActor);

		// getRmb() / 100 is integer division: 2900 gives 29 and 650 gives 6.
		BuyPayEnum buyPayEnum = BuyPayEnum.get(payId);
		String text = "您正在购买计费点" + buyPayEnum.getPayName() + ",金额"
				+ buyPayEnum.getRmb() / 100 + "元\n将" + buyPayEnum.getInfo()
				+ "\n是否购买";
		BitmapFont font = GameAssist.getBitmapFont1();
		GTextActor textActor = new GTextActor(font);
		textActor.setColor(Color.WHITE);
		textActor.setSize(360, 20);
		textActor.setAlignment(Align.center);
		textActor.setPosition(424, 165, Align.center);
		textActor.setText(text);
		addActor(textActor);

		TouchButton buyTouchButton = GameAssist.getBuyButton();
		buyTouchButton.setName("sure");
		buyTouchButton.setPosition(284, 280);
		addActor(buyTouchButton);
		buyTouchButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}

				// The dialog is removed before sending, so it is already gone when the notice
				// callbacks run.
				Util.pageRemove();
				remove();
				System.err.println("GMessage.send7777777");
				GMessage.send(payId, 
						noticeInterface);
			}
		});

		TouchButton cancelTouchButton = GameAssist.getCancel();
		cancelTouchButton.setPosition(457, 280);
		addActor(cancelTouchButton);
		cancelTouchButton.addListener(closeListener);

	}

	/**
	 * Also runs the click sound, which the buy listener doesn't.
	 */
	private ClickListener closeListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			if (getTapCount() > 1) {
				return;
			}
			MS.playButton();
			Util.pageRemove();
			if (closeRunnable != null) {
				closeRunnable.run();
			}
			// Nulled so a later opening won't run it again unless setCloseRunnable is called anew.
			closeRunnable = null;
			remove();
		}
	};

}

/*
 * Shows a single shared exit confirmation: a centered nine-patch panel, a logo, a centered prompt
 * line and two buttons. The confirm button hands straight off to GMessage.exit(). The cancel
 * button runs closeListener, which releases the page count taken in initUI, runs the callback from
 * setCloseRunnable once, and removes the panel.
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
import com.selrelio.core.message.GMessage;
import com.selrelio.core.util.NinePatchActor;
import com.selrelio.gameLogic.button.FreeActor;
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.group.UIFill;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

public class ExitPanel extends UIFill {

	private static ExitPanel exit;

	private ExitPanel() {
	}

	public static ExitPanel getExitPanel() {
		if (exit == null)
			exit = new ExitPanel();

		return exit;
	}

	private Runnable closeRunnable;

	public void setCloseRunnable(Runnable r) {
		this.closeRunnable = r;
	}

	public void initUI() {
		super.initUI();

		Util.pageAdd();

		NinePatch patchPanel = NinePatchActor.creatNinePatch(new TextureRegion(Tools.getImage(483)), 60, 60, 60, 60);
		NinePatchActor panel = new NinePatchActor(patchPanel, 0, 0, 480, 260);
		panel.setPosition(424, 240, Align.center);
		addActor(panel);


		FreeActor logo = FreeActor.createTextureActor(Tools.getImage(536));
		logo.setPosition(145, 95);
		addActor(logo);

		BitmapFont font = GameAssist.getBitmapFont1();
		GTextActor text = new GTextActor(font);
		text.setColor(Color.WHITE);
		text.setSize(360, 20);
		text.setAlignment(Align.center);
		text.setPosition(424, 195, Align.center);
		text.setText("是否确认退出游戏");
		addActor(text);

		TouchButton yes = new TouchButton(Tools.getImage(509), Tools.getImage(510));
		// The confirm button's size is read here so the cancel button below can be given the same
		// width and height.
		float width = yes.getWidth();
		float height = yes.getHeight();
		yes.setName("sure");
		yes.setPosition(467, 270);
		addActor(yes);
		yes.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Exit is requested on every click; this handler does not check the tap count,
				// play a sound or remove the panel.
				GMessage.exit();
			}
		});
		TouchButton no = new TouchButton(Tools.getImage(620), Tools.getImage(621));
		no.setName("cancel");
		no.setSize(width, height);
		no.setPosition(244, 270);
		addActor(no);
		no.addListener(closeListener);
	}

	private ClickListener closeListener = new ClickListener() {

		@Override
		public void clicked(InputEvent event, float x, float y) {
			// Only the first tap of a quick multi-tap closes the panel; later taps in the burst
			// return early.
			if (getTapCount() > 1)return;
			MS.playButton();
			Util.pageRemove();
			if (closeRunnable != null)
				closeRunnable.run();
			// Clearing the callback after it runs means a later showing runs nothing unless
			// setCloseRunnable is called again.
			closeRunnable = null;
			remove();
		}
	};
}

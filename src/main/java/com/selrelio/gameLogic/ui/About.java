/*
 * Shows a single shared about dialog. It holds a nine-patch panel centered at (424, 240), a text
 * block and one confirm button. The text lists the app name, an optional notice, the contact lines
 * and the version. getAbout creates the instance lazily and initUI builds its actors. The confirm
 * button's closeListener releases the page count taken in initUI, runs any callback set through
 * setCloseRunnable, and removes the dialog.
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
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.group.UIFill;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

public class About extends UIFill {
	private static About about;

	private About() {

	}

	public static About getAbout() {
		if (about == null)
			about = new About();
		return about;
	}

	/**
	 * Callback run once when the dialog closes; it is cleared after running, so each showing needs
	 * a new call to setCloseRunnable.
	 */
	private Runnable closeRunnable;

	public void setCloseRunnable(Runnable r) {
		this.closeRunnable = r;
	}

	public void initUI() {
		super.initUI();
		Util.pageAdd();

		NinePatch patchPanel = NinePatchActor.creatNinePatch(new TextureRegion(Tools.getImage(483)), 60, 60, 60, 60);
		NinePatchActor panel = new NinePatchActor(patchPanel, 0, 0, 460, 340);
		panel.setPosition(424, 240, Align.center);
		addActor(panel);
		BitmapFont font = GameAssist.getBitmapFont1();
		// Enables libGDX color markup on this font's data; the setting stays on the BitmapFont
		// object for anything else drawing with it.
		font.getData().markupEnabled = true;
		GTextActor text = new GTextActor(font);
		text.setColor(Color.WHITE);
		text.setSize(370, 260);
		text.setPosition(424, 270, Align.center);
		addActor(text);
		
		StringBuilder sbu = new StringBuilder();
		sbu.append("游戏名称:  ")
				.append(GMessage.getAppName())
				.append("\n");

		// Only this channel name gets the notice line; any other channel gets three newlines in
		// its place.
		if(GMessage.channalName().equals("ctcc")){
			sbu.append("本游戏版权归示例工作室所有,游戏中的问题,图片等内容均为游戏版权所有者的个人态度或立场,炫彩互动(中国电信)对此不承担任何法律责任。")
					.append("\n");
		}
		else{
			sbu.append("\n\n\n");
		}


		sbu.append("客服电话: ")
			.append("4001234567")
			.append("\n")
			.append("客服邮箱: ")
			.append("service@support.example")
			.append("\n")
			.append("版本：v")
			.append(GMessage.getAppVersionName())
			.append("\n");

		text.setText(sbu.toString());

		TouchButton yes = new TouchButton(Tools.getImage(509), Tools.getImage(510));
		yes.setName("sure");
		yes.setPosition(424, 355, Align.center);
		addActor(yes);
		// closeListener is a field initialized when the instance is constructed, so it is already
		// set by the time initUI runs.
		yes.addListener(closeListener);
	}

	private ClickListener closeListener = new ClickListener() {

		@Override
		public void clicked(InputEvent event, float x, float y) {
			if (getTapCount() > 1)return;
			MS.playButton();
			Util.pageRemove();
			if (closeRunnable != null)
				closeRunnable.run();
			closeRunnable = null;
			remove();
		}
	};

}

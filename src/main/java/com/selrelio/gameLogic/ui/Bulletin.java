/*
 * Builds the bulletin popup: an 848x480 group holding a 652x389 panel with a background, a header
 * image, a two-page slider with arrow buttons, and an OK button. getBulletin returns one lazily
 * created instance and init fills it. init also takes a page count with Util.pageAdd, which the OK
 * handler releases. On OK, MiGiftHappy may add a separate gift group to the UI layer before the
 * bulletin removes itself.
 */
package com.selrelio.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.core.util.NinePatchActor;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.Receive;
import com.selrelio.gameLogic.group.ReceiveGroup;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.ui.components.SlideGrop;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

public class Bulletin extends Group {
	private static Bulletin bulletin;
	
	private Group panel;
	private Bulletin() {
	}
	
	public void init() {
		setSize(848,480);
		Util.pageAdd();
		panel = new Group();
		panel.setSize(652,389);
		// The 652x389 panel is centered on the 848x480 screen.
		panel.setPosition(424, 240, Align.center);
		addActor(panel);

		NinePatchActor bkg = GameAssist.creatNinePatch(652, 389);
		panel.addActor(bkg);
		
		TextureActor image = new TextureActor(Tools.getImage(66));
		image.setPosition(22 , 5);
		panel.addActor(image);
		
		// Declared final so the arrow listeners below can capture it; it is centered horizontally
		// in the panel at x 326, half of 652.
		final SlideGrop slideGrop = new SlideGrop();
		slideGrop.initUI();
		slideGrop.setSize(583, 272);
		slideGrop.setSpacing(0);
		slideGrop.setPosition(326, 206, Align.center);
		slideGrop.add(new TextureActor(Tools.getImage(69)));
		slideGrop.add(new TextureActor(Tools.getImage(70)));
		panel.addActor(slideGrop);
		
		// The left button sits at the left edge (x 0) and calls goRight. The right button sits at
		// x 617 and calls goLeft.
		TextureButton leftButton = new TextureButton(Tools.getImage(355), true, 1.1f);
		leftButton.setPosition(0, 160);
		TextureButton rightButton = new TextureButton(Tools.getImage(356), true, 1.1f);
		rightButton.setPosition(617, 160);
		panel.addActor(leftButton);
		panel.addActor(rightButton);
		leftButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Ignores the second and later taps of a quick multi-tap, so one burst scrolls
				// only one page.
				if(getTapCount() > 1)return;
				MS.playButton();
				slideGrop.goRight();
			}
		});
		rightButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(getTapCount() > 1)return;
				MS.playButton();
				slideGrop.goLeft();
			}
		});
		
		TouchButton bulletinOKBtn = new TouchButton(Tools.getImage(67), Tools.getImage(68));
		bulletinOKBtn.setPosition(326, 378, Align.center);
		panel.addActor(bulletinOKBtn);
		bulletinOKBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1)return;
				MS.playBlack();
				Util.pageRemove();
				
				// The gift shows only when the stored gift value is 0, PopUp reports an activity,
				// and the device is MIUI; all three must hold.
				if(GameData.getMi1Giftget() == 0 && PopUp.isActivity() && GMessage.isMIUI()){
					MiGiftHappy();
				}
				
				// Removing the bulletin leaves the gift group in place, since MiGiftHappy adds it
				// to the UI layer rather than to this group.
				remove();
				
				
			}
		});
	}
	
	/**
	 * Creates the gift Receive, prepares the shared ReceiveGroup with it and starts it, then puts
	 * the group on the UI layer; initUI and addReceive run before start.
	 */
	public static void MiGiftHappy(){
		Receive miHappy = PopUp.miHappyGift();
		ReceiveGroup receiveGroup = ReceiveGroup.receiveGroup();
		receiveGroup.initUI();
		receiveGroup.addReceive(miHappy);
		receiveGroup.start();
		GameStage.addToLayer(GameLayer.ui, receiveGroup);
	}
	
	public static Bulletin getBulletin() {
		if(bulletin == null)bulletin = new Bulletin();
		
		return bulletin;
	}
}

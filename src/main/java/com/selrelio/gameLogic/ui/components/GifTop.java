/*
 * Builds the row of gift buttons shown at the top of the main screen and wires each one to open
 * its gift popup through ReceiveGroup.showGif. The single instance comes from getGifTop, and
 * initUI clears the group and rebuilds every button, so calling it again replaces the old buttons
 * and listeners rather than stacking them. Whether a button is added depends on the GMessage SDK
 * and channel checks. The first button's visibility also depends on GMain's flag and on
 * Teaching.isGifBuy.
 */
package com.selrelio.gameLogic.ui.components;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.GMain;
import com.selrelio.Particle.GameParticle;
import com.selrelio.core.message.GMessage;
import com.selrelio.gameLogic.button.GroupButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.ReceiveGroup;
import com.selrelio.gameLogic.group.Teaching;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.tools.Tools;

/**
 * 主界面顶部礼包
 */
public class GifTop extends Group{

	/**
	 * Button slots, laid out left to right at x = 0, 80 and 160 inside the 260 by 80 group.
	 */
	private GroupButton newPlayerGiftButton,limitedGiftButton,powerGiftButton;
	private static GifTop gifTop;
	
	
	public void initUI(){
		clear();
		setSize(260, 80);
		//新手宝箱
		newPlayerGiftButton = new GroupButton(Tools.getImage(349), 1.1f, 1);
		GameAssist.addButtonParticle(20, newPlayerGiftButton);
		// The button is always built and given a listener, but it is attached only when an SDK is
		// present and the channel name is not the one excluded here. Otherwise it stays off-stage.
		if(!GMessage.isNosdk() && !GMessage.channalName().equals("sougou")){
			addActor(newPlayerGiftButton);
		}

		//限时大礼包
		limitedGiftButton = new GroupButton(Tools.getImage(345), 1.1f, 1);
		limitedGiftButton.setX(80);
		GameAssist.addButtonParticle(23, limitedGiftButton);
		if(!GMessage.isNosdk())addActor(limitedGiftButton);

		//战力冲刺礼包
		powerGiftButton = new GroupButton(Tools.getImage(347), 1.1f, 1);
		powerGiftButton.setX(160);
		GameParticle particel = GameAssist.getParticel(22,powerGiftButton.getWidth()/2,powerGiftButton.getHeight()/2);
		powerGiftButton.addActorAt(0, particel);
		if(!GMessage.isNosdk())addActor(powerGiftButton);

		
		// Visibility is set even when the button was not attached. When GMain's flag is set it is
		// always hidden; otherwise it hides once Teaching reports the gift as bought.
		if (GMain.is4399) {
			newPlayerGiftButton.setVisible(false);
		}else {
			newPlayerGiftButton.setVisible(!Teaching.isGifBuy());
		}
		
		newPlayerGiftButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount()>1) { //防止过快点击
					return;
				}
				MS.playButton();
				// The Runnable handed to the popup hides this button. PopUp decides when to run
				// it.
				ReceiveGroup.showGif(PopUp.XinShouBaoXiang(new Runnable() {
					@Override
					public void run() {
						newPlayerGiftButton.setVisible(false);
					}
				}));
			}
		});
		
		limitedGiftButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount()>1) { //防止过快点击
					return;
				}
				MS.playButton();
				ReceiveGroup.showGif(PopUp.XianShiDaBaoXiang());
			}
		});

		powerGiftButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount()>1) { //防止过快点击
					return;
				}
				MS.playButton();
				ReceiveGroup.showGif(PopUp.ZhanliChongCiLiBao());
			}
		});
		
	}
	
	
	
	private GifTop() {
		
	}
	
	
	/**
	 * Lazily creates the one shared instance. The private constructor leaves it empty until initUI
	 * runs.
	 */
	public static GifTop getGifTop(){
		if (gifTop==null) {
			gifTop = new GifTop();
		}
		return gifTop;
	}
}

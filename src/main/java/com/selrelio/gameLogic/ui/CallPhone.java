/*
 * Shows a single shared dialog with a centered background image and two buttons: one places a call
 * through GMessage.call() and then closes, the other only closes. Both paths go through close(),
 * which releases the page count taken in initUI and removes the dialog.
 */
package com.selrelio.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.core.message.GMessage;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.group.UIFill;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

public class CallPhone extends UIFill{
	private static CallPhone callPhone;
	public static CallPhone getCallPhone(){
		if(callPhone == null)callPhone = new CallPhone();
		return callPhone;
	}
	private CallPhone(){
	
	}
	@Override
	public void initUI() {
		super.initUI();
		Util.pageAdd();
		
		TextureActor bgimage = new TextureActor(Tools.getImage(305));
		bgimage.setPosition(424, 240, Align.center);
		addActor(bgimage);
		
		TextureButton call = new TextureButton(Tools.getImage(306));
		call.setPosition(285, 310);
		addActor(call);
		
		TextureButton back = new TextureButton(Tools.getImage(307));
		back.setPosition(484, 310);
		addActor(back);
		
		call.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Later taps of a quick multi-tap are ignored, so one burst starts only one call.
				if (getTapCount() > 1)return;
				GMessage.call();
				close();
			}
		});
		back.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1)return;
				close();
			}
		});
	}
	private void close(){
		Util.pageRemove();
		remove();
	}
}

/*
 * Runs a whole-second countdown and shows it as "MM:SS" digits. initADCountdown registers a
 * per-frame service that lowers the static curSec by one each time more than a second of frame
 * time has built up. showADCountdown adds a number sprite that redraws curSec every frame. When
 * curSec reaches zero, the sprite hides and removes itself and runs the callback. curSec should be
 * set positive before showing, otherwise the sprite removes itself on its first act.
 */
package com.selrelio.gameLogic.ad;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.util.GameStage;
import com.selrelio.my.MyLog;
import com.selrelio.tools.Tools;

public class ADCountdown {
	private static GNumSprite num;
	private static float oneSec;
	public static float curSec;
	
	/**
	 * Replaces the static sprite reference on each call. While curSec is non-zero the text is
	 * refreshed every frame; at zero the sprite is hidden and removed, and r is run once.
	 */
	public static void showADCountdown(Group gp,final float x,final float y,final Runnable r){
		String str = updateTimeDate();
		// 商城礼包读秒
		 num = new GNumSprite(Tools.getImage(38), str, ":",0,4) {
			@Override
			public void act(float delta) {
				super.act(delta);
				if (getCurSec()!=0) {
					setNum(updateTimeDate());
				} else {
					setVisible(false);
					remove();
					r.run();
				}
			}
		};
		num.setScale(1.5f);
		num.setPosition(x,y);
		gp.addActor(num);
		
	}
	
	private static String updateTimeDate() {
		float temp = curSec;
		// Hours are dropped: 125 seconds gives 125 % 3600 / 60 = 2.08 minutes and 125 % 60 = 5
		// seconds, which print as "02:05".
		float minutes = (temp % 3600 / 60);
		float seconds = temp % 60;
		return numbToString(minutes) + ":" + numbToString(seconds);
	}

	static String numbToString(float sec) {
		String str;
		// The cast truncates toward zero, so the fractional minute or second never shows.
		int a = (int) sec;
		if (a < 10) {
			str = "0" + String.valueOf(a);
		} else {
			str = String.valueOf(a);
		}
		return str;
	}
	public static void initADCountdown(){
		GameStage.registerUpdateService("countdown4ad", new GameStage.GUpdateService() {
			@Override
			public boolean update(float delta) {
				if (curSec > 0) {
					oneSec += delta;
					// oneSec is reset to 0 instead of having 1 subtracted, so the overshoot is
					// lost and each tick lasts slightly over one second.
					if (oneSec > 1) {
						curSec--;
						oneSec = 0;
					}
				}
				return false;
			}
		});
	}
	
	public static void setCurSec(float curSec) {

		MyLog.Log_StackTrace("==商城礼包时间==");
		ADCountdown.curSec = curSec;
	}
	
	public static float getCurSec() {
		return curSec;
	}
}

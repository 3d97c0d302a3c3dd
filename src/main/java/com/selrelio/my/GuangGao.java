/*
 * Static helpers for ad features. isVido decides by a random roll whether a video should be shown,
 * and only rolls while dial is 1. qianDaoVoid builds a tap-to-toggle check box whose state is kept
 * in the static isgou. inter sends an ad request through ADMessage and ignores every outcome.
 */
package com.selrelio.my;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.Actors.ActorImage;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.pak.PAK_ASSETS;
import com.selrelio.tools.GameRandom;

/** 广告类 */
public class GuangGao implements PAK_ASSETS {
	
	public static boolean isOpenQianDao = false;
	/**
	 * Read only when dial is 1; it is passed unchanged to GameRandom.isSuccess as the chance.
	 */
	public static int videoRate;//随机范围 广告视频概率
	public static int dial = 0; //0为关闭 1为开放
	
	/**
	 * Returns false without rolling unless dial is exactly 1; otherwise returns
	 * GameRandom.isSuccess(videoRate). The result is printed either way.
	 */
	public static boolean isVido(){
		boolean b = false;
		if(GuangGao.dial == 1){
			b = GameRandom.isSuccess(videoRate);
		}
		System.out.println("=======================" + b);
		return b;
	}

	/**
	 * Check state shared by every panel qianDaoVoid builds; each call resets it to true so a new
	 * box starts ticked.
	 */
	public static boolean isgou;
	public static void qianDaoVoid(Group top){
		isgou = true;
		Group addGroup = new Group();
		
		ActorImage iamge = new ActorImage(43, 4, 5, addGroup);
		final ActorImage gou = new ActorImage(42, 0, 0, addGroup);
		
		// The same listener goes on both images, so tapping the box or the tick flips isgou and
		// the tick's visibility together; touchDown returns true so touchUp is delivered.
		InputListener listener = new InputListener() {
			
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				
				if(isgou){//勾
					isgou = false;
					gou.setVisible(false);
				}else{//不勾
					isgou = true;
					gou.setVisible(true);
				}
			}
			
		};
		
		iamge.addListener(listener);
		gou.addListener(listener);
		
		addGroup.setPosition(372, 456);
		
		top.addActor(addGroup);
	}
	
	public static void inter(){
		ADMessage.sendAD(6, new ADNoticeInterface() {
			
			@Override
			public void sendSuccess() {
			}
			
			@Override
			public void sendFail() {
			}
			
			@Override
			public void sendCancel() {
			}
		});
	}
	
}

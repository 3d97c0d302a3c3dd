/*
 * Shows a popup for one star reward chest: the stars it needs, what it gives and how to claim it.
 * initUI rebuilds the shared instance each time it opens, and reads the reward from task config 2
 * using chapter + 1 and chest index + 1. Claiming adds gold or diamonds to WealthGroup, records
 * the claim in SelectInfo, sets the chest to end, removes the popup and saves the wealth and free
 * data. When ads are enabled there is also an ad button whose success callback does the same with
 * double the amount.
 */
package com.selrelio.gameLogic.ui.components;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.util.NinePatchActor;
import com.selrelio.gameLogic.act.event.DefaultData;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.EntityData;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.UIFill;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.tools.Tools;

public class RankRewardGroup extends UIFill {

	private static RankRewardGroup rankRewardGroup;
	
	private Group group;
	
	public void initUI(final RankReward.RewardIcon rewardIcon,final int chpater,final boolean simple) {
		// UIFill.initUI runs first, then the dialog panel is built as a 270 by 326 group centred
		// at (424, 240).
		super.initUI();
		
		group = new Group();
		group.setSize(270, 326);
		group.setPosition(424,240,Align.center);
		addActor(group);
		
		final int child = rewardIcon.getIndex();
		
		NinePatchActor nineActor = GameAssist.creatNinePatch(270, 326);
		group.addActor(nineActor);
		
		TextureActor titleNameActor = new TextureActor(Tools.getImage(275));
		titleNameActor.setName("titleName");
		titleNameActor.setPosition(-15, 13);
		group.addActor(titleNameActor);
		
		TextureActor starActor = new TextureActor(Tools.getImage(276));
		starActor.setName("starActor");
		starActor.setPosition(85, 99);
		group.addActor(starActor);
		
		// The required star count is child * 6 + 9, the same threshold RankReward uses. For
		// example, chest 2 shows x21.
		GNumSprite numberSprite = GNumSprite.getNumSprite(Tools.getImage(278),"x" +( child * 6 +9),"x",-1,(byte)0);
		numberSprite.setWidth(numberSprite.getWidth());
		numberSprite.setName("numSprite");
		numberSprite.setPosition(140, 106);
		group.addActor(numberSprite);
		
		TextureActor lineActor = new TextureActor(Tools.getImage(284));
		lineActor.setName("line");
		lineActor.setPosition(150, 154,Align.center);
		group.addActor(lineActor);
		
		TextureActor rewardActor = new TextureActor(Tools.getImage(277));
		rewardActor.setName("reward");
		rewardActor.setPosition(40, 174);
		group.addActor(rewardActor);
		
		Array<DefaultData> rewardList = EntityData.getTaskconfig(2).getTask(chpater+1, child+1).getData();
		DefaultData data = rewardList.get(0);
		// what and intValue are copied into finals before data.free(), so the click callbacks
		// never read data after it has been freed.
		final int what = data.what;
		final int value = data.intValue;
		data.free();
		rewardList.clear();
		
		// what 0 shows one reward icon, and every other value shows the second icon.
		if (what == 0) {
			TextureActor actor = new TextureActor(Tools.getImage(280));
			actor.setName("icon");
			actor.setPosition(125, 179);
			group.addActor(actor);
		}else {
			TextureActor actor = new TextureActor(Tools.getImage(281));
			actor.setName("icon");
			actor.setPosition(125, 179);
			group.addActor(actor);
		}
		
		GNumSprite numberSprite2 = new GNumSprite(Tools.getImage(279),"x" + value,"x",-2,0);
		numberSprite2.setName("number");
		numberSprite2.setWidth(numberSprite2.getWidth());
		numberSprite2.setPosition(155, 180);
		group.addActor(numberSprite2);
		
		// With ads on, the plain claim button uses a different image, moves down to (146, 285) and
		// shrinks to 0.7 to make room for the ad button.
		final boolean ads = ADInfo.isADSubPayOpen() && GMessage.isBestirAd();
		Image getButton = new Image(Tools.getImage(ads ? 283 : 282));
		getButton.setName("getButton");
		getButton.setPosition(135, 249,Align.center);
		if (ads) {
			getButton.setPosition(146, 285,Align.center);
			getButton.setScale(0.7f);
		}
		group.addActor(getButton);
		getButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount()>1) { //防止过快点击
					return;
				}
				MS.playButton();
				// 0 adds gold and 1 adds diamonds. Any other value adds nothing, but the chest is
				// still recorded as claimed below.
				switch (what) {
				case 0:
					WealthGroup.getWealthGroup().addGoldNum(value);
					break;
				case 1:
					WealthGroup.getWealthGroup().addDiamondNum(value);	
				}

				// The claim is recorded before the chest is set to end and the popup is removed,
				// and the data is saved last.
				GameData.getSelectInfo().setRewardState(chpater, child, simple);
			  rewardIcon.setComplete(RankReward.Complete.end);
			  remove();	
			  GameData.writeWealth();
			  GameData.writeFreeData();
			}
		});
		
		Image getButtonAD = new Image(Tools.getImage(46));
		getButtonAD.setOrigin(Align.center);
		getButtonAD.setName("getButtonAD");
		getButtonAD.setPosition(132, 240,Align.center);
		getButtonAD.addAction(GameAssist.shineAction());
		// The ad button is built and given a listener every time, but it is only added to the
		// panel when ads are on.
		if (ads)group.addActor(getButtonAD);
		getButtonAD.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount()>1) { //防止过快点击
					return;
				}
				MS.playButton();
				ADMessage.sendAD( ADInfo.AD_RankReward_LB,new ADNoticeInterface() { 					
					// On failure or cancel the popup stays open and nothing is granted, so the
					// player can retry or use the plain claim.
					@Override
					public void sendFail() {}						
					@Override
					public void sendCancel() {}						
					@Override
					public void sendSuccess() {
						switch (what) {
						case 0:
							// Success grants double the configured amount. For example, a value of
							// 50 gold adds 100.
							WealthGroup.getWealthGroup().addGoldNum(value * 2);
							break;
						case 1:
							WealthGroup.getWealthGroup().addDiamondNum(value * 2);	
						}

						GameData.getSelectInfo().setRewardState(chpater, child, simple);
					  rewardIcon.setComplete(RankReward.Complete.end);
					  RankRewardGroup.this.remove();
					  GameData.writeWealth();
					  GameData.writeFreeData();
					}
				});
			}
		});
		
		TextureButton allClose = GameAssist.getAllClose();
		allClose.setPosition(218, 15);
		group.addActor(allClose);
		// Closing only removes the popup. The chest stays in the ok state and can be opened again.
		allClose.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {		
				remove();
			}
		});
		
		addActor(group);
	}
	
	
	/**
	 * Lazily creates the one shared popup. RankReward reuses it and calls initUI before each
	 * showing.
	 */
	public static RankRewardGroup getRankRewardGroup() {
		if (rankRewardGroup == null) {
			rankRewardGroup = new RankRewardGroup();
		}
		return rankRewardGroup;
	}
	
	private RankRewardGroup() {
		super();
	}
}

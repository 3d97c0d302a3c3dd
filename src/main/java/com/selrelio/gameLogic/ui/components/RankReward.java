/*
 * Shows a chapter's star progress bar with three reward chests that unlock as the star count
 * grows. initUI builds the bar and the chests. update(chapterIndex, simple) must run after initUI.
 * It reads the star count and each reward's claimed state from SelectInfo and sets each chest to
 * wait, ok or end. Clicking a chest in the ok state opens the shared RankRewardGroup popup for
 * that chest, chapter and mode. The popup later marks the chest end.
 */
package com.selrelio.gameLogic.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Particle.GameParticle;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.button.GProgressActor;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.SelectInfo;
import com.selrelio.gameLogic.listener.ClickCallListener;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.tools.Tools;

public class RankReward extends Group {

	/**
	 * The bar is full at 21 stars. Chest i unlocks at NUM_MIN + i * NUM_I stars, giving 9, 15 and
	 * 21.
	 */
	private final int NUM_MAX = 21;
	private final int NUM_MIN = 9;
	private final int NUM_I = 6;

	private GProgressActor starProgress;
	
	private Array<RewardIcon> rewards = new Array<RewardIcon>(3);
	
	private int chapterIndex;
	private boolean simple;
	private SelectInfo info;

	public void initUI() {
		clear();
		setSize(334, 60);
		TextureRegion tb = Tools.getImage(214);
		TextureRegion pb = Tools.getImage(215);
		starProgress = new GProgressActor(tb, new TextureRegion[] {pb});
		starProgress.setY(23);
		starProgress.setMax(NUM_MAX);
		addActor(starProgress);
		
		for (int i = 0; i < 3; i++) {
			RewardIcon reward  = new RewardIcon();
			reward.initUI(i);
			// Chest centres sit at x = 132, 221 and 310 on the bar, for i = 0, 1 and 2.
			reward.setPosition(i * 89 + 132,  0,Align.center);
			reward.setOrigin(Align.center);
			reward.addClickCallListener(new ClickCallListener<RewardIcon>() {
				@Override
				public void clicked(RewardIcon obj) {
					MS.playButton();
					RankRewardGroup rankRewardGroup = RankRewardGroup.getRankRewardGroup();
					// chapterIndex and simple are read when the click happens, so the popup gets
					// the values from the most recent update call.
					rankRewardGroup.initUI(obj,chapterIndex,simple);
					GameStage.addToLayer(GameLayer.ui, rankRewardGroup);
					Gdx.app.error("GDX", "RankReward.initUI().new ClickCallListener() {...}.clicked()");
				}
			});
			addActor(reward);
			rewards.add(reward);
		}
		
	}
	
	public class RewardIcon extends Group {
		
		private TextureActor giftActor;
		private GameParticle shine;
		private int index;
		/**
		 * wait means not enough stars yet, ok means claimable, and end means already claimed. Only
		 * ok accepts touches.
		 */
		private Complete complete = Complete.wait;
		private ClickCallListener<RewardIcon> callListener;
		public void initUI(int index) {
			clear();
			this.index = index;
			TextureRegion iconTextureRegion = Tools.getImage(index+229);
			setSize(iconTextureRegion.getRegionWidth(), iconTextureRegion.getRegionHeight());
			shine = GameAssist.getParticleSystem(34,1,10).create(24, 25);
			shine.scaleEffect(0.22f, 0.22f);
			shine.setVisible(false);
			addActor(shine);
			
			giftActor = new TextureActor(iconTextureRegion);
			addActor(giftActor);
			
			TextureActor flagActor = new TextureActor(Tools.getImage(index+230+3));
			flagActor.setY(38);
			addActor(flagActor);

			addListener(clickListener);
		}
		
		public int getIndex() {
			return index;
		}

		public void setComplete(Complete complete) {
			this.complete = complete;
			update(complete);
		}

		private void update(Complete complete) {
			this.complete = complete;
			// Resets the shine and the base image first, so moving from end back to another state
			// restores the normal chest. ok then turns the shine on, and end swaps in the opened
			// image.
			shine.setVisible(false);
			TextureRegion reRegion = Tools.getImage(index+229);
			giftActor.setRegion(reRegion);
			switch (complete) {
			case ok:
				shine.setVisible(true);
				break;
			case end:
				giftActor.setRegion(Tools.getImage(213));
				break;
			default:
				break;
			}
		}
		

		private ClickListener clickListener = new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Refusing the touch unless the chest is ok blocks both the press scaling and the
				// click.
				if (complete != Complete.ok) return false;
				setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				setScale(1.0f);
			}
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount()>1) { //防止过快点击
					return;
				}
				if (callListener != null) {
					callListener.clicked(RewardIcon.this);
				}
			}
		};
		
		public void addClickCallListener(ClickCallListener<RewardIcon> listener) {
			callListener = listener;
		}
	}
	
	enum Complete {
		wait,ok,end
	}
	public void update(int chapterIndex,boolean simple) {
		this.simple = simple;
		this.chapterIndex = chapterIndex;
		resetSelectInof();
		// For example, with 15 stars chests 0 and 1 reach their thresholds of 9 and 15 and chest 2
		// waits. A reached chest becomes end instead of ok when SelectInfo reports state 1 for it.
		int startNum = info.starNum(chapterIndex, simple);
		starProgress.setMax(NUM_MAX);
		starProgress.setProgress(startNum);
		for (int i = 0; i < rewards.size; i++) {
			Complete complete = Complete.wait;
			if (startNum >= NUM_MIN + i * NUM_I) {
				complete = Complete.ok;
				
				if (info.getRewardState(chapterIndex,i,simple) == 1) {
					complete = Complete.end;
				}
			}
			rewards.get(i).update(complete);
		}
	}
	
	/**
	 * Caches the SelectInfo from GameData the first time update runs.
	 */
	void resetSelectInof() {
		if (info==null) {
			info = GameData.getSelectInfo();
		}
	}
}

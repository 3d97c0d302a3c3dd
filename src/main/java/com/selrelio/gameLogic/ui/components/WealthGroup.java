/*
 * Shows the player's gold and diamond counts as two tappable counters in one shared group, and
 * opens the store on the matching tab when a counter is tapped. Both counters read the Wealth
 * object from GameData, which resetWealth fetches lazily and reset drops. The setters change that
 * model first and then update the number sprite at once or roll it over END_TIME; before intiUI
 * has built the sprites they change only the model. A tap passes through each counter's check,
 * which reads the shared canClick flag, then up, which may show an ad or a gift popup before
 * gotoShop.
 */
package com.selrelio.gameLogic.ui.components;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.Particle.GameParticle;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.Wealth;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.Receive;
import com.selrelio.gameLogic.group.ReceiveGroup;
import com.selrelio.gameLogic.listener.CheckUpListener;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.ui.StoreUI;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

public class WealthGroup extends Group {
	private Wealth wealth;
	private GNumSprite goldNum;
	private GNumSprite diamondNum;
	/**
	 * Duration handed to Util.changeNumAction for every rolling counter change.
	 */
	private final float END_TIME = 0.4f;
	private static WealthGroup wealthGroup;
	

	/**
	 * Shared gate read by both counters' check callbacks. gotoShop clears it, so later taps are
	 * refused until setCanClick(true) is called. The check callbacks also force it false once
	 * GMessage.isNosdk() is true.
	 */
	private boolean canClick = true;

	/**
	 * Private so the group exists only through getWealthGroup.
	 */
	private WealthGroup() {

	}

	/**
	 * Rebuilds the whole group from scratch. reset frees the old number sprites and removes all
	 * children, so calling this again does not stack duplicate counters.
	 */
	public void intiUI() {
		reset();
		setSize(450, 52);
		// reset has just nulled wealth, so the model must be fetched again before its values are
		// read.
		resetWealth();
		int gold = wealth.getGold();
		int diamond = wealth.getDiamond();
		TextureRegion numRegion = Tools.getImage(339);

		goldNum = GNumSprite.getNumSprite(numRegion, gold, -2, (byte) 3);
		goldNum.setName("goldNum");
		goldNum.setWidth(goldNum.getWidth());
		// The gold counter uses image 336 and particle index 32. The number sprite becomes a child
		// of the AddWealth group.
		AddWealth addWealth = new AddWealth(Tools.getImage(336), goldNum, 32);
		addActor(addWealth);
		addWealth.setCheckUpListener(new CheckUpListener.CheckUpAdapter() {
			@Override
			public boolean check(InputEvent e, float x, float y, int pointer, int button) {
				if (GMessage.isNosdk()) {
					canClick = false;
				}
				return canClick;
			}

			@Override
			public void up(InputEvent e, float x, float y, int pointer, int button) {
				// Picks a route to the store. It goes straight there when PopUp.isA() is true or
				// GameData.delayTime is positive. If PopUp.isE() holds and the paid-ad switch is
				// on, it sends an ad first. Otherwise, if the random-pay switch is on, it shows a
				// gift popup first. Every ad outcome (success, failure or cancel) still ends in
				// gotoShop.
				if (PopUp.isA() || GameData.delayTime > 0) {
					gotoShop(1);
				} else {
					if (PopUp.isE() && ADInfo.isADSubPayOpen()) {
						ADMessage.sendAD(ADInfo.AD_RANDOM4AD_LB, new ADNoticeInterface() {
							@Override
							public void sendSuccess() {
								gotoShop(1);
							}

							@Override
							public void sendFail() {
								gotoShop(1);
							}

							@Override
							public void sendCancel() {
								gotoShop(1);
							}
						});
					} else {
						if (!PopUp.isE() && ADInfo.isADSubRandomPayOpen()) {
								ReceiveGroup.showGif(new Runnable() {

								@Override
								public void run() {
									gotoShop(1);
								}
							}, new Receive[] { PopUp.ChoiceGift() });
						} else {
							gotoShop(1);
						}
					}
				}
			}
		});

		// Shifts the gold counter 43 left and 7 down from the group origin, which places it beside
		// the diamond counter set at 172,-7.
		addWealth.moveBy(-43, -7);

		diamondNum = GNumSprite.getNumSprite(numRegion, diamond, -2, (byte) 3);
		diamondNum.setName("diamondNum");
		diamondNum.setWidth(diamondNum.getWidth());
		// Reuses the local variable for the diamond counter, which gets image 337 and particle
		// index 33. Its tap logic mirrors the gold counter's, but it opens store tab 2.
		addWealth = new AddWealth(Tools.getImage(337), diamondNum, 33);
		addWealth.setPosition(172, -7);
		addActor(addWealth);
		addWealth.setCheckUpListener(new CheckUpListener.CheckUpAdapter() {
			@Override
			public boolean check(InputEvent e, float x, float y, int pointer, int button) {
				if (GMessage.isNosdk()) {
					canClick = false;
				}
				return canClick;
			}

			@Override
			public void up(InputEvent e, float x, float y, int pointer, int button) {
				if (PopUp.isA() || GameData.delayTime > 0) {
					gotoShop(2);
				} else {
					if (PopUp.isE() && ADInfo.isADSubPayOpen()) {
						ADMessage.sendAD(ADInfo.AD_RANDOM4AD_LB, new ADNoticeInterface() {
							@Override
							public void sendSuccess() {
								gotoShop(2);
							}

							@Override
							public void sendFail() {
								gotoShop(2);
							}

							@Override
							public void sendCancel() {
								gotoShop(2);
							}
						});
					} else {
						if (!PopUp.isE() && ADInfo.isADSubRandomPayOpen()) {
							ReceiveGroup.showGif(new Runnable() {

								@Override
								public void run() {
									gotoShop(2);
								}
							}, new Receive[] { PopUp.ChoiceGift() });
						} else {
							gotoShop(2);
						}
					}
				}
			}
		});

	}

	/**
	 * proType is 1 from the gold counter and 2 from the diamond counter, and it is passed to
	 * StoreUI.initUI. Clicks are switched off here and only setCanClick(true) turns them back on.
	 */
	private void gotoShop(int proType) {
		MS.playButton();
		StoreUI sui = StoreUI.getStoreUI();
		sui.initUI(proType);
		setCanClick(false);
		GameStage.addToLayer(GameLayer.sprite, sui);
	}

	public boolean isCanClick() {
		return canClick;
	}

	public void setCanClick(boolean canClick) {
		this.canClick = canClick;
	}

	/**
	 * Frees both number sprites and nulls them, so the setters skip sprite updates until intiUI
	 * runs. Dropping wealth makes the next resetWealth fetch a fresh model.
	 */
	private void reset() {
		if (goldNum != null) {
			goldNum.free();
			goldNum = null;
		}
		if (diamondNum != null) {
			diamondNum.free();
			diamondNum = null;
		}
		wealth = null;
		clear();
	}

	/**
	 * Sets an absolute gold value with no animation. For example, 500 is stored and shown as 500.
	 */
	public void setGoldNum(int gold) {
		resetWealth();
		wealth.setGold(gold);
		if (goldNum != null)
			goldNum.setNum(gold);
	}

	/**
	 * Adds a signed amount. A negative addNum spends gold, and the sprite shows the resulting
	 * total.
	 */
	public void addGoldNum(int addNum) {
		resetWealth();
		wealth.addGold(addNum);
		if (goldNum != null)
			goldNum.setNum(wealth.getGold());
	}

	/**
	 * The model jumps to toNum at once, but the sprite rolls from the old value. For example, with
	 * gold at 100, trundleGoldToNum(250) stores 250 immediately and animates 100 to 250 over 0.4.
	 */
	public void trundleGoldToNum(int toNum) {
		resetWealth();
		int old = wealth.getGold();
		wealth.setGold(toNum);
		if (goldNum != null) {
			Action action = Util.changeNumAction(goldNum, old, toNum, END_TIME);
			goldNum.addAction(action);
		}
	}

	/**
	 * Same as trundleGoldToNum, but the target is old + addNum. For example, 250 with addNum -30
	 * stores 220 and rolls 250 to 220.
	 */
	public void addTrundleGold(int addNum) {
		resetWealth();
		int old = wealth.getGold();
		wealth.addGold(addNum);
		if (goldNum != null) {
			Action action = Util.changeNumAction(goldNum, old, wealth.getGold(), END_TIME);
			goldNum.addAction(action);
		}
	}

	public void setDiamondNum(int diamond) {
		resetWealth();
		wealth.setDiamond(diamond);
		if (diamondNum != null)
			diamondNum.setNum(diamond);
	}

	/**
	 * Used by BookPersenter with a negative amount to pay for a book, so the counter refreshes
	 * together with the model.
	 */
	public void addDiamondNum(int addNum) {
		resetWealth();
		wealth.addDiamond(addNum);
		if (diamondNum != null)
			diamondNum.setNum(wealth.getDiamond());
	}

	public void trundleDiamondToNum(int toNum) {
		resetWealth();
		int old = wealth.getDiamond();
		wealth.setDiamond(toNum);
		if (diamondNum != null) {
			Action action = Util.changeNumAction(diamondNum, old, toNum, END_TIME);
			diamondNum.addAction(action);
		}
	}

	public void addTrundeDiamond(int addNum) {
		resetWealth();
		int old = wealth.getDiamond();
		wealth.addDiamond(addNum);
		if (diamondNum != null) {
			Action action = Util.changeNumAction(diamondNum, old, wealth.getDiamond(), END_TIME);
			diamondNum.addAction(action);
		}
	}

	/**
	 * Caches the GameData wealth reference. Every setter calls this, so they work even before
	 * intiUI.
	 */
	private void resetWealth() {
		if (wealth == null) {
			wealth = GameData.getWealth();
		}
	}

	/**
	 * Created on the first call. intiUI must still be called before the counters show anything.
	 */
	public static WealthGroup getWealthGroup() {
		if (wealthGroup == null) {
			wealthGroup = new WealthGroup();
		}
		return wealthGroup;
	}

	/**
	 * One counter: a background icon, the number at 100,15, a particle at 98,26 and, when an SDK
	 * is present, a plus icon with the click listener. Its origin is centered, so the 1.1 press
	 * scale grows it around its middle.
	 */
	public class AddWealth extends Group {
		private CheckUpListener checkUpListener;
		private ClickListener clickListener = new ClickListener() {
			private boolean isDown;
			@Override
			public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
			    super.enter(event, x, y, pointer, fromActor);
			    // Re-enlarges the counter only while a press that began on it is still held, so
			    // dragging back inside restores the pressed look.
			    if (isDown) {
			    	AddWealth.this.setScale(1.1f);
				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// A press counts only when the check callback approves it. Returning false makes
				// ClickListener ignore the touch, so clicked never fires. With no callback set,
				// presses are always refused.
				if (checkUpListener != null) {
					if (checkUpListener.check(event, x, y, 0, 0)) {
						isDown = true;
						AddWealth.this.setScale(1.1f);
						return super.touchDown(event, x, y, pointer, button);
					}
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				isDown = false;
				AddWealth.this.setScale(1f);
			}
			@Override
			public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
			    super.exit(event, x, y, pointer, toActor);
			    if (isDown) {
			    	AddWealth.this.setScale(1f);
				}
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
			    // Only the first tap of a rapid multi-tap series opens anything, which keeps a
			    // double tap from stacking store screens.
			    if (getTapCount() > 1) return;
			    checkUpListener.up(event, x, y, 0, 0);
			}
		};

		public AddWealth(TextureRegion resouce, GNumSprite num, int idx) {
			setSize(resouce.getRegionWidth(), resouce.getRegionHeight());
			setOrigin(Align.center);

			TextureActor bgActor = new TextureActor(resouce);
			bgActor.setName("bgActor");
			addActor(bgActor);

			num.setPosition(100, 15);
			addActor(num);

			// The particle system is chosen by idx (32 for gold, 33 for diamond).
			GameParticle gp = GameAssist.getParticleSystem(idx, 1, 1).create(50, 20);
			gp.setPosition(98, 26);
			addActor(gp);
			
			TextureRegion eesource = Tools.getImage(338);
			// Without an SDK the plus icon and the listener are never added, so the counter shows
			// values but does not react to touch.
			if (!GMessage.isNosdk()) {
				TextureActor images = new TextureActor(eesource);
				images.setName("addActor");
				images.setPosition(150, 11);
				addActor(images);
				addListener(clickListener);
			}
		}

		public void setCheckUpListener(CheckUpListener checkUpListener) {
			this.checkUpListener = checkUpListener;
		}
	}
}

/*
 * Builds the revive pop-up, whose layout depends on GMessage.getMultiPag(), GMessage.getBlur(),
 * GMessage.getBuy() and GameData.firstRelive. Every buy-style control shares one click listener.
 * It plays an ad when isADRevive() holds, and otherwise runs the payment flow in noticeInterface.
 * Close-style controls call close(), which reports cancel to the caller's notice. success()
 * reports success, adds 5000 gold, saves wealth data and removes the dialog.
 */
package com.selrelio.gameLogic.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.core.exSprite.GShapeSprite;
import com.selrelio.core.exSprite.GTextActor;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.message.NoticeInterface;
import com.selrelio.core.util.GSound;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.gameLogic.button.FreeActor;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.ui.components.WealthGroup;
import com.selrelio.tools.Tools;

/** 复活 */
public class Revive extends UIFill {

	/**
	 * Set to this dialog in initUI() so the anonymous ad callback can pass the dialog to
	 * ADMessage.tipsDoubleGold().
	 */
	Group group;
	
	/**
	 * Caller's listener from setNotice(); when null, success and close still act but notify
	 * nobody.
	 */
	private NoticeInterface notice;
	/**
	 * Payment flow used by the non-ad buy path.
	 */
	private NoticeInterface noticeInterface = new NoticeInterface.NoticeAdapter() {
		@Override
		public void sendSuccess() {
			// Message 4 is sent on page zero, or after the first revive has already been recorded.
			// Otherwise success is granted at once without a message.
			if (PopUp.isPagZero() || GameData.firstRelive != 0) {
				GMessage.send(4, new NoticeInterface.NoticeAdapter() {
					@Override
					public void sendSuccess() {
						success();
					}

					@Override
					public void sendCancel() {
						// On cancel, when PopUp.isTowMBSDK() is true, message 4 is sent a second
						// time; a second cancel closes the dialog.
						if (PopUp.isTowMBSDK()) {
							GMessage.send(4, new NoticeInterface.NoticeAdapter() {
								@Override
								public void sendSuccess() {
									success();
								}

								@Override
								public void sendCancel() {
									close();
								}
							});
						} else {
							close();
						}
					}
				});
			} else {
				// Recording firstRelive = 1 and saving it means later revives go through message
				// 4.
				success();
				GameData.firstRelive = 1;
				GameData.writeData();
			}
		}

		@Override
		public void sendCancel() {
			close();
		}
	};
	
	@Override
	public void initUI() {
		super.initUI();
		
		// Gives the anonymous callbacks below a reference to this dialog.
		group = this;
		
		GSound.playSound(14);

		TextureActor backGround = new TextureActor(Tools.getImage(598));
		backGround.setPosition(424, 235, Align.center);
		addActor(backGround);

		// The default image is chosen by the page mode. On page three it is chosen again, by
		// getBuy() alone.
		FreeActor word = FreeActor.createTextureActor(Tools.getImage((PopUp.isPagTwo() || GMessage.getMultiPag() == 5) ? 578 : 565));
		if (PopUp.isPagThree()) {
			if (GMessage.getBuy() == 1) {
				word = FreeActor.createTextureActor(Tools.getImage(578));
			} else {
				word = FreeActor.createTextureActor(Tools.getImage(565));
			}
		}
		

		ClickListener buyListener = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Ignores the second and later taps of a quick multi-tap, so one burst starts only
				// one purchase or ad.
				if (getTapCount() > 1) {
					return;
				}
				
				MS.playBuyButton();
				// isFirstRelive is cleared after an ad revive succeeds, so the ad path is offered
				// only until the first ad revive succeeds.
				if (isADRevive()) {
					ADMessage.sendAD(4, new ADNoticeInterface() {

						@Override
						public void sendSuccess() {
							success();
							GameData.isFirstRelive = false;
							GameData.writeWealth();
						}

						@Override
						public void sendCancel() {
							// A cancelled ad sets isOnceGet and shows the double-gold tip over
							// this dialog; a failed ad does nothing.
							ADMessage.isOnceGet = true;
							ADMessage.tipsDoubleGold(424, 240, group);
						}

						@Override
						public void sendFail() {
						}
					});
				} else {
					noticeInterface.sendSuccess();
				}
			}
		};
		ClickListener closeListener = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				close();
			}
		};

		// While firstRelive is 0, both button states use the same image.
		TouchButton revWord1 = new TouchButton(Tools.getImage((GameData.firstRelive == 0) ? 613 : 600),
				Tools.getImage((GameData.firstRelive == 0) ? 613 : 601));
		revWord1.setPosition(424 + 91, 400);
		revWord1.addListener(buyListener);
		
		GameAssist.addButtonParticle(revWord1);
		
		TouchButton sureButton = GameAssist.getBuyButton();
		sureButton.addListener(buyListener);
		GameAssist.addButtonParticle(sureButton);
		
		TouchButton cancel = GameAssist.getCancel();
		cancel.addListener(closeListener);

		TextureButton sureWord = GameAssist.getSureButton();
		sureWord.addListener(buyListener);
		
		FreeActor tishibg = FreeActor.createTextureActor(Tools.getImage(586));
		
		FreeGroup freeGroup = FreeGroup.group();
		freeGroup.setSize(848, 480);
		// In layout 1 this full-size group catches taps anywhere on the dialog as purchases.
		freeGroup.addListener(buyListener);
		
		TextureButton goldButton = new TextureButton(Tools.getImage(593), 1.1f);
		// Despite its name, this button closes the dialog.
		goldButton.addListener(closeListener);
		goldButton.setPosition(424 + 216, 135);
		
		
		// case 0 has separate buy and cancel buttons. case 1 has full-screen buy and a close
		// button at left. Other unlisted modes lower the close button by 48.
		switch (GMessage.getMultiPag()) {
		case 0:
			tishibg.setPosition(269, 86);
			addActor(tishibg);
			sureButton.setPosition(260, 400);
			addActor(sureButton);
			cancel.setPosition(555, 400);
			addActor(cancel);
			break;
		case 1:
			addActor(freeGroup);
			goldButton.setRegion(Tools.getImage(593));
			goldButton.setPosition(424 - 208, 84);
			addActor(goldButton);
			sureWord.setPosition(654, 96);
			addActor(sureWord);
			revWord1 = new TouchButton(Tools.getImage(617), Tools.getImage(618));
			revWord1.setPosition(424 + 91, 400);
			revWord1.addListener(buyListener);
			addActor(revWord1);

			break;

		default:
			goldButton.setPosition(goldButton.getX(), goldButton.getY() - 48);
			addActor(goldButton);
			addActor(revWord1);
			break;
		// A widened translucent mask turns taps around the dialog into purchases. After the first
		// revive, revWord1 is replaced by the buy button when getBuy() is 1, or by the receive
		// button when it is 0.
		case 3:
			GShapeSprite mask = PopUp.createMask(0.05f);
			mask.addListener(buyListener);
			if (GMessage.getMultiPag() == 3) {
				addActor(mask);
			}
			mask.setWidth(1800);
			mask.setHeight(480);
			mask.moveBy(-200, -50);
			goldButton.setRegion(Tools.getImage(593));
			goldButton.setPosition(424 - 204, 85);
			goldButton.setVisible(false);
			if (GMessage.getMultiPag() == 5) {
				goldButton.setPosition(424 + 211, 85);
			} else {
				goldButton.setPosition(424 - 204, 85);
			}
			sureWord.setPosition(654, 99);
			revWord1 = new TouchButton(Tools.getImage(617), Tools.getImage(618));
			revWord1.setPosition(424 + 91, 400);
			revWord1.addListener(buyListener);
			if (GameData.firstRelive != 0) {
				if (GMessage.getBuy() == 1) {
					revWord1 = GameAssist.getBuyButton();
					revWord1.addListener(buyListener);
					revWord1.setPosition(424 + 91, 400);
				} else if (GMessage.getBuy() == 0) {
					revWord1 = GameAssist.getReceiveButton();
					revWord1.addListener(buyListener);
					revWord1.setPosition(424 + 91, 400);
				}
			}
			addActor(sureWord);
			addActor(revWord1);
			addActor(goldButton);
			
			// The close button stays hidden for the first 2 seconds of this layout.
			goldButton.addAction(Actions.delay(2, Actions.show()));
			
			break;
		// The prompt background (mode 4) or the word image (mode 5) appears only after the first
		// revive; the close button is lowered by 50.
		case 4:
		case 5:
			tishibg.setPosition(277, 85);
			if (GameData.firstRelive != 0) {
				if (GMessage.getMultiPag() == 4) {
					addActor(tishibg);
				} else {
					addActor(word);
				}
			}
			goldButton.setPosition(goldButton.getX(), goldButton.getY() - 50);
			addActor(goldButton);
			addActor(revWord1);
			break;
		}
		
		// Skipped on page zero or four; elsewhere the blur mode picks how the price hint looks.
		if (!PopUp.isPagZeroOrFour()) {
			 switch (GMessage.getBlur()) {
			case 0:
				System.err.println("000000000000000000000");
				word.setColor(Color.WHITE);
				word.setColor(word.getColor().r, word.getColor().g, word.getColor().b, 0.2f);
				// Centres the image 30 units right of x = 424; a 200-wide image lands at 424 - 100
				// + 30 = 354.
				word.setPosition(424 - word.getWidth() / 2 + 30, 460);
				addActor(word);
				break;
			case 1:
				System.err.println("111111111111111111111");
				word.setColor(Color.YELLOW);
				word.setPosition(424 - word.getWidth() / 2 + 30, 460);
				addActor(word);
				break;
			case 2:
				word.setVisible(false);
				
				BitmapFont dv1BitmapFont = GameAssist.getBitmapFont1();
				GTextActor textActor = new GTextActor(dv1BitmapFont);
				textActor.setColor(Color.WHITE);
				textActor.setAlignment(Align.center);
				// Builds the price text from PopUp.price[4] in yuan; it is shown faded to alpha
				// 0.2 and hidden before the first revive.
				String text = "仅需" + PopUp.price[4] + "元";
				textActor.setText(text);
				textActor.setScale(0.6f);
				textActor.setSize(100, 18);
				textActor.setColor(textActor.getColor().r, textActor.getColor().g, textActor.getColor().b, 0.2f);
				textActor.setPosition(424 - textActor.getWidth() / 2 + 210, 360);
				addActor(textActor);
				
				if (GameData.firstRelive == 0) {
					textActor.setVisible(false);
				}
				break;
			default:
				break;
			}
		}
		
		if (GameData.firstRelive == 0) {
			word.setVisible(false);
		}
		// The ad layout replaces the background and buy button and shows the close button at (117,
		// 60). It hides every other prompt and button.
		if (isADRevive()) {
			System.out.println("Revive.initUI() isADRevive() = true ------");
			removeActor(sureButton);
			removeActor(backGround);
			backGround = new TextureActor(Tools.getImage(33));
			backGround.setPosition(424, 235, Align.center);
			sureButton = ADMessage.initADButton(424 + 96, 410, null, -1);
			sureButton.addListener(buyListener);
			goldButton.setPosition(424 - 307, 60);
			goldButton.setVisible(true);
			addActor(backGround);
			addActor(sureButton);
			addActor(goldButton);
			revWord1.setVisible(false);
			cancel.setVisible(false);
			sureWord.setVisible(false);
			tishibg.setVisible(false);
			word.setVisible(false);

			// Sends ad request 6 when sub-pay ads are open; all its callbacks are empty.
			if (ADInfo.isADSubPayOpen()) {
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
	}

	/** 退出~ */
	private void close() {
		Runnable run = new Runnable() {
			
			@Override
			public void run() {
				if (notice != null) {
					notice.sendCancel();
				}
			}
		};
		
		MS.playBlack();
		// The caller is notified before the dialog is removed from its parent.
		run.run();
		remove();
	}

	/** 成功回调 */
	private void success() {
		// The caller is notified before the 5000 gold is added and saved.
		if (notice != null) {
			notice.sendSuccess();
		}
		
		WealthGroup.getWealthGroup().addGoldNum(5000);
		GameData.writeWealth();
		remove();
	}

	/** 取消回调 */
	private void cancel() {
		if (notice != null) {
			notice.sendCancel();
		}
		MS.playBlack();
		remove();
	}

	public void setNotice(NoticeInterface notice) {
		this.notice = notice;
	}

	/** 购买 */
	private void sendPay() {
		MS.playBuyButton();
		noticeInterface.sendSuccess();
	}

	/**
	 * 开启广告复活
	 */
	private boolean isADRevive() {
		// True only when sub-pay ads are open, no ad revive has succeeded yet, and
		// GMessage.isBestirAd() is true.
		if (ADInfo.isADSubPayOpen() && GameData.isFirstRelive
				&& GMessage.isBestirAd()) {
			return true;
		} else {
			return false;
		}
	}

}

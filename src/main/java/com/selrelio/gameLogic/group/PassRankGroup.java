/*
 * Card-flip reward screen shown after a level, with eight face-down cards in two rows of four over
 * a dimming mask. Clicking a card flips it to a fixed face, then flips the other seven to faces
 * taken from a shuffled sequence. Two seconds after the click, a reward animation is shown through
 * ReceiveGroup.showGif in a new child group. When that animation finishes, runnable decides by
 * GameSuccess.isLuck whether to return to the game at once or to offer an extra gift with claim
 * and close buttons.
 */
package com.selrelio.gameLogic.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selrelio.core.exSprite.GShapeSprite;
import com.selrelio.core.message.GMessage;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.ui.GameSuccess;
import com.selrelio.gameLogic.ui.LockUI;
import com.selrelio.gameLogic.ui.Luckdraw;
import com.selrelio.gameLogic.ui.components.WealthGroup;
import com.selrelio.tools.Tools;

import java.util.Random;

/**
 * 过关翻牌奖励界面
 */
public class PassRankGroup extends Group {

	Image qblq;
	private GShapeSprite shadow; // 阴影
	Image cha;

	/**
	 * Set by the first card click and reset only in the constructor, so each instance allows one
	 * card pick.
	 */
	private boolean isPressed = false;

	Image[] guoguan;
	Image guoguan001;
	TextureActor guoguan002;

	public PassRankGroup(){
			isPressed = false;
    	init();
	}

	/**
	 * Holds a shuffled arrangement of 0 to 6, one face for each card that was not chosen; 100 is
	 * added to get the image id.
	 */
	private int[] card = new int[7]; 
	Image gou;
	public void init() {
	  
		// The mask covers the whole 848x480 screen behind the cards.
		addActor(shadow = Luckdraw.createMask(0.80f));
		shadow.setWidth(848);
		shadow.setHeight(480);
		
		guoguan001=new Image(Tools.getImage(97));
		guoguan001.setPosition(  424-guoguan001.getWidth()/2,  240-guoguan001.getHeight()/2-30);
		addActor(guoguan001);
		
		guoguan=new Image[8];
		for (int i = 0; i < guoguan.length; i++) {
			guoguan[i]=new Image(Tools.getImage(98));
			// Example: i = 5 is column 1, row 1, so x = 353 minus half the width and y = 306 minus
			// half the height.
			guoguan[i].setPosition(  184+(i%4)*142-guoguan[i].getWidth()/2+27,  184+(i/4)*152-guoguan[i].getHeight()/2-30);
			addActor(guoguan[i]);
			
			final int temp=i;
			guoguan[i].addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					
					// Only the first click on any card goes on; later clicks return at once.
					if (isPressed) {
						return;
					}else{
						if (!isPressed) {
							isPressed = true;
						}
					}

					choiceID=temp;
					// Flip effect: the card shrinks horizontally to 10% while shifting right by
					// 45% of its width, so it seems to turn about its centre. The image is swapped
					// at the midpoint, then the card widens and shifts back.
					guoguan[temp].addAction(Actions.scaleTo(0.1F, 1.0F, 0.3F));
					float afterX = guoguan[temp].getX();
					guoguan[temp].addAction(Actions.moveTo(afterX + guoguan[temp].getWidth() * 0.45f, guoguan[temp].getY(), 0.3f));
					guoguan[temp].addAction( Actions.delay(0.3F,
						Actions.run(new Runnable() {
							@Override
							public void run() {
								float afterX = guoguan[temp].getX();
								TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(Tools.getImage(107 ) ));
								guoguan[temp].setDrawable(drawable);

								guoguan[temp].addAction(Actions.scaleTo(1.0F, 1.0F, 0.3F));
								guoguan[temp].addAction(Actions.moveTo(afterX - guoguan[temp].getWidth() * 0.45f, guoguan[temp].getY(), 0.3f));
								// The other cards start turning only after the chosen card
								// finishes, 0.6 s after the click.
								guoguan[temp].addAction( Actions.delay(0.3f,
									Actions.run(new Runnable() {
										@Override
										public void run() {
											otherCardShow();
										}
									})
								));

							}
						})
					));


					// Timed from the click, apart from the flip chain: the reward starts at 2 s,
					// and the other cards finish at about 1.2 s.
					guoguan[temp].addAction( Actions.delay(2.0f,
						Actions.run(new Runnable() {
							@Override
							public void run() {
								Group group = new Group();
								addActor(group);
								ReceiveGroup.showGif( new Runnable() {
									@Override
									public void run() {
										addAction(Actions.delay(0.2f,Actions.run(new Runnable() {
											@Override
											public void run() {
												// Runs the runnable field declared below, 0.2 s
												// after the reward animation's callback.
												runnable.run();
											}
										})));
									}
								}, group,PopUp.ChoiceGift());
							}
						})
					));
				}
				
			});
		}
		// Seven values, exactly one for each card that is not chosen.
		card = getSequence(7);

		qblq = new Image(Tools.getImage(54));
		// (480 - h + h) / 2 is 240, so qblq sits at y 420, right of centre. It joins the group
		// only when runnable adds it.
		qblq.setPosition(424 - qblq.getWidth()/2+200+59, (480 - qblq.getHeight()+qblq.getHeight())/2 + 150+30);

		cha = new Image(Tools.getImage(593));
		cha.setPosition(424 - cha.getWidth()/2-200-94, (480 - cha.getHeight()+cha.getHeight())/2 - 150-82);
		
	}
	
	
	private int choiceID;
	int tempcardId=0;
	
	public void otherCardShow(){
		// The index into card is reset on each call and advanced once per flipped card in the
		// delayed runnables. Each of the seven other cards therefore gets a different face, in the
		// order their runnables run.
		tempcardId=0;
		 
		for(int i=0;i<guoguan.length;i++){
    		
    		if(i!=choiceID){
    			final int temp=i;
    			guoguan[i].addAction(Actions.scaleTo(0.1F, 1.0F, 0.3F));
				float afterX = guoguan[i].getX();
				guoguan[i].addAction(Actions.moveTo(afterX + guoguan[i].getWidth() * 0.45f, guoguan[i].getY(), 0.3f));
				guoguan[i].addAction( Actions.delay(0.3F,
					Actions.run(new Runnable() {
						@Override
						public void run() {
							float afterX = guoguan[temp].getX();
							TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(Tools.getImage(card[tempcardId]+100)));
							guoguan[temp].setDrawable(drawable);
							guoguan[temp].addAction(Actions.scaleTo(1.0F, 1.0F, 0.3F));
							guoguan[temp].addAction(Actions.moveTo(afterX - guoguan[temp].getWidth() * 0.45f, guoguan[temp].getY(), 0.3f));
							tempcardId++;
						}
					})
				));
    		}
    	}
	}
	
	/**
	 * Returns a random arrangement of 0 to no - 1. Starting from the identity, each position is
	 * swapped with a random index, so every value appears exactly once.
	 */
	public static int[] getSequence(int no)    
    {    
        int[] values = new int[no];    
        for(int i=0;i<no;i++)    
            values[i] = i;
        Random ran = new Random();    
        for(int i=0;i<no;i++)    
        {    
            int index = ran.nextInt(no);    
            int tempValue = values[i];    
            values[i] = values[index];    
            values[index] = tempValue;    
        }    
        return(values);    
    }
	
	
	/**
	 * Outcome after the reward animation, by GameSuccess.isLuck: 2 removes the parent and this
	 * screen and returns to the game, 0 shows the extra-gift offer, and other values do nothing
	 * here.
	 */
	Runnable runnable =new Runnable() {
		
		@Override
		public void run() {
			 
			System.err.println("runnable  GameSuccess.isLuck=="+GameSuccess.isLuck);
			if (GameSuccess.isLuck==2) {
				if( getParent()!=null){
					getParent().remove();
				}
				remove();
				GameSuccess.gotoGame();
			} 
			if (GameSuccess.isLuck==0) {
				
				addActor(qblq);
				qblq.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// Claiming sets isLuck to 1 and removes this screen before PopUp is asked.
						// Both callbacks end with gotoGame, and only the success callback grants
						// allGive().
						super.clicked(event, x, y);
						remove();
						GameSuccess.isLuck=1;
						// Without isCMCCSDK, sendLoad29 is used; with it, sendLoad is used with
						// the gift id chosen below.
						if (!PopUp.isCMCCSDK()) {
							PopUp.sendLoad29(new Runnable() {
								@Override
								public void run() {
									allGive();
									if( getParent()!=null){
										getParent().remove();
									}
									remove();
									GameSuccess.gotoGame();
								}
							},new Runnable() {
							@Override
							public void run() {
			
								if( getParent()!=null){
									getParent().remove();
								}
								remove();
								GameSuccess.gotoGame();
							}
						});
					
						}else{
							PopUp.sendLoad(PopUp.changeGiftID1, new Runnable() {
								@Override
								public void run() {
						 
									allGive();
									if( getParent()!=null){
										getParent().remove();
									}
									remove();
									GameSuccess.gotoGame();
								}
							},new Runnable() {
								@Override
								public void run() {
				
									if( getParent()!=null){
										getParent().remove();
									}
									remove();
									GameSuccess.gotoGame();
								}
							});
							
						}
					}
				});	
				
				addActor(cha);
				cha.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// Closing skips the offer and goes straight back to the game.
						super.clicked(event, x, y);
						if( getParent()!=null){
							getParent().remove();
						}
						remove();
						GameSuccess.gotoGame();
					}
				});	
				gou = new Image(Tools.getImage(599));
				gou.setPosition(424 - gou.getWidth()/2+200+98, (480 - gou.getHeight()+gou.getHeight())/2 - 150-65);
				
				addActor(gou);
				// gou shares qblq's first listener, the claim listener added above, so clicking
				// either one claims the gift.
				gou.addListener(qblq.getListeners().get(0));
				
				// Gift image id is 52 without isCMCCSDK; otherwise it is 109 to 111 by gift
				// choice, and any other choice leaves id at 0.
				int id =0;
				if (!PopUp.isCMCCSDK()) {
					id = 52;
				} else {
					PopUp.changeGiftID1 = PopUp.ChoiceGift2();
					switch (PopUp.changeGiftID1 ) {
					case 0:id = 109;	break;
					case 1:id = 110;break;
					case 2:id = 111;break;
					default:break;
					}
				}
 
				TextureActor giftImage = new TextureActor (Tools.getImage(id));
				giftImage.setPosition(224, 450);
				// GMessage.getBlur() sets how the gift image shows: 0 fades it to half alpha, 1
				// tints it yellow, 2 fades it to 20%, and any other value leaves it unchanged.
				int blu = GMessage.getBlur();
				switch (blu) {
				case 0:
					giftImage.addAction(Actions.alpha(0.5f));
					break;
				case 1:
					giftImage.setColor(Color.YELLOW);
					break;
				case 2:
					giftImage.addAction(Actions.alpha(0.2f));
				    break;
				}
				addActor(giftImage);
			}
		}
	};
	/**
	 * Grants fixed amounts through GameData, LockUI and WealthGroup, then writes both game data
	 * and wealth so the grant is saved.
	 */
	public void allGive() {
		GameData.getExpBook(3).addNumber(1);
		GameData.getExpBook(3).addNumber(2);
		LockUI.getLockUI().addConsumeX(200);
		LockUI.getLockUI().addConsumeX(250);
		WealthGroup.getWealthGroup().addGoldNum(500);
		WealthGroup.getWealthGroup().addGoldNum(1000);
		WealthGroup.getWealthGroup().addDiamondNum(15);
		GameData.writeData();
		GameData.writeWealth();
	}
}

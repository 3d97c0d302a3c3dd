/*
 * Shows one shared panel of six activity-gift rows inside a clipped list that scrolls vertically
 * by panning. A row's claim button is visible only when SelectInfo.getSelectSimpleIndex() is at
 * least its tactics value plus one and its GameData.miGiftIsGet slot is not 1. Claiming marks the
 * slot, calls PopUp.miActivityGift(1), writes wealth and refreshes every row, and that refresh
 * reloads activity data first and saves it after. The close button undoes Util.pageAdd with
 * pageRemove and removes the panel.
 */
package com.selrelio.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Actors.GClipGroup;
import com.selrelio.core.exSprite.GTextActor;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.SelectInfo;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.UIFill;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

public class MiuiGift  extends UIFill{
	public class Item extends Group{
		private TouchButton receive;
		private int id;
		GTextActor noReceive;
		public Item(int i){
			id = i;
			setSize(340, 68);
			addActor(new TextureActor(Tools.getImage(IMGID[i])));
			
			 noReceive = Recharge.creatText("未完成");
			noReceive.setPosition(285, 40,Align.center);
			addActor(noReceive);
			// The label shows while the row is locked: row 2 has threshold 8, so it shows while
			// the index is below 9.
			boolean enable = SelectInfo.getSelectSimpleIndex() < tactics[i] + 1;
			noReceive.setVisible(enable);
			receive = new TouchButton(Tools.getImage(87),Tools.getImage(81));
			receive.setPosition(285, 35,Align.center);
			receive.setVisible(false);
			addActor(receive);
			receive.addListener(new ClickListener() {
				
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// More than one tap in the click sequence is ignored, so a fast double tap
					// cannot claim twice.
					if(getTapCount()>1) return;
					MS.playBuyButton();
					execute();
					PopUp.miActivityGift(1);
					GameData.writeWealth();
					GameAssist.tip("领取成功");
					noReceive.setVisible(false);
					refreshAll();
				}
			});
		}
		
		private void execute(){
			GameData.miGiftIsGet[id] = 1;
		}
		
		/**
		 * @return the id
		 */
		public int getId() {
			return id;
		}

		public void refresh() {
			boolean unlock =false;
			// The row unlocks at threshold plus one and stays hidden once claimed; row 0 needs
			// index 2 or more.
			if (SelectInfo.getSelectSimpleIndex() >= tactics[id] + 1) {
				unlock = true;
			}
			if(GameData.miGiftIsGet[id] == 1){
				unlock =false;
			}
			receive.setVisible(unlock);
		}
	}
	
	private Group content;
	private Group panel;
	
	/**
	 * Unlock thresholds and row images, both indexed by row id in the same order.
	 */
	private final int [] tactics = {1,3,8,15,22,30};
	private final int[] IMGID = {89,90,91,92,84,85};
	
	private Array<Item> items =new Array<Item>(7);
	
	private static MiuiGift miuiGift;
	
	private MiuiGift(){
		System.out.println("gift  gift gift gift!!!!!!!!!");
	}
	public static MiuiGift getMiuiGift(){
		if(miuiGift==null){
			miuiGift =new MiuiGift();
		}
		return miuiGift;
	}

	@Override
	public void initUI() {
		super.initUI();
		Util.pageAdd();
		panel=new Group();
		panel.setSize(644, 389);
		panel.setPosition(848/2, 480/2, Align.center);
		addActor(panel);
		TextureActor bg = new TextureActor(Tools.getImage(88));
		panel.addActor(bg);
		// Clearing first keeps a repeated initUI from adding rows twice.
		items.clear();
		content = new Group();
		
		content.setSize(575, 488);
		GClipGroup clip = new GClipGroup();
		clip.setSize(380, 210);
		clip.setClip(0, 0, 380, 210);
		clip.setPosition(panel.getWidth()/2+20, 206,Align.center);
		panel.addActor(clip);
		for(int i=0; i<6;i++){
			Item item=new Item(i);
			// Rows are 68 high and spaced 70 apart, with row 0 at the bottom.
			item.setY(i*70);
			item.setX(40);
			item.refresh();
			items.add(item);
		}
		for(Item i:items){
			content.addActor(i);
		}
		clip.addActor(content);
		
		clip.addListener(new ActorGestureListener() {
			private float cY;

			// Keeps the content inside the clip: 488 tall content in a 210 tall clip limits y to
			// the range -278 to 0.
			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				cY = content.getY() + deltaY;
				if (cY > 0)
					cY = 0;
				if (cY < -(content.getHeight() - clip.getHeight()))
					cY = -(content.getHeight() - clip.getHeight());
				content.setY(cY);
			}

		});
		TextureButton close = GameAssist.getAllClose();
		close.setPosition(620-105, 25);
		close.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
					if(getTapCount()>1) return;
					MS.playBlack();
					Util.pageRemove();
					MiuiGift.this.remove();
			}
		});
		panel.addActor(close);
	}
	
	/**
	 * Reloads activity data before the rows read their claim flags and saves it afterwards, so a
	 * new claim is stored.
	 */
	private void refreshAll() {
		GameData.getActivityData();
		for (Item item : items) {
			item.refresh();
		}
		GameData.writeActivity();
	}
}

/*
 * Shows four icons in a row, each with a "+" number that mirrors an entry of the activity data,
 * and refreshes those numbers whenever event 5 fires.
 */
package com.selrelio.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.gameLogic.act.event.DefaultData;
import com.selrelio.gameLogic.act.event.GEvent;
import com.selrelio.gameLogic.act.event.GEvents;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.data.ActivityData;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.tools.Tools;

/** 
* 首页活泼框
*/
public class ActivityFrame extends Group{
	
	/**
	 * Lazily built by getActivityFrame; init has to be called before the frame shows anything.
	 */
	private static ActivityFrame activityFrame;
	//+val num
	private Array<GNumSprite> nums = new Array<GNumSprite>(4);
	
	
	private ActivityFrame() {
		setSize(280, 44);
	}
	
	public void init(){
		// Clearing both the children and nums lets init run again without doubling the row, though
		// each call registers one more listener with GEvents.
		clear();
		nums.clear();
		for (int i = 0; i < 4; i++) {
			TextureActor image = new TextureActor(Tools.getImage(i + 377));
			// Icons sit 70 px apart across the 280 px width, each number 55 px right of its icon.
			image.setPosition(i * 70, 0);
			addActor(image);
			GNumSprite numSprite = GNumSprite.getNumSprite(Tools.getImage(508), 0, "+", -3, (byte)3);
			numSprite.setPosition(i * 70 + 55, 20);
			nums.add(numSprite);
			addActor(numSprite);
		}
		
		refreshNum();
		
		GEvent addEvent = GEvent.event(5);
		addEvent.setExecute(new GEvent.Execute<DefaultData>() {
			@Override
			public void execute(DefaultData d) {
				refreshNum();
			}
		});
		GEvents.addEvent(addEvent);
	}
	
	private void refreshNum(){
		ActivityData activityData = GameData.getActivityData();
		for (int j = 0; j < nums.size; j++) {
			nums.get(j).setNum(activityData.getActivity(j));
		}
	}
	
	public static ActivityFrame getActivityFrame(){
		if (activityFrame == null) {
			activityFrame = new ActivityFrame();
		}
		return activityFrame;
	}
}

/*
 * Shows a chain of dialogue items for the selected stage, one per tap, each with a portrait, a
 * name image, text and an animated arrow. Calls must go getStoryGroup, then have() returning true,
 * then optionally setEndRunnable, then initUI. Each item names the id of the next; a negative id
 * or a missing item ends the story, removing the group and running endRunnable.
 */
package com.selrelio.gameLogic.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.Align;
import com.selrelio.core.action.CustomActions;
import com.selrelio.core.exSprite.GTextActor;
import com.selrelio.core.util.NinePatchActor;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.config.StoryConfig;
import com.selrelio.gameLogic.constant.A;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.EntityData;
import com.selrelio.gameLogic.data.SelectInfo;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.tools.Tools;

public class StoryGroup extends UIFill {
	private GTextActor textActor;
	private TextureActor nameActor ,roleActor, arrow;
	// 单例
	private static StoryGroup storyGroup;
	private int image;
	/**
	 * Id of the item the next call to next() shows; negative marks the end.
	 */
	private int index;
	private boolean alien;
	private StoryConfig.Story story;
	private Runnable endRunnable;//播放故事结束回调
	
	public static StoryGroup getStoryGroup() {
		if (storyGroup == null)
			storyGroup = new StoryGroup();
		// Clears the previous story and callback on every call, so have() and setEndRunnable must
		// follow it.
		storyGroup.story = null;
		storyGroup.endRunnable = null;
		return storyGroup; 
	}
	
	/**
	 * @param rank 关卡值
	 * @param type 故事类型
	 * @param simple 用于获取当前选中关卡
	 * @return  是否有这个需要播放的故事
	 */
	public boolean have(int rank, String type, boolean simple) {
		// 只有当前选中的关卡才播放
		if(rank != SelectInfo.getSelectIndex(simple)) return false;
		StoryConfig storyCg = EntityData.getStoryconfig(rank);
		if (storyCg == null)  return false;
		
		// Kept as state for initUI; null here makes initUI remove the group.
		story = storyCg.getStory(type);
		return story != null;
	}
	
	/**
	 *  @param endRunnable 播放故事结束回调
	 */
	public void setEndRunnable(Runnable endRunnable) {
		this.endRunnable = endRunnable;
	}

	private StoryGroup() {}

	@Override
	public void initUI() {
		super.initUI();
		
		// Panel spans x 24 to 824 and y 300 to 475.
		NinePatchActor taskBg = GameAssist.creatNinePatch(800, 175);
		taskBg.setPosition(24, 300);
		addActor(taskBg);
		
		// Ends without running endRunnable.
		if (story == null) {
			remove();
			return;
		}
		
		index = 0; //从故事的第一项开始
		roleActor = new TextureActor(); 
		nameActor = new TextureActor();
		arrow = new TextureActor(Tools.getImage(486));
		arrow.setOrigin(Align.center);
		arrow.setScaleY(-1);
		
		BitmapFont font = GameAssist.getBitmapFont1();
		textActor = new GTextActor(font);
		textActor.setColor(Color.WHITE);
		textActor.setWidth(400);
		textActor.setHeight(20);
		textActor.setScale(1.2F);
		
		addActor(nameActor);
		addActor(textActor);
		addActor(roleActor);
		addActor(arrow);
		
		//为"StoryGroup"添加输入监听器
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Gdx.app.debug("GDX", "StoryGroup.initUI().new InputListener() {...}.touchDown()");
				MS.playButton();
				next(); //显示下一条故事
				// Returning false means no touch focus, so this listener gets no touchUp for the
				// pointer and the event is not marked handled.
				return false;
			}
		});
		// Shows the first item at once; later items come from taps.
		next();
	}
	
	//故事结束 触发机制
	private void end() {
		remove(); 
		if (endRunnable != null) //故事结束回调
			endRunnable.run();
	}
	
	/**
	 * 显示下一条故事，index小于0或没有该条目时结束
	 */
	private void next() {
		 if (index < 0) {
			 end();
			 return;
		 }
		 
		 StoryConfig.StoryItem item = story.getItem(index);
		 if (item == null) {
			 end();
			 return;
		 }
		 
		 alien = false; 
		 image = item.image;
		 String text = item.text;
		 // An item with nextId -1 is still shown; the next tap ends.
		 index = item.nextId;
		 int imgid; 
		 int nameImgid;
		 // Image 23 selects alien 3; image 5 selects boss 5.
		 if (image >= 20) {
			 image = image - 20;
			 alien = true;
		 }
			 
		 if (alien) {
			 imgid = A.getAlienBodyResId(image);
		 } else {
			 imgid = A.getBossBodyResId(image);
		 }
			 
		 roleActor.setRegion(Tools.getImage(imgid));
		 if (alien) {
			 nameImgid = A.getAlienNameResId(image);
		 } else {
		 	 nameImgid = A.getBossNameResId(image);
		 }
		 
		 nameActor.setRegion(Tools.getImage(nameImgid));
		 
		 System.err.println("item.location==" + item.location + "  nameResId====" + nameImgid);
		 // 角色在左侧显示
		 if ("left".equals(item.location)) {
			 // Anchored bottom-centre with y = 480 - height, so the portrait's top touches the top
			 // of the screen.
			 roleActor.setPosition(162.5f, 480 - roleActor.getHeight(), Align.bottom | Align.center);
			 nameActor.setPosition(76 + 219, 300 + 14);
			 // Two name images get their own x.
			 if(nameImgid == 538) nameActor.setPosition(90 + 219, 300 + 14);
			 if(nameImgid == 537) nameActor.setPosition(88 + 219, 300 + 14);
			 textActor.setPosition(21 + 309, 300 + 75);
			 arrow.setPosition(770,300 + 96);
			 
		 } else {
			 roleActor.setPosition(685.5f, 180, Align.bottom | Align.center);
			 nameActor.setPosition(75, 300 + 14);
			 // These name images get their own x on the right-hand layout.
			 if(nameImgid == 449 || nameImgid == 447 || nameImgid == 448 || nameImgid == 450
					 ||nameImgid == 451 || nameImgid == 452 || nameImgid == 455){
				 nameActor.setPosition(51 + 4, 300 + 14);
			 }
			 if(nameImgid == 453|| nameImgid == 454){
				 nameActor.setPosition(64 + 4, 300 + 14);
			 }
			 textActor.setPosition(21 + 74, 300 + 75);
			 arrow.setPosition(500, 300 + 96);
		 }
		 
		 // Cleared first so repeated taps do not stack loops and the motion starts from the
		 // arrow's new position.
		 arrow.clearActions();
		 // Loops forever a goTo toward a point 6 pixels below the arrow, duration 1, with
		 // CustomActions.triangle interpolation.
		 arrow.addAction(Actions.repeat(RepeatAction.FOREVER, 
				 CustomActions.goTo(arrow.getX(), arrow.getY() - 6, 1, CustomActions.triangle)));
		 textActor.setText(text);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Follows the global horizontal offset every frame.
		setX(Tools.setOffX);
	}
}

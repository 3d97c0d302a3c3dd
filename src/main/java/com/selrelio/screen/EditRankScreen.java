/*
 * Placement editor: a strip of seven source images sits in top, and pressing one creates, or
 * reuses, a copy in panl that follows the pointer. The copy in hand is held in tag, and copies are
 * cached in items by index. The pointer position x/y is shared: gMouseMoved sets it absolutely and
 * pan adds deltas to it. A right-button release on panl drops the copy and lets a later touch grab
 * it again.
 */
package com.selrelio.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.core.util.GScreen;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.tools.Tools;

/**
 *编辑排行榜界面 1. 编辑位置
 *
 */
public class EditRankScreen extends GScreen {

	
	private Image tag; //标志对象
	private Group panl;// 主容器
	private Group top;
	/**
	 * At most one copy per source image, keyed "0" to "6", so pressing a source again grabs its
	 * existing copy instead of adding another.
	 */
	private ObjectMap<String, Image> items = new ObjectMap<String, Image>(7);
	
	@Override
	public void loadAssets() {
	}

	@Override
	public void init() {
		panl = new Group();
		panl.setSize(848, 480);
		
		top = new Group();
		top.setSize(848, 60);
		top.debug();
		
		for (int i = 0; i < 7; i++) {
			// Copy of the loop index captured by the listener, used as both map key and actor
			// name.
			final int ti = i;
			Image image = new Image(Tools.getImage(0));
			// Icons sit 50 px apart from x 200; for example i = 3 lands at x 350.
			image.setPosition(200 + (i * 50), 15);
			image.addCaptureListener(new ActorGestureListener() {
				
				@Override
				public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
					String key = String.valueOf(ti);
					if(items.containsKey(key)){
						tag = items.get(key);
					}else{
						Image image3 = (Image) event.getTarget();
						tag = new Image(image3.getDrawable());//创建扔可拖拽图像
						tag.setName(String.valueOf(ti));//添加名字
						
						items.put(key, tag);
						panl.addActor(tag);
					}
					
					// With touch disabled, the held copy is skipped by hit testing, so the
					// right-button release reaches panl rather than the copy.
					tag.setTouchable(Touchable.disabled);
					tag.clearListeners();//点中时,可随意拖拽,所以吧以前的各种监听都取消掉
					// Snaps the copy to the last stored pointer position instead of the touch
					// point inside the icon.
					tag.setPosition(getPX(), getPY());
				}
				public void pan(InputEvent event, float x, float y, float deltaX,float deltaY) {
					// Adds the drag delta to the stored position; for example x 300 with deltaX 12
					// moves the copy to 312.
					addXY(deltaX, deltaY);
					tag.setPosition(getPX(), getPY());
					Gdx.app.debug("GDX", "EditRankScreen.init().new ActorGestureListener() {...}.pan()");
				};
			});
			
			top.addActor(image);
		}
		
		GameStage.addToLayer(GameLayer.ui, panl,top);
		panl.addListener(new InputListener(){
			// Returning true is what makes panl receive the matching touchUp.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Gdx.app.debug("GDX", "EditRankScreen.init().new InputListener() {...}.touchDown()"+button);
				return true;
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The right mouse button drops the held copy, makes it touchable again, and lets a
				// later touch pick it back up by name.
				if(button==Input.Buttons.RIGHT&&tag!=null){
					tag.setTouchable(Touchable.enabled);
					tag.clearListeners();
					tag.addCaptureListener(new ActorGestureListener(){
						public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
							Actor target = event.getTarget();
							String name = target.getName();
							// The name was set to the same string as the items key, so this lookup
							// puts the touched copy back in hand.
							tag = items.get(name);
						}
					});
					// Clearing tag stops gMouseMoved from moving the dropped copy.
					tag = null;
				}
				Gdx.app.debug("GDX", "EditRankScreen.init().new InputListener() {...}.touchUp()");
			}
		});
	}
	
	
	

	


	float x = 0, y = 0;
	public float getPX() {
		return x;
	}

	public float getPY() {
		return y;
	}

	public void addXY(float x, float y) {
		this.x += x;
		this.y += y;
	}
	
	@Override
	public boolean gMouseMoved(InputEvent event, float x, float y) {
		// Stored even when nothing is held, so the next pickup appears at the pointer.
		this.x = x;
		this.y = y;
		if(tag==null){
			return super.gMouseMoved(event, x, y);
		}
		tag.setPosition(x, y);
		return super.gMouseMoved(event, x, y);
	}
	
	@Override
	public boolean gKeyDown(int keyCode) {
		return super.gKeyDown(keyCode);
	}
	
	
	@Override
	public void dispose() {

	}

}

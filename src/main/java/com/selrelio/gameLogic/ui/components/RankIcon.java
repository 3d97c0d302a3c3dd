/*
 * Draws one level tile on a selection map and reacts to presses on it. The tile shows a locked or
 * unlocked background, a level number and up to three stars. The shared particle effect marks
 * whichever tile is the current level. initIcon stores the state and rebuilds all children. update
 * changes only what differs from the stored state. A click that survives the drag and tap checks
 * is passed to the ClickCallListener set through addClickCallListener.
 */
package com.selrelio.gameLogic.ui.components;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.Particle.GameParticle;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.listener.ClickCallListener;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.tools.Tools;

public class RankIcon extends Group {

	private TextureActor bgActor;
	private GNumSprite numSprite;
	private boolean open;
	private boolean current;
	private boolean simple;
	private int star;
	private int childIndex;
	
	/**
	 * X offsets of the three star slots, all drawn at y = 79. Index i - 1 holds star number i.
	 */
	private final int[] starPostion = {5,37,69};
	
	private ClickCallListener<RankIcon> selectListener;
	/**
	 * Static, so every tile shares one particle. Adding it to the current tile takes it away from
	 * its previous parent. clearParticle frees it and sets it to null, so the next setCurrentShow
	 * creates a new one.
	 */
	private static GameParticle currentIcon;
	
	public void initIcon(boolean simple,boolean open,boolean current,int star,int childIndex) {
		this.open = open;
		this.simple = simple;
		this.current = current;
		this.star = star;
		this.childIndex = childIndex;
		// Rebuilds from scratch. clear() drops all earlier children, and the shared click listener
		// is added again.
		intiIcon();
	}

	private void intiIcon() {
		clear();
		
		setSize(110, 110);
		setOrigin(Align.center);
		
		bgActor = new TextureActor();
		bgActor.setName("bgActor");
		if (open) {
			setBg();
		}else {
			bgActor.setRegion(Tools.getImage(222));	
		}
		addActor(bgActor);
		
		int num = simple ? 225 : 226;	
		// The number sprite is built for every tile, but showNum keeps it visible only while the
		// tile is open.
		numSprite = GNumSprite.getNumSprite(Tools.getImage(num),childIndex,0,(byte)3);
		numSprite.setWidth(numSprite.getWidth());
		numSprite.setPosition(55, 0);
		numSprite.setName("numSprite");
		showNum();
		addActor(numSprite);
		
		setCurrentShow();
		setStart();
		addListener(clickListener);
	}

	private void showNum() {
		numSprite.setVisible(open);
	}

	private void setBg() {
		int num = simple ? 224 : 223;
		bgActor.setRegion(Tools.getImage(num));	
	}

	private void setStart() {
		// Stars appear only on an open tile that is not the current one: three empty slots, then
		// filled stars 1 to star laid over them.
		if (open && !current) {
			for (int i = 1; i <= 3; i++) {
				TextureActor starBg = new TextureActor(Tools.getImage(228));
				starBg.setName("starBg"+i);
				starBg.setPosition(starPostion[i-1], 79);
				addActor(starBg);
			}
			updateStar(1, star);
		}
	}

	private void updateStar(int start,int num) {
		// Adds filled stars from number start to num. If start is greater than num, nothing is
		// added. For example, going from 1 to 3 stars calls (2, 3) and adds starAf2 and starAf3.
		for (int i = start; i <= num; i++) {
			TextureActor starAf = new TextureActor(Tools.getImage(221));
			starAf.setName("starAf"+i);
			starAf.setPosition(starPostion[i -1], 79);
			addActor(starAf);
		}
	}

	public static void clearParticle() {
		if (currentIcon != null) {
			currentIcon.remove();
			currentIcon.free();
			currentIcon = null;
		}
	}

	private void setCurrentShow() {
		if (currentIcon == null) {
			// The particle is placed at (50, getHeight() - 20), which is (50, 90) here because
			// setSize(110, 110) runs before this call.
			currentIcon = GameAssist.getParticleSystem(26).create(50, getHeight()  -20);
		}
		if (current) {
			addActor(currentIcon);
		}
	}

	public void update(boolean open,boolean current,int star) {
		if (this.open != open) {
			this.open = open;
			setBg();
			showNum();
		}
		if (this.current != current) {
			this.current = current;
			setCurrentShow();
			setStart();
		}
		
		// Stars are only ever added, never removed. A lower star count leaves the tile unchanged.
		if (this.star < star) {		
			updateStar(this.star+1, star);
			this.star = star;
		}
		
	}

	public  void updateCurrent() {
		setCurrentShow();
	}
	
	private ClickListener clickListener = new ClickListener() {
		private boolean isDown;
		private float beforeX;
		@Override
		public void enter(InputEvent event, float x, float y, int pointer,
				Actor fromActor) {
			super.enter(event, x, y, pointer, fromActor);
			if (isDown)	setScale(1.1f);
		}
		
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			if (!open) {
				// Returning false on a locked tile refuses the touch, so it neither scales up nor
				// produces a click.
				return false;
			}
			
			beforeX = x;
			isDown = true;
			setScale(1.1f);
			return super.touchDown(event, x, y, pointer, button);
		}
		
	
		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			super.touchDragged(event, x, y, pointer);
			// A drag of more than 5 pixels horizontally from the press point cancels the press, so
			// clicked is not called.
			if (Math.abs(beforeX-x)>5) {
				cancel();
			}
		}
	

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			super.touchUp(event, x, y, pointer, button);
			isDown = false;
			setScale(1.0f);
		}
		
		@Override
		public void exit(InputEvent event, float x, float y, int pointer,
				Actor toActor) {
			super.exit(event, x, y, pointer, toActor);
			if (isDown) 	setScale(1.0f);
		}
		
		@Override
		public void clicked(InputEvent event, float x, float y) {
			if (getTapCount()>1) { //防止过快点击
				return;
			}
			if (selectListener != null) {
				selectListener.clicked(RankIcon.this);
			}
		}
	};

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (touchable && getTouchable() != Touchable.enabled) {
			return null;
		}
		
		Actor tmpActor = null;
		// Only an inner box counts as a hit: x from 16 up to width - 20, and y from 20 up to width
		// - 20. On the 110 by 110 tile that is x 16–90 and y 20–90. Touches outside it fall
		// through to whatever is behind the tile.
		if (x >= 16 && x < getWidth() - 20 && y >= 20 && y < getWidth() - 20)  {
			tmpActor = this;
		}
		return tmpActor;
	}

	public int getChildIndex() {
		return childIndex;
	}

	public void cancel() {
		clickListener.cancel();
	}

	public void addClickCallListener(ClickCallListener<RankIcon> listener) {
		selectListener = listener;
	}
}

/*
 * Scrolls one image sideways without end by drawing it twice, so the second copy covers the gap
 * the first one leaves.
 */
package com.selrelio.gameLogic.group;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class AutoLoopImage extends ManageGroup{
	private Image bg;
	protected float speed = 60;
	private TextureRegion region;
	
	public AutoLoopImage(TextureRegion region) {
		this.region = region;
		initImg();
	}
	
	public void setSpeed(float speed) {
		this.speed = speed;
	}
	
	private void initImg(){
		bg = new Image(region){
			@Override
			public void draw(Batch batch, float parentAlpha) {
				float x1 = getX();
				float width = getWidth();
				//1
				super.draw(batch, parentAlpha);
				//2
				setX(x1 > 0 ? x1 - width : x1 + width);
				super.draw(batch, parentAlpha);
				setX(x1);
			}
		};
		addActor(bg);
	}
	
	@Override
	public void act(float delta) {
		// The remainder keeps x between minus and plus one width, with the sign of the sum; e.g.
		// width 800, x 790 plus 20 gives 10.
		bg.setX((bg.getX() + speed * delta) % bg.getWidth());
		super.act(delta);
	}

}

/*
 * A vertical fill bar built on ProgressCircle that draws its texture cropped to a height set by a
 * percentage. init only stores the texture and sizes the actor; polyBatch is unused here. top and
 * botton mark off the ends of the texture, and only the height between them scales with the
 * percentage.
 */
package com.selrelio.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class HelioProgressActor extends ProgressCircle {

	public HelioProgressActor(TextureRegion texture) {
		super(texture);
	}

	@Override
	protected void init(TextureRegion texture,PolygonSpriteBatch polyBatch){
		setTexture(texture);
	}

	private int top, botton;
	private int hight;

	public void setTexture(TextureRegion texture) {
		this.texture = texture;
		setSize(texture.getRegionWidth(), texture.getRegionHeight());
		// The usable height leaves out both margins: a height of 100 with margins of 10 and 10
		// gives 80.
		hight = (int) (getHeight() - top - botton);
	}

	public void setTB(int top, int botton) {
		this.top = top;
		this.botton = botton;
		hight = (int) (getHeight() - top - botton);
	}

	private float percent;

	@Override
	public void setPercentage(float per) {
		// Expects 0 to 100: 50 is stored as 0.5.
		percent = per / 100f;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		float u = texture.getU();
		float v = texture.getV();
		float u2 = texture.getU2();
		float v2 = texture.getV2();
		
		texture.flip(false, true);
		// 显示进行百分比
		int showHight = (int) (percent * hight + top);
		texture.setRegion(texture.getRegionX(), texture.getRegionY(),
				texture.getRegionWidth(), showHight);
		texture.flip(false, true);
		
		batch.draw(texture, getX(), getY());

		// Puts back the full texture coordinates so the crop does not remain on the shared region.
		texture.setRegion(u, v, u2, v2);
		this.setColor(color);
	}
}

/*
 * HP bar that draws a background and then a foreground cropped to value / valueMax, both centred
 * on (x, y) and scaled by scaleX. A caller sets the position and value, then calls draw each
 * frame.
 */
package com.selrelio.gameLogic.act.enemy;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Progress {
	
	private float value;
	private float valueMax;
	protected float scaleX = 1, scaleY = 1;
	private float x;
	private float y;
	
	private TextureRegion bgRegion;
	private int bgWidth;
	private int bgHeight;
	
	private TextureRegion fgRegion;
	private int fgWidth;
	private int fgHeight;
	protected float offX, offY;
	
	public Progress(TextureRegion bg, TextureRegion fg) {
		setBgAndFg(bg, fg);
	}
	
	public void draw(Batch batch, float parentAlpha) {
		if (bgRegion != null) {
			// scaleX is used for both axes.
			batch.draw(bgRegion, x - bgWidth * scaleX / 2f, y - bgHeight * scaleX / 2f, 0F, 0F, bgWidth, bgHeight, scaleX, scaleX, 0F);
		}
		if (fgRegion != null) {
			// Example: value 30 of 120 with an 80-pixel foreground gives rate 0.25 and a width of
			// 20. A value above the maximum is capped at full width.
			float rate = value / valueMax;
			int iw = (int) Math.min(fgWidth, rate * fgWidth);
			// crop the foreground region to the current value, then restore it
			float u1 = fgRegion.getU();
			float v1 = fgRegion.getV();
			float u2 = fgRegion.getU2();
			float v2 = fgRegion.getV2();
			// The region is flipped before its pixel origin is read and flipped again after
			// setRegion, so the crop is taken in that flipped orientation and then turned back.
			fgRegion.flip(false, true);
			int rx = fgRegion.getRegionX();
			int ry = fgRegion.getRegionY();
			fgRegion.setRegion(rx, ry, iw, fgHeight);
			fgRegion.flip(false, true);
			// The foreground's left edge is fixed at its full-width position plus offX and offY,
			// so the bar shrinks from the right.
			batch.draw(fgRegion, x - fgWidth * scaleX / 2f + offX, y - fgHeight * scaleX / 2f + offY, 0F, 0F, iw, fgRegion.getRegionHeight(), scaleX, scaleX, 0F);
			// The original UVs are restored so the next draw crops from the full region again.
			fgRegion.setRegion(u1, v1, u2, v2);
		}
	}
	
	
	public void setBgAndFg(TextureRegion bg, TextureRegion fg){
		setHpBg(bg);
		setHpFg(fg);
	}
	
	
	public void setHpBg(TextureRegion bgRegion){
		this.bgRegion = bgRegion;
		if(bgRegion != null){
			bgWidth = bgRegion.getRegionWidth();
			bgHeight = bgRegion.getRegionHeight();
		}
		
	}
	
	
	public void setHpFg(TextureRegion fgRegion){
		this.fgRegion = fgRegion;
		if(fgRegion != null){
			fgWidth = fgRegion.getRegionWidth();
			fgHeight = fgRegion.getRegionHeight();
		}
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value, float valueMax) {
		setValue(value);
		setValueMax(valueMax);
	}

	public void setValue(float value) {
		this.value = value;
	}

	public float getHpMax() {
		return valueMax;
	}

	public void setValueMax(float valueMax) {
		this.valueMax = valueMax;
	}
	
	public void setScaleXY(float scale){
		this.scaleX = scaleY = scale;
	}
	
	/**
	 * @param scaleX the scaleX to set
	 */
	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	/**
	 * @param scaleY the scaleY to set
	 */
	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}
	
	public void setOffXY(float offx, float offy){
		setOffX(offx);
		setOffY(offy);
	}

	/**
	 * @param offX the offX to set
	 */
	public void setOffX(float offX) {
		this.offX = offX;
	}

	/**
	 * @param offY the offY to set
	 */
	public void setOffY(float offY) {
		this.offY = offY;
	}
	
	public void reset() {

	}

	public void setPostion(float x, float y) {
		setX(x);
		setY(y);
	}

	/**
	 * @param x the x to set
	 */
	public void setX(float x) {
		this.x = x;
	}

	/**
	 * @param y the y to set
	 */
	public void setY(float y) {
		this.y = y;
	}
	
}

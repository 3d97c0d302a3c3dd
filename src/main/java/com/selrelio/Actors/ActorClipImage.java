/*
 * Draws a clipped sub-rectangle of the image region that Tools.getImage returns for an id. It can
 * flip that sub-rectangle, and places it either on a GameStage layer or in a Group. The clip is
 * kept in whole pixels relative to the region's own origin. During each draw the region object is
 * narrowed in place and then set back to its saved texture coordinates.
 */
package com.selrelio.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.core.util.GameStage;
import com.selrelio.tools.Tools;

public class ActorClipImage extends Actor
{
	int imgId;
	
	private int clipx, clipy, clipw, cliph;
	
	private boolean isFlipX, isFlipY;
	
	/**
	 * Fractions are cut toward zero by the int casts, so 10.9 becomes 10.
	 */
	public void setClip(float clipx, float clipy, float clipw, float cliph) {
		this.clipx = (int) clipx;
		this.clipy = (int) clipy;
		this.clipw = (int) clipw;
		this.cliph = (int) cliph;
	}
	
	public void setFullClip() {
		setClip(0, 0, img.getRegionWidth(), img.getRegionHeight());
	}
	
	public void setFlip(boolean isFlipX, boolean isFlipY) {
		this.isFlipX = isFlipX;
		this.isFlipY = isFlipY;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		final Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		
		float u = img.getU();
		float v = img.getV();
		float u2 = img.getU2();
		float v2 = img.getV2();
		
		// Swapping v and v2 here changes which edge getRegionY reports, so clipy is measured from
		// that edge.
		img.flip(false, true);
		
		
		img.setRegion(img.getRegionX() + clipx, img.getRegionY() + clipy, clipw, cliph);
		// A pixel-based setRegion yields an unflipped region, so this flip leaves the clip flipped
		// vertically before the caller's flags apply.
		img.flip(false, true);
		
		img.flip(isFlipX, isFlipY);
		
		// The region is drawn at its clipped pixel size, not at the actor's size or scale.
		batch.draw(img, getX(), getY());
		
		setColor(color);
		
		// Without this restore, the next frame would clip an already clipped region.
		img.setRegion(u, v, u2, v2);
	}
	
	TextureRegion img;
	public ActorClipImage(int imgID, int x, int y, int biglay) {
		init(imgID, x, y);
		setFullClip();
		GameStage.addActor(this, biglay);
	}
	
	public ActorClipImage(int imgID, int x, int y, Group myGroup) {
		init(imgID, x, y);
		setFullClip();
		myGroup.addActor(this);
	}
	
	/**
	 * No setFullClip here, but init still sizes the actor to the full region.
	 */
	public ActorClipImage(int imgID, int x, int y, int clipx, int clipy, int clipw, int cliph, int biglay) {
		init(imgID, x, y);
		setClip(clipx, clipy, clipw, cliph);
		GameStage.addActor(this, biglay);
	}
	
	void init(int imgID, int x, int y) {
		this.imgId = imgID;
		img = Tools.getImage(imgID);
		setSize(img.getRegionWidth(), img.getRegionHeight());
		setPosition(x, y);
	}
	
	public void clean() {
		GameStage.removeActor(this);
	}
}

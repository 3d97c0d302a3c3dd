/*
 * Restricts its children's drawing to a scissor rectangle and ignores touches outside that
 * rectangle. Clipping is on only while both clip width and height are positive. When isFollow is
 * set, the scissor rectangle is shifted by the group's position. draw brackets the normal child
 * drawing with begin and end.
 */
package com.selrelio.Actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class GClipGroup extends Group {
	
	private float clipX, clipY, clipW, clipH;
	
	public GClipGroup() {}
	
	private boolean isFollow = true;
	private boolean isClipSuccess = false;
	
	public GClipGroup(boolean isFollow) {
		this.isFollow = isFollow;
	}
	
	public void setFollow(boolean isFollow) {
		this.isFollow = isFollow;
	}
	
	public boolean isClipping() {
		return clipW > 0 && clipH > 0;
	}
	
	public void resetClipArea() {
		this.clipX = 0;
		this.clipY = 0;
		this.clipW = 0;
		this.clipH = 0;
	}

	public void setClip(float clipX, float clipY, float clipW, float clipH) {
		this.clipX = clipX;
		this.clipY = clipY;
		this.clipW = clipW;
		this.clipH = clipH;
	}
	
	public void begin(Batch batch) {
		if (isClipping()) {
			// Flushing first keeps sprites queued before this group from being cut by the scissor.
			batch.end();
			batch.begin();
			isClipSuccess = clipBegin(
					clipX + (isFollow ? getX() : 0), 
					clipY + (isFollow ? getY() : 0), 
					clipW, 
					clipH);
		}
	}
	
	public void end(Batch batch) {
		// clipEnd runs only when clipBegin returned true, so a scissor that was never pushed is
		// never popped.
		if (isClipping() && isClipSuccess) {
			batch.end();
			clipEnd();
			batch.begin();
		}
	}
	
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (touchable && getTouchable() != Touchable.enabled) return null;
		
		if (isClipping()) {
			// x and y are compared against the unshifted clip rectangle, and its edges count as
			// inside.
			if (
					x < clipX || 
					y < clipY ||
					x > clipX + clipW || 
					y > clipY + clipH) {
				return null;
			}
		}
		
		return super.hit(x, y, touchable);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		begin(batch);
		super.draw(batch, parentAlpha);
		end(batch);
	}
}

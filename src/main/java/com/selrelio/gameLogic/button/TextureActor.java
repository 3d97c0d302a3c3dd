package com.selrelio.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor drawing one region over its size, with origin, scale, rotation and colour.
 */
public class TextureActor extends Actor {
	private TextureRegion region;

	/** Draws nothing until setRegion. */
	public TextureActor() {
	}

	public TextureActor(TextureRegion region) {
		setRegion(region);
	}

	/** Takes a copy of the region (a flip changes this actor only) and its size; the origin is left as it is. */
	public void setRegion(TextureRegion region) {
		this.region = region == null ? null : new TextureRegion(region);
		if (region != null)
			setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	public TextureRegion getRegion() {
		return region;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (region == null)
			return;
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}

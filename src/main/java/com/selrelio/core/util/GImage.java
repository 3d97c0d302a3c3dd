package com.selrelio.core.util;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** An image actor sized to its region. */
public class GImage extends Image {
	public GImage(TextureRegion region) {
		super(region);
	}
}

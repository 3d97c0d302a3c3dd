package com.selrelio.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;

/** Shapes drawn with a running batch. */
public final class GShapeTools {
	private static Texture white;

	/** A rectangle in the color, filled or as a 1-pixel outline; the batch color is kept. */
	public static void drawRectangle(Batch batch, Color color, float x, float y, float width, float height,
			boolean filled) {
		if (white == null) {
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.setColor(Color.WHITE);
			pixmap.fill();
			white = new Texture(new PixmapTextureData(pixmap, null, false, false, true));
		}
		float old = batch.getPackedColor();
		batch.setColor(color);
		if (filled) {
			batch.draw(white, x, y, width, height);
		} else {
			batch.draw(white, x, y, width, 1);
			batch.draw(white, x, y + height - 1, width, 1);
			batch.draw(white, x, y, 1, height);
			batch.draw(white, x + width - 1, y, 1, height);
		}
		batch.setPackedColor(old);
	}
}

/*
 * Draws a number or short string as an actor by cutting one image strip into equal cells and
 * drawing the cell of each character side by side. init builds the cells and the cell size, setNum
 * maps the text to cells and sizes the actor, and draw shifts the row by the anchor. Sprites come
 * either from the shared Pools pool through getNumSprite or from the constructors, and free
 * returns each one the way it came.
 */
package com.selrelio.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.selrelio.core.animation.Releasable;

/**
 * A number drawn from a strip image cut into equal cells: digits 0-9, then the symbols in order.
 * Characters not in the strip are skipped. spacing is added between cells (negative overlaps).
 * anchor = h * 3 + v (h: 0 left, 1 centre, 2 right; v: 0 top, 1 middle, 2 bottom) places the text
 * against the actor position.
 */
public class GNumSprite extends Actor implements Releasable, Pool.Poolable {
	/**
	 * One region per strip cell, rebuilt on every init.
	 */
	private final Array<TextureRegion> cells = new Array<TextureRegion>();
	/**
	 * The cells of the current text in order, so draw needs no lookups.
	 */
	private final Array<TextureRegion> glyphs = new Array<TextureRegion>();
	private String symbols = "";
	private int spacing;
	private int anchor;
	private float cellW, textW, textH;
	/**
	 * Set only for sprites taken through getNumSprite; free uses it to tell pooled sprites from
	 * constructed ones.
	 */
	private Pool<GNumSprite> pool;

	public GNumSprite() {
	}

	public GNumSprite(TextureRegion strip, String text, String symbols, int spacing, int anchor) {
		init(strip, text, symbols, spacing, anchor);
	}

	public GNumSprite(TextureRegion strip, int num, int spacing, byte anchor) {
		init(strip, String.valueOf(num), "", spacing, anchor);
	}

	public GNumSprite(TextureRegion strip, int num, int spacing) {
		init(strip, String.valueOf(num), "", spacing, 0);
	}

	public static GNumSprite getNumSprite(TextureRegion strip, int num, int spacing, byte anchor) {
		return getNumSprite(strip, String.valueOf(num), "", spacing, anchor);
	}

	public static GNumSprite getNumSprite(TextureRegion strip, int num, String symbols, int spacing, byte anchor) {
		return getNumSprite(strip, String.valueOf(num), symbols, spacing, anchor);
	}

	public static GNumSprite getNumSprite(TextureRegion strip, String text, String symbols, int spacing, byte anchor) {
		Pool<GNumSprite> pool = Pools.get(GNumSprite.class);
		GNumSprite sprite = pool.obtain();
		sprite.pool = pool;
		sprite.init(strip, text, symbols, spacing, anchor);
		return sprite;
	}

	private void init(TextureRegion strip, String text, String symbols, int spacing, int anchor) {
		this.symbols = symbols;
		this.spacing = spacing;
		this.anchor = anchor;
		// Example: a 130-pixel strip with symbols "+-x" has n = 13 cells, each cellW = 10 wide; du
		// is that same width in texture coordinates.
		int n = 10 + this.symbols.length();
		float u = strip.getU(), du = (strip.getU2() - u) / n;
		cells.clear();
		for (int i = 0; i < n; i++) {
			TextureRegion cell = new TextureRegion(strip);
			cell.setRegion(u + du * i, strip.getV(), u + du * (i + 1), strip.getV2());
			cells.add(cell);
		}
		cellW = (float) strip.getRegionWidth() / n;
		textH = strip.getRegionHeight();
		setNum(text);
	}

	public void setNum(int num) {
		setNum(String.valueOf(num));
	}

	public void setNum(String text) {
		glyphs.clear();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Digits are checked before symbols. With symbols "+-", the text "12+" maps to cells
			// 1, 2 and 10, and a space is dropped.
			int index = c >= '0' && c <= '9' ? c - '0' : symbols.indexOf(c) < 0 ? -1 : 10 + symbols.indexOf(c);
			if (index >= 0)
				glyphs.add(cells.get(index));
		}
		// Spacing counts only between cells: three 10-pixel cells with spacing 2 give 34, and
		// empty text gives 0.
		textW = glyphs.size == 0 ? 0 : glyphs.size * cellW + (glyphs.size - 1) * spacing;
		setSize(textW, textH);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		float old = batch.getPackedColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Anchor 4 shifts the row by half its width and half its height; anchor 8 shifts it by the
		// whole width and height.
		float dx = -(anchor / 3) * textW / 2, dy = -(anchor % 3) * textH / 2;
		for (TextureRegion glyph : glyphs) {
			// Passing the origin minus the offset keeps the pivot at the actor's origin for every
			// cell, so scaling and rotation turn the whole row as one.
			batch.draw(glyph, getX() + dx, getY() + dy, getOriginX() - dx, getOriginY() - dy, cellW, textH, getScaleX(), getScaleY(), getRotation());
			dx += cellW + spacing;
		}
		// Restores the batch colour so actors drawn later are not tinted.
		batch.setPackedColor(old);
	}

	@Override
	public void free() {
		// Drops actions and listeners, so a reused sprite starts without them.
		clear();
		remove();
		if (pool != null) {
			// Pool.free calls reset on a Poolable. pool is then cleared, so only the next
			// getNumSprite sets it again.
			pool.free(this);
			pool = null;
		} else {
			reset();
		}
	}

	@Override
	public void reset() {
		// Only actor state is reset here; strip, text and anchor stay until the next init replaces
		// them.
		setName(null);
		setScale(1);
		setPosition(0, 0);
		setColor(1, 1, 1, 1);
		setOrigin(0, 0);
		setRotation(0);
		setVisible(true);
		setTouchable(Touchable.enabled);
	}
}

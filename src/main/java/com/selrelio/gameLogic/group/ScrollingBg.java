/*
 * Draws a layered scrolling background: an optional back layer shifted by the full horizontal
 * offset, middle layers shifted by a per-layer fraction of it, and an optional front layer that
 * never shifts. The front layer's width, taken in the constructor, is the mpaWidth against which
 * each middle layer's Background.getV turns its own width into a parallax rate. setOffx only
 * stores the distance, which the next draw reads. BackgroundGroup lets several pieces be drawn as
 * one layer.
 */
package com.selrelio.gameLogic.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;

/** 滚动背景
 * 由背景、若干中间层和前景组成，背景和前景可为空
 */
public class ScrollingBg extends Group {
	/**
	 * SH puts each layer's top edge at 480 in setRegion; SW is subtracted from both widths in
	 * getV.
	 */
	private static final int SH = 480, SW = 848;
	private Background bg, fg;

	private Background[] middle ;
	private float offx; // 背景移动总距离
	/**
	 * Without a front layer this stays 0 until setMpaWidth is called.
	 */
	private float mpaWidth;
	/**
	 * Holds only the last computed rate; draw recomputes it for every middle layer.
	 */
	private float parallaxRate;

	public float getMpaWidth() {
		return mpaWidth;
	}

	public void setMpaWidth(float mpaWidth) {
		this.mpaWidth = mpaWidth;
	}

	public ScrollingBg(Background bg, Background fg, Background... middle) {
		super();
		if (bg != null)
			this.bg = bg;

		if (fg != null) {
			this.fg = fg;
			mpaWidth = fg.width;
		}

		this.middle = middle;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Children added to this group are drawn first, so the layers below are painted over them.
		super.draw(batch, parentAlpha);
		Color color = getColor();
		float x = getX(), y = getY();
		// Background.draw never changes the batch colour, so this one tint applies to every layer.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		if (bg != null)
			bg.draw(batch, x + offx , y, parentAlpha);
		if (middle != null) {
			for (Background image : middle) {
				parallaxRate = image.getV(mpaWidth);
				// With rate 0.5 and offx -200, the layer is drawn at x - 100.
				image.draw(batch, x + offx * parallaxRate, y, parentAlpha);
			}
		}
		if (fg != null)
			fg.draw(batch, x, y, parentAlpha);
	}

	/**
	 * 设置背景的水平偏移
	 * @param offx 水平偏移
	 */
	public void setOffx(float offx) {
		this.offx = offx;
	}

	/** 单个图片(区域)构成的背景，带xy偏移 */
	public static class Background {
		TextureRegion region;
		float offx; // 背景在当前node中的x偏移
		float offy; // 背景在当前node中的y偏移
		int width, height;
		float rate = 1;
		/**
		 * When false, getV returns 1 and the layer moves as fast as the back layer.
		 */
		private boolean isMove = true;

		public Background() {}

		public Background(TextureRegion region) {
			setRegion(region);
		}

		public void setMoveStop() {
			isMove = false;
		}

		public void draw(Batch batch, float x, float y, float parentAlpha) {
			if (region == null)
				return;
			// Drawn stretched to width and height, which setWidth/setHeight can change apart from
			// the region size.
			batch.draw(region, x + offx, y + offy, width, height);
		}

		public float getV(float mpaWidth) {
			// 按本层宽度与地图宽度计算视差移动比例，停止移动时为1
			return isMove ? 1 - ((width - SW) * 1f) / (mpaWidth - SW) : 1;
		}

		public void setRegion(TextureRegion region) {
			if (region == null)
				throw new IllegalArgumentException("Background region cannot be null");

			this.region = region;
			width = region.getRegionWidth();
			height = region.getRegionHeight();
			// A 300-pixel-tall region gets offy 180, so its top meets y + 480.
			setOffy(SH - height);
		}

		public TextureRegion getRegion() {
			return region;
		}

		public void setOffset(float offx, float offy) {
			this.setOffx(offx);
			this.setOffy(offy);
		}

		public float getWidth() {
			return width;
		}
		public int getHeight() {
			return height;
		}
		public void setHeight(int height) {
			this.height = height;
		}
		public void setWidth(int width) {
			this.width = width;
		}
		public float getOffx() {
			return offx;
		}
		public void setOffx(float offx) {
			this.offx = offx;
		}
		public float getOffy() {
			return offy;
		}
		public void addOffXY(float ox, float oy) {
			offx += ox;
			offy += oy;
		}

		public void setOffy(float offy) {
			this.offy = offy;
		}
	}

	/** 顾名思义，背景的组 */
	public static class BackgroundGroup extends Background {
		/**
		 * Snapshot array so adding or clearing during draw does not disturb the iteration between
		 * begin and end.
		 */
		final SnapshotArray<Background> children = new SnapshotArray<Background>(true, 4, Background.class);

		public void add(Background bg) {
			children.add(bg);
		}

		public void add(Background... bg) {
			children.addAll(bg);
		}

		public void clear() {
			children.clear();
		}

		@Override
		public void draw(Batch batch, float x, float y, float parentAlpha) {
			SnapshotArray<Background> children = this.children;
			Background[] actors = children.begin();

			for (int i = 0, n = children.size; i < n; i++) {
				Background background = actors[i];
				background.draw(batch, x, y, parentAlpha);
			}
			children.end();
		}
	}

}

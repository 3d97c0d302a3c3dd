/*
 * Draws a segmented progress bar: a background plus several foreground regions, each covering an
 * equal share of progressMax. setMax fills every segment. setProgress clamps the value and works
 * out which segment is partly shown, telling the listener when that index changes or when it
 * reaches -1 (empty). draw paints all segments below the current one in full at the same offset,
 * then a slice of the current segment sized to its share. The slice is cut from the right end when
 * left is set.
 */
package com.selrelio.gameLogic.button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class GProgressActor extends Actor {
	protected TextureRegion regionBg; // 背影图片
	protected float progress; // 进度
	protected float progressMax; // 进度最大值
	protected boolean left=false;// 向左改变
	protected ProgressChange changeListener;// 进度改变监听器
	protected Array<TextureRegion> regionFgs = new Array<TextureRegion>(5);// 进度图片
	protected int currentFgIndex = 0;// 当前前景索引
	// 前景x,y
	protected float fgx, fgy;
	// 前景宽、高、x
	private int fgW, fgH, fgX;
	private float childProgressMax;//子进度最大值
	protected boolean cancel;// 不进行进度处理
	
	

	public GProgressActor(TextureRegion regionBg, TextureRegion... regionFgs) {
		this.regionBg = regionBg;
		if (regionBg != null)
			setSize(regionBg.getRegionWidth(), regionBg.getRegionHeight());

		this.regionFgs.addAll(regionFgs);
		// Sizes come from the last foreground, so at least one foreground region is needed or this
		// get throws.
		changeFgWH(getFgIndexMax());
	}
	
	

	private void changeFgWH(int index) {
		TextureRegion fg = regionFgs.get(index);
		// A null region keeps the previous width, height and x.
		if (fg != null) {
			fgW = fg.getRegionWidth();
			fgH = fg.getRegionHeight();
			fgX = fg.getRegionX();
		}
		Gdx.app.debug("GDX", "GProgressActor.changeFgWH() " + fgW + " " + fgH);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float x = getX();
		float y = getY();
		if (regionBg != null) {
			batch.draw(regionBg, x, y);
		}
		// Empty bar: only the background is drawn.
		if (currentFgIndex < 0)
			return;
		for (int i = 0; i < currentFgIndex; i++) {
			batch.draw(regionFgs.get(i), x + fgx, y + fgy);
		}
		TextureRegion fg = regionFgs.get(currentFgIndex);
		float percent= getChildPercent();
		// Clamped so a full segment never draws wider than its region: max 300 with 3 regions
		// gives segments of 100, progress 250 gives 50 / 100 = 0.5, and a width of 200 becomes
		// 100.
		int w = (int) Math.min(fgW, percent * fgW);
		
		// The region is shared, so its texture coordinates are saved here and restored after
		// drawing; otherwise the crop would remain for every other user of the region.
		float u = fg.getU();
		float v = fg.getV();
		float u2 = fg.getU2();
		float v2 = fg.getV2();
		fg.flip(false, true);
		int x1 = fg.getRegionX();
		int y1 = fg.getRegionY();
		int realX=0;//实际显示x
		if (left) {
			// With left set, the right-hand w pixels are kept and drawn shifted by fgW - w, so the
			// bar shrinks toward the right edge.
			realX=fgW - w;
			fg.setRegion(fgX + realX, y1, w, fgH);
		} else {
			fg.setRegion(x1, y1, w, fgH);
		}

		fg.flip(false, true);
	
		batch.draw(fg, x + realX + fgx, y + fgy);
		fg.setRegion(u, v, u2, v2);

	}
	
	public boolean isCancel() {
		return cancel;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	public void setMax(float max) {
		progress = max;
		progressMax = max;
		currentFgIndex = getFgIndexMax();
		// Each segment covers an equal part: 300 over 3 regions gives 100.
		childProgressMax=progressMax/regionFgs.size;
	}

	public int getFgIndexMax() {
		return regionFgs.size - 1;
	}

	public void setProgress(float progress) {
		if (cancel)
			return;
		// While cancel is set, progress updates are dropped and no listener fires.
		this.progress = MathUtils.clamp(progress, 0, progressMax);
		changeIndex();
	}
	
	public float getChildProgressMax() {
		return childProgressMax;
	}

	public float getChildProgress() {
		if (currentFgIndex < 0)
			return 0;
		// Progress left within the current segment: 250 with segments of 100 at index 2 gives 50.
		return this.progress - childProgressMax * currentFgIndex;
	}

	public float getChildPercent() {
		return getChildProgress() / childProgressMax;
	}

	public float getPercent() {
		return this.progress / progressMax;
	}

	private int getChildWidth() {
		return (int) Math.min(fgW, getChildPercent() * fgW);
	}

	/**
	 * Returns the x of the moving edge of the bar; when empty, it returns the edge the bar started
	 * from.
	 */
	public float getPercentX() {
		float x = getX() + fgx;
		if (currentFgIndex < 0)
			return left ? x + fgW : x;
		return x + (left ? fgW - getChildWidth() : getChildWidth());
	}

	public boolean isLeft() {
		return left;
	}

	/**
	 * 进度是否向左变化
	 * 
	 * @param left
	 */
	public void setLeft(boolean left) {
		this.left = left;
	}
	
	private void changeIndex() {
		int oIndex = currentFgIndex;
		float temp = progressMax - progress;
		// Counts how many whole segments are used up from the top: max 300, segments of 100,
		// progress 100 gives (300 - 100) / 100 = 2 and index 0; progress 0 gives index -1.
		currentFgIndex = getFgIndexMax() - (int) (temp / childProgressMax);
		if (currentFgIndex != oIndex) {
			if (currentFgIndex >= 0)
				changeFgWH(currentFgIndex);
		}
		// The listener fires only when the index changes, not on every progress update.
		if (currentFgIndex != oIndex) {
			if (changeListener != null) {
				if (currentFgIndex == -1)
					changeListener.end();
				else {
					changeListener.change(currentFgIndex);
				}
			}
		}
	}
	public void setFgXY(float fgXT, float fgYT) {
		setFgx(fgXT);
		setFgy(fgYT);
	}

	public void setFgx(float fgx) {
		this.fgx = fgx;
	}

	public void setFgy(float fgy) {
		this.fgy = fgy;
	}

	public int getCurrentFgIndex() {
		return currentFgIndex;
	}

	public void setChangeListener(ProgressChange changeListener) {
		this.changeListener = changeListener;
	}

	public interface ProgressChange {
		//进度改变回调
		public void change(int currentIndex) ;
		//进度完成回调
		public void end();
	}

}

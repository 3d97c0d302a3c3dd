/*
 * Draws parallax background layers that scroll by a shared offset scaled per layer. AutoBg keeps a
 * list of Bg layers, sizes each one's repeat count from the map width when it is added, and at
 * draw time shifts each layer by its rate times offx plus the actor's own position. Bg tiles one
 * region count times side by side. BgGroup tiles a set of child layers the same way, with each
 * child placed relative to the group.
 */
package com.selrelio.gameLogic.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;

public class AutoBg extends Actor{
	private float mapWidth;
	private float offx;	
	private Array<Bg> bgChildren = new Array<Bg>(3);
	
	public AutoBg() {
		
	}
	
	public AutoBg(float mapW, Bg... bgs) {
		setMapWidth(mapW);
		// setMapWidth has to run before add, because add passes the current map width into each
		// layer's repeat count.
		add(bgs);
	}
	
	public void add(Bg... bgs){
		if (bgs == null) {
			return;
		}
		
		for (int i = 0, c = bgs.length; i < c; i++) {
			bgs[i].setBgWidth(mapWidth);
			bgChildren.add(bgs[i]);
		}
	}
	
	/**
	 * 设置地图宽度
	 */
	public void setMapWidth(float mapWidth) {
		this.mapWidth = mapWidth;
	}
	
	/**
	 * 设置偏移量
	 * @param offx 
	 */
	public void setOffx(float offx) {
		this.offx = offx;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		final Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		
		for (int i = 0, c = bgChildren.size; i < c; i++) {
			Bg bg = bgChildren.get(i);
			if (!bg.isVisible()) {
				continue;
			}
			float x = bg.x;
			float y = bg.y;
			// The position is shifted only for the draw and then restored, so the stored x and y
			// stay relative to the actor and do not drift each frame; a rate of 1 follows offx
			// fully, 0 stays fixed.
			bg.x = x + bg.rate * offx + getX();
			bg.y = y + getY();
			bg.draw(batch, parentAlpha);
			bg.x = x;
			bg.y = y;
		}
	}
	
	@Override
	public void drawDebug(ShapeRenderer shapes) {
		super.drawDebug(shapes);
	}
	
	
	public static class BgGroup extends Bg{
		final SnapshotArray<Bg> children = new SnapshotArray<Bg>(true, 4, Bg.class);
		
		public void add(Bg bg){
			children.add(bg);
		}
		
		public void add(Bg... bgs){
			children.addAll(bgs);
		}
		
		public void clear(){
			children.clear();
		}
		
		@Override
		public void draw(Batch batch, float parentAlpha) {
			float x1 = x;
			for (int i = 0; i < count; i++) {
				// Each repeat shifts the group's x by one width, so the group's width must be set
				// for the copies to separate.
				x = width * i + x1;
				drawChildren(batch, parentAlpha);
			}
			x = x1;
		}
		
		private void drawChildren(Batch batch, float parentAlpha){
			SnapshotArray<Bg> children = this.children;
			// begin and end give a snapshot of the children, so adding or removing children during
			// the draw does not disturb this loop.
			Bg[] actors = children.begin();
			for (int i = 0, c = children.size; i < c; i++) {
				Bg child = actors[i];
				if (!child.isVisible()) {
					continue;
				}
				float x1 = child.x;
				float y1 = child.y;
				child.x = x + x1;
				child.y = y + y1;
				child.draw(batch, parentAlpha);
				child.x = x1;
				child.y = y1;
			}
			children.end();
			
		}
		
		public void drawDebug(ShapeRenderer shapes) {
			super.drawDebug(shapes);
		}
		@Override
		protected void drawDebugBounds(ShapeRenderer shapes) {
			super.drawDebugBounds(shapes);
		}
	}
	
	public static class Bg{
		float x;
		float y;
		float width;
		float height;
		private TextureRegion region;
		private boolean visible = true;
		private boolean debug;
		float rate = 1;
		boolean isCycle = true;  //是否需要循环
		/**
		 * Number of copies that draw places side by side; setBgWidth recomputes it.
		 */
		protected int count = 1;
		
		public Bg() {
			
		}
		
		public Bg(TextureRegion texture){
			setRegion(texture);
		}
		
		public void draw (Batch batch, float parentAlpha) {
			if (region == null) {
				return;
			}
			for (int i = 0; i < count; i++) {
				float rx = x + width * i;
				batch.draw(region, rx, y);
			}
		}
		
		protected void setBgWidth(float mapWidth){
			//需要循环
			if (isCycle) {
				//至少需要多少个
				count = (int) Math.ceil((1-rate) * mapWidth / width + 1);
				//是否多于
				if ((count) * width > width + mapWidth) {
					// Example: mapWidth 1000, width 300, rate 0.5 gives ceil(0.5*1000/300+1) =
					// ceil(2.67) = 3 copies, 900 px, which is not above 1300, so 3 stands. Width
					// must be nonzero, so the region or width must be set before the layer is
					// added.
					count = (int) Math.ceil(mapWidth / width + 1);
				}
			}
		}

		public void drawDebug (ShapeRenderer shapes) {
			drawDebugBounds(shapes);
		}
		
		protected void drawDebugBounds (ShapeRenderer shapes) {
			if (!debug) return;
			shapes.set(ShapeRenderer.ShapeType.Line);
			shapes.setColor(Color.RED);
			shapes.rect(x, y, width * count, height);
		}
		
		/** Returns true if the background will be drawn. */
		public boolean isVisible () {
			return visible;
		}
		
		public void setVisible(boolean visible) {
			this.visible = visible;
		}
		
		public boolean getDebug(){
			return debug;
		}
		
		public void debug(){
			debug = true;
		}

		public void setRate(float rate) {
			// Clamped to 0..1.
			if (rate < 0) {
				rate = 0;
			}else if (rate > 1) {
				rate = 1;
			}
			this.rate = rate;
		}

		public boolean isCycle() {
			return isCycle;
		}

		public void setCycle(boolean isCycle) {
			this.isCycle = isCycle;
		}
		
		public float getX() {
			return x;
		}

		public float getY() {
			return y;
		}

		public void setPosition (float x, float y) {
			if (this.x != x || this.y != y) {
				this.x = x;
				this.y = y;
			}
		}

		public float getWidth() {
			return width;
		}

		public void setWidth(float width) {
			this.width = width;
		}

		public float getHeight() {
			return height;
		}

		public void setHeight(float height) {
			this.height = height;
		}
		
		public void setRegion(TextureRegion region) {
			this.region = region;
			if (region != null) {
				width = region.getRegionWidth();
				height = region.getRegionHeight();
			}
		}
	}
}

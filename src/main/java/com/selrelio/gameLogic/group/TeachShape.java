/*
 * Builds a tutorial overlay around a shape image on the 848 by 480 screen. initShape centres a
 * CircleActor on the given point and adds four half-transparent panels covering the rest of the
 * screen; teachShapePanel instead adds only a half-transparent CircleActor. The CircleActor's hit
 * test returns itself inside its hit bounds and the group elsewhere on its image, so listeners set
 * with setCircleListener see only touches in that region. Colour and alpha calls reach only the
 * four panels, and the size setters do nothing.
 */
package com.selrelio.gameLogic.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.gameLogic.button.FreeActor;
import com.selrelio.tools.Tools;

/**
 * 教学功能 形状一般为圆（可为不规则图形），
 * 最外围其他4个区域使用 固定图片拉伸。 
 * 透明形 孔 可变大小，周围半透明(0.5F)
 */
public class TeachShape extends FreeGroup {
	/**
	 * [x, y],形状的中心位置
	 */
	private float tx, ty; 
	private CircleActor circleActor;
	/**
	 * Stays empty after initPanel, so setColor and setAlpha then change nothing.
	 */
	private Array<FreeActor> shapePanel = new Array<FreeActor>(4);

	private TeachShape() {}
	
	@Override
	public void reset() {
		super.reset();
		if(circleActor != null) circleActor = null;
		if(shapePanel != null) shapePanel.clear();
		tx = 0f;
		ty = 0f;
	}
	
	/**
	 * 默认图形, 使用图片原尺寸
	 */
	public static TeachShape teachShape(float x, float y) {
		TeachShape shape = freeGroup(TeachShape.class);
		// Image 53 at its own size.
		TextureRegion region = Tools.getImage(53);
		shape.initShape(region, x, y, 
				region.getRegionWidth(), region.getRegionHeight());
		return shape;
	}
	
	public static TeachShape teachShape(float x, float y, float w,
			float h) {
		TeachShape shape = freeGroup(TeachShape.class);
		shape.initShape(Tools.getImage(53), x, y, w, h);
		return shape;
	}
	
	public static TeachShape teachShape(TextureRegion region, float x,
			float y, float w, float h) {
		TeachShape shape = freeGroup(TeachShape.class);
		shape.initShape(region, x, y, w, h);
		return shape;
	}
	
	public static TeachShape teachShapePanel() {
		TeachShape shape = freeGroup(TeachShape.class);
		shape.initPanel();
		return shape;
	}
	
	/** 半透明教学面板 */
	private void initPanel() {
		clear();
		circleActor = FreeActor.freeActor(CircleActor.class);
		circleActor.setRegion(Tools.getImage(2));
		circleActor.getColor().a = 0.5f;
		addActor(circleActor);
	}
	
	/**
	 * @param cir 形状图片
	 * @param x, 形状的中心位置
	 * @param y, 形状的中心位置
	 * @param width  形状宽度
	 * @param height 形状高度
	 */
	private void initShape(TextureRegion cir, float x, float y, float width, float height) {
		clear();
		tx = x;
		ty = y;
		circleActor = FreeActor.freeActor(CircleActor.class);
		circleActor.setRegion(cir);
		circleActor.setSize(width, height);
		// Center alignment makes x, y the shape's centre.
		circleActor.setPosition(x, y, Align.center);

		// A new array, so panels from an earlier call are not recoloured.
		shapePanel = new Array<FreeActor>(4);
		// For x 424, y 240, width 100, height 80: sy1 200, sy2 280, sx2 474; bottom 848x200 at
		// 0,0, right 374x80 at 474,200, top 848x200 at 0,280, left 374x80 at 0,200.
		float wh = height / 2;
		float sy1 = y - wh;
		float sy2 = y + wh;

		float ww = width / 2;
		float sx2 = x + ww;
		// 构建灰色容器
		FreeActor bottomPanel = createShape(0, 0, 848, sy1);
		FreeActor rightPanel = createShape(sx2, sy1, 848 - sx2, height);
		FreeActor topPanel = createShape(0, sy2, 848, 480 - sy2);
		FreeActor leftPanel = createShape(0, sy1, x-ww, height);
		addActor(bottomPanel);
		addActor(rightPanel);
		addActor(topPanel);
		addActor(leftPanel);
		// Added last so it draws on top and is hit-tested before the panels.
		addActor(circleActor);
		shapePanel.addAll(bottomPanel, rightPanel, topPanel, leftPanel);
	}
	
	private FreeActor createShape(float x, float y, float width, float height) {
		// A shape past an edge gives negative sizes: y 20 with height 80 makes sy1 -20, clamped to
		// a zero-height bottom panel.
		width = width < 0 ? 0 : width;
		height = height < 0 ? 0 : height;
		FreeActor actor = FreeActor.createTextureActor(Tools.getImage(2));
		actor.setBounds(x, y, width, height);
		actor.getColor().a = 0.5F;
		return actor;
	}

	public float getTx() {
		return tx;
	}
	
	public float getTy() {
		return ty;
	}

	@Override
	public void act(float delta) {
		setX(Tools.setOffX);
		super.act(delta);
	}
	
	/**
	 * 点击接受控制
	 */
	@Override
	public void setTouchable(Touchable touchable) {
		// Only the circle's touchability changes; the group's own is left as is.
		if (circleActor == null) return;
		circleActor.setTouchable(touchable);
	}
	
	public void setHitBounds(float x, float y, float w, float h){
		// Coordinates are local to the circle; a later setSize resets them.
		circleActor.setHitBounds(x, y, w ,h);
	}

	public void setCircleListener(EventListener listener) {
		if (listener != null)
			circleActor.addListener(listener);
	}
	
	@Override
	public void setColor(Color color) {
		// The circle keeps its own colour.
		for (int i = 0; i < shapePanel.size; i++)
			shapePanel.get(i).setColor(color);
	}
	
	@Override
	public void setColor(float r, float g, float b, float a) {
		for (int i = 0; i < shapePanel.size; i++) 
			shapePanel.get(i).setColor(r, g, b, a);
	}
	
	public void setAlpha(float alpha) {
		for (int i = 0; i < shapePanel.size; i++) 
			shapePanel.get(i).getColor().a = alpha;
	}
	
	/**
	 * Layout comes only from initShape, so these setters are no-ops.
	 */
	@Deprecated
	@Override
	public void setBounds(float x, float y, float width, float height) {}
	@Deprecated
	@Override
	public void setSize(float width, float height) {}
	@Deprecated
	@Override
	public void setWidth(float width) {}
	@Deprecated
	@Override
	public void setHeight(float height) {}
	
	/** 点击范围判定单元：触摸区域内返回自身，图片范围内其余部分返回父节点 */
	public static class CircleActor extends FreeActor {
		
		//可触摸的区域
		private float hitX, hitY, hitW, hitH;
		
		/** 改变&设置size(width, height), 会改变触摸区域 */
		@Override
		public void setSize(float width, float height) {
			super.setSize(width, height);
			// Resizing resets the hit region to the whole actor.
			setHitBounds(0, 0, width, height);
		}
		
		public void setHitBounds(float x, float y, float w, float h){
			hitX = x;
			hitY = y;
			hitW = w; 
			hitH = h;
		}
		
		@Override
		public Actor hit(float x, float y, boolean touchable) {
			if (touchable && getTouchable() != Touchable.enabled)
				return null;
			
			float x_ = x, y_ = y;
			float w_ = hitW, h_ = hitH;
			// Accepts x from hitX up to hitW and y from hitY up to hitH: setHitBounds(10, 10, 50,
			// 50) takes x in 10 to 50.
			if (x_  >= hitX && x < w_ && y_ >= hitY && y_ < h_)
				return this;
			
			// Elsewhere on the image the TeachShape receives the touch; outside it returns null
			// and the hit goes on to other actors.
			if (x_ >= 0 && x_ < getWidth() && y_ >= 0 && y_ < getHeight())
				return getParent();
			return null;
		}
	}
}

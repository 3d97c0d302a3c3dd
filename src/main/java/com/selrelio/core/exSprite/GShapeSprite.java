package com.selrelio.core.exSprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor drawing one shape in its colour. A rectangle keeps the size it was created with; a later
 * setWidth or setHeight changes only the hit area. Only blending is enabled, the blend function in force is
 * kept (Mask draws its empties with its own).
 */
public class GShapeSprite extends Actor {
	private static final int LINE = 0, RECTANGLE = 1, CIRCLE = 2;
	private static ShapeRenderer renderer;
	private ShapeType shapeType;
	private int type = -1;
	private float x2, y2, radius, width, height;

	public void createRectangle(boolean filled, float x, float y, float w, float h) {
		shapeType = filled ? ShapeType.Filled : ShapeType.Line;
		type = RECTANGLE;
		setBounds(x, y, w, h);
		width = w;
		height = h;
	}

	public void createLine(float x0, float y0, float x1, float y1) {
		shapeType = ShapeType.Line;
		type = LINE;
		setPosition(x0, y0);
		x2 = x1;
		y2 = y1;
	}

	public void createCircle(boolean filled, float x, float y, float r) {
		shapeType = filled ? ShapeType.Filled : ShapeType.Line;
		type = CIRCLE;
		setPosition(x, y);
		radius = r;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (type < 0)
			return;
		if (renderer == null)
			renderer = new ShapeRenderer();
		batch.end();
		Gdx.gl.glEnable(GL20.GL_BLEND);
		renderer.setProjectionMatrix(batch.getProjectionMatrix());
		renderer.setTransformMatrix(batch.getTransformMatrix());
		Color color = getColor();
		renderer.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		renderer.begin(shapeType);
		if (type == RECTANGLE)
			renderer.rect(getX(), getY(), width, height);
		else if (type == LINE)
			renderer.line(getX(), getY(), x2, y2);
		else
			renderer.circle(getX(), getY(), radius);
		renderer.end();
		batch.begin();
	}
}

/*
 * setPercentage rebuilds the swept polygon whenever the percent or the region changes. draw only
 * replays that polygon through a polygon batch, pausing the stage batch around it, and it draws
 * nothing at zero or below.
 */
package com.selrelio.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.FloatArray;

/**
 * Draws the part of a region swept by percent (0-100) of a full turn around its centre, as a
 * triangle fan through its own polygon batch. The sweep starts at local (width/2, height) and turns
 * from +y towards +x (on the y-down stage: from 6 o'clock, counter-clockwise; callers flip it).
 */
public class ProgressCircle extends Actor {
	/**
	 * Created on the first construction and shared by all instances the public constructor makes;
	 * init can take a different batch.
	 */
	private static PolygonSpriteBatch sharedBatch;
	protected TextureRegion texture;
	private PolygonSpriteBatch polyBatch;
	private PolygonRegion polygon;
	private float percent;

	public ProgressCircle(TextureRegion texture) {
		if (sharedBatch == null)
			sharedBatch = new PolygonSpriteBatch();
		init(texture, sharedBatch);
	}

	protected void init(TextureRegion texture, PolygonSpriteBatch polyBatch) {
		this.polyBatch = polyBatch;
		setTexture(texture);
	}

	public void setTexture(TextureRegion texture) {
		this.texture = texture;
		setSize(texture.getRegionWidth(), texture.getRegionHeight());
		setPercentage(percent);
	}

	public void setPercentage(float percent) {
		this.percent = percent;
		if (percent <= 0) {
			polygon = null;
			return;
		}
		float w = texture.getRegionWidth(), h = texture.getRegionHeight(), hw = w / 2, hh = h / 2;
		// Sweep in radians, capped at a full turn: 25 gives π/2.
		float end = (float) (Math.PI * 2 * Math.min(percent, 100) / 100);
		// Angle from +y to the (w, h) corner; turning towards +x, the four corners lie at a, π−a,
		// π+a and 2π−a.
		float a = (float) Math.atan2(hw, hh);
		float[] corners = { w, h, w, 0, 0, 0, 0, h };
		float[] angles = { a, (float) Math.PI - a, (float) Math.PI + a, (float) Math.PI * 2 - a };
		FloatArray v = new FloatArray(14);
		v.add(hw, hh, hw, h);
		// For a 100×100 region at 50, end is π, so (100,100) and (100,0) are added, and (0,0), at
		// 5π/4, is not.
		for (int i = 0; i < 4 && angles[i] < end; i++)
			v.add(corners[i * 2], corners[i * 2 + 1]);
		float dx = (float) Math.sin(end), dy = (float) Math.cos(end);
		// Stretches the unit direction out to the nearer edge. A zero component gives infinity,
		// which min passes over; in the example the end point is (50,0).
		float s = Math.min(hw / Math.abs(dx), hh / Math.abs(dy));
		v.add(hw + s * dx, hh + s * dy);
		// Fan around vertex 0, the centre, which the array's zero fill supplies: n vertices give
		// n−2 triangles, three in the example.
		short[] triangles = new short[(v.size / 2 - 2) * 3];
		for (int i = 0; i < triangles.length / 3; i++) {
			triangles[i * 3 + 1] = (short) (i + 1);
			triangles[i * 3 + 2] = (short) (i + 2);
		}
		polygon = new PolygonRegion(texture, v.toArray(), triangles);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (polygon == null)
			return;
		// Flushes the stage batch so earlier draws stay underneath; begin resumes it afterwards.
		batch.end();
		Color color = getColor();
		polyBatch.setProjectionMatrix(batch.getProjectionMatrix());
		polyBatch.setTransformMatrix(batch.getTransformMatrix());
		polyBatch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		polyBatch.begin();
		polyBatch.draw(polygon, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
				getScaleY(), getRotation());
		polyBatch.end();
		batch.begin();
	}
}

/*
 * Wraps one inner actor that draws a single primitive with libGDX's ShapeRenderer. Each create
 * call overwrites that actor's shape type and parameters, so only the last shape created is drawn.
 * The inner actor keeps position and size in its own actor bounds and the rest in loose fields
 * that different shape types reuse. Drawing suspends the caller's batch, renders with the batch's
 * matrices and blending, and then resumes the batch. Colour calls on the group are forwarded to
 * the inner actor.
 */
package com.selrelio.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.selrelio.ActorsExtra.ActorInterface;
import com.selrelio.tools.Rect;

public class ActorShapeSprite extends Group
{
	/**
	 * Belongs to one instance. The shape keeps a reference, and a later createMyRect(Rect) on
	 * this instance changes what it draws. myRect0 also belongs to one instance.
	 */
	private float[] myRect = new float[8];
	private float[] myRect0 = new float[8];
	
	/**
	 * Field initialisers run before this body, so shape is already built even though it is
	 * declared further down.
	 */
	public ActorShapeSprite() {
		addActor(shape);
	}
	
	public void createTriangle(boolean isfill, float x0, float y0, float x1, float y1, float x2, float y2) {
		shape.createTriangle(isfill, x0, y0, x1, y1, x2, y2);
	}
	
	public void createCurve(float x0, float y0, float cx0, float cy0, float cx1, float cy1, float x1, float y1) {
		shape.createCurve(x0, y0, cx0, cy0, cx1, cy1, x1, y1);
	}
	
	public void createRectangle(boolean isfill, float x0, float y0, float x1, float y1) {
		shape.createRectangle(isfill, x0, y0, x1, y1);
	}
	
	public void createMyRect(boolean isfill, float[] myRect) {
		shape.createMyRect(isfill, myRect);
	}
	
	
	/**
	 * Corners are stored as x,y pairs: origin, right of origin, opposite corner, above origin. For
	 * x=10, y=20, w=30, h=40 the array is {10,20, 40,20, 40,60, 10,60}.
	 */
	public void createMyRect(boolean isfill, Rect r) {
		myRect[0] = r.x;
		myRect[1] = r.y;

		myRect[2] = r.x + r.w;
		myRect[3] = r.y;
		
		myRect[4] = r.x + r.w;
		myRect[5] = r.y + r.h;
		
		myRect[6] = r.x;
		myRect[7] = r.y + r.h;
		
		shape.createMyRect(isfill, myRect);
	}
	
	/**
	 * Uses its own array, so this overload does not overwrite the array filled by the Rect
	 * overload. The sums are int additions and wrap if they overflow, before they are widened to
	 * float.
	 */
	public void createMyRect(boolean isfill, int x, int y, int w, int h) {
		myRect0[0] = x;
		myRect0[1] = y;

		myRect0[2] = x + w;
		myRect0[3] = y;
		
		myRect0[4] = x + w;
		myRect0[5] = y + h;
		
		myRect0[6] = x;
		myRect0[7] = y + h;
		
		shape.createMyRect(isfill, myRect0);
	}
	
	public void createLine(float x0, float y0, float x1, float y1) {
		shape.createLine(x0, y0, x1, y1);
	}
	
	public void createPoint(float x0, float y0) {
		shape.createPoint(x0, y0);
	}
	
	public void createCircle(boolean isfill, float x0, float y0, float radius) {
		shape.createCircle(isfill, x0, y0, radius);
	}
	
	public void createPolygon(boolean isClosed, float[] vertices) {
		shape.createPolygon(isClosed, vertices);
	}
	
	public void createX(float x0, float y0, float size) {
		shape.createX(x0, y0, size);
	}
	
	public void createEllipse(boolean isfill, float x, float y, float w, float h) {
		shape.createEllipse(isfill, x, y, w, h);
	}
	
	public void createARC(boolean isfill, float x, float y, float radius, float start, float degrees) {
		shape.createARC(isfill, x, y, radius, start, degrees);
	}
	
	private GShape shape = new GShape();
	/**
	 * type stays -1 until the first create call, and draw does nothing while it is negative.
	 */
	private class GShape extends ActorInterface
	{
		// Made at the first draw and disposed when the shape leaves the stage.
		private ShapeRenderer sRender;
		private ShapeType shapeType = null;
		private int type = -1;
		
		/**
		 * Fields are shared across shape types: x2/y2 hold a line's or curve's end point, x3/y3 a
		 * triangle's third corner, cx1/cy1 the curve's first control point or the arc's start
		 * angle and sweep, and radius the circle radius or the X's size.
		 */
		float x2, y2, x3, y3, cx1, cy1, cx2, cy2, radius;
		float[] vertices;
		float[] myRect;
		
		/**
		 * The array is kept by reference, so later edits to it change the drawn shape. libGDX
		 * rejects odd lengths, and also closed polygons under 6 floats or polylines under 4.
		 */
		private void createPolygon(boolean isClosed, float[] vertices) {
			this.vertices = vertices;
			shapeType = ShapeType.Line;
			type = isClosed ? TYPE_POLYGON : TYPE_POLYGON_LINE;
		}
		
		/**
		 * The start angle and sweep, both in degrees, are kept in cx1 and cy1 because arcs have no
		 * fields of their own.
		 */
		private void createARC(boolean isfill, float x, float y, float radius, float start, float degrees) {
			shapeType = isfill ? ShapeType.Filled : ShapeType.Line;
			type = TYPE_ARC;
			setX(x);
			setY(y);
			this.radius = radius;
			this.cx1 = start;
			this.cy1 = degrees;
		}
		
		
		/**
		 * this.x2 and the parameter x2 differ: the second corner goes to the fields x2/y2 and the
		 * third to x3/y3.
		 */
		private void createTriangle(boolean isfill, float x0, float y0, float x1, float y1, float x2, float y2) {
			shapeType = isfill ? ShapeType.Filled : ShapeType.Line;
			type = TYPE_TRIANGLE;
			setX(x0);
			setY(y0);
			this.x2 = x1;
			this.y2 = y1;
			x3 = x2;
			y3 = y2;
		}
		
		private void createCurve(float x0, float y0, float cx0, float cy0, float cx1, float cy1, float x1, float y1) {
			shapeType = ShapeType.Line;
			type = TYPE_CURVE;
			setX(x0);
			setY(y0);
			this.cx1 = cx0;
			this.cy1 = cy0;
			this.cx2 = cx1;
			this.cy2 = cy1;
			this.x2 = x1;
			this.y2 = y1;
		}
		
		/**
		 * setBounds stores both position and size, which draw reads back through
		 * getWidth/getHeight.
		 */
		private void createRectangle(boolean isfill, float x, float y, float w, float h) {
			shapeType = isfill ? ShapeType.Filled : ShapeType.Line;
			type = TYPE_RECTANGLE;
			setBounds(x, y, w, h);
		}
		
		private void createMyRect(boolean isfill, float[] r) {
			shapeType = isfill ? ShapeType.Filled : ShapeType.Line;
			type = TYPE_MYRECT;
			myRect = r;
		}
		
		private void createEllipse(boolean isfill, float x, float y, float w, float h) {
			shapeType = isfill ? ShapeType.Filled : ShapeType.Line;
			type = TYPE_ELLIPSE;
			setBounds(x, y, w, h);
		}
		
		private void createLine(float x0, float y0, float x1, float y1) {
			shapeType = ShapeType.Line;
			type = TYPE_LINE;
			setX(x0);
			setY(y0);
			this.x2 = x1;
			this.y2 = y1;
		}
		
		private void createPoint(float x0, float y0) {
			shapeType = ShapeType.Point;
			type = TYPE_POINT;
			setX(x0);
			setY(y0);
		}
		
		private void createX(float x0, float y0, float size) {
			shapeType = ShapeType.Line;
			type = TYPE_X;
			setX(x0);
			setY(y0);
			this.radius = size;
		}
		
		private void createCircle(boolean isfill, float x, float y, float radius) {
			shapeType = isfill ? ShapeType.Filled : ShapeType.Line;
			type = TYPE_CIRCLE;
			setX(x);
			setY(y);
			this.radius = radius;
		}
		
		private static final int TYPE_POINT = 0;
		private static final int TYPE_LINE = 1;
		private static final int TYPE_TRIANGLE = 2;
		private static final int TYPE_RECTANGLE = 3;
		private static final int TYPE_CIRCLE = 4;
		private static final int TYPE_CURVE = 5;
		private static final int TYPE_POLYGON = 6;
		private static final int TYPE_POLYGON_LINE = 7;
		private static final int TYPE_ELLIPSE = 8;
		private static final int TYPE_ARC = 9;
		private static final int TYPE_BOX = 10;
		private static final int TYPE_X = 11;
		private static final int TYPE_CONE = 12;
		private static final int TYPE_MYRECT = 13;
		
		/**
		 * Removing the actor from its stage frees the renderer, and the next draw after it is
		 * added again creates a new one.
		 */
		@Override
		protected void setStage(Stage stage) {
			super.setStage(stage);
			if (stage == null && sRender != null) {
				sRender.dispose();
				sRender = null;
			}
		}
		
		@Override
		public void draw(Batch batch, float parentAlpha) {
			if(type < 0) {
				return;
			}
			if (sRender == null) {
				sRender = new ShapeRenderer();
			}
			// ShapeRenderer cannot draw while the sprite batch is active, so the batch is flushed
			// here and restarted after the shape is done.
			batch.end();
			Gdx.gl.glEnable(Gdx.gl.GL_BLEND);
			Gdx.gl.glBlendFunc(Gdx.gl.GL_SRC_ALPHA, Gdx.gl.GL_ONE_MINUS_SRC_ALPHA);
			// Taking the batch's matrices makes the shape use the same camera and parent transform
			// as the sprites around it.
			sRender.setProjectionMatrix(batch.getProjectionMatrix());
			sRender.setTransformMatrix(batch.getTransformMatrix());
			
			
			final Color color = getColor();
			
			// Multiplying by parentAlpha lets a fading parent fade the shape along with it.
			sRender.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			
			sRender.begin(shapeType);
			
			final float x = getX();
			final float y = getY();
			final float w = getWidth();
			final float h = getHeight();
			
			switch (type) {
			case TYPE_POINT:
				sRender.point(x, y, 0);
				break;
				
			case TYPE_LINE:
				sRender.line(x, y, x2, y2);
				break;
				
			case TYPE_TRIANGLE:
				sRender.triangle(x, y, x2, y2, x3, y3);
				break;
			case TYPE_RECTANGLE:
				sRender.rect(x, y, w, h);
				break;
			case TYPE_CIRCLE:
				sRender.circle(x, y, radius);
				break;
			case TYPE_CURVE:
				// The 20 is the number of line segments used to approximate the Bezier curve.
				sRender.curve(x, y, cx1, cy1, cx2, cy2, x2, y2, 20);
				break;
				
			case TYPE_POLYGON:
				sRender.polygon(vertices);
				break;
				
			case TYPE_POLYGON_LINE:
				sRender.polyline(vertices);
				break;
				
			case TYPE_ELLIPSE:
				sRender.ellipse(x, y, w, h);
				break;
				
			case TYPE_ARC:
				sRender.arc(x, y, radius, cx1, cy1);
				break;
				
			case TYPE_BOX:
				sRender.box(x, y, 0, w, h, 0);
				break;
				
			case TYPE_X:
				sRender.x(x, y, radius);
				break;
				
			case TYPE_CONE:
				sRender.cone(x, y, 0, radius, h);
				break;
				
			// These four lines join corners 0-1, 1-2 and 2-3, and then close the outline with 0-3.
			case TYPE_MYRECT:
				sRender.line(myRect[0], myRect[1], myRect[2], myRect[3]);
				
				sRender.line(myRect[2], myRect[3], myRect[4], myRect[5]);
				
				sRender.line(myRect[4], myRect[5], myRect[6], myRect[7]);
				
				sRender.line(myRect[0], myRect[1], myRect[6], myRect[7]);
				break;

			default:
				break;
			}
			
			sRender.end();
			
			batch.begin();
			
			
		}
	}

	/**
	 * Colour is stored on the inner actor because that actor's draw reads its own getColor.
	 */
	@Override
	public void setColor(Color color) {
		shape.setColor(color);
	}
	
	@Override
	public void setColor(float r, float g, float b, float a) {
		shape.setColor(r, g, b, a);
	}
}

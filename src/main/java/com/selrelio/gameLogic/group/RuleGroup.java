/*
 * A layout helper that takes over actors so their positions can be adjusted by hand at run time.
 * Actors passed to setTarget() become children and have touch disabled. A listener attached to the
 * stage lets a left click pick the topmost child under the pointer. Plain mouse movement then
 * drags that child, keeping the grab offset, until a right click drops it. Arrow keys nudge the
 * picked child by one unit, P prints every child's position, and draw() writes the picked child's
 * position as text.
 */
package com.selrelio.gameLogic.group;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selrelio.gameLogic.scene.GameAssist;

import java.util.ArrayList;

/** 规则蒙版	<br>
 * 使用时需将目标actor加入此组，此组将接管触控事件	<br>
 * 移动请使用鼠标或者方向键	<br>
 * 使用P键打印出Actor的坐标 */
public class RuleGroup extends Group {

	/**
	 * Actor picked by the last left click; arrow keys, dragging and the coordinate text all act on
	 * it.
	 */
	private Actor target;
	private ArrayList<Actor> childrens = new ArrayList<Actor>(10);
	private float offsetX;
	private float offsetY;
	/**
	 * True when no drag is active; touchDown() and mouseMoved() both check it.
	 */
	private boolean cancle = true;
	
	private BitmapFont bitmapFont;
	
	public RuleGroup() {
		setSize(848, 480);
		bitmapFont = GameAssist.getBitmapFont1();
	}

	// The listener is added to the stage, not to this group, so it gets keys and touches
	// across the whole stage while this group is on it.
	@Override
	protected void setStage(Stage stage) {
		// Moves the listener to the new stage before the stage reference changes, so a removed
		// group stops taking stage input.
		if (getStage() != null) getStage().removeListener(listener);
		if (stage != null) stage.addListener(listener);
		super.setStage(stage);
	}
	private InputListener listener = new InputListener() {
		@Override
		public boolean keyDown(InputEvent event, int keycode) {
			if (keycode == Keys.P) {
				System.out.println("开始输出坐标信息：");
				// Prints from the last-added child to the first, the same order touchDown() uses
				// for picking.
				for (int i = childrens.size() - 1; i >= 0; i--) {
					Actor actor = childrens.get(i);
					System.out.println("x:" + actor.getX() + "  y:" + actor.getY() + " " + actor.toString());
				}
				System.out.println("结束输出坐标信息。");
			}
			
			// With no picked actor, arrow keys and other keys are not handled.
			if (target == null) {
				return false;
			}
			float x = 0, y = 0;
			switch (keycode) {
			case Keys.LEFT:
				x = -1;
				break;
			case Keys.RIGHT:
				x = 1;
				break;
			// UP subtracts one from y and DOWN adds one. Other keys fall through as a zero move
			// and are still reported as handled.
			case Keys.UP:
				y = -1;
				break;
			case Keys.DOWN:
				y = 1;
				break;
			}
			target.moveBy(x, y);
			return true;
		}
		private boolean contains(float touchX, float touchY, Actor actor) {
			return actor.getX() <= touchX && actor.getX() + actor.getWidth() >= touchX &&
					actor.getY() <= touchY && actor.getY() + actor.getHeight() >= touchY;
		}
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Touch coordinates come from the stage-level listener; subtracting this group's
			// position turns them into the children's coordinate space.
			float x1 = x - getX();
			float y2 = y - getY();
			
			// While dragging, a right click (button 1) drops the target and any other button keeps
			// the drag. With no drag, a middle click resumes dragging the old target without
			// picking again.
			if (!cancle || button != 0) {
				if (button == 1) {
					cancle = true;
				} else {
					cancle = false;
				}
				return true;
			}
			
			// Example: group at (100,50), click at (130,70), child at (20,10) sized 40x30. The
			// local point (30,20) is inside, so the child is picked with offset (10,10).
			for (int i = childrens.size() - 1; i >= 0; i--) {
				Actor actor = childrens.get(i);
				if (contains(x1, y2, actor)) {
					target = actor;
					offsetX = x1 - actor.getX();
					offsetY = y2 - actor.getY();
					cancle = false;
					return true;
				}
			}
			return true;
		}
		@Override
		public boolean scrolled(InputEvent event, float x, float y, float amountX, float amountY) {
			return super.scrolled(event, x, y, amountX, amountY);
		}
		@Override
		public boolean mouseMoved(InputEvent event, float x, float y) {
			if (target == null || cancle) {
				return super.mouseMoved(event, x, y);
			}
			// Continuing the example, the mouse at (150,90) places the child at 150-100-10 = 40,
			// 90-50-10 = 30, keeping the grab point under the pointer.
			float x1 = x - getX() - offsetX;
			float y2 = y - getY() - offsetY;
			
			target.setPosition(x1, y2);
			return super.mouseMoved(event, x, y);
		}
	};
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (target == null) {
			return;
		}
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		
		int targetX = (int) target.getX(), targetY = (int) target.getY();
		
		// Writes the target's position, truncated to whole numbers, at batch coordinates (0,0).
		bitmapFont.draw(batch, "x:" + targetX + " y:" + targetY, 0, 0);
	}

	/** 设置显示Actor，会设置Actor的触控为disabled */
	public void setTarget(Actor... actors) {
		// Throws on a null or empty array; null elements are only logged.
		if (actors == null || actors.length == 0) {
			throw new IllegalArgumentException("parameter targets is null or actors length is 0");
		}
		setVisible(true);
		for (int i = 0; i < actors.length; i++) {
			Actor actor = actors[i];
			if (actor == null) {
				System.err.println("RuleGroup.setTarget() targets index i=" + i + " is null");
				continue;
			}
			actor.setVisible(true);
			// Touch is disabled so that only the stage listener handles input for these actors;
			// addActor moves each one into this group.
			actor.setTouchable(Touchable.disabled);
			childrens.add(actor);
			addActor(actor);
		}
		debugAll();
	}
	
	/** 设置显示Actor，会设置Actor的触控为disabled */
	public void setTargetGroup(Group group) {
		if (group == null) {
			throw new IllegalArgumentException("parameter group is null");
		}
		// Copies the source group's size and position, so the moved children keep the screen
		// positions they had.
		setSize(group.getWidth(), group.getHeight());
		setPosition(group.getX(), group.getY());
		SnapshotArray<Actor> child = group.getChildren();
		// A snapshot is iterated because setTarget() moves each child out of the group. The items
		// array can hold trailing nulls, which setTarget() skips.
		Actor[] actors = child.begin();
		if (actors.length == 0) {
			System.err.println("Group no children");
			return;
		}
		setTarget(actors);
		child.end();
	}
}

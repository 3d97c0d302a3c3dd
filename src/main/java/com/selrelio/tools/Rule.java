package com.selrelio.tools;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.core.util.GShapeTools;
import com.selrelio.gameLogic.scene.GameAssist;

/**
 * Debug ruler of the test screens: a cross over the 848x480 screen at its position, with the
 * coordinates; the arrow keys move it by one unit (y down, like RuleGroup).
 */
public class Rule extends Actor {
	private BitmapFont font;

	public Rule() {
		setTouchable(Touchable.disabled);
	}

	public void setShowPostion(float x, float y) {
		setPosition(x, y);
	}

	public void setKeyDown(int keycode) {
		switch (keycode) {
		case Keys.LEFT:
			moveBy(-1, 0);
			break;
		case Keys.RIGHT:
			moveBy(1, 0);
			break;
		case Keys.UP:
			moveBy(0, -1);
			break;
		case Keys.DOWN:
			moveBy(0, 1);
			break;
		default:
			break;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		GShapeTools.drawRectangle(batch, Color.GREEN, 0, getY(), 848, 1, true);
		GShapeTools.drawRectangle(batch, Color.GREEN, getX(), 0, 1, 480, true);
		if (font == null) {
			font = GameAssist.getBitmapFont1();
		}
		font.draw(batch, "x:" + (int) getX() + " y:" + (int) getY(), getX() + 4, getY() + 4);
	}
}

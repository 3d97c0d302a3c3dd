/*
 * Makes a Group draggable along one axis like a scroll view, holding its position between 0 and
 * -(width - offWidth), where width is the content length and offWidth the visible length.
 * touchDown records where the touch and the group started. touchDragged moves the group by the
 * touch offset with clamping. touchUp applies one last step, then an eased fling scaled by power.
 * The touch fields and isDragged are static, so every listener from getMoveListener shares them.
 */
package com.selrelio.core.util;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class GameUITools {
	private static float mapX;
	private static float mapChoiceX;
	private static float mapOX;
	
	/**
	 * Set once the group has moved more than 15 units from where it was at touch-down, and cleared
	 * on touchUp, so click handlers can tell a drag from a tap.
	 */
	public static boolean isDragged;

	public static InputListener getMoveListener(final Group group, final float width, final float offWidth, final float power, final boolean isX) {
		return new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Content shorter than the view returns false, so the listener gets no drag or up
				// events for this touch.
				if (width < offWidth) {
					return false;
				}

				mapX = isX ? x :  y;
				mapChoiceX = isX ? group.getX() : group.getY();
				

				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				if(((isX ? group.getX() : group.getY()) - mapChoiceX) > 15 || ((isX ? group.getX() : group.getY()) - mapChoiceX) < -15){
					isDragged = true;
				}
				// The offset is measured from the touch-down point in the listener's coordinates,
				// and it is added to the group position on every drag event.
				mapOX = (isX ? x : y) - mapX;

				if ((isX ? group.getX() : group.getY()) == -(width - offWidth) && mapOX < 0) {
					return;
				}

				if ((isX ? group.getX() : group.getY()) == 0 && mapOX > 0) {
					return;
				}

				// With width 1000 and offWidth 400 the range is -600 to 0; at -550 with an offset
				// of -80 the result is -630, so it is clamped to -600. The other axis is always
				// set to 0.
				if ((isX ? group.getX() : group.getY()) + mapOX < -(width - offWidth)) {
					if(isX){
						group.setPosition(-(width - offWidth), 0);
					}else{
						group.setPosition(0, -(width - offWidth));
					}
				} else if ((isX ? group.getX() : group.getY()) + mapOX > 0) {
					group.setPosition(0, 0);
				} else {
					if(isX){
						group.setPosition(group.getX() + mapOX, 0);
					}else{
						group.setPosition(0, group.getY() + mapOX);
					}
				}
			}


			@Override
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				isDragged = false;

				if ((isX ? group.getX() : group.getY()) == -(width - offWidth) && mapOX < 0) {
					return;
				}

				if ((isX ? group.getX() : group.getY()) == 0 && mapOX > 0) {
					return;
				}

				if ((isX ? group.getX() : group.getY()) < -(width - offWidth)) {
					if(isX){
						group.setPosition(-(width - offWidth), 0);
					}else{
						group.setPosition(0, -(width - offWidth));
					}
				} else if ((isX ? group.getX() : group.getY()) > 0) {
					group.setPosition(0, 0);
				} else {
					if(isX){
						group.setPosition(group.getX() + mapOX, 0);
					}else{
						group.setPosition(0, group.getY() + mapOX);
					}
					TemporalAction ma;
					// With power 2, a position of -200 after the last step and an offset of -50,
					// the test gives -200 - 50 - 100 = -350, which is inside the range, so the
					// group eases by -100 over 0.5 s. Past either end it eases to that end
					// instead.
					if ((isX ? group.getX() : group.getY()) + mapOX + mapOX * power < 0 
							&& (isX ? group.getX() : group.getY()) + mapOX + mapOX * power > -(width - offWidth)) {
						ma = isX ? Actions.moveBy(mapOX * power, 0, 0.5f, Interpolation.pow5Out):Actions.moveBy(0, mapOX * power, 0.5f, Interpolation.pow5Out);
					} else if ((isX ? group.getX() : group.getY()) + mapOX + mapOX * power >= 0) {
						ma =  Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					} else {
						ma =  isX ? Actions.moveTo(-(width - offWidth), 0, 0.5f, Interpolation.pow5Out):Actions.moveTo(0, -(width - offWidth), 0.5f, Interpolation.pow5Out);
					}
					group.addAction(ma);
				}
				// Resetting the offsets makes the next gesture start from zero.
				mapX = 0;
				mapOX = 0;
			}
		};
	}
	
}

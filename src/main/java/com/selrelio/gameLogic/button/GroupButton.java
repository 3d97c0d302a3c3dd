/*
 * A group used as a button, with a background TextureActor as its first child. Pressing dims the
 * alpha and, when scaleButton is set, shrinks the group around its centre; releasing restores
 * both. Every constructor goes through the no-argument one, which adds the background and the
 * listener, and then applies the region and press settings. changeBg swaps the background actor at
 * index 0 and resizes the group to match it.
 */
package com.selrelio.gameLogic.button;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class GroupButton extends Group {

	private int id;
	protected boolean scaleButton = true;
	protected float alpha = .8f;
	protected float scaleValue = .9f;
	private TextureActor bg;

	public GroupButton() {
		// Added first, so the background is drawn beneath any children added later.
		this.addActor(bg = new TextureActor());
		addListener();
	}

	public GroupButton(TextureRegion bg) {
		this();
		setRegion(bg);
	}

	public GroupButton(TextureRegion bg, boolean scaleButton) {
		this();
		setRegion(bg);
		this.scaleButton = scaleButton;
	}

	public GroupButton(TextureRegion bg, float alpha) {
		this();
		setRegion(bg);
		this.alpha = alpha;
	}

	public GroupButton(TextureRegion bg, float scaleValue, float alpha) {
		this();
		setRegion(bg);
		this.scaleValue = scaleValue;
		this.alpha = alpha;
	}

	public GroupButton(TextureRegion bg, float scaleValue, boolean scaleButton) {
		this();
		setRegion(bg);
		this.scaleButton = scaleButton;
		this.scaleValue = scaleValue;
	}

	private void addListener() {
		addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				buttonDown();
				// Claiming the touch ensures touchUp arrives and undoes the pressed look.
				return true;
			};

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Restores the look wherever the pointer is released; no click action is taken
				// here.
				buttonUp();
			};
		});
	}

	public void setRegion(TextureRegion region) {
		if (region == null)
			return;
		bg.setRegion(region);
		float width = region.getRegionWidth();
		float height = region.getRegionHeight();
		setSize(width, height);
		// The centre origin makes the press scale shrink toward the middle.
		setOrigin(width / 2, height / 2);
	}

	private void buttonDown() {
		// Group alpha is multiplied into every child when drawn, so the whole button dims.
		getColor().a = alpha;
		if (!scaleButton)
			return;
		setScale(scaleValue);
	}

	private void buttonUp() {
		getColor().a = 1;
		// Scale is reset to 1 even when scaleButton is off.
		setScale(1);
	}

	public void setScaleButton(boolean scaleButton) {
		this.scaleButton = scaleButton;
	}

	public void setScaleValue(float scaleValue) {
		this.scaleValue = scaleValue;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void addActor(Actor actor, float x, float y) {
		actor.setPosition(x, y);
		this.addActor(actor);

	}

	public void changeBg(TextureActor bg) {
		if (bg == null)
			return;
		removeActor(this.bg);
		this.bg = bg;
		// Index 0 keeps the new background beneath the other children; the size is taken from the
		// actor, not from its region.
		addActorAt(0, bg);
		float w = bg.getWidth();
		float h = bg.getHeight();
		setSize(w, h);
		setOrigin(w / 2, h / 2);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}

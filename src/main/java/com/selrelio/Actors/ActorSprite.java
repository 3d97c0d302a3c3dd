package com.selrelio.Actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.tools.Tools;

/**
 * Shows one of several images (frames); starts on frame 0.
 */
public class ActorSprite extends TextureActor {
	private final TextureRegion[] frames;

	public ActorSprite(int... imageIndexes) {
		frames = new TextureRegion[imageIndexes.length];
		for (int i = 0; i < frames.length; i++)
			frames[i] = Tools.getImage(imageIndexes[i]);
		setTexture(0);
	}

	/** frame: position in the constructor's list; the size follows the frame. */
	public void setTexture(int frame) {
		setRegion(frames[frame]);
	}

	public float getCenterX() {
		return getX() + getWidth() / 2;
	}

	public float getCenterY() {
		return getY() + getHeight() / 2;
	}
}

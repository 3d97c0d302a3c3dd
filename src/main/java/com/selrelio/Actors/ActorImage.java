package com.selrelio.Actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.selrelio.tools.Tools;

/**
 * Image of the game's image list, sized to it.
 */
public class ActorImage extends Image {

	public ActorImage(int imageIndex) {
		super(Tools.getImage(imageIndex));
	}

	public ActorImage(int imageIndex, float x, float y, Group parent) {
		this(imageIndex);
		setPosition(x, y);
		parent.addActor(this);
	}
}

package com.selrelio.Actors;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Layer group of the particle effects of a level.
 */
public class PEffectGroup extends Group {
}

/*
 * Wraps a scene2d Button whose style is built from up, pressed and checked images, and carries an
 * int id for the caller.
 */
package com.selrelio.gameLogic.button;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class TouchButton extends Button {
    private int id;

    public TouchButton(TextureRegion up, TextureRegion down) {
        this(up, down, null);
    }

    public TouchButton(TextureRegion up, TextureRegion down,
                         TextureRegion checked) {
        super();
        TextureRegionDrawable u = new TextureRegionDrawable(up);
        TextureRegionDrawable d;
        TextureRegionDrawable c;
        // A missing pressed or checked image leaves that drawable null, so the button shows its up
        // image in that state.
        if (down != null) {
            d = new TextureRegionDrawable(down);
        } else {
            d = null;
        }
        if (checked != null) {
            c = new TextureRegionDrawable(checked);
        } else {
            c = null;
        }
        ButtonStyle style = new ButtonStyle(u, d, c);
        setStyle(style);
        // Sized to the style's preferred size, which comes from the drawables.
        setSize(getPrefWidth(), getPrefHeight());

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

/*
 * Builds a slider: a GProgressActor bar with a draggable knob centered on its current fill
 * position. Dragging the knob turns its horizontal position into a value between min and max,
 * pushes that value into the bar and moves the knob to match. On release the listener receives the
 * bar's getChildProgress() result.
 */
package com.selrelio.gameLogic.button;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;

public class SlideProgress extends Group {
    private float min, max, setpSize;

    private GProgressActor progressActor;
    private TextureActor slideActor;

    private float progressWidth;

    private SlideListener listener;

    public SlideProgress(TextureRegion bg, TextureRegion fg,
                         TextureRegion slide) {
        // All three images are required, and the group's size comes from bg.
        if (bg == null || fg == null || slide == null)
            throw new IllegalArgumentException("bg==null||fg==null||slide==null");
        setSize(bg.getRegionWidth(), bg.getRegionHeight());
        progressActor = new GProgressActor(bg, fg);
        // Read once here; dragging maps 0..progressWidth onto min..max.
        progressWidth = progressActor.getWidth();
        slideActor = new TextureActor(slide);
        slideActor.setOrigin(Align.center);
        addActor(progressActor);
        addActor(slideActor);
        slideActor.addListener(new ActorGestureListener() {
            private float tempX = 0;

            @Override
            public void touchDown(InputEvent event, float x, float y,
                                  int pointer, int button) {
                // A drag starts from the knob's current center in the group's coordinates.
                tempX = slideActor.getX(Align.center);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                if (listener != null)
                    listener.change(progressActor.getChildProgress());
            }

            @Override
            public void pan(InputEvent event, float x, float y,
                            float deltaX, float deltaY) {
                // Keeps the start position on the bar before this step's movement is added.
                if (tempX < 0) tempX = 0;
                if (tempX > progressWidth) tempX = progressWidth;
                tempX += deltaX;
                // The range is max - min, offset by min. With min 0 and max 100 the range is 100, so
                // tempX at half the bar gives 50.
                float allLen = max - min;
                float getValue = min + tempX / progressWidth * allLen;
                setValue(getValue);

            }
        });
    }

    public void setMax(float min, float max, float setpSize) {
        this.min = min;
        this.max = max;
        this.setpSize = setpSize;
        // Places the knob at the maximum.
        setValue(max);
    }

    public void setValue(float value) {
        // The bar's max is set on every call, so it always matches the current max.
        progressActor.setMax(max);
        progressActor.setProgress(value);
        // The knob is centered on the x the bar reports for its fill, at half the group's height.
        setSlideX(progressActor.getPercentX());
    }

    private void setSlideX(float x) {
        slideActor.setPosition(x, getHeight() / 2, Align.center);
    }

    public void setListener(SlideListener listener) {
        this.listener = listener;
    }

    public static interface SlideListener {
        public void change(float percentx);
    }
}

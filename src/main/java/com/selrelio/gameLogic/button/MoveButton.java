/*
 * Draws a left/right control made of a left image, a right image at the far edge and a slider
 * between them, and turns touches into a direction: -1 for the left half, 1 for the right half, 0
 * after release. The direction lives in dir, which the inner listener writes and draw reads to
 * gray the held side and move the slider. Direction changes, releases and repeated taps go to the
 * DirButtonListener, which defaults to an empty adapter.
 */
package com.selrelio.gameLogic.button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.selrelio.gameLogic.listener.DirButtonListener;
import com.selrelio.gameLogic.listener.TouchListener;

public class MoveButton extends Actor {
    private TextureRegion leftRegion, sliderRegion, rightRegion;
    private int dir;
    // 长宽高
    private float lw, ah, sw, sh, rw, aw;

    /**
     * Total width is 1.1 times the three images side by side, leaving spare room between them.
     */
    private final float SC = 1.1F;

    private DirButtonListener buttonListener = new DirButtonListener.DirButtonAdapter() {};
    private TouchListener clickListener = new TouchListener() {
        // Direction saved by the last clicked call before dir was reset, so tap can compare the
        // next press with it.
        private int tempDir;
        @Override
        public void clicked(InputEvent event, float x, float y) {
            tempDir = dir;
            dir = 0;
            buttonListener.stop(event, x, y);
            Gdx.app.log("GDX", "MoveButton.clickListener.new TouchListener() {...}.clicked()");
        }

        @Override
        public void tap(InputEvent event, float x, float y, int count, int pointer, int button) {
            dir = ltHalf(x) ? -1:1;
            // An even tap count on the same half as the saved direction counts as a double press,
            // for example a second quick tap on the right half after a right press.
            if (count%2==0 && tempDir==dir) {
                buttonListener.doubleDirection(event, x, y, dir);
            }
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y,
                                 int pointer) {
            // Only the pointer that pressed the button may change direction, and only while it is
            // inside the button.
            if (pointer!= getPressedPointer())return;
            if (!isOver(event.getListenerActor(), x, y))return;
            // Reports again only when the finger crosses into the other half; sliding within the
            // same half sends nothing.
            if (dir==1 && ltHalf(x) || dir==-1 && !ltHalf(x)){
                change(event, x, y);
            }
        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {
            // If the base listener refuses the touch, no direction is set.
            if (!super.touchDown(event, x, y, pointer, button))
                return false;
            change(event, x, y);
            return true;
        }

        private void change(InputEvent event, float x, float y) {
            dir = ltHalf(x) ? -1:1;
            buttonListener.direction(event, x, y, dir);
        }
    };

    public MoveButton(TextureRegion left, TextureRegion slider, TextureRegion right) {
        this.leftRegion = left;
        this.sliderRegion = slider;
        this.rightRegion = right;

        ah = left.getRegionHeight();
        lw = left.getRegionWidth();
        sw = slider.getRegionWidth();
        sh = slider.getRegionHeight();
        rw = right.getRegionWidth();
        aw = sw + lw + rw ;
        // For example, widths 40 + 30 + 40 = 110 become 121; the height is the left image's
        // height.
        aw *= SC;

        setSize(aw, ah);

        addListener(clickListener);
    }

    public void setButtonListener(DirButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        float tx = getX();
        float ty = getY();
        // The held side is tinted gray, and the actor color is restored before the next image.
        if (dir==-1) {
            batch.setColor(Color.GRAY.r, Color.GRAY.g, Color.GRAY.b, color.a * parentAlpha);
        }
        batch.draw(leftRegion, tx, ty);
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        if (dir==1) {
            batch.setColor(Color.GRAY.r, Color.GRAY.g, Color.GRAY.b, color.a * parentAlpha);
        }
        // The right image is aligned to the right edge of the full width.
        batch.draw(rightRegion, tx+aw-rw, ty);
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        // With aw 110 and sw 20, dir 1 gives 55 (the slider starts at the center), dir 0 gives 45
        // (centered) and dir -1 gives 35 (it ends at the center).
        float sx = aw/2 + sw/2*(dir-1);
        float sy = ah/2-sh/2;
        batch.draw(sliderRegion, tx+sx, ty+sy);
    }

    public void cancel() {
        // Passes a null event and zero coordinates to the listener's touchUp to end a press from
        // code.
        clickListener.touchUp(null, 0, 0, 0, 0);
    }

    private boolean ltHalf(float x) {
        // x is in local coordinates, so the split is the middle of the scaled width.
        return x < aw/2;
    }
}

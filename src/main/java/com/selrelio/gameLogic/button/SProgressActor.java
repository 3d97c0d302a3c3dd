/*
 * Draws a horizontal bar: a background image plus a foreground image cropped from the left to the
 * fraction value/valueMax. Values are clamped to 0..valueMax when set, and offX/offY place the
 * foreground relative to the background's corner. The background sets the actor's size, while the
 * foreground only sets the full crop width.
 */
package com.selrelio.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class SProgressActor extends Actor {
    protected float valueMax, value, offX, offY;
    private TextureRegion bgRegion, fgRegion;
    private int bgWidth, bgHeight, fgWidth, fgHeight;

    public SProgressActor(TextureRegion bg, TextureRegion fg) {
        super();
        setBgAndFg(bg, fg);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        float x = getX();
        float y = getY();
        float originX = getOriginX();
        float originY = getOriginY();
        float scaleX = getScaleX();
        float scaleY = getScaleY();
        if (bgRegion != null)
            batch.draw(bgRegion, x, y, originX, originY, bgWidth, bgHeight,
                    scaleX, scaleY, 0);

        if (fgRegion != null) {
            float percent = value / valueMax;
            // With fgWidth 200, value 30 and valueMax 120, percent is 0.25 and w is 50. If
            // valueMax is lowered below value without setting the value again, Math.min keeps w at
            // fgWidth. With valueMax 0, percent is NaN and the cast gives w 0.
            int w = (int) Math.min(fgWidth, percent * fgWidth);

            // The full UVs are saved so the shared region can be restored after the cropped draw.
            float u0 = fgRegion.getU();
            float v0 = fgRegion.getV();
            float u2 = fgRegion.getU2();
            float v2 = fgRegion.getV2();

            // The region is flipped vertically while its position is read and it is cut to w
            // pixels, then flipped back.
            fgRegion.flip(false, true);
            int rx = fgRegion.getRegionX();
            int ry = fgRegion.getRegionY();
            fgRegion.setRegion(rx, ry, w, fgHeight);
            fgRegion.flip(false, true);

            batch.draw(fgRegion, x + offX, y + offY, originX, originY, w,
                    fgRegion.getRegionHeight(), scaleX, scaleY, 0f);
            // Restores the full region so the next frame, and anything else using it, sees the
            // whole image.
            fgRegion.setRegion(u0, v0, u2, v2);
        }
    }

    public void setBgAndFg(TextureRegion bgRegion, TextureRegion fgRegion) {
        setHpBg(bgRegion);
        setHpFg(fgRegion);
    }

    public void setHpBg(TextureRegion bgRegion) {
        this.bgRegion = bgRegion;
        if (bgRegion != null) {
            this.bgWidth = bgRegion.getRegionWidth();
            this.bgHeight = bgRegion.getRegionHeight();
            this.setSize(bgWidth, bgHeight);
        }
    }

    public void setHpFg(TextureRegion fgRegion) {
        this.fgRegion = fgRegion;
        if (fgRegion != null) {
            this.fgWidth = fgRegion.getRegionWidth();
            this.fgHeight = fgRegion.getRegionHeight();
        }
    }

    public float getValue() {
        return value;
    }

    /**
     * 设置最大值和当前值
     */

    public void setValue(float value, float hpMax) {
        // The max is set first so the clamp uses the new limit.
        setValueMax(hpMax);
        setValue(value);
    }

    public void setValue(float value) {
        // With a max of 100, 120 becomes 100 and -5 becomes 0.
        this.value = MathUtils.clamp(value, 0, valueMax);
    }

    public void addValue(float addV) {
        this.value += addV;
        this.value = MathUtils.clamp(value, 0, valueMax);
    }

    public float getHpMax() {
        return valueMax;
    }

    public void setValueMax(float valueMax) {
        // Does not re-clamp the current value.
        this.valueMax = valueMax;
    }

    public void setOffXY(float x, float y) {
        setOffX(x);
        setOffY(y);
    }

    public void setOffX(float x) {
        this.offX = x;
    }

    public void setOffY(float y) {
        this.offY = y;
    }

    public void reset() {

    }

}

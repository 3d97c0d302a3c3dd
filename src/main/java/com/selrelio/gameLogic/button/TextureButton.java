/*
 * Draws one texture region as a button that gives feedback while pressed. On touch down it sets
 * its alpha to the alpha field and, when scaleButton is on, shrinks to scaleValue around its
 * center. On touch up it returns to full alpha and scale 1.
 */
package com.selrelio.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Texture按钮
 */
public class TextureButton extends Actor {
    protected TextureRegion region;	// 材质区域
    protected int imgw, imgh;    	// 图片宽高
    protected boolean scaleButton = true;
    protected float alpha = 1f;
    protected float scaleValue = 0.9f;

    /**
     * With no region nothing is drawn until setRegion receives a non-null region.
     */
    public TextureButton() {
        addListener();
    }

    /**
     * small is the pressed scale; 0.8 draws the button at 80 percent while it is held.
     */
    public TextureButton(TextureRegion re, float small) {
        setRegion(re);
        this.scaleValue = small;
        addListener();
    }

    public TextureButton(TextureRegion re, boolean scaleBut) {
        setRegion(re);
        this.scaleButton = scaleBut;
        addListener();
    }

    public TextureButton(TextureRegion re, boolean scaleBut, float small) {
        setRegion(re);
        this.scaleButton = scaleBut;
        this.scaleValue = small;
        addListener();
    }

    public TextureButton(TextureRegion re) {
        this(re, true);
    }

    private void addListener() {
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                buttonDown();
                // Returning true claims the touch so buttonUp runs on release.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                buttonUp();
            }
        });
    }

    public void setRegion(TextureRegion re) {
        // A null region is ignored and the previous image stays.
        if (re == null)
            return;
        this.region = re;
        imgw = re.getRegionWidth();
        imgh = re.getRegionHeight();
        // Integer halves: a 65x32 image gets origin (32, 16), so scaling and rotation happen about
        // the center.
        setOrigin(imgw / 2, imgh / 2);
        setSize(imgw, imgh);
    }

    private void buttonDown() {
        // alpha defaults to 1, so by default a press only scales the button.
        getColor().a = alpha;
        if (!scaleButton)
            return;
        setScale(scaleValue);

    }

    private void buttonUp() {
        getColor().a = 1f;
        setScale(1);
    }

    public void setScaleButton(boolean scaleButton) {
        this.scaleButton = scaleButton;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (region == null)
            return;
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        // Draws at the image's pixel size with the actor's scale and rotation, not at
        // getWidth/getHeight.
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), imgw,
                imgh, getScaleX(), getScaleY(), getRotation());
    }
}

/*
 * Shows a charge button: a background image with a progress circle on top that fills as points are
 * added toward a limit, plus a particle effect that turns on once the limit is reached. Callers
 * feed points through addValue or setValue and clear them with reset, and each of these calls
 * refreshes the circle percentage and the particle visibility. A press enlarges the button only
 * while it is still charging. A release calls the up-listener, after its check passes, only once
 * the button is charged.
 */
package com.selrelio.gameLogic.button;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.Particle.GameParticle;
import com.selrelio.core.message.GMessage;
import com.selrelio.gameLogic.listener.CheckUpListener;
import com.selrelio.gameLogic.scene.GameAssist;

public class KillButton extends Group {
    private TextureActor bgActor;
    private ProgressCircle circle;
    // 消耗值
    private int value;
    // 消耗上限(消耗达到上限则允许点击)
    private int maxValue = 50;

    // 抬起回调
    private CheckUpListener uplistener = new CheckUpListener.CheckUpAdapter() {};

    /**
     * Particle effect centered on the button; setValue shows it from isComplete() and reset hides
     * it.
     */
    private GameParticle gameParticle;

    public KillButton(TextureRegion bgActorRegion, TextureRegion circleRegion) {
        setBgActor(bgActorRegion);
        setCircle(circleRegion);

        // Created after setBgActor, so getWidth()/getHeight() already hold the background size and
        // the effect lands at the center.
        gameParticle = GameAssist.getParticleSystem(16).create(this, getWidth() / 2, getHeight() / 2);
        gameParticle.setVisible(false);

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                if (!isComplete()) {
                    // Scaling happens about the center origin set in setBgActor; a charged button
                    // is not enlarged.
                    setScale(1.1f);
                }
                // Returning true claims the touch, so touchUp is delivered even when the button is
                // already charged.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // Restores normal size on every release, charged or not.
                setScale(1.0f);
                if (isComplete()) {
                    if (uplistener != null && uplistener.check(event, x, y, pointer, button))
                        uplistener.up(event, x, y, pointer, button);
                }
            }
        });
    }

    public void setUplistener(CheckUpListener uplistener) {
        this.uplistener = uplistener;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public void setValue(int value) {
        // Once the stored value is above maxValue, later calls are ignored until reset. With
        // maxValue 50, a value of 40 followed by addValue(15) stores 55 and completes, and any
        // further addValue is dropped. A stored value of exactly 50 still accepts one more call.
        if (this.value > maxValue) return;
        this.value = value;
        // Capped at 100: 25 of 50 gives 50, and 60 of 50 gives 100.
        circle.setPercentage(Math.min(value, maxValue) * 100f / maxValue);
        gameParticle.setVisible(isComplete());
    }

    public void setMaxValue(int maxValue) {
        // Does not redraw the circle; the new limit shows on the next setValue.
        this.maxValue = maxValue;
    }

    public void reset() {
        // Writes the field directly and skips setValue's guard, so it also restarts a button that
        // went past the limit.
        this.value = 0;
        circle.setPercentage(0);
        gameParticle.setVisible(false);
    }

    public void addValue(int add) {
        setValue(value + add);
    }

    public boolean isComplete() {
        return value >= maxValue;
    }

    public void setBgActor(TextureRegion bgActorRegion) {
        if (bgActor == null) {
            bgActor = new TextureActor(bgActorRegion);
            addActorAt(0, bgActor);
        } else {
            bgActor.setRegion(bgActorRegion);
        }
        // The group takes the background's pixel size, with its origin at integer halves, so a
        // 51-pixel width gives an origin x of 25.
        this.setSize(bgActorRegion.getRegionWidth(), bgActorRegion.getRegionHeight());
        this.setOrigin(bgActorRegion.getRegionWidth()/2, bgActorRegion.getRegionHeight()/2);
    }

    public void setCircle(TextureRegion circleRegion) {
        if (circle == null) {
            createCircle(circleRegion);
        } else {
            circle.setTexture(circleRegion);
        }
    }

    public void createCircle(TextureRegion circleRegion) {
        // On the "Helio" message variant the circle is a HelioProgressActor; otherwise a
        // ProgressCircle is rotated and shifted into place.
        if ("Helio".equals(GMessage.getMessage().extend())) {
            HelioProgressActor helio = new HelioProgressActor(circleRegion);
            helio.setTB(2, 12);
            circle = helio;
        } else {
            circle = new ProgressCircle(circleRegion);
            circle.setOrigin(20);
            circle.setVisible(true);
            circle.setRotation(180);
            circle.moveBy(-1, circle.getHeight() - 7);
        }
        circle.setPercentage(0);
        // Index 1 keeps the circle above the background at index 0.
        addActorAt(1, circle);
    }
}

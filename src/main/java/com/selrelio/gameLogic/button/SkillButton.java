/*
 * Shows a cooldown skill button made of a background, a half-transparent pressed overlay, a
 * countdown circle and a text label. A release that is still over the button and passes the
 * listener's check starts a countdown of endTimer seconds and then calls the listener's up;
 * presses are refused during the countdown. Each act call advances the timer unless paused, drains
 * the circle, updates the remaining-seconds text, and ends the countdown once the timer reaches
 * endTimer. The enter and exit events keep over current, and cancel clears it so a press in
 * progress does not fire.
 */
package com.selrelio.gameLogic.button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.core.exSprite.GTextActor;
import com.selrelio.core.message.GMessage;
import com.selrelio.gameLogic.listener.CheckUpListener;

import java.text.DecimalFormat;

public class SkillButton extends Group {
    /**
     * Shared one-decimal format: 12.4 seconds shows as "12.4" and 0.3 as "0.3".
     */
    public static DecimalFormat df1 = new DecimalFormat("#0.0");
    private TextureActor bgActor, downActor;
    /**
     * False during a countdown, when touchDown refuses touches.
     */
    private boolean isAvailable = true;
    /**
     * Cooldown length in seconds, and seconds elapsed since startCount.
     */
    private float endTimer = 15.5f, timer;
    private ProgressCircle circle;
    private GTextActor progressText;
    private boolean isDown, over, pause;
    private CheckUpListener checkuplistener;

    private InputListener handleListener = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {
            if (!isAvailable) {
                // A refused touch gets no touchUp, so a press during cooldown cannot restart it.
                return false;
            }
            isDown = true;
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer,
                            int button) {
            isDown = false;
            // A release after the pointer has left the button, or after cancel, does nothing.
            if (!over)
                return;
            if (checkuplistener != null && checkuplistener.check(event, x, y, pointer, button)) {
                // The countdown starts before the listener's up runs.
                startCount();
                checkuplistener.up(event, x, y, pointer, button);
            }
        }

        @Override
        public void enter(InputEvent event, float x, float y, int pointer,
                          Actor fromActor) {
            over = true;
        }

        @Override
        public void exit(InputEvent event, float x, float y, int pointer,
                         Actor toActor) {
            over = false;
        }
    };

    public SkillButton() {
        progressText = new GTextActor();
        progressText.setText("10.0");
        progressText.setAlignment(Align.center);
        // The label sits 30 pixels up and spans the button's width once setBgActor sizes it.
        progressText.setPosition(0, 30);
        progressText.setVisible(false);
        addActor(progressText);
        addListener(handleListener);
    }

    public SkillButton(TextureRegion bgActorRegion, TextureRegion downActorRegion, TextureRegion circleRegion) {
        // The no-arg constructor runs first, so progressText exists before setBgActor sizes it.
        // The later addActorAt calls insert below the label, giving the child order background,
        // overlay, circle, label, so the label draws on top.
        this();
        setBgActor(bgActorRegion);
        setDownActor(downActorRegion);
        setCircle(circleRegion);
    }

    public void setEndTimer(float endTimer) {
        this.endTimer = endTimer;
    }

    public void setBgActor(TextureRegion bgActorRegion) {
        if (bgActor == null) {
            bgActor = new TextureActor(bgActorRegion);
            addActorAt(0, bgActor);
        } else {
            bgActor.setRegion(bgActorRegion);
        }
        this.setSize(bgActorRegion.getRegionWidth(), bgActorRegion.getRegionHeight());
        this.progressText.setSize(bgActorRegion.getRegionWidth(), 20);
    }

    public void setDownActor(TextureRegion downActorRegion) {
        if (downActor == null) {
            downActor = new TextureActor(downActorRegion);
            downActor.setVisible(false);
            downActor.getColor().a = 0.5f;
            addActorAt(1, downActor);
        } else {
            downActor.setRegion(downActorRegion);
        }
    }

    public void setCircle(TextureRegion circleRegion) {
        if (circle == null) {
            createCircle(circleRegion);
        } else {
            circle.setTexture(circleRegion);
        }
    }

    private void createCircle(TextureRegion circleRegion) {
        if ("Helio".equals(GMessage.getMessage().extend())) {
            HelioProgressActor helio = new HelioProgressActor(circleRegion);
            helio.setTB(3, 7);
            circle = helio;
        } else {
            circle = new ProgressCircle(circleRegion);
            circle.setOrigin(10);
            // Mirrored vertically and moved up one pixel.
            circle.setScaleY(-1);
            circle.moveBy(0, 1);
        }
        circle.setVisible(false);
        circle.getColor().a = 0.7f;
        // Starts full and stays hidden until a countdown begins.
        circle.setPercentage(100);
        addActorAt(2, circle);
    }

    private void startCount() {
        Gdx.app.debug("GDX", "SkillButton.startCount()");
        circle.setVisible(true);
        circle.setPercentage(100);
        // Starting text only; the first act call replaces it with the remaining time.
        progressText.setText("10.0");
        progressText.setVisible(true);
        isAvailable = false;
        timer = 0;
    }

    private void endCount() {
        Gdx.app.debug("GDX", "SkillButton.endCount()");
        isAvailable = true;
        circle.setVisible(false);
        progressText.setVisible(false);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (downActor != null) {
            // The overlay shows only while a press is held over the button.
            downActor.setVisible(isGray());
        }
        // Stops here when no countdown is running, or when setPause(true) has frozen it.
        if (isAvailable || pause) return;
        timer += delta;
        // With endTimer 15.5 and timer 3.1 this gives 80 percent and the text "12.4".
        float percentage = 100 - 100 * timer / endTimer;
        circle.setPercentage(percentage);
        progressText.setText(df1.format(endTimer - timer));
        // timer can pass endTimer by up to one frame's delta, so the last percentage drawn may be
        // slightly below 0.
        if (timer >= endTimer)
            endCount();
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    private boolean isGray() {
        return isDown && over;
    }

    public void setCheckuplistener(CheckUpListener checkuplistener) {
        this.checkuplistener = checkuplistener;
    }

    public void cancel() {
        // Clears over so that releasing a press already in progress does not start the skill.
        over = false;
    }
}

/*
 * Two-button toggle between a simple mode and an elite mode. The button for the current mode shows
 * its coloured image and ignores touches, while the other shows its gray image and accepts them.
 * Pressing the inactive button dims it; releasing it flips the mode, redraws both buttons through
 * switchBution and reports the new mode to the single registered listener. initUI must run before
 * setSimple, since it creates the buttons that switchBution updates.
 */
package com.selrelio.gameLogic.ui.components;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.listener.ClickCallListener;
import com.selrelio.tools.Tools;

public class SwitchPattern extends Group {
    private boolean simple;
    private TextureRegion simpleRegion;
    private TextureRegion eliteRegion;
    private TextureRegion simpleGrayRegion;
    private TextureRegion eliteGrayRegion;
    private TextureButton simpleButton;
    private TextureButton eliteButton;
    private ClickCallListener<Boolean> listener;

    public void initUI(boolean simple) {
        this.simple = simple;
        // clear() drops earlier buttons and listeners, so calling initUI again rebuilds the
        // control from scratch.
        clear();
        setSize(183, 89);
        simpleRegion = Tools.getImage(218);
        simpleGrayRegion = Tools.getImage(219);
        eliteRegion = Tools.getImage(216);
        eliteGrayRegion = Tools.getImage(217);
        // These starting images are replaced by switchBution below, so they need not match the
        // initial mode.
        simpleButton = new TextureButton(simpleRegion, false);

        eliteButton = new TextureButton(eliteGrayRegion, false);
        eliteButton.setPosition(75, 25);

        // Removes any listeners already on the buttons, leaving only the InputListeners added
        // below.
        simpleButton.clearListeners();
        eliteButton.clearListeners();
        // Moved relative to its construction position, while eliteButton is placed at an absolute
        // position.
        simpleButton.moveBy(-38, 26);
        addActor(simpleButton);
        addActor(eliteButton);

        switchBution();

        simpleButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning false for the mode already active means no touchUp follows; returning
                // true is what lets this listener receive touchUp.
                if (SwitchPattern.this.simple) {
                    return false;
                }
                Actor listenerActor = event.getListenerActor();
                listenerActor.getColor().a = 0.9f;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Actor listenerActor = event.getListenerActor();
                // Alpha goes back to full and the mode flips on release, wherever the pointer ends
                // up.
                listenerActor.getColor().a = 1;
                SwitchPattern.this.simple = true;
                switchBution();
                if (listener != null) {
                    // simple here is the outer field that was just set to true.
                    listener.clicked(simple);
                }
            }
        });
        eliteButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!simple) {
                    return false;
                }
                Actor listenerActor = event.getListenerActor();
                listenerActor.getColor().a = 0.9f;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Actor listenerActor = event.getListenerActor();
                listenerActor.getColor().a = 1;
                SwitchPattern.this.simple = false;
                switchBution();
                if (listener != null) {
                    listener.clicked(simple);
                }
            }
        });
    }

    public boolean isSimple() {
        return simple;
    }

    /**
     * Updates both buttons without notifying the listener, unlike a tap.
     */
    public void setSimple(boolean simple) {
        this.simple = simple;
        switchBution();
    }

    private void switchBution() {
        if (simple) {
            simpleButton.setRegion(simpleRegion);
            eliteButton.setRegion(eliteGrayRegion);
            simpleButton.setTouchable(Touchable.disabled);
            eliteButton.setTouchable(Touchable.enabled);
        } else {
            simpleButton.setRegion(simpleGrayRegion);
            eliteButton.setRegion(eliteRegion);
            simpleButton.setTouchable(Touchable.enabled);
            eliteButton.setTouchable(Touchable.disabled);
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void addSwitchListener(ClickCallListener<Boolean> listener) {
        this.listener = listener;
    }
}

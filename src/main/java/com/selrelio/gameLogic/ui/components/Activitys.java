/*
 * Activitys is a single shared menu group made of a toggle button and an ActionGroup panel that
 * slides open to show up to four entry buttons. Call setButtonParent and init before any tap,
 * because onAndOff reads buttonParent, bg and actionGroup. When the menu opens, the group moves
 * out of buttonParent into the UI layer at the same spot, and bg grows to 848x480 so that a tap
 * outside the panel closes it. ActionGroup reports the end of each animation through the
 * RunListener callbacks: startOver arms the close-on-tap listener, and endOver puts the group back
 * under buttonParent and shrinks bg again.
 */
package com.selrelio.gameLogic.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.core.util.NinePatchActor;
import com.selrelio.gameLogic.button.GroupButton;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.ui.Bulletin;
import com.selrelio.gameLogic.ui.Luckdraw;
import com.selrelio.gameLogic.ui.NewYear;
import com.selrelio.gameLogic.ui.Recharge;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

public class Activitys extends Group implements RunListener {

    // ===========================================================
    // Fields
    // ===========================================================

    private Group buttonParent;

    /**
     * Offset inside buttonParent. It places the group at rest and is added to the parent's
     * position to find where the group goes in the UI layer.
     */
    private float childX, childY;
    
    /**
     * A plain Actor that draws nothing and acts only as a hit area. It is added first, so it lies
     * under actionGroup and huodongButton, and those get taps before it.
     */
    private Actor bg;
    
    private GroupButton huodongButton;
    ActionGroup actionGroup;


    // ===========================================================
    // Constructors
    // ===========================================================

    private Activitys() {
        // Gives the group an 80x80 rectangle of its own.
        setSize(80, 80);
    }
    
    private static Activitys activitys;
    
    /**
     * Creates the instance on first use. Every later call, GifLeft's included, shares it.
     */
    public static Activitys getActivitys() {
        if(activitys==null) {
            activitys=new Activitys();
        }
        return activitys;
    }

    // ===========================================================
    // Public Methods
    // ===========================================================

    public void setButtonParent(Group parent, float childX, float childY) {
        this.buttonParent = parent;
        this.childX = childX;
        this.childY = childY;
        // Places the group at its offset at once, so it is already in its resting spot before the
        // first open.
        setPosition(childX, childY);
    }

    public void init() {
        // Removes all children, so calling init again rebuilds the menu instead of stacking
        // copies.
        clear();
        addActor(bg=new Actor());
        actionGroup = new ActionGroup();
        // Raises the panel 7 units off the group's bottom edge.
        actionGroup.setY(7);
        actionGroup.init();
        // Wiring the listener lets the panel's arrow toggle the menu and lets its animations
        // report back through startOver and endOver.
        actionGroup.setListener(this);
        addActor(actionGroup);
        
        // Added after actionGroup, so the toggle button draws above the panel and is hit-tested
        // first.
        addActor(huodongButton = new GroupButton(Tools.getImage(344), 1.1f, 1.0f));
        GameAssist.addButtonParticle(20, huodongButton);
        huodongButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Ignores double taps and taps during an animation, because open and close would
                // drop them anyway.
                if(getTapCount() > 1 || actionGroup.isRun) {
                    return;
                }
                onAndOff();
            }
        });
    }
    
    private void showBg() {
        // Moves bg back by the group's position so its corner lands on the layer origin. With
        // buttonParent at (20,100) and offsets of 0, the group sits at (20,100) and bg at
        // (-20,-100).
        bg.setPosition(-(buttonParent.getX()+childX), -(buttonParent.getY()+childY));
        bg.setSize(848, 480);
    }

    private void hideBg() {
        // At size zero bg can no longer be hit. Clearing its listeners drops the one from
        // startOver, so each open adds exactly one.
        bg.setSize(0, 0);
        bg.clearListeners();
    }
    
    @Override
    public void onAndOff() {
        MS.playButton();
        // Which branch runs depends only on isOpen. open and close themselves return early while
        // isRun is set.
        if (actionGroup.isOpen) {
            actionGroup.close();
        } else {
            // pageAdd here is matched by pageRemove in endOver, once per full open and close.
            Util.pageAdd();
            setPosition(buttonParent.getX() + childX, buttonParent.getY() + childY);
            showBg();
            actionGroup.open();
            // Adding the group to the layer takes it out of buttonParent, because a scene2d actor
            // has only one parent. The position set above keeps it on screen where it was.
            GameStage.addToLayer(GameLayer.ui, this);
        }
    }

    @Override
    public void startOver() {
        // The close listener is armed only after the open animation ends, so a tap on bg while the
        // panel is widening does nothing.
        bg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(getTapCount() > 1) {
                    return;
                }
                MS.playButton();
                actionGroup.close();
            }
        });
    }

    @Override
    public void endOver() {
        // The position is reset to the local offsets before the group is put back, because it
        // still holds layer coordinates from onAndOff.
        setPosition(childX, childY);
        buttonParent.addActor(this);
        hideBg();
        Util.pageRemove();
    }
    
    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================

    public class ActionGroup extends Group {

        // ===========================================================
        // Constants
        // ===========================================================

        private final float IN = 0.1f;
        /**
         * IN (0.1 s) is the time step for button delays and slide times. BW is the panel height,
         * and 2*BW (80) is its closed width.
         */
        private final float BW = 40;
        /**
         * These ids follow the order of IMG_INDEXS and select the branch in click().
         */
        private final int ID_JIZI = 0, ID_CHOUJIANG = 1, ID_CHONGZHI = 2, ID_GONGGAO = 3;
        private final int[] IMG_INDEXS = new int[] { 304, 309, 209, 243 };

        // ===========================================================
        // Fields
        // ===========================================================

        private NinePatchActor ninePatchActor;
        private TextureActor arrow;

        /**
         * isRun is true from the start of open or close until start() or end() runs, and it blocks
         * any new open, close or arrow tap. isOpen records the last finished state.
         */
        private boolean isOpen = false, isRun = false;

        private Array<TextureButton> buttons = new Array<TextureButton>(4);

        private RunListener listener;

        // ===========================================================
        // Setter & Getter
        // ===========================================================

        public void setListener(RunListener listener) {
            this.listener = listener;
        }

        // ===========================================================
        // Public Methods
        // ===========================================================

        public void init() {
            clear();
            // 90 wide and BW+28 = 68 high.
            setSize(90, BW + 28);
            NinePatch patch = NinePatchActor.creatNinePatch(new TextureRegion(Tools.getImage(244)), 10, 10, 8, 8);
            // The panel starts at (14,14) with its closed size of 80x40 and stays hidden until
            // open shows it.
            addActor(ninePatchActor = new NinePatchActor(patch, 14, 14, 2 * BW, BW));
            ninePatchActor.setVisible(false);
            TextureButton button;
            // When GMessage.isNosdk() is true the loop stops after index 0, so buttons holds one
            // entry, and both animation loops and click ids 1 to 3 go unused.
            for (int i = 0; i < IMG_INDEXS.length; i++) {
                // without an SDK only the first button is shown
                if(GMessage.isNosdk()) {
                    if(i > 0) {
                        break;
                    }
                }
                button = new TextureButton(Tools.getImage(IMG_INDEXS[i]), 1.1f);
                // Every button starts hidden at x=10, stacked on top of the others. open slides
                // them out from there and close brings them back.
                button.setX(10);
                button.setVisible(false);
                // The loop index becomes the id that click() switches on.
                button.addListener(clickListener(i));
                addActor(button);
                buttons.add(button);
            }
            // act is overridden without calling super, so actions added to the arrow would not
            // advance. While isRun is set, the arrow follows the panel's right edge minus 10: a
            // width of 80 gives x=70 and a width of 400 gives x=390. At rest it keeps its last x.
            arrow = new TextureActor(Tools.getImage(334)) {
                @Override
                public void act(float delta) {
                    if (isRun) {
                        setX(ninePatchActor.getWidth() - 10);
                    }
                }
            };
            // x=70 equals the closed panel width of 80 minus 10, so this matches where act leaves
            // the arrow after a close.
            arrow.setPosition(70, 20);
            // A centred origin makes the scaleX flips in start and end mirror the arrow in place.
            arrow.setOrigin(Align.center);
            arrow.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The toggle fires on press, not on release. Returning false for a second tap
                    // or during an animation means this listener does not take the touch.
                    if(getTapCount() > 1 || isRun) {
                        return false;
                    }
                    if (listener != null) {
                        listener.onAndOff();
                    }
                    return super.touchDown(event, x, y, pointer, button);
                }
            });
            addActor(arrow);
        }

        // ===========================================================
        // Private Methods
        // ===========================================================
        
        private void open() {
            // The panel shows, widens to 400 over 0.4 s, and then start() runs. Each button i-1
            // waits (size-i)*IN and then slides to i*78 over i*IN. With four buttons, index 3
            // waits 0 s and reaches 312 at 0.4 s, and index 0 waits 0.3 s and reaches 78 at 0.4 s,
            // so all of them land together with the panel.
            if (isRun || isOpen)
                return;
            isRun = true;
            
            ninePatchActor.addAction(Actions.sequence(
                    Actions.show(),
                    sizeTo(400, 0.4f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            start();
                        }
                    })));
            for (int i = buttons.size; i >= 1; i--) {
                buttons.get(i - 1).addAction(
                        Actions.delay((buttons.size - i) * IN,
                        Actions.sequence(
                                Actions.show(),
                                moveTo(i * 78, i * IN))));
            }
        }

        private void start() {
            // Flips the arrow to point the other way while the panel is open.
            arrow.setScaleX(-1);
            isRun = false;
            isOpen = true;
            if (listener != null) {
                listener.startOver();
            }
        }

        private void close() {
            if (isRun || !isOpen)
                return;
            isRun = true;
            
            // The panel shrinks back to 80 over 0.4 s. end(), and through it endOver, runs before
            // the final hide, so the group is already back in buttonParent when the panel hides.
            ninePatchActor.addAction(Actions.sequence(
                    sizeTo(2 * BW, 0.4f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            end();
                        }
                    }),
                    Actions.hide()));
            // There is no delay here: button i-1 slides back to x=10 over i*IN and then hides.
            // Index 0 takes 0.1 s and index 3 takes 0.4 s.
            for (int i = buttons.size; i >= 1; i--) {
                buttons.get(i - 1).addAction(Actions.sequence(
                        moveTo(10, i * IN),
                        Actions.hide()));
            }
        }

        private void end() {
            arrow.setScaleX(1);
            isRun = false;
            isOpen = false;
            if (listener != null) {
                listener.endOver();
            }
        }

        private ClickListener clickListener(final int id) {
            return new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(getTapCount() > 1) {
                        return;
                    }
                    MS.playButton();
                    click(id);
                    // If an animation is still running, close() returns and the panel stays open
                    // after the chosen screen appears.
                    close();
                }
            };
        }

        private void click(int id) {
            // Each case takes that screen's shared instance, prepares it and adds it to the UI
            // layer. An id outside 0 to 3 does nothing here.
            switch (id) {
            case ID_JIZI:
                NewYear neyear=NewYear.getNewYear();
                neyear.initUI();
                GameStage.addToLayer(GameLayer.ui, neyear);
                break;
            case ID_CHOUJIANG:
                Luckdraw luckdraw = Luckdraw.getLuckdraw();
                luckdraw.addPressMask();
                luckdraw.addCLose();
                GameStage.addToLayer(GameLayer.ui, luckdraw);
                break;
            case ID_CHONGZHI:
                Recharge recharge = Recharge.getRecharge();
                recharge.initUI();
                GameStage.addToLayer(GameLayer.ui, recharge);
                break;
            case ID_GONGGAO:
                Bulletin bulletin = Bulletin.getBulletin();
                bulletin.init();
                GameStage.addToLayer(GameLayer.ui, bulletin);
                break;
            }
            // The log line runs for every id, whether or not a case matched.
            Gdx.app.error("GDX", "Activitys.ActionGroup.click()===" + id);
        }

        // ===========================================================
        // Protected Methods
        // ===========================================================
        
        protected Action moveTo(float x, float duration) {
            // y is always 0, so buttons move only along x inside the panel's row.
            return Actions.moveTo(x, 0, duration);
        }
        
        protected Action moveTo(float x) {
            return Actions.moveTo(x, 0, 0.1f);
        }
        
        protected Action sizeTo(float width, float duration) {
            // Height stays at BW, so open and close animations change only the width.
            return Actions.sizeTo(width, BW, duration);
        }
        
        protected Action sizeTo(float width, float height, float duration) {
            return Actions.sizeTo(width, height, duration);
        }
    }

}

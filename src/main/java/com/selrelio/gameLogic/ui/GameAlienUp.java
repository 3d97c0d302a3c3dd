/*
 * Shows a full-screen level-up celebration with particles, the old and new level, animated stat
 * gains and a fighting power number that counts up from the old value to the new one. It is one
 * shared instance: callers fetch it with getGameAlienUp, fill it with setInfo, then call initUI,
 * which reads those fields to build the actors. The confirm button removes it and, during one
 * tutorial step, also closes the experience and role panels and shows the main UI.
 */
package com.selrelio.gameLogic.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.core.action.CustomActions;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.util.GSound;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.Teaching;
import com.selrelio.gameLogic.group.UIFill;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

//恭喜升级
public class GameAlienUp extends UIFill {
    private static GameAlienUp gameAlienUp;
    private int addAttack;
    private int addDefence;
    private int addHp;
    private int level;
    private int newFighting;
    private int oldFighting;
    private int oldLevel;
    /**
     * Whether initUI plays the fanfare sound; getGameAlienUp sets it back to true, so
     * setPlay(false) only holds if called after fetching and before initUI.
     */
    private boolean play = true;

    public void setPlay(boolean play) {
        this.play = play;
    }

    public static GameAlienUp getGameAlienUp() {
        if (gameAlienUp == null) {
            gameAlienUp = new GameAlienUp();
        }

        gameAlienUp.play = true;
        return gameAlienUp;
    }

    private GameAlienUp() {
    }

    public void setInfo(int oldLevel, int level, int addHp, int addAttack, int addDefence,
                        int oldFighting, int newFighting) {
        this.oldLevel = oldLevel;
        this.level = level;
        this.addHp = addHp;
        this.addAttack = addAttack;
        this.addDefence = addDefence;
        this.oldFighting = oldFighting;
        this.newFighting = newFighting;
    }

    /**
     * Pins X to Tools.setOffX every frame, overriding any horizontal position set elsewhere.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        setX(Tools.setOffX);
    }

    @Override
    public void initUI() {
        super.initUI();
        setPosition(0, 50);

        // The group sits 50 px up, so the background moves 50 px down to keep its place on screen.
        bgActor.getColor().a = 1.0f;
        bgActor.setY(bgActor.getY() - 50);

        // Paired with Util.pageRemove in close.
        Util.pageAdd();

        addActor(GameAssist.getParticleSystem(34, 1, 10).create(480, 90));

        TextureActor bgPlank = new TextureActor(Tools.getImage(485));
        bgPlank.setName("bgPlank");
        // Centers the plank on x 424, half of the 848 px width used by these screens.
        bgPlank.setPosition(424 - bgPlank.getWidth() / 2, 20);
        addActor(bgPlank);

        GNumSprite oldLevelNum = GNumSprite.getNumSprite(Tools.getImage(488), oldLevel, -3, (byte) 0);
        oldLevelNum.setName("oldLevel");
        oldLevelNum.setPosition(426, 133);
        addActor(oldLevelNum);

        GNumSprite newLevelNum = GNumSprite.getNumSprite(Tools.getImage(488), level, -3, (byte) 0);
        newLevelNum.setName("newLevel");
        newLevelNum.setPosition(570, 133);
        addActor(newLevelNum);

        int[] addNums = {addHp, addAttack, addDefence};
        for (int i = 0; i < 3; i++) {
            // Each gain starts as "+0" and counts up to its value over 0.6 s; the rows are 20 px
            // apart starting at y 173.
            GNumSprite num = GNumSprite.getNumSprite(Tools.getImage(508), "+" + 0, "+", -3, (byte) 0);
            num.setPosition(475, 173 + i * 20);
            Gdx.app.error("GDX", "GameAlienUp.initUI():::"+ addNums[i]);
            addActor(num);

            //增加数字动画
            num.addAction(Util.changeNumAction(num, 0, addNums[i], 0.6f, "+"));
        }

        // Built with newFighting only to measure that number's width, then set to oldFighting and
        // animated up over 0.8 s. The arrow is placed from this width so the growing number does
        // not run into it: with a width of 60, the arrow lands at x 577, 5 px past a number that
        // starts at 512.
        GNumSprite oldFightingNum = GNumSprite.getNumSprite(Tools.getImage(488), newFighting, -3, (byte) 0);
        float width = oldFightingNum.getWidth();
        oldFightingNum.setNum(oldFighting);
        oldFightingNum.setPosition(512, 246);
        addActor(oldFightingNum);

        oldFightingNum.addAction(Util.changeNumAction(oldFightingNum, oldFighting, newFighting, 0.8f));

        TextureActor arrow = new TextureActor(Tools.getImage(486));
        arrow.setName("arrow");
        arrow.setPosition(width + 517, 247);
        addActor(arrow);
        // Loops forever, bobbing the arrow 6 px down over 0.8 s.
        arrow.addAction(Actions.repeat(RepeatAction.FOREVER, CustomActions.goTo(arrow.getX(), arrow.getY()
                - 6, 0.8f, CustomActions.triangle)));

        TouchButton sureButton = new TouchButton(Tools.getImage(509), Tools.getImage(
                510));
        sureButton.setName("sure");
        sureButton.setPosition(522, 341);
        addActor(sureButton);
        sureButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playButton();
                // remove detaches the popup; close then balances pageAdd and handles the tutorial
                // case.
                remove();
                close();

                if (PopUp.isD()) {
                    if (ADInfo.isADSubPayOpen()) {
                        GMessage.clearBanner();
                        GMessage.showBanner(1);
                    }
                }
            }
        });

        if (play)
            GSound.playSound(60);

        // Requests an ad each time the popup opens while ads are on; none of the callbacks act on
        // the result.
        if (ADInfo.isADSubPayOpen()) {
            ADMessage.sendAD(ADInfo.AD_RANDOM4AD_LB, new ADNoticeInterface() {
                @Override
                public void sendSuccess() {
                }

                @Override
                public void sendFail() {
                }

                @Override
                public void sendCancel() {
                }
            });
        }
    }

    /**
     * In tutorial group G_4 at step C_GO_RANK_TOW, leaving the popup also closes the experience
     * panel and the role panel and makes the main UI visible again.
     */
    private void close() {
        Util.pageRemove();
        if (Teaching.getGroudId() == Teaching.G_4 && Teaching.getChildId() == Teaching.C_GO_RANK_TOW) {
            ExpUp.getExpUp().close();
            RoleUI.getRoleUI().close();
            MainUI.getMainUI().setVisible(true);
        }
    }
}

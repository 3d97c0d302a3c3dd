/*
 * Shows the battle-lost screen with defeat music and three buttons that each leave for a new
 * MainScreen with a fade: two open the main view on the skill or role upgrade page, and the third
 * opens the rank view. When ads are open and PopUp.isA is false, initUI schedules one ad request a
 * second later on a java.util.Timer. Every exit path, and every new initUI, cancels that timer
 * first, so the request cannot fire after the screen has been left or rebuilt.
 */
package com.selrelio.gameLogic.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.GMain;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.transitions.GTransitionFade;
import com.selrelio.core.util.GSound;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.scene.MainScreen;
import com.selrelio.my.MyLog;
import com.selrelio.tools.Tools;

import java.util.Timer;
import java.util.TimerTask;

//战斗失败
public class GameFailure extends Group {
    /**
     * Holds the pending ad timer so cancelTimer can stop it; it is null when none is pending.
     */
    private Timer timer;

    /**
     * With no timer pending this does nothing; clearing the field lets the next initUI start a new
     * one.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void initUI() {
        MyLog.Log_StackTrace("===失败界面===");
        // clear and cancelTimer let initUI run again on the same group without duplicate actors or
        // a second pending ad.
        clear();
        cancelTimer();

        setSize(848, 480);

        TextureActor bg = new TextureActor(Tools.getImage(2));

        bg.getColor().a = 0.7f;
        addActor(bg);

        GSound.initMusic(7);
        GSound.playMusic();

        TextureActor failureActor = new TextureActor(Tools.getImage(414));
        failureActor.setName("failure");
        failureActor.setPosition(302, 40);
        addActor(failureActor);

        TextureButton skillUpButton = new TextureButton(Tools.getImage(407));
        skillUpButton.setName("skillUp");
        skillUpButton.setPosition(330, 264);
        addActor(skillUpButton);

        skillUpButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The touch-down handlers return true, so the screen switch happens on press and
                // the event counts as handled.
                if (ADInfo.isADSubPayOpen() && !PopUp.isA()) {
                    GMessage.setGDT(0);
                }

                MS.playButton();
                MainScreen.setMain(MainScreen.TYPE_MAIN);
                // POP_SKILLUP here and POP_ROLEUP on the other button select which page MainScreen opens.
                MainScreen.setPop(MainScreen.POP_SKILLUP);
                // The timer stops before the screen switch so its delayed ad request does not fire
                // on the new screen.
                cancelTimer();
                GMain.getGMain().setScreen(new MainScreen(), GTransitionFade.init(0));
                return true;
            }
        });

        TextureButton reloUpButton = new TextureButton(Tools.getImage(409));
        reloUpButton.setName("reloUp");
        reloUpButton.setPosition(474, 264);
        addActor(reloUpButton);

        reloUpButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (ADInfo.isADSubPayOpen() && !PopUp.isA()) {
                    GMessage.setGDT(0);
                }

                MS.playButton();
                MainScreen.setMain(MainScreen.TYPE_MAIN);
                MainScreen.setPop(MainScreen.POP_ROLEUP);
                cancelTimer();
                GMain.getGMain().setScreen(new MainScreen(), GTransitionFade.init(0));
                return true;
            }
        });

        TextureButton sureButton = new TextureButton(Tools.getImage(509));
        sureButton.setName("sure");
        sureButton.setPosition(403, 343);
        addActor(sureButton);
        // listener is a field initializer, so it is already set when initUI runs.
        sureButton.addListener(listener);

        // The Timer waits 1000 ms on its own thread, then hands the ad call to the render thread.
        if (!PopUp.isA() && ADInfo.isADSubPayOpen()) {
            final Timer adTimer = new Timer();
            timer = adTimer;
            adTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancelling inside the task ends the Timer's thread after this single run; a
                    // later cancelTimer call on the same timer has no further effect.
                    adTimer.cancel();
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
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
                    });

                }
            }, 1000);
        }
    }

    /**
     * Confirm handler: unlike the two upgrade buttons, it sets TYPE_RANK and no pop page, so the
     * new MainScreen opens on the rank view.
     */
    private InputListener listener = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            if (ADInfo.isADSubPayOpen() && !PopUp.isA()) {
                GMessage.setGDT(0);
            }

            MS.playButton();
            MainScreen.setMain(MainScreen.TYPE_RANK);
            cancelTimer();
            GMain.getGMain().setScreen(new MainScreen(), GTransitionFade.init(0));
            return true;
        }
    };
}

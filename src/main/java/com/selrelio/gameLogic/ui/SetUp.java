/*
 * Shows a settings overlay with music and sound-effect sliders plus one of two button pairs chosen
 * by the play flag: return-to-level-select and resume during gameplay, or about and exit
 * otherwise. The Util.pageAdd in initUI is matched by a Util.pageRemove on each button path that
 * leaves the overlay. Closing runs an optional closeRunnable, unpauses the game when in play, and
 * removes the overlay. SelectRankUI reads the static cameFromSetup flag to skip its interstitial.
 * exitGame either shows an exit panel or exits directly.
 */
package com.selrelio.gameLogic.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.GMain;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.transitions.GTransitionFade;
import com.selrelio.core.util.GSound;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.core.util.NinePatchActor;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.button.SlideProgress;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.gameLogic.scene.MainScreen;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

/**
 * 设置界面
 */
public class SetUp extends Group {
    /**
     * Set only by backToRank here and read by SelectRankUI.setVisible.
     */
    public static boolean cameFromSetup = false;// 是否从设置界面返回选关

    /**
     * Ignores rapid repeat taps. closeRunnable runs before the game is unpaused and is then
     * cleared, so it fires at most once per setCloseRunnable call.
     */
    private ClickListener closeListener = new ClickListener() {
        public void clicked(InputEvent event, float x, float y) {
            if (getTapCount() > 1)
                return;
            Util.pageRemove();
            if (closeRunnable != null) {
                closeRunnable.run();
            }
            if (play) {
                MS.playButton();
                GameLogic.setPause(false);
            }

            closeRunnable = null;
            remove();
        }

    };
    private Runnable closeRunnable;
    /**
     * True when opened during gameplay. It picks which button pair is shown: backToRank/close in
     * play, about/exit otherwise. Each pair sits at the same positions, so only one of them is
     * visible.
     */
    private boolean play;

    public void setCloseRunnable(Runnable closeRunnable) {
        this.closeRunnable = closeRunnable;
    }

    /**
     * Only stores the flag. initUI overwrites it and fixes the visible buttons, so calling this
     * afterwards changes only whether closing unpauses.
     */
    public void setPlay(boolean play) {
        this.play = play;
    }

    /**
     * 初始化页面
     */
    public void initUI(boolean play) {
        this.play = play;
        // Clearing lets the same instance be rebuilt on every open.
        clear();
        Util.pageAdd();
        this.setSize(848, 480);

        TextureActor bg = new TextureActor(Tools.getImage(2));
        // 70% opacity dims the screen behind the panel.
        bg.getColor().a = 0.7f;
        addActor(bg);

        // 四边点图
        NinePatch np = NinePatchActor.creatNinePatch(new TextureRegion(
                Tools.getImage(483)), 60, 60, 60, 60);
        addActor(new NinePatchActor(np, 294, 70, 274, 330));

        // Image 332 is used in play and 333 otherwise.
        TextureActor settingLabel = new TextureActor(Tools.getImage(!play ? 333
                : 332));
        settingLabel.setPosition(285, 86);
        addActor(settingLabel);

        TextureActor audioLabel = new TextureActor(Tools.getImage(489));
        audioLabel.setPosition(324, 144);
        addActor(audioLabel);

        SlideProgress vioceSlide = new SlideProgress(Tools.getImage(498),
                Tools.getImage(490), Tools.getImage(491));
        SlideProgress soundSlide = new SlideProgress(Tools.getImage(498),
                Tools.getImage(490), Tools.getImage(491));

        // soundSlide (y 156) controls music and vioceSlide (y 198) controls sound effects, as the
        // listeners below show.
        soundSlide.setPosition(400, 156);
        vioceSlide.setPosition(400, 198);
        // Range 0 to 1 in steps of 0.01, starting from the current GSound volumes.
        soundSlide.setMax(0, 1, 0.01f);
        soundSlide.setValue(GSound.getMusicVolume());
        vioceSlide.setMax(0, 1, 0.01f);
        vioceSlide.setValue(GSound.getSoundVolume());
        addActor(soundSlide);
        addActor(vioceSlide);
        // Each change applies the volume, plays a click at the new level and saves the settings
        // through GameData.writeMSData.
        soundSlide.setListener(new SlideProgress.SlideListener() {
            @Override
            public void change(float index) {
                GSound.setMusicVolume(index);
                MS.playButton();
                GameData.writeMSData();
            }
        });
        vioceSlide.setListener(new SlideProgress.SlideListener() {
            @Override
            public void change(float index) {
                GSound.setSoundVolume(index);
                MS.playButton();
                GameData.writeMSData();
            }
        });

        TouchButton backToRank = new TouchButton(Tools.getImage(494),
                Tools.getImage(495));
        backToRank.setPosition(376, 244);
        backToRank.setVisible(play);
        addActor(backToRank);
        // Clears the banner when ADInfo.isADSubPayOpen() is true, sets cameFromSetup, and unpauses
        // before leaving. MainScreen.setMain(TYPE_RANK) is set before the new MainScreen is built,
        // and the screen changes with a fade.
        backToRank.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1)
                    return;
                if (ADInfo.isADSubPayOpen()) {
                    GMessage.clearBanner();
                    GMessage.setGDT(0);
                }
                cameFromSetup = true;
                MS.playButton();
                Util.pageRemove();
                GameLogic.setPause(false);
                MainScreen.setMain(MainScreen.TYPE_RANK);
                GMain.getGMain()
                        .setScreen(new MainScreen(), GTransitionFade.init(0));


            }
        });

        TouchButton close = new TouchButton(Tools.getImage(492),
                Tools.getImage(493));
        close.setPosition(376, 310);
        close.addListener(closeListener);
        close.setVisible(play);
        addActor(close);

        TouchButton about = new TouchButton(Tools.getImage(496),
                Tools.getImage(497));
        about.setPosition(376, 244);
        about.setVisible(!play);
        addActor(about);
        // Only visible outside play. It removes the overlay and opens About on the ui layer
        // without running closeRunnable.
        about.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (this.getTapCount() > 1)
                    return;
                MS.playButton();
                remove();
                Util.pageRemove();
                About aboutUI = About.getAbout();
                aboutUI.initUI();
                GameStage.addToLayer(GameLayer.ui, aboutUI);

            }
        });

        TouchButton exit = new TouchButton(Tools.getImage(499),
                Tools.getImage(500));
        exit.setVisible(!play);
        exit.setPosition(376, 310);
        addActor(exit);
        // Removes the overlay and its page count before handing off to exitGame.
        exit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (this.getTapCount() > 1)
                    return;
                MS.playButton();
                Util.pageRemove();
                remove();
                exitGame();
            }
        });

        // The corner button shares closeListener, so it closes exactly like the close button.
        TextureButton cornerClose = GameAssist.getAllClose();
        cornerClose.setPosition(517, 86);
        addActor(cornerClose);
        cornerClose.addListener(closeListener);

    }

    /**
     * When GMessage.exitGameShow() is true, an ExitPanel is shown on the top layer; otherwise the
     * game exits immediately.
     */
    public static void exitGame() {
        if (GMessage.exitGameShow()) {
            ExitPanel exitPanel = ExitPanel.getExitPanel();
            exitPanel.initUI();
            GameStage.addToLayer(GameLayer.max, exitPanel);
        } else {
            GMessage.exit();
        }
    }


}

/*
 * Builds and drives the level-select screen: two sliding chapter lists (normal and elite) placed
 * at the same spot, arrow buttons, a mode switch, a reward panel and a chapter-title image.
 * SlideRank reports page changes through change(), which updates the arrows, reward and title.
 * SwitchPattern reports the chosen mode through clicked(Boolean), which shows one list and moves
 * it to the chapter saved in SelectInfo. setVisible(true) runs on each showing: it may advance the
 * saved chapters, re-applies the mode, checks tutorials and may show an interstitial ad. initUI
 * must run first, since setVisible dereferences pattern and both lists.
 */
package com.selrelio.gameLogic.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.core.message.GMessage;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.button.GroupButton;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.SelectInfo;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.ReceiveGroup;
import com.selrelio.gameLogic.group.Teaching;
import com.selrelio.gameLogic.listener.ClickCallListener;
import com.selrelio.gameLogic.ui.components.GifBottom;
import com.selrelio.gameLogic.ui.components.GifLeft;
import com.selrelio.gameLogic.ui.components.RankIcon;
import com.selrelio.gameLogic.ui.components.RankReward;
import com.selrelio.gameLogic.ui.components.SlideRank;
import com.selrelio.gameLogic.ui.components.SwitchPattern;
import com.selrelio.gameLogic.ui.mvp.UIGroup;
import com.selrelio.my.GuangGao;
import com.selrelio.tools.Tools;

/**
 * 选关界面
 */
public class SelectRankUI extends UIGroup implements SlideRank.SelectListener,
        ClickCallListener<Boolean> {
    /**
     * Shared instance, created lazily by getSelectRankUI.
     */
    private static SelectRankUI selectRankUI;
    private SlideRank simpleRank;// 简单模式关卡列表
    private SlideRank eliteRank;// 精英模式关卡列表
    /**
     * Read by moveLeft/moveRight and re-applied in setVisible, so setSimple only takes effect the
     * next time the screen is shown.
     */
    private boolean simple = true;// 当前是否是简单
    private SwitchPattern pattern;
    private TextureActor titleNum;
    private RankReward reward;
    private TextureButton leftButton;
    private TextureButton rightButton;

    /**
     * A tap count above 1 ignores rapid repeat clicks. The screen only switches back when initUI
     * received a MainUI; with a null mainUI only the sound plays.
     */
    private ClickListener closeListener = new ClickListener() {
        public void clicked(InputEvent event, float x, float y) {
            if (getTapCount() > 1)
                return;
            MS.playBlack();
            if (mainUI != null) {
                setVisible(false);
                mainUI.setVisible(true);
                GifLeft.getGifLeft().setMain(true);
                mainUI.refresh();
            }
        }
    };
    private MainUI mainUI;

    GroupButton db;
    GroupButton eb;
    GroupButton fb;

    public void setSimple(boolean simple) {
        this.simple = simple;
    }

    /**
     * 初始化界面
     */
    public void initUI(MainUI mainUI) {
        this.mainUI = mainUI;

        // Removes earlier children so initUI can be called again without stacking duplicate
        // actors.
        clear();

        this.setSize(848, 480);

        TextureActor bg = new TextureActor(Tools.getImage(55));

        addActor(bg);

        // 初始化两个列表
        eliteRank = new SlideRank();
        // Elite is added before simple, so simple draws on top; both share Y 60 and clicked()
        // decides which one is visible.
        eliteRank.setY(60);
        eliteRank.initUI(false);
        eliteRank.addSelectListener(this);
        addActor(eliteRank);

        simpleRank = new SlideRank();
        simpleRank.setY(60);
        simpleRank.initUI(true);
        simpleRank.addSelectListener(this);
        addActor(simpleRank);

        // 初始化按钮
        leftButton = new TextureButton(Tools.getImage(355), false);
        leftButton.setPosition(20, 190);

        rightButton = new TextureButton(Tools.getImage(356), false);
        rightButton.setPosition(795, 190);

        addActor(leftButton);
        addActor(rightButton);

        // The left arrow calls moveRight and the right arrow calls moveLeft, which map to
        // SlideRank goRight and goLeft.
        leftButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1)
                    return;
                moveRight();
            }
        });

        rightButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1)
                    return;
                moveLeft();
            }
        });

        // Starts with no region; change() sets the image from the current page index.
        titleNum = new TextureActor(null);

        titleNum.setPosition(310, 340);

        titleNum.setTouchable(Touchable.disabled);
        addActor(titleNum);

        pattern = new SwitchPattern();
        pattern.setName("SwitchPattern");
        // Registers this screen so the switch's choice arrives in clicked(Boolean); initUI(simple)
        // starts it on the current mode.
        pattern.addSwitchListener(this);
        pattern.initUI(simple);
        pattern.setPosition(610, 325);
        addActor(pattern);

        reward = new RankReward();
        reward.setName("RankReward");
        reward.initUI();
        reward.setPosition(490, 417);
        addActor(reward);

        // 关闭按钮
        TextureButton closeButton = new TextureButton(Tools.getImage(232));
        closeButton.setPosition(770, 90);
        addActor(closeButton);
        closeButton.addListener(closeListener);

        Gdx.app.log("GDX", "SelectRankUI.initUI()" + 0);

        // The three gift buttons are built only when PopUp.isCMCCSDK() is true and otherwise stay
        // null. They are added to the stage only when GMessage.isNosdk() is false, but their
        // listeners are attached either way.
        if (PopUp.isCMCCSDK()) {
            // 入门礼包
            db = new GroupButton(Tools.getImage(310), 1.1f, 1);
            db.setY(35);
            db.setX(20);
            if (!GMessage.isNosdk()) {
                addActor(db);
            }
            // 精英礼包
            eb = new GroupButton(Tools.getImage(303), 1.1f, 1);
            eb.setY(35);

            eb.setX(130);
            if (!GMessage.isNosdk()) {
                addActor(eb);
            }
            // 战神礼包
            fb = new GroupButton(Tools.getImage(335), 1.1f, 1);
            fb.setY(35);
            fb.setX(240);
            if (!GMessage.isNosdk()) {
                addActor(fb);
            }

            db.addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    if (this.getTapCount() > 1)
                        return;
                    MS.playButton();
                    ReceiveGroup.showGif(PopUp.RuMenLiBao(null));
                }
            });
            eb.addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    if (this.getTapCount() > 1)
                        return;
                    MS.playButton();
                    ReceiveGroup.showGif(PopUp.JingYingLiBao(null));
                }
            });
            fb.addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    if (this.getTapCount() > 1)
                        return;
                    MS.playButton();
                    ReceiveGroup.showGif(PopUp.ZhanShenLiBao(null));
                }
            });

        }

    }

    /**
     * Called by either list when its page changes. Each arrow hides at its end; with min 0, max 5
     * and index 0 the left arrow hides and the right one shows. The title image id is index + 236,
     * so index 2 loads image 238.
     */
    @Override
    public void change(boolean simple0, int index, int minIndex0,
                       int maxIndex0) {
        MS.playButton();
        leftButton.setVisible(index != minIndex0);
        rightButton.setVisible(index != maxIndex0);
        Gdx.app.log("GDX", "SelectRankUI.change()1:" + simple0 + " index:"
                + index + " leftIndex:" + minIndex0 + " rightIndex:" + maxIndex0);

        reward.update(index, simple0);
        titleNum.setRegion(Tools.getImage(index + 236));
    }

    @Override
    public void clicked(Boolean obj) {
        simple = obj;
        if (simple) {
            eliteRank.setVisible(false);
            simpleRank.setVisible(true);
            simpleRank.setIndex(SelectInfo.selectSimpleChapter);
        } else {
            simpleRank.setVisible(false);
            eliteRank.setVisible(true);
            eliteRank.setIndex(SelectInfo.selectEliteChapter);
        }

    }

    @Override
    public void setVisible(boolean visible) {
        // Recomputation only happens when showing; hiding goes straight to super.
        if (visible) {
            pattern.setSimple(simple);
            // 新章节刚解锁时自动跳到该章节
            int reachedSimpleChapter = SelectInfo.getSelectChapter(true);
            int reachedSimpleChild = SelectInfo.getSelectChapterChild(true);
            // Advances the saved chapter only if the furthest reached chapter is exactly one past
            // it, is not 6, and its child index is 0. Example: saved 2, reached 3, child 0 gives
            // saved 3; reached 4 leaves it at 2.
            if (reachedSimpleChapter == SelectInfo.selectSimpleChapter + 1
                    && reachedSimpleChapter != 6
                    && reachedSimpleChild == 0) {
                SelectInfo.selectSimpleChapter = reachedSimpleChapter;
            }
            int reachedEliteChapter = SelectInfo.getSelectChapter(false);
            int reachedEliteChild = SelectInfo.getSelectChapterChild(false);
            if (reachedEliteChapter == SelectInfo.selectEliteChapter + 1
                    && reachedEliteChapter != 6
                    && reachedEliteChild == 0) {
                SelectInfo.selectEliteChapter = reachedEliteChapter;
            }
            // Runs after the saved chapters are updated, so the visible list jumps to any newly
            // advanced chapter.
            clicked(simple);
            GifLeft.getGifLeft().setMain(false);
            GifBottom.getGifBottom().setVisible(true);
            Teaching.getTeaching().checkTeach(Teaching.G_1, Teaching.C_SELECT_RANK);
            Teaching.getTeaching().checkTeach(Teaching.G_4, Teaching.C_SELECT_RANK_TOW);
            // SetUp's back-to-level-select button sets cameFromSetup; while it is true the
            // interstitial is skipped.
            if (!SetUp.cameFromSetup) {
                if (PopUp.isD() && ADInfo.isADSubPayOpen()) {
                    GuangGao.inter();
                }
            }

        }
        // super is called last, so the children are set up before the group becomes visible.
        super.setVisible(visible);
    }

    /**
     * 向左移动
     */
    private void moveLeft() {
        // Only the list for the current mode moves.
        if (simple) {
            simpleRank.goLeft();
        } else {
            eliteRank.goLeft();
        }
    }

    /**
     * 向右移动
     */
    private void moveRight() {
        if (simple) {
            simpleRank.goRight();
        } else {
            eliteRank.goRight();
        }
    }

    /**
     * 清理粒子效果
     */
    public void reset() {
        // Clears only RankIcon particles; the lists and their pages are left unchanged.
        RankIcon.clearParticle();
    }

    @Override
    public void refresh() {

    }

    /**
     * Returns the shared instance; initUI must still be called before showing it.
     */
    public static SelectRankUI getSelectRankUI() {
        if (selectRankUI == null) {
            selectRankUI = new SelectRankUI();
        }
        return selectRankUI;
    }

}

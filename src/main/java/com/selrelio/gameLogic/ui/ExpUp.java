/*
 * Builds and drives a modal panel where one role spends three kinds of experience book, each with
 * its own button, alongside the role's animation, level, experience bar and book counts. It is a
 * single shared instance. initUI records the role id and hands this view to a BookPersenter.
 * create rebuilds every actor and ends with presenter.initBook. The Contract.IBookView methods
 * then write counts, experience and level into the sprites kept in fields. When ads are open, the
 * second and third buttons can each be used once per day by watching an ad, tracked by per-role
 * day and count values in GameData and by the two flag arrays here.
 */
package com.selrelio.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Actors.ActorSprite;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.spine.SpineActor;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.core.util.NinePatchActor;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.gameLogic.button.SProgressActor;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.constant.A;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.AlienData;
import com.selrelio.gameLogic.data.ExpBook;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.ReceiveGroup;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.ui.mvp.BookPersenter;
import com.selrelio.gameLogic.ui.mvp.Contract;
import com.selrelio.gameLogic.ui.mvp.UIGroup;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

import java.util.Calendar;

public class ExpUp extends UIGroup implements Contract.IBookView {
    private Group panel;
    private GNumSprite lvNumSprite;
    private SProgressActor progressActor;
    private GNumSprite expNumSprite;
    /**
     * The one instance returned by getExpUp; its fields, including both ad flag arrays, outlive
     * each close and later create.
     */
    private static ExpUp expUp = null;
    private BookPersenter presenter = new BookPersenter();
    /**
     * Separator placed between the current and maximum values in the experience number sprite.
     */
    private final String LINE = "/";
    /**
     * Used as an index into the two flag arrays, which have five entries, so role ids 0 to 4 fit
     * them; it also indexes the GameData day and count arrays.
     */
    private int roleId = 0;
    /**
     * Filled in create in row order, so entry i matches the book behind button i, which is how
     * onShowBook finds the sprite and tip by index.
     */
    private Array<GNumSprite> bookNums = new Array<>(3);
    private Array<TextureActor> tips = new Array<>(3);
    //宝典广告
    boolean[] ButtonAD = {false, false, false, false, false};
    //高级广告
    boolean[] ButtongaoAD = {false, false, false, false, false};

    /**
     * Optional callback run by up after the level-up popup is shown; when null, up does nothing
     * more.
     */
    private Runnable upRunable;

    public void setUpRunable(Runnable upRunable) {
        this.upRunable = upRunable;
    }

    public static ExpUp getExpUp() {
        if (expUp == null) {
            expUp = new ExpUp();
        }
        return expUp;
    }

    private ExpUp() {
    }

    public void initUI() {
        initUI(GameData.getCurrentAlienId());
    }

    /**
     * Must come before create, since create reads roleId for the animation, the ad flags and
     * initBook; presenter.init(this) links the presenter to this view.
     */
    public void initUI(int roleId) {
        this.roleId = roleId;
        presenter.init(this);
        addPresenters(presenter);


        System.err.println("EXPUP:" + roleId);
    }

    @Override
    protected void refresh() {
    }

    @Override
    public void create() {
        // clear empties the reused singleton so a second create does not stack a second copy of
        // every actor.
        clear();
        // Paired with Util.pageRemove in close, which runs it only while the panel still has a
        // parent.
        Util.pageAdd();
        setSize(848, 480);

        TextureActor bg = new TextureActor(Tools.getImage(2));
        bg.getColor().a = 0.7f;
        addActor(bg);

        panel = new Group();
        panel.setSize(660, 430);
        panel.setPosition(94, 50);
        addActor(panel);

        NinePatchActor panelBg = GameAssist.creatNinePatch(660, 430);
        panel.addActor(panelBg);

        TextureActor leftBg = new TextureActor(Tools.getImage(292));
        leftBg.setName("leftBg");
        leftBg.setPosition(35, 53);
        panel.addActor(leftBg);

        SpineActor roleSpine = new SpineActor(A.reloAnimationName(this.roleId));
        roleSpine.setAnimation(0, "animation", true);
        roleSpine.setScale(0.8f);
        roleSpine.setSize(100, 100);
        roleSpine.setPosition(175, 224);
        // Role 2's animation gets its own offset instead of the default position.
        if (this.roleId == 2) {
            roleSpine.setPosition(160, 250);
        }
        panel.addActor(roleSpine);


        TextureActor lvLabel = new TextureActor(Tools.getImage(302));
        lvLabel.setName("lvTxt");
        lvLabel.setPosition(110, 10);
        panel.addActor(lvLabel);

        TextureActor expLabel = new TextureActor(Tools.getImage(293));
        expLabel.setName("lvTxt");
        expLabel.setPosition(302, 55);
        panel.addActor(expLabel);

        // upLevel rewrites this text with the role's level and the level cap.
        lvNumSprite = GNumSprite.getNumSprite(Tools.getImage(312), "47/60", LINE, -2, (byte) 0);
        lvNumSprite.setWidth(lvNumSprite.getWidth());
        lvNumSprite.setName("lvNumSprite");
        lvNumSprite.setPosition(380, 70);
        panel.addActor(lvNumSprite);

        progressActor = new SProgressActor(Tools.getImage(294), Tools.getImage(
                295));
        progressActor.setValue(50, 100);
        progressActor.setPosition(445, 70);
        panel.addActor(progressActor);

        expNumSprite = GNumSprite.getNumSprite(Tools.getImage(298), "120/360", LINE, -2, (byte) 0);
        expNumSprite.setWidth(expNumSprite.getWidth());
        expNumSprite.setName("expNumSprite");
        expNumSprite.setPosition(516, 70);
        panel.addActor(expNumSprite);

        TextureActor bookBg = new TextureActor(Tools.getImage(296));
        bookBg.setName("bookBg");
        bookBg.setPosition(302, 96);
        panel.addActor(bookBg);

        // Emptied before the loop so indices 0 to 2 point at the actors built below and not at
        // those from an earlier create.
        bookNums.clear();
        tips.clear();
        //如果开启了广告，默认设置宝典道具的广告时间
        if (ADInfo.isADSubPayOpen() && GMessage.isBestirAd()) {
            System.err.println("DAY_OF_YEAR:" + Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
            System.out.println("showExeUPTime1:" + (int) GameData.showExeUPTime1[this.roleId]);
            System.out.println("showExeUPCount1:" + (int) GameData.showExeUPCount1[this.roleId]);
            // Days are stored as bytes, so both sides are cast the same way: on day 200 the cast
            // gives -56 both when written and when compared, so equal values still mean the same
            // day. A stored day that differs means a new day, so the flag turns on and the daily
            // count resets to 0.
            if (GameData.showExeUPTime1[this.roleId] != (byte) Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
                ButtonAD[this.roleId] = true;
                GameData.showExeUPCount1[this.roleId] = (byte) 0;
            }

            if (GameData.showExeUP2Time1[this.roleId] != (byte) Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
                ButtongaoAD[this.roleId] = true;
                GameData.showExeUP2Count1[this.roleId] = (byte) 0;
            }
        }
        System.out.println("EXPUP:" + ButtonAD[this.roleId]);
        // Three rows 100 px apart: book counts at y 167, 267 and 367, and buttons at y 115, 215
        // and 315 for i = 0, 1 and 2.
        for (int i = 0; i < 3; i++) {
            // Copied to a final local so each click listener captures its own row index and not
            // the changing loop variable.
            final int index = i;
            GNumSprite bookNum = GNumSprite.getNumSprite(Tools.getImage(297), 25, -1, (byte) 0);
            bookNum.setPosition(480, i * 100 + 167);
            bookNum.setName("num" + i);
            bookNum.setWidth(bookNum.getWidth());
            panel.addActor(bookNum);
            bookNums.add(bookNum);

            TextureActor tip = new TextureActor(Tools.getImage(301));
            tip.setPosition(525 + 70, i * 100 + 115 - 8);
            // The tip is added after its button and drawn on top of it; disabling touch keeps it
            // from taking clicks meant for the button.
            tip.setTouchable(Touchable.disabled);
            tips.add(tip);

            // Only the third row's tip shakes, and onShowBook keeps that tip visible whatever its
            // count.
            if (i == 2) {
                tip.setOrigin(3);
                tip.addAction(GameAssist.shakeAction2());
            }

            final ActorSprite button = new ActorSprite(50, 299);
            button.setOrigin(Align.center);
            final Action buttonAction = GameAssist.shineAction();
            // Texture 0 plus a shine marks an ad-enabled button; row 1 follows ButtonAD, row 2
            // follows ButtongaoAD, and row 0 always gets texture 1.
            if (ButtonAD[this.roleId] == true && (i == 1)) {
                button.setTexture(0);
                button.addAction(buttonAction);
            } else if (ButtongaoAD[this.roleId] == true && (i == 2)) {
                button.setTexture(0);
                button.addAction(buttonAction);
            } else {
                button.setTexture(1);
            }
            button.setName("button" + i);
            button.setPosition(525, i * 100 + 115);
            panel.addActor(button);
            panel.addActor(tip);

            button.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    MS.playButton();
                    // Row 1 with its daily ad still available plays an ad. On success, the book
                    // use goes through presenter.useAD and the day is recorded, so the check in
                    // create keeps the flag off until the day changes. The button then returns to
                    // its plain look, and GameData.writeWealth saves the values. Fail and cancel
                    // leave the flag set, so the ad can be tried again.
                    if (ButtonAD[roleId] == true && index == 1) {
                        ADMessage.sendAD(ADInfo.AD_RoleUP_LB, new ADNoticeInterface() {
                            @Override
                            public void sendSuccess() {
                                presenter.useAD(roleId, index);
                                GameData.showExeUPTime1[roleId] = (byte) Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                                GameData.showExeUPCount1[roleId] = (byte) 1;
                                button.setTexture(1);
                                button.removeAction(buttonAction);
                                ButtonAD[roleId] = false;
                                GameData.writeWealth();
                            }

                            @Override
                            public void sendFail() {

                            }

                            @Override
                            public void sendCancel() {

                            }
                        });
                    } else if (ButtongaoAD[roleId] == true && index == 2) {
                        ADMessage.sendAD(ADInfo.AD_RoleUP_LB, new ADNoticeInterface() {
                            @Override
                            public void sendSuccess() {
                                presenter.useAD(roleId, index);
                                GameData.showExeUP2Time1[roleId] = (byte) Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                                GameData.showExeUP2Count1[roleId] = (byte) 1;
                                button.setTexture(1);
                                button.removeAction(buttonAction);
                                ButtongaoAD[roleId] = false;

                                GameData.writeWealth();
                            }

                            @Override
                            public void sendFail() {

                            }

                            @Override
                            public void sendCancel() {

                            }
                        });
                    } else {
                        // Any row whose ad is not available spends the book through the normal
                        // presenter path.
                        presenter.use(roleId, index);
                    }
                }
            });
        }

        final TextureButton allClose = GameAssist.getAllClose();
        allClose.setPosition(602, 15);
        panel.addActor(allClose);
        allClose.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only the first tap of a multi-tap sequence closes the panel, so a quick double
                // tap does not call close twice.
                if (getTapCount() > 1)
                    return;

                close();
            }
        });

        // Last step, after bookNums and tips exist, because onShowBook writes into them by index.
        presenter.initBook(roleId);
    }

    @Override
    public void show() {

    }

    /**
     * Shows a book's count in row index; its tip shows while the count is above zero and always on
     * row 2, so a count of 0 on row 0 hides that tip.
     */
    @Override
    public void onShowBook(int index, ExpBook expBook) {
        int number = expBook.getNumber();
        bookNums.get(index).setNum(number);
        tips.get(index).setVisible(number > 0 || index == 2);
    }

    /**
     * Bar and text take the same pair of values; exp 120 with maxExp 360 gives the text "120/360".
     */
    @Override
    public void upExp(int exp, int maxExp) {
        progressActor.setValue(exp, maxExp);
        expNumSprite.setNum(exp + LINE + maxExp);
    }

    @Override
    public void upLevel(int level) {
        // The cap is LEVE_MAX, shown in the text, for example "47/60".
        lvNumSprite.setNum(level + "/" + AlienData.LEVE_MAX);
    }

    @Override
    public void visible(boolean isVisible) {
    }

    /**
     * With ads open, a diamond chest ad offer is shown; otherwise PopUp.isA chooses between a
     * short tip text and the money sound followed by the paid diamond chest.
     */
    @Override
    public void buyDiamond(int index) {
        if (ADInfo.isADSubPayOpen()) {
            ReceiveGroup.showGif(PopUp.ZuanSiDaBaoXiangAD());
        } else {
            if (PopUp.isA()) {
                GameAssist.tip("钻石不足", 424, 160);
            } else {
                MS.playMoneyBuzhu();
                ReceiveGroup.showGif(PopUp.ZuanSiDaBaoXiang());
            }
        }
    }

    /**
     * Shows the shared level-up popup on the top layer with the before and after values, then runs
     * upRunable if one was set.
     */
    @Override
    public void up(int oldLevel, int level, int addHp, int addAttack, int addDefence, int oldFighting, int newFighting) {
        GameAlienUp gameAlienUp = GameAlienUp.getGameAlienUp();
        gameAlienUp.setInfo(oldLevel, level, addHp, addAttack, addDefence, oldFighting, newFighting);
        gameAlienUp.initUI();
        GameStage.addToLayer(GameLayer.top, gameAlienUp);

        if (upRunable != null) {
            upRunable.run();
        }
    }

    /**
     * The getParent check runs pageRemove only for an attached panel, keeping it balanced with
     * pageAdd in create; remove then detaches the panel before the parent class's close runs.
     */
    @Override
    public void close() {
        if (getParent() != null) {
            Util.pageRemove();
        }
        remove();
        super.close();
    }
}

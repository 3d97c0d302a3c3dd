/*
 * Builds the victory panel. The caller sets rewards, star conditions and results first, then calls
 * initUI, which records stars and rewards and lays out the background, stars, condition rows and
 * reward numbers. It also wires three buttons: receive hides itself and shows next, next opens the
 * card flip, and the optional double button plays a video ad that on success adds the gold a
 * second time. gotoGame is the static way back to the main page.
 */
package com.selrelio.gameLogic.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.GMain;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.transitions.GTransitionFade;
import com.selrelio.core.util.GSound;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.SelectInfo;
import com.selrelio.gameLogic.group.PassRankGroup;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.Teaching;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.gameLogic.scene.MainScreen;
import com.selrelio.tools.Tools;

//战斗胜利
public class GameSuccess extends Group {
    /**
     * Paid gift after the card flip: 0 offer it, 1 a purchase is under way, 2 bought (the flip
     * then leaves at once). Kept for the whole session.
     */
    public static int isLuck = 0;

    /**
     * These hold the setInfo values at first and become the full totals once record runs.
     */
    private int exp, gold, crystal;
    private int hpMax, timeMax;
    private boolean hpOk, timeOk;

    public void setInfo(int exp, int gold, int crystal) {
        this.exp = exp;
        this.gold = gold;
        this.crystal = crystal;
    }

    /** Conditions for the extra stars: HP left in percent and time in seconds. */
    public void setNumber(int hpMax, int timeMax) {
        this.hpMax = hpMax;
        this.timeMax = timeMax;
    }

    /**
     * Whether each condition was met; each true value adds one star in initUI.
     */
    public void setComplete(boolean hpOk, boolean timeOk) {
        this.hpOk = hpOk;
        this.timeOk = timeOk;
    }

    /** One star for the win and one for each condition met; rewards are granted and saved here. */
    public void initUI() {
        // Drops any earlier children first.
        clear();
        setSize(848, 480);

        TextureActor bg = new TextureActor(Tools.getImage(2));
        bg.getColor().a = 0.7f;
        addActor(bg);
        GSound.playSound(66);

        // E.g. HP met and time missed: 1 + 1 + 0 = 2 stars.
        int stars = 1 + (hpOk ? 1 : 0) + (timeOk ? 1 : 0);
        // Runs before the layout, so the reward numbers below already include the run's pickups.
        record(stars);

        add(new TextureActor(Tools.getImage(399)), 424, 250);
        add(new TextureActor(Tools.getImage(415)), 424, 60);
        for (int i = 0; i < 3; i++) {
            // An empty slot is drawn in all three places; a filled star is added over it only when
            // i is below the star count.
            add(new TextureActor(Tools.getImage(164)), 344 + i * 80, 130);
            if (i >= stars)
                continue;
            // Copied to a final local for the anonymous Runnable; the stars play sounds 71, 72 and
            // 73 in turn.
            final int sound = 71 + i;
            Actor star = add(new TextureActor(Tools.getImage(163)), 344 + i * 80, 130);
            star.setOrigin(Align.center);
            star.setScale(0);
            // Star i pops in after 0.3 + 0.4·i seconds (0.3, 0.7 and 1.1 s), scaling up from 0
            // about its centre over 0.3 s.
            star.addAction(Actions.sequence(Actions.delay(0.3f + i * 0.4f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    GSound.playSound(sound);
                }
            }), Actions.scaleTo(1, 1, 0.3f)));
        }

        int[] conditions = { hpMax, timeMax };
        boolean[] oks = { hpOk, timeOk };
        for (int i = 0; i < 2; i++) {
            // Labels are images 403 (HP) and 404 (time), in rows 36 px apart; a met condition gets
            // the 405 mark and a missed one greys its label.
            Actor text = add(new TextureActor(Tools.getImage(403 + i)), 360, 190 + i * 36);
            add(GNumSprite.getNumSprite(Tools.getImage(508), conditions[i], "+", -3, (byte) 0), 470, 190 + i * 36);
            if (oks[i])
                add(new TextureActor(Tools.getImage(405)), 560, 190 + i * 36);
            else
                text.setColor(Color.GRAY);
        }

        int[] rewards = { exp, gold, crystal };
        GNumSprite[] nums = new GNumSprite[3];
        for (int i = 0; i < 3; i++) {
            add(new TextureActor(Tools.getImage(400 + i)), 250 + i * 150, 285);
            nums[i] = GNumSprite.getNumSprite(Tools.getImage(508), "+" + rewards[i], "+", -3, (byte) 0);
            addActor(nums[i]);
            nums[i].setPosition(280 + i * 150, 275);
        }
        // Kept so the ad callback can update the gold figure.
        final GNumSprite goldNum = nums[1];

        // The ad button sits under the receive button, which then moves up (Teaching C_SUCCESS).
        final boolean ads = ADInfo.isADSubPayOpen() && GMessage.isBestirAd();
        final TextureButton receive = new TextureButton(Tools.getImage(408));
        receive.setName("receive");
        add(receive, 520, ads ? 366 : 400);
        final TextureButton doubleButton = new TextureButton(Tools.getImage(410));
        doubleButton.setName("double");
        if (ads)
            add(doubleButton, 520, 436);
        final TextureButton next = new TextureButton(Tools.getImage(411));
        next.setName("next");
        // next stays hidden until receive is tapped.
        next.setVisible(false);
        add(next, 580, 424);

        doubleButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A tap count above 1 means a repeated quick tap, so only the first tap of a burst
                // acts.
                if (getTapCount() > 1)
                    return;
                MS.playButton();
                // A video seen to its end doubles the level's gold; fail and cancel change nothing.
                ADMessage.sendAD(ADInfo.AD_WIN_LB, new ADNoticeInterface() {
                    @Override
                    public void sendSuccess() {
                        // Adds the gold total once more, so +150 becomes +300 on screen. It is
                        // saved at once, and removing the button stops a second grant.
                        GameData.getWealth().addGold(gold);
                        GameData.writeWealth();
                        goldNum.setNum("+" + gold * 2);
                        doubleButton.remove();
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
        receive.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1)
                    return;
                MS.playButton();
                // record has already granted the rewards, so receive only swaps the buttons, and
                // removing double ends the ad offer.
                receive.remove();
                doubleButton.remove();
                next.setVisible(true);
            }
        });
        next.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1)
                    return;
                MS.playButton();
                // Removed first so that a second tap cannot open another card flip.
                next.remove();
                // The card flip removes this panel and calls gotoGame when it closes.
                addActor(new PassRankGroup());
            }
        });

        Teaching.getTeaching().checkTeach(Teaching.G_1, Teaching.C_RANK_ONE);
        Teaching.getTeaching().checkTeach(Teaching.G_2, Teaching.C_SUCCESS);
        Teaching.getTeaching().checkTeach(Teaching.G_4, Teaching.C_RANK_TOW);
        Teaching.getTeaching().checkTeach(Teaching.G_5, Teaching.C_SUCCESS_TOW);
    }

    /** Stars (best kept), the next level opened on a first clear, rank rewards plus the run's pickups. */
    private void record(int stars) {
        int rank = GameLogic.getRank();
        boolean simple = GameLogic.getRankType() == GameLogic.RANK_SIMPLE;
        GameData.getSelectInfo().setStarNum(rank, simple, stars);
        // A first clear is detected when rank equals the current select index for this difficulty,
        // simple or not.
        if (rank == SelectInfo.getSelectIndex(simple))
            SelectInfo.go(simple);

        // These add to the fields rather than to locals, so the totals also reach the panel's
        // numbers and the double button's gold.
        exp += GameLogic.getGameExp();
        gold += GameLogic.getGameGold() + GameLogic.getExtraGold();
        crystal += GameLogic.getGameX();
        GameData.getWealth().addGold(gold);
        GameData.getWealth().addConsumeX(crystal);
        GameData.getCurrentAlien().addExp(exp);

        // Everything is saved before any button can be tapped.
        GameData.writeWealth();
        GameData.writeData();
        GameData.writeFreeData();
    }

    private Actor add(Actor actor, float x, float y) {
        // Positions by the actor's centre, so every x, y in initUI is a centre point.
        actor.setPosition(x, y, Align.center);
        addActor(actor);
        return actor;
    }

    /** Leaves the battle for the main page, where the tutorial goes on after a win. */
    public static void gotoGame() {
        if (ADInfo.isADSubPayOpen() && !PopUp.isA()) {
            GMessage.setGDT(0);
        }
        MainScreen.setMain(MainScreen.TYPE_MAIN);
        // The page type is set before the new MainScreen is created and faded in.
        GMain.getGMain().setScreen(new MainScreen(), GTransitionFade.init(0));
    }
}

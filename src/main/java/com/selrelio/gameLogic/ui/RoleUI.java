/*
 * Builds and runs the character selection screen as one shared instance. The left side shows five
 * characters in a slide group and a ring of heads. The right side shows the chosen character's
 * level, fighting power, four attribute bars and four skill levels, with buttons for upgrades.
 * Picking a character in either list stores its index in roleId, moves the other list to match and
 * asks the presenter to transform it, while onShowView fills the panel from an AlienData. The
 * battle button runs unlock, tutorial and advert checks, then goGame loads the stage stored by
 * showGoBattle; initUI must run before create so the font and presenter are ready.
 */
package com.selrelio.gameLogic.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.GMain;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.exSprite.GTextActor;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.transitions.GTransitionFade;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.core.util.NinePatchActor;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.gameLogic.button.SProgressActor;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.A;
import com.selrelio.gameLogic.constant.AttriEnum;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.AlienData;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.SelectInfo;
import com.selrelio.gameLogic.data.SkillData;
import com.selrelio.gameLogic.group.LoadingGroup;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.Receive;
import com.selrelio.gameLogic.group.ReceiveGroup;
import com.selrelio.gameLogic.group.Teaching;
import com.selrelio.gameLogic.listener.ClickCallListener;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.gameLogic.scene.GameScreen;
import com.selrelio.gameLogic.ui.components.AlienItem;
import com.selrelio.gameLogic.ui.components.SlideGrop;
import com.selrelio.gameLogic.ui.components.SlideRound;
import com.selrelio.gameLogic.ui.components.WealthGroup;
import com.selrelio.gameLogic.ui.mvp.Contract;
import com.selrelio.gameLogic.ui.mvp.RolePresenter;
import com.selrelio.gameLogic.ui.mvp.UIGroup;
import com.selrelio.my.GuangGao;
import com.selrelio.my.MyLog;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

//人物选择界面
public class RoleUI extends UIGroup implements Contract.IRoleView {
    /**
     * Name image for the character. create places it at the top of the panel, and onShowView swaps
     * its region for the current roleId and centres it again.
     */
    private TextureActor nameActor;
    private GNumSprite lvNum;
    private GNumSprite fightingNum;
    /**
     * initUI hands this view to the presenter. Every up, one-key, skill and transform request goes
     * through it with the current roleId.
     */
    private RolePresenter presenter = new RolePresenter();
    /**
     * Index 0 to 4 of the selected character. It indexes alienItems and the columns of the max
     * tables and matches the item and head ids, so any other value breaks onShowView and
     * unlockRun.
     */
    private int roleId = 0;
    /**
     * Assigned in initUI and read by right() for the skill level and price texts.
     */
    public BitmapFont bitmapFont;
    private SlideGrop<AlienItem> slideGrop;
    private SlideRound<RoleHead> slideRound;
    private Group panelRight;
    /**
     * Five items built in left(), one per character, so a list position equals the character id
     * that unlockRun uses.
     */
    private Array<AlienItem> alienItems = new Array<AlienItem>(5);
    private Array<GNumSprite> nums = new Array<GNumSprite>(4);//属性值
    private Array<SProgressActor> pros = new Array<SProgressActor>(4);//属性条
    private Array<TextureActor> skillIcons = new Array<TextureActor>(4);//技能图标
    private Array<GTextActor> skillLvs = new Array<GTextActor>(4);//技能等级
    private TextureButton leftButton, rightButton;
    private TouchButton goBattle;
    private int rank;
    private int rankType;
    /**
     * This is not the actor's own visibility. It decides whether the battle button is shown and
     * whether the try-out and tutorial checks run; showGoBattle and hideGBattle set it, and initUI
     * and create read it.
     */
    private boolean visible = true;

    private static RoleUI roleUI;

    /**
     * Created on the first call and reused after that, so roleId, rank, rankType and visible carry
     * over between openings of the screen.
     */
    public static RoleUI getRoleUI() {
        if (roleUI == null)
            roleUI = new RoleUI();
        return roleUI;
    }

    /**
     * Call this before initUI when the screen opens to start a stage. rank and rankType are kept
     * for the try-out checks and passed to GameLogic by goGame.
     */
    public void showGoBattle(int rank, int rankType) { // 显示出战, 传入出战信息
        visible = true;

        this.rank = rank;
        this.rankType = rankType;
    }

    /**
     * Only flips the flag. A battle button that is already built keeps its visibility until create
     * runs again.
     */
    public void hideGBattle() {
        visible = false;
    }

    private RoleUI() {
    }

    public void initUI() {
        initUI(GameData.getCurrentAlienId());
    }

    /**
     * At try-out step 1 on rank 2, character 1 is forced if still locked, and the step advances
     * either way. At step 3 on rank 4, it is forced when locked and the step advances only when it
     * is already unlocked. For example, at step 1 on rank 2 with character 1 locked, roleId
     * becomes 1 and the step moves on.
     */
    public void initUI(int id) {
        roleId = id;
        if (visible) {
            switch (Teaching.getTryOut()) {
                case 1:
                    AlienData alienData = GameData.getAlienData(1);
                    if (rank == 2) {
                        if (!alienData.isUnlock()) {
                            tryAlien();
                        }
                        Teaching.nextTryOut();
                    }
                    break;
                case 3:
                    alienData = GameData.getAlienData(1);
                    if (rank == 4) {
                        if (!alienData.isUnlock()) {
                            tryAlien();
                        } else {
                            Teaching.nextTryOut();
                        }
                    }
                    break;
            }


        }

        // The font must be set before create calls right(), which builds text actors from it.
        bitmapFont = GameAssist.getBitmapFont1();
        addPresenters(presenter);
        presenter.init(this);
        if (visible) {
            // The tutorial checks for guides G_1 and G_4 run only when the battle button is shown.
            Teaching.getTeaching().checkTeach(Teaching.G_1, Teaching.C_GO_GAME);
            Teaching.getTeaching().checkTeach(Teaching.G_4, Teaching.C_GO_GAME_TOW);
        }
    }

    /**
     * Makes character 1 both the saved current character and the selected one for this screen,
     * without unlocking it.
     */
    private void tryAlien() {
        GameData.setCurrentAlien(1);
        roleId = 1;
    }

    @Override
    public void create() {
        // The shared instance is reused, so old children are cleared before rebuilding. pageAdd
        // here is balanced by pageRemove in close.
        clear();
        Util.pageAdd();
        // 背景
        setSize(848, 480);
        Image bg = new Image(Tools.getImage(3));
        addActor(bg);
        // left must run before the last line because it creates slideGrop. right reads roleId for
        // the first name and skill icons.
        left();
        right();
        other();
        slideGrop.setSelectedIndex(roleId);
    }

    private void other() {
        goBattle = new TouchButton(Tools.getImage(324), Tools.getImage(325));
        goBattle.setPosition(580, 390);
        // The button is created even when hidden, so goBattle is never null after create.
        goBattle.setVisible(visible);
        GameAssist.addButtonParticle(goBattle);
        addActor(goBattle);
        goBattle.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                MS.playButton();

                checkRole();
            }
        });
    }


    /**
     * Decides what the battle button does. The try-out case comes first: on rank 2 at try-out step
     * 2 with character 1 still locked, a trial popup starts the game from its callback and nothing
     * else runs. Otherwise an unlocked character goes to goGame, perhaps after an advert or gift
     * popup, and a locked one is unlocked by advert, by gold or through MainUI.ZhaoHuan.
     */
    private void checkRole() {

        if (rank == 2 && Teaching.getTryOut() == 2 && !GameData.getAlienData(1).isUnlock()) {
            ReceiveGroup receiveGroup = ReceiveGroup.receiveGroup();
            receiveGroup.initUI();
            Receive group = PopUp.TiYanDiJa(new Runnable() {
                @Override
                public void run() {
                    goGame();
                }
            });

            receiveGroup.addReceive(group);
            receiveGroup.start();
            GameStage.addToLayer(GameLayer.ui, receiveGroup);
            return;
        }

        if (GameData.getAlienData(roleId).isUnlock()) { // 解锁后出战


            // The advert and gift detours are tried only in game mode, when PopUp.isA is false and
            // GameData.delayTime is zero. Otherwise the game starts at once.
            if (GMessage.isInGame() && !PopUp.isA() && GameData.delayTime == 0) {

                if (PopUp.isE() && ADInfo.isADSubPayOpen()) {
                    // Every outcome of the advert, success, failure or cancel, continues to
                    // goGame, so the advert cannot stop the battle.
                    ADMessage.sendAD(ADInfo.AD_RANDOM4AD_LB, new ADNoticeInterface() {
                        @Override
                        public void sendSuccess() {
                            goGame();
                        }

                        @Override
                        public void sendFail() {
                            goGame();
                        }

                        @Override
                        public void sendCancel() {
                            goGame();
                        }
                    });
                } else {
                    // The holder group is put on the ui layer before the check and is the parent
                    // given to showGif.
                    Group group = new Group();
                    GameStage.addToLayer(GameLayer.ui, group);

                    if (!PopUp.isE() && ADInfo.isADSubRandomPayOpen()) {
                        ReceiveGroup.showGif(new Runnable() {
                            @Override
                            public void run() {
                                goGame();
                            }
                        }, group, PopUp.ChoiceGift());
                    } else {
                        goGame();
                    }

                }


            } else {
                goGame();
            }


        } else {//未解锁
            // When PopUp.isA holds, a locked character only shows the tip image and nothing is
            // unlocked.
            if (PopUp.isA()) {
                GameAssist.tip(Tools.getImage(506));
            } else {
                // The advert path is offered only for character 1. On success it unlocks and
                // updates the item but does not start the game, and on failure nothing happens. On
                // cancel the player is switched back to character 0 and the game starts with that
                // character.
                if (AlienItem.isADOpen() && roleId == 1) {
                    ADMessage.sendAD(5, new ADNoticeInterface() {
                        @Override
                        public void sendSuccess() {
                            // roleId is read when the callback runs, not when the button was
                            // pressed.
                            GameData.unlockAlien(roleId);
                            unlockRun.run();
                        }

                        @Override
                        public void sendFail() {
                        }

                        @Override
                        public void sendCancel() {
                            GameData.setCurrentAlien(0);
                            RoleUI.getRoleUI().roleId = 0;
                            goGame();
                        }
                    });
                } else {
                    // Character 1 can be bought for 30000 gold. With 45000 the check passes, the
                    // character is unlocked, addGoldNum gets -30000 and the game starts at once;
                    // with 29999 it fails. Any other locked character, or too little gold, goes to
                    // MainUI.ZhaoHuan with unlockRun.
                    if (roleId == 1 && GameData.getGold() >= 30000) {
                        GameData.unlockAlien(roleId);
                        WealthGroup.getWealthGroup().addGoldNum(-30000);
                        unlockRun.run();
                        goGame();
                    } else {
                        MainUI.ZhaoHuan(roleId, unlockRun);
                    }

                }

            }

        }
    }

    /**
     * Hands rank and rankType to GameLogic and records the chapter as the last one picked for its
     * mode. It builds the stage file name from one-based chapter and child numbers, then saves
     * before loading the game screen behind a fade and a loading group. For example, if
     * rankToChapter gives 0 and rankToChild gives 2, act becomes act_1_3.xml.
     */
    private void goGame() {
        GameLogic.setRank(rank);
        GameLogic.setRankType(rankType);
        int Chapter = SelectInfo.rankToChapter(rank);
        // RANK_SIMPLE records the simple chapter; any other value records the elite chapter.
        if (rankType == GameLogic.RANK_SIMPLE) {
            SelectInfo.setSelectSimpleChapter(Chapter);
        } else {
            SelectInfo.setSelectEliteChapter(Chapter);
        }
        GameScreen.act = "act_" + (Chapter + 1) + "_" + (SelectInfo.rankToChild(rank) + 1) + ".xml";
        GameData.writeFreeData();
        GMain.getGMain().loadToScreen(new GameScreen(), GTransitionFade.init(0), new LoadingGroup());
        Gdx.app.error("GDX", "RoleUI.other().clicked()" + rank + " " + rankType + " " + GameScreen.act);

    }

    /**
     * Builds the two linked character lists and the arrow buttons. The ids 0 to 4 given to items
     * and heads become roleId when one is picked, and each head image is resource 326 plus its id.
     */
    private void left() {
        slideGrop = new SlideGrop<AlienItem>();
        slideGrop.initUI();
        // Cleared because the shared instance keeps this array across rebuilds. Without it, a
        // second create would hold ten items, and unlockRun would unlock the old ones at indexes 0
        // to 4.
        alienItems.clear();

        for (int i = 0; i < 5; i++) {
            AlienItem item = new AlienItem();
            item.initUI(i);
            alienItems.add(item);
        }

        slideGrop.setPosition(16, 70);
        slideGrop.add(alienItems);

        Array<RoleHead> roleHeads = new Array<RoleUI.RoleHead>(5);
        for (int i = 0; i < 5; i++) {
            RoleHead roleHead = new RoleHead(Tools.getImage(i + 326));
            roleHead.setId(i);
            roleHeads.add(roleHead);
        }

        slideRound = new SlideRound<RoleUI.RoleHead>(240, 80);

        slideRound.setSize(240, 80);
        slideRound.setPosition(45, 390);
        slideRound.add(roleHeads);
        slideRound.initUI();
        slideRound.setCallListener(new ClickCallListener<RoleHead>() {
            @Override
            public void clicked(RoleHead obj) {
                // roleId is updated first because both the deferred runnable and transform read
                // it.
                RoleUI.this.roleId = obj.getId();


                MS.playButton();

                // The slide group is moved on a later frame through postRunnable, not inside the
                // ring's click handling, and false is passed to its setSelectedIndex.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        slideGrop.setSelectedIndex(roleId, false);
                    }
                });

                presenter.transform(roleId);
                Gdx.app.log("GDX_LOG", "RoleUI.left() slideRound() {...}.clicked()" + roleId);
            }

        });

        slideGrop.setCallListener(new ClickCallListener<AlienItem>() {

            @Override
            public void clicked(AlienItem obj) {
                roleId = obj.getId();
                // Moves the head ring to the index of the item picked in the slide group, so both
                // lists agree.
                slideRound.setIndex(roleId);
                presenter.transform(roleId);
                Gdx.app.log("GDX_LOG", "RoleUI.left() slideGrop() {...}.clicked()" + roleId);
            }
        });

        leftButton = new TextureButton(Tools.getImage(355), true, 1.1f);
        rightButton = new TextureButton(Tools.getImage(356), true, 1.1f);
        leftButton.setPosition(0, 250);
        rightButton.setPosition(297, 250);

        addActor(slideGrop);
        addActor(slideRound);
        addActor(leftButton);
        addActor(rightButton);

        // Double taps, and taps while slideRound reports isClick, are ignored. The left arrow
        // calls goRight and the right arrow calls goLeft.
        leftButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) return;
                if (slideRound.isClick()) return;
                MS.playButton();

                slideGrop.goRight();
            }
        });

        rightButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) return;
                if (slideRound.isClick()) return;
                MS.playButton();

                slideGrop.goLeft();
            }
        });
    }

    /**
     * Builds the stats panel; onShowView overwrites the numbers, bars, icons and level texts set
     * here for the chosen character. The four attribute rows are 26 pixels apart, so the numbers
     * sit at y 115, 141, 167 and 193.
     */
    private void right() {
        panelRight = new Group();
        panelRight.setSize(500, 340);
        panelRight.setPosition(335, 70);

        NinePatchActor panelBg = GameAssist.creatNinePatch(500, 340);
        panelRight.addActor(panelBg);

        TextureActor titleBg = new TextureActor(Tools.getImage(331));
        titleBg.setName("titleBg");
        titleBg.setPosition(21, 15);
        panelRight.addActor(titleBg);

        nameActor = new TextureActor(Tools.getImage(A.getAlienNameResId(roleId))); //角色名
        nameActor.setPosition(240.5f, 32, Align.center);
        nameActor.setName("name");
        panelRight.addActor(nameActor);

        TextureActor lvAndfBg = new TextureActor(Tools.getImage(311));
        lvAndfBg.setPosition(20, 51);
        lvAndfBg.setName("lvAndfBg");
        panelRight.addActor(lvAndfBg);

        lvNum = GNumSprite.getNumSprite(Tools.getImage(312), "44/60", "/", -4, (byte) 0);
        lvNum.setName("lvNum");
        lvNum.setPosition(127, 65);
        panelRight.addActor(lvNum); //角色等级和战斗力

        fightingNum = GNumSprite.getNumSprite(Tools.getImage(313), 1234, -2, (byte) 0);
        fightingNum.setName("fightingNum");
        fightingNum.setPosition(384, 65);
        panelRight.addActor(fightingNum);


        NinePatchActor shadowPatch = GameAssist.creatNinePatchSmal(435, 130);

        shadowPatch.setPosition(30, 94);
        shadowPatch.setName("shadowPatch");
        panelRight.addActor(shadowPatch);

        TextureActor leftActor = new TextureActor(Tools.getImage(314));
        leftActor.setPosition(43, 108);
        leftActor.setName("leftActor");
        panelRight.addActor(leftActor);

        TextureActor line = new TextureActor(Tools.getImage(284));
        line.setName("line");
        line.setPosition(240, 224, Align.center);
        panelRight.addActor(line); //分割线

        // Cleared for the same reason as alienItems. Index i in each list must be row i built
        // below, and onShowView relies on that.
        nums.clear();
        pros.clear();
        skillIcons.clear();
        skillLvs.clear();

        // Row i takes its names from AttriEnum i. Skill icons are centred 65 pixels apart at x 68,
        // 133, 198 and 263, and their level texts start at x 42 plus 66 per row.
        for (int i = 0; i < 4; i++) {  //四个属性值,进度条，技能
            AttriEnum attri = AttriEnum.get(i);

            GNumSprite numSprite = GNumSprite.getNumSprite(Tools.getImage(247), 1234, "%", -3, (byte) 0);
            numSprite.setName(attri.getAttriName() + "num");
            numSprite.setPosition(120, 115 + i * 26);
            nums.add(numSprite);
            panelRight.addActor(numSprite);

            SProgressActor progress = new SProgressActor(Tools.getImage(317), Tools.getImage(316));
            progress.setPosition(160, 110 + i * 26);
            // Bars start shorter by 0.1 per row, from 1.0 down to 0.7, until onShowView sets their
            // scale from the max tables.
            progress.setScaleX(1 - i * 0.1f);
            progress.setValue(50, 100);
            progress.setName(attri.getAttriName() + "progress");
            pros.add(progress);
            panelRight.addActor(progress);

            TextureActor skillIcon = new TextureActor(Tools.getImage(A.getSkillResId(roleId, i)));
            skillIcon.setName("skillIcon" + i);
            skillIcon.setPosition(68 + i * 65, 263, Align.center);
            skillIcons.add(skillIcon);
            panelRight.addActor(skillIcon);

            GTextActor skillLv = new GTextActor(bitmapFont);
            skillLv.setColor(Color.WHITE);
            skillLv.setAlignment(Align.center);
            skillLv.setText("1级");
            skillLv.setSize(50, 18);
            skillLv.setName("skill txt " + i);
            skillLv.setPosition(42 + i * 66, 290);
            skillLvs.add(skillLv);
            panelRight.addActor(skillLv);

        }

        TouchButton upButton = new TouchButton(Tools.getImage(322), Tools.getImage(323));
        upButton.setName("升级");
        upButton.setPosition(330, 109);
        panelRight.addActor(upButton);

        TouchButton oneKeyButton = new TouchButton(Tools.getImage(320), Tools.getImage(321));
        oneKeyButton.setName("一键升级");
        oneKeyButton.setPosition(330, 154);
        // Without an SDK, the one-key button and its price text are not added, but the particle is
        // still attached to the button.
        if (!GMessage.isNosdk()) {
            panelRight.addActor(oneKeyButton); //角色升级
        }
        GameAssist.addButtonParticle(21, oneKeyButton);

        GTextActor tip = new GTextActor(bitmapFont, "(花费10元)", true);
        tip.setPosition(353, 200, Align.center);
        tip.setColor(Color.WHITE);
        tip.setName("提示文字");
        tip.setScale(0.8f);
        tip.setSize(90, 20);
        if (!GMessage.isNosdk()) {
            panelRight.addActor(tip); //一键升级提示文本
        }

        TouchButton skillButton = new TouchButton(Tools.getImage(318), Tools.getImage(319));
        skillButton.setName("技能升级");
        skillButton.setPosition(330, 239);
        panelRight.addActor(skillButton);



        // Double taps are ignored, as on the other panel buttons, so one tap sends one upgrade
        // request for the current roleId.
        upButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) return;
                MS.playButton();

                presenter.up(roleId);
            }
        });

        oneKeyButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) return;
                MS.playButton();
                presenter.oneKeyUp(roleId);


            }
        });

        skillButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) return;
                MS.playButton();
                presenter.skillUp(roleId);
            }
        });

        TextureButton allClose = GameAssist.getAllClose();
        allClose.setPosition(440, 15);
        panelRight.addActor(allClose);
        allClose.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                close();
                MyLog.Log("====人物选择界面,关闭按钮====");

                // After closing, an interstitial is shown only when PopUp.isD and
                // ADInfo.isADSubPayOpen are both true.
                if (PopUp.isD() && ADInfo.isADSubPayOpen()) {
                    GuangGao.inter();
                }

            }
        });

        addActor(panelRight);
    }

    /**
     * Undoes the pageAdd from create and detaches the screen before the parent close runs. The
     * instance itself is kept for the next opening.
     */
    @Override
    public void close() {
        Util.pageRemove();
        remove();

        super.close();
    }

    /**
     * Returns a listener that tints the touched actor on press, sets another tint on release, then
     * runs the runnable. touchDown returns true because libGDX sends touchUp only to a listener
     * that took the touchDown. touchUp then fires even if the finger has left the actor.
     */
    public static InputListener getListener(final Runnable runnable) {
        return new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                event.getListenerActor().setColor(new Color(0x00ffffff));

                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                event.getListenerActor().setColor(new Color(0xff0000ff));

                runnable.run();
            }
        };
    }

    /**
     * Head image used as a slideRound item; its id is the character index that becomes roleId when
     * the head is clicked. As a non-static inner class, it holds a reference to the RoleUI that
     * made it.
     */
    public class RoleHead extends TextureActor {
        int id;

        public RoleHead() {
            super();
        }

        public RoleHead(TextureRegion region) {
            super(region);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }


    /**
     * Reference maxima for each character, indexed by roleId 0 to 4. onShowView uses the entry at
     * roleId as the bar's maximum and the entry at index 3 as the scale reference.
     */
    private final int[] hpMax = new int[]{24732, 27615, 32028, 37088, 40736};
    private final int[] atackMax = new int[]{2863, 3182, 3633, 4207, 4592};
    private final int[] defMax = new int[]{499, 564, 692, 821, 947};
    private final int[] critMax = new int[]{26, 26, 28, 28, 32};

    /**
     * Rows follow the order of value(): 0 hp, 1 attack, 2 defence, 3 crit.
     */
    private final int[][] max = new int[][]{hpMax, atackMax, defMax, critMax};

    @Override
    public void onShowView(AlienData alienData) {
        // Showing a character also makes it the saved current character, even if no battle starts.
        GameData.setCurrentAlien(roleId);
        Gdx.app.log("GDX_LOG", "RoleUI.onShowView()..................................");

        // The level text always uses a cap of 60, so level 12 shows 12/60.
        lvNum.setNum(alienData.getLevel() + "/60");
        fightingNum.setNum(alienData.getFighting());

        nameActor.setRegion(Tools.getImage(A.getAlienNameResId(roleId)));
        nameActor.setPosition(240.5f, 35, Align.center);

        ObjectMap<Integer, SkillData> skills = alienData.getSkills();
        for (int i = 0; i < 4; i++) {

            // A bar's length depends on how this character's maximum compares with character 3's.
            // For hp, character 0 gets 24732 / 37088 ≈ 0.67 and character 4 gets 40736 / 37088 ≈
            // 1.10. The fill is then value over that maximum.
            int value = value(alienData, i);
            int maxInt = max[i][roleId];
            int last = max[i][3];// 用来算比例的参考值

            float value1 = 1f * maxInt / last;

            GNumSprite numSprite = nums.get(i);

            // Crit is shown with a percent sign and its bar is halved, so character 0 gets 26 / 28
            // ≈ 0.93, halved to ≈ 0.46.
            if (i == 3) {
                numSprite.setNum(value + "%");
                value1 /= 2;
            } else {
                numSprite.setNum(value);
            }

            SProgressActor progress = pros.get(i);
            progress.setScaleX(value1);
            progress.setValue(value, maxInt);

            TextureActor skillIcon = skillIcons.get(i);
            skillIcon.setRegion(Tools.getImage(A.getSkillResId(roleId, i)));

            // Skill map keys run from 1 to 4 while rows run from 0 to 3, so row i shows skill i +
            // 1. Each of those four keys must be present.
            SkillData skillData = skills.get(i + 1);
            GTextActor lvTxt = skillLvs.get(i);
            lvTxt.setText(skillData.getLevel() + "级");
        }
    }

    /**
     * Maps a row index to the matching AlienData stat, in the same order as the max table rows.
     * Any index outside 0 to 3 gives 0.
     */
    private int value(AlienData alienData, int index) {
        switch (index) {
            case 0:
                return alienData.getHp();
            case 1:
                return alienData.getAttack();
            case 2:
                return alienData.getDefence();
            case 3:
                return alienData.getCrit();
        }

        return 0;
    }

    /**
     * Asks the presenter to redo the view for the current roleId. show calls it after making the
     * group visible.
     */
    @Override
    protected void refresh() {
        presenter.transform(roleId);
    }

    private final String UP = "级";

    @Override
    public void show() {
        setVisible(true);
        refresh();
    }

    /**
     * Changes only the actor's visibility. The parameter shadows the visible field that controls
     * the battle button, so that field is not touched here.
     */
    @Override
    public void visible(boolean visible) {
        setVisible(visible);
    }

    /**
     * Passed to MainUI.ZhaoHuan and run after an advert or gold unlock. It unlocks the list item
     * at whatever roleId is current when it runs.
     */
    private Runnable unlockRun = new Runnable() { // 解锁当前角色条目
        @Override
        public void run() {
            alienItems.get(roleId).unlock();
            Gdx.app.log("GDX_LOG", "RoleUI.unlockRun.run()" + roleId);
        }
    };

}

/*
 * Builds and runs the skill-upgrade screen as one shared scene2d group: a role carousel, a stats
 * block and four skill rows, with all data work handed to a SkillPresenter. initUI registers the
 * presenter and passes this view to it. create builds the widgets and ends by calling transform,
 * which asks the presenter for the chosen role; the presenter answers through the ISkillView
 * callbacks onShowView, onShowSkill, upSuccess and visible. roleId is the shared state: carousel
 * clicks and transform set it, and upgrade clicks, ad rewards and icon lookups read it.
 */
package com.selrelio.gameLogic.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.exSprite.GTextActor;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.spine.SpineActor;
import com.selrelio.core.util.NinePatchActor;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.A;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.AlienData;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.SkillData;
import com.selrelio.gameLogic.group.RuleGroup;
import com.selrelio.gameLogic.listener.ClickCallListener;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.ui.components.SlideGrop;
import com.selrelio.gameLogic.ui.mvp.Contract;
import com.selrelio.gameLogic.ui.mvp.SkillPresenter;
import com.selrelio.gameLogic.ui.mvp.UIGroup;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

import java.util.Calendar;

public class SkillUpUI extends UIGroup implements Contract.ISkillView {
    RuleGroup group;
    private Group panel;

    /**
     * The one instance, created on first use by getSkillUpUI; the private constructor forces
     * callers through that method.
     */
    private static SkillUpUI skillUpUI;

    private SkillUpUI() {

    }

    private SkillPresenter presenter = new SkillPresenter();
    /**
     * Keyed by skill id 1 to 4, the same ids right() creates and the presenter passes back to
     * onShowSkill; ObjectMap.get returns null for any other key.
     */
    private ObjectMap<Integer, SkillItem> skillItems = new ObjectMap<Integer, SkillItem>(4);

    public void initUI() {
        int roleId = GameData.getCurrentAlienId();
        initUI(roleId);
        // The message is sent only when both ad flags hold, and its three callbacks are empty, so
        // the result of the send is ignored.
        if (ADInfo.isADSubPayOpen() && GMessage.isBestirAd()) {
            // 打开界面时发送一条消息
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

    public void initUI(int id) {
        // Stores the role before the presenter gets this view, so later calls that read roleId see
        // the requested role.
        roleId = id;
        addPresenters(presenter);
        presenter.init(this);
    }

    @Override
    public void create() {
        // Removes earlier children so a rebuild does not stack a second copy of every widget;
        // Util.pageAdd is paired with Util.pageRemove in the close handler.
        clear();
        Util.pageAdd();
        setSize(848, 480);
        Image bg = new Image(Tools.getImage(3));
        addActor(bg);

        panel = new Group();
        panel.setSize(770, 400);
        panel.setPosition(40, 60);
        addActor(panel);
        NinePatchActor ninePatch = GameAssist.creatNinePatch(770, 400);
        panel.addActor(ninePatch);

        TextureActor bottomActor = new TextureActor(Tools.getImage(291));
        // Centres the image on x 424 (half of the 848 screen width) in panel coordinates, then
        // shifts it 30 px left; a 200 px wide image lands at 424 - 100 - 30 = 294.
        bottomActor.setPosition(424 - bottomActor.getWidth() / 2 - 30, 10);
        panel.addActor(bottomActor);


        // These three must run before transform at the end of create, because onShowView and
        // onShowSkill write into roleName, the number sprites and skillItems; leftTop also reads
        // roleId to pick the first carousel page.
        leftTop();
        leftBottom();
        right();
        TextureButton allClose = GameAssist.getAllClose();
        allClose.setPosition(720, 15);
        panel.addActor(allClose);

        allClose.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Closing undoes pageAdd, then close() and remove() detach the screen from the
                // stage.
                Util.pageRemove();
                close();
                remove();
            }


        });

        if (ADInfo.isADSubPayOpen() && GMessage.isBestirAd()) {

            // Day of the year, 1 to 366, is the only date stored for the daily ad limit.
            int nowDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

            // The reward button is built only when the stored day is not today and at most two
            // rewards were counted. With a count of 2 it still appears; one more success raises
            // the count to 3, which stores today and hides the button.
            if (GameData.getShowSkillADTime() != nowDay && GameData.getShowSkillADCount() <= 2) {
                GameData.setShowSkillADTime(0);
                final TextureButton ADUPjieng = new TextureButton(Tools.getImage(49), true);
                ADUPjieng.setPosition(615, 352);
                ADUPjieng.addAction(GameAssist.shineAction());
                System.err.println("0000000");
                panel.addActor(ADUPjieng);

                ADUPjieng.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        MS.playButton();
                        AlienData alienData = GameData.getAlienData(roleId);
                        // A locked role gets a tip and no ad.
                        if (!alienData.isUnlock()) {
                            GameAssist.tip(Tools.getImage(506),
                                    424, 160);
                            return;
                        }
                        // Each of skills 1 to 4 must pass isUp at the role's current level; the
                        // first one that fails shows a tip and stops before any ad is requested.
                        for (int i = 1; i < 5; i++) {
                            if (!alienData.getSkill(i).isUp(alienData.getLevel())) {
                                GameAssist.tip(Tools.getImage(502),
                                        424, 160);
                                return;
                            }
                        }
                        ADMessage.sendAD(ADInfo.AD_SkillUP_LB, new ADNoticeInterface() {
                            @Override
                            public void sendSuccess() {
                                // The count is raised before the check below, so the third success
                                // in a day is the one that records the day and hides the button.
                                GameData.setShowSkillADCount(GameData.getShowSkillADCount() + 1);
                                for (int i = 1; i < 5; i++) {
                                    // One reward upgrades all four skills of the current role
                                    // through the presenter.
                                    presenter.upAD(roleId, i);
                                }

                                if (GameData.getShowSkillADCount() == 3) {
                                    GameData.setShowSkillADTime(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                                    ADUPjieng.setVisible(false);
                                }


                                // Saves the new count and day along with any upgrade results.
                                GameData.writeWealth();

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
        }

        // Loads the current role into the freshly built widgets.
        transform(roleId);

    }

    @Override
    protected void refresh() {

    }

    /**
     * Set by initUI(int), transform and carousel clicks; read by the ad reward, onShowView,
     * showAllSkillInfo and onShowSkill.
     */
    private int roleId;

    @Override
    public void show() {
        refresh();
    }


    public void transform(int i) {
        // Stored before the presenter is asked, so any callback that reads roleId sees the new
        // role.
        roleId = i;
        presenter.transform(i);
    }

    private void right() {
        // Clearing first keeps exactly one row per skill id when create runs again.
        skillItems.clear();
        for (int i = 1; i < 5; i++) {
            SkillItem item = new SkillItem();
            item.setName("skill" + i);
            // Rows are 76 px apart from y 58: skill 1 sits at 58 and skill 4 at 58 + 3 * 76 = 286;
            // each row is 70 px high, leaving a 6 px gap.
            item.setPosition(368, 58 + (i - 1) * 76);
            item.init(i);
            skillItems.put(i, item);
            panel.addActor(item);
        }

    }

    // show all skill display
    private void showAllSkillInfo() {
        for (int i = 1; i < 5; i++) {
            // The presenter fills row i through onShowSkill.
            presenter.show(roleId, i);
        }
    }

    private SlideGrop<RoleBoy> slideGrop;

    private TextureActor roleName;
    private TextureButton leftButton;
    private TextureButton rightButton;

    private void leftTop() {
        // Five pages for role ids 0 to 4; setSelectedIndex(roleId) below relies on the page index
        // being the role id.
        Array<RoleBoy> array = new Array<RoleBoy>(5);
        for (int i = 0; i < 5; i++) {
            array.add(new RoleBoy(i));
        }
        slideGrop = new SlideGrop<RoleBoy>();
        slideGrop.initUI();
        slideGrop.setSpacing(60);
        slideGrop.setSize(230, 230);// selected size
        slideGrop.setPosition(80, 20);
        slideGrop.add(array);
        slideGrop.setSelectedIndex(roleId);
        slideGrop.setCallListener(new ClickCallListener<RoleBoy>() {
            @Override
            public void clicked(RoleBoy obj) {
                Gdx.app.error("GDX", "SkillUpUI.leftTop().new ClickCallListener() {...}.clicked()" + obj.getId());
                // A click on a page switches the screen to that page's role.
                roleId = obj.id;
                transform(roleId);
            }
        });

        // Starts with the current role's name image; onShowView swaps it whenever the role
        // changes.
        roleName = new TextureActor(Tools.getImage(A.getAlienNameResId(roleId)));
        roleName.setPosition(185, 220, Align.center);
        leftButton = new TextureButton(Tools.getImage(355), true, 1.1f);
        leftButton.setPosition(35, 186);
        rightButton = new TextureButton(Tools.getImage(356), true, 1.1f);
        rightButton.setPosition(301, 186);
        panel.addActor(slideGrop);
        panel.addActor(leftButton);
        panel.addActor(rightButton);
        panel.addActor(roleName);
        leftButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // ClickListener counts quick repeated clicks as taps, so a double or triple tap
                // moves the carousel only once.
                if (getTapCount() > 1) {
                    return;
                }

                MS.playButton();
                slideGrop.goRight();

            }
        });

        rightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) {
                    return;
                }

                MS.playButton();
                slideGrop.goLeft();

            }
        });

    }


    private GNumSprite lvNum;
    private GNumSprite expNum;
    private GNumSprite attackNum;
    private GNumSprite hpNum;
    private GNumSprite defenceNum;
    private GNumSprite critNum;

    private void leftBottom() {
        TextureActor actor = new TextureActor(Tools.getImage(285));
        actor.setName("leftBottonBg");
        actor.setPosition(23, 243);
        panel.addActor(actor);


        // These starting values show until onShowView sets real numbers; expNum and critNum later
        // get strings holding '/' and '%', the characters passed in here.
        lvNum = GNumSprite.getNumSprite(Tools.getImage(286), 36, "/%", -4, (byte) 0);
        lvNum.setPosition(125, 257);
        lvNum.setName("lvNum");

        expNum = GNumSprite.getNumSprite(Tools.getImage(286), "30/120", "/%", -4, (byte) 0);
        expNum.setPosition(270, 257);
        expNum.setName("expNum");

        attackNum = GNumSprite.getNumSprite(Tools.getImage(286), 3699, "/%", -2, (byte) 0);
        attackNum.setPosition(125, 295);
        attackNum.setName("attackNum");

        hpNum = GNumSprite.getNumSprite(Tools.getImage(286), 360, "/%", -2, (byte) 0);
        hpNum.setPosition(270, 295);
        hpNum.setName("hpNum");

        defenceNum = GNumSprite.getNumSprite(Tools.getImage(286), 36, "/%", -2, (byte) 0);
        defenceNum.setPosition(125, 333);
        defenceNum.setName("defenceNum");

        critNum = GNumSprite.getNumSprite(Tools.getImage(286), "10%", "/%", -2, (byte) 0);
        critNum.setPosition(270, 333);
        critNum.setName("critNum");

        panel.addActor(lvNum);
        panel.addActor(expNum);
        panel.addActor(attackNum);
        panel.addActor(hpNum);
        panel.addActor(defenceNum);
        panel.addActor(critNum);
    }

    @Override
    public void onShowView(AlienData alienData) {
        // Swaps in the name image of the role now shown and centres it again at (185, 220).
        roleName.setRegion(Tools.getImage(A.getAlienNameResId(roleId)));
        roleName.setPosition(185, 220, Align.center);
        Gdx.app.error("GDX", "SkillUpUI.onShowView()" + roleId);

        // Experience is shown as current over next, for example exp 30 and next 120 give "30/120";
        // crit gets a trailing percent sign.
        lvNum.setNum(alienData.getLevel());
        expNum.setNum(alienData.getExp() + "/" + alienData.getNextExp());
        attackNum.setNum(alienData.getAttack());
        hpNum.setNum(alienData.getHp());
        defenceNum.setNum(alienData.getDefence());
        critNum.setNum(alienData.getCrit() + "%");

        // After the stats, each of the four skill rows is refreshed.
        showAllSkillInfo();
    }


    /**
     * One carousel page, 230 by 230 to match the carousel's selected size, with the role's looping
     * spine animation inside.
     */
    public class RoleBoy extends Group {
        int id;

        public RoleBoy(int id) {
            this.id = id;
            setSize(230, 230);
            SpineActor actor = new SpineActor(A.reloAnimationName(id));
            actor.setAnimation(0, "animation", true);
            actor.setScale(0.7f);
            actor.setSize(100, 100);
            actor.setPosition(130, 130);
            // Roles 2 and 3 are drawn at y 150 and role 4 at y 140; all others stay at y 130.
            if (id == 2) {
                actor.setPosition(130, 150);
            }
            if (id == 3) {
                actor.setPosition(130, 150);
            }
            if (id == 4) {
                actor.setPosition(130, 140);
            }
            addActor(actor);
        }

        public int getId() {
            return id;
        }

        @Override
        public Actor hit(float x, float y, boolean touchable) {
            if (touchable && getTouchable() != Touchable.enabled)
                return null;
            return x >= 0 && x < getWidth() && y >= 0 && y < getHeight() ? this : null;
        }
    }

    /**
     * One 370 by 70 skill row; its texts start as sample values and are replaced through the
     * setters when onShowSkill runs.
     */
    public class SkillItem extends Group {
        private TextureActor iconActor;
        private GTextActor skillName;
        private GTextActor cdTxt;
        private GTextActor adTxt;
        private GTextActor infoActor;
        private GTextActor goldActor;
        private TextureActor tip;
        private BitmapFont bitmapFont;
        private BitmapFont bitmapFontSkill;
        private int skillId;
        /**
         * Set by setIcon and used by the upgrade button; until setIcon runs it stays 0.
         */
        private int roleId;

        public void init(int skillId) {
            this.skillId = skillId;
            setSize(370, 70);
            bitmapFont =  GameAssist.getBitmapFont1();
            // With markup on, tags like [SN] in the texts set a color and [] ends it, instead of
            // being drawn as text.
            bitmapFont.getData().markupEnabled = true;
            bitmapFontSkill =  GameAssist.getBitmapFontSkill();
            bitmapFontSkill.getData().markupEnabled = true;
            TextureActor bg = new TextureActor(Tools.getImage(290));
            addActor(bg);

            // icon
            iconActor = new TextureActor(Tools.getImage(A.getSkillResId(0, 1)));
            // Placeholder icon until setIcon loads the real one.
            iconActor.setPosition(34, 46, Align.center);
            addActor(iconActor);

            TextureActor lv = new TextureActor(Tools.getImage(287));
            lv.setPosition(285, 50);
            // name
            skillName = new GTextActor(bitmapFontSkill);
            skillName.setText("[SN]银河猛击迪 12级[]");
            skillName.setSize(150, 20);
            skillName.setFontSzie(18);
            skillName.setPosition(68, 6);
            skillName.setName("skillName");
            // cd
            cdTxt = new GTextActor(bitmapFontSkill);
            cdTxt.setText("[CD]5秒冷却[]");
            cdTxt.setSize(80, 15);
            cdTxt.setFontSzie(13);
            cdTxt.setPosition(186, 8);
            cdTxt.setName("cdTxt");
            // damage
            adTxt = new GTextActor(bitmapFontSkill);
            adTxt.setText("[JC]基础攻击:120%\n伤害加成:2775[] [NL](下级 +74)[]");
            adTxt.setSize(200, 30);
            adTxt.setFontSzie(15);
            adTxt.setPosition(68, 23);
            adTxt.setName("adTxt");
            // info
            infoActor = new GTextActor(bitmapFont);
            infoActor.setText("[WHITE]铁甲熊愤怒的吼击，向前方发出冲击波[]");
            infoActor.setSize(210, 15);
            infoActor.setFontSzie(14);
            infoActor.setPosition(68, 56);
            infoActor.setName("infoActor");
            // gold
            goldActor = new GTextActor(bitmapFontSkill);
            goldActor.setText("[GD]2550[]");
            goldActor.setSize(60, 15);
            goldActor.setFontSzie(18);
            goldActor.setPosition(307, 55);
            goldActor.setName("goldActor");
            addActor(skillName);
            addActor(cdTxt);
            addActor(adTxt);
            addActor(infoActor);
            addActor(lv);

            addActor(goldActor);
            // up
            TouchButton upBtn = new TouchButton(Tools.getImage(288),
                    Tools.getImage(289));
            upBtn.setPosition(254, 10);
            addActor(upBtn);
            tip = new TextureActor(Tools.getImage(301));

            tip.setPosition(70, -5);
            // Added to the button itself, so the tip's position is relative to the button and it
            // moves with it.
            upBtn.addActor(tip);
            upBtn.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    MS.playButton();
                    // Uses the role and skill this row was last given by setIcon.
                    presenter.up(roleId, SkillItem.this.skillId);
                }
            });

        }

        /**
         * One builder per row, reused by every setter; each clears it first so old text never
         * leaks into the new string.
         */
        StringBuilder builder = new StringBuilder();
        private final String N = "\n";
        private final String COLOR_EDN = "[]";
        private final String S = " ";

        public void setIcon(int roleId, int skillId) {
            this.roleId = roleId;
            this.skillId = skillId;
            // A.getSkillResId takes a zero-based skill index, so skill id 1 asks for index 0.
            iconActor.setRegion(Tools.getImage(A.getSkillResId(roleId, skillId - 1)));
        }

        public void setNL(String name, int level) {
            builder.delete(0, builder.length());
            builder.append("[SN]").append(name).append(S).append(level).append("级").append(COLOR_EDN);
            skillName.setText(builder.toString());
        }

        public void setCD(int cd) {
            builder.delete(0, builder.length());
            builder.append("[CD]").append(cd).append("秒冷却").append(COLOR_EDN);
            cdTxt.setText(builder.toString());
        }

        public void setAD(int attack, int add, int nl) {

            builder.delete(0, builder.length());
            // With attack 120, add 2775 and nl 74 this builds "[JC]基础攻击:120%", a line break,
            // "伤害加成:2775[]", one space plus four more, then "[NL](下级 +74)[]"; the first tag spans
            // both lines.
            builder.append("[JC]基础攻击:").append(attack).append("%").append(N);
            builder.append("伤害加成:").append(add).append(COLOR_EDN).append(S);
            builder.append("    ");
            builder.append("[NL](下级 +").append(nl).append(")").append(COLOR_EDN);
            adTxt.setText(builder.toString());
        }

        public void setGD(int gold) {
            // Sets the bare number, without the [GD] tag the starting text had.
            goldActor.setText("" + gold);
        }

        public void setInfo(String info) {
            infoActor.setText(info);
        }

        public void tip(boolean ifShow) {
            // onShowSkill shows the tip only while the skill's level is below its maximum.
            tip.setVisible(ifShow);

        }

    }

    @Override
    public void onShowSkill(int skillId, SkillData skillData, int maxLv) {
        // The row for this skill id; it must be one of 1 to 4 created by right().
        SkillItem item = skillItems.get(skillId);
        // Records the role and skill on the row first, so its upgrade button acts on what it now
        // shows.
        item.setIcon(roleId, skillId);
        item.setNL(skillData.getName(), skillData.getLevel());
        item.setCD(skillData.getCd());
        item.setAD(skillData.getBaseAttack(), skillData.getDamage(), skillData.getNextDamage());
        item.setInfo(skillData.getInfo());
        item.setGD(skillData.getNextLevelGold());
        // At the maximum level the tip is hidden.
        item.tip(skillData.getLevel() < maxLv);

    }

    @Override
    public void upSuccess() {
        // The particle appears 50 px above the middle of the role carousel.
        float y = slideGrop.getY(Align.center) + 50;
        // The same carousel centre gives the x of the particle.
        float x = slideGrop.getX(Align.center);
        GameAssist.addParticle(36, panel, y, x);
    }
    @Override
    public void visible(boolean ifVisiable) {
        // Lets the presenter hide or show the whole screen.
        this.setVisible(ifVisiable);
    }
 

    public static SkillUpUI getSkillUpUI() {
        // Created on first call and reused afterwards; create clears its old widgets when it
        // builds them again.
        if (skillUpUI == null) {
            skillUpUI = new SkillUpUI();
        }
        return skillUpUI;
    }
}

/*
 * Builds and drives a scene2d panel for a five-tier lock screen, shown as a single reused
 * instance, with a LockPresenter feeding it LockData. The panel holds five tier buttons, five
 * overlapping displays of spots joined by lines, a currency-and-charge strip, and a column of six
 * attribute numbers. create builds the frame, and onCreateView adds the tier widgets; onUpdateView
 * and addTrundeDiamond rely on the number sprites that onCreateView adds. Shared state (data,
 * selectGrid, isRun and the eyeletCircle particle, which setCurrent moves from dot to dot) links
 * the presenter callbacks, the click handlers and the delayed actions.
 */
package com.selrelio.gameLogic.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.Actors.ActorSprite;
import com.selrelio.Actors.GSimpleAction;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.exSprite.GTextActor;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.util.GSound;
import com.selrelio.core.util.GTools;
import com.selrelio.core.util.NinePatchActor;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.gameLogic.button.GroupButton;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.constant.AttriEnum;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.EntityData;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.LockData;
import com.selrelio.gameLogic.data.Spot;
import com.selrelio.gameLogic.data.Wealth;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.ReceiveGroup;
import com.selrelio.gameLogic.group.Teaching;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.ui.components.SelectChapter;
import com.selrelio.gameLogic.ui.mvp.Contract;
import com.selrelio.gameLogic.ui.mvp.LockPresenter;
import com.selrelio.gameLogic.ui.mvp.UIGroup;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;
import com.sg.client.entity.LockExtra;
import com.sg.client.entity.LockWuling;

import java.util.Calendar;

public class LockUI extends UIGroup implements Contract.ILockView {
    /**
     * Callback that a SelectButton fires on a single click: change for an unlocked button, unlock
     * for a locked one, each with the button's id.
     */
    interface lockListener {
        void change(int grid);

        void unlock(int grid);
    }

    /**
     * One tier tab made of three stacked actors: a selection background, an icon and a lock image.
     * setGrid switches between showing the lock alone or the background and icon.
     */
    public class SelectButton extends Group {
        private TextureActor bgActor;
        private TextureActor iconActor;
        private TextureActor lockActor;
        private int id;
        private boolean isUnlock;
        /**
         * While this is null, clicks are ignored.
         */
        private lockListener listener;

        public SelectButton(int id, TextureRegion bg) {
            this.id = id;
            setSize(84, 74);

            bgActor = new TextureActor();
            bgActor.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            addActor(bgActor);

            iconActor = new TextureActor(bg);
            iconActor.setPosition(getWidth() / 2, getHeight() / 2,
                    Align.center);
            addActor(iconActor);

            // Each tier has its own lock region, offset from 268 by the id; for example, id 2 uses
            // region 270.
            lockActor = new TextureActor(Tools.getImage(id + 268));
            lockActor.setPosition(getWidth() / 2, getHeight() / 2,
                    Align.center);
            addActor(lockActor);

            // Gives the background its unselected region before setGrid or select(int) run.
            select(false);

            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only the first tap of a multi-tap is handled, so a double click does not
                    // fire the listener twice.
                    if (getTapCount() > 1) {
                        return;
                    }
                    if (listener == null) {
                        return;
                    }
                    if (isUnlock) {
                        listener.change(SelectButton.this.id);
                    } else {
                        listener.unlock(SelectButton.this.id);
                    }
                }
            });
        }

        public int getId() {
            return id;
        }

        public boolean isUnlock() {
            return isUnlock;
        }

        /**
         * A tier is unlocked when its id is at or below grid; for example, grid 2 unlocks ids 0, 1
         * and 2 and leaves 3 and 4 showing only the lock.
         */
        public void setGrid(int grid) {
            isUnlock = id <= grid;
            if (isUnlock) {
                lockActor.setVisible(false);
                bgActor.setVisible(true);
                iconActor.setVisible(true);
            } else {
                lockActor.setVisible(true);
                bgActor.setVisible(false);
                iconActor.setVisible(false);
            }
        }

        /**
         * Region 261 marks the selected tab and 260 the others. The background is re-centred after
         * the swap because setRegion can change its size.
         */
        private void select(boolean e) {
            if (e) {
                bgActor.setRegion(Tools.getImage(261));
            } else {
                bgActor.setRegion(Tools.getImage(260));
            }
            bgActor.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        }

        /**
         * Locked buttons are skipped and keep their old background, which setGrid has hidden
         * anyway.
         */
        public void select(int grid) {
            if (!isUnlock) {
                return;
            }
            select(grid == id);
        }

        public void setListener(lockListener listener) {
            this.listener = listener;
        }
    }

    /**
     * One spot on a display: a 56x56 icon with a small label underneath it that names the spot's
     * bonus.
     */
    class Dot extends Group {
        private int id;
        private TextureActor icon;
        private boolean isUnlock;
        private GTextActor infoText = null;

        public Dot(int id) {
            this.id = id;
            setSize(56, 56);

            icon = new TextureActor(Tools.getImage(258));
            icon.setPosition(0, 0);
            addActor(icon);

            infoText = new GTextActor(GameAssist.getBitmapFontSkill());
            infoText.setAlignment(Align.center);
            infoText.setSize(70, 10);
            infoText.setPosition(28, 2, Align.center);
            infoText.setFontSzie(15f);
            addActor(infoText);
        }

        /**
         * Inserts the actor just before the label in the child order, so it draws above the icon,
         * which was added first, and below the text.
         */
        public void addBeforeTxt(Actor actor) {
            addActorBefore(infoText, actor);
        }

        public void setInfo(String str) {
            infoText.setText(str);
        }

        /**
         * The icon shows region 257 when this dot's id is at or below index, and 258 otherwise.
         */
        public void setIndex(int index) {
            isUnlock = id <= index;
            int src = 258;
            if (isUnlock) {
                src = 257;
            }
            icon.setRegion(Tools.getImage(src));
        }
    }

    /**
     * Draws the spot path for one tier: a line between each pair of consecutive spots, a dot per
     * spot and a line of extra-bonus text. Only the display whose id equals the selected grid is
     * visible.
     */
    class Display extends Group {
        private Array<Dot> dots = new Array<Dot>(7);
        /**
         * Keyed by the index of each line's end spot, starting at 1, so line i joins spot i-1 to
         * spot i and key 0 has no entry.
         */
        private ObjectMap<Integer, TextureActor> lines = new ObjectMap<Integer, TextureActor>();
        private GTextActor extraText = null;
        private int id;

        public Display(int id, LockData data, Array<Spot> spots) {
            this.id = id;
            setSize(401, 179);

            lines.clear();
            for (int i = 1; i < spots.size; i++) {
                Spot src = spots.get(i - 1);
                Spot dst = spots.get(i);
                // Endpoints are shifted by the outer offsetX/offsetY (29) from the spots'
                // coordinates, which are also where the dots' lower-left corners are placed.
                float x1 = src.x + offsetX;
                float y1 = src.y + offsetY;
                float x2 = dst.x + offsetX;
                float y2 = dst.y + offsetY;
                // Angle in degrees from start to end; for example, an end spot straight above its
                // start gives atan2(dy, 0) = 90.
                float rotation = MathUtils.atan2(y2 - y1, x2 - x1) * MathUtils.radDeg;
                TextureActor line = new TextureActor(Tools.getImage(259));
                // The vector returned by SelectChapter.calculate becomes the line's centre, and
                // the line rotates about that centre.
                Vector2 v = SelectChapter.calculate(x1, y1, x2, y2);
                line.setPosition(v.x, v.y, Align.center);
                line.setOrigin(Align.center);
                line.setRotation(rotation);
                addActor(line);
                lines.put(i, line);
            }

            dots.clear();
            for (Spot spot : spots) {
                Dot dot = new Dot(spot.getId());
                dot.setPosition(spot.getX(), spot.getY());
                // The bonus is looked up by this display's id and the spot's id. The label reads
                // name + "+" + value, with "%" added only for crit and hurtReduce.
                LockWuling lockWuling = data.getLockWuling(id,
                        spot.getId());
                int attri = lockWuling.getAttribute();
                String rate = "";
                if (AttriEnum.crit.compare(attri)
                        || AttriEnum.hurtReduce.compare(attri)) {
                    rate = "%";
                }
                dot.setInfo(AttriEnum.get(attri).getAttriName() + "+"
                        + lockWuling.getValue() + rate);
                addActor(dot);
                dots.add(dot);
            }

            // Each extra bonus is followed by three spaces, and trim() drops the trailing ones
            // after the last entry.
            Array<LockExtra> lockExtra = data.getLockExtra(id);
            StringBuilder sb = new StringBuilder();
            for (LockExtra e : lockExtra) {
                sb.append(AttriEnum.get(e.getAttribute()).getAttriName());
                sb.append("+");
                sb.append(e.getValue());
                sb.append("   ");
            }

            TextureActor extra = new TextureActor(Tools.getImage(262));
            extra.setPosition(0, 152);
            addActor(extra);

            extraText = new GTextActor(GameAssist.getBitmapFontSkill());
            extraText.setColor(GTools.getColor(0x4BFFECFF));
            extraText.setPosition(180, 161);
            extraText.setFontSzie(20f);
            extraText.setText(sb.toString().trim());
            addActor(extraText);

            // Tiers below the current grid show all seven dots lit (indices 0 to 6). The current
            // tier is lit up to the saved index, and later tiers stay dim.
            int grid = data.getGrid();
            int index = data.getIndex();
            if (id < grid) {// 此处显示的是当前选中封妖 之前 的所有详情
                setIndex(6);
            } else if (id == grid) {
                setIndex(index);
            }

            show(grid);// 显示当前选中封妖
        }

        public void setIndex(int index) {
            // 修改ui,将传入的数字之前所有的点全部变成亮起来
            for (int i = 0; i <= index; i++) {
                Dot dot = dots.get(i);
                if (dot != null) {
                    dot.setIndex(index);
                }
                changeLine(i);
            }

        }

        /**
         * Switches the line that ends at dot id to the lit region 255; it does nothing for id 0 or
         * any id without a line.
         */
        private void changeLine(final int id) {
            TextureActor line = lines.get(id);
            if (line == null) {
                return;
            }
            line.setRegion(Tools.getImage(255));
        }

        public void show(int grid) {
            setVisible(id == grid);
        }

        /**
         * Moves the given actor, in practice the eyelet particle, onto the dot at index and lights
         * the line leading into that dot.
         */
        public void setCurrent(final Actor actor, int index, boolean isplay) {
            final Dot d = dots.get(index);
            if (d == null) {
                Gdx.app.debug("GDX", "LockUI.Display.setCurrent() dot is null");
                return;
            }
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    actor.setVisible(true);
                    d.addBeforeTxt(actor);
                }
            };

            changeLine(index);

            // The burst only plays on the display that is shown. It is placed at the same 29-pixel
            // offset used for the line endpoints, and the actor follows one second later.
            if (isplay && isVisible()) {
                float x = d.getX() + offsetX;
                float y = d.getY() + offsetY;
                firstPassGPS.create(this, x, y);
                addAction(Actions.delay(1f, Actions.run(run)));
            } else {
                // The actor is moved in front of the dot's icon and behind its text right away;
                // when playing on the visible display, the particle fires and the move happens
                // after 1 s instead.
                run.run();
            }
        }
    }

    /**
     * Single instance created by getLockUI; the constructor is private.
     */
    private static LockUI lockUI;

    private LockPresenter pr = new LockPresenter();
    private Group panel;
    private GameParticle eyeletCircle;
    private GParticleSystem firstPassGPS;
    private GNumSprite allCX;
    private GNumSprite needCX;
    private LockData data;
    private Wealth wealth;
    /**
     * Tier whose tab is selected and whose display is shown. It starts at 0 and keeps its value
     * across close and reopen because the instance is reused.
     */
    private int selectGrid;
    /**
     * True while a delayed tier switch from onCurrentSpot is pending. It blocks the charged button
     * until changeGrid clears it.
     */
    private boolean isRun;

    private Array<SelectButton> buttons = new Array<SelectButton>(5);
    private Array<Display> displays = new Array<Display>(5);
    private Array<GNumSprite> attributeNums = new Array<GNumSprite>(5);

    /**
     * Set only by addCharged and cleared only when an ad plays successfully, so a true value
     * carries over into later rebuilds.
     */
    boolean chargedButtonAD = false;// 充气宝箱是否显示广告

    /**
     * Shared by all five SelectButtons: unlocked tiers switch the view, and locked ones only show
     * a tip.
     */
    private lockListener listener = new lockListener() {
        @Override
        public void change(int grid) {
            MS.playButton();
            changeGrid(grid);
        }

        @Override
        public void unlock(int grid) {
            GameAssist.tip("未解锁", 424, 160);
        }
    };

    private final int offsetX;
    private final int offsetY;

    private LockUI() {
        offsetX = 29;
        offsetY = 29;
    }

    /**
     * Registers the presenter with this group and hands it this view.
     */
    public void initUI() {
        addPresenters(pr);
        pr.init(this);
    }

    @Override
    public void create() {
        // Drops the children left from a previous opening, since the same instance is rebuilt each
        // time. Util.pageAdd is paired with Util.pageRemove in close.
        clear();
        Util.pageAdd();

        setSize(848, 480);

        Image image = new Image(Tools.getImage(3));
        addActor(image);

        panel = new Group();
        panel.setSize(770, 430);
        panel.setPosition(40, 50);
        addActor(panel);

        NinePatchActor ninePatch = GameAssist.creatNinePatch(770, 430);
        panel.addActor(ninePatch);

        TextureActor mainBgActor = new TextureActor(Tools.getImage(246));
        mainBgActor.setPosition(490, 45);
        mainBgActor.setHeight(260);
        panel.addActor(mainBgActor);

        // Actors added to panel during this call draw above the backgrounds and below the close
        // button and title added after it.
        pr.updateView();

        TextureButton close = GameAssist.getAllClose();
        close.setPosition(720, 15);
        panel.addActor(close);
        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                close();
            }
        });

        TextureActor titleActor = new TextureActor(Tools.getImage(273));
        titleActor.setPosition(titleActor.getWidth() / 2 - 40, 15);
        panel.addActor(titleActor);
    }

    @Override
    public void onCreateView(LockData data) {
        this.data = data;

        // One particle instance is created hidden and is later moved onto whichever dot is current
        // by Display.setCurrent.
        eyeletCircle = GameAssist.getParticleSystem(30).create(offsetX,
                offsetY);
        eyeletCircle.setVisible(false);

        firstPassGPS = GameAssist.getParticleSystem(29);

        int grid = data.getGrid();
        int index = data.getIndex();

        // addSelectButton and addDisplay already apply grid when they build. This matters because
        // changeGrid returns early when selectGrid already equals grid, for example on a first
        // opening at grid 0.
        addSelectButton(grid);

        addDisplay();

        addCharged();

        addAttribute();

        changeGrid(grid);

        // Passing false places the eyelet at once, without the burst and the one-second delay.
        updateEffect(grid, index, false);
    }

    private void addSelectButton(int grid) {
        buttons.clear();
        // Five tabs with ids 0–4, each placed at x = 32 + i*85, so tab 3 sits at 287. Each icon is
        // region i + 263.
        for (int i = 0; i <= 4; i++) {
            SelectButton button = new SelectButton(i,
                    Tools.getImage(i + 263));
            button.setName("selectButton" + i);
            button.setGrid(grid);
            button.setListener(listener);
            button.setPosition(32 + i * 85, 75);
            button.select(grid);
            panel.addActor(button);
            buttons.add(button);
        }
    }

    private void addDisplay() {
        TextureActor starBgActor = new TextureActor(Tools.getImage(254));
        starBgActor.setName("starBg");
        starBgActor.setPosition(42, 155);
        panel.addActor(starBgActor);

        displays.clear();
        // All five displays share one position, and Display.show hides every one except the
        // selected tier.
        for (int i = 0; i <= 4; i++) {
            Display dis = new Display(i, data,
                    EntityData.getLockSpotArray(i));
            dis.setName("display" + i);
            dis.setPosition(42, 155);
            displays.add(dis);
            panel.addActor(dis);
        }
    }

    private void addCharged() {
        TextureActor chargedBg = new TextureActor(Tools.getImage(252));
        chargedBg.setName("chargedBg");
        chargedBg.setPosition(35, 350);
        panel.addActor(chargedBg);

        // The starting numbers are replaced by onUpdateView and the add methods.
        allCX = GNumSprite.getNumSprite(Tools.getImage(253), 54321, -4, (byte) 0);
        allCX.setName("allCX");
        allCX.setPosition(112, 352);
        allCX.setWidth(allCX.getWidth());
        panel.addActor(allCX);

        needCX = GNumSprite.getNumSprite(Tools.getImage(253), 12345, -4, (byte) 0);
        needCX.setName("needCX");
        needCX.setPosition(315, 352);
        needCX.setWidth(needCX.getWidth());
        panel.addActor(needCX);

        GroupButton addButton = new GroupButton();
        TextureActor actor = new TextureActor(Tools.getImage(249));
        actor.setScale(0.7f);
        addButton.changeBg(actor);
        addButton.setName("addButton");
        addButton.setScaleValue(1.1f);
        addButton.setPosition(178, 349);
        // The add button joins the panel only when GMessage.isNosdk() is false, though its
        // listener is attached in both cases.
        if (!GMessage.isNosdk()) {
            panel.addActor(addButton);
        }
        addButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) {
                    return;
                }
                MS.playBuyButton();
                ReceiveGroup.showGif(PopUp.ShuijingBaoXiang());
            }
        });

        // 广告模块
        if (ADInfo.isADSubPayOpen()) {
            // Ad mode turns on only if sub-pay ads are open, bestir ads are enabled, the tutorial
            // child step is 28 and the stored day-of-year differs from today. The stored day is
            // then reset to 0.
            if (GMessage.isBestirAd()) {
                int childId = Teaching.getChildId();
                if (childId == 28) {
                    Calendar instance = Calendar.getInstance();
                    if (GameData.getShowFireADTime() != instance
                            .get(Calendar.DAY_OF_YEAR)) {
                        chargedButtonAD = true;
                        GameData.setShowFireADTime(0);
                    }
                }
            }
        }
        final ActorSprite chargedButton = new ActorSprite(45, 250);
        chargedButton.setOrigin(Align.center);
        final Action chargedButtonAction = GameAssist.shineAction();
        // Texture 0 with a shine action marks ad mode, and texture 1 marks the normal charge.
        if (chargedButtonAD) {
            chargedButton.setTexture(0);
            chargedButton.addAction(chargedButtonAction);
        } else {
            chargedButton.setTexture(1);
        }
        chargedButton.setName("chargedButton");
        chargedButton.setPosition(380, 348);
        TextureActor badgeActor = new TextureActor(Tools.getImage(301));
        badgeActor.setPosition(78, -3);

        panel.addActor(chargedButton);
        chargedButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clicks are ignored while a delayed tier switch is pending.
                if (isRun) {
                    return;
                }
                MS.playButton();

                // After a successful ad, the charge is applied and today's day-of-year is stored
                // so the ad is not offered again that day. The button reverts to texture 1 and the
                // wealth is saved. A failed or cancelled ad leaves the button in ad mode.
                if (chargedButtonAD) {
                    ADMessage.sendAD(ADInfo.AD_Fire_LB, new ADNoticeInterface() {// 广告回调

                                @Override
                                public void sendSuccess() {// 广告播放成功
                                    pr.chargedAD(selectGrid);
                                    GameData.setShowFireADTime(Calendar
                                            .getInstance().get(
                                                    Calendar.DAY_OF_YEAR));
                                    chargedButtonAD = false;
                                    chargedButton.setTexture(1);
                                    chargedButton
                                            .removeAction(chargedButtonAction);
                                    GameData.writeWealth();
                                }

                                @Override
                                public void sendFail() {
                                    // 广告播放失败
                                }

                                @Override
                                public void sendCancel() {
                                    // 广告关闭
                                }
                            });
                } else {
                    pr.charged(selectGrid);
                }
            }
        });
    }

    private void addAttribute() {
        TextureActor attributeBg = new TextureActor(Tools.getImage(245));
        attributeBg.setName("attributeBg");
        attributeBg.setPosition(495, 65);
        panel.addActor(attributeBg);

        attributeNums.clear();
        // Six number sprites, one per attribute id from 0 to 5, each at y = 123 + i*36 and named
        // after its attribute. The placeholder 360% is overwritten by onUpdateView.
        for (int i = 0; i < 6; i++) {
            GNumSprite num = GNumSprite.getNumSprite(Tools.getImage(247), 360, "%",
                    -4, (byte) 3);
            num.setName(AttriEnum.get(i).getAttriName());
            num.setPosition(678, 123 + i * 36);
            num.setWidth(num.getWidth());
            panel.addActor(num);
            attributeNums.add(num);
        }
    }

    /**
     * Always clears isRun, including when it returns early. It returns true only when the
     * selection actually changes, and then updates every tab's background and every display's
     * visibility.
     */
    private boolean changeGrid(int grid) {
        isRun = false;

        if (grid == selectGrid) {
            Gdx.app.debug("GDX", "LockUI.changeGrid() 已经是当前,选择 " + grid);
            return false;
        }
        selectGrid = grid;
        Gdx.app.debug("GDX", "LockUI.changeGrid() 选择了 " + grid);
        for (int i = 0; i < buttons.size; i++) {
            buttons.get(i).select(grid);
        }

        for (int i = 0; i < displays.size; i++) {
            displays.get(i).show(grid);
        }
        return true;
    }

    /**
     * An index of -1 means no dot on the current tier is lit yet, so the eyelet goes to dot 6 of
     * the tier before it; for example, grid 2 with index -1 targets display 1, dot 6. With grid 0
     * and index -1 the eyelet is not moved.
     */
    private void updateEffect(int grid, int index, boolean play) {
        if (index == -1) {
            if (grid != 0) {
                displays.get(grid - 1).setCurrent(eyeletCircle, 6, play);
            }
        } else {
            displays.get(grid).setCurrent(eyeletCircle, index, play);
        }
    }

    /**
     * Text for attribute slot id, in the same order as addAttribute's loop. Crit and hurtReduce
     * get "%", and any id outside 0–5 yields "0".
     */
    private String value(LockData data, int id) {
        switch (id) {
        case 0:// 生命
            return Integer.toString(data.getHp());
        case 1:// 攻击
            return Integer.toString(data.getAttack());
        case 2:// 防御
            return Integer.toString(data.getDefence());
        case 3:// 暴击
            return data.getCrit() + "%";
        case 4:// 速度
            return Integer.toString(data.getSpeed());
        case 5:// 受伤
            return data.getHurtReduce() + "%";
        default:
            return "0";
        }
    }

    @Override
    public void onUpdateView(LockData data) {
        // Wealth is read from GameData each time rather than cached from an earlier call.
        wealth = GameData.getWealth();
        allCX.setNum(wealth.getConsumeX());
        needCX.setNum(data.getNeedX());
        for (int i = 0; i < 6; i++) {
            attributeNums.get(i).setNum(value(data, i));
        }
    }

    /* 解锁 升级 */

    @Override
    public void unLock(int grid, LockData data) {
        // Only the button at grid is updated; since its id equals grid, setGrid unlocks it.
        this.data = data;
        buttons.get(grid).setGrid(grid);
    }

    @Override
    public void onCurrentSpot(int lockId, int target, LockData data,
            boolean change) {
        // Lights display lockId up to target and replays the eyelet move with its burst. When
        // change is set, it switches to the tier from the new data after 1.1 s, just after
        // setCurrent's 1 s delay places the eyelet.
        GSound.playSound(61);
        this.data = data;
        final int grid = data.getGrid();
        displays.get(lockId).setIndex(target);
        // Reset and hidden so the eyelet does not stay visible at its old dot while the move waits
        // out its delay.
        eyeletCircle.reset();
        eyeletCircle.setVisible(false);
        updateEffect(lockId, target, true);
        if (change) {
            isRun = true;
            addAction(Actions.delay(1.1f,
                    GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            changeGrid(grid);
                            return true;
                        }
                    })));
        }

    }

    @Override
    public void visible(boolean visible) {
        setVisible(visible);
    }

    @Override
    public void show() {
        visible(true);
    }

    @Override
    protected void close() {
        // Removes the panel from its parent and undoes Util.pageAdd from create. MainUI is made
        // visible again only at the tutorial step checked below.
        data = null;
        super.close();
        remove();
        Util.pageRemove();
        if (Teaching.getGroudId() == Teaching.G_8 && Teaching.getChildId() == Teaching.C_GO_SKILL) {
            MainUI.getMainUI().setVisible(true);
        }
    }

    @Override
    protected void refresh() {
    }

    /**
     * Updates the stored amount and sets the new total at once, without animation.
     */
    public void addConsumeX(int i) {
        wealth = GameData.getWealth();
        wealth.addConsumeX(i);
        if (allCX != null) {
            allCX.setNum(wealth.getConsumeX());
        }
    }

    /**
     * Captures the old total before adding so that the shown number counts from old to new over
     * 0.4 s. The null check covers calls made before onCreateView has built allCX.
     */
    public void addTrundeDiamond(int num) {
        wealth = GameData.getWealth();
        int index = wealth.getConsumeX();
        wealth.addConsumeX(num);
        if (allCX != null) {
            Action changeNumAction = Util.changeNumAction(allCX, index,
                    wealth.getConsumeX(), 0.4f);
            allCX.addAction(changeNumAction);
        }
    }

    /**
     * Creates the single instance on the first call and returns that same instance afterwards.
     */
    public static LockUI getLockUI() {
        if (lockUI == null) {
            lockUI = new LockUI();
        }
        return lockUI;
    }
}

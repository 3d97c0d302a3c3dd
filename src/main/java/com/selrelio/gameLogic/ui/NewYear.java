/*
 * Builds a single shared popup that lists seven rewards, each of which can be claimed once every
 * activity counter it needs is above zero. initUI creates four counter displays and seven rows
 * inside a clipped container that can be dragged up and down. Each row's refresh shows its claim
 * button only when all of its required counters are positive. Claiming a reward takes one from
 * each required counter, grants the goods from getGoods and saves wealth. refreshAll then updates
 * the counter displays and every row, and saves the activity data.
 */
package com.selrelio.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Actors.GClipGroup;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.exSprite.GTextActor;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.ActivityData;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.Goods;
import com.selrelio.gameLogic.group.UIFill;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.tools.PayItem;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

public class NewYear extends UIFill {

    // 实例
    private static NewYear newYear;
    // 每项所需的积分种类
    private final int tactics[][] = {
            {0, 1}, {2, 3}, {0, 1, 2, 3}, {0}, {1}, {2}, {3}
    };
    // 具体项
    private Array<Item> items;
    /**
     * One display per activity counter, where the list index equals the counter index, so
     * refreshAll can update them by position.
     */
    private Array<GNumSprite> nums;

    private Group panel;
    /**
     * Scrolling child of the clip group; the pan listener moves only its Y.
     */
    private Group content;

    /**
     * Capacities match the seven rows and four counter displays built in initUI.
     */
    private NewYear() {
        items = new Array<Item>(7);
        nums = new Array<GNumSprite>(4);
    }

    /**
     * Lazily creates the single instance on first call; later calls return the same object, so its
     * lists survive between openings.
     */
    public static NewYear getNewYear() {
        if (newYear == null) {
            newYear = new NewYear();
        }
        return newYear;
    }

    @Override
    public void initUI() {
        super.initUI();
        // Paired with the Util.pageRemove call in the close listener.
        Util.pageAdd();
        // 主面板
        panel = new Group();
        panel.setSize(644, 389);
        panel.setPosition(424, 240, Align.center);
        addActor(panel);
        // 背景
        TextureActor tactor = new TextureActor(Tools.getImage(72));
        panel.addActor(tactor);
        // 清空数组
        items.clear();
        nums.clear();
        // 拥有积分显示
        GNumSprite nsprite;
        ActivityData activityData = GameData.getActivityData();
        for (int i = 0; i < 4; i++) {
            nsprite = GNumSprite
                    .getNumSprite(Tools.getImage(315), activityData.getActivity(i), -4, (byte) 3);
            nsprite.setName("numSprite" + i);
            nsprite.setSize(22, 20);
            // Counter i is drawn at x = 270 + 46 * i; for example, counter 3 lands at x 408.
            nsprite.setPosition(270 + i * 46, 65);
            panel.addActor(nsprite);
            nums.add(nsprite);
        }
        // 用来加item的父容器
        content = new Group();
        // 488 fits seven 68-pixel rows placed every 70 pixels: the top row starts at 420 and ends
        // at 488.
        content.setSize(575, 488);
        // 裁减父容器
        GClipGroup clip = new GClipGroup();
        // Only a 230-pixel-high window of the content is visible at a time.
        clip.setSize(575, 230);
        clip.setClip(0, 0, 575, 230);
        clip.setPosition(panel.getWidth() / 2, 226, Align.center);
        panel.addActor(clip);
        // 创建item
        Item item;
        for (int i = 0; i < 7; i++) {
            item = new Item(i);
            // Y grows upward in scene2d, so row 0 sits at the bottom of content and row 6 at the
            // top.
            item.setY(i * 70);
            item.refresh();
            items.add(item);
            content.addActor(item);
        }
        clip.addActor(content);
        clip.addListener(new ActorGestureListener() {
            private float cY;

            @Override
            public void pan(InputEvent event, float x, float y, float deltaX,
                            float deltaY) {
                // Y is clamped to the range [-(488 - 230), 0] = [-258, 0]. For example, at -250 a
                // drag of -20 gives -270, which is clamped to -258, so the content never scrolls
                // past either edge.
                cY = content.getY() + deltaY;
                if (cY > 0) {
                    cY = 0;
                }
                if (cY < -(content.getHeight() - clip.getHeight())) {
                    cY = -(content.getHeight() - clip.getHeight());
                }
                content.setY(cY);
            }
        });
        // 关闭
        TextureButton button = GameAssist.getAllClose();
        button.setPosition(605, 0);
        button.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Ignores the later taps of a quick multi-tap, so one gesture closes the panel
                // only once.
                if (getTapCount() > 1) {
                    return;
                }
                MS.playBlack();
                Util.pageRemove();
                remove();
            }
        });
        panel.addActor(button);
    }

    // 刷新所有信息
    private void refreshAll() {
        // 刷新积分
        ActivityData activityData = GameData.getActivityData();
        // Counters are read again because the claim handler has just reduced them through execute.
        for (int i = 0; i < nums.size; i++) {
            nums.get(i).setNum(activityData.getActivity(i));
        }
        // 刷新所有
        for (Item item : items) {
            item.refresh();
        }
        // Saves the changed counters; the granted goods are saved separately by writeWealth in the
        // claim handler.
        GameData.writeActivity();
    }

    // 得到道具
    private static Goods getGoods(int id) {
        // Maps an item id to its reward; ids outside 0 to 6 fall to default and return an empty
        // Goods.
        final Goods goods = new Goods();
        switch (id) {
            case 0:
                goods.gold = 5000;
                break;
            case 1:
                goods.consumeX = 2500;
                break;
            case 2:
                goods.gold = 5000;
                goods.expBookB = 3;
                break;
            case 3:
                goods.gold = 2000;
                break;
            case 4:
                goods.gold = 1000;
                goods.expBookA = 1;
                break;
            case 5:
                goods.expBookB = 1;
                break;
            case 6:
                goods.consumeX = 1000;
                break;
            default:
                break;
        }
        return goods;
    }

    /**
     * 单项
     *
     */
    public class Item extends Group {

        private int id;
        private TouchButton receive;

        /**
         * The id selects both the row's icon image and its row in tactics.
         */
        public Item(int id) {
            this.id = id;
            setSize(575, 68);
            // 图标
            TextureActor sp = new TextureActor(Tools.getImage(74 + id));
            addActor(sp);
            // 完成状态文字
            final GTextActor text = Recharge.creatText("未完成");
            text.setPosition(525, 40, Align.center);
            addActor(text);
            // 领取按钮
            receive = new TouchButton(Tools.getImage(73), Tools.getImage(81));
            receive.setPosition(520, 35, Align.center);
            receive.setVisible(false);// 默认不可见，完成任务则可见
            addActor(receive);
            receive.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Same multi-tap guard as the close button, so one gesture claims only once.
                    if (getTapCount() > 1) {
                        return;
                    }
                    // The order matters: counters are spent before refreshAll checks them again,
                    // so the button hides once any required counter reaches zero.
                    MS.playBuyButton();
                    // 改当前项积分
                    execute();
                    // 奖励
                    PayItem.executeGoods(getGoods(getId()));
                    GameData.writeWealth();
                    // 提示
                    GameAssist.tip("领取成功");
                    // 刷新
                    refreshAll();
                }
            });
        }

        // 执行任务积分
        private void execute() {
            // For example, item 0 uses row {0, 1}, so counters 0 and 1 each drop by one.
            int tmp[] = tactics[id];
            ActivityData activityData = GameData.getActivityData();
            for (int i = 0; i < tmp.length; i++) {
                activityData.addActivity(tmp[i], -1);
            }
        }

        public int getId() {
            return id;
        }

        // 刷新按钮状态
        public void refresh() {
            // 标识：是否完成
            boolean flag = true;
            // The item is claimable only if every listed counter is at least 1. For example, item
            // 2 with counters {3, 1, 0, 2} stops at counter 2, and the button stays hidden.
            int[] tmp = tactics[id];
            ActivityData activityData = GameData.getActivityData();
            // 检查当前项的完成状态
            for (int i = 0; i < tmp.length; i++) {
                // 如果这一项积分是零，标识为未完成
                if (activityData.getActivity(tmp[i]) <= 0) {
                    flag = false;
                    break;
                }
            }
            receive.setVisible(flag);
        }
    }
}

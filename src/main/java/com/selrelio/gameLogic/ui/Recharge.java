/*
 * Builds a single shared popup with four recharge tiers. Each tier compares PayItem.getPayMoney
 * against its threshold and shows a "未完成" label, a "已领取" label or a claim button, with a
 * "(paid/target)" line above it. Claiming a tier runs click, which grants fixed goods and marks
 * the tier as received. It then saves and swaps the button for a "已领取" label at the same index of
 * buttons. creatText is public and static, and NewYear also uses it for its status labels.
 */
package com.selrelio.gameLogic.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.core.exSprite.GTextActor;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.Goods;
import com.selrelio.gameLogic.group.UIFill;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.tools.PayItem;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

/**
 * 充值
 */
//付费界面
public class Recharge extends UIFill {
    // 实例
    private static Recharge recharge;
    // 所需充值金额
    private final int targetMoneys[] = {
            30, 50, 80, 120
    };
    // 按钮
    private Array<Actor> buttons;
    private Group panel;

    /**
     * The index in buttons equals the tier index, so click can replace the actor for a tier
     * directly.
     */
    private Recharge() {
        buttons = new Array<Actor>(4);
    }

    public static Recharge getRecharge() {
        if (recharge == null) {
            recharge = new Recharge();
        }
        return recharge;
    }

    @Override
    public void initUI() {
        super.initUI();
        Util.pageAdd();
        // 主面板
        panel = new Group();
        panel.setSize(644, 389);
        panel.setPosition(424, 240, Align.center);
        addActor(panel);
        // 背景
        TextureActor tactor = new TextureActor(Tools.getImage(82));
        panel.addActor(tactor);
        // 清空
        buttons.clear();
        // 充值档位
        for (int i = 0; i < 4; i++) {
            int target = targetMoneys[i];
            // The paid amount is compared with target * 100. For example, 5000 meets the tiers for
            // 30 (3000) and 50 (5000) but not the one for 80 (8000).
            int current = PayItem.getPayMoney();
            Actor button;
            // 如果没有完成充值指标
            if (current < target * 100) {
                // 未完成
                button = creatText("未完成");
                // Each tier row is 70 pixels above the one before; labels sit at y = 70 * i + 95.
                button.setPosition(545.0f, 70 * i + 95, Align.center);
            } else if (PayItem.isReceive(i)) {
                // 已领取
                button = creatText("已领取");
                button.setPosition(545.0f, 70 * i + 95, Align.center);
            } else {
                // 未领取
                TouchButton tbutton = new TouchButton(Tools.getImage(73), Tools.getImage(81));
                // The claim button is centred 7 pixels lower than the labels used in the other two
                // states.
                tbutton.setPosition(545.0f, 70 * i + 88, Align.center);
                tbutton.addListener(clickListener(i));
                button = tbutton;
            }
            buttons.add(button);
            panel.addActor(button);
            // 显示已充值
            GTextActor text = new GTextActor(GameAssist.getBitmapFont1());
            text.setSize(90.0f, 17);
            text.setColor(Color.WHITE);
            text.setAlignment(Align.center);
            // Integer division truncates, so a paid amount of 5099 is shown as (50/80) for the
            // third tier.
            text.setText("(" + current / 100 + "/" + target + ")");
            // Bottom-aligned at 70 * i + 110, so the progress line sits above the status actor.
            text.setPosition(545.0f, 70 * i + 110, Align.center | Align.bottom);
            panel.addActor(text);
        }
        // 关闭按钮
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
                // 页面退出
                Util.pageRemove();
                remove();
            }
        });
        panel.addActor(button);
    }

    // 领取
    private ClickListener clickListener(final int index) {
        // Each tier's button captures its own index, so it can claim only that tier.
        return new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1) {
                    return;
                }
                MS.playBuyButton();
                click(index);
            }
        };
    }

    // 领取对应档位的奖励
    private void click(int index) {
        // 待给道具
        Goods tmp = new Goods();
        // Tiers 0 to 2 grant gold only; other indexes fall to default and grant an empty Goods.
        switch (index) {
            case 0:
                // 金币*15000
                tmp.gold = 15000;
                break;
            case 1:
                tmp.gold = 35000;
                break;
            case 2:
                tmp.gold = 60000;
                break;
            case 3:
                tmp.gold = 60000;
                tmp.diamond = 400;
                // If alien 4 is already unlocked, tier 3 gives 100000 gold and 500 diamonds
                // instead of unlocking it with 60000 and 400.
                if (GameData.getAlienData(4).isUnlock()) {
                    tmp.gold += 40000;
                    tmp.diamond += 100;
                } else {
                    // 解锁外星人
                    GameData.unlockAlien(4);
                    // 再次刷新主界面
                    try {
                        // A failure here is only logged, so the reward below is still granted and
                        // recorded.
                        MainUI.getMainUI().refresh();
                    } catch (Exception e) {
                        Gdx.app.debug("GDX", "Recharge.click():" + e.toString());
                    }
                }
                break;
            default:
                break;
        }
        // 奖励
        PayItem.executeGoods(tmp);
        // Marking the tier as received makes the next initUI show "已领取" instead of a button.
        PayItem.receive(index);
        // 提示
        GameAssist.tip("领取成功");
        // 保存
        GameData.writeWealth();
        GameData.writeData();
        // 再刷新...UI...
        GTextActor text = creatText("已领取");
        text.setPosition(545.0f, 70 * index + 95, Align.center);
        // The actor is replaced in both the panel and buttons, so the list stays aligned with the
        // tiers; the label uses the same position as the "已领取" case in initUI.
        buttons.get(index).remove();
        panel.addActor(text);
        buttons.set(index, text);
    }

    // 生成状态文字
    public static GTextActor creatText(String txt) {
        // Returns an unpositioned label of fixed size; each caller sets its position.
        GTextActor text = new GTextActor(GameAssist.getBitmapFont1());
        text.setSize(93.0f, 20);
        text.setColor(GameAssist.getColor(-170364161));
        text.setText(txt);
        text.setAlignment(Align.center);
        return text;
    }
}

/*
 * GifLeft is a single shared left-side column that holds the Activitys menu at its origin, a
 * crystal button at y=83 and a top-gift button at y=168. The two gift buttons are added only when
 * GMessage.isNosdk() is false, and each opens ReceiveGroup.showGif with a PopUp result. initUI
 * rebuilds the column and must run before setMain, which hides or shows the crystal button and the
 * menu depending on whether the main screen is active.
 */
package com.selrelio.gameLogic.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.core.action.CustomActions;
import com.selrelio.core.message.GMessage;
import com.selrelio.gameLogic.button.GroupButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.ReceiveGroup;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.tools.Tools;

/**
 * 左侧
 */
public class GifLeft extends Group {

    // ===========================================================
    // Fields
    // ===========================================================

    private GroupButton topGiftButton;
    private GroupButton crystalButton;
    private GroupButton latestActivityButton;
    private Activitys activitys;
    private static GifLeft gifLeft;
    /**
     * Creates the instance on first use and returns that same instance on every later call.
     */
    public static GifLeft getGifLeft() {
        if(gifLeft==null) {
            gifLeft = new GifLeft();
        }
        return gifLeft;
    }

    // ===========================================================
    // Constructors
    // ===========================================================

    private GifLeft() {

    }

    // ===========================================================
    // Public Methods
    // ===========================================================

    public void initUI() {
        clear();
        // init rebuilds the menu's children. setButtonParent then gives (this, 0, 0) as the home
        // the menu returns to after each close.
        activitys = Activitys.getActivitys();
        activitys.init();
        activitys.setButtonParent(this, 0, 0);
        addActor(activitys);
        // The menu shows only when PopUp.isActivity() allows it, and setMain checks that same
        // condition again.
        activitys.setVisible(PopUp.isActivity());
        // This button is built, animated and given a listener here, but initUI does not add it to
        // this group.
        latestActivityButton = new GroupButton(Tools.getImage(344), 1.1f, 1);
        GameAssist.addButtonParticle(20, latestActivityButton);
        latestActivityButton.addAction(CustomActions.rotateTo(6, 0.2f, CustomActions.triangle));
        DelayAction delayAction = Actions.delay(1);
        latestActivityButton.addAction(delayAction);

        // 水晶宝箱按钮
        crystalButton = new GroupButton(Tools.getImage(348), 1.1f, 1);
        crystalButton.setY(83);
        // Without an SDK the crystal button still gets its particle effect and listener, but it is
        // not attached to the column.
        if(!GMessage.isNosdk()){
            addActor(crystalButton);
        }
        GameAssist.addButtonParticle(20, crystalButton);

        // 超人大礼包
        topGiftButton = new GroupButton(Tools.getImage(346), 1.1f, 1);
        topGiftButton.setY(168);
        if(!GMessage.isNosdk()){
            addActor(topGiftButton);
        }
        GameAssist.addButtonParticle(20, topGiftButton);
        topGiftButton.addAction(GameAssist.shakeAction());

        topGiftButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(getTapCount() > 1) {
                    return;
                }
                MS.playButton();
                // showGif receives whatever PopUp.ChaoRenDaLiBao() returns, and the crystal button
                // below does the same with PopUp.ShuijingBaoXiang().
                ReceiveGroup.showGif(PopUp.ChaoRenDaLiBao());
            };
        });

        crystalButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(getTapCount() > 1) {
                    return;
                }
                MS.playButton();
                ReceiveGroup.showGif(PopUp.ShuijingBaoXiang());
            };
        });

        latestActivityButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(getTapCount() > 1) {
                    return;
                }
                MS.playButton();
                // This handler only logs. It opens no screen.
                Gdx.app.error("GDX", "GifLeft.initUI().clicked() 最新活动");
            };
        });
    }

    /**
     * The fields are set in initUI, so calling this first throws. topGiftButton is left as it is.
     */
    public void setMain(boolean isMain) {
        crystalButton.setVisible(isMain);
        latestActivityButton.setVisible(isMain);
        // The menu needs both the main-screen flag and PopUp.isActivity() to be visible.
        activitys.setVisible(isMain && PopUp.isActivity());
    }
}

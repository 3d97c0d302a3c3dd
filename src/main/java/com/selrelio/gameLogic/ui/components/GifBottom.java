/*
 * GifBottom is a single shared bottom bar of three shaking buttons. Each button opens
 * ReceiveGroup.showGif with the result of its own PopUp.ZhaoHuan* call. The buttons are always
 * created and wired, but they are added to the bar only when GMessage.isNosdk() is false.
 * unlock(id) hides the button for character id 2, 3 or 4, and initUI applies it at once to any
 * character already unlocked in GameData.
 */
package com.selrelio.gameLogic.ui.components;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.core.message.GMessage;
import com.selrelio.gameLogic.button.GroupButton;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.ReceiveGroup;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.tools.Tools;

/**
 * 底部
 */
public class GifBottom extends Group {

    // ===========================================================
    // Fields
    // ===========================================================

    private GroupButton xButton;
    private GroupButton djButton;
    private GroupButton mbysButton;

    // ===========================================================
    // Constructors
    // ===========================================================
    private GifBottom() {

    }
    private static GifBottom gifBottom;
    public static GifBottom getGifBottom() {
        if(gifBottom==null) {
            gifBottom=new GifBottom();
        }
        return gifBottom;
    }
    
    // ===========================================================
    // Public Methods
    // ===========================================================

    public void initUI() {
        // Simply passes the call on to initUIOld.
        initUIOld();
    }

    public void initUIOld() {
        clear();
        // Clearing first lets initUI rebuild the bar without duplicate buttons. The bar is 300
        // wide and 94 high.
        setSize(300, 94);

        // x按钮
        xButton = new GroupButton(Tools.getImage(210), 1.1f, 1);
        // Without an SDK the button is still built, animated and given a listener, only not
        // attached. unlock() therefore still finds it, and hiding it has no visible effect.
        if(!GMessage.isNosdk()){
            addActor(xButton);
        }
        GameAssist.addButtonParticle(20, xButton);
        xButton.addAction(GameAssist.shakeAction());

        // 迪加按钮
        djButton = new GroupButton(Tools.getImage(212), 1.1f, 1);
        // Buttons sit at x=0, 110 and 200 along the bar.
        djButton.setX(110);
        if(!GMessage.isNosdk()){
            addActor(djButton);
        }
        GameAssist.addButtonParticle(20, djButton);
        djButton.addAction(GameAssist.shakeAction());

        // 梦比优斯按钮
        mbysButton = new GroupButton(Tools.getImage(211), 1.1f, 1);
        mbysButton.setX(200);
        if(!GMessage.isNosdk()){
            addActor(mbysButton);
        }
        GameAssist.addButtonParticle(20, mbysButton);
        mbysButton.addAction(GameAssist.shakeAction());

        xButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(getTapCount() > 1) {
                    return;
                }
                MS.playButton();
                // Each handler passes null to its PopUp call and gives the result straight to
                // ReceiveGroup.showGif.
                ReceiveGroup.showGif(PopUp.ZhaoHuanX(null));
            };
        });

        djButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(getTapCount() > 1) {
                    return;
                }
                MS.playButton();
                ReceiveGroup.showGif(PopUp.ZhaoHuanDiJa(null));
            };
        });

        mbysButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(getTapCount() > 1) {
                    return;
                }
                MS.playButton();
                ReceiveGroup.showGif(PopUp.ZhaoHuanMengBiYouSi(null));
            };
        });
        
        // This runs only after all three buttons exist, because unlock() acts on whatever buttons
        // the fields hold.
        initLock(4);
        initLock(3);
        initLock(2);
    }

    public void unlock(int id) {
        // Maps 2 to mbysButton, 3 to djButton and 4 to xButton. Other ids do nothing, and the null
        // checks cover a call made before initUI.
        switch (id) {
        case 2:
            if (mbysButton != null) {
                mbysButton.setVisible(false);
            }
            break;
        case 3:
            if (djButton != null) {
                djButton.setVisible(false);
            }
            break;
        case 4:
            if (xButton != null) {
                xButton.setVisible(false);
            }
            break;
        }
    }

    // =========================================================== 
    // Private Methods 
    // =========================================================== 

    private void initLock(int id) {
        // Hides the button only when that character is already unlocked. Locked ones keep their
        // default visibility.
        if (GameData.getAlienData(id).isUnlock()) {
            unlock(id);
        }
    }
}

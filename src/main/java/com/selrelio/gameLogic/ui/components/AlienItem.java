/*
 * AlienItem is one 300x340 character card on the selection screen, built by initUI(id) for an id
 * from 0 to 4. It shows a looping spine animation, an unlock button and a gold price badge.
 * refresh() reads the id's unlock state from GameData and sets which of these are visible, and
 * unlock() refreshes the card and plays a particle effect. A tap on the unlock button takes one of
 * three paths: an ad for id 1, a 30000-gold purchase for id 1, or MainUI.ZhaoHuan for everything
 * else. Each path calls unlock() when it succeeds.
 */
package com.selrelio.gameLogic.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.core.exSprite.GNumSprite;
import com.selrelio.core.exSprite.GTextActor;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.spine.SpineActor;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.button.TouchButton;
import com.selrelio.gameLogic.constant.A;
import com.selrelio.gameLogic.constant.BuyType;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.AlienData;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.ui.MainUI;
import com.selrelio.tools.Tools;

/**
 * 选择界面角色
 */
public class AlienItem extends Group {

    // ===========================================================
    // Fields
    // ===========================================================

    private SpineActor relo;
    /**
     * Created in initUI, so refresh, unlock and clicks need initUI to have run first.
     */
    private TouchButton unlockButton;
    private Group goldGroup;
    private GNumSprite goldNum;
    private int id;
    private BuyType buyType = BuyType.gold;
    /**
     * The price shown on the badge, indexed by id. Within this class, only the 30000 for id 1 is
     * ever charged.
     */
    private final int[] goldNumber = new int[]{0,30000,10,20,29};
    /**
     * The purchase type for each id. Only a gold-type id (id 1) can show the badge or the ad label
     * in refresh.
     */
    private final BuyType[] buyTypes = new BuyType[]{BuyType.free,BuyType.gold,BuyType.rmb,BuyType.rmb,BuyType.rmb};
    /**
     * Built while the fields are set up, before initUI sets the size. It becomes a child only when
     * refresh takes the ad branch.
     */
    GTextActor gta = watchADUlock();

    // ===========================================================
    // Constructors
    // ===========================================================

    public AlienItem() {

    }

    private ClickListener clickListener = new ClickListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Cancelling the event stops it from reaching listeners on parent actors. super still
            // records the press, so clicked can fire.
            event.cancel();
            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            if (getTapCount() > 1) {
                return;
            }
            MS.playButton();

            // Only sendSuccess unlocks the character. Failure or cancel leaves it locked, and the
            // card unchanged.
            if (isADOpen() && (id == 1)) { //观看广告
                ADMessage.sendAD(5,new ADNoticeInterface(){
                    @Override
                    public void sendSuccess() {
                        GameData.unlockAlien(id);
                        unlock();
                    }

                    @Override
                    public void sendFail() {
                    }

                    @Override
                    public void sendCancel() {

                    }
                });
            } else if (id == 1 && GameData.getGold() >= 30000){//金币购买
                // The unlock is stored before the gold is taken, through WealthGroup, which also
                // updates the shown total.
                GameData.unlockAlien(id);
                WealthGroup.getWealthGroup().addGoldNum(-30000);
                unlock();
            }else{ //召唤
                // Any id other than 1 lands here, and so does id 1 when ads are off and gold is
                // under 30000. The card refreshes only when ZhaoHuan runs the callback.
                MainUI.ZhaoHuan(id,new Runnable() {
                    @Override
                    public void run() {
                        unlock();
                    }
                });

            }
            // This log runs right after a request is made, so it does not show whether the unlock
            // succeeded.
            Gdx.app.log("GDX_LOG", "AlienItem.clickListener().clicked unlockButton" + id);
        }
    };

    // ===========================================================
    // Public Methods
    // ===========================================================

    public void initUI(int id) {
        clear();
        setSize(300, 340);
        this.id = id;
        // Both lookup tables hold five entries, so an id outside 0 to 4 throws here.
        buyType = buyTypes[id];
        relo = new SpineActor(A.reloAnimationName(id));
        relo.setAnimation(0,"animation",true);
        relo.setScale(0.9f);
        relo.setSize(100, 100);
        // The default spot for ids 0 and 1. Ids 2 and 3 are raised to y=190 and id 4 to y=180.
        relo.setPosition(175, 170);
        if(id == 2){
            relo.setPosition(175, 190);
        }
        if(id == 3){
            relo.setPosition(175, 190);
        }
        if(id ==4){
            relo.setPosition(175, 180);
        }
        addActor(relo);
        unlockButton = new TouchButton(Tools.getImage(359), Tools.getImage(360));
        unlockButton.setVisible(true);
        unlockButton.addListener(clickListener);
        // Align.center puts the button's centre at (150,214).
        unlockButton.setPosition(getWidth() / 2, 214, Align.center);
        addActor(unlockButton);
        goldGroup = new Group();
        goldGroup.setSize(116, 32);
        TextureActor actor = new TextureActor(Tools.getImage(358));
        goldGroup.addActor(actor);
        goldNum = new GNumSprite(Tools.getImage(374), goldNumber[id], -1, (byte) 3);
        goldNum.setWidth(100);
        goldNum.setPosition(65, 7);
        goldGroup.addActor(goldNum);
        // Centred at (155,280). The centred origin makes the 0.7 scale shrink the badge around its
        // middle.
        goldGroup.setPosition(getWidth() / 2 + 5, 280, Align.center);
        goldGroup.setOrigin(Align.center);
        goldGroup.setScale(0.7f);
        addActor(goldGroup);
        refresh();
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // A group that is not enabled for touch returns no hit for touchable queries, children
        // included.
        if (touchable && getTouchable() != Touchable.enabled) {
            return null;
        }
        // Group.hit would test children even outside the group's rectangle. This check limits hits
        // to the 300x340 card.
        if (x >= 0 && x < getWidth() && y >= 0 && y < getHeight()) {
            return super.hit(x, y, touchable);
        }
        return null;
    }

    public GTextActor watchADUlock(){
        BitmapFont bitmapFont1 = GameAssist.getBitmapFont1();
        GTextActor tipsText = new GTextActor(bitmapFont1);
        tipsText.setColor(Color.WHITE);
        tipsText.setAlignment(Align.center);
        tipsText.setText("观看广告解锁角色");
        tipsText.setScale(0.8f);
        tipsText.setSize(120, 18);
        tipsText.setColor(tipsText.getColor().r, tipsText.getColor().g, tipsText.getColor().b, 1);
        // When this runs from the field initializer, getWidth() is still 0, so the label is
        // centred at (150,284).
        tipsText.setPosition(getWidth() / 2 + 150, 284, Align.center);
        return tipsText;
    }

    public void refresh() {
        AlienData data = GameData.getAlienData(id);
        unlockButton.setVisible(!data.isUnlock());
        // The ad branch applies only to a gold-type card while ads are open. The label replaces
        // the badge and follows the unlock state, and so does MainUI.unlockRoleAD when it exists.
        if (isADOpen() && (buyType == BuyType.gold)) {
            gta.setVisible(!data.isUnlock());
            if(MainUI.unlockRoleAD != null){
                MainUI.unlockRoleAD.setVisible(!data.isUnlock());
            }
            // Adding gta again on later refreshes moves it to the top of this group instead of
            // adding a second copy.
            addActor(gta);
            goldGroup.setVisible(false);
        } else {
            goldGroup.setVisible(!data.isUnlock() && buyType == BuyType.gold);
        }
    }

    public int getId() {
        return id;
    }

    public void unlock() {
        refresh();

        GameAssist.getParticleSystem(37).create(this, getWidth() / 2, getHeight() / 2);
    }

    /**
     * With GMessage.isBestirAd() true, only ADInfo.isADSubPayOpen() decides. Otherwise PopUp.isD()
     * must also be true.
     */
    public static boolean isADOpen(){
        if(GMessage.isBestirAd()){
            return ADInfo.isADSubPayOpen();
        }else{
            return ADInfo.isADSubPayOpen() && PopUp.isD();
        }
    }

    @Override
    public String toString() {
        // relo is set only by initUI, so calling this before initUI throws.
        return id + "[" + relo.getName() + "]";
    }
}

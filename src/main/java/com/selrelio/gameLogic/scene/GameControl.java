/*
 * Runs one battle map: it loads the map data, places the player's alien, plays its entrance, and
 * then each frame moves the alien and scrolls the stage camera after it, releasing enemy waves as
 * the alien moves forward. The constructor stores the static instance, loads the map, builds the
 * background and particles, and then creates the hidden alien and starts the entrance chain, which
 * blocks input until the entrance particle and any start story finish. act calls runDir, moveRole
 * and moveSrceen in that order, and moveSrceen first checks waves. Each wave narrows the walkable
 * range through leftX and rightX. The pause and key flags are static, so every instance shares
 * them.
 */
package com.selrelio.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.spine.SpineActor;
import com.selrelio.core.util.GShapeTools;
import com.selrelio.core.util.GSound;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.core.xml.ActMap;
import com.selrelio.core.xml.OutEnemy;
import com.selrelio.gameLogic.act.alien.Alien;
import com.selrelio.gameLogic.act.event.DefaultData;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.ad.ADNoticeInterface;
import com.selrelio.gameLogic.config.TaskConfig;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.EntityData;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.AutoBg;
import com.selrelio.gameLogic.group.ManageBg;
import com.selrelio.gameLogic.group.OutShow;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.ReceiveGroup;
import com.selrelio.gameLogic.group.StoryGroup;
import com.selrelio.gameLogic.group.Teaching;
import com.selrelio.my.MyLog;
import com.selrelio.tools.Tools;

/**
 * 游戏控制
 *
 */
public class GameControl extends Group {
    /**
     * Horizontal distance the camera keeps between its left edge and the alien. It is also the
     * alien's start x and the x of the entrance particle.
     */
    public static final int SCREEN_POS = 424;
    private static GameControl control;
    /**
     * Input block used by the entrance and chest sequences. moveRole and moveSrceen read only this
     * flag, while isButtonPause() also reports the game-wide pause.
     */
    private static boolean isButtonPause;
    public static boolean isCardScreenBoss;
    /**
     * True while no direction is held. runDir does nothing while it is true, and it starts out
     * true, so the alien does not run before the first move call.
     */
    private static boolean isUP = true;
    private ActMap actMap;
    private Alien alien;
    private float cameraSpeed;
    /**
     * Set after a wave spawns, so that the next wave check can re-centre the camera on the alien
     * once.
     */
    private boolean checkLocation;
    private boolean drop;
    /**
     * 屏幕拉动速度
     */
    private int CAMERA_SPEED = 363;

    private GameUI gameUI;

    /**
     * groound comes from the map's ground value and is also cast to int to pick the background and
     * the battle music.
     */
    private float groound, leftX;

    private float mapHeight, startX;
    private float mapWidth;
    /**
     * Camera offset the scroll is heading for, recomputed every frame in moveSrceen.
     */
    private int tempX;
    private float rightX;
    /**
     * moveSrceen treats 1 as right and every other value as left.
     */
    private int dirKey = 1;
    private boolean isGo = false;
    /**
     * Index into actMap.outEnemys of the wave still to release. -1 means the last wave has
     * spawned, and outEnemyCheck then stops.
     */
    private int nextOut = 0;
    private int currentOut = 0;
    /**
     * Enemy type codes used by getEnemyExp, getEnemyGold and getEnemyX.
     */
    private final int small = 0, medium = 1, boss = 2;
    private AutoBg autoBg;

    /**
     * 出生粒子
     */
    private GParticleSystem showAlienParticle;
    /**
     * 出生粒子2
     */
    private GParticleSystem outShowAlienParticle;

    /**
     * Returns the most recently constructed instance, because the constructor overwrites it.
     */
    public static GameControl getControl() {
        return control;
    }

    public static boolean isButtonPause() {
        return isButtonPause || GameLogic.isGamePause();
    }

    public static void buttonPause() {
        isButtonPause = true;
    }

    public static void buttonResume() {
        isButtonPause = false;
    }

    /**
     * load must come first because groound and mapWidth are read right after it. setUIGroup must
     * have been called before the delayed step in outParticle runs, since that step makes gameUI
     * visible.
     */
    public GameControl(String map) {
        GameControl.control = this;
        load(map);
        // For example, a map ground of 2.0 selects background 2 and the file bgm_zhandou2.mp3.
        int id = (int) groound;
        autoBg = ManageBg.getBg(id, mapWidth);
        GameScreen.music = "bgm_zhandou" + id + ".mp3";
        addActor(autoBg);
        showAlienParticle = GameAssist.getParticleSystem(0);
        outShowAlienParticle = GameAssist.getParticleSystem(1);
        init();
    }

    private void init() {
        int roleID = GameData.getCurrentAlienId();
        alien = GameLogic.createAlien(roleID);
        // The alien stays hidden until the delayed step in outParticle shows it.
        alien.setPosition(SCREEN_POS, 340);
        alien.setVisible(false);
        GameLogic.addlien(alien);
        outAlien();
    }

    private void outAlien() {
        // Blocks input for the whole entrance. The block is lifted only in outParticle's end
        // runnable.
        buttonPause();
        final OutShow outShow = new OutShow();
        Runnable endRunable = new Runnable() {
            @Override
            public void run() {
                outParticle();
            }
        };
        outShow.setRunnable(endRunable);
        final int id = GameData.getCurrentAlienId();
        outShow.initUI(id);
        outShow.setPosition(getX(), getY());
        // After 0.05 s, plays the alien's entrance sound and adds the OutShow to the sprite layer.
        // When OutShow finishes, it calls outParticle through the runnable set above.
        addAction(Actions.delay(0.05f, Actions.run(new Runnable() {
            @Override
            public void run() {
                GSound.playSound(MS.getChuSound(id));
                GameStage.addToLayer(GameLayer.sprite, outShow);
            }
        })));
    }

    private void outParticle() {
        outShowAlienParticle.create(GameLogic.getpEffectFS(), SCREEN_POS, 300);
        GSound.playSound(7);
        final Runnable endRunnable = new Runnable() {
            @Override
            public void run() {
                buttonResume();
                Teaching.getTeaching().checkTeach(1, 4);

            }
        };
        final StoryGroup start = StoryGroup.getStoryGroup();
        // Whether a start story exists is decided now, before the 0.65 s delay starts.
        final boolean have = start.have(GameLogic.getRank(), "start", GameLogic.getRankType() == GameLogic.RANK_SIMPLE);
        // After 0.65 s, shows the alien and the UI. If there is a start story, it plays and then
        // runs endRunnable; otherwise endRunnable runs at once to lift the input block and run the
        // teaching check.
        addAction(Actions.delay(0.65f, Actions.run(new Runnable() {
            @Override
            public void run() {
                alien.setVisible(true);
                gameUI.setVisible(true);
                if (have) {
                    start.initUI();
                    start.setEndRunnable(endRunnable);
                    GameStage.addToLayer(GameLayer.top, start);
                } else {
                    endRunnable.run();
                }
            }
        })));
    }

    public void showAlienChange() {
        alien.particleA(showAlienParticle);
    }

    private void load(String map) {
        actMap = GAssetsManager.getActMap(map);
        mapWidth = actMap.width;
        mapHeight = actMap.height;
        groound = actMap.ground;
        // rightX starts at the full map width until the first wave in outEnemyCheck narrows it.
        rightX = mapWidth;
        sizeBy(mapWidth, mapHeight);
    }

    // 根据角色位置拉动镜头
    public void moveSrceen(float roleX, float roleY, boolean right, float delta) {
        // Waves are checked before the pause test, so wave bounds still update while input is
        // blocked.
        outEnemyCheck(roleX);
        if (isButtonPause) {
            return;
        }
        if (isAtEdge(roleX, SCREEN_POS, right)) {
            return;
        }
        // The target offset keeps the alien SCREEN_POS px from the camera's left edge. It is then
        // clamped so the offset never goes past mapWidth - 848.
        tempX = (int) (roleX - SCREEN_POS);
        tempX = clamp(tempX, 0, (int) (getMapWidth() - 848));

        // Each frame's step is capped so the camera lands exactly on tempX. For example, with
        // speed 363 and delta 0.016 the step is about 5.8; moving right from offset 570 toward
        // 576, 570 + 5.8 > 576 gives a step of 6.
        float walkMoveX = delta * CAMERA_SPEED;
        if (!right) {
            // The camera scrolls left only when the target is behind the current offset.
            if (Tools.setOffX > tempX) {
                if (Tools.setOffX - walkMoveX < tempX) {
                    cameraSpeed = tempX - Tools.setOffX;
                } else {
                    cameraSpeed = -walkMoveX;
                }
                translate(cameraSpeed);
            }
        } else {
            // 向右拉的边界
            if (Tools.setOffX < tempX) {
                if (Tools.setOffX + walkMoveX > tempX) {
                    cameraSpeed = tempX - Tools.setOffX;
                } else {
                    cameraSpeed = walkMoveX;
                }
                translate(cameraSpeed);
            }
        }
    }

    /**
     * Returns true when the camera must not move.
     */
    private boolean isAtEdge(float roleX, int setoffx, boolean right) {
        // For example, facing left with leftX 200 and roleX 600, 600 - 424 = 176 ≤ 200, so
        // scrolling stops at the wave's left bound.
        if ((!right && roleX - setoffx <= leftX) || (right && roleX + setoffx >= rightX)) {
            return true;
        }
        return false;
    }

    public void translate(float dif) {
        GameStage.translate(dif, 0f);
        // Gives the background the offset that Tools.setOffX holds after the stage has shifted.
        autoBg.setOffx(Tools.setOffX);
    }

    public void hideBg() {
        autoBg.setVisible(false);
    }

    public void showBg() {
        autoBg.setVisible(true);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The facing is applied before movement, so moveRole reads the dir set this frame.
        runDir();
        run(delta);
    }

    private void run(float delta) {
        // Refreshed every frame from the alien, so the walking speed and the camera speed stay
        // equal.
        CAMERA_SPEED = alien.getCameraSpeed();
        moveRole(delta);
        moveSrceen(alien.getX(), alien.getY(), (dirKey == 1), delta);
    }

    private void moveRole(float delta) {
        if (isButtonPause) {
            return;
        }
        // The distance is signed by facing. While backing off or attack-moving, it is also
        // multiplied by getMoveDir() and applied even if the alien isn't walking.
        float len = CAMERA_SPEED * delta * alien.getDir();
        float rolex;
        if (alien.isBack() || alien.isAtkMover()) {
            rolex = alien.getX();
            len *= alien.getMoveDir();
        } else {
            if (!alien.isMoveing()) {
                return;
            }
            rolex = alien.getX();
        }

        // The alien is clamped first to the visible left edge and the current wave's right bound,
        // then to the map itself. For example, with setOffX 300, rightX 1200 and x 1195 + 6, the
        // result is 1200.
        float maxRightX = rightX;
        float maxLeftX = Tools.setOffX;

        rolex += len;
        if (rolex > maxRightX) {
            rolex = maxRightX;
        } else if (rolex < maxLeftX) {
            rolex = maxLeftX;
        }
        if (rolex < 0) {
            rolex = 0;
        } else if (rolex > mapWidth) {
            rolex = mapWidth;
        }
        alien.setX(rolex);
    }

    public static boolean isKeyUp() {
        return isUP;
    }

    public float getMaxHp() {
        return alien.getMaxHp();
    }

    private void runDir() {
        if (isUP) {
            return;
        }
        alien.runDir(dirKey);
    }

    /**
     * Setting isUP makes runDir stop turning the alien on later frames.
     */
    public void stopMove() {
        isUP = true;
        alien.stopMove();
    }

    /**
     * Ignored once the alien is dead or the boss has died.
     */
    public void moveSlow(int dir) {
        if (!alien.isAlive()) {
            return;
        }
        if (GameLogic.isBossDeath()) {
            return;
        }
        isUP = false;
        dirKey = dir;
        alien.moveSlow();
    }

    public void moveFast(int dir) {
        if (!alien.isAlive()) {
            return;
        }
        if (GameLogic.isBossDeath()) {
            return;
        }
        isUP = false;
        dirKey = dir;
        Gdx.app.log("GDX", "GameControl.moveFast():" + dirKey + ": :" + alien.getDir());
        // Turns the alien toward dirKey right away, before the fast move starts, instead of
        // waiting for the next act.
        runDir();
        alien.moveFast();
    }

    public void attack() {
        alien.attack();
    }

    public void skill(int skillID) {
        alien.sendSkill(skillID);
    }

    public boolean isControl() {
        // True whenever player input should be ignored: the alien is controlled, busy, dashing or
        // dead, or input is paused.
        return alien.isControl() || alien.isAtkOrSkill() || alien.isFast() || !alien.isAlive() || isButtonPause();
    }

    public void revive() {
        alien.revive();
    }

    public void reset() {
    }

    public int getNextOut() {
        return nextOut;
    }

    public int getCurrentOut() {
        return currentOut;
    }

    public boolean isGo() {
        return isGo;
    }

    private void outEnemyCheck(float rolex) {
        // Acts only when the field is clear of enemies and a wave is still pending. Each call
        // reloads the pending wave's startX and rightX, so the bounds open as soon as the field is
        // cleared.
        if (GameLogic.getEnemys().size <= 0 && nextOut != -1) {
            OutEnemy enemy = actMap.outEnemys.get(nextOut);
            // A missing wave entry ends the check without changing any state.
            if (enemy == null) {
                return;
            }
            startX = enemy.startX;
            rightX = enemy.rightX;

            // 检测角色的位置,必要时移动镜头
            if (checkLocation) {
                checkLocation = false;
                float alienx = alien.getX();
                float screendis = Tools.setOffX + SCREEN_POS;
                if (alienx > screendis && SCREEN_POS + alienx < rightX) {
                    GameControl.getControl().translate(alienx - screendis);
                }
            }

            if (drop) {
                drop = false;
                MyLog.Log("=====去掉掉落宝箱,弹出的广告=====");
            }

            // 刷怪的最小范围
            if (rolex < startX) {
                isGo = true;
                return;
            }
            isGo = false;
            currentOut = enemy.id;
            // The wave is spawned only after its id, next id, left bound and drop flag are
            // recorded.
            nextOut = enemy.nextId;

            leftX = enemy.leftX;
            drop = enemy.drop;
            checkLocation = true;
            GameLogic.outEnemy(enemy);
            if (nextOut == -1) {
                // 最后一波怪出怪
                GameLogic.lastWave = true;
            }
        }
    }

    @SuppressWarnings("unused")
    private void box() {
        TaskConfig taskconfig = EntityData.getTaskconfig(1);
        TaskConfig.Task task = taskconfig.getTask(GameLogic.getRank());
        if (task == null) {
            Gdx.app.error("GDX", "GameControl.box()::::::::::: task is null " + taskconfig.toString());
            return;
        }
        Array arry = task.getData();
        final int size = arry.size;

        if (size == 0) {
            Gdx.app.error("GDX", "GameControl.box():::::::::::task.getData().size is 0 " + task.toString());
            return;
        }
        float boxx = alien.getX() + alien.getDir() * 100;
        float boxy = alien.getY();
        final SpineActor actor = new SpineActor("baoxiang");
        final ReceiveGroup receive = ReceiveGroup.receiveGroup();
        receive.initUI();
        receive.setPosition(0, 0);
        Runnable end = new Runnable() {
            @Override
            public void run() {
                GameLogic.setPause(false);
                gameUI.pauseButton(false);
                actor.addAction(Actions.sequence(Actions.alpha(0.1f, 0.1f), Actions.removeActor()));
                buttonResume();
            }
        };
        receive.setEndRunnable(end);

        // When the ad flags are on, a single ad gift replaces the task's reward entries.
        if (ADInfo.isADSubPayOpen() && GMessage.isBestirAd()) {
            int type = 7;
            receive.addReceive(ADMessage.initActivityGiftAD(type, new ADNoticeInterface() {

                @Override
                public void sendSuccess() {
                }

                @Override
                public void sendFail() {
                }

                @Override
                public void sendCancel() {
                }
            }));
        } else {
            for (int i = 0; i < size; i++) {
                int value = ((DefaultData) arry.get(i)).intValue;
                ((DefaultData) arry.get(i)).free();
                receive.addReceive(PopUp.battlefieldBox(value));
            }
            arry.clear();
        }
        // The gift pack is added only when ads are not open.
        if (PopUp.isBoxPopFee() && !ADInfo.isADSubPayOpen()) {
            // 添加礼包
            receive.addReceive(PopUp.box());
        }
        actor.setAnimation(0, "Close", true);
        actor.setPosition(boxx, boxy);
        actor.addAction(Actions.sequence(GameAssist.getBoxAction(boxx, boxy), Actions.run(new Runnable() {

            @Override
            public void run() {
                actor.setAnimation(0, "open", false);
                GameLogic.setPause(true);
                gameUI.pauseButton(true);
                GameControl.buttonPause();
                gameUI.addActor(receive);
                receive.start();
            }
        })));
        GameStage.addToLayer(GameLayer.ui, actor);
    }

    /**
     * Any type other than 0, 1 or 2 returns 0. getEnemyGold and getEnemyX follow the same rule.
     */
    public int getEnemyExp(int type) {
        int exp = 0;
        switch (type) {
            case small:
                exp = actMap.smallExp;
                break;
            case medium:
                exp = actMap.mediumExp;
                break;
            case boss:
                exp = actMap.bossExp;
                break;
        }
        return exp;
    }

    public int getEnemyGold(int type) {
        int gold = 0;
        switch (type) {
            case small:
                gold = actMap.smallGold;
                break;
            case medium:
                gold = actMap.mediumGold;
                break;
            case boss:
                gold = actMap.bossGold;
                break;
        }
        return gold;
    }

    public int getEnemyX(int type) {
        int x = 0;
        switch (type) {
            case small:
                x = actMap.smallX;
                break;
            case medium:
                x = actMap.mediumX;
                break;
            case boss:
                x = actMap.bossX;
                break;
        }
        return x;
    }

    public int getEndTime() {
        // The map value is truncated toward zero when cast to int.
        return (int) actMap.endTime;
    }

    public int getEndHp() {
        return (int) actMap.endHp;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Debug markers: blue at leftX, red at startX, and yellow ending at rightX, each 480 px
        // tall.
        if (getDebug()) {
            GShapeTools.drawRectangle(batch, Color.BLUE, leftX, 0, 4, 480, true);
            GShapeTools.drawRectangle(batch, Color.RED, startX, 0, 2, 480, true);
            GShapeTools.drawRectangle(batch, Color.YELLOW, rightX - 4, 0, 4, 480, true);
        }
    }

    public ActMap getActMap() {
        return actMap;
    }

    public float getGroound() {
        return groound;
    }

    public float getMapWidth() {
        return mapWidth;
    }

    public void setMapWidth(float mapWidth) {
        this.mapWidth = mapWidth;
    }

    public float getMapHeight() {
        return mapHeight;
    }

    public void setMapHeight(float mapHeight) {
        this.mapHeight = mapHeight;
    }

    public void setUIGroup(GameUI ui) {
        gameUI = ui;
    }

    /**
     * min is checked first, so when max is below min every value at or above min returns max. For
     * example, an 800-wide map gives a max of -48, so a value of 100 returns -48.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

}

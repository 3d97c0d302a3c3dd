/*
 * Holds the per-actor state shared by the game's actors on top of a scene2d Actor: animation
 * status and frame indices, combat stats behind getters and setters, per-frame box data and a
 * rotatable rectangular hit polygon. Frame tables are searched by status, or by status and
 * direction, with the getStatusNum methods. hitArea turns one frame's eight-short record into a
 * scaled and mirrored box, and getBox stores two such boxes in attackBox and coxBox. An
 * initHitPolygon overload must run before updataHitPolygon, which only moves and rotates the
 * polygon using the offsets and debug sprite that the last init call stored.
 */
package com.selrelio.ActorsExtra;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.Actors.ActorShapeSprite;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.tools.PolygonHit;

/**
 * 游戏内所有演员对象的基类
 * 包含状态,攻击框,CD时间,属性数值等通用方法.
 */
public class ActorInterface extends Actor {
    /* 编号 */
    public static int id;
    /* id计数 */
    public static int maxId;
    /** 速度 */
    public float speedX, speedY;
    /** 水平镜像 */
    public boolean isLeft;
    /** 数据索引 */
    public int index;
    /** 类别编号 */
    public int type;
    /** 图片数据 */
    public short[][] imgData;
    /** 原始状态 */
    public int OriginType;
    /** 当前状态 */
    public int curStatus;
    /** 上一个状态 */
    public int lastStatus;
    /** 下一个状态 */
    public int nextStatus;
    /** 当前index状态 */
    public int curIndex;
    /** 方向 */
    int dir;
    int faceDir;
    public boolean isRepeat;
    //属性
    int hp;
    int hp_max;
    public int mp;
    public int mp_max;
    public int attack;
    int lucky;
    public int defend;
    //双倍攻击
    public int double_attack;
    //伤害数字时间
    public int injureTime;
    // 旋转角度
    public float rotaAngle;
    //攻击框
    public int hitTx, hitTy, hitTw, hitTh;
    public int[] hitArray;
    /**
     * Reused by every initHitPolygon call, which rewrites its vertices, position, origin and
     * rotation in place rather than building a new polygon.
     */
    public Polygon polygon = new Polygon();
    public int attackArea = 40;
    /**
     * Scratch buffer for the rectangle's four corners as x,y pairs in local coordinates: (0,0),
     * (w,0), (w,h), (0,h).
     */
    private float polygonFloat0[] = new float[8];
    /**
     * Debug outline of the hit polygon, created only by initHitPolygon while PolygonHit.isShowRect
     * is set; otherwise it stays null.
     */
    private ActorShapeSprite actorShapeSprite;
    //动作数据
    public short[][] motion;
    //部件数据
    public short[][] data;
    public String[] spineName;
    //宽高
    public int w, h;
    //初始位置
    public int startPosX, startPosY;
    //等级
    int level = 1;
    /** 绘制层级 */
    private int drawLayer;
    /** 锚点 */
    public int anchor;
    /** 经验 */
    public int exp;
    public int exp_up;
    /**
     * Filled by getBox as {x, y, w, h} from hitArea: attackBox from the second group of four
     * shorts in a frame record and coxBox from the first group; both stay null until getBox first
     * succeeds.
     */
    public int attackBox[] = null;
    public int coxBox[] = null;
    public int imgIndex = 0;
    //攻击cd时间
    float cdTime;
    float shotFrequency;

    public float getCdTime() {
        return cdTime;
    }

    public void setCdTime(float cdTime) {
        this.cdTime = cdTime;
    }

    public float getShotFrequency() {
        return shotFrequency;
    }

    public void setShotFrequency(float shotFrequency) {
        this.shotFrequency = shotFrequency;
    }

    //血量
    public void setHp(int hp) {
        this.hp = hp;
    }

    public int getHp() {
        return hp;
    }

    public void setHp_max(int hp_max) {
        this.hp_max = hp_max;
    }

    public int getHp_max() {
        return hp_max;
    }


    //魔法MP
    public void setMp(int mp) {
        this.mp = mp;
    }

    /**
     * 获取状态值
     */
    public float getStatus() {
        return curStatus;
    }

    /**
     * 设置状态值
     *
     * @param status
     */
    public void setStatus(int status) {
        // Rewinding index only on a real change lets callers set the current status every tick
        // without restarting the animation at frame 0.
        if (curStatus != status) {
            curStatus = status;
            index = 0;
        }
    }

    /**
     * 设置方向,左右
     *
     * @param dir
     */
    public void setDir(int dir) {
        this.dir = dir;
    }

    public int getDir() {
        return dir;
    }

    public void setFaceDir(int faceDir) {
        this.faceDir = faceDir;
    }

    public int getFaceDir() {
        return faceDir;
    }


    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMp() {
        return mp;
    }

    //魔法MP上限
    public void setMp_max(int mp_max) {
        this.mp_max = mp_max;
    }

    public int getMp_max() {
        return mp_max;
    }

    //攻击系数
    public void setAttack(int attack) {
        this.attack = attack;
    }

    public int getAttack() {
        return attack;
    }

    //防御系数
    public void setDefend(int defend) {
        this.defend = defend;
    }

    public int getDefend() {
        return defend;
    }

    //幸运系数
    public void setLucky(int lucky) {
        this.lucky = lucky;
    }

    public int getLucky() {
        return lucky;
    }

    //双倍攻击
    public void setDouble_attack(int double_attack) {
        this.double_attack = double_attack;
    }

    public int getDouble_attack() {
        return double_attack;
    }

    //伤害飘字
    public void setInjureTime(int injureTime) {
        this.injureTime = injureTime;
    }

    public int getInjureTime() {
        return injureTime;
    }

    //生物类型
    public int getTpye() {
        return type;
    }

    public void setTpye(int type) {
        this.type = type;
    }

    public int getExp() {
        return exp;
    }

    /**
     * 经验
     */
    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getExp_up() {
        return exp_up;
    }

    /**
     * 升级经验
     */
    public void setExp_up(int exp_up) {
        this.exp_up = exp_up;
    }

    public int getDrawLayer() {
        return drawLayer;
    }

    /**
     * 设置绘制层
     *
     * @param layer
     */
    public void setDrawLayer(int layer) {
        this.drawLayer = layer;
    }

    //锚点
    public int getAnchor() {
        return anchor;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    /**
     * 设置ID
     */
    public static void setId() {
        // id and maxId are static, so id holds the number most recently handed out across all
        // actors; the first call gives 0 and leaves maxId at 1.
        id = maxId;
        maxId++;
    }

    public ActorInterface() {

    }

    public static int getId() {
        return id;
    }

    public void setType(int type) {
        // Unlike setTpye, this also rewinds index to 0 on every call, even when the type is
        // unchanged.
        index = 0;
        this.type = type;
    }

    /**
     * 运行函数
     */
    public void run() {
    }


    /**
     * 查找指定状态所在的行,找不到返回-1
     *
     * @param curS
     * @param data
     */
    public int getStatusNum(int curS, short[][] data) {
        // Rows are scanned in order and the first whose column 0 equals curS wins; a null table
        // gives -1, the same as a miss.
        if (data == null) {
            return -1;
        }
        for (int j = 0; j < data.length; j++) {
            if (data[j][0] == curS) {
                return j;
            }
        }
        return -1;
    }

    /**
     * 查找指定状态和方向所在的行,找不到返回-1
     *
     * @param curS
     * @param data
     */
    public int getStatusNum_dir(int curS, int dir, short[][] data) {
        // Same scan as getStatusNum but column 1 must also equal dir; data must be non-null here,
        // since a null table throws NullPointerException.
        for (int j = 0; j < data.length; j++) {
            if (data[j][0] == curS && data[j][1] == dir) {
                return j;
            }
        }
        return -1;
    }

    /**
     * Global scale shared by all actors; hitArea multiplies each box's width and height by it and
     * shifts the corner by part of the growth, and 1.0 leaves boxes unchanged.
     */
    public static float scaleF = 1.0f;

    /**
     * 计算矩形框,包括X,Y,W,H
     *
     * @param m
     */
    public final int[] hitArea(short[] m, int fram1, boolean isType, boolean isLeft) {
        // Each frame takes 8 shorts of m starting at fram1 * 8, and isType selects the second
        // group of four (offset 4). Within a group, x is entry 0, y is entry 3, width is |e0 - e2|
        // and height is |e1 - e3|.
        int temp = 0;
        if (isType) {
            temp = 4;
        }
        int tx = m[(fram1) * 8 + temp];
        int ty = m[(fram1) * 8 + temp + 3];
        int tw = Math.abs(m[(fram1) * 8 + temp] - m[(fram1) * 8 + temp + 2]);
        int th = Math.abs(m[(fram1) * 8 + temp + 1] - m[(fram1) * 8 + temp + 3]);
        // 缩放修正以本框自身的宽度为准
        int baseW = tw;
        // When isLeft is false the box is mirrored: x first moves to the far edge (x + w), and
        // below it is negated, which reflects the box about the actor's x = 0.
        if (isLeft == false) {
            tx = tx + tw;
        }
        int[] pos = new int[4];
        pos[0] = tx;
        pos[1] = ty;
        pos[2] = tw;
        pos[3] = th;
        // Example with scaleF 1.5, isLeft false and group 10,5,30,25: tx 10 becomes 30, minus
        // 0.5*20/2 gives 25, negated to -25, minus 0.5*20 gives -35; y becomes 25 + 0.5*20/2 = 30,
        // and w and h become 30. With scaleF 1 the result is {-30, 25, 20, 20}.
        pos[0] = (int) (pos[0] - (scaleF - 1) * baseW / 2);
        if (isLeft == false) {

            pos[0] = -pos[0];
            pos[0] = (int) (pos[0] - (scaleF - 1) * pos[2]);
        }

        pos[1] = (int) (pos[1] + (scaleF - 1) * th / 2);

        // The compound assignment casts the float product back to int, so fractional sizes are
        // truncated toward zero.
        pos[2] *= scaleF;
        pos[3] *= scaleF;
        return pos;
    }

    /**
     * 获取状态框
     */

    public void getBox() {
        // Any exception, for example curIndex running past the end of the row, is printed and
        // leaves attackBox and coxBox at their earlier values.
        try {

            // isLeft is passed negated, so a left-facing actor gets the unmirrored box; both boxes
            // are read from row 1 of data at frame curIndex.
            if (data != null) {
                attackBox = hitArea(data[1], curIndex, true, isLeft == false);
                coxBox = hitArea(data[1], curIndex, false, isLeft == false);
            } else {
                System.out.println("data null");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public ActorShapeSprite getActorShapeSprite() {
        return actorShapeSprite;
    }

    /**
     * Builds an axis-aligned w by h rectangle whose corner sits at the actor's position plus (x,
     * y), then rotates it about (originX, originY) measured from that corner. The offsets are kept
     * so that updataHitPolygon can follow the actor later.
     */
    public void initHitPolygon(int x, int y, int w, int h, float originX, float originY) {
        hitTx = x;
        hitTy = y;
        hitTw = w;
        hitTh = h;

        polygonFloat0[0] = 0;
        polygonFloat0[1] = 0;

        polygonFloat0[2] = w;
        polygonFloat0[3] = 0;

        polygonFloat0[4] = w + 0;
        polygonFloat0[5] = h + 0;

        polygonFloat0[6] = 0;
        polygonFloat0[7] = h;

        polygon.setVertices(polygonFloat0);
        polygon.setPosition(getX() + x, getY() + y);
        polygon.setOrigin(originX, originY);
        // The angle is 360 - rotaAngle, so the polygon turns opposite to rotaAngle's sign; libGDX
        // reads it in degrees.
        polygon.setRotation(360 - rotaAngle);

        // While debug display is on, each call builds a new outline sprite from the transformed
        // corners and adds it to the top stage layer.
        if (PolygonHit.isShowRect) {
            actorShapeSprite = new ActorShapeSprite();
            actorShapeSprite.createMyRect(false, polygon.getTransformedVertices());
            GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite);
        }
    }

    /**
     * 碰撞检测矩形框，此方面是，originX和originY默认为 width/2,height/2
     *
     * @param x
     * @param y
     * @param w
     * @param h
     */
    public void initHitPolygon(int x, int y, int w, int h) {
        hitTx = x;
        hitTy = y;
        hitTw = w;
        hitTh = h;
        polygonFloat0[0] = 0;
        polygonFloat0[1] = 0;

        polygonFloat0[2] = w;
        polygonFloat0[3] = 0;

        polygonFloat0[4] = w + 0;
        polygonFloat0[5] = h + 0;

        polygonFloat0[6] = 0;
        polygonFloat0[7] = h;

        polygon.setVertices(polygonFloat0);
        polygon.setPosition(getX() + x, getY() + y);
        // Integer division puts the pivot at the truncated centre, so an odd width such as 5 gives
        // originX 2, not 2.5.
        polygon.setOrigin(w / 2, h / 2);
        polygon.setRotation(360 - rotaAngle);
        if (PolygonHit.isShowRect) {
            actorShapeSprite = new ActorShapeSprite();
            actorShapeSprite.createMyRect(false, polygon.getTransformedVertices());
            GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite);
        }
    }

    /**
     * Takes x, y, w and h from hitArray[0..3], so the array needs at least four entries, for
     * example a box returned by hitArea.
     */
    public void initHitPolygon(int[] hitArray, float originX, float originY) {
        int hitTx = hitArray[0];
        int hitTy = hitArray[1];
        int hitTw = hitArray[2];
        int hitTh = hitArray[3];

        this.hitTx = hitTx;
        this.hitTy = hitTy;
        this.hitTw = hitTw;
        this.hitTh = hitTh;

        polygonFloat0[0] = 0;
        polygonFloat0[1] = 0;

        polygonFloat0[2] = hitTw;
        polygonFloat0[3] = 0;

        polygonFloat0[4] = hitTw + 0;
        polygonFloat0[5] = hitTh + 0;

        polygonFloat0[6] = 0;
        polygonFloat0[7] = hitTh;

        polygon.setVertices(polygonFloat0);
        polygon.setPosition(getX() + hitTx, getY() + hitTy);
        polygon.setOrigin(originX, originY);
        polygon.setRotation(360 - rotaAngle);

        if (PolygonHit.isShowRect) {
            actorShapeSprite = new ActorShapeSprite();
            actorShapeSprite.createMyRect(false, polygon.getTransformedVertices());
            GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite);
        }
    }

    /**
     * 和上方不同的是此方法是,originX和originY默认为w/2,h/2
     *
     * @param hitArray
     */

    public void initHitPolygon(int[] hitArray) {
        int hitTx = hitArray[0];
        int hitTy = hitArray[1];
        int hitTw = hitArray[2];
        int hitTh = hitArray[3];

        this.hitTx = hitTx;
        this.hitTy = hitTy;
        this.hitTw = hitTw;
        this.hitTh = hitTh;
        polygonFloat0[0] = 0;
        polygonFloat0[1] = 0;

        polygonFloat0[2] = hitTw;
        polygonFloat0[3] = 0;

        polygonFloat0[4] = hitTw + 0;
        polygonFloat0[5] = hitTh + 0;

        polygonFloat0[6] = 0;
        polygonFloat0[7] = hitTh;
        polygon.setVertices(polygonFloat0);
        polygon.setPosition(getX() + hitTx, getY() + hitTy);
        // The pivot is the box centre, truncated by integer division as in the four-int overload.
        polygon.setOrigin(hitTw / 2, hitTh / 2);
        polygon.setRotation(360 - rotaAngle);
        if (PolygonHit.isShowRect) {
            actorShapeSprite = new ActorShapeSprite();
            actorShapeSprite.createMyRect(false, polygon.getTransformedVertices());
            GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite);
        }
    }

    /**
     * Keeps the vertices and origin from the last initHitPolygon and only follows the actor's
     * current position and rotaAngle, so it is called after the actor moves or turns. While
     * PolygonHit.isShowRect is on, it relies on the sprite that an initHitPolygon call created
     * with the flag set.
     */
    public void updataHitPolygon() {
        if (polygon == null) {
            return;
        }
        polygon.setPosition(getX() + hitTx, getY() + hitTy);
        polygon.setRotation(360 - rotaAngle);
        if (PolygonHit.isShowRect) {
            actorShapeSprite.createMyRect(false, polygon.getTransformedVertices());
        }

    }


}

/*
 * Static lookup tables that turn game ids into resource ids, animation names and per-chapter
 * activity weights. Boss resources share one mode-to-id map filled by the static block, with name
 * and body ids at fixed offsets from the head id, and skill icons are counted from a per-role base
 * id.
 */
package com.selrelio.gameLogic.constant;

import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.pak.PAK_ASSETS;

public final class A implements PAK_ASSETS {

    // Boss头像资源ID
    private static ObjectMap<Integer, Integer> enemyHeadMap = new ObjectMap<>(9);
    // 主角战意动画
    private static String reloAnimationNames[] = { "wangsha", "dishi", "tianfu", "huangfeng", "buwang" };
    // 外星人死亡动画
    private static String alienAnimationNames[] = { "ginga", "sailuo", "mebius", "dijia", "aikesi" };
    // 技能ICON资源ID起始ID
    private static int skillIcons[] = { 511, 516, 521, 526, 531 };
    // 外星人攻击形象和大招ICON
    public static int attackIcons[] = { 477, 478, 479, 480, 481, 536 };
    // 各章节活动的概率
    private static final int[][] activityProbability = { { 0, 0, 30, 30, 40 }, { 0, 0, 30, 30, 40 }, { 15, 15, 20, 20, 30 }, { 20, 20, 20, 20, 20 }, { 25, 25, 20, 20, 10 }, { 30, 30, 20, 20, 0 }, };

    public static int getBossHeadResId(int modeId) {

        // Modes absent from the map (for example 2) give null, and unboxing it to int throws
        // NullPointerException.
        return enemyHeadMap.get(modeId);
    }

    public static int getBossNameResId(int modeId) {

        // Mode 1 gives 438 + 9 = 447.
        return enemyHeadMap.get(modeId) + 9;
    }

    public static int getBossBodyResId(int modeId) {

        // Mode 1 gives 438 + 18 = 456.
        return enemyHeadMap.get(modeId) + 18;
    }

    static {

        enemyHeadMap.put(1, 438);
        enemyHeadMap.put(3, 439);
        enemyHeadMap.put(5, 440);
        enemyHeadMap.put(8, 441);
        enemyHeadMap.put(9, 442);
        enemyHeadMap.put(10, 443);
        enemyHeadMap.put(11, 444);
        enemyHeadMap.put(12, 445);
        enemyHeadMap.put(13, 446);
    }

    public static String reloAnimationName(int id) {
        return reloAnimationNames[id];
    }

    public static String alienAnimationName(int id) {
        return alienAnimationNames[id];
    }

    /**
     * 外星人名字ICON
     *
     * @param id 角色序号
     * @return 资源ID
     */
    public static int getAlienNameResId(int id) {
        return id + 537;
    }

    /**
     * 外星人身体ICON
     *
     * @param id 角色序号
     * @return 资源ID
     */
    public static int getAlienBodyResId(int id) {
        return attackIcons[id];
    }

    public static int getSkillResId(int roleId, int skillId) {
        // Each role owns five consecutive ids, so role 1, skill 2 gives 516 + 2 = 518.
        return skillIcons[roleId] + skillId;
    }

    public static int getAttackIconResId(int roleId) {
        // Same id as skill index 4, so role 0 gives 515.
        return skillIcons[roleId] + 4;
    }

    public static int[] getActivity(int chapter) {
        // Returns the table row itself, so a caller writing into it changes it for every later
        // call; each row sums to 100.
        return activityProbability[chapter];
    }
}

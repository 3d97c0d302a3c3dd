/*
 * Sound id tables grouped by screen, enemy and role, plus helpers that play fixed ids through
 * GSound.
 */
package com.selrelio.gameLogic.constant;

import com.selrelio.core.util.GSound;
import com.selrelio.pak.PAK_ASSETS;

public final class MS implements PAK_ASSETS {

    public static final int[] soundUis = { 2, 5, 15, 65, 60, 61, 3 };

    /**
     * 游戏界面音效
     */
    public static final int[] soundGames = { 7, 66, 70, 74, 11, 71, 72, 73, 14, 79 };

    /**
     * 游戏怪物音效
     */
    public static final int[] soundGameEnemys = { 16, 67, 68, 69, 50, 56, 8, 9, 10, 6, 12, 55, 58, 57, 76, 77, 78, 4, 59, 63 };

    public static final int[] chuchangSound = { 75, 64, 62, 13, 0 };

    // 所有主角的技能音效 成员为对应技能
    public static final int soundRoleSkills[][] = { { 17, 18, 19, 20, 21, 22, 23, 24, 51, 52, 53, 54 }, { 25, 26, 27, 28, 29 }, { 30, 31, 32, 33, 34, 35, 36, 37 }, { 38, 39, 40, 41, 42, 43 }, { 44, 45, 46, 47, 48, 49 } };

    public static int[] getRoleSound(int roleId) {
        // Rows differ in length (12, 5, 8, 6 and 6 entries), so the skill count depends on the
        // role; roleId must be 0 to 4.
        return soundRoleSkills[roleId];
    }

    public static int getChuSound(int id) {
        return chuchangSound[id];
    }



    public static void playButton() {
        // The ids 2, 5, 15 and 3 used by these helpers are entries of soundUis.
        GSound.playSound(2);
    }
    public static void playMoneyBuzhu() {
        GSound.playSound(5);
    }
    public static void playBuyButton() {
        GSound.playSound(15);
    }
    public static void playBlack() {
        GSound.playSound(3);
    }
}

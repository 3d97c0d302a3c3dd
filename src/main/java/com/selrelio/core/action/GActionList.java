/*
 * Turns one script command, made of a name and a comma-separated value string, into a scene2d
 * action. parseAction splits the values into the static curOrder array. The getters then read
 * typed values from that array by position, so they only work after a parseAction call and always
 * see the values of the latest one.
 */
package com.selrelio.core.action;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.core.util.GTools;

/**
 * Description: ACTION动作配置<br/>
 */
public class GActionList {
    /**
     * Values of the command most recently passed to parseAction; every getter reads from this
     * array.
     */
    private static String[] curOrder;
    /**
     * Script interpolation codes index this table: 0 is null, meaning linear, 1 is linear and 5 is
     * pow2Out. The table has 36 entries, so larger codes throw.
     */
    public static Interpolation[] list = {
            null,
            // base
            Interpolation.linear, Interpolation.fade, Interpolation.pow2, Interpolation.pow2In,
            Interpolation.pow2Out, Interpolation.pow3, Interpolation.pow3In, Interpolation.pow3Out,
            Interpolation.pow4, Interpolation.pow4In, Interpolation.pow4Out, Interpolation.pow5,
            Interpolation.pow5In, Interpolation.pow5Out, Interpolation.sine, Interpolation.sineIn,
            Interpolation.sineOut, Interpolation.exp10, Interpolation.exp10In, Interpolation.exp10Out,
            Interpolation.exp5, Interpolation.exp5In, Interpolation.exp5Out, Interpolation.circle,
            Interpolation.circleIn, Interpolation.circleOut, Interpolation.elastic, Interpolation.elasticIn,
            Interpolation.elasticOut, Interpolation.swing, Interpolation.swingIn, Interpolation.swingOut,
            Interpolation.bounce, Interpolation.bounceIn, Interpolation.bounceOut};

    private static Interpolation getInterpolation(int index) {
        int loop = Integer.parseInt(curOrder[index]);
        // Negative codes also mean no interpolation.
        if (loop < 0) {
            return null;
        } else {
            return list[loop];
        }
    }

    public static Touchable getTouchable(int index) {
        // Codes map as 0 to enabled, 1 to disabled and 2 to childrenOnly; negative codes fall back
        // to disabled.
        Touchable[] tList = {Touchable.enabled, Touchable.disabled, Touchable.childrenOnly};
        int loop = Integer.parseInt(curOrder[index]);
        if (loop < 0) {
            return Touchable.disabled;
        } else {
            return tList[loop];
        }

    }

    public static Color getColor(int index) {
        int loop = Integer.parseInt(curOrder[index]);
        if (loop < 0) {
            return Color.WHITE;
        } else {
            return Color.RED;
        }

    }


    public static int getInt(int index) {

        return Integer.parseInt(curOrder[index]);
    }

    public static String getString(int index) {
        return curOrder[index];
    }

    /**
     * Accepts "0" or "1" as well as any text, which Boolean.parseBoolean turns into true only for
     * a case-insensitive "true".
     */
    public static boolean getBool(int index) {
        boolean bool;
        if (curOrder[index].equals("0")) {
            bool = true;
        } else if (curOrder[index].equals("1")) {
            bool = false;
        } else {
            bool = Boolean.parseBoolean(curOrder[index]);
        }
        return bool;
    }


    private static float getFloat(int index) {
        return Float.parseFloat(curOrder[index]);
    }

    /**
     * order[0] names the action and order[1] holds its values. Unknown names give null, and a
     * non-numeric value throws NumberFormatException. Example: moveTo with 100,50,0.5,5 moves the
     * actor to (100,50) over 0.5 with pow2Out.
     */
    public static Action parseAction(String[] order) {
        Action action = null;
        // 动作名
        String type = order[0];

        curOrder = GTools.splitString(order[1], ",");// 获取具体值数组

        if (type.equals("sizeTo")) {
            // sizeTo(w:float, h:float, duration:float, interpolation:int);
            action = Actions.sizeTo(getFloat(0), getFloat(1), getFloat(2), getInterpolation(3));
        } else if (type.equals("sizeBy")) {
            // sizeBy(dW:float, dH:float, duration:float, interpolation:int);
            action = Actions.sizeBy(getFloat(0), getFloat(1), getFloat(2), getInterpolation(3));
        } else if (type.equals("moveTo")) {
            // moveTo(x:float, y:float, duration:float, interpolation:int);
            action = Actions.moveTo(getFloat(0), getFloat(1), getFloat(2), getInterpolation(3));
        } else if (type.equals("moveBy")) {
            // moveBy(dX:float, dY:float, duration:float, interpolation:int);
            action = Actions.moveBy(getFloat(0), getFloat(1), getFloat(2), getInterpolation(3));
        }

        return action;
    }

}

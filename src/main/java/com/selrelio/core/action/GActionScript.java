/*
 * Loads named action scripts from JSON and builds scene2d actions from them. Each entry of the
 * event array is stored under its eventID, together with its script lines, after the parameters in
 * its info field have been substituted into those lines. getAction then walks the lines with the
 * recursive parseOrder. parseOrder nests loop, sequence and parallel blocks and hands every plain
 * command line to GActionList.parseAction.
 */
package com.selrelio.core.action;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.AssetManger.GRes;
import com.selrelio.core.util.GTools;

/**
 * Description: ACTION动作脚本<br/>
 */
public class GActionScript {
    /**
     * Read position shared by every parseOrder call, including nested ones. Because it is static,
     * it is also shared across all instances.
     */
    private static int curLine = 0;
    private ObjectMap<String, ActionScript> actionTable = new ObjectMap<String, ActionScript>();


    public GActionScript(FileHandle fileName) {
        loadFromJson(fileName);
    }


    public GActionScript(String resId) {
        loadFromJson(GRes.getActionPath(resId));
    }

    public int getSize() {
        return this.actionTable.size;
    }


    private void loadFromJson(FileHandle fileHandle) {
        String json = GRes.readTextFile(fileHandle);
        this.initData(json);
    }

    private void loadFromJson(String url) {
        String json = GRes.readTextFile(url);
        this.initData(json);
    }

    private void initData(String json) {
        JsonReader reader = new JsonReader();
        JsonValue jsonValue = reader.parse(json);
        jsonValue = jsonValue.get("event");
        for (int i = 0; i < jsonValue.size; i++) {
            JsonValue part = jsonValue.get(i);
            Array<String> attribs = new Array<String>();
            String id = part.getString("eventID");
            String name = part.getString("name");
            String info = part.getString("info");
            attribs.add(id);
            attribs.add(name);
            attribs.add(info);
            String[] lines = GTools.jsonValueToStringArray(part.get("script"));
            // info holds key=value pairs separated by commas. Each key is replaced by its value in
            // the value token of every command line; when splitString returns null, no
            // substitution is done.
            String[] paramKeys = GTools.splitString(info, ",");

            if (paramKeys != null) {
                for (int j = 0; j < lines.length; j++) {
                    String[] line = spliteOrder(lines[j]);
                    if (line.length >= 2) {
                        for (int k = 0; k < paramKeys.length; k++) {
                            String[] keyValue = GTools.splitString(paramKeys[k], "=");

                            // replaceAll treats the key as a regular expression, and the pairs are
                            // applied in the order they appear in info.
                            line[1] = line[1].replaceAll(keyValue[0], keyValue[1]);
                        }
                        // The line is rebuilt with a placeholder first character because
                        // spliteOrder always drops the first character. Tokens after the second
                        // are not kept, and one-token lines are left as they were.
                        lines[j] = ". " + line[0] + " " + line[1];
                    }
                }
            }
            String[] array = attribs.toArray(String.class);
            ActionScript actionScript = new ActionScript(array, lines);
            // A repeated eventID replaces the earlier entry.
            this.actionTable.put(id, actionScript);
        }
    }

    public Action getAction(String arc) {
        ActionScript actionScript = this.actionTable.get(arc);
        if (actionScript == null) {
            return null;
        }
        // Integer.MIN_VALUE marks a top-level call, which rewinds the shared cursor to the first
        // line.
        return parseOrder(actionScript.orders, Integer.MIN_VALUE);
    }

    /**
     * Parses raw lines directly, with no parameter substitution.
     */
    public static Action getAction(String[] arc) {
        if (arc == null) {
            return null;
        }
        return parseOrder(arc, Integer.MIN_VALUE);
    }


    public static String[] spliteOrder(String line) {
        // Every script line starts with one marker character, which is dropped here before
        // splitting on spaces.
        line = line.substring(1, line.length()).trim();
        return GTools.splitString(line, " ");
    }


    /**
     * Returns when it meets the closer of its block or runs out of lines, leaving curLine just
     * past that point so the caller continues after the block. loopCount is only read when endLoop
     * closes the block.
     */
    private static Action parseOrder(String[] lines, int loopCount) {
        if (loopCount == Integer.MIN_VALUE) {
            curLine = 0;
        }


        Array<Action> subs = new Array<Action>();

        for (; curLine < lines.length; ) {
            Action action;
            String line = lines[curLine];
            String[] spe = spliteOrder(line);

            if (spe[0].equals("loop")) { // 循环动作
                curLine++;

                int loop;
                try {
                    // A numeric count repeats the block that many times. Otherwise "true" gives
                    // -1, the forever count of Actions.repeat, and any other text gives one run.
                    // Example: loop 2, moveBy 10,0,1,1, endLoop yields repeat(2,
                    // sequence(moveBy)).
                    loop = Integer.parseInt(spe[1]);
                } catch (NumberFormatException e) {
                    boolean isForever = Boolean.parseBoolean(spe[1]);
                    loop = isForever ? -1 : 1;
                }

                action = parseOrder(lines, loop);
                subs.add(action);
                continue;
            } else if (spe[0].equals("{") || spe[0].equals("sync")) { // 动作块，结束符决定顺序或同步
                curLine++;
                action = parseOrder(lines, 0);
                subs.add(action);
                continue;
            } else if (spe[0].equals("endLoop")) {
                curLine++;
                Action sub = Actions.sequence(subs.toArray(Action.class));
                return Actions.repeat(loopCount, sub);
            } else if (spe[0].equals("}")) {
                curLine++;
                return Actions.sequence(subs.toArray(Action.class));
            } else if (spe[0].equals("endSync")) {
                curLine++;
                return Actions.parallel(subs.toArray(Action.class));
            }

            action = GActionList.parseAction(spe);

            curLine++;

            // Unknown command names give null and are skipped.
            if (action != null) {
                subs.add(action);
            }
        }

        // Reached when the lines run out before a closer, so whatever was collected is run in
        // sequence.
        return Actions.sequence(subs.toArray(Action.class));
    }

    class ActionScript {
        // ID,name,info
        String[] attribs;

        /**
         * 存储一个arc下所有可执行动作名以及参数
         */
        String[] orders;

        public ActionScript(String[] attribs, String[] orders) {
            this.attribs = attribs;
            this.orders = orders;
        }
    }
}

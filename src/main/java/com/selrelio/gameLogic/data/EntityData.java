/*
 * Static registry of game configuration. The static block creates every table empty, loadData
 * fills them from six LoadDataBase tables, five XML readers and eleven JSON spot files, and the
 * getters read from them afterwards. Before loadData the tables are empty; most getters return
 * null for a missing key, while getSkillHurt and getLockWuling throw IllegalArgumentException.
 * Several getters hand out the live maps and arrays, so changes made by callers affect every later
 * lookup.
 */
package com.selrelio.gameLogic.data;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.database.LoadDataBase;
import com.selrelio.gameLogic.config.AIConfig;
import com.selrelio.gameLogic.config.AiXmlReader;
import com.selrelio.gameLogic.config.ShakeReader;
import com.selrelio.gameLogic.config.StatusConfig;
import com.selrelio.gameLogic.config.StatusXmlReader;
import com.selrelio.gameLogic.config.StoryConfig;
import com.selrelio.gameLogic.config.StoryXmlReader;
import com.selrelio.gameLogic.config.TaskConfig;
import com.selrelio.gameLogic.config.TaskXmlReader;
import com.selrelio.tools.Tools;
import com.sg.client.entity.AlienValue;
import com.sg.client.entity.LockExtra;
import com.sg.client.entity.LockWuling;
import com.sg.client.entity.MonsterValue;
import com.sg.client.entity.RankResult;
import com.sg.client.entity.SkillHurt;

public final class EntityData {

    /**
     * Used both as the modulus that turns a skill id into a per-alien key and as that map's
     * starting capacity.
     */
    private static final int SKILL_NUMBER = 5;
    /**
     * 怪物
     */
    private static final ObjectMap<Integer, MonsterValue> monsterValueData;
    /**
     * 关卡
     */
    private static final ObjectMap<Integer, RankResult> rankResultData;
    /**
     * 主角
     */
    private static final ObjectMap<Integer, AlienValue> alienValueData;

    /**
     * 外星人天赋属性
     */
    private static final ObjectMap<Integer, ObjectMap<Integer, LockWuling>> lockWulingData;
    /**
     * 外星人技能
     */
    private static final ObjectMap<Integer, ObjectMap<Integer, SkillHurt>> skillHurtData;

    /**
     * 解锁属性
     */
    private static final ObjectMap<Integer, Array<LockExtra>> lockExtraData;

    /**
     * 解锁点点
     */
    private static final ObjectMap<Integer, Array<Spot>> lockSpots;
    /**
     * AI数据
     */
    private static ObjectMap<Integer, AIConfig> aiConfigs;
    /**
     * 状态配置
     */
    private static ObjectMap<Integer, StatusConfig> statusConfigs;
    /**
     * 主角震动配置
     */
    private static ObjectMap<Integer, StatusConfig.RoleConfig> shakeRoleConfig;

    /**
     * 主角基地遮挡点
     */
    private static final ObjectMap<Integer, Array<Spot>> mapBaseSpots;

    /**
     * 每日任务
     */
    private static final ObjectMap<Integer, TaskConfig> taskConfig;

    /**
     * 剧情
     */
    private static final ObjectMap<Integer, StoryConfig> storyConfig;

    /**
     * Null when the id was not loaded.
     */
    public static MonsterValue getEnemyToId(int id) {
        return monsterValueData.get(id);
    }

    public static RankResult getRankToId(int id) {
        return rankResultData.get(id);
    }

    public static AlienValue getAlienToId(int id) {
        return alienValueData.get(id);
    }

    /**
     * Returns the live outer map.
     */
    public static ObjectMap<Integer, ObjectMap<Integer, LockWuling>> getLockWulingData() {
        return lockWulingData;
    }

    public static ObjectMap<Integer, LockWuling> getLockWulingMap(int grid) {
        return lockWulingData.get(grid);
    }

    public static ObjectMap<Integer, SkillHurt> getSkillHurtMap(int id) {
        return skillHurtData.get(id);
    }

    /**
     * Unlike most lookups this fails loudly; skillId is the key 0 to 4 made in loadData, not the
     * raw skill id.
     */
    public static SkillHurt getSkillHurt(int id, int skillId) {
        ObjectMap<Integer, SkillHurt> objectMap = getSkillHurtMap(id);
        if (objectMap == null) {
            throw new IllegalArgumentException("alien id [" + id + "] not exist");
        }
        SkillHurt hurt = objectMap.get(skillId);
        if (hurt == null) {
            throw new IllegalArgumentException("alien skill id [" + skillId + "] not exist");
        }
        return hurt;
    }

    /**
     * Grid selects the inner map and index the entry within it; either one missing throws.
     */
    public static LockWuling getLockWuling(int grid, int index) {
        ObjectMap<Integer, LockWuling> lockWulingMap = lockWulingData.get(grid);
        if (lockWulingMap == null) {
            throw new IllegalArgumentException("LockWuling grid [" + grid + "] not exist");
        }
        LockWuling lockWuling = lockWulingMap.get(index);
        if (lockWuling == null) {
            throw new IllegalArgumentException("LockWuling index [" + index + "] not exist");
        }
        return lockWuling;
    }

    public static ObjectMap<Integer, Array<LockExtra>> getLockExtraData() {
        return lockExtraData;
    }

    /**
     * Null when the grid had no LockExtra rows.
     */
    public static Array<LockExtra> getLockExtraArray(int grid) {
        return EntityData.lockExtraData.get(grid);
    }

    public static ObjectMap<Integer, Array<Spot>> getLockspots() {
        return EntityData.lockSpots;
    }

    public static Array<Spot> getLockSpotArray(int grid) {
        return EntityData.lockSpots.get(grid);
    }

    public static AIConfig getAiConfig(int key) {
        return aiConfigs.get(key);
    }

    public static StatusConfig getStatusConfig(int key) {
        return statusConfigs.get(key);
    }

    public static StatusConfig.RoleConfig getStatusConfig(int statusId, int roleId) {
        // A statusId that was not loaded makes statusConfigs.get return null, and the call on it
        // throws NullPointerException.
        return statusConfigs.get(statusId).getRoleConfig(roleId);
    }

    public static StatusConfig.RoleConfig getShakeConfig(int roleId) {
        return shakeRoleConfig.get(roleId);
    }

    public static ObjectMap<Integer, Array<Spot>> getMapBasePots() {
        return mapBaseSpots;
    }

    public static Array<Spot> getMapBaseSpotArray(int index) {
        return mapBaseSpots.get(index);
    }

    public static TaskConfig getTaskconfig(int key) {
        return taskConfig.get(key);
    }

    public static StoryConfig getStoryconfig(int rank) {
        return storyConfig.get(rank);
    }

    static {
        // These numbers are initial capacities only; each map grows as entries are put.
        monsterValueData = new ObjectMap<>(20);
        rankResultData = new ObjectMap<>(42);
        alienValueData = new ObjectMap<>(5);
        lockWulingData = new ObjectMap<>(5);
        skillHurtData = new ObjectMap<>(5);
        lockExtraData = new ObjectMap<>(5);
        lockSpots = new ObjectMap<>(5);
        aiConfigs = new ObjectMap<>(20);
        statusConfigs = new ObjectMap<>(3);
        shakeRoleConfig = new ObjectMap<>(5);
        mapBaseSpots = new ObjectMap<>(6);
        taskConfig = new ObjectMap<>(3);
        storyConfig = new ObjectMap<>();
    }

    /**
     * Must run before any getter is useful. A second call replaces entries under keys already
     * present, but appends every LockExtra again to its grid's existing Array.
     */
    public static void loadData() {
        for (AlienValue alienValue : LoadDataBase.getData(AlienValue.class, 1)) {
            // A later row with the same id replaces the earlier one.
            alienValueData.put(alienValue.getId(), alienValue);
        }
        for (MonsterValue monsterValue : LoadDataBase.getData(MonsterValue.class, 4)) {
            monsterValueData.put(monsterValue.getId(), monsterValue);
        }
        for (RankResult rankResult : LoadDataBase.getData(RankResult.class, 5)) {
            rankResultData.put(rankResult.getId(), rankResult);
        }
        // 外星人天赋数据
        for (LockWuling lockWuling : LoadDataBase.getData(LockWuling.class, 3)) {
            int grid = lockWuling.getGrid();
            int index = lockWuling.getIndex();
            // Two levels: the inner map for a grid is made the first time that grid is seen, then
            // rows are keyed by index.
            ObjectMap<Integer, LockWuling> lockWulingMap = lockWulingData.get(grid);
            if (lockWulingMap == null) {
                lockWulingMap = new ObjectMap<>(7);
                lockWulingData.put(grid, lockWulingMap);
            }
            lockWulingMap.put(index, lockWuling);
        }
        // 外星人解锁数据
        for (LockExtra LockExtra : LoadDataBase.getData(LockExtra.class, 2)) {
            int grid = LockExtra.getGrid();
            // LockExtra rows keep their load order within each grid, and a grid may hold several.
            Array<LockExtra> lockExtraMap = lockExtraData.get(grid);
            if (lockExtraMap == null) {
                lockExtraMap = new Array<LockExtra>(2);
                lockExtraData.put(grid, lockExtraMap);
            }
            lockExtraMap.add(LockExtra);
        }
        // 外星人技能
        for (SkillHurt skillHurt : LoadDataBase.getData(SkillHurt.class, 7)) {
            int alienType = skillHurt.getType();
            int alienSkillId = skillHurt.getSkillId();
            // Skill id 7 maps to key 2; two skills of one type with the same remainder share a key
            // and the later one wins.
            int skillKey = alienSkillId % SKILL_NUMBER;
            ObjectMap<Integer, SkillHurt> hurtMap = skillHurtData.get(alienType);
            if (hurtMap == null) {
                hurtMap = new ObjectMap<>(SKILL_NUMBER);
                skillHurtData.put(alienType, hurtMap);
            }
            hurtMap.put(skillKey, skillHurt);
        }

        // AI
        AiXmlReader aiXml = new AiXmlReader();
        // The registry's own map is handed to the reader before load runs for its file.
        aiXml.setConfigs(aiConfigs);
        aiXml.load("database/AIConfig.xml");

        // 状态配置
        StatusXmlReader statusXml = new StatusXmlReader();
        statusXml.setConfigs(statusConfigs);
        statusXml.load("database/StatusConfig.xml");
        // 角色震动配置
        ShakeReader shakeReader = new ShakeReader();
        shakeReader.setShakeRoleConfig(shakeRoleConfig);
        shakeReader.load("database/ShakeConfig.xml");

        // 任务
        TaskXmlReader taskReader = new TaskXmlReader();
        taskReader.setConfigs(taskConfig);
        taskReader.load("database/TaskConfig.xml");

        // 剧本
        StoryXmlReader storyReader = new StoryXmlReader();
        storyReader.setConfigs(storyConfig);
        storyReader.load("database/StoryConfig.xml");

        // JSON点点
        JsonReader jsonReader = new JsonReader();
        // 解锁外星人
        int firstId = 0;
        // Asset ids 0 to 4 fill lockSpots keys 0 to 4.
        for (int i = 0; i < 5; i++) {
            Array<Spot> spots = parseJsonSpot(jsonReader, firstId + i);
            lockSpots.put(i, spots);
        }
        // 主角基地
        firstId = 5;
        // Asset ids 5 to 10 fill mapBaseSpots keys 0 to 5, so i = 2 reads asset 7.
        for (int i = 0; i < 6; i++) {
            Array<Spot> spots = parseJsonSpot(jsonReader, firstId + i);
            mapBaseSpots.put(i, spots);
        }
    }

    /**
     * Expects a root object with a "spots" array whose items carry int fields id, x and y; a
     * missing "spots" leaves jsonValues null and the loop throws NullPointerException.
     */
    private static Array<Spot> parseJsonSpot(JsonReader jsonReader, int assetsId) {
        JsonValue rootValue = jsonReader.parse(Tools.getFileToDataUI(assetsId));
        JsonValue jsonValues = rootValue.get("spots");
        Array<Spot> spots = new Array<Spot>(7);
        // Walks the child list so spots keep the file's order.
        for (JsonValue value = jsonValues.child; value != null; value = value.next) {
            int id = value.getInt("id");
            int x = value.getInt("x");
            int y = value.getInt("y");
            spots.add(new Spot(id, x, y));
        }
        return spots;
    }
}

/*
 * Holds one SkeletonData for each scale, all parsed from the same JSON with one atlas, so actors
 * can ask for a preloaded scale by value. Before load runs, map is null and getSkeletonData fails.
 */
package com.selrelio.core.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

public class SpineData {

    private ObjectMap<Float, SkeletonData> map;
    private SkeletonData defaultSkeletonData;

    /**
     * 未找到对应缩放时返回默认的SkeletonData（最后加载的那个）
     *
     * @return SkeletonData
     */
    public SkeletonData getSkeletonData(float key) {
        return map.get(key, defaultSkeletonData);
    }

    public void load(FileHandle fileHandle, TextureAtlas atlas, Array<Float> scaleArray) {
        map = new ObjectMap<Float, SkeletonData>(scaleArray.size);
        SkeletonJson json = new SkeletonJson(atlas);

        // With scales [1, 0.5], the file is read twice and the 0.5 data becomes the default. A
        // repeated scale replaces the earlier entry, and an empty array leaves the default null.
        for (Float scale : scaleArray) {
            json.setScale(scale);
            defaultSkeletonData = json.readSkeletonData(fileHandle);
            map.put(scale, defaultSkeletonData);
        }
    }

    public ObjectMap.Keys<Float> getScales() {
        return map.keys();
    }

    public SkeletonData getDefaultSkeletonData() {
        return defaultSkeletonData;
    }
}

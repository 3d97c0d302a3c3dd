/*
 * AssetManager loader for SpineData. getDependencies names the atlas, so the manager loads it
 * first; load then fetches that same atlas by the same name and parses the JSON once for every
 * scale in scaleArray. The scale list belongs to the loader instance, so it applies to every asset
 * loaded through it until setScaleArray replaces it.
 */
package com.selrelio.core.spine;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/**
 * Builds a SpineData holding the skeleton JSON parsed at every scale this loader is configured
 * with. The atlas comes from the load parameter, else it is the .atlas beside the JSON.
 */
public class SpineDataLoader extends SynchronousAssetLoader<SpineData, SpineDataLoader.SpineDataLoaderParameter> {
    private final float defatltValue = 1;
    /**
     * Scales used for each asset. With scales 1 and 0.5, every JSON is parsed twice.
     */
    private Array<Float> scaleArray = new Array<Float>(3);

    public SpineDataLoader() {
        super(new InternalFileHandleResolver());
        // The no-argument constructors load at scale 1 only.
        setScaleArray(defatltValue);    // 至少value为defatltValue
    }

    public SpineDataLoader(FileHandleResolver resolver) {
        super(resolver);
        setScaleArray(defatltValue); 	// 至少value为defatltValue
    }

    public SpineDataLoader(FileHandleResolver resolver, Float... scale) {
        super(resolver);
        setScaleArray(scale);
    }

    public SpineDataLoader(Float... scale) {
        super(new InternalFileHandleResolver());
        setScaleArray(scale);
    }

    public void setScaleArray(Float... scales) {
        scaleArray.clear();
        // A null or empty argument falls back to a single scale of 1, so the list is never empty.
        if (scales == null || scales.length == 0) {
            scaleArray.add(1f);// 最少为1
        } else {
            scaleArray.addAll(scales);
        }
    }


    public SpineData load(AssetManager assetManager, String fileName,
                          FileHandle file, SpineDataLoaderParameter parameter) {
        SpineData spineData = new SpineData();
        // The atlas is already in the manager, because getDependencies declared it.
        spineData.load(file, assetManager.get(atlasName(file, parameter), TextureAtlas.class), scaleArray);
        return spineData;
    }

    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file,
                                                  SpineDataLoaderParameter param) {
        Array<AssetDescriptor> array = new Array<AssetDescriptor>();
        array.add(new AssetDescriptor<TextureAtlas>(atlasName(file, param), TextureAtlas.class));
        return array;
    }

    private static String atlasName(FileHandle file, SpineDataLoaderParameter param) {
        // With no parameter or no atlasFile, "spine/hero.json" maps to "spine/hero.atlas". Both
        // getDependencies and load use this, so the names always match.
        return param == null || param.atlasFile == null ? file.pathWithoutExtension() + ".atlas" : param.atlasFile;
    }

    public static class SpineDataLoaderParameter extends AssetLoaderParameters<SpineData> {

        // 依赖的纹理集 atlas 文件
        public String atlasFile;
    }
}

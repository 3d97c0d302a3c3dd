/*
 * Provides static helpers for assets: mapping names to paths, opening files through
 * GAssetsManager.reolver, and creating textures, regions, atlases and the default font. Every
 * texture it creates gets the shared minFilter and magFilter. Regions, atlases and the font are
 * flipped vertically so they are addressed from the image's top-left. Most path getters return the
 * name unchanged; only spine, tmx, sound and music names get a folder prefix.
 */
package com.selrelio.AssetManger;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.StreamUtils;
import com.selrelio.pak.GameConstant;
import com.selrelio.tools.Tools;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Iterator;

public abstract class GRes implements GameConstant {
    // 纹理精灵过滤默认设置
    public static Texture.TextureFilter minFilter = Texture.TextureFilter.Linear, magFilter = Texture.TextureFilter.Linear;

    // 设置纹理过滤
    public static void setTextureFilter(Texture tex) {
        // Uses whatever minFilter and magFilter hold at call time, so changing them affects only
        // textures filtered afterwards.
        tex.setFilter(minFilter, magFilter);
    }

    // ===================== 路径 ======================
    private static final String
            FILE_PATH_TMX = "tmx/",
            FILE_PATH_SPINE = "spine/",
            FILE_PATH_MUSIC = "music/",
            FILE_PATH_SOUND = "sound/";

    public static String getTexturePath(String textureName) {
        return textureName;
    }

    public static String getStringPath(String stringName) {
        return stringName;
    }

    public static String getParticlePath(String particleName) {
        return particleName;
    }

    /**
     * 纹理图集名字
     */
    public static String getTextureAtlasPath(String textureAtlsaName) {
        return textureAtlsaName;
    }

    /**
     * 静态数据
     */
    public static String getDataPath(String dataName) {
        return dataName;
    }

    public static String getScriptPath(String scriptName) {
        return scriptName;
    }

    /**
     * 字体
     */
    public static String getFontPath(String fontName) {
        return fontName;
    }

    public static String getShaderPath(String shaderName) {
        return shaderName;
    }

    /**
     * Example: getSpinePath("hero") gives "spine/hero"; the tmx, sound and music getters build
     * their paths the same way with their own folders.
     */
    public static String getSpinePath(String spineName) {
        return FILE_PATH_SPINE + spineName;
    }

    public static String getTmxPath(String mapName) {
        return FILE_PATH_TMX + mapName;
    }

    public static String getSoundPath(String soundName) {
        return FILE_PATH_SOUND + soundName;
    }

    /**
     * 背景音乐
     */
    public static String getMusicPath(String musicName) {
        return FILE_PATH_MUSIC + musicName;
    }

    /**
     * 动画的名字
     */
    public static String getAnimationPath(String animationName) {
        return animationName;
    }

    /**
     * 动作的名字
     */
    public static String getActionPath(String actionName) {
        return actionName;
    }

    /**
     * 任务的名字
     */
    public static String getTaskPath(String taskName) {
        return taskName;
    }

    // ===================== 路径 ======================

    public static FileHandle openFileHandle(String fullName) {
        return GAssetsManager.reolver.resolve(fullName);
    }

    /**
     * The stream wraps FileHandle.read() and is not closed here; the caller owns it and must close
     * it.
     */
    public static DataInputStream openInputStream(String fullName) {

        FileHandle file = openFileHandle(fullName);
        return new DataInputStream(file.read());
    }

    public static Pixmap loadPixmap(int imageIndex) {
        return new Pixmap(openFileHandle(Tools.getImagePath(imageIndex)));
    }

    /**
     * 列出文件夹下的文件,始终返回null
     */

    public static TextureRegion[] loadTextureRegions(String root_folder, final String[] endNameList) {
        File file = new File(root_folder);
        // 创建过滤器
        FilenameFilter filter = null;
        if (endNameList != null) {
            filter = new FilenameFilter() {

                @Override
                public boolean accept(File dir, String name) {
                    return false;
                }
            };
        }
        System.out.println(file.list(filter));
        return null;
    }

    public static Texture loadTexture(int imageIndex) {
        Texture tex = new Texture(openFileHandle(Tools.getImagePath(imageIndex)));
        setTextureFilter(tex);
        return tex;
    }

    /**
     * 基于左上角的TextrueRegion
     */
    public static TextureRegion loadTextureRegion(int imageIndex) {
        TextureRegion texReg = new TextureRegion(loadTexture(imageIndex));
        // Flipping V makes region y count down from the image top, matching the other loaders
        // here.
        texReg.flip(false, true); // 左上角
        setTextureFilter(texReg.getTexture());
        return texReg;
    }

    public static TextureRegion loadTextureRegion(int imageIndex, int regionX, int regionY, int regionW, int regionH) {
        TextureRegion texReg = new TextureRegion(loadTexture(imageIndex), regionX, regionY, regionW, regionH);
        texReg.flip(false, true); // 左上角
        setTextureFilter(texReg.getTexture());
        return texReg;
    }

    public static TextureRegion[][] textureSplit(Texture tex, int tileW, int tileH) {
        setTextureFilter(tex);
        // split cuts the texture row by row into tileW by tileH regions as result[row][col],
        // leaving out partial tiles at the right and bottom edges; each tile is then flipped like
        // the single-region loaders.
        TextureRegion[][] result = TextureRegion.split(tex, tileW, tileH);

        int i = 0;
        for (; i < result.length; i++) {
            int j = 0;
            for (; j < result[i].length; j++) {
                result[i][j].flip(false, true); // 左上角
            }
        }
        return result;
    }

    public static TextureAtlas loadTextureAtlas(int imageIndex) {
        // The true argument makes TextureAtlas flip its regions vertically, keeping atlas regions
        // consistent with the flipped regions built above.
        TextureAtlas temp = new TextureAtlas(openFileHandle(Tools.getImagePath(imageIndex)), true);
        initTextureAtlas(temp);
        return temp;
    }

    /**
     * 默认字体
     */
    private static BitmapFont defaultFont = null;

    /**
     * Created on the first call and cached in the static field, so later calls return the same
     * instance; BitmapFont(true) builds libGDX's built-in font already flipped.
     */
    public static BitmapFont loadDefaultFont() {
        if (defaultFont == null) {
            defaultFont = new BitmapFont(true);
            setTextureFilter(defaultFont.getRegion().getTexture());
        }
        return defaultFont;
    }

    public static void initTextureAtlas(TextureAtlas textureAtlas) {

        // 纹理精灵过滤默认设置
        Texture tempTexture = null;
        // An atlas can span several page textures, so each page gets the shared filter.
        for (Iterator<Texture> iterator = textureAtlas.getTextures().iterator(); iterator.hasNext(); ) {
            tempTexture = iterator.next();
            setTextureFilter(tempTexture);
        }
        tempTexture = null;

    }

    /**
     * 从已有区域截取子区域
     */
    public static TextureRegion createRegionFromTextureRegion(TextureRegion region, int x, int y, int w, int h) {
        // For a region already flipped vertically, getRegionY reports its lower edge, so
        // subtracting the height gives its top row; x and y are offsets from the region's
        // top-left. Example: a region at y 100 with height 50 reports 150, ry becomes 100, and a
        // sub-region at y 10 starts at texture row 110.
        int rx = region.getRegionX();
        int ry = region.getRegionY() - region.getRegionHeight();
        TextureRegion temp = new TextureRegion(region.getTexture(), rx + x, ry + y, w, h);
        temp.flip(false, true);
        return temp;
    }

    public static TextureAtlas.AtlasRegion createRegionFromAtlasRegion(TextureAtlas.AtlasRegion ar, int x, int y, int w, int h) {
        // When ar.rotate is set, the height is taken from getRegionWidth and the requested w and h
        // are swapped; the new region keeps the rotate flag and is flipped like the others.
        int originalH = ar.rotate ? ar.getRegionWidth() : ar.getRegionHeight();
        int rx = ar.getRegionX();
        int ry = ar.getRegionY() - originalH;
        int dw = ar.rotate ? h : w, dh = ar.rotate ? w : h;
        TextureAtlas.AtlasRegion temp = new TextureAtlas.AtlasRegion(ar.getTexture(), rx + x, ry + y, dw, dh);
        temp.rotate = ar.rotate;
        temp.flip(false, true);
        return temp;
    }

    public static String readTextFile(String fullName) {
        return readTextFile(openFileHandle(fullName));
    }

    public static String readTextFile(FileHandle fh) {
        StringBuffer sb = new StringBuffer();
        BufferedReader br = null;
        try {
            // Lines are appended without separators, so a file holding "a\nb" comes back as "ab";
            // any read error returns null instead of partial text.
            br = new BufferedReader(fh.reader("UTF-8"));
            String line = null;
            while ((line = br.readLine()) != null)
                sb.append(line);
        } catch (Exception e) {
            System.out.println("readTextFile Error : " + fh);
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success and on failure, so the reader is closed even when null is returned.
            StreamUtils.closeQuietly(br);
            br = null;
        }
        return sb.toString();
    }
}

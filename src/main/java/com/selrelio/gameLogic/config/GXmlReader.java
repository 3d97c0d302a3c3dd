/*
 * Base class for the XML config readers. Each load variant gets XML from a different source (a
 * path resolved through GAssetsManager.reolver, a FileHandle, a string, or a classpath resource),
 * parses it with libGDX XmlReader and passes the root Element to the subclass's read. On any
 * exception each variant logs at debug level and returns null instead of this, so callers detect
 * failure from a null result. loadAsAsset logs the failure without printing the stack trace.
 */
package com.selrelio.gameLogic.config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.XmlReader;
import com.selrelio.AssetManger.GAssetsManager;

import java.io.InputStream;

/**
 * 
 * Xml文件读取类的基类
 *
 */
public abstract class GXmlReader extends XmlReader {

	/**
	 * 加载并解析xml文件
	 * 
	 * @param strPath
	 * @return
	 */
	public GXmlReader load(String strPath) {
		try {
			FileHandle in = GAssetsManager.reolver.resolve(strPath);
			read(parse(in));
			// Returning the reader lets a caller chain a getter such as getConfigs onto the load
			// call.
			return this;
		} catch (Exception e) {
			Gdx.app.debug("GDX", "GXmlReader.load() " + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 加载并解析xml文件
	 * 
	 * @param handle
	 * @return
	 */
	public GXmlReader load(FileHandle handle) {
		try {
			read(parse(handle));
			return this;
		} catch (Exception e) {
			Gdx.app.debug("GDX", "GXmlReader.load()" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 解析String的xml数据
	 * 
	 * @param xml
	 * @return
	 */
	public GXmlReader loadAsString(String xml) {
		try {
			read(parse(xml));
			return this;
		} catch (Exception e) {
			Gdx.app.debug("GDX", "GXmlReader.loadAsString()" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据路径加载xml资源，采用Java方式
	 * 
	 * @param path
	 * @return
	 */
	public GXmlReader loadAsAsset(String path) {
		try {
			read(parse(getStream(path)));
			return this;
		} catch (Exception e) {
			Gdx.app.debug("GDX", "GXmlReader.loadAsAsset()" + e.getMessage());
		}
		return null;
	}

	/**
	 * 根据路径获取资源
	 * 
	 * @param path
	 * @return
	 */
	public static InputStream getStream(String path) {
		// Class.getResourceAsStream treats a path without a leading slash as relative to the
		// class's package, so one is added to resolve from the classpath root; "data/ai.xml"
		// becomes "/data/ai.xml".
		if (path.charAt(0) != '/')
			path = "/" + path;
		return "".getClass().getResourceAsStream(path);
	}

	/**
	 * 解析xml数据
	 * 
	 * @param element
	 * @throws Exception
	 */
	public abstract void read(Element element) throws Exception;

}

/*
 * Loads a bundled text table into an array of Entity subclasses. The file is read whole as UTF-8
 * and split on newlines. Each line goes to the type's public String constructor, one object per
 * line, in file order.
 */
package com.selrelio.database;

import com.badlogic.gdx.Gdx;
import com.selrelio.pak.PAK_ASSETS;
import com.sg.client.entity.Entity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

public class LoadDataBase {
	public static <T extends Entity> T[] getData(Class<T> type ,int i){
		// i indexes PAK_ASSETS.DATABASE_NAME, and the name is resolved under the internal
		// database/ folder.
		return getData(type,"database/"+PAK_ASSETS.DATABASE_NAME[i]);
	}
	
	/**
	 * 加载文档
	 */
	public static <T extends Entity> T[] getData(Class<T> type,String pathString){
		InputStream is = Gdx.files.internal(pathString).read();
		byte[] data = LoadDataBase.file2Bytes(is);
		try {
			String string = new String(data,"UTF-8");
			// Trailing empty strings are dropped by split, so "a\nb\n" yields two entries. With
			// CRLF endings, each line keeps its trailing '\r'.
			String[] split = string.split("\n");
			T[] ts = (T[]) Array.newInstance(type, split.length);
			Constructor<T> constructor = type.getConstructor(String.class);
			for(int i = 0;i<split.length;i++){
				ts[i] = constructor.newInstance(split[i]);
			}
			return ts;
		} catch (Exception e) {
			throw new RuntimeException("Failed to load " + pathString, e);
		} 
	}

	/**
	 * Copies the stream in 1024-byte chunks into memory, then closes the stream.
	 */
	public static byte[] file2Bytes(InputStream fis )
	{
		try
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int hasRead = -1;
			while ((hasRead = fis.read(buf)) != -1)
			{
				baos.write(buf, 0, hasRead);
			}
			fis.close();
			baos.close();
			return baos.toByteArray();
		}
		catch (Exception e)
		{
			// On a read failure the trace is printed and null is returned, so callers must handle
			// null.
			e.printStackTrace();
		}
		return null;
	}
}

/*
 * Asset loader that turns an XML level file into an ActMap. It reads map size, ground, per-tier
 * experience, gold and X values, end conditions, and a table of outEnemy groups keyed by id, each
 * with its own list of enemyData entries. The AssetManager calls loadAsync to parse the file and
 * store the result in a field, then loadSync hands that stored result back. Because the result and
 * the parsed root live in instance fields, one loader instance carries one file's state between
 * those two calls.
 */
package com.selrelio.core.xml;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.XmlReader;

import com.badlogic.gdx.utils.SerializationException;

public class ActXmlLoader extends AsynchronousAssetLoader<ActMap,AssetLoaderParameters<ActMap>>{
	/**
	 * Holds the result from loadAsync until loadSync returns it.
	 */
	protected ActMap actMap;
	/**
	 * The root of the last parsed document, overwritten by every load call.
	 */
	protected XmlReader.Element root;
	protected XmlReader xml=new XmlReader();
	
	public ActXmlLoader() {
		super(new InternalFileHandleResolver());
	}

	public ActXmlLoader(FileHandleResolver resolver) {
		super(resolver);
	}

	public ActMap load(String fileName) {
		return load(fileName, null);
	}

	public ActMap load(String fileName, AssetLoaderParameters<ActMap> parameter) {
		// This local shadows the field, so direct calls to load return the result without storing
		// it for loadSync.
		ActMap actMap=null;
		try {			
			 root=xml.parse(resolve(fileName));
			 actMap =loadActMpa(root);
		} catch (SerializationException e) {
			// Malformed XML surfaces as a GdxRuntimeException naming the file.
			throw new GdxRuntimeException("Couldn't load xml '" + fileName + "'", e);
		}
		return actMap;
	}
	
	private ActMap loadActMpa(XmlReader.Element root){
		ActMap actMap=new ActMap();
		actMap.width=root.getFloatAttribute("width",0);
		actMap.height=root.getFloatAttribute("height",0);
		actMap.ground=root.getFloatAttribute("ground",0);
		// Missing experience attributes fall back to 10, 20 and 30.
		actMap.smallExp=root.getIntAttribute("smallExp", default_small);
		actMap.mediumExp=root.getIntAttribute("mediumExp", default_medium);
		actMap.bossExp=root.getIntAttribute("bossExp", default_boss);
		// Unlike getIntAttribute, getInt also accepts a child element with this name, so gold and
		// X values may be written either way. Each defaults to 0.
		actMap.smallGold=root.getInt("smallGold", 0);
		actMap.mediumGold=root.getInt("mediumGold", 0);
		actMap.bossGold=root.getInt("bossGold", 0);
		actMap.smallX=root.getInt("smallX", 0);
		actMap.mediumX=root.getInt("mediumX", 0);
		actMap.bossX=root.getInt("bossX", 0);
		// If these attributes are missing, the integer defaults of 120 and 30 are widened to
		// float.
		actMap.endTime=root.getFloatAttribute("endTime", default_endTime);
		actMap.endHp=root.getFloatAttribute("endHp", default_endHp);
		actMap.outEnemys=loadOutEnemy(root);
		return actMap;
	}

	private ObjectMap<Integer, OutEnemy> loadOutEnemy(XmlReader.Element root){
		// One entry is made per outEnemy element.
		Array<XmlReader.Element> outEnemys=root.getChildrenByName("outEnemy");
		ObjectMap<Integer, OutEnemy> map=new ObjectMap<Integer, OutEnemy>(outEnemys.size);
		for (XmlReader.Element element : outEnemys) {
			OutEnemy outEnemy=new OutEnemy();
			// id and name are read without defaults, so a missing one throws. previousId and
			// nextId use -1 when absent.
			outEnemy.id=element.getIntAttribute("id");
			outEnemy.previousId=element.getIntAttribute("previousId", -1);
			outEnemy.nextId=element.getIntAttribute("nextId", -1);
			outEnemy.name=element.getAttribute("name");
			outEnemy.startX=element.getFloatAttribute("startX",0f);
			outEnemy.leftX=element.getFloatAttribute("leftX",0f);
			outEnemy.rightX=element.getFloatAttribute("rightX",0f);
			outEnemy.both=element.getBoolean("both", false);
			outEnemy.drop=element.getBoolean("drop", false);
			outEnemy.enemyDatas=loadEnemyData(element);
			// Entries are keyed by id, so a later element with a duplicate id replaces the earlier
			// one.
			map.put(outEnemy.id, outEnemy);
		}
		return map;
	}
	
	private Array<EnemyData> loadEnemyData(XmlReader.Element root){
		Array<XmlReader.Element> enemyDatas=root.getChildrenByName("enemyData");
		// Document order is kept. A missing id throws; level and number default to 1, and type and
		// the three bonus values default to 0.
		Array<EnemyData> enDatas=new Array<EnemyData>(enemyDatas.size);
		for (XmlReader.Element enemyData : enemyDatas) {
			EnemyData enData=new EnemyData();
			enData.id=enemyData.getIntAttribute("id");
			enData.level=enemyData.getIntAttribute("level",1);
			enData.type=enemyData.getIntAttribute("type",0);
			enData.addHp=enemyData.getIntAttribute("addHp", 0);
			enData.addAttack=enemyData.getIntAttribute("addAttack", 0);
			enData.addDefence=enemyData.getIntAttribute("addDefence", 0);
			enData.number=enemyData.getIntAttribute("number",1);
			enDatas.add(enData);
		}
		return enDatas;
	}
	
	final private int default_small = 10;
	final private int default_medium = 20;
	final private int default_boss = 30;
	
	final private int default_endTime=120;
	final private int default_endHp=30;
	
	@Override
	public void loadAsync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<ActMap> parameter) {
		actMap=load(fileName, parameter);
	}

	@Override
	public ActMap loadSync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<ActMap> parameter) {
		return actMap;
	}

	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file,
			AssetLoaderParameters<ActMap> parameter) {
		// Returning null tells the AssetManager there is nothing to load first.
		return null;
	}

}

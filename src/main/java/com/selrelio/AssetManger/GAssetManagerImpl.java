/*
 * Extends libGDX's AssetManager with four extra loaders, registered in the constructor, so that
 * loads of SpineData, ActMap, ParticleEffect and plain Object assets go to them. A particle effect
 * file is parsed twice. The first pass lists its emitter image files as dependencies, so the
 * manager queues them before the effect. The second pass builds the effect and gives each emitter
 * sprites taken from Tools.getImage. Object-typed loads run the callback carried in their
 * DataParameter.
 */
package com.selrelio.AssetManger;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.selrelio.core.spine.SpineData;
import com.selrelio.core.spine.SpineDataLoader;
import com.selrelio.core.xml.ActMap;
import com.selrelio.core.xml.ActXmlLoader;
import com.selrelio.pak.PAK_ASSETS;
import com.selrelio.tools.Tools;

/**
 * The one AssetManager of the game, with the loaders for spine data, level XML, particle effects
 * (libGDX particle text format, images taken from the game's image list) and custom data.
 */
public class GAssetManagerImpl extends AssetManager {

	/** Runs once on the GL thread while the manager loads the custom data key; returns the asset. */
	public static interface GDataAssetLoad {
		Object load(String filePath, FileHandle file);
	}

	public GAssetManagerImpl(FileHandleResolver resolver) {
		super(resolver);
		setLoader(SpineData.class, new SpineDataLoader(resolver));
		setLoader(ActMap.class, new ActXmlLoader(resolver));
		setLoader(ParticleEffect.class, new ParticleLoader(resolver));
		// Object.class is the type that loadCustomData loads under, so every such load goes to
		// DataLoader and runs the parameter's callback.
		setLoader(Object.class, new DataLoader(resolver));
	}

	static class DataParameter extends AssetLoaderParameters<Object> {
		GDataAssetLoad loader;
	}

	static class DataLoader extends SynchronousAssetLoader<Object, DataParameter> {
		DataLoader(FileHandleResolver resolver) {
			super(resolver);
		}

		@Override
		public Object load(AssetManager manager, String fileName, FileHandle file, DataParameter parameter) {
			// Expects the DataParameter built by loadCustomData; whatever its callback returns
			// becomes the stored asset.
			return parameter.loader.load(fileName, file);
		}

		@Override
		public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, DataParameter parameter) {
			// null tells the manager there is nothing to load first.
			return null;
		}
	}

	/** Emitter image names are image file names of PAK_ASSETS.imageNameStr; their files are dependencies. */
	static class ParticleLoader extends SynchronousAssetLoader<ParticleEffect, AssetLoaderParameters<ParticleEffect>> {
		ParticleLoader(FileHandleResolver resolver) {
			super(resolver);
		}

		@Override
		public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file,
				AssetLoaderParameters<ParticleEffect> parameter) {
			Array<AssetDescriptor> deps = new Array<AssetDescriptor>();
			// The file is parsed here only to read image paths; load parses it again.
			for (ParticleEmitter emitter : read(file).getEmitters())
				for (String path : emitter.getImagePaths()) {
					AssetDescriptor desc = Tools.getImageAsset(imageIndex(path));
					boolean found = false;
					for (AssetDescriptor d : deps)
						found |= d.fileName.equals(desc.fileName);
					if (!found)
						deps.add(desc);
				}
			return deps;
		}

		@Override
		public ParticleEffect load(AssetManager manager, String fileName, FileHandle file,
				AssetLoaderParameters<ParticleEffect> parameter) {
			ParticleEffect effect = read(file);
			// Each emitter gets new Sprites, one per image path and in the same order, because
			// loadEmitters reads only the emitter settings and no images.
			for (ParticleEmitter emitter : effect.getEmitters()) {
				Array<Sprite> sprites = new Array<Sprite>();
				for (String path : emitter.getImagePaths())
					sprites.add(new Sprite(Tools.getImage(imageIndex(path))));
				emitter.setSprites(sprites);
			}
			return effect;
		}

		private static ParticleEffect read(FileHandle file) {
			ParticleEffect effect = new ParticleEffect();
			effect.loadEmitters(file);
			return effect;
		}

		private static int imageIndex(String path) {
			// Only the part after the last slash is kept, with backslashes counted as slashes, so
			// "fx\spark.png" and "fx/spark.png" both give "spark.png".
			String name = path.substring(path.replace('\\', '/').lastIndexOf('/') + 1);
			for (int i = 0; i < PAK_ASSETS.imageNameStr.length; i++)
				if (PAK_ASSETS.imageNameStr[i].equals(name))
					return i;
			// An unknown image name fails the whole load instead of leaving an emitter without
			// sprites.
			throw new GdxRuntimeException("Particle image not in PAK_ASSETS.imageNameStr: " + path);
		}
	}
}

/*
 * Has the same shape as GameParticle: a Group holding one inner GParticle actor that plays a
 * ParticleEffect, with setters that apply to every emitter. Here the constructors never create a
 * pool, so isActive is false until setPool is called, and free does nothing. The group keeps its
 * default transform, so draw only moves the effect to the actor's position if setTransform(false)
 * is called. Otherwise setEmittersPosition places it.
 */
package com.selrelio.Particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;
import com.selrelio.AssetManger.GAssetsManager;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

/**
 * 粒子组,包装单个粒子效果
 * @see GameParticle
 */
public class Gparticle extends Group implements Pool.Poolable, Disposable{
	public static boolean isDebug;
	public static int count;
	private GParticle particle;
	
	private GParticleSystem pool;// 当使用ParticleSystem的时候需要GameParticle和Particle类
	
	/**
	 * Exposes the inner actor, whose getEffect and setEmittersPosition are public.
	 */
	public GParticle getParticle(){
		return particle;
	}
	
	
	public void setPool(GParticleSystem particleSystem){//覆盖以前的对象池
		this.pool = particleSystem;
	}
		
	public boolean isActive(){
		return pool != null;
	}
		
	/**
	 * 创建独立粒子
	 * @param index
	 */
	public Gparticle(int index) {
		// Loads the effect by index from the asset manager; the effect constructor instead copies
		// the given effect, so emitter settings changed here apply to the copy.
		particle = new GParticle(index);
		addActor(particle);
		++count;
	}
	
	/**
	 * 通过外部创建粒子效果取得粒子
	 * @param effect
	 */
	public Gparticle(ParticleEffect effect) {
		particle = new GParticle(effect);
		addActor(particle);
		++count;
	}
	/**
	 * @return 粒子播放是否完毕
	 */
	public boolean isComplete(){
		return particle.isComplete();
	}
	/**
	 * @return 取得粒子效果
	 */
	public ParticleEffect getEffect(){
		return particle.getEffect();
	}
	/**
	 * @return 粒子效果的包围盒子
	 */
	public BoundingBox getBoundingBox(){
		return particle.getBoundingBox();
	}
	
	
	public void setLoop(boolean isLoop) {
		for(ParticleEmitter out:particle.getEffect().getEmitters()){
			out.setContinuous(isLoop);
		}
	}
	public void setAdditive(boolean additive) {
		for(ParticleEmitter out:particle.getEffect().getEmitters()){
			out.setAdditive(additive);
		}
	}

	public void setAttached(boolean isAttached) {
		for(ParticleEmitter out:particle.getEffect().getEmitters()){
			out.setAttached(isAttached);
		}
	}
	public void setEmittersPosition(float px, float py) {
		particle.setEmittersPosition(px, py);
	}
	@Override
	public void setScale(float scale){
		particle.setScale(scale);
	}

	public void scaleEffect(float scaleFactorX, float scaleFactorY) {
		particle.scaleEffect(scaleFactorX, scaleFactorY);
	}
	
	@Override
	public void dispose() {
		particle.dispose();
	}

	@Override
	public void reset() {
		particle.reset();
	}

	/**
	 * Unlike GameParticle, this neither returns the group to a pool nor removes it from its
	 * parent.
	 */
	public void free() {
		//do nothing
	}
	
	public class GParticle extends Actor  implements Pool.Poolable, Disposable {
		private ParticleEffect effect;
		float delta;
		
		private GParticle(int particleIndex) {
			effect = GAssetsManager.getParticleEffect(particleIndex);
		}
		
		private GParticle(ParticleEffect effect) {
			this.effect = new ParticleEffect(effect);
		}

		private boolean isComplete() {
			return effect.isComplete();
		}
		
		public ParticleEffect getEffect(){
			return effect;
		}
		
		private BoundingBox getBoundingBox() {
			return effect.getBoundingBox();
		}
		public void setEmittersPosition(float px, float py) {
			effect.setPosition(px, py);
		}
		
		@Override
		public void act(float delta) {
			// Only records the frame time. The effect advances in draw, which resets delta to 0,
			// so repeated draws before the next act add no time.
			this.delta = delta; 
		}
		
		public void scaleEffect(float scaleFactorX, float scaleFactorY) {
			effect.scaleEffect(scaleFactorX, scaleFactorY);
		}
		
		@Override
		public void draw(Batch batch, float parentAlpha) {
			// Turns off additive blending on every emitter at each draw while the assigned system
			// reports an additive group; with no pool set this step is skipped.
			if(pool!=null&& pool.isAdditiveGroup()){
				setAdditive(false);//修改为不发光效果
			}
			if(!isTransform()){
				effect.setPosition(getX(), getY());
			}
			effect.draw(batch, delta);
			delta = 0;
		}
		@Override
		public void dispose() {
			effect.dispose();
			GAssetsManager.unload(effect);
		}

		@Override
		public void reset() {
			effect.reset();
		}
	}
}

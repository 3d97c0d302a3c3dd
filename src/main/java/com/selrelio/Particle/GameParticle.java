/*
 * Wraps one ParticleEffect in a Group that holds a single inner actor, which advances and draws
 * the effect; the setters push looping, blending and attachment settings to every emitter. The
 * index constructor loads the effect from the asset manager and builds its own one-slot particle
 * system as the pool, so free() hands the group back there. The effect constructor copies the
 * given effect and leaves pool null, so free() just removes the group from its parent. The group
 * is not transformed, so the inner actor repositions the effect from its own coordinates on each
 * draw.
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
import com.selrelio.core.animation.Releasable;

/**
 * for Pool
 * @see Gparticle
 */
public class GameParticle extends Group implements Pool.Poolable, Disposable, Releasable{
	public static boolean isDebug;
	/**
	 * Incremented by each constructor; nothing here decrements it.
	 */
	public static int count;
	private GParticle particle;
	private GParticleSystem pool;// 当使用ParticleSystem的时候需要GameParticle和Particle类
	
	public GameParticle(int particleIndex) {
		setTransform(false);
		// A fresh system for each instance, so isActive stays true until setPool replaces it.
		pool = new GParticleSystem(particleIndex, 1, 1);
		particle = new GParticle(particleIndex);
		addActor(particle);
		++count;
	}

	public void setPool(GParticleSystem particleSystem){//覆盖以前的对象池
		this.pool = particleSystem;
	}
	
	public boolean isActive(){
		return pool != null;
	}
	
	
	/***
	 * 直接从Gparticle的代码中简化创建
	 * @param effect
	 */
	public GameParticle(ParticleEffect effect) {
		setTransform(false);
		particle = new GParticle(effect);
		addActor(particle);
		++count;
	}
	
	
	public boolean isComplete(){
		return particle.isComplete();
	}
	
	public ParticleEffect getEffect(){
		return particle.getEffect();
	}
	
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
	public void setPremultipliedAlpha(boolean premultipliedAlpha) {
		for(ParticleEmitter out:particle.getEffect().getEmitters()){
			out.setPremultipliedAlpha(premultipliedAlpha);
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
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	public void scaleEffect(float scaleFactorX, float scaleFactorY) {
		particle.scaleEffect(scaleFactorX, scaleFactorY);
	}
	public void setEffectXY(float x,float y) {
		particle.setPosition(x, y);
	}
	
	@Override
	public void dispose() {
		particle.dispose();
	}
	
	@Override
	public void reset() {
		particle.reset();
	}
	
	@Override
	public void free() {//有对象池则归还,否则直接从父组移除
		if(pool!=null){
			pool.free(this);
		}else{
			remove();
		}
	}
	/**
	 * 包装粒子效果的Actor
	 */
	private class GParticle extends Actor implements Pool.Poolable, Disposable {
		private ParticleEffect effect;
		/**
		 * Holds the last frame time from act; draw advances the effect by it and then zeroes it,
		 * so a second draw before the next act adds no time.
		 */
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
		
		private ParticleEffect getEffect(){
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
			this.delta = delta;
		}
		
		public void scaleEffect(float scaleFactorX, float scaleFactorY) {
			effect.scaleEffect(scaleFactorX, scaleFactorY);
		}
		
		@Override
		public void draw(Batch batch, float parentAlpha) {
			
			if(!isVisible()) return;
			
			// setAdditive here is the enclosing group's, so it turns off additive blending on all
			// emitters whenever the owning system reports an additive group.
			if(pool!=null&& pool.isAdditiveGroup()){
				setAdditive(false);//修改为不发光效果
				//使用isAdditiveGroup时需要重新设置坐标
				effect.setPosition(getX(), getY());
			}
			
			// isTransform is the enclosing group's. With transform off, scene2d offsets the child
			// by the group's position while drawing, so getX and getY give where the effect should
			// appear.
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

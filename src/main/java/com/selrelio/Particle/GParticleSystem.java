package com.selrelio.Particle;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.Pool;
import com.selrelio.AssetManger.GAssetsManager;

/**
 * Pool of GameParticles copying one effect of DATAPARTICAL_NAME. Each new system is registered
 * under its index, and keeps its live particles so that freeAll can return them.
 */
public class GParticleSystem extends Pool<GameParticle> {
	private static final IntMap<GParticleSystem> systems = new IntMap<GParticleSystem>();
	private final ParticleEffect effect;
	private final Array<GameParticle> live = new Array<GameParticle>();
	private boolean loopSet, loop;

	public GParticleSystem(int particleIndex) {
		this(particleIndex, 1, 1);
	}

	public GParticleSystem(int particleIndex, int min, int max) {
		super(min, max);
		effect = GAssetsManager.getParticleEffect(particleIndex);
		systems.put(particleIndex, this);
	}

	public static GParticleSystem getGParticleSystem(int particleIndex) {
		return systems.get(particleIndex);
	}

	/** Frees every live particle of every system. */
	public static void freeAll() {
		for (GParticleSystem system : systems.values())
			while (system.live.size > 0)
				system.free(system.live.peek());
	}

	@Override
	protected GameParticle newObject() {
		GameParticle particle = new GameParticle(effect);
		particle.setPool(this);
		return particle;
	}

	/** Loop flag for the particles created from now on; until set, the effect file decides. */
	public void setLoop(boolean loop) {
		this.loop = loop;
		loopSet = true;
	}

	public boolean isAdditiveGroup() {
		return false;
	}

	/** A started particle at x, y, added to parent unless it is null. */
	public GameParticle create(Group parent, float x, float y) {
		GameParticle particle = obtain();
		live.add(particle);
		particle.reset();
		if (loopSet)
			particle.setLoop(loop);
		particle.setPosition(x, y);
		if (parent != null)
			parent.addActor(particle);
		return particle;
	}

	public GameParticle create(float x, float y) {
		return create(null, x, y);
	}

	public GameParticle create() {
		return create(null, 0, 0);
	}

	/** Detaches the particle and returns it to the pool; a particle not live is ignored. */
	@Override
	public void free(GameParticle particle) {
		if (!live.removeValue(particle, true))
			return;
		particle.remove();
		particle.clearActions();
		super.free(particle);
	}
}

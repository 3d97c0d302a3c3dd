/*
 * Runs one hero's attacks and skills. Each attack or skill plays a sound built from its number,
 * and Spine animation events do the rest. A "PZ" event deals damage, either over a fixed rectangle
 * for hit 5 of skill 4 or over freshly computed skill bounds. An "effects" event spawns a particle
 * whose delayed action ends the skill, so selfComplete ignores the skill-4 state. Leaving the boss
 * or dying during skill 4 must discard that particle first.
 */
package com.selrelio.gameLogic.act.skill;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.Particle.GameParticle;
import com.selrelio.core.action.CustomActions;
import com.selrelio.core.util.GSound;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.Event;

public class GingaAttack extends Attack{
	/**
	 * Supplies the "effects" particle; init must run before any effects event, and reset clears it
	 * before dropping the reference.
	 */
	private GParticleSystem skill4System;
	private GameParticle gameParticle;
	public void reset(){
		super.reset();
		// The null check lets reset run before init or run twice.
		if(skill4System!=null)skill4System.clear();
		skill4System=null;
		gameParticle=null;
	}
	public void init() {
		super.init();
		skill4System=GameAssist.getParticleSystem(3);
	}
	
	/**
	 * index 多段攻击的第几段
	 */
	public boolean atk(int atkId,int index) {
		String name="hero_1_attack_";
		
		// For example, atk(id, 2) plays hero_1_attack_2.ogg before the base attack runs.
		GSound.playSound(name+index+".ogg");//数字
		
		return super.atk(atkId, index);
	}
	
	/**
	 *技能
	 */
	public boolean skill(int skillId) {
		super.skill(skillId);
		
		// Drops the reference to an earlier skill-4 particle; the next effects event assigns a new
		// one.
		if(skillId==4) gameParticle=null;
		
		String name="hero_1_skill_";
		GSound.playSound(name+skillId+".ogg");//数字
		return true;
	}
	public void setupState() {
		GingaState[] states=GingaState.values();
		for(GingaState state:states){
			setupState(state);
		}
		super.setupState();
	}

	private void clearParticle(){
			if(gameParticle!=null){
				// Clearing actions first cancels the pending sequence, so its runnable (background
				// reset, state completion) never fires for a removed particle.
				gameParticle.clearActions(); 
				gameParticle.free();
				gameParticle.remove();
				gameParticle=null;
			}
	}
	
	public void outBoss() {
		// Only in skill 4 can a live particle still hold that pending sequence.
		if(currentState==getSkill4()) clearParticle();
		super.outBoss();
	}
	
	public void death() {
		if(currentState==getSkill4()) clearParticle();
		super.death();
	}
	public void event(int trackIndex, Event event) {
		super.event(trackIndex, event);
		String data=event.getData().getName();
		Gdx.app.log("GDX_LOG", "GingaAttack.event():::"+data);
		if("move".equals(data)){
			// The string "move" sets attack movement at factor 0.5; any other string stops it and
			// restores 1.
			if("move".equals(event.getString())){
				alien.setAtkMover(true);
				alien.setMoveDir(0.5f);
			}else{
				alien.setAtkMover(false);
				alien.setMoveDir(1f);
			}
		}
	}

	protected void selfEvent(int trackIndex, Event event) {
		String data=event.getData().getName();
		String skillID=event.getString();
		int index=event.getInt();
		

		if("PZ".equals(data)){
			int  skillId=0;
	        try {
	        	// A non-numeric event string leaves skillId at 0; the exception is swallowed.
	        	skillId=Integer.parseInt(skillID);
			} catch (Exception e) {
			}
	        Gdx.app.debug("GDX", "GingaAttack.selfEvent() name:"+data+" skillId:"+skillID+" index:"+index);
			//判断是否是大招
			if(skillId==4&&index==5){
				GameLogic.att(alien,Tools.setOffX+0, 0, 800+48, 480, skillId, index, -1);
			}else{
				updateSkillBound();
				GameLogic.attBounds(alien, bounds, skillId,index, -1);
			}
		}else if("effects".equals(data)){//特效
			// The particle sits at setOffX+440, 280 and plays once.
			gameParticle=skill4System.create(Tools.setOffX+440, 280);
			gameParticle.setLoop(false);
			
			// After 2 seconds the runnable ends the skill (background reset, skilling cleared,
			// state change completed), then the particle actor is freed.
			SequenceAction seq=Actions.sequence(Actions.delay(2), Actions.run(new Runnable() {
				public void run() {
					resetBg();
					skilling=false;
					alien.completeChangeState();
				}
			}),CustomActions.FreeActor());
			gameParticle.addAction(seq);
			GameLogic.getEffectFS().addActor(gameParticle);
			
		}
	}
	
	protected void selfComplete(int trackIndex, int loopCount) {
		// Returning here keeps skill 4 from ending twice.
		if(currentState==getSkill4()){//大招在effect时结束，这里不处理
			return ;
		}
		skilling=false;
		if(!alien.isSkilling())alien.completeChangeState();
	}
	
}

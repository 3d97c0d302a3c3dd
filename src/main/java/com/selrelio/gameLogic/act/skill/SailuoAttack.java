/*
 * Runs an archer hero. "FIRE" events launch arrows from bone "210". A skill shot flies at speed
 * 800 with a recoil of 0.25 s. A normal shot stops at end x 400 and recoils for 0.1 s, only on the
 * fourth attack. getAtkMoveAction reads timerAtk when it builds the recoil, so timerAtk is set
 * just before each call. "PZ" events deal area damage as the other heroes do.
 */
package com.selrelio.gameLogic.act.skill;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.selrelio.core.util.GSound;
import com.selrelio.gameLogic.act.alien.Alien;
import com.selrelio.gameLogic.act.base.Role;
import com.selrelio.gameLogic.act.bullet.BulletEnum;
import com.selrelio.gameLogic.act.bullet.SpineBullet;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.Event;

public class SailuoAttack extends Attack{
	/**
	 * Recoil length in seconds that getAtkMoveAction puts into its delay.
	 */
	private float timerAtk=0.1f;
	public void setupState() {
		SailuoState[] states=SailuoState.values();
		for(SailuoState state:states){
			setupState(state);
		}
		super.setupState();
	}
	
	public void setAlien(Alien alien) {
		super.setAlien(alien);
		// The arrow launch point is read from this bone on every FIRE event.
		this.bone=alien.getSkeleton().findBone("210");
	}
	
	/**
	 *技能
	 */
	public boolean skill(int skillId) {
		String data="hero_2_skill_";
		GSound.playSound(data+skillId+".ogg");//数字
		// For example, skill(3) plays hero_2_skill_3.ogg, then the base skill runs.
		return super.skill(skillId);
	}
	public void event(int trackIndex, Event event) {
		super.event(trackIndex, event);
		String name=event.getData().getName();
		String skillID=event.getString();
		int index=event.getInt();
		
		if("FIRE".equals(name)){
			int  skillId=0;
	        try {
	        	skillId=Integer.parseInt(skillID);
			} catch (Exception e) {
				Gdx.app.error("GDX", "SailuoAttack.event()--errorerrorerrorerrorerror--::::"+skillID+"::::::");
			}
			updateAlienBound();//动态发射位置
			float x =bone.getWorldX();
			float y =bone.getWorldY();
			SpineBullet bullet=(SpineBullet)Role.createRole(BulletEnum.arrow, "Skill",1f);
			// Either this attack's flag or the alien's own skilling marks a skill shot, which
			// passes 5 as the last info argument.
			if(skilling||alien.isSkilling()){
				bullet.setSpeedX(800);
				bullet.setAnimation(0,"sailuoArrow2", true);
				bullet.setInof(alien.getId(),skillId,index,5);
				// This must be set before getAtkMoveAction reads it.
				timerAtk=.25f;
				alien.addAction(getAtkMoveAction());
			}else{
				// A normal shot passes skillId in a different argument slot; type 4 adds a
				// trailing 3.
				bullet.setEndX(400);
				bullet.setAnimation(0,"sailuoArrow", true);
				if(type==4){
					bullet.setInof(alien.getId(),0,skillId, -1,3);
				}else{
					bullet.setInof(alien.getId(),0,skillId, -1);
				}
				// Only the fourth attack of the combo recoils.
				if(alien.getAtkCount()==4){
					timerAtk=.1f;
					alien.addAction(getAtkMoveAction());
				}
			}
			bullet.create(x,y,alien.getDir());
			GameLogic.addABullet(bullet);
			
			//普攻音效
			String data2="hero_2_attack_1.ogg";
			GSound.playSound(data2);
			Gdx.app.log("GDX", "SailuoAttack.event():: is skilling:"+
							(skilling||alien.isSkilling()) 
							+" skillid:"+skillID+" "+skillId+" index:"+index+" : "+bullet.hashCode());
		}
	}
	public void complete(int trackIndex, int loopCount) {
		super.complete(trackIndex, loopCount);
		Gdx.app.log("GDX_LOG", "SailuoAttack.complete()");
	}

	private Action getAtkMoveAction(){
		// Movement changes as soon as the action is built, not when it runs: factor -0.9 until the
		// delay ends, then 1 again.
		alien.setAtkMover(true);
		alien.setMoveDir(-.9f);
		
		RunnableAction action = Actions.run(new Runnable() {
			public void run() {
				alien.setAtkMover(false);
				alien.setMoveDir(1f);
			}
		});
		// Actions.delay fixes the duration now, so a later change to timerAtk does not affect an
		// action already queued.
		return Actions.delay(timerAtk, action);
	}
	@Override
	protected void selfEvent(int trackIndex, Event event) {
		String data=event.getData().getName();
		String skillID=event.getString();
		int index=event.getInt();
		
		Gdx.app.log("GDX", "SailuoAttack.selfEvent():"+data+" skillId:"+skillID+" index:"+index);
        int  skillId=0;
        
        if("PZ".equals(data)){
	        try {
	        	skillId=Integer.parseInt(skillID);
			} catch (Exception e) {
				Gdx.app.error("GDX", "SailuoAttack.selfEvent()--errorerrorerrorerrorerror--::::"+skillID+"::::::");
			}
			//判断是否是大招
			if(skillId==4&&index==5){
				GameLogic.att(alien,Tools.setOffX+0, 0, 800+48, 480, skillId, index, -1);
			}else{
				updateSkillBound();
				GameLogic.attBounds(alien, bounds, skillId,index, -1);
			}
		}
	}

	@Override
	protected void selfComplete(int trackIndex, int loopCount) {
		// skilling is cleared first; the state change completes only when the alien is no longer
		// skilling, and skill 4 also restores the background.
		skilling=false;
		if(!alien.isSkilling())alien.completeChangeState();
		if(currentState==getSkill4()){
			resetBg();
		}
	}
}

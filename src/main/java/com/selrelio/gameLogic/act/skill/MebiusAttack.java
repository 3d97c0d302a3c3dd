/*
 * Runs another hero's attacks and skills. skill() sets the animation state and plays a numbered
 * sound. Spine events drive the rest: "FIRE" launches a bullet from the "effect_3" bone, "move"
 * sets the movement factor per state, and "PZ" deals area damage. Skill 4 hides the background and
 * makes the alien unhittable. selfComplete restores the background when that state ends.
 */
package com.selrelio.gameLogic.act.skill;

import com.badlogic.gdx.Gdx;
import com.selrelio.core.util.GSound;
import com.selrelio.gameLogic.act.alien.Alien;
import com.selrelio.gameLogic.act.base.Role;
import com.selrelio.gameLogic.act.bullet.BulletEnum;
import com.selrelio.gameLogic.act.bullet.SpineBullet;
import com.selrelio.gameLogic.scene.GameControl;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

public class MebiusAttack extends Attack {
	public void setupState() {
		MebiusState[] states=MebiusState.values();
		for(MebiusState state:states){
			setupState(state);
		}
		super.setupState();
	}

	
	public void setAlien(Alien alien) {
		super.setAlien(alien);
		// Each FIRE event reads this bone's world position, so setAlien must come before any FIRE
		// event. It also shifts the alien's offset by -35.
		this.bone=alien.getSkeleton().findBone("effect_3");
		alien.addOffsetX(-35);
	}
	
	public boolean atk(int atkId,int index) {
		String data="hero_3_";
		// Indexes below 4 share one sound: index 3 plays hero_3_attack_1.ogg, index 4 plays
		// hero_3_attack_4.ogg.
		if(index<4){
			data+="attack_1";
		}else{
			data+="attack_4";
		}
		GSound.playSound(data+".ogg");
		return super.atk(atkId, index);
	}
	
	/**
	 *技能
	 */
	public boolean skill(int skillId) {
		// Set first so cases 2 to 4 keep it; case 1 clears it and changes no state.
		skilling=true;
		switch(skillId){
		case 1:
			skilling=false;
			break;
		case 2:
			setState(getSkill2(), true);
			break;
		case 3:
			setState(getSkill3(), true);
			break;
		case 4:
			alien.setCanHit(false);//护体状态无敌
			GameControl.getControl().hideBg();
			setState(getSkill4(), true);
			break;
		}
		// The sound plays for any skillId, and the method returns true for every input.
		String data="hero_3_skill_";
		GSound.playSound(data+skillId+".ogg");//数字
		return true;
	}
	
	public void event(int trackIndex, Event event) {
		super.event(trackIndex, event);
		EventData data=event.getData();
		String name=data.getName();
		String skillID=event.getString();
		int index=event.getInt();
		
		Gdx.app.log("GDX_EVENT", "MebiusAttack.event():::"+data.getName()+" skillID:"+skillID+" index:"+index);
		
		if("FIRE".equals(name)){
			int  skillId=0;
	        try {
	        	// A non-numeric string leaves skillId at 0 for the bullet's info.
	        	skillId=Integer.parseInt(skillID);
			} catch (Exception e) {
			}
			updateAlienBound();//动态发射位置
			float x =bone.getWorldX();
			float y =bone.getWorldY();
			Gdx.app.error("GDX", "MebiusAttack.event():"+alien.getX()+x+" "+getY()+y);
			// Each FIRE event makes one arrow-type bullet that loops "mebiusSkill1" at speed 800.
			// It fires in the alien's facing direction and is registered with GameLogic.
			SpineBullet bullet=(SpineBullet)Role.createRole(BulletEnum.arrow, "Skill",1f);
			bullet.setName("mebiusSkill1");
			bullet.setAnimation(0,"mebiusSkill1", true);
			bullet.setSpeedX(800);
			bullet.setInof(alien.getId(), skillId, index, -1);
			bullet.create(x,y,alien.getDir());
			
			GameLogic.addABullet(bullet);
		}else if("move".equals(name)){
			if("move".equals(skillID)){
				Gdx.app.error("GDX", "MebiusAttack.event()"+skillID);
				// The factor defaults to 0.4. It is 1.6 for hit 2 of skill 2 or any skill-4 move,
				// and 0.6 in skill 3. For example, a skill-3 move sets 0.6.
				alien.setSkillMover(true);
				alien.setMoveDir(.4f);
				if((currentState==getSkill2()&&index==2)||currentState==getSkill4()){
					alien.setMoveDir(1.6f);
				}else if(currentState==getSkill3()){
					alien.setMoveDir(.6f);
				}
			}else{
				// Any other string ends the move and restores factor 1.
				alien.setSkillMover(false);
				alien.setMoveDir(1f);
			}
		}
	}
	

	protected void selfEvent(int trackIndex, Event event) {
		String data=event.getData().getName();
		String skillID=event.getString();
		int index=event.getInt();
		Gdx.app.debug("GDX_LOG", "MebiusAttack.selfEvent():::"+data+" skillID:"+skillID+" index:"+index);
		int  skillId=0;
		if("PZ".equals(data)){
	        try {
	        	// On a parse failure the error is logged and skillId stays 0, so the bounds branch
	        	// is taken.
	        	skillId=Integer.parseInt(skillID);
			} catch (Exception e) {
				Gdx.app.error("GDX", "MebiusAttack.selfEvent()--errorerrorerrorerrorerror--::::"+skillID+"::::::");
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
	
	protected void selfComplete(int trackIndex, int loopCount) {
		// The state change completes only once the alien itself is no longer skilling. The
		// background hidden by skill 4 is restored here.
		skilling=false;
		if(!alien.isSkilling())alien.completeChangeState();
		if(currentState==getSkill4()){
			resetBg();
		}
	}
}

/*
 * The attack effects of a hero that fires projectiles. When the hero's animation sends a "FIRE"
 * event, a SpineBullet is created at the handL1 bone. During a skill the bullet flies at speed 800
 * with the dijiaSkill1 animation and carries the skill id. Otherwise it ends at x 400 with the
 * dijiachongjibo animation and skill 0. "move" events switch skill movement on at 1.6 or off at 1.
 * PZ events from this role's own skill animation hit through bounds or, for skill 4 action 5, a
 * fixed rectangle. Skill 4 hides the background until completion calls resetBg().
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

public class DijiaAttack extends Attack {

	@Override
	public void setupState() {
		DijiaState[] values = DijiaState.values();
		for (DijiaState state : values) {
			setupState(state);
		}
		super.setupState();
	}

	@Override
	public void setAlien(Alien alien) {
		super.setAlien(alien);
		// The bone is looked up once per hero. If the hero's skeleton has no "handL1", the bone is
		// null and FIRE events fail.
		bone = alien.getSkeleton().findBone("handL1");
	}

	@Override
	public boolean skill(int skill) {
		// Unlike the base class, type is left unchanged here.
		skilling = true;
		switch (skill) {
		case 1:
			// Skill 1 starts no animation of its own, so skilling is cleared and the completion
			// listener does nothing.
			skilling = false;
			break;
		case 2:
			setState(getSkill2(), true);
			break;
		case 3:
			setState(getSkill3(), true);
			break;
		case 4:
			alien.setCanHit(false);
			GameControl.getControl().hideBg();
			setState(getSkill4(), true);
			break;
		default:
			break;
		}

		// For example, skill 2 plays "hero_4_skill_2.ogg". The sound plays for any skill value.
		GSound.playSound("hero_4_skill_" + skill + ".ogg");
		return true;
	}

	@Override
	public void event(int trackIndex, Event event) {
		super.event(trackIndex, event);
		EventData data = event.getData();
		String name = data.getName();
		String skillID = event.getString();
		int actionId = event.getInt();
		Gdx.app.debug("GDX_DEBUG", "DijiaAttack.event():::" + data.getName() + " skillID:" + skillID + " index:" + actionId);
		if ("FIRE".equals(name)) {
			int skill = 0;
			try {
				// An unreadable id silently leaves skill at 0.
				skill = Integer.parseInt(skillID);
			} catch (Exception e) {
			}
			// The hero's transform is updated so the bone's world position is current when the
			// bullet spawns.
			updateAlienBound();
			float x = bone.getWorldX();
			float y = bone.getWorldY();
			Gdx.app.debug("GDX_DEBUG", "DijiaAttack.event():" + alien.getX() + x + " " + getY() + y);
			SpineBullet role = (SpineBullet) Role.createRole(BulletEnum.arrow, "Skill", 1);
			// This role's skilling flag or the hero's own skill flag selects the skill projectile.
			if (skilling || alien.isSkilling()) {
				role.setSpeedX(800);
				role.setName("dijiaSkill1");
				role.setAnimation(0, "dijiaSkill1", true);
				// The bullet carries the hero id, skill id and action id, so its hit is credited
				// to this hero.
				role.setInof(alien.getId(), skill, actionId, -1);
			} else {
				role.setEndX(400);
				role.setName("dijiachongjibo");
				role.setAnimation(0, "dijiachongjibo", true);
				role.setInof(alien.getId(), 0, actionId, -1);
			}
			// Spawns at the bone's world position, facing the hero's direction.
			role.create(x, y, alien.getDir());
			GameLogic.addABullet(role);
			// Action ids below 4 share one firing sound, and 4 and above use the other.
			if (actionId < 4) {
				GSound.playSound("hero_4_attack_1.ogg");
			} else {
				GSound.playSound("hero_4_attack_4.ogg");
			}
		} else if ("move".equals(name)) {
			String string = event.getString();
			// A string of "move" turns on skill movement at 1.6. Any other string stops it and
			// puts the factor back to 1.
			if ("move".equals(string)) {
				alien.setSkillMover(true);
				alien.setMoveDir(1.6f);
			} else {
				alien.setSkillMover(false);
				alien.setMoveDir(1);
			}
		}
	}

	@Override
	protected void selfEvent(int trackIndex, Event event) {
		String name = event.getData().getName();
		String skillID = event.getString();
		int actionId = event.getInt();
		Gdx.app.debug("GDX_DEBUG", "DijiaAttack.selfEvent():::" + name + " skillID:" + skillID + " index:" + actionId);
		if ("PZ".equals(name)) {
			int skill = 0;
			try {
				skill = Integer.parseInt(skillID);
			} catch (Exception e) {
				// On a parse failure the error is logged and skill stays 0, so the bounds hit path
				// is taken.
				Gdx.app.error("GDX", "DijiaAttack.selfEvent()--errorerrorerrorerrorerror--::::" + skillID + "::::::");
			}
			// Action 5 of skill 4 hits the fixed 848 by 480 rectangle from (Tools.setOffX, 0).
			// Other hits use this role's skeleton boxes.
			if (skill == 4 && actionId == 5) {
				GameLogic.att(alien, Tools.setOffX, 0, 848, 480, skill, actionId, -1);
			} else {
				updateSkillBound();
				GameLogic.attBounds(alien, bounds, skill, actionId, -1);
			}
		}
	}

	@Override
	protected void selfComplete(int trackIndex, int loopCount) {
		skilling = false;
		// The hero finishes its state change only when it is not still in its own skill.
		if (!alien.isSkilling()) {
			alien.completeChangeState();
		}
		// Ending skill 4 brings back the background and, if the hero is visible, its hittability.
		if (currentState == getSkill4()) {
			resetBg();
		}
	}
}

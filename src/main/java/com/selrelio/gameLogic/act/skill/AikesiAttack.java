/*
 * The attack and skill effects of one hero, built on Attack's state map. It plays a sound for each
 * attack and skill. Hits come from this role's own animation events, through "PZ" events. Speed
 * comes from the hero's "move" events, which set how fast the hero travels during the attack,
 * chosen by the current type. Skills 1 to 3 play no animation of their own. Skill 4 hides the
 * background and makes the hero unhittable until selfComplete restores both through resetBg().
 */
package com.selrelio.gameLogic.act.skill;

import com.badlogic.gdx.Gdx;
import com.selrelio.core.util.GSound;
import com.selrelio.gameLogic.scene.GameControl;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.tools.Tools;
import com.esotericsoftware.spine.Event;

public class AikesiAttack extends Attack {

	@Override
	public void setupState() {
		// The states must be registered before super.setupState(), which looks up id 0 as the
		// starting state.
		AikesiState[] values = AikesiState.values();
		for (AikesiState state : values) {
			setupState(state);
		}
		super.setupState();
	}
	
	@Override
	public boolean atk(int step, int actionId) {
		// Action ids 1 to 3 share one sound, and 4 and above use the other.
		if (actionId < 4) {
			GSound.playSound("hero_5_attack_1.ogg");
		} else {
			GSound.playSound("hero_5_attack_4.ogg");
		}
		return super.atk(step, actionId);
	}

	
	@Override
	public boolean skill(int skill) {
		// For example, skill 2 gives type 6, which event() maps to a move speed of 2.0.
		type = 4 + skill;
		skilling = true;
		switch (skill) {
		case 1:
		case 2:
		case 3:
			// Clearing skilling keeps the completion listener from switching to idle, since no
			// skill animation was started.
			skilling = false;
			break;
		case 4:
			alien.setCanHit(false);
			GameControl.getControl().hideBg();
			setState(getSkill4(), true);
			break;
		default:
			break;
		}

		// The file name is built from the skill number, so skill 3 plays "hero_5_skill_3.ogg".
		// This happens even for values outside 1 to 4.
		GSound.playSound("hero_5_skill_" + skill + ".ogg");
		return true;
	}

	@Override
	public void event(int trackIndex, Event event) {
		// The base handling of ATK, PZ and SOUND runs first.
		super.event(trackIndex, event);
		String name = event.getData().getName();
		Gdx.app.log("GDX_LOG", "AikesiAttack.event():::" + name);
		if ("move".equals(name)) {
			String string = event.getString();
			// An event string of "move" starts attack movement. Any other string stops it and puts
			// the direction factor back to 1.
			if ("move".equals(string)) {
				alien.setAtkMover(true);
				// Type 5 (skill 1) moves at 0.9 and type 6 (skill 2) at 2.0. Every other type,
				// including plain attack ids set by atk(actionId), uses 0.65.
				switch (type) {
				case 5:
					alien.setMoveDir(0.9f);
					break;
				case 6:
					alien.setMoveDir(2.0f);
					break;
				default:
					alien.setMoveDir(0.65f);
					break;
				}
			} else {
				alien.setAtkMover(false);
				alien.setMoveDir(1);
			}
		}
	}
	
	@Override
	protected void selfEvent(int trackIndex, Event event) {
		String name = event.getData().getName();
		String skillID = event.getString();
		int actionId = event.getInt();
		Gdx.app.debug("GDX_LOG", "DijiaAttack.selfEvent():::" + name + " skillID:" +skillID+ " index:" + actionId);
		if ("PZ".equals(name)) {
			int skill = 0;
			try {
				skill = Integer.parseInt(skillID);
			} catch (Exception e) {
				Gdx.app.error("GDX", "DijiaAttack.selfEvent()--errorerrorerrorerrorerror--::::" + skillID + "::::::");
			}
			
			// Action 5 of skill 4 hits a fixed 848 by 480 rectangle from (Tools.setOffX, 0). Every
			// other hit uses this role's current skeleton bounding boxes.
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
		// The hero finishes its state change only when it is no longer in its own skill.
		if (!alien.isSkilling()) {
			alien.completeChangeState();
		}
		// Ending skill 4 brings back the background and, if the hero is visible, its hittability.
		if (currentState == getSkill4()) {
			resetBg();
		}
	}
}

/*
 * Pairs each panel's view interface with a presenter interface: the book, lock, role and skill
 * views add their callbacks to IView's create, show and visible, and each presenter extends
 * IPresenter over its own view type, so init binds it to exactly that kind of view.
 * ISkillPresenter is the only presenter with calls of its own; the others use IPresenter alone.
 */
package com.selrelio.gameLogic.ui.mvp;

import com.selrelio.gameLogic.data.AlienData;
import com.selrelio.gameLogic.data.ExpBook;
import com.selrelio.gameLogic.data.LockData;
import com.selrelio.gameLogic.data.SkillData;

/** The views and presenters of the role, skill, exp-book and lock panels. */
public interface Contract {

	interface IView {
		void create();

		void show();

		void visible(boolean visible);
	}

	interface IBookView extends IView {
		void onShowBook(int index, ExpBook book);

		void upExp(int exp, int maxExp);

		void upLevel(int level);

		void buyDiamond(int index);

		/**
		 * Takes the old and new level and fighting values together with the hp, attack and defence
		 * gains, so one call carries both the before and after of a level-up.
		 */
		void up(int oldLevel, int level, int addHp, int addAttack, int addDefence, int oldFighting, int newFighting);
	}

	interface IBookPersenter extends IPresenter<IBookView> {
	}

	interface ILockView extends IView {
		void onCreateView(LockData data);

		void onUpdateView(LockData data);

		void unLock(int grid, LockData data);

		void onCurrentSpot(int grid, int index, LockData data, boolean change);
	}

	interface ILockPersenter extends IPresenter<ILockView> {
	}

	interface IRoleView extends IView {
		void onShowView(AlienData alienData);
	}

	interface IRolePresenter extends IPresenter<IRoleView> {
	}

	interface ISkillView extends IView {
		void onShowView(AlienData alienData);

		void onShowSkill(int skillId, SkillData skillData, int maxLv);

		void upSuccess();
	}

	interface ISkillPresenter extends IPresenter<ISkillView> {
		/**
		 * Each call takes the skill id and an index; transform takes the id alone.
		 */
		void up(int id, int index);

		void show(int id, int index);

		void transform(int id);
	}
}

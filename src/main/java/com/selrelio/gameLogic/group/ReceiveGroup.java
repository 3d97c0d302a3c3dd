/*
 * Plays a queue of Receive actors one at a time in a single shared overlay, then tears itself down
 * and runs an optional end callback. Callers get the instance from receiveGroup(), call initUI()
 * to empty the queue, enqueue with addReceive(), and then call start(). Each enqueued Receive gets
 * this group as its parent notice. Any of its success, cancel or fail callbacks calls execute(),
 * which frees the Receive on screen and shows the next one. Once the queue runs out, the group
 * removes itself, releases the page counter taken in start(), clears its children and calls the
 * end runnable.
 */
package com.selrelio.gameLogic.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.selrelio.core.action.CustomActions;
import com.selrelio.core.message.NoticeInterface;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.scene.GameScreen;
import com.selrelio.tools.Util;

/**
 * 连续顺序领取分组
 */
public class ReceiveGroup extends UIFill implements NoticeInterface {

	/**
	 * Created lazily and reused by every static show method, so each new sequence restarts this
	 * same object's queue and index.
	 */
	private static ReceiveGroup receiveGroup;
	/**
	 * Position in receiveArray of the next Receive to show; after each execute() it equals how
	 * many have been shown.
	 */
	private int index;
	private Array<Receive> receiveArray = new Array<Receive>(3);
	private Runnable runnable;
	/**
	 * Receive on screen now; execute() frees it before showing the next one.
	 */
	private Receive receive;

	public static ReceiveGroup receiveGroup() {
		if (receiveGroup == null) {
			receiveGroup = new ReceiveGroup();
		}
		// Cleared on every fetch so an old sequence's callback is not run again; setEndRunnable()
		// has to be called after this getter.
		receiveGroup.runnable = null;
		return receiveGroup;
	}

	@Override
	public void initUI() {
		// The queue is emptied on every init, so receives must be added after initUI() and before
		// start().
		receiveArray.clear();
		if (!GameScreen.gameBaginLiBao) {
			super.initUI();
		}
	}

	public void start() {
		index = 0;
		receive = null;
		// Paired with the Util.pageRemove() in end(), which runs once the queue is exhausted.
		Util.pageAdd();
		execute();
	}

	private void execute() {
		if (receive != null) {
			// The outgoing actor shrinks to 0.4 in 0.02s and is then freed by the custom action.
			receive.addAction(Actions.sequence(Actions.scaleTo(0.4f, 0.4f, 0.02f), CustomActions.FreeActor()));
		}
		// With 2 queued items, start() shows item 0, the first callback shows item 1, and the
		// second finds index 2 >= size 2 and ends. An empty queue ends at once inside start().
		if (index >= receiveArray.size) {
			remove();
			end();
			return;
		}
		receive = receiveArray.get(index);
		receive.setScale(0.4f);
		// The new actor grows from 0.4 to full size over 0.1s, then plays the custom 1.2 scale
		// action with the triangle curve.
		receive.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.1f), CustomActions.scaleTo(1.2f, 1.2f, 0.06f, CustomActions.triangle)));
		addActor(receive);
		index++;
	}

	private void end() {

		// The callback runs after the page count drops and after the children are cleared.
		Util.pageRemove();
		//释放资源
		clear();
		setSize(0, 0);
		if (runnable != null) {
			System.err.println("runnable2222");
			runnable.run();
		}
	}

	public void setEndRunnable(Runnable runnable) {
		this.runnable = runnable;
	}

	/**
	 * Null entries are skipped; a null varargs array is only logged.
	 */
	public void addReceive(Receive... receivers) {
		if (receivers == null) {
			Gdx.app.error("GDX", "ReceiveGroup.addReceive() receivers is null");
			return;
		}
		for (Receive receive : receivers) {
			if (receive == null)
				continue;
			// Makes this group the Receive's listener, so that its callbacks advance the sequence.
			receive.setParentNotice(this);
			receiveArray.add(receive);
		}
	}

	public void addReceive(Array<Receive> receiveArray) {
		if (receiveArray == null) {
			Gdx.app.error("GDX", "ReceiveGroup.addReceive() receivers is null");
			return;
		}
		for (Receive receive : receiveArray) {
			if (receive == null)
				continue;
			receive.setParentNotice(this);
			ReceiveGroup.this.receiveArray.add(receive);
		}
	}

	@Override
	public void sendSuccess() {
		execute();
	}

	@Override
	public void sendCancel() {
		execute();
	}

	@Override
	public void sendFail() {
		execute();
	}
	
	/**	显示动画动画 */
	public static void showGif(Receive... receive) {
		ReceiveGroup receiveGroup = receiveGroup();
		receiveGroup.initUI();
		receiveGroup.addReceive(receive);
		receiveGroup.start();
		GameStage.addToLayer(GameLayer.max, receiveGroup);
	}
	
	/**	显示动画动画 */
	public static void showGifToGroup(Group group, Receive... receive) {
		if (group == null)
			return;
		
		ReceiveGroup receiveGroup = receiveGroup();
		receiveGroup.initUI();
		receiveGroup.addReceive(receive);
		group.addActor(receiveGroup);
		receiveGroup.start();
	}
	
	/**	显示动画动画 */
	public static void showGif(Runnable runnable, Receive... receive) {
		ReceiveGroup receiveGroup = receiveGroup();
		receiveGroup.initUI();
		receiveGroup.setEndRunnable(runnable);
		receiveGroup.addReceive(receive);
		receiveGroup.start();
		GameStage.addToLayer(GameLayer.max, receiveGroup);
	}
	
	/**	显示动画动画 */
	public static void showGifMax(Receive... receive) {
		ReceiveGroup receiveGroup = receiveGroup();
		receiveGroup.initUI();
		receiveGroup.addReceive(receive);
		receiveGroup.start();
		GameStage.addToLayer(GameLayer.max, receiveGroup);
	}
	
	/**	显示动画动画 */
	public static void showGif(Runnable endRun, Group group, Receive... receive) {
		ReceiveGroup receiveGroup = receiveGroup();
		receiveGroup.initUI();
		receiveGroup.setEndRunnable(endRun);
		receiveGroup.addReceive(receive);
		receiveGroup.start();
		group.addActor(receiveGroup);
	}
}

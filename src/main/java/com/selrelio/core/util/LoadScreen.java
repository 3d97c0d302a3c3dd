/*
 * Runs a loading phase around GAssetsManager. init resets LoadingGroup.delayTime, puts the
 * optional LoadingActor on the top layer and calls task.begin(). Each render pumps the asset
 * manager and pushes progress to the actor. Once loading has finished, task.end() runs: on every
 * frame while PopUp.isA() holds, and otherwise after a delay worked out from LoadingGroup's shared
 * static fields.
 */
package com.selrelio.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.core.message.GMessage;
import com.selrelio.gameLogic.group.LoadingGroup;
import com.selrelio.gameLogic.group.PopUp;

public class LoadScreen extends GScreen {

	private LoadTask task;
	private LoadingActor loadingActor;
	private boolean isCompleted;

	public LoadScreen(LoadTask task, LoadingActor loading) {
		this.task = task;
		this.loadingActor = loading;
	}

	public void init() {
		LoadingGroup.delayTime = 0;
		if (loadingActor != null) {
			loadingActor.init();
			GameStage.addToLayer(GameLayer.top, loadingActor);
		}
		task.begin();
	}

	/**
	 * The value is 100 once loading has finished. Before that it is whatever
	 * GAssetsManager.getProgress() reports, in that method's own scale.
	 */
	public float getProgress() {
		if (GAssetsManager.isFinished()) {
			return 100;
		}
		return GAssetsManager.getProgress();
	}

	public boolean isCompleted() {
		// The flag is only set in render, so this is true only after a render has seen loading
		// finish and while the manager still reports it finished.
		return isCompleted && GAssetsManager.isFinished();
	}

	public void render(float delta) {
		GAssetsManager.update();
		if (GAssetsManager.isFinished())
			isCompleted = true;
		if(loadingActor!=null){
			loadingActor.upDate(getProgress(), isCompleted());
		}
		super.render(delta);
		if(GAssetsManager.isFinished())
		{
			if (PopUp.isA() ){
				task.end();
				if(loadingActor!=null)
					loadingActor.reset();
			}else{
				if(LoadingGroup.delayTime == 0){
					
					 int loadTime=GMessage.getLoadTime()/1000;
					 
					 // startCountTime is taken as a millisecond timestamp and replaced by the
					 // seconds since it. A start 3000 ms ago becomes 3.0.
					 LoadingGroup.startCountTime = (System.currentTimeMillis() - LoadingGroup.startCountTime)/1000f;
						
					 // Only a nonzero isLoginIn with a negative elapsed time gives delayTime the
					 // negated value, so -2.5 becomes a 2.5 s delay. Every other case gives 1 s.
					 if (LoadingGroup.isLoginIn != 0 && !(LoadingGroup.startCountTime >= 0))
					 {
						 if (LoadingGroup.startCountTime < 0)
						 {
							 LoadingGroup.delayTime = 0f - LoadingGroup.startCountTime;
						 }
					 }
					 else 
					 {
						 LoadingGroup.delayTime = 1;
					 }
					 
					 // The delayed end is scheduled only while delayTime is still 0, so later
					 // frames do not add it again.
					 LoadingGroup.jixu = true;
					 // With a loadingActor the end runs through its action, so it fires only while
					 // the stage acts on it; without one it ends at once.
					 if (loadingActor == null)
						 task.end();
					 else
					 loadingActor.addAction(Actions.delay(LoadingGroup.delayTime, Actions.run(new Runnable() {
					 public void run() {
					 task.end();
					 if(loadingActor!=null)
					 loadingActor.reset();
					 }
					 })));
				}
			
				}
		}

	

	}

	public void dispose() {
		task = null;
	}

	public static class LoadingActor extends Group {

		protected float progress;
		protected boolean isCompleted;

		/**
		 * Private, but the enclosing LoadScreen can still call it because this is a nested class.
		 */
		private void upDate(float progress, boolean isCompleted) {
			this.progress = progress;
			this.isCompleted = isCompleted;
		}

		/**
		 * Only progress is cleared; isCompleted keeps its last value until the next upDate.
		 */
		public void reset() {
			progress = 0;
		}

		public void init() {
		}
	}
	

	// 任务加载
	public static interface LoadTask {

		public void load();

		public void begin();

		public void end();
	}
}

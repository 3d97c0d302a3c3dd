/*
 * Base scene2d group for screens that own presenters and an optional close callback; removing the
 * group calls remove on each registered presenter and empties the list before detaching itself.
 */
package com.selrelio.gameLogic.ui.mvp;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

public abstract class UIGroup extends Group{

	private Runnable close;
	
	private Array<IPresenter<?>> allPresenter = new Array<IPresenter<?>>(1);
	
	public void setClose(Runnable run){
		close = run;
	}
	
	protected abstract void refresh();
	
	public void addPresenters(IPresenter<?> presenter){
		allPresenter.add(presenter);
	}
	
	@Override
	public boolean remove() {
		for (IPresenter<?> presenter : allPresenter) {
			if(presenter != null){
				presenter.remove();
			}
		}
		allPresenter.clear();
		return super.remove();
	}
	
	protected void close(){
		if(close != null){
			close.run();
		}
		// The callback is cleared after it runs, so a second close does nothing until setClose is
		// called again.
		close = null;
	}
	
}

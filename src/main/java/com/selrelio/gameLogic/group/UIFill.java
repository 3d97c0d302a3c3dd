/*
 * Base for full-screen layers: initUI clears children, sizes the group to 848 by 480 and adds a
 * backdrop at alpha 0.7 that subclasses reach through bgActor.
 */
package com.selrelio.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.tools.Tools;

/** 全屏UI层，<code>initUI()</code>设置全屏大小并填充半透明背景 */
public abstract class UIFill extends Group {
 	
	protected TextureActor bgActor;

	public UIFill() {}

	public void initUI() {
		// Clearing lets repeated calls rebuild the layer instead of stacking children.
		clear();
		setSize(848, 480);
		bgActor = new TextureActor(Tools.getImage(2));
		bgActor.getColor().a = 0.7f;
		addActor(bgActor);
	}

	public void reset() {}
}

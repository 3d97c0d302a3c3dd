package com.selrelio.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Group;

/** Base of groups that manage their own children (AutoLoopImage). */
public class ManageGroup extends Group {
}

// Desktop start, standing in for the phone: runs the game in an 848x480 LWJGL3 window with DesktopMessage as the
// phone's side of GMessage.
package com.selrelio.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.selrelio.GMain;
import com.selrelio.core.message.GMessage;

public class DesktopStart {
	public static void main(String[] args) {
		String version = "1.0.0";
		GMessage.setMessage(new DesktopMessage(version));
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("kjys4zbj");
		config.setWindowedMode(848, 480);
		new Lwjgl3Application(new GMain(version), config);
	}
}

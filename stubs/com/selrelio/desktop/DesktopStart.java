// Desktop start, standing in for the phone: runs the game in an 848x480 LWJGL3 window with DesktopMessage as the
// phone's side of GMessage. Text input (the phone's text dialog) is a line typed at the console.
package com.selrelio.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.selrelio.GMain;
import com.selrelio.core.message.GMessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DesktopStart {
	private static final BufferedReader console = new BufferedReader(new InputStreamReader(System.in));

	public static void main(String[] args) {
		String version = "1.0.0";
		GMessage.setMessage(new DesktopMessage(version));
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("kjys4zbj");
		config.setWindowedMode(848, 480);
		new Lwjgl3Application(new GMain(version), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DefaultLwjgl3Input(window) {
					@Override
					public void getTextInput(final TextInputListener listener, String title, String text, String hint) {
						System.out.println(title + " (" + hint + "), type it and press Enter:");
						new Thread() {
							public void run() {
								String line;
								try {
									line = console.readLine();
								} catch (IOException e) {
									line = null;
								}
								final String typed = line;
								Gdx.app.postRunnable(new Runnable() {
									public void run() {
										if (typed == null)
											listener.canceled();
										else
											listener.input(typed);
									}
								});
							}
						}.start();
					}
				};
			}
		};
	}
}

/*
 * Runs the app from LoadingActivity as Android starts it, follows it to the next screen, waits a
 * second, then prints that screen's class and visible texts and writes target/start.png. NATIVE
 * graphics mode makes the drawing produce real pixels for the PNG, and the test asserts nothing.
 */
package com.norvavel.ule.member;

import android.app.Activity;
import android.content.Intent;

import com.norvavel.ule.member.ui.activity.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: runs the app as Android starts it, prints the screen it reaches and writes its PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Screens.server();
		Activity splash = Screens.launch(LoadingActivity.class, new Intent(Intent.ACTION_MAIN));
		Activity screen = Screens.next(splash, 10000);
		// A plain one-second wait so the screen settles before it is read and drawn.
		Screens.idleUntil(() -> false, 1000);
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		for (String text : Screens.texts(screen.getWindow().getDecorView())) {
			System.out.println("  " + text);
		}
		System.out.println("PNG: " + Screens.screenshot(screen, "start").getAbsolutePath());
	}
}

/*
 * Static helpers all screen tests share, driving the app as Android would. idleUntil is the wait
 * everything else uses: it idles the main looper and sleeps so background requests can answer.
 * launch builds an activity through its full lifecycle, next follows the activity another one
 * started, and login chains these through LoginActivity's form. texts and collect read every
 * visible text and hint, and screenshot draws the window to a PNG.
 */
package com.norvavel.ule.member;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norvavel.ule.common.base.domain.UserInfo;
import com.norvavel.ule.member.ui.activity.LoginActivity;

import com.norvavel.ule.server.MemberServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Runs the app's screens the way Android would: launch, follow started activities, wait, read, draw. */
public final class Screens {

	public static MemberServer server() {
		return MemberServer.start();
	}

	/** Clears the login that MemberApp's statics keep from an earlier test in this JVM (a new process starts with none). */
	public static void reset() {
		// The user is replaced by an empty UserInfo rather than null.
		MemberApp.user = new UserInfo();
		MemberApp.customerInfo = null;
		// appinfo can be null, and then there is no token to clear.
		if (MemberApp.appinfo != null) {
			MemberApp.appinfo.token = null;
		}
	}

	/** Logs in on LoginActivity's mobile tab as a member would, with the code the server sent; returns the screen that opens. */
	public static Activity login(String mobile) {
		MemberServer server = server();
		LoginActivity login = launch(LoginActivity.class, new Intent());
		// The code held before asking, so the wait below accepts only a newly sent one; a code
		// left by an earlier test would not count.
		String old = server.lastCode(mobile);
		((EditText) login.findViewById(R.id.login_mobile)).setText(mobile);
		login.findViewById(R.id.login_code_btn).performClick();
		// The result is ignored: after 10 s the form is filled with whatever code the server
		// holds.
		idleUntil(() -> server.lastCode(mobile) != null && !server.lastCode(mobile).equals(old), 10000);
		((EditText) login.findViewById(R.id.login_code)).setText(server.lastCode(mobile));
		login.findViewById(R.id.login_btn).performClick();
		return next(login, 10000);
	}

	/** Idles the main looper until the condition holds, at most ms milliseconds of real time. */
	public static boolean idleUntil(BooleanSupplier done, long ms) {
		// The deadline is in real time; the looper is idled and the condition checked at least
		// once even when ms is 0, so idleUntil(() -> false, ms) serves as a plain wait.
		long end = System.currentTimeMillis() + ms;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			// The sleep lets other threads, such as HTTP requests, run between idles.
			SystemClock.sleep(20);
		}
	}

	public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Waits for the activity to start another one and builds that one. */
	@SuppressWarnings("unchecked")
	public static Activity next(Activity from, long ms) {
		final Intent[] started = new Intent[1];
		// The assignment inside the lambda keeps the intent it reads, and reading removes it from
		// that activity's queue.
		idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, ms);
		if (started[0] == null) {
			throw new AssertionError("no activity started from " + from);
		}
		try {
			// The class comes from the intent's component, and the intent is passed on so the new
			// activity sees its extras.
			return launch((Class<Activity>) Class.forName(started[0].getComponent().getClassName()), started[0]);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The texts of every TextView that is shown. */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<String>();
		collect(root, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		// A hidden view hides its whole subtree, so nothing under it is collected.
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			// The hint is used when the text is empty; views with neither add nothing.
			String s = (t.getText().length() > 0 ? t.getText() : t.getHint() == null ? "" : t.getHint()).toString();
			if (s.length() > 0) {
				out.add(s);
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}

	public static File screenshot(Activity a, String name) throws Exception {
		View decor = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(b));
		// The target directory is relative to the working directory and is not created here.
		File f = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}
}

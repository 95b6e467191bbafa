/*
 * Checks the app's start and resources. With no saved login the splash reaches the mobile login
 * form; a loading dialog asked for with a message shows that message on the screen that asked; and
 * every R reference in the app and stub sources resolves, through the resources, to the same
 * number its R class holds.
 */
package com.norvavel.ule.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.TextView;

import com.norvavel.ule.member.ui.activity.LoadingActivity;
import com.norvavel.ule.member.ui.activity.LoginActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startWithNoSavedLoginReachesTheMobileLoginForm() {
		Screens.server();
		Activity splash = Screens.launch(LoadingActivity.class, new Intent(Intent.ACTION_MAIN));
		Activity login = Screens.next(splash, 10000);
		assertTrue(login instanceof LoginActivity);
		assertTrue(splash.isFinishing());
		// Polls up to 2 s for the form's views to exist before checking that they are shown.
		Screens.idleUntil(() -> login.findViewById(R.id.login_mobile) != null, 2000);
		assertTrue(login.findViewById(R.id.login_mobile).isShown());
		assertTrue(login.findViewById(R.id.login_code).isShown());
		assertTrue(login.findViewById(R.id.login_btn).isShown());
	}

	@Test
	public void loadingWithAMessageIsShownOnTheScreenThatAsksWithThatMessage() {
		Screens.server();
		MemberApp app = (MemberApp) RuntimeEnvironment.getApplication();
		ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup();
		app.startLoading(first.get());
		// The first screen is destroyed before the second asks, so the dialog checked belongs to
		// the second screen.
		first.pause().stop().destroy();
		Activity second = Screens.launch(LoginActivity.class, new Intent());
		app.startLoading(second, "正在上传头像");
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertEquals("正在上传头像", ((TextView) loading.findViewById(R.id.customertoast_text)).getText().toString());
	}

	@Test
	public void everyResourceTheCodeNamesHasItsNumberInTheApk() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// Matches R.<type>.<name> for the listed types; group 1 is the type, group 2 the name.
		Pattern p = Pattern.compile("\\bR\\.(attr|drawable|layout|anim|xml|raw|color|string|dimen|style|id)\\.(\\w+)");
		Set<String> names = new TreeSet<String>();
		// Both roots are relative to the working directory.
		for (String root : new String[] {"src/main/java", "stubs/main"}) {
			try (Stream<Path> files = Files.walk(Paths.get(root))) {
				// R.java itself is skipped, leaving only the code that uses the names.
				for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".java") && !x.endsWith("R.java"))::iterator) {
					Matcher m = p.matcher(new String(Files.readAllBytes(f), "UTF-8"));
					while (m.find()) {
						names.add(m.group(1) + "/" + m.group(2));
					}
				}
			}
		}
		// Guards against a scan that found no sources and would pass with nothing checked.
		assertTrue(names.size() > 50);
		for (String name : names) {
			String[] tn = name.split("/");
			// Each type is a nested class R$<type>, and its field holds the compiled number.
			Class<?> type = Class.forName("com.norvavel.ule.member.R$" + tn[0]);
			int expected = type.getField(tn[1]).getInt(null);
			// getIdentifier looks the name up at run time, so a mismatch shows the compiled
			// constant and the packaged resources disagree.
			assertEquals(name, expected, res.getIdentifier(tn[1], tn[0], "com.norvavel.ule.member"));
		}
	}
}

/*
 * Drives MainActivity's side menu under Robolectric against the server from Screens.server(),
 * checking where each menu row leads. setUp clears process-wide state (the login statics,
 * Consts.item and DownloadManager's singleton) so that every test starts like a fresh process. A
 * test that changes the server's update offer keeps what setUpdate returned in update, and
 * restoreUpdate hands it back afterwards. The update tests go through checkUpdate, which taps the
 * row and runs UpdateService by hand, and menuUpdate, which also builds the dialog the service
 * starts. started then polls the application's started activities for the install intent, and
 * frames, back and text are small screen helpers.
 */
package com.norvavel.ule.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvavel.ule.member.download.DownloadManager;
import com.norvavel.ule.member.ui.activity.LoginActivity;
import com.norvavel.ule.member.ui.activity.MainActivity;
import com.norvavel.ule.member.ui.activity.PushMessageList;
import com.norvavel.ule.member.ui.update.InstallDialogActivity;
import com.norvavel.ule.member.ui.update.UpdateDialogActivity;
import com.norvavel.ule.member.ui.update.UpdateService;
import com.norvavel.ule.member.ui.widget.SlidingMenu;
import com.norvavel.ule.member.util.Consts;
import com.norvavel.ule.server.MemberServer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The side menu: update check with its dialogs and download, logout, exit; back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private MemberServer server;
	/**
	 * What setUpdate returned when a test changed the offer; restoreUpdate passes it back to
	 * setUpdate. JUnit makes a new instance for each test, so it starts null and stays null when
	 * the offer is left alone, and then nothing is restored.
	 */
	private JSONObject update;

	@Before
	public void setUp() throws Exception {
		// Runs before anything logs in, so the login statics left by an earlier test in this JVM
		// are gone first.
		Screens.reset();
		server = Screens.server();
		// a new process has not asked the server yet (the answer is kept for the process)
		Consts.item = null;
		// nor made its DownloadManager (a singleton that keeps the MemberApp it was made with, whose preferences record the saved apk)
		Field dm = DownloadManager.class.getDeclaredField("instance");
		// The field is reached by reflection; setAccessible lets the write through whatever its
		// access, and for a static field set ignores its first argument.
		dm.setAccessible(true);
		dm.set(null, null);
	}

	@After
	public void restoreUpdate() throws Exception {
		// Only tests that assigned update put an offer back.
		if (update != null) {
			server.setUpdate("member", update);
		}
	}

	@Test
	public void updateFoundDownloadsTheApkAndSendsItsInstallIntent() throws Exception {
		MainActivity main = (MainActivity) Screens.login("13800138001");
		SlidingMenu menu = (SlidingMenu) main.findViewById(R.id.main_menu);
		// The closed menu sits at a positive scrollX and the open one at 0, so the closed offset
		// is kept to check the menu returns to it.
		int closed = menu.getScrollX();
		assertTrue(closed > 0);
		main.findViewById(R.id.home_menu).performClick();
		// Without idling and drawing, the scroll animation does not advance and scrollX would
		// still read the closed offset.
		frames(main);
		assertEquals(0, menu.getScrollX());

		Activity dialog = menuUpdate(main);
		frames(main);
		assertEquals(closed, menu.getScrollX()); // the update row closes the menu
		assertTrue(text(dialog, R.id.update_describe).contains("新增消息中心"));
		// A non-forced offer shows only the normal button row.
		assertTrue(dialog.findViewById(R.id.normal_update_button).isShown());
		assertFalse(dialog.findViewById(R.id.force_update_button).isShown());
		dialog.findViewById(R.id.update_confirm).performClick();
		assertTrue(dialog.isFinishing()); // the download goes on behind the home screen

		// Waits up to 10 s of real time for the download to finish and the install view intent to
		// be sent.
		Intent install = started(Intent.ACTION_VIEW, 10000);
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		// The apk lands under UPackage/download and is named after the app_name string.
		assertTrue(apk.getPath(), apk.getPath().endsWith("/UPackage/download/" + main.getString(R.string.app_name) + ".apk"));
		PackageInfo got = main.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0); // read as Android reads the apk
		assertEquals(main.getPackageName(), got.packageName);
		assertEquals("2", got.versionName); // the offered version
		// The dialog's progress bar and text still read as complete after the dialog has finished.
		assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.update_progress_bar)).getProgress());
		assertEquals("100%", text(dialog, R.id.update_progress_text));
	}

	@Test
	public void downloadedApkNotOlderThanTheOfferIsOfferedAndInstalled() throws Exception {
		MainActivity main = (MainActivity) Screens.login("13800138001");
		// A first download leaves an apk on disk for the second check to find.
		menuUpdate(main).findViewById(R.id.update_confirm).performClick();
		String apk = started(Intent.ACTION_VIEW, 10000).getData().getPath();

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage, where the download went
		checkUpdate(main); // the menu asks again and finds that apk downloaded
		// The service starts InstallDialogActivity instead of the update dialog; launch builds it
		// with that very intent so its extras arrive.
		InstallDialogActivity dialog = Screens.launch(InstallDialogActivity.class, started(InstallDialogActivity.class.getName(), 10000));
		assertTrue(text(dialog, R.id.install_describe).contains("新增消息中心"));
		dialog.findViewById(R.id.install_confirm).performClick();
		Intent install = started(Intent.ACTION_VIEW, 5000);
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The install points at the file saved by the first download, so nothing is fetched again.
		assertEquals(apk, install.getData().getPath());
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void logoutClearsTheLoginOpensLoginAndTheServerDropsTheToken() {
		MainActivity main = (MainActivity) Screens.login("13800138001");
		// Read before logout so the server's token map can still be checked for it afterwards.
		String token = MemberApp.user.userToken;
		assertTrue(server.tokens().containsKey(token));
		main.findViewById(R.id.menu_layout_logout).performClick();
		assertTrue(Screens.next(main, 10000) instanceof LoginActivity);
		assertTrue(main.isFinishing());
		assertFalse(MemberApp.getApp().isLogin());
		assertFalse(server.tokens().containsKey(token));
	}

	@Test
	public void exitFinishesEveryOpenActivity() {
		MainActivity main = (MainActivity) Screens.login("13800138001");
		// Opening the message list leaves a second activity open for exit to finish.
		main.findViewById(R.id.home_message).performClick();
		Activity messages = Screens.next(main, 5000);
		assertTrue(messages instanceof PushMessageList);
		main.findViewById(R.id.menu_layout_exit).performClick();
		assertTrue(main.isFinishing());
		assertTrue(messages.isFinishing());
	}

	@Test
	public void backTwiceWithinTheIntervalLeavesOnePressAloneDoesNot() throws Exception {
		MainActivity main = (MainActivity) Screens.login("13800138001");
		// The first press only shows the double-click tip and keeps the screen.
		back(main);
		assertFalse(main.isFinishing());
		assertEquals(main.getString(R.string.tip_double_click_exit), ShadowToast.getTextOfLatestToast());
		Thread.sleep(2100); // the interval is measured in real time
		// Past the interval, this press counts as a first press again.
		back(main);
		assertFalse(main.isFinishing());
		// A second press inside the interval finishes the activity.
		back(main);
		assertTrue(main.isFinishing());
		// other keys, such as volume, are left to the system
		assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
	}

	@Test
	public void forcedUpdateOffersOnlyItsButtonAndShowsTheProgress() throws Exception {
		// force "1" makes the offer forced, so only the forced button row should show.
		update = server.setUpdate("member", new JSONObject().put("market", "member").put("version", "1.1")
				.put("description", "重要安全更新").put("force", "1")
				.put("downloadUrl", MemberServer.BASE + "/download/ule_member_11.apk").put("functionKey", ""));
		MainActivity main = (MainActivity) Screens.login("13800138001");
		Activity dialog = menuUpdate(main);
		assertTrue(text(dialog, R.id.update_describe).contains("重要安全更新"));
		assertTrue(dialog.findViewById(R.id.force_update_button).isShown());
		assertFalse(dialog.findViewById(R.id.normal_update_button).isShown());
		dialog.findViewById(R.id.update_force_confirm).performClick();
		// Unlike the normal path, the forced dialog stays open and shows the download progress.
		assertFalse(dialog.isFinishing());
		assertTrue(dialog.findViewById(R.id.update_progress_layout).isShown());
		assertNotNull(started(Intent.ACTION_VIEW, 10000));
		assertEquals("100%", text(dialog, R.id.update_progress_text));
		// The dialog finishes by itself once the download reaches 100%.
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void noNewerVersionShowsTheNoUpdateDialog() throws Exception {
		// An offer of version "1" is expected to read as no newer version.
		update = server.setUpdate("member", new JSONObject().put("market", "member").put("version", "1")
				.put("description", "当前版本").put("force", "0")
				.put("downloadUrl", MemberServer.BASE + "/download/ule_member_1.apk").put("functionKey", ""));
		MainActivity main = (MainActivity) Screens.login("13800138001");
		Activity dialog = menuUpdate(main);
		assertEquals(main.getString(R.string.update_no), text(dialog, R.id.update_describe));
		assertFalse(dialog.findViewById(R.id.normal_update_button).isShown());
		assertFalse(dialog.findViewById(R.id.force_update_button).isShown());
		dialog.findViewById(R.id.update_err_confirm).performClick();
		assertTrue(dialog.isFinishing());
		// back here closes it too, and starts no download
		back(dialog);
		// A key-up of back is sent as well, so neither edge of the key may start a download.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// No listener is registered on the download manager, which shows no download began.
		assertTrue(DownloadManager.getInstance(MemberApp.getApp()).getListeners().isEmpty());
	}

	@Test
	public void failedDownloadShowsUpdateErr() throws Exception {
		// The download URL points under /missing/, so the download fails after the forced confirm.
		update = server.setUpdate("member", new JSONObject().put("market", "member").put("version", "2")
				.put("description", "下载不到").put("force", "1")
				.put("downloadUrl", MemberServer.BASE + "/missing/ule_member_2.apk").put("functionKey", ""));
		MainActivity main = (MainActivity) Screens.login("13800138001");
		Activity dialog = menuUpdate(main);
		dialog.findViewById(R.id.update_force_confirm).performClick();
		String err = main.getString(R.string.update_err);
		// The failure arrives asynchronously, so the describe text is polled until it equals
		// update_err.
		assertTrue(Screens.idleUntil(() -> err.equals(text(dialog, R.id.update_describe)), 10000));
		assertTrue(dialog.findViewById(R.id.err_confirm_button).isShown());
		assertFalse(dialog.findViewById(R.id.update_progress_layout).isShown());
	}

	/** Taps the menu's update row, runs the UpdateService it starts, and builds the update dialog that the service opens. */
	private Activity menuUpdate(MainActivity main) {
		checkUpdate(main);
		// started waits for the dialog that UpdateService starts.
		return Screens.launch(UpdateDialogActivity.class, started(UpdateDialogActivity.class.getName(), 10000));
	}

	/** Taps the menu's update row and runs the UpdateService it starts. */
	private static void checkUpdate(MainActivity main) {
		main.findViewById(R.id.menu_layout_update).performClick();
		Intent service = null;
		// Drains started services, skipping others, until UpdateService or an empty queue; skipped
		// intents are consumed.
		while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
				&& !UpdateService.class.getName().equals(service.getComponent().getClassName())) {
		}
		assertNotNull("UpdateService not started", service);
		// The menu asks the service to report failures as well.
		assertTrue(service.getBooleanExtra("show_failure", false));
		// Robolectric does not run started services, so the service is built from the captured
		// intent and given one start with flags 0 and start id 1.
		Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
	}

	/** The next activity started with this action or for this class, skipping others; fails after ms. */
	private static Intent started(String what, long ms) {
		// A one-slot array, because the lambda cannot assign a local variable.
		Intent[] found = new Intent[1];
		Screens.idleUntil(() -> {
			Intent i;
			// Every intent read is removed from the queue, including those that do not match.
			while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				// && binds tighter than ||: either the action matches, or the component is
				// non-null and its class name matches.
				if (what.equals(i.getAction()) || i.getComponent() != null && what.equals(i.getComponent().getClassName())) {
					found[0] = i;
					return true;
				}
			}
			return false;
		}, ms);
		assertNotNull("no activity started: " + what, found[0]);
		return found[0];
	}

	/** Lets a second pass and draws the screen, as its frames would (a scroll animation moves while drawn). */
	private static void frames(Activity a) {
		// idleFor moves the main looper's clock forward one second, running the delayed steps of
		// the scroll.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View decor = a.getWindow().getDecorView();
		// Drawing into a bitmap the size of the window makes the views run their draw-time
		// scrolling.
		decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	private static void back(Activity a) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}

/*
 * Drives LoginActivity's mobile tab against the test server: each test types into the fields, taps
 * the code and login buttons, and reads the code the server recorded for the number.
 * typeAndAskCode is the usual first step, because it waits until a fresh code exists and the
 * countdown has started. After login, the tests check what MemberApp saved, both in memory and in
 * shared preferences, and that the push service was started.
 */
package com.norvavel.ule.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.norvavel.pushmsg.pull.TomPushMsgService;
import com.norvavel.ule.common.base.domain.UserInfo;
import com.norvavel.ule.common.member.domain.LoginCustomerInfo;
import com.norvavel.ule.member.dialog.CodeMessageDialog;
import com.norvavel.ule.member.dialog.SelectStoreDialog;
import com.norvavel.ule.member.ui.activity.LoadingActivity;
import com.norvavel.ule.member.ui.activity.LoginActivity;
import com.norvavel.ule.member.ui.activity.MainActivity;
import com.norvavel.ule.member.util.UtilTools;
import com.norvavel.ule.server.MemberServer;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** LoginActivity's mobile tab: number, SMS code from the server replacement, login. */
@RunWith(RobolectricTestRunner.class)
public class LoginByMobileTest {

	private MemberServer server;
	private LoginActivity login;

	@Before
	public void setUp() {
		Screens.reset();
		server = Screens.server();
		login = Screens.launch(LoginActivity.class, new Intent());
	}

	@Test
	public void oneStationMemberLogsInAndMainOpens() throws Exception {
		typeAndAskCode("13800138001");
		type(R.id.login_code, server.lastCode("13800138001"));
		login.findViewById(R.id.login_btn).performClick();
		Activity main = Screens.next(login, 10000);

		assertTrue(main instanceof MainActivity);
		assertTrue(login.isFinishing());
		MemberApp app = MemberApp.getApp();
		// The saved login is a serialised UserInfo read back with UtilTools.fromString; its token
		// must be one the server issued for user 10001.
		UserInfo saved = (UserInfo) UtilTools.fromString(app.getSharedPreferences(MemberApp.LOGINUSER));
		assertEquals("10001", server.tokens().get(saved.userToken));
		assertEquals("10001", saved.userID);
		// The same token is also copied into MemberApp.appinfo.
		assertEquals(saved.userToken, MemberApp.appinfo.token);
		LoginCustomerInfo customer = (LoginCustomerInfo) UtilTools.fromString(app.getSharedPreferences(MemberApp.CUSTOMERINFO));
		assertEquals("6225880100000001", customer.cardNum);
		assertEquals("江宁区秣陵村邮站", customer.stationName);
		// Login starts the push service through the application context.
		assertEquals(TomPushMsgService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void nextStartWithTheSavedLoginOpensMainAndStartsPush() {
		Screens.login("13800138003");
		MemberApp app = MemberApp.getApp();
		String token = MemberApp.user.userToken;
		// a new process: nothing in memory, MemberApp.onCreate reads what was saved
		Screens.reset();
		app.onCreate();
		// Clears the services started by the earlier login, so the loop below sees only those
		// started by this launch.
		shadowOf(app).clearStartedServices();

		Activity splash = Screens.launch(LoadingActivity.class, new Intent(Intent.ACTION_MAIN));
		Activity main = Screens.next(splash, 10000);
		assertTrue(main instanceof MainActivity);
		assertEquals(token, MemberApp.appinfo.token);
		assertEquals("10004", MemberApp.customerInfo.seqId);
		boolean push = false;
		// Any started service may match: the flag is ORed over all of them, so their order and any
		// extra services do not matter.
		for (Intent started : shadowOf(app).getAllStartedServices()) {
			// The push service must carry the app's session id as its tompushmsguid extra.
			push |= started.getComponent().getClassName().equals(TomPushMsgService.class.getName())
					&& app.getSessionID().equals(started.getStringExtra("tompushmsguid"));
		}
		assertTrue(push);
	}

	@Test
	public void severalStationsAreListedAndTheChosenOneIsLoggedIn() {
		typeAndAskCode("13800138002");
		type(R.id.login_code, server.lastCode("13800138002"));
		login.findViewById(R.id.login_btn).performClick();
		// Waits for the store dialog itself, since the loading dialog is the latest dialog for a
		// while.
		assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SelectStoreDialog
				&& ShadowDialog.getLatestDialog().isShowing(), 10000));
		Dialog stores = ShadowDialog.getLatestDialog();
		List<String> shown = Screens.texts(stores.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.contains("江宁区谷里村邮站"));
		assertTrue(shown.toString(), shown.contains("江宁区横溪村邮站"));

		ListView list = (ListView) stores.findViewById(R.id.store_list);
		// Position 1 is the second station in the list; its login then maps the token to user
		// 10003.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Activity main = Screens.next(login, 10000);
		assertTrue(main instanceof MainActivity);
		assertFalse(stores.isShowing());
		assertTrue(server.tokens().get(MemberApp.user.userToken).equals("10003"));
		assertEquals("江宁区横溪村邮站", MemberApp.customerInfo.stationName);
		// Main must show the chosen station, not the first one.
		assertTrue(Screens.idleUntil(() -> Screens.texts(main.getWindow().getDecorView()).contains("江宁区横溪村邮站"), 10000));
	}

	@Test
	public void unknownMobileShowsTheDialogAndAWrongCodeTheServersMessage() {
		Button codeBtn = (Button) login.findViewById(R.id.login_code_btn);
		String label = codeBtn.getText().toString();
		type(R.id.login_mobile, "13900000000");
		codeBtn.performClick();
		assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CodeMessageDialog, 10000));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(Screens.texts(dialog.getWindow().getDecorView())
				.contains("您所输入的手机号未进行过会员登记,请与掌柜联系，确认手机号是否有误"));
		// An unknown number must not start the countdown: the button stays enabled with its
		// original label.
		assertTrue(codeBtn.isEnabled());
		assertEquals(label, codeBtn.getText().toString());
		dialog.findViewById(R.id.dialog_back).performClick();
		assertFalse(dialog.isShowing());

		typeAndAskCode("13800138001");
		// Picks whichever of two fixed codes differs from the one sent.
		type(R.id.login_code, "000000".equals(server.lastCode("13800138001")) ? "111111" : "000000");
		login.findViewById(R.id.login_btn).performClick();
		assertTrue(Screens.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
		// isLogin stays false, so the failed attempt left no login behind.
		assertFalse(MemberApp.getApp().isLogin());
	}

	@Test
	public void inputIsCheckedBeforeAnyRequestAndTheCodeButtonCountsDown() {
		Button codeBtn = (Button) login.findViewById(R.id.login_code_btn);
		Button loginBtn = (Button) login.findViewById(R.id.login_btn);
		String label = codeBtn.getText().toString();
		assertToast(codeBtn, "请输入您的手机号码");
		// Both buttons check the number first and give the same messages.
		assertToast(loginBtn, "请输入您的手机号码");
		// A 10-digit number starting with 2 is rejected as a phone number.
		type(R.id.login_mobile, "2380013800");
		assertToast(codeBtn, "请输入正确的手机号码");
		assertToast(loginBtn, "请输入正确的手机号码");
		type(R.id.login_mobile, "138001380019");
		// The field keeps at most 11 characters, so the 12-digit input is cut to its first 11
		// digits.
		assertEquals("13800138001", text(R.id.login_mobile));
		assertToast(loginBtn, "请输入登录验证码");
		type(R.id.login_code, "12345");
		assertToast(loginBtn, "请输入正确的登录验证码");
		type(R.id.login_code, "1234567");
		// The code field keeps at most 6 characters.
		assertEquals("123456", text(R.id.login_code));
		// Every rejection above happened before any request, so no loading dialog was ever shown
		// and the server holds no code for the bad number.
		assertNull(ShadowDialog.getLatestDialog()); // no request: no loading dialog
		assertNull(server.lastCode("2380013800"));

		// sent: the button counts down, and comes back when the number is edited
		typeAndAskCode("13800138001");
		assertFalse(codeBtn.isEnabled());
		int left = Integer.parseInt(codeBtn.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// After 3 seconds of idle time the number on the button must have dropped by at least 3,
		// for example from 59 to 56 or less.
		assertTrue(Integer.parseInt(codeBtn.getText().toString()) <= left - 3);
		// Editing the number to an invalid 10-digit value stops the countdown at once.
		type(R.id.login_mobile, "1380013800");
		assertTrue(codeBtn.isEnabled());
		assertEquals(label, codeBtn.getText().toString());

		// sent again: after a minute the button is back by itself
		typeAndAskCode("13800138001");
		assertFalse(codeBtn.isEnabled());
		// 61 seconds covers a one-minute countdown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertTrue(codeBtn.isEnabled());
		assertEquals(label, codeBtn.getText().toString());

		// no server: the network error, and the button as it was
		MemberApp.config.SERVER_ULE = "localhost:1";
		// SERVER_ULE now points at port 1 on localhost, where the request is expected to fail.
		codeBtn.performClick();
		assertTrue(Screens.idleUntil(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertTrue(codeBtn.isEnabled());
		assertEquals(label, codeBtn.getText().toString());
	}

	private String text(int id) {
		return ((EditText) login.findViewById(id)).getText().toString();
	}

	private void type(int id, String text) {
		((EditText) login.findViewById(id)).setText(text);
	}

	/** Types the number and taps the code button; waits until the server has sent a new code. */
	private void typeAndAskCode(String mobile) {
		// Captured before typing, so the wait detects a send by the stored code changing.
		String old = server.lastCode(mobile);
		type(R.id.login_mobile, mobile);
		login.findViewById(R.id.login_code_btn).performClick();
		// Also waits for the disabled button, so callers start from a running countdown.
		assertTrue(Screens.idleUntil(() -> server.lastCode(mobile) != null && !server.lastCode(mobile).equals(old)
				&& !login.findViewById(R.id.login_code_btn).isEnabled(), 10000));
	}

	private void assertToast(Button button, String toast) {
		// Resets the toast record so a toast from an earlier step cannot satisfy the check.
		ShadowToast.reset();
		button.performClick();
		// Runs the main looper's pending work so a toast posted by the click is shown before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}
}

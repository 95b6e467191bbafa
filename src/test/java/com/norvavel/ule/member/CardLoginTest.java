/*
 * Exercises card login without a camera: setUp opens LoginActivity, switches to the code tab and
 * waits for the scanner fragment to resume, and each test feeds text straight into handleDecode.
 * The helpers share the login field. scanner looks the fragment up by its tag there, and scan
 * returns whichever screen login starts next, so each scan must come before that screen is
 * awaited.
 */
package com.norvavel.ule.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.client.android.fragment.CaptureFragment;
import com.norvavel.ule.member.ui.activity.CodeLoginActivity;
import com.norvavel.ule.member.ui.activity.LoginActivity;
import com.norvavel.ule.member.ui.activity.MainActivity;
import com.norvavel.ule.server.MemberServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login by scanning the member card: the code tab's scanner, the card query, CodeLoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class CardLoginTest {

	private static final String MOBILE = "13800138001";
	/**
	 * The card number the server links to MOBILE; the code login screen must show both.
	 */
	private static final String CARD = "6225880100000001";

	private MemberServer server;
	private LoginActivity login;

	@Before
	public void setUp() {
		Screens.reset();
		server = Screens.server();
		login = Screens.launch(LoginActivity.class, new Intent());
		login.findViewById(R.id.code).performClick();
		// The null check comes first because the fragment may not be added yet when polling
		// starts.
		Screens.idleUntil(() -> scanner() != null && scanner().isResumed(), 2000);
	}

	@Test
	public void scannedCardLogsInWithTheCodeSentToItsMobile() {
		Activity codeLogin = scan(CARD);
		assertTrue(codeLogin instanceof CodeLoginActivity);
		assertEquals(CARD, text(codeLogin, R.id.cardNO));
		assertEquals(MOBILE, text(codeLogin, R.id.code_phone));

		String old = server.lastCode(MOBILE);
		codeLogin.findViewById(R.id.get_code).performClick();
		// Detects the send by the stored code changing; the next line then waits for the button to
		// be disabled, which may come a little later.
		assertTrue(Screens.idleUntil(() -> server.lastCode(MOBILE) != null && !server.lastCode(MOBILE).equals(old), 10000));
		Screens.idleUntil(() -> !codeLogin.findViewById(R.id.get_code).isEnabled(), 2000);
		assertFalse(codeLogin.findViewById(R.id.get_code).isEnabled());

		((EditText) codeLogin.findViewById(R.id.code_verify)).setText(server.lastCode(MOBILE));
		codeLogin.findViewById(R.id.code_sure).performClick();
		Activity main = Screens.next(codeLogin, 10000);
		assertTrue(main instanceof MainActivity);
		assertEquals("10001", MemberApp.user.userID);
		// The server's tokens map goes from token to user id, so this shows the token kept in
		// MemberApp is one the server issued for this member.
		assertEquals("10001", server.tokens().get(MemberApp.user.userToken));
		assertTrue(codeLogin.isFinishing());
		// Both the code screen and the login screen behind it close once the member is in.
		assertTrue(login.isFinishing());
	}

	@Test
	public void unknownCardShowsTheDialogAndItsBackButtonScansAgain() {
		scanner().handleDecode("6225880199999999");
		assertTrue(Screens.idleUntil(() -> shownDialog() != null, 10000));
		Dialog dialog = shownDialog();
		// Matched by a part of the message, not the whole text.
		assertTrue(((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString().contains("未进行过会员登记"));
		dialog.findViewById(R.id.dialog_back).performClick();
		assertFalse(dialog.isShowing());
		// the scanner decodes again: the next card goes through to its login screen
		assertTrue(scan(CARD) instanceof CodeLoginActivity);
	}

	@Test
	public void wrongCodeShowsTheWarningAndTheServersMessage() {
		Activity codeLogin = scan(CARD);
		String old = server.lastCode(MOBILE);
		codeLogin.findViewById(R.id.get_code).performClick();
		Screens.idleUntil(() -> server.lastCode(MOBILE) != null && !server.lastCode(MOBILE).equals(old), 10000);
		// Picks whichever of two fixed codes differs from the one sent, so the code is always
		// wrong.
		String wrong = "123456".equals(server.lastCode(MOBILE)) ? "654321" : "123456";
		((EditText) codeLogin.findViewById(R.id.code_verify)).setText(wrong);
		codeLogin.findViewById(R.id.code_sure).performClick();
		View warn = codeLogin.findViewById(R.id.warn);
		assertTrue(Screens.idleUntil(() -> warn.isShown(), 10000));
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(codeLogin.isFinishing());
		// After a wrong code the code button is usable again, unlike right after a send.
		assertTrue(codeLogin.findViewById(R.id.get_code).isEnabled());
	}

	@Test
	public void aNonNumericCodeOrAFailedQueryLetsTheScannerScanAgain() {
		scanner().handleDecode("ULE-CARD");
		// A non-numeric result comes back as a toast of exactly the decoded text.
		assertEquals("ULE-CARD", ShadowToast.getTextOfLatestToast());
		// the next code is queried with no network, and fails
		String ule = MemberApp.config.SERVER_ULE;
		MemberApp.config.SERVER_ULE = "localhost:1";
		scanner().handleDecode(CARD);
		// Restored straight after the call, so only this one query goes to the unreachable port.
		MemberApp.config.SERVER_ULE = ule;
		assertTrue(Screens.idleUntil(() -> {
			// Decodes again on every poll until a scan gets through to an opened screen;
			// peekNextStartedActivity leaves that intent queued for Screens.next below.
			scanner().handleDecode(CARD);
			return shadowOf(login).peekNextStartedActivity() != null;
		}, 10000));
		assertTrue(Screens.next(login, 1000) instanceof CodeLoginActivity);
	}

	private CaptureFragment scanner() {
		return (CaptureFragment) ((FragmentActivity) login).getSupportFragmentManager().findFragmentByTag("CaptureFragment");
	}

	/** The scanner decodes this code; returns the screen that the card query opens. */
	private Activity scan(String code) {
		scanner().handleDecode(code);
		return Screens.next(login, 10000);
	}

	/** The CodeMessageDialog when it is the latest dialog and showing (the loading dialog comes and goes before it). */
	private static Dialog shownDialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Requiring the dialog_message view tells the card dialog apart from the loading dialog,
		// which is also a Dialog.
		return d != null && d.isShowing() && d.findViewById(R.id.dialog_message) != null ? d : null;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}

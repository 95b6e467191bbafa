/*
 * setUp opens WebViewActivity with a bundle that carries the URL, the title flag and the title,
 * then waits for the load. The tests read the Robolectric ShadowWebView to check the title bar,
 * back stepping through the history while other keys are left alone, the close scheme clearing
 * cookies and history, and a non-web scheme going to the system before calling back into the page.
 */
package com.norvavel.ule.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.norvavel.ule.member.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The web page screen: the page it is given, the closing scheme, other schemes to the system. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

	/**
	 * Robolectric's WebView fetches nothing; the shadow only records the URL it is asked to load.
	 */
	private static final String URL = "http://localhost:18093/page/points.html";

	private WebViewActivity page;
	private WebView webview;

	@Before
	public void setUp() {
		Screens.reset();
		Bundle bundle = new Bundle();
		bundle.putString(WebViewActivity.PARAM_URL, URL);
		// The title flag is passed as the string "true".
		bundle.putString(WebViewActivity.PARAM_NEED_TITLE, "true");
		bundle.putString(WebViewActivity.PARAM_TITLE_STRING, "会员积分兑好礼");
		// The bundle travels inside the BUNDLE_URL extra.
		page = Screens.launch(WebViewActivity.class, new Intent().putExtra(WebViewActivity.BUNDLE_URL, bundle));
		webview = (WebView) page.findViewById(R.id.webview);
		// Waits up to 2 s for the activity to call loadUrl.
		Screens.idleUntil(() -> shadowOf(webview).getLastLoadedUrl() != null, 2000);
	}

	@Test
	public void pageOpensWithItsTitleAndUrl() {
		assertEquals(URL, shadowOf(webview).getLastLoadedUrl());
		assertTrue(page.findViewById(R.id.header_bar).isShown());
		assertTrue(Screens.texts(page.findViewById(R.id.header_bar)).contains("会员积分兑好礼"));
	}

	@Test
	public void backStepsBackInTheHistoryAndOtherKeysLeaveThePage() {
		CookieManager.getInstance().setCookie(URL, "session=1");
		ShadowWebView web = shadowOf(webview);
		// Gives back a history to step into.
		web.setCanGoBack(true);
		// A volume key is not handled and leaves both the history and the cookie alone.
		assertFalse(page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(0, web.getGoBackInvocations());
		assertEquals("session=1", CookieManager.getInstance().getCookie(URL));
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, web.getGoBackInvocations());
	}

	@Test
	public void popViewSchemeClearsCookiesAndHistoryAndCloses() {
		CookieManager.getInstance().setCookie(URL, "session=1");
		ShadowWebView web = shadowOf(webview);
		// The close URL is given in upper case.
		web.getWebViewClient().shouldOverrideUrlLoading(webview, "ULEMOBILE://ulePopView");
		assertTrue(page.isFinishing());
		assertTrue(web.wasClearHistoryCalled());
		assertNull(CookieManager.getInstance().getCookie(URL));
	}

	@Test
	public void otherSchemeGoesToTheSystemThenCallsThePagesCallback() {
		ShadowWebView web = shadowOf(webview);
		// The part after & names the page's JavaScript callback; the intent carries only the
		// number before it.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webview, "tel:02552101001&onCalled"));
		Intent sent = shadowOf((Activity) page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		assertEquals(Uri.parse("tel:02552101001"), sent.getData());
		assertEquals("javascript:onCalled()", web.getLastLoadedUrl());
	}
}

/*
 * Checks the main screen after login: the profile, coupon rows and round avatar, the banner pager
 * with its cache and version filter, an expired token, the empty panels, and one DrawTools edge
 * case. The banner tests count requests to BANNER_PATH on the test server to tell cached data from
 * a fetch. tapPage reads the WebViewActivity bundle that a page opens.
 */
package com.norvavel.ule.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvavel.ule.member.ui.activity.LoginActivity;
import com.norvavel.ule.member.ui.activity.MainActivity;
import com.norvavel.ule.member.ui.activity.WebViewActivity;
import com.norvavel.ule.member.ui.adapter.IndexPicAdapter;
import com.norvavel.ule.member.util.DrawTools;
import com.norvavel.ule.server.MemberServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private static final String BANNER_PATH = "/api/mobile/indexFeaturedGet.do";

	@Before
	public void setUp() {
		Screens.reset();
	}

	@Test
	public void homeShowsTheMembersProfileAndCoupons() {
		Activity main = Screens.login("13800138001");
		assertTrue(main instanceof MainActivity);
		ListView list = (ListView) main.findViewById(R.id.home_listview);
		// Four rows and a non-empty name together mean both the coupon list and the profile have
		// been drawn.
		assertTrue(Screens.idleUntil(() -> list.getChildCount() == 4 && text(main, R.id.person_name).length() > 0, 10000));
		List<String> texts = Screens.texts(main.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("王秀英", "卡号 6225880100000001", "江宁区秣陵村邮站", "1280", "560", "分",
				"我的优惠券（4）", "10", "店铺通用券", "满100元可用", "2025-12-31", "20", "手机充值券", "会员日礼券")));
		// three backgrounds in turn, the phone recharge coupon (third row) in its own; the list tall enough for all its rows
		int[] backgrounds = { R.drawable.coupon_type01, R.drawable.coupon_type02, R.drawable.coupon_type04, R.drawable.coupon_type01 };
		int rows = 0;
		for (int i = 0; i < 4; i++) {
			View row = list.getChildAt(i);
			// The shadow records which drawable resource a background came from, so each row's
			// background is matched by resource id.
			assertEquals(backgrounds[i], shadowOf(row.findViewById(R.id.coupons_item_base).getBackground()).getCreatedFromResId());
			rows += row.getHeight();
		}
		// (rows measured unwrapped, as setListViewHeightBasedOnChildren does, may come out a few px short of laid-out ones)
		assertTrue(list.getChildAt(3).getTop() < list.getHeight() && list.getHeight() > rows - list.getChildAt(3).getHeight() / 2);
		// the avatar from its url (a 200 px square of f4a261), drawn round with its rings
		ImageView avatar = (ImageView) main.findViewById(R.id.personal_userIcon_iv);
		assertTrue(Screens.idleUntil(() -> avatar.getDrawable() instanceof BitmapDrawable, 10000));
		Bitmap round = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
		// With integer division 200 / 24 is 8, so the expected width is 200 + 4 * 9 = 236.
		assertEquals(200 + 4 * (200 / 24 + 1), round.getWidth());
		// A transparent corner shows the bitmap was drawn round; the centre must then keep the
		// exact source colour.
		assertEquals(0, round.getPixel(0, 0));
		assertEquals(0xfff4a261, round.getPixel(round.getWidth() / 2, round.getHeight() / 2));
		// the station's phone opens the dialer with its number
		main.findViewById(R.id.store_call).performClick();
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:025-52101001", dial.getDataString());
	}

	@Test
	public void bannerCacheIsUsedWithinTheHourAndFetchedAgainWhenOlder() throws Exception {
		MemberServer server = Screens.server();
		MemberApp app = (MemberApp) RuntimeEnvironment.getApplication();
		String key = app.config.INDEX_BANNER;
		// A cached answer with one entry whose version bounds let it through, so the pager shows a
		// single page only if the cache was used.
		app.setSharedPreferences(key, "{\"returnCode\":\"0000\",\"returnMessage\":\"成功\",\"indexInfo\":[{\"imgUrl\":\""
				+ MemberServer.BASE + "/img/000000_750x300.png\",\"title\":\"缓存活动\",\"link\":\"" + MemberServer.BASE
				+ "/page/cached.html\",\"min_version\":\"1&1.0\",\"max_version\":\"99&9.9\"}]}");
		// Stored as a millisecond timestamp 50 minutes old, inside the hour for which the cache is
		// used.
		app.setSharedPreferences(key + "_time", String.valueOf(System.currentTimeMillis() - 50 * 60 * 1000));
		int before = server.requests(BANNER_PATH);
		Activity main = Screens.login("13800138001");
		ViewPager pager = (ViewPager) main.findViewById(R.id.home_viewpager);
		assertTrue(Screens.idleUntil(() -> ((ListView) main.findViewById(R.id.home_listview)).getChildCount() == 4, 10000));
		// A plain 500 wait, so a late banner fetch would show in the request count.
		Screens.idleUntil(() -> false, 500);
		assertEquals(1, pager.getAdapter().getCount());
		assertEquals(before, server.requests(BANNER_PATH));
		assertEquals(MemberServer.BASE + "/page/cached.html", tapPage(main, 0).getString(WebViewActivity.PARAM_URL));

		// a cache older than the hour is dropped and the banner fetched again
		app.setSharedPreferences(key + "_time", String.valueOf(System.currentTimeMillis() - 61 * 60 * 1000));
		// Taken just after the stored time was made 61 minutes old, past the hour, so the new
		// MainActivity must fetch and then write a time no earlier than this.
		long start = System.currentTimeMillis();
		Activity again = Screens.launch(MainActivity.class, new Intent());
		ViewPager fetched = (ViewPager) again.findViewById(R.id.home_viewpager);
		assertTrue(Screens.idleUntil(() -> fetched.getAdapter().getCount() == 2, 10000));
		assertEquals(before + 1, server.requests(BANNER_PATH));
		// The fetch rewrites the stored time, and the cache now holds the server's answer.
		assertTrue(Long.parseLong(app.getSharedPreferences(key + "_time")) >= start);
		assertTrue(app.getSharedPreferences(key).contains("邮乐农品"));
	}

	@Test
	public void bannerKeepsTheEntriesForThisVersionAndFollowsTheFirstPicture() {
		Activity main = Screens.login("13800138001");
		ViewPager pager = (ViewPager) main.findViewById(R.id.home_viewpager);
		int width = main.getResources().getDisplayMetrics().widthPixels;
		// versionCode 1: "新版专享活动" (from 2) and "旧版专享活动" (up to 0) are left out
		assertTrue(Screens.idleUntil(() -> pager.getAdapter().getCount() == 2 && pager.getLayoutParams().height == width * 300 / 750, 10000));
		assertTrue(main.findViewById(R.id.home_banner).isShown());
		Bundle first = tapPage(main, 0);
		assertEquals(MemberServer.BASE + "/page/points.html", first.getString(WebViewActivity.PARAM_URL));
		assertEquals("会员积分兑好礼", first.getString(WebViewActivity.PARAM_TITLE_STRING));
		// The flag travels as the string true, not as a boolean.
		assertEquals("true", first.getString(WebViewActivity.PARAM_NEED_TITLE));
		pager.setCurrentItem(1);
		// Gives the pager time to settle on page 1 before its child is tapped.
		Screens.idleUntil(() -> false, 200);
		assertEquals(MemberServer.BASE + "/page/farm.html", tapPage(main, 1).getString(WebViewActivity.PARAM_URL));
	}

	@Test
	public void aTokenTheServerNoLongerKnowsReturnsToLogin() {
		MemberServer server = Screens.server();
		Screens.login("13800138001");
		server.expire(MemberApp.user.userToken);
		Activity main = Screens.launch(MainActivity.class, new Intent());
		// The token is expired only after login, so it is this new MainActivity's request that the
		// server refuses.
		Activity login = Screens.next(main, 10000);
		assertTrue(login instanceof LoginActivity);
		assertTrue(main.isFinishing());
		// with no profile loaded, the station's phone does nothing
		main.findViewById(R.id.store_call).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void aMemberWithNoCouponsNorPostalRecordSeesTheEmptyPanels() {
		Activity main = Screens.login("13800138003");
		// This member has no coupons or postal record on the test server, so the count reads zero
		// and the empty panel replaces the list.
		assertTrue(Screens.idleUntil(() -> text(main, R.id.home_coupons).equals("我的优惠券（0）"), 10000));
		assertTrue(main.findViewById(R.id.home_coupons_empty).isShown());
		assertFalse(main.findViewById(R.id.home_coupons_list).isShown());
		assertEquals("暂无积分", text(main, R.id.postal_score));
		assertFalse(main.findViewById(R.id.fen_lab).isShown());
	}

	@Test
	public void anIndicatorWithNoPagesDrawsNothing() {
		// With these arguments drawStars must return null rather than a bitmap.
		assertNull(DrawTools.drawStars(2, 1f, 0, 0, RuntimeEnvironment.getApplication()));
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Taps a banner page and returns the "bundle" of the WebViewActivity it opens. */
	private static Bundle tapPage(Activity main, int position) {
		ViewPager pager = (ViewPager) main.findViewById(R.id.home_viewpager);
		((IndexPicAdapter) pager.getAdapter()).getChild(position).performClick();
		// The click on the adapter's page view starts the web screen, which is read here from the
		// started queue.
		Intent web = shadowOf(main).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		return web.getBundleExtra("bundle");
	}
}

/*
 * Checks the server as the app reaches it. The first start stores the UUID the server issues and a
 * second start asks no more, and AsyncGetUUIDService, pointed at a closed port with two retries,
 * reports a start, three errors and a failure. The second test records every callback in order in
 * one list to assert that sequence.
 */
package com.norvavel.ule.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.norvavel.ule.api.base.httptaskresult;
import com.norvavel.ule.api.base.service.AsyncGetUUIDService;
import com.norvavel.ule.common.base.domain.UleUUIDView;
import com.norvavel.ule.member.ui.activity.LoadingActivity;
import com.norvavel.ule.server.MemberServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The member server replacement as the app reaches it: the UUID of the first start, and a request with no server. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

	@Before
	public void setUp() {
		Screens.reset();
	}

	@Test
	public void firstStartStoresTheServersUuidAndTheNextStartAsksNoMore() {
		MemberServer server = Screens.server();
		MemberApp app = MemberApp.getApp();
		// Counting the UUIDs already issued gives the index of the one this start will get.
		int issued = server.uuids().size();
		// Before the first start the cached UUID is the empty string.
		assertEquals("", app.getcachedUUID());

		Activity splash = Screens.launch(LoadingActivity.class, new Intent(Intent.ACTION_MAIN));
		assertTrue(Screens.idleUntil(() -> app.getcachedUUID().length() > 0, 10000));
		String uuid = server.uuids().get(issued);
		assertEquals(uuid, app.getcachedUUID());
		assertEquals(uuid, MemberApp.appinfo.UUID);
		Screens.next(splash, 10000);

		Activity again = Screens.launch(LoadingActivity.class, new Intent(Intent.ACTION_MAIN));
		Screens.next(again, 10000);
		// Both starts together add exactly one UUID on the server.
		assertEquals(issued + 1, server.uuids().size());
		assertEquals(uuid, app.getcachedUUID());
	}

	@Test
	public void withNoServerARequestSpendsItsRetriesThenFails() {
		MemberApp app = MemberApp.getApp();
		final List<String> calls = new ArrayList<String>();
		// LoadingActivity's request, sent to a closed port
		AsyncGetUUIDService gu = new AsyncGetUUIDService("localhost:1", MemberApp.appinfo, MemberApp.user,
				MemberApp.dev.deviceInfo, MemberApp.dev.deviceInfo.deviceinfojson(), "Android" + MemberApp.config.marketId,
				"loading", MemberApp.config.marketId) {
			@Override
			public void Error(httptaskresult result) {
				calls.add("Error " + _count);
				super.Error(result);
			}
		};
		// Two retries 300 ms apart make three attempts, so _count is seen as 2, 1 and 0, and the
		// whole run takes at least 2 × 300 = 600 ms.
		gu.setRetryAble(true, 2, 300);
		gu.setGetUUIDServiceLinstener(new AsyncGetUUIDService.GetUUIDServiceLinstener() {
			@Override
			public void Start(httptaskresult result) {
				calls.add("Start");
			}

			@Override
			public void Success(httptaskresult result, UleUUIDView item) {
				calls.add("Success");
			}

			@Override
			public void Failure(httptaskresult result) {
				calls.add("Failure " + result.Message);
			}
		});
		long start = System.currentTimeMillis();
		try {
			gu.getData();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		// Five calls: Start, three errors and the final failure.
		assertTrue(Screens.idleUntil(() -> calls.size() == 5, 10000));
		assertTrue(System.currentTimeMillis() - start >= 600);
		assertEquals("Start", calls.get(0));
		assertEquals("Error 2", calls.get(1));
		assertEquals("Error 1", calls.get(2));
		assertEquals("Error 0", calls.get(3));
		assertTrue(calls.get(4), calls.get(4).startsWith("Failure java.net.ConnectException"));
		// A further 500 ms of idling shows no more callbacks arrive.
		Screens.idleUntil(() -> false, 500);
		assertEquals(5, calls.size());
		// A failed request caches no UUID.
		assertEquals("", app.getcachedUUID());
	}
}

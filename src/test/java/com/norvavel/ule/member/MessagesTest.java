/*
 * Logs in through Screens and checks the message list (first page, a failed and then retried
 * second page, the detail of a tapped row), the empty panel, the device record the push host keeps
 * after login, the push service's start and stop, and a push parameter opening its page. Each test
 * starts from Screens.reset, and messages() is the shared path from login to the list.
 */
package com.norvavel.ule.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.norvavel.pushmsg.pull.TomPushMsgService;
import com.norvavel.ule.member.ui.activity.LoadingActivity;
import com.norvavel.ule.member.ui.activity.MainActivity;
import com.norvavel.ule.member.ui.activity.MessageDetail;
import com.norvavel.ule.member.ui.activity.PushMessageList;
import com.norvavel.ule.server.MemberServer;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** Messages (paged list, detail, empty panel) and push (service, registration at the push host, a push's page). */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	@Before
	public void setUp() {
		Screens.reset();
	}

	@Test
	public void listLoadsTheSecondPageAtItsLastRowAndATapOpensTheDetail() {
		Activity messages = messages("13800138001");
		ListView list = (ListView) messages.findViewById(R.id.lv_message);
		// The first page fills 10 rows.
		assertTrue(Screens.idleUntil(() -> list.getCount() == 10, 10000));
		assertEquals(Arrays.asList("消息"), Screens.texts(messages.findViewById(R.id.header_bar)));
		// with no network the second page fails; the next scroll asks for it again
		String ule = MemberApp.config.SERVER_ULE;
		// The old host is kept so it can be restored; localhost:1 is a closed port, so the next
		// page request fails.
		MemberApp.config.SERVER_ULE = "localhost:1";
		// Dialogs shown so far are counted so a new one can be told apart.
		int shown = ShadowDialog.getShownDialogs().size();
		// Selecting the last row asks for the next page.
		list.setSelection(9);
		// Waits until a new dialog has been shown and is no longer showing, which marks the failed
		// request as over.
		assertTrue(Screens.idleUntil(() -> ShadowDialog.getShownDialogs().size() > shown && !ShadowDialog.getLatestDialog().isShowing(), 10000));
		MemberApp.config.SERVER_ULE = ule;
		list.setSelection(0);
		// A plain 100 ms wait: the condition never holds.
		Screens.idleUntil(() -> false, 100);
		list.setSelection(9);
		// 14 rows means the second page added 4 to the first 10.
		assertTrue(Screens.idleUntil(() -> list.getCount() == 14, 10000));
		assertFalse(messages.findViewById(R.id.empty_layout).isShown());

		// Position 10 is the first row of the second page.
		list.performItemClick(null, 10, 10);
		Activity detail = Screens.next(messages, 5000);
		assertTrue(detail instanceof MessageDetail);
		assertEquals("2025-05-20 14:00:00", text(detail, R.id.txt_msg_detail_time));
		assertEquals("缴费服务上线", text(detail, R.id.txt_msg_detail_title));
		// The content is shown with two leading tabs.
		assertEquals("\t\t水电费可在邮站代缴，免手续费。", text(detail, R.id.txt_msg_detail_content));
		assertEquals(Arrays.asList("消息"), Screens.texts(detail.findViewById(R.id.header_bar)));
	}

	@Test
	public void emptyListShowsTheEmptyPanel() {
		// This mobile has no messages on the server.
		Activity messages = messages("13800138003");
		assertTrue(Screens.idleUntil(() -> messages.findViewById(R.id.empty_layout).isShown(), 10000));
		assertEquals(0, ((ListView) messages.findViewById(R.id.lv_message)).getCount());
	}

	@Test
	public void loginRegistersTheDeviceWithThePushHostOverHttps() {
		MemberServer server = Screens.server();
		Screens.login("13800138001");
		MemberApp app = MemberApp.getApp();
		// The server keys registered devices by the app's cached UUID.
		Map<String, String> device = server.devices().get(app.getcachedUUID());
		assertNotNull(server.devices().toString(), device);
		// The device token sent is the app's session id.
		assertEquals(app.getSessionID(), device.get("device_token"));
		assertEquals("1", device.get("pushswitch"));
		assertEquals("10001", device.get("user_id"));
		assertEquals("13800138001", device.get("user_code"));
		assertEquals("1", device.get("version"));
	}

	@Test
	public void pushServiceStartsWithTheSessionIdAfterLoginAndStopsOnTheBroadcast() {
		Screens.login("13800138001");
		MemberApp app = MemberApp.getApp();
		Intent started = null;
		// Skips other started services until the push service or an empty queue.
		while ((started = shadowOf(app).getNextStartedService()) != null
				&& !TomPushMsgService.class.getName().equals(started.getComponent().getClassName())) {
		}
		assertNotNull("push service not started", started);
		// Built and started by hand, since Robolectric does not run started services.
		ServiceController<TomPushMsgService> service = Robolectric.buildService(TomPushMsgService.class, started).create().startCommand(0, 1);
		assertEquals(app.getSessionID(), TomPushMsgService.uid);
		assertFalse(shadowOf(service.get()).isStoppedBySelf());
		app.stopPushMsgService();
		// The stop happens asynchronously, so it is polled for up to 2 s before being asserted.
		Screens.idleUntil(() -> shadowOf(service.get()).isStoppedBySelf(), 2000);
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}

	@Test
	public void pushPageParameterLeadsALoggedInMemberToItsPage() throws Exception {
		Screens.login("13800138001");
		// The page name comes first, then title and content as &-separated pairs.
		String param = "MessageDetail&title=积分到账通知&content=您获得积分 20 分";
		// The text is encoded as GBK bytes read back one byte per char as ISO-8859-1, so the app
		// has to turn the bytes back into GBK text to show the title.
		Intent push = new Intent(Intent.ACTION_MAIN).putExtra("tompushmsgpageparam", new String(param.getBytes("GBK"), "ISO-8859-1"));
		Activity splash = Screens.launch(LoadingActivity.class, push);
		// The splash opens MainActivity, which then opens the page the parameter names.
		Activity main = Screens.next(splash, 10000);
		assertTrue(main instanceof MainActivity);
		Activity page = Screens.next(main, 5000);
		assertTrue(page instanceof MessageDetail);
		assertEquals("积分到账通知", text(page, R.id.txt_msg_detail_title));
		assertEquals("\t\t您获得积分 20 分", text(page, R.id.txt_msg_detail_content));
		// A push page has no time of its own, so the time field shows a fixed text.
		assertEquals("刚刚", text(page, R.id.txt_msg_detail_time));
	}

	/** Logs in and opens the message list from the home screen's message button. */
	private static Activity messages(String mobile) {
		Activity main = Screens.login(mobile);
		main.findViewById(R.id.home_message).performClick();
		Activity messages = Screens.next(main, 5000);
		assertTrue(messages instanceof PushMessageList);
		return messages;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}

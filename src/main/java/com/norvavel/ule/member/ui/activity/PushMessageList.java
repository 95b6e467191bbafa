/*
 * Paged list of push messages. installViews creates a Page and asks for the first page. A
 * successful reply goes through the handler, which appends it to pushMsgListAll and binds or
 * refreshes the adapter. Scrolling to the end calls NextPage, which advances mPage and asks again,
 * and isScroll keeps only one request in flight. Tapping an item opens MessageDetail with that
 * message's time, title and content. The empty layout appears when the first page fails or the
 * whole list is empty.
 */
package com.norvavel.ule.member.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.norvavel.ule.api.base.httptaskresult;
import com.norvavel.ule.api.base.util.UleLog;
import com.norvavel.ule.api.member.service.AsyncQueryMemberPushMsgListService;
import com.norvavel.ule.common.member.domain.PushMsg;
import com.norvavel.ule.common.member.domain.PushMsgModle;
import com.norvavel.ule.member.MemberApp;
import com.norvavel.ule.member.R;
import com.norvavel.ule.member.base.AbsBaseActivity;
import com.norvavel.ule.member.ui.adapter.MessageAdapter;
import com.norvavel.ule.member.ui.adapter.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 * @ClassName: PushMessageList 
 */
public class PushMessageList extends AbsBaseActivity implements View.OnClickListener {
	protected static final String TAG = PushMessageList.class.getSimpleName();

	private ListView lv_message;
	private MessageAdapter messageAdapter;
	private RelativeLayout empty_layout;
	private Page mPage;
	private MemberApp uleappContext;
	/**
	 * The only message code the handler acts on.
	 */
	private final int MSG_LIST = 0;
	/**
	 * Holds the last page received.
	 */
	private List<PushMsg> pushMsgList = new ArrayList<PushMsg>();
	/**
	 * Holds every page received, in arrival order. Adapter positions and item clicks index into
	 * it.
	 */
	private List<PushMsg> pushMsgListAll = new ArrayList<PushMsg>();
	/**
	 * Blocks a second page request while one is loading. Every callback path of getPushMsgList clears
	 * it.
	 */
	private boolean isScroll = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void installViews() {
		setContentView(R.layout.acty_message_list);
		uleappContext = (MemberApp) getApplicationContext();
		headerBar.setTitle("消息");
		mPage = new Page();
		isScroll = false;
		initViews();
		getPushMsgList();
	}

	@Override
	protected void registerEvents() {
	}

	/**
	 * 初始化适配器
	 */
	private void initAdapter(final List<PushMsg> listData) {
		// Always called with pushMsgListAll, which is never null, so only the size test matters.
		// An empty list shows the empty layout and leaves the ListView as it is.
		if (null != listData && listData.size() <= 0) {
			empty_layout.setVisibility(View.VISIBLE);
		} else {
			// The first non-empty result creates the adapter. Later pages only refresh it with the
			// grown list.
			if (messageAdapter == null) {
				messageAdapter = new MessageAdapter(PushMessageList.this, listData);
				lv_message.setAdapter(messageAdapter);
			} else {
				messageAdapter.updateListView(listData);
			}
			// 添加Item到底部
			lv_message.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					// True once the last item is visible. For example, with 20 items, first
					// visible 12 and 8 visible, 20 - 20 = 0 < 1. A list shorter than the screen
					// triggers it at once.
					if (totalItemCount - (firstVisibleItem + visibleItemCount) < 1 && !isScroll) {
						// 上拉加载更多
						isScroll = true;
						NextPage(mPage);
					}
				}
			});
		}
	}

	/**
	 * 初始化页面信息
	 */
	private void initViews() {
		lv_message = (ListView) findViewById(R.id.lv_message);
		empty_layout = (RelativeLayout) findViewById(R.id.empty_layout);
		lv_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Uses the clicked position directly as an index into pushMsgListAll.
				if (pushMsgListAll.size() > 0) {
					Bundle bundle = new Bundle();
					bundle.putString("time", pushMsgListAll.get(position).getCreateTime());
					bundle.putString("title", pushMsgListAll.get(position).getTitle());
					bundle.putString("content", pushMsgListAll.get(position).getContent());
					jump(MessageDetail.class, bundle);
				}
			}
		});
	}

	/**
	 * Created while the activity is constructed on the main thread, so handleMessage and the
	 * adapter updates run on that thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_LIST:
				if (null != msg.obj) {
					pushMsgList = (List<PushMsg>) msg.obj;
					pushMsgListAll.addAll(pushMsgList);
					initAdapter(pushMsgListAll);
				}
				break;
			default:
				break;
			}
		};
	};

	private void getPushMsgList() {

		// start and end are copied when the request is made. The callbacks then test the page that
		// was asked for, even if mPage changes later.
		final String start = String.valueOf(mPage.start);
		final String end = String.valueOf(mPage.end);
		AsyncQueryMemberPushMsgListService pushMsgListService = new AsyncQueryMemberPushMsgListService(
				uleappContext.config.SERVER_ULE, app.appinfo, app.user, app.dev.deviceInfo, "login",
				app.config.marketId, app.dev.deviceInfo.deviceinfojson(), app.user.userID, start, end);
		try {
			pushMsgListService.setQueryPushMsgListServiceLinstener(new AsyncQueryMemberPushMsgListService.AsycQueryPushMsgListServiceLinstener() {
				@Override
				public void Success(httptaskresult result, PushMsgModle item) {
					app.endLoading();
					isScroll = false;
					// total is saved into mPage and feeds PageCount in NextPage.
					if (!(null == item) && ("0000".equals(item.returnCode))) {
						mPage.total = item.total;
						Message msg = new Message();
						msg.what = MSG_LIST;
						msg.obj = item.list;
						handler.sendMessage(msg);
					} else {
						// An error reply shows the empty layout only for the request whose start
						// is "1". For later pages the list is left as it is.
						if ("1".equals(start)) {
							empty_layout.setVisibility(View.VISIBLE);
						}
					}

				}

				@Override
				public void Start(httptaskresult result) {
					app.startLoading(PushMessageList.this);
				}

				@Override
				public void Failure(httptaskresult result) {
					app.endLoading();
					isScroll = false;
					if ("1".equals(start)) {
						empty_layout.setVisibility(View.VISIBLE);
					} else {
						// The next scroll asks for the failed page again.
						mPage.decrease();
					}
				}
			});
			pushMsgListService.getData();
		} catch (Exception e) {
			isScroll = false;
			app.endLoading();
			if ("1".equals(start)) {
				empty_layout.setVisibility(View.VISIBLE);
			}
			UleLog.excaption(e);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * 分页
	 * 
	 * @param page
	 */
	private void NextPage(Page page) {
		// The only caller passes mPage itself, so this assignment leaves it unchanged.
		mPage = page;
		// Verify start < max
		if (mPage.PageIndex < mPage.PageCount()) {
			// getPushMsgList reads the start and end values that increase() leaves in mPage.
			mPage.increase();
			// Reload
			getPushMsgList();
		} else {
			// Past the last page, the flag is released without a request, so the check runs again
			// on the next scroll.
			isScroll = false;
		}
	}
}

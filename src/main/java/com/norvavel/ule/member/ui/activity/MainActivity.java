/*
 * Home screen that shows HomeFragment beside a SlidingMenu with update, logout and exit entries.
 * On setup it registers the device for push with the switch on. It then runs any jump Action
 * carried by the launching intent, and onNewIntent repeats this for each later intent. Logout ends
 * on the login screen whether the server call succeeds or fails. The back key is handed to
 * DoubleClickExitUtils.
 */
package com.norvavel.ule.member.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.norvavel.ule.api.base.httptaskresult;
import com.norvavel.ule.api.base.util.UleLog;
import com.norvavel.ule.api.member.service.AsyncLogoutService;
import com.norvavel.ule.api.member.service.AsyncShoppingStoreDeviceInfoService;
import com.norvavel.ule.common.base.domain.ResultViewModle;
import com.norvavel.ule.liberary.UleTakePic.Manager.UleTakePicManager;
import com.norvavel.ule.member.MemberApp;
import com.norvavel.ule.member.R;
import com.norvavel.ule.member.base.AbsBaseActivity;
import com.norvavel.ule.member.ui.Action;
import com.norvavel.ule.member.ui.fragment.HomeFragment;
import com.norvavel.ule.member.ui.update.UpdateService;
import com.norvavel.ule.member.ui.widget.SlidingMenu;
import com.norvavel.ule.member.util.Consts;
import com.norvavel.ule.member.util.DoubleClickExitUtils;

import java.io.Serializable;

/**
 * 
 * @ClassName: MainActivity 
 */
public class MainActivity extends AbsBaseActivity implements View.OnClickListener, HomeFragment.onHomeMenuListener  {
	private SlidingMenu mMenu;

	/**
	 * Menu entries, all routed to onClick by view id.
	 */
	private LinearLayout menu_layout_update, menu_layout_logout, menu_layout_exit;// 更新，注销，退出  app
	private DoubleClickExitUtils doubleClick;
	@Override
	protected void installViews(){
		setContentView(R.layout.acty_main);
		// Push registration and the intent's jump run before the views are looked up.
		loadDeviceInfoForPush(true);
		pushMsgAction(getIntent(), "onNewIntent INTENT_LAUNCH_ACTION _oncreate()");
		findViews();
	}

	private void findViews() {
		headerBar.setVisibility(View.GONE);
		doubleClick=new DoubleClickExitUtils(this);
		mMenu = (SlidingMenu) findViewById(R.id.main_menu);
		menu_layout_update = (LinearLayout) findViewById(R.id.menu_layout_update);
		menu_layout_logout = (LinearLayout) findViewById(R.id.menu_layout_logout);
		menu_layout_exit = (LinearLayout) findViewById(R.id.menu_layout_exit);
		// HomeFragment calls back through onMenu and onMessage to toggle the menu and open the
		// message list.
		showContentWithFragment(HomeFragment.class, R.id.main_fragment);
		menu_layout_update.setOnClickListener(this);
		menu_layout_logout.setOnClickListener(this);
		menu_layout_exit.setOnClickListener(this);
	}

	/**
	 * toggle menu
	 */
	public void toggleMenu() {
		mMenu.toggle();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.menu_layout_update:
			toggleMenu();
			// The flag asks UpdateService to report a failed check, since this update is started
			// from the menu.
			Intent intent=new Intent(this,UpdateService.class);
			intent.putExtra(Consts.Intents.INTENT_UPDATE_SHOW_FAILURE, true);
			startService(intent);
			break;
		case R.id.menu_layout_logout:
			logout();
			break;
		case R.id.menu_layout_exit:
			MemberApp.getApp().exit();
			break;
		default:
			break;
		}
	}

	@Override
	protected void registerEvents() {
	}
	

	/**
	 * HomeFragment opens the camera and the album with this activity, so their result arrives here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to UleTakePicManager, passing this activity, so photos taken or
		// picked for HomeFragment are handled there.
		UleTakePicManager.newUleTakePicManagerInstance().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		pushMsgAction(intent, "onNewIntent");
	}

	/**
	 * comeFrom is used only in the log line. A jump runs only when the jump bundle holds a
	 * Serializable that is an Action; otherwise nothing happens.
	 */
	private void pushMsgAction(Intent intent, String comeFrom) {
		UleLog.error(TAG, comeFrom);
		if (null != intent) {
			if (intent.hasExtra(Consts.Intents.INTENT_JUMP_BUNDLE)) {
				Bundle pushBundle = intent.getBundleExtra(Consts.Intents.INTENT_JUMP_BUNDLE);
				if (pushBundle != null) {
					Serializable obj = pushBundle.getSerializable(Consts.Intents.INTENT_JUMP_ACTION);
					if (obj instanceof Action) {
						jump((Action) obj);
					}
				}
			}
		}
	}

	@Override
	public void onMenu() {
		toggleMenu();
	}

	@Override
	public void onMessage() {
		goActy(PushMessageList.class);
	}
	

	/**
	 * 加载推送服务
	 */
	public void loadDeviceInfoForPush(boolean isOpen) {		
		// true gives "1" and false gives "0"; the string is passed on as the push switch.
		final String pushswitch = (isOpen == true ? "1" : "0");
		// The session id is sent as the device token, and the customer's seqId and mobile are sent
		// as user id and user code.
		String device_token = app.getSessionID();
		String user_id = app.customerInfo.seqId;
		String user_code = app.customerInfo.mobile;
		String udid = app.getcachedUUID();
		String device_type = "android_ule_member";
		// The host is the fixed string here, not the configured SERVER_ULE. No listener is set, so
		// this activity does nothing with the reply.
		AsyncShoppingStoreDeviceInfoService asinfo = new AsyncShoppingStoreDeviceInfoService("api.example",	app.appinfo, app.user, app.dev.deviceInfo, "member",app.config.marketId,app.dev.deviceInfo.deviceinfojson(), device_token,
				pushswitch, user_id, udid, device_type, String.valueOf(app.packageinfo.versionCode), user_code);
		asinfo.setHttps(true);
		try {
			asinfo.getData();
		} catch (Exception e) {
			UleLog.excaption(e);
		}
	}
	
	/**
	 * Success and Failure run the same steps: clear the login, reload the saved login, open
	 * LoginActivity and finish this one. The user leaves even if the server call fails. An
	 * exception from getData is only logged, and the user stays here.
	 */
	public void logout() {
			AsyncLogoutService logoutService = new AsyncLogoutService(app.config.SERVER_ULE, app.appinfo, app.user,	app.dev.deviceInfo, "member", app.config.marketId, app.dev.deviceInfo.deviceinfojson());
			logoutService.setLogoutServiceListener(new AsyncLogoutService.LogoutServiceListener() {
						@Override
						public void Success(httptaskresult result,
								ResultViewModle item) {
							app.cancelLogin();
							app.getSavedLogin();
							goActy(LoginActivity.class);
							finish();
						}
						@Override
						public void Start(httptaskresult result) {
						}
						@Override
						public void Failure(httptaskresult result) {
							app.cancelLogin();
							app.getSavedLogin();
							goActy(LoginActivity.class);
							finish();
						}
					});

			try {
				logoutService.getData();
			} catch (Exception e) {
				UleLog.excaption(e);
			}
	}
	/**
	 * Back is reported as handled, so it never finishes this activity directly; back presses go
	 * to doubleClick instead. Other keys keep their default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always returns true here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			doubleClick.onKeyDown(keyCode, event);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

/*
 * Handles the back key for an activity: the first press records the time and shows a tip, and a
 * second press less than 2000 ms later calls MemberApp.exit.
 */
package com.norvavel.ule.member.util;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.norvavel.ule.member.MemberApp;
import com.norvavel.ule.member.R;

/**
 * 双击返回键退出：第一次提示，2秒内再按一次退出程序
 */
public class DoubleClickExitUtils {

	private static final long INTERVAL = 2000;

	private Activity activity;
	private long lastBackTime = 0;

	public DoubleClickExitUtils(Activity activity) {
		this.activity = activity;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false lets the activity handle other keys as usual.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		long now = System.currentTimeMillis();
		// Example: presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms show the tip
		// again and restart the window.
		if (now - lastBackTime < INTERVAL) {
			((MemberApp) activity.getApplication()).exit();
		} else {
			lastBackTime = now;
			Toast.makeText(activity, R.string.tip_double_click_exit, Toast.LENGTH_SHORT).show();
		}
		// Returning true tells the caller that the back press was consumed.
		return true;
	}
}

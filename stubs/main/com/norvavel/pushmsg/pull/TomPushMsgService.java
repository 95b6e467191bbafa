// Stand-in for the push SDK's service: it keeps the uid that the app starts it with and stops
// itself when the app broadcasts "action_stop_service". It connects to no push server.
package com.norvavel.pushmsg.pull;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

public class TomPushMsgService extends Service {
	/** The uid of the running service (extra "tompushmsguid"); null while it is not running. */
	public static String uid;

	private BroadcastReceiver stopReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			stopSelf();
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter("action_stop_service");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(stopReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(stopReceiver, filter);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			uid = intent.getStringExtra("tompushmsguid");
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(stopReceiver);
		uid = null;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

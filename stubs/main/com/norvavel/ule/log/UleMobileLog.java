// Stand-in for the analytics SDK: each event is written to Logcat (tag "UleMobileLog") instead of
// being sent to the analytics server.
package com.norvavel.ule.log;

import android.content.Context;
import android.util.Log;

/**
 * Each call writes one info-level line built from its string arguments; context is never used,
 * init leaves out appkey and appsecret, and DEBUG changes nothing.
 */
public class UleMobileLog {
	private static final String TAG = "UleMobileLog";

	public static boolean DEBUG;

	public static void init(Context context, String sessionID, String marketId, String versionCode,
			String appName, String platform, String appkey, String server, String appsecret) {
		Log.i(TAG, "init sessionID=" + sessionID + " marketId=" + marketId + " versionCode="
				+ versionCode + " app=" + appName + " platform=" + platform + " server=" + server);
	}

	public static void onPageChange(Context context, String userID, String pageName, String msgID,
			String extra) {
		Log.i(TAG, "page userID=" + userID + " page=" + pageName + " msgID=" + msgID + " extra="
				+ extra);
	}

	public static void onDevice(Context context, String userID, String sessionID, String versionCode,
			String extra, String uuid) {
		Log.i(TAG, "device userID=" + userID + " sessionID=" + sessionID + " versionCode="
				+ versionCode + " extra=" + extra + " UUID=" + uuid);
	}

	public static void onClick(Context context, String page, String position, String title,
			String userID) {
		Log.i(TAG, "click page=" + page + " position=" + position + " title=" + title + " userID="
				+ userID);
	}
}

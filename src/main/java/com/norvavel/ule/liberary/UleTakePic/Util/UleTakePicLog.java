/*
 * Sends the library's error messages to Logcat at error level under the given tag.
 */
package com.norvavel.ule.liberary.UleTakePic.Util;

import android.util.Log;

/**
 * 取图库的日志，写到 Logcat。
 */
public class UleTakePicLog {

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}
}

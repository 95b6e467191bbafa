/*
 * Returns ANDROID_ID when it is not empty. Otherwise it reads or creates a random UUID kept in
 * private preferences, so the fallback stays the same across calls and launches.
 */
package com.norvavel.ule.member.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备ID：ANDROID_ID，没有时用一个随机UUID并保存起来，以后都用它
 */
public class DIdUtil {

	private static final String PREFERENCES = "uleDId";
	private static final String KEY_DID = "dId";

	private static DIdUtil instance;
	private Context context;

	private DIdUtil(Context context) {
		// Holding the application context lets the singleton outlive the caller's activity.
		this.context = context.getApplicationContext();
	}

	public static synchronized DIdUtil getInstance(Context context) {
		if (instance == null) {
			instance = new DIdUtil(context);
		}
		return instance;
	}

	public String getDId() {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (id != null && id.length() > 0) {
			return id;
		}
		SharedPreferences sp = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		id = sp.getString(KEY_DID, "");
		if (id.length() == 0) {
			id = UUID.randomUUID().toString();
			// commit writes synchronously, so the id is stored before it is returned.
			sp.edit().putString(KEY_DID, id).commit();
		}
		return id;
	}
}

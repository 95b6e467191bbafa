/*
 * Fills one DeviceInfo with network type, screen density, phone number, model and OS release when
 * init runs. refrashstoragestatic updates only the external storage state and can be called again
 * later. Callers read the public deviceInfo field after these calls.
 */
package com.norvavel.ule.member.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.norvavel.ule.common.base.domain.DeviceInfo;

/**
 * 设备信息：网络类型、屏幕密度、本机号码、机型、系统版本和存储器状态
 */
public class DeviceManager {

	public DeviceInfo deviceInfo = new DeviceInfo();

	public void init(Context context) {
		// 网络类型：wifi为1，移动网络或无网络为0
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		if (network != null && network.getType() == ConnectivityManager.TYPE_WIFI) {
			deviceInfo.setNetworktype(1);
		} else {
			deviceInfo.setNetworktype(0);
		}

		// The density is the display's scale factor, for example 2.0 on a screen at twice the
		// baseline density.
		deviceInfo.setDensity(context.getResources().getDisplayMetrics().density);

		// 读取本机号码需要权限，没有权限时不设
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// getLine1Number can return null or an empty string, and it is stored as it comes.
			deviceInfo.setLine1num(tm.getLine1Number());
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		deviceInfo.setModel(Build.MODEL);
		deviceInfo.setOsVersion(Build.VERSION.RELEASE);
	}

	/**
	 * 刷新存储器状态
	 */
	public void refrashstoragestatic(Context context) {
		deviceInfo.setStorageState(Environment.getExternalStorageState());
	}
}

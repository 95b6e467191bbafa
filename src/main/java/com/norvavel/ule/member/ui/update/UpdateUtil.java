/*
 * Static helpers shared by the update service and dialog. They find a stored APK in the download
 * folder on external storage, check that it is this app's package and not older than the server
 * version, launch the installer, and read or write preference keys. isBackstage is a process-wide
 * flag written by both classes; the dialog reads it to decide whether download callbacks update
 * its UI.
 */
package com.norvavel.ule.member.ui.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.norvavel.ule.member.MemberApp;
import com.norvavel.ule.member.config.Config;

import java.io.File;

public class UpdateUtil {


	public static String isFirstKey = "first_key";
	public static String isFirstValue = "true";
	public static String isNotFirstValue = "false";

	public static String saveNameKey = "save_name_key";
	public static boolean isBackstage = false;

	/**
	 * True exactly when getApkPath finds an existing file.
	 */
	public static boolean checkLocalFile(String fileName) {
		boolean isHaveFile = false;

		if (!getApkPath(fileName).equals("")) {
			isHaveFile = true;
		}

		return isHaveFile;
	}

	/**
	 * Returns "" when the name is null or empty, external storage is not mounted, or the file is
	 * missing; otherwise the path of <external root><ULE_DOWNLOAD_PATH>/<name>.
	 */
	public static String getApkPath(String fileName) {
		String filePath="";
		if (fileName!=null &&!fileName.equals("")) {
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
				File download = new File(sdcard+Config.ULE_DOWNLOAD_PATH+"/"+fileName);
				if(download.exists())
				{
					filePath=download.getPath();
				}
			}			
		}
		
		return filePath;
	}

	public static boolean localIsCanInstall(MemberApp app,String fileName,String versionName)
	{
		//检查本地apk的包名和版本号
		//如果包名不同,或者本地apk版本低于服务器版本则return false;
		PackageManager pm = app.getPackageManager();
		PackageInfo  info = pm.getPackageArchiveInfo(UpdateUtil.getApkPath(fileName), PackageManager.GET_ACTIVITIES);
		boolean canInstall = false;
		// getPackageArchiveInfo returns null for an unreadable or non-APK file, which leaves the
		// result false.
		if(info!=null)
		{
			if(info.packageName.equals(MemberApp.packageinfo.packageName))
			{
				// The stored APK is installable when its version equals or exceeds the server's,
				// since localIsNotNewApk is true only when it is older.
				if (!localIsNotNewApk(info.versionName, versionName)) {
					canInstall=true;
				}
			}
			
		}	
		
		return canInstall;
	}
	
	public static void installApk(Context context, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	/**
	 * 
	 * @param mVersionName
	 * @return 如果本地版本小于服务器版本  返回true
	 */
	public static boolean localIsNotNewApk(String mVersionName ,String netVersionName) {
		String[] mVersion = mVersionName.split("\\.");
		String[] netVersion = netVersionName.split("\\.");
		// Parts are compared as integers, so "1.2" against "1.10" gives true (2 < 10), which a
		// string comparison would not.
		if (mVersion.length == 0) {
			return false;
		}
		boolean isNew = false;
		// A part that one name lacks counts as 0, so 1.0 is older than 1.0.1.
		for (int i = 0; i < Math.max(mVersion.length, netVersion.length); i++) {
			int m = i < mVersion.length ? Integer.valueOf(mVersion[i]) : 0;
			int net = i < netVersion.length ? Integer.valueOf(netVersion[i]) : 0;
			if (m < net) {
				isNew = true;
				break;
			} else if (m == net) {
				continue;
			} else if (m > net) {
				isNew = false;
				break;
			}
		}
		return isNew;

	}	
	

	public static void setFirstVale(MemberApp app,String firstValue) {
		app.setSharedPreferences(isFirstKey, firstValue);
	}

	public static String getFirstVale(MemberApp app) {
		return app.getSharedPreferences(isFirstKey);

	}
	public static void setSaveApkName(MemberApp app,String saveNaem) {
		app.setSharedPreferences(saveNameKey, saveNaem);
	}

	public static String getSaveName(MemberApp app) {
		return app.getSharedPreferences(saveNameKey);

	}
/**
 * 判断是否再次弹框提示
 * @return
 */
	public static boolean isShowMessage() {
		// Returns true on every call, so callers always take their prompting branch.
		return true;
	}
}

/*
 * Sends tagged messages to Logcat by level. When file logging is on and a package name is set, it
 * also appends the same line to log.txt in that folder on external storage. Each level switch is
 * checked before anything is written, and excaption logs a full stack trace under the UleLog tag.
 */
package com.norvavel.ule.api.base.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志工具: 按级别开关输出到 Logcat, 打开文件日志时同时追加到外部存储 <包名>/log.txt
 */
public class UleLog {

	private static final String TAG = "UleLog";

	// 各级别开关 (verbose 与 warn 级别这里没有输出方法, 只接收开关)
	private static boolean debugEnable = true;
	private static boolean infoEnable = true;
	private static boolean errorEnable = true;
	private static boolean exceptionEnable = true;

	private static String packageName;
	private static boolean fileLogEnable = false;

	public static void setEnable(boolean verbose, boolean debug, boolean info, boolean warn, boolean error, boolean exception) {
		debugEnable = debug;
		infoEnable = info;
		errorEnable = error;
		exceptionEnable = exception;
	}

	public static void setPackageName(String name) {
		packageName = name;
	}

	public static void setfileLogEnable(boolean enable) {
		fileLogEnable = enable;
	}

	public static void debug(String tag, String msg) {
		if (debugEnable) {
			Log.d(tag, msg);
			writeFile("D", tag, msg);
		}
	}

	public static void info(String tag, String msg) {
		if (infoEnable) {
			Log.i(tag, msg);
			writeFile("I", tag, msg);
		}
	}

	public static void error(String tag, String msg) {
		if (errorEnable) {
			Log.e(tag, msg);
			writeFile("E", tag, msg);
		}
	}

	public static void excaption(Exception e) {
		if (exceptionEnable) {
			String msg = Log.getStackTraceString(e);
			Log.e(TAG, msg);
			writeFile("E", TAG, msg);
		}
	}

	/**
	 * 追加一行到日志文件, 写入失败时忽略
	 */
	private static synchronized void writeFile(String level, String tag, String msg) {
		// Synchronized, so lines from pool threads and the main thread are appended whole and one
		// at a time. Without both the switch and a package name, nothing goes to the file.
		if (!fileLogEnable || packageName == null) {
			return;
		}
		FileWriter writer = null;
		try {
			File dir = new File(Environment.getExternalStorageDirectory(), packageName);
			dir.mkdirs();
			// The file is opened in append mode and closed on each call, so every line reaches it
			// at once and lines from earlier runs are kept.
			writer = new FileWriter(new File(dir, "log.txt"), true);
			String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
			// Each line holds the time, then level/tag, then the message, for example
			// "D/AsyncGetUUIDService: Start" after the time.
			writer.write(time + " " + level + "/" + tag + ": " + msg + "\n");
		} catch (IOException e) {
			// 忽略
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					// 忽略
				}
			}
		}
	}
}

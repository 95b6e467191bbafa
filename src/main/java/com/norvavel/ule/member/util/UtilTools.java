/*
 * Static helpers: Java serialization to and from a Base64 string, display size and dp conversion
 * from the context's metrics, a temporary photo path in the cache directory, and line breaking for
 * update notes.
 */
package com.norvavel.ule.member.util;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 常用工具：对象与字符串互转、屏幕尺寸、拍照临时文件、更新说明格式
 */
public class UtilTools {

	/**
	 * 对象序列化后转成Base64字符串
	 */
	public static String toString(Serializable obj) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(bos);
		oos.writeObject(obj);
		oos.close();
		// NO_WRAP gives a single line with no newlines, and fromString decodes that same form.
		return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
	}

	/**
	 * toString的逆操作；空字符串抛出IOException
	 */
	public static Object fromString(String str) throws IOException, ClassNotFoundException {
		byte[] data = Base64.decode(str, Base64.NO_WRAP);
		ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
		// The caller must cast the result; a class unknown to this app throws
		// ClassNotFoundException.
		Object obj = ois.readObject();
		ois.close();
		return obj;
	}

	public static int getDisplayWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getDisplayHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int dip2Px(Context context, float dip) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 11dp at density 1.5 is 16.5,
		// which becomes 17.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 拍照的临时图片路径
	 */
	public static String getTempPath(Context context) {
		File dir = context.getExternalCacheDir();
		// getExternalCacheDir returns null when external storage is not available, so the internal
		// cache is used.
		if (dir == null) {
			dir = context.getCacheDir();
		}
		// The same file name is reused, so each new photo overwrites the last one.
		return dir.getAbsolutePath() + "/temp_photo.jpg";
	}

	/**
	 * 更新说明：字面的"\n"和分号都换成换行
	 */
	public static String updateMessageFormat(String message) {
		if (message == null) {
			return null;
		}
		// Replaces a literal backslash-n pair, the full-width semicolon and the ASCII semicolon;
		// for example, a;b followed by backslash-n and c becomes three lines.
		return message.replace("\\n", "\n").replace("；", "\n").replace(";", "\n");
	}
}

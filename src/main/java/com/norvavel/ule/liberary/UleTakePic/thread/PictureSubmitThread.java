/*
 * Compresses a cropped bitmap to JPEG at quality 80 off the UI thread, encodes it as Base64
 * without line breaks, and posts itself back to the caller's handler. setParmas must be called
 * before getDate, and the receiver reads the public result fields from the message object.
 */
package com.norvavel.ule.liberary.UleTakePic.thread;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Base64;

import com.norvavel.ule.liberary.UleTakePic.PictureImgActivity;

import java.io.ByteArrayOutputStream;

/**
 * 在子线程里把裁剪好的图片压成JPEG并转成Base64，完成后通知界面。
 */
public class PictureSubmitThread extends Thread {
	private Handler mHandler;
	private Bitmap mBitmap;
	/** JPEG数据 */
	public byte[] tempBytes;
	/** JPEG数据的Base64，失败时为"" */
	public String resultStr;

	public void setParmas(Handler handler, Bitmap bitmap) {
		mHandler = handler;
		mBitmap = bitmap;
	}

	/**
	 * 开始处理，结果以 PictureImgActivity.MSGWHAT 消息送回，obj 为本对象
	 */
	public void getDate() {
		// A thread can be started only once, so each instance handles exactly one bitmap.
		start();
	}

	@Override
	public void run() {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			tempBytes = out.toByteArray();
			resultStr = Base64.encodeToString(tempBytes, Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			// A failure still sends the message, so the receiver always gets a reply and must
			// check for an empty resultStr.
			resultStr = "";
		}
		mHandler.sendMessage(mHandler.obtainMessage(PictureImgActivity.MSGWHAT, this));
	}
}

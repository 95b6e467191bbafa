/*
 * Runs picture capture for a host app. It starts the camera or the gallery, turns the returned
 * result into a launch of PictureImgActivity with the crop frame settings, and passes that
 * screen's upload events on to one listener. The frame size, the camera file path and the cropping
 * activity live on the single shared instance. The open call, onActivityResult and the upload
 * callbacks must therefore run in that order, one picture at a time. The listener must be set
 * before the crop screen starts uploading, because every relay calls it without a null check.
 */
package com.norvavel.ule.liberary.UleTakePic.Manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.norvavel.ule.liberary.UleTakePic.PictureImgActivity;

import java.io.File;

/**
 * 取图库的入口：拍照或从相册选图，打开裁剪界面，并把裁剪结果和对话框事件交给主APP。
 * 全局只有一个实例，裁剪界面和主APP拿到的是同一个监听器。
 */
public class UleTakePicManager {
	private static final int REQUEST_CAMERA = 1000;
	private static final int REQUEST_ALBUM = 1001;

	private static UleTakePicManager instance;

	private UleTakePicManagerEventLinster mLinster;
	/** 拍照保存的路径 */
	private String mPath;
	private boolean isSetFrame;
	private int mWidth;
	private int mHeigh;
	/** 正在上传的裁剪界面 */
	private Activity mPictureActivity;

	private UleTakePicManager() {
	}

	/**
	 * Synchronized so that two first calls at the same time still create only one instance.
	 */
	public static synchronized UleTakePicManager newUleTakePicManagerInstance() {
		if (instance == null) {
			instance = new UleTakePicManager();
		}
		return instance;
	}

	/**
	 * 主APP实现的事件
	 */
	public interface UleTakePicManagerEventLinster {
		/** 开始上传，显示等待对话框 */
		void onStartDialogEventLinster(Activity aty);

		/** 裁剪图片的Base64和JPEG数据 */
		void onReturnBackData(String fileStr, byte[] buffers);

		/** 把裁剪图片的Base64传到服务器 */
		void onGetData2Net(String fileStr);

		/** 关闭等待对话框 */
		void onEndDialogEventLinster();
	}

	public void setUleTakePicManagerEventLinster(UleTakePicManagerEventLinster linster) {
		mLinster = linster;
	}

	/**
	 * 拍照，照片存到path；isSetFrame为true时裁剪框为w*h
	 */
	public void openCamera4Pic(Activity activity, String path, boolean isSetFrame, int w, int h) {
		setFrame(isSetFrame, w, h);
		mPath = path;
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the full image to this file, and onActivityResult passes the same
		// stored path on; for the camera the result intent's data is not read.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
		activity.startActivityForResult(intent, REQUEST_CAMERA);
	}

	/**
	 * 从相册选图；isSetFrame为true时裁剪框为w*h
	 */
	public void openAlbum4Pic(Activity activity, boolean isSetFrame, int w, int h) {
		setFrame(isSetFrame, w, h);
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, REQUEST_ALBUM);
	}

	private void setFrame(boolean isSetFrame, int w, int h) {
		this.isSetFrame = isSetFrame;
		mWidth = w;
		mHeigh = h;
	}

	/**
	 * 由发起拍照/选图的Activity在其onActivityResult中转交结果：拿到图片后打开裁剪界面
	 */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// A cancelled or failed capture or pick ends here, and no crop screen is opened.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		Intent intent = new Intent(activity, PictureImgActivity.class);
		if (requestCode == REQUEST_CAMERA) {
			// 1000：图片文件路径
			intent.putExtra("Picture_Type", 1000);
			intent.putExtra("ImageValue", mPath);
		} else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
			// 1001：相册图片Uri
			intent.putExtra("Picture_Type", 1001);
			intent.putExtra("ImageValue", data.getData());
		} else {
			// Any other request code, or a gallery result with no Uri, falls through to here, and
			// nothing is started.
			return;
		}
		// The frame settings come from the last open call, because they are stored on the shared
		// instance.
		intent.putExtra("is_set_frame", isSetFrame);
		intent.putExtra("pic_width", mWidth);
		intent.putExtra("pic_heigh", mHeigh);
		activity.startActivity(intent);
	}

	/**
	 * 裁剪界面开始上传
	 */
	public void onStartDialog(Activity activity) {
		// Kept so that a later success or failure can finish this screen.
		mPictureActivity = activity;
		mLinster.onStartDialogEventLinster(activity);
	}

	public void onEndDialog() {
		mLinster.onEndDialogEventLinster();
	}

	/**
	 * 裁剪结果交给主APP上传
	 */
	public void onConveyData2Net(String fileStr, byte[] buffers) {
		// The raw data reaches the listener before the upload request does, so the listener has it
		// before any network call starts.
		mLinster.onReturnBackData(fileStr, buffers);
		mLinster.onGetData2Net(fileStr);
	}

	/**
	 * 上传成功：关闭对话框和裁剪界面
	 */
	public void onSuccessConveyData2Net(String url) {
		// Both outcomes close the dialog first and then finish the crop screen.
		onEndDialog();
		closePictureActivity();
	}

	/**
	 * 上传失败：关闭对话框和裁剪界面
	 */
	public void onFailConvyData2Net() {
		onEndDialog();
		closePictureActivity();
	}

	private void closePictureActivity() {
		if (mPictureActivity != null) {
			mPictureActivity.finish();
			// Clearing the reference means a second success or failure call skips finish.
			mPictureActivity = null;
		}
	}
}

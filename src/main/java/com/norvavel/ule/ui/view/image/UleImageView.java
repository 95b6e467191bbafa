/*
 * Loads an image by address through the shared Universal Image Loader instance, using the display
 * options held by the application. When loading completes, it sets the bitmap on this view. An
 * optional callback can turn the loaded bitmap into another one before it is shown.
 */
package com.norvavel.ule.ui.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.norvavel.ule.member.MemberApp;

/**
 * 按地址加载网络图片的 ImageView；设置了回调时显示回调处理后的图片（如圆形头像）。
 */
public class UleImageView extends ImageView {
	/**
	 * Read when loading completes, not when it starts, so a callback set after setImageUrl still
	 * applies.
	 */
	private OnImageLoadCallback callback;

	public UleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnImageLoadCallback(OnImageLoadCallback callback) {
		this.callback = callback;
	}

	public void setImageUrl(String url, ImageType type) {
		// O：地址原样使用
		MemberApp app = (MemberApp) getContext().getApplicationContext();
		// The cast throws ClassCastException unless the application is a MemberApp.
		ImageLoader.getInstance().loadImage(url, app.option, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				if (callback != null) {
					setImageBitmap(callback.handleBitmap(UleImageView.this,
							new BitmapDrawable(getResources(), loadedImage)));
				} else {
					setImageBitmap(loadedImage);
				}
			}
		});
	}

	public interface OnImageLoadCallback {
		Bitmap handleBitmap(ImageView imageView, Drawable drawable);
	}
}

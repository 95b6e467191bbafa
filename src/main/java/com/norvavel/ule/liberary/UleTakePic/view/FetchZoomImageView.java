/*
 * Shows an image through a Matrix that the user moves with one finger and scales with two, and
 * cuts out what is visible inside a frame. Drags and pinches are both posted onto the same matrix.
 * The matrix is reset to fit and center whenever a bitmap is set or the view changes size, so
 * earlier gestures are lost at those points. loadFetchPictureIMG records the frame in parent
 * coordinates. fetchPic2Bitmap renders the view, cuts the frame out and hands the result to the
 * callback.
 */
package com.norvavel.ule.liberary.UleTakePic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可拖动、双指缩放的图片，并能截取裁剪框内的部分。
 */
public class FetchZoomImageView extends ImageView {
	/** 当前图片的变换 */
	private Matrix mMatrix = new Matrix();
	private ScaleGestureDetector mScaleDetector;
	/** 上一次拖动的位置 */
	private float mLastX;
	private float mLastY;
	/** 裁剪框，坐标与本视图的 getLeft/getTop 同在父布局中 */
	private Rect mFrame;
	private onFetchBitmapEvent mOnFetchBitmapEvent;

	public FetchZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The MATRIX scale type is needed for setImageMatrix to take effect; other scale types
		// would replace the matrix.
		setScaleType(ScaleType.MATRIX);
		mScaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						float scale = detector.getScaleFactor();
						// Scaling around the focus point keeps the spot between the fingers fixed;
						// a factor of 1.1 per event enlarges by ten percent each time,
						// compounding.
						mMatrix.postScale(scale, scale, detector.getFocusX(),
								detector.getFocusY());
						setImageMatrix(mMatrix);
						return true;
					}
				});
	}

	/** 截图完成的回调 */
	public interface onFetchBitmapEvent {
		void onFetchBimapEvent(Bitmap bitmap);
	}

	public void setOnFetchBitmapEvent(onFetchBitmapEvent event) {
		mOnFetchBitmapEvent = event;
	}

	/**
	 * 记下裁剪框：top、bottom 为框所在行的上下边，left、right 为框的左右边
	 */
	public void loadFetchPictureIMG(int top, int left, int width, int height,
			int right, int bottom) {
		// Only left, top, right and bottom form the rectangle; the frame is stored, not drawn.
		mFrame = new Rect(left, top, right, bottom);
	}

	/**
	 * 把当前显示的图画到与视图同大的位图上，截取裁剪框内的部分交给回调；没有裁剪框时取整个视图
	 */
	public void fetchPic2Bitmap() {
		Bitmap whole = Bitmap.createBitmap(getWidth(), getHeight(),
				Bitmap.Config.ARGB_8888);
		// Drawing the whole view captures the image as the matrix currently shows it, background
		// included.
		draw(new Canvas(whole));

		Rect cut = new Rect(0, 0, getWidth(), getHeight());
		if (mFrame != null) {
			// 换算到本视图的坐标，只取框与视图相交的部分
			Rect frame = new Rect(mFrame);
			// Example: a frame of (100,200,500,600) with the view at left 0 and top 150 becomes
			// (100,50,500,450) in view coordinates.
			frame.offset(-getLeft(), -getTop());
			// If the frame and the view do not overlap, intersect returns false and leaves cut as
			// the whole view.
			cut.intersect(frame);
		}
		Bitmap bitmap = Bitmap.createBitmap(whole, cut.left, cut.top,
				cut.width(), cut.height());
		if (mOnFetchBitmapEvent != null) {
			mOnFetchBitmapEvent.onFetchBimapEvent(bitmap);
		}
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	/**
	 * 图片按比例放进视图并居中
	 */
	private void fitImage() {
		Drawable d = getDrawable();
		// Before layout the size is 0; onSizeChanged calls this again once the view has a size.
		if (d == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		// CENTER scales evenly to fit inside the view and then centers; for example, a 2000x1000
		// image in a 1000x1000 view is scaled by 0.5 and moved down 250.
		mMatrix.setRectToRect(
				new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		setImageMatrix(mMatrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector must see every event, moves included, to track the pinch.
		mScaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastX = event.getX();
			mLastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// 抬起一指后从留下的那一指接着拖
			int index = event.getActionIndex() == 0 ? 1 : 0;
			mLastX = event.getX(index);
			mLastY = event.getY(index);
			break;
		case MotionEvent.ACTION_MOVE:
			// Only single-finger moves translate; during a pinch the last position is still
			// updated, so the drag picks up smoothly afterward.
			if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
				mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
				setImageMatrix(mMatrix);
			}
			mLastX = event.getX();
			mLastY = event.getY();
			break;
		}
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}
}

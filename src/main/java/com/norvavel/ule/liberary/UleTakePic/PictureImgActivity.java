/*
 * Shows a picture, taken from a file path or an album Uri, in a zoomable view under a crop frame,
 * and uploads the cropped part through UleTakePicManager. Intent extras choose the source and an
 * optional frame size. The image is decoded, downsampled and rotated by EXIF on the first window
 * focus, once the views have sizes, and the first user interaction passes the frame geometry to
 * the zoom view. Submit makes the zoom view deliver a cropped bitmap to submitPicture, which shows
 * a dialog and starts a PictureSubmitThread whose result returns through mHandler. Return and
 * submit both delete a path-based source file.
 */
package com.norvavel.ule.liberary.UleTakePic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvavel.ule.liberary.UleTakePic.Manager.UleTakePicManager;
import com.norvavel.ule.liberary.UleTakePic.Util.RLoader;
import com.norvavel.ule.liberary.UleTakePic.Util.UleTakePicLog;
import com.norvavel.ule.liberary.UleTakePic.thread.PictureSubmitThread;
import com.norvavel.ule.liberary.UleTakePic.view.FetchZoomImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 裁剪图片的界面
 * 
 * 
 */
public class PictureImgActivity extends Activity{
	/** 集成在主APP中，context为主APP中的Context */
	private Context mContext;
	/** 上传图片的界面 */
	private RelativeLayout mContent;
	/** 屏幕宽 */
	private int pixelX;
	/**
	 * Screen height in pixels; with pixelX it divides the image size to choose a decode sample
	 * rate.
	 */
	private int pixelY;
	/** 图片来源的Uri */
	private Uri mAlbumUri;
	private String mImagePath;
	/** 最终传到接口的Bytes数据 */
	public byte[] mPicByte;
	// 返回
	private Button mReturnBtn;
	// 提交
	private Button mSubmitBtn;
	/** 裁剪图 */
	private ImageView mFetchImage;
	/**
	 * When true, the crop frame is resized to mSetWidth by mSetHeigh, in pixels as passed in the
	 * extras.
	 */
	private boolean isSetFrame;
	private int mSetWidth;
	private int mSetHeigh;
	/**
	 * Source kind from the extras: 1000 reads mImagePath, 1001 reads mAlbumUri, and the default of
	 * -1 loads no image.
	 */
	private int mType;
	private LinearLayout mParcelLLy;
	/**
	 * Frame bounds, which stay -1 until the first user interaction captures them for the zoom
	 * view.
	 */
	private int mTop = -1;
	private int mLeft = -1;
	private int mWidth = -1;
	private int mHeight = -1;
	private int mRight = -1;
	private int mBottom = -1;
	/**
	 * The latest submit thread; the handler ignores results from any other instance.
	 */
	private PictureSubmitThread pst;
	public final static String PICKEY = "PicKey";
	public final static String BYTEARRAY = "ByteArray";
	/** 刷新上传图片状态的参数 */
	public static int MSGWHAT = 10001;
	/** 可缩放的显示图 */
	private FetchZoomImageView mShowImage;
	private UleTakePicManager mUleTPM;
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == MSGWHAT) {
				PictureSubmitThread temp = (PictureSubmitThread) msg.obj;
				// A result counts only if it comes from the most recent thread, so an earlier
				// submit that finishes late is dropped. An empty result closes the dialog;
				// otherwise the thread's bytes are kept in mPicByte and sent along with the result
				// string.
				if (pst == temp) {
					if (TextUtils.isEmpty(temp.resultStr)) {
						mUleTPM.onEndDialog();
					} else {
						mPicByte = pst.tempBytes;
						subPic2Service(temp.resultStr);
					}
				}
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Runs before setContentView in initView, because window features must be requested before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Reads the extras before initView, which needs isSetFrame and the frame size.
		getIntentInfo();

		mUleTPM = UleTakePicManager.newUleTakePicManagerInstance();

		super.onCreate(savedInstanceState);

		initView();

		setListeners();
	}

	/**
	 * 获得传递的值
	 */
	private void getIntentInfo() {
		Intent initIntent = getIntent();
		Bundle bundle = initIntent.getExtras();
		isSetFrame = bundle.getBoolean("is_set_frame");
		if (isSetFrame) {
			mSetWidth = bundle.getInt("pic_width");
			mSetHeigh = bundle.getInt("pic_heigh");
		}
		mType = bundle.getInt("Picture_Type", -1);
		// 1000：图片文件路径；1001：相册图片Uri
		if (mType == 1000) {
			mImagePath = bundle.getString("ImageValue");
		} else if (mType == 1001) {
			mAlbumUri = bundle.getParcelable("ImageValue");
		}
		bundle.clear();
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		mContext = getApplicationContext();
		// The screen size is read once here and used later as the divisor for the sample rate.
		pixelX = mContext.getResources().getDisplayMetrics().widthPixels;
		pixelY = mContext.getResources().getDisplayMetrics().heightPixels;

		setContentView(RLoader.layout(getPackageName(),
				"utp_pictureimage_layout"));

		mContent = (RelativeLayout) findViewById(RLoader.id(getPackageName(),
				"utp_pictureActivity_content_rl"));
		mReturnBtn = (Button) findViewById(RLoader.id(getPackageName(),
				"utp_pictureActivity_return_BN"));
		mSubmitBtn = (Button) findViewById(RLoader.id(getPackageName(),
				"utp_pictureAcitivity_submit_BN"));
		mShowImage = (FetchZoomImageView) findViewById(RLoader.id(
				getPackageName(), "utp_pictureActivity_zoom_img"));
		mFetchImage = (ImageView) findViewById(RLoader.id(getPackageName(),
				"utp_pictureActivity_frame_img"));
		mParcelLLy = (LinearLayout) findViewById(RLoader.id(getPackageName(),
				"utp_pictureActivity_parcel_lly"));

		// 自定义裁剪图大小
		if (isSetFrame) {
			// Set before the first layout, so the frame is measured with the requested size; the
			// cast requires the frame's parent to be a LinearLayout.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFetchImage
					.getLayoutParams();
			params.width = mSetWidth;
			params.height = mSetHeigh;
		}
	}

	/**
	 * 设置各种监听和回调
	 */
	private void setListeners() {
		// The zoom view calls back with the cropped bitmap after fetchPic2Bitmap, and that
		// callback starts the upload.
		mShowImage
				.setOnFetchBitmapEvent(new FetchZoomImageView.onFetchBitmapEvent() {

					@Override
					public void onFetchBimapEvent(Bitmap bitmap) {
						submitPicture(bitmap);
					}
				});

		mReturnBtn.setOnClickListener(onclick);
		mSubmitBtn.setOnClickListener(onclick);
	}

	/**
	 * 点击事件处理
	 */
	private View.OnClickListener onclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == mReturnBtn) {
				deleteImgFromLoacl();
				finish();
			} else if (v == mSubmitBtn) {// 点击提交
				// 提交图片
				mShowImage.fetchPic2Bitmap();

				// 删除临时图片
				deleteImgFromLoacl();
			}
		}
	};

	/**
	 * 保存图片
	 */
	private void subPic2Service(String fileStr) {
		// The handler sets mPicByte just before this call, so the manager receives the result
		// string together with the matching bytes.
		mUleTPM.onConveyData2Net(fileStr, mPicByte);
	}

	/**
	 * 上传照片文件
	 */
	private void submitPicture(Bitmap bitmap) {
		// The dialog stays up until the handler receives an empty result and ends it; a non-empty
		// result goes on to onConveyData2Net instead.
		mUleTPM.onStartDialog(this);

		// Replacing pst makes any thread still running from an earlier submit stale to the
		// handler.
		pst = new PictureSubmitThread();
		pst.setParmas(mHandler, bitmap);
		pst.getDate();
	}

	/**
	 * 以路径形式加载图片
	 */
	private Bitmap getImageBitmap(String imagePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// 当inJustDecodeBounds设为true，BitmapFactory在解码时将返回空的Bitmap，但是可以获得图片的信息，包括框宽/高。从而减少了内存的分配。
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(imagePath, options);

		options.inJustDecodeBounds = false;

		int bitX = 0;
		int bitY = 0;

		// bitX becomes the shorter side and bitY the longer one, so the short side is compared
		// with the screen width and the long side with the screen height, whatever the photo's
		// orientation.
		if (options.outHeight > options.outWidth) {
			bitX = options.outWidth;
		} else {
			bitX = options.outHeight;
		}
		if (options.outHeight > options.outWidth) {
			bitY = options.outHeight;
		} else {
			bitY = options.outWidth;
		}

		int rate = 0;

		int rateX = bitX / pixelX;
		int rateY = bitY / pixelY;

		// The smaller of the two integer ratios is used, and it is at least 1. Example: a
		// 3000x4000 photo on a 1080x1920 screen gives rateX 3000/1080=2 and rateY 4000/1920=2, so
		// rate 2 and a 1500x2000 decode.
		rate = (rateX > rateY) ? rateY : rateX;
		rate = rate > 0 ? rate : 1;
		Bitmap bitmap = null;

		UleTakePicLog.error("rate", rate + "|||||||||||||||||||||||||||||||||||||||||||||");
		if (pixelX != 0 && pixelY != 0) {
			options.inSampleSize = rate;
			// A rate below 2 is replaced by 4, so an image near screen size is still decoded at a
			// quarter of each side: a 1500x2000 photo on the same screen gives rate 1 and a
			// 375x500 bitmap.
			if (rate < 2) {
				options.inSampleSize = 4;
			}
			bitmap = BitmapFactory.decodeFile(imagePath, options);
		} else {
			bitmap = BitmapFactory.decodeFile(imagePath, options);
		}

		// 设置图片旋转角度
		try {
			ExifInterface exif = new ExifInterface(imagePath);
			// Any orientation but these three, mirrored ones included, leaves the bitmap unrotated.
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
			int degree = 0;
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
			if (degree > 0) {
				Matrix matrix = new Matrix();
				matrix.setRotate(degree);
				// After the real decode, outWidth and outHeight hold the downsampled size, so the
				// whole decoded bitmap is rotated; the original is recycled only once the rotated
				// copy exists.
				Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0,
						options.outWidth, options.outHeight, matrix, true);
				if (null != tempBitmap) {
					bitmap.recycle();
					bitmap = tempBitmap;
				}
			}
		} catch (IOException e) {
			// If the EXIF data cannot be read, the bitmap is returned unrotated.
			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * 以Uri形式加载图片
	 */
	private Bitmap getImageBitmap(Uri mAlbumUri) throws FileNotFoundException,
			IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();

		// 当inJustDecodeBounds设为true，BitmapFactory在解码时将返回空的Bitmap，但是可以获得图片的信息，包括框宽/高。
		// 从而减少了内存的分配。
		options.inJustDecodeBounds = true;

		InputStream input = getContentResolver().openInputStream(mAlbumUri);

		BitmapFactory.decodeStream(input, null, options);
		options.inJustDecodeBounds = false;

		int rate = 0;

		// Unlike the path version, this compares width with width and height with height, and it
		// applies no EXIF rotation.
		int rateX = options.outWidth / pixelX;
		int rateY = options.outHeight / pixelY;

		rate = (rateX > rateY) ? rateY : rateX;
		rate = rate > 0 ? rate : 1;

		Bitmap bitmap = null;

		if (pixelX != 0 && pixelY != 0) {
			options.inSampleSize = rate;
			if (rate < 2) {
				options.inSampleSize = 4;
			}
			bitmap = BitmapFactory.decodeStream(input, null, options);
		} else {
			bitmap = BitmapFactory.decodeStream(input, null, options);
		}

		input.close();

		return bitmap;
	}

	/**
	 * 图片的绝对路径
	 * 
	 * @param uri
	 * @return
	 */
	public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		// With no cursor, the Uri's own path is used, which suits file Uris; otherwise the DATA
		// column of the first row gives the file path.
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		String path = null;
		if (cursor == null) {
			path = uri.getPath();
		} else {
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			path = cursor.getString(column_index);
		}
		return path;
	}

	/**
	 * 根据地址加载一系列图片
	 */
	private void loadImageBySite() {
		Bitmap bitmapIamge = null;
		if (mType == 1000) {
			bitmapIamge = getImageBitmap(mImagePath);
		} else if (mType == 1001) {
			// The album Uri is also turned into a file path, so both sources share the path-based
			// decode and its EXIF rotation.
			bitmapIamge = getImageBitmap(getPath(mAlbumUri));
		}
		if (bitmapIamge != null) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mShowImage
					.getLayoutParams();
			// Wide or square images take the frame's height and scale their width; if that
			// overflows the container, they fit the container width instead. Example: an 800x600
			// bitmap with a 300-pixel frame gets width 400; in a 360-wide container that is 1.11
			// times too wide, so the height becomes 360*600/800=270 and the width matches the
			// parent.
			if (bitmapIamge.getWidth() >= bitmapIamge.getHeight()) {
				params.height = mFetchImage.getHeight();
				params.width = params.height * bitmapIamge.getWidth()
						/ bitmapIamge.getHeight();

				float temp = (float) params.width / mContent.getWidth();

				if (temp > 1f) {
					params.height = mContent.getWidth()
							* bitmapIamge.getHeight() / bitmapIamge.getWidth();
					params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
				}
				mShowImage.setImageBitmap(bitmapIamge);
			} else {
				// Tall images take the frame's width; if they would be taller than the container,
				// they take the full container height and their width is scaled to match.
				params.width = mFetchImage.getWidth();
				params.height = params.width * bitmapIamge.getHeight()
						/ bitmapIamge.getWidth();

				float temp = (float) params.height / mContent.getHeight();

				if (temp > 1f) {
					params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
					params.width = mContent.getHeight() * bitmapIamge.getWidth()
							/ bitmapIamge.getHeight();
				}
				mShowImage.setImageBitmap(bitmapIamge);
			}
		}

	}

	/**
	 * Set after the first focus-driven load, so later focus changes do not reload the image.
	 */
	boolean isFirst;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The view and frame sizes used for the layout are only known after layout has run, which
		// has happened by the first focus gain.
		if (hasFocus && !isFirst) {
			loadImageBySite();
			isFirst = true;
		}
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * 转换Dp和Px
	 */
	public int dip2Px(Context ctx, float dip) {
		float density = ctx.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: 5 dp at density 1.5 is 7.5, which gives 8 px.
		return (int) (dip * density + 0.5f);
	}

	/**
	 * 删除来自于文件方式的临时图片
	 */
	private void deleteImgFromLoacl() {
		// 来自于文件系统的照片
		if (mType == 1000) {
			// Only path-based sources (type 1000) are removed; album Uris (type 1001) are never
			// deleted, and without a type there is no file.
			File fileImage = new File(mImagePath);
			// The isFile check skips a missing path or a directory.
			if (fileImage.isFile()) {
				fileImage.delete();
			}
		}
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		// The frame's tag is a one-time flag: null or false means the geometry has not yet been
		// passed to the zoom view.
		Boolean isInit = (Boolean) mFetchImage.getTag();
		if (isInit == null) {
			isInit = false;
		}

		if (!isInit) {
			// Top and bottom come from the enclosing layout, while left, right and size come from
			// the frame itself; by the first interaction, layout has run, so these are real
			// values.
			mTop = mParcelLLy.getTop();
			mLeft = mFetchImage.getLeft();
			mWidth = mFetchImage.getWidth();
			mHeight = mFetchImage.getHeight();
			mRight = mFetchImage.getRight();
			mBottom = mParcelLLy.getBottom();

			mShowImage.loadFetchPictureIMG(mTop, mLeft, mWidth, mHeight, mRight,
					mBottom);

			isInit = true;
		}
		mFetchImage.setTag(isInit);

	}

	@Override
	protected void onDestroy() {
		// Clears the view's reference to the bitmap before the screen is destroyed.
		if (mShowImage != null)
			mShowImage.setImageBitmap(null);
		super.onDestroy();
	}

}

/*
 * Sets up process-wide state when the application starts, then serves it to the rest of the app
 * through static fields and helper methods. onCreate runs in a fixed order: package info,
 * resource-based config, device info, then app info, with each later step reading statics filled
 * by earlier ones. It then sets up image loading, log switches, a thread pool chosen by network
 * type, the pay session id and the mobile log, and last restores the saved user and customer from
 * preferences. All persisted values are strings in one private preferences file, with objects
 * serialized to strings by UtilTools. The class also keeps one loading dialog, a weak list of open
 * activities for closing them all, and starts or stops the push message service.
 */
package com.norvavel.ule.member;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.norvavel.pushmsg.pull.TomPushMsgService;
import com.norvavel.ule.api.base.Configor;
import com.norvavel.ule.api.base.ThreadsPool;
import com.norvavel.ule.api.base.util.UleLog;
import com.norvavel.ule.common.base.domain.AppInfo;
import com.norvavel.ule.common.base.domain.UserInfo;
import com.norvavel.ule.common.member.domain.LoginCustomerInfo;
import com.norvavel.ule.log.UleMobileLog;
import com.norvavel.ule.member.config.Config;
import com.norvavel.ule.member.device.DeviceManager;
import com.norvavel.ule.member.dialog.UleLoadingDialog;
import com.norvavel.ule.member.util.DIdUtil;
import com.norvavel.ule.member.util.UtilTools;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MemberApp extends Application {

	public DisplayImageOptions option;

	/**
	 * Assigned in onCreate so static callers can reach the running application object.
	 */
	public static MemberApp app = null;
	private static final String appkey ="YOUR_APP_KEY";
	public static final String appsecret="YOUR_APP_SECRET";
	private ThreadsPool pool;

	public static MemberApp getApp() {
		if (app == null) {
			app = new MemberApp();
		}

		return app;
	}

	public static String MSGID = "";
	public static Config config = null;
	public static DeviceManager dev = null;
	public static PackageInfo packageinfo = null;
	public static AppInfo appinfo = null;
	/**
	 * Starts as an empty UserInfo and is replaced by getSavedLogin or saveLogin; isLogin reads its
	 * token.
	 */
	public static UserInfo user = new UserInfo();
	public static LoginCustomerInfo customerInfo;
	/**
	 * Built by initPaySessionId; stays null until onCreate reaches that step.
	 */
	public static String PAY_SESSION_ID;
	/**
	 * Cached device id from DIdUtil, filled on the first getSessionID call and reused after that.
	 */
	public static String ULE_ANDROID_ID = null;

	public static final String ULE_PREFERENCES = "ulePreferences"; // 文件名
	public static final String MOBILE_NUMBER = "mobileNumber";// 手机号码
	public static final String LOGINUSER = "loginUser";// 登录用户
	public static final String CUSTOMERINFO = "customerInfo";// 会员账户
	public static final String UUID = "UUID";// UUID
	public static final String LOGINUSERNAME = "loginusername";
	private UleLoadingDialog loadingDialog = null;

	private boolean debug = BuildConfig.DEBUG;

	/**
	 * Weak references keep this list from holding finished activities alive; add and remove
	 * maintain it and exit drains it.
	 */
	public List<WeakReference<Activity>> as = new ArrayList<WeakReference<Activity>>();
	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so code run by the following steps that reads MemberApp.app sees this
		// instance.
		app = this;
		// Order matters: LoadDeviceInfo and CreatAPPInfo read packageinfo, and CreatAPPInfo also
		// reads config.marketId, so package info and config must be loaded before them.
		this.LoadPackageInfo(); // 设置包信息
		this.LoadConfig(); // 读取本地配置文件
		this.LoadDeviceInfo();
		this.CreatAPPInfo(); // 创建APPinfo

		//初始化universital Image loader
		initImageLoader(getApplicationContext());

		// BuildConfig.DEBUG is false, so the else branch runs, turning off all six UleLog
		// switches, the mobile log debug flag and file logging.
		if (debug) {
			UleLog.setEnable(true, true, true, true, true, true);
			UleMobileLog.DEBUG = true;
			// 设置包名，保存文件目录用
			UleLog.setPackageName(this.getPackageName());
			UleLog.setfileLogEnable(true);
		} else {
			UleLog.setEnable(false, false, false, false, false, false);

			UleMobileLog.DEBUG = false;
			UleLog.setfileLogEnable(false);
		}

		// The pool is named by the network type recorded in LoadDeviceInfo: 0 gives a MOBILE pool
		// and any other value a WIFI pool; it is then registered with Configor.
		if (pool == null) {
			if (dev.deviceInfo.getNetworktype() == 0) {
				pool = new ThreadsPool("MOBILE");
			} else {
				pool = new ThreadsPool("WIFI");
			}
		}

		Configor.setThreadsPool(pool);

		//init pay session
		initPaySessionId();

		//初始化日志
		UleMobileLog.init(this, getSessionID(), config.marketId, String.valueOf(packageinfo.versionCode), "ule_member", "android", appkey, config.SERVER_EXTRA, appsecret);

		// Restores the saved user before its token is copied into appinfo, so appinfo carries the
		// token of the restored login.
		this.getSavedLogin(); //获取用户登录信息
		this.getCustomerInfo();
		appinfo.token = user.userToken;
	}

	// -------------------------------------------------------------------------------
	// 包信息相关
	// -------------------------------------------------------------------------------
	public void LoadPackageInfo() {
		// Flag 0 requests the basic package info, which is enough for versionCode and versionName.
		PackageManager pm = this.getPackageManager();
		try {
			// 获取包信息
			packageinfo = pm.getPackageInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			packageinfo = null;
		}
	}

	/**
	 * Copies server and feature settings from string resources into a fresh Config; CHANNEL is
	 * derived, e.g. a marketId of 1001 gives MOBILE_ANDROID_1001.
	 */
	private void LoadConfig() {
		config = new Config();

		config.marketId = this.getResources().getString(R.string.marketId);
		config.SERVER_ULE = this.getResources().getString(R.string.SERVER_ULE);
		config.CHANNEL = "MOBILE_ANDROID_" + config.marketId;
		config.SERVER_EXTRA = this.getResources().getString(R.string.SERVER_EXTRA);

		config.INDEX_UPDATE = this.getResources().getString(R.string.INDEX_UPDATE);
		config.INDEX_BANNER = this.getResources().getString(R.string.INDEX_BANNER);

		config.INDEX_FUNCTION_KEY = this.getResources().getString(
				R.string.INDEX_FUNCTION_KEY);
	}

	// -------------------------------------------------------------------------------
	// 设备相关
	// -------------------------------------------------------------------------------
	public void LoadDeviceInfo() {
		// Builds the device record from the session id, the version name from packageinfo and the
		// stored UUID, then refreshes storage status and applies the fallback phone number.
		dev = new DeviceManager();

		dev.init(this.getApplicationContext());

		dev.deviceInfo.setSessionID(getSessionID());
		dev.deviceInfo.setAppVersionName(packageinfo.versionName);
		dev.deviceInfo.setUUID(this.getcachedUUID());

		dev.refrashstoragestatic(this); // 刷新存储器状态信息

		setDeviceL1num();

	}

	/**
	 * 设定手机号码
	 */
	private void setDeviceL1num() {

		// The number saved under MOBILE_NUMBER is used only when the device gives no line number
		// and the saved value is non-empty; otherwise the field stays as the device reported it.
		if (dev.deviceInfo.getLine1num() == null || dev.deviceInfo.getLine1num().equals("")) {
			String num = getSharedPreferences(MOBILE_NUMBER);
			if (num != null && !num.equals("")) {
				dev.deviceInfo.setLine1num(num);
			}
		}
	}

	/**
	 * 获取本地获取UUID
	 */
	public String getcachedUUID() {
		// Returns the UUID stored in the preferences file, or an empty string when none is stored
		// or reading fails.
		SharedPreferences spref;
		String uuid = "";
		try {
			spref = this.getSharedPreferences(ULE_PREFERENCES, MODE_PRIVATE);
			uuid = spref.getString(UUID, "");
		} catch (Exception e) {
			Log.e(DeviceManager.class.toString(), e.toString());
		}

		return uuid;
	}

	public String getSessionID() {
		// Fetched once per process and kept in the static, so every caller, including the push
		// service and the logs, gets the same id.
		if (ULE_ANDROID_ID == null) {
			ULE_ANDROID_ID = DIdUtil.getInstance(this).getDId();
		}

		return ULE_ANDROID_ID;
	}

	/**
	 * 应用信息
	 */
	public void CreatAPPInfo() {
		// The UUID argument is read through getSharedPreferences(String), which yields the same
		// stored value as getcachedUUID, or an empty string when it is absent.
		appinfo = new AppInfo("" + packageinfo.versionCode, packageinfo.versionName, getSessionID(), getSharedPreferences(UUID), appkey,
				config.marketId);
	}

	/**
	 * 初始imageloader
	 */
	public void initImageLoader(Context context) {
		// Cache files go in a UleMember/Cache directory resolved by StorageUtils, with file names
		// that are MD5 hashes of the image URIs.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context,
				"UleMember/Cache");

		// Loader settings: lower thread priority, a 4 MB memory cache, one cached size per image,
		// and LIFO order so the most recently requested images load first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCacheSize(4 * 1024 * 1024)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024) // 50 Mb
				.diskCache(new UnlimitedDiskCache(cacheDir))
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
				.build();

		ImageLoader.getInstance().init(config);

		// Shared display options: the list_selector drawable shows while loading and on failure,
		// and images are cached in memory and on disk.
		option = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.list_selector)
				.showImageOnFail(R.drawable.list_selector)
				.bitmapConfig(Bitmap.Config.ARGB_8888).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).build();
	}

	/**
	 * Init Pay Session ID
	 */
	public void initPaySessionId() {
		String uuid = getcachedUUID();
		// The id is ADR#versionCode#marketId# followed by the UUID from its 11th character on;
		// e.g. versionCode 12, marketId 1001 and a 14-character UUID give ADR#12#1001# plus its
		// last four characters. A UUID of 10 characters or fewer leaves the tail empty.
		if (uuid != null && uuid.length()>10) {
			PAY_SESSION_ID = "ADR#" + packageinfo.versionCode + "#" + config.marketId + "#" + getcachedUUID().substring(10);
		} else {
			PAY_SESSION_ID = "ADR#" + packageinfo.versionCode + "#" + config.marketId + "#";
		}
	}

	/**
	 * 判断是否登录
	 */
	public boolean isLogin() {
		// Logged in means a non-empty token on the static user; cancelLogin sets it to an empty
		// string, which this treats as logged out.
		if (user != null && user.userToken != null && user.userToken.length() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 保存会员账户信息
	 */
	public void saveCustomerInfo(LoginCustomerInfo customerInfo) {
		// 保存登录
		try {
			MemberApp.customerInfo = customerInfo;
			// Serialized by UtilTools and stored under CUSTOMERINFO; a serialization IOException
			// is only logged, and the static field is already updated by then.
			this.setSharedPreferences(CUSTOMERINFO, UtilTools.toString(customerInfo));
		} catch (IOException e) {
			Log.e(toString(), "save login error!");
			e.printStackTrace();
		}
	}

	/**
	 * 获取保存的会员账户信息
	 */
	public void getCustomerInfo() {

		try {
			// On a ClassNotFoundException or IOException, customerInfo keeps its previous value.
			customerInfo = (LoginCustomerInfo) UtilTools.fromString(this.getSharedPreferences(CUSTOMERINFO));
		} catch (ClassNotFoundException e) {
			Log.e(toString(), "get saved login error!");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e(toString(), "get saved login error!");
			e.printStackTrace();
		}
	}

	/**
	 * 清空登录信息
	 */
	public void cancelLogin() {
		// Clears the in-memory token and the stored user, but leaves the customer info and other
		// keys in place.
		user.userToken = ""; // 清空登录token
		SharedPreferences sp = this.getSharedPreferences(ULE_PREFERENCES, MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(LOGINUSER);
		editor.commit();
	}

	/**
	 * 保存登录信息
	 */
	public void saveLogin(UserInfo user) {
		// 保存登录
		try {
			// The static user is replaced before serializing, so isLogin reflects the new token
			// even if the write fails.
			MemberApp.user = user;
			this.setSharedPreferences(LOGINUSER, UtilTools.toString(user));
		} catch (IOException e) {
			Log.e(toString(), "save login error!");
			e.printStackTrace();
		}
	}

	/**
	 * 删除本地缓存的指定项
	 */
	public void removeSharedPreferences(String key) {
		try {
			SharedPreferences sp = this.getSharedPreferences(ULE_PREFERENCES, MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.remove(key);
			editor.commit();
		} catch (Exception e) {
			UleLog.error(toString(), e.toString());
		}

	}

	/**
	 * 保存到本地
	 */
	public void setSharedPreferences(String key, String value) {

		try {
			// All keys share the ULE_PREFERENCES file; commit writes synchronously on the calling
			// thread.
			SharedPreferences sp = this.getSharedPreferences(ULE_PREFERENCES, MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(key, value);
			editor.commit();
		} catch (Exception e) {
			UleLog.error(toString(), e.toString());
		}

	}

	/**
	 * 获取缓存的用户信息
	 */
	public boolean getSavedLogin() {
		// Returns true only when deserialization throws neither ClassNotFoundException nor
		// IOException; on those errors user keeps its current value.
		boolean isSaved = false;

		try {
			user = (UserInfo) UtilTools.fromString(this.getSharedPreferences(LOGINUSER));
			isSaved = true;
		} catch (ClassNotFoundException e) {
			Log.e(toString(), "get saved login error!");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e(toString(), "get saved login error!");
			e.printStackTrace();
		}

		return isSaved;
	}

	/**
	 * 获取本地缓存信息
	 */
	public String getSharedPreferences(String key) {
		// Missing keys and read errors both yield an empty string, never null.
		String value = "";
		try {
			SharedPreferences spref = this.getSharedPreferences(ULE_PREFERENCES, MODE_PRIVATE);
			value = spref.getString(key, "");
		} catch (Exception e) {
			Log.e(toString(), e.toString());
		}
		return value;
	}

	/**
	 * 开始加载
	 */
	public void startLoading(Context context) {

		// One dialog is reused while the same context is passed in; a showing dialog is dismissed
		// first, and a dialog built for another context is replaced.
		if (loadingDialog == null) {
			loadingDialog = new UleLoadingDialog(context, R.style.mydialog, "数据加载中,请稍候...");
		} else {

			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}

			if (loadingDialog.getContext() != context) {
				loadingDialog = new UleLoadingDialog(context, R.style.mydialog, "数据加载中,请稍候...");
			}
		}
		// For an activity that is finishing, the dialog is not shown and the call is only logged.
		if (context instanceof Activity) {
			Activity a = (Activity) context;
			if (a.isFinishing()) {
				UleLog.debug("ULE_TAG", "" + a.isFinishing());
			} else {
				loadingDialog.show();
			}
		} else {
			loadingDialog.show();
		}

	}

	/**
	 * 开始加载
	 **/
	public void startLoading(Context context, String message) {

		// A dialog is tied to the context it was built with, so one is built for this context and
		// this message each time, and the earlier one is dismissed.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		loadingDialog = new UleLoadingDialog(context, R.style.mydialog, message);
		if (context instanceof Activity) {
			Activity a = (Activity) context;
			if (a.isFinishing()) {
				Log.d("ULE_TAG", "" + a.isFinishing());
			} else {
				loadingDialog.show();
			}
		} else {
			loadingDialog.show();
		}

	}

	/**
	 * 结束加载
	 */
	public void endLoading() {

		// Drops the reference after dismissing, so the next startLoading builds a fresh dialog.
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			loadingDialog = null;
		}
	}

	/**
	 * 获取网络类型
	 */
	public int getNetType() {
		// Returns 0, the value onCreate treats as mobile, when device info has not been loaded.
		if (dev != null) {
			return dev.deviceInfo.getNetworktype();
		} else {
			return 0;
		}

	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void add(Activity a) {

		WeakReference<Activity> w = new WeakReference<Activity>(a);

		as.add(w);
	}

	public void remove(Activity a) {

		// Compares by identity and removes only the first match; references whose activity is gone
		// never match and stay in the list.
		for (int i = 0; i < as.size(); i++) {

			WeakReference<Activity> w = as.get(i);
			Activity ca = w.get();
			if (a == ca) {
				as.remove(w);
				w.clear();
				break;
			}
		}
	}

	/**
	 * 退出程序
	 */
	public void exit() {

		// Drains the list from the front, finishing each activity still alive, so the list ends
		// empty.
		while (as.size() > 0) {
			WeakReference<Activity> w = as.remove(0);
			Activity a = w.get();
			if (a != null) {
				a.finish();
			}
		}
	}

	/**
	 * 启动推送msg的服务
	 */
	public void startPushMsgService() {
		// The push service gets the device session id as its tompushmsguid extra.
		Intent mTomPushMsgService = new Intent(this, TomPushMsgService.class);

		String uid = getSessionID();

		UleLog.debug("UIDTEST", uid);
		mTomPushMsgService.putExtra("tompushmsguid", uid);

		this.startService(mTomPushMsgService);
	}

	/**
	 * 停止推送msg的服务
	 */
	public void stopPushMsgService() {
		// Stopping is requested by broadcast rather than stopService, with the stop mode passed as
		// an extra.
		Intent intent = new Intent("action_stop_service");
		intent.putExtra("param_stop_mode", "stop_mode_never_restart");
		this.sendBroadcast(intent);
	}
}

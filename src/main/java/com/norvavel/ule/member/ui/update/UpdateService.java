/*
 * Checks in the background whether a newer build of the app exists. It reuses the index data
 * cached in Consts.item, or fetches it with AsyncIndexFeaturedGetService. The entry whose
 * attribute3 equals the configured market id supplies the version (attribute1), description
 * (attribute2), force flag (attribute4) and URL (attribute5). From the network type, the
 * show-failure flag and any stored APK, it opens InstallDialogActivity, opens
 * UpdateDialogActivity, or starts a silent download. The dialog and failure paths call stopSelf;
 * the download path does not.
 */
package com.norvavel.ule.member.ui.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.norvavel.ule.api.base.httptaskresult;
import com.norvavel.ule.api.base.service.AsyncIndexFeaturedGetService;
import com.norvavel.ule.api.base.util.UleLog;
import com.norvavel.ule.common.base.domain.IndexFeatureInfo;
import com.norvavel.ule.common.base.domain.IndexItemInfo;
import com.norvavel.ule.member.MemberApp;
import com.norvavel.ule.member.R;
import com.norvavel.ule.member.download.DownloadManager;
import com.norvavel.ule.member.util.Consts;

import java.util.List;

public class UpdateService extends Service implements DownloadManager.DownloadEventListener {

	/**
	 * When true, a failed check or no newer version opens the dialog in no-update mode, and
	 * newMode always takes the prompting defaultUpdate path.
	 */
	private boolean showFaile = false;
	/**
	 * When true, a fresh successful fetch only caches the result and sets Consts.showUpdateDialog
	 * instead of processing it now.
	 */
	private boolean first = false;

	/**
	 * Set in onCreate and cleared in onDestroy; newMode and processIndexViewModle need it for
	 * preferences and network type.
	 */
	private MemberApp app;

	private String downloadUrl = "";
	private final String TAG = "UpdateService";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		app = (MemberApp) getApplication();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		app = null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent leaves both flags at the values from the previous start.
		if (intent != null) {
			showFaile = intent.getBooleanExtra(Consts.Intents.INTENT_UPDATE_SHOW_FAILURE, false);
			first = intent.getBooleanExtra(Consts.Intents.INTENT_UPDATE_FIRST, false);
		}

		// Consts.item holds the first successful response, so later starts skip the request; on
		// that cached path the first flag is not consulted.
		if (Consts.item == null) {
			checkUpdate();
		} else {
			processIndexViewModle(Consts.item);
		}
		return super.onStartCommand(intent, flags, startId);
	}

	private void checkUpdate() {
		AsyncIndexFeaturedGetService service = new AsyncIndexFeaturedGetService(
				MemberApp.config.SERVER_EXTRA, MemberApp.appinfo,
				MemberApp.user,
				MemberApp.dev.deviceInfo, "", MemberApp.config.marketId,
				MemberApp.dev.deviceInfo.deviceinfojson(),
				MemberApp.config.INDEX_UPDATE);
		AsyncIndexFeaturedGetService.IndexFeaturedGetServiceLinstener listener = new AsyncIndexFeaturedGetService.IndexFeaturedGetServiceLinstener() {

			@Override
			public void Success(httptaskresult result, IndexFeatureInfo item) {
				// Only return code "0000" counts as success; any other code, like a transport
				// failure, goes to updateFail.
				if (item.returnCode.equals("0000")) {
					Consts.item = item;
					if (!first) {
						processIndexViewModle(item);
					} else {
						Consts.showUpdateDialog = true;
					}
				} else {
					updateFail();
				}

			}

			@Override
			public void Start(httptaskresult result) {
			}

			@Override
			public void Failure(httptaskresult result) {
				updateFail();
			}
		};
		service.setIndexFeaturedGetServiceLinstener(listener);
		// Exceptions thrown by getData are printed and not rethrown.
		try {
			service.getData();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void processIndexViewModle(IndexFeatureInfo item) {
		// The first loop stores the first non-empty attribute6 under INDEX_FUNCTION_KEY. The
		// second loop finds the entry for this market; with no match, updateFail runs.
		List<IndexItemInfo> indexs = item.indexInfo;

		String marketId = MemberApp.config.marketId;

		UleLog.debug(TAG, "marketId: " + marketId);
		boolean hasFounded = false;
		IndexItemInfo info;
		for (int i = 0; i < indexs.size(); i++) {
			info = indexs.get(i);
			if (!TextUtils.isEmpty(info.attribute6)) {
				app.setSharedPreferences(MemberApp.config.INDEX_FUNCTION_KEY,
						info.attribute6);
				break;
			}
		}

		for (int i = 0; i < indexs.size(); i++) {
			info = indexs.get(i);
			UleLog.debug(TAG, "attribute3: " + info.attribute3);
			if (info.attribute3.equals(marketId)) {
				// need version
				checkVersion(info);
				hasFounded = true;
				break;
			}

		}

		if (!hasFounded) {
			updateFail();
		}

	}

	/**
	 * A server version with a dot is compared by name. Without a dot it is parsed as an integer
	 * and compared with versionCode, e.g. "12" against versionCode 11 offers the update. A
	 * non-numeric value makes Integer.valueOf throw.
	 */
	private void checkVersion(IndexItemInfo info) {
		String newVersion = info.attribute1;
		UleLog.debug(TAG, "attribute1: " + newVersion);
		if (newVersion.contains(".")) {
			String mVersionName = MemberApp.packageinfo.versionName;
			UleLog.debug(TAG, "mVersionName: " + mVersionName);
			if (compareVersionName(mVersionName, newVersion) == true) {
				// show update
				showUpdate(info);
			} else {
				// no new
				updateFail();
			}
		} else {
			int mVersionCode = MemberApp.packageinfo.versionCode;
			int netVersionCode = Integer.valueOf(newVersion);
			if (netVersionCode > mVersionCode) {
				// show update
				showUpdate(info);
			} else {
				// no new version
				updateFail();
			}
		}
	}

	/**
	 * True only when both names have the same number of parts and the first differing part is
	 * larger on the server. "1.2.3" vs "1.3.0" gives true; "1.2" vs "1.2.1" gives false because
	 * the lengths differ; equal names give false.
	 */
	private boolean compareVersionName(String mVersionName,
			String netVersionName) {
		String[] mVersion = mVersionName.split("\\.");
		String[] netVersion = netVersionName.split("\\.");
		UleLog.debug(TAG, "mVersion length: " + mVersion.length);
		UleLog.debug(TAG, "netVersion length: " + netVersion.length);
		if (mVersion.length == 0 || mVersion.length != netVersion.length) {
			return false;
		}
		boolean isNew = false;
		for (int i = 0; i < mVersion.length; i++) {
			int m = Integer.valueOf(mVersion[i]);
			int net = Integer.valueOf(netVersion[i]);
			UleLog.debug(TAG, "m: " + m);
			UleLog.debug(TAG, "net: " + net);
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

	private void showUpdate(IndexItemInfo info) {
		// check local file
		newMode(info);

	}

	/**
	 * 网络类型为0或需要显示失败提示时,本地有可安装的apk则弹安装框,否则弹更新框;
	 * 其他情况下,本地有可安装的apk则弹安装框,本地apk不可安装则后台下载,
	 * 没有本地apk则弹更新框(不需要提示时直接后台下载)
	 */
	private void newMode(IndexItemInfo info) {
		// File name stored under saveNameKey; a null or empty name means no local APK is found.
		String saveName = UpdateUtil.getSaveName(app);
		if (app.getNetType() == 0) {
			defaultUpdate(info, saveName);
		} else {
			UleLog.error("showFaile", String.valueOf(showFaile));
			if (!showFaile) {
				wifiUpdate(info, saveName);
			} else {
				defaultUpdate(info, saveName);
			}
		}

	}

	/**
	 * Always ends in a dialog: the install dialog only when the stored APK passes
	 * localIsCanInstall against attribute1, otherwise the update dialog.
	 */
	private void defaultUpdate(IndexItemInfo info, String saveName) {
		if (UpdateUtil.checkLocalFile(saveName)) {
			// is have local new apk
			if (UpdateUtil.localIsCanInstall(app, saveName, info.attribute1)) {
				showInstallDialog(saveName, info);
			} else {
				showDialog(info);
			}
		} else {
			showDialog(info);
		}
	}

	/**
	 * Unlike defaultUpdate, a stored APK that cannot be installed is replaced by a background
	 * download instead of a prompt.
	 */
	private void wifiUpdate(IndexItemInfo info, String saveName) {
		if (UpdateUtil.checkLocalFile(saveName)) {
			// is have local new apk
			if (UpdateUtil.localIsCanInstall(app, saveName, info.attribute1)) {
				// install
				if (UpdateUtil.isShowMessage()) {
					showInstallDialog(saveName, info);
				}
			} else {
				download(info);
			}
		} else {
			if (UpdateUtil.isShowMessage()) {
				showDialog(info);
			} else {
				download(info);
			}
		}
	}

	private void download(IndexItemInfo info) {
		// Set before the download so an open UpdateDialogActivity's callbacks ignore this
		// download's events.
		UpdateUtil.isBackstage = true;
		mergeUrl(info);
		DownloadManager dm = DownloadManager
				.getInstance((MemberApp) getApplication());
		UleLog.debug(TAG, "startDoUpdate downloadUrl:"+downloadUrl);
		// Same rule as the dialog: a new download only when no entry exists for the merged URL,
		// otherwise this service is attached as its listener.
		if (dm.getListeners() != null
				&& !dm.getListeners().containsKey(downloadUrl)) {
			dm.download(downloadUrl,
					getString(R.string.app_name), this);
		} else {
			dm.setDownloadEventListener(downloadUrl, this);
		}
	}

	/**
	 * Builds the same merged URL and shortened-key match as UpdateDialogActivity.mergeUrl, so the
	 * service and the dialog resolve to one DownloadManager entry.
	 */
	private void mergeUrl(IndexItemInfo info) {
		downloadUrl = info.attribute5;
		StringBuilder sb = new StringBuilder();
		if (downloadUrl.indexOf("?") >= 0) {
			sb.append(downloadUrl);
		} else {
			sb.append(downloadUrl).append("?");
		}
		sb.append("&").append("marketId=").append(MemberApp.config.marketId)
				.append("&").append("oldVersion=")
				.append(MemberApp.packageinfo.versionName).append("&")
				.append("uuid=").append(MemberApp.appinfo.UUID);
		downloadUrl = sb.toString();
		DownloadManager dm = DownloadManager
				.getInstance((MemberApp) getApplication());
		if (dm.getListeners() != null) {
			if (dm.getListeners().containsKey(
					downloadUrl.substring(0,
							downloadUrl.lastIndexOf("uuid=") + 5))) {
				downloadUrl = downloadUrl.substring(0,
						downloadUrl.lastIndexOf("uuid=") + 5);
			}
		}

	}

	private void showInstallDialog(String saveName, IndexItemInfo info) {
		Intent install = new Intent(UpdateService.this,
				InstallDialogActivity.class);
		// The install path is resolved again through getApkPath, so it is the existing file under
		// the download folder.
		install.putExtra(Consts.Intents.INTENT_INSTALL_PATH, UpdateUtil.getApkPath(saveName));
		install.putExtra(Consts.Intents.INTENT_INSTALL_DESCRIBE, info.attribute2);
		// FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a Service context.
		install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(install);
		stopSelf();
	}

	private void showDialog(IndexItemInfo info) {
		UleLog.debug(TAG, "showUpdate");
		Intent intent = new Intent(UpdateService.this,
				UpdateDialogActivity.class);
		intent.putExtra(Consts.Intents.INTENT_UPDATE_NEED, true);
		intent.putExtra(Consts.Intents.INTENT_UPDATE_FORCE_FLAG, info.attribute4);
		// The raw attribute5 URL is passed; the dialog appends the query parameters itself in its
		// own mergeUrl.
		intent.putExtra(Consts.Intents.INTENT_UPDATE_URL, info.attribute5);
		intent.putExtra(Consts.Intents.INTENT_UPDATE_DESCRIBE, info.attribute2);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		startActivity(intent);
		stopSelf();
	}

	private void updateFail() {
		// With showFaile false a failure ends silently; either way the service stops.
		if (showFaile) {
			Intent intent = new Intent(UpdateService.this,
					UpdateDialogActivity.class);
			intent.putExtra(Consts.Intents.INTENT_UPDATE_NEED, false);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}

		stopSelf();
	}

	@Override
	public void onStart(String url) {

	}

	@Override
	public void onProgress(String url, int progress) {

	}

	@Override
	public void onFinish(String url, String path) {

	}

	@Override
	public void onFailure(String url) {

	}
}

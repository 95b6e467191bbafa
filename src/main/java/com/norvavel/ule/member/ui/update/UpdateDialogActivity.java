/*
 * Shows the update prompt that the launching intent describes and drives the APK download through
 * the shared DownloadManager. onCreate reads the extras and appends tracking query parameters to
 * the URL. It then picks the forced, optional or no-update layout, and the button clicks start a
 * download, or reattach to one already keyed by that URL. The activity passes itself as the
 * download listener. The static UpdateUtil.isBackstage flag decides whether the progress, finish
 * and failure callbacks touch the views: when it is true they return at once. When a visible
 * download finishes, the package installer is opened on the file and the activity closes.
 */
package com.norvavel.ule.member.ui.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvavel.ule.api.base.util.UleLog;
import com.norvavel.ule.member.MemberApp;
import com.norvavel.ule.member.R;
import com.norvavel.ule.member.download.DownloadManager;
import com.norvavel.ule.member.util.Consts;
import com.norvavel.ule.member.util.UtilTools;

import java.io.File;

public class UpdateDialogActivity extends Activity implements
		View.OnClickListener, DownloadManager.DownloadEventListener {
	private TextView description;
	private TextView normalConfirm;
	private TextView cancel;
	private TextView forceConfirm;
	private LinearLayout forceButtonLayout;
	private LinearLayout normalButtonLayout;
	private ProgressBar progressBar;
	private TextView progressText;
	private LinearLayout progressLayout;

	/**
	 * Raw description text from the intent; UtilTools.updateMessageFormat formats it before it is
	 * shown.
	 */
	private String updateDescription = "";
	private LinearLayout errLayout;
	private TextView errButton;

	/**
	 * Force-flag value that selects the forced layout; in that mode back exits and the progress
	 * bar is shown.
	 */
	private static final String FORCE = "1";
	private String forceFlag = "0";
	/**
	 * After mergeUrl this is both the download request and the key used to find an existing
	 * DownloadManager listener entry.
	 */
	private String downloadUrl = "";
	private final String TAG = "UpdateDialogActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.acty_update_layout);
		description = (TextView) findViewById(R.id.update_describe);
		normalConfirm = (TextView) findViewById(R.id.update_confirm);
		cancel = (TextView) findViewById(R.id.update_cancel);
		forceConfirm = (TextView) findViewById(R.id.update_force_confirm);
		forceButtonLayout = (LinearLayout) findViewById(R.id.force_update_button);
		normalButtonLayout = (LinearLayout) findViewById(R.id.normal_update_button);
		progressLayout = (LinearLayout) findViewById(R.id.update_progress_layout);
		progressBar = (ProgressBar) findViewById(R.id.update_progress_bar);
		progressBar.setMax(100);
		progressText = (TextView) findViewById(R.id.update_progress_text);

		errLayout = (LinearLayout) findViewById(R.id.err_confirm_button);
		errButton = (TextView) findViewById(R.id.update_err_confirm);

		Intent intent = this.getIntent();
		// The description, force flag and URL extras are read only when this flag is true;
		// otherwise the no-update screen is shown.
		boolean hasUpdate = intent.getBooleanExtra(Consts.Intents.INTENT_UPDATE_NEED, false);
		if (hasUpdate) {
			updateDescription = intent.getStringExtra(Consts.Intents.INTENT_UPDATE_DESCRIBE);
			forceFlag = intent.getStringExtra(Consts.Intents.INTENT_UPDATE_FORCE_FLAG);
			downloadUrl = intent.getStringExtra(Consts.Intents.INTENT_UPDATE_URL);

			// The URL is merged before any download can start, so the download request and the
			// listener lookup both use the same merged string.
			mergeUrl();

			description.setText(UtilTools.updateMessageFormat(updateDescription));
			// Only the exact string "1" gives the forced layout; any other flag value gives the
			// optional one.
			if (forceFlag.equals(FORCE)) {
				force();
			} else {
				normal();
			}
		} else {
			noNeed();
		}

	}

	/**
	 * Only a confirm button is wired here, so in forced mode the user can update or leave with
	 * back, but cannot cancel.
	 */
	private void force() {
		forceButtonLayout.setVisibility(View.VISIBLE);
		normalButtonLayout.setVisibility(View.GONE);
		forceConfirm.setOnClickListener(this);
	}

	private void normal() {
		forceButtonLayout.setVisibility(View.GONE);
		normalButtonLayout.setVisibility(View.VISIBLE);
		normalConfirm.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	/**
	 * Used when the service reports no newer version; the error row's button just closes the
	 * activity.
	 */
	private void noNeed() {
		forceButtonLayout.setVisibility(View.GONE);
		normalButtonLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);

		errLayout.setVisibility(View.VISIBLE);

		description.setText(R.string.update_no);
		errButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

	}

	/**
	 * Hides the row that was just clicked so it cannot be pressed twice, then shares the start
	 * logic with doNormalUpdate.
	 */
	private void doForceUpdate() {
		forceButtonLayout.setVisibility(View.GONE);
		startDoUpdate();

	}

	private void doNormalUpdate() {
		normalButtonLayout.setVisibility(View.GONE);
		startDoUpdate();
	}

	/**
	 * Forced mode keeps the activity open so the progress bar can be seen. Optional mode finishes
	 * at once but still passes this activity to the manager.
	 */
	private void startDoUpdate() {
		if (forceFlag.equals(FORCE)) {
			progressLayout.setVisibility(View.VISIBLE);
		} else {
			finish();
		}
		DownloadManager dm = DownloadManager
				.getInstance((MemberApp) getApplication());
		UleLog.debug(TAG, "startDoUpdate downloadUrl:"+downloadUrl);
		// With no entry for this URL a new download starts. If an entry exists, or getListeners()
		// returns null, this activity is only attached as that entry's listener.
		if (dm.getListeners() != null
				&& !dm.getListeners().containsKey(downloadUrl)) {
			dm.download(downloadUrl,
					getString(R.string.app_name), this);
		} else {
			dm.setDownloadEventListener(downloadUrl, this);
		}
	}

	private void mergeUrl() {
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
		// If a listener is keyed by the URL cut just past "uuid=" (lastIndexOf + 5, so the UUID
		// value is dropped), that shorter key is adopted so this activity joins the existing
		// download.
		if (dm.getListeners() != null) {
			if (dm.getListeners().containsKey(
					downloadUrl.substring(0,
							downloadUrl.lastIndexOf("uuid=") + 5))) {
				downloadUrl = downloadUrl.substring(0,
						downloadUrl.lastIndexOf("uuid=") + 5);
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Cancel still starts the download, but with isBackstage set to true, so the callbacks
		// skip the UI and the activity closes.
		if (v == cancel) {
			UpdateUtil.isBackstage = true;
			doForceUpdate();

			finish();
		} else if (v == forceConfirm) {
			// Setting isBackstage to false makes the callbacks below drive the progress bar, the
			// installer and the error screen.
			UpdateUtil.isBackstage = false;
			doForceUpdate();
		} else if (v == normalConfirm) {
			UpdateUtil.isBackstage = false;
			doNormalUpdate();
		} else if (v == errButton) {
			exit();
		}
	}

	@Override
	public void onBackPressed() {
		// exit() and finish() both just close the activity here.
		if (forceFlag.equals(FORCE)) {
			exit();
		} else {
			finish();
		}
	}

	@Override
	public void onStart(String url) {

	}

	@Override
	public void onProgress(String url, int progress) {
		if (UpdateUtil.isBackstage == true)
			return;

		// Progress is shown against the maximum of 100 set in onCreate, with the same number shown
		// as a percentage.
		progressBar.setProgress(progress);
		progressText.setText(progress + "%");

	}

	@Override
	public void onFinish(String url, String path) {
		if (UpdateUtil.isBackstage == true)
			return;
		// Opens the system installer on the downloaded file; FLAG_ACTIVITY_NEW_TASK is set before
		// the activity closes itself.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)),
				"application/vnd.android.package-archive");

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);

		exit();
	}

	@Override
	public void onFailure(String url) {
		if (UpdateUtil.isBackstage == true)
			return;
		// Switches to the error layout; its button is routed through onClick, which calls exit().
		forceButtonLayout.setVisibility(View.GONE);
		normalButtonLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);

		errLayout.setVisibility(View.VISIBLE);
		description.setText(R.string.update_err);
		errButton.setOnClickListener(this);

	}

	public void exit() {
		finish();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back goes on downloading in the background, like cancel, only where an update is
		// offered; on the no-update and failure screens it just closes.
		if (keyCode == KeyEvent.KEYCODE_BACK && errLayout.getVisibility() != View.VISIBLE) {
			UpdateUtil.isBackstage = true;
			doForceUpdate();
			finish();
		}

		return super.onKeyUp(keyCode, event);
	}
}

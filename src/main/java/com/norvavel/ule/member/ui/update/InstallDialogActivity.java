/*
 * Shows an install prompt for an apk that is already downloaded. The path and the update
 * description come from the starting intent, and the description is split into lines. The confirm
 * button hands the path to UpdateUtil.installApk and closes the screen.
 */
package com.norvavel.ule.member.ui.update;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavel.ule.member.R;
import com.norvavel.ule.member.util.Consts;
import com.norvavel.ule.member.util.UtilTools;

/**
 * 本地已有可安装的新版本 apk 时弹出的安装提示框。
 */
public class InstallDialogActivity extends Activity implements
		View.OnClickListener {
	private TextView description;
	private LinearLayout normalButtonLayout;
	private TextView confirm;

	private String installPath = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.acty_install_layout);
		description = (TextView) findViewById(R.id.install_describe);
		normalButtonLayout = (LinearLayout) findViewById(R.id.normal_install_button);
		confirm = (TextView) findViewById(R.id.install_confirm);

		Intent intent = getIntent();
		// The intent must carry the install path; without it installPath becomes null in place of
		// the empty default.
		installPath = intent.getStringExtra(Consts.Intents.INTENT_INSTALL_PATH);
		description.setText(UtilTools.updateMessageFormat(intent
				.getStringExtra(Consts.Intents.INTENT_INSTALL_DESCRIBE)));
		// The button row is shown here instead of depending on its visibility in the layout.
		normalButtonLayout.setVisibility(View.VISIBLE);
		confirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only confirm has this listener, so no other view reaches this method.
		if (v == confirm) {
			UpdateUtil.installApk(this, installPath);
			finish();
		}
	}
}

/*
 * Login screen with two tabs: a mobile-login fragment and a code-scanning CaptureFragment, both
 * swapped into the same login_content container. A scan flows from scanSuccess into codeQueryData,
 * whose listener picks the next step from the returned code. "0000" opens CodeLoginActivity with
 * the customer's mobile and card number. "1111" shows a dialog, and any other outcome restarts
 * scanning. A jump bundle received in the launching intent is kept and forwarded to
 * CodeLoginActivity.
 */
package com.norvavel.ule.member.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.client.android.fragment.CaptureFragment;
import com.norvavel.ule.api.base.httptaskresult;
import com.norvavel.ule.api.member.service.AsyncCodeQueryInfoService;
import com.norvavel.ule.common.member.domain.CodeQueryModel;
import com.norvavel.ule.member.R;
import com.norvavel.ule.member.base.AbsBaseActivity;
import com.norvavel.ule.member.dialog.CodeMessageDialog;
import com.norvavel.ule.member.ui.Action;
import com.norvavel.ule.member.ui.fragment.LoginByMobileFragment;
import com.norvavel.ule.member.util.Consts;
import com.norvavel.ule.member.util.ValueUtils;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * 
 * @ClassName: LoginActivity 
 */
public class LoginActivity extends AbsBaseActivity implements CaptureFragment.ScanSuccess, View.OnClickListener{
	/**
	 * Set to the newest instance in onCreate; being weak, it does not keep a finished activity
	 * alive.
	 */
	public static WeakReference<AbsBaseActivity> loginActivity;
	private ImageView tab1, tab2;// 切换箭头
	private TextView phone;
	private TextView code;
	CodeMessageDialog codeMessageDialog;
	/**
	 * Null unless the launching intent carried a jump bundle; when set, it is passed on to
	 * CodeLoginActivity after a successful query.
	 */
	public Bundle pushBundle;
	/**
	 * Stays null unless the bundle's jump-action extra is an Action instance.
	 */
	public Action jump_action;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		loginActivity = new WeakReference<AbsBaseActivity>(this);
		headerBar.setVisibility(View.GONE);
		setContentView(R.layout.acty_login);
		tab1 = (ImageView) findViewById(R.id.tab1);
		tab2 = (ImageView) findViewById(R.id.tab2);
		phone = (TextView) findViewById(R.id.phone);
		code = (TextView) findViewById(R.id.code);
		phone.setOnClickListener(this);
		code.setOnClickListener(this);
		// The mobile tab is the starting tab, and tab1's arrow marks it.
		replaceContentWithFragment(LoginByMobileFragment.class, null, R.id.login_content);
		tab1.setImageResource(R.drawable.switchover);
		codeMessageDialog=new CodeMessageDialog(this, Consts.MessageStr.CARD_MSG);
		// Closing the dialog (shown for the "1111" reply) resumes scanning.
		codeMessageDialog.setBackListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				resetCapture();
			}
		});
		Intent intent = getIntent();
		if (null != intent && intent.hasExtra(Consts.Intents.INTENT_JUMP_BUNDLE)) {
			pushBundle = intent.getBundleExtra(Consts.Intents.INTENT_JUMP_BUNDLE);
			Serializable obj = pushBundle.getSerializable(Consts.Intents.INTENT_JUMP_ACTION);
			if (obj instanceof Action) {
				jump_action = (Action) obj;
			}
		}
	}
	@Override
	protected void installViews() {
	}

	@Override
	protected void registerEvents() {
	}
	
	/**
	 * Precondition: currentFragment must be the CaptureFragment, since it is cast without a check.
	 * It dismisses the dialog, resets the status view and restarts preview and decoding so the
	 * next scan reaches scanSuccess again.
	 */
	private void resetCapture() {
		codeMessageDialog.dismiss();
		CaptureFragment fragment= (CaptureFragment) currentFragment;
		fragment.resetStatusView();
		fragment.handler.restartPreviewAndDecode();
	}
	@Override
	public void onClick(View v) {

		// Compares by identity against the two tab labels; clicks from any other view are ignored.
		if (v == phone) {
			tab1.setImageResource(R.drawable.switchover);
			tab2.setImageResource(0);
			replaceContentWithFragment(LoginByMobileFragment.class, null, R.id.login_content);

		} else if (v == code) {
			tab1.setImageResource(0);
			tab2.setImageResource(R.drawable.switchover);
			replaceContentWithFragment(CaptureFragment.class, null, R.id.login_content);
			// Reads currentFragment right after the replace, so it relies on
			// replaceContentWithFragment having already made the new CaptureFragment current.
			CaptureFragment fragment= (CaptureFragment) currentFragment;
			fragment.setScanListener(this);
		}
	}
	@Override
	public void scanSuccess(String code) {
		Toast.makeText(this, code, Toast.LENGTH_SHORT).show();
		// Only numeric codes are queried. Any other code is only shown as a toast, and scanning
		// restarts.
		if (ValueUtils.isNumeric(code)) {
			codeQueryData(code);
		} else {
			resetCapture();
		}
	}
	
	/**
	 * The service reports through three callbacks: Start shows loading, and Success and Failure
	 * both end it. Each path except "0000" and "1111" calls resetCapture. Scanning then stays
	 * paused until the new activity returns or the dialog is closed.
	 */
	public void codeQueryData(final String code) {
		AsyncCodeQueryInfoService codeQueryInfoService = new AsyncCodeQueryInfoService(
				app.config.SERVER_ULE, app.appinfo, app.user,
				app.dev.deviceInfo, code);
		codeQueryInfoService
				.setCodeQueryInfoServiceListener(new AsyncCodeQueryInfoService.CodeQueryInfoServiceListener() {

					@Override
					public void Success(httptaskresult result,
							CodeQueryModel item) {
						app.endLoading();
						// A null model is treated as a network error, and scanning restarts.
						if (null==item) {
							app.showToast("网络错误");
							resetCapture();
							return;
						}
						if (item.returnCode.equals("0000")) {
							Intent intent = new Intent(LoginActivity.this,
									CodeLoginActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString(CodeLoginActivity.PN,
									item.customer.mobile);
							bundle.putString(CodeLoginActivity.CN, item.customer.cardNum);
							// Forwarding the jump bundle lets the code-login screen continue the
							// same jump after login.
							if (pushBundle != null) {
								intent.putExtra(Consts.Intents.INTENT_JUMP_BUNDLE, pushBundle);
							}
							// The mobile and card-number keys are merged into the intent's extras
							// next to the jump bundle.
							intent.putExtras(bundle);
							startActivity(intent);

						} else if (item.returnCode.equals("1111")) {
							codeMessageDialog.show();

						} else {
							resetCapture();
							app.showToast(item.returnMessage);
						}
					}

					@Override
					public void Start(httptaskresult result) {
						app.startLoading(LoginActivity.this);
					}

					@Override
					public void Failure(httptaskresult result) {
						app.endLoading();
						resetCapture();
					}
				});

		// An exception thrown here is only printed, and none of the listener callbacks run from
		// this catch.
		try {
			codeQueryInfoService.getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

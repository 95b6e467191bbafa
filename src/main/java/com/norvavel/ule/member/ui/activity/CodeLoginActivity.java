/*
 * Lets a user sign in with an SMS code for the phone and card numbers passed in the starting
 * Intent. A click on get_code checks the phone and asks the server to send a code. A click on
 * code_sure checks the typed code and sends phone, code and card to the verify service. The reply
 * takes one of three paths: a single account is stored and the user goes home; several accounts
 * are kept in loginMultiModle and shown in a store dialog, whose item click calls selectStation;
 * any other result only shows the server message. pushBundle from the Intent is passed on
 * unchanged to MainActivity.
 */
package com.norvavel.ule.member.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norvavel.ule.api.base.httptaskresult;
import com.norvavel.ule.api.member.service.AsyncLoginRandomCodeService;
import com.norvavel.ule.api.member.service.AsyncSelectStationService;
import com.norvavel.ule.api.member.service.AsyncVerifyLoginRandomCodeService;
import com.norvavel.ule.common.base.domain.ResultViewModle;
import com.norvavel.ule.common.member.domain.LoginMultiModle;
import com.norvavel.ule.common.member.domain.LoginRandomCodeModle;
import com.norvavel.ule.common.member.domain.LoginSingleModle;
import com.norvavel.ule.log.UleMobileLog;
import com.norvavel.ule.member.R;
import com.norvavel.ule.member.base.AbsBaseActivity;
import com.norvavel.ule.member.dialog.SelectStoreDialog;
import com.norvavel.ule.member.ui.widget.GetValidateCodeButton;
import com.norvavel.ule.member.util.Consts;
import com.norvavel.ule.member.util.EditTextUtils;
import com.norvavel.ule.member.util.ValueUtils;

public class CodeLoginActivity extends AbsBaseActivity implements View.OnClickListener {
	/**
	 * Keys read by getIntentData, so the caller must put the phone number and card number under
	 * these names.
	 */
	public static final String PN = "phone_num";
	public static final String CN = "card_num";
	private EditText code_verify;
	private GetValidateCodeButton get_code;
	private Button code_sure;
	private TextView card_no, code_phone, warn;
	private String phoneNum, cardNum, randomCode;
	private Bundle pushBundle;
	/**
	 * Written by MultiSuccess before the dialog is shown and read by the dialog's item listener,
	 * which uses the clicked position as an index into its customers list.
	 */
	private LoginMultiModle loginMultiModle;
	private SelectStoreDialog storeDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 会员卡多个店铺，选择店铺的dialog
		storeDialog = new SelectStoreDialog(this);
		// The listener is attached once per dialog instance, so every MultiSuccess reuses the same
		// selection handling.
		storeDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				storeDialog.dismiss();
				selectStation(loginMultiModle.customers.get(position).seqId, loginMultiModle.customers.get(position).villageNo);
			}
		});
	}
	
	@Override
	protected void installViews() {
		// Extras must be read before initView, which copies cardNum and phoneNum into the
		// TextViews.
		getIntentData();
		setContentView(R.layout.code_login_activity);
		initView();
	}

	@Override
	protected void registerEvents() {
	}
	
	private void getIntentData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			phoneNum = bundle.getString(PN);
			cardNum = bundle.getString(CN);
		}
		pushBundle = getIntent().getBundleExtra(Consts.Intents.INTENT_JUMP_BUNDLE);
	}

	protected void initView() {
		code_verify = (EditText) findViewById(R.id.code_verify);
		warn = (TextView) findViewById(R.id.warn);
		
		card_no = (TextView) findViewById(R.id.cardNO);
		card_no.setText(cardNum);
		
		code_phone = (TextView) findViewById(R.id.code_phone);
		code_phone.setText(phoneNum);
		
		get_code = (GetValidateCodeButton) findViewById(R.id.get_code);
		code_sure = (Button) findViewById(R.id.code_sure);
		
		EditTextUtils.controlPhoneInputLength(code_verify, 0, 11);
		
		get_code.setOnClickListener(this);
		code_sure.setOnClickListener(this);
	}
	
	@Override
	protected void initHeaderBar() {
		super.initHeaderBar();
		headerBar.setLeftImage(R.drawable.back_login);
        headerBar.setBackgroundColor(0xfff7f7f7);
        headerBar.setTitle("会员资料");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		get_code.cancel();
	}
	
	/**
	 * Only get_code and code_sure register this listener, so any click that is not get_code is
	 * treated as a submit. The phone is checked in both branches, in the same order, because it
	 * comes from the Intent rather than from an input field.
	 */
	@Override
	public void onClick(View v) {
		// 获取短信验证码
		if (v == get_code) {
			hideSoftKeyword(this);
			if (ValueUtils.isStrEmpty(phoneNum)) {
				showToast("请输入您的手机号码");
			} else if (!ValueUtils.isPhone(phoneNum)) {
				showToast("请输入正确的手机号码");
			} else {
				getCode(phoneNum);
			}
		}
		// 提交验证码
		else {
			randomCode = code_verify.getText().toString().trim();
			
			if (ValueUtils.isStrEmpty(phoneNum)) {
				showToast("请输入您的手机号码");
			} else if (!ValueUtils.isPhone(phoneNum)) {
				showToast("请输入正确的手机号码");
			} else if(ValueUtils.isStrEmpty(randomCode)) {
				showToast("请输入短信验证码");
			} else if (randomCode.length() < 6) {
				showToast("请输入正确的短信验证码");
			} else {
				verifyCode(phoneNum, randomCode, cardNum);
			}
		}
	}
	
	// 获取短信验证码
	private void getCode(String mobile) {
		AsyncLoginRandomCodeService s = new AsyncLoginRandomCodeService(app.config.SERVER_ULE, app.appinfo, app.user, app.dev.deviceInfo,
				 mobile);
		s.setLoginRandomCodeServiceListener(new AsyncLoginRandomCodeService.LoginRandomCodeServiceListener() {
			
			@Override
			public void Success(httptaskresult sender, LoginRandomCodeModle item) {
				app.endLoading();

				// A null item shows a network error; "0000" disables the button and shows the
				// server message; any other code cancels the button and shows the message.
				if (item == null) {
					app.showToast("网络错误");
				} else if (item.returnCode.equals("0000")) {
					get_code.setDisable();
					showToast(item.returnMessage);
				} else {
					get_code.cancel();
					app.showToast(item.returnMessage);
				}
			}
			
			@Override
			public void Start(httptaskresult sender) {
				app.startLoading(CodeLoginActivity.this);
			}
			
			@Override
			public void Failure(httptaskresult sender) {
				// On failure no toast is shown; the button is cancelled and the loading indicator
				// ends.
				get_code.cancel();
				app.endLoading();
			}
		});
		
		try {
			s.getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 验证短信验证码
	private void verifyCode(String mobile, String randomCode, String cardNo) {
		AsyncVerifyLoginRandomCodeService s = new AsyncVerifyLoginRandomCodeService(app.config.SERVER_ULE, app.appinfo, app.user, app.dev.deviceInfo
				, "", "", "", mobile, randomCode, cardNo);
		s.setVerifyLoginRandomCodeListener(new AsyncVerifyLoginRandomCodeService.VerifyLoginRandomCodeServiceListener() {
			
			@Override
			public void Start(httptaskresult sender) {
				app.startLoading(CodeLoginActivity.this);
			}
			
			@Override
			public void SingleSuccess(httptaskresult sender, LoginSingleModle item) {
				app.endLoading();
				app.showToast(item.returnMessage);
				app.user.userToken = item.token;
				app.user.userID = item.customerInfo.seqId;
				UleMobileLog.onDevice(CodeLoginActivity.this, app.user.userID, app.getSessionID(), app.appinfo.versionCode, "", app.getcachedUUID());
				app.appinfo.token = item.token;
				app.saveLogin(app.user);
				app.customerInfo = item.customerInfo;
				app.saveCustomerInfo(item.customerInfo);
				goToHome();
			}
			
			@Override
			public void MultiSuccess(httptaskresult sender, LoginMultiModle item) {
				app.endLoading();
				// Stored before the dialog opens so that a click on an item can find the matching
				// customer.
				loginMultiModle = item;
				System.out.println("customers.size()==" + item.customers.size());
				app.showToast(item.returnMessage);
				
				// 显示弹出框
				storeDialog.show();
				storeDialog.setData(item.customers);
			}
			
			@Override
			public void Success(httptaskresult sender, ResultViewModle item) {
				app.endLoading();
				get_code.cancel();
				if("9999".equals(item.returnCode)) {
					warn.setVisibility(View.VISIBLE);
				}
				app.showToast(item.returnMessage);
			}
			
			@Override
			public void Failure(httptaskresult sender) {
				app.endLoading();
				app.showToast("网络错误");
			}
		});
		
		try {
			s.getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 跳转到首页
	private void goToHome() {
		app.startPushMsgService();	//启动推送服务
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra(Consts.Intents.INTENT_JUMP_BUNDLE, pushBundle);
		startActivity(intent);

		if(LoginActivity.loginActivity != null) {
			final AbsBaseActivity activity = LoginActivity.loginActivity.get();
			if (activity != null) {
				activity.finish();
			}
			LoginActivity.loginActivity.clear();
		}
		
		finish();
	}
	
	// 多个店铺选择
	private void selectStation(String customerId,String villageNo) {
		// Second login step for the customer chosen in the dialog; on "0000" it stores the session
		// the same way as SingleSuccess and goes home.
		AsyncSelectStationService as = new AsyncSelectStationService(app.config.SERVER_ULE,app.appinfo, app.user,app.dev.deviceInfo ,customerId, villageNo);
		as.setSelectStationServiceListener(new AsyncSelectStationService.SelectStationServiceListener() {
			
			@Override
			public void Success(httptaskresult sender, LoginSingleModle item) {
				app.endLoading();
				if (item == null) {
					app.showToast("网络错误");
				} else if (item.returnCode.equals("0000")) {
					app.user.userToken = item.token;
					app.user.userID = item.customerInfo.seqId;
					UleMobileLog.onDevice(CodeLoginActivity.this, app.user.userID,
							app.getSessionID(), app.appinfo.versionCode, "", app.getcachedUUID());
					app.appinfo.token = item.token;
					app.saveLogin(app.user);
					app.customerInfo = item.customerInfo;
					app.saveCustomerInfo(item.customerInfo);
					
					goToHome();
				} else {
					app.showToast(item.returnMessage);
				}
			}
			
			@Override
			public void Start(httptaskresult sender) {
				app.startLoading(CodeLoginActivity.this);
			}
			
			@Override
			public void Failure(httptaskresult sender) {
				app.endLoading();
				app.showToast("网络错误");
			}
		});
		
		try {
			as.getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

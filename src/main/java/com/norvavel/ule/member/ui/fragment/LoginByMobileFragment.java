/*
 * Runs the mobile-number login screen. It checks the phone and code fields, asks
 * AsyncLoginRandomCodeService to send a code, then submits both to
 * AsyncVerifyLoginRandomCodeService. Verification ends in one of three callbacks: one matching
 * account logs in at once; several accounts fill SelectStoreDialog, where tapping an entry calls
 * selectStation for that customer; otherwise the returned message is shown. Each login path writes
 * the token and user id into the shared app state, persists them, and leaves through goToHome.
 * loginMultiModle links MultiSuccess to the dialog's click listener, so the list must be stored
 * before any entry can be tapped.
 */
package com.norvavel.ule.member.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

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
import com.norvavel.ule.member.base.AbsBaseFragment;
import com.norvavel.ule.member.dialog.CodeMessageDialog;
import com.norvavel.ule.member.dialog.SelectStoreDialog;
import com.norvavel.ule.member.ui.activity.LoginActivity;
import com.norvavel.ule.member.ui.activity.MainActivity;
import com.norvavel.ule.member.ui.widget.GetValidateCodeButton;
import com.norvavel.ule.member.util.Consts;
import com.norvavel.ule.member.util.EditTextUtils;
import com.norvavel.ule.member.util.ValueUtils;

/**
 * @scenes 登录:登录方式手机验证码登录
 */
public class LoginByMobileFragment extends AbsBaseFragment implements
		View.OnClickListener {
	private EditText login_mobile;
	private EditText login_code;
	private GetValidateCodeButton login_code_btn;
	private Button login_btn;
	/**
	 * Filled by the cast in createView and read in goToHome for pushBundle; the host activity must
	 * be a LoginActivity or that cast throws ClassCastException.
	 */
	private LoginActivity activiy;
	/**
	 * Both strings are overwritten from the text fields on every button click, so they hold the
	 * values of the latest attempt.
	 */
	private String validateCode = "";
	private String phoneNum = "";
	/**
	 * Set only by MultiSuccess. The dialog's item position indexes into its customers list, the
	 * same list passed to storeDialog.setData.
	 */
	private LoginMultiModle loginMultiModle;
	private SelectStoreDialog storeDialog;
	private CodeMessageDialog codeErrorDialog;

	@Override
	protected void initView(View view) {
		// Built once here but shown only when the code request returns returnCode "1111". Its back
		// button just dismisses it.
		codeErrorDialog = new CodeMessageDialog(getActivity(), Consts.MessageStr.MOBILE_MSG);
		codeErrorDialog.setBackListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				codeErrorDialog.dismiss();
			}
		});
		login_mobile = (EditText) view.findViewById(R.id.login_mobile);
		login_code = (EditText) view.findViewById(R.id.login_code);
		login_code_btn = (GetValidateCodeButton) view
				.findViewById(R.id.login_code_btn);
		login_btn = (Button) view.findViewById(R.id.login_btn);

		// The 11 and 6 passed here match the checks in onClick, where a code shorter than 6
		// characters is rejected.
		EditTextUtils.controlPhoneInputLength(login_mobile, 0, 11);
		EditTextUtils.getMobileChange(login_mobile, login_code_btn);
		EditTextUtils.controlPhoneInputLength(login_code, 0, 6);

		login_btn.setOnClickListener(this);
		login_code_btn.setOnClickListener(this);
	}

	@Override
	protected void createView() {
		// Runs before setContentLayout, so activiy and storeDialog exist before any click can
		// reach them.
		activiy = ((LoginActivity) getActivity());
		setContentLayout(R.layout.frag_login);
		storeDialog = new SelectStoreDialog(getActivity());
		storeDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Dismisses first, then logs in with the seqId and villageNo of the tapped
				// customer. Position 0 takes customers.get(0).
				storeDialog.dismiss();
				selectStation(
						loginMultiModle.customers.get(position).seqId,
						loginMultiModle.customers.get(position).villageNo);
			}
		});
	}

	@Override
	protected void loadData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_code_btn:
			// The keyboard is hidden before validation, so it closes even when a toast follows. An
			// empty number is reported before a badly formed one, and only a number that passes
			// both checks sends a request.
			phoneNum = login_mobile.getText().toString();
			hideSoftKeyword(getActivity());
			if (ValueUtils.isStrEmpty(phoneNum)) {
				showToast("请输入您的手机号码");
			} else if (!ValueUtils.isPhone(phoneNum)) {
				showToast("请输入正确的手机号码");
			} else {
				getCode(phoneNum);
			}
			break;
		case R.id.login_btn:
			phoneNum = login_mobile.getText().toString();
			validateCode = login_code.getText().toString();
			if (ValueUtils.isStrEmpty(phoneNum)) {
				showToast("请输入您的手机号码");
			} else if (!ValueUtils.isPhone(phoneNum)) {
				showToast("请输入正确的手机号码");
			} else if (ValueUtils.isStrEmpty(validateCode)) {
				showToast("请输入登录验证码");
			} else if (validateCode.length() < 6) {
				showToast("请输入正确的登录验证码");
			} else {
				verifyCode(phoneNum, validateCode, "");
			}

			break;
		default:
			break;
		}
	}

	/**
	 * 登录成功后，跳转主页
	 */
	private void goToHome() {

		// Any pushBundle is forwarded to MainActivity only when it is non-null.
		// LoginActivity.loginActivity is cleared before the current activity finishes.
		app.startPushMsgService();
		Intent intent = new Intent(getActivity(), MainActivity.class);
		if (activiy.pushBundle != null)
			intent.putExtra(Consts.Intents.INTENT_JUMP_BUNDLE, activiy.pushBundle);
		getActivity().startActivity(intent);
		LoginActivity.loginActivity.clear();
		getActivity().finish();
	}

	/**
	 * 获取登录验证码
	 */
	private void getCode(String mobile) {
		AsyncLoginRandomCodeService service = new AsyncLoginRandomCodeService(
				app.config.SERVER_ULE, app.appinfo, app.user, app.dev.deviceInfo,
				mobile);
		service.setLoginRandomCodeServiceListener(new AsyncLoginRandomCodeService.LoginRandomCodeServiceListener() {

			@Override
			public void Success(httptaskresult result, LoginRandomCodeModle item) {
				app.endLoading();
				// A null result is reported the same way as a network failure.
				if (item == null) {
					showToast("网络错误");
				} else {
					// On "0000" the button is disabled and the server message shown. Any other
					// code resets the button through cancel so the user can ask again, and "1111"
					// opens the dialog instead of a toast.
					if (item.returnCode.equals("0000")) {
						login_code_btn.setDisable();
						showToast(item.returnMessage);
					} else {
						login_code_btn.cancel();// 该按钮重新定义为“获取验证码”
						if (item.returnCode.equals("1111")) {
							codeErrorDialog.show();
						} else {
							showToast(item.returnMessage);
						}
					}
				}
			}

			@Override
			public void Start(httptaskresult result) {
				app.startLoading(getActivity());
			}

			@Override
			public void Failure(httptaskresult result) {
				// Also resets the button, so a failed request never leaves it disabled.
				app.endLoading();
				showToast("网络错误");
				login_code_btn.cancel();// 该按钮重新定义为“获取验证码”
			}
		});
		// An exception thrown while starting the request is only printed; no toast appears, and
		// the loading indicator starts only through the Start callback.
		try {
			service.getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 校验登录验证码
	 */
	private void verifyCode(String mobile, String randomCode, String cardNum) {
		// The three empty strings come before the mobile number, and cardNum is "" in every call
		// made from onClick.
		AsyncVerifyLoginRandomCodeService verifyCodeService = new AsyncVerifyLoginRandomCodeService(
				app.config.SERVER_ULE, app.appinfo, app.user, app.dev.deviceInfo,
				"", "", "", mobile, randomCode, cardNum);
		verifyCodeService
				.setVerifyLoginRandomCodeListener(new AsyncVerifyLoginRandomCodeService.VerifyLoginRandomCodeServiceListener() {
					@Override
					public void Start(httptaskresult result) {
						app.startLoading(getActivity());
					}

					@Override
					public void Failure(httptaskresult result) {
						app.endLoading();
						showToast("网络错误");
					}

					@Override
					public void SingleSuccess(httptaskresult result,
							LoginSingleModle item) {
						app.endLoading();
						// The token and user id are set on app.user before saveLogin, so the saved
						// login holds both. appinfo.token is given the same token.
						app.user.userToken = item.token;
						app.user.userID = item.customerInfo.seqId;
						UleMobileLog.onDevice(getActivity(),
								app.user.userID,
								app.getSessionID(),
								app.appinfo.versionCode, "",app.getcachedUUID());
						app.appinfo.token = item.token;
						app.saveLogin(app.user);
						app.customerInfo = item.customerInfo;// 用户信息
						app.saveCustomerInfo(item.customerInfo);
						goToHome();// 回到主页
					}

					@Override
					public void MultiSuccess(httptaskresult result,
							LoginMultiModle item) {
						app.endLoading();
						System.out.println("customers.size()=="
								+ item.customers.size());
						// The model is stored before the dialog is shown, so a tap always finds
						// the list that the dialog displays.
						loginMultiModle = item;
						storeDialog.show();
						storeDialog.setData(item.customers);
					}

					@Override
					public void Success(httptaskresult result,
							ResultViewModle item) {
						// Reached when the result is neither a single nor a multiple login; only
						// the message is shown, and the user stays on this screen.
						app.endLoading();
						showToast(item.returnMessage);
					}
				});
		try {
			verifyCodeService.getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 选择站点进行登录操作
	 */
	private void selectStation(String customerId, String villageNo) {
		// Sends the chosen customer's seqId and villageNo. On "0000" it follows the same
		// persistence steps as SingleSuccess; any other code shows the server message.
		AsyncSelectStationService service = new AsyncSelectStationService(
				app.config.SERVER_ULE, app.appinfo, app.user, app.dev.deviceInfo,
				customerId, villageNo);
		service.setSelectStationServiceListener(new AsyncSelectStationService.SelectStationServiceListener() {
			@Override
			public void Success(httptaskresult result, LoginSingleModle item) {
				app.endLoading();
				if (item == null) {
					showToast("网络错误");
				} else {
					if (item.returnCode.equals("0000")) {
						app.user.userToken = item.token;
						app.user.userID = item.customerInfo.seqId;
						UleMobileLog.onDevice(getActivity(),
								app.user.userID,
								app.getSessionID(),
								app.appinfo.versionCode, "",app.getcachedUUID());
						app.appinfo.token = item.token;
						app.saveLogin(app.user);
						app.customerInfo = item.customerInfo;
						app.saveCustomerInfo(item.customerInfo);
						goToHome();// 回到主页
					} else {
						showToast(item.returnMessage);
					}
				}
			}

			@Override
			public void Start(httptaskresult result) {
				app.startLoading(getActivity());
			}

			@Override
			public void Failure(httptaskresult result) {
				// Only ends loading and shows a toast. The store dialog is already dismissed, so
				// the user must verify the code again to choose another store.
				app.endLoading();
				showToast("网络错误");
			}
		});
		try {
			service.getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

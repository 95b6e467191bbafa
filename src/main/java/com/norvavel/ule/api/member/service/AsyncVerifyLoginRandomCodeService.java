/*
 * Verifies a login SMS code. SignUtil Base64-encodes the mobile number, code and card number at
 * construction, and they are posted with the common fields. The reply is parsed on the main thread
 * and routed to one of three listener callbacks by its returnCode and the shape of its data.
 * Network errors and replies that cannot be parsed go through Error, which resends while retries
 * remain and otherwise calls Failure.
 */
package com.norvavel.ule.api.member.service;

import android.os.Handler;
import android.os.Message;

import com.norvavel.ule.api.base.ConstData;
import com.norvavel.ule.api.base.httptaskresult;
import com.norvavel.ule.api.base.service.BaseAsyncService;
import com.norvavel.ule.api.base.util.UleLog;
import com.norvavel.ule.common.base.domain.AppInfo;
import com.norvavel.ule.common.base.domain.DeviceInfo;
import com.norvavel.ule.common.base.domain.ResultViewModle;
import com.norvavel.ule.common.base.domain.UserInfo;
import com.norvavel.ule.common.member.domain.LoginMultiModle;
import com.norvavel.ule.common.member.domain.LoginSingleModle;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 校验登录短信验证码: 一个站点走 SingleSuccess, 多个站点走 MultiSuccess, 其他回复走 Success
 */
public class AsyncVerifyLoginRandomCodeService extends BaseAsyncService {

	private static final String TAG = "AsyncVerifyLoginRandomCodeService";
	protected VerifyLoginRandomCodeServiceListener serviceLinstener;
	private String mobile;
	private String randomCode;
	private String cardNo;

	public AsyncVerifyLoginRandomCodeService(String server,
			AppInfo app,
			UserInfo user_info,
			DeviceInfo device_info,
			String clm_id,
			String market_id,
			String base_info,
			String mobile,
			String randomCode,
			String cardNo
	){
		super(ConstData.VERIFY_RANDOM_CODE,
				server,
				app,
				user_info,
				device_info,
				clm_id, market_id, base_info);
		// The values are encoded once here, so later sends and resends reuse the same encoded
		// values; a null input stays null.
		this.mobile = SignUtil.encryptValue(mobile);
		this.randomCode = SignUtil.encryptValue(randomCode);
		this.cardNo = SignUtil.encryptValue(cardNo);
	}

	@Override
	public void Error(httptaskresult result) {
		UleLog.debug(TAG, "Error");
		// 重试机制
		if(_retryAble && _count > 0) {
			// A retry count of 2 with a delay of 500 means up to two resends, each 500 ms after a
			// failure, before Failure.
			_count--;
			// The wait happens on a Timer thread, and the resend itself is posted to the main
			// handler, which calls send.
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					try {
						Handler h = getHttpTaskHandler();
						// resend the request
						Message msg = h.obtainMessage(MSG_RESEND);
						h.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The Timer serves this one task, so its thread ends with it.
					timer.cancel();
				}
			}, _delay);
		} else if(serviceLinstener != null) {
			serviceLinstener.Failure(result);
		}
	}

	@Override
	public void Start(httptaskresult result) {
		UleLog.debug(TAG, "Start");
		if(serviceLinstener != null) {
			serviceLinstener.Start(result);
		}
	}

	@Override
	public void Progress(httptaskresult result) {
		UleLog.debug(TAG, "Progress");
	}

	/**
	 * "0000" 且有 customers 数组: 多个站点; "0000" 且有 customer: 单个站点; 其他: 普通结果
	 */
	@Override
	public void Complete(httptaskresult result) {
		UleLog.debug(TAG, "Complete");
		LoginMultiModle multi = null;
		LoginSingleModle single = null;
		ResultViewModle item = null;
		try {
			String content = (String)result.Response;
			JSONObject jsn = new JSONObject(content);
			// Only the exact text "0000" counts as ok; a missing returnCode gives "" and falls
			// through to the plain result.
			boolean ok = "0000".equals(jsn.optString("returnCode"));
			// customers is checked first, so a reply that carries both customers and customer is
			// treated as multiple sites.
			if(ok && jsn.optJSONArray("customers") != null) {
				multi = new LoginMultiModle(jsn);
			} else if(ok && jsn.optJSONObject("customer") != null) {
				single = new LoginSingleModle(jsn);
			} else {
				// Any other reply, such as an error code, still goes to Success, carrying just the
				// code and the message.
				item = new ResultViewModle(jsn);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.Message = e.getMessage();
			Error(result);
			return;
		}
		// Exactly one of multi, single and item is non-null at this point, and that one picks the
		// callback.
		if(serviceLinstener != null) {
			if(multi != null) {
				serviceLinstener.MultiSuccess(result, multi);
			} else if(single != null) {
				serviceLinstener.SingleSuccess(result, single);
			} else {
				serviceLinstener.Success(result, item);
			}
		}
	}

	@Override
	protected String initPostParams() {
		StringBuilder sb = new StringBuilder();
		// The encoded values use only letters, digits, '-' and '_', so they need no URL encoding;
		// a null cardNo is sent empty.
		sb.append("mobile=").append(mobile)
				.append("&randomCode=").append(randomCode)
				.append("&cardNo=").append(cardNo == null ? "" : cardNo);
		return sb.toString();
	}

	@Override
	protected String initQueryParams() {
		return "";
	}

	public interface VerifyLoginRandomCodeServiceListener {
		void Start(httptaskresult result);
		void SingleSuccess(httptaskresult result, LoginSingleModle item);
		void MultiSuccess(httptaskresult result, LoginMultiModle item);
		void Success(httptaskresult result, ResultViewModle item);
		void Failure(httptaskresult result);
	}

	public void setVerifyLoginRandomCodeListener(VerifyLoginRandomCodeServiceListener listener) {
		serviceLinstener = listener;
	}

}

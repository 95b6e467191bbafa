/*
 * Requests a login random code for a mobile number and reports the parsed LoginRandomCodeModle to
 * a LoginRandomCodeServiceListener. The constructor stores the mobile number after
 * SignUtil.encryptValue, and initPostParams puts it in the body as mobile=<value>. The base class
 * then drives Start, Progress, Error and Complete. Complete parses the JSON reply; on any
 * exception it sets result.Message and falls into Error. Error resends after _delay while retries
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
import com.norvavel.ule.common.base.domain.UserInfo;
import com.norvavel.ule.common.member.domain.LoginRandomCodeModle;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AsyncLoginRandomCodeService extends BaseAsyncService {

	private static final String TAG = "AsyncLoginService";
	protected LoginRandomCodeServiceListener serviceLinstener;
	private String mobile;

	public AsyncLoginRandomCodeService(String server, 
			AppInfo app, 
			UserInfo user_info, 
			DeviceInfo device_info, 
			String mobile
			){
		super(ConstData.GET_MEMBER_RANDOM_CODE,
				server, 
				app, 
				user_info, 
				device_info, 
				"", "", "");
		this.mobile = SignUtil.encryptValue(mobile);
	}


	@Override
	public void Error(httptaskresult result) {
		UleLog.debug(TAG, "Error");
		// With retries off or _count at zero this falls through to Failure; for example, a _count
		// of 1 gives one delayed resend, and a second error then reports Failure.
		if(_retryAble && _count > 0) {
			_count--;
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				
				@Override
				public void run() {
					try {
						// Any exception here, such as a null handler, is only printed; the timer
						// is still cancelled afterwards because the cancel sits outside the try.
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

	@Override
	public void Complete(httptaskresult result) {
		UleLog.debug(TAG, "Complete");
		// item stays null only on the exception path, which returns before Success is reached.
		LoginRandomCodeModle item = null;
		try {
			String content = (String)result.Response;
			JSONObject jsn = new JSONObject(content);
			item = new LoginRandomCodeModle(jsn);
		} catch (Exception e) {
			e.printStackTrace();
			result.Message = e.getMessage();
			Error(result);
			return;
		}
		if(serviceLinstener != null) {
			serviceLinstener.Success(result, item);
		}
	}

	public interface LoginRandomCodeServiceListener {
		void Start(httptaskresult result);
		void Success(httptaskresult result, LoginRandomCodeModle item);
		void Failure(httptaskresult result);
	}
	public void setLoginRandomCodeServiceListener(LoginRandomCodeServiceListener listener) {
		serviceLinstener = listener;
	}


	@Override
	protected String initPostParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("mobile=").append(mobile);
		return sb.toString();
	}

	@Override
	protected String initQueryParams() {
		return "";
	}
}

/*
 * Sends a logout request and reports its outcome, parsed as a ResultViewModle, to a
 * LogoutServiceListener. Unlike the other services here, it passes the caller's clm_id, market_id
 * and base_info to the base class instead of empty strings, and it adds no post or query
 * parameters of its own. The inherited async service invokes Start, Progress, Error and Complete.
 * Complete turns the body into a ResultViewModle and calls Success; on any exception it records
 * the message and calls Error. Error schedules a delayed resend while _retryAble holds and _count
 * is positive, and otherwise calls Failure.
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

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AsyncLogoutService extends BaseAsyncService {

	public AsyncLogoutService(String Server,
							  AppInfo app,
							  UserInfo user,
							  DeviceInfo device,
							  String clm_id,
							  String market_id,
							  String base_info) {
		super(ConstData.MEMBER_LOGOUT, Server, app, user, device, clm_id, market_id, base_info);
	}

	private static final String TAG  = "AsyncLogoutService";
	protected LogoutServiceListener serviceLinstener;
	
	public interface LogoutServiceListener {
		void Start(httptaskresult result);
		void Success(httptaskresult result, ResultViewModle item);
		void Failure(httptaskresult result);
	}
	
	public void setLogoutServiceListener(LogoutServiceListener listener) {
		this.serviceLinstener = listener;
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
	public void Error(httptaskresult result) {
		UleLog.debug(TAG, "Error");
		// 重试机制
		if(_retryAble && _count > 0) {
			_count--;
			final Timer timer = new Timer();
			// The resend waits _delay on a fresh Timer thread, while this callback itself returns
			// at once without waiting.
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
	public void Complete(httptaskresult result) {
		UleLog.debug(TAG, "Complete");
		ResultViewModle item = null;
		try {
			// A Response that is not a String fails this cast and, like malformed JSON, is handled
			// as an error.
			String content = (String)result.Response;
			JSONObject jsn = new JSONObject(content);
			item = new ResultViewModle (jsn);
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
	@Override
	protected String initPostParams() {
		StringBuilder sb = new StringBuilder();
		return sb.toString();
	}

	@Override
	protected String initQueryParams() {
		return "";
	}
}

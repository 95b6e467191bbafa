/*
 * Requests the member's personal info and parses the reply into a LoginSingleModle, which is
 * delivered through GetPersonInfoServiceListener. The inherited async service drives the
 * callbacks: Start is forwarded, Progress only logs, and Complete parses the body and calls
 * Success, with any parse error going to Error. Error reuses the shared retry fields. While _count
 * is above zero it schedules a resend after _delay, and it calls Failure only once retries are off
 * or spent. No extra post or query parameters are sent; the request carries only what the
 * constructor passed to the base class.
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
import com.norvavel.ule.common.member.domain.LoginSingleModle;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AsyncGetPersonInfoService extends BaseAsyncService {

	private static final String TAG = "AsyncGetScoreService";
	protected GetPersonInfoServiceListener serviceLinstener;



	public AsyncGetPersonInfoService(String server,
									 AppInfo app,
									 UserInfo user_info,
									 DeviceInfo device_info
	) {
		// The three empty strings fill the base constructor's clm_id, market_id and base_info
		// slots, as the logout service's constructor shows.
		super(ConstData.MEMBER_GET_PERSON_INFO,
				server,
				app,
				user_info,
				device_info,
				"","","");
	}

	@Override
	public void Error(httptaskresult result) {
		UleLog.debug(TAG, "Error");
		if (_retryAble && _count > 0) {
			_count--;
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					try {
						// This runs on the Timer's own thread; posting through the Handler moves
						// the resend onto the handler's thread.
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
		} else if (serviceLinstener != null) {
			serviceLinstener.Failure(result);
		}
	}

	@Override
	public void Start(httptaskresult result) {
		UleLog.debug(TAG, "Start");
		if (serviceLinstener != null) {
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
		LoginSingleModle item = null;

		try {
			String content = (String) result.Response;
			JSONObject jsn = new JSONObject(content);
			item = new LoginSingleModle(jsn);
		} catch (Exception e) {
			e.printStackTrace();
			result.Message = e.getMessage();
			// Error may resend or call Failure; returning here keeps Success from firing with a
			// null item.
			Error(result);
			return;
		}
		if (serviceLinstener != null) {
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

	public interface GetPersonInfoServiceListener {
		void Start(httptaskresult result);

		void Success(httptaskresult result, LoginSingleModle item);

		void Failure(httptaskresult result);
	}

	public void setGetPersonInfoServiceListener(GetPersonInfoServiceListener listener) {
		serviceLinstener = listener;
	}

}

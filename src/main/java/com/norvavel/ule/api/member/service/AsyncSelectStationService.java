/*
 * Submits a station choice, identified by a village number and a customer id, and returns the
 * reply parsed as a LoginSingleModle to a SelectStationServiceListener. Both values go through
 * SignUtil.encryptValue in the constructor and are sent by initPostParams as
 * villageNo=<value>&customerId=<value>. The inherited async service calls Start, Progress, Error
 * and Complete. Complete parses the JSON body and calls Success, turning any exception into a call
 * to Error. Error resends after _delay while _retryAble holds and _count is positive, and
 * otherwise reports Failure.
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

public class AsyncSelectStationService extends BaseAsyncService {

	private static final String TAG = "AsyncSelectStationService";
	private String villageNo;
	protected SelectStationServiceListener serviceLinstener;
	private String customerId;

	public AsyncSelectStationService(String server,
								   AppInfo app,
								   UserInfo user_info,
								   DeviceInfo device_info,
									String customerId,
									String villageNo
	){
		// The three empty strings pass empty values for clm_id, market_id and base_info on this
		// request.
		super(ConstData.SELECT_STATION,
				server,
				app,
				user_info,
				device_info,
				"","","");
		this.customerId = SignUtil.encryptValue(customerId);
		this.villageNo = SignUtil.encryptValue(villageNo);
	}

	@Override
	public void Error(httptaskresult result) {
		UleLog.debug(TAG, "Error");
		if(_retryAble && _count > 0) {
			_count--;
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					try {
						Handler h = getHttpTaskHandler();
						// resend the request
						Message msg = h.obtainMessage(MSG_RESEND);
						// sendMessage only queues MSG_RESEND on the handler's thread; the Timer
						// thread does not wait for the resend.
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
		LoginSingleModle item = null;
		try {
			String content = (String)result.Response;
			JSONObject jsn = new JSONObject(content);
			item = new LoginSingleModle(jsn);
		} catch (Exception e) {
			e.printStackTrace();
			result.Message = e.getMessage();
			// A parse failure gets the same retry budget as a network error, so one on the last
			// attempt reaches Failure with this message.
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

		// villageNo comes first; field order in the body follows the append order.
		sb.append("villageNo=").append(villageNo)
				.append("&customerId=").append(customerId);
		return sb.toString();
	}

	@Override
	protected String initQueryParams() {
		return "";
	}
	public interface SelectStationServiceListener {
		void Start(httptaskresult result);
		void Success(httptaskresult result, LoginSingleModle item);
		void Failure(httptaskresult result);
	}

	public void setSelectStationServiceListener(SelectStationServiceListener listener) {
		serviceLinstener = listener;
	}

}

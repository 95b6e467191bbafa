/*
 * Posts the form-encoded market_info field to the UUID endpoint and reports to a listener on the
 * main thread. getData calls Start, then the base class sends the request, and afterwards Complete
 * parses the reply into a UleUUIDView or Error takes over. Error either schedules a resend while
 * retries remain or reports Failure. While no listener is set, every callback is skipped.
 */
package com.norvavel.ule.api.base.service;

import android.os.Handler;
import android.os.Message;

import com.norvavel.ule.api.base.ConstData;
import com.norvavel.ule.api.base.httptaskresult;
import com.norvavel.ule.api.base.util.UleLog;
import com.norvavel.ule.common.base.domain.AppInfo;
import com.norvavel.ule.common.base.domain.DeviceInfo;
import com.norvavel.ule.common.base.domain.UleUUIDView;
import com.norvavel.ule.common.base.domain.UserInfo;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 向服务器获取设备的 UUID
 */
public class AsyncGetUUIDService extends BaseAsyncService {

	private static final String TAG = "AsyncGetUUIDService";
	protected GetUUIDServiceLinstener serviceLinstener;
	private String market_info;

	public AsyncGetUUIDService(String server,
			AppInfo app,
			UserInfo user,
			DeviceInfo device,
			String base_info,
			String clm_id,
			String market_info,
			String market_id
	){
		super(ConstData.GET_UUID,
				server,
				app,
				user,
				device,
				clm_id, market_id, base_info);
		this.market_info = market_info;
	}

	public interface GetUUIDServiceLinstener {
		void Start(httptaskresult result);
		void Success(httptaskresult result, UleUUIDView item);
		void Failure(httptaskresult result);
	}

	public void setGetUUIDServiceLinstener(GetUUIDServiceLinstener listener) {
		serviceLinstener = listener;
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
			// With setRetryAble(true, 2, 1000), each of the first two failures waits 1000 ms and
			// resends, and the third reaches Failure, so at most three attempts run.
			_count--;
			// Error runs on the main thread, so the wait happens on a Timer thread and the resend
			// is posted back to the main handler, which calls send with a freshly built URL and
			// body.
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
	public void Complete(httptaskresult result) {
		UleLog.debug(TAG, "Complete");
		UleUUIDView item = null;
		try {
			String content = (String)result.Response;
			JSONObject jsn = new JSONObject(content);
			item = new UleUUIDView(jsn);
		} catch (Exception e) {
			e.printStackTrace();
			result.Message = e.getMessage();
			// A reply that is not valid JSON is treated as a failed request, so it uses up a retry
			// just like a network error.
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
		// A null market_info becomes an empty value, giving "market_info=" followed by the common
		// fields.
		sb.append("market_info=").append(market_info == null ? "" : URLEncoder.encode(market_info, StandardCharsets.UTF_8));
		return sb.toString();
	}

	@Override
	protected String initQueryParams() {
		return "";
	}
}

/*
 * Fetches the home-page configuration selected by key and hands a parsed IndexFeatureInfo to a
 * listener. getData calls Start, then the base class posts "key=" with the key plus the common
 * fields, and the reply comes back on the main thread to Complete or Error. A reply that fails to
 * parse is passed to Error, so it is retried or reported as Failure in the same way as a network
 * error.
 */
package com.norvavel.ule.api.base.service;

import android.os.Handler;
import android.os.Message;

import com.norvavel.ule.api.base.ConstData;
import com.norvavel.ule.api.base.httptaskresult;
import com.norvavel.ule.api.base.util.UleLog;
import com.norvavel.ule.common.base.domain.AppInfo;
import com.norvavel.ule.common.base.domain.DeviceInfo;
import com.norvavel.ule.common.base.domain.IndexFeatureInfo;
import com.norvavel.ule.common.base.domain.UserInfo;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 按 key 获取首页配置(轮播图、版本更新等)
 */
public class AsyncIndexFeaturedGetService extends BaseAsyncService {

	private static final String TAG = "AsyncIndexFeaturedGetService";
	protected IndexFeaturedGetServiceLinstener serviceLinstener;
	private String key;

	public AsyncIndexFeaturedGetService(String server,
			AppInfo app,
			UserInfo user,
			DeviceInfo device,
			String clm_id,
			String market_id,
			String base_info,
			String key
	){
		super(ConstData.API_URL_newIndex,
				server,
				app,
				user,
				device,
				clm_id, market_id, base_info);
		this.key = key;
	}

	public interface IndexFeaturedGetServiceLinstener {
		void Start(httptaskresult result);
		void Success(httptaskresult result, IndexFeatureInfo item);
		void Failure(httptaskresult result);
	}

	public void setIndexFeaturedGetServiceLinstener(IndexFeaturedGetServiceLinstener listener) {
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
			// Each failure spends one retry. Once _count reaches 0, or retries are off, Failure is
			// called instead, so a count of 1 allows two attempts in all.
			_count--;
			// A one-shot Timer waits _delay milliseconds off the main thread and then posts
			// MSG_RESEND, so the base handler resends on the main thread.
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
		IndexFeatureInfo item = null;
		try {
			String content = (String)result.Response;
			JSONObject jsn = new JSONObject(content);
			item = new IndexFeatureInfo(jsn);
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
		// The key is appended as given, and BaseAsyncService then adds '&' and the common fields
		// after it.
		sb.append("key=").append(key);
		return sb.toString();
	}

	@Override
	protected String initQueryParams() {
		return "";
	}
}

/*
 * Queries the coupons of one customer and delivers the parsed CouponsModel through a
 * QueryCouponServiceListener. The customer id is passed through SignUtil.encryptValue in the
 * constructor and sent by initPostParams as customerId=<value>, with no query string. Callbacks
 * come from the inherited async service: Start is forwarded and Progress only logs. Complete
 * parses the JSON reply, and Error either schedules a resend after _delay or calls Failure. A body
 * that cannot be parsed takes the same Error path, so it may be retried before the listener hears
 * of it.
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
import com.norvavel.ule.common.member.domain.CouponsModel;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AsyncQueryCouponService extends BaseAsyncService {

	private static final String TAG = "AsyncQueryCouponService";
	protected QueryCouponServiceListener serviceLinstener;
	private String customerId;

	public AsyncQueryCouponService(String server,
								   AppInfo app,
								   UserInfo user_info,
								   DeviceInfo device_info,
								   String customerId
	){
		super(ConstData.MEMBER_QUERY_COUPON,
				server,
				app,
				user_info,
				device_info,
				"","","");

		this.customerId = SignUtil.encryptValue(customerId);
	}

	@Override
	public void Error(httptaskresult result) {
		UleLog.debug(TAG, "Error");
		// _retryAble, _count and _delay come from the base class and are shared by every error on
		// this instance, including parse errors raised from Complete.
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
		CouponsModel item = null;
		try {
			String content = (String)result.Response;
			JSONObject jsn = new JSONObject(content);
			item = new CouponsModel(jsn);
		} catch (Exception e) {
			e.printStackTrace();
			result.Message = e.getMessage();
			Error(result);
			return;
		}
		// Without a listener the parsed model is discarded, since nothing else keeps it.
		if(serviceLinstener != null) {
			serviceLinstener.Success(result, item);
		}
	}

	@Override
	protected String initPostParams() {
		StringBuilder sb = new StringBuilder();

		sb.append("customerId=").append(customerId);

		return sb.toString();
	}

	@Override
	protected String initQueryParams() {
		return "";
	}
	public interface QueryCouponServiceListener {
		void Start(httptaskresult result);
		void Success(httptaskresult result, CouponsModel item);
		void Failure(httptaskresult result);
	}

	/**
	 * Replaces any earlier listener; passing null silences Start, Success and Failure without
	 * stopping the request.
	 */
	public void setQueryCouponServiceListener(QueryCouponServiceListener listener) {
		serviceLinstener = listener;
	}

}

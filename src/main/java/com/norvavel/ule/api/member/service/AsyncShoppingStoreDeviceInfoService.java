/*
 * Posts a device's push details to the device-store endpoint, with the same retry-on-error cycle
 * as the other services. Every outcome goes only to the debug log: Start, Progress and Complete
 * log, and Error logs the message and then either schedules a resend or stops. There is no
 * listener, so callers cannot observe the result.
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

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 上传设备信息(推送用); 结果只记日志, 没有回调
 */
public class AsyncShoppingStoreDeviceInfoService extends BaseAsyncService {

	private static final String TAG = "AsyncShoppingStoreDeviceInfoService";
	private String device_token;
	private String pushswitch;
	private String user_id;
	private String udid;
	private String device_type;
	private String version;
	private String user_code;

	public AsyncShoppingStoreDeviceInfoService(String server,
			AppInfo app,
			UserInfo user,
			DeviceInfo device,
			String clm_id,
			String market_id,
			String base_info,
			String device_token,
			String pushswitch,
			String user_id,
			String udid,
			String device_type,
			String version,
			String user_code
	){
		super(ConstData.SHOP_STORE_DEVICE,
				server,
				app,
				user,
				device,
				clm_id, market_id, base_info);
		this.device_token = device_token;
		this.pushswitch = pushswitch;
		this.user_id = user_id;
		this.udid = udid;
		this.device_type = device_type;
		this.version = version;
		this.user_code = user_code;
	}

	@Override
	public void Error(httptaskresult result) {
		UleLog.debug(TAG, "Error: " + result.Message);
		// 重试机制
		if(_retryAble && _count > 0) {
			// When retries are off or used up, the error is only logged and nothing else happens.
			_count--;
			// The delay is waited out on a Timer thread, then MSG_RESEND is posted so that the
			// base handler sends again on the main thread with a rebuilt body.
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
		}
	}

	@Override
	public void Start(httptaskresult result) {
		UleLog.debug(TAG, "Start");
	}

	@Override
	public void Progress(httptaskresult result) {
		UleLog.debug(TAG, "Progress");
	}

	@Override
	public void Complete(httptaskresult result) {
		// Response is the raw reply text and is logged without parsing, so any 200 reply counts as
		// done.
		UleLog.debug(TAG, "Complete: " + result.Response);
	}

	@Override
	protected String initPostParams() {
		StringBuilder sb = new StringBuilder();
		// Each value is URL-encoded and null becomes empty, so all seven field names are always
		// sent, for example pushswitch=&user_id= when both are null.
		sb.append("device_token=").append(encode(device_token))
				.append("&pushswitch=").append(encode(pushswitch))
				.append("&user_id=").append(encode(user_id))
				.append("&udid=").append(encode(udid))
				.append("&device_type=").append(encode(device_type))
				.append("&version=").append(encode(version))
				.append("&user_code=").append(encode(user_code));
		return sb.toString();
	}

	/**
	 * Same rule as the base class's encode, repeated here because that method is private to
	 * BaseAsyncService.
	 */
	private static String encode(String value) {
		return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

	@Override
	protected String initQueryParams() {
		return "";
	}

}

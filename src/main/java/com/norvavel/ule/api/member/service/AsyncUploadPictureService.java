/*
 * Uploads an image given as Base64 text, together with its file name, and hands the parsed
 * UpdatePhotoModel to a listener on the main thread. The constructor passes empty clm_id,
 * market_id and base_info, so those common fields go out blank. getData triggers Start, the base
 * class posts the form, and then Complete or Error follows. A reply that cannot be parsed is
 * routed into Error and is retried like a network failure.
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
import com.norvavel.ule.common.member.domain.UpdatePhotoModel;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 上传头像: fileStr 为图片的 Base64 内容, name 为文件名
 */
public class AsyncUploadPictureService extends BaseAsyncService {

	private static final String TAG = "AsyncUploadPictureService";
	protected UploadPictureServiceListener serviceLinstener;
	private String fileStr;
	private String name;

	public AsyncUploadPictureService(String server,
			AppInfo app,
			UserInfo user_info,
			DeviceInfo device_info,
			String fileStr,
			String name
	){
		super(ConstData.MEMBER_UPLOAD_PICTURE,
				server,
				app,
				user_info,
				device_info,
				"","","");
		this.fileStr = fileStr;
		this.name = name;
	}

	@Override
	public void Error(httptaskresult result) {
		UleLog.debug(TAG, "Error");
		// 重试机制
		if(_retryAble && _count > 0) {
			// With a count of 1, the first failure schedules one resend and a second failure calls
			// Failure.
			_count--;
			// A Timer thread waits _delay ms and posts MSG_RESEND, so the base handler resends on
			// the main thread.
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
		UpdatePhotoModel item = null;
		try {
			// On success the base class always stores the reply String in Response, so this cast
			// holds.
			String content = (String)result.Response;
			JSONObject jsn = new JSONObject(content);
			item = new UpdatePhotoModel(jsn);
		} catch (Exception e) {
			e.printStackTrace();
			result.Message = e.getMessage();
			// Error then decides between a resend and Failure.
			Error(result);
			return;
		}
		if(serviceLinstener != null) {
			serviceLinstener.Success(result, item);
		}
	}

	/**
	 * Base64 内容含 '+', '/', '=', 需要 URL 编码后放入表单
	 */
	@Override
	protected String initPostParams() {
		StringBuilder sb = new StringBuilder();
		// Both values must be non-null, because URLEncoder.encode does not accept null; as an
		// example, "a+b/c==" is sent as "a%2Bb%2Fc%3D%3D".
		sb.append("fileStr=").append(URLEncoder.encode(fileStr, StandardCharsets.UTF_8))
				.append("&name=").append(URLEncoder.encode(name, StandardCharsets.UTF_8));
		return sb.toString();
	}

	@Override
	protected String initQueryParams() {
		return "";
	}

	public interface UploadPictureServiceListener {
		void Start(httptaskresult result);
		void Success(httptaskresult result, UpdatePhotoModel item);
		void Failure(httptaskresult result);
	}

	public void setUploadPictureServiceListener(UploadPictureServiceListener listener) {
		serviceLinstener = listener;
	}

}

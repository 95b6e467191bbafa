/*
 * Sends a code-info request for one card number through the inherited async HTTP service and turns
 * its callbacks into listener events. The base class calls Start, Progress, Error and Complete.
 * Complete parses the response body into a CodeQueryModel and hands it to Success, and a parse
 * failure is routed into Error just like a network failure. Error either schedules a delayed
 * resend using the shared _retryAble, _count and _delay fields, or gives up through Failure. Any
 * callback that fires while no listener is set is dropped.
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
import com.norvavel.ule.common.member.domain.CodeQueryModel;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AsyncCodeQueryInfoService extends BaseAsyncService {

	private static final String TAG = "AsyncCodeQueryInfoService";
	protected CodeQueryInfoServiceListener serviceLinstener;
	private String cardNo;

	public AsyncCodeQueryInfoService(String server,
			AppInfo app,
			UserInfo user_info,
			DeviceInfo device_info,
			String cardNo
	){
		super(ConstData.GET_CODE_INFO, 
				server,
				app,
				user_info,
				device_info,
				"","","");
		// The card number is stored only after SignUtil.encryptValue, and initPostParams sends
		// that stored form.
		this.cardNo = SignUtil.encryptValue(cardNo);
	}

	@Override
	public void Error(httptaskresult result) {
		UleLog.debug(TAG, "Error");
		// Each error spends one retry: if _count is 2, the first two errors schedule resends and
		// the third reaches Failure.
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
		CodeQueryModel item = null;
		try {
			String content = (String)result.Response;
			JSONObject jsn = new JSONObject(content);
			item = new CodeQueryModel(jsn);
		} catch (Exception e) {
			e.printStackTrace();
			// Failure listeners read this message, so a bad body reports the exception text; it
			// may also be retried first, using up _count.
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
		
		sb.append("cardNo=").append(cardNo);
		
		return sb.toString();
	}

	@Override
	protected String initQueryParams() {
		return "";
	}
	
	public interface CodeQueryInfoServiceListener {
		void Start(httptaskresult result);
		void Success(httptaskresult result, CodeQueryModel item);
		void Failure(httptaskresult result);
	}
	
	public void setCodeQueryInfoServiceListener(CodeQueryInfoServiceListener listener) {
		serviceLinstener = listener;
	}

}

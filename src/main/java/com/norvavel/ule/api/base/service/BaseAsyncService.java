/*
 * Runs one form-encoded HTTP POST per send on the shared ThreadsPool and delivers the outcome on
 * the main thread. getData calls Start on the caller's thread. send then builds the URL and body,
 * a pool thread performs the POST, and the handler calls Complete with the reply text or Error
 * with the exception text. Subclasses supply their own fields through initPostParams and
 * initQueryParams, and resend by posting MSG_RESEND to the handler.
 */
package com.norvavel.ule.api.base.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norvavel.ule.api.base.Configor;
import com.norvavel.ule.api.base.httptaskresult;
import com.norvavel.ule.api.base.util.UleLog;
import com.norvavel.ule.common.base.domain.AppInfo;
import com.norvavel.ule.common.base.domain.DeviceInfo;
import com.norvavel.ule.common.base.domain.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 所有 Async*Service 的基类: 在线程池中以表单 POST 请求服务器,
 * 结果在主线程回调 Complete(返回内容) 或 Error(出错说明)
 */
public abstract class BaseAsyncService {

	private static final String TAG = "BaseAsyncService";

	// 重新发送请求的消息
	protected static final int MSG_RESEND = 2046;
	/**
	 * The handler switches on these codes, so the resend code above must stay distinct from both
	 * of them.
	 */
	private static final int MSG_COMPLETE = 1;
	private static final int MSG_ERROR = 2;

	/**
	 * Applied to both the connect and the read, so a stalled attempt fails after about 15 s in
	 * either phase.
	 */
	private static final int TIMEOUT = 15 * 1000;

	// 重试: 是否重试, 剩余次数, 间隔(毫秒)
	protected boolean _retryAble = false;
	protected int _count = 0;
	protected int _delay = 0;

	private boolean https = false;

	private String path;
	private String server;
	private AppInfo app;
	private UserInfo user;
	private DeviceInfo device;
	private String clm_id;
	private String market_id;
	private String base_info;

	/**
	 * Bound to the main looper, so Complete, Error and resends always run on the main thread,
	 * whichever thread built the service.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_RESEND:
				send();
				break;
			case MSG_COMPLETE:
				Complete((httptaskresult) msg.obj);
				break;
			case MSG_ERROR:
				Error((httptaskresult) msg.obj);
				break;
			default:
				break;
			}
		}
	};

	public BaseAsyncService(String path, String server, AppInfo app, UserInfo user, DeviceInfo device,
			String clm_id, String market_id, String base_info) {
		this.path = path;
		this.server = server;
		this.app = app;
		this.user = user;
		this.device = device;
		this.clm_id = clm_id;
		this.market_id = market_id;
		this.base_info = base_info;
	}

	public abstract void Start(httptaskresult result);

	public abstract void Progress(httptaskresult result);

	public abstract void Error(httptaskresult result);

	public abstract void Complete(httptaskresult result);

	/**
	 * 本接口自己的表单字段
	 */
	protected abstract String initPostParams();

	/**
	 * 拼在地址后的查询串, 为空时不加
	 */
	protected abstract String initQueryParams();

	/**
	 * Subclasses read these in Error. A count of 2 allows three sends in all, and the delay is in
	 * milliseconds.
	 */
	public void setRetryAble(boolean retryAble, int count, int delay) {
		this._retryAble = retryAble;
		this._count = count;
		this._delay = delay;
	}

	public void setHttps(boolean https) {
		this.https = https;
	}

	public Handler getHttpTaskHandler() {
		return handler;
	}

	/**
	 * Start gets a fresh empty result before anything is sent. The call returns at once, and the
	 * outcome arrives later through the handler.
	 */
	public void getData() throws Exception {
		Start(new httptaskresult());
		send();
	}

	/**
	 * 在线程池中发送请求, 结果交给主线程
	 */
	private void send() {
		// The URL and body are built on the calling thread before the task is queued, so each
		// send, a resend included, reads the current field values.
		final String url = buildUrl();
		final String body = buildBody();
		Configor.getThreadsPool().execute(new Runnable() {
			@Override
			public void run() {
				httptaskresult result = new httptaskresult();
				int what;
				try {
					UleLog.debug(TAG, "POST " + url);
					result.Response = post(url, body);
					what = MSG_COMPLETE;
				} catch (Exception e) {
					result.Message = e.toString();
					what = MSG_ERROR;
				}
				// The chosen code becomes msg.what and decides between Complete and Error; for
				// example, a 404 reply gives Message "java.lang.Exception: HTTP 404".
				handler.obtainMessage(what, result).sendToTarget();
			}
		});
	}

	private String buildUrl() {
		StringBuilder sb = new StringBuilder();
		sb.append(https ? "https://" : "http://").append(server).append(path);
		String query = initQueryParams();
		if (query != null && query.length() > 0) {
			sb.append("?").append(query);
		}
		return sb.toString();
	}

	/**
	 * 表单内容: 接口字段 + 公共字段(每次请求都带上, 服务器据此识别应用与用户)
	 */
	private String buildBody() {
		StringBuilder sb = new StringBuilder();
		String params = initPostParams();
		// Endpoint fields come first and are joined to the common fields by '&', for example
		// key=home followed by &appkey= and the rest.
		if (params != null && params.length() > 0) {
			sb.append(params).append("&");
		}
		// The user's token wins. When it is null or empty, the app's token is sent instead, and
		// app itself must be non-null.
		String token = user == null ? null : user.userToken;
		if (token == null || token.length() == 0) {
			token = app.token;
		}
		sb.append("appkey=").append(encode(app.appkey));
		sb.append("&versionCode=").append(encode(app.versionCode));
		sb.append("&versionName=").append(encode(app.versionName));
		sb.append("&marketId=").append(encode(app.marketId));
		sb.append("&UUID=").append(encode(app.UUID));
		sb.append("&sessionID=").append(encode(app.sessionID));
		sb.append("&userID=").append(encode(user == null ? null : user.userID));
		sb.append("&userToken=").append(encode(token));
		sb.append("&clm_id=").append(encode(clm_id));
		sb.append("&market_id=").append(encode(market_id));
		sb.append("&base_info=").append(encode(base_info));
		return sb.toString();
	}

	private static String encode(String value) {
		// Null values become empty, so every common field name is always present in the body.
		return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

	/**
	 * 发送 POST, 状态码不是 200 时抛出异常
	 */
	private static String post(String url, String body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes(StandardCharsets.UTF_8));
			out.close();

			// Any status other than 200 throws, so only a 200 body ever reaches Complete.
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new Exception("HTTP " + code);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// Decoding waits until the whole body is read, so multi-byte UTF-8 characters split
			// across buffer reads stay intact.
			while ((n = in.read(buf)) != -1) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			conn.disconnect();
		}
	}
}

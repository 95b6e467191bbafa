/*
 * Downloads a file on a new thread into the download folder on external storage as name.apk, and
 * reports start, progress, finish and failure on the main thread. The worker never touches the
 * listeners; it posts messages carrying the url and path. The main-thread handler looks up the
 * listener registered for that url when each message arrives, so setDownloadEventListener can swap
 * listeners in mid-download. Finish and failure remove the url's entry. The instance is created
 * lazily and keeps the first MemberApp it was given.
 */
package com.norvavel.ule.member.download;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norvavel.ule.member.MemberApp;
import com.norvavel.ule.member.config.Config;
import com.norvavel.ule.member.ui.update.UpdateUtil;
import com.norvavel.ule.member.util.Consts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 下载管理：在新线程里下载文件到 SD 卡的下载目录，在主线程通知当前登记在该地址上的监听者。
 */
public class DownloadManager {
	private static DownloadManager instance;
	private MemberApp app;
	/** 正在下载的地址 -> 监听者 */
	private Map<String, DownloadEventListener> listeners = new HashMap<String, DownloadEventListener>();

	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// obj is always the two-element array from send: the url, and the file path, which is
			// set only for finish.
			String[] obj = (String[]) msg.obj;
			String url = obj[0];
			DownloadEventListener listener = listeners.get(url);
			switch (msg.what) {
			case Consts.Downloads.STATE_START:
				if (listener != null)
					listener.onStart(url);
				break;
			case Consts.Downloads.STATE_PROGRESS:
				if (listener != null)
					listener.onProgress(url, msg.arg1);
				break;
			case Consts.Downloads.STATE_FINISH:
				// The entry is dropped before the callback, so afterward this url has no listener
				// unless one is registered again.
				listeners.remove(url);
				if (listener != null)
					listener.onFinish(url, obj[1]);
				break;
			case Consts.Downloads.STATE_FAILURE:
				listeners.remove(url);
				if (listener != null)
					listener.onFailure(url);
				break;
			}
		}
	};

	private DownloadManager(MemberApp app) {
		this.app = app;
	}

	public static DownloadManager getInstance(MemberApp app) {
		// Not synchronized; once the instance exists, later calls ignore their app argument.
		if (instance == null) {
			instance = new DownloadManager(app);
		}
		return instance;
	}

	public Map<String, DownloadEventListener> getListeners() {
		return listeners;
	}

	public void setDownloadEventListener(String url, DownloadEventListener listener) {
		listeners.put(url, listener);
	}

	/**
	 * 下载 url 到下载目录下的 name.apk
	 */
	public void download(final String url, final String name, DownloadEventListener listener) {
		// Registering before the thread starts ensures the start message finds the listener; a
		// second download of the same url replaces the first listener for every later message.
		listeners.put(url, listener);
		new Thread(new Runnable() {
			@Override
			public void run() {
				send(Consts.Downloads.STATE_START, url, 0, null);
				String fileName = name + ".apk";
				File dir = new File(Environment.getExternalStorageDirectory() + Config.ULE_DOWNLOAD_PATH);
				File file = new File(dir, fileName);
				HttpURLConnection conn = null;
				try {
					// If the folder cannot be made, opening the output stream throws and the catch
					// reports failure.
					dir.mkdirs();
					conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(Consts.Downloads.DOWNLOAD_CONNECT_TIME_OUT);
					conn.setReadTimeout(Consts.Downloads.DOWNLOAD_READ_TIME_OUT);
					// A reply other than 200 reports failure, and the finally block still
					// disconnects.
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
						send(Consts.Downloads.STATE_FAILURE, url, 0, null);
						return;
					}
					// getContentLength is -1 when the size is unknown; then no progress messages
					// are sent, only start and finish.
					int length = conn.getContentLength();
					InputStream in = conn.getInputStream();
					FileOutputStream out = new FileOutputStream(file);
					byte[] buffer = new byte[8192];
					int read;
					long total = 0;
					int percent = 0;
					while ((read = in.read(buffer)) != -1) {
						out.write(buffer, 0, read);
						total += read;
						// 百分比变化时才通知
						if (length > 0 && (int) (total * 100 / length) != percent) {
							percent = (int) (total * 100 / length);
							send(Consts.Downloads.STATE_PROGRESS, url, percent, null);
						}
					}
					out.close();
					in.close();
					// The saved file name is recorded before the finish message, so listeners find
					// it already stored.
					UpdateUtil.setSaveApkName(app, fileName);
					send(Consts.Downloads.STATE_FINISH, url, 100, file.getPath());
				} catch (Exception e) {
					e.printStackTrace();
					send(Consts.Downloads.STATE_FAILURE, url, 0, null);
				} finally {
					if (conn != null)
						conn.disconnect();
				}
			}
		}).start();
	}

	private void send(int state, String url, int progress, String path) {
		// arg1 carries the percent, arg2 is 0, and obj carries the url and path pair.
		handler.sendMessage(handler.obtainMessage(state, progress, 0, new String[] { url, path }));
	}

	public interface DownloadEventListener {
		void onStart(String url);

		void onProgress(String url, int progress);

		void onFinish(String url, String path);

		void onFailure(String url);
	}
}

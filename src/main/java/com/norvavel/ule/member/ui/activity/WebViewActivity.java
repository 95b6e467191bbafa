/*
 * Shows a web page in an embedded WebView and decides where each clicked link goes. Links carrying
 * the native prefix go to jumpNativeWgt, http, https and ftp links load in place, and any other
 * link is handed to another app through startAction. installViews builds the WebView and then
 * posts getData through the Handler, which reads the intent bundle, loads the page and sets the
 * header. The back key steps through WebView history first. When there is no history left,
 * closeLocation clears cookies and history, and the close link uses the same step. onDestroy
 * detaches and destroys the WebView.
 */
package com.norvavel.ule.member.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.norvavel.ule.api.base.util.UleLog;
import com.norvavel.ule.member.R;
import com.norvavel.ule.member.base.AbsBaseActivity;

import java.util.Locale;

public class WebViewActivity extends AbsBaseActivity {

    /** 被加载url传值 */
    public static final String PARAM_URL = "load_url";

    /** 是否需要登录 */
    public static final String PARAM_NEED_LOGIN = "needLogin";

    /** 是否需要标题 */
    public static final String PARAM_NEED_TITLE = "needTitle";

    /** 标题 */
    public static final String PARAM_TITLE_STRING = "title";

    /**
     * Compared with the first "_"-separated segment of a native link; a match closes the page.
     */
    private static final String popView_finish = "ulePopView";

    /**
     * Native link prefix, matched against the upper-cased url so the incoming case does not
     * matter.
     */
    private static final String NATIVE_SCHEME = "ULEMOBILE://";

    private final String TAG = "WebViewActivity";

    private WebView webview;

    private RelativeLayout webview_base_layout;

    public static final String BUNDLE_URL = "bundle";

    /**
     * Created when the activity is constructed, so the Runnable posted by loadAsync runs on the
     * main thread's queue.
     */
    Handler handler = new Handler();

    @Override
    protected void installViews() {
        setContentView(R.layout.acty_webview);
        setHeaderViewVisible(View.GONE);
        initWebView();
        // Runs after initWebView, so the posted getData finds the WebView already configured; load
        // re-creates it only if it is still null.
        loadAsync();
    }

    @Override
    protected void registerEvents() {

    }

    /***
     * 初始化webview
     */
    private void initWebView() {
        webview = (WebView) findViewById(R.id.webview);
        webview_base_layout = (RelativeLayout) findViewById(R.id.webview_base_layout);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                boolean flag = false;
                UleLog.error(TAG, "url: " + url);
                String scheme = "";
                if (url.toUpperCase(Locale.CHINA).contains(NATIVE_SCHEME)) {
                    scheme = url.substring(0, NATIVE_SCHEME.length());
                    UleLog.error(TAG, "scheme: " + scheme);
                    UleLog.error(TAG, "url: " + url);
                    if (scheme.toUpperCase(Locale.CHINA).equals(NATIVE_SCHEME)) {
                        // 跳转到原生页面
                        flag = jumpNativeWgt(url.substring(NATIVE_SCHEME.length()));
                    } else {
                        // The base WebViewClient returns false here, letting the WebView load the
                        // url itself.
                        flag = super.shouldOverrideUrlLoading(view, url);
                    }
                } else if (isWebUrl(url)) {
                    // 网络地址
                    flag = super.shouldOverrideUrlLoading(view, url);
                } else {
                    // 其他地址
                    startAction(url);
                    // Returning true stops the WebView from trying to load a scheme it cannot
                    // render, such as tel: or mailto:.
                    flag = true;
                }
                return flag;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the load, so such a page never displays.
                handler.cancel();
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The dialog cannot be dismissed except through OK, so result.confirm always runs
                // and releases the script waiting on the alert. Returning true tells the WebView
                // the alert has been handled.
                AlertDialog.Builder b = new AlertDialog.Builder(WebViewActivity.this)
                        .setTitle("提示")
                        .setMessage(message)
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                b.setCancelable(false);
                b.create();
                b.show();
                return true;
            }
        });

        // Downloads are not saved by the WebView; the url is opened by whatever app handles
        // ACTION_VIEW.
        webview.setDownloadListener(new WebViewDownLoadListener());

        WebSettings webSettings = webview.getSettings();
        // 设置构建WebView控件的相关参数
        webSettings.setBuiltInZoomControls(true); // 显示放大缩小
        webSettings.setUseWideViewPort(true);// 可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 是否允许JS弹出窗口
        webSettings.setDatabaseEnabled(true);

        // 设置定位打开
        webSettings.setGeolocationEnabled(true);
        // Geolocation permission data is stored in the app-private "database" directory.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath());

        // 是否使用html5的本地存储
        webSettings.setDomStorageEnabled(true);
    }

    /**
     * 判断跳转的页面
     * 
     * @param url 去掉原生协议头后的地址
     * @return 是否拦截该地址
     */
    private boolean jumpNativeWgt(String url) {
        // Returns false for the close link, after finishing the activity. Every other native link
        // returns true, so the WebView neither loads it nor opens anything else.
        boolean jumpflag = true;
        UleLog.error(TAG, "name: " + url);

        // For "ulePopView_abc", names[0] is "ulePopView", which matches the close constant.
        String[] names = url.split("_");
        url.split("&");

        if (names[0].equals(popView_finish)) {
            // 关闭当前页面
            closeLocation();
            this.finish();
            jumpflag = false;
        } else {
            jumpflag = true;
        }
        return jumpflag;
    }

    /**
     * 清除cookie和浏览历史
     */
    private void closeLocation() {
        // 清cookies
        CookieSyncManager.createInstance(this);
        // The CookieSyncManager instance must exist before sync is called below, so createInstance
        // runs first.
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);

        if (cm != null) {
            cm.removeAllCookie();
        }
        CookieSyncManager.getInstance().sync();

        // 清除历史
        if (webview != null)
            webview.clearHistory();
    }

    /**
     * 是否为网络链接
     */
    private boolean isWebUrl(String url) {
        if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("ftp:")) {
            return true;
        }
        return false;
    }

    /**
     * 处理其他服务调用
     * 
     * @param url
     *            按&分隔，0:表示要处理的url，1：表示呼叫完成后回调的js方法
     */
    private void startAction(String url) {
        // The url is split on "&". For "tel:123&onCall" the dialer opens for "tel:123", then
        // "javascript:onCall()" runs in the page. If no app handles the uri, startActivity throws,
        // the exception is logged and the callback is skipped.
        String[] items = url.split("&");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(items[0]));
            if (intent != null) {
                startActivity(intent);
                if (items.length > 1)
                    // 有传递回调函数
                    webview.loadUrl("javascript:" + items[1] + "()");
            }
        } catch (Exception e) {
            UleLog.excaption(e);
        }
    }

    /**
     * 异步读取传入参数并加载页面
     */
    private void loadAsync() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                getData();
            }
        });
    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The parameters travel in a nested Bundle under BUNDLE_URL, not as top-level extras.
            Bundle bundle = intent.getBundleExtra(BUNDLE_URL);
            if (bundle != null) {
                String mUrl = bundle.getString(PARAM_URL);

                load(mUrl);

                String needTitle = bundle.getString(PARAM_NEED_TITLE);
                // Only the exact strings "false" and "true" change the header. Any other value, or
                // null, leaves it hidden as installViews set it.
                if ("false".equals(needTitle)) {
                    setHeaderViewVisible(View.GONE);
                } else if ("true".equals(needTitle)) {
                    String title = bundle.getString(PARAM_TITLE_STRING);
                    setTitleText(title);
                    setHeaderViewVisible(View.VISIBLE);
                }
            }
        }
    }

    private void load(String url) {
        if (webview == null) {
            // Lets load work even if it runs before installViews has built the WebView.
            initWebView();
        }
        webview.loadUrl(url);
        webview.bringToFront();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Only the back key is intercepted; every other key gets the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            flag = super.onKeyDown(keyCode, event);
        } else if (webview.canGoBack()) {
            webview.goBack();
            flag = true;
        } else {
            closeLocation();
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            // The WebView is detached from its parent layout before destroy.
            webview_base_layout.removeView(webview);
            webview.destroy();
        }
    }

    private class WebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }
}

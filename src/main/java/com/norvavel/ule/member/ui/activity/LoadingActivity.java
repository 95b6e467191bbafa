/*
 * Shows a splash screen and decides where the app goes next. installViews starts the UUID lookup,
 * stretches the background to the screen and fades it in, reads any push-message action and starts
 * the update service. It then schedules a timer that fires after ALPHA_DURATION and posts gotoMain
 * to the UI thread. forceGoMain opens LoginActivity or MainActivity depending on login state and
 * passes the push action inside a Bundle. isOnPause and couldGoMain hold the navigation back while
 * the activity is paused and let onResume finish it.
 */
package com.norvavel.ule.member.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.norvavel.ule.api.base.httptaskresult;
import com.norvavel.ule.api.base.service.AsyncGetUUIDService;
import com.norvavel.ule.api.base.util.UleLog;
import com.norvavel.ule.common.base.domain.UleUUIDView;
import com.norvavel.ule.log.UleMobileLog;
import com.norvavel.ule.member.MemberApp;
import com.norvavel.ule.member.R;
import com.norvavel.ule.member.base.AbsBaseActivity;
import com.norvavel.ule.member.ui.Action;
import com.norvavel.ule.member.ui.update.UpdateService;
import com.norvavel.ule.member.util.Consts;
import com.norvavel.ule.member.util.StringTools;
import com.norvavel.ule.member.util.ValueUtils;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingActivity extends AbsBaseActivity {
    // 动画持续时间
    private final int ALPHA_DURATION = 1500; 
    private final int WAITE_DURATION = 150; 
    private LinearLayout load_container;
    /**
     * Null when the Intent has no usable push parameter; in that case forceGoMain adds no bundle.
     */
    private Action actionFromPush;// push,通知打开某个页面
    private int screenHeight;
    private int screenWidth;
    private boolean isOnPause = false;
    private boolean couldGoMain = false;
    
    @Override
    protected void installViews() {
        loadUUID();
        setContentView(R.layout.loading);
        headerBar.setVisibility(View.GONE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        
        load_container = (LinearLayout) findViewById(R.id.load_container);
        // The image is scaled to the exact screen pixels, for example a 1080x1920 screen gives a
        // 1080x1920 bitmap whatever the source shape. The source is recycled only when a new
        // object came back, since an unchanged size can return the same bitmap that is about to be
        // drawn.
        Bitmap old = BitmapFactory.decodeResource(getResources(),R.drawable.load_bg);
        Bitmap nb = Bitmap.createScaledBitmap(old,screenWidth,screenHeight,true);
        if(old != nb){
        	old.recycle();
        }
        load_container.setBackgroundDrawable(new BitmapDrawable(getResources(),nb));
        // Fades from 70% to full opacity; setFillAfter keeps full opacity, and the timer uses the
        // same ALPHA_DURATION, so navigation follows the end of the fade.
        AlphaAnimation aa = new AlphaAnimation(0.7f, 1.0f);
        aa.setFillAfter(true);
        aa.setDuration(ALPHA_DURATION);
        load_container.startAnimation(aa);
        
        actionFromPush = createActionFromPushMsgParams();

        startUpdateCheck();
        
        go();
    }

    @Override
    protected void registerEvents() {
    }
    
    private void forceGoMain() {
    	Intent intent = null;
        if (!app.isLogin()) {
            intent = new Intent(this, LoginActivity.class);
        }else{
            intent = new Intent(this, MainActivity.class);
            // The push service is started only on the logged-in path.
            app.startPushMsgService();
        }

        if(actionFromPush != null){
        	// The action is wrapped as a Serializable under INTENT_JUMP_ACTION, inside a Bundle
        	// stored under INTENT_JUMP_BUNDLE.
        	Bundle bundle = new Bundle();
        	bundle.putSerializable(Consts.Intents.INTENT_JUMP_ACTION, actionFromPush);
    		intent.putExtra(Consts.Intents.INTENT_JUMP_BUNDLE, bundle);
    	}
        
        startActivity(intent);
        // Finishing removes the splash from the back stack.
        finish();
    }
    
	private void gotoMain(){
		couldGoMain = true;
		// The timer posts this to the main thread, where onPause and onResume set and read the same
		// flags. couldGoMain is set before the pause check, so if the timer fires while paused,
		// onResume still navigates once the screen returns.
		if(isOnPause || isFinishing()){
			return;
		}
		forceGoMain();
	}
    
    private void go(){
    	Timer t = new Timer();
    	t.schedule(new TimerTask(){
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						gotoMain();
					}
				});
				// The Timer serves this one task, so its thread ends with it.
				t.cancel();
			}
		}, ALPHA_DURATION);
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	isOnPause = true;
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	isOnPause = false;
    	// True only if the timer fired while the activity was paused, so navigation happens as
    	// soon as the screen returns.
    	if(couldGoMain){
    		forceGoMain();
	    	Log.e("onResume()", "forceGoMain");
    	}
    }
    private Action createActionFromPushMsgParams(){
    	Action action = null;
    	Intent intent = getIntent();
		String source_push_string = intent.getStringExtra("tompushmsgpageparam");
    	UleLog.debug("source_push_string", source_push_string);
		// The raw "tompushmsgpageparam" extra goes through StringTools.X2X with "8859_1" and "GBK"
		// before use.
		String pushMsg = StringTools.X2X(intent.getStringExtra("tompushmsgpageparam"),"8859_1", "GBK");
		UleLog.debug("pushMsg:", pushMsg);
		if(!ValueUtils.isStrEmpty(pushMsg)){
			UleLog.debug("createActionFromPushMsgParams", "PushMsg: " + pushMsg);
			try{
		        // Every "-" becomes "_" first, so "a-b" is passed as "a_b"; if the constructor
		        // throws, the exception is caught and the method returns null.
		        action = new Action(this, pushMsg.replace("-",  "_" ), true);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
    	
    	return action;
    }
    
    private void startUpdateCheck(){
    	Intent it = new Intent(this, UpdateService.class);
    	it.putExtra(Consts.Intents.INTENT_UPDATE_SHOW_FAILURE, false);
    	it.putExtra(Consts.Intents.INTENT_UPDATE_FIRST, true);
    	startService(it);
    }
    
    private void logDevice(String uuid) {
        String sessionID = app.getSessionID();
        UleMobileLog.onDevice(this, "", sessionID, app.appinfo.versionCode, "", uuid);
    }
    
    private void loadUUID() {
    	String uuid = app.getcachedUUID();
    	// A cached UUID that is non-empty after trimming is logged right away. Otherwise the UUID
    	// is fetched asynchronously while installViews goes on.
    	if(uuid == null || uuid.trim().length() <=0){
	    	AsyncGetUUIDService gu = new AsyncGetUUIDService(app.config.SERVER_EXTRA, app.appinfo, app.user,
	    			app.dev.deviceInfo, app.dev.deviceInfo.deviceinfojson(), "Android"
	    			+ app.config.marketId, "loading" + app.MSGID, app.config.marketId);
	        gu.setRetryAble(true, 2, 1000);
	    	try {
	    		gu.setGetUUIDServiceLinstener(new AsyncGetUUIDService.GetUUIDServiceLinstener() {
	    			@Override
	    			public void Start(httptaskresult sender) {
	    				Log.i(this.toString(), sender.toString());
	    			}
	    			@Override
	    			public void Success(httptaskresult sender, UleUUIDView item) {
	    				// The UUID is kept only for returnCode "0000" with a non-empty value. It
	    				// is written to shared preferences, appinfo and deviceInfo, then logged.
	    				// Failure does nothing, so the device is not logged on that launch.
	    				if (item.returnCode.equals("0000") && item.UUID != null && !item.UUID.equals("") ) {
	    					app.setSharedPreferences(MemberApp.UUID, item.UUID);
		    				app.appinfo.UUID = item.UUID;
							app.dev.deviceInfo.setUUID(item.UUID);
	    					UleLog.error("LOADING", "UUID: " + item.UUID);
	    					logDevice(item.UUID);
	    				}
	    			}
	    			@Override
	    			public void Failure(httptaskresult sender) {
	    			}
	    		});
	
	    		gu.getData();
	    	} catch (Exception e) {
	        	UleLog.excaption(e);
	    	}
    	}else {
            logDevice(uuid);
    	}
    }
    
	
}

/*
 * Base activity that places each subclass's layout inside a shared page with a header bar, and
 * offers fragment-switching and activity-navigation helpers. onCreate registers the activity with
 * the application object, records the screen size and inflates the shared page. It then calls
 * installViews, initHeaderBar and registerEvents in that order. Both setContentView overrides put
 * content into the page_content frame, so subclasses that call setContentView in installViews keep
 * the header. The replace and change fragment helpers share currentFragment to tell whether a
 * request is a no-op and which fragment to detach.
 */
package com.norvavel.ule.member.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.norvavel.ule.member.MemberApp;
import com.norvavel.ule.member.R;
import com.norvavel.ule.member.ui.Action;
import com.norvavel.ule.member.ui.view.HeaderBar;

import java.util.Iterator;
import java.util.Map;

public abstract class AbsBaseActivity extends Base {
	
	/**
	 * Static, so it is shared by every subclass and holds the simple name of whichever instance
	 * was created most recently.
	 */
	protected static String TAG;
	protected Context mContext;
	protected Fragment currentFragment;
	protected FragmentManager fm;
	
	protected FrameLayout base_content;
	
	protected int mScreenWidth;
	protected int mScreenHeight;
	
	protected HeaderBar headerBar;
	protected MemberApp app;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (MemberApp) getApplication();
		// Paired with app.remove in onDestroy, so the application holds this activity only between
		// creation and destruction.
		app.add(this);
		fm = getSupportFragmentManager();

		// Size in pixels of the default display, read once at creation.
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		mScreenWidth = metric.widthPixels;
		mScreenHeight = metric.heightPixels;
		
		// initBaseData must run first: it inflates the shared page and looks up headerBar and
		// base_content, which installViews (through setContentView) and initHeaderBar use.
		initBaseData();
		installViews();
		initHeaderBar();
		registerEvents();
	}

	private void initBaseData() {
		mContext = this;
		TAG = getClass().getSimpleName();
		// Calls super because this class's own setContentView overrides write into base_content,
		// which does not exist until this layout is inflated.
		super.setContentView(R.layout.main_body);
		
		headerBar = (HeaderBar) findViewById(R.id.header_bar);
		base_content = (FrameLayout) findViewById(R.id.page_content);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		LayoutInflater inflater = LayoutInflater.from(this);
		// With base_content as the root, the inflated views are attached under the header instead
		// of replacing the window content.
		inflater.inflate(layoutResID, base_content);
	}
	
	@Override
	public void setContentView(View view) {
		base_content.addView(view);
	}
	
	protected void initHeaderBar() {
		// The default header shows a back image that finishes the activity; subclasses can
		// override this method to change it.
		headerBar.setLeftImage(R.drawable.back_login, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		app.remove(this);
	}
	
	protected abstract void installViews();
	protected abstract void registerEvents();
	
	
	protected void showToast(String message){
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
	/**
     * 用Fragment替换掉整个Content部
     * 
     * @param fragment
     * @param contentId
     */
    public void showContentWithFragment(Class fragment, int contentId) {
        replaceContentWithFragment(fragment, null, contentId);
    }

    public void replaceContentWithFragment(Class fragment, Bundle bundle,int contentId) {
        replaceContentWithFragment(fragment, fragment.getSimpleName(), bundle,contentId);
    }

    /**
     * Reuses a fragment already registered under tag, or creates one through its no-argument
     * constructor; a creation failure becomes a RuntimeException. The bundle is applied only to a
     * newly created fragment, so a reused one keeps its earlier arguments. A null class does
     * nothing, and asking for the current fragment returns without a transaction.
     */
    public void replaceContentWithFragment(Class fragment, String tag, Bundle bundle, int contentId) {

        if (fragment != null) {
            if (tag == null || tag.equals("")) {
                throw new RuntimeException("replaceContentWithFragment中fragment对应的tag为null或空");
            }

            Fragment cf = fm.findFragmentByTag(tag);
            if (cf == null) {
                try {
                    cf = (Fragment) fragment.newInstance();
                    if (bundle != null) {
                        cf.setArguments(bundle);
                    }
                } catch (InstantiationException e) {
                    e.printStackTrace();
                    throw new RuntimeException("初始化fragment失败");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    throw new RuntimeException("初始化fragment失败");
                }
            } else if (cf == currentFragment) {
                return;
            }
            currentFragment = cf;

            FragmentTransaction ft = fm.beginTransaction();
            // replace removes whatever occupies contentId, so the previous fragment is torn down
            // rather than kept.
            ft.replace(contentId, cf, tag);
            ft.commit();
        }
    }
	
    public void changeContentWithFragment(Class fragment, Bundle bundle, int contentId) {
        changeContentWithFragment(fragment, fragment.getSimpleName(), bundle, contentId);
    }

    /**
     * Detaches the current fragment and adds or re-attaches the requested one, so fragments keep
     * their instances between switches. For example, switching A, then B, then A adds A, adds B
     * while detaching A, then finds A by tag and attaches it while detaching B.
     */
    public void changeContentWithFragment(Class fragment, String tag, Bundle bundle, int contentId) {

        if (fragment != null) {
            if (tag == null || tag.equals("")) {
                throw new RuntimeException("replaceContentWithFragment中fragment对应的tag为null或空");
            }

            Fragment cf = fm.findFragmentByTag(tag);

            FragmentTransaction ft = fm.beginTransaction();
            if (currentFragment != null) {
                ft.detach(currentFragment);
            }
            if (cf == null) {
                try {
                    cf = (Fragment) fragment.newInstance();
                    if (bundle != null) {
                        cf.setArguments(bundle);
                    }
                } catch (InstantiationException e) {
                    e.printStackTrace();
                    throw new RuntimeException("初始化fragment失败");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    throw new RuntimeException("初始化fragment失败");
                }
                ft.add(contentId, cf, tag);
            } else if (cf == currentFragment) {
                // Returning before commit drops the transaction, so the detach queued above never
                // takes effect.
                return;
            } else {
                ft.attach(cf);
            }
            ft.commit();
            currentFragment = cf;
        }
    }
    /**
     * The switching methods read this field to pick the fragment to detach, so it must match the
     * fragment actually shown.
     */
    public void setCurrentFragment(Fragment fragment) {
        currentFragment = fragment;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
	
    /**
     * 进入一个Activity
     * 
     * @param acty
     */
    public void goActy(Class acty) {
        goActy(acty, null);
    }

    /**
     * 进入一个Activity
     * 
     * @param acty
     */
    public void goActy(Class acty, Bundle data) {
        Intent intent = new Intent(this, acty);
        if (data != null) {
            // The bundle's entries become top-level extras of the intent, unlike jump, which nests
            // them.
            intent.putExtras(data);
        }
        startActivity(intent);
    }
	

    /**
     * 进入一个带返回结果的Activity
     * 
     * @param acty
     */
    public void goActyForResult(Class acty, int requestCode) {
        goActyForResult(acty, requestCode, null);
    }

    /**
     * 进入一个带返回结果的Activity
     * 
     * @param acty
     */
    public void goActyForResult(Class acty, int requestCode, Bundle data) {
        Intent intent = new Intent(this, acty);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivityForResult(intent, requestCode);
    }
	
    /**
     * The bundle is nested as a single extra under the key "bundle", and the intent targets the
     * application context, so the receiver must read it with getBundleExtra("bundle").
     */
    protected void jump(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this.getApplication(), cls);

        intent.putExtra("bundle", bundle);
        this.startActivity(intent);
    }
    public void jump(Action act) {
        try {
            // The activity is resolved by its fully qualified class name; if no such class exists,
            // the stack trace is printed and no activity starts.
            Class acty = Class.forName(act.actyName);
            Intent go = new Intent(this, acty);
            if (act.parameters != null && act.parameters.size() > 0) {
                Bundle bundle = new Bundle();
                Iterator<Map.Entry<String, Object>> it = act.parameters.entrySet().iterator();
                Map.Entry<String, Object> entry;
                String key;
                String value;
                while (it.hasNext()) {
                    entry = it.next();
                    key = entry.getKey();
                    // Every parameter value is cast to String, so a value of any other type throws
                    // ClassCastException.
                    value = (String) entry.getValue();

                    bundle.putString(key, value);
                }

                // Parameters travel under the "bundle" key, the same layout as jump(Class,
                // Bundle); the extra is added only when parameters is non-empty.
                go.putExtra("bundle", bundle);
            }
            this.startActivity(go);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
    
    public static void hideSoftKeyword(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context must be an Activity for this cast; with no focused view nothing is hidden.
        View fadeView = ((Activity) context).getCurrentFocus();

        if (inputManager != null && fadeView != null) {
            inputManager.hideSoftInputFromWindow(fadeView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            fadeView.clearFocus();
        }
    }
    
    protected void setHeaderViewVisible(int visibility) {
		headerBar.setVisibility(visibility);
	}
    
    protected void setTitleText(String title){
    	headerBar.setTitle(title);
    }

    @Override
    protected String getName() {
        return this.getClass().getSimpleName(); 
    }

}

/*
 * Gives fragments a fixed creation order. onCreateView stores the application as MemberApp, asks
 * the subclass for its layout through createView, inflates that layout without attaching it, then
 * calls initView with the root and finally loadData. The subclass must call setContentLayout
 * inside createView, because inflation uses whatever layoutId holds at that moment.
 */
package com.norvavel.ule.member.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.norvavel.ule.member.MemberApp;

/**
 * Fragment基类：子类在createView中用setContentLayout设置布局，
 * onCreateView加载该布局后依次调用initView和loadData。
 */
public abstract class AbsBaseFragment extends Fragment {

	protected MemberApp app;

	/** createView中设置的布局Id */
	private int layoutId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The cast fails unless the host application class is MemberApp.
		app = (MemberApp) getActivity().getApplication();
		createView();
		// If setContentLayout was never called, layoutId is still 0, which is not a valid layout
		// resource.
		View view = inflater.inflate(layoutId, container, false);
		initView(view);
		loadData();
		return view;
	}

	/**
	 * 设置布局
	 */
	protected void setContentLayout(int layoutId) {
		this.layoutId = layoutId;
	}

	protected abstract void createView();

	protected abstract void initView(View view);

	protected abstract void loadData();

	protected void showToast(String message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 进入一个Activity
	 */
	public void goActy(Class acty) {
		startActivity(new Intent(getActivity(), acty));
	}

	/**
	 * 隐藏软键盘
	 */
	public void hideSoftKeyword(Context context) {
		// Passes the call on to the shared static helper, so fragments and activities hide the
		// keyboard the same way.
		AbsBaseActivity.hideSoftKeyword(context);
	}
}

/*
 * Ties one inflated list row to a holder stored in its tag, so a recycled convertView brings back
 * the same holder and its cache of child views. getInstance either inflates a new row or reuses
 * the tagged holder and updates its position. getView then finds each child once and caches it by
 * id.
 */
package com.norvavel.ule.member.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通用的列表项ViewHolder：随convertView复用，缓存找到的子View
 */
public class ViewHolder {

	private SparseArray<View> mViews = new SparseArray<View>();
	private View mConvertView;
	private int mPosition;

	private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
		mPosition = position;
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		mConvertView.setTag(this);
	}

	/**
	 * convertView为空时加载布局新建，否则取它带的ViewHolder
	 */
	public static ViewHolder getInstance(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId, position);
		}
		// convertView must have come from this class; otherwise the tag is not a ViewHolder and
		// the cast or the position update fails.
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.mPosition = position;
		return holder;
	}

	/**
	 * 按id取子View
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int id) {
		View view = mViews.get(id);
		if (view == null) {
			view = mConvertView.findViewById(id);
			// An id that is not found caches null, which looks like a miss, so it is searched
			// again on each call.
			mViews.put(id, view);
		}
		return (T) view;
	}

	public View getConvertView() {
		return mConvertView;
	}

	public int getmPosition() {
		return mPosition;
	}
}

/*
 * Base for list adapters that bind one row layout per item. getView obtains a holder through
 * ViewHolder.getInstance for the row layout and position, then hands it with the item to the
 * subclass's initViews. mNotifyOnChange lets a caller suppress the refresh that follows addAll.
 * Any notifyDataSetChanged call turns it back on, so the suppression lasts only until the next
 * refresh.
 */
package com.norvavel.ule.member.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norvavel.ule.member.util.ValueUtils;

import java.util.Collection;
import java.util.List;

/***
 * @description 适配器基类
 * @param <T>
 */
public abstract class AbsBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;

    protected LayoutInflater mInflater;

    /**
     * The caller's list is stored as passed, so changes made through addAll show up in the
     * caller's list too.
     */
    protected List<T> mDatas;

    /** 适配器每项的布局Id */
    protected int mLayoutId;

    private final Object mLock = new Object();

    /**
     * After setNotifyOnChange(false), addAll skips the refresh until notifyDataSetChanged is
     * called.
     */
    private boolean mNotifyOnChange = true;

    public AbsBaseAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = datas;
        mLayoutId = layoutId;
    }

    public void addAll(Collection<? extends T> collection) {
        // The lock covers only the mutation; reads in getCount and getItem are not synchronized.
        synchronized (mLock) {
            mDatas.addAll(collection);
        }
        if (mNotifyOnChange)
            notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reports 0 whenever ValueUtils.isListNotEmpty rejects the list, so getView is not asked
        // for rows then.
        return ValueUtils.isListNotEmpty(mDatas) ? mDatas.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return ValueUtils.isListNotEmpty(mDatas) ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getInstance(mContext, convertView, parent, mLayoutId, position);

        initViews(holder, getItem(position));

        return holder.getConvertView();
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    /**
     * 子类完成对item选项中视图的值填充
     */
    public abstract void initViews(ViewHolder holder, T item);

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Re-enabling here lets one explicit refresh end a batch of silent addAll calls.
        mNotifyOnChange = true;
    }
}

/*
 * List adapter for push messages. Each row is inflated from item_acty_message once, and its
 * TextViews are cached in a ViewHolder kept as the view's tag, so recycled rows skip inflation and
 * lookups. The rows show creation time, title and content. updateListView swaps in a new list
 * reference and refreshes the view.
 */
package com.norvavel.ule.member.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvavel.ule.api.base.util.UleLog;
import com.norvavel.ule.common.member.domain.PushMsg;
import com.norvavel.ule.member.MemberApp;
import com.norvavel.ule.member.R;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private Context mContext;
    private List<PushMsg> list = null;
    /**
     * Overwritten on every getView call; it only holds the holder of the row being bound.
     */
    private ViewHolder viewHolder = null;
    private MemberApp uleappContext;

    public MessageAdapter(Context mContext, List<PushMsg> list) {
        this.mContext = mContext;
        this.list = list;
        // The application context must be a MemberApp, or the cast throws ClassCastException.
        uleappContext = (MemberApp) mContext.getApplicationContext();
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     * 
     * @param list 新的消息列表
     */
    public void updateListView(List list) {
        // The new list replaces the old reference without copying; callers editing it afterwards
        // change what the adapter shows.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must be non-null because size is called on it directly.
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        UleLog.debug("TEST", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffdadapter");
        // A null view means the row is new; otherwise the holder built for it earlier is taken
        // from its tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_acty_message, null);
            viewHolder.txt_Msg_item_Time = (TextView) view.findViewById(R.id.txt_Msg_item_Time);
            viewHolder.txt_msg_title = (TextView) view.findViewById(R.id.txt_msg_title);
            viewHolder.txt_msg_content = (TextView) view.findViewById(R.id.txt_msg_content);
            viewHolder.lyt_msg_forDetail = (RelativeLayout) view.findViewById(R.id.lyt_msg_forDetail);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        /* 设置textView */
        viewHolder.txt_Msg_item_Time.setText(list.get(position).getCreateTime());
        viewHolder.txt_msg_title.setText(list.get(position).getTitle());
        // Two leading spaces indent the content text.
        viewHolder.txt_msg_content.setText("  " + list.get(position).getContent());

        return view;
    }

    /**
     * This nested holder is used here in place of the package-level ViewHolder that AbsBaseAdapter
     * relies on.
     */
    static class ViewHolder {
        TextView txt_Msg_item_Time; // 消息时间
        TextView txt_msg_title; // 消息标题
        TextView txt_msg_content; // 消息内容
        RelativeLayout lyt_msg_forDetail; // 整块item
    }
}

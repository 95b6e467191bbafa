/*
 * Shows one message taken from the intent's "bundle" extra: its title, its content indented by two
 * tabs, and its time. An empty or missing time shows "刚刚". With no bundle, the three views keep
 * their layout defaults.
 */
package com.norvavel.ule.member.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.norvavel.ule.member.R;
import com.norvavel.ule.member.base.AbsBaseActivity;

/**
 * 消息详情
 *
 */
public class MessageDetail extends AbsBaseActivity{
    TextView txt_msg_detail_title, txt_msg_detail_content, txt_msg_detail_time;

    @Override
    protected void installViews() {
        setContentView(R.layout.acty_my_message_detail);
        setTitleText("消息");
        initView();
        getData();
    }

    @Override
    protected void registerEvents() {
    }

    private void initView() {
        txt_msg_detail_time = (TextView) findViewById(R.id.txt_msg_detail_time);
        txt_msg_detail_title = (TextView) findViewById(R.id.txt_msg_detail_title);
        txt_msg_detail_content = (TextView) findViewById(R.id.txt_msg_detail_content);
    }

    private void getData() {
        // The "time", "title" and "content" keys match those PushMessageList puts in when an item
        // is tapped.
        Bundle bundle = getIntent().getBundleExtra("bundle");

        if (bundle != null){
            String time = bundle.getString("time");
            // TextUtils.isEmpty covers both a null and an empty time.
            if (TextUtils.isEmpty(time)){
                txt_msg_detail_time.setText("刚刚");
            }else {
                txt_msg_detail_time.setText(bundle.getString("time"));
            }
            txt_msg_detail_title.setText(bundle.getString("title"));
            // Java string concatenation turns a null content into the text "null" after the tabs.
            txt_msg_detail_content.setText("\t\t"+bundle.getString("content"));
        }
    }

}

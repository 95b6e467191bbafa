/*
 * Builds a fixed-layout dialog in the constructor and sets its message. Touching outside does not
 * close it, and the back view does nothing until setBackListener gives it a listener, which must
 * dismiss the dialog itself if needed.
 */
package com.norvavel.ule.member.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvavel.ule.member.R;

/**
 * 提示对话框：显示一条消息和一个返回按钮，返回按钮的动作由调用者设置。
 */
public class CodeMessageDialog extends Dialog {
	private TextView dialog_message;
	private View dialog_back;

	public CodeMessageDialog(Context context, String message) {
		super(context, R.style.mydialog);
		setContentView(R.layout.code_message_dialog);
		setCanceledOnTouchOutside(false);
		dialog_message = (TextView) findViewById(R.id.dialog_message);
		dialog_back = findViewById(R.id.dialog_back);
		dialog_message.setText(message);
	}

	public void setBackListener(View.OnClickListener listener) {
		dialog_back.setOnClickListener(listener);
	}
}

/*
 * A dialog anchored to the bottom with an animation, whose content comes from the caller;
 * addContentView sets the content and then stretches the window to full width.
 */
package com.norvavel.ule.member.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.norvavel.ule.member.R;

/**
 * 从屏幕底部弹出、占满屏宽的对话框，内容由调用者加入。
 */
public class DownPopupDialog extends Dialog {

	public DownPopupDialog(Context context) {
		super(context, R.style.mydialog);
		Window window = getWindow();
		// Gravity and animation are set in the constructor, before any show, so they apply from
		// the first display.
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.main_menu_animstyle);
	}

	public void addContentView(View view) {
		setContentView(view);
		// 宽度占满屏幕，高度随内容
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}

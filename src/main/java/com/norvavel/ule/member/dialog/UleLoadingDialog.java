/*
 * Loading dialog showing a frame animation beside a message. The message given to the constructor
 * is applied in onCreate, and the animation starts once the window gets focus. Both setMsg methods
 * use views found in onCreate, so they work only after the dialog has been shown.
 */
package com.norvavel.ule.member.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavel.ule.member.R;

public class UleLoadingDialog extends AlertDialog {
	private ImageView imageView;



	private TextView textView;
	protected String Message;
	public AnimationDrawable animationDrawable;
	public UleLoadingDialog(Context context, int theme,String Message) {
		super(context, theme);
		this.Message = Message;
	}
	public UleLoadingDialog(Context context, String Message) {
		super(context);
		this.Message = Message;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.toastbackground);
		imageView = (ImageView)findViewById(R.id.customertoast_icon);
		imageView.setBackgroundResource(R.anim.loadinganim_40_40);
		textView = (TextView) findViewById(R.id.customertoast_text);
		textView.setText(Message);
		// The cast requires R.anim.loadinganim_40_40 to be an animation-list drawable.
		animationDrawable =  (AnimationDrawable) imageView.getBackground();
		setCanceledOnTouchOutside(false);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The animation is started on focus changes rather than in onCreate, because an
		// AnimationDrawable cannot start before its view is attached to a window.
		animationDrawable.start();
		super.onWindowFocusChanged(hasFocus);
	}
	public void setMsg(String Message) {
		textView.setText(Message);
		textView.postInvalidate();
	}
	public void setMsg(int ico) {
		// Replaces the image background, so animationDrawable still refers to the earlier loading
		// animation.
		imageView.setBackgroundResource(ico);
		imageView.postInvalidate();
	}
	
}

/*
 * Button that runs a 60-second countdown after a code request. setDisable saves the label,
 * disables the button and starts the timer, and each one-second tick writes the remaining seconds
 * as the label. Either the timer finishing or cancel re-enables the button and restores the saved
 * label.
 */
package com.norvavel.ule.member.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;

public class GetValidateCodeButton extends Button {

    /**
     * Label saved by setDisable so it can be put back after the countdown.
     */
    private String text;
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: 59999 ms left shows "59".
            setText(String.valueOf((int) (millisUntilFinished / 1000)));

        }

        @Override
        public void onFinish() {
            setEnabled(true);
            setText(text);
        }
    };

    public GetValidateCodeButton(Context context) {
        super(context);
    }

    public GetValidateCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GetValidateCodeButton(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDisable() {
        text = getText().toString();
        setEnabled(false);

        ViewGroup.LayoutParams params = getLayoutParams();
        // Pins the width to the current rendered width so the shorter digit labels do not shrink
        // the button; the view must already be laid out with layout params.
        params.width = getWidth();
        setLayoutParams(params);
        timer.start();
    }

    public void cancel() {
        timer.cancel();
        setEnabled(true);
        // Uses a default label when nothing usable was saved, e.g. when cancel is called before
        // any setDisable.
        if (text != null && !text.trim().equals("")) {
            setText(text);
        } else {
            setText("获取登录验证码");
        }
    }

}

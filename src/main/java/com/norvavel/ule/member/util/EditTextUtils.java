/*
 * Helpers for EditText: one caps the input length with a LengthFilter, and the other watches a
 * phone field and calls cancel on a validation-code button while that button is disabled.
 */
package com.norvavel.ule.member.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.norvavel.ule.member.ui.widget.GetValidateCodeButton;

/**
 * 输入框工具
 */
public class EditTextUtils {

	/**
	 * 限制输入长度（min目前都传0，只限制最大长度max）
	 */
	public static void controlPhoneInputLength(EditText editText, int min, int max) {
		// setFilters replaces any filters already on the field, so earlier filters are lost.
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(max) });
	}

	/**
	 * 手机号改动后，倒计时中的获取验证码按钮恢复可点
	 */
	public static void getMobileChange(EditText editText, final GetValidateCodeButton codeButton) {
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any text change calls cancel while the button is disabled, even retyping the
				// same number; an enabled button is left alone.
				if (!codeButton.isEnabled()) {
					codeButton.cancel();
				}
			}
		});
	}
}

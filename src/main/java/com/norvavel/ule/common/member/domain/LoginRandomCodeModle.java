/*
 * Extends the base response with a randomCode and a mobile number; each is read with getString
 * only when its key exists, so an absent key leaves null.
 */
package com.norvavel.ule.common.member.domain;

import com.norvavel.ule.common.base.domain.ResultViewModle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 随机验证码信息
 */
public class LoginRandomCodeModle extends ResultViewModle {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 随机验证码信息
	 */
	public String randomCode;
	public String mobile;
	public LoginRandomCodeModle(JSONObject jsn) throws JSONException {
		super(jsn);
		if(jsn.has("randomCode")){
			randomCode = jsn.getString("randomCode");
		}
		if(jsn.has("mobile")){
			mobile = jsn.getString("mobile");
		}
	}

}

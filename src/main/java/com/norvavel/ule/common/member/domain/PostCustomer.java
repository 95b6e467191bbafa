/*
 * Wraps the post-customer part of a login response and keeps only its integral value as a string,
 * or null when the key is absent.
 */
package com.norvavel.ule.common.member.domain;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 顾客信息
 */
public class PostCustomer implements Serializable {

	/**
	 * 顾客信息
	 */
	public String integral;
	public PostCustomer(JSONObject jsn) throws JSONException {
		if(jsn.has("integral")){
			integral = jsn.optString("integral");
		}
	}

}

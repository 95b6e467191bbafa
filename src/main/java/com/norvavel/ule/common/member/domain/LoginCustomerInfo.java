/*
 * Copies the logged-in customer's profile fields, such as name, station, villageNo, mobile and
 * integral values, from a JSON object into public strings.
 */
package com.norvavel.ule.common.member.domain;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录信息
 */
public class LoginCustomerInfo implements Serializable {

	/**
	 * Defaults to an empty string, unlike the other fields, which stay null when their key is
	 * absent.
	 */
	public String imageUrl = "";
	public String customerName;
	public String postIntegral;
	public String stationName;
	public String villageNo;
	public String seqId;
	public String mobile;
	public String mobileNumber;
	public String integral;
	public String cardNum;
	
	/**
	 * Unlike the optString-based classes beside it, each present key is read with getString. Any
	 * JSONException it raises goes to the caller, and the keys after it are not read.
	 */
	public LoginCustomerInfo(JSONObject jsn) throws JSONException{
		if(jsn.has("imageUrl")){
			imageUrl = jsn.getString("imageUrl");
		}
		if(jsn.has("customerName")){
			customerName = jsn.getString("customerName");
		}
		if(jsn.has("postIntegral")){
			postIntegral = jsn.getString("postIntegral");
		}
		if(jsn.has("stationName")){
			stationName = jsn.getString("stationName");
		}
		if(jsn.has("villageNo")){
			villageNo = jsn.getString("villageNo");
		}
		if(jsn.has("seqId")){
			seqId = jsn.getString("seqId");
		}
		if(jsn.has("mobile")){
			mobile = jsn.getString("mobile");
		}
		if(jsn.has("mobileNumber")){
			mobileNumber = jsn.getString("mobileNumber");
		}
		if(jsn.has("integral")){
			integral = jsn.getString("integral");
		}
		if(jsn.has("cardNum")){
			cardNum = jsn.getString("cardNum");
		}
	}
}

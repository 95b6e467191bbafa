/*
 * Holds the card number, mobile and createTime read from a JSON object; each field is copied as a
 * string only when its key is present, and otherwise it stays null.
 */
package com.norvavel.ule.common.member.domain;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证码查询信息
 */
public class CodeQueryInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * 验证码查询
	 */
	public String cardNum,mobile,createTime;
	public CodeQueryInfo(JSONObject jsn)throws JSONException{
		if(jsn.has("cardNum")){
			cardNum=jsn.optString("cardNum");
		}
		if(jsn.has("mobile")){
			mobile=jsn.optString("mobile");
		}
		if(jsn.has("createTime")){
			createTime=jsn.optString("createTime");
		}
		
	}

}

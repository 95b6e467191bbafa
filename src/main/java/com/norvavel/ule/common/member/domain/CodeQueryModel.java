/*
 * Wraps a response whose base part is parsed by the superclass and whose optional "customer"
 * object becomes a CodeQueryInfo; without that key, customer stays null.
 */
package com.norvavel.ule.common.member.domain;

import com.norvavel.ule.common.base.domain.ResultViewModle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  验证码查询
 */
public class CodeQueryModel extends ResultViewModle {

	private static final long serialVersionUID = 1L;
	
	/**
	 *  验证码查询
	 */
	public CodeQueryInfo customer; 
	public CodeQueryModel(JSONObject jsn) throws JSONException {
		super(jsn);
		if(jsn.has("customer")){
			customer = new CodeQueryInfo(jsn.optJSONObject("customer"));
		}	
	}

}

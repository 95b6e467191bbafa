/*
 * Carries one coupon's amount, remark, batchName, expireDate, couponCode and memberId as strings
 * read from a JSON object.
 */
package com.norvavel.ule.common.member.domain;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户优惠券整体与非整体活动信息
 */
public class CouponsInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 用户优惠券整体与非整体活动信息
	 */
	public String amount,remark,batchName,expireDate,couponCode,memberId;
	/**
	 * A missing key leaves its field null. A present key is read with optString, which turns any
	 * value into text instead of throwing on a wrong type.
	 */
	public CouponsInfo(JSONObject jsn) throws JSONException {	 
		if(jsn.has("amount")){
			amount=jsn.optString("amount");
		}
		if(jsn.has("remark")){
			remark=jsn.optString("remark");
		}
		if(jsn.has("batchName")){
			batchName=jsn.optString("batchName");
		}
		if(jsn.has("expireDate")){
			expireDate=jsn.optString("expireDate");
		}
		if(jsn.has("couponCode")){
			couponCode=jsn.optString("couponCode");
		}
		if(jsn.has("memberId")){
			memberId=jsn.optString("memberId");
		}
		
	}

}

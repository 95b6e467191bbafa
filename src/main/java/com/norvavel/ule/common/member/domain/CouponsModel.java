/*
 * Turns the "coupons" array of a response into a list of CouponsInfo, after the base class has
 * read the same JSON object.
 */
package com.norvavel.ule.common.member.domain;

import com.norvavel.ule.common.base.domain.ResultViewModle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *用户优惠券整体与非整体活动
 */
public class CouponsModel extends ResultViewModle {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 用户优惠券整体与非整体活动
	 */
	public ArrayList<CouponsInfo>coupons = new ArrayList<CouponsInfo>();
	public CouponsModel(JSONObject jsn) throws JSONException {
		super(jsn);
		JSONArray ja;
		if(jsn.has("coupons")){
			ja = jsn.optJSONArray("coupons");
			for(int i=0;i<ja.length();i++){
				coupons.add(new CouponsInfo(ja.optJSONObject(i)));
			}
		}
		
	}

}

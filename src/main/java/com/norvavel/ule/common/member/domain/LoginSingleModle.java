/*
 * Parses a single-login response: after the base class runs, it reads the token and builds the
 * customer profile, village postal station and post-customer objects from their nested JSON where
 * present.
 */
package com.norvavel.ule.common.member.domain;

import com.norvavel.ule.common.base.domain.ResultViewModle;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginSingleModle extends ResultViewModle {

	private static final long serialVersionUID = 1L;

	public LoginCustomerInfo customerInfo;
	public VillagePostalStation villagePostalStation;

	public String token;
	
	public PostCustomer postCustomer;

	public LoginSingleModle(JSONObject jsn) throws JSONException {
		super(jsn);
		if (jsn.has("token")) {
			token = jsn.getString("token");
		}
		if (jsn.has("customer")) {
			customerInfo = new LoginCustomerInfo(jsn.getJSONObject("customer"));
		}
		if (jsn.has("villagePostalStation")) {
			villagePostalStation = new VillagePostalStation(jsn.optJSONObject("villagePostalStation"));
		}
		
		// An empty string or an empty object comes back from optString as "" or "{}", so either
		// one leaves postCustomer null instead of creating a PostCustomer with a null integral.
		if(jsn.has("postCustomer")&&!"".equals(jsn.optString("postCustomer"))&&!"{}".equals(jsn.optString("postCustomer"))){
			postCustomer = new PostCustomer(jsn.optJSONObject("postCustomer"));
		}
	}
}

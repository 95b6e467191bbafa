/*
 * Reads a response that lists several customer entries: the base class parses the JSON first, then
 * each element of "customers" becomes a LoginVillageInfo.
 */
package com.norvavel.ule.common.member.domain;

import com.norvavel.ule.common.base.domain.ResultViewModle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginMultiModle extends ResultViewModle {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays an empty list when "customers" is absent, so callers can iterate without a null check.
	 */
	public ArrayList<LoginVillageInfo> customers = new ArrayList<LoginVillageInfo>();

	public LoginMultiModle(JSONObject jsn) throws JSONException {
		super(jsn);

		JSONArray jArr;
		if (jsn.has("customers")) {
			jArr = jsn.optJSONArray("customers");
			for (int index = 0; index < jArr.length(); index++) {
				customers.add(new LoginVillageInfo(jArr.optJSONObject(index)));
			}
		}
	}
}

/*
 * Adds the reply's UUID to the common result.
 */
package com.norvavel.ule.common.base.domain;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取 UUID 的结果
 */
public class UleUUIDView extends ResultViewModle {

	private static final long serialVersionUID = 1L;

	public String UUID;

	public UleUUIDView(JSONObject jsn) throws JSONException {
		super(jsn);
		// UUID stays null when the reply has no UUID key, unlike the inherited fields, which
		// default to "".
		if(jsn.has("UUID")){
			UUID = jsn.optString("UUID");
		}
	}
}

/*
 * Holds one customer entry of the multi-login list: customerName, stationName, villageNo and
 * seqId, each copied with getString only when its key exists and null otherwise.
 */
package com.norvavel.ule.common.member.domain;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息
 */
public class LoginVillageInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 用户信息
	 */
	public String customerName;
	public String stationName;
	public String villageNo;
	public String seqId;

	public LoginVillageInfo(JSONObject jsn) throws JSONException {
		if(jsn.has("customerName")){
			customerName = jsn.getString("customerName");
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
	}

}

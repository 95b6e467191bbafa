/*
 * Holds a village postal station's name and mobile number from a JSON object; each is copied with
 * optString only if its key exists, and is null otherwise.
 */
package com.norvavel.ule.common.member.domain;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *邮局信息的登记
 */
public class VillagePostalStation implements Serializable {
	/**
	 * 邮局信息的登记
	 */
	public String stationName;
	public String mobileNumber;
	public VillagePostalStation(JSONObject jsn) throws JSONException {
		if(jsn.has("stationName")){
			stationName = jsn.optString("stationName");
		}
		if(jsn.has("mobileNumber")){
			mobileNumber=jsn.optString("mobileNumber");
		}
	}
	
}

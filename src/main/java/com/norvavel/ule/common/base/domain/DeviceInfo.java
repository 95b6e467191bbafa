/*
 * Collects device details through setters and turns them into a JSON string with deviceinfojson.
 * Only networktype, density and line1num can be read back directly; the other fields are reached
 * only through that JSON.
 */
package com.norvavel.ule.common.base.domain;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息
 */
public class DeviceInfo {

	/**
	 * 网络类型: 1 为 wifi, 0 为移动网络或无网络
	 */
	private int networktype;
	private float density;
	private String line1num;
	private String model;
	private String osVersion;
	private String storageState;
	private String sessionID;
	private String appVersionName;
	private String UUID;

	public int getNetworktype() {
		return networktype;
	}

	public void setNetworktype(int networktype) {
		this.networktype = networktype;
	}

	public float getDensity() {
		return density;
	}

	public void setDensity(float density) {
		this.density = density;
	}

	public String getLine1num() {
		return line1num;
	}

	public void setLine1num(String line1num) {
		this.line1num = line1num;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setStorageState(String storageState) {
		this.storageState = storageState;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public void setAppVersionName(String appVersionName) {
		this.appVersionName = appVersionName;
	}

	public void setUUID(String UUID) {
		this.UUID = UUID;
	}

	/**
	 * 设备信息的 JSON 字符串
	 */
	public String deviceinfojson() {
		// Fields that are still null are left out, because org.json drops a key whose value is
		// null; networktype and density are always present.
		JSONObject json = new JSONObject();
		try {
			json.put("networktype", networktype);
			// A NaN or infinite density makes put throw. The catch keeps the keys added so far, so
			// the string then lacks density and every key after it.
			json.put("density", density);
			json.put("line1num", line1num);
			json.put("model", model);
			json.put("osVersion", osVersion);
			json.put("storageState", storageState);
			json.put("sessionID", sessionID);
			json.put("appVersionName", appVersionName);
			json.put("UUID", UUID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}

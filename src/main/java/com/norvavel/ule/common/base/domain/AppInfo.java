/*
 * Holds the app's identity fields, which BaseAsyncService adds to every request body.
 */
package com.norvavel.ule.common.base.domain;

/**
 * 应用信息, 每次请求都会带上
 */
public class AppInfo {

	public String versionCode;
	public String versionName;
	public String sessionID;
	public String UUID;
	public String appkey;
	public String marketId;
	/**
	 * 登录后的 token
	 */
	public String token;

	/**
	 * token is not set here and stays null until it is assigned; it is sent only when the user has
	 * no token.
	 */
	public AppInfo(String versionCode, String versionName, String sessionID, String UUID, String appkey, String marketId) {
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.sessionID = sessionID;
		this.UUID = UUID;
		this.appkey = appkey;
		this.marketId = marketId;
	}
}

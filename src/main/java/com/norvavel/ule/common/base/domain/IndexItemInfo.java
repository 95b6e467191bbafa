/*
 * Copies the flat string fields of one home-page configuration entry out of a JSON object.
 */
package com.norvavel.ule.common.base.domain;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页配置的一项; 版本更新时 attribute1 版本, attribute2 说明, attribute3 渠道号,
 * attribute4 强制更新("1"), attribute5 下载地址, attribute6 功能 key
 */
public class IndexItemInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String imgUrl;
	public String title;
	public String link;
	/**
	 * min_version and max_version are kept as text, and nothing here compares them.
	 */
	public String min_version;
	public String max_version;
	public String attribute1;
	public String attribute2;
	public String attribute3;
	public String attribute4;
	public String attribute5;
	public String attribute6;

	/**
	 * 缺少的键为空字符串
	 */
	public IndexItemInfo(JSONObject jsn) throws JSONException {
		// optString never yields null and turns numbers into text, so attribute4 sent as 1 or as
		// "1" both read "1".
		imgUrl = jsn.optString("imgUrl");
		title = jsn.optString("title");
		link = jsn.optString("link");
		min_version = jsn.optString("min_version");
		max_version = jsn.optString("max_version");
		attribute1 = jsn.optString("attribute1");
		attribute2 = jsn.optString("attribute2");
		attribute3 = jsn.optString("attribute3");
		attribute4 = jsn.optString("attribute4");
		attribute5 = jsn.optString("attribute5");
		attribute6 = jsn.optString("attribute6");
	}
}

/*
 * Holds one push message read from a JSON object; the constructor copies title, content and
 * creation time once, and the getters only return them.
 */
package com.norvavel.ule.common.member.domain;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息
 */
public class PushMsg implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String content;
	private String createTime;

	public PushMsg(JSONObject jsn) throws JSONException {
		// optString gives an empty string when a key is missing, so a message without a field
		// still builds.
		title = jsn.optString("title");
		content = jsn.optString("content");
		createTime = jsn.optString("createTime");
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getCreateTime() {
		return createTime;
	}
}

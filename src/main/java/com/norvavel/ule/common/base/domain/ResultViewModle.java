/*
 * Reads returnCode and returnMessage from a reply; the subclasses and the verify service build on
 * these two fields.
 */
package com.norvavel.ule.common.base.domain;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回的基本结果: 返回码与返回信息
 */
public class ResultViewModle implements Serializable {

	private static final long serialVersionUID = 1L;

	public String returnCode;
	public String returnMessage;

	public ResultViewModle(JSONObject jsn) throws JSONException {
		// Missing keys give "", never null.
		returnCode = jsn.optString("returnCode");
		returnMessage = jsn.optString("returnMessage");
	}
}

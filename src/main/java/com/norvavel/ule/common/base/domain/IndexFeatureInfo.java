/*
 * Parses the common return code and message, then turns the indexInfo array into a list of
 * IndexItemInfo.
 */
package com.norvavel.ule.common.base.domain;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页配置(轮播图、版本更新)的结果
 */
public class IndexFeatureInfo extends ResultViewModle {

	private static final long serialVersionUID = 1L;

	public List<IndexItemInfo> indexInfo = new ArrayList<IndexItemInfo>();

	public IndexFeatureInfo(JSONObject jsn) throws JSONException {
		super(jsn);
		JSONArray ja = jsn.optJSONArray("indexInfo");
		// A missing or non-array indexInfo leaves the list empty; otherwise the items keep the
		// server's order.
		if(ja != null){
			for(int i=0;i<ja.length();i++){
				indexInfo.add(new IndexItemInfo(ja.optJSONObject(i)));
			}
		}
	}
}

/*
 * Reads a push-message response: a total count and a list of PushMsg entries, after the base class
 * has parsed the same object.
 */
package com.norvavel.ule.common.member.domain;

import com.norvavel.ule.common.base.domain.ResultViewModle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息信息 
 */
public class PushMsgModle extends ResultViewModle {
	/**
	 * 推送消息信息
	 */
	private static final long serialVersionUID = 20150423121928L;

	/* 记录数 */
	public int total;

	/* 消息列表 */
	public List<PushMsg> list = new ArrayList<PushMsg>();
	
	public PushMsgModle(JSONObject jsn) throws JSONException {
		super(jsn);
		// Errors are printed, not thrown. A bad entry is skipped and later entries are still read,
		// but a failure on total, such as a non-integer value, jumps past the list and leaves it
		// empty.
		try{
			JSONArray data;

			if(jsn.has("total")){
				total = jsn.getInt("total");
			}
			if(jsn.has("list")){
				data = jsn.getJSONArray("list");
				for (int index = 0; index < data.length(); index++) {
					try {
						list.add(new PushMsg(data.getJSONObject(index)));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}

/*
 * Extends the base response with the new avatar image URL, read as a string only when "imageUrl"
 * is present and otherwise left null.
 */
package com.norvavel.ule.common.member.domain;

import com.norvavel.ule.common.base.domain.ResultViewModle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *修改头像信息
 */
public class UpdatePhotoModel extends ResultViewModle {

	private static final long serialVersionUID = 1L;

	/**
	 * 修改头像信息
	 */
	public String imageUrl;
	public UpdatePhotoModel(JSONObject jsn) throws JSONException {
		super(jsn);
		if(jsn.has("imageUrl")){
			imageUrl = jsn.optString("imageUrl");
		}		
	}

}

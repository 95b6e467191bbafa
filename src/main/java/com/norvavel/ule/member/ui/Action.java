/*
 * Describes a screen to open: a fully qualified activity class name plus string parameters. It is
 * built either from a home banner item or from a push page string. The banner form always targets
 * WebViewActivity with the item's link and title. The push form parses the string and throws on
 * anything it cannot read.
 */
package com.norvavel.ule.member.ui;

import android.content.Context;

import com.norvavel.ule.common.base.domain.IndexItemInfo;
import com.norvavel.ule.member.ui.activity.WebViewActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 跳转动作：要打开的Activity的完整类名和传给它的参数（值都是String），
 * 由AbsBaseActivity.jump(Action)打开。
 */
public class Action implements Serializable {

	private static final long serialVersionUID = 20150501100000L;

	/** 简单类名所在的包 */
	private static final String ACTY_PACKAGE = "com.norvavel.ule.member.ui.activity.";

	/** Activity的完整类名 */
	public String actyName;

	/** 参数 */
	public Map<String, Object> parameters = new HashMap<String, Object>();

	/**
	 * 首页banner：用WebViewActivity打开它的链接
	 */
	public Action(Context context, IndexItemInfo item) {
		actyName = WebViewActivity.class.getName();
		parameters.put(WebViewActivity.PARAM_URL, item.link);
		parameters.put(WebViewActivity.PARAM_NEED_TITLE, "true");
		parameters.put(WebViewActivity.PARAM_TITLE_STRING, item.title);
	}

	/**
	 * 推送的页面参数："ActivityName&key=value&key2=value2"，
	 * ActivityName是ui.activity包里的简单类名，或带"."的完整类名。
	 * 读不懂的参数抛出异常。
	 */
	public Action(Context context, String pageParam, boolean fromPush) throws Exception {
		if (pageParam == null || pageParam.trim().length() == 0) {
			throw new Exception("page param is empty");
		}
		// Example: "DetailActivity&id=5&from=push" gives ACTY_PACKAGE plus DetailActivity as the
		// class and the parameters id=5 and from=push.
		String[] parts = pageParam.trim().split("&");
		String name = parts[0].trim();
		if (name.length() == 0) {
			throw new Exception("no activity name in page param: " + pageParam);
		}
		// A name that contains a dot is taken as already qualified and used unchanged.
		if (name.contains(".")) {
			actyName = name;
		} else {
			actyName = ACTY_PACKAGE + name;
		}
		for (int i = 1; i < parts.length; i++) {
			int index = parts[i].indexOf('=');
			if (index < 0) {
				throw new Exception("bad parameter in page param: " + parts[i]);
			}
			// Only the first equals sign splits, so "a=b=c" gives key a and value "b=c". A
			// repeated key keeps the last value. An empty part from "&&" has no equals sign and
			// throws, while a trailing "&" is dropped by split.
			parameters.put(parts[i].substring(0, index), parts[i].substring(index + 1));
		}
	}
}

/*
 * Static input checks that accept null without throwing.
 */
package com.norvavel.ule.member.util;

import java.util.List;

/**
 * 值校验工具
 */
public class ValueUtils {

	/**
	 * null或空白
	 */
	public static boolean isStrEmpty(String str) {
		// Trims first, so a string of only spaces counts as empty.
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 11位、以1开头的手机号
	 */
	public static boolean isPhone(String str) {
		// matches must cover the whole string, so 12 digits fail.
		return str != null && str.matches("1\\d{10}");
	}

	/**
	 * 全是数字
	 */
	public static boolean isNumeric(String str) {
		return str != null && str.matches("\\d+");
	}

	public static boolean isListNotEmpty(List list) {
		return list != null && list.size() > 0;
	}

	/**
	 * 非null；字符串还要非空
	 */
	public static boolean isNotEmpty(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj instanceof String) {
			// Unlike isStrEmpty there is no trim, so a single space is not empty.
			return ((String) obj).length() > 0;
		}
		return true;
	}
}

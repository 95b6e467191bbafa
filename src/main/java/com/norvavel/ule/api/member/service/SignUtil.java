/*
 * Turns a value's UTF-8 bytes into URL-safe Base64 without padding, so "ab" becomes "YWI"; null
 * stays null.
 */
package com.norvavel.ule.api.member.service;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 接口参数编码: UTF-8 字节的 URL 安全 Base64(无填充), 服务器端解码
 */
public class SignUtil {

	public static String encryptValue(String value) {
		if (value == null) {
			return null;
		}
		return Base64.getUrlEncoder().withoutPadding().encodeToString(value.getBytes(StandardCharsets.UTF_8));
	}
}

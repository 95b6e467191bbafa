/*
 * Decodes a string again by taking its bytes in one charset and reading them in another.
 */
package com.norvavel.ule.member.util;

import java.io.UnsupportedEncodingException;

/**
 * 字符串工具
 */
public class StringTools {

	/**
	 * 按fromCharset取字节，再按toCharset解码；null返回null，字符集不支持时原样返回
	 */
	public static String X2X(String s, String fromCharset, String toCharset) {
		if (s == null) {
			return null;
		}
		try {
			// Example: encoding as ISO-8859-1 and decoding as UTF-8 restores text whose characters
			// each held one raw UTF-8 byte.
			return new String(s.getBytes(fromCharset), toCharset);
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}
}

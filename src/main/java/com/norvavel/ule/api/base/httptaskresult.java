/*
 * Carries one request's outcome from a pool thread to the main-thread callbacks; on success
 * Response holds the reply String.
 */
package com.norvavel.ule.api.base;

/**
 * 一次请求的结果: Response 为服务器返回的内容(String), Message 为出错时的说明
 */
public class httptaskresult {

	public Object Response;
	public String Message;

	@Override
	public String toString() {
		return "httptaskresult [Response=" + Response + ", Message=" + Message + "]";
	}
}

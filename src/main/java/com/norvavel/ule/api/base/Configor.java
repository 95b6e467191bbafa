/*
 * Holds the single ThreadsPool that every request runs on, and it must be set before any request
 * is sent.
 */
package com.norvavel.ule.api.base;

/**
 * 全局配置: 保存请求使用的线程池
 */
public class Configor {

	private static ThreadsPool threadsPool;

	public static void setThreadsPool(ThreadsPool pool) {
		threadsPool = pool;
	}

	public static ThreadsPool getThreadsPool() {
		return threadsPool;
	}
}

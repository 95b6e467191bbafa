/*
 * Wraps a fixed thread pool whose size depends on the network type, and runs request tasks on it.
 */
package com.norvavel.ule.api.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求线程池: "MOBILE" 网络下线程较少, "WIFI" 下较多
 */
public class ThreadsPool {

	private ExecutorService executor;

	/**
	 * "MOBILE" gives 3 threads, and any other value, null included, gives 5; tasks beyond that
	 * number wait in the pool's queue.
	 */
	public ThreadsPool(String type) {
		if ("MOBILE".equals(type)) {
			executor = Executors.newFixedThreadPool(3);
		} else {
			executor = Executors.newFixedThreadPool(5);
		}
	}

	public void execute(Runnable task) {
		executor.execute(task);
	}
}

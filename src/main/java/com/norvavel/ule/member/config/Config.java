/*
 * Holds per-instance string settings for servers, index content, channel and market, plus static
 * relative directory paths for downloads and cache.
 */
package com.norvavel.ule.member.config;

/**
 * 配置文件
 */
public class Config {
	public String SERVER_ULE;
	public String SERVER_LONG;
	public String SERVER_EXTRA;
	
	public String SERVER_ULE_PKG;//包对接服务器地址
	
	public String INDEX_BANNER;
	public String INDEX_FUNCTION_KEY;
	public String INDEX_UPDATE;
	
	
	public String CHANNEL;
	public String marketId;
	public static final String DOWNLOAD_PATH = "/upackage/download";
	public static final String CACHE_PATH = "/upackage/cache";
	public static String ULE_DOWNLOAD_PATH = "/UPackage/download";
	
}

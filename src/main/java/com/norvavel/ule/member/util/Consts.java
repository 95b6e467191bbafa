/*
 * Holds two mutable static fields shared across the app, plus constant groups: intent extra keys
 * for jump and update/install flows, version key names, member-lookup failure messages, and
 * download timeouts and state codes.
 */
package com.norvavel.ule.member.util;

import com.norvavel.ule.common.base.domain.IndexFeatureInfo;

public class Consts {
	public static boolean showUpdateDialog = false;	//显示更新对话框
	
	/**
	 * Starts null, so any reader must handle the unset case.
	 */
	public static IndexFeatureInfo item = null;

	// 跳转活动所需参数
	public class Intents {
		public static final String INTENT_JUMP_ACTION = "jump_action";
		public static final String INTENT_JUMP_BUNDLE = "bundle";
		
		// 是否更新
		public static final String INTENT_UPDATE_NEED = "need_update";
		// 更新地址
		public static final String INTENT_UPDATE_URL = "update_url";
		// 略过更新
		public static final String INTENT_UPDATE_FIRST = "first";
		/**
		 * 是否显示下载失败
		 */
		public static final String INTENT_UPDATE_SHOW_FAILURE = "show_failure";
		
		// 强制升级标识
		public static final String INTENT_UPDATE_FORCE_FLAG = "force_flag";
		
		// 升级描述
		public static final String INTENT_UPDATE_DESCRIBE = "update_des";
		
		public static final String INTENT_INSTALL_PATH = "install_path";
		
		public static final String INTENT_INSTALL_DESCRIBE = "install_describe";
	}

	// 版本号键名
	public class Actions {
		public static final String MAX_VERSION= "maxVersion";
		public static final String MIN_VERSION= "minVersion";
	}
	
	// 提示文字
	public class MessageStr {
		public static final String MOBILE_MSG = "您所输入的手机号未进行过会员登记,请与掌柜联系，确认手机号是否有误";
		public static final String CARD_MSG = "您所输入的卡号未进行过会员登记,请与掌柜联系，确认卡号是否有误";
	}
	
	public class Downloads {
		public static final int DOWNLOAD_CONNECT_TIME_OUT = 30000;
		public static final int DOWNLOAD_READ_TIME_OUT = 30000;
		/**
		 * Download states use the distinct codes 1 to 4, and none of them uses 0.
		 */
		public static final int STATE_START = 1;
		public static final int STATE_PROGRESS = 2;
		public static final int STATE_FINISH = 3;
		public static final int STATE_FAILURE = 4;
	}
}

/*
 * Holds the logged-in user's ID and token, and either may be null.
 */
package com.norvavel.ule.common.base.domain;

import java.io.Serializable;

/**
 * 登录用户信息
 */
public class UserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String userToken;
	public String userID;
}

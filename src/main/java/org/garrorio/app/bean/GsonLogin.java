package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * The data of a login or register reply: the user and the session token.
 */
public class GsonLogin implements Serializable {
	private static final long serialVersionUID = 1L;

	private UserInfo userInfo;

	private String token;

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public String getToken() {
		return token;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public void setToken(String token) {
		this.token = token;
	}
}

/*
 * Serializable holder for one chat entry, read and written only through plain getters and setters.
 * No field is checked or defaulted, so an entry built from partial data keeps null strings and a
 * null user.
 */
package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * A chat entry: a friend application, applicant, comment or system notice. check is set on the client only.
 */
public class ChatInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String chatId;

	private UserInfo userInfo;

	private String title;

	private String content;

	private String time;

	/**
	 * Starts false on every new or deserialized entry unless the setter is called.
	 */
	private boolean check;

	public String getChatId() {
		return chatId;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}

	public boolean isCheck() {
		return check;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}

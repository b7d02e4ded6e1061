package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * One server reply: its code, its message and, for code 200, data as JSON text.
 */
public class BaseInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int code;

	private String message;

	private String data;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getData() {
		return data;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setData(String data) {
		this.data = data;
	}
}

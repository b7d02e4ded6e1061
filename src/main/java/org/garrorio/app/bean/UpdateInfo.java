/*
 * Serializable record describing an update and an advert: link and wait value, download address,
 * two int flags, a list of SQL statement strings, release text, time and version. Each field has
 * one getter and one setter with no checks; strings and the list are null and ints 0 until set.
 */
package org.garrorio.app.bean;

import java.io.Serializable;
import java.util.List;

public class UpdateInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String adLink;
	private int adWait;
	private String downloadUrl;
	/**
	 * forceUpdate and isUpdated are ints rather than booleans, so an unset value reads 0.
	 */
	private int forceUpdate;
	private int isUpdated;
	private List<String> sql_list;
	private String updateContent;
	/**
	 * updateTime and version are kept as strings; any parsing or ordering of them happens outside
	 * this class.
	 */
	private String updateTime;
	private String version;

	public String getAdLink() {
		return adLink;
	}

	public int getAdWait() {
		return adWait;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public int getForceUpdate() {
		return forceUpdate;
	}

	public int getIsUpdated() {
		return isUpdated;
	}

	public List<String> getSql_list() {
		return sql_list;
	}

	public String getUpdateContent() {
		return updateContent;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getVersion() {
		return version;
	}

	public void setAdLink(String adLink) {
		this.adLink = adLink;
	}

	public void setAdWait(int adWait) {
		this.adWait = adWait;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setForceUpdate(int forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public void setIsUpdated(int isUpdated) {
		this.isUpdated = isUpdated;
	}

	public void setSql_list(List<String> sql_list) {
		this.sql_list = sql_list;
	}

	public void setUpdateContent(String updateContent) {
		this.updateContent = updateContent;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}

/*
 * Carries two lists of users, one under addList and one under delList, plus last_time kept as an
 * unparsed string. All three stay null until their setters run, and the getters hand back the
 * stored references.
 */
package org.garrorio.app.bean;

import java.io.Serializable;
import java.util.List;

public class GsonFriend implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<UserInfo> addList;

	private List<UserInfo> delList;

	private String last_time;

	public List<UserInfo> getAddList() {
		return addList;
	}

	public List<UserInfo> getDelList() {
		return delList;
	}

	public String getLast_time() {
		return last_time;
	}

	public void setAddList(List<UserInfo> addList) {
		this.addList = addList;
	}

	public void setDelList(List<UserInfo> delList) {
		this.delList = delList;
	}

	public void setLast_time(String last_time) {
		this.last_time = last_time;
	}

}

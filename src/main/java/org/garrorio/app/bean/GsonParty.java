/*
 * Holds one page of party records with paging counters, in the same shape as the chat page holder.
 * The int counters read 0 until set, and list is null until setList runs. Nothing here checks the
 * counters against the list size.
 */
package org.garrorio.app.bean;

import java.io.Serializable;
import java.util.List;

public class GsonParty implements Serializable {
	private static final long serialVersionUID = 1L;

	private int current_page;

	private List<PartyInfo> list;

	private int total_count;

	private int total_page;

	public int getCurrent_page() {
		return current_page;
	}

	public List<PartyInfo> getList() {
		return list;
	}

	public int getTotal_count() {
		return total_count;
	}

	public int getTotal_page() {
		return total_page;
	}

	public void setCurrent_page(int current_page) {
		this.current_page = current_page;
	}

	public void setList(List<PartyInfo> list) {
		this.list = list;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

	public void setTotal_page(int total_page) {
		this.total_page = total_page;
	}

}

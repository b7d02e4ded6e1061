/*
 * Handles the approve confirm dialog: any chosen index starts op 3, which approves the member at
 * the fragment's selectedIndex.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.model.dialog.IndexCallback;

class PassConfirmCallback implements IndexCallback {

	final PartyMembersFragment fragment;

	PassConfirmCallback(PartyMembersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onIndexSelected(int index) {
		fragment.loadDataWithError(3, "正在通过申请");
	}
}

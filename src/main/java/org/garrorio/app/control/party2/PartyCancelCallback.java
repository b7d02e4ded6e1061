/*
 * Handles the cancel-request response: it closes the open dialog and toasts the server message
 * either way. On code 200 it also broadcasts that the party was cancelled.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

class PartyCancelCallback implements ResponseListener {
	
	final PartyDetailFragment3 fragment;

	PartyCancelCallback(PartyDetailFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(BaseInfo response) {
		Dialogs.dismissDialog();
		if (200 != response.getCode()) { // 操作失败
			Dialogs.showToast(fragment.getActivity(), response.getMessage());
		} else { // 操作成功
			Broadcaster.sendPartyCancelled();
			Dialogs.showToast(fragment.getActivity(), response.getMessage());
		}
	}
}

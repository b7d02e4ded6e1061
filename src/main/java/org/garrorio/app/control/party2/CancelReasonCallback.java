/*
 * Receives the typed cancel reason and stores it on the detail fragment for op 4 to send. It then
 * asks for confirmation through a dialog handled by CancelConfirmCallback.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.dialog.TextCallback;

class CancelReasonCallback implements TextCallback {
	
	final PartyDetailFragment3 fragment;

	CancelReasonCallback(PartyDetailFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextSubmitted(String text) {
		fragment.cancelReason = text;
        // 弹出确认对话框
		Dialogs.showConfirmDialog(fragment.getActivity(), "取消理由: " + fragment.cancelReason + "\n" +
				"是否确认申请取消该聚会?", new CancelConfirmCallback(this));
	}
}

/*
 * Handles the cancel confirm dialog: whatever index is chosen, it starts op 4, the cancel request,
 * on the detail fragment.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.model.dialog.IndexCallback;

class CancelConfirmCallback implements IndexCallback {

	final CancelReasonCallback callback;

	CancelConfirmCallback(CancelReasonCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onIndexSelected(int index) {
		callback.fragment.loadDataWithError(4, "正在申请取消");
	}
}

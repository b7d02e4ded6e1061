/*
 * Stores the text from the comment dialog on the detail fragment, hides the keyboard and starts
 * load type 3, which sends commentText in the add-comment request.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.TextCallback;

class CommentSubmitListener implements TextCallback {
    final PartyDetailFragment2 owner;

    CommentSubmitListener(PartyDetailFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public void onTextSubmitted(String text) {
        this.owner.commentText = text;
        AppConfig.hideKeyboard(this.owner.commentButton);
        this.owner.loadDataWithError(3, "正在发表评论");
    }
}

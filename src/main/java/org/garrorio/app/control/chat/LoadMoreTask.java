/*
 * Loads one page of older history when the user swipes down in ChatFragment. It runs on the main
 * thread after onRefresh's delay, reads and updates the fragment's hasMore and isLoadingMore
 * flags, and ends by stopping the refresh spinner.
 */
package org.garrorio.app.control.chat;

import android.widget.Toast;

import com.hyphenate.chat.EMMessage;

import java.util.List;

import org.garrorio.app.R;

class LoadMoreTask implements Runnable {

    final ChatFragment chatFragment;

    LoadMoreTask(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void run() {
        // Pages back only when the list shows its first item and more history is expected;
        // otherwise a no-more-messages toast is shown.
        if (chatFragment.listView.getFirstVisiblePosition() == 0 &&
                !chatFragment.isLoadingMore &&
                chatFragment.hasMore) {
            List<EMMessage> messages;
            try {
                // Loads messages older than the first list item's id. On any exception the spinner
                // is stopped and hasMore is left as it was.
                messages = chatFragment.conversation.loadMoreMsgFromDB(chatFragment.messageList.getItem(0).getMsgId(), chatFragment.pageSize);
            } catch (Exception e1) {
                chatFragment.swipeRefreshLayout.setRefreshing(false);
                return;
            }
            if (messages.size() > 0) {
                chatFragment.messageList.refreshSeekTo(messages.size() - 1);
                // A short page marks the start of history. For example, 7 messages returned with
                // pageSize 20 sets hasMore false, while exactly 20 leaves it true.
                if (messages.size() != chatFragment.pageSize) {
                    chatFragment.hasMore = false;
                }
            } else {
                chatFragment.hasMore = false;
            }
            chatFragment.isLoadingMore = false;
        } else {
            Toast.makeText(chatFragment.getActivity(), chatFragment.getResources().getString(R.string.no_more_messages), Toast.LENGTH_SHORT).show();
        }
        chatFragment.swipeRefreshLayout.setRefreshing(false);
    }

}

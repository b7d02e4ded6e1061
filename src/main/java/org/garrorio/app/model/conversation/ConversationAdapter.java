/*
 * Feeds a RecyclerView with one fixed system-notice row followed by one row per chat conversation.
 * setConversations and setNotice store their data and rebind every row. onCreateViewHolder and
 * onBindViewHolder forward to createHolder and bindHolder. Binding reads the chat SDK, the local
 * user store and a preferences flag, then attaches click and long-click handlers that report the
 * row position to the shared ItemActionListener.
 */
package org.garrorio.app.model.conversation;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ChatInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.settings.PrefsStore;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.data.service.volley.toolbox.ImageLoader;
import org.garrorio.app.model.util.DateUtil;
import org.garrorio.app.model.util.ResourceUtil;

public class ConversationAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Set by setConversations; while it is null, getItemCount returns 1, so only the notice row
     * shows.
     */
    private List<EMConversation> conversations;
    /**
     * Latest system notice shown in row 0; null leaves that row with empty time and no message
     * line.
     */
    private ChatInfo notice;
    /**
     * Package-private so the click handler classes can read it on a tap; bindHolder attaches them
     * only while it is non-null.
     */
    ItemActionListener listener;

    /**
     * Overwritten on each conversation-row bind, so it holds whichever conversation was bound
     * last, not any particular row.
     */
    private EMConversation current;
    private UserInfo currentUser;

    public ConversationAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public ConversationHolder createHolder(ViewGroup parent, int viewType) {
        return new ConversationHolder(this, inflater.inflate(R.layout.list_item_conversation, parent, false));
    }

    public void setConversations(List<EMConversation> conversations) {
        this.conversations = conversations;
        notifyDataSetChanged();
    }

    public void setNotice(ChatInfo notice) {
        this.notice = notice;
        notifyDataSetChanged();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void bindHolder(ConversationHolder holder, int position) {
        // Position 0 is the system notice entry; conversations follow it
        if (position == 0) {
            holder.name.setText("系统通告");
            holder.avatar.setImageResource(R.drawable.ic_message_notice_nor);
            holder.alert.setVisibility(View.GONE);
            // The notice row's badge depends only on whether the "pushsystemtime" preference holds
            // a value, not on the notice itself.
            if (PrefsStore.getInstance().getString("pushsystemtime") == null) {
                holder.unreadBadge.setVisibility(View.INVISIBLE);
            } else {
                holder.unreadBadge.setVisibility(View.VISIBLE);
            }
            if (notice == null) {
                holder.time.setText("");
                holder.message.setVisibility(View.GONE);
            } else {
                holder.time.setText(DateUtil.toTimestamp(notice.getTime()));
                holder.message.setVisibility(View.VISIBLE);
                holder.message.setText(notice.getTitle());
                // Overrides the VISIBLE set just before it: an empty or null title hides the
                // message line.
                holder.message.setVisibility(TextUtils.isEmpty(notice.getTitle()) ? View.GONE : View.VISIBLE);
            }

        } else {
            // Offset by one because row 0 is the notice: with 3 conversations getItemCount is 4,
            // and position 3 reads index 2.
            current = conversations.get(position - 1);
            // A null result means the peer is not in the local user store; single-chat rows then
            // fall back to the raw conversation id.
            currentUser = UserDao.findUserByKey(current.getUserName());

            if (current.getUnreadMsgCount() > 0) {
                holder.unreadBadge.setVisibility(View.VISIBLE);
            } else {
                holder.unreadBadge.setVisibility(View.INVISIBLE);
            }

            // Time, message and alert show only when the conversation has at least one message.
            if (current.getAllMsgCount() != 0) {
                EMMessage lastMessage = current.getLastMessage();
                // The message time is in milliseconds, wrapped in a Date for the SDK's timestamp
                // formatter.
                holder.time.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
                holder.message.setVisibility(View.VISIBLE);
                // The digest goes through the smiley converter and is set as SPANNABLE so emoji
                // spans render in the preview.
                holder.message
                        .setText(EaseSmileUtils.getSmiledText(AppConfig.getAppContext(),
                                        EaseCommonUtils.getMessageDigest(lastMessage, AppConfig.getAppContext())),
                                TextView.BufferType.SPANNABLE);
                // The alert icon marks only an outgoing last message whose send failed; received
                // messages and other send states hide it.
                if (lastMessage.direct() == EMMessage.Direct.SEND
                        && lastMessage.status() == EMMessage.Status.FAIL) {
                    holder.alert.setVisibility(View.VISIBLE);
                } else {
                    holder.alert.setVisibility(View.GONE);
                }
            } else {
                holder.time.setText("");
                holder.message.setVisibility(View.GONE);
                holder.alert.setVisibility(View.GONE);
            }


            if (current.getType() == EMConversation.EMConversationType.GroupChat) {
                // Group rows show the group's name when the group manager knows the id, otherwise
                // the id itself.
                EMGroup group = EMClient.getInstance().groupManager().getGroup(current.getUserName());
                holder.name.setText(group != null ? group.getGroupName() : current.getUserName());
                holder.avatar.setImageResource(R.drawable.ic_party_teg);
            } else {
                if (currentUser == null) {
                    holder.name.setText(current.getUserName());
                    holder.avatar.setImageResource(R.drawable.default_avatar);
                } else {
                    holder.name.setText(currentUser.getUserName());
                    // Passes a 6 dp value converted to pixels, with the default avatar as both of
                    // the last two arguments.
                    ImageLoader.getInstance()
                            .load(currentUser.getPhotoUrl(), holder.avatar,
                                    ResourceUtil.dp2px(6.0F), R.drawable.default_avatar, R.drawable.default_avatar);
                }
            }
        }

        if (listener != null) {
            // The position is fixed at bind time and includes the notice offset: a tap on the
            // first conversation reports 1, not 0.
            holder.itemView.setOnClickListener(new ConversationClickListener(this, position));
            holder.itemView.setOnLongClickListener(new ConversationLongClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return conversations == null ? 1 : conversations.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ConversationHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}

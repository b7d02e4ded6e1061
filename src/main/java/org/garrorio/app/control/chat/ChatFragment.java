/*
 * Chat screen for the user passed in as JSON arguments. It opens the SDK conversation, preloads up
 * to one page of history, and wires up the input menu and message list. Text, voice, emoji, picked
 * image, camera photo and location input are turned into SDK messages, and each one is sent
 * through sendMessage. BaseFragment calls findViews before initArguments, initData and
 * setListeners, so the views already exist when the listeners are registered. Message events are
 * received only between onResume and onStop, and the helper callbacks in this package read and
 * change the package-visible fields.
 */
package org.garrorio.app.control.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.domain.EmojiconExampleGroupData;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatExtendMenu.EaseChatExtendMenuItemClickListener;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu.ChatInputMenuListener;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ImageInfo;
import org.garrorio.app.bean.LocationInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.dialog.Dialogs;

public class ChatFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener, EMMessageListener, EaseChatExtendMenuItemClickListener, ChatInputMenuListener, EaseChatMessageList.MessageListItemClickListener {

    /**
     * Type codes registered with the input menu's extend items, which onClick switches on. The
     * three arrays below run in parallel by index: item i uses menuItemIds[i], menuIcons[i] and
     * menuItemTypes[i].
     */
    protected static final int ITEM_TAKE_PICTURE = 1;
    protected static final int ITEM_PICTURE = 2;
    protected static final int ITEM_LOCATION = 3;
    protected int[] menuItemIds = new int[]{R.string.attach_take_pic, R.string.attach_picture, R.string.attach_location};
    protected int[] menuIcons = new int[]{R.drawable.em_chat_take_slector, R.drawable.em_chat_image_selector, R.drawable.em_chat_location_selector};
    protected int[] menuItemTypes = new int[]{ITEM_TAKE_PICTURE, ITEM_PICTURE, ITEM_LOCATION};
    protected String conversationId;
    protected EMConversation conversation;
    ListView listView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * LoadMoreTask sets this false once a history load returns fewer than pageSize messages, and
     * it pages back only while this is true.
     */
    protected boolean hasMore = true;
    protected int pageSize = 20;
    protected boolean isLoadingMore;
    /**
     * Set by takePhoto and read again in onActivityResult for request 2, which sends the captured
     * file.
     */
    protected File cameraImageFile;
    protected InputMethodManager inputMethodManager;
    protected ClipboardManager clipboardManager;
    private TextView titleView;
    private EaseChatInputMenu inputMenu;
    EaseChatMessageList messageList;
    private EaseVoiceRecorderView voiceRecorderView;
    /**
     * The only option in the long-press dialog, so it sits at index 0, the one index
     * DeleteCallback acts on.
     */
    private String[] deleteItems = new String[]{"删除消息"};
    private Gson gson;
    private UserInfo userInfo;
    private LocationInfo locationInfo;

    private void sendLocationMessage(double latitude, double longitude, String locationAddress) {
        EMMessage message = EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, conversationId);
        sendMessage(message);
    }

    /**
     * Turns a picked image Uri into a file path. A content Uri is queried for the MediaStore DATA
     * column; when the resolver returns no cursor, the Uri's own path is treated as a plain file.
     * When no path or file is found, a centred toast is shown and nothing is sent.
     */
    private void sendImageFromUri(Uri selectedImage) {
        String[] columns = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(selectedImage, columns, null, null, null);
        if (cursor != null) {
            boolean hasRow = cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(columns[0]);
            // An empty answer, or one without the column, finds no picture.
            String picturePath = hasRow && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            cursor.close();
            // The literal string "null" is treated the same as a missing path.
            if (picturePath == null || picturePath.equals("null")) {
                Toast toast = Toast.makeText(getActivity(), R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            sendImageMessage(picturePath);
        } else {
            File file = new File(selectedImage.getPath());
            if (!file.exists()) {
                Toast toast = Toast.makeText(getActivity(), R.string.cant_find_pictures,
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            sendImageMessage(file.getAbsolutePath());
        }
    }

    /**
     * Every new message goes through here: hide the keyboard, hand the message to the SDK chat
     * manager, then refresh and select the last item so the new bubble comes into view.
     */
    private void sendMessage(EMMessage message) {
        AppConfig.hideKeyboard(titleView);
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    private void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, conversationId);
        sendMessage(message);
    }

    void sendVoiceMessage(String filePath, int size) {
        EMMessage message = EMMessage.createVoiceSendMessage(filePath, size, conversationId);
        sendMessage(message);
    }

    private void sendExpressionMessage(String emoji, String coding) {
        EMMessage emMessage = EaseCommonUtils.createExpressionMessage(conversationId, emoji, coding);
        sendMessage(emMessage);
    }

    private void sendImageMessage(String filePath) {
        EMMessage message = EMMessage.createImageSendMessage(filePath, false, conversationId);
        sendMessage(message);
    }

    /**
     * The same message object is sent again after its status is reset to CREATE. Unlike
     * sendMessage, this refreshes without jumping to the last item and leaves the keyboard as it
     * is.
     */
    void resendMessage(EMMessage message) {
        message.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refresh();
    }

    private void pickImage() {
        Intent intent;
        // Below KitKat a GET_CONTENT intent for any image type is used; from KitKat on, a PICK
        // against external MediaStore images. Request code 3 is handled in onActivityResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, 3);
    }

    private void takePhoto() {
        if (!EaseCommonUtils.isExitsSdcard()) {
            Toast.makeText(getActivity(), R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        // The name joins the current user id and the time in milliseconds; for example, user u1 at
        // time 123 gives u1123.jpg. The parent directories are created so that the camera can
        // write there. Request code 2 is handled in onActivityResult.
        cameraImageFile = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".jpg");
        cameraImageFile.getParentFile().mkdirs();
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraImageFile)), 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void onBeforeLoad(int id) {

    }

    @Override
    public void onRefreshData(int refreshType, Bundle data) {
        // Called for refresh broadcasts. Type 12 carries a location as JSON under location_info,
        // which is decoded and sent as a location message; other types are ignored.
        switch (refreshType) {
            case 12:
                locationInfo = gson.fromJson(data.getString("location_info"), LocationInfo.class);
                sendLocationMessage(locationInfo.getLatitude(), locationInfo.getLongitude(), locationInfo.getAddress());
                break;
        }

    }

    @Override
    public void initArguments(Bundle arguments) {
        gson = new Gson();
        // Requires a user_info JSON argument, and the conversation id is built from that user's
        // id. The true argument to getConversation asks the SDK to create the conversation when it
        // does not exist yet.
        userInfo = gson.fromJson(arguments.getString("user_info"), UserInfo.class);
        conversationId = AppConfig.buildPartyUserKey(userInfo.getUserId());
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId,
                EaseCommonUtils.getConversationType(1), true);
        conversation.markAllMessagesAsRead();
        final List<EMMessage> msgs = conversation.getAllMessages();
        int msgCount = msgs != null ? msgs.size() : 0;
        // Tops up the in-memory messages to one page. For example, with 5 loaded, 100 stored and
        // pageSize 20, it loads 15 messages older than the first one's id; the id is null when
        // nothing is loaded yet.
        if (msgCount < conversation.getAllMsgCount() && msgCount < pageSize) {
            String msgId = null;
            if (msgs != null && msgs.size() > 0) {
                msgId = msgs.get(0).getMsgId();
            }
            conversation.loadMoreMsgFromDB(msgId, pageSize - msgCount);
        }
    }

    @Override
    public void initData(LayoutInflater inflater) {
        titleView.setText(userInfo.getUserName());
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
    }

    @Override
    public void findViews(View rootView) {
        // The title view is looked up in the host activity, not in this fragment's layout.
        titleView = (TextView) getActivity().findViewById(R.id.title_text);
        inputMenu = (EaseChatInputMenu) rootView.findViewById(R.id.input_menu);
        messageList = (EaseChatMessageList) rootView.findViewById(R.id.message_list);
        voiceRecorderView = (EaseVoiceRecorderView) rootView.findViewById(R.id.voice_recorder);
        listView = messageList.getListView();
        swipeRefreshLayout = messageList.getSwipeRefreshLayout();
    }

    @Override
    public void setListeners() {
        for (int i = 0; i < menuItemIds.length; i++) {
            inputMenu.registerExtendMenuItem(menuItemIds[i], menuIcons[i], menuItemTypes[i], this);
        }
        inputMenu.init(null);
        EaseEmojiconMenu emojiconMenu = (EaseEmojiconMenu) inputMenu.getEmojiconMenu();
        emojiconMenu.addEmojiconGroup(EmojiconExampleGroupData.getData());
        inputMenu.setChatInputMenuListener(this);
        // Binds the list to the same conversation id and type code 1 that initArguments used.
        messageList.init(conversationId, 1, null);
        messageList.setItemClickListener(this);
        // Touching the list calls onTouch, which hides the keyboard and the extend menu.
        listView.setOnTouchListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void loadInBackground(int id) {

    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onLoadFinished(int id) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Request 2 is the camera and 3 the gallery.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // Sends only when the camera actually wrote the file.
                    if (cameraImageFile != null && cameraImageFile.exists()) {
                        sendImageMessage(cameraImageFile.getAbsolutePath());
                    }
                    break;
                case 3:
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        if (selectedImage != null) {
                            sendImageFromUri(selectedImage);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onBigExpressionClicked(EaseEmojicon emojicon) {
        sendExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
    }

    /**
     * An image opens the image viewer and a location the map at its place; other bubbles do
     * nothing.
     */
    @Override
    public boolean onBubbleClick(EMMessage message) {
        if (message.getType() == EMMessage.Type.IMAGE) {
            ImageInfo image = new ImageInfo();
            image.setLocalUrl(message.getLocalUrl());
            image.setRemoteUrl(message.getRemoteUrl());
            Navigator.openImage(image);
            return true;
        }
        if (message.getType() == EMMessage.Type.LOCATION) {
            LocationInfo place = new LocationInfo();
            place.setLatitude(message.getLatitude());
            place.setLongitude(message.getLongitude());
            place.setAddress(message.getAddress());
            Navigator.openLocation(place);
            return true;
        }
        return false;
    }

    @Override
    public void onBubbleLongClick(EMMessage message) {
        // A long press offers deletion, which DeleteCallback carries out.
        Dialogs.showListDialog(getActivity(), "请选择操作", Arrays.asList(deleteItems), new DeleteCallback(this, message));
    }

    @Override
    public void onClick(int itemId, View view) {
        switch (itemId) {
            case ITEM_TAKE_PICTURE:
                takePhoto();
                break;
            case ITEM_PICTURE:
                pickImage();
                break;
            case ITEM_LOCATION:
                // Opens the location screen with no preset place; a location is sent only from
                // onRefreshData type 12.
                Navigator.openLocation(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {

    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        messageList.refresh();
    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> message) {
        messageList.refresh();
    }

    @Override
    public void onMessageReadAckReceived(List<EMMessage> messages) {
        messageList.refresh();
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // A message from this conversation's id refreshes the list and plays the tone; a message
        // from any other sender goes to the regular new-message notifier. The list is refreshed
        // once per matching message.
        for (EMMessage message : list) {
            if (message.getFrom().equals(conversationId)) {
                messageList.refreshSelectLast();
                EaseUI.getInstance().getNotifier().viberateAndPlayTone(message);
            } else {
                EaseUI.getInstance().getNotifier().onNewMsg(message);
            }
        }
    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        // The recorder widget handles the touch and, when recording finishes, calls
        // VoiceRecordCallback, which sends the file through sendVoiceMessage.
        return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new VoiceRecordCallback(this));
    }

    @Override
    public void onRefresh() {
        // Runs LoadMoreTask 600 ms later on the looper of the thread that created this Handler,
        // which is the thread delivering the refresh callback.
        new Handler().postDelayed(new LoadMoreTask(this), 600L);
    }

    @Override
    public void onResendClick(EMMessage message) {
        // ResendCallback resends no matter which index the dialog reports.
        Dialogs.showConfirmDialog(getActivity(), "是否确认重发该消息?", new ResendCallback(this, message));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh shows messages that arrived while the listener was removed between onStop
        // and this resume.
        messageList.refresh();
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onSendMessage(String content) {
        sendTextMessage(content);
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        AppConfig.hideKeyboard(titleView);
        inputMenu.hideExtendMenuContainer();
        // Returning false lets the list still handle the touch, for example to scroll.
        return false;
    }

    @Override
    public void onUserAvatarClick(String userId) {
        // Opens a profile only for known users, and never for the current user.
        if (UserDao.findUserByKey(userId) != null) {
            if (!AppConfig.currentUser.getUserId().equals(UserDao.findUserByKey(userId).getUserId())) {
                Navigator.openUser(UserDao.findUserByKey(userId));
            }
        }
    }
}

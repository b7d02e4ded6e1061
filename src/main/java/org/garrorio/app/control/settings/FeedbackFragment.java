/*
 * Feedback form: the user picks one of three feedback types from a list dialog, types some text
 * and submits it to the server. FeedbackTypeCallback writes the chosen type into feedbackTypeText.
 * The click handler copies that label and the text into fields, and loadInBackground sends them
 * under loader id 4. FeedbackSubmitListener then closes the screen on success or shows the server
 * message on failure.
 */
package org.garrorio.app.control.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.view.emoji.ContainsEmojiEditText;

/**
 * 反馈意见界面
 */
public class FeedbackFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Package-private, like feedbackTypes, so FeedbackTypeCallback can write the chosen label; its
     * text is also what gets submitted as the type.
     */
    TextView feedbackTypeText;
    /**
     * Choices in dialog order; the dialog's index, 0 to 2, selects the entry.
     */
    List<String> feedbackTypes;
    private RelativeLayout typeLayout;
    private TextView contentCountText;
    private ContainsEmojiEditText contentEdit;
    private TextView submitText;
    /**
     * Copy of the form taken at submit time; loadInBackground sends these copies, not the live
     * views.
     */
    private String selectedType, feedbackContent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        feedbackTypes = new ArrayList<>();
        feedbackTypes.add("疑难解答");
        feedbackTypes.add("修改建议");
        feedbackTypes.add("意见投诉");
    }

    @Override
    public void onBeforeLoad(int loaderId) {
    }

    @Override
    public void initData(LayoutInflater inflater) {
        // Links the counter label to the input, with a limit of 1000.
        contentEdit.setCounter(contentCountText, 1000);
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void findViews(View fragmentView) {
        typeLayout = (RelativeLayout) fragmentView.findViewById(R.id.type_layout);
        contentCountText = (TextView) fragmentView.findViewById(R.id.content_count_text);
        feedbackTypeText = (TextView) fragmentView.findViewById(R.id.feedback_type_text);
        submitText = (TextView) fragmentView.findViewById(R.id.submit_text);
        contentEdit = (ContainsEmojiEditText) fragmentView.findViewById(R.id.content_edit);
    }

    @Override
    public void setListeners() {
        typeLayout.setOnClickListener(this);
        submitText.setOnClickListener(this);
    }

    @Override
    public void onLoadFinished(int loaderId) {
    }

    @Override
    public void loadInBackground(int loaderId) {
        // 4: 提交意见反馈
        if (4 == loaderId) {
            // Runs only for loader id 4, which only the submit branch of onClick starts.
            ApiService.submitFeedback(selectedType, feedbackContent, new FeedbackSubmitListener(FeedbackFragment.this));
        }
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void onRefreshData(int what, Bundle args) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.type_layout:
                Dialogs.showListDialog(getActivity(), "请选择意见反馈类型", feedbackTypes, new FeedbackTypeCallback(FeedbackFragment.this));
                break;

            case R.id.submit_text:
                AppConfig.hideKeyboard(contentEdit);
                this.selectedType = feedbackTypeText.getText().toString();
                this.feedbackContent = contentEdit.getText().toString();
                // If the label still shows the placeholder 请选择, no type was picked. Example: type
                // 修改建议 with empty text shows 请输入意见反馈内容 and sends nothing. With both filled, loader
                // 4 starts with the progress text 正在发送意见反馈.
                if ("请选择".equals(selectedType)) {
                    Dialogs.showToast(getActivity(), "请选择意见反馈类型");
                } else if (TextUtils.isEmpty(feedbackContent)) {
                    Dialogs.showToast(getActivity(), "请输入意见反馈内容");
                } else {
                    loadDataWithError(4, "正在发送意见反馈");
                }
                break;

            default:
                break;
        }
    }
}

/*
 * Shows one party to its host and drives its cancellation. initArguments parses the party JSON
 * from the bundle, findViews binds the widgets, and initData fills them, sizes the card and starts
 * the image carousel. initData needs both the party and the views, so it must come after the other
 * two. The cancel path runs from the action button through a reason dialog and a confirm dialog to
 * op 4, which loadInBackground sends with cancelReason; PartyCancelCallback handles the reply.
 * onRefreshData copies updated counts for the same party on op 5 and closes the screen on op 4.
 */
package org.garrorio.app.control.party2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.garrorio.app.R;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.adapter.ImagePagerAdapter;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.data.service.volley.toolbox.ImageLoader;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.util.DeviceUtil;
import org.garrorio.app.model.util.ResourceUtil;
import org.garrorio.app.view.autopager.AutoScrollViewPager;
import org.garrorio.app.view.autopager.CirclePageIndicator;

public class PartyDetailFragment3 extends BaseFragment implements View.OnClickListener {
	
	private AutoScrollViewPager viewPager; // 图片滚动控件
	private CirclePageIndicator pageIndicator; // 图片指示器
	
	private ImageView photoView; // 用户头像
	private ImageView companyPhotoView; // 单位头像
	private TextView statusLabel; // 状态文本
	private TextView nameView; // 用户昵称
	private TextView titleView; // 聚会标题
	private TextView dateView; // 聚会日期
	private TextView areaView; // 聚会附近
	private TextView feeView; // 聚会费用
	private TextView goalView; // 性别要求
	private TextView enrollCountView; // 报名人数
	private TextView occupiedCountView; // 入座人数
	private TextView limitCountView; // 聚会人数限制
	private TextView pendingCountView; // 待审核数目
	private TextView passedCountView; // 已通过数目
	private TextView actionButton; // 取消聚会按钮
	private TextView editButton; // 编辑按钮

	private RelativeLayout cardLayout; // 卡片布局
	private RelativeLayout userLayout; // 待审核布局
	private RelativeLayout partyLayout; // 已通过布局

	private ImagePagerAdapter imageAdapter; // 图片适配器
	private PartyInfo party; // 聚会信息
	/**
	 * Last party parsed by op 5. Only its enrollment fields are copied into party, which stays the
	 * object shown and passed on.
	 */
	private PartyInfo updatedParty;
	
	private Gson gson;
	
	/**
	 * Package-private so CancelReasonCallback can set it before op 4 reads it in loadInBackground.
	 */
	String cancelReason; // 取消原因
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_party_detail3;
	}

	@Override
	public void onBeforeLoad(int op) { }

	@Override
	public void onRefreshData(int op, Bundle data) {
		switch (op) {
		case 5: // 聚会信息更新
			updatedParty = gson.fromJson(data.getString("party_info"), PartyInfo.class);
			// Updates for another party are ignored. For a match, only the enrollment flag, the
			// passed flag and the two counts are copied, and the count labels are redrawn; limit,
			// title and status keep their earlier values.
			if (party.getPartyId().equals(updatedParty.getPartyId())) {
				party.setIsApplication(updatedParty.getIsEnroll());
				party.setIsPassed(updatedParty.getIsPassed());
				party.setApplication_number(updatedParty.getEnrollCount());
				party.setPassed_number(updatedParty.getPassCount());
				enrollCountView.setText(String.valueOf(party.getEnrollCount()));
				// Seats shown are min(limit, passed): limit 6 with 8 passed shows 6, and limit 6
				// with 4 passed shows 4.
				occupiedCountView.setText(String.valueOf(party.getLimitCount() <= party.getPassCount() ? party.getLimitCount() : party.getPassCount()));
				// Pending is enrolled minus passed, floored at zero: 8 enrolled and 3 passed gives
				// 5, while 5 enrolled and 7 passed gives 0.
				pendingCountView.setText(String.valueOf(party.getEnrollCount() - party.getPassCount() <= 0 ? 0 : party.getEnrollCount() - party.getPassCount()));
				passedCountView.setText(String.valueOf(party.getLimitCount() <= party.getPassCount() ? party.getLimitCount() : party.getPassCount()));
			}
			break;
		// Op 4 closes the hosting activity rather than redrawing anything.
		case 4: // 取消聚会
			finishActivity();
			break;
		}
	}
	
	@Override
	public void initArguments(Bundle bundle) {
		// The Gson instance is kept for onRefreshData. party must be set here before initData and
		// any op 5 update, since both read it.
		gson = new Gson();
		party = gson.fromJson(bundle.getString("party_info"), PartyInfo.class);
	}

	@Override
	public void initData(LayoutInflater inflater) {
		// 调整卡片尺寸
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtil.getMobileInfo(getActivity()).getScreen_width(), DeviceUtil.getMobileInfo(getActivity()).getScreen_width() / 2);
		// The card is as tall as half the screen width: a width of 1080 gives a 1080 by 540 card.
		cardLayout.setLayoutParams(params);

		// 填充数据
		nameView.setText(party.getUserInfo().getUserName());
		titleView.setText(party.getTitle());
		dateView.setText(party.getStartTime());
		areaView.setText(party.getArea());
		// Any fee value other than the treat and AA constants falls to the last label.
		feeView.setText(party.getFee() == PartyInfo.FEE_TREAT ? "大咖请客" : PartyInfo.FEE_AA == party.getFee() ? "AA付款" : "求请客");
		// Likewise, any goal other than the all and male constants is shown as female.
		goalView.setText(party.getGoal() == PartyInfo.GOAL_ALL ? "男女不限" : PartyInfo.GOAL_MAN == party.getGoal() ? "男士" : "女士");
		enrollCountView.setText(String.valueOf(party.getEnrollCount()));
		occupiedCountView.setText(String.valueOf(party.getLimitCount() <= party.getPassCount() ? party.getLimitCount() : party.getPassCount()));
		limitCountView.setText(String.valueOf(party.getLimitCount()));
		
		// 显示头像
		ImageLoader.getInstance().load(party.getUserInfo().getPhotoUrl(), photoView, 
				R.drawable.normal_default_photo, R.drawable.normal_default_photo);
		// TextUtils.isEmpty is true for null as well as for an empty string, so a missing company
		// URL hides the badge instead of loading nothing.
		if (TextUtils.isEmpty(party.getUserInfo().getCompanyUrl())) {
			companyPhotoView.setVisibility(View.GONE);
		} else {
			companyPhotoView.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().load(party.getUserInfo().getCompanyUrl(), companyPhotoView, 0, 0);
		}
		
		pendingCountView.setText(String.valueOf(party.getEnrollCount() - party.getPassCount() <= 0 ? 0 : party.getEnrollCount() - party.getPassCount()));
		passedCountView.setText(String.valueOf(party.getPassCount()));
		// Only the default branch enables the cancel button, and it also covers any status not
		// matched below. Every listed status disables the button and sets its own button text and
		// status tag.
		switch (party.getStatus()) {
		default: // 报名中
			actionButton.setEnabled(true);
			actionButton.setText("取消聚会");
			actionButton.setTextColor(ResourceUtil.getColor(R.color.text_white));
			actionButton.setBackgroundResource(R.drawable.shape_button);
			// The party counts as full once passed reaches the limit: limit 6 with 6 passed shows
			// the full tag, and with 5 passed it shows the enrolling tag.
			if (party.getLimitCount() <= party.getPassCount()) {
				statusLabel.setText("人数已满");
				statusLabel.setBackgroundColor(ResourceUtil.getColor(R.color.color_10));
			} else {
				statusLabel.setText("报名中");
				statusLabel.setBackgroundColor(ResourceUtil.getColor(R.color.color_8));
			}
			break;
		case PartyInfo.STATUS_DOING: // 正在进行中
			actionButton.setEnabled(false);
			actionButton.setText("该聚会正在进行中");
			actionButton.setTextColor(ResourceUtil.getColor(R.color.button_text_disabled));
			actionButton.setBackgroundResource(R.drawable.shape_button_disabled);
			statusLabel.setText("正在进行");
			statusLabel.setBackgroundColor(ResourceUtil.getColor(R.color.color_7));
			break;
		case PartyInfo.STATUS_FINISH: // 已结束
			actionButton.setEnabled(false);
			actionButton.setText("该聚会已结束");
			actionButton.setTextColor(ResourceUtil.getColor(R.color.button_text_disabled));
			actionButton.setBackgroundResource(R.drawable.shape_button_disabled);
			statusLabel.setText("聚会结束");
			statusLabel.setBackgroundColor(ResourceUtil.getColor(R.color.color_9));
			break;
		case PartyInfo.STATUS_CANCEL: // 已取消
			actionButton.setEnabled(false);
			actionButton.setText("该聚会已取消");
			actionButton.setTextColor(ResourceUtil.getColor(R.color.button_text_disabled));
			actionButton.setBackgroundResource(R.drawable.shape_button_disabled);
			statusLabel.setText("聚会取消");
			statusLabel.setBackgroundColor(ResourceUtil.getColor(R.color.color_4));
			break;
		case PartyInfo.STATUS_CREATE_APPLY: // 发布审核中
			actionButton.setEnabled(false);
			actionButton.setText("该聚会发布审核中");
			actionButton.setTextColor(ResourceUtil.getColor(R.color.button_text_disabled));
			actionButton.setBackgroundResource(R.drawable.shape_button_disabled);
			statusLabel.setText("发布审核中");
			statusLabel.setBackgroundColor(ResourceUtil.getColor(R.color.color_6));
			break;
		case PartyInfo.STATUS_CANCEL_APPLY: // 取消审核中
			actionButton.setEnabled(false);
			actionButton.setText("该聚会取消审核中");
			actionButton.setTextColor(ResourceUtil.getColor(R.color.button_text_disabled));
			actionButton.setBackgroundResource(R.drawable.shape_button_disabled);
			statusLabel.setText("取消审核中");
			statusLabel.setBackgroundColor(ResourceUtil.getColor(R.color.color_5));
			break;
		}

		// The pager gets its adapter before the indicator is attached and before auto-scroll
		// starts, so both work on pages that already exist.
		imageAdapter = new ImagePagerAdapter(inflater, party.getImageList());
		viewPager.setAdapter(imageAdapter);
		pageIndicator.setViewPager(viewPager);
		
		// 开启自动滚动
        viewPager.startAutoScroll();
	}

	@Override
	public void findViews(View rootView) {
        // findViews must run before setListeners, initData and onRefreshData, which all
        // dereference these fields.
        viewPager = (AutoScrollViewPager) rootView.findViewById(R.id.vp_ad);
        pageIndicator = (CirclePageIndicator) rootView.findViewById(R.id.iv_indicator);
        
		photoView = (ImageView) rootView.findViewById(R.id.iv_photo);
		companyPhotoView = (ImageView) rootView.findViewById(R.id.iv_company);
		statusLabel = (TextView) rootView.findViewById(R.id.tv_status);
		nameView = (TextView) rootView.findViewById(R.id.tv_name);
		titleView = (TextView) rootView.findViewById(R.id.tv_title);
		dateView = (TextView) rootView.findViewById(R.id.tv_date);
		areaView = (TextView) rootView.findViewById(R.id.tv_area);
		feeView = (TextView) rootView.findViewById(R.id.tv_fee);
		goalView = (TextView) rootView.findViewById(R.id.tv_goal);
		enrollCountView = (TextView) rootView.findViewById(R.id.tv_enroll_count);
		occupiedCountView = (TextView) rootView.findViewById(R.id.tv_occupied_count);
		limitCountView = (TextView) rootView.findViewById(R.id.tv_limit_count);
		pendingCountView = (TextView) rootView.findViewById(R.id.tv_pending_count);
		passedCountView = (TextView) rootView.findViewById(R.id.tv_passed_count);
		actionButton = (TextView) rootView.findViewById(R.id.btn_action);
		// The edit button is bound to the btn_chat id, and onClick matches that id to open the
		// party form.
		editButton = (TextView) rootView.findViewById(R.id.btn_chat);

		cardLayout = (RelativeLayout) rootView.findViewById(R.id.rl_card);
		userLayout = (RelativeLayout) rootView.findViewById(R.id.rl_user);
		partyLayout = (RelativeLayout) rootView.findViewById(R.id.rl_party);
	}

	@Override
	public void setListeners() {
		// Both count layouts, the cancel button and the edit button route to onClick below.
		userLayout.setOnClickListener(this);
		partyLayout.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		editButton.setOnClickListener(this);
	}

	@Override
	public void loadInBackground(int op) {
		switch (op) {
		case 4: // 申请取消聚会
			// Sends whatever reason CancelReasonCallback last stored; the reply goes to
			// PartyCancelCallback.
			ApiService.cancelApply(party.getPartyId(), cancelReason, new PartyCancelCallback(this));
			break;
		}
	}

	@Override
	public void releaseResources() { }

	@Override
	public void onLoadFinished(int op) { }

	@Override
	public String getStatisticName() {
		return null;
	}

	@Override
	public void onClick(View v) {
		// The applicant lists and the edit form get the current party object, including counts
		// copied in by op 5.
		switch (v.getId()) {
		case R.id.rl_user: // 进入待审核报名
			Navigator.openPendingMembers(party);
			break;
		case R.id.rl_party: // 进入已通过报名
			Navigator.openPassedMembers(party);
			break;
		// Starts the cancel chain: the reason dialog calls CancelReasonCallback, which stores the
		// text and opens a confirm dialog. Confirming there starts op 4.
		case R.id.btn_action: // 取消聚会
			Dialogs.showEditTextDialog(getActivity(), "请输入聚会取消理由", null, 50,
					"请输入聚会取消理由", new CancelReasonCallback(this));
			break;
		case R.id.btn_chat:
			Navigator.openPartyForm(party);
			break;
		}
	}
}

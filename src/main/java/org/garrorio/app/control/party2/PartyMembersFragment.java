/*
 * Lists a party's applicants and lets the host approve them. Op 0 fetches the list into members
 * through MemberListCallback. Approving starts in showEnrollDialog, which records selectedIndex,
 * then goes to PassConfirmCallback, which starts op 3, and ends in PassApplyCallback, which edits
 * the list in place. Several fields are package-private because those callbacks read and write
 * them directly.
 */
package org.garrorio.app.control.party2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ChatInfo;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.adapter.ChatListAdapter;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.sort.PinyinHelper;
import org.garrorio.app.view.swipy.SwipyRefreshLayout;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;
import org.garrorio.app.view.swipy.SwipyRefreshListener;

public class PartyMembersFragment extends BaseFragment implements ItemActionListener, SwipyRefreshListener {
	
    LinearLayout memberContainer;
    TextView emptyText;
    SwipyRefreshLayout refreshLayout;

	private RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	ChatListAdapter adapter;

	Gson gson;
	PartyInfo party;
	List<ChatInfo> members; // 聚会成员列表
	private UserInfo user; // 被修改的用户
	PinyinHelper pinyinHelper;
	/**
	 * Index into members of the applicant being approved. It must not change between
	 * showEnrollDialog and PassApplyCallback, since both index with it.
	 */
	int selectedIndex;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_party_members;
	}

	@Override
	public void onBeforeLoad(int op) { 
		// Only the list fetch shows the pull-to-refresh spinner; MemberListCallback turns it off.
		if (op == 0) {
			refreshLayout.setRefreshing(true);
		}
	}

	@Override
	public void onRefreshData(int op, Bundle data) {
		switch (op) {
		case 9: // 修改用户头像、昵称
			user = gson.fromJson(data.getString("user_info"), UserInfo.class);
			// Before the first successful fetch, members is null and the update is dropped.
			if (members != null) {
				for (int i = 0; i < members.size(); i ++) {
					// Only the photo URL is copied to the matching member. The loop stops at the
					// first match, so a repeated user id updates just its first entry.
					if (user.getUserId().equals(members.get(i).getUserInfo().getUserId())) {
						members.get(i).getUserInfo().setPhotoUrl(user.getPhotoUrl()); // 更新用户头像
						adapter.setChats(members);
						break;
					}
				}
			}
			break;
		}
	}

	@Override
	public void initArguments(Bundle bundle) {
		gson = new Gson();
		party = gson.fromJson(bundle.getString("party_info"), PartyInfo.class);
		pinyinHelper = PinyinHelper.getInstance();
	}

	@Override
	public void initData(LayoutInflater inflater) {
		layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		adapter = new ChatListAdapter(this, inflater, party);
		recyclerView.setAdapter(adapter);
		// Registers this fragment as the adapter's ItemActionListener.
		adapter.setListener(this);
	}

	@Override
	public void findViews(View rootView) {
		memberContainer = (LinearLayout) rootView.findViewById(R.id.ll_empty_container);
		emptyText = (TextView) rootView.findViewById(R.id.tv_empty);
        refreshLayout = (SwipyRefreshLayout) rootView.findViewById(R.id.rl_refresh);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_invoice);
	}

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the top reloads; a pull from the bottom does nothing.
        if (SwipyRefreshLayoutDirection.TOP == direction) { // 下拉刷新成员列表
            loadData(0);
        }
    }

	@Override
	public void setListeners() {
        refreshLayout.setOnRefreshListener(this);
	}

	@Override
	public void loadInBackground(int op) {
		switch (op) {
		case 0: // 获取聚会成员列表
			ApiService.getApplicantList(party.getPartyId(), 0, new MemberListCallback(this));
			break;
		case 3: // 同意聚会申请
			// Reads members at selectedIndex, so members must still hold the list on which the
			// dialog was shown.
			ApiService.passApplicant(party.getPartyId(), members.get(selectedIndex).getUserInfo().getUserId(), 
					new PassApplyCallback(this));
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
	public void onItemClick(int position) {
		// Tapping your own entry does nothing; tapping any other member opens that user's profile.
		if (!AppConfig.currentUser.getUserId().equals(members.get(position).getUserInfo().getUserId())) {
			Navigator.openUser(members.get(position).getUserInfo());
		}
	}

	@Override
	public void onItemLongClick(int position) {
		
	}
	
	public void showEnrollDialog(int position) {
		// The position is stored first so the confirm message and the later op 3 both refer to the
		// same member. The member's name replaces the word 该用户 in the prompt.
		selectedIndex = position;
		Dialogs.showConfirmDialog(getActivity(), "是否同意该用户参加聚会?".replace("该用户", 
				members.get(selectedIndex).getUserInfo().getUserName()), new PassConfirmCallback(this));
	}
}

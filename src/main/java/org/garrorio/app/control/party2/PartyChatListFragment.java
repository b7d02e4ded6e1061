/*
 * Lists the applicants of the party given by the "party_info" argument. A pull from the top runs
 * load code 0, which requests the applicant list. PartyChatListListener fills chats and the
 * adapter from the reply. Load code 9 patches a changed user photo into the shown list. Tapping an
 * entry opens that user's page unless it is the current user.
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
import org.garrorio.app.model.adapter.ChatAdapter;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.view.swipy.SwipyRefreshLayout;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;
import org.garrorio.app.view.swipy.SwipyRefreshListener;

public class PartyChatListFragment extends BaseFragment implements ItemActionListener, SwipyRefreshListener {

    // views
    LinearLayout emptyLayout;
    TextView emptyText;
    SwipyRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    // adapters
    ChatAdapter adapter;
    // others
    Gson gson;
    /**
     * Stays null until the first successful response; onRefreshData and onItemClick read it.
     */
    List<ChatInfo> chats;
    /**
     * Parsed once from the arguments; its id drives every applicant request.
     */
    private PartyInfo party;
    private UserInfo selectedUser;

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_party_chat_list;
    }

    @Override
    public void initArguments(Bundle bundle) {
        gson = new Gson();
        party = gson.fromJson(bundle.getString("party_info"), PartyInfo.class);
    }

    @Override
    public void initData(LayoutInflater inflater) {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatAdapter(inflater);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void findViews(View view) {
        emptyLayout = (LinearLayout) view.findViewById(R.id.swipe_empty_layout);
        emptyText = (TextView) view.findViewById(R.id.swipe_empty_text);
        refreshLayout = (SwipyRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_recycler_view);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        if (SwipyRefreshLayoutDirection.TOP == swipyRefreshLayoutDirection) {
            loadData(0);
        }
    }

    @Override
    public void setListeners() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onBeforeLoad(int refreshCode) {
        // Only code 0 shows the spinner; the listener hides it again.
        if (refreshCode == 0) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onRefreshData(int refreshCode, Bundle bundle) {
        // Code 9 carries a "user_info" JSON and updates the photo of the first chat from that user
        // only. If the user appears twice, the second entry keeps the old photo.
        if (refreshCode == 9) {
            selectedUser = gson.fromJson(bundle.getString("user_info"), UserInfo.class);
            // Before the first load there is nothing to patch, so the event is dropped.
            if (chats != null) {
                for (int i = 0; i < chats.size(); i++) {
                    if (selectedUser.getUserId().equals(chats.get(i).getUserInfo().getUserId())) {
                        chats.get(i).getUserInfo().setPhotoUrl(selectedUser.getPhotoUrl());
                        adapter.setChatList(chats);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void loadInBackground(int refreshCode) {
        if (refreshCode == 0) {
            // Always asks for page 1.
            ApiService.getApplicantList(party.getPartyId(), 1, new PartyChatListListener(this));
        }
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onLoadFinished(int refreshCode) {
    }

    @Override
    public void onItemClick(int index) {
        // Tapping your own entry does nothing. AppConfig.currentUser and chats must both be
        // non-null here.
        if (AppConfig.currentUser.getUserId().equals(chats.get(index).getUserInfo().getUserId())) return;
        Navigator.openUser(chats.get(index).getUserInfo());
    }

    @Override
    public void onItemLongClick(int index) {
    }
}

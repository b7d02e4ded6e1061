/*
 * Shows party search results in a swipe-refresh list, with paging driven by response callbacks in
 * the same package. Fields without a private modifier are shared with those callbacks: they read
 * the Gson instance, update the page counter and party list, and toggle the refresh and empty
 * views. A top swipe or load type 0 requests a page and replaces the list, while a bottom swipe
 * requests the next page and appends it. Other refresh types update matching items in place from
 * JSON passed in a Bundle.
 */
package org.garrorio.app.control.party2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.GsonParty;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.adapter.PartyAdapter2;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.view.swipy.SwipyRefreshLayout;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;
import org.garrorio.app.view.swipy.SwipyRefreshListener;

public class PartyListFragment2 extends BaseFragment implements ItemActionListener, SwipyRefreshListener {
    LinearLayout emptyView;
    TextView emptyText;
    SwipyRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    PartyAdapter2 adapter;
    /**
     * Holds the items on screen. It is reassigned by the refresh callback and appended to by the
     * load-more callback. It may be null before the first successful refresh.
     */
    List<PartyInfo> parties;
    Gson gson;
    GsonParty partyPage;
    private PartyInfo partyInfo;
    private PartyInfo selectedParty;
    private UserInfo userInfo;
    /**
     * Holds the page number the next request asks for. It is reset to 1 for a fresh load and
     * increased by a callback only while the server reports more pages.
     */
    int currentPage;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_party1;
    }

    @Override
    public void onBeforeLoad(int type) {
        if (type == 0) {
            currentPage = 1;
            refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onRefreshData(int type, Bundle bundle) {
        // Type 0 clears the shown list before reloading, so old results vanish while the first
        // page loads.
        if (type == 0) {
            parties = new ArrayList<>();
            adapter.setPartyList(parties);
            loadData(0);
        } else if (type == 9) {
            // Type 9 updates the photo URL of the first party whose owner ID matches the user in
            // the Bundle, then stops searching. Parties by the same user that appear later in the
            // list are not updated.
            userInfo = gson.fromJson(bundle.getString("user_info"), UserInfo.class);
            if (parties != null) {
                for (int i = 0; i < parties.size(); i++) {
                    if (userInfo.getUserId().equals(parties.get(i).getUserInfo().getUserId())) {
                        parties.get(i).getUserInfo().setPhotoUrl(userInfo.getPhotoUrl());
                        adapter.setPartyList(parties);
                        break;
                    }
                }
            }
        } else if (type == 5) {
            // Type 5 copies the enrolment and approval flags and counts from the Bundle's party
            // onto the item with the same party ID. It stops at the first match.
            selectedParty = gson.fromJson(bundle.getString("party_info"), PartyInfo.class);
            if (parties != null) {
                for (int i = 0; i < parties.size(); i++) {
                    if (parties.get(i).getPartyId().equals(selectedParty.getPartyId())) {
                        parties.get(i).setIsApplication(selectedParty.getIsEnroll());
                        parties.get(i).setIsPassed(selectedParty.getIsPassed());
                        parties.get(i).setApplication_number(selectedParty.getEnrollCount());
                        parties.get(i).setPassed_number(selectedParty.getPassCount());
                        adapter.setPartyList(parties);
                        break;
                    }
                }
            }
        } else if (type == 6) {
            // Type 6 copies only the like flag and like count onto the item with the matching
            // party ID.
            selectedParty = gson.fromJson(bundle.getString("party_info"), PartyInfo.class);
            if (parties != null) {
                for (int i = 0; i < parties.size(); i++) {
                    if (parties.get(i).getPartyId().equals(selectedParty.getPartyId())) {
                        parties.get(i).setIsLike(selectedParty.getIsLike());
                        parties.get(i).setLikeNumber(selectedParty.getLikeNumber());
                        adapter.setPartyList(parties);
                        break;
                    }
                }
            }
        } else if (type == 3) {
            // Types 3 and 4 reload through type 0 but skip the list clear used by type 0 here.
            loadData(0);
        } else if (type == 4) {
            loadData(0);
        }
    }

    @Override
    public void initArguments(Bundle arguments) {
        // Gson is created here because later JSON parsing in this fragment and its callbacks uses
        // this instance. The party passed in the arguments becomes the search condition for every
        // request.
        gson = new Gson();
        partyInfo = gson.fromJson(arguments.getString("party_info"), PartyInfo.class);
    }

    @Override
    public void initData(LayoutInflater inflater) {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PartyAdapter2(this, inflater);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void findViews(View view) {
        emptyView = (LinearLayout) view.findViewById(R.id.empty_view);
        emptyText = (TextView) view.findViewById(R.id.empty_text);
        refreshLayout = (SwipyRefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        if (SwipyRefreshLayoutDirection.TOP == swipyRefreshLayoutDirection) {
            loadData(0);
        } else if (SwipyRefreshLayoutDirection.BOTTOM == swipyRefreshLayoutDirection) {
            loadData(1);
        }
    }

    @Override
    public void setListeners() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void loadInBackground(int type) {
        if (type == 0) {
            ApiService.searchParties(partyInfo, currentPage,
                    new PartyRefreshCallback(this));
        } else if (type == 1) {
            ApiService.searchParties(partyInfo, currentPage,
                    new PartyLoadMoreCallback(this));
        }
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onLoadFinished(int type) {

    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void onItemClick(int position) {
        if (AppConfig.currentUser == null) {
            Navigator.openLogin();
        } else if (TextUtils.isEmpty(AppConfig.currentUser.getUserName())) {
            Navigator.openCompleteProfile();
        } else {
            Navigator.openPartyDetail(parties.get(position));
        }
    }

    @Override
    public void onItemLongClick(int position) {

    }
}

/*
 * Shows the main paged party feed. Load code 0 resets paging and requests the first page through
 * PartyCacheRefreshCallback; code 1 requests the next page through PartyAppendCallback. Both make
 * the same list call as the friend tabs, but with type -1 and an empty user id argument.
 * onRefreshData takes events from other screens. Codes 0, 3 and 4 reload the list. Code 9 patches
 * an owner's photo, code 5 patches enrollment state and code 6 patches like state, each in place
 * without a network call. Item taps are gated on login and on a filled-in user name.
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

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.GsonParty;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.adapter.PartyAdapter;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.view.swipy.SwipyRefreshLayout;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;
import org.garrorio.app.view.swipy.SwipyRefreshListener;

public class PartyListFragment extends BaseFragment implements ItemActionListener, SwipyRefreshListener {

    // views
    LinearLayout emptyLayout;
    TextView emptyText;
    SwipyRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    // adapters
    PartyAdapter adapter;
    // others
    List<PartyInfo> parties;
    Gson gson;
    GsonParty gsonParty;
    private PartyInfo selectedParty;
    private UserInfo selectedUser;
    /**
     * Page number for the next request; reset to 1 before every full reload.
     */
    int page;

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_party_list;
    }

    @Override
    public void initArguments(Bundle bundle) {
        gson = new Gson();
    }

    @Override
    public void initData(LayoutInflater inflater) {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PartyAdapter(this, inflater);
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
        // A pull from the top reloads from page 1 and a pull from the bottom appends the next
        // page.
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
    public void onBeforeLoad(int refreshCode) {
        if (refreshCode == 0) {
            // The page reset comes before the request, since loadInBackground sends whatever page
            // holds.
            page = 1;
            refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onRefreshData(int refreshCode, Bundle bundle) {
        if (refreshCode == 0) {
            loadData(0);
        } else if (refreshCode == 9) {
            // Only the first party whose owner matches gets the new photo; if that user owns
            // several listed parties, the rest keep the old photo.
            selectedUser = gson.fromJson(bundle.getString("user_info"), UserInfo.class);
            if (parties != null) {
                for (int i = 0; i < parties.size(); i++) {
                    if (selectedUser.getUserId().equals(parties.get(i).getUserInfo().getUserId())) {
                        parties.get(i).getUserInfo().setPhotoUrl(selectedUser.getPhotoUrl());
                        adapter.setParties(parties);
                        break;
                    }
                }
            }
        } else if (refreshCode == 5) {
            // Code 5 copies enrollment state from the detail screen's party, mapping isEnroll to
            // isApplication, enrollCount to application_number and passCount to passed_number.
            selectedParty = gson.fromJson(bundle.getString("party_info"), PartyInfo.class);
            if (parties != null) {
                for (int i = 0; i < parties.size(); i++) {
                    if (parties.get(i).getPartyId().equals(selectedParty.getPartyId())) {
                        parties.get(i).setIsApplication(selectedParty.getIsEnroll());
                        parties.get(i).setIsPassed(selectedParty.getIsPassed());
                        parties.get(i).setApplication_number(selectedParty.getEnrollCount());
                        parties.get(i).setPassed_number(selectedParty.getPassCount());
                        adapter.setParties(parties);
                        break;
                    }
                }
            }
        } else if (refreshCode == 6) {
            // Code 6 copies the like flag and like count for the matching party.
            selectedParty = gson.fromJson(bundle.getString("party_info"), PartyInfo.class);
            if (parties != null) {
                for (int i = 0; i < parties.size(); i++) {
                    if (parties.get(i).getPartyId().equals(selectedParty.getPartyId())) {
                        parties.get(i).setIsLike(selectedParty.getIsLike());
                        parties.get(i).setLikeNumber(selectedParty.getLikeNumber());
                        adapter.setParties(parties);
                        break;
                    }
                }
            }
        } else if (refreshCode == 3) {
            // Codes 3 and 4 both trigger a full reload, the same as code 0.
            loadData(0);
        } else if (refreshCode == 4) {
            loadData(0);
        }
    }

    @Override
    public void loadInBackground(int refreshCode) {
        if (refreshCode == 0) {
            ApiService.getActivityList(-1, page, "", new PartyCacheRefreshCallback(this));
        } else if (refreshCode == 1) {
            ApiService.getActivityList(-1, page, "", new PartyAppendCallback(this));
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
        // A tap with no logged-in user opens login, a user with an empty name goes to complete the
        // profile, and anyone else opens the party detail.
        if (AppConfig.currentUser == null) {
            Navigator.openLogin();
        } else if (TextUtils.isEmpty(AppConfig.currentUser.getUserName())) {
            Navigator.openCompleteProfile();
        } else {
            // parties must be loaded and index must be within its size.
            Navigator.openPartyDetail(parties.get(index));
        }
    }

    @Override
    public void onItemLongClick(int index) {
    }
}

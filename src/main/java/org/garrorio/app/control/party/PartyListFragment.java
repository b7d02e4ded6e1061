/*
 * Shows the signed-in user's party lists in a RecyclerView inside a swipe layout: a top pull
 * reloads and a bottom pull fetches the next page. listType picks the list. At 0 nothing is
 * requested, while 1 and 2 request that type from ApiService, with replies routed to matching
 * first-page or next-page callbacks that write partyData, pageIndex and parties back into this
 * fragment's package-visible fields. Load index 0 is the first page and 1 the next page.
 * onRefreshData patches single items when enrollment or like state changes, and setListType
 * switches lists and reloads.
 */
package org.garrorio.app.control.party;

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
import org.garrorio.app.bean.GsonParty;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.activity.party.PartyAdapter;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.view.layout.WrapContentLayoutManager;
import org.garrorio.app.view.swipy.SwipyRefreshLayout;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;
import org.garrorio.app.view.swipy.SwipyRefreshListener;

public class PartyListFragment extends BaseFragment implements ItemActionListener, SwipyRefreshListener {

    LinearLayout emptyLayout;
    TextView emptyText;
    SwipyRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private WrapContentLayoutManager layoutManager;
    PartyAdapter adapter;

    /**
     * The page to request next. It is set to 1 by onBeforeLoad(0) and advanced by the callbacks
     * while it stays below total_page.
     */
    int pageIndex;
    /**
     * The items shown. It is null until a first page arrives or after setListType clears it,
     * rebuilt by first-page callbacks and appended to by next-page ones.
     */
    List<PartyInfo> parties;
    Gson gson;
    /**
     * The last parsed reply, written by the callbacks.
     */
    GsonParty partyData;
    /**
     * A scratch copy of the changed party, parsed in onRefreshData.
     */
    private PartyInfo partyInfo;
    /**
     * At 0 no remote list is shown. At 1 or 2 it is the activity list type sent to ApiService.
     */
    int listType;

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onBeforeLoad(int index) {
        // Only the first-page load prepares the view. Index 1 keeps the current list and refresh
        // state.
        if (index == 0) {
            emptyLayout.setVisibility(View.GONE);
            // For list 0 or no signed-in user, pulling is disabled and no spinner shows. This
            // matches loadInBackground, which sends no request in those cases.
            if (listType == 0) {
                refreshLayout.setEnabled(false);
                refreshLayout.setRefreshing(false);
            } else {
                if (AppConfig.currentUser == null) {
                    refreshLayout.setEnabled(false);
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setEnabled(true);
                    refreshLayout.setRefreshing(true);

                    // Paging restarts from page 1 with only top pulls allowed until a first-page
                    // callback learns total_page.
                    pageIndex = 1;
                    refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                }
            }
        }
    }

    @Override
    public void onLoadFinished(int index) {
    }

    @Override
    public void onRefreshData(int type, Bundle data) {
        // Cases 0 and 1 only re-bind the current user to the adapter.
        switch (type) {
            case 0:
                adapter.setUserInfo(AppConfig.currentUser);
                break;
            case 1:
                adapter.setUserInfo(AppConfig.currentUser);
                break;
            case 5://报名或者取消报名活动
                // The bundle must carry the changed party as JSON under "party_info". Its enroll
                // and pass fields are copied into the item with the same party id.
                partyInfo = gson.fromJson(data.getString("party_info"), PartyInfo.class);
                if (null != parties) {
                    for (int i = 0; i < parties.size(); i++) {
                        // The search stops at the first id match. Nothing happens if parties is
                        // null or no id matches.
                        if (parties.get(i).getPartyId().equals(partyInfo.getPartyId())) {
                            parties.get(i).setIsApplication(partyInfo.getIsEnroll());
                            parties.get(i).setIsPassed(partyInfo.getIsPassed());
                            parties.get(i).setApplication_number(partyInfo.getEnrollCount());
                            parties.get(i).setPassed_number(partyInfo.getPassCount());
                            adapter.setParties(parties);
                            break;
                        }
                    }
                }
                break;
            case 6://点赞或者取消赞
                // Like state and count are merged the same way, matching by party id.
                partyInfo = gson.fromJson(data.getString("party_info"), PartyInfo.class);
                if (null != parties) {
                    for (int i = 0; i < parties.size(); i++) {
                        if (parties.get(i).getPartyId().equals(partyInfo.getPartyId())) {
                            parties.get(i).setIsLike(partyInfo.getIsLike());
                            parties.get(i).setLikeNumber(partyInfo.getLikeNumber());
                            adapter.setParties(parties);
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initArguments(Bundle bundle) {
        // gson must exist before any callback parses a reply. listType starts at 0, so no list
        // loads until setListType picks 1 or 2.
        gson = new Gson();
        listType = 0;
    }

    @Override
    public void initData(LayoutInflater inflater) {
        layoutManager = new WrapContentLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter reports item clicks back to this fragment. recyclerView must already be
        // bound by findViews.
        adapter = new PartyAdapter(this, inflater);
        recyclerView.setAdapter(adapter);
        adapter.setPartyListener(this);

        // currentUser may be null here. The user and tab are passed before any party list exists.
        adapter.setUserInfo(AppConfig.currentUser);
        adapter.setTabIndex(listType);
    }

    @Override
    public void findViews(View view) {
        emptyLayout = (LinearLayout) view.findViewById(R.id.layout_empty);
        emptyText = (TextView) view.findViewById(R.id.text_empty);
        refreshLayout = (SwipyRefreshLayout) view.findViewById(R.id.layout_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_list);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A TOP pull reloads from the first page (index 0) and a BOTTOM pull fetches the next page
        // (index 1). Other directions are ignored.
        if (SwipyRefreshLayoutDirection.TOP == direction) {
            loadData(0);
        } else if (SwipyRefreshLayoutDirection.BOTTOM == direction) {
            loadData(1);
        }
    }

    @Override
    public void setListeners() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void loadInBackground(int i) {
        // Both indexes need a signed-in user and listType 1 or 2, otherwise nothing is sent and no
        // callback runs. pageIndex is sent as it is, and the callback advances it after a
        // successful reply.
        if (i == 0) {
            if (AppConfig.currentUser != null) {
                if (1 == listType) {
                    // Type 1 first page, for example pageIndex 1. The reply goes to
                    // PartyFirstPageCallback, which replaces parties.
                    ApiService.getActivityList(1, pageIndex, AppConfig.currentUser.getUserId(),
                            new PartyFirstPageCallback(this));
                } else if (2 == listType) {
                    // Type 2 uses its own first-page callback, with the same replace-the-list
                    // behaviour.
                    ApiService.getActivityList(2, pageIndex, AppConfig.currentUser.getUserId(),
                            new PartyFirstPageCallbackAlt(this));
                }
            }
        } else if (i == 1) {
            if (AppConfig.currentUser != null) {
                if (1 == listType) {
                    // Next page of type 1 at the already advanced pageIndex. PartyNextPageCallback
                    // appends to parties.
                    ApiService.getActivityList(1, pageIndex, AppConfig.currentUser.getUserId(),
                            new PartyNextPageCallback(this));
                } else if (2 == listType) {
                    ApiService.getActivityList(2, pageIndex, AppConfig.currentUser.getUserId(),
                            new PartyNextPageCallbackAlt(this));
                }
            }
        }
    }

    @Override
    public void releaseResources() {
    }

    public void editProfile() {
        Navigator.openEditProfile();
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes parties directly, so adapter rows must line up with that list.
        Navigator.openPartyDetail(parties.get(position));
    }

    @Override
    public void onItemLongClick(int position) {

    }

    public void setListType(int type) {
        // Setting the same type does nothing. A change to 1 or 2 clears the list and the adapter
        // before reloading, so rows from the other list are not shown. A change to 0 leaves the
        // current rows.
        if (this.listType != type) {
            this.listType = type;
            if (type != 0) {
                parties = null;
                adapter.setParties(parties);
            }
            // The new list is reloaded as a first page, the same as a TOP pull.
            loadData(0);
        }
    }
}

/*
 * Shows a paged list of system messages in a RecyclerView inside a pull-to-refresh layout that can
 * be pulled from the top, the bottom or both. State 0 asks for page 1 and replaces the list, and
 * state 1 asks for the next page and appends to it. The callbacks parse each response, update this
 * fragment's fields directly and redraw the adapter. currentPage holds the next page to request,
 * and the total page count decides whether bottom pulls stay enabled.
 */
package org.garrorio.app.control.chat;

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
import org.garrorio.app.bean.GsonChat;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.adapter.chat.ChatListAdapter;
import org.garrorio.app.model.data.settings.PrefsStore;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.view.swipy.SwipyRefreshLayout;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;
import org.garrorio.app.view.swipy.SwipyRefreshListener;

public class ChatListFragment extends BaseFragment implements SwipyRefreshListener {

    LinearLayout emptyLayout;
    TextView emptyText;
    SwipyRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    ChatListAdapter adapter;

    /**
     * The page number sent with the next request. It is reset to 1 for state 0, and the callbacks
     * advance it only while more pages remain.
     */
    int currentPage;
    /**
     * The messages shown so far. It is null until the first successful load, is replaced on
     * refresh and is appended to on load-more.
     */
    List<ChatInfo> chatList;

    Gson gson;
    GsonChat gsonChat;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_list;
    }

    @Override
    public void onBeforeLoad(int state) {
        // Only a fresh load resets paging. It restarts at page 1 and allows only top pulls until a
        // response shows that more pages exist.
        if (state == 0) {
            currentPage = 1;
            refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onRefreshData(int what, Bundle args) {
        // Reloads from page 1 only while the "pushsystemtime" preference is set. The first-page
        // callback clears that preference after a successful load.
        if (what == 14) {
            if (PrefsStore.getInstance().getString("pushsystemtime") != null) {
                loadData(0);
            }
        }
    }

    @Override
    public void initArguments(Bundle args) {
        gson = new Gson();
    }

    @Override
    public void initData(LayoutInflater inflater) {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatListAdapter(inflater);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void findViews(View view) {
        emptyLayout = (LinearLayout) view.findViewById(R.id.empty_layout);
        emptyText = (TextView) view.findViewById(R.id.e_text);

        refreshLayout = (SwipyRefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.chat_recycler);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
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
    public void loadInBackground(int state) {
        // Both states request currentPage. They differ only in the callback, which either replaces
        // the list or appends to it.
        if (state == 0) {
            ApiService.getSystemMessages(currentPage, new ChatListLoadCallback(this));
        } else if (state == 1) {
            ApiService.getSystemMessages(currentPage, new ChatListMoreCallback(this));
        }
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onLoadFinished(int state) {

    }

    @Override
    public String getStatisticName() {
        return null;
    }
}

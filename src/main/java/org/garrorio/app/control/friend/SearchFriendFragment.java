/*
 * Filters the locally stored friend list by a typed keyword and shows the sorted matches. Each
 * pass reloads friends from UserDao and keeps those whose name starts with the keyword or whose
 * sort key matches it. It sorts them with UserInfoComparator and hands them to the adapter,
 * showing the empty view when nothing remains. The search button and refresh codes 9 and 11 each
 * run the same pass with the last keyword, so the list follows changes to stored friends.
 */
package org.garrorio.app.control.friend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.garrorio.app.R;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.request.ContactAdapter;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.sort.UserInfoComparator;
import org.garrorio.app.view.emoji.ContainsEmojiEditText;

/**
 * Screen for searching existing friends.
 */
public class SearchFriendFragment extends BaseFragment implements View.OnClickListener,
        ItemActionListener {

    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private LinearLayoutManager layoutManager;
    private ContactAdapter adapter;
    private TextView searchButton;
    /**
     * Both sorts the results and turns a user's letter field into the key matched against the
     * keyword. It is created in initArguments, so filterUsers must not run before then.
     */
    private UserInfoComparator userSorter;
    private ContainsEmojiEditText searchInput;
    private TextView emptyText;
    /**
     * Set only when the search button is pressed; refreshes reuse the last searched text.
     */
    private String keyword;
    /**
     * allUsers is reloaded on each pass, while filteredUsers is rebuilt and handed to the adapter,
     * which onItemClick reads back.
     */
    private List<UserInfo> allUsers;
    private List<UserInfo> filteredUsers;

    /**
     * Returns early, without touching the adapter or the empty view, when no friends are stored.
     * The previous results and empty state then stay on screen.
     */
    private void filterUsers(final String keyword) {
        allUsers = UserDao.getFriends();
        if (allUsers == null || allUsers.size() == 0) {
            return;
        }

        filteredUsers = new ArrayList<>();
        // An empty keyword, or none before the first search, keeps every friend.
        if (TextUtils.isEmpty(keyword)) {
            for (UserInfo user : allUsers) {
                filteredUsers.add(user);
            }
        } else {
            // Names must begin with the upper-cased keyword exactly. For example, "ab" matches
            // only names starting with "AB". The pinyin is upper-cased the same way.
            String filter = keyword.toUpperCase(Locale.ENGLISH);
            for (UserInfo user : allUsers) {
                String name = user.getUserName();
                // The sort key is used as a regular expression that the whole upper-cased keyword
                // must match, as an alternative to the name prefix test.
                String pinyin = userSorter.toSortKey(user.getLetter().toUpperCase(Locale.ENGLISH));
                if (name.startsWith(filter) || Pattern.matches(pinyin, filter)) {
                    filteredUsers.add(user);
                }
            }
        }

        // Sorted in place before display, so adapter positions follow the sorted order.
        Collections.sort(filteredUsers, userSorter);
        adapter.setUsers(filteredUsers);
        // The empty view is hidden first and shown again only when no friend matched.
        emptyLayout.setVisibility(View.GONE);
        if (filteredUsers == null || filteredUsers.size() == 0) {
            emptyText.setText("没有找到相关结果");
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_friend;
    }

    @Override
    public void onBeforeLoad(int requestType) {
    }

    @Override
    public void onRefreshData(int code, Bundle bundle) {
        // Both codes rerun the filter with the last keyword; reloading from UserDao brings in
        // friends changed elsewhere.
        switch (code) {
            case 11:
                filterUsers(keyword);
                break;
            case 9:
                filterUsers(keyword);
                break;
            default:
                break;
        }
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        userSorter = new UserInfoComparator();
    }

    @Override
    public void initData(LayoutInflater inflater) {
        searchInput.setCounter(null, 20);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ContactAdapter(inflater);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void findViews(View contentView) {
        searchButton = (TextView) contentView.findViewById(R.id.search_button);
        searchInput = (ContainsEmojiEditText) contentView.findViewById(R.id.search_input);
        emptyLayout = (LinearLayout) contentView.findViewById(R.id.empty_view);
        emptyText = (TextView) contentView.findViewById(R.id.empty_text);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.contact_list);
    }

    @Override
    public void setListeners() {
        searchButton.setOnClickListener(this);
    }

    @Override
    public void loadInBackground(int requestType) {
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onLoadFinished(int requestType) {
    }

    @Override
    public void onItemClick(int position) {
        // Reads the user from the adapter's list; tapping your own row does nothing.
        if (!AppConfig.currentUser.getUserId().equals(adapter.getUsers().get(position).getUserId())) {
            Navigator.openUser(adapter.getUsers().get(position));
        }
    }

    @Override
    public void onItemLongClick(int position) {
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                keyword = searchInput.getText().toString();
                // The button never passes an empty keyword; a toast asks for input instead.
                if (TextUtils.isEmpty(keyword)) {
                    Dialogs.showToast(getActivity(), "请输入好友姓名");
                    return;
                }

                AppConfig.hideKeyboard(searchInput);
                filterUsers(keyword);
                break;
            default:
                break;
        }
    }

}

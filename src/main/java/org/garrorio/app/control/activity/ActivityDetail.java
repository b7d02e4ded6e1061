/*
 * Hosts many different screens in one activity. An integer jump type from the caller picks both
 * the title text and the fragment placed in content_frame_layout, and a bundle passed with it
 * becomes that fragment's arguments. Both values come from the launching intent on a fresh start
 * and from the saved state when the activity is recreated, so the same screen is rebuilt. The back
 * bar closes the activity, and a tap that reaches the content area only hides the soft keyboard.
 */
package org.garrorio.app.control.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.account.ChangePasswordFragment;
import org.garrorio.app.control.account.ForgetPasswordFragment;
import org.garrorio.app.control.account.LoginFragment;
import org.garrorio.app.control.account.RegisterFragment;
import org.garrorio.app.control.chat.ChatFragment;
import org.garrorio.app.control.chat.ChatListFragment;
import org.garrorio.app.control.chat.ImageViewFragment;
import org.garrorio.app.control.chat.LocationPickFragment;
import org.garrorio.app.control.friend.AddFriendFragment;
import org.garrorio.app.control.friend.ChatManageFragment;
import org.garrorio.app.control.friend.ChatRequestFragment;
import org.garrorio.app.control.friend.SearchFriendFragment;
import org.garrorio.app.control.party2.PartyChatListFragment;
import org.garrorio.app.control.party2.PartyCreateFragment;
import org.garrorio.app.control.party2.PartyDetailFragment;
import org.garrorio.app.control.party2.PartyDetailFragment2;
import org.garrorio.app.control.party2.PartyDetailFragment3;
import org.garrorio.app.control.party2.PartyListFragment2;
import org.garrorio.app.control.party2.PartyMembersFragment;
import org.garrorio.app.control.party2.PartySearchFragment;
import org.garrorio.app.control.party.FriendInfoFragment;
import org.garrorio.app.control.party.PersonalInfoFragment;
import org.garrorio.app.control.party.WorkInfoFragment;
import org.garrorio.app.control.settings.AboutFragment;
import org.garrorio.app.control.settings.FeedbackFragment;
import org.garrorio.app.control.settings.SettingsFragment;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.view.swipeback.SwipeBackLayout;

/**
 * 通用详情界面
 */
public class ActivityDetail extends BaseActivity implements View.OnClickListener {
    /**
     * Title bar; showFragment sets its visibility on every call, before the type is checked, so it
     * is also shown for an unknown type.
     */
    private RelativeLayout headerLayout;
    /**
     * Back bar; a click on it hides the keyboard and then finishes the activity.
     */
    private RelativeLayout backLayout;
    /**
     * Footer bar; showFragment hides it for every jump type, and nothing in this class makes it
     * visible again.
     */
    private RelativeLayout footerLayout;
    private TextView titleText;
    private FrameLayout contentFrame;
    private FragmentManager fragmentManager;
    private SwipeBackLayout swipeBackLayout;
    /**
     * Fragment built for the current jump type; it receives jumpBundle as its arguments.
     */
    private BaseFragment currentFragment;
    /**
     * Screen selector: values 0 to 25 each map to one screen in showFragment. It is -1 when the
     * launching intent has no "jump_type" extra, and that value leaves the content frame empty.
     */
    private int jumpType;
    /**
     * Arguments for the chosen fragment. It is null when the intent has no "jump_bundle" extra,
     * and it is saved and restored as is.
     */
    private Bundle jumpBundle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    /**
     * Refresh code 0 closes the activity with finishActivity(false); every other code is ignored.
     */
    @Override
    public void onRefresh(int what, Bundle args) {
        switch (what) {
            case 0:
                finishActivity(false);
                break;

            default:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null saved state means a fresh launch, so both values are read from the intent.
        // Otherwise they come from the keys that onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            jumpType = getIntent().getIntExtra("jump_type", -1);
            jumpBundle = getIntent().getBundleExtra("jump_bundle");
        } else {
            jumpType = savedInstanceState.getInt("jump_type");
            jumpBundle = savedInstanceState.getBundle("jump_bundle");
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Android calls onPostCreate after onCreate has finished. Here the swipe-back layout that
        // initView inflated is attached to this activity, so initView must already have run.
        super.onPostCreate(savedInstanceState);
        swipeBackLayout.attachToActivity(ActivityDetail.this);
    }

    @Override
    public void initView(LayoutInflater inflater) {
        // Inflated without a parent view; it is put in place only when onPostCreate attaches it.
        swipeBackLayout = (SwipeBackLayout) inflater.inflate(R.layout.widget_swipeback_layout, null);
        showFragment(jumpType, jumpBundle);
    }

    /**
     * Turns the jump type into a title and a new fragment, then adds that fragment unless the
     * frame already holds one. It reads the header, footer and title views looked up in
     * initListeners, so those must be set before this runs. Example: type 15 hides the header,
     * sets the title to 用户登录 and shows LoginFragment. Type 5 keeps the header and shows
     * PartyDetailFragment2 under the title 聚会详情.
     */
    private void showFragment(int jumpType, Bundle jumpBundle) {
        // 登录界面不显示标题栏
        headerLayout.setVisibility(15 == jumpType ? View.GONE : View.VISIBLE);
        // The footer is hidden for every screen, before the type is even looked at.
        footerLayout.setVisibility(View.GONE);
        switch (jumpType) {
            case 0:
                titleText.setText("好友搜索");
                currentFragment = new SearchFriendFragment();
                break;

            case 1:
                titleText.setText("新的朋友");
                currentFragment = new ChatRequestFragment();
                break;

            case 2:
                titleText.setText("好友请求管理");
                currentFragment = new ChatManageFragment();
                break;

            case 3:
                titleText.setText("添加好友");
                currentFragment = new AddFriendFragment();
                break;

            case 4:
                titleText.setText("创建聚会");
                currentFragment = new PartyCreateFragment();
                break;

            case 5:
                titleText.setText("聚会详情");
                currentFragment = new PartyDetailFragment2();
                break;

            case 6:
                titleText.setText("聚会预览");
                currentFragment = new PartyDetailFragment();
                break;

            case 7:
                titleText.setText("聚会管理");
                currentFragment = new PartyDetailFragment3();
                break;

            case 8:
                titleText.setText("待审核用户");
                currentFragment = new PartyMembersFragment();
                break;

            case 9:
                titleText.setText("已审核用户");
                currentFragment = new PartyChatListFragment();
                break;

            case 10:
                titleText.setText("聚会搜索");
                currentFragment = new PartySearchFragment();
                break;

            case 11:
                titleText.setText("搜索结果");
                currentFragment = new PartyListFragment2();
                break;

            case 12:
                titleText.setText("编辑资料");
                currentFragment = new WorkInfoFragment();
                break;

            case 13:
                titleText.setText("补全信息");
                currentFragment = new PersonalInfoFragment();
                break;

            case 14:
                titleText.setText("个人信息");
                currentFragment = new FriendInfoFragment();
                break;

            case 15:
                titleText.setText("用户登录");
                currentFragment = new LoginFragment();
                break;

            case 16:
                titleText.setText("找回密码");
                currentFragment = new ForgetPasswordFragment();
                break;

            case 17:
                titleText.setText("修改密码");
                currentFragment = new ChangePasswordFragment();
                break;

            case 18:
                titleText.setText("用户注册");
                currentFragment = new RegisterFragment();
                break;

            case 19:
                titleText.setText("设置");
                currentFragment = new SettingsFragment();
                break;

            case 20:
                titleText.setText("意见反馈");
                currentFragment = new FeedbackFragment();
                break;

            case 21:
                titleText.setText("关于我们");
                currentFragment = new AboutFragment();
                break;

            case 22:
                titleText.setText("聊天");
                currentFragment = new ChatFragment();
                break;

            case 23:
                titleText.setText("位置信息");
                currentFragment = new LocationPickFragment();
                break;

            case 24:
                titleText.setText("图片信息");
                currentFragment = new ImageViewFragment();
                break;

            case 25:
                titleText.setText("系统通告");
                currentFragment = new ChatListFragment();
                break;

            // An unknown type, such as -1 from a missing extra, returns before any fragment is
            // created. The header visibility has already been set, the title is not changed and
            // the content frame stays empty.
            default:
                return;
        }
        // jumpBundle is handed over unchanged, null included, before the fragment is committed.
        currentFragment.setArguments(jumpBundle);
        fragmentManager = getSupportFragmentManager();
        // A fragment that the system restored, after a rotation or a restart, keeps its state.
        if (fragmentManager.findFragmentById(R.id.content_frame_layout) == null) {
            // replace removes whatever else is in the frame. commit is asynchronous, so the
            // fragment is attached later on the main thread, not when this call returns.
            fragmentManager.beginTransaction().replace(R.id.content_frame_layout, currentFragment).commit();
        }
    }

    @Override
    public void initListeners() {
        // Only looks up the views that showFragment and onClick use; the click listeners are
        // attached in loadData.
        contentFrame = (FrameLayout) findViewById(R.id.content_frame_layout);
        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        footerLayout = (RelativeLayout) findViewById(R.id.footer_layout);
        titleText = (TextView) findViewById(R.id.title_text);
    }

    @Override
    public void loadData() {
        // The content frame takes clicks so that a tap reaching the frame itself hides the
        // keyboard.
        contentFrame.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onClick(View v) {
        // Both branches pass backLayout to AppConfig.hideKeyboard. Only the back bar then finishes
        // the activity, with finishActivity(true).
        switch (v.getId()) {
            case R.id.back_layout:
                AppConfig.hideKeyboard(backLayout);
                finishActivity(true);
                break;

            case R.id.content_frame_layout:
                AppConfig.hideKeyboard(backLayout);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving both values lets initData rebuild the same screen when the activity is recreated.
        outState.putInt("jump_type", jumpType);
        outState.putBundle("jump_bundle", jumpBundle);
        super.onSaveInstanceState(outState);
    }

}

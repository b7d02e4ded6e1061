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
    private RelativeLayout headerLayout;
    private RelativeLayout backLayout;
    private RelativeLayout footerLayout;
    private TextView titleText;
    private FrameLayout contentFrame;
    private FragmentManager fragmentManager;
    private SwipeBackLayout swipeBackLayout;
    private BaseFragment currentFragment;
    private int jumpType;
    private Bundle jumpBundle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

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
        super.onPostCreate(savedInstanceState);
        swipeBackLayout.a(ActivityDetail.this);
    }

    @Override
    public void initView(LayoutInflater inflater) {
        swipeBackLayout = (SwipeBackLayout) inflater.inflate(R.layout.widget_swipeback_layout, null);
        showFragment(jumpType, jumpBundle);
    }

    private void showFragment(int jumpType, Bundle jumpBundle) {
        BaseFragment fragment;
        // 登录界面不显示标题栏
        headerLayout.setVisibility(15 == jumpType ? View.GONE : View.VISIBLE);
        footerLayout.setVisibility(View.GONE);
        switch (jumpType) {
            case 0:
                titleText.setText("好友搜索");
                fragment = new SearchFriendFragment();
                currentFragment = fragment;
                break;

            case 1:
                titleText.setText("新的朋友");
                fragment = new ChatRequestFragment();
                currentFragment = fragment;
                break;

            case 2:
                titleText.setText("好友请求管理");
                fragment = new ChatManageFragment();
                currentFragment = fragment;
                break;

            case 3:
                titleText.setText("添加好友");
                fragment = new AddFriendFragment();
                currentFragment = fragment;
                break;

            case 4:
                titleText.setText("创建聚会");
                fragment = new PartyCreateFragment();
                currentFragment = fragment;
                break;

            case 5:
                titleText.setText("聚会详情");
                fragment = new PartyDetailFragment2();
                currentFragment = fragment;
                break;

            case 6:
                titleText.setText("聚会预览");
                fragment = new PartyDetailFragment();
                currentFragment = fragment;
                break;

            case 7:
                titleText.setText("聚会管理");
                fragment = new PartyDetailFragment3();
                currentFragment = fragment;
                break;

            case 8:
                titleText.setText("待审核用户");
                fragment = new PartyMembersFragment();
                currentFragment = fragment;
                break;

            case 9:
                titleText.setText("已审核用户");
                fragment = new PartyChatListFragment();
                currentFragment = fragment;
                break;

            case 10:
                titleText.setText("聚会搜索");
                fragment = new PartySearchFragment();
                currentFragment = fragment;
                break;

            case 11:
                titleText.setText("搜索结果");
                fragment = new PartyListFragment2();
                currentFragment = fragment;
                break;

            case 12:
                titleText.setText("编辑资料");
                fragment = new WorkInfoFragment();
                currentFragment = fragment;
                break;

            case 13:
                titleText.setText("补全信息");
                fragment = new PersonalInfoFragment();
                currentFragment = fragment;
                break;

            case 14:
                titleText.setText("个人信息");
                fragment = new FriendInfoFragment();
                currentFragment = fragment;
                break;

            case 15:
                titleText.setText("用户登录");
                fragment = new LoginFragment();
                currentFragment = fragment;
                break;

            case 16:
                titleText.setText("找回密码");
                fragment = new ForgetPasswordFragment();
                currentFragment = fragment;
                break;

            case 17:
                titleText.setText("修改密码");
                fragment = new ChangePasswordFragment();
                currentFragment = fragment;
                break;

            case 18:
                titleText.setText("用户注册");
                fragment = new RegisterFragment();
                currentFragment = fragment;
                break;

            case 19:
                titleText.setText("设置");
                fragment = new SettingsFragment();
                currentFragment = fragment;
                break;

            case 20:
                titleText.setText("意见反馈");
                fragment = new FeedbackFragment();
                currentFragment = fragment;
                break;

            case 21:
                titleText.setText("关于我们");
                fragment = new AboutFragment();
                currentFragment = fragment;
                break;

            case 22:
                titleText.setText("聊天");
                fragment = new ChatFragment();
                currentFragment = fragment;
                break;

            case 23:
                titleText.setText("位置信息");
                fragment = new LocationPickFragment();
                currentFragment = fragment;
                break;

            case 24:
                titleText.setText("图片信息");
                fragment = new ImageViewFragment();
                currentFragment = fragment;
                break;

            case 25:
                titleText.setText("系统通告");
                fragment = new ChatListFragment();
                currentFragment = fragment;
                break;

            default:
                return;
        }
        currentFragment.setArguments(jumpBundle);
        fragmentManager = getSupportFragmentManager();
        // A fragment that the system restored, after a rotation or a restart, keeps its state.
        if (fragmentManager.findFragmentById(R.id.content_frame_layout) == null) {
            fragmentManager.beginTransaction().replace(R.id.content_frame_layout, currentFragment).commit();
        }
    }

    @Override
    public void initListeners() {
        contentFrame = (FrameLayout) findViewById(R.id.content_frame_layout);
        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        footerLayout = (RelativeLayout) findViewById(R.id.footer_layout);
        titleText = (TextView) findViewById(R.id.title_text);
    }

    @Override
    public void loadData() {
        contentFrame.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onClick(View v) {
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
        outState.putInt("jump_type", jumpType);
        outState.putBundle("jump_bundle", jumpBundle);
        super.onSaveInstanceState(outState);
    }

}

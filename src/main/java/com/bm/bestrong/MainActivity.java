package com.bm.bestrong;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.MainPresenter;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.RongCloudUnreadCountHelper;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.course.course.CourseFragment;
import com.bm.bestrong.view.homepage.NewHomePageFragment;
import com.bm.bestrong.view.interfaces.MainView;
import com.bm.bestrong.view.mine.PersonCenterFragment;
import com.bm.bestrong.view.mine.SHBBPWelcomeActivity;
import com.bm.bestrong.view.movementcircle.MovementCircleFragment;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.calmeto.api.ApiFactory;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.common.AppManager;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.tab.InterceptedFragmentTabHost;
import com.calmeto.views.tab.TabChangeInterceptor;
import com.calmeto.views.tab.TabNavigator;
import com.tencent.bugly.Bugly;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * 主页面
 */
public class MainActivity extends AppBaseActivity<MainView, MainPresenter> implements MainView, TabNavigator.TabNavigatorContent {
    @Bind(R.id.real_tab_content)
    FrameLayout realTabContent;
    @Bind(R.id.tabhost)
    InterceptedFragmentTabHost tabHost;
    private ImageView meImageView;
    private TabNavigator navigator = new TabNavigator();
    /**
     * Filled in init before navigator.setup; getTabTags returns null until then.
     */
    private String[] tabTags;                   //tab标签
    /**
     * Same order as getFragmentClasses and tabTags; index 3 is the "我" tab, whose icon
     * showBubbleRed swaps.
     */
    private int[] imageResIds = {R.drawable.tab_homepage, R.drawable.tab_course, R.drawable.tab_social, R.drawable.tab_me};

    @Override
    public Bundle getArgs(int position) {
        return null;
    }

    @Override
    public Class[] getFragmentClasses() {
        // Array order fixes tab positions; setCurrentTab(1..3) in initRxBus and position 3 in
        // getTabView depend on it.
        return new Class[]{NewHomePageFragment.class, CourseFragment.class, MovementCircleFragment.class, PersonCenterFragment.class};
    }

    @Override
    public String[] getTabTags() {
        return tabTags;
    }

    private boolean isBackPressed;

    public static Intent getLaunchIntent(Context from) {
        Intent intent = new Intent(from, MainActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean injectFonts() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initRxBus();
        //初始化页面标签，图标
        tabTags = new String[]{"首页", "课程",
                "运动圈", "我"};
        navigator.setup(this, tabHost, this, getSupportFragmentManager(), R.id.real_tab_content);
        navigator.setTabChangeInterceptor(new TabChangeInterceptor() {
            @Override
            public boolean canTab(String tabId) {
                // Flags App.isMainTabSwitch only when the target is the course tab (index 1);
                // canTab always returns true, so every switch is allowed.
                if (tabId.equals(tabTags[1])) {
                    App.isMainTabSwitch = true;
                } else {
                    App.isMainTabSwitch = false;
                }

                return true;
            }

            @Override
            public void onTabIntercepted(String tabId) {
                startActivity(SHBBPWelcomeActivity.getLaunchIntent(getViewContext()));
            }
        });
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

    }

    private void initRxBus() {
        RxBus.getDefault().toObservable(String.class).compose(bindToLifecycle()).subscribe(new RxBusSubscriber<String>() {
            @Override
            public void receive(String data) {
                // Each key maps to a fixed tab position; any other string is ignored.
                if (data.equals("KEY_CHANGE_TO_COURSE")) {
                    tabHost.setCurrentTab(1);
                }
                if (data.equals("KEY_CHANGE_TO_CIRCLE")) {
                    tabHost.setCurrentTab(2);
                }
                if (data.equals("KEY_CHANGE_TO_MINE")) {
                    tabHost.setCurrentTab(3);
                }
            }
        });
        //融云未读信息监听
        RxBus.getDefault().toObservable(String.class, "KEY_RONG_CLOUD_UNREAD")
                .compose(bindToLifecycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        // Routed through mHandler, which was created with the activity, so
                        // showBubble runs on that thread whatever thread delivered the event.
                        mHandler.sendEmptyMessage(0);
                    }
                });
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public View getTabView(int position) {
        // Inflated without a parent; the tab host attaches the returned view.
        View v = getLayoutInflater().inflate(R.layout.view_tab_content, null);
        ImageView iv = ((ImageView) v.findViewById(R.id.iv_tab_icon));
        TextView tv = (TextView) v.findViewById(R.id.tv_tab_text);
        iv.setImageResource(imageResIds[position]);
        tv.setText(tabTags[position]);
        // Kept so the unread bubble can later swap this icon.
        if (position == 3) { //我页面
            meImageView = iv;
        }
        return v;
    }


    @Override
    public void onBackPressed() {
        doublePressBackToast();
    }

    /**
     * 连续按两次返回键退出APP
     */
    private void doublePressBackToast() {
        // First press only warns; a second press before the reset exits. Example: presses at 0 s
        // and 1.5 s exit; at 0 s and 2.5 s only warn twice.
        if (!isBackPressed) {
            isBackPressed = true;
            showToast(getString(R.string.double_press_back));
        } else {
            AppManager.getAppManager().appExit();
        }
        // Every press schedules its own reset 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isBackPressed = false;
            }
        }, 2000);
    }

    @Override
    public void obtainRongToken(String token) {
        // Connection results are only logged; nothing retries or reports to the user.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.e("Rong", "onTokenIncorrect");
            }

            @Override
            public void onSuccess(String s) {
                Log.e("Rong", "onSuccess");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("Rong", "onError");
            }
        });
        //设置融云的用户信息接口
        final UserApi userApi = ApiFactory.getFactory().create(UserApi.class);
        // Returns null at once and fills RongIM's cache asynchronously through
        // refreshUserInfoCache once the name and avatar arrive.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(final String s) {
                Log.e("MainActivity", s);
                userApi.getUserAvatarAndNickName(s)
                        .compose(new ResponseTransformer<BaseData<User>>())
                        .subscribe(new ResponseSubscriber<BaseData<User>>(MainActivity.this) {
                            @Override
                            public void success(BaseData<User> data) {
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(s, data.data.getNickName(), Uri.parse(ImageUrl.getPublicSpaceCompleteUrl(data.data.getAvatar()))));
                            }

                            @Override
                            public boolean operationError(BaseData<User> data, int code, String msg) {
                                return true;
                            }

                            @Override
                            public boolean error(Throwable e) {
                                return true;
                            }
                        });
                return null;
            }
        }, true);
        //设置融云聊天页面头像点击监听器
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                // User ids must be numeric, or parseLong throws; only positive ids open the
                // profile page.
                if (Long.parseLong(userInfo.getUserId()) > 0) {
                    startActivity(PersonalDetailActivity.getLauncher(getViewContext(), userInfo.getUserId()));
                }
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, io.rong.imlib.model.Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, io.rong.imlib.model.Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, io.rong.imlib.model.Message message) {
                return false;
            }
        });
        // The current user's chat identity is set only when a logged-in user is stored.
        User user = UserHelper.getUser();
        if (user != null) {
            RongIM.getInstance().setMessageAttachedUserInfo(true);
            RongIM.getInstance().setCurrentUserInfo(new io.rong.imlib.model.UserInfo(user.getUserId() + "", user.getNickName(), Uri.parse(ImageUrl.getPublicSpaceCompleteUrl(user.getAvatar()))));
        }
    }

    @Override
    public void renderNotificationUnreadCount(int count) {
        // Bubble shows when the RongCloud unread count plus notifications exceed zero, e.g. 0 + 2
        // shows it, 0 + 0 hides it.
        showBubble(RongCloudUnreadCountHelper.get() + count > 0);
    }

    private void showBubble(boolean isShow) {
        // Null until getTabView has built the fourth tab.
        if (meImageView != null)
            showBubbleRed(meImageView, isShow);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes get only the base handling.
        if (requestCode == 10100) {
            RxBus.getDefault().send(data, "KEY_TENCENT_SHARE");
        }
    }

    public void setMeMsg(boolean isShowBubble) {
        if (meImageView != null)
            showBubbleRed(meImageView, isShowBubble);
    }

    private void showBubbleRed(ImageView v, boolean isShow) {
        v.setImageResource(isShow ? R.drawable.tab_me_msg : R.drawable.tab_me);
    }

    /**
     * Message contents are ignored; every message shows the bubble and never hides it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showBubble(true);
        }
    };


}

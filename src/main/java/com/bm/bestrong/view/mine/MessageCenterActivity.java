/*
 * Message center screen with two tabs, the IM library's conversation list and a NoticeFragment. A
 * ViewPager holds the tabs and the sliding tab strip follows it. init first sizes the status-bar
 * spacer, then builds both fragments and attaches the pager adapter with the two titles. It then
 * opens the tab given by the "position" extra. The presenter shows or hides the unread marker
 * through showBubble, and the back arrow finishes the activity.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CoursePagerAdapter;
import com.bm.bestrong.presenter.MessageCenterPresenter;
import com.bm.bestrong.view.interfaces.MessageCenterView;
import com.calmeto.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息 通知
 */

public class MessageCenterActivity extends BaseActivity<MessageCenterView, MessageCenterPresenter> implements MessageCenterView {

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        return intent;
    }

    /**
     * position picks the starting tab: 0 for messages and 1 for notices, matching the order the
     * fragments are added in init.
     */
    public static Intent getLaunchIntent(Context context, int position) {
        Intent intent = new Intent(context, MessageCenterActivity.class).putExtra("position", position);
        return intent;
    }

    @Bind(R.id.sl_tab)
    SlidingTabLayout slTab;
    @Bind(R.id.iv_is_new)
    ImageView unReadView;

    @Bind(R.id.course_viewpager)
    ViewPager courseViewpager;

    /**
     * Tab titles, in the same order as the fragments added in init.
     */
    private String[] titles = {"消息", "通知"};
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.view_status)
    View viewStatus;
    /**
     * Stays 0 if the reflective lookup fails, which collapses the spacer to zero height.
     */
    protected int statusBarHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_message_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar();
        List<Fragment> fragments = new ArrayList<>();
        ConversationListFragment conversationListFragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话，该会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话，该会话非聚合显示
                .build();
        conversationListFragment.setUri(uri);
        fragments.add(conversationListFragment);

        fragments.add(new NoticeFragment());

        final CoursePagerAdapter adapter = new CoursePagerAdapter(getSupportFragmentManager(), fragments, titles);
        courseViewpager.setAdapter(adapter);
        slTab.setViewPager(courseViewpager);
        // Falls back to the first tab when no position extra was passed, as with the one-argument
        // launch intent.
        int position = getIntent().getIntExtra("position", 0);
        courseViewpager.setCurrentItem(position);
    }

    @Override
    protected MessageCenterPresenter createPresenter() {
        return new MessageCenterPresenter();
    }

    /**
     * 获得状态栏的高度
     */
    private void initStatusBar() {

        try {
            // Gets the platform's status_bar_height resource id by reflection and converts that
            // dimension to pixels. Any exception is printed and leaves the height at 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("tag", statusBarHeight + "");
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatus.setLayoutParams(p);
        // Below KitKat the spacer is hidden entirely, so it only takes up space on API 19 and
        // later.
        boolean hasKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (!hasKitKat) {
            viewStatus.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showBubble(boolean show) {
        unReadView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

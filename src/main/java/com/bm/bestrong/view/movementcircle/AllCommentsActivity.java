/*
 * Shows the comments for one appointment across three tabs: tab 0 lists comments on the
 * appointment, and tabs 1 and 2 add a list header naming whose comments are shown (the creator on
 * tab 1, a chosen member on tab 2). The appointment detail, member list and creator come only from
 * the extras set by getLaunchIntent and are read back on each call. The presenter is asked to
 * reload on each tab or member change, and the view exposes the current tab and member index to
 * it. Like and unlike taps go to tab-specific presenter calls, and success callbacks update the
 * tapped row in place.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.AppointCommentAdapter;
import com.bm.bestrong.module.bean.AppointComment;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.CandidateDetail;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.AllCommentsPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.AllCommentsView;
import com.bm.bestrong.widget.ChangeOwnerMenu;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BaseInnerViewHolder;
import com.calmeto.utils.ToastMgr;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：约会评价界面 包括本约约会的评价 陪练的评价
 */
public class AllCommentsActivity extends BaseActivity<AllCommentsView, AllCommentsPresenter> implements AllCommentsView {

    public static final String EXTRA_DETAIL = "EXTRA_DETAIL";
    public static final String EXTRA_MEMBERS = "EXTRA_MEMBERS";
    public static final String EXTRA_CREATOR = "EXTRA_CREATOR";

    /**
     * The member list is cast to Serializable, so the list passed in must really be serializable
     * (an ArrayList, for instance), or the cast throws at launch.
     */
    public static Intent getLaunchIntent(Context context, AppointmentDetail detail, List<CandidateDetail> members, User creator) {
        return new Intent(context, AllCommentsActivity.class)
                .putExtra(EXTRA_DETAIL, detail)
                .putExtra(EXTRA_MEMBERS, (Serializable) members)
                .putExtra(EXTRA_CREATOR, creator);
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tabs)
    LinearLayout tabs;
    @Bind(R.id.lv_comments)
    ListView lvComments;

    private AppointCommentAdapter adapter;
    private ViewHolder holder;
    private ChangeOwnerMenu menu;

    /**
     * 0 means appointment comments, 1 the creator's, 2 a member's; it also picks which like and
     * unlike calls are made.
     */
    private int currentTab;

    /**
     * Position in getMembers() of the member shown on tab 2. It starts at 0 and is kept across tab
     * switches.
     */
    private int currentMemberIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_all_comments;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("评价");
        // Order matters: initTabs calls changeTabStatus(0), which uses the adapter, so initList
        // must run first or that call hits a null adapter.
        initList();
        initTabs();
        initMenu();

    }

    @Override
    protected AllCommentsPresenter createPresenter() {
        return new AllCommentsPresenter();
    }

    private void initTabs() {
        changeTabStatus(0);
        // Each tab is tagged with its index so one listener can recover it. Every child of tabs is
        // cast to RelativeLayout, with its first child taken as the label and its second as the
        // marker.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RelativeLayout layout = (RelativeLayout) tabs.getChildAt(i);
            layout.setTag(i);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    changeTabStatus(index);
                }
            });
        }
    }


    private void changeTabStatus(int index) {
        currentTab = index;
        // Ratings are shown on tabs 1 and 2 only.
        this.adapter.setShowRating(index != 0);
        // 按钮
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RelativeLayout layout = (RelativeLayout) tabs.getChildAt(i);
            layout.getChildAt(0).setSelected(i == index);
            // Unselected markers become INVISIBLE rather than GONE, so every tab keeps its space.
            layout.getChildAt(1).setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
        // 修改更换按钮
        if (index == 0) {
            // The holder's header is the only one ever added, so a count of at least 1 means the
            // holder exists. It is removed, unbound and nulled, so later tab 0 clicks skip this
            // branch.
            if (lvComments.getHeaderViewsCount() >= 1) {
                lvComments.removeHeaderView(holder.getView());
                holder.unBind();
                holder = null;
            }
        } else {
            // The header is added once; moving between tabs 1 and 2 reuses the same holder.
            if (lvComments.getHeaderViewsCount() <= 0) {
                View header = LayoutInflater.from(this).inflate(R.layout.h_change_comment_owner, null);
                holder = new ViewHolder(header);
                lvComments.addHeaderView(header);
            }
        }
        // Reloads on every tab click, including a click on the tab already selected.
        presenter.getData();
        // 预显示数据
        if (index == 2) {
            // Fills the header before the data arrives. For example, with three members and
            // currentMemberIndex 1, tab 2 shows the second member.
            if (getMembers() != null && getMembers().size() > 0) {
                changeMember(getMembers().get(currentMemberIndex));
            }
        } else if (index == 1) {// 约会人显示约会人的信息
            if (getCreator() != null) {
                initCreator();
            }
        }
        adapter.setCurrentTabPosition(currentTab);
    }

    /**
     * Requires the header holder, so it runs only on tab 1. It shows the creator tip and hides the
     * change button and title, because the creator cannot be switched.
     */
    private void initCreator() {
        User creator = getCreator();
        GlideLoadUtil.loadWithDefaultCircle(this, holder.ivOwnerAvatar, ImageUrl.getPublicSpaceCompleteUrl(creator.getAvatar()));
        holder.tvOwnerName.setText(creator.getNickName());
        holder.ivCoachView.setVisibility(creator.isCoach() ? View.VISIBLE : View.GONE);
        holder.ivGenderView.setImageResource(creator.isMale() ? R.mipmap.male : R.mipmap.female);
        holder.tipView.setVisibility(View.VISIBLE);
        holder.btnChange.setVisibility(View.GONE);
        holder.tvTitleView.setVisibility(View.GONE);
    }


    private void initList() {
        adapter = new AppointCommentAdapter(this);
        adapter.setOnCommentClickListener(new AppointCommentAdapter.OnCommentClickListener() {
            @Override
            public void onLikeClick(int position) {
                // The row's liked flag decides whether this tap likes or unlikes. Tab 0 sends the
                // comment id, while tabs 1 and 2 send detailId.
                if (adapter.getItem(position).liked) {
                    if (currentTab == 0) {
                        presenter.unlikeDate(adapter.getItem(position).id, position);
                    } else {
                        presenter.unlikeDatePerson(adapter.getItem(position).detailId, position);
                    }
                } else if (currentTab == 0) {
                    presenter.likeDate(adapter.getItem(position).id, position);
                } else {
                    presenter.likeDatePerson(adapter.getItem(position).detailId, position);
                }
            }
        });
        lvComments.setAdapter(adapter);
    }

    private void initMenu() {
        menu = new ChangeOwnerMenu(this, new ChangeOwnerMenu.Callback() {
            @Override
            public void onChoose(int position, CandidateDetail member) {
                // The index is stored before reloading, so getCurrentMemberIndex matches the
                // member the header now shows.
                currentMemberIndex = position;
                changeMember(member);
                presenter.getData();
            }
        });
        // The menu receives the member list once, when the activity is set up.
        menu.setData(getMembers());
    }

    @OnClick(R.id.btn_comment)
    public void comment() {
        switch (currentTab) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
        }
    }

    @Override
    public AppointmentDetail getDetail() {
        // Each getter reads its value back from the launch intent on every call.
        return (AppointmentDetail) getIntent().getSerializableExtra(EXTRA_DETAIL);
    }

    @Override
    public List<CandidateDetail> getMembers() {
        return (List<CandidateDetail>) getIntent().getSerializableExtra(EXTRA_MEMBERS);
    }

    @Override
    public User getCreator() {
        return (User) getIntent().getSerializableExtra(EXTRA_CREATOR);
    }

    @Override
    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    public int getCurrentMemberIndex() {
        return currentMemberIndex;
    }

    @Override
    public void renderComments(List<AppointComment> comments) {
        adapter.replaceAll(comments);
    }

    /**
     * The row is updated in place from the position captured at tap time: likeCount goes up by one
     * and liked becomes true, with no reload.
     */
    @Override
    public void likeDateSuccess(int position) {
        ToastMgr.show("点赞成功");
        adapter.getItem(position).likeCount++;
        adapter.getItem(position).liked = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void unlikeDateSuccess(int position) {
        ToastMgr.show("取消点赞成功");
        adapter.getItem(position).likeCount--;
        adapter.getItem(position).liked = false;
        adapter.notifyDataSetChanged();
    }

    /**
     * Holder for the header shown on tabs 1 and 2. It is created when the header is inflated and
     * released when tab 0 removes the header.
     */
    class ViewHolder extends BaseInnerViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView ivOwnerAvatar;
        @Bind(R.id.tv_real_name)
        TextView tvOwnerName;
        @Bind(R.id.iv_coach)
        ImageView ivCoachView;
        @Bind(R.id.iv_gender)
        ImageView ivGenderView;
        @Bind(R.id.tv_creator_tip)
        TextView tipView;
        @Bind(R.id.btn_change)
        TextView btnChange;
        @Bind(R.id.tv_header_title)
        TextView tvTitleView;

        @OnClick({R.id.iv_avatar, R.id.tv_real_name, R.id.btn_change})
        public void onChange(View v) {
            switch (v.getId()) {
                case R.id.iv_avatar:
                case R.id.tv_real_name:
                    // On tab 2 the avatar or name opens the selected member's profile; otherwise
                    // it opens the creator's. The user id is passed as a string.
                    User user = currentTab == 2 ? getMembers().get(currentMemberIndex).user : getCreator();
                    startActivity(PersonalDetailActivity.getLauncher(getViewContext(), user.getUserId() + ""));
                    break;
                case R.id.btn_change:
                    // The member menu drops down anchored to the header view.
                    menu.showAsDropDown(getView());
                    break;
            }
        }

        ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Fills the header for a member on tab 2. The change button and title are shown so another
     * member can be picked.
     */
    private void changeMember(CandidateDetail member) {
        GlideLoadUtil.loadWithDefaultCircle(this, holder.ivOwnerAvatar, ImageUrl.getPublicSpaceCompleteUrl(member.user.getAvatar()));
        holder.tvOwnerName.setText(member.user.getNickName());
        holder.ivCoachView.setVisibility(member.user.isCoach() ? View.VISIBLE : View.GONE);
        holder.ivGenderView.setImageResource(member.user.isMale() ? R.mipmap.male : R.mipmap.female);
        // The creator tip shows only when this member is also the creator, matched by user id, so
        // a creator extra must be present.
        holder.tipView.setVisibility(member.user.getUserId() == getCreator().getUserId() ? View.VISIBLE : View.GONE);
        holder.btnChange.setVisibility(View.VISIBLE);
        holder.tvTitleView.setVisibility(View.VISIBLE);
    }
}

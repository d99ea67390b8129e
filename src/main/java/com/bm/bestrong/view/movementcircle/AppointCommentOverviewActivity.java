/*
 * Shows the comment overview for one appointment, identified by a long id passed in the launch
 * intent. init inflates a header, wraps it in a ViewHolder and places it above a member list. The
 * presenter then calls renderOverview, which fills the header from the CommentOverview and hands
 * the candidate users to the list adapter. Header buttons open AppointCommentActivity or
 * CommentMemberActivity, and taps on the owner row or a list row open that user's profile. getId
 * is read by the adapter at construction and by each click handler, so the id must be in the
 * intent when the activity starts.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.AppointCommentOverviewAdapter;
import com.bm.bestrong.module.bean.CommentOverview;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.AppointCommentOverviewPresenter;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.AppointCommentOverviewView;
import com.bm.bestrong.widget.navi.NavBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BaseInnerViewHolder;
import com.calmeto.views.roundedimageview.RoundedTransformationBuilder;

/**
 * <p>约课评价</p>
 */
public class AppointCommentOverviewActivity extends BaseActivity<AppointCommentOverviewView, AppointCommentOverviewPresenter> implements AppointCommentOverviewView {
    public static final String EXTRA_ID = "EXTRA_ID";

    /**
     * Callers should start the activity through this intent so that getId finds the id under
     * EXTRA_ID.
     */
    public static Intent getLaunchIntent(Context context, Long id) {
        return new Intent(context, AppointCommentOverviewActivity.class)
                .putExtra(EXTRA_ID, id);
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.lv_members)
    ListView lvMembers;

    /**
     * adapter holds the candidate users. holder wraps the header inflated in init and is null
     * until init runs, so renderOverview relies on init having run first.
     */
    private AppointCommentOverviewAdapter adapter;
    private ViewHolder holder;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_appoint_comment_overview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("评价");
        View header = LayoutInflater.from(this).inflate(R.layout.h_appoint_comment, null);
        holder = new ViewHolder(header);
        // The header is added before setAdapter, which older platform versions require for headers
        // to show. It also shifts every row position up by one.
        lvMembers.addHeaderView(header);
        adapter = new AppointCommentOverviewAdapter(this, getId());
        lvMembers.setAdapter(adapter);
        lvMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position != 0) {
                    // Positions count the header, so the adapter index is one less: a tap on list
                    // position 3 reads adapter item 2.
                    User u = adapter.getItem(position - 1);
                    startActivity(PersonalDetailActivity.getLauncher(getViewContext(), "" + u.getUserId()));
                }
            }
        });
    }

    @Override
    protected AppointCommentOverviewPresenter createPresenter() {
        return new AppointCommentOverviewPresenter();
    }

    @Override
    public long getId() {
        // A missing extra yields 0, and that 0 is then passed on as the appointment id.
        return getIntent().getLongExtra(EXTRA_ID, 0L);
    }

    @Override
    public void renderOverview(final CommentOverview overview, int count, int total) {
        // The top button is disabled once the current user has already commented, so its listener
        // only fires while hasPraise is false. The label switches between the two texts to match.
        holder.tvAppointComment.setEnabled(!overview.hasPraise);
        holder.tvAppointComment.setText(overview.hasPraise ? "已评价" : "评价");
        holder.tvAppointComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AppointCommentActivity.getLaunchIntent(getViewContext(), getId()));
            }
        });
        // Without a creator, both the owner title and its row are hidden and none of the owner
        // listeners are set.
        if (overview.creater == null) {
            holder.tvOwnerCommentTitle.setVisibility(View.GONE);
            holder.llOwnerComment.setVisibility(View.GONE);
        } else {
            Glide.with(this)
                    .load(ImageUrl.getPublicSpaceCompleteUrl(overview.creater.getAvatar()))
                    .transform(new BitmapTransformation[]{new CenterCrop(this),
                            new RoundedTransformationBuilder().oval(true).build(this)})
                    .placeholder(R.mipmap.placeholder_circle)
                    .into(holder.ivOwnerAvatar);
            holder.tvOwnerName.setText(overview.creater.getNickName());
            holder.ivOwnerCoach.setVisibility(overview.creater.isCoach() ? View.VISIBLE : View.GONE);
            holder.tvOwnerComment.setEnabled(!overview.creater.hasPraise);
            holder.tvOwnerComment.setText(overview.creater.hasPraise ? "已评价" : "评价");
            holder.tvOwnerComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(CommentMemberActivity.getLaunchIntent(getViewContext(), getId(),
                            overview.creater, true));
                }
            });
            holder.llOwnerComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(PersonalDetailActivity.getLauncher(getViewContext(), "" + overview.creater.getUserId()));
                }
            });
        }
        // Null and empty candidate lists are treated the same way: the member title and section
        // are hidden and the adapter is not touched.
        if (overview.candidates == null || overview.candidates.size() <= 0) {
            holder.tvMemberCommentTitle.setVisibility(View.GONE);
            holder.llMemberComment.setVisibility(View.GONE);
        } else {
            adapter.replaceAll(overview.candidates);
            // count and total are shown side by side; for example, count 3 and total 5 render as
            // "3" and "/5".
            holder.tvCount.setText(String.valueOf(count));
            holder.tvTotal.setText("/" + total);
        }
    }

    /**
     * Header views that renderOverview fills; their ids match those in the ViewHolder binder.
     */
    static class ViewHolder extends BaseInnerViewHolder {

        @Bind(R.id.tv_appoint_comment)
        TextView tvAppointComment;
        @Bind(R.id.tv_owner_comment_title)
        TextView tvOwnerCommentTitle;
        @Bind(R.id.iv_owner_avatar)
        ImageView ivOwnerAvatar;
        @Bind(R.id.tv_owner_name)
        TextView tvOwnerName;
        @Bind(R.id.iv_owner_coach)
        ImageView ivOwnerCoach;
        @Bind(R.id.tv_owner_comment)
        TextView tvOwnerComment;
        @Bind(R.id.ll_owner_comment)
        LinearLayout llOwnerComment;
        @Bind(R.id.tv_member_comment_title)
        TextView tvMemberCommentTitle;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.tv_total)
        TextView tvTotal;
        @Bind(R.id.ll_member_comment)
        LinearLayout llMemberComment;

        ViewHolder(View view) {
            super(view);
        }
    }
}

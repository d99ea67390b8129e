/*
 * Shows one user's profile: a scrolling header with cover, avatar, counts, coach tags and album,
 * above a paged list of that user's posts with pull-to-refresh and load-more. init reads the user
 * id, builds the nav, header and list, subscribes to RxBus row updates, then asks the presenter
 * for the album and the first page of posts. The presenter answers through the PersonalDetailView
 * callbacks, which fill header views or change adapter rows by position. isMyself chooses the
 * menu: your own profile opens a cover-image picker whose upload reloads user info, while any
 * other profile offers report and block. The scroll listener fades the nav background in as the
 * header scrolls away.
 */
package com.bm.bestrong.view.movementcircle;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.PersonalDynamicListAdapter;
import com.bm.bestrong.module.bean.CircleBean;
import com.bm.bestrong.module.bean.CommentCountBean;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.module.bean.UserInfoBean;
import com.bm.bestrong.presenter.PersonalDetailPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.ImagePreviewActivity;
import com.bm.bestrong.view.interfaces.PersonalDetailView;
import com.bm.bestrong.widget.HorizontalImagesView;
import com.bm.bestrong.widget.TakePhotoDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.bm.bestrong.widget.tag.Tag;
import com.bm.bestrong.widget.tag.TagView;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BaseInnerViewHolder;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.CircleImageView;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.OnScrollListener;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PersonalDetailActivity extends BaseActivity<PersonalDetailView, PersonalDetailPresenter> implements PersonalDetailView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ptr)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptr;
    @Bind(R.id.tv_start_chat)
    TextView startChatView;

    /**
     * Activity reference used by adapters, loaders and the anonymous listeners below.
     */
    private Context context = this;
    private String userId;
    private View headView;
    private HeaderViewHolder viewHolder;
    private PersonalDynamicListAdapter listAdapter;
    private UserInfoBean mUserInfoBean;
    private List<String> list_imgs = new ArrayList<>();
    /**
     * Adapter position of the first visible row, including the list header at position 0. onScroll
     * sets it and getScrollY reads it.
     */
    private int mCurrentFirstVisibleItem = 0;
    /**
     * Maps a row position to an ItemRecord with the row's last seen height and top. getScrollY
     * sums these records to estimate how far the list has scrolled.
     */
    private SparseArray recordSp = new SparseArray<>(0);
    /**
     * A value of 0 means not yet measured. Both heights are read lazily on the first scroll
     * callback that has a visible child, after layout has run.
     */
    private int navBarHeight = 0;
    private int backgroundImageHeight = 0;
    /**
     * Set once in init by comparing the intent id with the logged-in user's id.
     */
    private boolean isMyself = false;
    private boolean isCoach = false;
    /**
     * Starts from the user info and is then flipped by blockSuccess and removeBlockSuccess. It
     * chooses both the second menu label and whether block or removeBlock is called.
     */
    private boolean isBlack = false;

    /**
     * The id goes in the "userId" extra, which is the key both init and getProfileUserId read back.
     */
    public static Intent getLauncher(Context context, String id) {
        Intent intent = new Intent(context, PersonalDetailActivity.class);
        intent.putExtra("userId", id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_coach_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("userId");
        // With no usable id, init stops here. The nav, header, list and presenter requests are
        // never set up, so the screen stays empty apart from the toast.
        if (userId == null || userId.equals("")) {
            ToastMgr.show("无效的用户id");
            return;
        }
        // Prefixing "" turns the numeric id into a string, e.g. 42 becomes "42", so it can be
        // compared with the intent extra.
        isMyself = userId.equals("" + UserHelper.getUserId());
        RxPermissions permissions = new RxPermissions(this);
        // The result goes into hasPermission, which the camera option of the cover dialog
        // checks.
        permissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                hasPermission = aBoolean;
            }
        });
        // The header must be inflated before initListView adds it to the list. The presenter
        // requests come last, so their callbacks find the views and adapter ready.
        initStatusBar();
        initHeaderView();
        initListView();
        initRxBus();
        getPresenter().findAlbumById(userId);
        getPresenter().findCircleByUserId(userId, true);
    }

    private void initStatusBar() {
        nav.setNavBackground(R.mipmap.general_nav_bg);
        // The nav starts fully transparent over the cover image; the scroll listener in
        // initListView raises its alpha.
        nav.setBackgroundAlpha(0);
        nav.setRightIcon(R.mipmap.icon_recommend_menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isMyself) {
                    // For another user's profile the menu holds two items. The second label
                    // reflects isBlack at the moment the menu opens.
                    new MaterialDialog.Builder(getViewContext()).title("选择您要进行的操作")
                            .items("举报", isBlack ? "移出黑名单" : "拉黑").itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // which is the tapped item's index. Index 0 only shows a toast with
                            // the item text. Index 1 blocks or unblocks, and Long.valueOf requires
                            // userId to be numeric, throwing NumberFormatException otherwise.
                            switch (which) {
                                case 0:
                                    ToastMgr.show(text);
                                    break;
                                case 1:
                                    if (isBlack) {
                                        getPresenter().removeBlock(Long.valueOf(userId));
                                    } else {
                                        getPresenter().block(Long.valueOf(userId));
                                    }
                                    break;
                            }
                            return true;
                        }
                    }).positiveText("选择").negativeText("取消").show();
                } else {
                    // On your own profile the menu opens the cover-change dialog instead.
                    showDialog();
                }
            }
        });
    }

    private void initHeaderView() {
        headView = LayoutInflater.from(getViewContext()).inflate(R.layout.view_personal_detail_header, null);
        viewHolder = new HeaderViewHolder(headView);
    }

    private void initListView() {
        listAdapter = new PersonalDynamicListAdapter(context);
        listAdapter.setOnCoachItemClickListener(new PersonalDynamicListAdapter.OnPersonalCircleItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Opens the post detail with the circle id, the author's id as a string, and the
                // row position.
                startActivity(DynamicDetailActivity.getLaunchIntent(context, listAdapter.getItem(position).getCircleId(), listAdapter.getItem(position).getUserId() + "", position));
            }

            @Override
            public void onLikeClick(int position) {
                // The request depends on the row's current liked flag. The count and flag change
                // only after the presenter confirms, in likeSuccess or unlikeSuccess.
                if (listAdapter.getItem(position).isLiked()) {
                    getPresenter().unlikeCircle(listAdapter.getItem(position).getCircleId(), listAdapter.getItem(position).getUserId() + "", position);
                } else {
                    getPresenter().likeCircle(listAdapter.getItem(position).getCircleId(), listAdapter.getItem(position).getUserId() + "", position);
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // Deletion asks for confirmation first. The row is removed from the adapter only
                // in removeCircleSuccess.
                new AlertDialog.Builder(getViewContext())
                        .setTitle("提示")
                        .setMessage("确定删除此动态吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getPresenter().removeCircle(listAdapter.getItem(position)
                                        .getCircleId(), position);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();

            }
        });
        // The header is added before setAdapter below, which older ListView versions require.
        ptr.getPtrView().addHeaderView(headView);
        ptr.setOffsetToKeepHeaderWhileLoading(265);
        ptr.setRatioOfHeaderHeightToRefresh(2.0f);
        ptr.setResistance(1.2f);
        ptr.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // Load-more asks for the next page with reload false, so obtainCircleList appends
                // the results.
                getPresenter().findCircleByUserId(userId, false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Re-enables load-more, because a fresh first page may have further pages even
                // after onAllPageLoaded turned loading off.
                ptr.enableLoading();
                // Only a refresh that is not an auto refresh asks for the first page again here.
                if (!frame.isAutoRefresh()) {
                    getPresenter().findCircleByUserId(userId, true);
                }
            }
        });
        ptr.getPtrView().setAdapter(listAdapter);
        ptr.setOnScrollListener(new OnScrollListener<ListView>() {
            @Override
            public void onScroll(ListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                mCurrentFirstVisibleItem = firstVisibleItem;
                View firstView = view.getChildAt(0);
                if (null != firstView) {
                    // One record is kept per position and reused. SparseArray.append acts like put
                    // when the key is not larger than the last key, so an existing entry is
                    // replaced rather than duplicated.
                    ItemRecord itemRecord = (ItemRecord) recordSp.get(firstVisibleItem);
                    if (null == itemRecord) {
                        itemRecord = new ItemRecord();
                    }
                    itemRecord.height = firstView.getHeight();
                    itemRecord.top = firstView.getTop();
                    recordSp.append(firstVisibleItem, itemRecord);
                    // h is the estimated scroll distance in pixels from the top of the list.
                    int h = getScrollY();//滚动距离
                    if (navBarHeight == 0) {
                        navBarHeight = nav.getMeasuredHeight();
                    }
                    if (backgroundImageHeight == 0) {
                        backgroundImageHeight = viewHolder.topLayout.getMeasuredHeight();
                    }
                    // This is the fraction of the cover that has scrolled under the nav. For
                    // example, with a cover of 600, a nav of 150 and h of 225, ratio = 225 / 450 =
                    // 0.5, which gives alpha 127.
                    float ratio = (float) h / ((float) backgroundImageHeight - navBarHeight);
                    // Pulling down can make the first row's top positive and h negative; the ratio
                    // is clamped to 0 so the alpha never goes negative.
                    if (ratio < 0) {
                        ratio = 0;
                    }
                    if (ratio <= 1) {
                        nav.setBackgroundAlpha((int) (255 * ratio));
                    } else {
                        // Once the cover has fully passed under the nav, the background stays
                        // opaque.
                        nav.setBackgroundAlpha(255);
                    }
                }
            }
        });
    }

    /**
     * Adds up the recorded heights of all rows above the first visible one, then subtracts that
     * row's top, which is zero or negative once it is partly off screen. For example, with heights
     * 600 and 200 recorded for rows 0 and 1, and row 2 first with top -50, the result is 800 + 50
     * = 850. Rows never recorded, such as ones skipped by a fast fling, count as 0.
     */
    private int getScrollY() {
        int height = 0;
        for (int i = 0; i < mCurrentFirstVisibleItem; i++) {
            ItemRecord itemRecord = (ItemRecord) recordSp.get(i);
            if (null != itemRecord) {
                height += itemRecord.height;
            }
        }
        ItemRecord itemRecord = (ItemRecord) recordSp.get(mCurrentFirstVisibleItem);
        // With no record, a blank ItemRecord supplies top 0.
        if (null == itemRecord) {
            itemRecord = new ItemRecord();
        }
        return height - itemRecord.top;
    }

    private void initRxBus() {
        // Both subscriptions listen on the same tag and are told apart by event type.
        // compose(bindToLifecycle()) ties each one to the activity's lifecycle.
        RxBus.getDefault().toObservable(CommentCountBean.class, "KEY_DYNAMIC_PARENT_POSITION")
                .compose(bindToLifecycle())
                .subscribe(new RxBusSubscriber<CommentCountBean>() {
                    @Override
                    public void receive(CommentCountBean data) {
                        // A count of -1 means that field is unchanged. The comment and like
                        // updates are applied independently to the row at parentPosition, which
                        // must be a valid adapter index.
                        if (data.commentCount != -1) {
                            listAdapter.getItem(data.parentPosition).setCommentCount(data.commentCount);
                            listAdapter.notifyDataSetChanged();
                        }
                        if (data.praiseCount != -1) {
                            listAdapter.getItem(data.parentPosition).setThumbsupCount(data.praiseCount);
                            listAdapter.getItem(data.parentPosition).setLiked(data.praise);
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                });
        RxBus.getDefault().toObservable(Integer.class, "KEY_DYNAMIC_PARENT_POSITION")
                .compose(bindToLifecycle())
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void receive(Integer data) {
                        // An Integer event carries the position of a row to drop from the list.
                        listAdapter.remove(data);
                        listAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected PersonalDetailPresenter createPresenter() {
        return new PersonalDetailPresenter();
    }

    @Override
    public String getProfileUserId() {
        // Reads the same extra that init stored in userId.
        return getIntent().getStringExtra("userId");
    }

    @OnClick(R.id.tv_start_chat)
    public void onViewClicked() {
        // A tap before the user info arrives does nothing. The private conversation targets the
        // user's id as a string and is titled with their nickname.
        if (mUserInfoBean != null) {
            RongIM.getInstance().startConversation(getViewContext(), Conversation.ConversationType.PRIVATE, "" + mUserInfoBean.getUserId(), "与" + mUserInfoBean.getNickName() + "的聊天");
        }
    }

    @Override
    public void obtainUserInfo(UserInfoBean data) {
        // The cached bean is what the chat, fans/following and follow handlers check before
        // acting.
        mUserInfoBean = data;
        isBlack = data.isBlack;
        // On your own profile the chat and follow buttons are hidden, and the location is shown
        // whenever both province and city are present. For others it is shown only if showLocation
        // is "1"; otherwise the address is cleared.
        if (isMyself) {
            nav.setTitle("我的主页");
            startChatView.setVisibility(View.GONE);
            viewHolder.followOperate.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getProvince()) && !TextUtils.isEmpty(data.getCity())) {
                viewHolder.tvAddress.setText(data.getProvince() + data.getCity());
            }
        } else {
            nav.setTitle(data.getNickName() + "的主页");
            if ("1".equals(data.getShowLocation())) {
                if (!TextUtils.isEmpty(data.getProvince()) && !TextUtils.isEmpty(data.getCity())) {
                    viewHolder.tvAddress.setText(data.getProvince() + data.getCity());
                }
            } else {
                viewHolder.tvAddress.setText("");
            }
        }
        // Coach tags are built from the comma-separated sport items, then the health items. For
        // example, "run,swim" and "yoga" give three tags in that order; an empty field adds none.
        isCoach = "1".equals(data.getIsCoach());
        if (isCoach) {
            viewHolder.coachLayout.setVisibility(View.VISIBLE);
            viewHolder.gv_tag.setVisibility(View.VISIBLE);
            viewHolder.tvGym.setVisibility(View.VISIBLE);
            List<Tag> tags = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getSportItems())) {
                String[] sportItems = data.getSportItems().split(",");
                for (int i = 0; i < sportItems.length; i++) {
                    Tag tag = new Tag(sportItems[i]);
                    tag.tagTextColor = Color.parseColor("#ffffffff");
                    tag.background = ContextCompat.getDrawable(context, R.drawable.tag_background_style);
                    tag.tagTextSize = 12f;
                    tag.radius = DisplayUtil.dip2px(context, 15);
                    tags.add(tag);
                }
            }
            if (!TextUtils.isEmpty(data.getHealthItems())) {
                String[] heathItems = data.getHealthItems().split(",");
                for (int i = 0; i < heathItems.length; i++) {
                    Tag tag = new Tag(heathItems[i]);
                    tag.tagTextColor = Color.parseColor("#ffffffff");
                    tag.background = ContextCompat.getDrawable(context, R.drawable.tag_background_style);
                    tag.tagTextSize = 12f;
                    tag.radius = DisplayUtil.dip2px(context, 15);
                    tags.add(tag);
                }
            }
            viewHolder.gv_tag.addTags(tags);
            viewHolder.tvGym.setText(data.getGymName());
        } else {
            // For users who are not coaches, the coach, tag and gym sections are hidden.
            viewHolder.coachLayout.setVisibility(View.GONE);
            viewHolder.tagLayout.setVisibility(View.GONE);
            viewHolder.gymLayout.setVisibility(View.GONE);
        }
        viewHolder.tvProfile.setText(data.getProfile());
        // An empty sex hides the icon. "2" shows the female icon, and any other non-empty value
        // shows the male icon.
        if (TextUtils.isEmpty(data.getSex())) {
            viewHolder.tvSex.setVisibility(View.GONE);
        } else {
            viewHolder.tvSex.setVisibility(View.VISIBLE);
            viewHolder.tvSex.setBackgroundResource(data.getSex().equals("2") ? R.mipmap.female : R.mipmap.male);
        }
        GlideLoadUtil.loadWithDefaultPlaceholder(context, viewHolder.iv_bg, ImageUrl.getPublicSpaceCompleteUrl(data.getCardImg()));
        // The URL is held in a final local so the avatar click listener can capture it and open it
        // in the preview.
        final String avatarUrl = ImageUrl.getPublicSpaceCompleteUrl(data.getAvatar());
        GlideLoadUtil.loadWithDefaultCircle(context, viewHolder.iv_icon, avatarUrl);
        viewHolder.iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ImagePreviewActivity.getLaunchIntent(context, avatarUrl, true));
            }
        });
        viewHolder.tvFansCount.setText(data.getFansCount() + "");
        viewHolder.tvCareCount.setText(data.getFollowCount() + "");
        viewHolder.tvUsername.setText(data.getNickName());
        // Only the followed state is styled here; otherwise the button keeps its layout default.
        // followAction later reads this text to choose between follow and unfollow.
        if (data.isFollowed()) {
            viewHolder.followOperate.setText("取消关注");
            viewHolder.followOperate.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.followOperate.setBackgroundResource(R.drawable.btn_gray);
        }
    }

    @Override
    public void obtainAlbum(List<String> list) {
        // A null or empty album hides the whole album section.
        if (list == null || list.size() == 0) {
            viewHolder.llCoachAlbumLayout.setVisibility(View.GONE);
            return;
        }
        // list_imgs holds full URLs in the same order as list, so a tapped album position indexes
        // the matching preview URL.
        for (String url : list) {
            list_imgs.add(ImageUrl.getPublicSpaceCompleteUrl(url));
        }

        viewHolder.album_view.setData(list, new HorizontalImagesView.Callback() {

            @Override
            public void onClick(int position, String url) {
                //跳到大图预览界面
                startActivity(ImagePreviewActivity.getLaunchIntent(context, list_imgs, position));
            }
        });
    }

    @Override
    public void obtainCircleList(List<CircleBean> list, boolean reload) {
        // reload replaces the adapter's rows with the first page; otherwise the page is appended
        // for load-more.
        if (reload) {
            listAdapter.replaceAll(list);
        } else {
            listAdapter.addAll(list);
        }
    }

    @Override
    public void followSuccess() {
        // This label must stay exactly "取消关注", because followAction compares the button text with
        // it to choose unfollow.
        viewHolder.followOperate.setText("取消关注");
        viewHolder.followOperate.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.followOperate.setBackgroundResource(R.drawable.btn_gray);
        ToastMgr.show("关注成功");
    }

    @Override
    public void unFollowSuccess() {
        // Restores the not-followed label and colours, so the next tap on the button follows
        // again.
        viewHolder.followOperate.setText("+关注");
        viewHolder.followOperate.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        viewHolder.followOperate.setBackgroundResource(R.drawable.green_linear_btn);
        ToastMgr.show("取消关注成功");
    }

    @Override
    public void uploadSuccess() {
        // After a cover upload, user info is fetched again so obtainUserInfo loads the new cover.
        getPresenter().findInfoById(userId);
    }

    @Override
    public void likeSuccess(int position) {
        ToastMgr.show("点赞成功");
        // The count is adjusted locally rather than fetched again; unlikeSuccess makes the
        // matching decrement.
        listAdapter.getItem(position).thumbsupCount++;
        listAdapter.getItem(position).setLiked(true);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void unlikeSuccess(int position) {
        ToastMgr.show("已取消点赞");
        listAdapter.getItem(position).thumbsupCount--;
        listAdapter.getItem(position).setLiked(false);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void obtainStsToken(StsTokenBean data) {
        // The token is handed to UserHelper to be stored.
        UserHelper.saveStsToken(data);
    }

    @Override
    public void removeCircleSuccess(int position) {
        ToastMgr.show("已删除当前动态");
        // The row is removed at the position captured when the delete dialog opened.
        listAdapter.remove(position);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void blockSuccess() {
        // Flipping isBlack makes the next menu offer the opposite action.
        isBlack = true;
        ToastMgr.show("已拉黑");
    }

    @Override
    public void removeBlockSuccess() {
        isBlack = false;
        ToastMgr.show("已移出黑名单");
    }

    @Override
    public void showLoading() {
        // Loading is shown through the pull-to-refresh header; hideLoading completes it.
        ptr.setRefreshing();
    }

    @Override
    public void hideLoading() {
        ptr.refreshComplete();
    }

    @Override
    public void onLoadingCompleted() {
        ptr.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Load-more stays off until a refresh re-enables it in onRefreshing.
        ptr.disableLoading();
    }

    /**
     * An inner, non-static class, so its handlers can reach the activity's mUserInfoBean, userId,
     * viewHolder and presenter.
     */
    class HeaderViewHolder extends BaseInnerViewHolder {

        @Bind(R.id.rl_top)
        RelativeLayout topLayout;
        @Bind(R.id.iv_bg)
        ImageView iv_bg;
        @Bind(R.id.iv_icon)
        CircleImageView iv_icon;
        @Bind(R.id.tv_follow)
        TextView followOperate;
        @Bind(R.id.ll_tag)
        LinearLayout tagLayout;
        @Bind(R.id.gv_tag)
        TagView gv_tag;
        @Bind(R.id.album_view)
        HorizontalImagesView album_view;
        @Bind(R.id.tv_fans_count)
        TextView tvFansCount;
        @Bind(R.id.tv_care_count)
        TextView tvCareCount;
        @Bind(R.id.tv_username)
        TextView tvUsername;
        @Bind(R.id.tv_sex)
        ImageView tvSex;
        @Bind(R.id.ll_coach)
        LinearLayout coachLayout;
        @Bind(R.id.iv_coach)
        ImageView ivCoach;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.ll_gym)
        LinearLayout gymLayout;
        @Bind(R.id.tv_gym)
        TextView tvGym;
        @Bind(R.id.tv_profile)
        TextView tvProfile;
        @Bind(R.id.ll_coach_album_layout)
        LinearLayout llCoachAlbumLayout;

        public HeaderViewHolder(View view) {
            super(view);
        }

        @OnClick({R.id.ll_fans, R.id.ll_care})
        public void onViewClicked(View view) {
            // Both rows open the same list screen; the last argument is true for ll_fans and false
            // for ll_care. Nothing opens until user info has arrived.
            switch (view.getId()) {
                case R.id.ll_fans:
                    if (mUserInfoBean != null) {
                        startActivity(PersonalFansActivity.getLaunchIntent(getViewContext(), userId, mUserInfoBean.getNickName(), true));
                    }
                    break;
                case R.id.ll_care:
                    if (mUserInfoBean != null) {
                        startActivity(PersonalFansActivity.getLaunchIntent(getViewContext(), userId, mUserInfoBean.getNickName(), false));
                    }
                    break;
            }
        }

        @OnClick(R.id.tv_follow)
        public void followAction() {
            if (mUserInfoBean != null) {
                // Uses the button's label as the follow state: "取消关注" means the user is already
                // followed, so the tap unfollows.
                if (viewHolder.followOperate.getText().equals("取消关注")) {
                    getPresenter().unFollow(mUserInfoBean.getUserId());
                } else {
                    getPresenter().follow(mUserInfoBean.getUserId());
                }

            }
        }
    }

    /**
     * Holds a row's height and top from the last scroll callback in which it was first visible.
     * Zero defaults mean a missing record adds nothing.
     */
    class ItemRecord {
        int height = 0;
        int top = 0;
    }


    /**
     * Created on first use in showDialog and reused afterwards.
     */
    private TakePhotoDialog dialog;
    /**
     * Stays false until the camera permission result from init arrives.
     */
    private boolean hasPermission;

    private void showDialog() {
        if (dialog == null) {
            dialog = new TakePhotoDialog(getViewContext(), new TakePhotoDialog.onDialogClick() {
                @Override
                public void onTakePhotoClick() {
                    // Without camera permission, a toast is shown and the camera is not opened;
                    // picking from the album still works.
                    if (!hasPermission) {
                        showToast("相机权限被禁止获取,请前往设置-应用-权限进行设置");
                        return;
                    } else {
                        // Request code 1 is the camera and 2 the gallery. Both use a config with
                        // max size 1, and only the first result's path is uploaded.
                        GalleryFinal.openCamera(1, setupFunctionConfig(1), new GalleryFinal.OnHandlerResultCallback() {
                            @Override
                            public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                onUserBackgroundImageChosen(resultList.get(0).getPhotoPath());
                            }

                            @Override
                            public void onHandlerFailure(int requestCode, String errorMsg) {
                            }
                        });
                    }
                }

                @Override
                public void onChooseAlbumClick() {
                    GalleryFinal.openGalleryMuti(2, setupFunctionConfig(1), new GalleryFinal.OnHandlerResultCallback() {
                        @Override
                        public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            onUserBackgroundImageChosen(resultList.get(0).getPhotoPath());
                        }

                        @Override
                        public void onHandlerFailure(int requestCode, String errorMsg) {
                        }
                    });
                }
            });
        }
        dialog.show();
        // The title is set on the dialog after show is called.
        dialog.setDialogTitle("更改封面");
    }

    /**
     * Builds the picker config: the in-picker camera is off, editing is on, and cropping is forced
     * with aspect 2 by 1. maxSize caps multi-select.
     */
    private FunctionConfig setupFunctionConfig(int maxSize) {
        FunctionConfig config;
        FunctionConfig.Builder configBuilder = new FunctionConfig.Builder()
                .setEnableCamera(false)
                .setEnableEdit(true)
                .setEnablePreview(false)
                .setEnableRotate(false)
                .setEnableCrop(true)
                .setCropSquare(true)
                .setForceCrop(true)
                .setAspectX(2)
                .setAspectY(1)
                .setMutiSelectMaxSize(maxSize);
        config = configBuilder.build();
        return config;
    }

    private void onUserBackgroundImageChosen(String path) {
        // Hands the local file path to the presenter; uploadSuccess then reloads the user info.
        getPresenter().uploadUserBackgroundImage(path);
    }
}

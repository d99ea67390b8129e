/*
 * Connects AppointDetailActivity's view fields and click handlers to the inflated layout. bind
 * looks up each id in source, casts the view to the field's type and assigns it; for clickable ids
 * it also installs a listener that forwards to the matching activity method. unbind clears the
 * same fields again. bind must therefore run before the activity touches any of these fields, and
 * after unbind every field it clears is null. Each lookup is independent, so the order of the
 * steps does not change the result.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

/**
 * Typed on T so the same binder serves the activity or any subclass of it. ButterKnife locates
 * this class from the target's class name plus the $$ViewBinder suffix, so the class name and
 * package must stay in step with the activity.
 */
public class AppointDetailActivity$$ViewBinder<T extends AppointDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder hides whether source is an Activity, a View or a Dialog. findRequiredView throws as
     * soon as an id is missing from the layout, and its message includes the description string.
     * Binding therefore stops at the first absent view, and the fields after it stay unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch variable is reused for every lookup. Each value is consumed by castView
        // or setOnClickListener right after it is found, so no state carries from one lookup to
        // the next.
        View view;
        view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
        // castView casts to the declared type of target.nav and reports the id and description if
        // the view in the layout has a different class.
        target.nav = finder.castView(view, R.id.nav, "field 'nav'");
        view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
        target.parent = finder.castView(view, R.id.parent, "field 'parent'");
        view = finder.findRequiredView(source, R.id.header_bg, "field 'headerBg'");
        target.headerBg = finder.castView(view, R.id.header_bg, "field 'headerBg'");
        // This id serves both a field and a click method, which is why the description names both.
        // The same view object is assigned to the field and then given the listener below.
        view = finder.findRequiredView(source, R.id.ll_apply_quit_notice, "field 'applyQuitNoticeLayout' and method 'applyQuitList'");
        target.applyQuitNoticeLayout = finder.castView(view, R.id.ll_apply_quit_notice, "field 'applyQuitNoticeLayout'");
        // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
        // being handled. A fast double tap therefore calls applyQuitList once rather than twice,
        // which matters because it starts an activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is declared final in the signature so this anonymous listener can capture
                // it. The listener calls whatever implementation the activity has at click time.
                target.applyQuitList();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_notice_time, "field 'noticeTimeView'");
        target.noticeTimeView = finder.castView(view, R.id.tv_notice_time, "field 'noticeTimeView'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'");
        target.tvRealName = finder.castView(view, R.id.tv_real_name, "field 'tvRealName'");
        view = finder.findRequiredView(source, R.id.iv_gender, "field 'ivGender'");
        target.ivGender = finder.castView(view, R.id.iv_gender, "field 'ivGender'");
        view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
        target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
        view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
        target.rb2 = finder.castView(view, R.id.rb2, "field 'rb2'");
        view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
        target.rb3 = finder.castView(view, R.id.rb3, "field 'rb3'");
        // renderData turns this layout's enabled flag on or off. A disabled view delivers no
        // clicks, so viewLauncherInfo only runs while renderData has left the layout enabled.
        view = finder.findRequiredView(source, R.id.ll_view_launcher, "field 'viewLauncherLayout' and method 'viewLauncherInfo'");
        target.viewLauncherLayout = finder.castView(view, R.id.ll_view_launcher, "field 'viewLauncherLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewLauncherInfo();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_view_launcher, "field 'tvViewLauncher'");
        target.tvViewLauncher = finder.castView(view, R.id.tv_view_launcher, "field 'tvViewLauncher'");
        view = finder.findRequiredView(source, R.id.ll_see_album, "field 'albumLayout'");
        target.albumLayout = finder.castView(view, R.id.ll_see_album, "field 'albumLayout'");
        view = finder.findRequiredView(source, R.id.album_view, "field 'albumView'");
        target.albumView = finder.castView(view, R.id.album_view, "field 'albumView'");
        view = finder.findRequiredView(source, R.id.ll_creator_evaluate, "field 'creatorEvaluateLayout'");
        target.creatorEvaluateLayout = finder.castView(view, R.id.ll_creator_evaluate, "field 'creatorEvaluateLayout'");
        view = finder.findRequiredView(source, R.id.lv_creator_evaluate, "field 'lvCreatorEvaluate'");
        target.lvCreatorEvaluate = finder.castView(view, R.id.lv_creator_evaluate, "field 'lvCreatorEvaluate'");
        view = finder.findRequiredView(source, R.id.tv_creator_evaluate_count, "field 'tvCreatorEvaluateCount'");
        target.tvCreatorEvaluateCount = finder.castView(view, R.id.tv_creator_evaluate_count, "field 'tvCreatorEvaluateCount'");
        // Clicking the like count calls operatePraiseDate, which adds or cancels the like
        // depending on the appointment's current like state.
        view = finder.findRequiredView(source, R.id.tv_add_like, "field 'tvAddLikeDate' and method 'operatePraiseDate'");
        target.tvAddLikeDate = finder.castView(view, R.id.tv_add_like, "field 'tvAddLikeDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.operatePraiseDate();
            }
        });
        view = finder.findRequiredView(source, R.id.hh_like_people, "field 'horizontalHeadImageView'");
        target.horizontalHeadImageView = finder.castView(view, R.id.hh_like_people, "field 'horizontalHeadImageView'");
        view = finder.findRequiredView(source, R.id.tv_applied_count_bottom, "field 'tvAppliedCountBottom'");
        target.tvAppliedCountBottom = finder.castView(view, R.id.tv_applied_count_bottom, "field 'tvAppliedCountBottom'");
        view = finder.findRequiredView(source, R.id.gv_members, "field 'gvMembers'");
        target.gvMembers = finder.castView(view, R.id.gv_members, "field 'gvMembers'");
        // The action button's listener calls action(), which decides what to do from the text this
        // same view currently shows.
        view = finder.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'action'");
        target.btnAction = finder.castView(view, R.id.btn_action, "field 'btnAction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.action();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_detail_type, "field 'tvDetailType'");
        target.tvDetailType = finder.castView(view, R.id.tv_detail_type, "field 'tvDetailType'");
        view = finder.findRequiredView(source, R.id.tv_detail_name, "field 'tvDetailName'");
        target.tvDetailName = finder.castView(view, R.id.tv_detail_name, "field 'tvDetailName'");
        view = finder.findRequiredView(source, R.id.tv_detail_time, "field 'tvDetailTime'");
        target.tvDetailTime = finder.castView(view, R.id.tv_detail_time, "field 'tvDetailTime'");
        // The address text doubles as a link: clicking it calls toMap with the appointment's
        // coordinates.
        view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'tvDetailAddress' and method 'toMap'");
        target.tvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'tvDetailAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toMap();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_detail_count, "field 'tvDetailCount'");
        target.tvDetailCount = finder.castView(view, R.id.tv_detail_count, "field 'tvDetailCount'");
        view = finder.findRequiredView(source, R.id.tv_detail_pay_type, "field 'tvDetailPayType'");
        target.tvDetailPayType = finder.castView(view, R.id.tv_detail_pay_type, "field 'tvDetailPayType'");
        view = finder.findRequiredView(source, R.id.tv_detail_gender, "field 'tvDetailGender'");
        target.tvDetailGender = finder.castView(view, R.id.tv_detail_gender, "field 'tvDetailGender'");
        view = finder.findRequiredView(source, R.id.tv_detail_age, "field 'tvDetailAge'");
        target.tvDetailAge = finder.castView(view, R.id.tv_detail_age, "field 'tvDetailAge'");
        view = finder.findRequiredView(source, R.id.tv_detail_height, "field 'tvDetailHeight'");
        target.tvDetailHeight = finder.castView(view, R.id.tv_detail_height, "field 'tvDetailHeight'");
        view = finder.findRequiredView(source, R.id.tv_detail_distance, "field 'tvDetailDistance'");
        target.tvDetailDistance = finder.castView(view, R.id.tv_detail_distance, "field 'tvDetailDistance'");
        view = finder.findRequiredView(source, R.id.tv_detail_desc, "field 'tvDetailDesc'");
        target.tvDetailDesc = finder.castView(view, R.id.tv_detail_desc, "field 'tvDetailDesc'");
        view = finder.findRequiredView(source, R.id.iv_coach, "field 'ivCoach'");
        target.ivCoach = finder.castView(view, R.id.iv_coach, "field 'ivCoach'");
        view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
        target.tvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
        view = finder.findRequiredView(source, R.id.iv_comment_avatar, "field 'ivCommentAvatar'");
        target.ivCommentAvatar = finder.castView(view, R.id.iv_comment_avatar, "field 'ivCommentAvatar'");
        view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'tvCommentName'");
        target.tvCommentName = finder.castView(view, R.id.tv_comment_name, "field 'tvCommentName'");
        view = finder.findRequiredView(source, R.id.tv_comment_date, "field 'tvCommentDate'");
        target.tvCommentDate = finder.castView(view, R.id.tv_comment_date, "field 'tvCommentDate'");
        view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
        target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
        view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
        target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
        view = finder.findRequiredView(source, R.id.ll_empty_teammate, "field 'emptyTeammateLayout'");
        target.emptyTeammateLayout = finder.castView(view, R.id.ll_empty_teammate, "field 'emptyTeammateLayout'");
        view = finder.findRequiredView(source, R.id.iv_empty_teammate, "field 'ivEmptyTeammateView'");
        target.ivEmptyTeammateView = finder.castView(view, R.id.iv_empty_teammate, "field 'ivEmptyTeammateView'");
        view = finder.findRequiredView(source, R.id.tv_empty_teammate, "field 'tvEmptyTeammateView'");
        target.tvEmptyTeammateView = finder.castView(view, R.id.tv_empty_teammate, "field 'tvEmptyTeammateView'");
        // This view is bound only for its click. No field holds it, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.rl_creator_evaluate, "method 'creatorCommentDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.creatorCommentDetail();
            }
        });
        // Click-only binding for the row of likers' avatars; it calls viewMorePraise.
        view = finder.findRequiredView(source, R.id.ll_like_people, "method 'viewMorePraise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewMorePraise();
            }
        });
        // Click-only binding for the link to all comments; it calls allComment.
        view = finder.findRequiredView(source, R.id.tv_all_comment, "method 'allComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.allComment();
            }
        });
    }

    /**
     * unbind sets to null every field that bind assigned, in the same order. The click listeners
     * are not removed: the views keep their references to target until the views themselves are
     * discarded.
     */
    @Override
    public void unbind(T target) {
        target.nav = null;
        target.parent = null;
        target.headerBg = null;
        target.applyQuitNoticeLayout = null;
        target.noticeTimeView = null;
        target.ivAvatar = null;
        target.tvRealName = null;
        target.ivGender = null;
        target.rb1 = null;
        target.rb2 = null;
        target.rb3 = null;
        target.viewLauncherLayout = null;
        target.tvViewLauncher = null;
        target.albumLayout = null;
        target.albumView = null;
        target.creatorEvaluateLayout = null;
        target.lvCreatorEvaluate = null;
        target.tvCreatorEvaluateCount = null;
        target.tvAddLikeDate = null;
        target.horizontalHeadImageView = null;
        target.tvAppliedCountBottom = null;
        target.gvMembers = null;
        target.btnAction = null;
        target.tvDetailType = null;
        target.tvDetailName = null;
        target.tvDetailTime = null;
        target.tvDetailAddress = null;
        target.tvDetailCount = null;
        target.tvDetailPayType = null;
        target.tvDetailGender = null;
        target.tvDetailAge = null;
        target.tvDetailHeight = null;
        target.tvDetailDistance = null;
        target.tvDetailDesc = null;
        target.ivCoach = null;
        target.tvCommentCount = null;
        target.ivCommentAvatar = null;
        target.tvCommentName = null;
        target.tvCommentDate = null;
        target.tvCommentContent = null;
        target.llComment = null;
        target.emptyTeammateLayout = null;
        target.ivEmptyTeammateView = null;
        target.tvEmptyTeammateView = null;
    }
}

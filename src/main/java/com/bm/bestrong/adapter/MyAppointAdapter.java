/*
 * Renders a list of sports appointments ("约运动") as cards and routes taps back to the host. For
 * each item, convert fills the date, name, time, place, teammate or applicant count and candidate
 * avatars. It then picks one of five show* helpers, which set the status label, status colour,
 * bottom button and coloured circle. The choice depends on the isComment flag, on whether the
 * current user owns the appointment, on its status string and on its time checks. The button and
 * card taps go to the Callback with the adapter position, read back from view tags. The
 * loudspeaker tap opens the apply/quit list directly.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.Candidate;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.movementcircle.ApplyQuitListActivity;
import com.bm.bestrong.widget.ColorfulCircle;
import com.bm.bestrong.widget.HorizontalHeadImageView;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class MyAppointAdapter extends QuickAdapter<Appointment> {
    /**
     * Receives button and card taps; each listener checks it for null, so it may be null.
     */
    private Callback callback;
    /**
     * When set through setIsComment, every row shows the finished "review" layout, and rows the
     * user does not own show the plain teammate count.
     */
    private boolean isComment;

    public MyAppointAdapter(Context context, Callback callback) {
        super(context, R.layout.i_my_appoint);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final Appointment item, final int position) {
        ColorfulCircle circle = helper.getView(R.id.circle);

        // The date text is empty when startTm is empty (see formatDate); the time text joins
        // startTm with whatever formatEndTime returns.
        helper.setText(R.id.tv_date_start, formatDate(item.startTm, item.endTm))
                .setText(R.id.tv_name, item.name)
                .setText(R.id.tv_time, item.startTm + item.formatEndTime())
                .setText(R.id.tv_location, item.address)
                .setVisible(R.id.iv_loudspeaker, item.hasHorn);

        // Owners see teammates over capacity, comment mode shows only the teammate count, and
        // everyone else sees how many applied.
        if (item.isOwner()) {
            helper.setText(R.id.tv_apply_count, "队友" + item.teamCount + "/" + item.count);
        } else if (isComment) {
            helper.setText(R.id.tv_apply_count, "队友" + item.teamCount);
        } else {
            helper.setText(R.id.tv_apply_count, item.participateCount + "人申请");
        }

        HorizontalHeadImageView headView = helper.getView(R.id.head_view);
        // Null candidate entries are skipped, so the avatar row can hold fewer URLs than
        // candidates; an empty or null list hides the row.
        if (item.candidates != null && item.candidates.size() > 0) {
            List<String> beans = new ArrayList<>();
            headView.setVisibility(View.VISIBLE);
            for (Candidate c : item.candidates) {
                if (c != null) {
                    beans.add(ImageUrl.getPublicSpaceCompleteUrl(c.avatar));
                }
            }
            headView.setImageUrls(beans);

        } else {
            headView.setVisibility(View.GONE);
        }

        CardView cardView = helper.getView(R.id.cardView);
        cardView.setRadius(DisplayUtil.dip2px(context, 3));
        cardView.setCardElevation(5.f);

        // The position is stored as a tag on both clickable views so each listener reads it from
        // the clicked view rather than from the captured argument.
        helper.setImageUrl(R.id.iv_icon, ImageUrl.getPublicSpaceCompleteUrl(item.getType().orderIconRes))
                .setTag(R.id.tv_btn, position)
                .setTag(R.id.content, position)
                .setOnClickListener(R.id.tv_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        if (callback != null) {
                            // The button's current label is passed along, so the receiver can tell
                            // which action was shown (pay, sign in, pick teammates or review) from
                            // the text the show* helper set.
                            callback.onAction(((TextView) v).getText().toString(), position, getItem(position));
                        }
                    }
                })
                .setOnClickListener(R.id.content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        if (callback != null) {
                            callback.onDetail(position, getItem(position));
                        }
                    }
                })
                .setOnClickListener(R.id.iv_loudspeaker, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the other listeners, this one uses the captured item directly and
                        // does not read a tag.
                        context.startActivity(ApplyQuitListActivity.getLaunchIntent(context, item.dateId));
                    }
                });

        // Comment mode skips all status logic: grey finished label with a visible "去评价" button,
        // then return.
        if (isComment) {
            showFinished(helper, circle, true, "已完成", "去评价");
            return;
        }

        boolean isShowSignIn = false;
        // Sign-in is offered from lock time until end time; a real sign-in runs from start time
        // until end time. Only the non-owner "success"/"applyCancel" branch uses these flags.
        if (item.isOutOfLockTime() && !item.isOutOfEndTime()) {
            isShowSignIn = true;
        }

        boolean isRealSign = false;
        if (item.isOutOfStartTime() && !item.isOutOfEndTime()) {
            isRealSign = true;
        }

        // 自己发的约运动
        if (item.isOwner()) {
            if (item.status == null) {
                // A missing status is written back into the item, so later binds of the same bean
                // take the switch directly.
                item.status = item.isFinish() ? "success" : "waiting";
            }
            // A status matching no case calls no show* helper, leaving the status views as they
            // were before this bind.
            switch (item.status) {
                case "init": // 未支付
                    showWaitingPay(helper, circle, false, true);
                    break;
                case "autoCancel":
                    showWaitingPay(helper, circle, true, true);
                    break;
                case "waiting": // 1. 匹配中 2. 进行中
                    // Before lock time the owner gets the "匹配中" label and a "挑选队友" button. After
                    // lock time the label becomes "进行中" and the button becomes "签到".
                    if (!item.isOutOfLockTime()) {
                        showManaging(helper, circle, false, false);
                    } else {
                        showManaging(helper, circle, true, true);
                    }
                    break;
                case "success": // 1. 约运动成功 2. 已结束
                case "fail": { // 1. 约运动失败 2. 已结束
                    // The finished window is 2 hours, or 72 when someone disagreed. Past that
                    // window the label becomes "已结束"; within it, it names success or failure.
                    int endHour = 2;
                    if (item.hasDisagree()) {
                        endHour = 72;
                    }
                    boolean outOfEndTime = item.isOutOfEndTimeByHours(endHour);
                    if (outOfEndTime) {
                        showFinished(helper, circle, false, "已结束", "");
                    } else {
                        showFinished(helper, circle, false,
                                "success".equals(item.status) ? "约运动成功" : "约运动失败", "");
                    }
                    break;
                }
            }
            return;
        }

        // 别人发的约运动
        if (item.candidates == null || item.candidates.size() <= 0) {
            showWaitingPay(helper, circle, item.isOutOfLockTime(), false);
            return;
        }

        if (item.status == null) {
            if (item.isFinish()) {
                item.status = "success";
            } else {
                item.status = "waiting";
            }
        }

        switch (item.status) {
            case "waiting": // 待匹配
                showWaiting(helper, circle, "待匹配");
                break;
            case "init": // 待付款
                showWaitingPay(helper, circle, false, false);
                break;
            case "autoCancel":
                showWaitingPay(helper, circle, true, false);
                break;
            case "matchFail": // 匹配失败
                showWaiting(helper, circle, "匹配失败");
                break;
            case "success":
                // 1. 匹配成功 2. 正在签到
                // no break
            case "applyCancel": {
                showSelected(helper, circle, isShowSignIn, isRealSign);
                break;
            }
            case "dateSuccess":
            case "dateFail": { // 1. 约运动成功/失败 2. 已结束
                int endHour = 2;
                if (item.hasDisagree()) {
                    endHour = 72;
                }
                boolean outOfEndTime = item.isOutOfEndTimeByHours(endHour);
                if (outOfEndTime) {
                    showFinished(helper, circle, false, "已结束", "");
                } else {
                    showFinished(helper, circle, false,
                            "dateSuccess".equals(item.status) ? "约运动成功" : "约运动失败", "");
                }
                break;
            }
        }
    }

    /**
     * Takes effect on the next bind, so call notifyDataSetChanged afterwards for visible rows to
     * change.
     */
    public void setIsComment(boolean isComment) {
        this.isComment = isComment;
    }

    /**
     * Expired rows turn grey and hide the divider and button. Otherwise they are highlighted with
     * a "去支付" button. Owners get "已失效"/"待支付", while others get ""/"待付款".
     */
    private void showWaitingPay(BaseAdapterHelper helper, ColorfulCircle circle, boolean isExpired, boolean isOwner) {
        int colorHightLight = 0xFFF4A06F;
        int colorGray = 0xFFCCCCCC;
        helper.setTextColor(R.id.tv_status, isExpired ? colorGray : colorHightLight);

        if (isOwner) {
            helper.setText(R.id.tv_status, isExpired ? "已失效" : "待支付");
        } else {
            helper.setText(R.id.tv_status, isExpired ? "" : "待付款");
        }

        helper.setVisible(R.id.divider, !isExpired)
                .setVisible(R.id.tv_btn, !isExpired)
                .setText(R.id.tv_btn, "去支付")
                .setBackgroundColor(R.id.stick, isExpired ? colorGray : colorHightLight);
        circle.setColor(isExpired ? colorGray : colorHightLight);
    }

    /**
     * The divider and button are always visible. The button reads "签到" or "挑选队友" and the label
     * reads "进行中" or "匹配中", based on the two flags.
     */
    private void showManaging(BaseAdapterHelper helper, ColorfulCircle circle, boolean isShowSignIn, boolean isRealSign) {
        int colorGreen = 0xFF9BC919;
        helper.setTextColor(R.id.tv_status, colorGreen)
                .setText(R.id.tv_status, isRealSign ? "进行中" : "匹配中");

        helper.setVisible(R.id.divider, true)
                .setVisible(R.id.tv_btn, true)
                .setText(R.id.tv_btn, isShowSignIn ? "签到" : "挑选队友")
                .setBackgroundColor(R.id.stick, colorGreen);

        circle.setColor(colorGreen);
    }

    /**
     * The whole row turns grey; hasBottomView controls the divider and button together, and
     * btnText is applied even when hidden.
     */
    private void showFinished(BaseAdapterHelper helper, ColorfulCircle circle, boolean hasBottomView, String status, String btnText) {
        int colorGray = 0xFFCCCCCC;
        helper.setTextColor(R.id.tv_status, colorGray)
                .setText(R.id.tv_status, status);

        helper.setVisible(R.id.divider, hasBottomView)
                .setVisible(R.id.tv_btn, hasBottomView)
                .setText(R.id.tv_btn, btnText)
                .setBackgroundColor(R.id.stick, colorGray);

        circle.setColor(colorGray);
    }

    /**
     * Highlighted label with no bottom button, used for "待匹配" and "匹配失败".
     */
    private void showWaiting(BaseAdapterHelper helper, ColorfulCircle circle, String status) {
        int colorHightLight = 0xFFF4A06F;
        helper.setTextColor(R.id.tv_status, colorHightLight)
                .setText(R.id.tv_status, status);

        helper.setVisible(R.id.divider, false)
                .setVisible(R.id.tv_btn, false)
                .setBackgroundColor(R.id.stick, colorHightLight);

        circle.setColor(colorHightLight);
    }

    /**
     * The button always reads "签到" and is shown only when hasBottomView is true. The label
     * switches to "正在签到" during a real sign-in.
     */
    private void showSelected(BaseAdapterHelper helper, ColorfulCircle circle, boolean hasBottomView, boolean isRealSign) {
        int colorGreen = 0xFF89C51C;
        helper.setTextColor(R.id.tv_status, colorGreen)
                .setText(R.id.tv_status, isRealSign ? "正在签到" : "匹配成功");

        helper.setVisible(R.id.divider, hasBottomView)
                .setVisible(R.id.tv_btn, hasBottomView)
                .setText(R.id.tv_btn, "签到")
                .setBackgroundColor(R.id.stick, colorGreen);

        circle.setColor(colorGreen);
    }


    /**
     * An empty start time short-circuits to an empty string and never reaches Appointment's
     * formatter.
     */
    private String formatDate(String startTm, String endTime) {
        if (TextUtils.isEmpty(startTm)) {
            return "";
        } else {
            return Appointment.getAfterTimeFormatText(startTm, endTime);
        }
    }


    /**
     * Host-side handler for the two tappable areas of a row; the item is looked up again with
     * getItem at tap time.
     */
    public interface Callback {
        void onAction(String text, int position, Appointment item);

        void onDetail(int position, Appointment item);
    }
}

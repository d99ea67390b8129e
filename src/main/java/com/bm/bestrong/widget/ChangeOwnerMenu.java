/*
 * Shows a full-screen popup listing candidate users, each with nickname, avatar, coach badge and
 * gender icon. Tapping a row closes the popup and reports the row index and its CandidateDetail to
 * the Callback. Tapping the background only closes it. showAsDropDown shrinks the height on newer
 * platform versions so the list fills the space below the anchor.
 */
package com.bm.bestrong.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CandidateDetail;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.List;

public class ChangeOwnerMenu extends PopupWindow {

    @Bind(R.id.lv_owners)
    ListView gvOwners;
    private QuickAdapter<CandidateDetail> adapter;
    private Callback callback;

    public ChangeOwnerMenu(Activity context, Callback callback) {
        super(context);
        this.callback = callback;
        init(context);
    }

    private void init(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.v_change_owner, null);
        // The bind happens before the adapter is attached, because the list field is null until
        // then.
        ButterKnife.bind(this, content);
        setContentView(content);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable(null, (Bitmap) null));
        // The root view covers the whole popup, so a tap outside any row lands here and dismisses.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adapter = new QuickAdapter<CandidateDetail>(context, R.layout.i_comment_owner) {
            @Override
            protected void convert(BaseAdapterHelper helper, CandidateDetail item, int position) {
                helper.setText(R.id.tv_nick_name, item.user.getNickName())
                        .setOnClickListener(R.id.parent, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup is dismissed before the callback runs, so the callback
                                // may open another window.
                                dismiss();
                                if (callback != null) {
                                    // The item is fetched again by position at click time from the
                                    // adapter's current data.
                                    callback.onChoose(position, adapter.getItem(position));
                                }
                            }
                        });
                GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_avatar),
                        ImageUrl.getPublicSpaceCompleteUrl(item.user.getAvatar()));
                helper.setVisible(R.id.iv_coach, item.user.isCoach());

                ImageView gender = helper.getView(R.id.iv_gender);
                gender.setImageResource(item.user.isMale() ? R.mipmap.male : R.mipmap.female);
            }
        };
        gvOwners.setAdapter(adapter);
    }

    public void setData(List<CandidateDetail> members) {
        adapter.replaceAll(members);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On Android N and later, height is computed from the anchor instead of MATCH_PARENT. For
        // example, a 1920-pixel screen and an anchor bottom at 300 give 1620. This height stays
        // set for later shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    public interface Callback {
        void onChoose(int position, CandidateDetail item);
    }
}

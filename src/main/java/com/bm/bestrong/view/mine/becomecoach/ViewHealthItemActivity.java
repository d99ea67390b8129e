/*
 * Shows one sport or health item passed in the intent, with a flag that picks which kind it is.
 * isSport and getProject re-read the intent on every call, and the presenter reaches them through
 * the view interface. renderProject fills the image and status and shows the upload button only
 * for a failed item. Delete asks for confirmation and then calls the presenter method for the
 * item's kind, and onDelSuccess closes the screen. Upload replaces this screen with the submit
 * screen.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.AppBaseActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.AddProjectBean;
import com.bm.bestrong.presenter.ViewHealthItemPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.ViewHealthItemView;
import com.bm.bestrong.widget.navi.NavBar;

/**
 * Shows one sport or health item with its proof image and review status. The item can be deleted;
 * a failed one can be uploaded again.
 */
public class ViewHealthItemActivity extends AppBaseActivity<ViewHealthItemView, ViewHealthItemPresenter> implements ViewHealthItemView {
    /**
     * Intent keys written by getLaunchIntent and read by isSport and getProject.
     */
    private static final String EXTRA_ITEM = "EXTRA_ITEM";
    private static final String EXTRA_IS_SPORT = "EXTRA_IS_SPORT";

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.iv_item)
    ImageView ivItem;
    @Bind(R.id.tv_upload)
    TextView tvUpload;
    @Bind(R.id.tv_delete)
    TextView tvDelete;

    /**
     * isSport picks the sport or health wording and type field, and which presenter delete method
     * is used.
     */
    public static Intent getLaunchIntent(Context context, AddProjectBean project, boolean isSport) {
        return new Intent(context, ViewHealthItemActivity.class)
                .putExtra(EXTRA_ITEM, project)
                .putExtra(EXTRA_IS_SPORT, isSport);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_view_health_item;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(isSport() ? "运动项目" : "健身项目");
        // The shown name is the item's type string, taken from the sport or health field to match
        // the flag.
        tvName.setText(isSport() ? getProject().getSportType() : getProject().getHealthType());
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getViewContext())
                        .title("是否确认删除该项目")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (isSport()) {
                                    // Items are deleted by their type string; the result comes
                                    // back through onDelSuccess.
                                    presenter.delSportItem(getProject().getSportType());
                                } else {
                                    presenter.delHealthItem(getProject().getHealthType());
                                }
                            }
                        }).show();
            }
        });
        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit screen takes this screen's place: it is started and this one
                // finishes, so back does not return here.
                startActivity(SubmitHealthItemActivity.getLaunchIntent(getViewContext(), getProject(), isSport()));
                finish();
            }
        });
    }

    @Override
    protected ViewHealthItemPresenter createPresenter() {
        return new ViewHealthItemPresenter();
    }

    @Override
    public boolean isSport() {
        // With no flag in the intent the item counts as a sport item.
        return getIntent().getBooleanExtra(EXTRA_IS_SPORT, true);
    }

    @Override
    public AddProjectBean getProject() {
        // Read from the intent on every call rather than stored in a field.
        return (AddProjectBean) getIntent().getSerializableExtra(EXTRA_ITEM);
    }

    @Override
    public void renderProject(AddProjectBean project) {
        GlideLoadUtil.loadWithDefault(getViewContext(), ivItem, ImageUrl.getPublicSpaceCompleteUrl(project.img));
        // A null status leaves the status text as it already was.
        if (project.status != null) {
            tvStatus.setText(project.formatStatus());
        }
        // Visible only for FAIL and hidden for any other status, including null.
        tvUpload.setVisibility(AddProjectBean.FAIL.equals(project.status) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDelSuccess() {
        showToast("删除成功");
        // Closing the screen is the only sign, beside the toast, that the item is gone.
        finish();
    }
}

/*
 * Lets the organiser of an appointment choose teammates from its applicants. getAppointment
 * returns the Appointment taken from the launch intent. renderDetail builds the adapter and
 * renderData fills it, so renderDetail must run first. Choosing a row asks for confirmation and
 * calls the presenter's pickCandidate. onPickCandidateSuccess then marks that row as picked.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.ChooseMemberAdapter;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.CandidateDetail;
import com.bm.bestrong.presenter.ChooseMemberPresenter;
import com.bm.bestrong.view.interfaces.ChooseMemberView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

import java.util.List;

public class ChooseMemberActivity extends BaseActivity<ChooseMemberView, ChooseMemberPresenter> implements ChooseMemberView {
    public static final String EXTRA_APPOINTMENT = "EXTRA_APPOINTMENT";
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_total_count)
    TextView tvTotalCount;
    @Bind(R.id.gv_members)
    ListView gvMembers;

    /**
     * Null until renderDetail calls initGrid. Each renderDetail call builds a new adapter, which
     * drops rows shown earlier.
     */
    private ChooseMemberAdapter adapter;

    /**
     * The Appointment travels under EXTRA_APPOINTMENT, and getAppointment reads it back with the
     * same key, so it must stay Serializable.
     */
    public static Intent getLaunchIntent(Context context, Appointment app) {
        return new Intent(context, ChooseMemberActivity.class).putExtra(EXTRA_APPOINTMENT, app);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_choose_member;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The list is not set up here; it waits for the appointment detail.
        nav.setTitle("挑选队友");
    }


    @Override
    protected ChooseMemberPresenter createPresenter() {
        return new ChooseMemberPresenter();
    }

    private void initGrid() {
        adapter = new ChooseMemberAdapter(this, new ChooseMemberAdapter.Callback() {
            @Override
            public void onItemSelected(final int position) {
                // The dialog warns that a pick cannot be changed, and only its positive button
                // leads to pickCandidate.
                new MaterialDialog.Builder(getViewContext())
                        .content("挑选该用户为队友后无法更改，\n是否确定？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                ChooseMemberPresenter presenter = ChooseMemberActivity.this.presenter;
                                // The row position is sent with the candidate id so that the
                                // success callback can update the same row.
                                presenter.pickCandidate(adapter.getItem(position).candidate.candidateId, position);
                            }
                        })
                        .show();
            }
        });
        gvMembers.setAdapter(adapter);
    }

    @Override
    public Appointment getAppointment() {
        return (Appointment) getIntent().getSerializableExtra(EXTRA_APPOINTMENT);
    }

    @Override
    public void renderData(List<CandidateDetail> bean) {
        adapter.replaceAll(bean);
    }

    @Override
    public void renderDetail(AppointmentDetail bean) {
        initGrid();
        // The appointment's count is passed on as the adapter's maximum.
        adapter.setMaxCount(bean.detail.count);
        // Built from participateCount; for example, 5 gives "共5位申请者".
        tvTotalCount.setText("共" + bean.participateCount + "位申请者");
    }

    @Override
    public void onPickCandidateSuccess(int position) {
        showToast("选为队友成功");
        // Only the local row's status changes to "success", and the list is redrawn without
        // reloading.
        adapter.getItem(position).candidate.status = "success";
        adapter.notifyDataSetChanged();
    }
}

/*
 * Shows a list of appointment projects. init sets up the nav bar so that its right-side text
 * closes the screen, attaches a ProjectAdapter to the list view, and fills the adapter with two
 * fixed entries built in code. The screen runs without a presenter.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.ProjectAdapter;
import com.bm.bestrong.module.bean.AppointProjectBean;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SendAppointActivity extends BaseActivity
{
    @Bind(R.id.nav)
    NavBar     nav;
    @Bind(R.id.lv_project)
    ListView   lv_project;

    /**
     * Holds the activity itself; it is used as the Context for the adapter.
     */
    private Context context = this;
    private ProjectAdapter adapter;

    /**
     * Builds an explicit intent with no extras, since init reads none.
     */
    public static Intent getLauncher(Context context)
    {
        Intent intent = new Intent(context, SendAppointActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.ac_send_appoint;
    }

    @Override
    protected void init(Bundle savedInstanceState)
    {
        nav.setTitle(getString(R.string.send_appointment));
        // With the back button hidden, the right-side text becomes the on-screen way to leave.
        nav.hideBack();
        nav.setRightText("取消");
        nav.setRightListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        adapter = new ProjectAdapter(context);
        lv_project.setAdapter(adapter);

        List<AppointProjectBean> list = new ArrayList<>();
        AppointProjectBean bean = new AppointProjectBean();
        bean.imgSrc = R.mipmap.icn_buxian;
        bean.project = "不限";

        AppointProjectBean bean1 = new AppointProjectBean();
        bean1.project = "健身";
        bean1.imgSrc = R.mipmap.icon_gem;

        AppointProjectBean bean2 = new AppointProjectBean();

        list.add(bean);
        list.add(bean1);

        // The list passed to the adapter holds two entries, bean then bean1.
        adapter.replaceAll(list);
    }

    @Override
    protected BasePresenter createPresenter()
    {
        // Returning null means this screen has no presenter.
        return null;
    }
}

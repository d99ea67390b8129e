/*
 * Lists the user's gyms and leads to the gym form. init attaches an empty GymAdapter, and
 * renderGyms fills it when called from outside. Tapping a row reopens SubmitGymActivity for that
 * gym, and the new-address button opens the form without one.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.GymAdapter;
import com.bm.bestrong.module.bean.Gym;
import com.bm.bestrong.presenter.GymPresenter;
import com.bm.bestrong.view.interfaces.GymView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

import java.util.List;

/**
 * Description：健身房
 */
public class GymActivity extends BaseActivity<GymView, GymPresenter> implements GymView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.lv_gym)
    ListView lvGym;

    /**
     * Created in init. renderGyms and the row listener both use it, so neither may run before
     * init.
     */
    private GymAdapter adapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, GymActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_gym;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("健身房地址");
        adapter = new GymAdapter(this);
        lvGym.setAdapter(adapter);
        lvGym.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped gym to the form, with its isDefault value as the flag
                // argument.
                Gym gym = adapter.getItem(position);
                startActivity(SubmitGymActivity.getLaunchIntent(getViewContext(), gym.isDefault(), gym));
            }
        });
    }

    @Override
    protected GymPresenter createPresenter() {
        return new GymPresenter();
    }

    @OnClick(R.id.tv_new)
    public void addAddress() {
        // Passes false as the flag, unlike BecomeCoachActivity, which passes true when no gym has
        // been submitted yet.
        startActivity(SubmitGymActivity.getLaunchIntent(getViewContext(), false));
    }

    @Override
    public void renderGyms(List<Gym> gyms) {
        // Replaces the whole list content with the given gyms instead of appending to it.
        adapter.replaceAll(gyms);
    }
}

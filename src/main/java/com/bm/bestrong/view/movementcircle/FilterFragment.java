/*
 * Backs a filter panel whose controls all edit one CoachFilterBean, which callers read through
 * getFilterRule. init wires up the age range bar, the distance bar, the two tag lists and an RxBus
 * subscription. It then restores a bean saved under a preferences key, if there is one, and writes
 * the current location onto the bean. Each tag list ends in two null placeholders. Tapping the
 * first placeholder opens AddProjectActivity with the current tags, and the edited list comes back
 * over RxBus to replace the adapter's items. The sex and distance buttons update the bean and
 * their own colors together.
 */
package com.bm.bestrong.view.movementcircle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.App;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.SportEventEditAdapter;
import com.bm.bestrong.module.bean.CoachFilterBean;
import com.bm.bestrong.module.bean.RxBusBean;
import com.bm.bestrong.module.bean.SportEventEditBean;
import com.bm.bestrong.widget.SeekBarPressure;
import com.bm.bestrong.widget.SingleSeekBar;
import com.bm.bestrong.widget.TagLayout;
import com.calmeto.base.BaseFragment;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.PreferencesHelper;
import com.calmeto.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class FilterFragment extends BaseFragment {
    @Bind(R.id.tv_sports_program_tag)
    TagLayout sportsProgramTag;
    @Bind(R.id.tv_fitness_program_tag)
    TagLayout fitnessProgramTag;
    @Bind(R.id.tv_sex_all)
    TextView tvSexAll;
    @Bind(R.id.tv_sex_boy)
    TextView tvSexBoy;
    @Bind(R.id.tv_sex_girl)
    TextView tvSexGirl;
    @Bind(R.id.seek_old)
    SeekBarPressure seekOld;
    @Bind(R.id.tv_distance_all)
    TextView tvDistanceAll;
    @Bind(R.id.seek_distance)
    SingleSeekBar seekDistance;
    private SportEventEditAdapter sportAdapter;
    private SportEventEditAdapter buildBodyAdapter;
    /**
     * Overwritten with null, "1" or "2" by the sex buttons; the value the filter actually uses
     * lives in filterBean.
     */
    private String sex = "不限";
    /**
     * True means no distance limit, stored in the bean as distance 0. It is turned off by moving
     * the distance bar and toggled by the all-distance button.
     */
    private boolean isAllDistance = true;
    /**
     * Last value reported by the distance bar. It is kept so that switching the all-distance
     * button off can write the value back into the bean.
     */
    private int distance = 0;
    /**
     * The first change callback from the distance bar only records the value. Only later callbacks
     * count as choosing a distance and turn off the all-distance state.
     */
    private boolean isAllDistanceFirst = true;
    /**
     * Starts empty and may be replaced by the saved bean in init. getFilterRule hands out this
     * same instance, so callers see every later edit.
     */
    private CoachFilterBean filterBean = new CoachFilterBean();

    public FilterFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_filter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The double progress values are cast to int, which truncates them; for example 25.8 is
        // stored as age 25.
        seekOld.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh) {
                filterBean.setMinAge((int) progressLow);
                filterBean.setMaxAge((int) progressHigh);
            }

            @Override
            public void onProgressAfter() {

            }
        });

        seekDistance.setMax(100);
        seekDistance.setScrollBarBg(getResources().getDrawable(R.drawable.scrollgray_bg),
                getResources().getDrawable(R.drawable.btn_tag_bg));
        seekDistance.setOnSeekBarChangeListener(new SingleSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(SingleSeekBar seekBar, double progressLow) {
                // Trace: the first callback with 0 sets distance to 0 and clears the first-time
                // flag, leaving the bean alone. A later callback with 30 sets the bean's distance
                // to 30, sets isAllDistance to false and greys the all-distance button.
                distance = (int) progressLow;
                if (!isAllDistanceFirst) {
                    filterBean.setDistance((int) progressLow);
                    isAllDistance = false;
                    tvDistanceAll.setTextColor(getResources().getColor(R.color.textColor_light_gary));
                    tvDistanceAll.setBackground(getResources().getDrawable(R.drawable.btn_tag_gray));
                }
                isAllDistanceFirst = false;
            }

            @Override
            public void onProgressAfter() {
            }
        });

        initRxbus();

        //运动项目标签配置
        sportAdapter = new SportEventEditAdapter(getViewContext());
        // The two nulls are placeholders at the end of the list. The selection listener below
        // treats the first of them, at index size − 2, as the plus tag.
        sportAdapter.add(null);
        sportAdapter.add(null);
        sportsProgramTag.setAdapter(sportAdapter);

        //形体运动标签配置
        buildBodyAdapter = new SportEventEditAdapter(getViewContext());
        buildBodyAdapter.add(null);
        buildBodyAdapter.add(null);
        fitnessProgramTag.setAdapter(buildBodyAdapter);

        sportAdapter.setOnTagClickListener(new SportEventEditAdapter.onTagDeleteClickListener() {
            @Override
            public void onTagDeleteClick(int position) {
                // The tag string is read from the adapter before the row is removed. Removing
                // first would shift the rows, so the wrong string would be taken out of the bean's
                // list.
                filterBean.getSportItems().remove(sportAdapter.getData().get(position).tag);
                sportAdapter.remove(position);
                sportAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowDeleteClick(int pos) {
                // The position is ignored; each call flips delete mode for the whole list.
                sportAdapter.setShowDelete(!sportAdapter.isShowDelete());
            }
        });

        buildBodyAdapter.setOnTagClickListener(new SportEventEditAdapter.onTagDeleteClickListener() {
            @Override
            public void onTagDeleteClick(int position) {
                filterBean.getHealthItems().remove(buildBodyAdapter.getData().get(position).tag);
                buildBodyAdapter.remove(position);
                buildBodyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowDeleteClick(int pos) {
                buildBodyAdapter.setShowDelete(!buildBodyAdapter.isShowDelete());
            }
        });

        sportsProgramTag.setOnTagItemSelectedListener(new TagLayout.OnTagItemSelectedListener() {
            @Override
            public void onSelected(boolean isSelected, int pos, List<Integer> positions) {
                // Example: with three tags plus the two placeholders the size is 5, so only a tap
                // at position 3 opens the picker. The loop skips nulls, so the picker receives
                // only the real tag strings.
                if (pos == sportAdapter.getData().size() - 2) { // 点击加号
                    List<String> items = new ArrayList<>();
                    for (int i = 0; i < sportAdapter.getData().size(); i++) {
                        if (sportAdapter.getItem(i) != null)
                            items.add(sportAdapter.getItem(i).tag);
                    }
                    getContext().startActivity(AddProjectActivity.getLauncher(getContext(), true, false, items));
                }
            }

            @Override
            public void onSelectedCancel(boolean isSelected, int pos, List<Integer> positions) {

            }

            @Override
            public void onCanNotSelectMore(boolean isSelected, int pos, List<Integer> positions) {

            }
        });

        fitnessProgramTag.setOnTagItemSelectedListener(new TagLayout.OnTagItemSelectedListener() {
            @Override
            public void onSelected(boolean isSelected, int pos, List<Integer> positions) {
                // Same placeholder rule as the sport list, but it opens the picker with false as
                // the first flag.
                if (pos == buildBodyAdapter.getData().size() - 2) { // 点击加号
                    List<String> items = new ArrayList<>();
                    for (int i = 0; i < buildBodyAdapter.getData().size(); i++) {
                        if (buildBodyAdapter.getItem(i) != null)
                            items.add(buildBodyAdapter.getItem(i).tag);
                    }
                    getContext().startActivity(AddProjectActivity.getLauncher(getContext(), false, false, items));
                }
            }

            @Override
            public void onSelectedCancel(boolean isSelected, int pos, List<Integer> positions) {

            }

            @Override
            public void onCanNotSelectMore(boolean isSelected, int pos, List<Integer> positions) {

            }
        });

        // This runs after both adapters exist, because setFilterBean fills them. setFilterBean
        // already assigns filterBean, so the assignment two lines below repeats that.
        CoachFilterBean bean = PreferencesHelper.getData("KEY_FAMOUS_COACH_RULES", CoachFilterBean.class);
        if (bean != null) {
            setFilterBean(bean);
            filterBean = bean;
        }

        // Whenever a location is known it replaces any saved coordinates; otherwise the saved or
        // default coordinates stay.
        if(App.getInstance().getLocation()!= null) {
            filterBean.setLatitude(App.getInstance().getLocation().getLatitude());
            filterBean.setLongitude(App.getInstance().getLocation().getLongitude());
        }

    }

    /**
     * bindToLifecycle ties the subscription to the fragment's lifecycle, so events that arrive
     * later do not touch released views. Each event replaces one whole list in both the bean and
     * its adapter.
     */
    private void initRxbus() {
        RxBus.getDefault().toObservable(RxBusBean.class)
                .compose(bindToLifecycle())
                .subscribe(new RxBusSubscriber<RxBusBean>() {
                               @Override
                               public void receive(RxBusBean data) {
                                   // isSport decides which list the event replaces; the other list
                                   // is left as it is.
                                   if (data.isSport) {
                                       filterBean.setSportItems(data.sportItems);

                                       List<SportEventEditBean> item = new ArrayList<>();
                                       for (int i = 0; i < data.sportItems.size(); i++) {
                                           item.add(new SportEventEditBean(data.sportItems.get(i), false));
                                       }

                                       // replaceAll drops the old placeholders together with the
                                       // old tags, so the two nulls are added again. Calling
                                       // setAdapter again makes the TagLayout rebuild its tags.
                                       sportAdapter.replaceAll(item);
                                       sportAdapter.add(null);
                                       sportAdapter.add(null);
                                       sportsProgramTag.setAdapter(sportAdapter);
                                   } else {
                                       filterBean.setHealthItems(data.heathItems);

                                       List<SportEventEditBean> item = new ArrayList<>();
                                       for (int i = 0; i < data.heathItems.size(); i++) {
                                           item.add(new SportEventEditBean(data.heathItems.get(i), false));
                                       }

                                       buildBodyAdapter.replaceAll(item);
                                       buildBodyAdapter.add(null);
                                       buildBodyAdapter.add(null);
                                       fitnessProgramTag.setAdapter(buildBodyAdapter);
                                   }
                               }
                           }
                );
    }

    /**
     * A null or empty tag list leaves that adapter's current rows in place. An empty sex selects
     * "all", "1" and "2" select boy and girl, and any other value leaves the button colors
     * unchanged.
     */
    private void setFilterBean(CoachFilterBean data) {
        filterBean = data;

        if (data.getSportItems() != null && data.getSportItems().size() > 0) {
            List<SportEventEditBean> item = new ArrayList<>();
            for (int i = 0; i < data.getSportItems().size(); i++) {
                item.add(new SportEventEditBean(data.getSportItems().get(i), false));
            }

            sportAdapter.replaceAll(item);
            sportAdapter.add(null);
            sportAdapter.add(null);
            sportsProgramTag.setAdapter(sportAdapter);
        }

        if (data.getHealthItems() != null && data.getHealthItems().size() > 0) {
            List<SportEventEditBean> item = new ArrayList<>();
            for (int i = 0; i < data.getHealthItems().size(); i++) {
                item.add(new SportEventEditBean(data.getHealthItems().get(i), false));
            }

            buildBodyAdapter.replaceAll(item);
            buildBodyAdapter.add(null);
            buildBodyAdapter.add(null);
            fitnessProgramTag.setAdapter(buildBodyAdapter);
        }

        if (TextUtils.isEmpty(data.getSex())) {
            tvSexAll.setTextColor(getResources().getColor(R.color.white));
            tvSexBoy.setTextColor(getResources().getColor(R.color.textColor_light_gary));
            tvSexGirl.setTextColor(getResources().getColor(R.color.textColor_light_gary));
            tvSexAll.setBackground(getResources().getDrawable(R.drawable.btn_tag_bg));
            tvSexBoy.setBackground(getResources().getDrawable(R.drawable.btn_tag_gray));
            tvSexGirl.setBackground(getResources().getDrawable(R.drawable.btn_tag_gray));
        } else {
            switch (data.getSex()) {
                case "1":
                    tvSexAll.setTextColor(getResources().getColor(R.color.textColor_light_gary));
                    tvSexBoy.setTextColor(getResources().getColor(R.color.white));
                    tvSexGirl.setTextColor(getResources().getColor(R.color.textColor_light_gary));
                    tvSexAll.setBackground(getResources().getDrawable(R.drawable.btn_tag_gray));
                    tvSexBoy.setBackground(getResources().getDrawable(R.drawable.btn_tag_bg));
                    tvSexGirl.setBackground(getResources().getDrawable(R.drawable.btn_tag_gray));
                    break;
                case "2":
                    tvSexAll.setTextColor(getResources().getColor(R.color.textColor_light_gary));
                    tvSexBoy.setTextColor(getResources().getColor(R.color.textColor_light_gary));
                    tvSexGirl.setTextColor(getResources().getColor(R.color.white));
                    tvSexAll.setBackground(getResources().getDrawable(R.drawable.btn_tag_gray));
                    tvSexBoy.setBackground(getResources().getDrawable(R.drawable.btn_tag_gray));
                    tvSexGirl.setBackground(getResources().getDrawable(R.drawable.btn_tag_bg));
                    break;
            }
        }

        // The saved ages are passed to the range bar as they are.
        seekOld.setProgressLow(data.getMinAge());
        seekOld.setProgressHigh(data.getMaxAge());

        // A distance of 0 means no limit, so only a nonzero value restores distance and
        // isAllDistance and greys the all-distance button. isAllDistanceFirst is not touched here.
        seekDistance.setProgressLow(filterBean.getDistance());
        if (filterBean.getDistance() != 0) {
            distance = filterBean.getDistance();
            isAllDistance = false;
            tvDistanceAll.setTextColor(getResources().getColor(R.color.textColor_light_gary));
            tvDistanceAll.setBackground(getResources().getDrawable(R.drawable.btn_tag_gray));
        }
    }

    /**
     * Returns the live bean, not a copy, so later taps on the panel change what the caller holds.
     */
    public CoachFilterBean getFilterRule() {
        return filterBean;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This fragment has no presenter.
        return null;
    }

    @OnClick({R.id.tv_sex_all, R.id.tv_sex_boy, R.id.tv_sex_girl, R.id.tv_distance_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sex_all:   // 全部
                // "All" stores null rather than a code; setFilterBean's isEmpty check later reads
                // null as "all".
                sex = null;
                filterBean.setSex(sex);
                tvSexAll.setTextColor(getResources().getColor(R.color.white));
                tvSexAll.setBackground(getResources().getDrawable(R.drawable.btn_tag_bg));
                tvSexBoy.setTextColor(getResources().getColor(R.color.textColor_light_gary));
                tvSexBoy.setBackground(getResources().getDrawable(R.drawable.btn_tag_gray));
                tvSexGirl.setTextColor(getResources().getColor(R.color.textColor_light_gary));
                tvSexGirl.setBackground(getResources().getDrawable(R.drawable.btn_tag_gray));
                break;
            case R.id.tv_sex_boy:   // 男生
                sex = "1";
                filterBean.setSex(sex);
                tvSexAll.setTextColor(getResources().getColor(R.color.textColor_light_gary));
                tvSexAll.setBackground(getResources().getDrawable(R.drawable.btn_tag_gray));
                tvSexBoy.setTextColor(getResources().getColor(R.color.white));
                tvSexBoy.setBackground(getResources().getDrawable(R.drawable.btn_tag_bg));
                tvSexGirl.setTextColor(getResources().getColor(R.color.textColor_light_gary));
                tvSexGirl.setBackground(getResources().getDrawable(R.drawable.btn_tag_gray));
                break;
            case R.id.tv_sex_girl:  // 女生
                sex = "2";
                filterBean.setSex(sex);
                tvSexAll.setTextColor(getResources().getColor(R.color.textColor_light_gary));
                tvSexAll.setBackground(getResources().getDrawable(R.drawable.btn_tag_gray));
                tvSexBoy.setTextColor(getResources().getColor(R.color.textColor_light_gary));
                tvSexBoy.setBackground(getResources().getDrawable(R.drawable.btn_tag_gray));
                tvSexGirl.setTextColor(getResources().getColor(R.color.white));
                tvSexGirl.setBackground(getResources().getDrawable(R.drawable.btn_tag_bg));
                break;
            case R.id.tv_distance_all:  // 全部距离
                // Trace: with the bar at 40, isAllDistance is false. A tap makes it true and sets
                // the bean's distance to 0. A second tap makes it false and writes the remembered
                // 40 back into the bean.
                isAllDistance = !isAllDistance;
                if (isAllDistance) {
                    filterBean.setDistance(0);
                    tvDistanceAll.setTextColor(getResources().getColor(R.color.white));
                    tvDistanceAll.setBackground(getResources().getDrawable(R.drawable.btn_tag_bg));
                } else {
                    filterBean.setDistance(distance);
                    tvDistanceAll.setTextColor(getResources().getColor(R.color.textColor_light_gary));
                    tvDistanceAll.setBackground(getResources().getDrawable(R.drawable.btn_tag_gray));
                }
                break;
        }
    }
}

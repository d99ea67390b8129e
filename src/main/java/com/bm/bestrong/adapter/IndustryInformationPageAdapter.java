package com.bm.bestrong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The news screens' pages: the same fragment pager as the courses'.
 */
public class IndustryInformationPageAdapter extends CoursePagerAdapter {

    public IndustryInformationPageAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}

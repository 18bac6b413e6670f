/*
 * Serves a caller-supplied list of fragments to a ViewPager, one page per element in list order.
 */
package com.valvotra.app.login.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class WelcomePageAdapter extends FragmentPagerAdapter {
    /**
     * Keeps the caller's list reference, not a copy.
     */
    List<Fragment> fragments;
    public WelcomePageAdapter(FragmentManager fm,List<Fragment> fragmentList) {
        super(fm);
        fragments=fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}

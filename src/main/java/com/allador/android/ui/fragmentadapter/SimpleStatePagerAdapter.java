/*
 * Feeds a ViewPager fragments from a list the caller supplies; the adapter keeps that list itself
 * rather than a copy, so the page count follows its current size.
 */
package com.allador.android.ui.fragmentadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.allador.android.mvp.base.BaseAlladorFragment;

import java.util.List;

/**
 * State-saving pager over the given fragments, in list order.
 */
public class SimpleStatePagerAdapter extends FragmentStatePagerAdapter {

    private final List<BaseAlladorFragment> fragments;

    public SimpleStatePagerAdapter(FragmentManager fm, List<BaseAlladorFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // After the list's size changes, notifyDataSetChanged must be called before the pager sees
        // the new count.
        return fragments.size();
    }
}

/*
 * Serves pager pages from a caller-supplied fragment list. Position n returns the list's nth
 * entry, and the count is read from the list on every call.
 */
package com.gardavio.fast.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of MainActivity's ViewPager, one fragment a page, in list order.
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    List<Fragment> mFragments;

    public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept by reference, not copied, so later changes to it change what getCount
        // and getItem report.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter. For each
 * position it returns the fragment already in the list instead of building a new one.
 */
package com.fenmevio.android.edumap.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * 主界面的Fragment适配器
 */
public class AdapterActHomeFragment extends FragmentStatePagerAdapter {
    private List<Fragment> mListItems;
    private Context mContext;

    public AdapterActHomeFragment(FragmentManager fm, Context context, List<Fragment> data) {
        super(fm);
        this.mContext = context;
        this.mListItems = data;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must be inside the list; the pager asks only for positions below getCount.
        return mListItems.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return mListItems == null ? 0 : mListItems.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

}

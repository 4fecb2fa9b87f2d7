package com.lanvodex.ibdapp.main.news;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Pages come from the SparseArray handed in. Only the reference is stored, so later changes to
 * that array show up on the next notifyDataSetChanged.
 */
public class NewsPagerAdapter extends  FragmentStatePagerAdapter {

     private SparseArray<NewsChildFragment> items;
     private FragmentManager fm;

    public NewsPagerAdapter(FragmentManager fm, SparseArray<NewsChildFragment> itemsList) {
        super(fm);
        this.items = itemsList;
        this.fm = fm;

    }

    @Override
    public NewsChildFragment instantiateItem(ViewGroup container, int position) {
        // Narrows the base result. Every page comes from getItem, which returns NewsChildFragment,
        // so the cast holds.
        return (NewsChildFragment) super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Without this, fragmentstatepageradapter wont update it when calling notifyDataSetChanged
        // Which lead to the same fragment to remain, instead of creating a new one, unless you treat
        // every tab differently when calling the nDSC
        return POSITION_NONE;
    }

    @Override
    public NewsChildFragment getItem(int position) {
        // getItem reads by index while getPageTitle reads by key. The array's keys must be 0 to
        // size-1 for titles to line up with their pages.
        return items.valueAt(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getNewsTabName();
    }
}

/*
 * Pages a ViewPager through a list of fragments, with an optional title for each position. setData
 * replaces both arrays by reference and asks the pager to refresh; FragmentPagerAdapter calls
 * getItem only when it has no fragment stored for a position yet.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with a title each, for a ViewPager under a TabLayout.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = new String[0];

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<Fragment> fragments, String[] titles) {
        // Kept by reference, not copied; a null list makes getCount throw.
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be shorter than the fragments: with three fragments and two titles, position
        // 2 gets a null title.
        return position < titles.length ? titles[position] : null;
    }
}

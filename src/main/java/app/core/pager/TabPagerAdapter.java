/*
 * FragmentPagerAdapter whose page count and titles come from a fixed title array, while subclasses
 * build each page's fragment in createFragment.
 */
package app.core.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

public abstract class TabPagerAdapter extends FragmentPagerAdapter {
    private CharSequence[] titles;

    public TabPagerAdapter(FragmentManager fm, CharSequence[] titles) {
        super(fm);
        this.titles = titles;
    }

    // page count
    @Override
    public int getCount() {
        // The array length sets the page count, so titles must be non-null.
        return titles.length;
    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    // page fragment
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for the position, so
        // createFragment should return a new instance.
        return createFragment(position);
    }

    public abstract Fragment createFragment(int position);
}

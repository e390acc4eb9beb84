package app.core.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import b.p.b.o;

/**
 * Base adapter whose page count and titles both come from the titles array, so one title means
 * exactly one page.
 */
public abstract class TabPagerAdapter extends o {
    private CharSequence[] titles;

    public TabPagerAdapter(FragmentManager fm, CharSequence[] titles) {
        super(fm);
        this.titles = titles;
    }

    // page count
    @Override
    public int e() {
        // A null titles array throws here; an empty one yields zero pages.
        return titles.length;
    }

    // page title
    @Override
    public CharSequence g(int position) {
        return titles[position];
    }

    // page fragment
    @Override
    public Fragment v(int position) {
        // Each page's fragment is supplied by the subclass through createFragment.
        return createFragment(position);
    }

    public abstract Fragment createFragment(int position);
}

/*
 * Supplies tab data to Ver117MyFragmentTabLayout from parallel lists, where index i gives the tag
 * and fragment class of tab i.
 */
package app.tab;

import android.view.View;

import com.beldevo.application.CustomWidget.TabHost.Ver117MyFragmentTabLayout;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter implements Ver117MyFragmentTabLayout.FragmentTabLayoutAdapter{
    private List< Class > fragmentClasses = new ArrayList<>();
    private List<String> fragmentTags = new ArrayList<>();
    private List<Integer> drawables = new ArrayList<>();

    /**
     * The given lists are stored as they are, replacing the empty defaults.
     */
    public TabPagerAdapter(List< Class > fragmentclass, List<String> fragmentTag, List<Integer> drawables){
        this.fragmentClasses = fragmentclass;
        this.fragmentTags = fragmentTag;
        this.drawables = drawables;
    }

    @Override
    public Tab getTabInfo(int position) {
        // Builds a new Tab on each call; the view comes from getTabView, so it is null here.
        return new Tab.Builder(fragmentTags.get(position), getTabView(position), fragmentClasses.get(position)).build();
    }

    @Override
    public int getCount() {
        // The count follows the tag list, so the class list must be at least as long or getTabInfo
        // fails on index.
        return fragmentTags.size();
    }

    @Override
    public void onTabSelected(int position) {

    }

    @Override
    public View getTabView(int position) {
        return null;
    }
}

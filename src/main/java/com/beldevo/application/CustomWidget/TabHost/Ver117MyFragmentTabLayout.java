/*
 * Builds tabs on a FragmentTabHost that lives inside an inflated layout and is filled from an
 * adapter. The caller sets the adapter, calls attachFragmentManager to run the host's setup, then
 * calls setupTabs. setupTabs clears the tabs and adds one per adapter position, using the
 * adapter's tag, indicator view, fragment class and arguments. Tab changes are passed back to the
 * adapter as the host's current index.
 */
package com.beldevo.application.CustomWidget.TabHost;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;

import app.tab.Tab;

import com.beldevo.R;

public class Ver117MyFragmentTabLayout extends FragmentTabHost {

    private FragmentTabLayoutAdapter fragmentTabLayoutAdapter;
    /**
     * This is the host found at android.R.id.tabhost in the inflated layout, not this view itself;
     * every tab operation goes to it.
     */
    private FragmentTabHost fragmentTabHost;
    private Drawable dividerDrawable;

    public Ver117MyFragmentTabLayout(Context context) {
        super(context);
        initView();
    }

    /**
     * Static accessors let the anonymous listener in setupTabs read this instance's host and
     * adapter.
     */
    public static FragmentTabHost fragmentTabHostOf(Ver117MyFragmentTabLayout myFragmentTabLayout) {
        return myFragmentTabLayout.fragmentTabHost;
    }

    public static FragmentTabLayoutAdapter fragmentTabLayoutAdapterOf(Ver117MyFragmentTabLayout myFragmentTabLayout) {
        return myFragmentTabLayout.fragmentTabLayoutAdapter;
    }

    private void initView() {
        // With attachToRoot true, inflate returns this view as the root, so the search below looks
        // through the newly inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lay_ver117myfragment_tab_layout, this, true);
        fragmentTabHost = (FragmentTabHost) view.findViewById(android.R.id.tabhost);
        dividerDrawable = null;
    }

    public FragmentTabHost getFragmentTabHost() {
        return fragmentTabHost;
    }

    public Ver117MyFragmentTabLayout setupTabs() {
        // Returns null rather than this when no adapter is set, so a chained call needs a null
        // check.
        if (null == fragmentTabLayoutAdapter) return null;
        fragmentTabHost.clearAllTabs();
        for (int i = 0; i < fragmentTabLayoutAdapter.getCount(); i++) {
            Tab tabInfo = fragmentTabLayoutAdapter.getTabInfo(i);
            TabHost.TabSpec tabSpec = fragmentTabHost.newTabSpec(tabInfo.getTag());
            tabSpec.setIndicator(tabInfo.getView());
            fragmentTabHost.addTab(tabSpec, tabInfo.getFragmentClass(), tabInfo.getArgs());
            // Each pass sets an equivalent listener, and the last one set is kept. The position
            // comes from the host's current tab, so selecting the third tab reports 2 to the
            // adapter.
            fragmentTabHost.setOnTabChangedListener(new OnTabChangeListener() {
                @Override
                public void onTabChanged(String tabId) {
                    int position = fragmentTabHostOf(Ver117MyFragmentTabLayout.this).getCurrentTab();
                    fragmentTabLayoutAdapterOf(Ver117MyFragmentTabLayout.this).onTabSelected(position);
                }
            });
        }
        return Ver117MyFragmentTabLayout.this;
    }

    public Ver117MyFragmentTabLayout attachFragmentManager(FragmentManager mgr) {
        // TabHost needs setup before any tab is added, so call this before setupTabs; fragments
        // are placed in the android.R.id.tabcontent container.
        fragmentTabHost.setup(getContext(), mgr, android.R.id.tabcontent);
        return this;
    }

    public Ver117MyFragmentTabLayout setFragmentTabLayoutAdapter(FragmentTabLayoutAdapter fragmentTabLayoutAdapter) {
        this.fragmentTabLayoutAdapter = fragmentTabLayoutAdapter;
        return this;
    }

    public void setDividerDrawable(Drawable drawable) {
        dividerDrawable = drawable;
    }

    /**
     * Replacing the host after setupTabs sends later calls to the new host, which has none of the
     * tabs added earlier.
     */
    public void setFragmentTabHost(FragmentTabHost fragmentTabHost) {
        this.fragmentTabHost = fragmentTabHost;
    }

    public Ver117MyFragmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initView();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
    }

    /**
     * setupTabs reads getCount and getTabInfo, and the tab-change listener calls onTabSelected.
     */
    public interface FragmentTabLayoutAdapter {

        int getCount();

        Tab getTabInfo(int position);

        View getTabView(int position);

        void onTabSelected(int position);
    }
}

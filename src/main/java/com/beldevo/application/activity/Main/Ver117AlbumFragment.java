/*
 * Hosts a two-page album screen: a tab bar and a ViewPager show a PhotoListFragment at position 0
 * and a MediaShareFragment at position 1. Tab and pager selection are mirrored in both directions
 * by two listeners, and any page change drops back to normal mode. The fragment switches between
 * normal mode (tab bar shown, edit menu hidden, EditModeEvent(0) posted) and edit mode (the
 * reverse, EditModeEvent(1) posted). Edit-menu clicks post select, delete or share events on the
 * default EventBus, tagged with the pager's current position, so subscribers can tell which list
 * the action targets.
 */
package com.beldevo.application.activity.Main;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.beldevo.R;

import app.core.base.BaseFragment;
import app.devices.event.DeleteMediaEvent;
import app.devices.event.EditModeEvent;
import app.devices.event.SelectMediaEvent;
import app.devices.event.ShareMediaEvent;
import app.devices.listui.PhotoListFragment;
import app.devices.listui.MediaShareFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

//这是界面 关于 标签栏界面 装 2个fragment  相册   视频
public class Ver117AlbumFragment extends BaseFragment {

    /**
     * Tab indices must match the order entries are added in onViewInflated and the positions
     * handled by AlbumPagerAdapter.getItem.
     */
    public static final int TAB_PHOTO = 0;//图片
    /**
     * Position of the second page; the select, delete and share events carry this value when that
     * page is current.
     */
    public static final int TAB_RECORD = 1;//视频
    /**
     * The view fields are filled by Ver117AlbumFragment_ViewBinding and set back to null by its
     * unbind, so they are only usable while the views are bound.
     */
    @BindView(R.id.ver117_viewPager)
    public ViewPager ver117mViewPager;
    @BindView(R.id.ver117_tabLayout)
    public CommonTabLayout ver117mTabLayout;
    @BindView(R.id.ver117_rl_menu_local_media)
    public View ver117rl_menu_local_media;
    @BindView(R.id.ver117_ib_edit)
    public View ver117ib_edit;
    @BindView(R.id.ver117_fl_tab)
    public View ver117fl_tab;

    /**
     * Supplies the layout resource that holds every view id bound in this fragment.
     */
    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117fragment_album;
    }

    /**
     * Builds the tab entries first and derives the pager titles from that same list, so the
     * adapter's page count always equals the tab count (2 here).
     */
    @Override
    public void onViewInflated(View rootView) {
        super.onViewInflated(rootView);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // Both icon arguments are 0; only the titles are read back in this fragment.
        mTabEntities.add(new AlbumTabEntity(getString(R.string.photover117_), 0, 0));
        mTabEntities.add(new AlbumTabEntity(getString(R.string.ver117_record), 0, 0));
        ver117mTabLayout.setTabData(mTabEntities);

        // Copying titles from the entries keeps the tab order and page order aligned: index 0 is
        // the photo title and TAB_PHOTO, index 1 the record title and TAB_RECORD.
        String[] mTitles = new String[mTabEntities.size()];
        for (int i = 0; i < mTabEntities.size(); i++) {
            mTitles[i] = mTabEntities.get(i).getTabTitle();
        }
        ver117mViewPager.setAdapter(new AlbumPagerAdapter(getChildFragmentManager(), mTitles));

        // Tab selection drives the pager; the page-change listener below drives the tab bar,
        // keeping the two in step whichever one the user touches.
        ver117mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Changing the page here also fires onPageSelected, which leaves edit mode.
                ver117mViewPager.setCurrentItem(position);
            }
        });

        //监听图片和照片的viewpager的normal事件
        ver117mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a swipe onto the tab bar.
                ver117mTabLayout.setCurrentTab(position);
                // Leaving a page always ends edit mode, so the edit menu and EditModeEvent(1)
                // never carry over from one list to the other.
                showNormalMode();
            }

        });
        ver117mTabLayout.setCurrentTab(TAB_PHOTO);
        // With 2 pages the limit becomes 2 - 1 = 1, so both child fragments stay created while the
        // other is shown.
        ver117mViewPager.setOffscreenPageLimit(ver117mViewPager.getAdapter().getCount() - 1);
        ver117mTabLayout.setIndicatorAnimEnable(true);
        ver117mTabLayout.setIndicatorBounceEnable(true);
    }

    @Override
    public void initData() {
        super.initData();
        // Starts in normal mode, which also posts EditModeEvent(0) to the subscribers.
        showNormalMode();
    }

    /**
     * 标签栏
     */
    public class AlbumTabEntity implements CustomTabEntity {
        private String title;
        private int selectedIcon;
        private int unSelectedIcon;

        public AlbumTabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }

    /**
     * 编辑模式
     */
    public void showEditMode() {
        // The tab bar and edit menu occupy alternate states: edit mode hides the tabs and shows
        // the menu, and showNormalMode does the opposite.
        ver117fl_tab.setVisibility(View.GONE);
        ver117rl_menu_local_media.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new EditModeEvent(1));

    }

    /**
     * 正常模式
     */
    public void showNormalMode() {
        // Called from initData, from every page change and from the cancel button; each call posts
        // EditModeEvent(0) even if the screen is already in normal mode.
        ver117fl_tab.setVisibility(View.VISIBLE);
        ver117rl_menu_local_media.setVisibility(View.GONE);
        EventBus.getDefault().post(new EditModeEvent(0));
    }

    /**
     * The binding class attaches one listener per id to this method, so the view id is the only
     * way to tell which control was clicked.
     */
    @OnClick({R.id.ver117_ib_edit, R.id.ver117_edit_share, R.id.ver117_edit_cancle, R.id.ver117_edit_delete, R.id.ver117_edit_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ver117_edit_select:
                // The event carries the current page position; a position other than TAB_PHOTO or
                // TAB_RECORD would post nothing.
                switch (ver117mViewPager.getCurrentItem()) {
                    case TAB_PHOTO:
                        EventBus.getDefault().post(new SelectMediaEvent(TAB_PHOTO));
                        break;
                    case TAB_RECORD:
                        EventBus.getDefault().post(new SelectMediaEvent(TAB_RECORD));
                        break;

                }
                break;
            case R.id.ver117_edit_delete:
                // Same dispatch as select: the current page decides which list the delete event
                // targets.
                switch (ver117mViewPager.getCurrentItem()) {
                    case TAB_PHOTO:
                        EventBus.getDefault().post(new DeleteMediaEvent(TAB_PHOTO));
                        break;
                    case TAB_RECORD:
                        EventBus.getDefault().post(new DeleteMediaEvent(TAB_RECORD));
                        break;

                }
                break;
            case R.id.ver117_edit_share:
                // Share follows the same pattern, posting ShareMediaEvent with the current page
                // position.
                switch (ver117mViewPager.getCurrentItem()) {
                    case TAB_PHOTO:

                        EventBus.getDefault().post(new ShareMediaEvent(TAB_PHOTO));
                        break;
                    case TAB_RECORD:
                        EventBus.getDefault().post(new ShareMediaEvent(TAB_RECORD));
                        break;

                }
                break;
            // Only the edit button enters edit mode; every other path into this fragment's mode
            // changes leads back to normal mode.
            case R.id.ver117_ib_edit:
                showEditMode();
                break;
            case R.id.ver117_edit_cancle:
                showNormalMode();
                break;

        }
    }

    /**
     * Each call to getItem builds a new fragment; positions other than TAB_PHOTO and TAB_RECORD return
     * null.
     */
    public class AlbumPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the titles built in onViewInflated; its length sets getCount, so it must list
         * exactly one title per page handled in getItem.
         */
        private CharSequence[] titles;

        public AlbumPagerAdapter(FragmentManager fm, CharSequence[] titles) {
            super(fm);
            this.titles = titles;
        }

        /**
         * A new fragment instance is created here; FragmentPagerAdapter calls this only when it
         * has no existing fragment for the position in the child FragmentManager.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case TAB_PHOTO:
                    return new PhotoListFragment();
                case TAB_RECORD:
                    return new MediaShareFragment();
                default:
                    break;
            }
            // Not reached by pager requests while getCount returns 2, since only positions 0 and 1
            // are asked for.
            return null;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the titles array directly, so a position at or beyond its length throws
            // ArrayIndexOutOfBoundsException.
            return titles[position];
        }
    }
}

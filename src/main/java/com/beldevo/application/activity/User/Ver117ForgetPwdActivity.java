/*
 * Hosts the password-recovery screen as a two-page ViewPager, with page 0 recovering by phone and
 * page 1 by account, and two text labels acting as the switch between them. bindViews installs the
 * TabPagerAdapter and a page listener, initData drops to the account page when DeviceInfo reports
 * no phone support, and onViewClicked handles label taps. Label taps and swipes keep the same
 * rule: only the label leading to the other page is visible, so on page 0 the email label shows
 * and on page 1 the phone label shows.
 */
package com.beldevo.application.activity.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldevo.R;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.core2.DeviceInfo;
import app.core2.StatusBar;

public class Ver117ForgetPwdActivity extends Ver117WithBackActivity {
    @BindView(R.id.ver117_tv_phone)
    public TextView ver117tv_phone;
    @BindView(R.id.ver117_tv_email)
    public TextView ver117tv_email;
    @BindView(R.id.ver117_viewPager)
    public ViewPager ver117mViewPager;

    private TabPagerAdapter pagerAdapter;


    /**
     * Starts this screen from the given Context with a plain explicit Intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, Ver117ForgetPwdActivity.class));
    }

    @OnClick({R.id.ver117_tv_email, R.id.ver117_tv_phone})
    public void onViewClicked(View view) {
        // Tapping the phone label animates to page 0 and swaps the labels so that the email label,
        // which leads back to page 1, is the visible one; the email label does the reverse.
        switch (view.getId()) {
            case R.id.ver117_tv_phone:
                ver117tv_email.setVisibility(View.VISIBLE);
                ver117tv_phone.setVisibility(View.GONE);
                ver117mViewPager.setCurrentItem(0, true);
                break;
            case R.id.ver117_tv_email:
                ver117tv_email.setVisibility(View.GONE);
                ver117tv_phone.setVisibility(View.VISIBLE);
                ver117mViewPager.setCurrentItem(1, true);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Without phone support only the account page is shown
        if (!DeviceInfo.isPhoneSupported(getActivity())) {
            // Both labels are hidden after the move to page 1, so if the page listener is already
            // registered, the phone label it makes visible for page 1 is hidden again.
            ver117mViewPager.setCurrentItem(1);
            ver117tv_email.setVisibility(View.GONE);
            ver117tv_phone.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_forget_pwd;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // The two titles fix getCount at 2, which matches the two positions getItem builds.
        pagerAdapter= new TabPagerAdapter(getSupportFragmentManager(),new CharSequence[]{"Phone","Account"});
        ver117mViewPager.setAdapter(pagerAdapter);
        ver117mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors onViewClicked so that swiping leaves the labels in the same state as
                // tapping.
                if(position == 0) {
                    ver117tv_email.setVisibility(View.VISIBLE);
                    ver117tv_phone.setVisibility(View.GONE);
                } else if(position == 1) {
                    ver117tv_email.setVisibility(View.GONE);
                    ver117tv_phone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setStatusBarStyle() {
        StatusBar.makeStatusBarOverlay(getActivity());
        StatusBar.setStatusBarDarkMode(getActivity(), true);
    }

    /**
     * FragmentPagerAdapter asks getItem for a page only when it holds no fragment for that
     * position yet, so each call creates a new fragment: position 0 is the phone flow and position
     * 1 the account flow.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        private CharSequence[] titles;
        public TabPagerAdapter(FragmentManager fm, CharSequence[] titles) {
            super(fm);
            this.titles=titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    return new Ver117ForgetPwdByPhoneFragment();
                case 1:
                    return new Ver117ForgetPwdByAccountFragment();
                 default:return null;
            }
        }

    }

}

package com.beldevo.application.activity.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.beldevo.R;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.ui.binding.RegisterBinding;

/**
 * Registration screen, opened from the login screen. It holds the registration by phone; the
 * fragment logs in and closes this screen once the account is made.
 */
public class Ver117UserRegisterActivity extends Ver117WithBackActivity {

    /**
     * Pass an Activity context: no new-task flag is added to the intent.
     */
    public static void startRegisterActivity(Context context) {
        context.startActivity(new Intent(context, Ver117UserRegisterActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_register;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // The first child of the content frame is the root inflated from getLayoutId, which the
        // generated binding expects.
        RegisterBinding binding = RegisterBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Registering by phone is the only way offered, so there is no other page to turn to.
        binding.turnToOtherRegister.setVisibility(View.GONE);
        // A single page. FragmentPagerAdapter calls getItem only when it holds no fragment for the
        // position, so the fragment is not rebuilt on every swipe or resume.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return new Ver117RegisterByPhoneFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }
}

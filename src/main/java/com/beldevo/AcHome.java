package com.beldevo;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.beldevo.fragment.HomeFragment;

/**
 * The home screen of the plain theme: the device list alone. instance and isResume tell other
 * screens whether it is open and in front.
 */
public class AcHome extends FragmentActivity {
    public static AcHome instance;
    public static boolean isResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The newest home screen always takes the reference; onDestroy clears it only if it is
        // still this one.
        instance = this;
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        setContentView(content);
        // After recreation the fragment manager restores HomeFragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(content.getId(), new HomeFragment()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onPause() {
        // Cleared before super, so other screens see the home screen as not in front from this
        // point.
        isResume = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}

package com.beldevo.application.activity.DeviceConfig.netconfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.beldevo.R;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.ui.binding.LayVer117activityApsetWaitBinding;

/**
 * After the Wi-Fi details were sent to the camera's hotspot: the phone goes back to its own
 * network while the camera joins it. The user confirms when the camera says it is connected, and
 * the binding of the device to the account goes on with the token.
 */
public class Ver117APSetWaitActivity extends Ver117WithBackActivity {

    /** The camera needs about this long to join the network. */
    private static final int WAIT_SECONDS = 60;

    private String token;
    private int devType;
    private int elapsed;
    private LayVer117activityApsetWaitBinding binding;

    public static void start3(Activity activity, String token, int devType) {
        activity.startActivity(new Intent(activity, Ver117APSetWaitActivity.class)
                .putExtra("token", token).putExtra("devType", devType));
    }

    @Override
    public boolean checkIntent(Intent intent) {
        token = intent.getStringExtra("token");
        // devType defaults to 1 when the caller passes none.
        devType = intent.getIntExtra("devType", 1);
        return super.checkIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_apset_wait;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        binding = LayVer117activityApsetWaitBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.btSetSucceed.setOnClickListener(v -> {
            // The token and devType go on to the binding step. This screen closes so that Back
            // does not return to it.
            Ver117APSet3Activity.startWithDevType(this, token, devType);
            finish();
        });
        binding.tvListenFail.setOnClickListener(v -> Ver117DevPrepareActivity.showResetTip(this));
    }

    @Override
    public void initData() {
        super.initData();
        // The first run happens at once and shows 0%.
        progressTask.run();
    }

    /**
     * Shows how far the wait has come, once a second; handler's tasks are removed in onDestroy.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Multiplying before dividing keeps early steps from rounding to zero: elapsed 1 gives
            // 1%, 30 gives 50%, and 60 gives 100%.
            binding.tvShowProgress.setText(elapsed * 100 / WAIT_SECONDS + "%");
            // Because of the post-increment, a new run is posted while elapsed is below 60. The
            // task runs 61 times, the last run shows 100%, and nothing further is posted. The
            // button works at any point during the count.
            if (elapsed++ < WAIT_SECONDS) {
                handler.postDelayed(this, 1000);
            }
        }
    };
}

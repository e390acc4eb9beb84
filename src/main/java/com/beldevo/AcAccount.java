/*
 * Builds the account screen in code: the user's name, a button to the password change screen and a
 * sign-out button. Signing out clears the auto-login flag, empties the app's node list, releases
 * the player client and logs it out on a worker thread. It then opens the login screen in a new
 * task. currentActivity points at the live instance until onDestroy.
 */
package com.beldevo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Player.Core.PlayerClient;
import com.beldevo.entity.UserInfo;

/**
 * The signed-in account: its name, changing the password and signing out. Signing out also ends
 * automatic login, whose flag is kept in the preferences named after this class.
 */
public class AcAccount extends Activity {
    /**
     * Cleared in onDestroy only while it still points at this instance, so a newer instance's
     * reference stays in place.
     */
    public static Activity currentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        final AppMain app = (AppMain) getApplicationContext();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        UserInfo user = app.getUserInfo();
        name.setText(user != null ? user.userName : "");
        layout.addView(name);
        Button modify = new Button(this);
        modify.setText(R.string.modify_pass);
        modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AcAccount.this, AcModifyPassword.class));
            }
        });
        layout.addView(modify);
        Button logout = new Button(this);
        logout.setText(R.string.logout);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSharedPreferences(AcAccount.class.getSimpleName(), MODE_PRIVATE).edit().putInt("auto", 0).apply();
                // The client is taken before releasePlayerClient so that this code can still log
                // it out and free it after the app has let go of it.
                final PlayerClient player = app.getPlayerClient();
                if (app.getNodes() != null) {
                    app.getNodes().clear();
                }
                app.releasePlayerClient();
                if (player != null) {
                    // Logout and release run off the main thread, and the login screen opens
                    // without waiting for them.
                    new Thread() {
                        @Override
                        public void run() {
                            player.Logout();
                            player.RealseClient();
                        }
                    }.start();
                }
                // CLEAR_TASK together with NEW_TASK removes every screen of the task, so back does
                // not return to the signed-in screens.
                startActivity(new Intent(AcAccount.this, AcUserLogin.class).putExtra("isFromLogout", true)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        });
        layout.addView(logout);
        setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }
}

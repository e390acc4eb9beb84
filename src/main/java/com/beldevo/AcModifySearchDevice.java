/*
 * Shows the options for one device found by a network search and routes each choice to
 * AcModifySearchDeviceParameters. The device and its list position arrive in the intent. The
 * device is kept in the static selectedDevice so the parameters screen can replace it after a
 * successful change, and onResume then shows the updated name in the title. Each option starts the
 * same screen, with type 1 for IP settings, 2 for the name and 3 for the password.
 */
package com.beldevo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.beldevo.entity.Show;
import app.dialog.LoadingDialog;
import com.beldevo.utils.SearchDeviceInfo;

public class AcModifySearchDevice extends Activity {
    public static SearchDeviceInfo selectedDevice;
    TextView titleView;
    AppMain appMain;
    private LoadingDialog loadingDialog;
    /**
     * Index of the device in the search list, or 0 when the intent carries none; passed on so the
     * edited copy can be written back to the same slot.
     */
    int position;

    public final int msgSuccess = 0;
    public final int msgFailure = 1;
    public Handler resultHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case msgSuccess:
                    Show.toast(AcModifySearchDevice.this, R.string.modify_success);
                    finish();
                    break;

                case msgFailure:
                    Show.toast(AcModifySearchDevice.this, R.string.modify_failed);
                    break;
            }
            // The loading dialog is dismissed for every message code, including codes with no
            // case.
            loadingDialog.dismiss();
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_modify_search_device);
        appMain = (AppMain) getApplication();
        loadingDialog = new LoadingDialog(this);
        titleView = (TextView) findViewById(R.id.title_name);
        selectedDevice = (SearchDeviceInfo) getIntent().getSerializableExtra("node");
        position = getIntent().getIntExtra("position", 0);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.layout_m_ip).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(AcModifySearchDevice.this,
                        AcModifySearchDeviceParameters.class).putExtra("node", selectedDevice).putExtra("type", 1).putExtra("position", position));
            }
        });
        findViewById(R.id.layout_m_name).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(AcModifySearchDevice.this,
                        AcModifySearchDeviceParameters.class).putExtra("node", selectedDevice).putExtra("type", 2).putExtra("position", position));
            }
        });
        findViewById(R.id.layout_m_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AcModifySearchDevice.this,
                        AcModifySearchDeviceParameters.class).putExtra("node", selectedDevice).putExtra("type", 3).putExtra("position", position));
            }
        });
    }

    @Override
    protected void onResume() {
        titleView.setText("" + selectedDevice.getDisplayName());
        super.onResume();
    }
}

/*
 * Edits one setting of a searched device, chosen by the type extra: 1 for IP address, netmask,
 * gateway and DHCP, 2 for the device name, and any other value for the password. onCreate shows
 * the matching fields and fills them from the device. The save button checks the input, shows the
 * loading dialog and starts a worker thread that reports back through resultHandler. On success
 * for types 1 and 2, the handler copies the entered values into the device. It then publishes the
 * device to AcModifySearchDevice.selectedDevice and to AcSearchDevice.devices at the same
 * position, so the calling screens see the change.
 */
package com.beldevo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beldevo.entity.Show;
import app.dialog.LoadingDialog;
import com.beldevo.utils.ModifyDeviceNameThread;
import com.beldevo.utils.ModifyDevicePasswordThread;
import com.beldevo.utils.ModifyIpThread;
import com.beldevo.utils.SearchDeviceInfo;

public class AcModifySearchDeviceParameters extends Activity implements CompoundButton.OnCheckedChangeListener {
    AppMain appMain;
    private LoadingDialog loadingDialog;
    TextView hintView;
    EditText primaryInput;
    EditText maskInput;
    EditText gatewayInput;
    ToggleButton dhcpToggle;
    /**
     * Index into AcSearchDevice.devices, or 0 if the intent has none.
     */
    int position;
    SearchDeviceInfo device;
    /**
     * Defaults to 1 (IP) when the intent has no type; set once in onCreate and read by both the
     * save click and the result handler.
     */
    int type;

    public final int successWhat = 0;
    public final int failureWhat = 1;
    public Handler resultHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The worker threads report 10 for success and 11 for failure; any other code only
                // dismisses the dialog.
                case 10:
                    Show.toast(AcModifySearchDeviceParameters.this, R.string.modify_success);
                    // The fields are read again at reply time rather than saved at click time;
                    // DHCP is stored as 1 when checked and 0 otherwise.
                    if (type == 1) {
                        device.sIpaddr_1 = primaryInput.getText().toString();
                        device.sNetmask_1 = maskInput.getText().toString();
                        device.sGateway_1 = gatewayInput.getText().toString();
                        device.bIfEnableDhcp = dhcpToggle.isChecked() ? 1 : 0;
                        AcModifySearchDevice.selectedDevice = device;
                        if (AcSearchDevice.devices != null) {
                            // The list slot is replaced only when it exists: with position 2, a
                            // list of size 3 is updated and a list of size 2 is left as is.
                            if (AcSearchDevice.devices.size() > position)
                                AcSearchDevice.devices.set(position, device);
                        }
                    } else if (type == 2) {
                        device.sDevName = primaryInput.getText().toString();
                        AcModifySearchDevice.selectedDevice = device;
                        if (AcSearchDevice.devices != null) {
                            if (AcSearchDevice.devices.size() > position)
                                AcSearchDevice.devices.set(position, device);
                        }
                    }
                    // A password change skips the copying and only finishes; no device field is
                    // updated for it.
                    finish();
                    break;

                case 11:
                    Show.toast(AcModifySearchDeviceParameters.this, R.string.modify_failed);
                    break;
            }
            // Dismissed for every code; on failure the screen stays open for another try.
            loadingDialog.dismiss();
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_modify_search_device_parameters);
        appMain = (AppMain) getApplication();
        Intent intent = getIntent();
        loadingDialog = new LoadingDialog(this);
        TextView title = (TextView) findViewById(R.id.title_name);
        hintView = (TextView) findViewById(R.id.textShow);
        primaryInput = (EditText) findViewById(R.id.et);
        device = (SearchDeviceInfo) intent.getSerializableExtra("node");
        position = getIntent().getIntExtra("position", 0);
        type = intent.getIntExtra("type", 1);
        String titleName = "";
        String primaryContent = "";
        if (type == 1) {
            titleName = getString(R.string.modify_ip);
            primaryContent = device.sIpaddr_1;
            hintView.setText(getString(R.string.search_ip));
            findViewById(R.id.dhcp).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_mask).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_gateway).setVisibility(View.VISIBLE);
            maskInput = (EditText) findViewById(R.id.et2);
            gatewayInput = (EditText) findViewById(R.id.et3);
            dhcpToggle = (ToggleButton) findViewById(R.id.toggle_dhcp);
            // The listener is attached before setChecked, so when the stored DHCP flag is 1 the
            // change fires onCheckedChanged and the three fields start disabled.
            dhcpToggle.setOnCheckedChangeListener(this);
            dhcpToggle.setChecked(device.bIfEnableDhcp == 1 ? true : false);
            maskInput.setText("" + device.sNetmask_1);
            gatewayInput.setText(device.sGateway_1);
        } else if (type == 2) {
            titleName = getString(R.string.modify_user);
            primaryContent = device.sDevName;
            hintView.setText(getString(R.string.modify_user));
        } else {
            titleName = getString(R.string.modify_pass);
            hintView.setText(getString(R.string.new_password));
            findViewById(R.id.layout_old_pass).setVisibility(View.VISIBLE);
        }
        title.setText("" + titleName);
        // For the password type, primaryContent stays empty, so the new-password field starts
        // blank.
        primaryInput.setText("" + primaryContent);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String primary = primaryInput.getText().toString();
                if (type == 1) {
                    String mask = maskInput.getText().toString();
                    String gateway = gatewayInput.getText().toString();

                    // With DHCP on, an empty address, mask or gateway is allowed because those
                    // fields are disabled; with DHCP off, all three must be filled.
                    if (!dhcpToggle.isChecked() && (TextUtils.isEmpty(primary) || TextUtils.isEmpty(mask) || TextUtils.isEmpty(gateway))) {
                        Show.toast(AcModifySearchDeviceParameters.this, R.string.input_not_empty);
                        return;
                    }
                    loadingDialog.show();
                    new ModifyIpThread(appMain.getPlayerClient(), device, resultHandler, primary, mask, gateway, dhcpToggle.isChecked()).start();
                } else if (type == 2) {
                    if (TextUtils.isEmpty(primary)) {
                        Show.toast(AcModifySearchDeviceParameters.this, R.string.input_not_empty);
                        return;
                    }
                    loadingDialog.show();
                    ModifyDeviceNameThread thread = new ModifyDeviceNameThread(appMain.getPlayerClient(), device, resultHandler, primary);
                    thread.start();
                } else {
                    // The password type does no empty check; the old and new passwords are sent
                    // exactly as typed.
                    EditText oldPassword = (EditText) findViewById(R.id.et1);
                    String oldPass = oldPassword.getText().toString();
                    loadingDialog.show();
                    new ModifyDevicePasswordThread(appMain.getPlayerClient(), device, resultHandler, oldPass, primary).start();
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean enable) {
        // The fields are looked up again here instead of using maskInput and gatewayInput; this
        // callback only fires for type 1, the only type whose toggle has a listener.
        EditText mask = (EditText) findViewById(R.id.et2);
        EditText gateway = (EditText) findViewById(R.id.et3);
        if (enable) {
            primaryInput.setEnabled(false);
            mask.setEnabled(false);
            gateway.setEnabled(false);
        } else {
            primaryInput.setEnabled(true);
            mask.setEnabled(true);
            gateway.setEnabled(true);
        }
    }
}

/*
 * Fetches the device's details with Operation 7 when the screen opens, stores them in devInfo and
 * fills nine text rows; tapping the serial row opens a QR dialog, and the reboot button sends
 * Operation 11. The isOldDev flag from the intent decides, through serial() and the channel row,
 * which of the two firmware field sets is shown, so it must be read in checkIntent before any
 * reply arrives. devInfo stays null until a good reply arrives, which is why the QR handler checks
 * it.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.IxraVia.TsCustomentity.Ver117DevHardInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beldevo.R;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.core2.QrUtils;
import app.ui.binding.NewDeviceInfoBinding;

/**
 * The device's information (Operation 7): name, model, versions, channels, serial number (also
 * shown as a QR code) and cloud state; and rebooting it (Operation 11).
 */
public class Ver117AcDevInfoNew extends Ver117WithBackActivity {

    private String currentId;
    private boolean isOldDev;
    private NewDeviceInfoBinding binding;
    private Ver117DevHardInfo devInfo;

    @Override
    public boolean checkIntent(Intent intent) {
        currentId = intent.getStringExtra("currentId");
        // Defaults to false, so the newer firmware's fields are used unless the caller passes the
        // flag.
        isOldDev = intent.getBooleanExtra("isOldDev", false);
        return super.checkIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117ac_dev_info_new_device;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // The binding wraps the first child of the activity's content frame, the root of the
        // layout from getLayoutId.
        binding = NewDeviceInfoBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.title.setText(getIntent().getStringExtra("deviceName"));
        // Firmware upgrade is not offered by this screen.
        binding.btnCheckVersion.setVisibility(View.GONE);
        binding.btnReboot.setOnClickListener(v -> reboot());
        // The serial row can be tapped before the reply arrives; showSerialQrCode guards that
        // case.
        binding.layoutMCode8.setOnClickListener(v -> showSerialQrCode());
    }

    @Override
    public void initData() {
        super.initData();
        JSONObject request = new JSONObject();
        request.put("Operation", 7);
        request.put("Request_Type", 0);
        AcRecordStorageManage.send(this, currentId, request.toJSONString().getBytes(), response -> {
            JSONObject answer = JSON.parseObject(response.responseJson);
            // Any of three failures (unparsable text, a Result other than 1, or no Value object)
            // shows a toast and closes the screen, so showDeviceInfo only runs with a non-null
            // devInfo.
            if (answer == null || answer.getIntValue("Result") != 1 || answer.getJSONObject("Value") == null) {
                showToast(R.string.get_failed);
                finish();
                return;
            }
            devInfo = answer.getJSONObject("Value").toJavaObject(Ver117DevHardInfo.class);
            showDeviceInfo();
        });
    }

    /**
     * Old firmware reports the serial and channel count as Dev_Serial and Channel_Num, newer
     * firmware as P2p_Serial and HDChannel_num.
     */
    private void showDeviceInfo() {
        // Rows are filled by position: index 7 is the serial with the QR hint appended, and index
        // 8 is the cloud state.
        TextView[] views = {binding.tvCh1, binding.tvCh2, binding.tvCh3, binding.tvCh4, binding.tvCh5,
                binding.tvCh6, binding.tvCh7, binding.tvCh8, binding.tvCh9};
        views[0].setText("" + devInfo.Dev_Name);
        views[1].setText("" + devInfo.Dev_Model);
        views[2].setText("" + devInfo.SYS_Version);
        views[3].setText("" + devInfo.Extern_Version);
        views[4].setText("" + devInfo.Publish_Date);
        views[5].setText("" + (isOldDev ? devInfo.Channel_Num : devInfo.HDChannel_num));
        views[6].setText("" + devInfo.P2P_Version);
        views[7].setText(serial() + " " + getString(R.string.device_show_QR));
        String[] states = getResources().getStringArray(R.array.cloud_status);
        String[] fails = getResources().getStringArray(R.array.cloud_fails);
        // Both codes are looked up in their string arrays and joined with a colon. A code outside
        // its array shows as its number, so state 1 with fail code 9 and a 3-entry fail array
        // reads as the second state text, a colon and "9".
        views[8].setText(item(states, devInfo.Cloud_State) + ":" + item(fails, devInfo.Cloud_Fail));
    }

    /**
     * Returns items[index] when index lies in 0..length-1, otherwise the index itself as text; for
     * a 3-entry array, index 2 gives the third entry and -1 gives "-1".
     */
    public static String item(String[] items, int index) {
        return index >= 0 && index < items.length ? items[index] : String.valueOf(index);
    }

    /**
     * Used for both the text row and the QR code, so the two show the same firmware field.
     */
    private String serial() {
        return isOldDev ? devInfo.Dev_Serial : devInfo.P2p_Serial;
    }

    private void showSerialQrCode() {
        if (devInfo == null || TextUtils.isEmpty(serial())) {
            return;
        }
        // If QrUtils returns null, no dialog appears.
        Bitmap bitmap = QrUtils.createQrCode(serial());
        if (bitmap != null) {
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(bitmap);
            new AlertDialog.Builder(this).setView(imageView).setTitle(R.string.device_Cloud_ID)
                    .setNegativeButton(R.string.negative, null).show();
        }
    }

    private void reboot() {
        JSONObject request = new JSONObject();
        request.put("Operation", 11);
        // The request carries a Value object with Child set to 1, unlike the read request in
        // initData, which has none.
        request.put("Request_Type", 1);
        JSONObject value = new JSONObject();
        value.put("Child", 1);
        request.put("Value", value);
        AcRecordStorageManage.send(this, currentId, request.toJSONString().getBytes(), response -> {
            JSONObject answer = JSON.parseObject(response.responseJson);
            // Success closes the screen; on failure it stays open so the user can try again.
            if (answer != null && answer.getIntValue("Result") == 1) {
                showToast(R.string.device_reboot_s);
                finish();
            } else {
                showToast(R.string.device_reboot_f);
            }
        });
    }
}

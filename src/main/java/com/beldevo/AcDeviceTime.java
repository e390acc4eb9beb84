/*
 * Reads a device's clock and lets the user overwrite it with the phone's current time. onCreate
 * shows a loading dialog and calls fetchDevTime, which runs CameraGetDevTime on a worker thread,
 * stores the result in devTime and posts an outcome code to the handler. On MSG_GET_OK the handler
 * displays the device time with the phone's date. Pressing menu_btn1 calls pushDevTime, which
 * takes the phone's date and time from StorageUtils and sends it with CameraSetDevTime. The
 * handler dismisses the dialog for every message, and it finishes the screen after a successful
 * set or a failed read.
 */
package com.beldevo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.Player.Core.PlayerClient;
import com.Player.Source.LogOut;
import com.Player.Source.TDateTime;
import com.beldevo.entity.Show;
import app.dialog.LoadingDialog;
import com.beldevo.utils.StorageUtils;

public class AcDeviceTime extends Activity implements View.OnClickListener {

    public LoadingDialog loadingDialog;
    private Button menuButton1;
    private Button menuButton2;
    private Button menuButton3;

    private TextView yearText;
    private TextView dateText;
    private TextView timeText;

    private TextView hourText;
    private TextView minuteText;
    private TextView secondText;

    private TextView mobileDateText;
    private TextView mobileYearText;
    private TextView mobileTimeText;
    private TextView mobileHourText;
    private TextView mobileMinuteText;
    private TextView mobileSecondText;

    private TextView devTextView ;
    private TextView phoneTextView ;

    private TimePickerDialog timePicker;
    private DatePickerDialog datePicker;

    private TDateTime devTime;
    private TDateTime newTime;
    private String deviceId;

    private String currentDate;

    private AppMain app;

    /**
     * Codes posted from the worker threads to the handler. MSG_NONE only dismisses the dialog.
     */
    private static final int MSG_SET_OK = 0;
    private static final int MSG_SET_FAILED = 1;
    private static final int MSG_GET_FAILED = 2;
    private static final int MSG_GET_OK = 3;
    private static final int MSG_NONE = 4;


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The dialog is dismissed before the switch, so every code, MSG_NONE included, closes
            // it.
            loadingDialog.dismiss();
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_OK:
                    Show.toast(AcDeviceTime.this, R.string.set_ok);
                    finish();
                    break;
                case MSG_SET_FAILED:
                    Show.toast(AcDeviceTime.this, R.string.set_fail);
                    break;
                case MSG_GET_OK:

                    showDevTime();
                    break;
                case MSG_GET_FAILED:
                    Show.toast(AcDeviceTime.this, R.string.get_failed);
                    // The screen closes on a failed read because devTime is null and there is no
                    // device time to display.
                    finish();
                    break;
                case MSG_NONE:
                    break;
            }
        }
    };

    void showDeviceDate(){
        // The phone's current date from StorageUtils is shown in mobileYearText, next to the
        // device time.
        currentDate = StorageUtils.getCurrentDate();
        mobileYearText.setText(currentDate);
    }

    void fetchDevTime(){
        new Thread(){
            @Override
            public void run() {
                PlayerClient client = app.getPlayerClient();
                // devTime is written on this thread and read on the main thread by showDevTime.
                // MSG_GET_OK is posted only after the assignment, so the handler sees the value.
                devTime = client.CameraGetDevTime(deviceId);
                if( devTime != null) {
                    LogOut.d("CameraGetDevTime", "CameraGetDevTime:"+devTime.toString());
                    handler.sendEmptyMessage(MSG_GET_OK);
                }
                else
                    handler.sendEmptyMessage(MSG_GET_FAILED);
            }
        }.start();
    }

    void showDevTime(){
        // The fields are printed as day.month.year hour:minute:second without zero padding. For
        // example, a minute of 7 appears as 7, not 07.
        yearText.setText(devTime.iDay + "." + devTime.iMonth+ "."+ devTime.iYear+" " + devTime.iHour + ":"
                + devTime.iMinute + ":"
                + devTime.iSecond);
        showDeviceDate();
    }

    void pushDevTime(){
        new Thread(){
            @Override
            public void run() {
                PlayerClient client = app.getPlayerClient();
                newTime = StorageUtils.getCurrentDateTime();
                // Any result above zero counts as success, and zero or a negative value counts as
                // failure. The log line prints devTime, the value read at start, not newTime.
                if( client.CameraSetDevTime(deviceId, newTime) > 0) {
                    LogOut.d("CameraGetDevTime", "CameraGetDevTime:"+devTime.toString());
                    handler.sendEmptyMessage(MSG_SET_OK);
                }
                else
                    handler.sendEmptyMessage(MSG_SET_FAILED);
            }
        }.start();
    }


    public void showLoading( String text){
        // The dialog is created on first use and reused after that. Taps outside it do not close
        // it, so it stays until the handler dismisses it.
        if(loadingDialog == null ){
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(text);
        loadingDialog.show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_btn1:
                // The dialog is shown with no message text while the new time is sent.
                showLoading("");
                pushDevTime();
                break;
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

        /**
         * Overwrites the hour and minute of devTime in place and redraws, so later reads of
         * devTime see the edited values.
         */
        public void onTimeSet(TimePicker view, int hourOfDay, int hourMinute) {
            devTime.iHour = hourOfDay;
            devTime.iMinute = hourMinute;
            showDevTime();
        }
    }

    class DateSetListener implements DatePickerDialog.OnDateSetListener{

        @Override
        public void onDateSet(DatePicker view, int year,
                              int month, int day) {
            devTime.iYear = year;
            // DatePicker reports months from 0 to 11. Adding 1 makes TDateTime hold 1 for January,
            // the same numbering showDevTime prints.
            devTime.iMonth = month +1;
            devTime.iDay = day;
            showDevTime();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dev_time);
        app = (AppMain) getApplicationContext();
        deviceId = getIntent().getStringExtra("currentId");
        this.findViewById(R.id.back_btn).setOnClickListener(this);

        yearText = (TextView) this.findViewById(R.id.etYear);
        devTextView = (TextView) this.findViewById(R.id.devText);
        phoneTextView = (TextView) this.findViewById(R.id.phoneText);
        mobileYearText = (TextView) this.findViewById(R.id.mobile_Year);

        menuButton1 = (Button) this.findViewById(R.id.menu_btn1);
        menuButton1.setOnClickListener(this);

        // The dialog is shown before the fetch starts, so the handler's dismiss on the first
        // result always has an open dialog to close.
        showLoading(getString(R.string.get_dev_time));
        fetchDevTime();

    }
}

/*
 * Reads a device's time settings, lets the user edit the time zone, sync type, manual time and NTP
 * server, and writes them back. requestTimeInfo and saveTimeConfig each send a JSON request with
 * Operation 12 through PlayerClient.CallCustomFunc on a worker thread and report through
 * messageHandler. A successful read stores the returned settings in timeConfig, the shared model
 * that every edit changes and that showTimeConfig redraws from. The time zone, sync type and NTP
 * server are picked in separate activities whose results come back through onActivityResult, while
 * the manual time comes from an embedded picker.
 */
package com.beldevo.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.Player.Core.PlayerClient;
import com.Player.Core.Utils.LogUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beldevo.AppMain;
import com.beldevo.R;
import com.beldevo.entity.Show;
import com.beldevo.application.LocalEntity.Ver117SingleSelectBean;
import com.beldevo.application.FastJson.Ver117DevTimeModify;
import com.beldevo.application.FastJson.Ver117DevTimeRep;
import app.alarm.DateWheelDialog;
import com.beldevo.application.CustomWidget.Ver117TimePickerView;
import app.device.custom.command.CmdConstants;
import app.dialog.LoadingDialog;
import com.beldevo.application.activity.DeviceConfig.Ver117SelectCheckTimeTypesActivity;
import com.beldevo.application.activity.DeviceConfig.Ver117SelectNTPServerActivity;
import com.beldevo.application.activity.DeviceConfig.Ver117SelectTimeZoneActivity;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AcDevTimeXVRView extends Activity implements View.OnClickListener {

    /**
     * Request codes for the three picker activities, matched again in onActivityResult.
     */
    public static final int REQUEST_CHECK_TYPE = 101;

    public static final int REQUEST_TIME_ZONE  = 102;

    public static final int REQUEST_NTP_SERVER = 103;

    /**
     * Message codes posted from the worker threads to messageHandler.
     */
    private static final int MSG_SET_OK        = 0;

    private static final int MSG_SET_FAILED    = 1;

    private static final int MSG_GET_FAILED    = 2;

    private static final int MSG_UNUSED        = 3;

    private static final int MSG_GET_VALUE     = 4;

    private String           currentId;

    private AppMain      app;

    // 时区
    private TextView         timeZoneView;
    // 检查类型
    private TextView         checkTypeView;
    // 设备时间
    private TextView         deviceTimeView;
    // NTP服务器
    private TextView         ntpServerView;

    /**
     * ntpLayout is visible only for sync type 2 and deviceTimeLayout only for type 1; see
     * updateLayoutVisibility.
     */
    private LinearLayout     ntpLayout, deviceTimeLayout;
    
    private TimePickerDialog timePickerDialog;
    
    private DatePickerDialog datePickerDialog;
    
    /**
     * Inline date-time picker. Tapping the device time row shows it, and a touch that reaches the
     * activity hides it; its callback updates the timestamp.
     */
    private Ver117TimePickerView timePickerView;

    // 检查类型列表
    private String[]         checkTypes;

    /**
     * Uses the pattern yyyy-MM-dd HH:mm. showTimeConfig switches its zone to the device's zone, so
     * both displayed and parsed times follow the device rather than the phone.
     */
    private SimpleDateFormat dateFormat;

    /**
     * The settings as last read from the device, plus any edits since; null until a read succeeds.
     */
    private Ver117DevTimeRep.ValueBean timeConfig;

    /**
     * Holds a reference to the first entry of timeConfig's server list, so an NTP edit made
     * through it also changes that list entry.
     */
    private Ver117DevTimeRep.ValueBean.SrvListBean ntpServer;

    private LoadingDialog     loadingDialog;

    @SuppressLint("HandlerLeak")
	Handler            messageHandler = new Handler() {

                                          @Override
                                          public void handleMessage(Message msg) {
                                              loadingDialog.dismiss();
                                              super.handleMessage(msg);
                                              switch (msg.what) {
                                                  case MSG_GET_VALUE:
                                                      timeConfig = (Ver117DevTimeRep.ValueBean) msg.obj;
                                                      showTimeConfig(timeConfig);
                                                      break;
                                                  case MSG_GET_FAILED:
                                                      Show.toast(AcDevTimeXVRView.this,
                                                              R.string.get_failed);
                                                      finish();
                                                      break;
                                                  case MSG_SET_OK:
                                                      Show.toast(AcDevTimeXVRView.this,
                                                              R.string.set_ok);
                                                      finish();
                                                      break;
                                                  case MSG_SET_FAILED:
                                                      Show.toast(AcDevTimeXVRView.this,
                                                              R.string.set_fail);
                                                      break;
                                                  case MSG_UNUSED:
                                                      break;
                                                  default:
                                              }
                                          }
                                      };

    /**
     * Sends Operation 12 with Request_Type 0 and, on success, posts the reply's Value as
     * MSG_GET_VALUE. A null reply, a parse exception or a Result other than 1 all post
     * MSG_GET_FAILED. An empty currentId posts nothing, so the dialog stays up.
     */
    private void requestTimeInfo() {
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(currentId)) {
                    PlayerClient playerclient = app.getPlayerClient();

                    JSONObject obj = new JSONObject();
                    obj.put("Operation", 12);
                    obj.put("Request_Type", 0); // 0申请,1设置
                    String inputJson = obj.toString();
                    byte[] customData = inputJson.getBytes();
                    byte[] bytes = playerclient.CallCustomFunc(currentId, CmdConstants.CUSTOM_CMD,
                            customData);
                    if (bytes != null) {
                        // trim strips characters up to and including the space at both ends, which
                        // covers NUL characters, before fastjson parses the text.
                        String outputJson = new String(bytes).trim();
                        Ver117DevTimeRep timeInfo = null;
                        try {
                            timeInfo = JSON
                                    .parseObject(outputJson, Ver117DevTimeRep.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (timeInfo != null && timeInfo.getResult() == 1) {
                            messageHandler.sendMessage(Message.obtain(messageHandler,
                                    MSG_GET_VALUE, timeInfo.getValue()));
                        } else {
                            messageHandler.sendEmptyMessage(MSG_GET_FAILED);
                        }
                    } else {
                        messageHandler.sendEmptyMessage(MSG_GET_FAILED);
                    }
                }
                super.run();
            }
        }.start();
    }

    /**
     * Redraws every field from the given settings and fills in defaults: an empty zone becomes the
     * phone's default zone ID, and an empty timestamp becomes the current time in seconds, so a
     * later save sends those values. Any exception, such as a Time_type outside the label array or
     * a non-numeric timestamp, is caught and printed, and the views below that point keep their
     * old text.
     */
    private void showTimeConfig(Ver117DevTimeRep.ValueBean timeConfig) {
        if (timeConfig == null) {
            return;
        }
        String tz;
        try {
            if (TextUtils.isEmpty(timeConfig.getTime_zone())) {
                tz = TimeZone.getDefault().getID();
                timeZoneView.setText(tz);
                timeConfig.setTime_zone(tz);
            } else {
                tz = timeConfig.getTime_zone();
                timeZoneView.setText(timeConfig.getTime_zone());
            }
            // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown zone
            // string formats times in GMT.
            dateFormat.setTimeZone(TimeZone.getTimeZone(tz));
            // Labels are indexed by Time_type minus one: type 1 selects element 0 and type 2
            // selects element 1. A type of 0, or one past the array, throws and skips the rest of
            // this method.
            checkTypeView.setText(checkTypes[timeConfig.getTime_type() - 1]);
            if (TextUtils.isEmpty(timeConfig.getTime_stamp())) {
                long now = System.currentTimeMillis();
                Date d1 = new Date(now);
                String t1 = dateFormat.format(d1);
                deviceTimeView.setText(t1);
                // The timestamp is kept as a string of whole seconds, so dividing by 1000 drops
                // the milliseconds; for example, 1234567 ms becomes "1234".
                timeConfig.setTime_stamp(String.valueOf(now / 1000));
            } else {
                // Stored seconds are scaled back to milliseconds for Date; for example, "1234"
                // becomes 1234000 ms.
                long s = Long.parseLong(timeConfig.getTime_stamp()) * 1000;
                Date d1 = new Date(s);
                String t1 = dateFormat.format(d1);
                deviceTimeView.setText(t1);
            }
            updateLayoutVisibility(timeConfig.getTime_type());

            // Only the first server in the list is shown and later saved.
            List<Ver117DevTimeRep.ValueBean.SrvListBean> srv_list = timeConfig.getSrv_list();
            if (srv_list != null && srv_list.size() > 0) {
                ntpServer = srv_list.get(0);
                ntpServerView.setText(ntpServer.getSrv_addr() + ":"
                        + ntpServer.getSrv_port());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views and routes their clicks to onClick. loadingDialog is created here, so
     * initViews must run before requestTimeInfo.
     */
    private void initViews() {
        loadingDialog = new LoadingDialog(this);
        timeZoneView = (TextView) findViewById(R.id.tv_time_zone);
        checkTypeView = (TextView) findViewById(R.id.tv_check_time_type);
        deviceTimeView = (TextView) findViewById(R.id.tv_device_time);
        ntpServerView = (TextView) findViewById(R.id.tv_NTP_server);
        ntpLayout = (LinearLayout) findViewById(R.id.ll_NTP_server);
        deviceTimeLayout = (LinearLayout) findViewById(R.id.ll_device_time);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.menu_btn1).setOnClickListener(this);
        findViewById(R.id.ll_time_zone).setOnClickListener(this);
        findViewById(R.id.ll_check_time_type).setOnClickListener(this);
        findViewById(R.id.ll_device_time).setOnClickListener(this);
        findViewById(R.id.ll_NTP_server).setOnClickListener(this);
        timePickerView = (Ver117TimePickerView) findViewById(R.id.time_picker);
        timePickerView.setmCallBack(new DateWheelDialog.OnDateSelectedListener() {
			
			@Override
			public void onDateSelected(int year, int month, int dayOfMonth,
					int hour, int minute) {
				 // Zero-pads month, day, hour and minute to two digits so the text matches the
				 // yyyy-MM-dd HH:mm pattern; the parse reads the month as given, in the range 1 to
				 // 12.
				 String s1 = year + "-" + String.format("%02d",month) + "-" + String.format("%02d",dayOfMonth) + " " + String.format("%02d",hour)+":"+ String.format("%02d",minute);
	                try {
	                    // Parses in the device zone set on dateFormat, so the picked wall-clock
	                    // time is taken in that zone before it is converted to seconds and
	                    // redrawn.
	                    Date d1 = dateFormat.parse(s1);
	                    LogUtil.LOGE("date.getTime():  " +d1.getTime());
	                    timeConfig.setTime_stamp(d1.getTime() / 1000 + "");
	                    showTimeConfig(timeConfig);
	                } catch (ParseException e) {
	                    e.printStackTrace();
	                }
				
			}
		});
    }

    /**
     * Builds a request with Operation 12 and Request_Type 1 from timeConfig's zone, timestamp and
     * type, and serialises it with Gson. Success posts MSG_SET_OK, which closes the screen. A null
     * reply, an unparsable reply or a Result other than 1 posts MSG_SET_FAILED.
     */
    private void saveTimeConfig() {
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(currentId)) {
                    PlayerClient playerclient = app.getPlayerClient();
                    Ver117DevTimeModify modify = new Ver117DevTimeModify();
                    modify.setOperation(12);
                    modify.setRequest_Type(1);
                    Ver117DevTimeModify.ValueBean valueBean = new Ver117DevTimeModify.ValueBean();
                    valueBean.setTime_zone(timeConfig.getTime_zone());
                    valueBean.setTime_stamp(timeConfig.getTime_stamp());
                    valueBean.setTime_type(timeConfig.getTime_type());
                    // When the read returned no server, the address and port stay unset in the
                    // request.
                    if (ntpServer != null) {
                        valueBean.setSrv_addr(ntpServer.getSrv_addr());
                        valueBean.setSrv_port(ntpServer.getSrv_port());
                    }
                    modify.setValue(valueBean);
                    String inputJson = new Gson().toJson(modify);
                    byte[] customData = inputJson.getBytes();
                    byte[] bytes = playerclient.CallCustomFunc(currentId, CmdConstants.CUSTOM_CMD,
                            customData);
                    if (bytes != null) {
                        String outputJson = new String(bytes).trim();
                        Ver117DevTimeRep timeInfo = null;
                        try {
                            timeInfo = JSON.parseObject(outputJson,
                                    Ver117DevTimeRep.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (timeInfo != null && timeInfo.getResult() == 1) {
                            messageHandler.sendEmptyMessage(MSG_SET_OK);
                        } else {
                            messageHandler.sendEmptyMessage(MSG_SET_FAILED);
                        }
                    } else {
                        messageHandler.sendEmptyMessage(MSG_SET_FAILED);
                    }
                }
                super.run();
            }
        }.start();
    }

    /**
     * Type 2 shows only the NTP row, type 1 only the manual time row, and any other value hides
     * both.
     */
    private void updateLayoutVisibility(int checkType) {
        if (checkType == 2) {
        	ntpLayout.setVisibility(View.VISIBLE);
        	deviceTimeLayout.setVisibility(View.GONE);
        } else if (checkType == 1) {
        	ntpLayout.setVisibility(View.GONE);
        	deviceTimeLayout.setVisibility(View.VISIBLE);
        } else {
        	ntpLayout.setVisibility(View.GONE);
        	deviceTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only RESULT_OK results are applied. Each picker returns a Ver117SingleSelectBean under its
     * own extra key. The sync type's int and the zone's string are written to timeConfig and
     * redrawn, while the NTP pick writes address and port into ntpServer and updates only that
     * row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CHECK_TYPE) {// 检查类型回调
                Ver117SingleSelectBean select = data
                        .getParcelableExtra("SelectCheckTimeType");
                int i = select.getIntValue();
                timeConfig.setTime_type(i);

                showTimeConfig(timeConfig);
            } else if (requestCode == REQUEST_NTP_SERVER) {// NTP同步服务器回调
                Ver117SingleSelectBean select = data
                        .getParcelableExtra("SelectNTPServer");
                // If the device reported no servers there is no entry to update, so the picked
                // server is dropped.
                if (ntpServer != null) {
                    ntpServer.setSrv_addr(select.getStringValue());
                    ntpServer.setSrv_port(select.getIntValue());
                    ntpServerView.setText(ntpServer.getSrv_addr() + ":"
                            + ntpServer.getSrv_port());
                }

            } else if (requestCode == REQUEST_TIME_ZONE) {// 时区回调
                Ver117SingleSelectBean select = data
                        .getParcelableExtra("SelectTimeZone");

                String timeZone = select.getStringValue();
                timeConfig.setTime_zone(timeZone);
                showTimeConfig(timeConfig);
            }
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.menu_btn1) {
            saveTimeConfig();
        } else if (i == R.id.ll_time_zone) {
            Ver117SelectTimeZoneActivity.start(this, REQUEST_TIME_ZONE);
        } else if (i == R.id.ll_check_time_type) {
            Ver117SelectCheckTimeTypesActivity.start(this, REQUEST_CHECK_TYPE);
        } else if (i == R.id.ll_device_time) {
        	// Only shows the inline picker; its callback writes the chosen time into timeConfig.
        	timePickerView.setVisibility(View.VISIBLE);
        } else if (i == R.id.ll_NTP_server) {
            // The NTP picker receives the device's current server list from timeConfig.
            Ver117SelectNTPServerActivity.start(this, REQUEST_NTP_SERVER,
                    timeConfig.getSrv_list());
        }else if (i == R.id.back_btn) {
            finish();
        }
    }

    /**
     * Order matters: checkTypes and dateFormat must exist before the first showTimeConfig, and
     * initViews creates the loadingDialog that requestTimeInfo shows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dev_time_xvrview);
        app = (AppMain) getApplicationContext();
        
        currentId = this.getIntent().getStringExtra("currentId");
        checkTypes = getResources().getStringArray(R.array.check_time_types);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Starts in the phone's zone; showTimeConfig replaces it with the device zone once the
        // read arrives.
        dateFormat.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getID()));
        initViews();
        requestTimeInfo();
    }

    /**
     * Activity-level touches arrive here only when no view consumed them. While the inline picker
     * is open, such a touch closes it and is consumed; otherwise default handling applies.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	  if(timePickerView.getVisibility()==View.VISIBLE){
    		  timePickerView.setVisibility(View.GONE);
    		  return true;
    	  }else{
    		  return super.onTouchEvent(event);
    	  }
          
    }

}

/*
 * Reads a device's general settings over the player client, shows them in spinners and text
 * fields, and writes edited values back. The settings are date format, separator, time format,
 * language, video format, disk-full behaviour, boot wizard flag and system time. onCreate finds
 * the node named by the "currentId" extra, fills the connection fields for its connect mode, binds
 * views and listeners, then starts a fetch. Fetch and save each run on a new thread that sends a
 * JSON request through CallCustomFunc and posts a result code to the handler, which runs on the
 * main thread. The save button copies the spinner positions and the year-to-second fields into
 * generalInfo before sending it.
 */
package com.beldevo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextClock;
import android.widget.TimePicker;

import com.Player.Core.PlayerClient;
import com.Player.Source.TDevNodeInfor;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.entity.Show;
import com.beldevo.entity.json.DevGeneralInfo;
import com.beldevo.entity.json.DevGeneralInfoRet;
import com.beldevo.entity.json.DevGeneralSysTimeInfo;
import com.beldevo.entity.json.DevNetInfoRet;
import app.dialog.LoadingDialog;
import app.core2.PlayNodeUtils;

import java.util.Calendar;

/**
 * The activity is itself the click, item-selected and touch listener for its own views, so onClick
 * and onItemSelected switch on the view id to tell the sources apart.
 */
public class AcDevGeneralConfig extends Activity implements
        View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener {

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Default case. Do nothing.
    }

    /**
     * Spinners are the only views given this touch listener, so a touch marks the next
     * onItemSelected as a user choice.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        userTouched = true;
        // Returning false leaves the event unconsumed, so the spinner still opens its dropdown.
        return false;
    }

    private AppMain app;
    private String currentId;

    /**
     * These connection fields are filled in onCreate. devId is set only for cloud mode, while
     * vendorId, devAddress and devPort are set only for direct mode; devUser and devPwd are set in
     * both.
     */
    public String devId;
    public String devAddress;
    public int vendorId = 0;
    public String devUser;
    public String devPwd;
    public int devPort;
    Ver117PlayNode playNode;
    TDevNodeInfor devNodeInfo;

    /**
     * Holds the date and time that save sends. loadCurrentTime seeds them from the phone clock and
     * the pickers overwrite them. month uses Calendar's zero-based numbering, so 0 is January.
     */
    public int hour = 0;
    public int minute = 0;
    public int second = 0;
    public int year = 0;
    public int month = 0;
    public int day = 0;
    /**
     * Holds the label text of each spinner's current choice. Each is seeded with the first array
     * entry and replaced only on a touched selection. Being static, they are shared by every
     * instance of this activity.
     */
    private static String selectedDateFormat;
    private static String selectedDateSeparator;
    private static String selectedTimeFormat;
    private static String selectedLanguage;
    private static String selectedVideoType;
    private static String selectedWhileFull;
    /**
     * generalInfo holds the settings from the last successful fetch and is also the object save
     * serialises. The copy fields are plain assignments, so they point at the same objects.
     */
    private DevGeneralInfo generalInfo, generalInfoCopy;
    private DevGeneralSysTimeInfo sysTime, sysTimeCopy;
    /**
     * Set by onTouch and cleared after every onItemSelected. This stops the setSelection calls in
     * showGeneralInfo from being taken as user choices.
     */
    static boolean userTouched;

    public static final int MSG_GET_FAILED = 1, MSG_GET_OK = 2, MSG_SET_FAILED = 3, MSG_SET_OK = 4;
    public LoadingDialog progressDialog;

    /**
     * Created on the main thread as a field initialiser, so the worker threads' messages are
     * handled there and may touch views.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Every result code closes the loading dialog first, whatever the outcome.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            switch (msg.what) {
                case MSG_GET_FAILED:
                    Show.toast(AcDevGeneralConfig.this, R.string.get_failed);
                    // With no settings to show, the screen closes instead of showing empty fields.
                    finish();
                    break;
                case MSG_GET_OK:
                    // msg.obj is the Value part of the parsed reply, as posted by
                    // fetchGeneralInfo.
                    generalInfo = (DevGeneralInfo) msg.obj;
                    if (generalInfo == null) {
                        // A reply with Result 1 but no Value leaves the form as it was; the dialog
                        // is already dismissed.
                        return;
                    }
                    if (sysTimeCopy == null) {
                        sysTimeCopy = new DevGeneralSysTimeInfo();
                    }
                    if (sysTime == null) {
                        sysTime = new DevGeneralSysTimeInfo();
                    }

                    // sysTime now points at the fetched SystemTime, so a later save writes the new
                    // time into this same object.
                    sysTime = generalInfo.SystemTime;
                    String strETime = "DevGeneralSysTimeInfo: " + sysTime.Year + "/"
                            + sysTime.Month + "/" + sysTime.Day + " - "
                            + sysTime.Hour + ":" + sysTime.Minute + ":"
                            + sysTime.Second;
                    generalInfoCopy = generalInfo;
                    sysTimeCopy = generalInfoCopy.SystemTime;
                    String strGCopy = "DevGenInfo: devGenInfo.date_Format = " + generalInfo.DateFormat
                            + "devGenInfo.date_Separator = " + generalInfo.Separator
                            + "devGenInfo.time_Format = " + generalInfo.TimeFormat
                            + "devGenInfo.language_Choose = " + generalInfo.Language
                            + "devGenInfo.video_Type = " + generalInfo.VideoFormat
                            + "devGenInfo.while_Full = " + generalInfo.Harddisk;
                    // Fills the form only after the reply is stored, because showGeneralInfo also
                    // reads the generalInfo field for the time format.
                    showGeneralInfo(generalInfo);

                    break;
                case MSG_SET_OK:
                    Show.toast(AcDevGeneralConfig.this, R.string.set_ok);
                    // A successful save closes the screen.
                    finish();
                    break;
                case MSG_SET_FAILED:
                    // A failed save keeps the screen open with the user's edits, so save can be
                    // pressed again.
                    Show.toast(AcDevGeneralConfig.this, R.string.set_fail);
                    break;

                default:
                    break;
            }

        }
    };

    DatePickerDialog datePickerDialog;
    TimePickerDialog timePickerDialog;

    /**
     * Seeds the time fields from the phone clock. For example, 5 March at 14:07:30 gives month 2,
     * hour 14, minute 7 and second 30; save later sends month 2 + 1 = 3. The pickers never change
     * second, so the value read here is the one sent.
     */
    private void loadCurrentTime() {

        Calendar ca = Calendar.getInstance();
        year = ca.get(Calendar.YEAR);
        month = ca.get(Calendar.MONTH);
        day = ca.get(Calendar.DAY_OF_MONTH);
        hour = ca.get(Calendar.HOUR_OF_DAY);
        minute = ca.get(Calendar.MINUTE);
        second = ca.get(Calendar.SECOND);
        String strYMD = "Y M D = " + year + ":" + month + ":" + day;
    }

    /**
     * Shows the loading dialog, then asks the device for its settings on a new thread using
     * {"Operation":3,"Request_Type":0}. The reply's outcome is posted as MSG_GET_OK or
     * MSG_GET_FAILED.
     */
    private void fetchGeneralInfo(final int parseType) {
        showLoading("");
        new Thread() {
            public void run() {
                PlayerClient client = app.getPlayerClient();
                JSONObject jobject = new JSONObject();
                jobject.put("Operation", Integer.valueOf(3));
                jobject.put("Request_Type", Integer.valueOf(0));
                String jsonString = jobject.toString();
                // If the connect mode matches neither branch below, ret keeps this preallocated
                // buffer and is parsed instead of counting as a null reply.
                byte[] ret = new byte[99];
                // Direct mode addresses the device by vendor, address and port; cloud mode
                // addresses it by device id. Both use the same command code as saveGeneralInfo.
                if (devNodeInfo.iConnMode == PlayerClient.NPC_D_MPI_MON_DEV_NODE_CONNECT_DER) {
                    ret = client.CallCustomFunc(vendorId, devAddress, devPort,
                            devUser, devPwd, 2306867,
                            jsonString.getBytes());
                } else if (devNodeInfo.iConnMode == PlayerClient.NPC_D_MPI_MON_DEV_NODE_CONNECT_CLOUD) {
                    ret = client.CallCustomFunc(devId, devUser, devPwd, 2306867,
                            jsonString.getBytes());
                }
                if (ret != null) {
                    // trim strips leading and trailing characters at or below a space, NUL bytes
                    // included, so any padding in the returned buffer is dropped.
                    String jsonStr = new String(ret).trim();
                    String strC = "CallCustomFunc:" + jsonStr;
                    DevGeneralInfoRet devGenInfoRet = null;
                    try {
                        devGenInfoRet = JSON.parseObject(jsonStr, DevGeneralInfoRet.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only Result 1 counts as success. A parse exception is printed and then falls
                    // through to MSG_GET_FAILED, because devGenInfoRet stays null.
                    if (devGenInfoRet != null && devGenInfoRet.Result == 1) {
                        handler.sendMessage(Message.obtain(handler,
                                MSG_GET_OK, devGenInfoRet.Value));
                    } else {
                        handler.sendEmptyMessage(MSG_GET_FAILED);
                    }
                } else {
                    handler.sendEmptyMessage(MSG_GET_FAILED);
                }

                // This thread was built without a Runnable, so Thread.run does nothing here.
                super.run();
            }
        }.start();
    }

    /**
     * Sends generalInfo to the device as the Value of a Request_Type 1 request, using the same
     * operation, command code and routing as the fetch. Only the reply's Result field is checked,
     * with 1 meaning success.
     */
    private void saveGeneralInfo(final int parseType) {
        showLoading("");
        new Thread() {
            public void run() {
                // onClick creates generalInfo before calling this, so the branch runs on every
                // save started from the save button.
                if (generalInfo != null) {
                    PlayerClient client = app.getPlayerClient();
                    JSONObject jobject = new JSONObject();
                    jobject.put("Operation", Integer.valueOf(3));
                    jobject.put("Request_Type", Integer.valueOf(1));
                    // fastjson serialises the whole object, including SystemTime and the spinner
                    // codes set in onClick.
                    jobject.put("Value", (Object) generalInfo);
                    String inputJson = jobject.toString();
                    String inputStr = "inputJson: " + inputJson;
                    byte[] ret = new byte[99];
                    if (devNodeInfo.iConnMode == PlayerClient.NPC_D_MPI_MON_DEV_NODE_CONNECT_DER) {
                        ret = client.CallCustomFunc(vendorId, devAddress, devPort,
                                devUser, devPwd, 2306867,
                                inputJson.getBytes());
                    } else if (devNodeInfo.iConnMode == PlayerClient.NPC_D_MPI_MON_DEV_NODE_CONNECT_CLOUD) {
                        ret = client.CallCustomFunc(devId, devUser, devPwd, 2306867,
                                inputJson.getBytes());
                    }
                    String strR = "ret: " + ret;
                    if (ret != null) {
                        String jsonStr = new String(ret).trim();
                        String strC = "CallCustomFunc jsonString:" + jsonStr;
                        DevNetInfoRet devNetInfoRet = null;
                        try {
                            devNetInfoRet = JSON.parseObject(jsonStr, DevNetInfoRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (devNetInfoRet != null && devNetInfoRet.Result == 1) {
                            handler.sendEmptyMessage(MSG_SET_OK);
                        } else {
                            handler.sendEmptyMessage(MSG_SET_FAILED);
                        }
                    } else {
                        handler.sendEmptyMessage(MSG_SET_FAILED);
                    }
                }

                super.run();
            }
        }.start();
    }

    /**
     * Sets each spinner's position straight from the device's integer code, so each string array's
     * order must match the device's numbering. It then builds the date and time text from
     * SystemTime.
     */
    private void showGeneralInfo(DevGeneralInfo devGenInfo) {
        formViews.spinnerDateFormat.setSelection(devGenInfo.DateFormat);
        formViews.spinnerDateSeparator.setSelection(devGenInfo.Separator);
        formViews.spinnerTimeFormat.setSelection(devGenInfo.TimeFormat);
        formViews.spinnerLanguage.setSelection(devGenInfo.Language);
        formViews.spinnerVideoType.setSelection(devGenInfo.VideoFormat);
        formViews.spinnerWhileFull.setSelection(devGenInfo.Harddisk);
        formViews.checkGuide.setChecked(devGenInfo.BootWizard == 1);

        String dateStr = "";
        String timeStr = "";
        /* date format: 0-Y M D  1-M D Y  2-D M Y; separator: 0-"."  1-"-"  2-"/" */
        switch (devGenInfo.DateFormat) {
            case 0:
                switch (devGenInfo.Separator) {
                    case 2:
                        dateStr = devGenInfo.SystemTime.Year + "/"
                                + devGenInfo.SystemTime.Month + "/"
                                + devGenInfo.SystemTime.Day;
                        break;
                    case 1:
                        dateStr = devGenInfo.SystemTime.Year + "-"
                                + devGenInfo.SystemTime.Month + "-"
                                + devGenInfo.SystemTime.Day;
                        break;
                    case 0:
                        dateStr = devGenInfo.SystemTime.Year + "."
                                + devGenInfo.SystemTime.Month + "."
                                + devGenInfo.SystemTime.Day;
                        break;
                    default:
                        break;
                }

                break;
            case 1:
                switch (devGenInfo.Separator) {
                    case 2:
                        dateStr = devGenInfo.SystemTime.Month + "/"
                                + devGenInfo.SystemTime.Day + "/"
                                + devGenInfo.SystemTime.Year;
                        break;
                    case 1:
                        dateStr = devGenInfo.SystemTime.Month + "-"
                                + devGenInfo.SystemTime.Day + "-"
                                + devGenInfo.SystemTime.Year;
                        break;
                    case 0:
                        dateStr = devGenInfo.SystemTime.Month + "."
                                + devGenInfo.SystemTime.Day + "."
                                + devGenInfo.SystemTime.Year;
                        break;
                    default:
                        break;
                }

                break;
            case 2:
                switch (devGenInfo.Separator) {
                    case 2:
                        dateStr = devGenInfo.SystemTime.Day + "/"
                                + devGenInfo.SystemTime.Month + "/"
                                + devGenInfo.SystemTime.Year;
                        break;
                    case 1:
                        dateStr = devGenInfo.SystemTime.Day + "-"
                                + devGenInfo.SystemTime.Month + "-"
                                + devGenInfo.SystemTime.Year;
                        break;
                    case 0:
                        dateStr = devGenInfo.SystemTime.Day + "."
                                + devGenInfo.SystemTime.Month + "."
                                + devGenInfo.SystemTime.Year;
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }

        /*0-24小时    1-12 小时  */
        switch (generalInfo.TimeFormat) {
            case 0:
                timeStr = devGenInfo.SystemTime.Hour + ":"
                        + devGenInfo.SystemTime.Minute + ":"
                        + devGenInfo.SystemTime.Second;
                break;
            case 1:
                // In 12-hour mode the hour is not reduced. Hour 15, minute 5, second 0 becomes
                // "15:5:0PM", and hour 0 matches neither branch, so the time field is left empty.
                if (devGenInfo.SystemTime.Hour >= 12) {
                    timeStr = devGenInfo.SystemTime.Hour + ":"
                            + devGenInfo.SystemTime.Minute + ":"
                            + devGenInfo.SystemTime.Second + "PM";
                } else if (devGenInfo.SystemTime.Hour > 0
                        && devGenInfo.SystemTime.Hour < 12) {
                    timeStr = devGenInfo.SystemTime.Hour + ":"
                            + devGenInfo.SystemTime.Minute + ":"
                            + devGenInfo.SystemTime.Second + "AM";
                }
                break;
            default:
                break;
        }

        // Replaces any text the pickers wrote earlier with the device's own time.
        formViews.editDay.setText(dateStr);
        formViews.editTime.setText(timeStr);

    }

    /**
     * Each label is seeded with entry 0 of its array before any choice is made. The first fetch
     * starts here, after bindViews has run, so the views exist when the reply arrives.
     */
    void initOptionStrings() {
        selectedDateFormat = getResources().getStringArray(R.array.date_format)[0].toString();
        selectedDateSeparator = getResources().getStringArray(R.array.date_separator)[0].toString();
        selectedTimeFormat = getResources().getStringArray(R.array.time_format)[0].toString();
        selectedLanguage = getResources().getStringArray(R.array.language_choose)[0].toString();
        selectedVideoType = getResources().getStringArray(R.array.video_type)[0].toString();
        selectedWhileFull = getResources().getStringArray(R.array.while_full)[0].toString();
        fetchGeneralInfo(0);
    }

    /**
     * Must run after the form views are bound. It also reads the clock before building the
     * pickers, because each dialog takes its starting values from the fields at construction.
     */
    void setupListeners() {
        formViews.checkDst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When the daylight-saving box is checked, buttonLeft is enabled and given its
                // normal background; when unchecked, it is disabled and greyed.
                if (formViews.checkDst.isChecked()) {
                    formViews.buttonLeft.setEnabled(true);
                    formViews.buttonLeft.setBackgroundResource(R.drawable.more_logout_btn);

                } else {
                    formViews.buttonLeft.setEnabled(false);
                    formViews.buttonLeft.setBackgroundResource(R.color.gray);
                }

            }
        });
        // The pickers below are built with these values, so removing this call would start them at
        // zero.
        loadCurrentTime();
        // TYPE_NULL stops the soft keyboard from opening, so a tap only reaches onClick and opens
        // the picker.
        formViews.editDay.setInputType(InputType.TYPE_NULL);
        formViews.editDay.setOnClickListener(this);
        datePickerDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                AcDevGeneralConfig.this.year = year;
                AcDevGeneralConfig.this.month = monthOfYear;
                AcDevGeneralConfig.this.day = dayOfMonth;
                // Shows month + 1 for display but stores the zero-based value. Picking March shows
                // 3 and stores 2.
                formViews.editDay.setText(AcDevGeneralConfig.this.year + "/" + (AcDevGeneralConfig.this.month + 1) + "/" + AcDevGeneralConfig.this.day);
            }
        }, year, month, day);

        formViews.editTime.setInputType(InputType.TYPE_NULL);
        formViews.editTime.setOnClickListener(this);
        timePickerDialog = new TimePickerDialog(this, R.style.MyDatePickerDialogTheme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                AcDevGeneralConfig.this.hour = hourOfDay;
                AcDevGeneralConfig.this.minute = minute;
                // The picker gives no seconds, so second keeps the value from loadCurrentTime.
                formViews.editTime.setText(AcDevGeneralConfig.this.hour + ":" + AcDevGeneralConfig.this.minute);
            }
        }, hour, minute, true);

        formViews.clockHour.setFormat24Hour("yyyy-MM-dd hh:mm:ss, EEEE");
        formViews.clockHour.setEnabled(true);

        findViewById(R.id.general_back_btn).setOnClickListener(this);
        // A tap on the background layout dismisses both pickers.
        findViewById(R.id.rl_gen_all).setOnClickListener(this);
        findViewById(R.id.btn_general_save).setOnClickListener(this);
        findViewById(R.id.btn_general_refresh).setOnClickListener(this);
        // Every spinner gets both listeners so that a touch sets the flag before the selection
        // callback reads it. The video type spinner has no case in onItemSelected, so its
        // selection only clears the flag.
        formViews.spinnerDateFormat.setOnTouchListener(this);
        formViews.spinnerDateFormat.setOnItemSelectedListener(this);

        formViews.spinnerDateSeparator.setOnItemSelectedListener(this);
        formViews.spinnerDateSeparator.setOnTouchListener(this);

        formViews.spinnerLanguage.setOnItemSelectedListener(this);
        formViews.spinnerLanguage.setOnTouchListener(this);

        formViews.spinnerTimeFormat.setOnItemSelectedListener(this);
        formViews.spinnerTimeFormat.setOnTouchListener(this);

        formViews.spinnerVideoType.setOnItemSelectedListener(this);
        formViews.spinnerVideoType.setOnTouchListener(this);

        formViews.spinnerWhileFull.setOnItemSelectedListener(this);
        formViews.spinnerWhileFull.setOnTouchListener(this);
    }

    /**
     * Created in bindViews; any method that reaches a view through it must run after that.
     */
    FormViews formViews;

    /**
     * Holds the form's views so they are looked up once with findViewById.
     */
    static class FormViews {
        private Spinner spinnerDateFormat;
        private Spinner spinnerDateSeparator;
        private Spinner spinnerTimeFormat;
        private Spinner spinnerLanguage;
        private Spinner spinnerVideoType;
        private Spinner spinnerWhileFull;
        private CheckBox checkDst;
        private Button buttonLeft;
        private EditText editDay;
        private EditText editTime;
        private TextClock clockHour;
        private CheckBox checkGuide;
    }

    /**
     * Needs setContentView to have run already, or the lookups find nothing. It ends with
     * setupListeners, which uses these fields.
     */
    void bindViews() {
        formViews = new FormViews();
        formViews.spinnerDateFormat = (Spinner) findViewById(R.id.sp_date_format);
        formViews.spinnerDateSeparator = (Spinner) findViewById(R.id.sp_date_separator);
        formViews.spinnerTimeFormat = (Spinner) findViewById(R.id.sp_time_format);
        formViews.spinnerLanguage = (Spinner) findViewById(R.id.sp_language_choose);
        formViews.spinnerWhileFull = (Spinner) findViewById(R.id.sp_while_full);
        formViews.spinnerVideoType = (Spinner) findViewById(R.id.sp_video_type);
        formViews.buttonLeft = (Button) findViewById(R.id.iptext_left);
        formViews.editDay = (EditText) findViewById(R.id.ed_day_config);
        formViews.editTime = (EditText) findViewById(R.id.ed_time_show);
        formViews.checkDst = (CheckBox) findViewById(R.id.ck_isDst);
        formViews.clockHour = (TextClock) findViewById(R.id.dc_hour_config);
        formViews.checkGuide = (CheckBox) findViewById(R.id.ck_general_guide);
        setupListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.general_back_btn:
                finish();
                break;
            case R.id.ed_day_config:
                datePickerDialog.show();
                break;
            case R.id.ed_time_show:
                timePickerDialog.show();
                break;
            case R.id.rl_gen_all:
                // Both dialogs exist from setupListeners onward, so dismissing one that is not
                // showing is harmless.
                datePickerDialog.dismiss();
                timePickerDialog.dismiss();
                break;
            case R.id.btn_general_refresh:
                fetchGeneralInfo(0);
                break;
            case R.id.btn_general_save:
                // If no fetch has succeeded, save sends fresh objects whose other fields keep
                // their defaults.
                if (generalInfo == null) {
                    generalInfo = new DevGeneralInfo();
                }
                if (sysTime == null) {
                    sysTime = new DevGeneralSysTimeInfo();
                }
                generalInfoCopy = generalInfo;
                sysTimeCopy = sysTime;
                // Sends the date and time picked in the dialogs, which start from the phone clock.
                // month is Calendar's zero-based value, so one is added for the device.
                sysTime.Hour = hour;
                sysTime.Minute = minute;
                sysTime.Second = second;
                sysTime.Year = year;
                sysTime.Month = month + 1;
                sysTime.Day = day;
                generalInfo.SystemTime = sysTime;
                // Sends spinner positions as the device codes, the reverse of showGeneralInfo. For
                // example, a third-entry selection sends 2.
                generalInfo.DateFormat = formViews.spinnerDateFormat.getSelectedItemPosition();
                generalInfo.Separator = formViews.spinnerDateSeparator.getSelectedItemPosition();
                generalInfo.TimeFormat = formViews.spinnerTimeFormat.getSelectedItemPosition();
                generalInfo.Language = formViews.spinnerLanguage.getSelectedItemPosition();
                generalInfo.VideoFormat = formViews.spinnerVideoType.getSelectedItemPosition();
                generalInfo.Harddisk = formViews.spinnerWhileFull.getSelectedItemPosition();
                // The device takes 1 for on and 0 for off, the same coding showGeneralInfo reads.
                generalInfo.BootWizard = formViews.checkGuide.isChecked() ? 1 : 0;
                saveGeneralInfo(0);
                break;
            default:
                break;
        }
    }

    /**
     * Expects the "currentId" extra to name a node held by AppMain. The connect mode decides which
     * connection fields are filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dev_general_config);
        app = (AppMain) getApplicationContext();
        currentId = getIntent().getStringExtra("currentId");
        playNode = PlayNodeUtils.findNodeById(app.getNodes(), currentId);
        devNodeInfo = TDevNodeInfor.changeToTDevNodeInfor(playNode.getDeviceId(), playNode.node.iConnMode);
        if (devNodeInfo.iConnMode == PlayerClient.NPC_D_MPI_MON_DEV_NODE_CONNECT_DER) {
            vendorId = devNodeInfo.dwVendorId;
            devAddress = devNodeInfo.pAddress;
            devPort = devNodeInfo.devport;
            String str = "AcDevNet --- iVendorId = " + vendorId
                    + ",devAddr = " + devAddress + ",devPort = " + devPort;
        } else if (devNodeInfo.iConnMode == PlayerClient.NPC_D_MPI_MON_DEV_NODE_CONNECT_CLOUD) {
            devId = devNodeInfo.pDevId;
            String strx = "AcDevIp --- umid = " + devId;
        }
        // Credentials are read for every mode, because both CallCustomFunc forms need them.
        devUser = devNodeInfo.pDevUser;
        devPwd = devNodeInfo.pDevPwd;
        // bindViews must come before initOptionStrings, because the fetch it starts fills these
        // views when its reply arrives.
        bindViews();
        initOptionStrings();
    }

    @Override
    public void onItemSelected(AdapterView<?> parnet, View arg1, int pos, long id) {
        // Stores the chosen label only when a touch came just before. Selections from setSelection
        // after a fetch leave the labels unchanged.
        switch (parnet.getId()) {
            case R.id.sp_date_format:
                if (userTouched)
                    selectedDateFormat = parnet.getItemAtPosition(pos).toString();
                break;

            case R.id.sp_date_separator:
                if (userTouched)
                    selectedDateSeparator = parnet.getItemAtPosition(pos).toString();
                break;

            case R.id.sp_time_format:
                if (userTouched)
                    selectedTimeFormat = parnet.getItemAtPosition(pos).toString();
                break;

            case R.id.sp_language_choose:
                if (userTouched)
                    selectedLanguage = parnet.getItemAtPosition(pos).toString();

                break;

            case R.id.sp_while_full:
                if (userTouched)
                    selectedWhileFull = parnet.getItemAtPosition(pos).toString();
                break;
        }

        // The flag is cleared after every callback, so each touch covers only one selection.
        userTouched = false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while loading only closes the dialog and shows a toast. The worker thread still
        // runs, and its later message is still handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                Show.toast(AcDevGeneralConfig.this, "已取消远程数据获取");

            }
        }
        // Passes the key on so the activity's default Back handling still runs.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The dialog is created once and reused on later calls; touching outside it does not close it.
     */
    public void showLoading(String msg) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }
}

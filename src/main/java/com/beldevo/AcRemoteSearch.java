/*
 * Lets the user choose a time window, a device and a record event type, then opens AcRemotePlay
 * for that device. onCreate sets the window to the last 24 hours, builds a collapsible device list
 * under a header row and fills the event spinner. The two picker dialogs write straight into the
 * static searchStart and searchEnd. search_btn checks them with isTimeRangeValid before taking the
 * selected device from the adapter. The spinner position is mapped to a numeric event code, which
 * is passed as the "eventType" extra.
 */
package com.beldevo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.beldevo.adapter.DeviceListAdapter;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.entity.Show;
import com.beldevo.ui.component.DateTimePickerDialog;

import java.util.Calendar;
import java.util.List;

public class AcRemoteSearch extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    // 查询起始时间
    public static TDateTime searchStart;
    // 查询结束时间
    public static TDateTime searchEnd;

    EditText startEdit;
    EditText endEdit;
    public ListView deviceList;
    public AppMain app;
    DeviceListAdapter deviceAdapter;
    public View headerView;
    public View listHeader;
    public ImageView expandIcon;

    DateTimePickerDialog startPicker;
    DateTimePickerDialog endPicker;
    private String deviceId;

    /**
     * Event code sent to AcRemotePlay; it is 255 until onItemSelected maps a spinner position to
     * another value.
     */
    private int searchEventType = 255;
    private Spinner eventSpinner;
    private ArrayAdapter<String> eventAdapter;
    private boolean destroyed = false;
    /**
     * Static list that AcRemoteSearchList reads to build its rows and to pick the tapped file.
     */
    public static List<TVideoFile> searchResults;

    final String nameKey = "NAME";
    final String idKey = "ID";

    /**
     * Starts true, and onCreate calls toggleDeviceList once, so the device list begins collapsed
     * until the header is tapped.
     */
    boolean expanded = true;


    /**
     * Compares year, then month, then day; only on the same day are hours and minutes compared, as
     * minutes since midnight, and seconds are ignored. Start 10:30 against end 10:30 (630 and 630)
     * fails because equal values are rejected, while 10:29 passes. Any later day, month or year
     * passes without looking at the time.
     */
    private boolean isTimeRangeValid() {
        if (searchStart.iYear > searchEnd.iYear) {
            return false;
        } else if (searchStart.iYear == searchEnd.iYear) {
            if (searchStart.iMonth > searchEnd.iMonth) {
                return false;
            } else if (searchStart.iMonth == searchEnd.iMonth) {
                if (searchStart.iDay > searchEnd.iDay) {
                    return false;
                } else if (searchStart.iDay == searchEnd.iDay) {
                    int st_tmp = searchStart.iHour * 60 + searchStart.iMinute;
                    int ed_tmp = searchEnd.iHour * 60 + searchEnd.iMinute;
                    if (st_tmp >= ed_tmp)
                        return false;
                }
            }
        }
        return true;
    }

    /**
     * Sets the end to now and the start to the same clock time one day earlier. Both are then
     * written to the text fields as unpadded dates with two-digit minutes.
     */
    void initDefaultTimes() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar months are 0-based, the displayed and compared months are 1-based
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        searchStart = new TDateTime();
        searchEnd = new TDateTime();
        searchEnd.iYear = (short) year;
        searchEnd.iMonth = (short) month;
        searchEnd.iDay = (byte) day;
        searchEnd.iHour = (byte) hour;
        searchEnd.iMinute = (byte) minute;
        searchEnd.iSecond = (byte) cal.get(Calendar.SECOND);

        // Calendar.add rolls the month and year as needed, so on day 1 the start falls on the last
        // day of the previous month.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        searchStart.iYear = cal.get(Calendar.YEAR);
        searchStart.iMonth = cal.get(Calendar.MONTH) + 1;
        searchStart.iDay = cal.get(Calendar.DAY_OF_MONTH);
        searchStart.iHour = hour;
        searchStart.iMinute = minute;
        searchStart.iSecond = cal.get(Calendar.SECOND);

        startEdit.setText(searchStart.iYear + "-" + searchStart.iMonth + "-" + searchStart.iDay + " " + hour + ":" + String.format("%02d", minute));
        endEdit.setText(year + "-" + month + "-" + day + " " + hour + ":" + String.format("%02d", minute));
        app = (AppMain) getApplicationContext();
    }

    /**
     * Expanding reloads the application's node list into the adapter; collapsing empties the
     * adapter's items and notifies the list. The icon shows the new state.
     */
    public void toggleDeviceList() {
        if (!expanded) {
            expanded = true;
            List<Ver117PlayNode> devicenodeList = app.getNodeList();
            deviceAdapter.setDevices(devicenodeList);
            expandIcon.setImageResource(R.drawable.expand);
        } else {
            expanded = false;
            deviceAdapter.items.clear();
            deviceAdapter.notifyDataSetChanged();
            expandIcon.setImageResource(R.drawable.unexpand);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.et_end:
                // Built on the first tap and reused afterwards; the callback updates both the text
                // field and searchEnd, with seconds set to 0.
                if (endPicker == null)
                    endPicker = new DateTimePickerDialog(this, R.style.MMTheme_DataSheet, 2000, 2025, getString(R.string.end_time), new DateTimePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(int year, int month, int day, int hour, int minute) {
                            endEdit.setText(year + "-" + month + "-" + day + " " + hour + ":" + String.format("%02d", minute));
                            searchEnd.iYear = (short) year;
                            searchEnd.iMonth = (short) month;
                            searchEnd.iDay = (byte) day;
                            searchEnd.iHour = (byte) hour;
                            searchEnd.iMinute = (byte) minute;
                            searchEnd.iSecond = 0;
                        }
                    });
                endPicker.show();
                break;
            case R.id.et_start:
                // Same lazy pattern for the start bound, writing into searchStart.
                if (startPicker == null)
                    startPicker = new DateTimePickerDialog(this, R.style.MMTheme_DataSheet, 2000, 2025, getString(R.string.start_time), new DateTimePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(int year, int month, int day, int hour, int minute) {
                            searchStart.iYear = (short) year;
                            searchStart.iMonth = (short) month;
                            searchStart.iDay = (byte) day;
                            searchStart.iHour = (byte) hour;
                            searchStart.iMinute = (byte) minute;
                            searchStart.iSecond = 0;
                            startEdit.setText(year + "-" + month + "-" + day + " " + hour + ":" + String.format("%02d", minute));
                        }
                    });
                startPicker.show();
                break;
            case R.id.list_header:
                toggleDeviceList();
                break;
            case R.id.search_btn:
                // The window is checked before the device, so an invalid window is reported even
                // when no device is chosen.
                if (!isTimeRangeValid()) {
                    Show.toast(this, R.string.start_big_end);
                    return;
                }
                // The device comes from the adapter's selection and replaces the id received in
                // this screen's intent.
                deviceId = deviceAdapter.getSelectedDeviceId();
                if (TextUtils.isEmpty(deviceId)) {
                    Show.toast(AcRemoteSearch.this, R.string.no_device_selected);
                    return;
                }

                Intent intent = new Intent(AcRemoteSearch.this, AcRemotePlay.class);
                // The title from this screen's own intent is forwarded along with the device id
                // and event code.
                intent.putExtra("title", getIntent().getStringExtra("title"));
                intent.putExtra("currentId", deviceId);
                intent.putExtra("eventType", searchEventType);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_remote_search);
        startEdit = (EditText) findViewById(R.id.et_start);
        endEdit = (EditText) findViewById(R.id.et_end);
        deviceList = (ListView) findViewById(R.id.lv_device);
        deviceId = getIntent().getStringExtra("currentId");
        findViewById(R.id.back_btn).setOnClickListener(this);
        endEdit.setOnClickListener(this);
        startEdit.setOnClickListener(this);
        findViewById(R.id.search_btn).setOnClickListener(this);
        initDefaultTimes();
        // The header is added as a list header, so it scrolls with the devices and its click
        // toggles the list.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_device_list_header, null);
        listHeader = headerView.findViewById(R.id.list_header);
        expandIcon = (ImageView) headerView.findViewById(R.id.img_expand);
        listHeader.setOnClickListener(this);
        deviceList.addHeaderView(headerView);

        deviceAdapter = new DeviceListAdapter(this);
        deviceList.setAdapter(deviceAdapter);
        // Because expanded starts true, this first call collapses the list.
        toggleDeviceList();

        eventSpinner = (Spinner) findViewById(R.id.sp_event);
        eventAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.record_event_type));
        eventAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        eventSpinner.setAdapter(eventAdapter);
        eventSpinner.setOnItemSelectedListener(this);
        // Position 0 corresponds to code 255, matching the field's starting value.
        eventSpinner.setSelection(0);
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions 1 to 4 map to codes 1, 4, 2 and 8, and position 0 maps to 255; any other
        // position keeps the previous code.
        switch (position) {
            case 1:
                searchEventType = 1;
                break;
            case 2:
                searchEventType = 4;
                break;
            case 3:
                searchEventType = 2;
                break;
            case 4:
                searchEventType = 8;
                break;
            case 0:
                searchEventType = 255;
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

/*
 * Lets the user pick a sensor type from the sensor_type string array and returns the choice to the
 * calling activity. Picking a row sets RESULT_OK with the Sensor extra and finishes; the back
 * button finishes without setting a result.
 */
package com.beldevo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Player.Core.PlayGlCore;
import com.Player.Source.TAlarmMotionDetect;
import com.beldevo.adapter.SensorTypeAdapter;

public class AcMotionDetect extends Activity {

    PlayGlCore playerCore;

    String currentId;
    String deviceName;

    TAlarmMotionDetect motionDetectAlarm;
    private ListView listView;
    private SensorTypeAdapter sensorAdapter;
    private String[] sensorTypes;
    AppMain appMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_alarm_motiondetect);
        appMain = (AppMain) getApplicationContext();

        Intent intent = getIntent();
        currentId = intent.getStringExtra("currentId");
        deviceName = intent.getStringExtra("deviceName");

        listView = (ListView) findViewById(R.id.list);
        sensorTypes = getResources().getStringArray(R.array.sensor_type);
        sensorAdapter = new SensorTypeAdapter(this, sensorTypes);
        listView.setAdapter(sensorAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String currentType = sensorTypes[position];

                // Sensor is one-based: the first row returns 1 and the third row returns 3.
                setResult(RESULT_OK, new Intent().putExtra("Sensor", position + 1));
                AcMotionDetect.this.finish();
            }
        });

        // 返回键
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            // No result is set here, so the caller receives RESULT_CANCELED.
            public void onClick(View v) {
                AcMotionDetect.this.finish();
            }
        });
    }
}

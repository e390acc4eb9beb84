/*
 * Lets the user pick weekdays with seven checkboxes and shows a list of alarm times in a ListView.
 * The list starts with two preset entries. On save, each checkbox's state goes into the weeks
 * array as 1 or 0. The weeks array and the time list are stored in a new static alarmTimeListInfo,
 * and the screen then finishes with RESULT_OK and no result Intent. Back finishes without touching
 * that field.
 */
package com.beldevo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.beldevo.adapter.AlarmTimeAdapter;
import com.beldevo.entity.AlarmTimeInfo;
import com.beldevo.entity.AlarmTimeListInfo;

import java.util.ArrayList;
import java.util.List;

public class AcAlertAddTime extends Activity implements
		CompoundButton.OnCheckedChangeListener {

	/**
	 * weekBoxes[i] is the checkbox found by weekBoxIds[i], so index 0 is rb_1 and index 6 is rb_7;
	 * weeks uses the same indexing.
	 */
	CheckBox[] weekBoxes = new CheckBox[7];
	ListView listView;
	AlarmTimeAdapter adapter;

	public List<AlarmTimeInfo> timeList;
	public static AlarmTimeListInfo alarmTimeListInfo;

	int[] weekBoxIds = new int[] { R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4,
			R.id.rb_5, R.id.rb_6, R.id.rb_7 };
	/**
	 * This one array is reused on every save, so each save overwrites all seven slots.
	 */
	int[] weeks = new int[7];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_alert_add_time);

		listView = (ListView) findViewById(R.id.lvLive);

		for (int i = 0; i < weekBoxIds.length; i++) {
			weekBoxes[i] = (CheckBox) findViewById(weekBoxIds[i]);
			weekBoxes[i].setOnCheckedChangeListener(this);
		}

		timeList = new ArrayList<>();
		timeList.add(AlarmTimeInfo.createAlarmTimeInfo1());
		timeList.add(AlarmTimeInfo.createAlarmTimeInfo2());
		// The adapter shows this same list object, so the list stored on save is the one on
		// screen.
		adapter = new AlarmTimeAdapter(AcAlertAddTime.this, timeList);

		listView.setAdapter(adapter);

		findViewById(R.id.back_btn).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});

		findViewById(R.id.save_btn).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Each save builds a new instance, replacing whatever an earlier save left
						// in the static field.
						alarmTimeListInfo = new AlarmTimeListInfo();
						for (int i = 0; i < weekBoxIds.length; i++) {
							if (weekBoxes[i].isChecked()) {
								weeks[i] = 1;
							}else{
								weeks[i] = 0;
							}
						}
						alarmTimeListInfo.setWeeks(weeks);
						alarmTimeListInfo.setTimeList(timeList);
						setResult(Activity.RESULT_OK);
						finish();
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}
}

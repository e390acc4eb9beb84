/*
 * Offers a checkbox list of weekday names and returns every checked entry as a Parcelable
 * ArrayList under "SelectWeeks". The checked state lives in the beans themselves: a child-view
 * click flips a bean's flag, and the confirm button later scans the adapter's data for set flags.
 * Confirming with nothing checked shows a toast and keeps the screen open, so a returned result
 * always holds at least one day.
 */
package com.beldevo.application.activity.DeviceConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldevo.R;
import com.beldevo.application.ListAdapter.Ver117MultipleSelectAdapter;
import com.beldevo.application.LocalEntity.Ver117MultipleSelectBean;
import com.beldevo.application.activity.Ver117WithBackActivity;

import alarm.model.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//选择星期几
public class Ver117SelectWeeksActivity extends Ver117WithBackActivity {

    private Ver117MultipleSelectAdapter adapter;

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        // This listener is registered before the adapter is created, but it reads the adapter only
        // when clicked, which happens on the main thread after onInit has returned.
        findViewById(R.id.ver117_menu_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Ver117MultipleSelectBean> selectList = new ArrayList<>();
                // Checked beans are collected in list order, so days come back sorted by array
                // index; for example, checking entries 4 and 1 returns 1 and then 4.
                for (Ver117MultipleSelectBean bean : adapter.getData()) {
                    if (bean.isCheck()) {
                        selectList.add(bean);
                    }
                }
                // With no day checked, the toast is shown and the method returns before any result
                // is set.
                if (selectList.size() == 0) {
                    ToastUtils.showStringResToast(Ver117SelectWeeksActivity.this, R.string.nver117_o_date_selected);
                    return;
                }
                Intent data = new Intent();
                // The cast holds because selectList is created as an ArrayList above.
                data.putParcelableArrayListExtra("SelectWeeks", (ArrayList<? extends Parcelable>) selectList);
                setResult(RESULT_OK, data);
                finish();

            }
        });

        RecyclerView recycler = (RecyclerView) findViewById(R.id.ver117_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Ver117MultipleSelectAdapter(R.layout.lay_ver117item_multiple_select);
        adapter.bindToRecyclerView(recycler);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped bean's check flag in place; the data list is not rebuilt or
                // notified here.
                Ver117SelectWeeksActivity.this.adapter.getData().get(position).setCheck(!Ver117SelectWeeksActivity.this.adapter.getData().get(position).isCheck());
            }
        });

        String[] weeks = getResources().getStringArray(R.array.weeks);
        List<Ver117MultipleSelectBean> dataList = new ArrayList<>();
        for (int i = 0; i < weeks.length; i++) {
            Ver117MultipleSelectBean bean = new Ver117MultipleSelectBean();
            // The int value is the day's index in the weeks array, the same scheme the
            // single-choice week screen uses.
            bean.setIntValue(i);
            bean.setText(weeks[i]);
            dataList.add(bean);
        }
        adapter.replaceData(dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_select_weeks;
    }

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, Ver117SelectWeeksActivity.class), requestCode);
    }
}

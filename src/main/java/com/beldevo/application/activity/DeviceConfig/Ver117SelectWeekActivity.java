/*
 * Offers a single-choice list of weekday names from the weeks string-array and returns the tapped
 * one under "SelectWeek" as soon as it is tapped. Each entry's int value is its index in that
 * array, so the caller gets the day as a number and its label as text.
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
import com.beldevo.application.ListAdapter.Ver117SingleSelectAdapter;
import com.beldevo.application.LocalEntity.Ver117SingleSelectBean;
import com.beldevo.application.activity.Ver117WithBackActivity;

import java.util.ArrayList;
import java.util.List;

//选择星期几
public class Ver117SelectWeekActivity extends Ver117WithBackActivity {

    private Ver117SingleSelectAdapter adapter;

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        RecyclerView recycler = (RecyclerView) findViewById(R.id.ver117_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Ver117SingleSelectAdapter(R.layout.lay_ver117item_single_select);
        adapter.bindToRecyclerView(recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent data = new Intent();
                // The clicked position indexes the adapter's data, which is the list built below
                // in array order.
                data.putExtra("SelectWeek", (Parcelable) Ver117SelectWeekActivity.this.adapter.getData().get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });

        String[] weeks = getResources().getStringArray(R.array.weeks);
        List<Ver117SingleSelectBean> dataList = new ArrayList<>();
        for (int i = 0; i < weeks.length; i++) {
            Ver117SingleSelectBean bean = new Ver117SingleSelectBean();
            // The stored value is the array index, so the third string yields 2. Which day that
            // number means follows the order of the resource array.
            bean.setIntValue(i);
            bean.setText(weeks[i]);
            dataList.add(bean);
        }
        // replaceData installs the whole list in one step, so positions line up with array
        // indices.
        adapter.replaceData(dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_select_week;
    }

    /**
     * The chosen day arrives in the caller's onActivityResult under requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, Ver117SelectWeekActivity.class), requestCode);
    }
}

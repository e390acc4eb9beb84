/*
 * Shows a single-select list of time zones built from a string-array resource. The tapped entry
 * goes back to the caller as a Parcelable under "SelectTimeZone". onInit binds the adapter to the
 * RecyclerView, registers the click handler, and then fills the list. A tap ends the activity at
 * once with RESULT_OK.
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

//选择时区
public class Ver117SelectTimeZoneActivity extends Ver117WithBackActivity {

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
                // Reads from the activity's adapter field rather than the listener parameter; both
                // refer to the same adapter, and the cast requires the bean to be Parcelable.
                data.putExtra("SelectTimeZone", (Parcelable) Ver117SelectTimeZoneActivity.this.adapter.getData().get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });

        String[] weeks = getResources().getStringArray(R.array.ver117local_time_zone_name);
        List<Ver117SingleSelectBean> dataList = new ArrayList<>();
        for (int i = 0; i < weeks.length; i++) {
            Ver117SingleSelectBean bean = new Ver117SingleSelectBean();
            // The first nine characters of each name become the value returned to the caller, and
            // the whole name becomes the shown text. A name shorter than nine characters makes
            // substring throw StringIndexOutOfBoundsException while onInit runs.
            bean.setStringValue(weeks[i].substring(0,9));
            bean.setText(weeks[i]);
            dataList.add(bean);
        }
        // The list keeps the resource array's order, so a tap position is also the array index.
        adapter.replaceData(dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_select_time_zone;
    }

    /**
     * The chosen zone arrives in the caller's onActivityResult under requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, Ver117SelectTimeZoneActivity.class), requestCode);
    }
}

/*
 * Offers the time types from the check_time_types string array and returns the tapped one. Each
 * entry's intValue is its array position plus one, and a tap returns that bean under
 * "SelectCheckTimeType" with RESULT_OK. Ver117AcDevTimeNew stores that intValue as time_type and
 * indexes the same array with it minus one.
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

public class Ver117SelectCheckTimeTypesActivity extends Ver117WithBackActivity{

    private Ver117SingleSelectAdapter adapter;

    public static void start(Activity activity, int requestCode){
        // No data goes in; the list comes entirely from resources.
        activity.startActivityForResult(new Intent(activity,Ver117SelectCheckTimeTypesActivity.class),requestCode);
    }

    @Override
    public void onInit( Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        RecyclerView mRecycler = findViewById(R.id.ver117_recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Ver117SingleSelectAdapter(R.layout.lay_ver117item_single_select);
        adapter.bindToRecyclerView(mRecycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The returned bean carries both the type number and its label.
                intent.putExtra("SelectCheckTimeType",(Parcelable) Ver117SelectCheckTimeTypesActivity.this.adapter.getData().get(position));
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        String[] strings = getResources().getStringArray(R.array.check_time_types);
        ArrayList<Ver117SingleSelectBean> ver117SingleSelectBeans = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            Ver117SingleSelectBean ver117SingleSelectBean = new Ver117SingleSelectBean();
            // The numbering is 1-based: the third label gets 3, matching the time_type values the
            // device screen expects.
            ver117SingleSelectBean.setIntValue(i+1);
            ver117SingleSelectBean.setText(strings[i]);
            ver117SingleSelectBeans.add(ver117SingleSelectBean);
        }
        adapter.replaceData(ver117SingleSelectBeans);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_select_check_time_types;
    }
}

/*
 * Lists the NTP servers handed over by the caller and returns the tapped one. start puts the list
 * in the intent. onInit converts each non-null server into a Ver117SingleSelectBean holding the
 * address in stringValue, the port in intValue and "addr:port" as text. A tap returns that bean
 * under "SelectNTPServer" with RESULT_OK, and Ver117AcDevTimeNew copies the address and port into
 * its selected server.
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
import com.beldevo.application.FastJson.Ver117DevTimeRep;
import com.beldevo.application.ListAdapter.Ver117SingleSelectAdapter;
import com.beldevo.application.LocalEntity.Ver117SingleSelectBean;
import com.beldevo.application.activity.Ver117WithBackActivity;

import java.util.ArrayList;
import java.util.List;

public class Ver117SelectNTPServerActivity extends Ver117WithBackActivity{

    private Ver117SingleSelectAdapter adapter;
    private ArrayList<Ver117DevTimeRep.ValueBean.SrvListBean> serverList;

    public static void start(Activity activity, int requestCode, List<Ver117DevTimeRep.ValueBean.SrvListBean> serverList){
        Intent intent = new Intent(activity,Ver117SelectNTPServerActivity.class);
        // The cast means serverList must be an ArrayList or null; its entries travel in the intent
        // as Parcelables.
        intent.putParcelableArrayListExtra("NTP_LIST", (ArrayList<? extends Parcelable>) serverList);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public void onInit( Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        serverList = getIntent().getParcelableArrayListExtra("NTP_LIST");
        RecyclerView mRecycler = findViewById(R.id.ver117_recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Ver117SingleSelectAdapter(R.layout.lay_ver117item_single_select);
        adapter.bindToRecyclerView(mRecycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("SelectNTPServer",(Parcelable) Ver117SelectNTPServerActivity.this.adapter.getData().get(position));
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        // A null list leaves the screen empty.
        if (serverList!=null){
            ArrayList<Ver117SingleSelectBean> data = new ArrayList<>();
            for (Ver117DevTimeRep.ValueBean.SrvListBean temp:serverList){
                // Null entries are skipped, so adapter positions may not match positions in
                // serverList. The result does not depend on this, because the returned bean
                // carries its own address and port.
                if (temp == null){
                    continue;
                }
                Ver117SingleSelectBean ver117SingleSelectBean = new Ver117SingleSelectBean();
                // Port and address go into separate fields, so the caller reads them back without
                // parsing the display text.
                ver117SingleSelectBean.setIntValue(temp.getSrv_port());
                ver117SingleSelectBean.setStringValue(temp.getSrv_addr());
                ver117SingleSelectBean.setText(temp.getSrv_addr()+":"+temp.getSrv_port());
                data.add(ver117SingleSelectBean);
            }
            adapter.replaceData(data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_select_ntpserver;
    }
}

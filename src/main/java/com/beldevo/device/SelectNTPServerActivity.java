/*
 * Picker for an NTP server from a list the caller supplies. start puts the server list under
 * "NTP_LIST" and launches for a result. onCreate turns each non-null server into a
 * SingleSelectBean holding its port and address. A tap returns that bean under "SelectNTPServer"
 * with RESULT_OK and closes the screen.
 */
package com.beldevo.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.a.a.c.a.c_2;

import com.beldevo.R;
import com.beldevo.adapter.SingleSelectAdapter;
import com.beldevo.entity.SingleSelectBean;
import com.beldevo.entity.json.DevTimeRep;

import java.util.ArrayList;
import java.util.List;

/**
 * Class Name：SelectNTPServerActivity
 */
public class SelectNTPServerActivity extends Activity {
    /**
     * The cast to ArrayList needs the caller's list to be an ArrayList; any other List type throws
     * ClassCastException here.
     */
    @SuppressWarnings("all")
    public static void start(Activity activity, int requestCode, List<DevTimeRep.ValueBean.SrvListBean> ntpServerList) {
        Intent intent = new Intent(activity, SelectNTPServerActivity.class);
        intent.putParcelableArrayListExtra("NTP_LIST", (ArrayList<? extends Parcelable>) ntpServerList);
        activity.startActivityForResult(intent, requestCode);
    }

    private SingleSelectAdapter adapter;
    private ArrayList<DevTimeRep.ValueBean.SrvListBean> ntpServerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_ntpserver);
        // Null when the caller sent no list, which leaves the list empty.
        ntpServerList = getIntent().getParcelableArrayListExtra("NTP_LIST");
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SingleSelectAdapter(R.layout.item_single_select);
        adapter.W(recyclerView);
        adapter.a2(new c_2.k() {
            @Override
            public void a(c_2 adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("SelectNTPServer", (Parcelable) SelectNTPServerActivity.this.adapter.q0().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        if (ntpServerList != null) {
            ArrayList<SingleSelectBean> list = new ArrayList<>();
            for (DevTimeRep.ValueBean.SrvListBean server : ntpServerList) {
                // Null entries in the list are skipped, so they never make a row.
                if (server == null) {
                    continue;
                }
                SingleSelectBean singleSelectBean = new SingleSelectBean();
                // The bean carries both parts of the server back: port in intValue and address in
                // stringValue.
                singleSelectBean.setIntValue(server.getSrv_port());
                singleSelectBean.setStringValue(server.getSrv_addr());
                // The label joins address and port with a colon, so an address with port 123 shows
                // as "<address>:123".
                singleSelectBean.setText(server.getSrv_addr()+":"+server.getSrv_port());
                list.add(singleSelectBean);
            }
            adapter.A1(list);
        }
    }
}

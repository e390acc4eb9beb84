/*
 * Shows the time-zone names from the time_zone_name string array as a single-select list and
 * returns the tapped entry to the caller. Each name becomes a SingleSelectBean whose string value
 * is the name's first nine characters and whose text is the full name. A tap puts the bean at that
 * position of the adapter's q0() list into the result under "SelectTimeZone" and finishes with
 * RESULT_OK. Back finishes without setting a result, which the caller receives as RESULT_CANCELED.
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

import java.util.ArrayList;

public class SelectTimeZoneActivity extends Activity {
    private SingleSelectAdapter adapter;

    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectTimeZoneActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time_zone);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SingleSelectAdapter(R.layout.item_single_select);
        adapter.W(recyclerView);
        adapter.a2(new c_2.k() {
            @Override
            public void a(c_2 adapter, View view, int position) {
                Intent intent = new Intent();
                // The cast makes putExtra take its Parcelable overload, so the bean itself travels
                // in the intent.
                intent.putExtra("SelectTimeZone", (Parcelable) SelectTimeZoneActivity.this.adapter.q0().get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        String[] timeZones = getResources().getStringArray(R.array.time_zone_name);
        ArrayList<SingleSelectBean> items = new ArrayList<>();
        for (int i = 0; i < timeZones.length; i++) {
            SingleSelectBean item = new SingleSelectBean();
            // substring(0, 9) throws StringIndexOutOfBoundsException for any name shorter than
            // nine characters, so every array entry must be at least that long; a 12-character
            // name keeps its first 9.
            item.setStringValue(timeZones[i].substring(0, 9));
            item.setText(timeZones[i]);
            items.add(item);
        }
        adapter.A1(items);
    }
}

/*
 * Picker that lists the entries of the check_time_types string array and returns the tapped one.
 * Each entry becomes a SingleSelectBean. Its label is the array text and its intValue is its
 * position plus one. The tapped bean goes back under "SelectCheckTimeType" with RESULT_OK, and the
 * screen closes.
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

/**
 * Class Name：SelectCheckTimeTypesActivity
 */
public class SelectCheckTimeTypesActivity extends Activity {
    /**
     * Takes no data, since the choices come from resources; the reply arrives in the caller's
     * onActivityResult with this requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectCheckTimeTypesActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private SingleSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_check_time_types);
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
                // The result carries the whole bean, so the caller reads the type code from its
                // intValue.
                intent.putExtra("SelectCheckTimeType", (Parcelable) SelectCheckTimeTypesActivity.this.adapter.q0().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        String[] stringArray = getResources().getStringArray(R.array.check_time_types);
        ArrayList<SingleSelectBean> list = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            SingleSelectBean singleSelectBean = new SingleSelectBean();
            // Type codes start at 1: the first array entry gets 1, the second 2, and so on.
            singleSelectBean.setIntValue(i + 1);
            singleSelectBean.setText(stringArray[i]);
            list.add(singleSelectBean);
        }
        adapter.A1(list);
    }
}

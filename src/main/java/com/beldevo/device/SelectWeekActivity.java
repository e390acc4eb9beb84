/*
 * Shows the day names from the weeks string array as a single-select list and returns the tapped
 * day to the caller under "SelectWeek" with RESULT_OK. Each bean's int value is the day's index in
 * the array, so the caller can act on a number rather than the displayed text. Back finishes
 * without setting a result.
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

public class SelectWeekActivity extends Activity {
    private SingleSelectAdapter adapter;

    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectWeekActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_week);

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
                // Sends the bean at the tapped position of q0() as a Parcelable; its int value
                // carries the day index.
                intent.putExtra("SelectWeek", (Parcelable) SelectWeekActivity.this.adapter.q0().get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        String[] weekStrings = getResources().getStringArray(R.array.weeks);
        ArrayList<SingleSelectBean> items = new ArrayList<>();
        for (int i = 0; i < weekStrings.length; i++) {
            SingleSelectBean item = new SingleSelectBean();
            // Index i becomes the returned value, so the third name in the array yields 2, and the
            // array's order defines the numbering the caller receives.
            item.setIntValue(i);
            item.setText(weekStrings[i]);
            items.add(item);
        }
        adapter.A1(items);
    }
}

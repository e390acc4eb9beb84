/*
 * Shows the day names from the weeks string array as a multi-select list and returns every checked
 * day under "SelectWeeks". Tapping a row flips that bean's check flag in place, and nothing is
 * returned until the confirm button is pressed. Confirm collects the checked beans in list order,
 * shows a toast and stays open when none are checked, and otherwise finishes with RESULT_OK. Each
 * bean's int value is its index in the array.
 */
package com.beldevo.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.a.a.c.a.c_2;

import com.beldevo.R;
import com.beldevo.adapter.MultipleSelectAdapter;
import com.beldevo.entity.MultipleSelectBean;
import com.beldevo.entity.Show;

import java.util.ArrayList;

public class SelectWeeksActivity extends Activity {
    private MultipleSelectAdapter adapter;

    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectWeeksActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_weeks);

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.menu_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans in list order, so checking the fifth day and then the second still returns
                // index 1 before index 4.
                ArrayList<MultipleSelectBean> items = new ArrayList<>();
                for (MultipleSelectBean item : adapter.q0()) {
                    if (item.isCheck()) {
                        items.add(item);
                    }
                }
                // With no day checked, the screen stays open and no result is set.
                if (items.size() == 0) {
                    Show.toast(SelectWeeksActivity.this, R.string.no_date_selected);
                    return;
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("SelectWeeks", items);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultipleSelectAdapter(R.layout.item_multiple_select);
        adapter.W(recyclerView);
        adapter.X1(new c_2.i() {
            @Override
            public void a(c_2 adapter, View view, int position) {
                // Flips the flag on the same bean objects that the confirm handler later scans, so
                // the two handlers share state through the q0() list.
                SelectWeeksActivity.this.adapter.q0().get(position)
                        .setCheck(!SelectWeeksActivity.this.adapter.q0().get(position).isCheck());
            }
        });

        String[] weekStrings = getResources().getStringArray(R.array.weeks);
        ArrayList<MultipleSelectBean> items = new ArrayList<>();
        for (int i = 0; i < weekStrings.length; i++) {
            MultipleSelectBean item = new MultipleSelectBean();
            // Uses the same numbering as the single-day picker: position i in the array becomes
            // value i.
            item.setIntValue(i);
            item.setText(weekStrings[i]);
            items.add(item);
        }
        adapter.A1(items);
    }
}

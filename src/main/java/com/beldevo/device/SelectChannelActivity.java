/*
 * Channel picker that returns one chosen channel to the activity that started it. start packs a
 * list of channel numbers under "CHANNEL_LIST" and launches for a result. onCreate turns each
 * number into a SingleSelectBean. Tapping a row sends that bean back under "SelectChannel" with
 * RESULT_OK and closes the screen.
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
 * Class Name：SelectChannelActivity
 */
public class SelectChannelActivity extends Activity {
    /**
     * The caller gets the reply in onActivityResult with the requestCode it passes here.
     */
    @SuppressWarnings("all")
    public static void start(Activity activity, int requestCode, ArrayList<Integer> channelList) {
        Intent intent = new Intent(activity, SelectChannelActivity.class);
        intent.putIntegerArrayListExtra("CHANNEL_LIST", channelList);
        activity.startActivityForResult(intent, requestCode);
    }

    private SingleSelectAdapter adapter;
    private ArrayList<Integer> channelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_channel);
        // Null when the caller sent no list, in which case the list stays empty.
        channelList = getIntent().getIntegerArrayListExtra("CHANNEL_LIST");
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
                // The item at the tapped position is cast to Parcelable to be put in the result
                // intent.
                intent.putExtra("SelectChannel", (Parcelable) SelectChannelActivity.this.adapter.q0().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        if (channelList != null) {
            ArrayList<SingleSelectBean> list = new ArrayList<>();
            for (Integer Channel : channelList) {
                SingleSelectBean singleSelectBean = new SingleSelectBean();
                // intValue keeps the zero-based channel, while the label adds one, so channel 0
                // shows as the channel string followed by 1.
                singleSelectBean.setIntValue(Channel);
                singleSelectBean.setText(getString(R.string.channel) + (Channel + 1));
                list.add(singleSelectBean);
            }
            adapter.A1(list);
        }
    }
}

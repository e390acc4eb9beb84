/*
 * Lists channel numbers passed in by the caller and returns the tapped one as a result. start puts
 * the list in the intent, and onInit turns each number into a Ver117SingleSelectBean. A tap sends
 * that bean back under "SelectChannel" with RESULT_OK and closes the screen.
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

public class Ver117SelectChannelActivity extends Ver117WithBackActivity{

    private Ver117SingleSelectAdapter adapter;
    private ArrayList<Integer> channels;

    /**
     * The calling activity receives the choice in onActivityResult under the same requestCode.
     */
    public static void start(Activity activity, int requestCode, ArrayList<Integer> channels){
        Intent intent = new Intent(activity,Ver117SelectChannelActivity.class);
        intent.putIntegerArrayListExtra("CHANNEL_LIST",channels);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public void onInit( Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        channels = getIntent().getIntegerArrayListExtra("CHANNEL_LIST");
        RecyclerView mRecycler = findViewById(R.id.ver117_recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Ver117SingleSelectAdapter(R.layout.lay_ver117item_single_select);
        adapter.bindToRecyclerView(mRecycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The tapped position indexes the beans built below, read from the adapter held in
                // the outer field.
                intent.putExtra("SelectChannel",(Parcelable) Ver117SelectChannelActivity.this.adapter.getData().get(position));
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        // Without a list the screen stays empty and nothing can be returned.
        if (channels!=null){
            ArrayList<Ver117SingleSelectBean> data = new ArrayList<>();
            for (Integer temp:channels){
                Ver117SingleSelectBean ver117SingleSelectBean = new Ver117SingleSelectBean();
                ver117SingleSelectBean.setIntValue(temp);
                // Channels keep their own number in intValue but are labelled one higher: channel
                // 0 shows the channel prefix followed by 1.
                ver117SingleSelectBean.setText(getString(R.string.channelver117_) + (temp+1));
                data.add(ver117SingleSelectBean);
            }
            adapter.replaceData(data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_select_channel;
    }
}

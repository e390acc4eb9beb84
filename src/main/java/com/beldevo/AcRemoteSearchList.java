/*
 * Lists the files in AcRemoteSearch.searchResults under a title taken from the intent. A tap
 * stores the chosen file in selectedFile and opens AcRemotePlay for the intent's device.
 */
package com.beldevo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.Player.Source.TVideoFile;
import com.beldevo.adapter.VideoListAdapter;

public class AcRemoteSearchList extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    ListView listView;
    String title;
    String deviceId;
    VideoListAdapter adapter;

    /**
     * Set just before AcRemotePlay is started, so it holds the most recently tapped file.
     */
    public static TVideoFile selectedFile;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_remote_search_list);
        listView = (ListView) findViewById(R.id.lvLive);
        listView.setOnItemClickListener(this);
        adapter = new VideoListAdapter(this, AcRemoteSearch.searchResults);
        listView.setAdapter(adapter);
        findViewById(R.id.back_btn).setOnClickListener(this);
        TextView title_tv = (TextView) findViewById(R.id.tv_title);
        title = getIntent().getStringExtra("title");
        deviceId = getIntent().getStringExtra("currentId");
        title_tv.setText(title);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps do nothing when the intent carried no device id. The position indexes searchResults
        // directly because this list has no header row.
        if (deviceId != null) {
            selectedFile = AcRemoteSearch.searchResults.get(position);
            Intent intent = new Intent(AcRemoteSearchList.this, AcRemotePlay.class);
            intent.putExtra("title", title);
            intent.putExtra("currentId", deviceId);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

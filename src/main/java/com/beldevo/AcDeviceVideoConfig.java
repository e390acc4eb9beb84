/*
 * Screen for a device's video settings. onCreate loads the layout, wires the back button through
 * initViews, and calls queryVideoInfo for channel 0. Each query method builds a JSON command of
 * the shape noted above it, turns a 99-byte buffer into text, and parses that text as
 * DevVideoInfoRet. The handler dismisses the loading dialog for any message, and its four mode
 * cases do nothing more.
 */
package com.beldevo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beldevo.entity.json.DevVideoInfoRet;
import app.dialog.LoadingDialog;

public class AcDeviceVideoConfig extends Activity implements View.OnClickListener {


	public LoadingDialog loadingDialog;
	private AppMain app;
    
    /**
     * Message codes for the handler. In every case it only dismisses the loading dialog.
     */
    public static final int MODE_INIT   = 1;
    public static final int MODE_WEEK   = 2;
    public static final int MODE_THREE  = 3;
    public static final int MODE_FOUR   = 4;
	
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// loadingDialog is public and never created in this class, so both the null check and
			// the isShowing check are needed before dismissing.
			if (loadingDialog != null && loadingDialog.isShowing())
				loadingDialog.dismiss();
			switch (msg.what) {

				case MODE_INIT:
                	
                	break;

                case MODE_WEEK:
                    break;

                case MODE_THREE:
                    break;

                case MODE_FOUR:
                    break;

    			default:
    				break;
			}
		}
	};
	
	/*
        {"Operation":2,"Request_Type":0,"Value":{"Channel":0}}        
     */
	private void queryVideoInfo(final int _channel) {
		// the thread is created but never started
		new Thread(){			
			@Override
			public void run() {
				app.getPlayerClient();
				int channel = _channel;
				// Builds {"Operation":2,"Request_Type":0,"Value":{"Channel":n}}, where n is the
				// channel argument.
				JSONObject obj = new JSONObject();
				obj.put("Operation", 2);
				obj.put("Request_Type", 0);
				JSONObject json = new JSONObject();
				json.put("Channel", channel);
				obj.put("Value", json);			
				String strCommand = obj.toString();
				byte[] outBuffer = new byte[99];
				String strResult = new String(outBuffer).trim();
				String logText = "CallCustomFunc:"+strResult;
				DevVideoInfoRet ret = JSON.parseObject(strResult, DevVideoInfoRet.class);
				// A Result of 1 is the value treated as success. Any other parsed Result falls to
				// the second branch, and a null parse matches neither branch.
				if(ret != null && ret.Result == 1){
				}else if(ret != null){
				}
			}
		};
	}

    /*
        {"Operation":2,"Request_Type":1,"Value":{"Channel":0,"WeekSect":""}}        
     */
	private void queryWeekSect(final int _channel) {
		// the thread is created but never started
		new Thread(){			
			@Override
			public void run() {
				app.getPlayerClient();
				int channel = _channel;
				JSONObject obj = new JSONObject();
				obj.put("Operation", 2);
				obj.put("Request_Type", 1);
				JSONObject json = new JSONObject();
				json.put("Channel", channel);
				// The week-section request sends the channel and an empty WeekSect value, with
				// Request_Type 1 instead of 0.
				json.put("WeekSect", "");				
				obj.put("Value", json);			
				String strCommand = obj.toString();
				byte[] outBuffer = new byte[99];
				String strResult = new String(outBuffer).trim();
				String logText = "CallCustomFunc:"+strResult;
				DevVideoInfoRet ret = JSON.parseObject(strResult, DevVideoInfoRet.class);
				if(ret != null && ret.Result == 1){
				}else if(ret != null){
				}
			}
		};
	}
	
	void initViews(){
		this.findViewById(R.id.video_back_btn).setOnClickListener(this);
		// The back listener is set before initData runs.
		initData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.video_back_btn:
			finish();
			break;
		default:
			break;
		}	 
	}
	
	void initData(){

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_dev_video_config);
		app = (AppMain) getApplicationContext();
		initViews();
		// Only channel 0 is queried when the screen opens.
		queryVideoInfo(0);
	}

}

/*
 * Downloads one picture from the URL in the PicUrl intent extra and shows it in page_show_pic.
 * onCreate binds the views and calls loadPic, which opens a loading dialog and starts a worker
 * thread. The worker decodes the stream into the bitmap field and posts MSG_SHOW_PIC or MSG_NO_PIC
 * to handler. The handler closes the dialog, then either shows the bitmap or shows a toast and
 * finishes.
 */
package com.beldevo.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.beldevo.R;
import com.beldevo.entity.Show;
import app.dialog.LoadingDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShowAlarmPic extends Activity implements View.OnClickListener{

	private ImageView alarmImage;
	private URL picUrl;
	private Bitmap bitmap;
	private static final int MSG_NO_PIC = 0;
	private static final int MSG_SHOW_PIC = 1;
	public LoadingDialog progressDialog;
	/**
	 * Created during activity construction on the main thread, so handleMessage runs there and may
	 * touch views; it reads bitmap, which the worker sets before sending the message.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_NO_PIC:
				Show.toast(ShowAlarmPic.this, R.string.no_pic_show);
				finish();
				break;
			case MSG_SHOW_PIC:
				alarmImage.setImageBitmap(bitmap);
			default:
				break;
			}
		}
	};
	public void loadPic(){
		Runnable run = new Runnable() {
				
			@Override
			public void run() {
				try {
					
					// A missing extra or a bad URL throws inside the try and ends in MSG_NO_PIC.
					picUrl = new URL(getIntent().getStringExtra("PicUrl"));
					HttpURLConnection conn = (HttpURLConnection) picUrl.openConnection();
					conn.setConnectTimeout(10 * 1000);
					conn.setDoInput(true);
					conn.setUseCaches(false);
					InputStream in = conn.getInputStream();
			    	// decodeStream returns null for data that is not an image. Then MSG_NO_PIC is
			    	// sent and the dialog is closed.
			    	bitmap = BitmapFactory.decodeStream(in);
			    	if (bitmap != null) {
						handler.sendEmptyMessage(MSG_SHOW_PIC);
					} else {
						handler.sendEmptyMessage(MSG_NO_PIC);
					}
					in.close();
				} catch (Exception e) {
					handler.sendEmptyMessage(MSG_NO_PIC);
					e.printStackTrace();
				}
			}
		};
		// Shown before the thread starts, so progressDialog exists by the time handleMessage
		// dismisses it.
		showProgress("");
		new Thread(run).start();
		
		
	}
	
	public void showProgress(String message) {
        // Creates the dialog once and reuses it on later calls.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }
	
	@Override
	public void onClick(View v) {
		// Clicks on the image also arrive here, but they fall to default and do nothing.
		switch (v.getId()) {
		case R.id.btn_back_pic:
			finish();
			break;
		default:
			break;
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_show_pic);
	    alarmImage = (ImageView) findViewById(R.id.img_alarm_picshow);
	    alarmImage.setOnClickListener(this);
	    findViewById(R.id.btn_back_pic).setOnClickListener(this);
	    // Called after alarmImage is bound, because the handler writes into it.
	    loadPic();
	}

}

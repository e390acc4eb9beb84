/*
 * Shows a QR code of the Wi-Fi name and password passed in the starting intent. One button closes
 * only this screen; the other also finishes the activity held in AcWifiTool.appContext.
 */
package com.beldevo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import app.core2.QrUtils;


public class AcWifiScanQr extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_scan_qr);
		
		 ImageView imageView = (ImageView) findViewById(R.id.logo);  
		 
		 // Extras "ssid"="Home" and "pass"="abc123" give "Home@abc123"; a missing extra is joined
		 // in as the text "null".
		 String password = getIntent().getStringExtra("ssid") + "@" + getIntent().getStringExtra("pass"); 
		 Bitmap mBitmap = QrUtils.createQrCode(password);
	       
	      // When createQrCode returns null, the view keeps whatever the layout gave it.
	      if (mBitmap != null)  
	          imageView.setImageBitmap(mBitmap);  
	          
	    findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	    
	    //完成
	    findViewById(R.id.wifi_tool_finish).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
				
				((Activity) AcWifiTool.appContext).finish();
			}
		});
		
	}
}

/*
 * Plays demo camera streams in a swipeable pager, with one page per device copied from
 * AcTest.devList, rendering the current page into its ImageView through a single PlayGlCore.
 * onCreate builds the pages and picks a mode: if the app's PlayerClient is logged in it plays the
 * starting page at once, otherwise it sets playMode 1 and a worker thread opens an RTS client and
 * waits for the P2P server before the handler plays on the UI thread. Page selection and the play
 * button both go through playPage, and onDestroy stops playback off the UI thread.
 */
package com.beldevo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Player.Core.PlayerClient;
import com.Player.Core.PlayGlCore;
import com.Player.Source.TDemoDevInfo;
import com.Player.Source.TDemoSrvInfo;
import com.Player.web.websocket.ClientCoreSCS;
import app.dialog.LoadingDialog;
import com.beldevo.utils.AppConfig;

import java.util.ArrayList;

public class AcTestPlay extends Activity implements View.OnClickListener {
	LoadingDialog connectDialog;
	public LoadingDialog progressDialog;
	private ViewPager pager;
	private ArrayList<ImageView> pageImages;
	TDemoSrvInfo serverInfo;
	PlayGlCore player;
	PlayerClient client;
	int currentPos = 0, playMode = 0;
	private TextView titleView;
	boolean isPaused;
	Button playButton;
	private ArrayList<TDemoDevInfo> devList;
	private AppMain app;
	String tag;

	/**
	 * Replaces client with a fresh PlayerClient rather than the app's one; onDestroy later
	 * destroys it because playMode is 1 on this path.
	 */
	public void startP2PConnect() {
		if (connectDialog == null)
			connectDialog = new LoadingDialog(AcTestPlay.this);
		connectDialog.show();
		new Thread() {
			public void run() {
				client = new PlayerClient();
				// AppConfig.serverAddress must be "host:port", e.g. "host:1234" gives ip "host"
				// and port 1234; with no colon the index lookup throws.
				String tempArray[] = AppConfig.serverAddress.split(":");
				String ip = tempArray[0];
				int port = Integer.parseInt(tempArray[1]);
				// retry once if the first attempt failed
				if (client.PlayerClient_RTS_CreateClient(ip, port) == 0)
					client.PlayerClient_RTS_CreateClient(ip, port);
				try {
					// wait until the P2P server connection is established, at most the client's time-out
					int waited = 0;
					// Polls once a second until state 2, at most TIME_OUT / 1000 times; playback
					// is started afterwards even if the state never reached 2.
					while (client.QueryP2pServerConnState() != 2 && waited++ < ClientCoreSCS.TIME_OUT / 1000)
						Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Views may only be touched on the UI thread, so the result is handed to the
				// handler instead of calling playPage here.
				handler.sendEmptyMessage(0);
			};
		}.start();
	}

	/**
	 * Created during construction on the main thread, so its messages run on the UI thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// the screen was closed while connecting: nothing is to play
			if (isFinishing())
				return;
			connectDialog.dismiss();
			titleView.setText(playPage(currentPos));
			pager.setCurrentItem(currentPos);
		};
	};

	/**
	 * Returns the device name for the title, or "" when there are no pages. Both modes use
	 * AcTest.serverInfo's stream server; only the play call differs.
	 */
	String playPage(int page) {
		isPaused = false;
		if (pageImages == null) {
			return "";
		}
		player.InitParam("", 1, pageImages.get(page));
		TDemoDevInfo dev = devList.get(page);

		if (playMode == 0) {
			player.PlayDemo(AcTest.serverInfo.sStreamSrvIpaddr, AcTest.serverInfo.iStreamSrvPort, dev.sCameraId,
					dev.iVendorId, dev.iConnMode, dev.sConnParam);
		} else {
			player.PlayP2PDemo(AcTest.serverInfo.sStreamSrvIpaddr, AcTest.serverInfo.iStreamSrvPort, dev.sCameraId,
					dev.iVendorId, dev.iConnMode, dev.sConnParam);
		}
		pageImages.get(page).setImageResource(R.drawable.loding_demo);
		return dev.sDevName;
	}

	/**
	 * The dialog is built once and kept; later calls only change its message.
	 */
	public void showProgress(String msg) {
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(this);
			progressDialog.setCanceledOnTouchOutside(false);
		}
		progressDialog.setMessage(msg);
		progressDialog.show();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.demo_play:
			// Resuming replays the current page from the start through playPage rather than
			// continuing the stopped stream.
			if (isPaused) {
				isPaused = false;
				playPage(currentPos);
				playButton.setBackgroundResource(R.drawable.demo_pause);
			} else {
				player.Stop();
				isPaused = true;
				playButton.setBackgroundResource(R.drawable.demo_play);
				// Puts the loading image back on the page one second after stopping.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						pageImages.get(currentPos).setImageResource(R.drawable.loding_demo);
					}
				}, 1000);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (AppMain) getApplicationContext();
		setContentView(R.layout.ac_test_play);
		playButton = (Button) findViewById(R.id.demo_play);
		titleView = (TextView) findViewById(R.id.tv_title);
		// The copy fixes the page count seen by the adapter even if AcTest.devList changes later;
		// the device objects themselves are shared.
		devList = new ArrayList<TDemoDevInfo>(AcTest.devList);
		pageImages = new ArrayList<ImageView>(devList.size());
		pager = (ViewPager) findViewById(R.id.guidePages);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(10, 10, 10, 10);
		for (int i = 0; i < devList.size(); i++) {
			ImageView imageView = new ImageView(this);
			// Each view's id equals its page index.
			imageView.setId(i);
			imageView.setLayoutParams(params);
			imageView.setImageResource(R.drawable.loding_demo);
			pageImages.add(imageView);
		}
		PlayPagerAdapter adapter = new PlayPagerAdapter();
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new PageChangeListener());
		// Must be below devList.size(), or playPage's list lookups throw.
		currentPos = getIntent().getIntExtra("position", 0);
		findViewById(R.id.back_btn).setOnClickListener(this);
		playButton.setOnClickListener(this);
		player = new PlayGlCore(this);
		client = app.getPlayerClient();
		// not logged in: play through a P2P connection instead
		if (!client.IsLogin())
			playMode = 1;
		if (playMode == 1)
			startP2PConnect();
		else {
			titleView.setText(playPage(currentPos));
			pager.setCurrentItem(currentPos);
		}
	}

	/**
	 * Each page's view is its ImageView itself, so isViewFromObject compares identity.
	 */
	class PlayPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return pageImages.size();
		}

		@Override
		public boolean isViewFromObject(View v, Object o) {
			return v == o;
		}

		@Override
		public void destroyItem(View v, int position, Object o) {
			((ViewPager) v).removeView(pageImages.get(position));
		}

		@Override
		public Object instantiateItem(View v, int i) {
			((ViewPager) v).addView(pageImages.get(i));
			return pageImages.get(i);
		}

		@Override
		public void finishUpdate(View v) {

		}

		@Override
		public void restoreState(Parcelable pc, ClassLoader cl) {

		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {

		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			String msg = "currentPage:" + position + "," + pager.getCurrentItem();
			return super.getPageTitle(position);
		}
	}

	class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			String msg = "currentPage:" + position;
			// Swiping stops nothing explicitly; playPage re-targets the same player at the new
			// page's view.
			currentPos = position;
			titleView.setText(playPage(currentPos));
		}

	}

	@Override
	protected void onDestroy() {
		// In mode 0 the app's shared client is left open; only the P2P client made by
		// startP2PConnect is destroyed.
		new Thread() {
			public void run() {
				player.Stop();
				if (playMode == 1)
					client.PlayerClient_RTS_DestroyClient();
			};
		}.start();

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}

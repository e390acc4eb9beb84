/*
 * Main tabbed screen: a ViewPager of fragments paired with a row of radio buttons that act as
 * tabs. Taps and swipes are kept in step: a tap calls selectPage, and a swipe calls
 * onPageSelected, which checks the matching button. In local mode, the alarm-settings fragment is
 * left out and the third button is hidden and removed from the list. A broadcast with the
 * MY_RECEIVER action and every onResume send MSG_REFRESH, which refreshes the home list only while
 * page 0 is shown. Back needs two presses within two seconds to close, and the menu item logs out
 * on a background thread.
 */
package com.beldevo;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Player.Core.PlayerClient;
import com.beldevo.adapter.MainPagerAdapter;
import com.beldevo.fragment.HomeFragment;
import com.beldevo.fragment.ListFragment;
import com.beldevo.fragment.SettingsFragment;
import com.beldevo.entity.Show;
import com.beldevo.entity.UserInfo;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class AcMainStyle extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener
{

	/**
	 * Indexed like the pages: onPageSelected checks navigationRGs.get(page), so this list and
	 * fragments must stay aligned index by index.
	 */
	private ArrayList<RadioButton> navigationRGs = new ArrayList<RadioButton>();
	private ViewPager mainViewPager;
	private PagerAdapter pageAdapter;
	private static final String HOME_CLASS_NAME = AcHome.class.getName();
	public static Context instance;
	public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Static, so the value outlives this instance. It is read by the refresh handler and written
	 * by selectPage and onPageSelected.
	 */
	public static int currentPage = 0;
	public boolean exiting = false;
	private UpdateReceiver updateReceiver;
	/**
	 * Button ids in tab order. Each one gets a TabClickListener holding its index in this array.
	 */
	private int[] navIds =
	{
			R.id.title_style2,
			R.id.title_style3,
			R.id.title_style4,
			R.id.title_style5
	};
	private AppMain appCfg;
	protected static final int MSG_REFRESH = 0;

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// MSG_REFRESH is ignored until fragments exist. The cast relies on initFragment always
			// adding HomeFragment at index 0.
			switch (msg.what)
			{
			case MSG_REFRESH:
				if (fragments == null || fragments.size() == 0)
					break;

				if (currentPage == 0)
				{// 视频预览列表更新调用
					((HomeFragment) fragments.get(0)).refreshList();
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Creates the fragments shown in the pager
	 */
	private void initFragment()
	{
		// Order sets the page indexes: home is 0 and the list is 1; alarm settings comes next only
		// for a non-local user, and settings is last. An online user gets 4 pages, and a local
		// user gets 3.
		HomeFragment home = new HomeFragment();

		fragments.add(home);

		ListFragment alarmList = new ListFragment();
		fragments.add(alarmList);

		EventSettingsActivity alarmSetting = new EventSettingsActivity();
		UserInfo userInfo = appCfg.getUserInfo();
		if (null != userInfo && (!userInfo.isLocalMode()))// 仅给在线模式添加报警设置页面
			fragments.add(alarmSetting);
		SettingsFragment deviceSessings = new SettingsFragment();
		fragments.add(deviceSessings);
	}

	private void initNavigationRGs()
	{
		UserInfo userInfo = appCfg.getUserInfo();
		for (int i = 0; i < navIds.length; i++)
		{
			navigationRGs.add((RadioButton) findViewById(navIds[i]));
			navigationRGs.get(i).setOnClickListener(new TabClickListener(i));
		}
		// In local mode the third button is hidden and removed, which shifts the last button down
		// to index 2, so onPageSelected(2) checks it.
		if (null != userInfo && userInfo.isLocalMode() && navigationRGs.size() > 2)
		{
			navigationRGs.get(2).setVisibility(View.GONE);// 本地模式屏蔽设置按钮
			navigationRGs.remove(2);
		}
	}

	// Set the main interface viewpager
	@SuppressWarnings({
			"rawtypes",
			"unchecked" })
	private void initPager()
	{
		mainViewPager = (ViewPager) findViewById(R.id.pager);
		// The adapter takes the fragments list, so initPager must run after initFragment, as it
		// does in onCreate.
		pageAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);

		mainViewPager.setAdapter((MainPagerAdapter) pageAdapter);
		currentPage = mainViewPager.getCurrentItem();
		mainViewPager.setOnTouchListener(this);
		mainViewPager.setOnPageChangeListener(this);
	}

	/**
	 * Click the menu bar button to switch the page corresponding to the
	 * corresponding menu bar button
	 * 
	 * @param page index of the page to show
	 */
	public void selectPage(int page)
	{
		// Also sets currentPage directly. onPageSelected sets it again whenever the page actually
		// changes.
		mainViewPager.setCurrentItem(page);
		currentPage = page;
	}

	private class TabClickListener implements View.OnClickListener
	{
		private int position;

		public TabClickListener(int i)
		{
			position = i;
		}

		@Override
		public void onClick(View view)
		{
			selectPage(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
	}

	@Override
	public void onPageSelected(int arg0)
	{
		String log = "onPageSelected+agr0=" + arg0;
		currentPage = arg0;
		navigationRGs.get(arg0).setChecked(true);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AcMainStyle.this.setContentView(R.layout.ac_main_style);
		appCfg = (AppMain) getApplicationContext();// Instantiate the content application
		// Publishes this activity through static fields for other classes to reach.
		instance = this;
		AcThemes.previousActivity = this;
		initNavigationRGs();// Initialize navigationbutton
		initFragment();
		updateReceiver = new UpdateReceiver();
		IntentFilter filter = new IntentFilter();
		// The receiver is registered here and unregistered in onDestroy. Each broadcast it
		// receives triggers MSG_REFRESH.
		filter.addAction("android.intent.action.MY_RECEIVER");
		registerReceiver(updateReceiver, filter);
		try
		{
			// The flag is read by reflection. When the field is missing or not accessible, the
			// exception is swallowed, and no flag is added.
			getWindow().addFlags(WindowManager.LayoutParams.class.getField("FLAG_NEEDS_MENU_KEY").getInt(null));
		}
		catch (NoSuchFieldException e1)
		{
		}
		catch (IllegalAccessException e2)
		{
		}
		initPager();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// The item id added here is the one onOptionsItemSelected checks to log out.
		menu.add(0, R.id.canvas_state_id, 0, getString(R.string.left));
		return super.onCreateOptionsMenu(menu);
	}

	public class UpdateReceiver extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			handler.sendEmptyMessage(MSG_REFRESH);
		}
	}

	@Override
	protected void onDestroy()
	{

		unregisterReceiver(updateReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			// The first press records the time, shows a toast and schedules a reset after 2000 ms.
			// A second press within 2000 ms finishes the activity: a press 1500 ms later gives
			// 1500 ≤ 2000. A later press only resets the timer, and every back press is consumed.
			if (lastBackPressTime == 0)
			{
				lastBackPressTime = System.currentTimeMillis();

				handler.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						lastBackPressTime = 0;
					}
				}, 2000);

				Show.toast(this, R.string.confirm_exit);
				return true;
			}
			else if (System.currentTimeMillis() - lastBackPressTime <= 2000)
			{
				lastBackPressTime = 0;
				this.finish();
				return true;
			}
			else
			{
				lastBackPressTime = 0;
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A lastBackPressTime of 0 means no first back press is pending.
	 */
	long lastBackPressTime = 0, lastTouchTime = 0;

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int opt = item.getItemId();
		if (opt == R.id.canvas_state_id)
		{
			// Clears the nodes, logs out and releases the player client off the main thread. The
			// activity finishes at once without waiting for that work.
			new Thread()
			{
				@Override
				public void run()
				{
					PlayerClient player = appCfg.getPlayerClient();
					appCfg.getNodes().clear();
					player.Logout();
					player.RealseClient();
					appCfg.releasePlayerClient();
				};
			}.start();
			this.finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume()
	{
		// Refreshes the home list each time the screen returns to the foreground.
		handler.sendEmptyMessage(MSG_REFRESH);
		super.onResume();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			break;
		// While dragging, parents may not steal the gesture; the pager still handles every event
		// since false is always returned.
		case MotionEvent.ACTION_MOVE:
			mainViewPager.requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mainViewPager.requestDisallowInterceptTouchEvent(false);
			break;
		default:
			break;
		}
		return false;
	}
}

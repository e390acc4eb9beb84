/*
 * Alert dialog with five wheels for year, month, day, hour and minute. It opens on the current
 * time and reports the chosen values through a callback on confirm. The constructor fills each
 * wheel from a numeric adapter and registers listeners on the year and month wheels, which rebuild
 * the day wheel to fit the month length. onClick turns wheel positions back into calendar values.
 * START_YEAR and END_YEAR are static, so each construction overwrites them for every instance.
 */
package app.ptz.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.WheelListView.Ver117WheelView;

import app.wheel.NumericWheelAdapter;
import app.wheel.WheelChangedListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DateTimeDialog extends AlertDialog implements DialogInterface.OnClickListener {
	/**
	 * Default year range; the four-argument constructor replaces both values with its start and
	 * end.
	 */
	public static int START_YEAR = 2000, END_YEAR = 2100;

	/**
	 * Month numbers, as strings, of the 31-day and 30-day months; the only month in neither list
	 * is 2.
	 */
	public String[] LONG_MONTHS = { "1", "3", "5", "7", "8", "10", "12" };
	public String[] SHORT_MONTHS = { "4", "6", "9", "11" };
	public final List<String> longMonthList;
	public final List<String> shortMonthList;

	public final Ver117WheelView yearWheel;// 年
	public final Ver117WheelView monthWheel;// 月
	public final Ver117WheelView dayWheel;// 日
	public final Ver117WheelView hourWheel;// 时
	public final Ver117WheelView minuteWheel;// 分

	/**
	 * Set in onClick and passed to the callback there.
	 */
	private int selectedYear;
	private int selectedMonth;
	private int selectedDay;
	private int selectedHour;
	private int selectedMinute;

	private final OnDateTimeSetListener callback;
	private final Calendar calendar;

	public DateTimeDialog(Context context, OnDateTimeSetListener callBack) {
		this(context, START_YEAR, END_YEAR, callBack);
	}

	public DateTimeDialog(Context context, final int start, final int end, OnDateTimeSetListener callBack) {
		super(context);

		START_YEAR = start;
		this.calendar = Calendar.getInstance();

		// Calendar.MONTH is zero-based, so 0 means January; it also serves directly as the month
		// wheel index, while the lists hold one-based strings.
		int curYear = calendar.get(Calendar.YEAR);
		int curMonth = calendar.get(Calendar.MONTH);
		int curDay = calendar.get(Calendar.DAY_OF_MONTH);
		int curHour = calendar.get(Calendar.HOUR_OF_DAY);
		int curMinute = calendar.get(Calendar.MINUTE);

		END_YEAR = end;
		this.callback = callBack;
		longMonthList = Arrays.asList(LONG_MONTHS);
		shortMonthList = Arrays.asList(SHORT_MONTHS);

		setButton(context.getText(R.string.confirmver117_), this);
		// The cancel button has no listener, so it only closes the dialog.
		setButton2(context.getText(R.string.stringver117__cancel), (OnClickListener) null);
		setTitle("日期时间选择");
		View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.lay_ver117time_layout, null);

		int textSize = (int) context.getResources().getDimension(R.dimen.ver117_dimen_txt_size_14);

		yearWheel = (Ver117WheelView) view.findViewById(R.id.ver117_year);
		NumericWheelAdapter yearAdapter = new NumericWheelAdapter(start, end);
		yearWheel.setAdapter(yearAdapter);// 设置"年"的显示数据
		yearWheel.setCyclic(true);// 可循环滚动
		yearWheel.setLabel("年");// 添加文字
		// Wheel items count from start, so the index is the year minus start; with start 2000, the
		// year 2025 is index 25.
		yearWheel.setCurrentItem(curYear - start);// 初始化时显示的数据

		monthWheel = (Ver117WheelView) view.findViewById(R.id.ver117_month);
		NumericWheelAdapter monthAdapter = new NumericWheelAdapter(1, 12);
		monthWheel.setAdapter(monthAdapter);
		monthWheel.setCyclic(true);
		monthWheel.setLabel("月");
		monthWheel.setCurrentItem(curMonth);

		dayWheel = (Ver117WheelView) view.findViewById(R.id.ver117_day);
        dayWheel.setCyclic(true);
        // The day count follows the current month: 31 or 30 from the lists, otherwise February
        // with 29 days in a Gregorian leap year. Example: 2100 divides by 100 but not by 400, so
        // it gets 28; 2000 gets 29.
        if (longMonthList.contains(String.valueOf(curMonth + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (shortMonthList.contains(String.valueOf(curMonth + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            if (((curYear % 4 == 0) && (curYear % 100 != 0)) || (curYear % 400 == 0)) {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            } else {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
            }
        }
        dayWheel.setLabel("日");
        // Day items start at 1, so day 15 sits at index 14.
        dayWheel.setCurrentItem(curDay - 1);

        hourWheel = (Ver117WheelView) view.findViewById(R.id.ver117_hour);
        NumericWheelAdapter hourAdapter = new NumericWheelAdapter(0, 23);
        hourWheel.setAdapter(hourAdapter);
        hourWheel.setCyclic(true);
        hourWheel.setLabel("时");
        hourWheel.setCurrentItem(curHour);

        minuteWheel = (Ver117WheelView) view.findViewById(R.id.ver117_mins);
        // Minutes are formatted with two digits, so 5 shows as 05; hours use the plain format.
        NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(0, 59, "%02d");
        minuteWheel.setAdapter(minuteAdapter);
        minuteWheel.setCyclic(true);
        minuteWheel.setLabel("分");
        minuteWheel.setCurrentItem(curMinute);


        // newValue is the year index, so adding start recovers the year. The day adapter is
        // rebuilt for every month, although only February depends on the year.
        WheelChangedListener yearWheelListener = new WheelChangedListener() {
            @Override
            public void onChanged(Ver117WheelView wheel, int oldValue, int newValue) {
                int y_startYear = newValue + start;
                if (longMonthList.contains(String.valueOf((monthWheel.getCurrentItem() + 1)))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (shortMonthList.contains(String.valueOf((monthWheel.getCurrentItem() + 1)))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if (((y_startYear % 4 == 0) && (y_startYear % 100 != 0)) || (y_startYear % 400 == 0)) {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                    } else {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                    }
                }
            }
        };

        // Same rule as the year listener, driven here by the new month index plus one and by the
        // year wheel's index plus start.
        WheelChangedListener monthWheelListener = new WheelChangedListener() {
            @Override
            public void onChanged(Ver117WheelView wheel, int oldValue, int newValue) {
                int m_startMouth = newValue + 1;
                if (longMonthList.contains(String.valueOf((m_startMouth)))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (shortMonthList.contains(String.valueOf((m_startMouth)))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if (((yearWheel.getCurrentItem() + start) % 4 == 0 && (yearWheel.getCurrentItem() + start) % 100 != 0)
                            || (yearWheel.getCurrentItem() + start) % 400 == 0) {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                    } else {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                    }
                }
            }
        };

        yearWheel.addChangingListener(yearWheelListener);
        monthWheel.addChangingListener(monthWheelListener);


        // 设置字体大小
        dayWheel.textSize=textSize;
        hourWheel.textSize=textSize;
        minuteWheel.textSize=textSize;
        monthWheel.textSize=textSize;
        yearWheel.textSize=textSize;

        setView(view);
    }

	/**
	 * Maps the screen width in pixels to a text size in fixed steps: a width of 480 gives 22, 481
	 * through 540 gives 24, and above 800 gives 30.
	 */
	public static int computeTextSize(WindowManager wm) {
		int screenWidth = wm.getDefaultDisplay().getWidth();
		if (screenWidth <= 240)
			return 10;
		else if (screenWidth <= 320)
			return 12;
		else if (screenWidth <= 480)
			return 22;
		else if (screenWidth <= 540)
			return 24;
		else if (screenWidth <= 800)
			return 28;
		else
			// 大于800 屏幕
			return 30;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Converts indices back by reversing the constructor offsets: the year adds START_YEAR,
		// month and day add 1, and hour and minute are used as they are. Example: indices 25, 0
		// and 14 with START_YEAR 2000 give 2025, 1 and 15.
		selectedYear = yearWheel.getCurrentItem() + START_YEAR;
		selectedMonth = monthWheel.getCurrentItem() + 1;
		selectedDay = dayWheel.getCurrentItem() + 1;
		selectedHour = hourWheel.getCurrentItem();
		selectedMinute = minuteWheel.getCurrentItem();

		// With a null callback, confirming only closes the dialog.
		if (callback != null) {
			callback.onDateTimeSet(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute);
		}
	}

	public interface OnDateTimeSetListener {
		void onDateTimeSet(int year, int month, int day, int hour, int minute);
	}
}

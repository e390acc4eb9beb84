/*
 * A bottom-anchored dialog with three cyclic wheels for year, month and day, opened on today's
 * date. The constructor inflates the layout, fills each wheel from an adapter, and sizes the day
 * wheel by month length and leap year. Listeners on the year and month wheels rebuild the day
 * adapter whenever either one changes. Confirming converts the three wheel indices back to a
 * calendar date and passes it to OnDateSelectedListener; both buttons close the dialog.
 */
package app.alarm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.WheelListView.Ver117WheelView;

import app.wheel.NumericWheelAdapter;
import app.wheel.WheelChangedListener;
import app.wheel.ArrayWheelAdapter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 年月日选择dialog
 * 
 */
public class DateWheelDialog extends Dialog implements View.OnClickListener{

	private int pickerPadding;
	private int pickerMargin;
	public  int wheelState;
	public int selectedIndex;
	public int tempValue;
	private int selectedYear;
	private int selectedMonth;
	private int selectedDay;
	// 操作轮子view
	public Ver117WheelView yearWheel;
	public Ver117WheelView monthWheel;
	public Ver117WheelView dayWheel;
	/**
	 * Read once in the constructor to pick the opening year, month and day.
	 */
	private final Calendar calendar;
	//dialogView
	public View dialogView = null;
	public int startYear = 2000;
	public int endYear = 2100;
	public LayoutInflater inflater;
	/**
	 * Month numbers as 1-based strings; a month found in neither list is treated as February.
	 */
	public String[] longMonths={"1","3","5","7","8","10","12"};
	public  String[] shortMonths={"4","6","9","11"};
	public Context context;
	public final List<String> longMonthList;
	public final List<String> shortMonthList;
	private final OnDateSelectedListener callback;
	/**
	 * 日期轮选取器的构建器
	 *
	 * @param context
	 *            调用方上下文
	 * @param themeResId
	 *            主题
	 * @param startYear
	 *            开始年份
	 * @param endYear
	 *            结束年份
	 */
	public DateWheelDialog(Context context, int themeResId,final int startYear,final int endYear,String title,OnDateSelectedListener onDateSelectedListener) {
		super(context, themeResId);
		this.context = context;
		this.startYear = startYear;
		calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so it serves directly as the month wheel index and is
		// shifted by one before the list lookups.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		this.endYear = endYear;
		this.callback = onDateSelectedListener;
		longMonthList = Arrays.asList(longMonths);
		shortMonthList = Arrays.asList(shortMonths);
		// 定义dialog的标题
		setTitle("日期选择");
		// dialog的主题界面
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dialogView = inflater.inflate(R.layout.lay_ver117time_layout, null);
		setDialogTitle(title);
		//确认取消按钮
		Button btnSure = dialogView.findViewById(R.id.ver117_btn_sure);
		Button btnCancel = dialogView.findViewById(R.id.ver117_btn_cancel);
		btnSure.setOnClickListener(this);
		btnCancel.setOnClickListener(this);

		int textSize = (int)context.getResources().getDimension(R.dimen.ver117_wheel_text_size1);
		// 年轮子
		yearWheel =  dialogView.findViewById(R.id.ver117_year);
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(
				startYear, endYear);
		yearWheel.setAdapter(numericWheelAdapter1);
		yearWheel.setCyclic(true);
		yearWheel.setLabel(context.getString(R.string.year));
		// The wheel index is an offset from startYear: with startYear 2000 and a current year of
		// 2024, the index is 24. It lands on the current year only when that year lies between
		// startYear and endYear.
		yearWheel.setCurrentItem(year - startYear);
		// 月轮子
		monthWheel = dialogView.findViewById(R.id.ver117_month);
		String months[] =
				context.getResources().getStringArray(R.array.month);
		ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<String>(months);
		monthWheel.setAdapter(arrayWheelAdapter);
		monthWheel.setCyclic(true);
		monthWheel.setLabel(context.getString(R.string.month));
		// The order of the month array decides which label sits at each index; notifySelected
		// reads index plus one as the month.
		monthWheel.setCurrentItem(month);
		// 日轮子
		dayWheel = dialogView.findViewById(R.id.ver117_day);
		dayWheel.setCyclic(true);
		// 判断大小月及是否闰年,用来确定"日"的数据
		if (longMonthList.contains(String.valueOf(month + 1))) {
			dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (shortMonthList.contains(String.valueOf(month + 1))) {
			dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
		} else{// 闰年
			// Gregorian leap rule: 2024 gives 29 days, 1900 gives 28, and 2000 gives 29.
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
				dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
			else
				dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
		}
		dayWheel.setLabel(context.getString(R.string.day));
		// Day values start at 1, so the index is day minus one; notifySelected adds the one back.
		dayWheel.setCurrentItem(day - 1);

		// Changing the year only matters for February. The day adapter is still rebuilt for every
		// month, and its selected index is kept within the new range.
		WheelChangedListener yearChangedListener = new WheelChangedListener() {

			@Override
			public void onChanged(Ver117WheelView wheel,
					int oldValue, int newValue) {
				// newValue is a wheel index, so with startYear 2000, index 24 means 2024.
				int year_num = newValue+startYear;

				// 判断大小月及是否闰年,用来确定"日"的数据
				if (longMonthList.contains(String.valueOf(monthWheel
						.getCurrentItem() + 1))) {
					dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
				} else if (shortMonthList.contains(String.valueOf(monthWheel
						.getCurrentItem() + 1))) {
					dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
				} else {
					if (((year_num % 4 == 0) && (year_num % 100 != 0))
							|| (year_num % 400 == 0)) {
						dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
					} else
						dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
				}
			}

		};
		WheelChangedListener monthChangedListener = new WheelChangedListener() {
			public void onChanged(Ver117WheelView wheel,
					int oldValue, int newValue) {
				// The length is taken from the newly selected month, while February's leap check
				// reads the year wheel's current index. The grouping is the same leap rule as in
				// the year listener, written the other way round.
				int n_month = newValue + 1;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (longMonthList.contains(String.valueOf(n_month))) {
					dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
				} else if (shortMonthList.contains(String.valueOf(n_month))) {
					dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
				} else {
					if (((yearWheel.getCurrentItem()+startYear) % 4 == 0)
							&& (((yearWheel.getCurrentItem()+startYear) % 100 != 0) || ((yearWheel.getCurrentItem() + startYear) % 400 == 0)))
						dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
					else
						dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
				}
			}
		};
		// The listeners are attached after the opening items are set, so that initial setup cannot
		// trigger them.
		yearWheel.addChangingListener(yearChangedListener);//设置年的监听
		monthWheel.addChangingListener(monthChangedListener);//设置月的监听
		// 设置字体大小
		dayWheel.textSize = textSize;
		monthWheel.textSize = textSize;
		yearWheel.textSize = textSize;
	}

	/**
	 * 通知选择的日期
	 */
	public void notifySelected() {
		// Indices convert back as follows: year is index plus startYear, and month and day are
		// index plus one. Hour and minute are always passed as 0.
		selectedYear = yearWheel.getCurrentItem()+startYear;
		selectedMonth = monthWheel.getCurrentItem()+1;
		selectedDay = dayWheel.getCurrentItem()+1;
		if (callback != null) {
			callback.onDateSelected(selectedYear, selectedMonth,
					selectedDay, 0, 0);
		}
	}

	/**
	 * 设置dialog的title
	 * 
	 * @param title
	 */
	public void setDialogTitle(String title) {
		TextView dialogTitle = dialogView.findViewById(R.id.ver117_title);
		dialogTitle.setText(title);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() ==  R.id.ver117_btn_sure) {
			//sure
			notifySelected();
		}
		// Runs for both buttons, so Cancel closes the dialog without calling the listener.
		dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (dialogView != null) {
			setContentView(dialogView);
			// Gravity BOTTOM pins the window to the bottom edge, and a touch outside dismisses it.
			WindowManager.LayoutParams p = getWindow().getAttributes();
			p.x = 0;
			p.y = -1000;
			p.gravity = Gravity.BOTTOM;
			onWindowAttributesChanged(p);
			setCanceledOnTouchOutside(true);
		}
	}

	/**
	 * 选取期监听器
	 *
	 *
	 */
	public interface OnDateSelectedListener {
		void onDateSelected(int selectedYear,
							int selectedMonth, int selectedDay, int hour, int min);
	}

}

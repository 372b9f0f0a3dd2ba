/*
 * Shows a full-screen popup of five number wheels (year 1900 to 2050, month, day, hour, minute)
 * below an anchor view, starts them at a given date, and hands the picked date and time back
 * through IdtPickerOK. Every public overload runs through dateTimePickerDialog(int, Date), which
 * loads the shared Calendar `time`, fetches the inflater, builds the view through getDataPick and
 * initView, then shows the popup. The day wheel's range is rebuilt by initDay whenever any wheel
 * stops scrolling, using getDay on the selected year and month. Confirm writes the wheel positions
 * back into `time`; cancel and the base layout only dismiss.
 */
package com.quaranex.www.tianxingjian.main.match.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.home.widget.SupportPopupWindow;
import com.quaranex.www.tianxingjian.main.match.iinterface.IdtPickerOK;
import com.quaranex.www.tianxingjian.main.match.view.wheelview.OnWheelScrollListener;
import com.quaranex.www.tianxingjian.main.match.view.wheelview.WheelView;
import com.quaranex.www.tianxingjian.main.match.view.wheelview.adapter.NumericWheelAdapter;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class DateTimePicker2 {
    /**
     * Stays null until dateTimePickerDialog(int, Date) fetches it, so getDataPick must not run
     * before that method.
     */
    private LayoutInflater inflater = null;
    private int mYear = 1996;
    private int mMonth = 0;
    private int mDay = 1;
    private int mHour;
    private int mMinutes;
    // 日期时间
    private WheelView year;
    private WheelView month;
    private WheelView day;
    private WheelView hour;
    private WheelView minutes;
    private Date mDate;
    View view = null;
    /**
     * Shared by all five wheels, so stopping any of them, even hour or minute, rebuilds the day
     * wheel's range.
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {

        }

        public void onScrollingFinished(WheelView wheel) {
            // Wheel index to value: year item 124 is 2024 and month item 1 is February, so
            // initDay(2024, 2) gives a 1 to 29 day wheel.
            int n_year = year.getCurrentItem() + 1900;// 年
            int n_month = month.getCurrentItem() + 1;// 月
            initDay(n_year, n_month);
        }
    };
    LinearLayout ll_datepick, ll_timepick, ll_base;
    private PopupWindow popupWindow;
    IdtPickerOK idtPickerOK;
    Context context;
    TextView tv_date_no, tv_date_yes;
    View anchorView;

    /**
     * Only stores its arguments; no view is built until a dateTimePickerDialog overload is called.
     */
    public DateTimePicker2(Context context, IdtPickerOK idtPickerOK, View anchorView) {
        this.anchorView = anchorView;
        this.context = context;
        this.idtPickerOK = idtPickerOK;
    }

    /**
     * Dismisses only a popup that is non-null and currently showing, so repeated calls do nothing.
     */
    public static void hidePop(PopupWindow mPop) {
        if (null != mPop && mPop.isShowing())
            mPop.dismiss();
    }

    /**
     * Inflates the picker layout, binds the buttons through initView, gives each wheel its adapter
     * and positions every wheel from `time`; `type` is only passed through to the confirm
     * callback.
     */
    private View getDataPick(int type) {
        // 日的范围按要显示的年月计算
        int curYear = time.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so the +1 gives the 1 to 12 month that getDay expects.
        int curMonth = time.get(Calendar.MONTH) + 1;
        view = inflater.inflate(R.layout.wheel_date_picker, null);
        view.measure(0, 0);
        // initView looks up the sections and buttons inside `view`, so it must run after the
        // inflate above.
        initView(type);


         /*
		             * 年
		             */
        year = (WheelView) view.findViewById(R.id.year);
        // Year index is the year minus 1900, a mapping that the setCurrentItem calls below and the
        // confirm button both rely on.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(
                context, 1900, 2050);
        numericWheelAdapter1.setLabel("年");
        year.setViewAdapter(numericWheelAdapter1);
        year.addScrollingListener(scrollListener);

		/*
		 * 月
		 */

        month = (WheelView) view.findViewById(R.id.month);

        // Months show as 01 to 12 while the index stays 0 to 11, which matches Calendar.MONTH
        // directly.
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(
                context, 1, 12, "%02d");
        numericWheelAdapter2.setLabel("月");
        month.setViewAdapter(numericWheelAdapter2);
        month.addScrollingListener(scrollListener);

		/*
		 * 日
		 */
        day = (WheelView) view.findViewById(R.id.day);
        // day must be looked up first, since initDay sets its adapter.
        initDay(curYear, curMonth);

		/*
		 * 时
		 */
        hour = (WheelView) view.findViewById(R.id.hour);

        NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(
                context, 0, 23, "%02d");

        numericWheelAdapter3.setLabel("点");
        hour.setViewAdapter(numericWheelAdapter3);
        hour.addScrollingListener(scrollListener);



		/*
		 * 分
		 */
        minutes = (WheelView) view.findViewById(R.id.minutes);
        NumericWheelAdapter numericWheelAdapter4 = new NumericWheelAdapter(
                context, 0, 59, "%02d");
        numericWheelAdapter4.setLabel("分");
        minutes.setViewAdapter(numericWheelAdapter4);
        minutes.addScrollingListener(scrollListener);

        year.setVisibleItems(7);// 设置显示行数
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        hour.setVisibleItems(7);
        minutes.setVisibleItems(7);
        year.setCyclic(true);
        month.setCyclic(true);
        day.setCyclic(true);
        hour.setCyclic(true);
        minutes.setCyclic(true);
        // With `time` at 2024-03-05 09:07 these items are 124, 2, 4, 9 and 7; the day wheel's
        // range was already set from the same date.
        year.setCurrentItem(time.get(Calendar.YEAR) - 1900);
        month.setCurrentItem(time.get(Calendar.MONTH));
        day.setCurrentItem(time.get(Calendar.DAY_OF_MONTH) - 1);
        hour.setCurrentItem(time.get(Calendar.HOUR_OF_DAY));
        minutes.setCurrentItem(time.get(Calendar.MINUTE));

        return view;
    }

    /**
     * Field initializers run before the constructor body, so `time` exists from construction; each
     * dialog call overwrites it with setTime and the confirm button writes into it.
     */
    public Calendar time = Calendar.getInstance(Locale.CHINA);

    /**
     * ll_datepick and ll_timepick are kept in fields so the three-argument dateTimePickerDialog
     * can hide one of them.
     */
    private void initView(int type) {
        ll_datepick = (LinearLayout) view.findViewById(R.id.ll_datepick);
        ll_timepick = (LinearLayout) view.findViewById(R.id.ll_timepick);
        ll_base = (LinearLayout) view.findViewById(R.id.ll_base);
        tv_date_no = (TextView) view.findViewById(R.id.tv_date_no);
        tv_date_yes = (TextView) view.findViewById(R.id.tv_date_yes);
        tv_date_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop(popupWindow);
            }
        });
        tv_date_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the index mapping from getDataPick; seconds and milliseconds are not
                // set, so they keep the values of the date the dialog was opened with.
                time.set(Calendar.YEAR, year.getCurrentItem() + 1900);
                time.set(Calendar.MONTH, month.getCurrentItem());
                time.set(Calendar.DATE, day.getCurrentItem() + 1);
                time.set(Calendar.HOUR_OF_DAY, hour.getCurrentItem());
                time.set(Calendar.MINUTE, minutes.getCurrentItem());
                // The callback receives this object's own `time` Calendar, not a copy, together
                // with the caller's type.
                idtPickerOK.onDateTimeOK(time, type);
                hidePop(popupWindow);
            }
        });


        // Tapping the base layout dismisses without reporting a value, the same as cancel.
        ll_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop(popupWindow);
            }
        });
    }


    /**
     * 根据当前年份和月份初始化日期信息
     *
     * @param year
     * @param month
     */
    private void initDay(int year, int month) {
        // A new adapter is built on each call so the row count follows the month, e.g. 31 rows for
        // month 1 and 30 for month 4.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(
                context, 1, getDay(year, month), "%02d");
        numericWheelAdapter.setLabel("日");
        day.setViewAdapter(numericWheelAdapter);
    }

    /**
     * 根据当前年份和月份得到当月天数
     *
     * @param year
     * @param month
     * @return
     */
    private int getDay(int year, int month) {
        // Takes month as 1 to 12; any other value gives 30. A leap year (divisible by 4, but not
        // by 100 unless also by 400) gets a 29-day February, so 2024 gives 29 and 2023 and 1900 give 28.
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = year % 100 != 0 || year % 400 == 0;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    /**
     * 以指定日期为初始值弹出日期时间选择框
     *
     * @param type
     * @param date
     */
    public void dateTimePickerDialog(int type, Date date) {
        // Must come first: getDataPick reads `time` to size the day wheel and position every
        // wheel.
        time.setTime(date);
        // Fetched here because getDataPick inflates with it.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupWindow = new SupportPopupWindow(getDataPick(type));
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // Shown below anchorView with no offset.
        popupWindow.showAsDropDown(anchorView, 0, 0);
    }

    /**
     * 0 hides the time wheels, 1 hides the date wheels, and any other value shows both; hiding
     * happens after showing, since ll_datepick and ll_timepick are bound during the two-argument
     * call.
     */
    public void dateTimePickerDialog(int type, Date date, int isDate0_Time1) {
        dateTimePickerDialog(type, date);
        if (isDate0_Time1 < 0)
            return;
        if (isDate0_Time1 == 0) {
            ll_timepick.setVisibility(View.GONE);
        } else if (isDate0_Time1 == 1) {
            ll_datepick.setVisibility(View.GONE);
        }
    }

    /**
     * 按指定格式解析日期字符串，并以其为初始值弹出选择框
     *
     * @param type
     * @param date
     * @param sdf
     * @param isDate0_Time1
     */
    public void dateTimePickerDialog(int type, String date, String sdf, int isDate0_Time1) {
        // 格式化日期
        Date d = StrUtil.strToDate(date, sdf);

        dateTimePickerDialog(type, d, isDate0_Time1);
    }

    public void dateTimePickerDialog(int type, String date) {
        // Assumes the pattern yyyy-MM-dd HH:mm, e.g. 2024-03-05 09:07, and passes -1 so both date
        // and time wheels stay visible.
        dateTimePickerDialog(type, date, "yyyy-MM-dd HH:mm", -1);
    }
}

/*
 * Builds the app's modal dialogs on one DialogBuilder kept in a static field: loading, text input,
 * list, confirmation, upgrade, and wheel pickers for year-month, city, date and date-time. Each
 * show method first dismisses the previous dialog. It then inflates its layout and stores the
 * dialog, its view and its wheels in package-level statics. The small listener classes read those
 * statics when a wheel turns or a button is pressed. So only one dialog is live at a time, and a
 * listener acts on whichever dialog was shown last. Each picker reports text in the same format it
 * parses as a default.
 */
package org.garrorio.app.model.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.garrorio.app.R;
import org.garrorio.app.model.config.CityData;
import org.garrorio.app.model.dialog2.DialogBuilder;
import org.garrorio.app.model.util.ResourceUtil;
import org.garrorio.app.view.emoji.ContainsEmojiEditText;
import org.garrorio.app.view.wheel.ArrayWheelAdapter;
import org.garrorio.app.view.wheel.NumericWheelAdapter;
import org.garrorio.app.view.wheel.WheelView;

@SuppressLint("InflateParams")
public class Dialogs {

    /**
     * Replaced by every show method; listeners read this field when clicked rather than holding
     * their own reference.
     */
    static DialogBuilder dialog = null;
    static View dialogView = null;
    static ContainsEmojiEditText inputEdit;

    /* wheel views */
    private static LinearLayout datePanel;
    private static LinearLayout timePanel;
    static WheelView yearWheel;
    static WheelView monthWheel;
    static WheelView dayWheel;
    /**
     * These two wheels are reused: they hold year and month in the year-month picker, province and
     * district in the city picker, and hour and minute in the date-time picker. yearWheel,
     * monthWheel and dayWheel belong only to the date pickers.
     */
    static WheelView firstWheel;
    static WheelView secondWheel;
    private static Calendar calendar;

    /**
     * The year shown at wheel index 0 of the current picker; confirm and change listeners add it
     * to an index to get a year.
     */
    static int baseYear;
    private static int maxYear;
    private static List<String> longMonthList, shortMonthList;
    /**
     * Pattern "00" pads to two digits, so 3 becomes "03". The year-month, date and date-time
     * pickers set it before their confirm listeners use it.
     */
    static DecimalFormat numberFormat;

    private static final SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Month numbers stored as strings and compared with String.valueOf(month) in updateDayWheel.
     * Month 2 is in neither list, which sends February to the leap-year branch.
     */
    private static final String[] longMonthCodes = {"1", "3", "5", "7", "8", "10", "12"};
    private static final String[] shortMonthCodes = {"4", "6", "9", "11"};

    /**
     * Does nothing before any dialog has been shown.
     */
    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Has no buttons: the back key closes it, since it is cancelable but ignores outside touches,
     * and dismissDialog closes it from code.
     */
    public static void showLoadingDialog(Activity activity, String title) {
        dismissDialog();
        dialog = new DialogBuilder(activity);
        dialog.setTitle(title);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null, false);
        dialog.setBottomView(dialogView);
        dialog.show();
    }

    /**
     * defText is pre-filled unless it is null or the placeholder "请输入"; maxLength goes to the
     * field's counter. The confirm action sits in the negative button slot and the dismiss action
     * in the positive slot.
     */
    public static void showEditTextDialog(Activity activity, String title, String defText, int maxLength, String tip, TextCallback callback) {
        dismissDialog();
        dialog = new DialogBuilder(activity);
        dialog.setTitle(title);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_edit_text, null, false);
        inputEdit = (ContainsEmojiEditText) dialogView.findViewById(R.id.dialog_edit_text);
        inputEdit.setCounter(null, maxLength);
        if (defText != null && !"请输入".equals(defText)) {
            inputEdit.setText(defText);
        }
        dialog.setBottomView(dialogView);
        dialog.addNegativeButton("确定", new SubmitTextClickListener(activity, tip, callback));
        dialog.addPositiveButton("取消", new DismissClickListener());
        dialog.show();
    }

    /**
     * Years run from 90 before the current year (baseYear) to 15 before it (maxYear). defVal must
     * be non-null. "请选择" selects maxYear - 10, which is wheel index 65; any other value is parsed
     * as yyyy-MM, the form YearMonthConfirmListener writes.
     */
    public static void showYearMonthPicker(Activity activity, String title, String defVal, TextCallback callback) {
        dismissDialog();
        dialog = new DialogBuilder(activity);
        dialog.setTitle(title);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_wheel_picker, null, false);
        datePanel = (LinearLayout) dialogView.findViewById(R.id.dialog_date_wheel_panel);
        timePanel = (LinearLayout) dialogView.findViewById(R.id.dialog_time_wheel_panel);
        firstWheel = (WheelView) dialogView.findViewById(R.id.dialog_first_wheel);
        secondWheel = (WheelView) dialogView.findViewById(R.id.dialog_second_wheel);
        datePanel.setVisibility(View.GONE);
        // Year and month go on the two-wheel time panel; the three-wheel date panel is hidden.
        timePanel.setVisibility(View.VISIBLE);

        calendar = Calendar.getInstance();
        numberFormat = new DecimalFormat("00");

        maxYear = calendar.get(Calendar.YEAR) - 15;
        baseYear = maxYear - 75;

        if (!defVal.equals("请选择")) {
            try {
                calendar.setTime(yearMonthFormat.parse(defVal));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Only the year is moved; the month wheel still opens at the current month.
            calendar.set(Calendar.YEAR, maxYear - 10);
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        firstWheel.setAdapter(new NumericWheelAdapter(baseYear, maxYear));
        firstWheel.setLabel("年");
        // The index is an offset, because the adapter's first entry is baseYear.
        firstWheel.setCurrentItem(year - baseYear);

        secondWheel.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
        secondWheel.setLabel("月");
        // Calendar.MONTH is zero-based, matching index 0 for "01".
        secondWheel.setCurrentItem(month);

        dialog.setBottomView(dialogView);
        dialog.addNegativeButton("确定", new YearMonthConfirmListener(callback));
        dialog.addPositiveButton("取消", new YearMonthCancelListener());
        dialog.show();
    }

    /**
     * justBeijing limits the province wheel to one entry and turns off its cycling. defVal must be
     * non-null; any value other than "请选择" is split on "-" into province then district, the form
     * CityConfirmListener returns.
     */
    public static void showCityPicker(Activity activity, String title, boolean justBeijing, String defVal, TextCallback callback) {
        dismissDialog();
        dialog = new DialogBuilder(activity);
        dialog.setTitle(title);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_wheel_picker, null, false);
        datePanel = (LinearLayout) dialogView.findViewById(R.id.dialog_date_wheel_panel);
        timePanel = (LinearLayout) dialogView.findViewById(R.id.dialog_time_wheel_panel);
        firstWheel = (WheelView) dialogView.findViewById(R.id.dialog_first_wheel);
        secondWheel = (WheelView) dialogView.findViewById(R.id.dialog_second_wheel);
        datePanel.setVisibility(View.GONE);
        timePanel.setVisibility(View.VISIBLE);

        if (justBeijing) {
            firstWheel.setAdapter(new ArrayWheelAdapter(new String[]{"北京市"}, CityData.provinces.length));
        } else {
            firstWheel.setAdapter(new ArrayWheelAdapter(CityData.provinces, CityData.provinces.length));
        }
        firstWheel.setCurrentItem(0);
        firstWheel.setCyclic(!justBeijing && CityData.provinces.length > 5);

        // Before any default is applied, the district wheel shows the first province's list.
        // Cycling turns on only beyond five entries: a list of six cycles, a list of five does
        // not.
        secondWheel.setAdapter(new ArrayWheelAdapter(CityData.districts[firstWheel.getCurrentItem()], CityData.districts[firstWheel.getCurrentItem()].length));
        secondWheel.setCurrentItem(0);
        secondWheel.setCyclic(CityData.districts[firstWheel.getCurrentItem()].length > 5);

        if (!defVal.equals("请选择")) {
            String[] arr = defVal.split("-");
            if (arr.length > 1) {
                // On a province match the wheel moves there and the district list is rebuilt for
                // it; with no match both wheels stay on province 0.
                for (int i = 0; i < CityData.provinces.length; ++i) {
                    if (arr[0].equals(CityData.provinces[i])) {
                        firstWheel.setCurrentItem(i);
                        secondWheel.setAdapter(new ArrayWheelAdapter(CityData.districts[firstWheel.getCurrentItem()], CityData.districts[firstWheel.getCurrentItem()].length));
                        break;
                    }
                }
                // Searched in the list of whichever province the wheel now shows; only a matching
                // district moves the wheel.
                for (int i = 0; i < CityData.districts[firstWheel.getCurrentItem()].length; ++i) {
                    if (arr[1].equals(CityData.districts[firstWheel.getCurrentItem()][i])) {
                        secondWheel.setCurrentItem(i);
                        break;
                    }
                }
            }
        }

        firstWheel.addChangingListener(new CityChangeListener());
        dialog.setBottomView(dialogView);
        dialog.addNegativeButton("确定", new CityConfirmListener(callback));
        dialog.addPositiveButton("取消", new CityCancelListener());
        dialog.show();
    }

    public static void showToast(Context context, String tips) {
        CustomToast.show(context, tips, Toast.LENGTH_SHORT).show();
    }

    /**
     * Neither the back key nor an outside touch closes it, so one of the two buttons must be used;
     * the second button's label is the newVersion text.
     */
    public static void showUpgradeDialog(Context context, String content, String newVersion, IndexCallback positiveCallback, IndexCallback negativeCallback) {
        dismissDialog();
        dialog = new DialogBuilder(context);
        dialog.setTitle("发现新版本, 是否升级?");
        dialog.setMessage(content);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.addNegativeButton("立即升级", new SelectNegativeClickListener2(positiveCallback));
        dialog.addPositiveButton(newVersion, new SelectNegativeClickListener3(negativeCallback));
        dialog.show();
    }

    /**
     * A null list shows an empty list with only the cancel button.
     */
    public static void showListDialog(Context context, String title, List<String> list, IndexCallback callback) {
        dismissDialog();
        dialog = new DialogBuilder(context);
        dialog.setTitle(title);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        ListView listView = new ListView(context);
        listView.setDividerHeight(ResourceUtil.dp2px(0.5f));
        listView.setDivider(new ColorDrawable(ResourceUtil.getColor(R.color.divider)));
        listView.setVerticalScrollBarEnabled(true);
        ArrayAdapter<String> listAdapter = new ArrayAdapter<>(context, R.layout.item_list);
        if (list != null) {
            for (int i = 0; i < list.size(); ++i) {
                listAdapter.add(list.get(i));
            }
        }
        listView.setAdapter(listAdapter);
        dialog.setBottomView(listView);
        listView.setOnItemClickListener(new ItemClickListener(callback));
        dialog.addPositiveButton("取消", new CancelClickListener());
        dialog.show();
    }

    public static void showConfirmDialog(Context context, String msg, IndexCallback callback) {
        dismissDialog();
        dialog = new DialogBuilder(context);
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.addNegativeButton("确定", new SelectNegativeClickListener(callback));
        dialog.addPositiveButton("取消", new CloseClickListener());
        dialog.show();
    }

    /**
     * Refits the day wheel to month (1-12) of year by swapping in a 1..31, 1..30, 1..29 or 1..28
     * adapter. When the selected day is past the new month's end, the selection is first pulled to
     * the last valid index: day 31 in April becomes index 29, which is day 30. February uses the
     * Gregorian rule, so 2000 is a leap year and 1900 is not. Needs dayWheel and both month lists,
     * which only showDatePicker and showDateTimePicker set.
     */
    static void updateDayWheel(int year, int month) {
        // The current selection as a day number, read before any adapter swap.
        int value = dayWheel.getCurrentItem() + 1;
        if (longMonthList.contains(String.valueOf(month))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
        } else if (shortMonthList.contains(String.valueOf(month))) {
            if (value > 30) {
                dayWheel.setCurrentItem(29);
            }
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%02d"));
        } else {
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                if (value > 29) {
                    dayWheel.setCurrentItem(28);
                }
                dayWheel.setAdapter(new NumericWheelAdapter(1, 29, "%02d"));
            } else {
                if (value > 28) {
                    dayWheel.setCurrentItem(27);
                }
                dayWheel.setAdapter(new NumericWheelAdapter(1, 28, "%02d"));
            }
        }
    }

    /**
     * Offers only the current and the next year. defVal must be non-null, either "请选择" or text
     * that starts in yyyy-MM-dd form, as DateConfirmListener writes it; anything else is printed
     * and today is kept.
     */
    public static void showDatePicker(Activity activity, String title, String defVal, TextCallback callback) {
        dismissDialog();
        dialog = new DialogBuilder(activity);
        dialog.setTitle(title);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_wheel_picker, null, false);
        datePanel = (LinearLayout) dialogView.findViewById(R.id.dialog_date_wheel_panel);
        timePanel = (LinearLayout) dialogView.findViewById(R.id.dialog_time_wheel_panel);
        yearWheel = (WheelView) dialogView.findViewById(R.id.dialog_year_wheel);
        monthWheel = (WheelView) dialogView.findViewById(R.id.dialog_month_wheel);
        dayWheel = (WheelView) dialogView.findViewById(R.id.dialog_day_wheel);
        datePanel.setVisibility(View.VISIBLE);
        timePanel.setVisibility(View.GONE);

        calendar = Calendar.getInstance();
        // The month lists are set here and in showDateTimePicker, before updateDayWheel first
        // needs them.
        longMonthList = Arrays.asList(longMonthCodes);
        shortMonthList = Arrays.asList(shortMonthCodes);
        numberFormat = new DecimalFormat("00");

        maxYear = calendar.get(Calendar.YEAR) + 1;
        baseYear = maxYear - 1;

        if (!defVal.equals("请选择")) {
            try {
                calendar.setTime(dateFormat.parse(defVal));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // With "请选择" these are today's values.
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        yearWheel.setAdapter(new NumericWheelAdapter(baseYear, maxYear));
        yearWheel.setLabel("年");
        yearWheel.setCurrentItem(year - baseYear);
        yearWheel.setCyclic(false);

        monthWheel.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
        monthWheel.setLabel("月");
        monthWheel.setCurrentItem(month);

        dayWheel.setLabel("日");
        // The day adapter is built for the default month before the day is selected, so day - 1
        // falls inside a range that has that day.
        updateDayWheel(year, month + 1);
        dayWheel.setCurrentItem(day - 1);

        // Year and month changes both refit the day wheel; the day wheel itself has no listener.
        yearWheel.addChangingListener(new DateYearChangeListener());
        monthWheel.addChangingListener(new DateMonthChangeListener());
        dialog.setBottomView(dialogView);
        dialog.addNegativeButton("确定", new DateConfirmListener(callback));
        dialog.addPositiveButton("取消", new DateCancelListener());
        dialog.show();
    }

    /**
     * defVal must be non-null: either "请选择" or yyyy-MM-dd HH:mm text, the form
     * DateTimeConfirmListener writes. A parse failure is printed, and the current time with
     * minutes zeroed is kept. Both panels are shown: the date on the three date wheels, and hour
     * and minute on firstWheel and secondWheel.
     */
    public static void showDateTimePicker(Activity activity, String title, String defVal, TextCallback callback) {
        dismissDialog();
        dialog = new DialogBuilder(activity);
        dialog.setTitle(title);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_wheel_picker, null, false);
        datePanel = (LinearLayout) dialogView.findViewById(R.id.dialog_date_wheel_panel);
        timePanel = (LinearLayout) dialogView.findViewById(R.id.dialog_time_wheel_panel);
        yearWheel = (WheelView) dialogView.findViewById(R.id.dialog_year_wheel);
        monthWheel = (WheelView) dialogView.findViewById(R.id.dialog_month_wheel);
        dayWheel = (WheelView) dialogView.findViewById(R.id.dialog_day_wheel);
        firstWheel = (WheelView) dialogView.findViewById(R.id.dialog_first_wheel);
        secondWheel = (WheelView) dialogView.findViewById(R.id.dialog_second_wheel);
        datePanel.setVisibility(View.VISIBLE);
        timePanel.setVisibility(View.VISIBLE);

        calendar = Calendar.getInstance();
        // Zeroing the minutes makes the default the start of the current hour, so 14:37 opens as
        // 14:00.
        calendar.set(Calendar.MINUTE, 0);
        longMonthList = Arrays.asList(longMonthCodes);
        shortMonthList = Arrays.asList(shortMonthCodes);
        numberFormat = new DecimalFormat("00");

        maxYear = calendar.get(Calendar.YEAR) + 1;
        // Same two-year range as showDatePicker: baseYear is the current year.
        baseYear = maxYear - 1;

        if (!defVal.equals("请选择")) {
            try {
                calendar.setTime(dateTimeFormat.parse(defVal));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);

        yearWheel.setAdapter(new NumericWheelAdapter(baseYear, maxYear));
        yearWheel.setLabel("年");
        yearWheel.setCurrentItem(year - baseYear);
        yearWheel.setCyclic(false);

        monthWheel.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
        monthWheel.setLabel("月");
        monthWheel.setCurrentItem(month);

        dayWheel.setLabel("日");
        updateDayWheel(year, month + 1);
        dayWheel.setCurrentItem(day - 1);

        // Hours 0-23 and minutes 0-59 start at 0, so each index equals its value.
        firstWheel.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
        firstWheel.setLabel("时");
        firstWheel.setCurrentItem(hour);

        secondWheel.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
        secondWheel.setLabel("分");
        secondWheel.setCurrentItem(min);

        yearWheel.addChangingListener(new DateTimeYearChangeListener());
        monthWheel.addChangingListener(new DateTimeMonthChangeListener());
        dialog.setBottomView(dialogView);
        dialog.addNegativeButton("确定", new DateTimeConfirmListener(callback));
        // Cancel reuses DateCancelListener, which only dismisses.
        dialog.addPositiveButton("取消", new DateCancelListener());
        dialog.show();
    }
}

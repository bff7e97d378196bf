/*
 * Bottom-sliding popup with up to three WheelPicker columns whose contents are picked by integer
 * type codes. A caller sets the title, listener, regions, age range or distance range, and initial
 * positions, then calls setPickerTypes last. That call fills the wheels through applyPickerData,
 * which reads all of that data. Selection callbacks keep selectedValues in step with the wheels
 * and rebuild dependent columns: days after a year or month change, cities after a province
 * change, range ends after a range start change. On confirm, the popup saves each column's
 * position under its type so the next fill restores it. For the date layout it checks the date
 * against a window computed from the current date, then passes the non-null values to
 * OnPickedListener and dismisses.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.lormevio.misc.WheelOptions;
import app.lormevio.misc.ZodiacUtil;

import com.aigestudio.wheelpicker.WheelPicker;
import com.blankj.utilcode.util.Utils;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.type.RegionBean;
import com.pridarix.lormevio.library.utils.RegionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.ToastUtils2;
import app.util2.ValueParser;

import razerdp.basepopup.BasePopupWindow;

public class WheelPickerPop extends BasePopupWindow {

    private TextView cancelView;
    private TextView ensureView;
    private RelativeLayout wheelLayout;
    private ViewGroup wheelContainer; // 包含三个滚轮
    private FrameLayout wheelFrame;
    public WheelPicker leftPicker;
    public WheelPicker centerPicker;
    public WheelPicker rightPicker;
    private TextView titleView;
    private int[] pickerTypes; // type of each wheel, left to right
    private OnPickedListener listener;
    /**
     * Indexed by column 0..2; an entry stays null for a hidden column. setPickerTypes replaces the
     * array.
     */
    private String[] selectedValues = new String[3];
    /**
     * Keys are picker type codes, not columns, and a type with no entry reads back as position 0.
     */
    private SparseIntArray initialPositions; // use to store and reset Wheel position
    private Context context;
    private List<String> distanceOptions; // 距离, 以10为单位, 最小为10 miles
    private List<RegionBean> regions;
    private TextView toView;
    /**
     * Set by setRange; rangeEnd is also the last value of the centre range list.
     */
    private int rangeStart;
    private int rangeEnd;
    /**
     * setRange fills it without clearing, so a second call appends more values.
     */
    private List<String> leftOptions = new ArrayList<>();
    private List<String> rangeOptions = new ArrayList<>();
    private View leftDivider;
    private View rightDivider;


    public WheelPickerPop(Context context) {
        super(context);
        this.context = context;
        this.distanceOptions = new ArrayList<>();
        setOverlayNavigationBarMode(536870912);
        builderView();
        // initialPositions must exist before setPickerTypes, because applyPickerData and onConfirm
        // both read it.
        initDefaultPositions();
    }

     private void onConfirm(View v) {
        // With no listener set, confirm does nothing and the popup stays open.
        if (listener != null) {
            // Null entries are skipped, so a list index need not match its column index.
            List<String> selections = new ArrayList<>();
            for (int i = 0; i < selectedValues.length; i++) {
                if (selectedValues[i] != null) {
                    selections.add(selectedValues[i]);
                }
            }
            // save current position
            if (pickerTypes != null) {
                    // Positions are saved before the date check, so a rejected date is still
                    // restored on the next fill.
                    int length = pickerTypes.length;
                    if (length >= 1) {
                        initialPositions.put(pickerTypes[0], leftPicker.getCurrentItemPosition());
                    }
                    if (length >= 2) {
                        initialPositions.put(pickerTypes[1], centerPicker.getCurrentItemPosition());
                    }
                    if (length >= 3) {
                        initialPositions.put(pickerTypes[2], rightPicker.getCurrentItemPosition());
                    }
            }
            if (isDatePicker()) {
                String yearText = selectedValues[0];//选择的年份
                String monthText = selectedValues[1];//选择的月份
                String dayText = selectedValues[2];//选择的日期

                int year = Integer.parseInt(yearText);
                // month stays 0 when no entry of MONTH_NAMES matches the text.
                int month = 0,day = Integer.parseInt(dayText);

                // The match index is 0-based, so the first name gives month 1.
                for (int i = 0; i < 12 ; i++) {
                    if(WheelOptions.MONTH_NAMES[i].equals(monthText)){
                        month = i+1;
                    }
                }

                Calendar c = Calendar.getInstance();

                int minYear = c.get(Calendar.YEAR) - 80;//最小年限
                int maxYear = c.get(Calendar.YEAR) - 18;//最大年限
                int thisMonth = c.get(Calendar.MONTH) + 1;//当前月
                int thisDay = c.get(Calendar.DAY_OF_MONTH);    //当前日期

                //当选择年==最小年时,判断月份,当选择月==最小月时,判断天
                if (minYear == year) {
                    if (thisMonth < month) {
                        listener.onPicked(pickerTypes, selections);
                    } else if (thisMonth == month) {
                        if (thisDay <= day) {
                            listener.onPicked(pickerTypes, selections);
                        } else {
                            // A rejected date shows a toast and returns before dismiss, leaving
                            // the popup open for another choice.
                            ToastUtils2.showToast(context,"Please enter the valid date");
                            return;
                        }
                    } else {
                        ToastUtils2.showToast(context,"Please enter the valid date");
                        return;
                    }

                    //当选择年<最大年时
                } else if (year < maxYear) {
                    listener.onPicked(pickerTypes, selections);
                    //当选择年==最大年时,判断月份;当选择月==最大月时,判断天
                } else if (year == maxYear) {
                    if (month < thisMonth) {
                        listener.onPicked(pickerTypes, selections);
                    } else if (month == thisMonth) {
                        if (day <= thisDay) {
                            listener.onPicked(pickerTypes, selections);
                        }  else {
                            ToastUtils2.showToast(context,"Please enter the valid date");
                            return;
                        }
                    } else {
                        ToastUtils2.showToast(context,"Please enter the valid date");
                        return;
                    }

                } else {
                    ToastUtils2.showToast(context,"Please enter the valid date");
                    return;
                }
            } else {
                listener.onPicked(pickerTypes, selections);
            }


            // Reached only after the listener has been called.
            dismiss();
        }
    }

    private void onCancel(View v) {
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_wheelpicker_layout);
    }

    /**
     * A left change rebuilds the dependent column: days for dates, cities for regions, range ends
     * for ages.
     */
    private void onLeftSelected(WheelPicker picker, Object obj, int index) {
        String value = (String) obj;
        selectedValues[0] = value;
        if (isDatePicker()) {
            // A year change can change the day count of the chosen month, so the day column is
            // rebuilt.
            updateRightOptions();
        } else if (isRegionPicker()) {
            updateCenterFromRegions(index);
        } else if (isAgeRangePicker()) {
            updateCenterRange(index);
        }
    }

    private void onCenterSelected(WheelPicker picker, Object obj, int index) {
        String value = (String) obj;
        selectedValues[1] = value;
        if (isDatePicker()) {
            // A month change rebuilds the day column the same way.
            updateRightOptions();
        }
    }

    private void onRightSelected(WheelPicker picker, Object obj, int index) {
        String value = (String) obj;
        selectedValues[2] = value;
    }

    private void updateRightOptions() {
        // parseYear and parseMonth fall back to 2000 and 1 when the text lacks the unit string.
        int year = parseYear(selectedValues[0]);
        int month = parseMonth(selectedValues[1]);
        List<String> dayOptions = WheelOptions.getDaysInMonth(year, month);
        // The day column always restarts at its first entry, so the previous day choice is lost.
        rightPicker.setSelectedItemPosition(0,false);
        rightPicker.setData(dayOptions);
        selectedValues[2] = dayOptions.get(0);
    }



    private void updateCenterRange(int index) {
        // The end list starts 5 above the chosen start while that sum is at most 40, and at the
        // start itself otherwise. Example with rangeEnd 50: start "20" gives 25..50, and start
        // "36" gives 41, which is over 40, so the list is 36..50.
        int startInt = ValueParser.toInt(leftOptions.get(index)) + 5;
        rangeOptions.clear();
        if (startInt <= 40) {
            for (int i = startInt; i <= rangeEnd; i++) {
                rangeOptions.add(String.valueOf(i));
            }
        } else {
            for (int i = startInt -5; i <= rangeEnd; i++) {
                rangeOptions.add(String.valueOf(i));
            }
        }
        // The last value, rangeEnd, is replaced by rangeEnd followed by "+", e.g. "50" becomes
        // "50+".
        if (rangeOptions.contains(String.valueOf(rangeEnd))) {
            rangeOptions.remove(String.valueOf(rangeEnd));
            rangeOptions.add(rangeEnd+"+");
        }

        if (rangeOptions != null && rangeOptions.size() != 0) {
            centerPicker.setSelectedItemPosition(0,false);
            centerPicker.setCyclic(false);
            centerPicker.setData(rangeOptions);
            selectedValues[1] = rangeOptions.get(0);
        }

    }

    /**
     * Same list as updateCenterRange, but preselects the 11th item from the end. Example: 25..49
     * plus "50+" is 26 items, so i = 15 selects "40". With fewer than 11 options the first is selected.
     */
    private void updateCenterRangeSelected(int index) {
        int startInt = ValueParser.toInt(leftOptions.get(index)) + 5;
        rangeOptions.clear();
        if (startInt <= 40) {
            for (int i = startInt; i <= rangeEnd; i++) {
                rangeOptions.add(String.valueOf(i));
            }
        } else {
            for (int i = startInt -5; i <= rangeEnd; i++) {
                rangeOptions.add(String.valueOf(i));
            }
        }
        if (rangeOptions.contains(String.valueOf(rangeEnd))) {
            rangeOptions.remove(String.valueOf(rangeEnd));
            rangeOptions.add(rangeEnd+"+");
        }

        if (rangeOptions != null && rangeOptions.size() != 0) {
            int selectedIndex = Math.max(rangeOptions.size() - 11, 0);
            centerPicker.setSelectedItemPosition(selectedIndex,false);
            centerPicker.setCyclic(false);
            centerPicker.setData(rangeOptions);
            selectedValues[1] = rangeOptions.get(selectedIndex);
            centerPicker.setSelectedItemPosition(selectedIndex);
        }

    }

    private void updateCenterFromRegions(int leftIndex) {
        // The chosen province's children become the centre column; with no children, or no names,
        // the centre column keeps its old data.
        List<RegionBean> cities = regions.get(leftIndex).getChildren();
        if (cities != null) {
            List<String> cityData = RegionUtils.toNameList(cities);
            if (cityData != null && !cityData.isEmpty()) {
                centerPicker.setSelectedItemPosition(0,false);
                centerPicker.setCyclic(false);
                centerPicker.setData(cityData);
                selectedValues[1] = cityData.get(0);
            }
        }
    }

    private void builderView() {
        cancelView = findViewById(R.id.tv_pop_wheel_picker_cancel);
        ensureView = findViewById(R.id.tv_pop_wheel_picker_ensure);
        wheelContainer = findViewById(R.id.ll_pop_wheel_container);
        leftPicker = findViewById(R.id.pop_wheel_left);
        centerPicker = findViewById(R.id.pop_wheel_center);
        rightPicker = findViewById(R.id.pop_wheel_right);
        titleView = findViewById(R.id.tv_pop_wheel_picker_title);
        wheelFrame = findViewById(R.id.fl_wheel_container);
        wheelLayout = findViewById(R.id.rl_wheel_container);
        toView = findViewById(R.id.pop_wheel_to);

        cancelView.setOnClickListener(view -> dismiss());
        // A tap on the surrounding frame dismisses the popup.
        wheelFrame.setOnClickListener(view -> dismiss());
        // The empty listener makes the wheel panel consume its own taps, so they never reach the
        // frame's dismiss handler.
        wheelLayout.setOnClickListener(view -> {

        });
        cancelView.setOnClickListener(this::onCancel);
        ZodiacUtil.expandTouchArea(ensureView,20);
        ensureView.setOnClickListener(this::onConfirm);
        // Each wheel reports selections to its column's handler, which updates selectedValues and
        // any dependent column.
        leftPicker.setOnItemSelectedListener((picker, obj, index) -> onLeftSelected(picker, obj, index));
        centerPicker.setOnItemSelectedListener((picker, obj, index) -> onCenterSelected(picker, obj, index));
        rightPicker.setOnItemSelectedListener((picker, obj, index) -> onRightSelected(picker, obj, index));
    }

    private void applyPickerData() {
        // Without types there is nothing to show, so the popup closes.
        if (pickerTypes == null) {
            dismiss();
            return;
        }
        int length = pickerTypes.length;
        // Columns beyond the array length are hidden and every wheel is moved back to position 0
        // before refilling.
        resetPickers();
            if (length >= 1) {

                // Type 6 fills provinces from regions and does nothing when regions were never
                // set.
                if (pickerTypes[0] == 6) {
                    if (regions != null) {
                        List<String> provinces = RegionUtils.toNameList(regions);
                        leftPicker.setData(provinces);
                        // A type with no stored position gets 0, the SparseIntArray default.
                        leftPicker.setSelectedItemPosition(initialPositions.get(pickerTypes[0]),false);
                        // Reading the value back from the wheel keeps selectedValues equal to what
                        // is shown.
                        selectedValues[0] = getSelectedValue( 0);
                        leftPicker.setCyclic(false);
                    }
                } else if (pickerTypes[0] == 11) {
                    if (leftOptions != null && leftOptions.size() != 0) {
                        leftPicker.setData(leftOptions);
                        leftPicker.setCyclic(false);
                        leftPicker.setSelectedItemPosition(initialPositions.get(pickerTypes[0]),false);
                        selectedValues[0] = getSelectedValue( 0);
                    }
                } else if (pickerTypes[0] == 13) {
                    // Distance preselects the 11th option from the end. Example:
                    // setDistanceRange(200) makes 20 options, so index 9, "100 miles", is
                    // selected.
                    leftPicker.setData(distanceOptions);
                    leftPicker.setCyclic(false);
                    leftPicker.setSelectedItemPosition(distanceOptions.size() - 11,false);
                    selectedValues[0] = getSelectedValue( 0);
                } else {
                    List<String> options = WheelOptions.getOptions(pickerTypes[0]);
                    leftPicker.setData(options);
                    leftPicker.setCyclic(false);
                    leftPicker.setSelectedItemPosition(initialPositions.get(pickerTypes[0]),false);
                    selectedValues[0] = getSelectedValue( 0);
                }
            }

            if (length >= 2) {
                // Type 7 lists the cities of the province now shown in the left wheel, and type 12
                // builds the range end list with its preselection.
                if (pickerTypes[1] == 7) {

                    if (regions != null) {
                        int leftIndex = leftPicker.getSelectedItemPosition();
                        updateCenterFromRegions(leftIndex);
                    }
                } else if (pickerTypes[1] == 12) {
                        int leftIndex = leftPicker.getSelectedItemPosition();
                        updateCenterRangeSelected(leftIndex);
                } else {
                    List<String> options = WheelOptions.getOptions(pickerTypes[1]);
                    // Generic lists wrap around only when they hold more than one option.
                    centerPicker.setCyclic(options.size() > 1);
                    centerPicker.setData(options);
                }
                // Reading back from the wheel overrides any value the update methods stored.
                selectedValues[1] = getSelectedValue( 1);
            }

            if (length >= 3) {
                switch (pickerTypes[2]) {
                    // Type 8 leaves the right wheel's data as it is; only its position is set
                    // below.
                    case 8:
                        break;
                    case 3:
                        // Type 3 builds the days for the year and month just chosen in the first
                        // two columns.
                        int year = parseYear(selectedValues[0]);
                        int month = parseMonth(selectedValues[1]);
                        List<String> dayOptions = WheelOptions.getDaysInMonth(year, month);
                        rightPicker.setData(dayOptions);
                        break;
                    default:
                        List<String> rightOptions = WheelOptions.getOptions(pickerTypes[2]);
                        rightPicker.setData(rightOptions);
                        break;
                }
                rightPicker.setSelectedItemPosition(initialPositions.get(pickerTypes[2]),false);
                selectedValues[2] = getSelectedValue( 2);
            }

    }

    private void resetPickers() {
        if (pickerTypes == null) {
            wheelContainer.setVisibility(View.GONE);
            return;
        }
        int length = pickerTypes.length;
        wheelContainer.setVisibility(View.VISIBLE);
        leftPicker.setVisibility(View.VISIBLE);
        // Column count follows the types array: one type shows only the left wheel, and two types
        // hide the right wheel.
        centerPicker.setVisibility(length >= 2 ? View.VISIBLE : View.GONE);
        rightPicker.setVisibility(length >= 3 ? View.VISIBLE : View.GONE);
        leftPicker.setSelectedItemPosition(0);
        centerPicker.setSelectedItemPosition(0);
        rightPicker.setSelectedItemPosition(0);
    }

    private boolean isDatePicker() {
        // Matches only the exact year, month, day triple 1, 2, 3.
        return pickerTypes != null && pickerTypes.length == 3 &&
                pickerTypes[0] == 1 && pickerTypes[1] == 2 && pickerTypes[2] == 3;
    }

    private boolean isRegionPicker() {
        return pickerTypes != null && pickerTypes.length >= 2 &&
                pickerTypes[0] == 6 && pickerTypes[1] == 7;
    }

    private boolean isAgeRangePicker() {
        return pickerTypes != null && pickerTypes.length >= 2 &&
                pickerTypes[0] == 11 && pickerTypes[1] == 12;
    }

    private int parseYear(String text) {
        return parseValue(text, context.getString(R.string.Year), 2000);
    }

    private int parseMonth(String text) {
        return parseValue(text, context.getString(R.string.month), 1);
    }

    /**
     * @param text       number followed by splitText
     * @param splitText  unit text after the number
     * @param defaultVal year: 2000, month: 1
     */
    private int parseValue(String text, String splitText, int defaultVal) {
        // Returns the number before the first occurrence of splitText, e.g. "1990" followed by the
        // unit gives 1990. Text starting with the unit, text lacking it, or empty text gives
        // defaultVal.
        if (!TextUtils.isEmpty(text)) {
            int splitIndex = text.indexOf(splitText);
            if (splitIndex > 0) {
                String intStr = text.substring(0, splitIndex);
                return ValueParser.toInt(intStr);
            }
        }
        return defaultVal;
    }

    private String getSelectedValue(int column) {
        WheelPicker picker;
        if (column == 0) picker = leftPicker;
        else if (column == 1) picker = centerPicker;
        else picker = rightPicker;

        // Returns null for a hidden column, missing data, an out-of-range position or a non-String
        // item; onConfirm skips these nulls.
        if (picker != null && picker.getVisibility() == View.VISIBLE) {
            List<?> data = picker.getData();
            if (data != null) {
                int position = picker.getSelectedItemPosition();
                if (position >= 0 && position < data.size()) {
                    Object value = data.get(position);
                    if (value instanceof String) {
                        return (String) value;
                    }
                }
            }
        }
        return null;
    }

    /**
     * some wheelPicker default start index, Such as year, position=0 equals WheelOptions.startYear
     */
    private void initDefaultPositions() {
        initialPositions = new SparseIntArray();
        initialPositions.put(1,1990 - WheelOptions.startYear); // year = 1990 default
        initialPositions.put(4,20);
        initialPositions.put(10,15);
        initialPositions.put(5,2);
    }


    public void setRange(int start, int end) {
        rangeStart = start;
        rangeEnd = end;
        toView.setVisibility(View.VISIBLE);
        // Start values stop 5 below end. Example: setRange(18, 50) appends 18..45, 28 entries.
        for (int i = start; i <= end -5; i++) {
            leftOptions.add(String.valueOf(i));
        }
    }

    public void setDistanceRange(int end) {

        // Integer division sets the count: end 205 gives 20 entries, "10 miles" to "200 miles",
        // and any end below 10 adds none. Repeated calls append.
        for (int i = 1; i <= end / 10; i++) {
            distanceOptions.add(10*i +" miles");
        }
    }

    public void setOnPickedListener(OnPickedListener l) {
        listener = l;
    }

    public void setRegions(List<RegionBean> regions) {
        this.regions = regions;
    }

    public List<RegionBean> getRegions() {
        return regions;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * put initial position for a picker type
     * ignored when initialValue < 0
     */
    public void putInitialPosition(int pickerType, int initialValue) {
        if (initialValue >= 0) {
            initialPositions.put(pickerType, initialValue);
        }
    }

    /**
     * @param pickerTypes type of each wheel, left to right
     */
    public void setPickerTypes(int[] pickerTypes) {
        this.pickerTypes = pickerTypes;
        // Old selections are discarded before the wheels are refilled, so every data setter must
        // be called before this.
        selectedValues = new String[3];
        applyPickerData();
    }

    public OnPickedListener getOnPickedListener() {
        return listener;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // The animation resources are loaded with the application context from utilcode.
        return AnimationUtils.loadAnimation(Utils.getApp(), R.anim.animation_bottom_out);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationUtils.loadAnimation(Utils.getApp(), R.anim.animation_bottom_in);
    }

    /**
     * Receives the types array, which may be null, and the confirmed values in column order, with
     * null columns left out.
     */
    public interface OnPickedListener {

        void onPicked(@Nullable int[] pickerTypes, List<String> selectedValues);
    }
}

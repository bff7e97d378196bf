/*
 * Lets the user pick a birthday on three wheels (year, month, day) and stores the choice in the
 * shared registration-info holder. When the listeners are set up, the year and month wheels are
 * filled and positioned from the birthday already held there, and the day wheel is filled from the
 * year and month now selected. Changing the year or month wheel refills the day list and resets it
 * to its first entry. Tapping the ensure button writes the selection back to the holder.
 */
package com.pridarix.lormevio.ui.account.fg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.mvp.BaseFragment;
import com.hm.hol666.lib.hmmodel.HmRegisterInfoHolderModel;

import java.util.List;

import concat.StringConcat;

import app.util2.ValueParser;

import app.lormevio.misc.WheelOptions;

public class BirthdayFragment extends BaseFragment implements WheelPicker.OnItemSelectedListener {

    @BindView(R.id.tv_fg_birthday_ensure) public TextView tvEnsure;

    @BindView(R.id.picker_fg_birthday_left) public WheelPicker pickerLeft;

    @BindView(R.id.picker_fg_birthday_center) public WheelPicker pickerCenter;

    @BindView(R.id.picker_fg_birthday_right) public WheelPicker pickerRight;

    @Override
    public void initData() {
        // Only the year and month wheels report selections; the day wheel needs no listener
        // because no other wheel depends on it.
        pickerLeft.setOnItemSelectedListener(this);
        pickerCenter.setOnItemSelectedListener(this);
    }

    @Override
    public void initView(View view) {
        initTitleBar();
    }

    private void initTitleBar() {
        setCenterText(R.string.your_birthday);
        setLeftIcon(R.mipmap.ic_back_left_black, BirthdayFragment::onBackClick);
    }

    // The back icon is shown without a click action.
    private static void onBackClick(View view) { }

    @Override
    public int getLayoutId() {
        return R.layout.fg_birthday_layout;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void initListener() {
        initPickers();
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        switch (picker.getId()) {
            case R.id.picker_fg_birthday_left:
            case R.id.picker_fg_birthday_center: {
                // The day count depends on both year and month, so either change rebuilds the
                // list; position 0 is chosen because the old day index may not exist in a shorter
                // month.
                pickerRight.setData(WheelOptions.getDaysInMonth(getSelectedYear(), getSelectedMonth()));
                pickerRight.setSelectedItemPosition(0, false);
                break;
            }
        }
    }

    /**
     * Order matters: the year and month wheels are filled and positioned first because the day
     * list is built from their current selections.
     */
    private void initPickers() {
        List<String> years = WheelOptions.getOptions(1);
        pickerLeft.setData(years);
        int yearIndex = getSavedYearIndex();
        // Only the upper bound is checked here; an index at or past the list end leaves the wheel
        // at its current position.
        if (yearIndex < years.size()) {
            pickerLeft.setSelectedItemPosition(yearIndex, false);
        }

        List<String> months = WheelOptions.getOptions(2);
        pickerCenter.setData(months);
        int mIndex = getSavedMonthIndex();
        pickerCenter.setSelectedItemPosition(mIndex, false);

        pickerRight.setData(WheelOptions.getDaysInMonth(getSelectedYear(), getSelectedMonth()));
        int dayIndex = getSavedDayIndex();
        pickerRight.setSelectedItemPosition(dayIndex, false);
    }

    private int getSavedYearIndex() {
        // With no saved birthday, or a year part that does not parse, the index points at 1990,
        // that is 1990 minus the list's start year.
        int index = 1990 - WheelOptions.startYear;
        String savedBirthday = HmRegisterInfoHolderModel.getInstance().getBirthday();
        if (!TextUtils.isEmpty(savedBirthday)) {
            String[] parts = savedBirthday.split("-");
            int year = ValueParser.toInt(parts[0], -1);
            if (year != -1) {
                index = year - WheelOptions.startYear;
            }
        }
        return index;
    }

    private int getSavedMonthIndex() {
        String savedBirthday = HmRegisterInfoHolderModel.getInstance().getBirthday();
        if (!TextUtils.isEmpty(savedBirthday)) {
            String[] parts = savedBirthday.split("-");
            // A saved value such as "1995-03-07" splits into three parts and gives month index 2,
            // since wheel positions start at zero; fewer than three parts falls back to the first
            // month.
            if (parts.length >= 3) {
                int month = ValueParser.toInt(parts[1], -1);
                if (month != -1) {
                    return month - 1;
                }
            }
        }
        return 0;
    }

    private int getSavedDayIndex() {
        String savedBirthday = HmRegisterInfoHolderModel.getInstance().getBirthday();
        if (!TextUtils.isEmpty(savedBirthday)) {
            String[] parts = savedBirthday.split("-");
            if (parts.length >= 3) {
                int day = ValueParser.toInt(parts[2], -1);
                if (day != -1) {
                    return day - 1;
                }
            }
        }
        // Index 14 is the fifteenth day, used when nothing usable is saved; for "1995-03-07" the
        // result would be 6.
        return 14;
    }

    private int getSelectedYear() {
        int pos = pickerLeft.getCurrentItemPosition();
        List<String> yearList = pickerLeft.getData();
        // A position outside the list yields an empty string, which skips parsing and returns the
        // 2000 fallback.
        String yearStr = pos >= 0 && pos < yearList.size() ?
                yearList.get(pos) : "";

        if (!TextUtils.isEmpty(yearStr)) {
            int yearIndex = yearStr.indexOf("");
            if (yearIndex > 0) {
                return ValueParser.toInt(yearStr.substring(0, yearIndex));
            }
        }
        return 2000;
    }

    private int getSelectedMonth() {
        int pos = pickerCenter.getCurrentItemPosition();
        List<String> mList = pickerCenter.getData();
        String mStr = pos >= 0 && pos < mList.size()
                ? mList.get(pos) : "";

        if (!TextUtils.isEmpty(mStr)) {
            int mIndex = mStr.indexOf("");
            if (mIndex > 0) {
                return ValueParser.toInt(mStr.substring(0, mIndex));
            }
        }
        return 1;
    }

    @OnClick(R.id.tv_fg_birthday_ensure)
    public void selectBirthday(View view) {
        String birthday = getSelectedBirthday();
        // Writes to the same holder that the getSaved*Index methods read, so building the pickers
        // again starts from this choice.
        HmRegisterInfoHolderModel.getInstance().setBirthday(birthday);
    }

    private String getSelectedBirthday() {
        String year = getPickerValue(pickerLeft, "");
        String month = getPickerValue(pickerCenter, "");
        String day = getPickerValue(pickerRight, "");
        return buildBirthday(cutBefore(year, ""), cutBefore(month, ""), cutBefore(day, ""));
    }

    private String getPickerValue(WheelPicker picker, String defaultValue) {
        List<String> data = picker.getData();
        int position = picker.getCurrentItemPosition();
        // Falls back to the default when the list is null or empty, the position is out of range,
        // or the entry is not a String.
        if (data != null && !data.isEmpty() && position >= 0 && position < data.size()) {
            Object value = data.get(position);
            return value instanceof String ? (String) value : defaultValue;
        }
        return defaultValue;
    }

    private String cutBefore(String value, String separator) {
        return value.contains(separator) ? value.split(separator)[0] : value;
    }

    private String buildBirthday(String year, String month, String day) {
        return StringConcat.join(year, "", month, "", day);
    }

    public static BirthdayFragment newInstance() {
        BirthdayFragment fragment = new BirthdayFragment();
        // The bundle carries no values; the saved birthday is read from the holder instead.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}

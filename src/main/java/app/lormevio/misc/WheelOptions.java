/*
 * Builds the string lists shown in wheel pickers. getOptions picks a source by type constant:
 * years and weights are generated, months come from MONTH_NAMES, several categories come from app
 * string arrays, and country codes come from a registration config stored as JSON in preferences.
 * Day lists come from separate calls, either up to today or for a given month, and are zero-padded
 * to two digits. The public static fields are shared mutable state: getYearOptions overwrites
 * startYear, and pickedYear, pickedMonth and pickedDay are never written in this class.
 */
package app.lormevio.misc;

import androidx.annotation.IntDef;

import com.blankj.utilcode.util.Utils;
import com.pridarix.lormevio.R;
import com.hm.hol666.lib.hmmodel.HMRegisterConfigModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.util2.DateUtils;
import app.util2.JsonUtils;
import util.PrefsManager;

public class WheelOptions {

    /**
     * IntDef lets lint limit the getOptions argument to the listed constants. SOURCE retention
     * means the annotation is dropped before runtime.
     */
    @IntDef({
            TYPE_NONE, TYPE_YEAR, TYPE_MONTH, TYPE_DAY,
            TYPE_HEIGHT, TYPE_INCOME, TYPE_6, TYPE_7,
            TYPE_COUNTRY_CODE, TYPE_EDUCATION, TYPE_WEIGHT, TYPE_11,
            TYPE_12, TYPE_13, TYPE_LOOKING_FOR, TYPE_SMOKING_DRINKING,
            TYPE_DRINKING, TYPE_KIDS, TYPE_PETS, TYPE_19
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WheelType {
    }
    public static final int TYPE_NONE = -1;
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 3;
    public static final int TYPE_HEIGHT = 4;
    public static final int TYPE_INCOME = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_COUNTRY_CODE = 8;
    public static final int TYPE_EDUCATION = 9;
    public static final int TYPE_WEIGHT = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_LOOKING_FOR = 14;
    public static final int TYPE_SMOKING_DRINKING = 15;
    public static final int TYPE_DRINKING = 16;
    public static final int TYPE_KIDS = 17;
    public static final int TYPE_PETS = 18;
    public static final int TYPE_19 = 19;

    /**
     * The starting value 1980 lasts only until getYearOptions runs. After that, startYear holds
     * the current year minus defaultOffset.
     */
    public static int startYear = 1980;
    public static final int defaultOffset = 80;
    public static int pickedYear;
    public static int pickedMonth;
    public static int pickedDay;
    /**
     * Index 0 is January. The month-list methods read this array by 0-based index.
     */
    public static String[] MONTH_NAMES = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};

    /**
     * Both ends are included, so rangeOf(3, 5) gives ["3","4","5"]. If min is greater than max,
     * the list is empty.
     */
    public static List<String> rangeOf(int min, int max) {
        int maxDays = max - min + 1;
        List<String> datas = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            datas.add(String.valueOf(i));
        }
        return datas;
    }

    public static List<String> getDaysUntilToday() {
        List<String> datas = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The loop stops before the current day, so today is left out. On the 12th the list is
        // "01" to "11", and on the 1st it is empty.
        for (int i = 1; i < currentDay; i++) {
            StringBuilder sb = new StringBuilder();
            if (i < 10) {
                sb.append(0);
            }
            sb.append(i);
            datas.add(String.valueOf(sb));
        }
        return datas;
    }

    public static List<String> getMonthNames() {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            StringBuilder sb = new StringBuilder();
            sb.append(MONTH_NAMES[i]);
            datas.add(String.valueOf(sb));
        }
        return datas;
    }

    public static List<String> getMonthNamesUntilCurrent() {
        List<String> datas = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        //current year
        calendar.get(Calendar.YEAR);
        //current month
        int month = calendar.get(Calendar.MONTH) + 1;
        //current day
        calendar.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH is 0-based, so adding 1 gives a count that includes the current month. In
        // March the count is 3 and the list is January to March.
        for (int i = 0; i < month; i++) {
            StringBuilder sb = new StringBuilder();
            sb.append(MONTH_NAMES[i]);
            datas.add(String.valueOf(sb));
        }
        return datas;
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    public static int getMaxBirthYear() {
        // The latest birth year offered is 18 years before the current year.
        return getCurrentYear() - 18;
    }

    private static List<String> getWeightOptions() {
        List<String> datas = new ArrayList<>();
        int start = 80;
        int end = 300;
        // Weights run from 80lb to 300lb inclusive, which makes 221 entries.
        for (int index = start; index <= end; index++) {
            StringBuilder sb = new StringBuilder();
            sb.append(index);
            sb.append("lb");
            datas.add(String.valueOf(sb));
        }
        return datas;
    }

    public static List<String> getOptions(@WheelType int wheelType) {
        // Types with no list, such as TYPE_DAY and TYPE_NONE, return this empty mutable list. The
        // lists from Arrays.asList in other cases are fixed-size.
        List<String> datas = new ArrayList<>();
        switch (wheelType) {
            case TYPE_YEAR:
                datas = getYearOptions();
                break;
            case TYPE_MONTH:
                datas = getMonthNames();
                break;
            case TYPE_HEIGHT:
                // Resource arrays are read through Utils.getApp(), so the utility library's
                // application must already be set.
                datas = Arrays.asList(Utils.getApp().getResources().getStringArray(R.array.WheelArrayHeight));
                break;
            case TYPE_INCOME:
                datas = Arrays.asList(Utils.getApp().getResources().getStringArray(R.array.IncomeStr));
                break;
            case TYPE_11:
                break;
            case TYPE_12:
                break;
            case TYPE_13:
                break;
            case TYPE_LOOKING_FOR:
                datas = Arrays.asList(Utils.getApp().getResources().getStringArray(R.array.looking_for_array));
                break;
            case TYPE_SMOKING_DRINKING:
            // TYPE_SMOKING_DRINKING and TYPE_DRINKING share the same resource array.
            case TYPE_DRINKING:
                datas = Arrays.asList(Utils.getApp().getResources().getStringArray(R.array.smoking_drinking_array));
                break;
            case TYPE_KIDS:
                datas = Arrays.asList(Utils.getApp().getResources().getStringArray(R.array.kids_array));
                break;
            case TYPE_PETS:
                datas = Arrays.asList(Utils.getApp().getResources().getStringArray(R.array.pets_array));
                break;
            case TYPE_COUNTRY_CODE:
                // A missing or unparseable stored config, or an empty country list, leaves the
                // result empty. Each entry is the name, four spaces, '+' and the code, for example
                // "Name    +44".
                String json = PrefsManager.getInstance().getString("key_regist_config");
                HMRegisterConfigModel configModel = JsonUtils.getInstance().fromJson(json, HMRegisterConfigModel.class);
                if (configModel != null) {
                    List<HMRegisterConfigModel.CountryCodesBean> countryCodesBeanList = configModel.getCountryCodes();
                    if (countryCodesBeanList != null && countryCodesBeanList.size() > 0) {
                        for (HMRegisterConfigModel.CountryCodesBean bean : countryCodesBeanList) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(bean.getName())
                                    .append("    ")
                                    .append("+")
                                    .append(bean.getCode());
                            datas.add(sb.toString());
                        }
                    }
                }
                break;
            case TYPE_EDUCATION:
                datas = Arrays.asList(Utils.getApp().getResources().getStringArray(R.array.EducationStr));
                break;
            case TYPE_WEIGHT:
                datas = getWeightOptions();
                break;
            case TYPE_DAY:
            case TYPE_7:
            case TYPE_19:
            case TYPE_NONE:
            default:
                break;
        }
        return datas;
    }

    public static List<String> getDaysInMonth(int year, int month) {
        // The meaning of month, 0-based or 1-based, is whatever DateUtils.getDaysInMonth expects.
        // The days are then listed from "01" up to that count.
        int daysInMonth = DateUtils.getDaysInMonth(year, month);
        List<String> datas = new ArrayList<>();
        for (int i = 1; i <= daysInMonth; i++) {
            StringBuilder sb = new StringBuilder();
            if (i < 10) {
                sb.append(0);
            }
            sb.append(i);
            datas.add(String.valueOf(sb));
        }
        return datas;
    }

    public static List<String> getYearOptions() {
        List<String> datas = new ArrayList<>();
        // The side effect on startYear happens before the range is built. If the current year is
        // Y, the entries run from Y-80 to Y-18, which is 63 years.
        startYear = getCurrentYear() - defaultOffset;
        int maxBirthYear = getMaxBirthYear();
        int divider = maxBirthYear - startYear;
        for (int index = 0; index <= divider; index++) {
            StringBuilder sb = new StringBuilder();
            sb.append(startYear + index);
            datas.add(String.valueOf(sb));
        }
        return datas;
    }

    public static int getMinYear() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        calendar.get(Calendar.MONTH);
        calendar.get(Calendar.DAY_OF_MONTH);
        // The month and day reads above are discarded, so the result depends only on the year: the
        // current year minus 40.
        return currentYear - 40;
    }
}

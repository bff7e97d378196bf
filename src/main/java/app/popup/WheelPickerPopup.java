/*
 * Picks one to three linked string values, shown in one of three modes that setTypes chooses from
 * type codes: up to three wheel columns, a single-choice list, or a year-month-day date wheel.
 * Callers fill data with setYearRange, setDistanceRange, setRegions, setPosition and setDate
 * before calling setTypes, because setTypes reads those lists and the cached positions when it
 * builds the views. Some type pairs link the wheels: with 1/2/3 a year or month change rebuilds
 * the day wheel, with 6/7 a region change rebuilds its children, and with 11/12 a start change
 * rebuilds the end list. Confirming records each column's row in positions and hands the non-null
 * values to OnSelectListener.
 */
package app.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bigkoo.pickerview.view.WheelTime;
import com.contrarywind.view.WheelView;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.type.RegionBean;
import com.pridarix.lormevio.library.utils.RegionUtils;
import com.pridarix.lormevio.widget.EnMonthWheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.account2.LoadingDialog2;
import app.lormevio.misc.WheelOptions;
import app.lormevio.misc.ZodiacUtil;
import app.util.ToastUtils2;
import app.util2.ValueParser;

import razerdp.basepopup.BasePopupWindow;

public class WheelPickerPopup extends BasePopupWindow {

    /**
     * Built once by initDatePicker inside timerContainer and read only for type 19.
     */
    private WheelTime dateWheel;
    /**
     * Columns 0, 1 and 2 of selectedTypes and selectedValues map to the left, center and right
     * wheels.
     */
    public WheelView leftWheel;
    public WheelView centerWheel;
    public WheelView rightWheel;
    private OnSelectListener selectListener;
    private OnSkipListener skipListener;
    /**
     * setYearRange appends to this list, and the left wheel shows it for type 11.
     */
    private List<String> years = new ArrayList<>();
    /**
     * Rebuilt in place by both max-age methods, and also handed to the center wheel's adapter.
     */
    private List<String> maxAges = new ArrayList<>();
    /**
     * One slot per column; confirmSelection drops null slots, so unused columns add nothing to the
     * result.
     */
    private String[] selectedValues;
    private ViewGroup wheelContainer;
    private ViewGroup timerContainer;
    private TextView cancelView;
    private TextView ensureView;
    private RelativeLayout wheelLayout;
    /**
     * Maps a type code to its last row index, so reopening a type starts where the user left it.
     * SparseIntArray.get returns 0 for a code never stored.
     */
    private SparseIntArray positions;
    private FrameLayout wheelFrame;
    private View firstSpacer;
    private View secondSpacer;
    private List<String> distances = new ArrayList<>();
    /**
     * Type code per column; its length decides how many wheels are visible.
     */
    private int[] selectedTypes;
    private List<RegionBean> regions;

    private int minYear;
    /**
     * Top of the end list built for type 12; its own entry is shown with a trailing plus sign.
     */
    private int maxYear;
    private TextView title;
    private ImageView image;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<PickerItem, BaseViewHolder> contentAdapter;
    /**
     * The adapter was built on this list, so setTypes refills it in place and only needs
     * notifyDataSetChanged.
     */
    private List<PickerItem> pickerItems = new ArrayList<>();

    private TextView toLabel;
    private Context context;

    /**
     * builderView looks up views and wires listeners, then initPositions seeds default rows, both
     * before any setter can read them.
     */
    public WheelPickerPopup(Context context) {
        super(context);
        // The mode value 32 is passed to the base popup as it stands.
        setOverlayNavigationBarMode(32);
        this.context = context;
        builderView();
        initPositions();
    }

    /**
     * Needs exactly three columns in the order 1, 2, 3; only then do year and month changes
     * rebuild the day wheel.
     */
    private boolean isDateSelection() {
        return selectedTypes != null && selectedTypes.length == 3 &&
                selectedTypes[0] == 1 &&
                selectedTypes[1] == 2 &&
                selectedTypes[2] == 3;
    }

    /**
     * Unlike the date check, extra columns after 6 and 7 are allowed.
     */
    private boolean isRegionSelection() {
        return selectedTypes != null && selectedTypes.length >= 2 &&
                selectedTypes[0] == 6 &&
                selectedTypes[1] == 7;
    }

    private boolean isAgeRangeSelection() {
        return selectedTypes != null && selectedTypes.length >= 2 && selectedTypes[0] == 11 && selectedTypes[1] == 12;
    }

    /**
     * Runs 100 ms after the confirm tap, so the loading dialog shown by onEnsureClick is closed
     * first.
     */
    private void confirmSelection() {
        LoadingDialog2.dismissLoading();
        if (selectedTypes != null) {
            if (selectedTypes.length >= 1) {
                // List mode: the value comes from the selected row, not from a wheel. The click
                // handler keeps at most one row selected, and its index is stored as the cached
                // position.
                if (selectedTypes[0] == 18
                        || selectedTypes[0] == 17
                        || selectedTypes[0] == 15
                        || selectedTypes[0] == 16
                        || selectedTypes[0] == 14) {
                    for (int i = 0; i < pickerItems.size(); i++) {
                        PickerItem pickerItem = pickerItems.get(i);
                        if (pickerItem.isSelected()) {
                            positions.put(selectedTypes[0], i);
                            selectedValues[0] = pickerItem.getText();
                        }
                    }
                    // Nothing picked and no preset value: a toast is shown and the popup stays
                    // open without calling the listener.
                    if (selectedValues[0] == null) {
                        ToastUtils2.showToast(context, "Please choose an option!");
                        return;
                    }
                } else if (selectedTypes[0] == 19) {
                    if (dateWheel != null) {
                        String str = dateWheel.getTime();
                        try {
                            Date parse = WheelTime.dateFormat.parse(str);
                            if (parse != null) {
                                selectedValues[0] = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(parse);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    positions.put(selectedTypes[0], leftWheel.getCurrentItem());
                    // The count check keeps getItem in range, for example when the adapter is
                    // empty.
                    if (leftWheel.getAdapter().getItemsCount() > leftWheel.getCurrentItem()) {
                        selectedValues[0] = (String) leftWheel.getAdapter().getItem(leftWheel.getCurrentItem());
                    }
                }
            }

            if (selectedTypes.length >= 2) {
                positions.put(selectedTypes[1], centerWheel.getCurrentItem());
                if (centerWheel.getAdapter().getItemsCount() > centerWheel.getCurrentItem()) {
                    selectedValues[1] = (String) centerWheel.getAdapter().getItem(centerWheel.getCurrentItem());
                }
            }

            if (selectedTypes.length >= 3) {
                positions.put(selectedTypes[2], rightWheel.getCurrentItem());
                if (rightWheel.getAdapter().getItemsCount() > rightWheel.getCurrentItem()) {
                    selectedValues[2] = (String) rightWheel.getAdapter().getItem(rightWheel.getCurrentItem());
                }
            }
        }

        // Values keep column order but skip nulls, so if slot 0 were null and slot 1 held "B", the
        // list would be ["B"] and indices would not match selectedTypes.
        ArrayList<String> selectedValuesList = new ArrayList<String>();
        for (int i = 0; i < selectedValues.length; i++) {
            if (selectedValues[i] != null) {
                selectedValuesList.add(selectedValues[i]);
            }
        }

        // selectListener is non-null here, because onEnsureClick only schedules this method after
        // checking it.
        selectListener.onSelected(selectedTypes, selectedValuesList);
        // With an OnSkipListener set, the popup stays open and the caller must dismiss it.
        if (skipListener == null) {
            dismiss();
        }
    }

    private void builderView() {
        // Initialize selected values storage
        selectedValues = new String[3];
        // Initialize references
        cancelView = findViewById(R.id.tv_pop_wheel_picker_cancel);
        ensureView = findViewById(R.id.tv_pop_wheel_picker_ensure);
        wheelContainer = findViewById(R.id.ll_pop_wheel_container);
        timerContainer = findViewById(R.id.llTimerContainer);
        leftWheel = findViewById(R.id.pop_wheel_left);
        centerWheel = findViewById(R.id.pop_wheel_center);
        rightWheel = findViewById(R.id.pop_wheel_right);
        wheelFrame = findViewById(R.id.fl_wheel_container);
        wheelLayout = findViewById(R.id.rl_wheel_container);
        toLabel = findViewById(R.id.pop_wheel_to);
        recyclerView = findViewById(R.id.rvContent);
        image = findViewById(R.id.ivTittle);
        title = findViewById(R.id.tvTittle);

        // One column makes the grid a plain vertical list.
        int column = 1;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), column);
        recyclerView.setLayoutManager(layoutManager);

        // Selected and unselected rows differ only in font weight and checkbox image; the text
        // color is the same.
        contentAdapter = new BaseQuickAdapter<PickerItem, BaseViewHolder>(R.layout.item_picker_content, pickerItems) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, PickerItem item) {
                TextView textView = holder.getView(R.id.tv_item_content);
                ImageView imageView = holder.getView(R.id.ivBox);
                textView.setText(item.getText());
                if (item.isSelected()) {
                    if (mContext != null) {
                        Typeface font = ResourcesCompat.getFont(mContext, R.font.celebes_black);
                        textView.setTypeface(font, Typeface.NORMAL);
                        textView.setTextColor(mContext.getResources().getColor(R.color.gray9));
                    }
                } else {
                    if (mContext != null) {
                        Typeface font = ResourcesCompat.getFont(mContext, R.font.celebes_regular);
                        textView.setTypeface(font, Typeface.NORMAL);
                        textView.setTextColor(mContext.getResources().getColor(R.color.gray9));
                    }
                }

                imageView.setImageResource(item.isSelected() ? R.mipmap.select_on22 : R.mipmap.select_off12);
                textView.setSelected(item.isSelected());
            }
        };
        leftWheel.setFull(true);
        centerWheel.setFull(true);
        rightWheel.setFull(true);
        recyclerView.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The popup's own adapter and list are read through the static accessors, which
                // return the same objects passed to this callback.
                PickerItem item = (PickerItem) getContentAdapter(WheelPickerPopup.this).getItem(position);
                if (item == null) {
                    return;
                }

                // A tap on the row already chosen changes nothing, so a choice cannot be cleared
                // by tapping it again.
                if (item.isSelected()) {
                    return;
                }

                // Single-choice: every other selected row is cleared and only the rows that
                // changed are redrawn.
                for (int i = 0; i < getItemList(WheelPickerPopup.this).size(); i++) {
                    if (((PickerItem) getItemList(WheelPickerPopup.this).get(i)).isSelected()) {
                        ((PickerItem) getItemList(WheelPickerPopup.this).get(i)).setSelected(false);
                        getContentAdapter(WheelPickerPopup.this).notifyItemChanged(i);
                    }
                }

                item.setSelected(true);
                getContentAdapter(WheelPickerPopup.this).notifyItemChanged(position);
            }
        });
        // Needs timerContainer, so it must run after the view lookups above.
        initDatePicker();
        // Configure wheel views
        leftWheel.setItemsVisibleCount(5);
        centerWheel.setItemsVisibleCount(5);
        rightWheel.setItemsVisibleCount(5);

        leftWheel.setTypeface(Typeface.DEFAULT);
        centerWheel.setTypeface(Typeface.DEFAULT);
        rightWheel.setTypeface(Typeface.DEFAULT);

        // Setup interaction listeners
        cancelView.setOnClickListener(v -> {
            // With a skip listener, cancel reports the current types and leaves closing to the
            // caller.
            if (skipListener != null) {
                skipListener.onSkip(selectedTypes);
            } else {
                dismiss();
            }
        });

        // A tap on the outer frame closes the popup.
        wheelFrame.setOnClickListener(v -> dismiss());
        // This empty listener makes the inner panel consume its taps, so they do not reach the
        // frame and close the popup.
        wheelLayout.setOnClickListener(v -> {
        });
        ZodiacUtil.expandTouchArea(ensureView, 20);
        ensureView.setOnClickListener(this::onEnsureClick);
        leftWheel.setOnItemSelectedListener(this::onLeftItemSelected);
        centerWheel.setOnItemSelectedListener(this::onCenterItemSelected);
        rightWheel.setOnItemSelectedListener(this::onRightItemSelected);
    }

    /**
     * The confirm work is posted 100 ms later, after the loading dialog is shown; confirmSelection
     * closes that dialog.
     */
    private void onEnsureClick(View view) {
        if (selectListener != null) {
            LoadingDialog2.showLoading(getContext());
            view.postDelayed(this::confirmSelection, 100);
        } else {
            dismiss();
        }
    }

    /**
     * The value is stored before any dependent wheel is rebuilt, because refreshDayWheel reads
     * slot 0 to get the year.
     */
    private void onLeftItemSelected(int index) {
        String selectedValue = (String) leftWheel.getAdapter().getItem(index);
        selectedValues[0] = selectedValue;

        if (isDateSelection()) {
            refreshDayWheel();
        } else if (isRegionSelection()) {
            updateRegionWheel(index);
        } else if (isAgeRangeSelection()) {
            updateMaxAgeWheel(index);
        }
    }

    private void onCenterItemSelected(int index) {
        String selectedValue = (String) centerWheel.getAdapter().getItem(index);
        selectedValues[1] = selectedValue;

        // Only date mode depends on the center column, since the month sets the day count.
        if (isDateSelection()) {
            refreshDayWheel();
        }
    }

    private void onRightItemSelected(int index) {
        selectedValues[2] = (String) rightWheel.getAdapter().getItem(index);
    }

    /**
     * Year and month come from the shown strings, so slots 0 and 1 must already hold the current
     * values.
     */
    private void refreshDayWheel() {
        int year = parseYear(selectedValues[0]);
        int month = parseMonth(selectedValues[1]);
        List<String> days = WheelOptions.getDaysInMonth(year, month);

        // The row goes back to the first day before the new list is set, so a row from a longer
        // month never points past the end of a shorter one.
        rightWheel.setCurrentItem(0);
        rightWheel.setAdapter(new WheelAdapter(days));
        selectedValues[2] = days.get(0);
    }

    /**
     * Null or empty children leave the center wheel and slot 1 as they were, still showing the
     * previous region's list.
     */
    private void updateRegionWheel(int provinceIndex) {
        RegionBean province = regions.get(provinceIndex);
        List<RegionBean> cities = province.getChildren();

        if (cities != null) {
            List<String> cityNames = RegionUtils.toNameList(cities);
            if (cityNames != null && !cityNames.isEmpty()) {
                centerWheel.setCurrentItem(0);
                centerWheel.setCyclic(false);
                centerWheel.setAdapter(new WheelAdapter(cityNames));
                selectedValues[1] = cityNames.get(0);
            }
        }
    }

    private void updateMaxAgeWheel(int yearIndex) {
        int startYear = ValueParser.toInt(years.get(yearIndex));
        // maxAges is the same list the current center adapter holds, since WheelAdapter keeps the
        // passed list. Clearing it changes the shown data until the new adapter is set.
        maxAges.clear();

        // Starts up to 35 begin five above the start; later starts begin at the start. Example:
        // with maxYear 60, start 25 gives 30 to 59 then "60+", and start 38 gives 38 to 59 then
        // "60+".
        if (startYear + 5 <= 40) {
            for (int i = startYear + 5; i <= maxYear; i++) {
                maxAges.add(String.valueOf(i));
            }
        } else {
            for (int i = startYear; i <= maxYear; i++) {
                maxAges.add(String.valueOf(i));
            }
        }

        // The plain maxYear entry, always last, is swapped for the same number with a plus sign.
        if (maxAges.contains(String.valueOf(maxYear))) {
            maxAges.remove(String.valueOf(maxYear));
            maxAges.add(maxYear + "+");
        }

        if (maxAges == null || maxAges.size() == 0) {
            return;
        }
        centerWheel.setCurrentItem(0);
        centerWheel.setCyclic(false);
        centerWheel.setAdapter(new WheelAdapter(maxAges));
        selectedValues[1] = maxAges.get(0);
    }

    /**
     * Builds the same list as updateMaxAgeWheel, but selects a row near the end instead of the
     * first row.
     */
    private void updateMaxAgeWheelToEnd(int yearIndex) {
        int startYear = ValueParser.toInt(years.get(yearIndex));
        maxAges.clear();

        if (startYear + 5 <= 40) {
            for (int i = startYear + 5; i <= maxYear; i++) {
                maxAges.add(String.valueOf(i));
            }
        } else {
            for (int i = startYear; i <= maxYear; i++) {
                maxAges.add(String.valueOf(i));
            }
        }

        if (maxAges.contains(String.valueOf(maxYear))) {
            maxAges.remove(String.valueOf(maxYear));
            maxAges.add(maxYear + "+");
        }

        if (maxAges == null || maxAges.size() == 0) {
            return;
        }
        // The row is 11 from the end, or 0 if there are fewer rows. Example: 30 to 60 is 31 rows,
        // so row 20 ("50") is selected.
        int offset = 11;
        int end = Math.max(maxAges.size() - offset, 0);
        centerWheel.setCurrentItem(end);
        centerWheel.setCyclic(false);
        centerWheel.setAdapter(new WheelAdapter(maxAges));
        selectedValues[1] = maxAges.get(end);
        // The row is set again after the new adapter is in place, so it is held against the new
        // list.
        centerWheel.setCurrentItem(end);
    }

    /**
     * Lets the item-click listener reach the backing list.
     */
    public static List getItemList(WheelPickerPopup wheelPickerPopup) {
        return wheelPickerPopup.pickerItems;
    }

    public static BaseQuickAdapter getContentAdapter(WheelPickerPopup wheelPickerPopup) {
        return wheelPickerPopup.contentAdapter;
    }

    /**
     * One row of list mode; its selected flag drives how convert draws the row and is read by
     * confirmSelection.
     */
    public static class PickerItem {
        private String text;
        private boolean selected;

        public PickerItem(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    private void refreshWheels() {
        // With no types there is nothing to show, so the popup closes.
        if (selectedTypes == null) {
            dismiss();
            return;
        }

        int length = selectedTypes.length;
        // Sets column visibility and puts every wheel on row 0 before new adapters are set.
        resetWheels();

        // Configure left wheel
        if (length >= 1) {
            // If regions is null, the left wheel keeps whatever adapter it had.
            if (selectedTypes[0] == 6) {
                if (regions != null) {
                    leftWheel.setAdapter(new WheelAdapter(RegionUtils.toNameList(regions)));
                    leftWheel.setCurrentItem(positions.get(selectedTypes[0])); // Use cached position
                    selectedValues[0] = getWheelValue(0);
                    leftWheel.setCyclic(false);
                }
            } else if (selectedTypes[0] == 11) {
                if (years != null && years.size() != 0) {
                    leftWheel.setAdapter(new WheelAdapter(this.years));
                    leftWheel.setCyclic(false);
                    leftWheel.setCurrentItem(positions.get(selectedTypes[0]));
                    selectedValues[0] = getWheelValue(0);
                }
            } else if (selectedTypes[0] == 13) {
                // Distances ignore the cached position and start 11 rows from the end. Example:
                // setDistanceRange(200) gives 20 rows, so row 9, "100 miles", is selected.
                leftWheel.setAdapter(new WheelAdapter(distances));
                leftWheel.setCyclic(false);

                int offset = 11;
                int end = distances.size() - offset;
                leftWheel.setCurrentItem(end);
                selectedValues[0] = getWheelValue(0);
            } else {
                // Any other type takes its options from WheelOptions and its row from the cache,
                // or row 0 if none was stored.
                leftWheel.setAdapter(new WheelAdapter(WheelOptions.getOptions(selectedTypes[0])));
                leftWheel.setCyclic(false);
                leftWheel.setCurrentItem(positions.get(selectedTypes[0]));
                selectedValues[0] = getWheelValue(0);
            }
        }

        // Configure center wheel
        if (length >= 2) {
            if (selectedTypes[1] == 7) {
                if (regions != null) {
                    // The cities follow the region the left wheel now shows.
                    updateRegionWheel(leftWheel.getCurrentItem());
                }
            } else if (selectedTypes[1] == 12) {
                updateMaxAgeWheelToEnd(leftWheel.getCurrentItem());
            } else {
                List<String> list = WheelOptions.getOptions(selectedTypes[1]);
                // A one-row list is not cyclic, since wrapping it would repeat the same single
                // entry.
                if (list.size() > 1) {
                    centerWheel.setCyclic(true);
                } else {
                    centerWheel.setCyclic(false);
                }
                centerWheel.setAdapter(new WheelAdapter(list));
                centerWheel.setCurrentItem(positions.get(selectedTypes[1]));
            }
            // This overwrites any value set inside updateRegionWheel or updateMaxAgeWheelToEnd with
            // the row actually shown.
            selectedValues[1] = getWheelValue(1);
        }

        // Configure right wheel
        if (length >= 3) {
            // Day rows depend on the year and month already in slots 0 and 1, so the left and
            // center wheels must be set first.
            if (selectedTypes[2] == 3) {
                int year = parseYear(selectedValues[0]);
                int month = parseMonth(selectedValues[1]);
                rightWheel.setAdapter(new WheelAdapter(WheelOptions.getDaysInMonth(year, month)));
            } else if (selectedTypes[2] != 8) {
                rightWheel.setAdapter(new WheelAdapter(WheelOptions.getOptions(selectedTypes[2])));
            }
            rightWheel.setCurrentItem(positions.get(selectedTypes[2]));
            selectedValues[2] = getWheelValue(2);
        }
    }

    private void resetWheels() {
        if (selectedTypes == null) {
            wheelContainer.setVisibility(View.GONE);
            return;
        }

        int length = selectedTypes.length;
        wheelContainer.setVisibility(View.VISIBLE);

        leftWheel.setVisibility(View.VISIBLE);
        // Hidden wheels return null from getWheelValue, so their slots stay empty.
        centerWheel.setVisibility(length >= 2 ? View.VISIBLE : View.GONE);
        rightWheel.setVisibility(length >= 3 ? View.VISIBLE : View.GONE);

        // Only a two-column region pair widens the center wheel, to weight 1.6 against 1
        // elsewhere.
        boolean isRegionPair = length == 2 && selectedTypes[0] == 6;
        float weight = isRegionPair ? 1.6f : 1f;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) centerWheel.getLayoutParams();
        layoutParams.weight = weight;

        leftWheel.setCurrentItem(0);
        centerWheel.setCurrentItem(0);
        rightWheel.setCurrentItem(0);
    }

    /**
     * Reads the digits before the R.string.month text. If that text is missing or at index 0, it
     * falls back to 1.
     */
    private int parseMonth(String monthStr) {
        if (!TextUtils.isEmpty(monthStr)) {
            int index = monthStr.indexOf(context.getString(R.string.month));
            if (index > 0) {
                return ValueParser.toInt(monthStr.substring(0, index));
            }
        }
        return 1;
    }

    /**
     * Returns null for a hidden or empty wheel; that is how unused columns stay null.
     */
    private String getWheelValue(int position) {
        WheelView wheel;
        if (position == 0) {
            wheel = leftWheel;
        } else if (position == 1) {
            wheel = centerWheel;
        } else {
            wheel = rightWheel;
        }

        if (wheel != null && wheel.getVisibility() == View.VISIBLE && wheel.getAdapter().getItemsCount() > 0) {
            return (String) wheel.getAdapter().getItem(wheel.getCurrentItem());
        }
        return null;
    }

    /**
     * Same scheme as parseMonth with R.string.Year; the fallback year is 2000.
     */
    private int parseYear(String yearStr) {
        if (!TextUtils.isEmpty(yearStr)) {
            int index = yearStr.indexOf(context.getString(R.string.Year));
            if (index > 0) {
                return ValueParser.toInt(yearStr.substring(0, index));
            }
        }
        return 2000;
    }

    /**
     * The date range runs from 80 years ago to 18 years ago, counted from today.
     */
    private void initDatePicker() {
        Calendar endDate = Calendar.getInstance();
        int currentYear = endDate.get(Calendar.YEAR);
        endDate.set(Calendar.YEAR, currentYear - 18);
        endDate.set(Calendar.HOUR, 0);
        endDate.set(Calendar.MINUTE, 0);
        endDate.set(Calendar.SECOND, 0);

        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, currentYear - 80);
        startDate.add(Calendar.DATE, 0);

        // Of the six column flags in year, month, day, hour, minute, second order, only year,
        // month and day are true.
        dateWheel = new WheelTime(timerContainer, new boolean[]{true, true, true, false, false, false}, 17, 18);
        dateWheel.setRangDate(startDate, endDate);
    }

    /**
     * Rows used when no position was set. Type 1 gets row 1990 - WheelOptions.startYear, which is
     * 1990 if its options start at startYear and count up by one.
     */
    private void initPositions() {
        positions = new SparseIntArray();
        positions.put(1, 1990 - WheelOptions.startYear);
        positions.put(4, 20);
        positions.put(10, 15);
        positions.put(5, 2);
    }

    /**
     * Start rows run from start to end - 5, so every start leaves at least five end values.
     * Example: (18, 60) gives "18" to "55". Rows are appended to years, which nothing in this
     * class clears.
     */
    public void setYearRange(int start, int end) {
        minYear = start;
        maxYear = end;
        toLabel.setVisibility(View.VISIBLE);
        for (int i = start; i <= end - 5; i++) {
            years.add(String.valueOf(i));
        }
    }

    /**
     * A zero date opens on 1 January 1997; Calendar months count from 0.
     */
    public void setDate(long selectedDate, boolean showFullMonth) {
        if (dateWheel != null) {
            Calendar calendar = Calendar.getInstance();
            if (selectedDate == 0) {
                calendar.set(1997, 0, 1);
            } else {
                calendar.setTimeInMillis(selectedDate);
            }
            dateWheel.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            dateWheel.setCyclic(false);
            dateWheel.setItemsVisible(5);
            dateWheel.setLineSpacingMultiplier(3.0f);
            dateWheel.setTextColorCenter(ContextCompat.getColor(getContext(), R.color.brand6));
            dateWheel.setTextColorOut(ContextCompat.getColor(getContext(), R.color.gray7));
            dateWheel.setDividerColor(ContextCompat.getColor(getContext(), R.color.brand6));
            // The month wheel is styled only if the layout contains that view.
            EnMonthWheelView month = findViewById(R.id.month);
            if (month != null) {
                month.setShowFullMonth(showFullMonth);
            }
        }
    }

    /**
     * A null text keeps the current label. The cancel label is then underlined over its whole
     * length in both cases.
     */
    public void setButtonTexts(String cancelText, String ensureText) {
        if (cancelText != null && cancelView != null) {
            cancelView.setText(cancelText);
        }
        if (ensureText != null && ensureView != null) {
            ensureView.setText(ensureText);
        }
        SpannableString spannableString = new SpannableString(cancelView.getText());
        UnderlineSpan underlineSpan = new UnderlineSpan();
        int length = spannableString.length();
        int flag = 18;
        spannableString.setSpan(underlineSpan, 0, length, flag);
        cancelView.setText(spannableString);
    }

    /**
     * When set, cancel stops closing the popup and confirm no longer closes it after selecting.
     */
    public void setOnSkipListener(OnSkipListener listener) {
        this.skipListener = listener;
    }

    public interface OnSkipListener {
        void onSkip(int[] selectedTypes);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_wheelpicker_layout2);
    }

    @Nullable
    @Override
    public Animation onCreateShowAnimation() {
        return AnimationUtils.loadAnimation(Utils.getApp(), R.anim.animation_bottom_in);
    }

    @Nullable
    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(Utils.getApp(), R.anim.animation_bottom_out);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
    }

    /**
     * Integer division drops any remainder: end 95 gives nine rows, "10 miles" to "90 miles".
     */
    public void setDistanceRange(int end) {
        for (int i = 1; i <= end / 10; i++) {
            distances.add(i * 10 + " miles");
        }
    }

    /**
     * A negative position is ignored. It takes effect only if set before setTypes for that type.
     */
    public void setPosition(int type, int position) {
        if (position >= 0) {
            positions.put(type, position);
        }
    }

    /**
     * Call this last, after the data setters, because it reads their lists and resets every
     * selected value.
     */
    public void setTypes(int[] types) {
        this.selectedTypes = types;
        this.selectedValues = new String[3];

        // These types are picked from a list instead of the wheels
        if (selectedTypes.length > 0 && (selectedTypes[0] == 14
                || selectedTypes[0] == 16 ||
                selectedTypes[0] == 17 || selectedTypes[0] == 18 || selectedTypes[0] == 15)) {
            // No cached position means -1, so no row starts selected and confirm asks the user to
            // choose.
            List<String> list = WheelOptions.getOptions(selectedTypes[0]);
            pickerItems.clear();
            int position = positions.get(selectedTypes[0], -1);
            if (position < list.size() && position >= 0) {
                selectedValues[0] = list.get(position);
            }
            for (int i = 0; i < list.size(); i++) {
                PickerItem item = new PickerItem(list.get(i));
                item.setSelected(i == position);
                pickerItems.add(item);
            }
            contentAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the wheel area still keeps its space in the layout.
            wheelContainer.setVisibility(View.INVISIBLE);
            timerContainer.setVisibility(View.GONE);
        } else if (selectedTypes.length > 0 && selectedTypes[0] == 19) {
            recyclerView.setVisibility(View.GONE);
            wheelContainer.setVisibility(View.GONE);
            timerContainer.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            wheelContainer.setVisibility(View.VISIBLE);
            timerContainer.setVisibility(View.GONE);
            refreshWheels();
        }
    }

    public OnSelectListener getSelectListener() {
        return selectListener;
    }

    public List<RegionBean> getRegions() {
        return regions;
    }

    /**
     * Needed before setTypes for type 6; without it the region wheels are not built.
     */
    public void setRegions(List<RegionBean> regions) {
        this.regions = regions;
    }

    public interface OnSelectListener {
        /**
         * selectedValues holds only the non-null column values, in column order.
         */
        void onSelected(@Nullable int[] selectedTypes, List<String> selectedValues);
    }

    public void setTitle(@DrawableRes int icon, String text) {
        image.setImageResource(icon);
        // A null or empty text clears the title.
        title.setText(!TextUtils.isEmpty(text) ? text : "");
    }

    public void setIcon(@DrawableRes int icon) {

    }

    /**
     * Without a select listener, confirm only closes the popup.
     */
    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Holds the passed list without copying it. A null list becomes an empty one, so getItemsCount() is 0
     * instead of throwing.
     */
    public static class WheelAdapter implements com.contrarywind.adapter.WheelAdapter<String> {
        private List<String> items;

        public WheelAdapter(List<String> items) {
            this.items = items;
            if (items == null) {
                this.items = new ArrayList<>();
            }
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public String getItem(int index) {
            // An index outside the list throws from List.get.
            return items.get(index);
        }

        @Override
        public int indexOf(String object) {
            return items.indexOf(object);
        }
    }
}

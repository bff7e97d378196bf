package com.brabevia.datepicker.text;

import android.content.Context;
import android.util.AttributeSet;

import com.brabevia.datepicker.StringPicker;

import java.text.NumberFormat;

/**
 * 选择文字的选择器
 */
public class DescPicker extends StringPicker<String> {
    /** 选定的选项 */
    private String selectedText;

    /** 选定的位置 */
    private int selectedPosition;

    /** 选择之后的监听 */
    private DescSelectedListener selectedListener;

    /**
     * Instantiates a new Desc picker.
     *
     * @param context the context 上下文
     */
    public DescPicker(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Desc picker.
     *
     * @param contex the contex 上下文
     * @param attrs the attrs 参数
     */
    public DescPicker(Context contex, AttributeSet attrs) {
        this(contex, attrs, 0);
    }

    /**
     * Instantiates a new Desc picker.
     *
     * @param context the context 上下文
     * @param attrs the attrs 参数
     * @param defStyleAttr the defStyleAttr
     */
    public DescPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Same item width sample and two-digit number format as the month picker.
        setItemMaximumWidthText("00");

        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumIntegerDigits(2);
        setDataFormat(numberFormat);

        setOnWheelChangeListener(new OnWheelChangeListener<String>() {
            @Override
            public void onWheelSelected(String item, int position) {
                // Text and position are stored before the listener runs, so the listener can read
                // them back through the getters.
                selectedText = item;
                selectedPosition = position;
                if (selectedListener != null) {
                    selectedListener.onSelected(item);
                }
            }
        });
    }

    /**
     * Select position.
     *
     * @param position the position 位置
     * @param smoothScroll the smooth scroll 是否移动
     */
    public void selectPosition(int position, boolean smoothScroll) {
        // The position is kept as given, even when it lies outside the list.
        selectedPosition = position;
        setCurrentPosition(position, smoothScroll);
        // A null list or an out-of-range position gives an empty string instead of an exception.
        selectedText = position >= 0 && null != getDataList() && position < getDataList().size() ? getDataList().get(position) : "";
    }


    /**
     * Gets selected text.
     *
     * @return the selected text 选定的文字
     */
    public String getSelectedText() {
        return selectedText;
    }

    /**
     * Gets selected position.
     *
     * @return the selected position 选择的位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Sets on str selected listener.
     *
     * @param selectedListener the selected listener 监听
     */
    public void setOnStrSelectedListener(DescSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * The interface Desc selected listener.
     */
    public interface DescSelectedListener {

        /**
         * On selected.
         *
         * @param item the item 选择的项
         */
        void onSelected(String item);
    }
}

package com.brabevia.datepicker.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.brabevia.datepicker.R;

import java.util.List;

/**
 * TextPicker
 */
public class TextPicker extends LinearLayout implements DescPicker.DescSelectedListener {
    /** The Picker 文字选择器 */
    private DescPicker picker;

    /** 文字选择监听 */
    private TextSelectedListener selectedListener;

    /**
     * Instantiates a new Text picker.
     *
     * @param context the context 上下文
     */
    public TextPicker(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Text picker.
     *
     * @param context the context 上下文
     * @param attrs the attrs 属性
     */
    public TextPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new Text picker.
     *
     * @param context the context 上下文
     * @param attrs the attrs 属性
     * @param defStyleAttr the def style attr
     */
    @SuppressLint("Recycle")
    public TextPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before bindViews, because the picker is looked up by id
        // inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_text_view, this);
        // Binding comes before applying attributes, since every setter below forwards to picker.
        bindViews();
        applyAttributes(context, attrs);

        // Passes the container's background down to the inner picker so both draw the same
        // background.
        picker.setBackgroundDrawable(getBackground());

    }

    /**
     * Apply attributes.属性设置
     *
     * @param context the context 上下文
     * @param attrs the attrs 参数
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        // Without attributes, nothing is applied and the picker keeps its own defaults.
        if (attrs == null) {
            return;
        }

        // Reads the DatePicker styleable, so a TextPicker in XML takes the same attribute names as
        // the date picker.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DatePicker);
        // Each default falls back to the library's dimension or color resources when the attribute
        // is absent.
        int itemTextSize = array.getDimensionPixelSize(R.styleable.DatePicker_itemTextSize, getResources().getDimensionPixelSize(R.dimen.WheelItemTextSize));
        int itemTextColor = array.getColor(R.styleable.DatePicker_itemTextColor, Color.BLACK);
        boolean itemTextGradual = array.getBoolean(R.styleable.DatePicker_textGradual, true);

        boolean wheelCyclic = array.getBoolean(R.styleable.DatePicker_wheelCyclic, false);
        int halfVisibleItemCount = array.getInteger(R.styleable.DatePicker_halfVisibleItemCount, 2);

        int selectedItemTextColor = array.getColor(R.styleable.DatePicker_selectedTextColor, getResources().getColor(R.color.com_ycuwq_datepicker_selectedTextColor));
        int selectedItemTextSize = array.getDimensionPixelSize(R.styleable.DatePicker_selectedTextSize, getResources().getDimensionPixelSize(R.dimen.WheelSelectedItemTextSize));

        int itemWidthSpace = array.getDimensionPixelSize(R.styleable.DatePicker_itemWidthSpace, getResources().getDimensionPixelOffset(R.dimen.WheelItemWidthSpace));
        int itemHeightSpace = array.getDimensionPixelSize(R.styleable.DatePicker_itemHeightSpace, getResources().getDimensionPixelOffset(R.dimen.WheelItemHeightSpace));
        boolean isZoomInSelectedItem = array.getBoolean(R.styleable.DatePicker_zoomInSelectedItem, true);

        boolean isShowCurtain = array.getBoolean(R.styleable.DatePicker_wheelCurtain, true);
        int curtainColor = array.getColor(R.styleable.DatePicker_wheelCurtainColor, Color.WHITE);

        boolean isShowCurtainBorder = array.getBoolean(R.styleable.DatePicker_wheelCurtainBorder, true);

        boolean isSelectedTextBold = array.getBoolean(R.styleable.DatePicker_selectedTextBold, false);
        int curtainBorderColor = array.getColor(R.styleable.DatePicker_wheelCurtainBorderColor, getResources().getColor(R.color.com_ycuwq_datepicker_divider));
        // All values are copied into locals before the array is recycled, so the setters below do
        // not touch the array.
        array.recycle();

        // Each setter forwards one value to picker, which is why picker must already be bound.
        setTextSize(itemTextSize);
        setTextColor(itemTextColor);
        setTextGradual(itemTextGradual);
        setCyclic(wheelCyclic);
        setHalfVisibleItemCount(halfVisibleItemCount);
        setSelectedItemTextColor(selectedItemTextColor);
        setSelectedItemTextSize(selectedItemTextSize);
        setItemWidthSpace(itemWidthSpace);
        setItemHeightSpace(itemHeightSpace);
        setZoomInSelectedItem(isZoomInSelectedItem);
        setShowCurtain(isShowCurtain);
        setCurtainColor(curtainColor);
        setShowCurtainBorder(isShowCurtainBorder);
        setCurtainBorderColor(curtainBorderColor);
        setSelectTextBold(isSelectedTextBold);
    }

    /**
     * Bind views.视图绑定
     */
    private void bindViews() {
        picker = findViewById(R.id.spStringPicker);
        picker.setOnStrSelectedListener(this);
    }

    /**
     * Notify selected.
     */
    private void notifySelected() {
        if (selectedListener != null) {
            // Reports the position and text that DescPicker stored just before calling back.
            selectedListener.onSelected(getSelectedPos(), getSelectedText());
        }
    }

    /**
     * The item argument is not used. The position and text are read from picker so both come from
     * the same state.
     */
    @Override
    public void onSelected(String item) {
        notifySelected();
    }

    /**
     * Select position.
     *
     * @param position the position 位置
     * @param smoothScroll the smooth scroll 是否滑动
     */
    public void selectPosition(int position, boolean smoothScroll) {
        picker.selectPosition(position, smoothScroll);
    }

    /**
     * Sets the tip.
     *
     * @param firTip the fir tip 第一个提示
     * @param selectTip the select tip 选择的提示
     * @param lastTip the last tip 最后一个提示
     */
    public void setIndicator(String firTip, String selectTip, String lastTip) {
        picker.setIndicatorText(selectTip);
    }

    /**
     * Gets selected pos.
     *
     * @return the selected pos 选择的位置
     */
    public int getSelectedPos() {
        return picker.getSelectedPosition();
    }

    /**
     * Gets selected text.
     *
     * @return the selected text 选择的文字
     */
    public String getSelectedText() {
        return picker.getSelectedText();
    }

    /**
     * Gets string picker.
     *
     * @return the string picker 选择器
     */
    public DescPicker getStringPicker() {
        return picker;
    }

    /**
     * The View constructor may apply a background before bindViews runs. The null checks cover
     * calls made while picker is still unset.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (null != picker) {
            picker.setBackgroundColor(color);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (null != picker) {
            picker.setBackgroundDrawable(background);
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        if (null != picker) {
            picker.setBackgroundResource(resid);
        }
    }

    /**
     * Sets the curtain border color.
     *
     * @param color the color
     */
    public void setCurtainBorderColor(int color) {
        picker.setCurtainBorderColor(color);
    }

    /**
     * Sets the curtain color.
     *
     * @param color the color
     */
    public void setCurtainColor(int color) {
        picker.setCurtainColor(color);
    }

    /**
     * Sets the cyclic.
     *
     * @param cyclic the cyclic
     */
    public void setCyclic(boolean cyclic) {
        picker.setCyclic(cyclic);
    }

    /**
     * Sets the date.
     *
     * @param selectPos the select pos
     */
    public void setDate(int selectPos) {
        // Selects by position with a smooth scroll.
        selectPosition(selectPos, true);
    }

    /**
     * Sets the date list.
     *
     * @param dateList the date list
     */
    public void setDateList(List<String> dateList) {
        picker.setDataList(dateList);
        // A new list resets the selection to the first item, so an old position cannot point past
        // the end of a shorter list. An empty list leaves the selected text as an empty string.
        selectPosition(0, false);
    }

    /**
     * Sets the half visible item count.
     *
     * @param half the half
     */
    public void setHalfVisibleItemCount(int half) {
        picker.setHalfVisibleItemCount(half);
    }

    /**
     * Sets the indicator text color.
     *
     * @param color the color
     */
    public void setIndicatorTextColor(int color) {
        picker.setIndicatorTextColor(color);
    }

    /**
     * Sets the indicator text size.
     *
     * @param size the size
     */
    public void setIndicatorTextSize(int size) {
        picker.setTextSize(size);
    }

    /**
     * Sets the item height space.
     *
     * @param space the space
     */
    public void setItemHeightSpace(int space) {
        picker.setItemHeightSpace(space);
    }

    /**
     * Sets the item width space.
     *
     * @param space the space
     */
    public void setItemWidthSpace(int space) {
        picker.setItemWidthSpace(space);
    }

    /**
     * Sets the on selected str listener.
     *
     * @param selectedListener the selected listener
     */
    public void setOnSelectedStrListener(TextSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
        // Registering a listener also makes the inner picker visible.
        picker.setVisibility(VISIBLE);
    }

    /**
     * Sets the select text bold.
     *
     * @param selectTextBold the select text bold
     */
    public void setSelectTextBold(boolean selectTextBold) {
        picker.setSelectTextBold(selectTextBold);
    }

    /**
     * Sets the selected item text color.
     *
     * @param color the color
     */
    public void setSelectedItemTextColor(int color) {
        picker.setSelectedItemTextColor(color);
    }

    /**
     * Sets the selected item text size.
     *
     * @param size the size
     */
    public void setSelectedItemTextSize(int size) {
        picker.setSelectedItemTextSize(size);
    }

    /**
     * Sets the show curtain.
     *
     * @param show the show
     */
    public void setShowCurtain(boolean show) {
        picker.setShowCurtain(show);
    }

    /**
     * Sets the show curtain border.
     *
     * @param show the show
     */
    public void setShowCurtainBorder(boolean show) {
        picker.setShowCurtainBorder(show);
    }

    /**
     * Sets the text color.
     *
     * @param color the color
     */
    public void setTextColor(int color) {
        picker.setTextColor(color);
    }

    /**
     * Sets the text gradual.
     *
     * @param textGradual the text gradual
     */
    public void setTextGradual(boolean textGradual) {
        picker.setTextGradual(textGradual);
    }

    /**
     * Sets the text size.
     *
     * @param size the size
     */
    public void setTextSize(int size) {
        picker.setTextSize(size);
    }

    /**
     * Sets the zoom in selected item.
     *
     * @param zoomInSelectedItem the zoom in selected item
     */
    public void setZoomInSelectedItem(boolean zoomInSelectedItem) {
        picker.setZoomInSelectedItem(zoomInSelectedItem);
    }


    /**
     * The interface Text selected listener.
     */
    public interface TextSelectedListener {
        /**
         * On selected.
         *
         * @param selectPos the select pos
         * @param selectText the select text
         */
        void onSelected(int selectPos, String selectText);
    }
}

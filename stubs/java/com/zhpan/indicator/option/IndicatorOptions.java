// Stand-in for zhpan viewpagerindicator (io.github.zhpanvip:viewpagerindicator, not served by any registry): IndicatorOptions.
package com.zhpan.indicator.option;

/** Shape, sizes, colours and page count of an IndicatorView. */
public class IndicatorOptions {
    private int indicatorStyle;
    private int slideMode;
    private int pageSize;
    private int normalSliderColor = 0xff8c18ad;
    private int checkedSliderColor = 0xff8c6c8c;
    private float sliderGap;
    private float sliderHeight;
    private float normalSliderWidth;
    private float checkedSliderWidth;

    public int getIndicatorStyle() {
        return indicatorStyle;
    }

    /** IndicatorStyle: 0 circle, 2 dash, 4 round rect. */
    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public int getSlideMode() {
        return slideMode;
    }

    /**
     * Only stored in this stub. Its IndicatorView never reads the slide mode, whereas the library
     * animates the slider by it.
     */
    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getNormalSliderColor() {
        return normalSliderColor;
    }

    public int getCheckedSliderColor() {
        return checkedSliderColor;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        normalSliderColor = normalColor;
        checkedSliderColor = checkedColor;
    }

    public float getSliderGap() {
        return sliderGap;
    }

    public void setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
    }

    public float getSliderHeight() {
        return sliderHeight > 0 ? sliderHeight : normalSliderWidth / 2;
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public float getNormalSliderWidth() {
        return normalSliderWidth;
    }

    public float getCheckedSliderWidth() {
        return checkedSliderWidth;
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        normalSliderWidth = normalWidth;
        checkedSliderWidth = checkedWidth;
    }

    public void setSliderWidth(float width) {
        setSliderWidth(width, width);
    }
}

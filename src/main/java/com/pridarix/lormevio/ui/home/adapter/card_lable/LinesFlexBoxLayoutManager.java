/*
 * Lays out items with FlexboxLayoutManager's rules but trims the list of flex lines the base class
 * computed down to maxLines. A cap of zero or less leaves every line in place.
 */
package com.pridarix.lormevio.ui.home.adapter.card_lable;

import android.content.Context;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

/**
 * 自定义FlexBoxLayoutManager 限制显示多行
 *
 */
public class LinesFlexBoxLayoutManager extends FlexboxLayoutManager {

    //最大显示行数，0无限制
    private int maxLines = 0;

    public LinesFlexBoxLayoutManager(Context context) {
        super(context);
    }

    public LinesFlexBoxLayoutManager(Context context, int flexDirection) {
        super(context, flexDirection);
    }

    public LinesFlexBoxLayoutManager(Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
    }

    /**
     * Read on every call to getFlexLinesInternal, so a new value applies from the next layout
     * query. Zero or a negative number turns the cap off.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    @Override
    public List<FlexLine> getFlexLinesInternal() {
        List<FlexLine> flexLines = super.getFlexLinesInternal();
        int originalLinesCount = flexLines.size();
        if (maxLines > 0 && originalLinesCount > maxLines) {
            // 移除多余行
            flexLines.subList(maxLines, originalLinesCount).clear();
        }
        return flexLines;
    }
}

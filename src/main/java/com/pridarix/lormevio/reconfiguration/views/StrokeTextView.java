/*
 * A TextView that draws an outline around its glyphs. onDraw first strokes each laid-out line's
 * glyph path with a separate paint, then super paints the normal fill on top. The stroke colour
 * and width come from XML attributes or setters, and the width is passed through
 * DisplayUtils.dp2px. When the width is wrap_content, onMeasure forces an exact width equal to the
 * text's single-line width plus padding and EXTRA_WIDTH dp, capped by an AT_MOST limit.
 */
package com.pridarix.lormevio.reconfiguration.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.pridarix.lormevio.R;

import app.util.DisplayUtils;

/**
 * @description:描边文字控件
 */
public class StrokeTextView extends AppCompatTextView {

    /**
     * Delegates to the two-argument constructor, so strokePaint is always created.
     */
    public StrokeTextView(Context context) {
        this(context, null);
    }

    // 描边颜色，可自定义
    private int strokeColor = Color.WHITE;
    // 描边宽度，可自定义
    private int strokeWidth = 8;
    private Paint strokePaint;
    private int textWidth;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 加载属性
        TypedArray ta = getContext()
                .obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        // Index 0 of the styleable array supplies the stroke colour, and index 1 supplies the
        // stroke width as an integer.
        strokeColor = ta.getColor(0, Color.WHITE);
        strokeWidth = ta.getInt(1, 2);
        ta.recycle();
        // 描边画笔
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DisplayUtils.dp2px(strokeWidth));
        // Round joins keep sharp glyph corners from producing spikes in the outline.
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // 文字宽度
        textWidth = (int) getPaint().measureText(getText().toString());
    }

    /**
     * 通过字体画笔来描绘字体轮廓
     */
    private void drawStrokeText(Canvas canvas) {
        // Before the first measure there is no layout yet, so no outline is drawn.
        Layout layout = getLayout();
        if (layout != null) {
            String t = getText().toString();
            int lineCount = getLineCount();
            int paddingTop = getTotalPaddingTop();
            for (int i = 0; i < lineCount; i++) {
                // Each line's characters are taken separately, so the outline follows the same
                // line breaks as the fill.
                String s = t.substring(layout.getLineStart(i), layout.getLineEnd(i));
                float x = layout.getLineLeft(i) + getPaddingLeft();
                int baseline = getLineBaseline(i) + paddingTop;
                Path p = new Path();
                // The text's own paint builds the glyph path, so the outline matches the fill
                // shapes exactly. strokePaint only traces that path.
                getPaint().getTextPath(s, 0, s.length(), x, baseline, p);
                strokePaint.setColor(strokeColor);
                canvas.drawPath(p, strokePaint);
            }
        }
    }

    /**
     * The top of the next line minus this line's descent gives the baseline. For example, 60 - 12
     * gives 48.
     */
    private int getLineBaseline(int index) {
        return getLayout().getLineTop(index + 1) - getLayout().getLineDescent(index);
    }

    /**
     * 设置描边颜色、文字颜色
     */
    public void setStrokeAndTextColor(int strokeColor, int textColor) {
        this.setTextColor(textColor);
        this.strokeColor = strokeColor;
        // setTextColor handles its own redraw, and the explicit invalidate makes the new stroke
        // colour show.
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The stroke is drawn first, so the fill painted over it hides the inner half of the
        // stroke and leaves a clean outer rim.
        drawStrokeText(canvas);
        super.onDraw(canvas);
    }

    // 最大宽度
    private int maxWidth =Integer.MAX_VALUE;
    // 边缘扩展
    public static final int EXTRA_WIDTH = 10;
    // 当设置为wrap_content时,动态计算宽度,适应文本长度
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        // Width is recomputed only for wrap_content params. Other widths go to super unchanged.
        if (this.getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT){
            textWidth = (int) getPaint().measureText(getText().toString());
            // AT_MOST caps the width at the spec size, UNSPECIFIED removes the cap, and EXACTLY
            // keeps the last cap.
            maxWidth = modeWidth==MeasureSpec.AT_MOST?sizeWidth:modeWidth==MeasureSpec.UNSPECIFIED?Integer.MAX_VALUE:maxWidth;
            // Example: text 100px with padding 8 and 8, and EXTRA_WIDTH giving 20px at density 2,
            // needs 136px. Under an AT_MOST 120 spec it becomes EXACTLY 120.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(textWidth + getPaddingLeft() + getPaddingRight() +
                    DisplayUtils.dp2px( EXTRA_WIDTH)>maxWidth?maxWidth:(textWidth + getPaddingLeft() + getPaddingRight() +
                    DisplayUtils.dp2px( EXTRA_WIDTH)),MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 代码设置描边宽度
     * @param strokeWidth
     */
    public void setStrokeWidth(int strokeWidth) {
        // Takes the same units as the XML attribute. The redraw applies the new stroke, but no
        // remeasure is requested.
        this.strokeWidth = strokeWidth;
        strokePaint.setStrokeWidth(DisplayUtils.dp2px(strokeWidth));
        invalidate();
    }
}

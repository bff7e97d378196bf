// Stand-in for zhpan viewpagerindicator (io.github.zhpanvip:viewpagerindicator, not served by any registry): IndicatorView.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.indicator.option.IndicatorOptions;

/** A row of page marks, the current page's drawn wider and in the checked colour. */
public class IndicatorView extends View {

    private IndicatorOptions options = new IndicatorOptions();
    private int currentPosition;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        options.setSliderWidth(8 * d);
        options.setSliderGap(8 * d);
    }

    public void setIndicatorOptions(@NonNull IndicatorOptions options) {
        this.options = options;
        requestLayout();
        invalidate();
    }

    public void setPageSize(int pageSize) {
        options.setPageSize(pageSize);
        requestLayout();
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        invalidate();
    }

    /** Follows the pager's selected page. */
    public void setupWithViewPager(@NonNull ViewPager viewPager) {
        currentPosition = viewPager.getCurrentItem();
        // Only page selection is followed, so the checked mark jumps from page to page. The slide
        // mode is never read here, whereas the library moves the slider while the pager scrolls,
        // in the way its slide mode sets.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentPosition(position);
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = options.getPageSize();
        float w = n <= 0 ? 0 : (n - 1) * (options.getNormalSliderWidth() + options.getSliderGap()) + options.getCheckedSliderWidth();
        int h = (int) Math.ceil(options.getSliderHeight());
        setMeasuredDimension(resolveSize((int) Math.ceil(w) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = options.getPageSize();
        if (n <= 1) {
            return;
        }
        float h = options.getSliderHeight();
        float top = (getHeight() - h) / 2f;
        float x = getPaddingLeft();
        for (int i = 0; i < n; i++) {
            boolean checked = i == currentPosition;
            float w = checked ? options.getCheckedSliderWidth() : options.getNormalSliderWidth();
            paint.setColor(checked ? options.getCheckedSliderColor() : options.getNormalSliderColor());
            RectF r = new RectF(x, top, x + w, top + h);
            if (options.getIndicatorStyle() == 0) {
                canvas.drawOval(r, paint);
            } else {
                canvas.drawRoundRect(r, h / 2, h / 2, paint);
            }
            x += w + options.getSliderGap();
        }
    }
}

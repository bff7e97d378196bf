// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the shared part of ClassicsHeader/ClassicsFooter.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A row with an arrow, a spinning progress icon and a title (and, for headers, a last-update
 * line). The child views carry the ids srl_classics_center/_arrow/_progress/_title/_update when the
 * app declares them, so subclasses can find them.
 */
@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics<T>> extends RelativeLayout {

    protected final LinearLayout mCenterLayout;
    protected final ImageView mArrowView;
    protected final ImageView mProgressView;
    protected final TextView mTitleText;
    protected final TextView mUpdateText;
    protected final ProgressDrawable mProgressDrawable = new ProgressDrawable();
    protected RefreshKernel mRefreshKernel;
    protected int mFinishDuration = 500;
    protected boolean mSetAccentColor;
    protected boolean mSetPrimaryColor;

    public InternalClassics(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(60));
        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setGravity(Gravity.CENTER_VERTICAL);
        mArrowView = new ImageView(context);
        mArrowView.setImageDrawable(new ArrowDrawable());
        mProgressView = new ImageView(context);
        mProgressView.setImageDrawable(mProgressDrawable);
        mProgressView.setVisibility(GONE);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.GRAY);
        mTitleText.setTextSize(16);
        mUpdateText = new TextView(context);
        mUpdateText.setTextColor(Color.GRAY);
        mUpdateText.setTextSize(12);
        mUpdateText.setVisibility(GONE);
        texts.addView(mTitleText);
        texts.addView(mUpdateText);
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(dp(20), dp(20));
        iconLp.rightMargin = dp(20);
        mCenterLayout.addView(mArrowView, iconLp);
        mCenterLayout.addView(mProgressView, new LinearLayout.LayoutParams(iconLp));
        mCenterLayout.addView(texts);
        LayoutParams centerLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerLp.addRule(CENTER_IN_PARENT);
        addView(mCenterLayout, centerLp);
        name(mCenterLayout, "srl_classics_center");
        name(mArrowView, "srl_classics_arrow");
        name(mProgressView, "srl_classics_progress");
        name(mTitleText, "srl_classics_title");
        name(mUpdateText, "srl_classics_update");
    }

    /**
     * The library always gives these views its own srl_classics_* ids. This stub sets an id only
     * when a resource of that name exists in the app's package (getIdentifier gives 0 otherwise),
     * so without one the views keep no id and cannot be found by it.
     */
    private void name(View view, String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id != 0) {
            view.setId(id);
        }
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected T self() {
        return (T) this;
    }

    @NonNull
    public View getView() {
        return this;
    }

    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.STANDARD;
    }

    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
    }

    public void onHorizontalDrag(boolean isDragging, float percentX, int offsetX, int offsetMax, int width) {
    }

    public boolean isSupportHorizontalDrag() {
        return false;
    }

    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(VISIBLE);
        mProgressDrawable.start();
    }

    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mProgressDrawable.stop();
        mProgressView.setVisibility(GONE);
        return mFinishDuration;
    }

    /** colors[0] is the background, colors[1] (if given) the text and icon colour. */
    public void setPrimaryColors(int... colors) {
        // Given only one colour, this stub leaves the accent as it was. The library instead picks
        // an accent for that case: grey on a white primary colour, white on any other.
        if (colors.length > 0) {
            if (!mSetPrimaryColor) {
                setBackgroundColor(colors[0]);
            }
            if (colors.length > 1 && !mSetAccentColor) {
                applyAccent(colors[1]);
            }
        }
    }

    public T setPrimaryColor(int primaryColor) {
        mSetPrimaryColor = true;
        setBackgroundColor(primaryColor);
        return self();
    }

    public T setAccentColor(int accentColor) {
        mSetAccentColor = true;
        applyAccent(accentColor);
        return self();
    }

    private void applyAccent(int color) {
        mTitleText.setTextColor(color);
        mUpdateText.setTextColor(color);
        ((ArrowDrawable) mArrowView.getDrawable()).setColor(color);
        mProgressDrawable.setColor(color);
    }

    public T setTextSizeTitle(float sp) {
        mTitleText.setTextSize(sp);
        return self();
    }

    public T setDrawableSize(float dp) {
        setDrawableArrowSize(dp);
        return setDrawableProgressSize(dp);
    }

    public T setDrawableArrowSize(float dp) {
        resize(mArrowView, dp);
        return self();
    }

    public T setDrawableProgressSize(float dp) {
        resize(mProgressView, dp);
        return self();
    }

    public T setDrawableMarginRight(float dp) {
        for (View v : new View[]{mArrowView, mProgressView}) {
            ((LinearLayout.LayoutParams) v.getLayoutParams()).rightMargin = dp(dp);
            v.requestLayout();
        }
        return self();
    }

    private void resize(View view, float dp) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.width = dp(dp);
        lp.height = dp(dp);
        view.requestLayout();
    }

    public T setFinishDuration(int delay) {
        mFinishDuration = delay;
        return self();
    }

    /** A downward arrow drawn in the accent colour. */
    static final class ArrowDrawable extends android.graphics.drawable.Drawable {
        private final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

        ArrowDrawable() {
            paint.setColor(0xff666666);
            paint.setStrokeWidth(4);
        }

        void setColor(int color) {
            paint.setColor(color);
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull android.graphics.Canvas canvas) {
            android.graphics.Rect b = getBounds();
            float cx = b.exactCenterX();
            canvas.drawLine(cx, b.top, cx, b.bottom, paint);
            canvas.drawLine(b.left, b.exactCenterY(), cx, b.bottom, paint);
            canvas.drawLine(b.right, b.exactCenterY(), cx, b.bottom, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(android.graphics.ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}

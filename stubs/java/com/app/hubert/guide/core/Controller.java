// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served by any registry): Controller.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * Shows a guide's pages one after another over the activity: the page background with holes
 * at the highlighted views, each hint layout beside its view. A tap moves to the next page; after
 * the last the guide is removed and its label counted as shown.
 */
public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private final SharedPreferences prefs;
    private int index = -1;
    private FrameLayout overlay;

    Controller(Builder builder) {
        this.builder = builder;
        this.prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Shows the first page, unless the label was shown before and alwaysShow is off. */
    public void show() {
        if (!builder.alwaysShow && prefs.getInt(builder.label, 0) > 0) {
            return;
        }
        if (builder.pages.isEmpty() || overlay != null) {
            return;
        }
        showPage(0);
    }

    public void showPage(int position) {
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        if (overlay != null) {
            decor.removeView(overlay);
        }
        index = position;
        GuidePage page = builder.pages.get(position);
        overlay = new PageView(builder.activity, page);
        overlay.setOnClickListener(v -> {
            if (page.isEverywhereCancelable()) {
                next();
            }
        });
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.post(() -> placeHints(page));
    }

    private void next() {
        if (index + 1 < builder.pages.size()) {
            showPage(index + 1);
        } else {
            remove();
        }
    }

    /** Removes the guide and counts its label as shown. */
    public void remove() {
        if (overlay != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay = null;
            prefs.edit().putInt(builder.label, prefs.getInt(builder.label, 0) + 1).apply();
        }
    }

    private void placeHints(GuidePage page) {
        if (overlay == null) {
            return;
        }
        for (GuidePage.Item item : page.getHighLights()) {
            if (item.relativeGuide == null) {
                continue;
            }
            RectF r = bounds(overlay, item.view);
            View hint = LayoutInflater.from(builder.activity).inflate(item.relativeGuide.layout, overlay, false);
            hint.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int pad = item.relativeGuide.padding;
            switch (item.relativeGuide.gravity) {
                case Gravity.LEFT:
                    lp.leftMargin = (int) r.left - hint.getMeasuredWidth() - pad;
                    lp.topMargin = (int) r.top;
                    break;
                case Gravity.TOP:
                    lp.leftMargin = (int) r.left;
                    lp.topMargin = (int) r.top - hint.getMeasuredHeight() - pad;
                    break;
                case Gravity.RIGHT:
                    lp.leftMargin = (int) r.right + pad;
                    lp.topMargin = (int) r.top;
                    break;
                default:
                    lp.leftMargin = (int) r.left;
                    lp.topMargin = (int) r.bottom + pad;
                    break;
            }
            overlay.addView(hint, lp);
        }
    }

    static RectF bounds(View parent, View view) {
        int[] p = new int[2];
        int[] v = new int[2];
        parent.getLocationInWindow(p);
        view.getLocationInWindow(v);
        float left = v[0] - p[0];
        float top = v[1] - p[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }

    /** The page background with its highlights cut out. */
    private static final class PageView extends FrameLayout {
        private final GuidePage page;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        PageView(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(page.getBackgroundColor());
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            for (GuidePage.Item item : page.getHighLights()) {
                RectF r = bounds(this, item.view);
                if (item.shape == HighLight.Shape.CIRCLE) {
                    float radius = Math.max(r.width(), r.height()) / 2 + item.round;
                    canvas.drawCircle(r.centerX(), r.centerY(), radius, clear);
                } else if (item.shape == HighLight.Shape.OVAL) {
                    canvas.drawOval(r, clear);
                } else {
                    canvas.drawRoundRect(r, item.round, item.round, clear);
                }
            }
        }
    }
}

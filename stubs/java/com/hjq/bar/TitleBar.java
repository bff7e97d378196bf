// Stand-in for hjq TitleBar (com.github.getActivity:TitleBar, not served by any registry): TitleBar.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A bar with a left item, a centred title and a right item (each text and/or icon). Taps on
 * them reach the OnTitleBarListener. Children declared in the layout are kept over the bar.
 * Reads the plain attributes title, leftTitle, rightTitle, leftIcon, rightIcon.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        leftView = item(Gravity.START | Gravity.CENTER_VERTICAL, pad);
        titleView = item(Gravity.CENTER, pad);
        titleView.setTextSize(17);
        rightView = item(Gravity.END | Gravity.CENTER_VERTICAL, pad);
        // Only these five attributes are read. The real TitleBar also reads styling attributes,
        // such as text colours and sizes, which have no effect here.
        if (attrs != null) {
            setLeftTitle(text(attrs, "leftTitle"));
            setTitle(text(attrs, "title"));
            setRightTitle(text(attrs, "rightTitle"));
            setLeftIcon(icon(attrs, "leftIcon"));
            setRightIcon(icon(attrs, "rightIcon"));
        }
    }

    private TextView item(int gravity, int pad) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, 0, pad, 0);
        view.setTextColor(Color.BLACK);
        view.setSingleLine();
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private CharSequence text(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        return res != 0 ? getResources().getText(res) : attrs.getAttributeValue(APP_NS, name);
    }

    private Drawable icon(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        return res != 0 ? ContextCompat.getDrawable(getContext(), res) : null;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            listener.onLeftClick(v);
        } else if (v == titleView) {
            listener.onTitleClick(v);
        } else if (v == rightView) {
            listener.onRightClick(v);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setTitle(int id) {
        return setTitle(getResources().getString(id));
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TitleBar setLeftTitle(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public TitleBar setRightIcon(Drawable drawable) {
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }
}

/*
 * Base activity that puts every screen's layout inside a shared frame with a content container and
 * an optional action bar header. It adds helpers for the title, the left and right header buttons,
 * a counted loading dialog and a VPN warning. Subclasses enable the bar before `setContentView`,
 * directly or through the WithBar variants, because the header is inflated only there. The title
 * and button helpers look up views in that header, so they need it to exist. Each `setContentView`
 * replaces the previous content and shows the VPN dialog when a VPN is active.
 */
package com.pridarix.lib.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridarix.dialog.base.BaseDialog;
import com.pridarix.dialog.widget.VPNDialog;
import com.pridarix.lib.common.R;
import com.pridarix.widget.VariedTextView;

import java.util.Objects;

import app.util2.Functions;
import statusbar.StatusBarUtil;
import app.util2.SystemUtils;

import app.util2.Logger;

public class BarActivity extends BaseActivity {

    /**
     * Read only inside `setContentView`, so it must be set before that call; changing it later
     * does not add or remove the header.
     */
    private boolean actionBarEnabled = false;
    public FrameLayout contentLayout;
    public FrameLayout actionBarLayout;
    private BaseDialog loadingDialog = null;
    private BaseDialog vpnDialog = null;
    /**
     * Remembered so `setContentView` can apply it to a root view created later.
     */
    private boolean fitsSystemWindows = false;
    /**
     * Number of outstanding loading requests; dismissal is considered only when it falls back to
     * zero.
     */
    private int loadingCount = 0;
    public View rootView;

    public void checkAlive() {
        if (isFinishing()) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
    }

    public void hideLoading() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The count stops at zero, so a hide without a matching show leaves it at zero instead of
        // going negative.
        if (loadingCount > 0) {
            --loadingCount;
        }
        if (loadingCount == 0) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @NonNull
    public View inflateActionBarHeader(FrameLayout frame) {
        return LayoutInflater.from(this).inflate(R.layout.action_bar_header, frame, false);
    }

    public boolean isActionBarEnabled() {
        return actionBarEnabled;
    }


    /**
     * With the bar disabled this throws `NullPointerException` at once. A null text keeps the
     * button's current text. The click listener sits on the surrounding `flRightButton` frame, not
     * on the text view, and a null action makes clicks do nothing.
     */
    public void setRightButton(@Nullable String text, Functions.Action action) {
        if (actionBarEnabled) {
            FrameLayout rightButtonLayout = findViewById(R.id.flRightButton);
            VariedTextView rightButton = findViewById(R.id.rightButton);
                rightButton.setVisibility(View.VISIBLE);
                if (text != null) rightButton.setText(text);
            rightButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action != null) {
                        action.apply();
                    }
                }
            });
        } else {
            throw new NullPointerException("createActionBar false");
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass that calls through to this `onCreate` gets the dark status bar style.
        StatusBarUtil.applyDarkStatusBar(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setRightButtonAction(Functions.Action action) {
        setRightButton(null, action);
    }

    /**
     * 设置标题
     *
     * @param title 标题文本
     */
    public void setTitle(@Nullable String title) {
        // Passes `backOn` false, so setting a title this way also hides the left button.
        setTitleWithLeftButton(title, false, null);
    }

    /**
     * 设置标题和左按钮
     *
     * @param title  标题文本
     * @param backOn 是否显示左键
     * @param listener 返回键监听
     */
    public void setTitleWithLeftButton(@Nullable String title, boolean backOn, Functions.Action listener) {
        //如果未启用actionBar
        if (!actionBarEnabled) {
            // A disabled bar only logs a warning; the lookups below still run and depend on the
            // header views being present.
            Logger.warn(BarActivity.class, "createActionBar false");
        }
        TextView titleView = findViewById(R.id.title);
        VariedTextView leftButton = findViewById(R.id.leftButton);
        // A null or empty title hides the title view entirely rather than showing blank text.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        leftButton.setVisibility(backOn ? View.VISIBLE : View.GONE);
        // When `backOn` is false the button is only hidden and its earlier click listener stays
        // attached. A null listener falls back to `onBackPressed`.
        if (backOn) {
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.apply();
                    } else {
                        onBackPressed();
                    }
                }
            });
        }
    }

    public void setLeftButton(boolean backOn, Functions.Action listener) {
        // Passes an empty title, so this also hides any title that was showing.
        setTitleWithLeftButton("", backOn, listener);
    }

    @Override
    public void setContentView(int layoutId) {
        // Inflates the shared frame, keeps its root as `rootView`, and inflates the screen layout
        // against `contentParent` so its layout params resolve, without attaching it. Because
        // `contentLayout` is set here, the View overload skips its own frame setup and attaches
        // the layout.
        View decorView = LayoutInflater.from(this).inflate(R.layout.activity_base_layout, null, false);
        super.setContentView(rootView = decorView);
        contentLayout = findViewById(R.id.contentParent);
        View layoutView = LayoutInflater.from(this).inflate(layoutId, contentLayout, false);
        setContentView(layoutView);
    }

    @Override
    public void setContentView(View layoutView) {
        // Reached when a View is passed before any frame exists. The frame is then set by resource
        // id and `rootView` is looked up by `R.id.rootView`.
        if (contentLayout == null) {
            super.setContentView(R.layout.activity_base_layout);
            rootView = findViewById(R.id.rootView);
            contentLayout = findViewById(R.id.contentParent);
        }
        // Every content view gets a white background, replacing any background its own layout set.
        layoutView.setBackgroundColor(Color.WHITE);
        rootView.setFitsSystemWindows(this.fitsSystemWindows);
        if (contentLayout != null) {
            // 点击内容区域时收起软键盘
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager inputMethodManager = (InputMethodManager) BarActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            });
        }
        // Clearing first means a second `setContentView` swaps the screen instead of stacking
        // views.
        contentLayout.removeAllViews();
        contentLayout.addView(layoutView);
        if (actionBarEnabled) {
            // The header is rebuilt on every call, replacing the previous header along with any
            // title or buttons set on it.
            actionBarLayout = findViewById(R.id.barRootView);
            actionBarLayout.setVisibility(View.VISIBLE);
            View barHeaderView = inflateActionBarHeader(actionBarLayout);
            Objects.requireNonNull(barHeaderView, "createActionBar cannot are return for null");
            actionBarLayout.removeAllViews();
            actionBarLayout.addView(barHeaderView);
        }
        // Checked on every content change; `showVpnDialog` does not show a second dialog while one
        // is already showing.
        if (SystemUtils.isVpnActive()) {
            showVpnDialog();
        }
    }

    /**
     * Sets the flag first because `setContentView` reads it.
     */
    public void setContentLayoutWithBar(int layoutId, boolean isActionBar) {
        setActionBarEnabled(isActionBar);
        setContentView(layoutId);
    }

    public void setContentViewWithBar(View layoutView, boolean isActionBar) {
        setActionBarEnabled(isActionBar);
        setContentView(layoutView);
    }


    public void setActionBarEnabled(boolean actionBarEnabled) {
        this.actionBarEnabled = actionBarEnabled;
    }

    public void setFitsSystemWindows(boolean fits) {
        // Applies at once when the frame already exists, and stores the value for the next
        // `setContentView`, which sets it on `rootView` again.
        if (rootView != null) {
            rootView.setFitsSystemWindows(fits);
        }
        fitsSystemWindows = fits;
    }

    public void showVpnDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Built once and reused. `setCancelable(false)` keeps back presses and outside taps from
        // closing it, and the cancel callback does nothing.
        if (vpnDialog == null) {
            vpnDialog = new VPNDialog.Builder(this).setOnCancelListener(new VPNDialog.CancelListener() {
                @Override
                public void onCancel() {
                    // 取消时无需处理
                }
            }).setCancelable(false).create();
        }
        if (!vpnDialog.isShowing()) {
            vpnDialog.show();
        }
    }




}

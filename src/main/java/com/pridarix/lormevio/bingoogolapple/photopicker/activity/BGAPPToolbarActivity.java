package com.pridarix.lormevio.bingoogolapple.photopicker.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the photo preview screen: a toolbar (used as the action bar when the theme has none)
 * above the content the subclass sets with setContentLayout. onCreate runs the hooks in the order
 * initViews, initView, setListener, processLogic, initImmersionBar, initTitleBar.
 */
public abstract class BGAPPToolbarActivity extends AppCompatActivity {
    protected Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews(savedInstanceState);
        initView();
        setListener();
        processLogic(savedInstanceState);
        initImmersionBar();
        initTitleBar();
    }

    /** Shows the layout below the toolbar. */
    public void setContentLayout(@LayoutRes int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        root.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(this).inflate(layoutResID, root, true);
        setContentView(root);
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    public abstract int getLayoutId();

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    public abstract void initView();

    public abstract void setListener();

    public abstract void processLogic(@Nullable Bundle savedInstanceState);

    /** Status bar styling; none by default. */
    public void initImmersionBar() {
    }

    /** Title bar set-up; none by default. */
    public void initTitleBar() {
    }

    /** The view popups of this screen anchor to. */
    public View getContentRootView() {
        return findViewById(android.R.id.content);
    }

    /** Whether a swipe from the edge may close the screen. */
    public boolean isSwipeBackEnable() {
        return true;
    }
}

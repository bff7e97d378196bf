/*
 * Hosts the profile-editing fragment and routes screen-level input to it. On pre-init an
 * EditInfoFragment is placed in the container, with the launching intent's extras as its
 * arguments. Later lookups find it by the edit tag to hide the keyboard, handle back presses and
 * save. A touch outside the focused text field closes the keyboard, and finishing sets the shared
 * view model's first-visit flag. The static start helpers launch the screen for a result with
 * request code 3 when the caller allows it.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseVBActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.ActivityEditInfoBinding;
import com.pridarix.lormevio.ui.mine.fragment.EditInfoFragment;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;

import app.popup2.PopupPresenter;

import app.event.EditInfoOpenEvent;

public class EditInfoActivity extends BaseVBActivity<PopupPresenter, ActivityEditInfoBinding> {

    public static final String TAG = "EditInfoActivity";
    private static final String EDIT_FRAGMENT_TAG = "editFrag";

    private static final String PREVIEW_FRAGMENT_TAG = "previewFrag";
    /**
     * Fragment index passed to showFragment; only 0 has a fragment, and nothing here changes it.
     */
    private int pageIndex = 0;

    private SharedViewModel sharedViewModel;

    @Override
    public void onPreInit(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .titleBar(binding.c)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();
        showFragment(pageIndex);
    }

    /**
     * Index 0 replaces the container with a new EditInfoFragment, and any other index commits an
     * empty transaction. State loss is allowed, so the commit does not throw if it runs after the
     * activity's state is saved.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (index == 0) {
            Fragment fragSaved = new EditInfoFragment();
            fragSaved.setArguments(getIntent().getExtras());
            transaction.replace(R.id.fl_container, fragSaved, EDIT_FRAGMENT_TAG);
        }
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void initImmersionBar() {

    }

    private void parseArguments(Bundle arguments) {

    }

    /**
     * On each finger-down, a touch outside the focused EditText hides the keyboard; the event is
     * still dispatched normally afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = this.getCurrentFocus();
            if (this.isOutsideEditText(v, ev)) {
                this.hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch point with the field's rectangle in the window, using strict bounds. For
     * a field at left 100, top 300, 200 wide and 50 high, a touch at (150, 320) is inside, while
     * (150, 360) or any x of 100 counts as outside. A null or non-EditText focus is never outside,
     * so no keyboard hiding happens.
     */
    private boolean isOutsideEditText(View v, MotionEvent ev) {
        if (v instanceof EditText) {
            int[] leftTop = new int[]{0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > (float) left) || !(ev.getX() < (float) right) || !(ev.getY() > (float) top) || !(ev.getY() < (float) bottom);
        } else {
            return false;
        }
    }

    /**
     * Acts only while the edit fragment is attached under its tag.
     */
    private void hideKeyboard(IBinder token) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(EDIT_FRAGMENT_TAG);
        if (fragment instanceof EditInfoFragment) {
            ((EditInfoFragment) fragment).hideKeyboard(token);
        }
    }

    @Override
    public void finish() {
        // Each finish, whether from the save handler or from back navigation, sets the shared
        // first-visit flag before closing.
        sharedViewModel.setFirstVisit(true);
        super.finish();
    }

    @Override
    public void initView() {
        // The shared view model is only looked up when Utils.getApp() returns non-null.
        if (Utils.getApp() != null) {
            sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        }
        setupTitleBar();
    }

    @Override
    public void initData() {

    }

    private void setupTitleBar() {
        binding.e.setText(R.string.edit_info);
        binding.d.setVisibility(View.VISIBLE);
        binding.d.setText("Done");
        binding.d.setTextColor(ContextCompat.getColor(this, R.color.brand6));
        binding.f.setTextColor(ContextCompat.getColor(this, R.color.gray7));

        binding.e.setText(R.string.edit_info);
        binding.f.setVisibility(View.GONE);

        // Save clicks go to onSaveClick; the preview listener does nothing.
        binding.d.setOnClickListener(this::onSaveClick);
        binding.f.setOnClickListener(EditInfoActivity::onPreviewClick);
    }

    @Override
    public void initListener() {
        // Announces that the screen opened, with the launch type, which is null when the screen
        // was started without a type.
        EventBusHm.sendEvent(new EditInfoOpenEvent(getIntent().getStringExtra("type")));
    }

    @NonNull
    @Override
    public ActivityEditInfoBinding createBinding() {
        return ActivityEditInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e(TAG, "onKeyDown: "+event);
        // Back presses go to the edit fragment first; the default back behaviour runs only when
        // the fragment reports the press as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(EDIT_FRAGMENT_TAG);
            if (fragment instanceof EditInfoFragment) {
                if (!((EditInfoFragment) fragment).handleKeyDown(keyCode, event)) {
                    return super.onKeyDown(keyCode, event);
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * From an Activity the screen starts for a result with request code 3; any other context
     * starts it without a result. A null context is ignored.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, EditInfoActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 3);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * A null or empty type falls back to start, so the type extra is present only when it is
     * non-empty.
     */
    public static void startWithType(Context context, String typeName) {
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(typeName)) {
            Intent intent = new Intent(context, EditInfoActivity.class);
            intent.putExtra("type", typeName);
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 3);
            } else {
                context.startActivity(intent);
            }
        } else {
            start(context);
        }
    }

    /**
     * Starting through the fragment delivers the result to that fragment rather than to its
     * activity.
     */
    public static void startFromFragment(Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), EditInfoActivity.class);
        fragment.startActivityForResult(intent, 3);
    }

    private static void onPreviewClick(View view) {
    }

    /**
     * With the edit fragment present, saving is left to its handleBack; without it, the screen
     * just closes.
     */
    private void onSaveClick(View view) {
        if (getSupportFragmentManager().findFragmentByTag(EDIT_FRAGMENT_TAG) != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(EDIT_FRAGMENT_TAG);
            if (fragment instanceof EditInfoFragment) {
                ((EditInfoFragment) fragment).handleBack();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

/*
 * Base chat screen for NIM sessions. During onPreInit it reads the contact account and an optional
 * SessionCustomization from the launching intent, adds the customization's option buttons to the
 * action bar, and asks the subclass for its message fragment. That fragment and the customization
 * then receive activity results, and the fragment gets first refusal on back presses. Subclasses
 * also get helpers for replacing fragments and for showing or hiding the soft keyboard.
 */
package com.pridarix.lormevio.nimkit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.library.base.mvp.BaseFragment;
import com.pridarix.lormevio.nimkit.fragment.NimMessageFragment;
import com.netease.nim.uikit.common.util.sys.ReflectionUtil;
import com.netease.nim.uikit.session.SessionCustomization;

import java.util.List;

/*
 * 云信消息聊天的基类
 */

public abstract class BaseNimMessageActivity extends BaseCustomActivity {

    /**
     * Read from the "customization" intent extra. When it is null, option buttons and result
     * forwarding to it are skipped.
     */
    private SessionCustomization sessionCustomization;
    /**
     * Read from the "account" extra and passed to every option button click; it is null if the
     * extra is absent.
     */
    public String account;// 联系人账号

    /**
     * Built by createMessageFragment in onPreInit. The null checks below cover a subclass that
     * returns null.
     */
    private NimMessageFragment messageFragment;// 消息功能fragment


    private void addOptionButtons(BaseNimMessageActivity activity, List<SessionCustomization.OptionsButton> buttons) {
        // A null or empty list, or an activity without an action bar, leaves the bar untouched.
        if (buttons == null || buttons.size() == 0) return;
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowCustomEnabled(true);
        // The title stays visible alongside the custom view.
        actionBar.setDisplayShowTitleEnabled(true);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.nim_action_bar_custom_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (final SessionCustomization.OptionsButton button : buttons) {
            ImageButton buttonIcon = new ImageButton(activity);
            buttonIcon.setImageResource(button.iconId);
            buttonIcon.setBackgroundResource(R.drawable.nim_nim_action_bar_button_selector);
            // The lambda captures the loop's own button, so each icon reports its own
            // OptionsButton.
            buttonIcon.setOnClickListener(view -> onOptionButtonClick(button, view));
            layout.addView(buttonIcon, params);
        }
        // The whole row of full-height icons is placed on the right, vertically centered.
        ActionBar.LayoutParams param = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        actionBar.setCustomView(layout, param);
    }

    private void onOptionButtonClick(SessionCustomization.OptionsButton optionButton, View optionButtonView) {
        // Passes this activity, the tapped view and the current account.
        optionButton.onClick(this, optionButtonView, account);
    }

    public BaseFragment replaceFragment(@IdRes int containerId, BaseFragment fragment) {
        // Replaces without adding to the back stack.
        return replaceFragmentWithBackStack(containerId, fragment, false);
    }

    public BaseFragment replaceFragmentWithBackStack(@IdRes int containerId, BaseFragment fragment, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag is the fragment's simple class name, so two fragments of the same class share a
        // tag.
        transaction.replace(containerId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        try {
            // Committing is allowed even after state is saved, so the change may be lost on
            // restore. Any exception is caught, and the fragment is still returned.
            transaction.commitAllowingStateLoss();
        }catch (Exception e){

        }
        return fragment;

    }

    public abstract NimMessageFragment createMessageFragment();// 消息fragment（必须是云信的fragment）

    /**
     * When showing with no focused view, the keyboard is force-toggled; otherwise it is requested
     * for the focused view. Hiding works only when some view has focus.
     */
    public void showKeyboard(boolean isShow){
        InputMethodManager imm= (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(isShow){
            if (getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getCurrentFocus(), 0);
            }
        }else{
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go first to super, then to the message fragment, then to the customization.
        super.onActivityResult(requestCode, resultCode, data);

        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (sessionCustomization != null) {
            sessionCustomization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * Clears the FragmentManager's saved-state flag, so the back-stack pop in super.onBackPressed
     * is not rejected as happening after state was saved.
     */
    private void invokeFragmentManagerNoteStateNotSaved() {
        // 通过反射调用 FragmentManager 的 noteStateNotSaved
        ReflectionUtil.invokeMethod(getSupportFragmentManager(), "noteStateNotSaved", null);
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only if there is no fragment or it does not consume the
        // event.
        if (messageFragment == null || !messageFragment.onBackPressed()) {
            invokeFragmentManagerNoteStateNotSaved();
            super.onBackPressed();
        }
    }

    // 读取联系人账号和会话定制，并添加标题栏按钮
    private void parseIntent() {
        account = getIntent().getStringExtra("account");
        sessionCustomization = (SessionCustomization) getIntent().getSerializableExtra("customization");
        if (sessionCustomization != null) {
            addOptionButtons(this, sessionCustomization.buttons);
        }
    }


    @Override
    public void onPreInit(Bundle savedInstanceState) {
        super.onPreInit(savedInstanceState);
        // Parsing comes first, so account and customization are already set when the subclass
        // builds its fragment; the fragment is created here but not attached.
        parseIntent();
        messageFragment = createMessageFragment();
    }


}

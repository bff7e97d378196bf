/*
 * Screen for closing the user's account. The user types "delete" into the edit field and presses
 * the jump button, which opens AgreeCloseAccountPopup. That popup's onCancel callback shows a
 * loading dialog and calls presenter.closeAccount(), and the presenter answers through
 * onAccountClosed, which on success clears login data and opens SplashLoginAct. initData sets a
 * listener on the popup that initView creates, so initView must run first. A global layout
 * listener on the window's decor view keeps the scroll view at the top; it is added in initData
 * and removed in onDestroy.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.contract.medal.SessionContract;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;
import com.pridarix.lormevio.widget.popup.AgreeCloseAccountPopup;
import com.pridarix.lib.network.bean.LormevioUserModel;

import profile.ProfilePresenter;

import app.account2.LoadingDialog2;

/**
 * Implements SessionView so the presenter can report back through setLoadingState and
 * onAccountClosed.
 */
public class UnLoginActivity extends BaseCustomActivity implements SessionContract.SessionView {
    public static final String TAG = "UnLoginActivity";

    @BindView(R.id.fl_headerview_left_logo_container)
    public FrameLayout flHeaderviewLeftLogoContainer;
    @BindView(R.id.iv_headerview_left_logo)
    public ImageView ivHeaderviewLeftLogo;
    @BindView(R.id.tv_headerview_sub_title)
    public TextView tvHeaderviewSubTitle;
    @BindView(R.id.tv_headerview_left_txt)
    public TextView tvHeaderviewLeftTxt;
    @BindView(R.id.tv_headerview_center_txt)
    public TextView tvHeaderviewCenterTxt;
    @BindView(R.id.iv_headerview_center_icon)
    public ImageView ivHeaderviewCenterIcon;
    @BindView(R.id.iv_headerview_right_logo)
    public ImageView ivHeaderviewRightLogo;
    @BindView(R.id.fl_headerview_right_logo_container)
    public FrameLayout flHeaderviewRightLogoContainer;
    @BindView(R.id.tv_headerview_right_txt)
    public TextView tvHeaderviewRightTxt;
    @BindView(R.id.view_header_comment_root)
    public ConstraintLayout viewHeaderCommentRoot;

    @BindView(R.id.tv_act_unlogin_type_hint)
    public TextView tvActUnloginTypeHint;
    @BindView(R.id.tv_act_unlogin_receive_phone)
    public TextView tvActUnloginReceivePhone;
    @BindView(R.id.tv_act_unlogin_phone)
    public EditText tvActUnloginPhone;
    @BindView(R.id.rl_act_unlogin_phone)
    public RelativeLayout rlActUnloginPhone;
    @BindView(R.id.btn_act_unlogin_jump)
    public Button btnActUnloginJump;
    @BindView(R.id.ctl_act_unlogin)
    public ConstraintLayout ctlActUnlogin;
    @BindView(R.id.nestscrollview_act_unlogin)
    public NestedScrollView nestscrollviewActUnlogin;

    private View decorView;
    private GlobalLayoutListener globalLayoutListener;
    private SessionContract.SessionPresenter presenter;
    private LormevioUserModel userModel;
    private String cancelAction;
    private AgreeCloseAccountPopup agreePopup;

    private final int countdownSeconds = 30;
    private static final int REQUEST_CODE = 2;

    /**
     * The presenter is built before any view exists and gets this activity as its view, so it is
     * ready before initView or initData run.
     */
    public UnLoginActivity() {
        this.presenter = new ProfilePresenter(this);
    }

    private void initBackButton() {
        setLeftIcon(R.mipmap.bar_icon_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Scrolls to the top edge of the phone row when showPhone is true, otherwise to the top of the
     * content; the only caller in this class passes false.
     */
    private void requestScroll(boolean showPhone) {
        // getTop is in pixels relative to the row's parent and is 0 until a layout pass has run.
        int phoneTop = rlActUnloginPhone.getTop();

        if (showPhone)
            nestscrollviewActUnlogin.scrollTo(0, phoneTop);
        else
            nestscrollviewActUnlogin.scrollTo(0, 0);
    }



    private void showAgreePopup() {
        agreePopup.showPopupWindow();
    }

    @RequiresApi(api = 21)
    @Override
    public void initView() {
        cancelAction = "CANCEL";
        // Created here because initData attaches its listener and loginOrGetCode shows it.
        agreePopup = new AgreeCloseAccountPopup(this);
        initBackButton();
    }

    /**
     * The listener and decor view are kept in fields so onDestroy can remove this exact instance.
     */
    private void registerLayoutListener() {
        globalLayoutListener = new GlobalLayoutListener();
        decorView = getWindow().getDecorView();
        ViewTreeObserver vto = decorView.getViewTreeObserver();
        // Adding a listener to an observer that is no longer alive throws IllegalStateException,
        // hence the check.
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    /**
     * Runs after every layout pass of the window, so any scroll the user makes is reset to 0 on
     * the next relayout.
     */
    public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            requestScroll(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlogin;
    }

    @OnClick(R.id.btn_act_unlogin_jump)
    public void loginOrGetCode() {
        // the user confirms closing the account by typing "delete"
        String inputWord = tvActUnloginPhone.getText().toString().trim();
        // Case-sensitive match on the trimmed text: " delete " opens the popup, "Delete" does
        // nothing.
        if (TextUtils.equals("delete", inputWord)) {
            showAgreePopup();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        registerLayoutListener();

        // onCancel is the branch that closes the account; onConsent only dismisses the popup.
        agreePopup.setListener(new AgreeCloseAccountPopup.CloseAccountListener() {
            @Override
            public void onCancel() {
                // The loading dialog is shown before the request so it covers the wait for
                // onAccountClosed.
                LoadingDialog2.show(UnLoginActivity.this);
                presenter.closeAccount();
            }
            @Override
            public void onConsent() {
                agreePopup.dismiss();
            }
        });

        tvActUnloginPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Enables the button when the trimmed text has exactly six characters, such as
                // "delete"; the watcher never disables it again.
                if (s.toString().trim().length() == 6)
                    btnActUnloginJump.setEnabled(true);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the presenter that this view is going away.
        presenter.onPopupDismissed();

        // decorView is set only in registerLayoutListener, so this relies on initData having run.
        ViewTreeObserver vto = decorView.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    public void setLoadingState(boolean loading) {

    }

    @Override
    public void onAccountClosed(Boolean closed) {
        // Unboxes the Boolean; only true leaves the screen, and false keeps the user here.
        if (closed) {
            // Login data is cleared before the splash screen starts, and finish then drops this
            // screen from the back stack.
            MyApplication.clearLoginData();
            startActivity(new Intent(this, SplashLoginAct.class));
            finish();
        }
    }

}

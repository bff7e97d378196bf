/*
 * Shows a dimmed popup with two modes: a filter mode that sends a "message bomb" request, and a
 * state mode that shows a result. A caller builds the popup and then calls either bindFilter or
 * bindState; each call turns the same bound views into a list of checked rows in llContainer and
 * wires the main button. In filter mode, one of three send paths reaches sendBoom, which builds a
 * form from stored login values, the filter and the optional text. It posts the form on an IO
 * thread, handles the reply on the main thread, then refreshes the shared view model or routes
 * elsewhere, and dismisses.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioMessageFilterModel;
import com.pridarix.lib.network.bean.LormevioMessageStateModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import io.reactivex.disposables.Disposable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

import app.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.DisplayUtils;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import io.reactivex.schedulers.Schedulers;

public class MessageBoomUseingPop extends BasePopupWindow {



    @BindView(R.id.cl_message_boom_use_male)
    public QMUIConstraintLayout clMale;
    @BindView(R.id.tv_message_boom_use_title)
    public TextView tvTitle;
    @BindView(R.id.ll_message_boom_container)
    public LinearLayout llContainer;
    @BindView(R.id.tv_btn_message_boom)
    public Button tvBtn;
    @BindView(R.id.et_message_boom_content)
    public EditText etContent;
    @BindView(R.id.tv_message_boom_content)
    public TextView tvContent;
    @BindView(R.id.tv_message_boom_cancle)
    public TextView tvCancle;


    @BindView(R.id.ct_message_boom_guide_view)
    public ConstraintLayout ctGuideView;
    @BindView(R.id.ct_content)
    public ConstraintLayout ctContent;

    /**
     * Kept from the constructor and used for resources, toasts, routing and for building the row
     * TextViews.
     */
    private Context context;
    /**
     * The app-wide SharedViewModel; sendBoom sets its refresh flags after a successful send so
     * other screens can reload.
     */
    private SharedViewModel sharedViewModel;

    /**
     * clMale and ctContent are used straight after super(context), so they must already be bound
     * by then through onCreateContentView.
     */
    public MessageBoomUseingPop(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(Color.parseColor("#CC000000"));
        // Rounds the corners of the layout by 15dp, converted to pixels for this context's screen
        // density.
        clMale.setRadius(DisplayUtils.dpToPx(this.context, 15));
        ctContent.setOnClickListener(MessageBoomUseingPop::onContentClick);
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
    }

    @Override
    public View onCreateContentView() {
        // Inflates the popup layout and binds the @BindView fields to it; every other method reads
        // those fields.
        View root = createPopupById(R.layout.pop_message_boom_male_use_layout);
        ButterKnife.bind(this, root);
        return root;
    }


    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShowing() {
        super.onShowing();
    }


    /**
     * Sets up filter mode: the popup ignores outside touches, and the type string picks how the
     * send button behaves. Types "-1", "0" and "1" each set the button; any other type sets no
     * click listener, so the button does nothing. Rows are appended to llContainer, and nothing
     * here removes earlier rows.
     */
    public void bindFilter(LormevioMessageFilterModel filterModel) {
        tvTitle.setTextColor(Color.parseColor("#FE7300"));
        tvTitle.setText(R.string.looking_for_opposite_sex_for_you);
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        String type = filterModel.getType();
        // Type "-1" hides the input, so sendBoom never sends text for it.
        if ("-1".equals(type)) {
            etContent.setVisibility(View.GONE);
            tvBtn.setText(R.string.send_message_bomb);
            tvBtn.setOnClickListener(v -> onSendClickedDefault(filterModel, type, v));

        } else if ("0".equals(type)) {
            tvBtn.setText(R.string.send_message_bomb);
            etContent.setVisibility(View.VISIBLE);
            // The input is optional for type "0"; sendBoom adds its text when it is non-empty.
            tvBtn.setOnClickListener(v -> onSendClickedZero(filterModel, type, v));

        } else if ("1".equals(type)) {
            tvBtn.setText(R.string.send_message_bomb);
            etContent.setVisibility(View.VISIBLE);
            // Type "1" needs text, so the button starts disabled and the watcher below enables it
            // only while the input is non-empty.
            tvBtn.setEnabled(false);
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (s.toString().length() == 0) {
                        tvBtn.setEnabled(false);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    tvBtn.setEnabled(s.toString().length() != 0);
                }
            });
            // The keyboard's send action also sends for type "1", with a toast instead when the
            // input is empty. Returning false lets the editor's default handling run as well.
            etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        if (TextUtils.isEmpty(etContent.getText())) {
                            Toast.makeText(context, context.getString(R.string.please_enter_the_greeting_content), Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            sendBoom(filterModel, type);
                        }
                    }
                    return false;
                }
            });
            tvBtn.setOnClickListener(v -> onSendClickedOne(filterModel, type, v));
        }

        // Builds the row texts from the filter. For example, ageLeft 18, ageRight 40, distance 0
        // and real 1 give two rows: the age label plus "18~40+", then the real-first text; a
        // distance of 0 adds no distance row.
        List<String> list = new ArrayList<>();
        // an upper age of 40 is the top of the range and is shown as "40+"
        if (filterModel.getAgeRight() == 40) {
            list.add(context.getString(R.string.age) + filterModel.getAgeLeft() + "~" + filterModel.getAgeRight() + "+");
        } else {
            list.add(context.getString(R.string.age) + filterModel.getAgeLeft() + "~" + filterModel.getAgeRight());
        }
        if (filterModel.getDistance() != 0) {
            list.add(context.getString(R.string.distance) + filterModel.getDistance() + "miles");
        }
        if (filterModel.getReal() == 1) {
            list.add(context.getString(R.string.real_first));
        }
        // One drawable is shared by every row, and each row wraps it in its own DrawableWrapper.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_check_yellow_selected);
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                TextView textView = new TextView(context);
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setText(list.get(i));
                textView.setTextSize(16);
                //设置左边的图片
                Drawable wrappedDrawable = new DrawableWrapper(drawable);
                // The wrapper gets the same intrinsic bounds, because setCompoundDrawables draws a
                // drawable only at bounds that were set in advance.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                wrappedDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                textView.setCompoundDrawables(wrappedDrawable, null, null, null);
                //文字与图片间隔
                textView.setCompoundDrawablePadding(DisplayUtils.dpToPx(context, 6f));
                llContainer.addView(textView);
                // Layout params are read only after addView, because the container assigns its
                // LinearLayout.LayoutParams then. Every row but the first gets a 12dp top margin.
                if (i != 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.setMargins(0, DisplayUtils.dpToPx(context, 12f), 0, 0);
                    textView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Each of the three send handlers goes to sendBoom with the same filter and type; the type
     * decides there whether the input text is included.
     */
    private void onSendClickedDefault(LormevioMessageFilterModel filterModel, String type, View v) {
        sendBoom(filterModel, type);
    }

    private void onSendClickedZero(LormevioMessageFilterModel filterModel, String type, View v) {
        sendBoom(filterModel, type);
    }

    private void onSendClickedOne(LormevioMessageFilterModel filterModel, String type, View v) {
        sendBoom(filterModel, type);
    }

    /**
     * Sets up state mode: a touch outside the popup closes it, and the server model sets the
     * title, button labels, result text and rows. Title and result go through applyMarkupSpans
     * with the single orange span. The secondary button and the result text stay in their layout
     * state unless the model has a value for them.
     */
    public void bindState(LormevioMessageStateModel stateModel) {
        setOutSideDismiss(true);
        setOutSideTouchable(true);
        String title = stateModel.getTitle();
        String btnName = stateModel.getButtonName();
        List<String> listChoose = stateModel.getChoosensNew();
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#FE7300"));
        tvTitle.setText(MyApplication.applyMarkupSpans(title, greenSpan));
        // An empty button name falls back to the default resource string.
        if (TextUtils.isEmpty(btnName)) {
            tvBtn.setText(R.string.go_on_useing);
        } else {
            tvBtn.setText(btnName);
        }

        if (!TextUtils.isEmpty(stateModel.getSubButtonName())) {
            tvCancle.setVisibility(View.VISIBLE);
            tvCancle.setText(stateModel.getSubButtonName());
        }

        if (!TextUtils.isEmpty(stateModel.getResult())) {
            tvContent.setTextColor(Color.parseColor("#333333"));
            tvContent.setText(MyApplication.applyMarkupSpans(stateModel.getResult(), greenSpan));
            tvContent.setVisibility(View.VISIBLE);
        }

        // The main button opens the model's target URL through the router and then closes the
        // popup; the secondary button only closes it.
        tvBtn.setOnClickListener(v -> onResultButtonClick(stateModel, v));
        tvCancle.setOnClickListener(v -> onCancelClick(v));

        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_check_yellow_selected);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // A null or empty choice list adds no rows. Otherwise rows are built exactly as in
        // bindFilter.
        if (listChoose != null && listChoose.size() != 0) {
            for (int i = 0; i < listChoose.size(); i++) {
                TextView textView = new TextView(context);
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setText(listChoose.get(i));
                textView.setTextSize(16);
                //设置图片
                Drawable wrappedDrawable = new DrawableWrapper(drawable);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                wrappedDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                textView.setCompoundDrawables(wrappedDrawable, null, null, null);
                //文字与图片间隔
                textView.setCompoundDrawablePadding(DisplayUtils.dpToPx(context, 6f));
                llContainer.addView(textView);
                if (i != 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.setMargins(0, DisplayUtils.dpToPx(context, 12f), 0, 0);
                    textView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    private void onResultButtonClick(LormevioMessageStateModel stateModel, View v) {
        UrlSchemeRouter.openSkipUrl(context, stateModel.getButtonGotoUrl(), false);
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Sends the filter as a form request. accountId and sessionId go in only when stored. minAge,
     * maxAge and verified always go in. maxDistance goes in only when non-zero. msg goes in for
     * type "1", and for type "0" only when the input has text. For example, type "0" with an empty
     * input sends no msg key.
     */
    private void sendBoom(LormevioMessageFilterModel filterModel, String type) {
        Map<String, String> map = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        map.put("minAge", filterModel.getAgeLeft() + "");
        map.put("maxAge", filterModel.getAgeRight() + "");
        if (filterModel.getDistance() != 0) {
            map.put("maxDistance", filterModel.getDistance() + "");
        }
        map.put("verified", filterModel.getReal() + "");
        if ("1".equals(type) || ("0".equals(type) && !TextUtils.isEmpty(etContent.getText()))) {
            map.put("msg", etContent.getText().toString());
        }
        RequestBody body = ApiClient.toRequestBody(map);
        // The request runs on the IO scheduler and the callbacks run on the main thread, so the
        // view model and the popup can be touched in them.
        ApiClient.getInstance().saveMessageBomb(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<Boolean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultResponse<Boolean> response) {
                        // Code 100 sets the mine and chat refresh flags. Code 242 opens a route
                        // through UrlSchemeRouter. Any other code goes to ExceptionUtils with its
                        // message. In each case the popup then closes if it is still shown.
                        if (response.code == 100) {
                            sharedViewModel.setMineRefresh(true);
                            sharedViewModel.triggerChatRefresh(true);
                        } else if (response.code == 242) {
                            UrlSchemeRouter.openSkipUrl(context, "sjapp://bombmsg.buy.pop.html", false);
                        } else {
                            ExceptionUtils.serviceException(response.code, response.msg, true);
                        }

                        if (isShowing()) {
                            dismiss();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also closes the popup before the error is handed to
                        // ExceptionUtils, which gets false for its flag here.
                        if (isShowing()) {
                            dismiss();
                        }
                        ExceptionUtils.handleException(e, false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static void onContentClick(View v) {
    }

}

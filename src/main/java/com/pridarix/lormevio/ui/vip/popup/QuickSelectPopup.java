/*
 * Shows a full-screen popup that offers up to ten reason tags supplied by the server, lets the
 * user pick at most three, and submits them. A static show method posts the stored account and
 * session ids (and, in one variant, a source) to the boost-popup query. When the reply has a
 * success code, a non-empty tag list and a live activity, it constructs and shows the popup. The
 * constructor passes the config to bindReasons, which fills chip slots by list size; taps on chips
 * go through doSelectRecReason, which keeps selectedWords and restyles chips via updateChipStyle,
 * and the button handler joins the picks, posts them to saveBoost, then opens the success popup
 * and dismisses.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hm.hol666.lib.hmmodel.HMRecReasonModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.lib.network.observe.ResponseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiClient;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 快速选择弹窗
 */
public class QuickSelectPopup extends BasePopupWindow {

    @BindView(R.id.tv_pop_quick_select_title)
    public TextView tvTitle;

    @BindView(R.id.tv_pop_quick_select_des)
    public TextView tvDes;

    @BindView(R.id.ctl_pop_quick_select_words)
    public ConstraintLayout ctlWords;

    /**
     * Picked tags in the order they were chosen, with index 0 the oldest; it never holds more than
     * three because doSelectRecReason evicts before adding a fourth. It stays null until
     * bindReasons or a chip tap creates it, and the button handler treats null as nothing to
     * submit.
     */
    private List<String> selectedWords;

    /**
     * Counts every selection ever made, not the current ones; it is never reset or decremented on
     * deselect, so a chip's colour depends on how many picks came before it. Example: picks A, B,
     * C get gradients 1, 2, 3; a fourth pick D that evicts A gets gradient 1 again (3 % 3 = 0).
     */
    public int colorIndex = 0;

    /**
     * Gradient backgrounds that updateChipStyle rotates through for selected chips, indexed by
     * colorIndex modulo 3.
     */
    public int[] bgColors = {R.drawable.text_bg_gradient_corner200_1,
            R.drawable.text_bg_gradient_corner200_2,
            R.drawable.text_bg_gradient_corner200_3};

    // 快速推荐理由

    @BindView(R.id.tv_rec_reason_center)
    public TextView tvReasonCenter;
    /**
     * Ten chip slots in all; bindReasons decides which slots show for a given list size, and each
     * shown chip carries its raw reason string as its tag for doSelectRecReason.
     */
    @BindView(R.id.tv_rec_reason_002)
    public TextView tvReason002;
    @BindView(R.id.tv_rec_reason_003)
    public TextView tvReason003;
    @BindView(R.id.tv_rec_reason_004)
    public TextView tvReason004;
    @BindView(R.id.tv_rec_reason_005)
    public TextView tvReason005;
    @BindView(R.id.tv_rec_reason_006)
    public TextView tvReason006;
    @BindView(R.id.tv_rec_reason_007)
    public TextView tvReason007;
    @BindView(R.id.tv_rec_reason_008)
    public TextView tvReason008;
    @BindView(R.id.tv_rec_reason_009)
    public TextView tvReason009;
    @BindView(R.id.tv_rec_reason_0010)
    public TextView tvReason0010;

    @BindView(R.id.tv_pop_quick_select_btn)
    public TextView tvBtn;

    /**
     * Context given to the constructor, used for toasts and by getActivityLifecycle to tie the
     * save request to an AppCompatActivity lifecycle.
     */
    private Context context;

    public QuickSelectPopup(Context context, HMRecReasonModel configData) {
        super(context);
        this.context = context;
        // Tapping outside never closes the popup, while closing on back press depends on an
        // app-wide flag.
        setOutSideDismiss(false);
        setBackPressEnable(MyApplication.isBackPressAllowed());
        // Only a config with a tag list gets bound; otherwise the chips keep their layout defaults
        // and selectedWords stays null until a chip is tapped.
        if (configData != null && configData.getConfigs() != null) {
            bindReasons(configData);
        }
        // Dark, nearly opaque backdrop drawn behind the popup content.
        setBackgroundColor(Color.parseColor("#f2000000"));
    }

    /**
     * Queries the popup config with only the stored credentials and shows the popup when the
     * server returns tags; showFromSource makes the same call with an extra source parameter.
     * Empty ids are left out of the body instead of being sent blank.
     */
    public static void showFromAccount(final Activity activity) {
        // 查询服务器快速推荐弹窗配置
        HashMap<String, String> paramMap = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            paramMap.put("accountId", accountId);
        }

        if (!StringUtils.isEmpty(sessionId)) {
            paramMap.put("sessionId", sessionId);
        }

        RequestBody body = ApiClient.buildSignedBody(paramMap);
        // A non-AppCompat activity passes a null lifecycle to the observer.
        Lifecycle lifecycle = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getLifecycle() : null;
        ApiClient.getInstance().getBoostPopup(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultResponse<HMRecReasonModel>>(lifecycle) {
                    @Override
                    public void onNext(ResultResponse<HMRecReasonModel> rspData) {
                        if (rspData.code == ExceptionUtils.CODE_SUCCESS) {
                            HMRecReasonModel configData = rspData.data;
                            // The reply arrives asynchronously on the main thread, so the activity
                            // may have been destroyed in the meantime; in that case no popup is
                            // shown.
                            if (configData != null && !activity.isDestroyed()) {
                                List<String> configs = configData.getConfigs();
                                // An empty tag list means no popup at all.
                                if (configs != null && !configs.isEmpty()) {
                                    new QuickSelectPopup(activity, configData).showPopupWindow();
                                }
                            }
                        } else {
                            // Non-success codes go to the shared service-error handler, while
                            // transport errors reach the empty onError and show nothing.
                            ExceptionUtils.serviceException(rspData.code, rspData.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void showFromSource(final Activity activity, String from) {
        // 查询服务器快速推荐弹窗配置
        HashMap<String, String> paramMap = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            paramMap.put("accountId", accountId);
        }

        if (!StringUtils.isEmpty(sessionId)) {
            paramMap.put("sessionId", sessionId);
        }

        // The source is sent only when it is non-empty.
        if (!TextUtils.isEmpty(from)) {
            paramMap.put("from", from);
        }

        RequestBody body = ApiClient.buildSignedBody(paramMap);
        Lifecycle lifecycle = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getLifecycle() : null;
        ApiClient.getInstance().getBoostPopup(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultResponse<HMRecReasonModel>>(lifecycle) {
                    @Override
                    public void onNext(ResultResponse<HMRecReasonModel> rspData) {
                        if (rspData.code == ExceptionUtils.CODE_SUCCESS) {
                            HMRecReasonModel configData = rspData.data;
                            if (configData != null && !activity.isDestroyed()) {
                                List<String> configs = configData.getConfigs();
                                if (configs != null && !configs.isEmpty()) {
                                    new QuickSelectPopup(activity, configData).showPopupWindow();
                                }
                            }
                        } else {
                            ExceptionUtils.serviceException(rspData.code, rspData.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Picks the male or female layout by an app-wide flag; both layouts must contain every id
     * bound by the view binding, since each lookup there is required.
     */
    @Override
    public View onCreateContentView() {
        View contentView;
        if (MyApplication.isMaleUser()) {
            contentView = createPopupById(R.layout.pop_quick_select_layout);
        } else {
            contentView = createPopupById(R.layout.pop_quick_select_female_layout);
        }

        // Binding must be done before bindReasons touches ctlWords or any chip field.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * Toggles the tapped chip: a tag that is already picked is removed, and otherwise it is added,
     * first evicting the oldest pick when three are held. Example: with [A, B, C], tapping D
     * restyles A's chip as unselected, drops A and gives [B, C, D]; tapping B next gives [C, D].
     * Views whose tag is not a String are ignored.
     */
    @OnClick({R.id.tv_rec_reason_center, R.id.tv_rec_reason_002,
            R.id.tv_rec_reason_003, R.id.tv_rec_reason_004,
            R.id.tv_rec_reason_005, R.id.tv_rec_reason_006,
            R.id.tv_rec_reason_007, R.id.tv_rec_reason_008,
            R.id.tv_rec_reason_009, R.id.tv_rec_reason_0010})
    public void doSelectRecReason(View view) {
        // Created lazily so taps still work if bindReasons never ran.
        if (selectedWords == null) {
            selectedWords = new ArrayList<>();
        }

        boolean selected = false;
        Object object = view.getTag();
        if (object instanceof String) {
            String word = (String) object;
            int index = selectedWords.indexOf(word);
            if (index >= 0) {
                selectedWords.remove(index);
                selected = false;
            } else {
                if (selectedWords.size() >= 3) {
                    deselectOldest();
                }
                selectedWords.add(word);
                selected = true;
            }
            updateChipStyle(view, selected, selectedWords);
        }
    }

    /**
     * Finds the chip whose tag equals the oldest pick and restyles it as unselected, then drops
     * that pick. The removal comes after the search because the search reads element 0, and the
     * caller only calls this when three picks are held, so the list is never empty here.
     */
    private void deselectOldest() {
        String oldestWord = selectedWords.get(0);
        int childCount = ctlWords.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = ctlWords.getChildAt(i);
            Object tag = child.getTag();
            if (tag instanceof String && TextUtils.equals(oldestWord, (String) tag)) {
                updateChipStyle(child, false, selectedWords);
                break;
            }
        }
        selectedWords.remove(0);
    }

    /**
     * Validates the picks, joins them into one string and posts them. A null list means nothing
     * was ever bound or tapped, so the method returns silently without a hint.
     */
    @OnClick(R.id.tv_pop_quick_select_btn)
    public void doQuickRecommend(final View view) {
        if (selectedWords == null) {
            return;
        }

        if (selectedWords.isEmpty()) {
            String hint = view.getContext().getString(R.string.select_quick_rec_words);
            Toast.makeText(context, hint, Toast.LENGTH_LONG).show();
            return;
        }

        if (selectedWords.size() > 3) {
            Toast.makeText(context, context.getString(R.string.up_to_3_keywords_can_be_selected), Toast.LENGTH_LONG).show();
            return;
        }

        StringBuilder wordsBuilder = new StringBuilder();

        // Strips each literal backslash-n sequence and appends a comma after every pick, e.g. [A,
        // B] builds "A,B,".
        for (int i = 0; i < selectedWords.size(); i++) {
            wordsBuilder.append(selectedWords.get(i).replace("\\n", ""));
            wordsBuilder.append(",");
        }

        // Drops the trailing comma, giving "A,B"; the empty check above guarantees there is at
        // least one character to delete.
        wordsBuilder.deleteCharAt(wordsBuilder.length() - 1);

        HashMap<String, String> paramMap = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            paramMap.put("accountId", accountId);
        }

        if (!StringUtils.isEmpty(sessionId)) {
            paramMap.put("sessionId", sessionId);
        }

        // Reasons are sent as one comma-joined string alongside the optional credentials.
        paramMap.put("reasons", wordsBuilder.toString());

        RequestBody body = ApiClient.buildSignedBody(paramMap);
        ApiClient.getInstance().saveBoost(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultResponse>(getActivityLifecycle()) {
                    @Override
                    public void onNext(ResultResponse response) {
                        // Code 100 means the picks were saved: the success popup is requested with
                        // the same picks and this popup closes. Code 220 opens an in-app scheme
                        // route and leaves this popup open. Any other code goes to the shared
                        // handler.
                        if (response.code == 100) {
                            // 请求成功
                            QuickRecSuccessPopup.requestAndShow(QuickSelectPopup.this.getContext(),
                                    getSelectedWords(QuickSelectPopup.this));
                            QuickSelectPopup.this.dismiss();
                        } else if (response.code == 220) {
                            UrlSchemeRouter.openSkipUrl(QuickSelectPopup.this.getContext(), "sjapp://supperrec.buy.pop.html", false);
                        } else {
                            ExceptionUtils.serviceException(response.code, response.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here, unlike in the show methods, transport failures go to the shared
                        // exception handler.
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns null unless the constructor's context is an AppCompatActivity.
     */
    private Lifecycle getActivityLifecycle() {
        return context instanceof AppCompatActivity ? ((AppCompatActivity) context).getLifecycle() : null;
    }

    /**
     * Selected chips take the next gradient in the rotation and white text; unselected ones take
     * the normal background and dark text. Views that are not TextViews are left unchanged.
     */
    private void updateChipStyle(View view, boolean selected, List<String> selectedWords) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (selected) {
                tv.setBackgroundResource(bgColors[colorIndex++ % 3]);
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                tv.setBackgroundResource(R.drawable.rec_reason_normal_bg);
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.black44));
            }
        }
    }

    /**
     * Hides every child of ctlWords first, then shows and fills only the slots chosen for the list
     * size, so no slot left visible by the layout stays on screen. Sizes one to nine each have a
     * fixed slot pattern, and ten or more fill all ten slots while ignoring the rest. Example:
     * three reasons land in slots 004, 005 and 006, and the center slot stays hidden.
     */
    private void bindReasons(HMRecReasonModel data) {
        int rootCount = ctlWords.getChildCount();
        for (int i = 0; i < rootCount; i++) {
            View child = ctlWords.getChildAt(i);
            child.setVisibility(View.GONE);
        }

        List<String> reasonList = data.getConfigs();
        if (reasonList == null || reasonList.isEmpty()) {
            return;
        }
        tvTitle.setText(data.getTitle());
        // The description is fixed text; only the title and the button label come from the config.
        tvDes.setText("Choose super tags and your profile will be boosted in your area for 30 mins");
        tvBtn.setText(data.getButtonName());
        // Assigned before any slot is bound because bindReasonView reads the list. A fresh list
        // means every chip starts out unselected.
        selectedWords = new ArrayList<>();
        switch (reasonList.size()) {
            case 1:
                bindReasonView(tvReasonCenter, reasonList.get(0));
                break;
            case 2:
                bindReasonView(tvReason002, reasonList.get(0));
                bindReasonView(tvReason003, reasonList.get(1));
                break;

            case 3:
                bindReasonView(tvReason004, reasonList.get(0));
                bindReasonView(tvReason005, reasonList.get(1));
                bindReasonView(tvReason006, reasonList.get(2));
                break;
            case 4:
                bindReasonView(tvReasonCenter, reasonList.get(0));
                bindReasonView(tvReason004, reasonList.get(1));
                bindReasonView(tvReason005, reasonList.get(2));
                bindReasonView(tvReason006, reasonList.get(3));
                break;
            case 5:
                bindReasonView(tvReasonCenter, reasonList.get(0));
                bindReasonView(tvReason007, reasonList.get(1));
                bindReasonView(tvReason008, reasonList.get(2));
                bindReasonView(tvReason009, reasonList.get(3));
                bindReasonView(tvReason0010, reasonList.get(4));
                break;
            case 6:
                bindReasonView(tvReasonCenter, reasonList.get(0));
                bindReasonView(tvReason006, reasonList.get(1));
                bindReasonView(tvReason007, reasonList.get(2));
                bindReasonView(tvReason008, reasonList.get(3));
                bindReasonView(tvReason005, reasonList.get(4));
                bindReasonView(tvReason009, reasonList.get(5));
                break;
            case 7:
                bindReasonView(tvReasonCenter, reasonList.get(0));
                bindReasonView(tvReason006, reasonList.get(1));
                bindReasonView(tvReason007, reasonList.get(2));
                bindReasonView(tvReason004, reasonList.get(3));
                bindReasonView(tvReason008, reasonList.get(4));
                bindReasonView(tvReason005, reasonList.get(5));
                bindReasonView(tvReason009, reasonList.get(6));
                break;
            case 8:
                bindReasonView(tvReasonCenter, reasonList.get(0));
                bindReasonView(tvReason006, reasonList.get(1));
                bindReasonView(tvReason002, reasonList.get(2));
                bindReasonView(tvReason004, reasonList.get(3));
                bindReasonView(tvReason008, reasonList.get(4));
                bindReasonView(tvReason003, reasonList.get(5));
                bindReasonView(tvReason005, reasonList.get(6));
                bindReasonView(tvReason0010, reasonList.get(7));
                break;
            case 9:
                bindReasonView(tvReasonCenter, reasonList.get(0));
                bindReasonView(tvReason0010, reasonList.get(1));
                bindReasonView(tvReason003, reasonList.get(2));
                bindReasonView(tvReason004, reasonList.get(3));
                bindReasonView(tvReason005, reasonList.get(4));
                bindReasonView(tvReason006, reasonList.get(5));
                bindReasonView(tvReason007, reasonList.get(6));
                bindReasonView(tvReason008, reasonList.get(7));
                bindReasonView(tvReason009, reasonList.get(8));
                break;
            default:
                // 10 个及以上只显示前 10 个
                bindReasonView(tvReasonCenter, reasonList.get(0));
                bindReasonView(tvReason002, reasonList.get(1));
                bindReasonView(tvReason003, reasonList.get(2));
                bindReasonView(tvReason004, reasonList.get(3));
                bindReasonView(tvReason005, reasonList.get(4));
                bindReasonView(tvReason006, reasonList.get(5));
                bindReasonView(tvReason007, reasonList.get(6));
                bindReasonView(tvReason008, reasonList.get(7));
                bindReasonView(tvReason009, reasonList.get(8));
                bindReasonView(tvReason0010, reasonList.get(9));
                break;
        }
    }

    /**
     * Stores the raw reason as the tag, so selection matching and the submitted string use the
     * unconverted form, while the shown text turns each literal backslash-n into a line break.
     */
    private void bindReasonView(TextView view, String reason) {
        view.setVisibility(View.VISIBLE);
        view.setTag(reason);
        view.setText(reason.replace("\\n", "\n"));
        boolean selected = selectedWords.contains(reason);
        updateChipStyle(view, selected, selectedWords);
    }

    /**
     * Returns the popup's live selection list itself, which the save callback passes on to the
     * success popup.
     */
    public static List getSelectedWords(QuickSelectPopup popup) {
        return popup.selectedWords;
    }
}

/*
 * Shows up to ten boost tags from a reason model, lets the user keep at most three of them, and
 * sends the chosen tags to the server. The constructor passes the model to bindConfigs, which
 * places each word in a fixed arrangement of slots for its count and resets selectedWords. Slot
 * clicks go to doSelectRecReason, which toggles words in that list first-in-first-out, and
 * updateItemStyle recolours the slots. doQuickRecommend joins the list into one comma-separated
 * parameter and posts it off the main thread. Back on the main thread, it picks the next step from
 * the response code and the model's button action.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.hm.hol666.lib.hmmodel.HMRecReasonModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiClient;
import app.util2.SpanTextBuilder;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

public class BoostSelectPopup extends BasePopupWindow {

    /**
     * These public fields are filled by BoostSelectPopup_ViewBinding during onCreateContentView
     * and set back to null by its unbind(), so they must not be read after unbinding.
     */
    @BindView(R.id.tv_pop_boost_select_des)
    public TextView tvDes;
    @BindView(R.id.ctl_pop_boost_select_words)
    public ConstraintLayout ctlWords;

    /**
     * Ten word slots; bindConfigs shows only the ones a given word count needs, and each shown
     * slot carries its raw word as its tag.
     */
    @BindView(R.id.tv_rec_reason_center)
    public TextView tvReasonCenter;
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

    @BindView(R.id.tv_pop_boost_select_btn)
    public TextView tvBtn;
    @BindView(R.id.tv_pop_boost_select_cancle)
    public TextView tvCancle;

    private Context context;
    /**
     * Kept for onNext, which reads its button action once the save succeeds.
     */
    private HMRecReasonModel reasonModel;
    /**
     * Words the user has chosen, oldest first, never more than three; stays null until bindConfigs
     * runs with a non-empty list or a slot is first clicked.
     */
    private List<String> selectedWords;
    /**
     * App-wide shared view model, used after a successful save to request a refresh and a tip.
     */
    private SharedViewModel viewModel;

    public BoostSelectPopup(Context context, HMRecReasonModel model) {
        // The bound views are used right after this call, so the base class must already have
        // called onCreateContentView by the time it returns.
        super(context);
        this.context = context;
        this.reasonModel = model;
        viewModel = ((MyApplication)Utils.getApp()).getViewModel(SharedViewModel.class);

        // Taps outside never close the popup; the back key can close it only when
        // isDebugEnvironment() is true.
        setOutSideDismiss(false);
        setBackPressEnable(MyApplication.isDebugEnvironment());
        tvCancle.setOnClickListener(this::onCancelClicked);

        // With no model or no configs the slots keep their layout state and selectedWords stays
        // null, so the main button does nothing until a slot click creates the list.
        if (model != null && model.getConfigs() != null) {
            bindConfigs(model);
        }
        setBackgroundColor(Color.parseColor("#f2000000"));
    }

    /**
     * Advances on every selection, so successive selected slots cycle through the three gradient
     * backgrounds whichever slot they are.
     */
    public int colorIndex = 0;
    /**
     * Resets the look of the first child whose tag equals the oldest word, then drops that word
     * from the head of the list; the caller must ensure the list is not empty. If the same word
     * sits in two slots, only the first one in child order is reset.
     */
    private void removeOldestSelection() {
        String oldest = selectedWords.get(0);
        int count = ctlWords.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = ctlWords.getChildAt(i);
            Object tag = child.getTag();
            if (tag instanceof String && TextUtils.equals(oldest, (String) tag)) {
                updateItemStyle(child, false, selectedWords);
                break;
            }
        }
        selectedWords.remove(0);
    }

    /**
     * Indexed by colorIndex % 3: with colorIndex 0, 1, 2, 3 the selected slots get entries 0, 1, 2
     * and then 0 again.
     */
    public int[] gradientBackgrounds = new int[]{
            R.drawable.text_bg_gradient_corner200_1,
            R.drawable.text_bg_gradient_corner200_2,
            R.drawable.text_bg_gradient_corner200_3,
    };

    /**
     * Closes the popup without sending anything.
     */
    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Hides every child first so that only the slots bound for this word count stay visible. An
     * empty list returns before the description, button text and selectedWords are set; the
     * cancel listener is already set by the constructor.
     */
    private void bindConfigs(HMRecReasonModel model) {
        int count = ctlWords.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = ctlWords.getChildAt(i);
            child.setVisibility(View.GONE);
        }
        List<String> words = model.getConfigs();
        if (words == null || words.isEmpty()) {
            return;
        }
        tvDes.setText("Choose super tags and your profile will be boosted in your area for 30 mins");
        // The button shows the model's button name at full size and, on a second line, its sub
        // name at 0.6 scale.
        SpanTextBuilder textBuilder = new SpanTextBuilder();
        textBuilder
                .appendScaled(model.getButtonName(), 1.0f)
                .appendScaled("\n" + model.getButtonSubName(), 0.6f);
        tvBtn.setText(textBuilder.build());

        tvCancle.setOnClickListener(this::onCancelClicked);

        // Created before any bindReasonView call, which reads it; a new list also drops any
        // earlier choices.
        selectedWords = new ArrayList<>();
        // Each word count uses its own arrangement of the reason slots
        switch (words.size()) {
            case 1:
                bindReasonView(tvReasonCenter, words.get(0));
                break;

            case 2:
                bindReasonView(tvReason002, words.get(0));
                bindReasonView(tvReason003, words.get(1));
                break;

            case 3:
                bindReasonView(tvReason004, words.get(0));
                bindReasonView(tvReason005, words.get(1));
                bindReasonView(tvReason006, words.get(2));
                break;

            case 4:
                bindReasonView(tvReasonCenter, words.get(0));
                bindReasonView(tvReason004, words.get(1));
                bindReasonView(tvReason005, words.get(2));
                bindReasonView(tvReason006, words.get(3));
                break;

            case 5:
                bindReasonView(tvReasonCenter, words.get(0));
                bindReasonView(tvReason007, words.get(1));
                bindReasonView(tvReason008, words.get(2));
                bindReasonView(tvReason009, words.get(3));
                bindReasonView(tvReason0010, words.get(4));
                break;

            case 6:
                bindReasonView(tvReasonCenter, words.get(0));
                bindReasonView(tvReason006, words.get(1));
                bindReasonView(tvReason007, words.get(2));
                bindReasonView(tvReason008, words.get(3));
                bindReasonView(tvReason005, words.get(4));
                bindReasonView(tvReason009, words.get(5));
                break;

            case 7:
                bindReasonView(tvReasonCenter, words.get(0));
                bindReasonView(tvReason006, words.get(1));
                bindReasonView(tvReason007, words.get(2));
                bindReasonView(tvReason004, words.get(3));
                bindReasonView(tvReason008, words.get(4));
                bindReasonView(tvReason005, words.get(5));
                bindReasonView(tvReason009, words.get(6));
                break;

            case 8:
                bindReasonView(tvReasonCenter, words.get(0));
                bindReasonView(tvReason006, words.get(1));
                bindReasonView(tvReason002, words.get(2));
                bindReasonView(tvReason004, words.get(3));
                bindReasonView(tvReason008, words.get(4));
                bindReasonView(tvReason003, words.get(5));
                bindReasonView(tvReason005, words.get(6));
                bindReasonView(tvReason0010, words.get(7));
                break;

            case 9:
                bindReasonView(tvReasonCenter, words.get(0));
                bindReasonView(tvReason0010, words.get(1));
                bindReasonView(tvReason003, words.get(2));
                bindReasonView(tvReason004, words.get(3));
                bindReasonView(tvReason005, words.get(4));
                bindReasonView(tvReason006, words.get(5));
                bindReasonView(tvReason007, words.get(6));
                bindReasonView(tvReason008, words.get(7));
                bindReasonView(tvReason009, words.get(8));
                break;

            // Ten or more words: the first ten fill all slots in order, and the rest are not
            // shown.
            default:
                bindReasonView(tvReasonCenter, words.get(0));
                bindReasonView(tvReason002, words.get(1));
                bindReasonView(tvReason003, words.get(2));
                bindReasonView(tvReason004, words.get(3));
                bindReasonView(tvReason005, words.get(4));
                bindReasonView(tvReason006, words.get(5));
                bindReasonView(tvReason007, words.get(6));
                bindReasonView(tvReason008, words.get(7));
                bindReasonView(tvReason009, words.get(8));
                bindReasonView(tvReason0010, words.get(9));
                break;
        }
    }

    /**
     * The tag keeps the word exactly as given, including any literal backslash-n pair, because
     * selection and the request use that raw form; only the shown text turns the pair into a real
     * line break. Since selectedWords is new here, each slot starts in the unselected style.
     */
    private void bindReasonView(TextView tv, String word) {
        tv.setVisibility(View.VISIBLE);
        tv.setTag(word);
        tv.setText(word.replace("\\n", "\n"));
        updateItemStyle(tv, selectedWords.contains(word), selectedWords);
    }

    /**
     * Only TextView children are restyled. A selected slot takes the next gradient and white text,
     * so each call with selected true moves colorIndex on; an unselected slot gets the plain
     * background and the black44 text colour.
     */
    private void updateItemStyle(View view, boolean selected, List<String> selectedWords) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (selected) {
                tv.setBackgroundResource(gradientBackgrounds[colorIndex++ % 3]);
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                tv.setBackgroundResource(R.drawable.rec_reason_normal_bg);
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.black44));
            }
        }
    }

    @OnClick({R.id.tv_rec_reason_center, R.id.tv_rec_reason_002, R.id.tv_rec_reason_003, R.id.tv_rec_reason_004,
            R.id.tv_rec_reason_005, R.id.tv_rec_reason_006, R.id.tv_rec_reason_007, R.id.tv_rec_reason_008,
            R.id.tv_rec_reason_009, R.id.tv_rec_reason_0010})
    public void doSelectRecReason(View view) {
        // Covers clicks made when bindConfigs never created the list.
        if (selectedWords == null) {
            selectedWords = new ArrayList<>();
        }
        Object tag = view.getTag();
        // Slots without a String tag, which bindConfigs never filled, are ignored.
        if (tag instanceof String) {
            String word = (String) tag;
            boolean selected;
            // A second tap on a chosen word removes it wherever it is in the list.
            int index = selectedWords.indexOf(word);
            if (index >= 0) {
                selectedWords.remove(index);
                selected = false;
            } else {
                int maxSelectSize = 3;
                // Keeps at most three: picking A, B, C and then D drops A, restyles its slot, and
                // leaves B, C, D.
                if (selectedWords.size() >= maxSelectSize) {
                    removeOldestSelection();
                }
                selectedWords.add(word);
                selected = true;
            }
            updateItemStyle(view, selected, selectedWords);
        }
    }

    @OnClick(R.id.tv_pop_boost_select_btn)
    public void doQuickRecommend(View view) {
        // A null list means no config was ever bound and no slot was clicked, so the tap is
        // ignored without a message.
        if (selectedWords == null) {
            return;
        }
        if (selectedWords.isEmpty()) {
            String tip = view.getContext().getString(R.string.select_quick_rec_words);
            Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
            return;
        }
        int maxSelection = 3;
        if (selectedWords.size() > maxSelection) {
            Toast.makeText(context, context.getString(R.string.up_to_3_keywords_can_be_selected),
                    Toast.LENGTH_LONG).show();
            return;
        }

        // Literal backslash-n pairs are removed, not turned into spaces, so a tag written as Fun,
        // backslash-n, loving is sent as Funloving. Example: ["Calm", "Kind"] builds "Calm,Kind,"
        // before the trailing comma is cut.
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < selectedWords.size(); i++) {
            String word = selectedWords.get(i).replace("\\n", "");
            words.append(word).append(",");
        }
        // The list is non-empty at this point, so there is always a trailing comma to drop.
        words.deleteCharAt(words.length() - 1);

        // Login ids come from stored preferences; an empty or missing value is left out of the
        // request rather than sent blank.
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        HashMap<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        params.put("reasons", words.toString());
        RequestBody body = ApiClient.buildSignedBody(params);

        // The request runs on an IO thread and its result arrives on the main thread, because the
        // callbacks touch views and open popups.
        ApiClient.getInstance().saveBoost(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failures go to the shared handler and leave the popup open with its
                        // choices intact.
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onNext(ResultResponse response) {
                        // Code 100 means saved, and the shared mine-refresh flag is set whatever
                        // the button action is. Action 1 also shows the success popup for the
                        // chosen words and action 2 skips it; both then trigger the tip and close
                        // this popup, while any other action returns and leaves it open.
                        if (response.code == 100) {
                            viewModel.setMineRefresh(true);
                            if (reasonModel.getButtonAction() == 1) {
                                QuickRecSuccessPopup.requestAndShow(getContext(), selectedWords);
                            } else if (reasonModel.getButtonAction() != 2) {
                                return;
                            }
                            viewModel.triggerTip(true);
                            dismiss();
                        } else if (response.code == 220) {
                            UrlSchemeRouter.openSkipUrl(getContext(), "sjapp://supperrec.buy.pop.html", false);
                        } else {
                            ExceptionUtils.serviceException(response.code, response.msg);
                        }
                    }

                    // Nothing happens on completion; all handling is in onNext and onError.
                    @Override
                    public void onComplete() {
                    }
                });
    }


    @Override
    public View onCreateContentView() {
        // Binding here runs BoostSelectPopup_ViewBinding, which fills the view fields and attaches
        // the slot and button click handlers.
        View view = createPopupById(R.layout.pop_boost_select_layout);
        ButterKnife.bind(this, view);
        return view;
    }
}

/*
 * Shows an input bar for a LormevioDynamicModel with a horizontal row of quick replies, a
 * length-capped text field, a gift icon and a send button for non-blank focused text. Each action
 * starts a chat through ChatLauncher or opens the gift popup, and then closes the bar.
 * FocusChangeListener creates a KeyboardHeightProvider when the field gains focus and stores it
 * here. ContainerKeyboardHeightListener lifts ctContainer by the keyboard height through the same
 * LayoutParams object. Coin gifts first check the coin balance over the network.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hm.hol666.lib.hmmodel.HMProductCoinModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.bingoogolapple.photopicker.adapter.QuickReplayAdapter;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyCoinDialog;
import com.pridarix.lormevio.ui.vip.popup.GiftPopupNew;
import com.pridarix.lormevio.widget.ListenerEditText;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.lib.network.bean.LormevioGiftVoModel;
import com.pridarix.lib.network.bean.LormevioQuickRepalyModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import app.account2.KeyboardHeightProvider;
import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.gift.ChatLauncher;
import app.util2.ValueParser;

import io.reactivex.android.schedulers.AndroidSchedulers;

import razerdp.basepopup.BasePopupWindow;

import io.reactivex.observers.DisposableObserver;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.schedulers.Schedulers;

public class EditInputPop extends BasePopupWindow {

    @BindView(R.id.rv_chat_edit)
    public RecyclerView rvQuick;
    @BindView(R.id.ct_chat_edit)
    public ConstraintLayout ctContainer;
    @BindView(R.id.et_edit)
    public ListenerEditText editText;
    @BindView(R.id.iv_gift_edit)
    public ImageView ivGift;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    private Context context;
    private List<LormevioQuickRepalyModel> quickReplies;
    /**
     * Null until the field first gains focus; FocusChangeListener stores a new helper here on each
     * focus gain.
     */
    private KeyboardHeightProvider keyboardHelper = null;
    private String targetAccountId;
    private LormevioDynamicModel dynamicModel;

    public EditInputPop(Context context, List<LormevioQuickRepalyModel> quickReplies, String accountId, LormevioDynamicModel dynamicModel) {
        super(context);
        this.context = context;
        this.quickReplies = quickReplies;
        this.targetAccountId = accountId;
        this.dynamicModel = dynamicModel;
        // Reads quickReplies and context, so it must come after the assignments above, and it uses
        // the bound views.
        initQuickList();
        setAlignBackground(true);
        setOutSideTouchable(true);
        setOutSideDismiss(true);
        // The background is fully transparent (alpha 0), and taps outside the bar dismiss it.
        setBackgroundColor(Color.parseColor("#00000000"));
        setShowKeybaordDelay(200);
        // The keyboard opens for editText on show, after the delay set on the line above.
        setAutoShowInputMethod(editText, true);
        editText.addTextChangedListener(new TextWatcher() {
            private int startIndex;
            private int beforeCount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSendVisibility(editText);
                // Trims from the cursor backward, one character at a time, until
                // StringUtil.counterChars is within maxInputTextLength. With a limit of 5, abcdefg
                // with the cursor at 7 loses g and then f, leaving abcde with the cursor at 5.
                // Text after the cursor is kept, and the loop stops at index 0.
                int index = editText.getSelectionEnd();
                // The watcher is detached while trimming, because each editable.delete would
                // otherwise call afterTextChanged again.
                editText.removeTextChangedListener(this);
                //只看字符个数限制
                while (StringUtil.counterChars(editable.toString()) > NimUIKitImpl.getOptions().maxInputTextLength
                        && index > 0) {
                    editable.delete(index - 1, index);
                    index--;
                }
                editText.setSelection(index);
                editText.addTextChangedListener(this);
            }
        });
        editText.setOnKeyBoardHideListener(new ListenerEditText.OnKeyBoardHideListener() {
            @Override
            public void onKeyBoardHide(int keyCode, KeyEvent event) {
                // A key-driven keyboard hide reported by ListenerEditText closes the whole popup.
                dismiss();
            }
        });
    }

    /**
     * Package-level accessors that let FocusChangeListener reach the host context and the current
     * keyboard helper.
     */
    static Context getHostContext(EditInputPop editInputPop) {
        return editInputPop.context;
    }

    static KeyboardHeightProvider getKeyboardHelper(EditInputPop editInputPop) {
        return editInputPop.keyboardHelper;
    }

    /**
     * Replaces only the reference; FocusChangeListener dismisses the old helper on focus loss.
     */
    void setKeyboardHelper(KeyboardHeightProvider keyboardHelper) {
        this.keyboardHelper = keyboardHelper;
    }

    private void updateSendVisibility(EditText editText) {
        // Text of only spaces is empty after removeBlanks, so the button stays hidden; it also
        // hides whenever the field lacks focus.
        if (!TextUtils.isEmpty(StringUtil.removeBlanks(editText.getText().toString())) && editText.hasFocus()) {
            tvSend.setVisibility(View.VISIBLE);
        } else {
            tvSend.setVisibility(View.GONE);
        }
    }

    private void initQuickList() {
        QuickReplayAdapter replyAdapter = new QuickReplayAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvQuick.setLayoutManager(linearLayoutManager);
        rvQuick.setAdapter(replyAdapter);
        replyAdapter.setNewData(quickReplies);
        replyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 3 returns because sendGiftBag dismisses by itself, and unknown types return
                // leaving the popup open; types 1 and 2 fall through to dismiss().
                List<LormevioQuickRepalyModel> data = replyAdapter.getData();
                // type 3: gift bag, 1: topic text, 2: coin gift
                if (data.get(position).getType() == 3) {
                    sendGiftBag(data.get(position));
                    return;
                } else if (data.get(position).getType() == 1) {
                    // Topic replies go to the dynamic's author rather than targetAccountId, with
                    // the reply name as the topic content.
                    new ChatLauncher(context, dynamicModel.getAccountId())
                            .withFrom("topic")
                            .withTopicContent(data.get(position).getName(), dynamicModel)
                            .start();
                } else if (data.get(position).getType() == 2) {
                    // The balance check inside is asynchronous, so the dismiss below runs before
                    // its response arrives.
                    sendCoinGift(data.get(position));
                } else {
                    return;
                }

                dismiss();
            }
        });
        ivGift.setOnClickListener(EditInputPop.this::onGiftClick);
        tvSend.setOnClickListener(EditInputPop.this::onSendClick);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ctContainer.getLayoutParams();
        // Hands over the container's live LayoutParams object, which the keyboard listeners then
        // change in place.
        editText.setOnFocusChangeListener(new FocusChangeListener(this, params));
    }

    private void onGiftClick(View view) {
        // Requires context to be an AppCompatActivity; the gift popup targets the dynamic's
        // author.
        GiftPopupNew popupNew = new GiftPopupNew((AppCompatActivity) context, dynamicModel.getAccountId(), true, dynamicModel);
        popupNew.showPopupWindow();
        dismiss();
    }

    private void onSendClick(View view) {
        // Sends the typed text as topic content to the dynamic's author.
        new ChatLauncher(context, dynamicModel.getAccountId())
                .withFrom("topic")
                .withTopicContent(editText.getText().toString(), dynamicModel)
                .start();
        dismiss();
    }


    private void sendGiftBag(LormevioQuickRepalyModel quickReply) {
        // Copies the quick reply into a gift model, turning the coin amount and the gift id into
        // strings with + "".
        LormevioGiftVoModel giftBag = new LormevioGiftVoModel();
        giftBag.setCoinAmount(quickReply.getCoinAmount() + "");
        giftBag.setId(quickReply.getGiftId() + "");
        giftBag.setName(quickReply.getName());
        quickReply.getGiftId();
        // Gift bags go to targetAccountId without a balance check and pass true as the last
        // withTopicGift argument, where coin gifts pass false.
        new ChatLauncher(context, targetAccountId)
                .withFrom("TopicSendGiftBag")
                .withTopicGift(giftBag, dynamicModel, true)
                .start();
        dismiss();
    }

    private void sendCoinGift(final LormevioQuickRepalyModel quickReply) {
        LormevioGiftVoModel coinGift = new LormevioGiftVoModel();
        coinGift.setCoinAmount(quickReply.getCoinAmount() + "");
        coinGift.setId(quickReply.getGiftId() + "");
        coinGift.setName(quickReply.getName());
        LoadingDialog2.show(getContext());
        HashMap<String, String> params = new HashMap<>();
        // Login fields come from stored prefs and are left out of the signed body when empty.
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        String token = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(token)) {
            params.put("sessionId", token);
        }
        RequestBody requestBody = ApiClient.buildSignedBody(params);
        // The request runs on the io scheduler, and results are handled on the main thread, where
        // dialogs and views may be touched.
        ApiClient.getInstance().fetchProductCoin(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<ResultResponse<HMProductCoinModel>>() {
            @Override
            public void onNext(ResultResponse<HMProductCoinModel> productCoinResultResponse) {
                LoadingDialog2.dismiss();
                // Code 100 is success; a null data payload returns early without dismissing.
                if (productCoinResultResponse.code.intValue() == 100) {
                    if (productCoinResultResponse.data == null) return;
                    // Both values go through ValueParser.toInt, so 30 coins left against a 50-coin
                    // gift opens the buy dialog, and a completed purchase shows this popup again.
                    if (ValueParser.toInt(productCoinResultResponse.data.getLeftCoins()) < ValueParser.toInt(quickReply.getCoinAmount())) {
                        // getContext() is cast to FragmentActivity to get its fragment manager, so
                        // the host must be one.
                        BuyCoinDialog.showDialogWithListener(((FragmentActivity) getContext()).getSupportFragmentManager(), new BuyCoinDialog.PurchaseListener() {
                            @Override
                            public void onPurchaseSuccess() {
                                showPopupWindow();
                            }
                        });

                        return;
                    }
                    new ChatLauncher(EditInputPop.this.context, targetAccountId)
                            .withFrom("TopicSendGift")
                            .withTopicGift(coinGift, dynamicModel, false)
                            .start();
                } else {
                    // Other codes are reported through ExceptionUtils, and the popup is dismissed
                    // only if it is still showing.
                    ExceptionUtils.serviceException(productCoinResultResponse.code.intValue(), productCoinResultResponse.msg);
                    if (!isShowing()) {
                        return;
                    }
                }
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the loading dialog closes, the error is reported, and the popup
                // closes if it is still visible.
                LoadingDialog2.dismiss();
                ExceptionUtils.handleException(e);
                if (isShowing()) {
                    dismiss();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_edit_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Hides the keyboard using the field's window token; clearFocus then also runs
        // FocusChangeListener's lost-focus branch when the field had focus.
        InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
        editText.clearFocus();
        if (keyboardHelper != null && keyboardHelper.isShowing()) {
            keyboardHelper.dismiss();
        }
    }

    public TextCallback textCallback;

    public static interface TextCallback {
        public void onInput(String text);
    }

    public void setTextCallback(TextCallback textCallback) {
        this.textCallback = textCallback;
    }

}

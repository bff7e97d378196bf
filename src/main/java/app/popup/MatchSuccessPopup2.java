/*
 * Shows a full-screen match popup for a visit message, with two avatars, a content text and an
 * action button. The other user's avatar is blurred unless the stored visit-right flag is set. The
 * constructor copies the message model into fields, binds the views and wires three click
 * handlers. The button and the content area each re-read the visit-right flag and the stored visit
 * count. Each then switches MainActivity to the chat tab, opens a purchase dialog chosen by the
 * model's action type, or spends one free visit through a server request that opens the profile or
 * a chat. Closing can trigger a second request that stores a fresh visit count and shows a
 * follow-up popup.
 */
package app.popup;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.chat.holder.ImageOptions;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVisitedDialog;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.vip.popup.SeeMeSurplusPop;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioSeeMePopwonModel;
import com.pridarix.lib.network.bean.LormevioSeeMeSurplusModel;
import com.pridarix.lib.network.bean.LormevioVisitedMsgModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import io.reactivex.disposables.Disposable;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;

import java.util.HashMap;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.api.ApiClient;
import app.account2.LoadingDialog2;
import app.gift.ChatLauncher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MatchSuccessPopup2 extends BasePopupWindow {


    private CircleImageView matchMeAvatar;

    private CircleImageView matchSheAvatar;

    private RelativeLayout matchButton;

    private TextView contentText;

    private TextView matchButtonText;

    private TextView matchTextExtra;

    private ImageView closeButton;

    private LormevioVisitedMsgModel model;

    /**
     * Parsed once from the model and used to pick the branch in both click handlers. 3 opens the
     * VIP dialog and 2 the visited purchase dialog. 1 spends a free visit when the stored count is
     * above zero. 4 (button only) opens a chat directly. Any other value falls back to the visited
     * purchase dialog.
     */
    private int actionType;

    /**
     * Only the value -1 has an effect: closing then requests the see-me popup.
     */
    private int closeActionType;

    /**
     * Target of the unlock request and of the profile or chat opened after it.
     */
    private String otherAccountId;

    private RelativeLayout contentLayout;


    /**
     * Read in the constructor to decide the blur in bindViews, then refreshed from preferences at
     * the start of each click handler. A right granted while the popup is open is honoured by
     * clicks, though the avatar stays blurred.
     */
    private boolean hasVisitRight;


    /**
     * Must be a FragmentActivity for the purchase branches, which cast it to reach the fragment
     * manager; the chat-tab switch only runs when it is a MainActivity.
     */
    private Context context;


    /**
     * Only the button's successful unlock writes to it, flagging the see-me list for refresh.
     */
    private SharedViewModel sharedViewModel;

    @Override
    public void onDismiss() {
        super.onDismiss();


    }

    public MatchSuccessPopup2(Context context, LormevioVisitedMsgModel model) {
        super(context);


        this.context = context;

        this.model = model;

        actionType = app.util2.ValueParser.toInt(model.getActionType());

        otherAccountId = model.getOtherAccountId();

        closeActionType = app.util2.ValueParser.toInt(model.getCloseActionType());

        // Must be set before bindViews, which reads it to decide whether to blur the other avatar;
        // the context field assigned above is likewise needed by Glide there.
        hasVisitRight = PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false);

        bindViews(model);

        // ARGB string: alpha 0xf2 of 0xff over black gives a nearly opaque dimmed backdrop.
        setBackgroundColor(Color.parseColor("#f2000000"));

        //shared viewModel
        Application application = Utils.getApp();
        // The cast assumes the global Application is MyApplication, otherwise it throws
        // ClassCastException.
        MyApplication myApplication = (MyApplication) application;
        sharedViewModel = myApplication.getViewModel(SharedViewModel.class);

    }

    /**
     * Returns true without calling dismiss, so the back key is consumed and the popup stays open.
     */
    @Override
    public boolean onBackPressed() {

        return true;
    }

    @Override
    public View onCreateContentView() {
        View v = createPopupById(R.layout.pop_image_match_success_layout);
        return v;
    }

    private void bindViews(LormevioVisitedMsgModel model) {

        matchMeAvatar = findViewById(R.id.iv_pop_match_me);

        matchSheAvatar = findViewById(R.id.iv_pop_match_she);

        matchButton = findViewById(R.id.rl_pop_match_button);

        contentText = findViewById(R.id.tv_pop_match_text);

        matchButtonText = findViewById(R.id.tv_pop_match_btn);

        closeButton = findViewById(R.id.iv_pop_match_close);

        contentLayout = findViewById(R.id.rl_pop_match_conent);


        // A raw RequestBuilder lets applyBlur return a replacement builder; the cast below
        // restores the type after diskCacheStrategy.
        RequestBuilder buildeGlide = Glide.with(context)
                .load(model.getOtherAvatarGif());

        // the other user's avatar stays blurred without visit right
        if (!hasVisitRight) {

            // The blur is added to the builder before it loads, so this view never receives the
            // unblurred image.
            buildeGlide = ImageOptions.applyBlur(25, buildeGlide);
        }
        ((RequestBuilder) buildeGlide.diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(matchSheAvatar);


        Glide.with(context)
                .load(model.getMyAvatarGif())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(matchMeAvatar);


        contentText.setText(model.getContent());

        // Falls back to a built-in label when the server sends no button name; TextUtils.isEmpty
        // treats both null and "" as empty.
        if (TextUtils.isEmpty((model.getBtnName()))) {
            matchButtonText.setText(R.string.see_what_she_said);
        } else {

            matchButtonText.setText(model.getBtnName());
        }

        // The lambdas call handlers that re-read preferences at click time, not at binding time.
        matchButton.setOnClickListener(v -> onButtonClick(model, v));

        contentLayout.setOnClickListener(v -> onContentClick(v));

        closeButton.setOnClickListener(v -> onCloseClick(v));
    }

    private void onContentClick(View v) {

        // Read before any branch so the success callback stores one less than this value. A stored
        // 3 becomes 2 after an unlock, even if the preference changed while the request was in
        // flight.
        final int visitTimes = PrefsManager.getInstance().getInt("key_visit_times");

        hasVisitRight = PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false);

        //有权限直接跳到消息
        if (hasVisitRight) {
            // Without a MainActivity context nothing opens, but the popup is still dismissed at
            // the end.
            if (context instanceof MainActivity) {
                ((MainActivity) context).selectChatTab(1, true);
            }
        } else {
            // VisitForm must have at least six entries; index 5 is passed as the source tag to
            // each visited purchase dialog.
            String[] forms = context.getResources().getStringArray(R.array.VisitForm);
            if (actionType == 3) {
                //vip
                String[] vipForm = context.getResources().getStringArray(R.array.VipForm);
                // The VIP dialog gets "VISITED" and the ninth VipForm entry, so that array needs
                // at least nine items.
                BuyVIPDialog.showVip(((FragmentActivity) context).getSupportFragmentManager(), "VISITED", vipForm[8]);
            } else if (actionType == 2) {
                BuyVisitedDialog.showFrom(((FragmentActivity) context).getSupportFragmentManager(), forms[5]);
            } else if (actionType == 1) {
                // A count of zero or less skips the request and opens the visited purchase dialog
                // instead.
                if (visitTimes > 0) {

                    //un lock free
                    ApiClient.getInstance()
                            .fetchSeeMeSurplus(otherAccountId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResultResponse<LormevioSeeMeSurplusModel>>() {

                                @Override
                                public void onSubscribe(Disposable d) {

                                }


                                @Override
                                public void onNext(ResultResponse<LormevioSeeMeSurplusModel> response) {

                                    // Hides the shared loading dialog on every response, success
                                    // or not.
                                    LoadingDialog2.hide();

                                    if (response.code == ExceptionUtils.CODE_SUCCESS) {


                                        Toast.makeText(context, response.data.getMsg(), Toast.LENGTH_LONG).show();

                                        // The local count is decremented only after the server
                                        // confirms the unlock, so a failed request leaves it
                                        // unchanged.
                                        PrefsManager.getInstance().putInt("key_visit_times", visitTimes - 1);

                                        // The server's action type, not the popup's, chooses
                                        // between opening the profile and starting a chat.
                                        if (response.data.getActionType() == 1) {
                                            /** User profile */
                                            UrlSchemeRouter.openOtherUserHome(getContext(), otherAccountId);

                                        } else {

                                            /** CHAT */

                                            new ChatLauncher(getContext(), otherAccountId)
                                                    .start();

                                        }

                                        // On this path the popup is dismissed only here, because
                                        // the return below skips the dismiss at the end of the
                                        // method. On a server error code or a thrown error the
                                        // popup stays open.
                                        MatchSuccessPopup2.this.dismiss();

                                    } else {

                                        // Non-success codes are passed to ExceptionUtils with the
                                        // server message, and the visit count is not touched.
                                        ExceptionUtils.serviceException(response.code, response.msg);

                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    LoadingDialog2.hide();

                                    ExceptionUtils.handleException(e);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                    return;

                } else {


                    BuyVisitedDialog.showFrom(((FragmentActivity) context).getSupportFragmentManager(), forms[5]);

                }
            } else {
                BuyVisitedDialog.showFrom(
                        ((FragmentActivity) context).getSupportFragmentManager(),
                        forms[5]
                );
            }
        }

        // Reached by the visit-right path and by every purchase-dialog path, so those close the
        // popup at once.
        dismiss();
    }

    private void onCloseClick(View v) {

        // Dismisses first, then optionally starts the request; the follow-up popup is shown later
        // from the callback.
        MatchSuccessPopup2.this.dismiss();

        if (closeActionType == -1) {
            //show the see-me popup
            loadSeeMePopup();
        }
    }

    private void loadSeeMePopup() {
        // The request is skipped entirely for logged-out users.
        if (MyApplication.isLoggedIn()) {
            HashMap<String, String> map = new HashMap<>();
            String accountId = PrefsManager.getInstance().getString("key_login_accountId");
            String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");

            // Empty or null ids are left out of the map rather than sent as blanks.
            if (!StringUtils.isEmpty(accountId)) {
                map.put("accountId", accountId);
            }

            if (!StringUtils.isEmpty(sessionId)) {
                map.put("sessionId", sessionId);
            }

            // ApiClient signs the map into the request body; with both ids missing, an empty map
            // is still sent.
            RequestBody body = ApiClient.buildSignedBody(map);

            ApiClient.getInstance()
                    .fetchSeeMePop(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<ResultResponse<LormevioSeeMePopwonModel>>() {
                        @Override
                        public void onNext(ResultResponse<LormevioSeeMePopwonModel> response) {

                            if (response.code == ExceptionUtils.CODE_SUCCESS) {
                                // A success code with null data changes nothing and shows no
                                // popup.
                                if (response.data != null) {
                                    int visitTimes = response.data.getTimes();
                                    // Overwrites the stored visit count with the server's figure,
                                    // which the click handlers of this class read on later clicks.
                                    PrefsManager.getInstance().putInt("key_visit_times", visitTimes);


                                    SeeMeSurplusPop seeMeSurplusPop = new SeeMeSurplusPop(context, response.data);

                                    seeMeSurplusPop.showPopupWindow();
                                }

                            } else {
                                //no see-me data, reset visit times
                                PrefsManager.getInstance().putInt("key_visit_times", 0);
                            }
                        }

                        // Network errors are ignored: there is no toast and the stored count is
                        // left as it was.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }


    private void onButtonClick(LormevioVisitedMsgModel model, View v) {


        // Repeats the refresh of the right and the count done in onContentClick, so each handler
        // sees current preferences.
        hasVisitRight = PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false);

        final int visitTimes = PrefsManager.getInstance().getInt("key_visit_times");

        //有权限直接跳到消息
        if (hasVisitRight) {
            if (context instanceof MainActivity) {
                ((MainActivity) context).selectChatTab(1, true);
            }
        } else {
            String[] forms = context.getResources().getStringArray(R.array.VisitForm);
            if (actionType == 3) {
                //vip
                String[] vipForm = context.getResources().getStringArray(R.array.VipForm);
                BuyVIPDialog.showVip(((FragmentActivity) context).getSupportFragmentManager(), "VISITED", vipForm[8]);


            } else if (actionType == 2) {
                BuyVisitedDialog.showFrom(((FragmentActivity) context).getSupportFragmentManager(), forms[5]);
            } else if (actionType == 1) {

                // Unlike the content path, a toast announcing the trial unlock appears before the
                // request starts.
                if (visitTimes > 0) {

                    //un lock free
                    Toast.makeText(context, R.string.unlock_with_trial_permission, Toast.LENGTH_LONG).show();
                    ApiClient.getInstance()
                            .fetchSeeMeSurplus(otherAccountId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResultResponse<LormevioSeeMeSurplusModel>>() {

                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ResultResponse<LormevioSeeMeSurplusModel> response) {

                                    LoadingDialog2.hide();

                                    if (response.code == ExceptionUtils.CODE_SUCCESS) {

                                        PrefsManager.getInstance().putInt("key_visit_times", visitTimes - 1);


                                        if (response.data.getActionType() == 1) {
                                            /** User profile */
                                            UrlSchemeRouter.openOtherUserHome(getContext(), otherAccountId);

                                        } else {

                                            /** CHAT */

                                            new ChatLauncher(getContext(), otherAccountId)
                                                    .withFrom(model.getFrom())
                                                    .start();

                                        }

                                        // Only this handler signals the shared view model after an
                                        // unlock; the content-area path does not.
                                        sharedViewModel.setSeeMeRefresh(true);

                                        // The popup closes only on a successful response; the
                                        // return below skips the final dismiss.
                                        MatchSuccessPopup2.this.dismiss();


                                    } else {

                                        ExceptionUtils.serviceException(response.code, response.msg);

                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    LoadingDialog2.hide();

                                    ExceptionUtils.handleException(e);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                    return;

                } else {


                    // With no free visits left, the purchase dialog opens over the popup, which
                    // stays shown because of the return that follows.
                    BuyVisitedDialog.showFrom(((FragmentActivity) context).getSupportFragmentManager(), forms[5]);

                    return;

                }
            } else if (actionType == 4) {

                // Action type 4 opens a chat even without visit right, passing the model's from
                // value, and leaves the popup open.
                new ChatLauncher(getContext(), otherAccountId)
                        .withFrom(model.getFrom())
                        .start();

                return;

            } else {
                // Unknown action types fall back to the visited purchase dialog without closing
                // the popup.
                BuyVisitedDialog.showFrom(
                        ((FragmentActivity) context).getSupportFragmentManager(),
                        forms[5]
                );

                return;
            }
        }

        // Reached only by the visit-right path and by action types 2 and 3; every other branch
        // returns before it.
        dismiss();
    }
}

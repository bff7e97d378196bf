/*
 * Shows a popup of up to four visitor cards from a LormevioVisitedMsgModel, with avatars, reasons,
 * a description and an action button, and routes taps by the stored visit right and the model's
 * action type. The constructor copies the cards and fills the views through bindContent. Avatar
 * taps go to visitCard, taps on the content area or button go to doResponse, and the close icon
 * goes to closeThis. With visit times left, visitCard asks the server to spend one, then
 * flipCardAndOpen animates the avatar and opens the visitor's home page or a chat. Shared state is
 * the cards list, actionType and the PrefsManager keys key_visit_times and
 * key_login_visit_other_right, which both tap paths re-read when tapped.
 */
package com.pridarix.lormevio.widget.popup;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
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

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import jp.wasabeef.glide.transformations.BlurTransformation;
import glide.ext.GlideApp;
import com.bumptech.glide.RequestBuilder;
import app.account2.LoadingDialog2;
import io.reactivex.observers.DisposableObserver;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import app.gift.ChatLauncher;
import app.lormevio.misc.ZodiacUtil;
import app.api.ApiClient;
import io.reactivex.schedulers.Schedulers;

/**
 * The bound views are public fields because the binding class assigns them directly; they are null
 * until binding runs and again after unbind.
 */
public class VisitedAPopup extends BasePopupWindow {
    @BindView(R.id.iv_pop_visited_a_title)
    public ImageView ivImg;

    /**
     * Slot 0 avatar; slots 0 to 3 map by index to cards 0 to 3 and to the containers cv1 to cv4.
     */
    @BindView(R.id.iv_pop_visited_a_0)
    public ImageView ivHead0;

    @BindView(R.id.tv_pop_visited_a_0)
    public TextView tvReason0;

    @BindView(R.id.iv_pop_visited_a_1)
    public ImageView ivHead1;

    @BindView(R.id.tv_pop_visited_a_1)
    public TextView tvReason1;

    @BindView(R.id.iv_pop_visited_a_2)
    public ImageView ivHead2;

    @BindView(R.id.tv_pop_visited_a_2)
    public TextView tvReason2;

    @BindView(R.id.iv_pop_visited_a_3)
    public ImageView ivHead3;

    @BindView(R.id.tv_pop_visited_a_3)
    public TextView tvReason3;

    @BindView(R.id.iv_pop_visited_a_close)
    public ImageView ivClose;

    @BindView(R.id.tv_pop_visited_a_desc)
    public TextView tvDesc;

    @BindView(R.id.tv_pop_visited_a_btn)
    public TextView tvBtn;


    /**
     * Container for slot 0; bindContent hides all four containers and then reveals one per card.
     */
    @BindView(R.id.cv1)
    public View cv1;

    @BindView(R.id.cv2)
    public View cv2;

    @BindView(R.id.cv3)
    public View cv3;

    @BindView(R.id.cv4)
    public View cv4;

    /**
     * Kept after construction for the button label and for the from value passed to ChatLauncher.
     */
    private LormevioVisitedMsgModel model;
    /**
     * Parsed once in the constructor; closeThis requests the see-me popup only when it equals -1.
     */
    private int closeActionType;
    /**
     * Click paths cast this to FragmentActivity to show dialogs, so every dialog branch needs a
     * FragmentActivity; the chat-tab switch also checks for MainActivity.
     */
    private Context context;

    /**
     * The popup's own list of the model's cards, refilled by bindContent; its size decides which
     * avatar taps do anything.
     */
    private final List<LormevioVisitedMsgModel.LormevioCardsModel> cards = new ArrayList<>();

    /**
     * The model must be non-null because its close action type is read first. bindContent
     * dereferences the bound views, so they must already be set when it runs. actionType is
     * assigned after bindContent, which does not read it; the click handlers read it later.
     */
    public VisitedAPopup(Context context, LormevioVisitedMsgModel model) {
        super(context);
        this.context = context;
        this.model = model;
        closeActionType = app.util2.ValueParser.toInt(model.getCloseActionType());
        bindContent(context, model);
        actionType = app.util2.ValueParser.toInt(model.getActionType());
        // Starting value of the visit right; visitCard and doResponse re-read the same key on
        // every tap.
        hasVisitOtherRight = PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false);
        setBackgroundColor(Color.parseColor("#ffffff"));
        // App-wide view model; flipCardAndOpen sets it muted just before dismissing.
        sharedViewModel = ((MyApplication) Utils.getApp()).getAppViewModel(SharedViewModel.class);
    }

    private boolean hasVisitOtherRight;

    /**
     * Action type from the model: 1, 2, 3 and 4 choose different branches in visitCard and
     * doResponse, and any other value falls to the buy-visited dialog.
     */
    private int actionType;

    private SharedViewModel sharedViewModel;

    /**
     * Per-slot avatar URL and reason, filled by bindContent only for slots that have a card and
     * left null otherwise.
     */
    public String avatarUrl0;
    public String avatarUrl1;
    public String avatarUrl2;
    public String avatarUrl3;

    public String reason0;
    public String reason1;
    public String reason2;
    public String reason3;

    /**
     * Returns true without calling dismiss or super, so this override consumes back presses and
     * never closes the popup.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Inflates the layout and binds the annotated fields and click handlers onto it; bindContent
     * relies on these fields being non-null.
     */
    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.pop_visited_a_layout);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    /**
     * Shows one container per card and loads each avatar with Glide, blurred unless
     * hasVisitOtherRight is set. It then fills the reason and description texts and installs
     * avatar handlers that forward to visitCard.
     */
    private void bindContent(Context c, LormevioVisitedMsgModel m) {
        ZodiacUtil.expandTouchArea(ivClose, 40);
        // Clearing first makes the list hold only this model's cards; a null model or null card
        // list leaves it empty, so no container is shown.
        cards.clear();
        if (m != null && m.getCards() != null) {
            cards.addAll(m.getCards());
        }

        // INVISIBLE keeps each container's layout space; with two cards, cv1 and cv2 become
        // visible and cv3 and cv4 stay hidden.
        View[] cardViews = new View[]{cv1, cv2, cv3, cv4};
        for (int i = 0; i < 4; i++) {
            cardViews[i].setVisibility(View.INVISIBLE);
        }

        //没有查看权限时头像模糊显示
        for (int i = 0; i < cards.size(); i++) {
            // The loop expects at most four cards: index i picks cardViews[i], so a fifth card
            // would throw ArrayIndexOutOfBoundsException. Each branch stores the slot's URL and
            // reason, then picks a blurred or a plain request. Both requests use
            // DiskCacheStrategy.ALL, so the source and the transformed image are cached.
            cardViews[i].setVisibility(View.VISIBLE);
            if (i == 0) {
                avatarUrl0 = cards.get(i).getAvatarGif();
                reason0 = cards.get(i).getReason();
                RequestBuilder<Drawable> drawableGlideRequest = !hasVisitOtherRight
                        ? GlideApp.with(c).load(avatarUrl0).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new BlurTransformation(25, 3))
                        : GlideApp.with(c).load(avatarUrl0).diskCacheStrategy(DiskCacheStrategy.ALL);
                drawableGlideRequest.into(ivHead0);
            }
            if (i == 1) {
                avatarUrl1 = cards.get(i).getAvatarGif();
                reason1 = cards.get(i).getReason();
                RequestBuilder<Drawable> drawableGlideRequest = !hasVisitOtherRight
                        ? GlideApp.with(c).load(avatarUrl1).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new BlurTransformation(25, 3))
                        : GlideApp.with(c).load(avatarUrl1).diskCacheStrategy(DiskCacheStrategy.ALL);
                drawableGlideRequest.into(ivHead1);
            }
            if (i == 2) {
                avatarUrl2 = cards.get(i).getAvatarGif();
                reason2 = cards.get(i).getReason();
                RequestBuilder<Drawable> drawableGlideRequest = !hasVisitOtherRight
                        ? GlideApp.with(c).load(avatarUrl2).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new BlurTransformation(25, 3))
                        : GlideApp.with(c).load(avatarUrl2).diskCacheStrategy(DiskCacheStrategy.ALL);
                drawableGlideRequest.into(ivHead2);
            }
            if (i == 3) {
                avatarUrl3 = cards.get(i).getAvatarGif();
                reason3 = cards.get(i).getReason();
                RequestBuilder<Drawable> drawableGlideRequest = !hasVisitOtherRight
                        ? GlideApp.with(c).load(avatarUrl3).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new BlurTransformation(25, 3))
                        : GlideApp.with(c).load(avatarUrl3).diskCacheStrategy(DiskCacheStrategy.ALL);
                drawableGlideRequest.into(ivHead3);
            }
        }
        // Reasons are written only when non-empty, so a missing reason leaves the layout's own
        // text in that slot.
        if (!TextUtils.isEmpty(reason0)) {
            tvReason0.setText(reason0);
        }
        if (!TextUtils.isEmpty(reason1)) {
            tvReason1.setText(reason1);
        }
        if (!TextUtils.isEmpty(reason2)) {
            tvReason2.setText(reason2);
        }
        if (!TextUtils.isEmpty(reason3)) {
            tvReason3.setText(reason3);
        }

        tvDesc.setText(MyApplication.applyMarkupSpans(m.getContent(), new ForegroundColorSpan(Color.parseColor("#EE4C4A"))));
        // A null or empty button name falls back to the unlock_view string.
        if (TextUtils.isEmpty(model.getBtnName())) {
            tvBtn.setText(R.string.unlock_view);
        } else {
            tvBtn.setText(model.getBtnName());
        }

        // Each avatar handler checks cards.size() before calling visitCard, so a slot without a
        // card does nothing; with two cards, only ivHead0 and ivHead1 react.
        ivHead0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cards.size() > 0) {
                    visitCard(0);
                }
            }
        });

        ivHead1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cards.size() > 1) {
                    visitCard(1);
                }
            }
        });

        ivHead2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cards.size() > 2) {
                    visitCard(2);
                }
            }
        });

        ivHead3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cards.size() > 3) {
                    visitCard(3);
                }
            }
        });
    }

    /**
     * Handles a tap on the avatar at index. With the visit right it opens the chat tab and
     * dismisses. Without it, actionType 3 shows the VIP dialog and 2 or an unknown value shows the
     * buy-visited dialog. Type 1 unlocks through the server or shows the buy dialog, depending on
     * visit times left, and type 4 opens a chat. The unlock and chat branches return before
     * dismiss, and the unlock path leaves dismissal to flipCardAndOpen.
     */
    private void visitCard(final int index) {

        // Remaining visit times, read before branching; only the actionType 1 branch uses it.
        final int v = PrefsManager.getInstance().getInt("key_visit_times");
        // Re-read at tap time, so a right granted after the popup was built takes effect; the
        // field is overwritten for later taps too.
        hasVisitOtherRight = PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false);
        if (hasVisitOtherRight) {
            // Any other context skips the tab switch but still reaches dismiss.
            if (context instanceof MainActivity) {
                ((MainActivity) context).selectChatTab(1, true);
            }
        } else {
            String[] fromArr = context.getResources().getStringArray(R.array.VisitForm);
            if (actionType == 3) {
                String[] fromArr2 = context.getResources().getStringArray(R.array.VipForm);
                // Uses the fourth VipForm entry as the source label, so that array needs at least
                // four items.
                BuyVIPDialog.showVip(((FragmentActivity) context).getSupportFragmentManager(), "VISITED", fromArr2[3]);
            } else if (actionType == 2) {
                // Uses the first VisitForm entry as the source label, as the other buy-visited
                // branches do.
                BuyVisitedDialog.showFrom(((FragmentActivity) context).getSupportFragmentManager(), fromArr[0]);
            } else if (actionType == 1) {
                // With v > 0, such as v = 2, the server is asked to unlock this card's account and
                // the popup stays open for the flip. With v of 0 or less, the buy dialog opens and
                // the popup is dismissed.
                if (v > 0) {
                    ApiClient.getInstance()
                            .fetchSeeMeSurplus(cards.get(index).getOtherAccountId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResultResponse<LormevioSeeMeSurplusModel>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ResultResponse<LormevioSeeMeSurplusModel> result) {
                                    LoadingDialog2.dismissLoading();
                                    // Only code 100 unlocks: a toast shows the server message, the
                                    // avatar is reloaded through plain Glide without the blur, and
                                    // flipCardAndOpen animates it and opens the target. Any other
                                    // code goes to ExceptionUtils.serviceException with the code
                                    // and message.
                                    if (result.code.intValue() == 100) {
                                        Toast.makeText(context, result.data.getMsg(), Toast.LENGTH_LONG).show();

                                        // index selects the matching ImageView; it was already
                                        // checked against cards.size() before visitCard ran.
                                        switch (index) {
                                            case 0:
                                                Glide.with(context).load(cards.get(index).getAvatarGif()).into(ivHead0);
                                                flipCardAndOpen(result, ivHead0, cards.get(index).getOtherAccountId());
                                                break;
                                            case 1:
                                                Glide.with(context).load(cards.get(index).getAvatarGif()).into(ivHead1);
                                                flipCardAndOpen(result, ivHead1, cards.get(index).getOtherAccountId());
                                                break;

                                            case 2:
                                                Glide.with(context).load(cards.get(index).getAvatarGif()).into(ivHead2);
                                                flipCardAndOpen(result, ivHead2, cards.get(index).getOtherAccountId());
                                                break;

                                            case 3:
                                                Glide.with(context).load(cards.get(index).getAvatarGif()).into(ivHead3);
                                                flipCardAndOpen(result, ivHead3, cards.get(index).getOtherAccountId());
                                                break;
                                        }
                                    } else {
                                        ExceptionUtils.serviceException(result.code.intValue(), result.msg);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    LoadingDialog2.dismissLoading();
                                    // A failed request clears the loading dialog, goes to
                                    // ExceptionUtils.handleException and leaves the popup open
                                    // with its avatar unchanged.
                                    ExceptionUtils.handleException(e);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                    // Returns before dismiss so the popup is still showing while the flip
                    // animation runs on its avatar.
                    return;
                } else {
                    BuyVisitedDialog.showFrom(((FragmentActivity) context).getSupportFragmentManager(), fromArr[0]);
                }
            } else if (actionType == 4) {
                // Opens a chat with the card's account, tagged with the model's from value, and
                // returns without dismissing the popup.
                new ChatLauncher(getContext(), cards.get(index).getOtherAccountId())
                        .withFrom(model.getFrom())
                        .start();
                return;
            } else {
                BuyVisitedDialog.showFrom(((FragmentActivity) context).getSupportFragmentManager(), fromArr[0]);
            }
        }
        dismiss();
    }

    /**
     * Fetches the see-me state for the logged-in account and, on success, stores the returned
     * times and shows SeeMeSurplusPop; does nothing when logged out.
     */
    private void showSeeMePopup() {
        if (!MyApplication.isLoggedIn()) {
            return;
        }
        // accountId and sessionId are added only when non-empty, so a missing value is left out of
        // the signed body rather than sent empty.
        HashMap<String, String> map = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }

        RequestBody requestBody = ApiClient.buildSignedBody(map);
        ApiClient.getInstance()
                .fetchSeeMePop(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<LormevioSeeMePopwonModel>>() {
                    @Override
                    public void onNext(ResultResponse<LormevioSeeMePopwonModel> result) {
                        // Code 100 with data stores the server's times in key_visit_times before
                        // showing the next popup, and code 100 with null data changes nothing. Any
                        // other code resets the stored times to 0, so a later actionType 1 tap
                        // finds v = 0 and opens the buy dialog.
                        if (result.code.intValue() == 100) {
                            if (result.data != null) {
                                PrefsManager.getInstance().put("key_visit_times", result.data.getTimes());
                                SeeMeSurplusPop pop = new SeeMeSurplusPop(context, result.data);
                                pop.showPopupWindow();
                            }
                        } else {
                            PrefsManager.getInstance().put("key_visit_times", 0);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Errors are ignored: no popup is shown and key_visit_times keeps its previous
                    // value.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Runs the out and in rotation sets together on one avatar. When the out set ends, it
     * decrements key_visit_times, opens the target's home page or a chat depending on the
     * response's action type, mutes the shared view model and dismisses. resultResponse.data must
     * be non-null because the end listener reads its action type.
     */
    private void flipCardAndOpen(ResultResponse<LormevioSeeMeSurplusModel> resultResponse, ImageView imageView, String otherAccountId) {
        // Read when the flip starts; the end listener writes v - 1 from this value, so 3 becomes
        // 2.
        final int v = PrefsManager.getInstance().getInt("key_visit_times");
        final AnimatorSet out = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_out_anim);
        final AnimatorSet in = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate_in_anim);

        //设置我们需要有动画效果的View
        int distance = 16000;
        // Camera distance is screen density times 16000, for example 3.0 × 16000 = 48000, which
        // keeps the 3D rotation from looking stretched.
        float scale = getContext().getResources().getDisplayMetrics().density * distance;
        imageView.setCameraDistance(scale);//调整View的视距,提升动画效果
        // Both sets target the same ImageView and start together; any delay between them must come
        // from the animator resources.
        in.setTarget(imageView);
        out.setTarget(imageView);

        //开始动画，首先执行的是out动画
        out.start();
        in.start();

        //监听out动画的结束事件，然后打开对方主页或聊天
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Written only when the out animation ends, so a flip that never finishes leaves
                // the stored count unchanged.
                PrefsManager.getInstance().put("key_visit_times", v - 1);
                // Action type 1 opens the other user's home page; every other value starts a chat
                // tagged with the model's from value.
                if (resultResponse.data.getActionType() == 1) {
                    UrlSchemeRouter.openOtherUserHome(getContext(), otherAccountId);
                } else {
                    new ChatLauncher(getContext(), otherAccountId)
                            .withFrom(model.getFrom())
                            .start();
                }
                sharedViewModel.setMuted(true);
                dismiss();
            }
        });
    }

    /**
     * Dismisses first, then requests the see-me popup only when closeActionType is -1 and the user
     * is logged in. That popup is built from the stored context, not from this popup's views.
     */
    @OnClick({R.id.iv_pop_visited_a_close})
    public void closeThis(View view) {
        dismiss();
        if (closeActionType == -1) {
            showSeeMePopup();
        }
    }

    /**
     * Handles taps on the content area and the button. It mirrors visitCard except that actionType
     * 1 never calls the server, and actionType 4 falls to the buy-visited dialog here instead of
     * opening a chat.
     */
    @OnClick({R.id.ct_pop_visited_a_content, R.id.tv_pop_visited_a_btn})
    public void doResponse(View view) {

        final int v = PrefsManager.getInstance().getInt("key_visit_times");
        hasVisitOtherRight = PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false);
        if (hasVisitOtherRight) {
            if (context instanceof MainActivity) {
                ((MainActivity) context).selectChatTab(1, true);
            }
        } else {
            String[] fromArr = context.getResources().getStringArray(R.array.VisitForm);
            if (actionType == 3) {
                String[] fromArr2 = context.getResources().getStringArray(R.array.VipForm);
                BuyVIPDialog.showVip(((FragmentActivity) context).getSupportFragmentManager(), "VISITED", fromArr2[3]);
            } else if (actionType == 2) {
                BuyVisitedDialog.showFrom(((FragmentActivity) context).getSupportFragmentManager(), fromArr[0]);
            } else if (actionType == 1) {
                // v = 1 shows a toast asking for a card tap and keeps the popup open; v = 0 opens
                // the buy dialog, also without dismissing.
                if (v > 0) {
                    Toast.makeText(context, R.string.please_click_on_the_card_to_unlock, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    BuyVisitedDialog.showFrom(((FragmentActivity) context).getSupportFragmentManager(), fromArr[0]);
                    return;
                }
            } else {
                BuyVisitedDialog.showFrom(((FragmentActivity) context).getSupportFragmentManager(), fromArr[0]);
            }
        }
        dismiss();
    }
}

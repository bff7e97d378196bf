/*
 * Shows a guide popup with up to three recommended users from the guide model, each preselected,
 * and sends one request naming the checked users. The constructor calls bindView. bindView fills
 * the slots through bindUsers and wires each card to a toggle method, which flips that slot's flag
 * and redraws all three check icons from the flags. The consent button and the content area both
 * send through sendMessage with the model's button source. The close icon follows the model's
 * action type: for type 2 it sends with the close source instead. On a success code the chosen
 * users' avatars are shown in a multi-avatar popup, and once bindLifecycleOwner is called a shared
 * view model signal can also dismiss this popup.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import maps.MapBuilder;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioGuideMsgModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import app.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import glide.ext.GlideApp;

import io.reactivex.observers.DisposableObserver;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

/**
 * 聊天引导弹窗。
 *
 * <p>展示最多三个推荐用户，处理勾选状态，并发送引导消息，
 * 发送成功后展示多头像弹窗。
 */
public class ChatGuidePopup extends BasePopupWindow {
    /** 上下文，用于获取资源和创建Glide等工具。 */
    private Context context;
    /** 引导数据模型。 */
    private LormevioGuideMsgModel guideMsg;
    /** 第一个用户卡片容器。 */
    private ConstraintLayout slotLayout0;
    /** 第二个用户卡片容器。 */
    private ConstraintLayout slotLayout1;
    /** 第三个用户卡片容器。 */
    private ConstraintLayout slotLayout2;

    /** 用户1是否被勾选。 */
    private boolean checked0 = false;
    /** 用户2是否被勾选。 */
    private boolean checked1 = false;
    /** 用户3是否被勾选。 */
    private boolean checked2 = false;

    /** 用户1的账号ID。 */
    public String accountId0 = null;
    /** 用户2的账号ID。 */
    public String accountId1 = null;
    /** 用户3的账号ID。 */
    public String accountId2 = null;

    /** 选中用户的账号ID（逗号分隔）。 */
    public String selectedIds;

    /** 共享的ViewModel。 */
    private SharedViewModel viewModel;

    /**
     * 构造弹窗。
     *
     * @param context 上下文。
     * @param data    引导模型数据。
     */
    public ChatGuidePopup(Context context, LormevioGuideMsgModel data) {
        // The background is a mostly opaque black scrim, and outside taps dismiss the popup only
        // when MyApplication.isVipOnlineAudit() returns true.
        super(context);
        this.context = context;
        this.guideMsg = data;
        // bindView must run after guideMsg is assigned, because bindUsers and the action-type
        // branch both read the model.
        bindView();
        setOutSideDismiss(MyApplication.isVipOnlineAudit());
        setBackgroundColor(Color.parseColor("#f2000000"));
    }

    /**
     * 绑定视图、加载数据并注册交互事件。
     */
    private void bindView() {
        ImageView ivPopupChatGuideDClose = findViewById(R.id.iv_popup_chat_guide_d_close);
        TextView tvPopupChatGuideDDes = findViewById(R.id.tv_popup_chat_guide_d_des);
        ImageView ivPopChatGuideDA0 = findViewById(R.id.iv_pop_chat_guide_d_a_0);
        ImageView ivPopChatGuideDA1 = findViewById(R.id.iv_pop_chat_guide_d_a_1);
        ImageView ivPopChatGuideDA2 = findViewById(R.id.iv_pop_chat_guide_d_a_2);
        ImageView ivPopChatGuideDCheck0 = findViewById(R.id.iv_pop_chat_guide_d_check0);
        ImageView ivPopChatGuideDCheck1 = findViewById(R.id.iv_pop_chat_guide_d_check1);
        ImageView ivPopChatGuideDCheck2 = findViewById(R.id.iv_pop_chat_guide_d_check2);
        TextView tvPopChatGuideDName0 = findViewById(R.id.tv_pop_chat_guide_d_name0);
        TextView tvPopChatGuideDName1 = findViewById(R.id.tv_pop_chat_guide_d_name1);
        TextView tvPopChatGuideDName2 = findViewById(R.id.tv_pop_chat_guide_d_name2);
        TextView tvPopChatGuideDDes0 = findViewById(R.id.tv_pop_chat_guide_d_des0);
        TextView tvPopChatGuideDDes1 = findViewById(R.id.tv_pop_chat_guide_d_des1);
        TextView tvPopChatGuideDDes2 = findViewById(R.id.tv_pop_chat_guide_d_des2);
        TextView tvPopupChatGuideDConsent = findViewById(R.id.tv_popup_chat_guide_d_consent);
        CardView cvPopChatGuideD0Click = findViewById(R.id.cv_pop_chat_guide_d_0);
        CardView cvPopChatGuideD1Click = findViewById(R.id.cv_pop_chat_guide_d_1);
        CardView cvPopChatGuideD2Click = findViewById(R.id.cv_pop_chat_guide_d_2);
        ConstraintLayout ctPopupChatGuideDContent = findViewById(R.id.ct_popup_chat_guide_d_content);
        // The three slot containers are kept in fields so bindUsers can hide every slot and then
        // show only the filled ones.
        slotLayout0 = findViewById(R.id.cl0);
        slotLayout1 = findViewById(R.id.cl1);
        slotLayout2 = findViewById(R.id.cl2);
        // bindUsers runs before updateCheckIcons because it sets the flag of each filled slot;
        // drawing the icons first would show every slot unchecked.
        bindUsers(tvPopupChatGuideDDes,ivPopChatGuideDA0,ivPopChatGuideDA1,ivPopChatGuideDA2,tvPopChatGuideDName0,tvPopChatGuideDName1,tvPopChatGuideDName2,tvPopChatGuideDDes0,tvPopChatGuideDDes1,tvPopChatGuideDDes2,tvPopupChatGuideDConsent);

        updateCheckIcons(ivPopChatGuideDCheck0,ivPopChatGuideDCheck1,ivPopChatGuideDCheck2);
        // Each card flips only its own flag, but all three icon views are passed so
        // updateCheckIcons can redraw every icon from the current flags.
        cvPopChatGuideD0Click.setOnClickListener(v -> toggleUser0(ivPopChatGuideDCheck0,ivPopChatGuideDCheck1,ivPopChatGuideDCheck2,v));
        cvPopChatGuideD1Click.setOnClickListener(v -> toggleUser1(ivPopChatGuideDCheck0,ivPopChatGuideDCheck1,ivPopChatGuideDCheck2,v));
        cvPopChatGuideD2Click.setOnClickListener(v -> toggleUser2(ivPopChatGuideDCheck0,ivPopChatGuideDCheck1,ivPopChatGuideDCheck2,v));

        // Action type 1 shows the close icon and turns the back key off, and onBackPressed also
        // consumes back for this type. Any other type hides the close icon and keeps back enabled.
        int actionType = this.guideMsg.getActionType();
        if (actionType == 1) {
            ivPopupChatGuideDClose.setVisibility(View.VISIBLE);
            setBackPressEnable(false);
        } else {
            ivPopupChatGuideDClose.setVisibility(View.GONE);
            setBackPressEnable(true);
        }
        // actionType is captured when the listener is made, so later changes to the model do not
        // change how the close icon behaves.
        ivPopupChatGuideDClose.setOnClickListener(v -> onActionClick(actionType, v));
        tvPopupChatGuideDConsent.setOnClickListener(this::onSendSelected);
        // Like the consent button, this path needs at least one checked user before sending.
        ctPopupChatGuideDContent.setOnClickListener(this::onContentClick);
    }

    /**
     * 绑定标题、用户卡片和按钮文字。
     *
     * @param tvPopupChatGuideDDes           顶部描述
     * @param ivPopChatGuideDA0              用户1头像
     * @param ivPopChatGuideDA1              用户2头像
     * @param ivPopChatGuideDA2              用户3头像
     * @param tvPopChatGuideDName0           用户1名称
     * @param tvPopChatGuideDName1           用户2名称
     * @param tvPopChatGuideDName2           用户3名称
     * @param tvPopChatGuideDDes0            用户1描述
     * @param tvPopChatGuideDDes1            用户2描述
     * @param tvPopChatGuideDDes2            用户3描述
     * @param tvPopupChatGuideDConsent      按钮文字
     */
    private void bindUsers(TextView tvPopupChatGuideDDes, ImageView ivPopChatGuideDA0, ImageView ivPopChatGuideDA1, ImageView ivPopChatGuideDA2,
                           TextView tvPopChatGuideDName0, TextView tvPopChatGuideDName1, TextView tvPopChatGuideDName2,
                           TextView tvPopChatGuideDDes0, TextView tvPopChatGuideDDes1, TextView tvPopChatGuideDDes2,
                           TextView tvPopupChatGuideDConsent) {
        // With a null model nothing is bound: the subtitle, slots, flags and button label keep
        // their initial state.
        if (guideMsg != null) {
            String subTitle = guideMsg.getSubTitle();
            // An empty or null subtitle falls back to the default string resource.
            if (TextUtils.isEmpty(subTitle)) {
                tvPopupChatGuideDDes.setText(R.string.high_quality_girls_carefully_selected_for_you);
            } else {
                tvPopupChatGuideDDes.setText(subTitle);
            }
            // INVISIBLE keeps each slot's space in the layout. Only slots with a matching user are
            // shown again, so a list of two users leaves the third slot hidden and unchecked.
            slotLayout0.setVisibility(View.INVISIBLE);
            slotLayout1.setVisibility(View.INVISIBLE);
            slotLayout2.setVisibility(View.INVISIBLE);
            // Indexes 0, 1 and 2 map to the three fixed slots, and users past the third match no
            // branch and are skipped. getUsers() is read on every pass and must not be null.
            for (int i = 0; i < guideMsg.getUsers().size(); i++) {
                if (i==0){
                    String  gif0 = guideMsg.getUsers().get(0).getAvatarGif();
                    GlideApp.with(context).load(gif0).into(ivPopChatGuideDA0);
                    int age0 = guideMsg.getUsers().get(0).getAge();
                    String distanceMile0 = guideMsg.getUsers().get(0).getDistanceMile();
                    // Example: age 24 with distance "2.5" shows "24 y.o. | 2.5", while age 24 with
                    // an empty distance shows just "24".
                    if (TextUtils.isEmpty(distanceMile0)) {
                        tvPopChatGuideDDes0.setText(age0 + "");
                    } else {
                        tvPopChatGuideDDes0.setText(age0+" y.o. | "+distanceMile0);
                    }
                    tvPopChatGuideDName0.setText(guideMsg.getUsers().get(0).getNickName());
                    slotLayout0.setVisibility(View.VISIBLE);
                    // Each filled slot starts checked, so sending at once targets every shown
                    // user.
                    checked0 = true;
                }
                if (i==1){
                    String gif1 = guideMsg.getUsers().get(1).getAvatarGif();
                    GlideApp.with(context).load(gif1).into(ivPopChatGuideDA1);
                    int age1 = guideMsg.getUsers().get(1).getAge();
                    String distanceMile1 = guideMsg.getUsers().get(1).getDistanceMile();
                    if (TextUtils.isEmpty(distanceMile1)) {
                        tvPopChatGuideDDes1.setText(age1 + "");
                    } else {
                        tvPopChatGuideDDes1.setText(age1+" y.o. | "+distanceMile1);
                    }
                    tvPopChatGuideDName1.setText(guideMsg.getUsers().get(1).getNickName());
                    slotLayout1.setVisibility(View.VISIBLE);
                    checked1 = true;
                }
                if (i==2){
                    String gif2 = guideMsg.getUsers().get(2).getAvatarGif();
                    GlideApp.with(context).load(gif2).into(ivPopChatGuideDA2);

                    int age2 = guideMsg.getUsers().get(2).getAge();
                    String distanceMile2 = guideMsg.getUsers().get(2).getDistanceMile();
                    if (TextUtils.isEmpty(distanceMile2)) {
                        tvPopChatGuideDDes2.setText(age2 + "");
                    } else {
                        tvPopChatGuideDDes2.setText(age2+" y.o. | "+distanceMile2);
                    }
                    tvPopChatGuideDName2.setText(guideMsg.getUsers().get(2).getNickName());
                    slotLayout2.setVisibility(View.VISIBLE);
                    checked2 = true;
                }
            }
            // The consent button label comes from the model and is set even when no user was
            // bound.
            tvPopupChatGuideDConsent.setText(guideMsg.getBtnName());
        }
    }

    /**
     * 返回弹窗的上下文。
     */
    public static Context getHostContext(ChatGuidePopup popup) {
        // The anonymous observers in this class call this to reach the host context, which they
        // cast to an Activity for the success popup.
        return popup.context;
    }

    /**
     * 收集勾选用户的头像URL列表（用于多头像弹窗展示）。
     *
     * @return 头像GIF列表。
     */
    private List<String> getSelectedAvatars() {
        // Each of the seven non-empty flag combinations is listed, and avatars are added in slot
        // order; with nothing checked the list stays empty. Example: checked0 and checked2 true
        // gives [avatar of user 0, avatar of user 2]. The list size later picks the singular or
        // plural success title.
        List<String> avatars = new ArrayList<>();
        if (checked0 && checked1 && checked2) {
            avatars.add(guideMsg.getUsers().get(0).getAvatarGif());
            avatars.add(guideMsg.getUsers().get(1).getAvatarGif());
            avatars.add(guideMsg.getUsers().get(2).getAvatarGif());
        } else if (checked0 && checked1 && !checked2) {
            avatars.add(guideMsg.getUsers().get(0).getAvatarGif());
            avatars.add(guideMsg.getUsers().get(1).getAvatarGif());
        } else if (checked0 && !checked1 && checked2) {
            avatars.add(guideMsg.getUsers().get(0).getAvatarGif());
            avatars.add(guideMsg.getUsers().get(2).getAvatarGif());
        } else if (!checked0 && checked1 && checked2) {
            avatars.add(guideMsg.getUsers().get(1).getAvatarGif());
            avatars.add(guideMsg.getUsers().get(2).getAvatarGif());
        } else if (checked0 && !checked1 && !checked2) {
            avatars.add(guideMsg.getUsers().get(0).getAvatarGif());
        } else if (!checked0 && checked1 && !checked2) {
            avatars.add(guideMsg.getUsers().get(1).getAvatarGif());
        } else if (!checked0 && !checked1 && checked2) {
            avatars.add(guideMsg.getUsers().get(2).getAvatarGif());
        }
        return avatars;
    }

    /**
     * 将勾选用户的账号ID拼接为逗号分隔字符串。
     *
     * @param accountId0 用户1ID。
     * @param accountId1 用户2ID。
     * @param accountId2 用户3ID。
     * @return 逗号分隔的账号ID字符串。
     */
    private String joinSelectedIds(String accountId0, String accountId1, String accountId2) {
        // Uses the same seven-case table as getSelectedAvatars, so IDs and avatars come out in the
        // same slot order. The IDs come from the parameters, not the fields. Example: only
        // checked1 and checked2 true gives "id1,id2", and no checked flag gives an empty string.
        StringBuilder ids = new StringBuilder();
        if (checked0 && checked1 && checked2) {
            ids.append(accountId0).append(",").append(accountId1).append(",").append(accountId2);
        } else if (checked0 && checked1 && !checked2) {
            ids.append(accountId0).append(",").append(accountId1);
        } else if (checked0 && !checked1 && checked2) {
            ids.append(accountId0).append(",").append(accountId2);
        } else if (!checked0 && checked1 && checked2) {
            ids.append(accountId1).append(",").append(accountId2);
        } else if (checked0 && !checked1 && !checked2) {
            ids.append(accountId0);
        } else if (!checked0 && checked1 && !checked2) {
            ids.append(accountId1);
        } else if (!checked0 && !checked1 && checked2) {
            ids.append(accountId2);
        }
        return ids.toString();
    }

    /**
     * 共享事件为true时关闭弹窗。
     *
     * @param chatOpened 是否关闭。
     */
    private void onDismissEvent(Boolean chatOpened) {
        // chatOpened is unboxed here, so the observed value must not be null.
        if (chatOpened){
            dismiss();
        }
    }

    /**
     * 切换用户1勾选状态。
     */
    private void toggleUser0(ImageView imageView0,ImageView imageView1,ImageView imageView2,View view) {
        // Flips the first slot's flag, then redraws all three icons so the views match every flag.
        checked0 = !checked0;
        updateCheckIcons(imageView0,imageView1,imageView2);
    }

    /**
     * 切换用户2勾选状态。
     */
    private void toggleUser1(ImageView imageView0,ImageView imageView1,ImageView imageView2,View view) {
        checked1 = !checked1;
        updateCheckIcons(imageView0,imageView1,imageView2);
    }

    /**
     * 切换用户3勾选状态。
     */
    private void toggleUser2(ImageView imageView0,ImageView imageView1,ImageView imageView2,View view) {
        checked2 = !checked2;
        updateCheckIcons(imageView0,imageView1,imageView2);
    }

    /**
     * 更新复选框图标（选中/未选中）。
     */
    private void updateCheckIcons(ImageView imageView0, ImageView imageView1,ImageView imageView2) {
        // Each icon is set only from its own flag, so calling this at any time brings all three
        // views back in line with checked0 to checked2.
        if (checked0) {
            Glide.with(context)
                    .load(R.mipmap.icon_cheked)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView0);
        } else {
            Glide.with(context)
                    .load(R.mipmap.icon_unchecked)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView0);
        }

        if (checked1) {
            Glide.with(context)
                    .load(R.mipmap.icon_cheked)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView1);
        } else {
            Glide.with(context)
                    .load(R.mipmap.icon_unchecked)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView1);
        }

        if (checked2) {
            Glide.with(context)
                    .load(R.mipmap.icon_cheked)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView2);
        } else {
            Glide.with(context)
                    .load(R.mipmap.icon_unchecked)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView2);
        }
    }

    /**
     * 内容区域点击事件。
     */
    private void onContentClick(View v) {
        // With nothing checked, a toast is shown and the method returns before sending or
        // dismissing.
        if (!checked0 && !checked1 && !checked2) {
            Toast.makeText(context, context.getResources().getString(R.string.please_check_a_chat_partner), Toast.LENGTH_LONG).show();
            return;
        }
        // IDs are copied into the public fields for every user present, checked or not;
        // joinSelectedIds then keeps only the checked ones.
        for (int i = 0; i < guideMsg.getUsers().size(); i++) {
            if (i==0){
                accountId0 = guideMsg.getUsers().get(0).getAccountId();
            }
            if (i==1){
                accountId1 = guideMsg.getUsers().get(1).getAccountId();
            }
            if (i==2){
                accountId2 = guideMsg.getUsers().get(2).getAccountId();
            }
        }
        // At least one user is checked here, so toAccountId is never sent as "".
        sendMessage(joinSelectedIds(accountId0, accountId1, accountId2));
        // dismiss runs right after the request is started, not when it returns, and it also runs
        // when sendMessage returns early because of the click throttle.
        dismiss();
    }

    /**
     * 发送按钮点击事件。
     */
    private void onSendSelected(View v) {
        // 校验：是否勾选了至少一个用户
        if (!checked0 && !checked1 && !checked2) {
            // Same empty-selection guard as onContentClick: a toast is shown and the popup stays
            // open.
            Toast.makeText(context, context.getResources().getString(R.string.please_check_a_chat_partner), Toast.LENGTH_LONG).show();
            return;
        }

        for (int i = 0; i < guideMsg.getUsers().size(); i++) {
            if (i==0){
                accountId0 = guideMsg.getUsers().get(0).getAccountId();
            }
            if (i==1){
                accountId1 = guideMsg.getUsers().get(1).getAccountId();
            }
            if (i==2){
                accountId2 = guideMsg.getUsers().get(2).getAccountId();
            }
        }
        // Sends to the checked users with the current flags, then closes without waiting for the
        // response.
        sendMessage(joinSelectedIds(accountId0, accountId1, accountId2));
        dismiss();
    }

    /**
     * 发送消息请求，成功后展示多头像弹窗。
     *
     * @param selectedIds 逗号分隔的账号ID。
     */
    private void sendMessage(String selectedIds) {
        // Applies the shared one-second click throttle: a call within 1000 ms of the last allowed
        // click is dropped silently.
        if (!isClickAllowed()) return;
        // The avatar list is captured before the request, so the success handler shows the
        // selection as it stood when sending began.
        List<String> avatars = getSelectedAvatars();
        // toAccountId holds the comma-joined IDs. The stored login account and session values are
        // added only when they are non-empty.
        HashMap<String, String> map = MapBuilder.mapOf("toAccountId", selectedIds);
        String accId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accId)) {
            map.put("accountId", accId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        // The request's from value is the model's button source, whereas the close-icon path in
        // onActionClick sends the close source.
        map.put("from", guideMsg.getBtnFrom());
        // Every field must be in the map before this call, because the map is turned into the
        // request body here.
        RequestBody requestBody = ApiClient.buildSignedBody(map);
        // The request runs on the IO scheduler and its result arrives on the main thread, where
        // showing popups and toasts is allowed.
        ApiClient.getInstance().sendRandomMessage(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse>() {
                    @Override
                    public void onNext(ResultResponse resultResponse) {

                        if (resultResponse.code == ExceptionUtils.CODE_SUCCESS) {
                            // Example: two checked users give two avatars and the title "Messages
                            // sent successfully"; one user gives "Message sent successfully".
                            String title = avatars.size() > 1 ? "Messages sent successfully" : "Message sent successfully";
                            // The host context is cast to Activity, so this popup must have been
                            // built with an Activity context.
                            UrlSchemeRouter.showMultiAvatarPopup((Activity) getHostContext(ChatGuidePopup.this), false, avatars, title, "", "");
                        } else {
                            // Any code other than success goes to the shared service handler with
                            // the server's message.
                            ExceptionUtils.serviceException(resultResponse.code, resultResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network and parsing failures go to the shared exception handler, and no
                        // popup is shown.
                        ExceptionUtils.handleException(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 关闭图标点击，按 actionType 处理（1、3 关闭；2 发送后关闭）。
     *
     * @param actionType 按钮类型。
     * @param v          点击的视图。
     */
    private void onActionClick(int actionType, View v) {
        // Uses the same throttle as sendMessage, so a close tap within one second of a send tap is
        // ignored.
        if (!isClickAllowed()) {
            return;
        }
        if (guideMsg != null) {
            // Type 2 sends to the checked users and then closes; types 1 and 3 just close; any
            // other type returns and leaves the popup open.
            if (actionType == 2) {
                // With nothing checked, a toast is shown and the popup stays open.
                if (!checked0 && !checked1 && !checked2) {
                    Toast.makeText(context, context.getResources().getString(R.string.please_check_a_chat_partner), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    List<String> avatars = getSelectedAvatars();
                    HashMap<String, String> map = new HashMap<>();
                    // The public selectedIds field is rebuilt after each ID is read, while the
                    // request body joins the three fields again on its own.
                    for (int i = 0; i < guideMsg.getUsers().size(); i++) {
                        if (i==0){
                            accountId0 = guideMsg.getUsers().get(0).getAccountId();
                            selectedIds = joinSelectedIds(accountId0, null, null);
                        }
                        if (i==1){
                            accountId1 = guideMsg.getUsers().get(1).getAccountId();
                            selectedIds = joinSelectedIds(accountId0, accountId1, null);
                        }
                        if (i==2){
                            accountId2 = guideMsg.getUsers().get(2).getAccountId();
                            selectedIds = joinSelectedIds(accountId0, accountId1, accountId2);
                        }
                    }
                    map.put("toAccountId", joinSelectedIds(accountId0, accountId1, accountId2));
                    String accId = PrefsManager.getInstance().getString("key_login_accountId");
                    String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
                    if (!StringUtils.isEmpty(accId)) {
                        map.put("accountId", accId);
                    }
                    if (!StringUtils.isEmpty(sessionId)) {
                        map.put("sessionId", sessionId);
                    }
                    // The from value here is the model's close source, not the button source used
                    // by sendMessage.
                    map.put("from", guideMsg.getCloseFrom());
                    RequestBody requestBody = ApiClient.buildSignedBody(map);
                    // The response is handled as in sendMessage: success shows the avatar popup
                    // and other codes go to the service handler.
                    ApiClient.getInstance().sendRandomMessage(requestBody)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DisposableObserver<ResultResponse>() {
                                @Override
                                public void onNext(ResultResponse resultResponse) {

                                    if (resultResponse.code == ExceptionUtils.CODE_SUCCESS) {
                                        String title = avatars.size() > 1 ? "Messages sent successfully" : "Message sent successfully";
                                        UrlSchemeRouter.showMultiAvatarPopup((Activity) getHostContext(ChatGuidePopup.this), false, avatars, title, "", "");
                                    } else {
                                        ExceptionUtils.serviceException(resultResponse.code, resultResponse.msg);
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    ExceptionUtils.handleException(throwable);
                                }

                                @Override
                                public void onComplete() {

                                }

                            });
                }
            } else if (actionType != 1 && actionType != 3) {
                // Types other than 1, 2 and 3 return here without dismissing.
                return;
            }
            // Reached for types 1 and 3, and for type 2 right after the request has started.
            dismiss();
        }
    }

    @Override
    public BasePopupWindow bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // While the owner is active, a true value from getChatOpened() dismisses this popup
        // through onDismissEvent.
        viewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        viewModel.getChatOpened().observe(lifecycleOwner, this::onDismissEvent);

        // The base class's own lifecycle binding still runs after the observer is registered.
        return super.bindLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onBackPressed() {
        // Returning true for action type 1 consumes the back press so the popup stays; other types
        // leave back handling to the base class.
        if (guideMsg.getActionType() != 1) {
            return super.onBackPressed();
        }
        return true;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public View onCreateContentView() {
        // The ids looked up in bindView belong to this layout.
        return createPopupById(R.layout.popup_chat_guided_layout);
    }

    /**
     * Starts at 0, so the first click always passes. The value is shared by every throttled entry
     * point in this popup.
     */
    private long lastClickTime = 0;
    public boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastClickTime;
        // Example: if the last allowed click was at 10000 ms, a call at 10600 gives 600 and is
        // refused without updating the time, while a call at 11000 gives 1000 and passes. A zero
        // or negative difference also passes.
        if (0 < timeDiff && timeDiff < 1000) {
            return false;
        }
        lastClickTime = currentTime;
        return true;
    }

}

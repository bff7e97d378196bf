/*
 * Shows a full-screen, swipeable pager of photo URLs that it reads from SharedListStore's second
 * list rather than from the Intent. A header counter or title comes from the options menu, and
 * when a dynamic model is passed in, a bottom bar offers the poster's profile, likes, gifts,
 * comments and chat. initViews finds the views, creates the presenter, registers with EventBus and
 * fetches quick replies; processLogic, which needs those views, reads the extras and builds the
 * adapter and bottom bar; setListener wires the page callbacks. toggleBurn and onUploadSuccess
 * edit the shared list in place, send it through savePhotoList and hand it back to the adapter.
 * Replacing a photo runs requestPickPhoto, then showChooseDialog, then an upload through the
 * presenter, and finishes in onUploadSuccess.
 */
package com.pridarix.lormevio.bingoogolapple.photopicker.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.bingoogolapple.photopicker.adapter.BGAPhotoPageAdapter;
import com.pridarix.lormevio.dialog.ChooseDialog;
import com.pridarix.lormevio.dialog.MessageAlertDialog;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.vip.popup.GiftPopupNew;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.widget.ExpandableTextView;
import com.pridarix.lormevio.widget.MNGestureView;
import com.pridarix.lormevio.widget.popup.EditInputPop;
import com.pridarix.lormevio.widget.popup.ReportTopicPop;
import com.pridarix.lib.network.bean.LormevioChooseFileInfoModel;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.lib.network.bean.LormevioEditDetailModel;
import com.pridarix.lib.network.bean.LormevioQuickRepalyModel;
import com.pridarix.lib.network.bean.LormevioUserInfoModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tbruyelle.rxpermissions3.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener;

import contract.UserHomeView;

import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.util.DisplayUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.ApiClient;
import app.gift.ChatLauncher;
import app.account2.LoadingDialog2;
import app.account2.PermissionUtils;
import click.ViewClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;
import app.store.SharedListStore;
import io.reactivex.schedulers.Schedulers;
import app.upload.FormDataParams;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import task.PhotoAsyncTask;
import task.SavePhotoTask;

/**
 * Acts as the save-task callback, as the photo-tap listener that toggles the bars, and as the
 * presenter's view callback that receives upload results.
 */
public class BGAPhotoPreviewActivity extends BGAPPToolbarActivity implements PhotoAsyncTask.Callback<Void>, OnPhotoTapListener, UserHomeView.ViewCallback {
    /**
     * Intent extra keys written by IntentBuilder and read back in processLogic; the photo list
     * itself travels through SharedListStore, not through these extras.
     */
    private static final String KEY_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String KEY_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String KEY_SAVE_PHOTO_DIR = "EXTRA_SAVE_PHOTO_DIR";

    /**
     * The serializable dynamic model under this key decides the whole mode: with it, the bottom
     * bar and its like, gift and chat actions appear; without it, the burn controls are shown or
     * hidden according to from.
     */
    private static final String KEY_DYNAMIC="EXTRA_DYNAMIC";
    private static final String KEY_DYNAMIC_POSITION = "EXTRA_DYNAMIC_POSITION";
    private static final String KEY_TITLE = "EXTRA_TITLE";

    /**
     * Whenever a title is set, updatePageIndicator passes this value to Color.parseColor, so it
     * must be a string that method accepts, such as "#FFFFFF".
     */
    private static final String KEY_TITLE_COLOR="EXTRA_TITLE_COLOR";
    private ViewPager2 photoPager;
    private ImageView zanView;
    private TextView titleText;
    private TextView numberText;
    private ImageView downloadView;
    private TextView replaceText;
    private List<String> photoUrls;
    private BGAPhotoPageAdapter pageAdapter;
    private SavePhotoTask savePhotoTask;
    /**
     * Starting page taken from the intent; processLogic forces it to 0 when there are zero or one
     * photos, and onCreateOptionsMenu uses it to fill the first counter.
     */
    private int currentPosition;
    private boolean isSingle;
    /**
     * Mode string from the intent. The code reacts to "my", "preview", "topic" and
     * PRIVATE_PHOTO_FROM, and any other value falls into the default branches; toggleBurn calls
     * equals on it directly, so it must be set wherever the burn control can be tapped.
     */
    private String from;
    private LormevioDynamicModel dynamicModel;
    private int dynamicPosition;
    private View titleRoot;
    private View privatePhotoView;
    private View burnView;
    private View burnContainer;
    // 私密照片类型值
     public static final String PRIVATE_PHOTO_FROM = "private photo";

    // ==================== 底部栏相关字段 ====================
    private ConstraintLayout bottomBar;           // 底部信息栏
    /**
     * Changed only in the bar animations' end callbacks, so a tap made while an animation is still
     * running still sees the old state.
     */
    private boolean isFullscreen = false;         // 全屏状态标志
    private CircleImageView avatarView;           // 用户头像
    private TextView nameText;                    // 用户昵称
    private TextView timeTextView;                // 时间和位置文本
    private TextView chatButton;                  // 底部按钮（打开聊天）
    private ExpandableTextView contentText;       // 动态内容
    private ConstraintLayout chatLayout;          // 回复区域

    private TextView inputText;                   // 评论输入框
    private ImageView giftView;                   // 送礼按钮
    private ImageView realView;                   // 真人认证标志
    private TextView sendView;                    // 发送按钮（发送礼物袋）
    /**
     * Mutated copy of the pager background, so the swipe listener can change its alpha without
     * touching other drawables that share the same constant state.
     */
    private Drawable windowBackground;            // 背景（用于透明度控制）

    // ==================== 权限和回调相关字段 ====================
    private RxPermissions permissions;                  // 权限请求器
    private final String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private final int writeRequestCode = 11;

    /**
     * The file picked in the choose dialog; onUploadSuccess returns early while this is null, so
     * an empty pick cancels the replacement that follows.
     */
    private LormevioChooseFileInfoModel chosenFile;                 // 当前选择的照片文件


    /**
     * Presenter that performs the uploads and saveField. It remembers the local paths passed to
     * setNames, and onUploadSuccess matches the returned URLs to those paths by index.
     */
    private profile.ProfileEditPresenter photoService;

    private SharedViewModel sharedViewModel;
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        sharedViewModel = ((MyApplication) Utils.getApp())
                .getViewModel(SharedViewModel.class);
        // The content layout must be in place before any of the findViewById calls below can find
        // their views.
        setContentLayout(R.layout.bga_pp_activity_photo_preview);

        // 沉浸式状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black)
                .navigationBarDarkIcon(false)
                .init();

        // 初始化视图
        photoPager = findViewById(R.id.hvp_photo_preview_content);
        privatePhotoView=findViewById(R.id.iv_private_photo);
        bottomBar = findViewById(R.id.ct_photo_preview_bottom);
        burnView = findViewById(R.id.tvBurn);
        burnContainer = findViewById(R.id.ll_burn_container);

        avatarView = findViewById(R.id.iv_photo_preview_head);
        nameText = findViewById(R.id.tv_photo_preview_name);
        timeTextView = findViewById(R.id.tv_photo_preview_time);
        chatButton = findViewById(R.id.tv_photo_preview_btn);
        contentText = findViewById(R.id.expand_home_header_pin_friends);
        chatLayout = findViewById(R.id.ct_photo_preview_chat);
        zanView = findViewById(R.id.iv_pnoto_preview_zan);
        inputText = findViewById(R.id.et_photo_preview);
        giftView = findViewById(R.id.iv_photo_preview_gift);
        realView = findViewById(R.id.iv_photo_preview_real);
        sendView = findViewById(R.id.tv_photo_preview_send);

        // 初始化其他组件
        permissions = new RxPermissions(this);
        photoUrls = new ArrayList<>();
        photoService = new profile.ProfileEditPresenter(this);
        // Registration is required for the @Subscribe method at the end of the class and is undone
        // in onDestroy; EventBus throws on register for a class that has no subscriber methods.
        EventBus.getDefault().register(this);

        // showCommentInput does nothing until this request has stored a non-null quickReplies
        // list.
        loadQuickReplies();
    }

    @Override
    public void initView() {
    }
    public List<LormevioQuickRepalyModel> quickReplies;
    /**
     * Sends the stored account and session ids, each only if non-empty, in a signed body and keeps
     * the returned quick replies. The loading dialog is dismissed in both onNext and onError.
     */
    private void loadQuickReplies() {
        LoadingDialog2.show(this);
        HashMap<String, String> parameterObject = new HashMap<>();
        String id = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");

        if (!StringUtils.isEmpty(id)) {
            parameterObject.put("accountId", id);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            parameterObject.put("sessionId", sessionId);
        }

        RequestBody signedBody = ApiClient.buildSignedBody(parameterObject);
        ApiClient.getInstance().fetchQuickReplies(signedBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<List<LormevioQuickRepalyModel>>>() {
                    @Override
                    public void onNext(ResultResponse<List<LormevioQuickRepalyModel>> resultResponse) {
                        LoadingDialog2.dismiss();
                        // Only a success code stores the data; any other code leaves quickReplies
                        // unchanged and reports the server message.
                        if (resultResponse.code == ExceptionUtils.CODE_SUCCESS) {
                            quickReplies = resultResponse.data;
                        } else {
                            ExceptionUtils.serviceException(resultResponse.code, resultResponse.msg, true);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.dismiss();
                        ExceptionUtils.handleException(e);
                    }
                });
    }
    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        // The list may be null; the adapter receives it as it is, and every later reader
        // re-fetches it from the store.
        List<String> urls = SharedListStore.getInstance().getSecondList();
        currentPosition = getIntent().getIntExtra(KEY_CURRENT_POSITION, 0);
        from = getIntent().getStringExtra("from");
        dynamicModel = (LormevioDynamicModel) getIntent().getSerializableExtra(KEY_DYNAMIC);
        title = getIntent().getStringExtra(KEY_TITLE);
        titleColor = getIntent().getStringExtra(KEY_TITLE_COLOR);
        dynamicPosition = getIntent().getIntExtra(KEY_DYNAMIC_POSITION, 0);

        // 判断是否只有一张图或空列表
        boolean isShowNineGridOrSingle = urls == null || urls.isEmpty();
        // Examples: a null or empty list gives true, a list of 1 gives true, and a list of 3 gives
        // false, which keeps the position from the intent; 0 is then the only page index that can
        // be valid.
        isSingle = isShowNineGridOrSingle || urls.size() == 1;
        if (isSingle) {
            currentPosition = 0;
        }

        // 设置页面适配器
        pageAdapter = (dynamicModel != null)
                ? new BGAPhotoPageAdapter(this, urls, dynamicModel.getAccountId())
                : new BGAPhotoPageAdapter(this, urls);
        photoPager.setAdapter(pageAdapter);

        // Passing false jumps straight to the starting page instead of animating a smooth scroll
        // from page 0.
        photoPager.setCurrentItem(currentPosition, false);


        windowBackground = photoPager.getBackground().mutate();
        photoPager.setBackground(windowBackground);
        // 拖动手势时按进度调整背景透明度，结束时关闭页面
        pageAdapter.setOnSwipeListener(new MNGestureView.OnSwipeListener() {
            @Override
            public void onSwipe(float offsetX, float offsetY) {
                if (!isDestroyed()) {
                    if (getWindowBackground(BGAPhotoPreviewActivity.this) != null) {
                        // The vertical drag offset is used directly as the alpha fraction; for
                        // example offsetY 0.4 gives background alpha (int)(255 * 0.4) = 102 and
                        // toolbar alpha 0.4, and any negative offset becomes 0.
                        float alpha = offsetY;
                        if (alpha < 0) alpha = 0;
                        getWindowBackground(BGAPhotoPreviewActivity.this).setAlpha((int) (255 * alpha));
                        if (toolbar!= null) {
                            toolbar.setAlpha(alpha);
                        }
                        // The private-photo overlay fades with the drag only in PRIVATE_PHOTO_FROM
                        // mode, because it is visible only in that mode.
                        if (getPrivateView(BGAPhotoPreviewActivity.this) != null && TextUtils.equals(getFrom(BGAPhotoPreviewActivity.this), PRIVATE_PHOTO_FROM)) {
                            getPrivateView(BGAPhotoPreviewActivity.this).setAlpha(alpha);
                        }
                    }
                }
            }

            @Override
            public void onSwipeStart() {
            }

            @Override
            public void onSwipeFinish() {
                // A completed drag gesture closes the preview, which is how a vertical swipe
                // dismisses it.
                finish();
            }
        });
        //设置底部信息
        if (dynamicModel != null) {
            bottomBar.setVisibility(View.VISIBLE);
            burnContainer.setVisibility(View.GONE);

            Glide.with(this)
                    .load(dynamicModel.getAvatarGif())
                    .into(avatarView);
            nameText.setText(dynamicModel.getNickName());
            //设置时间和位置信息
            StringBuilder sb = new StringBuilder();


            // Builds text such as "<relative time> · <position>"; when the position is empty, the
            // separator and position are left out.
            long createTime = dynamicModel.getCreateTimeMillis();
            String s = TimeUtil.getTimeFormatText(new Date(createTime), createTime);
            sb.append(s);
            if (!TextUtils.isEmpty(dynamicModel.getPosition())) {
                sb.append(" ")
                        .append("·")
                        .append(" ")
                        .append(dynamicModel.getPosition());
            }

            timeTextView.setText(sb.toString());

            // The verified badge is shown only for the exact status "PASS"; any other value,
            // including null, hides it.
            if (("PASS").equals(dynamicModel.getRealPersonAuthStatus())) {
                realView.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(R.mipmap.icon_real_verify_small)
                        .into(realView);
            } else {
                realView.setVisibility(View.GONE);
            }


            //设置话题内容
            if (TextUtils.isEmpty(dynamicModel.getContent())) {
                contentText.setVisibility(View.GONE);
            } else {
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(dynamicModel.getContent());

            }
            contentText.setOnExpandStateChangeListener((textView, isExpanded) -> onExpandChanged(textView, isExpanded));



            // A topic that is already liked gets an unclickable, filled icon, so onLikeClick
            // cannot fire for it; requestLike also makes the icon unclickable after a successful
            // call.
            if (dynamicModel.isUserLiked()) {
                zanView.setClickable(false);
                Glide.with(this).load(R.mipmap.icon_zan)
                        .into(zanView);
            } else {
                zanView.setClickable(true);
                Glide.with(this).load(R.mipmap.icon_unzan_white)
                        .into(zanView);
            }
            //送礼物
            giftView.setOnClickListener(this::showGiftPopup);

        } else {
            // Without a dynamic model, "my" shows the burn container at once, "preview" leaves the
            // layout default for onPageSelected to decide per photo, and every other mode hides
            // it.
            bottomBar.setVisibility(View.GONE);

            if ("my".equals(from)) {
                burnContainer.setVisibility(View.VISIBLE);
            } else {
                if ("preview".equals(from)) {
                } else {
                    burnContainer.setVisibility(View.GONE);

                }
            }
        }

        // 根据 from 显示私密照片或隐藏
        if (TextUtils.equals(from, PRIVATE_PHOTO_FROM)) {
            privatePhotoView.setVisibility(View.VISIBLE);
        } else {
            privatePhotoView.setVisibility(View.GONE);
        }

        // The bottom-bar handlers below dereference dynamicModel; they can be reached only when
        // the bar is visible, which happens only when a model exists.
        burnView.setOnClickListener(this::toggleBurn);
        zanView.setOnClickListener(this::onLikeClick);
        inputText.setOnClickListener(this::showCommentInput);
        bottomBar.setOnClickListener(this::openProfile);
        chatButton.setOnClickListener(this::openChat);
        sendView.setOnClickListener(this::sendGiftBag);

    }


    @Override
    public void setListener() {
        // The list is fetched once here and used by the callback below for all later pages.
        List<String> urls = SharedListStore.getInstance().getSecondList();
        photoPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Set whenever the scroll state changes while currentIndex is the last page, cleared
            // by any scroll or selection on an earlier page, and used up on the next IDLE state,
            // which opens the poster's home page if a dynamic model exists.
            private boolean shouldTrigger = false;

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("photo", "state==" + state);

                // 停在最后一页后再次滑动时打开用户主页
                if (shouldTrigger && state == ViewPager2.SCROLL_STATE_IDLE) {
                    shouldTrigger = false;
                    if (dynamicModel!=null){
                        UrlSchemeRouter.openOtherUserHome(BGAPhotoPreviewActivity.this,dynamicModel.getAccountId());
                    }

                }

                if (urls != null && urls.size() > 0 && currentIndex == urls.size() - 1) {
                    shouldTrigger = true;

                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // 不在最后一页时取消触发
                if (position < urls.size() - 1) {
                    shouldTrigger = false;
                }
            }

            // Updates the counter, records currentIndex for onUploadSuccess and the last-page
            // logic, and sets the burn control's selected state from the photo's "?f=1" marker.
            public void onPageSelected(int position) {
                Log.e("photo", "position==" + position);
                updatePageIndicator(position);
                currentIndex = position;


                if (urls != null && position < urls.size() && position >= 0) {
                    String s = urls.get(position);
                    if (s.contains("?f=1")) {
                        getBurnView(BGAPhotoPreviewActivity.this).setSelected(true);
                    } else {
                        getBurnView(BGAPhotoPreviewActivity.this).setSelected(false);
                    }

                    if (!TextUtils.isEmpty(getFrom(BGAPhotoPreviewActivity.this))) {
                        if (getFrom(BGAPhotoPreviewActivity.this).equals("preview")) {

                            if (!getBurnView(BGAPhotoPreviewActivity.this).isSelected()) {
                                getBurnContainer(BGAPhotoPreviewActivity.this).setVisibility(View.GONE);

                            } else {
                                getBurnContainer(BGAPhotoPreviewActivity.this).setVisibility(View.VISIBLE);
                            }


                        } else if (!TextUtils.isEmpty(getFrom(BGAPhotoPreviewActivity.this)) && getFrom(BGAPhotoPreviewActivity.this).equals("my")) {
                            if (position == 0) {
                                getBurnContainer(BGAPhotoPreviewActivity.this).setVisibility(View.GONE);
                            } else {
                                getBurnContainer(BGAPhotoPreviewActivity.this).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // 当不是最后一页时重置状态
                if (urls != null && currentIndex < urls.size() - 1) {
                    shouldTrigger = false;
                }
            }
        });

    }
    /**
     * A like is requested only when the model says the topic is not liked yet.
     */
    private void onLikeClick(View view) {
        if (!dynamicModel.isUserLiked()) {
            requestLike();

        }
    }

    /**
     * Opens the comment popup only after loadQuickReplies has succeeded; before that, a tap has no
     * effect.
     */
    private void showCommentInput(View view) {
        if (quickReplies != null) {
            EditInputPop popup = new EditInputPop(this, quickReplies, dynamicModel.getAccountId(), dynamicModel);
            popup.showPopupWindow();

        }
    }

    private void openProfile(View view) {
        UrlSchemeRouter.openOtherUserHome(BGAPhotoPreviewActivity.this, dynamicModel.getAccountId());
    }

    /**
     * 切换当前照片的阅后即焚标记
     */
    private void toggleBurn(View view) {
        // Preview mode is read-only, so the marker is never changed there.
        if (from.equals("preview")){
            return;
        }
        List<String> urls = SharedListStore.getInstance().getSecondList();
        // Uses the pager's live item rather than the tracked currentIndex.
        int currentIndex = photoPager.getCurrentItem();
        if (urls != null && currentIndex >= 0 && currentIndex < urls.size()) {
            String url = urls.get(currentIndex);
            // Toggles the marker; for example "a.jpg" becomes "a.jpg?f=1", and a second tap turns
            // it back into "a.jpg" because replaceAll removes every escaped "?f=1".
            if (url.contains("?f=1")) {
                url = url.replaceAll("\\?f=1", "");
            } else {
                url += "?f=1";
            }
            // The change is written into the list itself, then sent to the server and pushed to
            // the adapter, so the pager and the saved profile stay in step.
            urls.set(currentIndex, url);

            savePhotoList(urls);
            pageAdapter.setNewData(urls);

            burnView.setSelected(url.contains("?f=1"));
        }
    }

    /**
     * 打开聊天
     */
    private void openChat(View view) {
        // Starts a chat with the poster and passes an empty from value.
        new ChatLauncher(this,dynamicModel.getAccountId()).withFrom("").start();
    }

    /**
     * 发送礼物袋
     */
    private void sendGiftBag(View view) {
        // Passes the typed text and the model along with the "TopicSendGiftBag" from value, so the
        // chat screen receives the topic context.
        new ChatLauncher(this,dynamicModel.getAccountId())
                .withTopicContent(inputText.getText().toString(), dynamicModel)
                .withFrom("TopicSendGiftBag")
                .start();
    }

    /**
     * 显示礼物选择弹窗
     */
    private void showGiftPopup(View view) {
        GiftPopupNew giftPopupNew = new GiftPopupNew(this, dynamicModel.getAccountId(), true, dynamicModel);
        giftPopupNew.showPopupWindow();
    }

    /**
     * 根据输入内容和焦点显示或隐藏发送按钮
     */
    private void toggleClearVisibility(EditText text) {
        // Blank-only input such as "   " becomes empty once blanks are removed, so the send button
        // shows only for real text in a focused field.
        if (TextUtils.isEmpty(StringUtil.removeBlanks(text.getText().toString())) || !text.hasFocus()) {
            sendView.setVisibility(View.GONE);
        } else {
            sendView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求喜欢照片
     */
    private void requestLike() {
        HashMap<String, String> parameterObject = new HashMap<>();
        String id = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");

        if (!StringUtils.isEmpty(id)) {
            parameterObject.put("accountId", id);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            parameterObject.put("sessionId", sessionId);
        }
        parameterObject.put("topicId", dynamicModel.getTopicId() + "");
        RequestBody signedBody = ApiClient.buildSignedBody(parameterObject);
        ApiClient.getInstance().likeTopic(signedBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultResponse<Boolean> resultResponse) {
                        if (resultResponse.code == ExceptionUtils.CODE_SUCCESS) {
                            // Any success makes the icon unclickable, but the filled icon is
                            // loaded only when the returned flag is true.
                            getZanView(BGAPhotoPreviewActivity.this).setClickable(false);
                            if (resultResponse.data) {
                                Glide.with(BGAPhotoPreviewActivity.this)
                                        .load(R.mipmap.icon_zan)
                                        .into(getZanView(BGAPhotoPreviewActivity.this));
                                getDynamicModel(BGAPhotoPreviewActivity.this);

                            }
                        } else {
                            ExceptionUtils.serviceException(resultResponse.code, resultResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // ==================== getters/setters ====================

    public static void refreshPageIndicator(BGAPhotoPreviewActivity bgaPhotoPreviewActivity, int position) {
        bgaPhotoPreviewActivity.updatePageIndicator(position);
    }

    public static int getCurrentIndex(BGAPhotoPreviewActivity bgaPhotoPreviewActivity) {
        return bgaPhotoPreviewActivity.currentIndex;
    }

    public static void startUploadPhotoPair(BGAPhotoPreviewActivity bgaPhotoPreviewActivity, String path, String thumbnailPath) {
        bgaPhotoPreviewActivity.uploadPhotoPair(path, thumbnailPath);
    }

    public static void startUploadPhotos(BGAPhotoPreviewActivity bgaPhotoPreviewActivity, List photoFiles) {
        bgaPhotoPreviewActivity.uploadPhotos(photoFiles);
    }

    public static View getBurnView(BGAPhotoPreviewActivity bgaPhotoPreviewActivity) {
        return bgaPhotoPreviewActivity.burnView;
    }

    public static String getFrom(BGAPhotoPreviewActivity bgaPhotoPreviewActivity) {
        return bgaPhotoPreviewActivity.from;
    }

    public static View getBurnContainer(BGAPhotoPreviewActivity bgaPhotoPreviewActivity) {
        return bgaPhotoPreviewActivity.burnContainer;
    }

    /**
     * Returns the value it was given, so a caller can store and use the flag in one expression.
     */
    public static boolean setFullscreen(BGAPhotoPreviewActivity bgaPhotoPreviewActivity, boolean fullscreen) {
        bgaPhotoPreviewActivity.isFullscreen = fullscreen;
        return fullscreen;
    }

    public static int setCurrentIndex(BGAPhotoPreviewActivity bgaPhotoPreviewActivity, int index) {
        bgaPhotoPreviewActivity.currentIndex = index;
        return index;
    }

    public static LormevioDynamicModel getDynamicModel(BGAPhotoPreviewActivity bgaPhotoPreviewActivity) {
        return bgaPhotoPreviewActivity.dynamicModel;
    }

    public static Drawable getWindowBackground(BGAPhotoPreviewActivity bgaPhotoPreviewActivity) {
        return bgaPhotoPreviewActivity.windowBackground;
    }

    public static View getPrivateView(BGAPhotoPreviewActivity bgaPhotoPreviewActivity) {
        return bgaPhotoPreviewActivity.privatePhotoView;
    }
    public static ImageView getZanView(BGAPhotoPreviewActivity bgaPhotoPreviewActivity) {
        return bgaPhotoPreviewActivity.zanView;
    }

    public static void startPickPhoto(BGAPhotoPreviewActivity bgaPhotoPreviewActivity) {
        bgaPhotoPreviewActivity.requestPickPhoto();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bga_pp_activity_photo_preview;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // When a video is in full-window mode, back only leaves that mode and keeps the activity
        // open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //把menu布局里面的menu菜单布局显示在toolbar上面

        getMenuInflater().inflate(R.menu.bga_pp_menu_photo_preview, menu);
        // The header views live in the menu item's action view, so they stay null until this
        // method runs; updatePageIndicator checks titleText for that reason.
        View actionView = menu.findItem(R.id.item_photo_preview_title).getActionView();
        titleRoot = actionView.findViewById(R.id.rl_title_root);
        titleText = actionView.findViewById(R.id.tv_photo_preview_title);
        numberText = actionView.findViewById(R.id.tv_photo_preview_num);
        downloadView = actionView.findViewById(R.id.iv_photo_preview_download);
        replaceText = actionView.findViewById(R.id.tv_photo_preview_replace);

        // "my" shows the replace action and hides download; "preview" and "topic" hide both; every
        // other mode shows download and removes replace from the layout.
        if ("my".equals(from)) {
            downloadView.setVisibility(View.INVISIBLE);
            replaceText.setVisibility(View.VISIBLE);

        } else {
            if ("preview".equals(from) || "topic".equals(from)) {
                downloadView.setVisibility(View.INVISIBLE);
                replaceText.setVisibility(View.INVISIBLE);
            } else {

                replaceText.setVisibility(View.GONE);
                downloadView.setVisibility(View.VISIBLE);

            }
        }
        replaceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPickPhoto();


            }
        });
        // The download icon opens the report popup with delete hidden, and the topic and account
        // are filled in only when a dynamic model exists.
        downloadView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                ReportTopicPop reportTopicPop = new ReportTopicPop(BGAPhotoPreviewActivity.this);
                reportTopicPop.setDeleteVisible(false);

                if (getDynamicModel(BGAPhotoPreviewActivity.this) != null) {
                    reportTopicPop.setTargetAccountId(getDynamicModel(BGAPhotoPreviewActivity.this).getAccountId());
                    reportTopicPop.setTopicId(getDynamicModel(BGAPhotoPreviewActivity.this).getTopicId() + "");

                }

                reportTopicPop.setListener(new ReportTopicPop.TopicActionListener() {
                    @Override
                    public void onDeleteTopic(String topicId, String targetAccountId) {
                    }

                    @Override
                    public void onBlockTopic(String topicId, String targetAccountId) {
                        //屏蔽成功
                        EventBus.getDefault().post("pingbi");

                        finish();
                    }
                });
                reportTopicPop.showAtLocation(getContentRootView(), Gravity.BOTTOM, 0, 0);
            }
        });
        // Fills the counter for the starting page, because onPageSelected may already have fired
        // before the header views existed.
        updatePageIndicator(currentPosition);
        return true;
    }


    @SuppressLint("CheckResult")
    private void requestPickPhoto() {
        String permission = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        boolean permissionsGranted = PermissionUtils.isGranted(this, permission);
        if (permissionsGranted) {
            showChooseDialog();
        } else {
            permissions.request(permission).
                    subscribe(granted -> onPermissionResult(granted));
        }
    }
    /**
     * Denial shows an alert whose text is formatted from the gallery and storage permission
     * strings.
     */
    private void onPermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            showChooseDialog();
        }
         else {
            showMessage(getString(R.string.permission_show_desc, getString(R.string.gallery), getString(R.string.sd_permission)));
        }
    }

    public void showMessage(String message) {
        MessageAlertDialog.Launcher
                .show(getSupportFragmentManager(), message);
    }
    private void showChooseDialog() {
        // The two dialog options depend on whether the current page is the first one: index 0
        // passes (true, false) and every other index passes (false, true). Only one file may be
        // picked.
        int index = photoPager.getCurrentItem();
        ChooseDialog dialog = ChooseDialog.newInstanceWithOptions(index == 0, index != 0);
        dialog.setSource("Done");
        dialog.setMaxCount(1);
        dialog.setListener(new ChooseDialog.PickCallback() {
            @Override
            public void onResult(int choose, List<LormevioChooseFileInfoModel> result) {
                if (result!=null && !result.isEmpty()){
                    setChosenFile(BGAPhotoPreviewActivity.this, result.get(0));
                    // Choice 1 uploads the path and thumbnail as a pair; any other choice sends
                    // the whole result list as images. Either way, the first file becomes
                    // chosenFile.
                    if (choose == 1) {
                        LormevioChooseFileInfoModel image = result.get(0);
                        uploadPhotoPair(image.getPath(),image.getThumbnailPath());
                    } else {
                        uploadPhotos(result);
                    }
                }else {
                    // Clearing chosenFile makes onUploadSuccess ignore any upload result that
                    // arrives later.
                    setChosenFile(BGAPhotoPreviewActivity.this, null);
                }

            }

            @Override
            public void onCancel() {

            }

        });
        dialog.show(getSupportFragmentManager(), "choose");

    }
    public static LormevioChooseFileInfoModel setChosenFile(BGAPhotoPreviewActivity bgaPhotoPreviewActivity, LormevioChooseFileInfoModel chosenFile) {
        bgaPhotoPreviewActivity.chosenFile = chosenFile;
        return chosenFile;
    }
    /**
     * Builds one multipart form with the "type" entries from FormDataParams and one "imageFile"
     * part per file, typed image/jpeg; only the parts are sent. The local paths are recorded in
     * the same order so that returned URLs can be matched by index.
     */
    private void uploadPhotos(List<LormevioChooseFileInfoModel> photoFiles) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        Iterator iterator = FormDataParams.toEntries("type", "1", true);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            builder.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
        }
        List<String> list = new ArrayList<String>();
        for (LormevioChooseFileInfoModel info : photoFiles) {
            File photoFile = new File(info.getPath());
            list.add(info.getPath());
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), photoFile);
            builder.addFormDataPart("imageFile", photoFile.getName(), requestFile);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        photoService.uploadImageParts(parts);
        photoService.setNames(list);
        LoadingDialog2.show(this);
    }

    /**
     * Changed only by onPageSelected and setCurrentIndex and starts at 0, so before any page is
     * selected onUploadSuccess replaces the first photo.
     */
    private int currentIndex = 0;
    @Override
    public void onUploadSuccess(List<String> serviceUrls, List<MultipartBody.Part> parts) {
        List<String> urls = SharedListStore.getInstance().getSecondList();
        Log.e("TAG","imageUrls===="+serviceUrls);
        // A null chosenFile means the pick was empty, so the upload result is not applied.
        if (chosenFile == null) {
            return;
        } else {
            // 用上传后的地址替换当前位置的照片并保存
            if (urls != null && currentIndex >= 0 && currentIndex < urls.size()) {
                if (urls.get(currentIndex) != null) {
                    String remoteUrl = "";
                    // Without a thumbnail the first returned URL is used. With one, the URLs are
                    // paired by the recorded paths: names [v.mp4, v.jpg] and URLs [U1, U2] give
                    // "U1?p=U2". remoteUrl stays empty unless a thumbnail URL was matched.
                    if (TextUtils.isEmpty(chosenFile.getThumbnailPath())) {
                        remoteUrl = serviceUrls.get(0);
                    } else {
                        String remotePrimaryUrl = "";
                        String remoteThumbnailUrl = "";
                        List<String> paths = photoService.getNames();
                        for (int i = 0; i < paths.size(); i++) {
                            if (TextUtils.equals(chosenFile.getPath(), paths.get(i))) {
                                remotePrimaryUrl = serviceUrls.get(i);
                            }
                            if (TextUtils.equals(chosenFile.getThumbnailPath(), paths.get(i))) {
                                remoteThumbnailUrl = serviceUrls.get(i);
                            }
                        }
                        if (!TextUtils.isEmpty(remoteThumbnailUrl)) {
                            remoteUrl = remotePrimaryUrl + "?p=" + remoteThumbnailUrl;
                        }
                    }

                    // A burn-marked pick gets "?f=1" appended after any "?p=" part, for example
                    // "U1?p=U2?f=1".
                    if (chosenFile.isBurn()) {
                        remoteUrl += "?f=1";
                    }
                        // Removing and re-adding at the same index replaces the photo in place,
                        // keeping every other position unchanged before the list is saved and sent
                        // to the adapter.
                        urls.remove(currentIndex);
                    urls.add(currentIndex, remoteUrl);

                        savePhotoList(urls);
                        pageAdapter.setNewData(urls);
                }
            }

        }
    }
    /**
     * Joins the non-null URLs with commas, so [a, null, b] becomes "a,b". An empty or all-null
     * list adds no userPhoto key, and saveField then receives an empty map.
     */
    private void savePhotoList(List<String> urls) {
        HashMap<String, String> parameterObject = new HashMap<>();
        if (!urls.isEmpty()){
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < urls.size(); i++) {
                if (urls.get(i)!=null){
                    sb.append(urls.get(i)).append(",");

                }
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
                parameterObject.put("userPhoto", sb + "");
            }
        }
        photoService.saveField(parameterObject);
        LoadingDialog2.show(this);
    }

    /**
     * The names are recorded in the order [path, thumbnailPath], the same paths onUploadSuccess
     * looks up to pair the primary and thumbnail URLs.
     */
    private void uploadPhotoPair(String path,String thumbnailPath) {
        ArrayList<String> photoFiles = new ArrayList<>();
        photoFiles.add(path);
        photoFiles.add(thumbnailPath);
        photoService.uploadVideoFile(this,path, thumbnailPath);
        photoService.setNames(photoFiles);
        LoadingDialog2.show(this);
    }
    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void onRequestError(Throwable throwable) {

    }

    @Override
    public void onEditDetailLoaded(LormevioEditDetailModel model) {

    }

    @Override
    public void onUploadFailed(Throwable throwable, List<MultipartBody.Part> parts) {

    }


    @Override
    public void initImmersionBar() {

    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void onTaskCancelled() {
        // Dropping the reference means onDestroy will not try to cancel a task that has already
        // ended.
        this.savePhotoTask = null;
    }

    @Override
    public void onSaveResult(int code, String msg) {

    }

    @Override
    public void onUserInfoLoaded(LormevioUserInfoModel model) {

    }

    /**
     * 隐藏标题栏和底部栏
     */

    private void hideBars() {
        // The toolbar slides up by its own height and the bottom bar slides down by its height
        // plus 20dp; isFullscreen becomes true only when an animation ends.
        if (toolbar != null) {
            ViewCompat.animate(toolbar)
                    .translationY(-toolbar.getHeight())
                    .setInterpolator(new DecelerateInterpolator(2))
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            setFullscreen(BGAPhotoPreviewActivity.this, true);
                        }
                    })
                    .start();
        }

        if (bottomBar != null) {
            ViewCompat.animate(bottomBar)
                    .translationY(bottomBar.getHeight() + DisplayUtils.dp2px(this, 20.0F))
                    .setInterpolator(new DecelerateInterpolator(2))
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            setFullscreen(BGAPhotoPreviewActivity.this, true);
                        }
                    })
                    .start();
        }

        if (toolbar != null) {
            ViewCompat.animate(toolbar)
                    .translationY(-toolbar.getHeight())
                    .setInterpolator(new DecelerateInterpolator(2))
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            setFullscreen(BGAPhotoPreviewActivity.this, true);
                        }
                    })
                    .start();
        }

    }

    // ========== 动画方法 ==========
    private void showBars() {
        // Moves both bars back to translation 0 and clears isFullscreen in the end callbacks,
        // undoing hideBars.
        if (toolbar != null) {
            ViewCompat.animate(toolbar)
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(2))
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            setFullscreen(BGAPhotoPreviewActivity.this, false);
                        }
                    })
                    .start();
        }

        if (bottomBar != null) {
            ViewCompat.animate(bottomBar)
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(2))
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            setFullscreen(BGAPhotoPreviewActivity.this, false);
                        }
                    })
                    .start();
        }

        if (toolbar!= null) {
            ViewCompat.animate(toolbar)
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(2))
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            setFullscreen(BGAPhotoPreviewActivity.this, false);
                        }
                    })
                    .start();
        }
    }
    private void updatePageIndicator(int position) {

        // Does nothing until the menu has created titleText and processLogic has created the
        // adapter; a null or empty list also leaves the header as it is.
        if (titleText != null && pageAdapter != null) {
            List<String> urls = SharedListStore.getInstance().getSecondList();

            if (urls != null && !urls.isEmpty()) {
                // Without a title, 5 photos at position 1 show "2/5" and a single photo leaves the
                // text unchanged. With title "Album", 3 photos at position 0 show "Album 1/3", one
                // photo shows "Album", and the download icon is hidden.
                if (TextUtils.isEmpty(title)) {
                    if (urls.size() > 1) {
                        numberText.setText((position + 1) + "/" + urls.size());
                    }
                    //显示多张照片序列图
                } else {
                    downloadView.setVisibility(View.INVISIBLE);
                    if (urls.size() > 1) {
                        numberText.setText(title + " " + (position + 1) + "/" + urls.size());

                    } else {
                        numberText.setText(title);
                    }
                    //显示标题
                    numberText.setTextColor(Color.parseColor(titleColor));
                }
            }


        }
    }
    private String title;
    private String titleColor;
    private static void onExpandChanged(TextView textView, boolean isExpanded) {
        // 记录展开状态
        new SparseBooleanArray().put(0, isExpanded);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the shared video player only when its play tag is the adapter's video holder
        // tag, so players started by other screens are not resumed from here.
        if (TextUtils.equals(GSYVideoManager.instance().getPlayTag(), BGAPhotoPageAdapter.VideoHolder.PLAY_TAG)) {
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onPostExecute(Void aVoid) {
        savePhotoTask = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        // Cancels any running save task and unregisters from EventBus before releasing all video
        // players and calling super.
        if (savePhotoTask != null) {
            savePhotoTask.cancelTask();
            savePhotoTask = null;
        }
        EventBus.getDefault().unregister(this);


        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a video that belongs to this adapter's holder and is actually playing.
        if (TextUtils.equals(GSYVideoManager.instance().getPlayTag(), BGAPhotoPageAdapter.VideoHolder.PLAY_TAG) && GSYVideoManager.instance().isPlaying()) {
            GSYVideoManager.onPause();
        }
    }
    @Override
    public View getContentRootView() {
        // Returns the root of the inflated layout, the first child of the content frame, which the
        // report popup uses as its anchor.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }
    @Override
    public boolean isSwipeBackEnable() {
        // The base class's swipe-back is turned off; a vertical drag closes the screen through the
        // adapter's swipe listener instead.
        return false;
    }

    // ==================== OnPhotoTapListener 接口实现 ====================
    @Override
    public void onPhotoTap(ImageView imageView, float x, float y) {
        // A single tap on a photo alternates between hiding and showing the toolbar and bottom
        // bar, based on the current isFullscreen value.
        if (isFullscreen) {
            showBars();
        } else {
            hideBars();
        }

    }
    /**
     * Receives every String posted on the default bus on the main thread, including the one posted
     * from onBlockTopic, and only logs it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventXYZ(String event) {
        Log.e("TAG","efw");
    }

    /**
     * Collects the launch extras for this activity. The photo list is put into SharedListStore at
     * once instead of into the Intent, and processLogic reads it back from there.
     */
    public static class IntentBuilder {
        private Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPreviewActivity.class);
        }

        public Intent build() {
            return intent;
        }

        // 当前索引
        public IntentBuilder setCurrentPosition(int currentPosition) {
            intent.putExtra(KEY_CURRENT_POSITION, currentPosition);
            return this;
        }

        // 批量
        public IntentBuilder setPhotos(ArrayList<String> photos) {
            SharedListStore.getInstance().setSecondList(photos);
            return this;
        }

        // 单张
        public IntentBuilder addPhoto(String photoUrl) {
            ArrayList<String> photos = new ArrayList<>();
            photos.add(photoUrl);
            SharedListStore.getInstance().setSecondList(photos);
            return this;
        }

        public IntentBuilder setSavePhotoDir(@Nullable File savePhotoDir) {
            intent.putExtra(KEY_SAVE_PHOTO_DIR, savePhotoDir);
            return this;
        }

        public IntentBuilder setFrom(String from) {
            intent.putExtra("from", from);
            return this;
        }

        /**
         * The model is read back with getSerializableExtra and cast, so it must arrive as a
         * Serializable of this type; the position is read into dynamicPosition.
         */
        public BGAPhotoPreviewActivity.IntentBuilder setDynamic(LormevioDynamicModel dynamicModel, int position) {
            intent.putExtra(KEY_DYNAMIC, dynamicModel);
            intent.putExtra(KEY_DYNAMIC_POSITION,position);

            return this;
        }
        /**
         * The color is later parsed with Color.parseColor, so it must be supplied whenever the
         * title is non-empty.
         */
        public BGAPhotoPreviewActivity.IntentBuilder setTitle(String title,String titleColor) {
            intent.putExtra(KEY_TITLE, title);
            intent.putExtra(KEY_TITLE_COLOR, titleColor);
            return this;
        }
    }

}

/*
 * Runs a one-to-one chat screen that hosts NimMessageFragment and adds a header, gift notices,
 * marketing banners and a media upload flow around it. initView sizes the status-bar spacer and
 * registers IM observers, which onDestroy unregisters; initListener then reads the screen width,
 * parks the gift notice off-screen and may block screenshots. Custom P2P notifications feed a
 * capped queue that playNextGiftNotice drains one sliding animation at a time. Picked media go
 * through onActivityResult to an upload presenter whose callback, onImagesUploaded, may run a
 * second upload for videos before submitImageUrls posts the final URL. Server profile data arrives
 * through bindTopModel, which fills the title and subtitle and routes each marketing entry by show
 * type.
 */
package com.pridarix.lormevio.nimkit.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.RequestBuilder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.fragment.NimMessageFragment;
import com.pridarix.lormevio.reconfiguration.dialog.BlockReportDialog;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioGiftNotifyBodyModel;
import com.pridarix.lib.network.bean.LormevioMsgUserTopModel;
import com.pridarix.lib.network.bean.LormevioUserVideoVerifyModel;
import com.pridarix.lib.network.bean.LormevioVipRetainModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.lib.network.observe.ResponseObserver;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nim.uikit.uinfo.UserInfoObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import de.hdodenhof.circleimageview.CircleImageView;

import app.api.ApiClient;
import maps.MapBuilder;
import app.util.DisplayUtils;
import app.account2.LoadingDialog2;
import compat.SdkVersion;
import app.constants.AppConstants;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import click.ViewClickListener;
import app.download.DownloadInfo;
import app.download.FileHelper;
import app.download.PathResolver;
import com.luck.picture.lib.config.PictureMimeType;
import app.upload.FormDataParams;
import profile.VideoVerifyPresenter;
import listener.Analytics;
import listener.ReportListener;
import statusbar.StatusBarUtil;
import app.util2.SpanTextBuilder;
import upload.UploadContract;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 点对点聊天界面
 */
public class NimP2PMessageActivity extends BaseNimMessageActivity implements ReportListener, UploadContract.UploadView {

    /**
     * Set only in createMessageFragment. The banner and refresh methods check it for null, but
     * handleMarketingInfo calls it directly for its lower-right and top-pop show types.
     */
    private NimMessageFragment messageFragment;

    /**
     * Created in initListener. uploadMedia hands it the first upload, and it reports back through
     * the UploadView callbacks such as onImagesUploaded.
     */
    private VideoVerifyPresenter uploadPresenter;
    @BindView(R.id.position_view)
    public View positionView;

    /**
     * Last URL returned by the first upload, read again in the video branch of onImagesUploaded.
     */
    private String imageUrls;
    /**
     * Request code shared by requestAudioPermissions and onRequestPermissionsResult. It is a final
     * int set from a literal, so it is a compile-time constant and can serve as a switch case
     * label.
     */
    private final int permissionRequestCode = 888;
    /**
     * Path of the most recently picked item, with the video marker suffix appended for videos.
     * onImagesUploaded checks that suffix to decide whether a second upload is needed.
     */
    private String mediaPath;
    /**
     * Link for the top notice. Every showTopNotice call resets it, and it is read when the banner
     * is tapped, not when the listener is set.
     */
    private String gotoUrl;
    /**
     * Display name of the chat partner, first taken from the IM user info and later replaced by
     * the server nickname in bindUserTop. The report dialog receives it.
     */
    private String buddyTitle;
    @BindView(R.id.civ_act_nim_p2p_gift_notice_avatar)
    public CircleImageView civGNImg; // 送礼提示框头像
    @BindView(R.id.tv_act_nim_p2p_gift_notice_body)
    public TextView tvGNBody; // 送礼提示框文案
    @BindView(R.id.fl_act_nim_p2p_gift_notice_container)
    public LinearLayout llGiftNoticeContainer; // 送礼提示框容器
    @BindView(R.id.headNoticeContainer)
    public RelativeLayout headNoticeContainer; // 头部营销提示框容器
    @BindView(R.id.headNoticeImg)
    public ImageView headNoticeImg;
    @BindView(R.id.headNoticeText)
    public TextView headNoticeText;
    /**
     * Full display width in pixels. It serves both as the parked off-screen x of the gift notice
     * and as the test that no notice is on screen.
     */
    private int screenWidth;
    /**
     * Created lazily on the first gift notice, held to at most 50 waiting entries, and cleared and
     * set to null in onDestroy.
     */
    private LinkedList<LormevioGiftNotifyBodyModel> giftNotifyQueue; // 送礼提示框消息队列
    private Animator pendingAnimator;
    /**
     * The running gift-notice animator. It is set in onAnimationStart and cleared on cancel or
     * end, and while it runs playNextGiftNotice starts nothing new.
     */
    private Animator noticeAnimator;
    @BindView(R.id.fl_headerview_right_logo_container)
    public View flHeaderRightContainer;
    @BindView(R.id.message_fragment_container)
    public LinearLayout llFgProxy;
    @BindView(R.id.tv_headerview_center_txt)
    public TextView tvHeaderTitle;
    @BindView(R.id.tv_headerview_center_sub_text)
    public TextView tvSubText; // 在线状态文案

    /**
     * Result of resolving the picked video through FileHelper in onImagesUploaded. The success
     * callback reads its URI again to find the file and MediaStore row to delete.
     */
    private DownloadInfo videoFileInfo;
    private FileHelper fileUriHelper;
    private PathResolver pathResolver;
    private Drawable drawable;
    /**
     * Application-wide view model fetched at the end of initView. initListener and bindUserTop
     * dereference it, so both depend on initView having run first.
     */
    private SharedViewModel sharedViewModel;

    @Override
    public NimMessageFragment createMessageFragment() {
        // Starts from the launch intent's extras so that keys such as account reach the fragment.
        // An intent with no extras falls back to an empty bundle.
        Bundle arguments = getIntent().getExtras();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        // Re-puts gift_pop_immediately and from as read from the same bundle. A missing flag reads
        // as false and a missing from as null.
        arguments.putBoolean("gift_pop_immediately", arguments.getBoolean("gift_pop_immediately"));
        arguments.putString("from", arguments.getString("from"));
        messageFragment = new NimMessageFragment();
        messageFragment.setArguments(arguments);
        // The fragment is placed in the container and returned. showMarketingBanner,
        // refreshFragment and showVipRetainBanner do nothing while messageFragment is still null.
        replaceFragment(R.id.message_fragment_container, messageFragment);
        return messageFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nim_p2p_message;
    }

    @Override
    public boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public void initView() {
        // Resets the shared selfLoginFlag to false each time this chat screen builds its views.
        AppConstants.selfLoginFlag = false;
        // buddyTitle is filled from the IM user info before the header is set up. The observers
        // registered here are removed again with false in onDestroy.
        requestBuddyInfo();
        initHeader();
        registerObservers(true);

        // P2P 页存在顶部 position_view 占位，需要在这里单独做一次 Header 的状态栏适配
        StatusBarUtil.setDarkMode(this, true);
        int statusHeight = getStatusBarHeight();
        if (statusHeight <= 0) {
            // 兜底一个默认高度，避免顶部完全贴到刘海/状态栏
            statusHeight = DisplayUtils.dp2px(this, 24.0);
        }
        // The spacer takes exactly the status bar height, or the 24 dp fallback when the reported
        // height is zero or negative. This keeps the header below the status bar even though
        // immersion is disabled.
        final View finalPositionView = positionView;
        ViewGroup.LayoutParams layoutParams = finalPositionView.getLayoutParams();
        layoutParams.height = statusHeight;
        finalPositionView.setLayoutParams(layoutParams);

        // The spacer colour depends on the SDK level: white from Android 6.0 (M) on, and a
        // different colour resource on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            finalPositionView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
        } else {
            finalPositionView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_7de4e7ec));
        }
        StatusBarUtil.apply(this);

        sharedViewModel = ((MyApplication) com.blankj.utilcode.util.Utils.getApp()).getViewModel(SharedViewModel.class);
    }

    @Override
    public void initData() {
        // Registers this activity with Analytics; onDestroy unregisters it.
        Analytics.register(this);
    }

    @Override
    public void initListener() {
        // The upload helpers and presenter are created here rather than in initView. uploadMedia
        // and onImagesUploaded assume they already exist.
        fileUriHelper = new FileHelper();
        pathResolver = new PathResolver(this);
        uploadPresenter = new VideoVerifyPresenter(this);

        // 初始化送礼提示框坐标 将送礼提示框的x坐标置屏幕外
        Point point = new Point();
        // getRealSize includes system areas such as the navigation bar, so screenWidth is the full
        // physical width. Translating the notice by that width puts it just past the right edge.
        getWindowManager().getDefaultDisplay().getRealSize(point);
        screenWidth = point.x;
        llGiftNoticeContainer.setTranslationX(screenWidth);
        // Screenshots are blocked unless the stored screenShotSwitch preference is false. A
        // missing value counts as true.
        boolean screenShotSwitch = PrefsManager.getInstance().getBoolean("screenShotSwitch", true);
        if (screenShotSwitch) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);    // 禁止截屏
        }
        // Marks the chat as open in the shared view model, which initView must already have
        // fetched.
        sharedViewModel.setChatOpened(true);
    }

    /**
     * 初始化 header
     */
    private void initHeader() {

        tvHeaderTitle.setSingleLine(false);
        tvHeaderTitle.setGravity(Gravity.CENTER_HORIZONTAL);

        // 左按钮（返回）
        setLeftIcon(R.mipmap.icon_back_black_nim, this::onBackClick);
        // 右按钮（举报）
        setRightIcon(R.mipmap.icon_report, this::onReportClick);

    }

    /**
     * 执行返回逻辑
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 打开举报弹窗
     */
    private void onReportClick(View view) {
        // Reads the partner account from the intent on each tap, so a missing extra passes null to
        // the dialog.
        String account = getIntent().getStringExtra("account");
        BlockReportDialog.showWithListener(getSupportFragmentManager(), buddyTitle, account, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择文件 请求码
        if (requestCode == 188) {
            if (resultCode == Activity.RESULT_OK) {
                List<LocalMedia> selectList = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    // 2 表示视频
                    int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                    // On Android Q and later the selector's copied path from getAndroidQToPath is
                    // used; older versions use the original media path.
                    boolean isAndroidQ = SdkVersion.isAndroidQ();
                    String path;
                    if (mediaType == 2) {
                        if (isAndroidQ) {
                            path = media.getAndroidQToPath();
                        } else {
                            Log.e("insert", "media==" + media + "  path==" + media.getPath());
                            path = media.getPath();
                        }
                        // Videos get the marker suffix so that later steps can tell them from
                        // images by the path string alone. For example, /sdcard/a.mp4 is stored as
                        // /sdcard/a.mp4 followed directly by the marker.
                        path = path + "woshishipin";
                    } else {
                        if (isAndroidQ) {
                            path = media.getAndroidQToPath();
                        } else {
                            path = media.getPath();
                        }
                    }
                    // Each iteration overwrites mediaPath, so after several picks only the last
                    // path is left for onImagesUploaded.
                    setMediaPath(path);
                }
            }
        }
    }

    /**
     * Stores the path before starting the upload because onImagesUploaded reads mediaPath when the
     * presenter reports back.
     */
    private void setMediaPath(String path) {
        mediaPath = path;
        uploadMedia(path);
    }

    /**
     * 上传选中的图片或视频文件
     */
    private void uploadMedia(String path) {
        boolean hasFilePart = false;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (!TextUtils.isEmpty(path)) {
            hasFilePart = true;
            if (path.endsWith("woshishipin")) {
                String videoPath = path.split("woshishipin")[0];
                // The entries returned for the type pair are copied into the builder as plain form
                // fields, placed before the file part.
                Iterator iterator = FormDataParams.toEntries("type", "8", true);
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    builder.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
                }
                File file = new File(videoPath);
                RequestBody body = RequestBody.create(MediaType.parse("video/*"), file);
                // The file part is always named imageFile, for videos too, and uses the file's own
                // name as its filename.
                builder.addFormDataPart("imageFile", file.getName(), body);
                Log.e("TAG", "videoUrl==" + path + "准备上传视频file" + file.getName());
            } else {
                // Any other path is sent as an image with form type 3 and a multipart/form-data
                // content type.
                Iterator iterator = FormDataParams.toEntries("type", "3", true);
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    builder.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
                }
                File file = new File(path);
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart("imageFile", file.getName(), body);
            }
        }
        // hasFilePart stays false for a null or empty path, and then nothing is sent and no loading
        // dialog appears.
        if (hasFilePart) {
            // The list is built to log its first part and size and to hand it to the presenter.
            // The loading dialog is shown after the presenter call returns.
            List<MultipartBody.Part> parts = builder.build().parts();
            com.blankj.utilcode.util.LogUtils.e("upload===" + parts.get(0).toString() + "size===" + parts.size());
            uploadPresenter.upload(parts);
            LoadingDialog2.showLoading(this);
        }
    }

    /**
     * Receives the URL from the first upload. A URL containing .mp4 starts a second upload of the
     * same video when mediaPath carries the video marker; any other URL is submitted as is. With
     * .mp4 in the URL but no marker on mediaPath, nothing is uploaded or submitted.
     */
    @Override
    public void onImagesUploaded(String url) {
        imageUrls = url;
        Log.e("insert", "imageUrls" + url);
        if (url.contains(".mp4")) {
            boolean hasFilePart = false;
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // imageUrls was just set to url, so this only checks that url is not empty. url cannot
            // be null here, because contains has already been called on it.
            if (!TextUtils.isEmpty(imageUrls)) {
                if (mediaPath.endsWith("woshishipin")) {
                    hasFilePart = true;

                    String[] pathParts = mediaPath.split("woshishipin");
                    String videoPath = pathParts[0];

                    File file = new File(videoPath);

                    // The video is turned into a content URI through this app's FileProvider
                    // authority, which is the package name plus .fileprovider. FileHelper resolves
                    // that URI, and PathResolver maps the result back to a file path.
                    Uri videoUri = FileProvider.getUriForFile(this, com.blankj.utilcode.util.AppUtils.getAppPackageName() + ".fileprovider", file);

                    videoFileInfo = fileUriHelper.resolve(this, videoUri);

                    Uri resolvedUri = videoFileInfo.getUri();

                    Log.e("TAG", "videoUrl==" + imageUrls + "准备上传图片videoUri" + videoUri.toString());
                    String mFilePath = pathResolver.getPath(resolvedUri);
                    // This second upload uses form type 3, like an image, and uses the resolved
                    // path itself as the part's filename.
                    Iterator iterator = FormDataParams.toEntries("type", "3", true);
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        builder.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
                    }

                    File resolvedFile = new File(mFilePath);
                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), resolvedFile);
                    builder.addFormDataPart("imageFile", mFilePath, body);
                }

            }
            if (hasFilePart) {
                List<MultipartBody.Part> parts = builder.build().parts();

                LoadingDialog2.showLoading(this);

                // Uploads on the IO scheduler and delivers the result on the main thread. The
                // observer is bound to this activity's lifecycle.
                ApiClient.getInstance().uploadParts(parts).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ResultResponse<String>>(getLifecycle()) {
                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.hideLoading();
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ResultResponse<String> response) {
                        // On a success code, the loader is hidden, the resolved file and its
                        // MediaStore row are removed, and the first URL is submitted with ?p= and
                        // the returned data appended. For example, url .../v.mp4 and data abc give
                        // .../v.mp4?p=abc.
                        if (response.code.intValue() == ExceptionUtils.CODE_SUCCESS) {
                            Log.e("TAG", "上传图片成功");
                            LoadingDialog2.hideLoading();
                            // On success the resolved file and any MediaStore video row with the
                            // same DATA path are deleted before submitting.
                            File fdelete = new File(pathResolver.getPath(videoFileInfo.getUri()));

                            // The delete matches MediaStore video rows whose DATA column equals
                            // the resolved path, the same path used for the File below.
                            getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                    MediaStore.Video.Media.DATA + "=?",
                                    new String[]{pathResolver.getPath(videoFileInfo.getUri())});
                            fdelete.delete();
                            String finalUrl = url + "?p=" + response.data;
                            submitImageUrls(finalUrl);
                        } else {
                            // Any other code hides the loader and passes the code and message to
                            // ExceptionUtils; nothing is submitted.
                            LoadingDialog2.hideLoading();
                            ExceptionUtils.serviceException(response.code, response.msg);
                        }
                    }
                });
            }
        } else {
            submitImageUrls(url);
        }

    }

    @Override
    public void onUploadError(Throwable e, List<MultipartBody.Part> parts) {

    }

    @Override
    public void onUploadFailed(int code, String msg) {

    }

    @Override
    public void onFilesUploaded(List<String> paths, List<MultipartBody.Part> parts) {

    }

    /**
     * Posts the final media URL with type 5 as a signed request. The success code shows
     * submitted_successfully, any other code shows the second string resource, and transport
     * errors go to ExceptionUtils.
     */
    private void submitImageUrls(String imageUrls) {
        // The map from MapBuilder must allow put, because the optional login fields are added to
        // it below.
        final Map<String, String> params = MapBuilder.of("imgUrls", imageUrls, "type", "5");
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");

        // The login accountId and sessionId from preferences are added only when they are
        // non-empty; otherwise the request carries just imgUrls and type.
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.buildSignedBody(params);

        ApiClient.getInstance().submitUserAuth(requestBody).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ResultResponse>(getLifecycle()) {
            @Override
            public void onNext(ResultResponse response) {
                if (response.code.intValue() == ExceptionUtils.CODE_SUCCESS) {
                    Toast.makeText(NimP2PMessageActivity.this, getString(R.string.submitted_successfully), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(NimP2PMessageActivity.this, getString(R.string.review_submitted), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable th) {
                ExceptionUtils.handleException(th);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onVideoVerifyLoaded(LormevioUserVideoVerifyModel model) {

    }

    /**
     * 注册/注销观察者
     */
    private void registerObservers(boolean register) {
        // The same method registers with true and unregisters with false. The observer fields must
        // therefore stay the same objects for the removal to match.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeCustomNotification(customNotificationObserver, register);
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);
        // The online-state listener is added and removed only when online state is enabled, on
        // both registration and removal.
        if (NimUIKit.enableOnlineState()) {
            NimUIKit.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateObserver, register);
        }
    }

    /**
     * Forwards every incoming custom notification. onCustomNotification keeps only the P2P ones.
     */
    public Observer<CustomNotification> customNotificationObserver = notification -> onCustomNotification(notification);

    private UserInfoObserver userInfoObserver = new UserInfoObserver() {
        @Override
        public void onUserInfoChanged(List<String> accounts) {
            if (accounts.contains(account)) {
            }
        }
    };

    private ContactChangedObserver contactObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
        }
    };

    private OnlineStateChangeObserver onlineStateObserver = new OnlineStateChangeObserver() {
        @Override
        public void onlineStateChange(Set<String> accounts) {
            // Refreshes the online display only when the changed set includes this chat's account.
            if (accounts.contains(account)) {
                displayOnlineState();
            }
        }
    };

    private void displayOnlineState() {
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }
        NimUIKitImpl.getOnlineStateContentProvider().getDetailDisplay(account);
    }

    private void onCustomNotification(final CustomNotification notification) {
        // Non-P2P notifications are dropped before any JSON parsing.
        if (notification.getSessionType() != SessionTypeEnum.P2P) {
            return;
        }
        showCommandMessage(notification);
    }

    /**
     * 显示消息通知
     */
    public void showCommandMessage(final CustomNotification message) {

        // 显示送礼提示框 有礼物消息推过来
        if (!getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            // Notices that arrive while the screen is not resumed are dropped, not queued. This
            // includes the time after onStop.
            return;
        }

        String content = message.getContent();
        try {
            // The content is parsed as JSON. Any id other than 2 stops here, so only a missing id
            // or id 2 reaches the type check. Parse errors and other exceptions are printed and
            // ignored.
            JSONObject object = com.alibaba.fastjson.JSON.parseObject(content);
            Integer id = object.getInteger("id");
            if (id != null && id.intValue() != 2) {
                if (id.intValue() == 1) {
                    TextUtils.equals(account, message.getSessionId());
                }
            } else if ("GIVE_GIFT_NOTICE".equalsIgnoreCase(object.getString("type"))) {
                String messageBody = object.getString("messageBody");
                String giftNoticeImg = object.getString("imgUrl");
                if (messageBody == null || giftNoticeImg == null) {
                    return;
                }
                if (giftNotifyQueue == null) {
                    giftNotifyQueue = new LinkedList<>();
                }
                // 存入消息队列等待播放
                if (giftNotifyQueue.size() < 50) {
                    // Once 50 notices are waiting, new ones are dropped instead of queued. A
                    // queued notice starts at once only if nothing is playing.
                    LormevioGiftNotifyBodyModel notifyBodyModel = new LormevioGiftNotifyBodyModel();
                    notifyBodyModel.setImgUrl(giftNoticeImg);
                    notifyBodyModel.setMessageBody(messageBody);
                    giftNotifyQueue.add(notifyBodyModel);
                    playNextGiftNotice();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Plays the head of the queue only when the activity is alive, no notice animator is running,
     * the notice sits at its parked x of screenWidth and the queue is not empty. Otherwise the
     * item waits for the current animation to end, which calls back here.
     */
    private void playNextGiftNotice() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (noticeAnimator != null && noticeAnimator.isRunning()) {
            return;
        }
        float x = llGiftNoticeContainer.getTranslationX();
        // The exact float comparison works because the resting position is only ever set to
        // screenWidth itself, in initListener and onAnimationEnd. A notice paused mid-slide fails
        // this check.
        if (x != screenWidth) {
            return;
        }
        if (giftNotifyQueue.isEmpty()) {
            return;
        }

        // The item is removed before its image loads, so it is shown once even if loading the
        // image fails.
        LormevioGiftNotifyBodyModel notifyData = giftNotifyQueue.removeFirst();

        // 装载图片
        RequestBuilder request = com.bumptech.glide.Glide.with(this).load(notifyData.getImgUrl());
        ((RequestBuilder) request.diskCacheStrategy(DiskCacheStrategy.ALL)).into(civGNImg);

        int color = Color.parseColor("#FFEF00");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        CharSequence span = MyApplication.buildColoredText(notifyData.getMessageBody(), foregroundColorSpan);

        tvGNBody.setText(span);


        // Slides from screenWidth to minus screenWidth in 3.5 s at constant speed. On a 1080 px
        // screen it travels 2160 px, about 617 px per second.
        ObjectAnimator animator = ObjectAnimator.ofFloat(llGiftNoticeContainer, View.TRANSLATION_X, screenWidth, -screenWidth);
        animator.setDuration(3500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The animator is recorded at start rather than at creation, and that recorded
                // value blocks further calls until the run ends.
                noticeAnimator = animation;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                noticeAnimator = null;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On end the notice is parked at screenWidth again, which satisfies the position
                // check in playNextGiftNotice, and the next queued item starts.
                noticeAnimator = null;
                llGiftNoticeContainer.setTranslationX(screenWidth);
                playNextGiftNotice();
            }
        });
        animator.start();

    }

    @Override
    public void onDestroy() {
        // Observers and analytics are unregistered and the queue is dropped. The notice animator's
        // listeners are removed before it is cancelled, so the end callback neither parks the view
        // nor looks for a next item.
        super.onDestroy();
        registerObservers(false);
        Analytics.unregister(this);

        if (pendingAnimator != null) {
            pendingAnimator.cancel();
            pendingAnimator = null;
        }
        if (giftNotifyQueue != null) {
            giftNotifyQueue.clear();
            giftNotifyQueue = null;
        }
        if (noticeAnimator != null) {
            noticeAnimator.removeAllListeners();
            noticeAnimator.cancel();
            noticeAnimator = null;
        }
    }

    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private static void dismissSettingsDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Returns an empty string instead of null when the account extra is missing or empty.
     */
    public String getAccount() {
        if (TextUtils.isEmpty(getIntent().getStringExtra("account"))) {
            return "";
        }
        return getIntent().getStringExtra("account");
    }

    /**
     * 请求聊天对象的信息
     */
    private void requestBuddyInfo() {
        // Looks up the display name for the current account as a P2P session. bindUserTop may
        // overwrite it later with the server nickname.
        buddyTitle = UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P);
    }

    public void refreshFragment() {
        if (messageFragment != null) {
            messageFragment.refreshMessages();
        }

    }

    @Override
    public void onRequestError(Throwable th) {
    }

    @Override
    public void onReported(String blockedAccount) {
        // Closes the chat only when the reported account is non-empty and equals the current
        // partner's account.
        if (!TextUtils.isEmpty(blockedAccount) && TextUtils.equals(account, blockedAccount)) {
            finish();
        }
    }

    /**
     * 打开聊天界面
     *
     * @param context
     * @param account         聊天对象帐号
     * @param weChatStatus    微信状态
     * @param customization   订制项
     * @param giftPopImmediately 未使用
     */
    public static void openChat(Context context, String account, String weChatStatus, SessionCustomization customization, boolean giftPopImmediately) {
        // gift_pop_immediately and from are not put here, so on this path createMessageFragment
        // reads them as false and null.
        Intent intent = new Intent();
        intent.putExtra("account", account);
        intent.putExtra("customization", customization);
        intent.putExtra("weChatStatus", weChatStatus);
        intent.setClass(context, NimP2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);// 防止重复的activity实例入栈
        context.startActivity(intent);
    }


    public void showMarketingBanner(String imgUrl, String gotoUrl) {
        // Does nothing until createMessageFragment has set messageFragment.
        if (messageFragment != null) {
            messageFragment.showMarketingImage(imgUrl, gotoUrl);
        }
    }

    /**
     * 头部营销提示与最底部营销提示框
     */
    public void handleMarketingInfo(LormevioMsgUserTopModel.ChatMarketingInfo chatMarketingInfo, String account) {
        // Accepts an entry only for a non-empty account equal to either the chat partner's account
        // or the logged-in account. For example, with chat account A and login B, an entry for C
        // is ignored while one for A or B is handled.
        String chatAccount = getIntent().getStringExtra("account");
        String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        // 过滤无效账号消息
        if (TextUtils.isEmpty(account) || (!account.equals(chatAccount) && !account.equals(loginAccountId))) {
            return;
        }
        // Entries with an empty show type are ignored.
        if (!TextUtils.isEmpty(chatMarketingInfo.getShowType())) {
            switch (chatMarketingInfo.getShowType()) {
                // The top notice is handled in the activity and returns early. The other known
                // types go to messageFragment, and unknown types are ignored.
                case "CHATTOP":
                    showTopNotice(chatMarketingInfo);
                    // The container is made visible only after showTopNotice has filled in its
                    // text, image and click action.
                    headNoticeContainer.setVisibility(View.VISIBLE);
                    return;
                case "CHATLOWERRIGHTPOP":
                    messageFragment.showLowerRightPopMarketing(chatMarketingInfo);
                    break;
                case "CHATLOWERRIGHT1":
                    messageFragment.showLowerRight1Marketing(chatMarketingInfo);
                    break;
                case "CHATLOWERRIGHT2":
                    messageFragment.showLowerRight2Marketing(chatMarketingInfo);
                    break;
                case "CHATTOPPOP":
                    messageFragment.showTopPopMarketing(chatMarketingInfo);
                    break;
                default:
                    break;
            }
        }
    }

    public void showVipRetainBanner(LormevioVipRetainModel model) {
        // Passes the model's image and link to the fragment's marketing image, and is ignored
        // before the fragment exists.
        if (messageFragment != null) {
            messageFragment.showMarketingImage(model.getMarketingImageUrl(), model.getMarketingGotoUrl());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses a running gift notice so that it keeps its position, and onResume continues it
        // from there.
        if (noticeAnimator != null && noticeAnimator.isRunning()) {
            noticeAnimator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (noticeAnimator != null && noticeAnimator.isPaused()) {
            noticeAnimator.resume();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A null model is ignored. The user header is bound first, then each marketing entry with a
     * non-empty show type is passed on with the intent's account, which handleMarketingInfo
     * accepts whenever that extra is non-empty.
     */
    public void bindTopModel(LormevioMsgUserTopModel lormevioMsgUserTopModel) {
        if (lormevioMsgUserTopModel != null) {
            // 绑定用户信息
            bindUserTop(lormevioMsgUserTopModel);
            // 绑定营销提示信息
            if (lormevioMsgUserTopModel.getChatMarketing() == null || lormevioMsgUserTopModel.getChatMarketing().getChatMarketingList() == null
                    || lormevioMsgUserTopModel.getChatMarketing().getChatMarketingList().isEmpty()) {
                return;
            }
            for (LormevioMsgUserTopModel.ChatMarketingInfo chatMarketingInfo : lormevioMsgUserTopModel.getChatMarketing().getChatMarketingList()) {
                if (chatMarketingInfo != null) {
                    if (!TextUtils.isEmpty(chatMarketingInfo.getShowType())) {
                        handleMarketingInfo(chatMarketingInfo, getIntent().getStringExtra("account"));
                    }
                }
            }
        }
    }

    /**
     * Runs on each change of the shared matching flag. When true, the subtitle becomes an online
     * dot, Activity Now and, if the top header text holds the ・ separator, the part after the
     * first one. When false, the subtitle is left as it was.
     */
    private void updateOnlineSubtitle(LormevioMsgUserTopModel lormevioMsgUserTopModel, Boolean matching) {
        if (matching) {
            String onlineText = "Activity Now";
            SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
            spanTextBuilder.appendImageSpan(ContextCompat.getDrawable(this, R.mipmap.icon_online), 1, getResources().getDimensionPixelSize(R.dimen.dp_6), getResources().getDimensionPixelSize(R.dimen.dp_6));
            spanTextBuilder.append(" ");
            spanTextBuilder.append(onlineText);
            if (!TextUtils.isEmpty(lormevioMsgUserTopModel.getOtherInfo().getTopHeaderText()) && lormevioMsgUserTopModel.getOtherInfo().getTopHeaderText().contains("・")) {
                // Split with limit -1 keeps empty parts, so index 1 exists whenever the separator
                // is present. For example, 5 km・2 min ago gives Activity Now・2 min ago, and for
                // a・b・c only b is kept.
                String timeText = lormevioMsgUserTopModel.getOtherInfo().getTopHeaderText().split("・", -1)[1];
                spanTextBuilder.append("・");
                spanTextBuilder.append(timeText);
            }
            tvSubText.setText(spanTextBuilder.build());
        }

    }

    /**
     * Builds the title and subtitle only when the other user's nickname is non-empty. The matching
     * observer below is attached either way, and each call adds another one.
     */
    private void bindUserTop(LormevioMsgUserTopModel lormevioMsgUserTopModel) {
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
        if (!TextUtils.isEmpty(lormevioMsgUserTopModel.getOtherInfo().getNickName())) {
            buddyTitle = lormevioMsgUserTopModel.getOtherInfo().getNickName();
            int activeType = lormevioMsgUserTopModel.getOtherInfo().getActiveType();
            boolean vip = lormevioMsgUserTopModel.getOtherInfo().isCheckVip();
            spanTextBuilder.appendColorScaled(buddyTitle, Color.parseColor("#202020"), 1f);
            // For FEMALE users a passed real-person check wins over VIP; for everyone else VIP
            // wins over the real-person badge. Either way at most one badge follows the name.
            if (TextUtils.equals(lormevioMsgUserTopModel.getOtherInfo().getSex(), "FEMALE")) {
                if (!TextUtils.isEmpty(lormevioMsgUserTopModel.getOtherInfo().getRealPersonAuthStatus()) && lormevioMsgUserTopModel.getOtherInfo().getRealPersonAuthStatus().equals("PASS")) { // 身份认证标志
                    spanTextBuilder.append(" ");
                    // Badge sizes come from dimension resources. Here the verify badge uses
                    // dp_size_18 by dp_18, while the VIP badge uses dp_size_33 by dp_18.
                    spanTextBuilder.appendImageSpan(ContextCompat.getDrawable(this, R.mipmap.icon_real_verify_small), 2, getResources().getDimensionPixelSize(R.dimen.dp_size_18), getResources().getDimensionPixelSize(R.dimen.dp_18));
                } else if (vip) {
                    spanTextBuilder.append(" ");
                    spanTextBuilder.appendImageSpan(ContextCompat.getDrawable(this, R.mipmap.icon_vip), 2, getResources().getDimensionPixelSize(R.dimen.dp_size_33), getResources().getDimensionPixelSize(R.dimen.dp_18));
                }
            } else {
                if (vip) {
                    spanTextBuilder.append(" ");
                    spanTextBuilder.appendImageSpan(ContextCompat.getDrawable(this, R.mipmap.icon_vip), 2, getResources().getDimensionPixelSize(R.dimen.dp_size_33), getResources().getDimensionPixelSize(R.dimen.dp_18));
                } else {
                    if (!TextUtils.isEmpty(lormevioMsgUserTopModel.getOtherInfo().getRealPersonAuthStatus()) && lormevioMsgUserTopModel.getOtherInfo().getRealPersonAuthStatus().equals("PASS")) {
                        spanTextBuilder.append(" ");// 身份认证标志
                        spanTextBuilder.appendImageSpan(ContextCompat.getDrawable(this, R.mipmap.icon_real_verify_small), 2, getResources().getDimensionPixelSize(R.dimen.dp_18), getResources().getDimensionPixelSize(R.dimen.dp_18));
                    }
                }
            }
            setCenterAltText(spanTextBuilder.build());
            // A non-empty top header text becomes the visible subtitle, prefixed with an online
            // dot when activeType is 3. An empty text hides the subtitle.
            if (!TextUtils.isEmpty(lormevioMsgUserTopModel.getOtherInfo().getTopHeaderText())) {
                spanTextBuilder = new SpanTextBuilder();
                if (activeType == 3) {
                    spanTextBuilder.appendImageSpan(ContextCompat.getDrawable(this, R.mipmap.icon_online), 1, getResources().getDimensionPixelSize(R.dimen.dp_6), getResources().getDimensionPixelSize(R.dimen.dp_6));
                    spanTextBuilder.append(" ");
                    spanTextBuilder.append(lormevioMsgUserTopModel.getOtherInfo().getTopHeaderText());
                } else {
                    if (!TextUtils.isEmpty(lormevioMsgUserTopModel.getOtherInfo().getTopHeaderText())) {
                        spanTextBuilder.append(lormevioMsgUserTopModel.getOtherInfo().getTopHeaderText());
                    }
                }
                tvSubText.setText(spanTextBuilder.build());
                tvSubText.setVisibility(View.VISIBLE);
            } else {
                tvSubText.setVisibility(View.GONE);
            }
        }
        sharedViewModel.getMatching().observe(this, matching -> updateOnlineSubtitle(lormevioMsgUserTopModel, matching));
    }

    /**
     * Fills the top banner. Literal backslash-n pairs in the text become newlines, and the text
     * between one <# and #> pair is made bold with the markers removed. gotoUrl is cleared first,
     * so an entry without a link leaves the banner with no action.
     */
    public void showTopNotice(LormevioMsgUserTopModel.ChatMarketingInfo chatMarketingInfo) {
        gotoUrl = null;
        if (!TextUtils.isEmpty(chatMarketingInfo.getGotoUrl())) {
            gotoUrl = chatMarketingInfo.getGotoUrl();
        }
        if (!TextUtils.isEmpty(chatMarketingInfo.getText())) {
            String text = TextUtils.isEmpty(chatMarketingInfo.getText())? "" : chatMarketingInfo.getText().replace("\\n", "\n");
            // Only the first <# and the first #> count. If #> comes first, the text is shown with
            // its markers unchanged.
            if (text.contains("<#") && text.contains("#>")) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                if (text.indexOf("<#") < text.indexOf("#>")) { // 确保 <# 位于 #> 前面
                    // 对 <# 与 #> 之间的文本加粗
                    spannableStringBuilder.setSpan(
                            new StyleSpan(android.graphics.Typeface.BOLD),
                            text.indexOf("<#"),
                            text.indexOf("#>"),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    // 去掉 <# 和 #> 标记
                    spannableStringBuilder.replace(
                            text.indexOf("<#"),
                            text.indexOf("<#") + 2,
                            "" // 去掉 <# 标记
                    );
                    // For ab<#cd#>ef, the bold span starts as 2 to 6. Removing <# at 2 to 4 shifts
                    // #> from 6 to 4, so this replace uses the original index minus 2 and leaves
                    // abcdef with cd in bold.
                    spannableStringBuilder.replace(
                            text.indexOf("#>") - 2,
                            text.indexOf("#>"), // 去掉 #> 标记，位置已前移两个字符
                            ""
                    );
                }
                headNoticeText.setText(spannableStringBuilder);
            } else {
                headNoticeText.setText(chatMarketingInfo.getText());
            }
        }
        if (!TextUtils.isEmpty(chatMarketingInfo.getImgUrl())) {
            // Loads the image only when a URL is given. An empty URL leaves whatever image was
            // there before.
            RequestBuilder request = com.bumptech.glide.Glide.with(this).load(chatMarketingInfo.getImgUrl());
            request.into(headNoticeImg);
        }
        // A tap opens the current gotoUrl through UrlSchemeRouter and does nothing when it is
        // empty.
        headNoticeContainer.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (!TextUtils.isEmpty(gotoUrl)) {
                    UrlSchemeRouter.openSkipUrl(NimP2PMessageActivity.this, gotoUrl, false);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case permissionRequestCode: {
                // For the audio request, any denied entry shows the explanation dialog. An empty
                // result array leaves granted true, so no dialog appears.
                boolean granted = true;
                for (int result : grantResults) {
                    granted = granted && (result == PackageManager.PERMISSION_GRANTED);
                }
                if (!granted) {
                    showPermissionDialog();
                }
                break;
            }
            default:
                break;
        }
    }

    private void showPermissionDialog() {
        // Confirming asks again through requestAudioPermissions; cancelling only closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setMessage(R.string.permission_sd_and_audio)
                .setPositiveButton(
                        R.string.sure,
                        (dialog, id) -> {
                            requestAudioPermissions();
                            dialog.dismiss();
                        })
                .setNegativeButton(android.R.string.cancel, (dialog, id) -> dismissDialog(dialog, id));
        builder.create().show();
    }

    private boolean shouldShowRequestPermissionRationale(String[] permissions) {
        // True if any listed permission should show a rationale, and false for an empty array.
        boolean shouldShow = false;
        for (String permission : permissions) {
            shouldShow = shouldShow || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        return shouldShow;
    }

    private void showPermissionSetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setMessage(R.string.permission_sd_and_audio_desc)
                .setPositiveButton(
                        R.string.sure,
                        (dialog, id) -> {
                            // Confirming opens this app's system settings page through a package:
                            // URI built from this package's name.
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                            dialog.dismiss();
                        })
                .setNegativeButton(
                        android.R.string.cancel, (dialog, id) -> dismissSettingsDialog(dialog, id));
        builder.create().show();
    }

    /**
     * Returns true only when every listed permission is granted, which includes an empty array.
     */
    private boolean hasPermissionsGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void requestAudioPermissions() {
        // Android 13 (TIRAMISU) and later ask for READ_MEDIA_AUDIO with RECORD_AUDIO. Older
        // versions ask for the two storage permissions with RECORD_AUDIO.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If no rationale is due for any permission after a denial, the settings dialog is
            // shown instead of asking again.
            if (shouldShowRequestPermissionRationale(PERMISSIONS_MEDIA_AUDIO)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_MEDIA_AUDIO, permissionRequestCode);
            } else {
                showPermissionSetDialog();
            }
        } else {
            if (shouldShowRequestPermissionRationale(PERMISSIONS_STORAGE_AUDIO)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE_AUDIO, permissionRequestCode);
            } else {
                showPermissionSetDialog();
            }
        }
    }

    /**
     * Permission set for versions below Android 13: both storage permissions plus audio recording.
     */
    public static final String[] PERMISSIONS_STORAGE_AUDIO = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.RECORD_AUDIO,
    };
    /**
     * Permission set from Android 13 on, where READ_MEDIA_AUDIO takes the place of the storage
     * permissions.
     */
    public static final String[] PERMISSIONS_MEDIA_AUDIO = {
            android.Manifest.permission.READ_MEDIA_AUDIO,
            android.Manifest.permission.RECORD_AUDIO,
    };
}

/*
 * Shows one of two lists chosen by the "type" extra: with "SEEME" it lists recent visitors through
 * SeeMeLikeAdapter, and otherwise it lists system notifications through SystemNotifyAdapter with a
 * tappable title menu. Both lists are filled by loadNotifications through NotificationHelper,
 * using the filter "VISITED" or "ALL", and tapping a row opens a web page, a scheme URL or a
 * user's home, or shows the purchase dialog when visit permission is missing. Media picked under
 * request code 188 are uploaded as multipart forms, and the reply URLs are passed to
 * submitImageUrls. Both back paths reload notifications before finishing, and the billing listener
 * is registered in initData and removed in onDestroy.
 */
package com.pridarix.lormevio.ui.chats.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.generator.NotificationBean;
import com.pridarix.lormevio.mixpush.NotificationHelper;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVisitedDialog;
import com.pridarix.lormevio.ui.chats.adapter.SeeMeLikeAdapter;
import com.pridarix.lormevio.ui.chats.adapter.SystemNotifyAdapter;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.ui.web.WebViewH5Activity;
import com.pridarix.lib.network.bean.LormevioPushContentModel;
import com.pridarix.lib.network.bean.LormevioRecentVisitorModel;
import com.pridarix.lib.network.bean.LormevioUserVideoVerifyModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.disposables.Disposable;

import app.notify.SystemNotifyHeader;

import picker.ImagePicker;

import compat.SdkVersion;

import io.reactivex.Observer;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.download.DownloadInfo;
import app.download.FileHelper;
import app.download.PathResolver;

import profile.VideoVerifyPresenter;
import contract.VideoVerifyContract;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.account2.LoadingDialog2;

import app.util2.ValueParser;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.upload.FormDataParams;

import io.reactivex.observers.DisposableObserver;

import app.api.ApiClient;

import maps.MapBuilder;

import app.download2.BillingOrderHelper;

/**
 * onItemClick maps filter menu positions to filter names, and the ImagePicker.Callback methods
 * receive the replies of the uploads started in uploadVideo.
 */
public class SystemNotifyActivity extends BaseCustomActivity implements AdapterView.OnItemClickListener, ImagePicker.Callback {

    @BindView(R.id.rlv_act_system_notify)
    public RecyclerView recyclerView;
    @BindView(R.id.ctl_empty_layout_root)
    public ConstraintLayout ctl_empty_layout_root;
    @BindView(R.id.iv_empty_image)
    public ImageView iv_empty_image;

    /**
     * Created only in notification mode, so it stays null in "SEEME" mode; onItemClick and
     * onSystemItemClick use it without a null check.
     */
    private SystemNotifyAdapter notifyAdapter;

    /**
     * Created only in notification mode, on the same path that attaches the title click listener
     * that uses it.
     */
    private SystemNotifyHeader menuHelper;
    /**
     * Read from the intent extras; exactly "SEEME" selects visitor mode, while null, empty or any
     * other value selects notification mode.
     */
    private String type;
    /**
     * Created in initView, although each upload in uploadVideo builds its own
     * VideoVerifyPresenter.
     */
    private VideoVerifyPresenter uploader;
    /**
     * The path of the upload whose reply onImageSelected is handling, with the "woshishipin"
     * suffix still on for video picks. Each upload sets it to its own path just before its reply
     * reaches onImageSelected (see uploadVideo).
     */
    private String videoPath;
    /**
     * 操作媒体文件的帮助类
     */
    private DownloadInfo mediaHelper;
    /**
     * Used with pathResolver in onImageSelected to turn a local video file into a DownloadInfo and
     * resolve its Uri back to a file path.
     */
    private FileHelper fileHelper;
    private PathResolver pathResolver;
    /**
     * Created only in "SEEME" mode; onSeeMeItemClick and the visitor branch of loadNotifications
     * rely on it.
     */
    private SeeMeLikeAdapter seeMeLikeAdapter;

    /**
     * Receives purchase results from BillingOrderHelper between initData and onDestroy.
     */
    private final PurchaseFlow.PurchaseCallback billingListener = new PurchaseFlow.PurchaseCallback() {
        @Override
        public void onResult(boolean success, HashMap<String, String> extra) {
            if (success) {
                String productType = extra.get("productType");
                if (TextUtils.equals(productType, "VISITED")) {
                }
            }
            // Runs whether or not the purchase succeeded, so the loading dialog closes on every
            // result.
            LoadingDialog2.dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_notify;
    }

    @Override
    public void initView() {
        // With no extras, type stays null, which both init methods below treat as notification
        // mode.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
        }
        // Must follow the read of type, because the toolbar and the recycler view both choose
        // their mode from it.
        initToolbar();
        initRecyclerView();
        //上传图片和视频相关的帮助类
        fileHelper = new FileHelper();
        pathResolver = new PathResolver(this);
        uploader = new VideoVerifyPresenter(this);
    }

    @Override
    public void initListener() {
        loadNotifications();
    }

    @Override
    public void initData() {
        BillingOrderHelper.addListener(billingListener);
    }

    private void initToolbar() {
        setLeftIcon(R.mipmap.ic_back_left_black, v -> onBackClick(v));
        // Only the notification mode gets the clickable title that toggles the header menu.
        if (TextUtils.isEmpty(type) || !type.equals("SEEME")) {
            setCenterText(R.string.system_notify);
            this.findViewById(R.id.tv_headerview_center_txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menuHelper.toggleNotifyLayout(null);
                }
            });
            // Assigned after the listener is attached; the listener reads menuHelper only when
            // tapped, and by then it is set.
            menuHelper = new SystemNotifyHeader(this, findViewById(R.id.rl_system));
        } else {
            setCenterText(R.string.recent_visitor);
        }
    }

    private void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        if (!TextUtils.isEmpty(type) && type.equals("SEEME")) {
            seeMeLikeAdapter = new SeeMeLikeAdapter(this, null);
            recyclerView.setAdapter(seeMeLikeAdapter);
            // dividerSize is dp_1 converted to whole pixels; visitor rows get 15 of them above
            // each row, so if dp_1 is 3 px the gap is 45 px.
            final int dividerSize = getResources().getDimensionPixelOffset(R.dimen.dp_1);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = dividerSize * 15;
                    outRect.bottom = 0;
                }
            });
            seeMeLikeAdapter.setOnItemClickListener((adapter, view, position) -> onSeeMeItemClick(adapter, view, position));
        } else {
            notifyAdapter = new SystemNotifyAdapter(this, null);
            recyclerView.setAdapter(this.notifyAdapter);
            final int dividerSize = getResources().getDimensionPixelOffset(R.dimen.dp_1);
            // Notification rows get one dividerSize above and seven below, so with 3 px that is 3
            // px on top and 21 px underneath.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = dividerSize;
                    outRect.bottom = dividerSize * 7;
                }
            });
            notifyAdapter.setOnItemClickListener((adapter, view, position) -> onSystemItemClick(adapter, view, position));
        }

    }

    @Override
    public void onImageSelected(String imageUrls) {
        imageUrl = imageUrls;
        Log.e("insert", "imageUrls" + imageUrls);
        if (imageUrls.contains(".mp4")) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            boolean needUpload = false;
            //上传视频文件
            if (!TextUtils.isEmpty(imageUrl)) {
                // Goes on only when videoPath carries the suffix marker; otherwise needUpload
                // stays false, and neither a request nor a submission happens for this reply.
                if (videoPath.endsWith("woshishipin")) {
                    // The split drops the marker, so "/x/v.mp4woshishipin" becomes "/x/v.mp4".
                    String[] split = videoPath.split("woshishipin");
                    String videoPath = split[0];
                    // The FileProvider authority is the app package name followed by
                    // ".fileprovider", so the provider must be declared under that authority.
                    Uri uri = FileProvider.getUriForFile(this,
                            com.blankj.utilcode.util.AppUtils.getAppPackageName() + ".fileprovider", new File(videoPath));
                    DownloadInfo downloadInfo = fileHelper.createDownloadInfo(this, uri);
                    mediaHelper = downloadInfo;
                    Uri downUri = downloadInfo.getUri();
                    // The resolved local path serves both as the file to send and as the part's
                    // file name.
                    String localPath = pathResolver.resolve(downUri);
                    // The form fields come from FormDataParams.toEntries with "type" set to "3",
                    // and each entry is copied into the multipart builder.
                    Iterator iterator = FormDataParams.toEntries("type", "3", true);
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        builder.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
                    }
                    File imageFile = new File(localPath);
                    RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                    builder.addFormDataPart("imageFile", localPath, imageBody);
                    needUpload = true;
                }
            }
            if (needUpload) {
                MultipartBody multipartBody = builder.build();
                List<MultipartBody.Part> parts = multipartBody.parts();
                LoadingDialog2.show(this);
                // Copies the field into a final local, so the reply handler deletes this request's
                // media even if a later reply reassigns mediaHelper.
                final DownloadInfo media = mediaHelper;
                ApiClient.getInstance().uploadParts(parts)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResultResponse<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResultResponse<String> response) {
                                int code = response.code;
                                // Dismissed before the code check, so the dialog closes on both
                                // the success and the failure branch.
                                LoadingDialog2.dismiss();
                                // Code 100 is the only value treated as success; any other code
                                // goes to ExceptionUtils.serviceException with the server message.
                                if (code == 100) {
                                    //上传成功后删除该文件及其媒体库记录
                                    File file = new File(pathResolver.resolve(media.getUri()));
                                    getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                            MediaStore.MediaColumns.DATA + "=?",
                                            new String[]{pathResolver.resolve(media.getUri())});
                                    boolean delete = file.delete();
                                    //拼接视频资源图地址和视频资源地址
                                    String videoPath = imageUrls + "?p=" + response.data;
                                    submitImageUrls(videoPath);

                                } else {
                                    ExceptionUtils.serviceException(response.code, response.msg);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Network errors also close the loading dialog before
                                // ExceptionUtils handles the throwable.
                                LoadingDialog2.dismiss();
                                ExceptionUtils.handleException(throwable);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            // Image URLs need no second upload and go straight to submission.
            submitImageUrls(imageUrls);
        }

    }

    /**
     * Holds the last value passed to onImageSelected; there it is only checked for emptiness.
     */
    private String imageUrl;

    /**
     * Builds a map with imgUrls and type "5", adds accountId and sessionId only when stored
     * non-empty, signs it with buildSignedBody and posts it with submitUserAuth. Code 100 shows
     * submitted_successfully, and any other code shows review_submitted.
     */
    private void submitImageUrls(String imageUrls) {
        HashMap<String, String> map = MapBuilder.of("imgUrls", imageUrls, "type", "5");
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId))
            map.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId))
            map.put("sessionId", sessionId);

        // Signing happens after all the keys are in the map, so the optional account and session
        // fields are covered.
        RequestBody requestBody = ApiClient.buildSignedBody(map);
        ApiClient.getInstance().submitUserAuth(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultResponse response) {
                        if (response.code == 100) {
                            Toast.makeText(SystemNotifyActivity.this, R.string.submitted_successfully, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SystemNotifyActivity.this, R.string.review_submitted, Toast.LENGTH_SHORT).show();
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

    /**
     * These four callbacks take no action, so presenter failures, upload failures, finished
     * uploads and status changes produce no UI change from this class.
     */
    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onUploadFailure(Throwable t, List<MultipartBody.Part> parts) {
    }

    @Override
    public void onFilesUploaded(List<String> uriList, List<MultipartBody.Part> parts) {
    }


    @Override
    public void onStatusChanged(int statusCode, String status) {
    }

    /*
     * 按通知类型判断能否进入对方主页
     * */
    private void handleVisitAction(String accountId, String checkVisited, String type) {
        // Only notification types equal to entries 1, 2 or 30 of SystemNotifyTypeEnum are acted
        // on; any other type returns without doing anything.
        String[] notifyTypes = this.getResources().getStringArray(R.array.SystemNotifyTypeEnum);
        //判断访问类型
        if (TextUtils.equals(notifyTypes[1], type) || TextUtils.equals(notifyTypes[2], type)
                || TextUtils.equals(notifyTypes[30],
                type)) {
            //是否有查看权限
            boolean vipToken = PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false);
            // A stored visit right of true grants access outright; otherwise checkVisited is
            // parsed with false as the default, so null or unparsable text means no access.
            boolean isToken = vipToken ? true : ValueParser.toBoolean(checkVisited, false);//默认无权限
            //是否满足进入对方主页的条件
            if (isToken || MyApplication.isVipOnlineAudit()) {
                //有权限，直接进入对方主页
                UrlSchemeRouter.openOtherUserHome(this, accountId);
            } else {
                // Without access, the purchase dialog opens with entry 10 of VisitForm as its
                // source.
                String[] visitArray = getResources().getStringArray(R.array.VisitForm);
                BuyVisitedDialog.showFrom(getSupportFragmentManager(), visitArray[10]);
                return;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Calls super first so the base class still sees every result before the filtering below.
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188 with RESULT_OK is handled; cancelled picks and other request codes
        // are ignored here.
        if (requestCode == 188) {
            if (resultCode == RESULT_OK) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : result) {
                    //拿到资源
                    int mimeType = com.luck.picture.lib.config.PictureMimeType.getMimeType(localMedia.getMimeType());
                    // On Android Q and above the copied path from getAndroidQToPath is used; below
                    // it, getPath is used.
                    boolean androidQ = SdkVersion.isAndroidQ();
                    String path = "";
                    //获得视频图片路径
                    if (mimeType == 2) {
                        if (androidQ) {
                            path = localMedia.getAndroidQToPath() + "woshishipin";
                        } else {
                            Log.e("insert", "media==" + localMedia + "  path==" + localMedia.getPath());
                            path = localMedia.getPath() + "woshishipin";
                        }
                    } else {
                        if (androidQ) {
                            path = localMedia.getAndroidQToPath();
                        } else {
                            path = localMedia.getPath();
                        }
                    }

                    // Each selected item starts its own upload, whose reply is handled with its
                    // own path.
                    uploadSelectedMedia(path);
                }


            }
        }
    }

    /**
     * Stores the path before the upload starts; with several items the field ends up holding the
     * last path, which is why each presenter resets it before its own reply.
     */
    private void uploadSelectedMedia(String path) {
        this.videoPath = path;
        uploadVideo(path);
    }

    /*
     * 上传选择的图片或视频
     * */
    private void uploadVideo(String uri) {
        // An empty path builds nothing and uploads nothing. A marked path is sent without its
        // marker and with form type "8", and any other path is sent with type "3".
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        boolean needUpload = false;
        if (!TextUtils.isEmpty(uri)) {
            File imageFile;
            if (uri.endsWith("woshishipin")) {
                //视频后缀
                String[] split = uri.split("woshishipin");
                String videoPath = split[0];
                Iterator iterator = FormDataParams.toEntries("type", "8", true);
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    builder.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
                }
                imageFile = new File(videoPath);
            } else {
                Iterator iterator = FormDataParams.toEntries("type", "3", true);
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    builder.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
                }
                imageFile = new File(uri);
            }
            // The file part is named "imageFile" and uses the file's own name as its file name.
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            builder.addFormDataPart("imageFile", imageFile.getName(), imageBody);
            needUpload = true;
        }
        if (needUpload) {
            MultipartBody multipartBody = builder.build();
            List<MultipartBody.Part> parts = multipartBody.parts();
            // parts is never empty here, because needUpload is true only after the "imageFile"
            // part has been added.
            com.blankj.utilcode.util.LogUtils.e("upload===" + parts.get(0).toString() + "size===" + parts.size());
            // A presenter per upload, so that its reply is handled with this upload's path.
            new VideoVerifyPresenter(VideoVerifyContract.beforeUploaded(this, () -> videoPath = uri)).upload(parts);
            // The loading dialog is shown after the upload has been started.
            LoadingDialog2.show(this);
        }
    }

    /**
     * Takes no action; upload results arrive through onImageSelected instead.
     */
    @Override
    public void onVideoVerifyResult(LormevioUserVideoVerifyModel model) {

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. The screen finishes once the notification
        // reload emits or fails.
        NotificationHelper.loadNotificationsAsync(new DisposableObserver<List<NotificationBean>>() {
            @Override
            public void onNext(List<NotificationBean> notifyBeans) {
                finish();
            }

            @Override
            public void onError(Throwable t) {
                finish();
            }

            @Override
            public void onComplete() {
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in initData, so BillingOrderHelper no longer calls into
        // this activity once it is destroyed.
        BillingOrderHelper.removeListener(billingListener);
    }

    private void onBackClick(View v) {
        // Same as system back: finishing waits for the reload and also happens on error.
        NotificationHelper.loadNotificationsAsync(new DisposableObserver<List<NotificationBean>>() {
            @Override
            public void onNext(List<NotificationBean> notifyBeans) {
                finish();
            }

            @Override
            public void onError(Throwable t) {
                finish();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Positions 0 to 3 map to ALL, PRODUCT, ACTIVITY and INTERACTION; any other position returns
     * without reloading. It writes to notifyAdapter, so it works only in notification mode.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String goTo = null;
        switch (position) {
            case 0:
                goTo = "ALL";
                break;
            case 1:
                goTo = "PRODUCT";
                break;
            case 2:
                goTo = "ACTIVITY";
                break;
            case 3:
                goTo = "INTERACTION";
                break;
            default:
                return;
        }
        DisposableObserver<List<NotificationBean>> observer = new DisposableObserver<List<NotificationBean>>() {
            @Override
            public void onNext(List<NotificationBean> notifyBeans) {
                // A null or empty result shows the empty view, and the adapter still gets the new
                // list, so the old rows are replaced.
                if (notifyBeans == null || notifyBeans.size() == 0) {
                    ctl_empty_layout_root.setVisibility(View.VISIBLE);
                    iv_empty_image.setImageResource(R.mipmap.ic_data_nothing);
                } else {
                    ctl_empty_layout_root.setVisibility(View.GONE);
                }
                notifyAdapter.setNewData(notifyBeans);
            }

            @Override
            public void onError(Throwable t) {
                // On error the empty view is shown, but the rows already in the adapter are left
                // in place.
                ctl_empty_layout_root.setVisibility(View.VISIBLE);
                iv_empty_image.setImageResource(R.mipmap.ic_data_nothing);
            }

            @Override
            public void onComplete() {
            }
        };
        NotificationHelper.loadFilteredNotificationsAsync(observer, true, goTo);
    }

    /**
     * A row with no item or no push content returns early, which also skips the reload at the end.
     */
    private void onSystemItemClick(BaseQuickAdapter adapter, View view, int position) {
        {
            final NotificationBean notificationBean = notifyAdapter.getItem(position);
            if (notificationBean == null) {
                return;
            }
            LormevioPushContentModel pushContentBean = notificationBean.getPushContentBean();
            if (pushContentBean == null) {
                return;
            }
            //跳转地址
            String gotoUrl = pushContentBean.getGotoUrl();
            String buttonUrl = pushContentBean.getButtonUrl();
            String type = pushContentBean.getType();

            String[] notifyTypes = this.getResources().getStringArray(R.array.SystemNotifyTypeEnum);
            // Visit-type rows go straight to the permission check and ignore their URLs.
            if (TextUtils.equals(notifyTypes[1], type) || TextUtils.equals(notifyTypes[2], type) || TextUtils.equals(notifyTypes[30], type)) {
                handleVisitAction(pushContentBean.getFromAccountId(), pushContentBean.getCheckVisited(), type);
            } else {
                //优先使用按钮跳转地址
                if (TextUtils.isEmpty(buttonUrl)) {
                    if (!TextUtils.isEmpty(gotoUrl)) {
                        if (gotoUrl.startsWith("http")) {
                            //如果是网址跳转，使用webView显示
                            WebViewH5Activity.openUrl(this, gotoUrl);
                        } else {
                            boolean result = UrlSchemeRouter.openSkipUrl(SystemNotifyActivity.this, gotoUrl, false);
                            if (!result) {
                                handleVisitAction(pushContentBean.getFromAccountId(), pushContentBean.getCheckVisited(), type);
                            }
                        }

                    } else {
                        handleVisitAction(pushContentBean.getFromAccountId(), pushContentBean.getCheckVisited(),
                                type);
                    }
                } else {
                    if (buttonUrl.startsWith("http")) {
                        //如果是网址跳转，使用webView显示
                        WebViewH5Activity.openUrl(this, buttonUrl);
                    } else {
                        boolean result = UrlSchemeRouter.openSkipUrl(SystemNotifyActivity.this, buttonUrl, false);
                        if (!result) {
                            handleVisitAction(pushContentBean.getFromAccountId(), pushContentBean.getCheckVisited(),
                                    type);
                        }
                    }

                }
            }


            // Runs after any navigation above and passes the tapped position; a successful
            // emission reloads the whole list, while errors are ignored.
            NotificationHelper.loadNotificationsAsyncAt(new DisposableObserver<List<NotificationBean>>() {
                @Override
                public void onNext(List<NotificationBean> notifyBeans) {
                    loadNotifications();
                }

                @Override
                public void onError(Throwable t) {
                }

                @Override
                public void onComplete() {
                }
            }, position);

        }

    }

    /**
     * Unlike handleVisitAction, this check reads only the visitor's own flag; the stored visit
     * right and the VIP audit state are not consulted.
     */
    private void onSeeMeItemClick(BaseQuickAdapter adapter, View view, int position) {
        LormevioRecentVisitorModel visitorModel = seeMeLikeAdapter.getItem(position);
        if (visitorModel == null) {
            return;
        }
        //判断是否有查看权限
        boolean checkVisited = visitorModel.isCheckVisited();
        if (checkVisited) {
            //进入对方主页
            UrlSchemeRouter.openOtherUserHome(this, visitorModel.getAccountId());
        } else {
            //进入购买界面
            String[] visitArray = getResources().getStringArray(R.array.VisitForm);
            // Without permission, the purchase dialog opens with the same VisitForm entry 10 as in
            // handleVisitAction.
            BuyVisitedDialog.showFrom(getSupportFragmentManager(), visitArray[10]);
        }
    }

    /**
     * Loads with the filter "VISITED" in "SEEME" mode and "ALL" otherwise, then feeds the adapter
     * of the current mode.
     */
    private void loadNotifications() {
        DisposableObserver<List<NotificationBean>> observer = new DisposableObserver<List<NotificationBean>>() {
            @Override
            public void onNext(List<NotificationBean> notifyBeans) {
                if (notifyBeans == null || notifyBeans.size() == 0) {
                    ctl_empty_layout_root.setVisibility(View.VISIBLE);
                    iv_empty_image.setImageResource(R.mipmap.ic_data_nothing);
                } else {
                    ctl_empty_layout_root.setVisibility(View.GONE);
                }
                // Notification mode lists the rows; visitor mode lists their senders as recent visitors.
                if (TextUtils.isEmpty(type) || !type.equals("SEEME")) {
                    notifyAdapter.setNewData(notifyBeans);
                } else {
                    List<LormevioRecentVisitorModel> visitors = new ArrayList<>();
                    // Each notification's push content becomes one visitor row through
                    // LormevioRecentVisitorModel.of; a null list gives an empty visitor list.
                    if (notifyBeans != null) for (NotificationBean bean : notifyBeans) visitors.add(LormevioRecentVisitorModel.of(bean.getPushContentBean()));
                    seeMeLikeAdapter.setNewData(visitors);
                }

            }

            @Override
            public void onError(Throwable t) {
                // On error only the empty view is shown; the adapter keeps its current rows.
                ctl_empty_layout_root.setVisibility(View.VISIBLE);
                iv_empty_image.setImageResource(R.mipmap.ic_data_nothing);
            }

            @Override
            public void onComplete() {
            }
        };
        NotificationHelper.loadFilteredNotificationsAsync(observer, true, (!TextUtils.isEmpty(type) && type.equals("SEEME")) ? "VISITED" : "ALL");

    }
}

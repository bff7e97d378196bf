/*
 * Shows a user's profile page and lets the viewer like, chat with, send a gift to, or block and
 * report that user, and uploads picked photos or videos and submits the resulting url through
 * submitUserAuth. Callers come in through startWithAccountAndType, startWithAccount or start,
 * which either open the page directly or first ask the server through getUserView and route the
 * reply code in handleOtherViewResult. Once open, initView reads the account id from the intent
 * and sets up the views. Each onResume then calls loadOtherUser, which fetches the profile and
 * passes it to bindOtherUser to fill the layout. otherUserModel, userTopics, imageUrls and the two
 * tag lists are the state those steps share with the click handlers. Picked media go from
 * onActivityResult to uploadMedia; a reply whose url is a video starts a second upload in
 * onImageUploaded before uploadImgUrls submits the final url.
 */
package com.pridarix.lormevio.ui.home.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import maps.MapBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hm.hol666.lib.hmmodel.HmOtherViewDtoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.pridarix.lormevio.reconfiguration.dialog.BlockReportDialog;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lormevio.ui.medal.OtherUserMedalActivity;
import com.pridarix.lormevio.ui.mine.activity.MyLabActivity;
import com.pridarix.lormevio.ui.mine.adapter.OtherUserTopicAdapter;
import de.hdodenhof.circleimageview.CircleImageView;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.widget.MyGridView;
import com.pridarix.lormevio.widget.popup.RealVerifyPop;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;
import com.pridarix.lib.network.bean.LormevioUserInfoModel;
import com.pridarix.lib.network.bean.LormevioUserVideoVerifyModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.lib.network.observe.ResponseObserver;
import com.luck.picture.lib.entity.LocalMedia;

import profile.adapters.AvatarAdapter;
import profile.adapters.TagAdapter;

import ie.UploadContract;

import compat.SdkVersion;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.download.DownloadInfo;
import app.download.PathResolver;
import app.download.FileHelper;

import profile.VideoVerifyPresenter;
import contract.VideoVerifyContract;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.util2.ValueParser;

import app.upload.FormDataParams;

import app.account2.LoadingDialog2;
import app.account2.PermissionUtils;

import permission.PermissionConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.luck.picture.lib.config.PictureMimeType;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.gift.ChatLauncher;

import app.lormevio.misc.ZodiacUtil;

import app.api.ApiClient;

import io.reactivex.schedulers.Schedulers;

public class UserHomePinNewActivity extends BaseCustomActivity implements UploadContract.UploadView {

    /**
     * Set in initView before initRecyclerView and init run, because both use it to build the
     * layout manager and the photo preview intent; listeners reach it through getActivityContext.
     */
    private Context activityContext;
    /**
     * These two extra keys must match on both sides: readIntentExtras reads them, and start,
     * startWithAccountAndType and handleOtherViewResult write them.
     */
    private static final String TAG_OTHER_ACCOUNT_ID_KEY="tag_user_home_other_accountId";
    private static final String TAG_FROM_TYPE_KEY="tag_user_home_from_type_key";
    /**
     * Account being viewed, read from the intent; it decides isOtherUser, is the viewAccountId
     * sent by loadOtherUser, and is the chat, gift and report target.
     */
    private String otherAccountId;
    @BindView(R.id.iv_sex)
    public ImageView ivSex;
    //图片集合，图片预览页面使用到
    private ArrayList<String> imageUrls = new ArrayList<>();
    @BindView(R.id.tv_weight)
    public TextView tvWeight;
    @BindView(R.id.iv_headerview_right_logo)
    public ImageView ivHeaderRightIcon;
    @BindView(R.id.iv_headerview_left_logo)
    public ImageView ivHeaderLeftIcon;
    /**
     * Null until loadOtherUser gets a code 100 reply with data; handlers that read it check
     * isOtherUser or null first, or are only wired inside bindOtherUser.
     */
    private LormevioOtherUserModel otherUserModel;
    private List<LormevioOtherUserModel.UserTopicDto> userTopics;
    private OtherUserTopicAdapter topicAdapter;
    private List<LormevioOtherUserModel.AvatarDto> avatars;
    private AvatarAdapter photoAdapter;
    @BindView(R.id.flow_mine_mylable_seleted)
    public CustomTagFlowLayout flowMineMylableSeleted;
    @BindView(R.id.iv_act_home_like_heart)
    public ImageView ivLikeHeart;
    @BindView(R.id.tv_act_home_check_wechat_count)
    public TextView tvCheckWechatCount;
    @BindView(R.id.tv_act_home_like_num)
    public TextView tvLikeNum;
    private TagAdapter tagAdapter;
    @BindView(R.id.rl_other_dynamic)
    public RecyclerView rlOtherDynamic;
    @BindView(R.id.ll_act_home_other_container)
    public LinearLayout llContainer;

    private String nickName;
    @BindView(R.id.iv_act_home_give_gift)
    public ImageView ivSendGift;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    @BindView(R.id.iv_vip_head)
    public ImageView ivVipHead;
    @BindView(R.id.ll_person_label)
    public LinearLayout llPersonLabel;
    /**
     * The model's own tag list, to which bindOtherUser appends a placeholder tag; when the model
     * has no tags it is replaced by a new list that holds only the placeholder.
     */
    private List<LormevioOtherUserModel.LormevioTagsModel> otherTags;
    /**
     * Tags whose icon name is empty, plus the placeholder; cleared and rebuilt on each bind, so a
     * reload in onResume does not stack duplicates.
     */
    private List<LormevioOtherUserModel.LormevioTagsModel> personalLabels;
    @BindView(R.id.ctl_act_user_home_chat_container)
    public ConstraintLayout ctButton;
    @BindView(R.id.fl_act_home_pin_bottom_chat_btn)
    public FrameLayout fmGoChatOnline;
    @BindView(R.id.iv_act_home_go_chat)
    public ImageView ivGochat;
    @BindView(R.id.civ_act_home_avatar)
    public CircleImageView civAvatar;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.tv_odd)
    public TextView tvOdd;
    @BindView(R.id.tv_profession)
    public TextView tvProfession;
    @BindView(R.id.tv_srman)
    public TextView tvSrman;
    @BindView(R.id.tv_education)
    public TextView tvEducation;
    @BindView(R.id.tv_user_content)
    public TextView tvUserContent;
    @BindView(R.id.tv_personal_signature)
    public TextView tvPersonalSignature;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.gv_user_photo)
    public MyGridView gvUserPhoto;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.view_header_comment_root)
    public View headerView;
    @BindView(R.id.iv_erify_sign)
    public ImageView ivErifySign;

    @BindView(R.id.tv_headerview_center_txt)
    public TextView tvHeaderTitle;

    @BindView(R.id.fl_headerview_right_logo_container)
    public View flHeaderRightContainer;

    /**
     * Cancelled in onDestroy when set, because an INFINITE repeat would otherwise keep updating
     * tvCheckWechatCount after the activity is gone.
     */
    private ValueAnimator checkCountAnimator;
    private Date enterTime = new Date();
    private boolean isFirstLoad = true;
    private int totalCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_userhome_pinnew;
    }

    /**
     * Order matters: the resolvers and presenter must exist before any upload, readIntentExtras
     * fills otherAccountId and fromType, and activityContext and personalLabels must be set before
     * initRecyclerView, init and the first bindOtherUser use them.
     */
    @Override
    public void initView() {mediaUriResolver = new FileHelper();
        filePathResolver = new PathResolver(this);
        uploadHelper = new VideoVerifyPresenter(this);
        readIntentExtras();
        activityContext = this;
        personalLabels = new ArrayList<>();
        initHeader();

        initRecyclerView();
        init();
    }
    /**
     * Reads the extras bundle when one exists and falls back to the intent's own extras otherwise;
     * both paths give fromType 0 when the key is absent, as with start.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            otherAccountId = extras.getString(TAG_OTHER_ACCOUNT_ID_KEY);
            fromType = extras.getInt(TAG_FROM_TYPE_KEY, 0);
        }else{
            otherAccountId = getIntent().getStringExtra(TAG_OTHER_ACCOUNT_ID_KEY);
            fromType = getIntent().getIntExtra(TAG_FROM_TYPE_KEY, 0);
        }
    }

    private FileHelper mediaUriResolver;
    private PathResolver filePathResolver;
    private void onMediaPicked(String data) {
        // Each upload sets pendingImagePath to its own path again just before its reply reaches
        // onImageUploaded (see uploadMedia), so several picks each keep their own path.
        pendingImagePath = data;
        uploadMedia(data);
    }
    /**
     * False when no account id came in or when it equals the login id. A page opened through start
     * passes the login id, so like, chat and the medal page treat it as the viewer's own profile.
     */
    private boolean isOtherUser(){
        String loginAccountId = MyApplication.getLoginAccountId();
        return !TextUtils.isEmpty(otherAccountId)&&!TextUtils.equals(loginAccountId,otherAccountId);
    }

    /**
     * Maps fromType to a source page name only for the go-chat icon: 1 gives homeDetailPic, 2
     * topicDetailPic, 3 msgDetailPic, 4 lookMePic, 5 meLookPic. Any other type or view id,
     * including 0 and 6, gives null.
     */
    private String getFromPageName(@IdRes int clickViewId) {
        if (clickViewId == R.id.iv_act_home_go_chat) {
            int fromType = this.fromType;
            if (fromType == 1) {
                return "homeDetailPic";
            }
            if (fromType == 2) {
                return "topicDetailPic";
            }
            if (fromType == 3) {
                return "msgDetailPic";
            }
            if (fromType == 4) {
                return "lookMePic";
            }
            if (fromType == 5) {
                return "meLookPic";
            }
        }
        return null;
    }

    /**
     * Strict comparisons, so a point lying exactly on an edge counts as outside; with left 0 and
     * right 100, x = 100 is rejected and x = 99.5 accepted.
     */
    private boolean isPointInRect(int left, int right, int top, int bottom, float xPoint, float yPoint){

        if(left<xPoint&&xPoint<right&&top<yPoint&&yPoint<bottom){
            return true;
        }else{
            return false;
        }
    }
    /**
     * With left 0, right 100 and count 500, offset is 50 + (1 - 0.25) * 220 = 215, so a tap at x
     * 260 is tested as x 45 and falls inside. count 0 gives the largest shift, 50 + 220 = 270.
     */
    private boolean isPointInRectWithOffset(int left, int right, int top, int bottom, float xPoint, float yPoint,int count){
        // shifts the point by half the width plus the animation travel (up to 220 px over a 2000-step cycle)
        int offset = (int) ((right - left) * 0.5 + (1.0f - count % 2000 / 2000.0f) * 220.0f);
        return isPointInRect(left, right, top, bottom, xPoint - offset, yPoint);
    }
    /**
     * Acts only when viewing someone else and the profile has loaded; the chat itself opens
     * through openChat with otherAccountId.
     */
    @OnClick({R.id.ctl_act_user_home_chat_container})
    public void doChatPrivateHer(View view){
        if(isOtherUser()&&otherUserModel!=null){
            MyApplication.isVipOnlineAudit();
            openChat("wexinStatus",view.getId());
        }

    }
    /**
     * The like heart: own page or a profile not yet loaded shows the cannot-like toast, and an
     * already-filled heart ends silently so a like is never sent twice.
     */
    @OnClick({R.id.iv_act_home_like_heart})
    public void doDianZan(View view){
        if(otherUserModel==null||!isOtherUser()){
            Toast.makeText(UserHomePinNewActivity.this, R.string.cannot_like_yourself, Toast.LENGTH_LONG).show();
            return;
        }
        // The tag is always set by bindOtherUser or likeUser before this line is reached, because
        // the null check above returns early until a profile has been bound.
        final int iconId = (int) ivLikeHeart.getTag();
        if(iconId == R.mipmap.icon_heart_other) {
            return;
        }

        likeUser(ivLikeHeart);
    }

    /**
     * Sends likedAccountId together with the stored login account and session, each only when
     * non-empty, as a signed body; on success the page updates in place without a reload.
     */
    private void likeUser(View view) {
        HashMap<String,String> params = new HashMap<>();
        params.put("likedAccountId", otherUserModel.getAccountId());
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if(!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if(!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        ApiClient.getInstance().likeUser(ApiClient.buildSignedBody(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultResponse>(getLifecycle()) {
                    @Override
                    public void onNext(ResultResponse resultResponse) {
                        // The reply can arrive after the user has left, so views are touched only
                        // while the activity is neither destroyed nor finishing.
                        if (!UserHomePinNewActivity.this.isDestroyed() && !UserHomePinNewActivity.this.isFinishing()) {
                            if (resultResponse.code == 100) {
                                // Raises the shown count by one locally: "12" becomes "13". The
                                // heart's image and tag switch to the filled icon, and that tag is
                                // what blocks a second like.
                                int num = ValueParser.toInt(tvLikeNum.getText().toString());
                                tvLikeNum.setText(String.valueOf(num+1));
                                tvLikeNum.setVisibility(View.VISIBLE);
                                ivLikeHeart.setImageResource(R.mipmap.icon_heart_other);
                                ivLikeHeart.setTag(R.mipmap.icon_heart_other);
                            } else {
                                ExceptionUtils.serviceException(resultResponse.code, resultResponse.msg);
                            }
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


    /**
     * Opens the medal page only when the loaded profile has topics. userTopics is set only in
     * bindOtherUser after otherUserModel is set, so getSex here has a model to read.
     */
    @OnClick({R.id.ll_act_home_other_container})
    public void doGoOtherMedal(View view){
        if(userTopics!=null&&userTopics.size()>0){
            Intent intent = new Intent(activityContext,OtherUserMedalActivity.class);
            intent.putExtra("viewAccountId", otherAccountId);
            intent.putExtra("name", nickName);
            intent.putExtra("sex", otherUserModel.getSex());
            startActivity(intent);
        }else{
            showToast(getString(R.string.he_hasnot_posted_any_dynamic));
        }

    }
    private int fromType;
    /**
     * Audit mode, as reported by MyApplication.isVipOnlineAudit, replaces the gift and chat icons
     * with the bottom chat button; otherwise the reverse.
     */
    public void init(){
        if(MyApplication.isVipOnlineAudit()){
            ivSendGift.setVisibility(View.GONE);
            ivGochat.setVisibility(View.GONE);
            fmGoChatOnline.setVisibility(View.VISIBLE);
        }else{
            fmGoChatOnline.setVisibility(View.GONE);
            ivSendGift.setVisibility(View.VISIBLE);
            ivGochat.setVisibility(View.VISIBLE);
        }

        gvUserPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Previews imageUrls starting at the tapped grid position, so the preview follows
                // the urls collected in bindOtherUser.
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(activityContext);
                photoPreviewIntentBuilder.setPhotos(imageUrls)
                        .setCurrentPosition(position);// 要显示的图片的位置
                // A save folder is offered only when storage permission is already granted;
                // without it the preview opens with no save directory.
                if(PermissionUtils.hasPermission(activityContext, PermissionConstants.getStorage())){
                    photoPreviewIntentBuilder.setSavePhotoDir(new File(Environment.getExternalStorageDirectory(),"CatcheyeDownload"));
                }
                startActivity(photoPreviewIntentBuilder.build());
            }
        });
    }

    /**
     * Makes a looping bounce for the check-count label: each 2000 ms repeat runs one sine cycle,
     * so the translationY goes 0, +50, 0, -50, 0.
     */
    public ValueAnimator createCheckCountAnimator(){
        final ValueAnimator vaValueAnimator = ValueAnimator.ofFloat(0.0f, 50.0f);
        // CycleInterpolator(1) outputs sin(2πt) from -1 to 1, and against the 0 to 50 range that
        // yields values from -50 to 50, not just 0 to 50.
        vaValueAnimator.setInterpolator(new CycleInterpolator(1));
        vaValueAnimator.setDuration(2000);//duration
        vaValueAnimator.setRepeatCount(ValueAnimator.INFINITE);//infinite
        vaValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvCheckWechatCount.setTranslationY((Float)animation.getAnimatedValue());
            } });
        return vaValueAnimator;
    }
    /**
     * Short toast drawn in the middle of the screen through activityContext.
     */
    public void showToast(String msg) {
        Toast toast=Toast.makeText(activityContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    /**
     * The bottom chat button gets its listener here, in code; the other clicks are bound through
     * annotations.
     */
    @Override
    public void initData() {
        fmGoChatOnline.setOnClickListener(this::onChatClick);
    }

    private int lastIndex;
    private String pendingImagePath;
    private int pageIndex;
    private int pageSize;
    @Override
    public void initListener() {
    }
    private VideoVerifyPresenter uploadHelper;
    private DownloadInfo mediaFileInfo;
    private String lastImageUrl;
    /**
     * Builds a multipart form for one picked file. A path ending in the marker suffix is sent as
     * type 8 with the marker cut off, and any other path as type 3. An empty path sends nothing
     * and shows no dialog.
     */
    private void uploadMedia(String imageUrl){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean isValid = false;
        if(!TextUtils.isEmpty(imageUrl)){
            isValid = true;
           if(imageUrl.endsWith("woshishipin")){
                // Split on the marker and keep the part before it: a path of "/x/v.mp4" plus the
                // marker becomes "/x/v.mp4".
                String realFilePath = imageUrl.split("woshishipin")[0];

                // The entries from FormDataParams.toEntries are added as plain form fields ahead
                // of the file part imageFile.
                Iterator iterator = FormDataParams.toEntries("type", "8", true);
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    builder.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
                }
                File file = new File(realFilePath);
               RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),  file);

                builder.addFormDataPart("imageFile",file.getName(),requestBody);
               Log.e("TAG","videoUrl=="+imageUrl+"准备上传视频file"+file.getName());

           }else{
                Iterator iterator = FormDataParams.toEntries("type", "3", true);
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    builder.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
                }
                File file = new File(imageUrl);
                RequestBody resource = RequestBody.create(MediaType.parse("multipart/form-data"),  file);

                builder.addFormDataPart("imageFile",file.getName(),resource);
           }
        }
        // parts.get(0) is safe here because a valid path always adds the form fields and the file
        // part above.
        if (isValid) {
            List<MultipartBody.Part> parts = builder.build().parts();
            com.blankj.utilcode.util.LogUtils.e("upload===" + parts.get(0).toString() + "size===" + parts.size());
            // A presenter per upload, so that its reply is handled with this upload's path.
            new VideoVerifyPresenter(VideoVerifyContract.beforeUploaded(this, () -> pendingImagePath = imageUrl)).upload(parts);
            // The loading dialog is shown after the upload is started; onImageUploaded's second
            // upload dismisses it.
            LoadingDialog2.show(this);
        }
    }

    /**
     * Same path as doChatPrivateHer, for the bottom chat button shown in audit mode.
     */
    private void onChatClick(View view) {
        if(isOtherUser()&&otherUserModel!=null){
            MyApplication.isVipOnlineAudit();
            openChat("wexinStatus",fmGoChatOnline.getId());
        }
    }

    /**
     * Opens the chat for otherAccountId with the gift pop-up shown at once; the listener is set
     * only in bindOtherUser, after a profile has loaded.
     */
    private void onSendGiftClick(View view) {
        new ChatLauncher(this, otherAccountId).withGiftPopImmediately(true).start();
    }

    /**
     * Bound in bindOtherUser, so otherUserModel is already set when this reads the name, sex and
     * avatar.
     */
    private void onVerifyClick(View view) {
        new RealVerifyPop(this, otherUserModel.getNickName(), otherUserModel.getSex(), otherUserModel.getAvatarGif()).showPopupWindow();
    }


    /**
     * A ".mp4" url starts a second upload of the same local file as type 3. Any other url goes
     * straight to uploadImgUrls. pendingImagePath holds the path that produced this upload.
     */
    @Override
    public void onImageUploaded(String url) {
        // A returned url containing ".mp4" means the video went up; the same local file is then
        // uploaded again as type 3 and the combined url is submitted after that reply.
        lastImageUrl = url;
        Log.e("insert","imageUrls"+url);
        if(url.contains(".mp4")){
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            boolean isValid = false;
            if(!TextUtils.isEmpty(lastImageUrl)){
                // Only a pending path with the marker suffix builds the second upload; for any
                // other path nothing is sent for this url.
                if(pendingImagePath.endsWith("woshishipin")){
                    isValid = true;
                    String realFilePath = pendingImagePath.split("woshishipin")[0];
                    // The file's uri comes from FileProvider with the package name plus
                    // ".fileprovider" as authority, then goes through mediaUriResolver and
                    // filePathResolver to get back a readable file path.
                    Uri upload = FileProvider.getUriForFile(this, com.blankj.utilcode.util.AppUtils.getAppPackageName() + ".fileprovider", new File(realFilePath));
                    mediaFileInfo = mediaUriResolver.resolve(this, upload);
                    Uri upUri = mediaFileInfo.getUri();
                    Log.e("TAG","videoUrl=="+lastImageUrl+"准备上传图片"+"videoUri"+upload.toString());

                    // Unlike uploadMedia, the part here uses this resolved path as its file name,
                    // and the form type is 3.
                    String filePath = filePathResolver.resolve(upUri);
                    Iterator iterator = FormDataParams.toEntries("type", "3", true);
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        builder.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
                    }
                    File file = new File(filePath);
                    RequestBody resource = RequestBody.create(MediaType.parse("multipart/form-data"),  file);

                    builder.addFormDataPart("imageFile",filePath,resource);
                }
            }
            if (isValid) {
                List<MultipartBody.Part> parts = builder.build().parts();
                LoadingDialog2.show(this);
                // Captured now because mediaFileInfo is overwritten by the next picked video; the
                // reply must delete the file this request sent, not a later one.
                final DownloadInfo media = mediaFileInfo;
                ApiClient.getInstance().uploadParts(parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver<ResultResponse<String>>(getLifecycle()) {
                            @Override
                            public void onNext(ResultResponse<String> result) {

                                    // On code 100 the local video is removed and the url
                                    // submitted; any other code only dismisses the dialog and
                                    // reports the code and message.
                                    if(result.code==100) {
                                        Log.e("TAG","上传图片成功");
                                        LoadingDialog2.dismiss();
                                             // The file is the one this request uploaded, kept
                                             // when the request was made.
                                             File file = new File(getFilePathResolver(UserHomePinNewActivity.this).resolve(media.getUri()));
//                                     获取ContentResolver操作数据库
                                         ContentResolver mContentResolver = getContentResolver();
                                         // Deletes the MediaStore video row whose DATA column
                                         // equals the resolved path, then the file itself, so the
                                         // gallery does not keep a row for a missing file.
                                         mContentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?",
                                                 new String[]{getFilePathResolver(UserHomePinNewActivity.this).resolve(media.getUri())});
//                                     删除文件
                                         file.delete();
                                        // Appends the reply data as a p query: a url ending
                                        // "a.mp4" with data "d" is submitted as "a.mp4?p=d".
                                        uploadAvatarUrl(UserHomePinNewActivity.this,url+"?p="+result.data);
                                    }else{
                                        LoadingDialog2.dismiss();
                                        ExceptionUtils.serviceException(result.code, result.msg);
                                    }
                            }

                            @Override
                            public void onError(Throwable e) {
                                LoadingDialog2.dismiss();
                                ExceptionUtils.handleException(e);

                            } @Override
                            public void onComplete() {

                            }
                        });
            }
        }else{
            // Any url that is not a video goes straight to submitUserAuth with no second upload.
            uploadImgUrls(url);
        }
    }

    /**
     * Static accessors return the activity's own fields, not copies, so callers such as the
     * listeners in bindOtherUser see and change the live lists and model.
     */
    public static void uploadAvatarUrl(UserHomePinNewActivity userHomePinNewActivity,String uplodUrl) {
        userHomePinNewActivity.uploadImgUrls(uplodUrl);
    }

    public static List getUserTopics(UserHomePinNewActivity activity) {
        return activity.userTopics;
    }

    public static PathResolver getFilePathResolver(UserHomePinNewActivity activity) {
        return activity.filePathResolver;
    }

    public static DownloadInfo getMediaFileInfo(UserHomePinNewActivity activity) {
        return activity.mediaFileInfo;
    }

    public static LormevioOtherUserModel setOtherUserModel(UserHomePinNewActivity activity, LormevioOtherUserModel otherUserModel) {
        activity.otherUserModel = otherUserModel;
        return otherUserModel;
    }



    public static Context getActivityContext(UserHomePinNewActivity activity) {
        return activity.activityContext;
    }

    public static List<LormevioOtherUserModel.LormevioTagsModel> getPersonalLabels(UserHomePinNewActivity activity) {
        return activity.personalLabels;
    }


    public static LormevioOtherUserModel getOtherUserModel(UserHomePinNewActivity activity) {
        return activity.otherUserModel;
    }

    public static List<LormevioOtherUserModel.LormevioTagsModel> getOtherTags(UserHomePinNewActivity activity) {
        return activity.otherTags;
    }


    public static ArrayList getImageUrls(UserHomePinNewActivity activity) {
        return activity.imageUrls;
    }

    public static String getAccountId(UserHomePinNewActivity activity) {
        return activity.otherAccountId;
    }

    public static String getNickName(UserHomePinNewActivity activity) {
        return activity.nickName;
    }


    /**
     * Submits the url as imgUrls with type 5, plus login account and session when stored, as a
     * signed body; code 100 shows one toast and any other code shows another, and no retry is
     * made.
     */
    private void uploadImgUrls(String imgs) {
        HashMap<String,String> params = MapBuilder.of("imgUrls", imgs, "type", "5");
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if(!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if(!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        ApiClient.getInstance().submitUserAuth(ApiClient.buildSignedBody(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultResponse>(getLifecycle()) {

                    @Override
                    public void onNext(ResultResponse result) {
                        if(result.code == 100){
                            Toast.makeText(UserHomePinNewActivity.this, getString(R.string.submitted_successfully), Toast.LENGTH_SHORT).show();

                        }else{
                            Toast.makeText(UserHomePinNewActivity.this, getString(R.string.review_submitted), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ExceptionUtils.handleException(e);

                    } @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Left empty, so a presenter reporting through these callbacks changes nothing on this page.
     */
    @Override
    public void onUploadComplete(List<String> urls, List<MultipartBody.Part> parts) {

    }

    @Override
    public void onUploadError(Throwable error, List<MultipartBody.Part> parts) {

    }

    @Override
    public void onVideoVerifyLoaded(LormevioUserVideoVerifyModel model) {

    }

    /**
     * Opens the page on the viewer's own account: the login id goes in as the account id, so
     * loadOtherUser loads that profile and isOtherUser is false.
     */
    public static void start(Context context,@Nullable LormevioUserInfoModel userInfoModel) {
        // With no context nothing is started; fromType is not put in the intent, so
        // readIntentExtras reads 0.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, UserHomePinNewActivity.class);
        // The login id is passed as the account id, which makes isOtherUser false on the page
        // opened.
        intent.putExtra(TAG_OTHER_ACCOUNT_ID_KEY, MyApplication.getLoginAccountId());
        if(userInfoModel!=null){
            Bundle bundle = new Bundle();
            // The bean is put under tag_user_home_bean only when given; readIntentExtras does not
            // read that key.
            bundle.putSerializable("tag_user_home_bean",userInfoModel);
            intent.putExtras(bundle);
        }

        context.startActivity(intent);
    }

    /**
     * Uses fromType 1, which getFromPageName maps to homeDetailPic.
     */
    public static void startWithAccount(Context context,String accountId){
       startWithAccountAndType(context,accountId,1);
    }

    private static final String TAG_USER_HOME_BEAN_KEY = "tag_user_home_bean";
    /**
     * Runs on every onResume: hides the content, shows the loading dialog and reloads the profile.
     * An empty account id just dismisses the dialog and leaves the content hidden.
     */
    public void loadOtherUser(){
        LoadingDialog2.show(this);
        llContainer.setVisibility(View.GONE);
        HashMap<String,String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if(!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if(!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        if(TextUtils.isEmpty(otherAccountId)) {
            LoadingDialog2.dismiss();
            return;
        }
        // viewAccountId is the viewed account; accountId and sessionId are the viewer's stored
        // login values, each sent only when non-empty.
        params.put("viewAccountId", "" + otherAccountId);
        ApiClient.getInstance().fetchOtherUser(ApiClient.buildSignedBody(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultResponse<LormevioOtherUserModel>>(getLifecycle()) {

                    @Override
                    public void onNext(ResultResponse<LormevioOtherUserModel> result) {
                        LoadingDialog2.dismiss();
                        // Content shows again only on code 100 with data; any other reply keeps it
                        // hidden and reports the code and message.
                        if (result.code == 100 && result.data != null) {
                            llContainer.setVisibility(View.VISIBLE);
                            otherUserModel = setOtherUserModel(UserHomePinNewActivity.this,result.data);
                            bindOtherUser();
                        } else {
                            ExceptionUtils.serviceException(result.code, result.msg);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.dismiss();
                        e.printStackTrace();
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fills every view from otherUserModel and does nothing when it is null. Since onResume
     * reloads, this can run many times, so lists it fills are cleared or replaced first.
     */
    public void bindOtherUser(){
        if (otherUserModel != null){
            Glide.with(this).load(R.mipmap.icon_give_gift).into(ivSendGift);
            ivSendGift.setOnClickListener(this::onSendGiftClick);
            // The check-count label is always hidden once a profile is bound.
            tvCheckWechatCount.setVisibility(View.GONE);
            userTopics = otherUserModel.getUserTopics();
            // Topic adapter and listener are set only when topics exist; with none, the recycler
            // keeps whatever adapter it had.
            if(userTopics!=null&&userTopics.size()>0){
                topicAdapter = new OtherUserTopicAdapter(activityContext,userTopics);
                rlOtherDynamic.setAdapter(topicAdapter);
                topicAdapter.setListener(new OtherUserTopicAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Checked again at click time through the accessor because userTopics can
                        // be replaced by a later bind.
                        if(getUserTopics(UserHomePinNewActivity.this)==null||getUserTopics(UserHomePinNewActivity.this).size()<=0){
                            showToast(getString(R.string.he_hasnot_posted_any_dynamic));
                        }else{
                            Intent intent = new Intent(getActivityContext(UserHomePinNewActivity.this),OtherUserMedalActivity.class);
                            intent.putExtra("viewAccountId", getAccountId(UserHomePinNewActivity.this));
                            intent.putExtra("name", getNickName(UserHomePinNewActivity.this));
                            intent.putExtra("sex", getOtherUserModel(UserHomePinNewActivity.this).getSex());
                            startActivity(intent);
                        }



                    }
                });
            }
            avatars = otherUserModel.getAvatars();
            // imageUrls is rebuilt only when avatars exist, skipping null entries and null or
            // empty urls; with no avatars the earlier list is left as it was.
            if(avatars!=null&&avatars.size()>0) {
                photoAdapter = new AvatarAdapter(activityContext, avatars);
                gvUserPhoto.setAdapter(photoAdapter);
                imageUrls.clear();
                for(int i=0 ; i < avatars.size() ; i++){
                    if(avatars.get(i)!=null&&avatars.get(i).getImageUrl()!=null&&!"".equals(avatars.get(i).getImageUrl())){
                        imageUrls.add(avatars.get(i).getImageUrl());
                    }
                }
            }

            // A null or empty avatar url falls back to the local default head icon.
            if (otherUserModel.getAvatarGif() != null &&!"".equals(otherUserModel.getAvatarGif())){
                Glide.with(this).load(otherUserModel.getAvatarGif()).into(civAvatar);
            } else {
                civAvatar.setImageResource(R.mipmap.icon_madel_head);
            }
            // Appending "" turns a null nickname into the text "null" rather than passing null on.
            nickName = otherUserModel.getNickName()+"";
            tvName.setText(otherUserModel.getNickName()+"");
            String[] verifyStatus = getResources().getStringArray(R.array.VideoVerifyStatus);
            // Shows the small verified icon only when the status equals the third entry of
            // VideoVerifyStatus; the icon's click handler is set either way.
            if(TextUtils.equals(otherUserModel.getRealPersonStatus(),verifyStatus[2])){
                ivErifySign.setVisibility(View.VISIBLE);
                ivErifySign.setImageResource(R.mipmap.icon_real_verify_small);
            }else{
                ivErifySign.setVisibility(View.GONE);
            }

            ivErifySign.setOnClickListener(this::onVerifyClick);
            int vipON = otherUserModel.getVipStatusNew();
            String vipLeve = otherUserModel.getVipLevel();
            // Any sex other than "MALE", including null, takes the female layout.
            if ("MALE".equals(otherUserModel.getSex())){//男
                ivSex.setImageResource(R.mipmap.man);
                tvUserContent.setText(getString(R.string.str_height));
                if (!TextUtils.isEmpty(otherUserModel.getHeight()) ){
                    tvWeight.setText(otherUserModel.getHeight());
                } else {
                    tvWeight.setText("");
                }
                // VIP status 1 shows the head badge and hides ivVip; the level checks below set
                // nothing for any of lv1 to lv6.
                if(1==vipON){
                    ivVipHead.setVisibility(View.VISIBLE);
                    ivVip.setVisibility(View.GONE);
                    if("lv1".equals(vipLeve)){
                    }else if("lv2".equals(vipLeve)){
                    }else if("lv3".equals(vipLeve)){
                    }else if("lv4".equals(vipLeve)){
                    }else if("lv5".equals(vipLeve)){
                    }else if("lv6".equals(vipLeve)){
                    }
                }else{
                    ivVip.setVisibility(View.GONE);
                    ivVipHead.setVisibility(View.INVISIBLE);
                }
            } else {//女
                ivSex.setImageResource(R.mipmap.woman);
                tvUserContent.setText(R.string.height_and_weight);
                // Height "170cm" with weight 50 shows "170cm/50lb"; height alone shows the height,
                // weight alone "50lb", and neither an empty text.
                if (!TextUtils.isEmpty(otherUserModel.getHeight()) && otherUserModel.getWeight() != 0){
                    tvWeight.setText(otherUserModel.getHeight()+"/"+otherUserModel.getWeight()+"lb");
                }else{
                    if (!TextUtils.isEmpty(otherUserModel.getHeight())){
                        tvWeight.setText(otherUserModel.getHeight());
                    }else {
                        if(otherUserModel.getWeight()==0){
                            tvWeight.setText("");
                        }else{
                            tvWeight.setText(otherUserModel.getWeight()+"lb");
                        }
                    }
                }
                if(1==vipON){
                    ivVipHead.setVisibility(View.VISIBLE);

                }else{
                    ivVipHead.setVisibility(View.INVISIBLE);
                }
                ivVip.setVisibility(View.GONE);
            }

            // The tag mirrors the image so doDianZan can tell a liked heart from an unliked one.
            if (!otherUserModel.isCheckLike()){//没有点赞
                ivLikeHeart.setImageResource(R.mipmap.icon_heart_unselete_other);
                ivLikeHeart.setTag(R.mipmap.icon_heart_unselete_other);
            } else {
                ivLikeHeart.setImageResource(R.mipmap.icon_heart_other);
                ivLikeHeart.setTag(R.mipmap.icon_heart_other);
            }
            // Age is shown as text, a number becoming its string form.
            tvOdd.setText(otherUserModel.getAge()+"");
            if(TextUtils.isEmpty(otherUserModel.getHomeCityName())){
                tvCity.setText(R.string.have_no);
            }else{
                tvCity.setText(otherUserModel.getHomeCityName()+"");
            }
            //个性署名
            tvPersonalSignature.setText(otherUserModel.getPersonalSignature());
            // The placeholder is added to both lists, so the flow layout ends with an add-label
            // entry after the real labels.
            otherTags = otherUserModel.getTags();
            if(otherTags!=null&&otherTags.size()>0){
                LormevioOtherUserModel.LormevioTagsModel placeholderTag = new LormevioOtherUserModel.LormevioTagsModel();
                placeholderTag.setTagName(getString(R.string.add_personal_lab));
                personalLabels.clear();
                for (LormevioOtherUserModel.LormevioTagsModel lab :otherTags){
                    // Only tags without an icon name count as personal labels shown here.
                    if(TextUtils.isEmpty(lab.getIconName())){
                        personalLabels.add(lab);
                    }
                }
                personalLabels.add(placeholderTag);
                otherTags.add(placeholderTag);
                tagAdapter = new TagAdapter(activityContext, personalLabels);
                flowMineMylableSeleted.setAdapter(tagAdapter);
                tagAdapter.setListener(new TagAdapter.OnTagClickListener() {
                    @Override
                    public void onTagClick(View view) {
                        LormevioUserInfoModel userInfoModel = new LormevioUserInfoModel();
                        // On click the placeholder is taken out of both lists, the remaining label
                        // names go to MyLabActivity, and the next bind adds a fresh placeholder.
                        getOtherTags(UserHomePinNewActivity.this).remove(placeholderTag);
                        getPersonalLabels(UserHomePinNewActivity.this).remove(placeholderTag);
                        ArrayList<String> labStr = new ArrayList<>();
                        for(LormevioOtherUserModel.LormevioTagsModel tag : getPersonalLabels(UserHomePinNewActivity.this)){
                            labStr.add(tag.getTagName());
                        }
                        userInfoModel.setPersonalLabel(labStr);
                        Intent intent = new Intent(getActivityContext(UserHomePinNewActivity.this), MyLabActivity.class);
                        intent.putExtra("userinfo",userInfoModel);
                        startActivity(intent);

                    }
                });
            }else{
                // With no tags the model's list is replaced by one holding just the placeholder,
                // so the adapter always has the add entry to click.
                otherTags = new ArrayList<>();
                LormevioOtherUserModel.LormevioTagsModel placeholderTag = new LormevioOtherUserModel.LormevioTagsModel();
                placeholderTag.setTagName(getString(R.string.add_personal_lab));
                otherTags.add(placeholderTag);
                tagAdapter = new TagAdapter(activityContext, otherTags);
                flowMineMylableSeleted.setAdapter(tagAdapter);
                tagAdapter.setListener(new TagAdapter.OnTagClickListener() {
                    @Override
                    public void onTagClick(View view) {

                        LormevioUserInfoModel userInfoModel = new LormevioUserInfoModel();
                        getOtherTags(UserHomePinNewActivity.this).remove(placeholderTag);
                        ArrayList<String> labStr = new ArrayList<>();
                        for(LormevioOtherUserModel.LormevioTagsModel tag : getOtherTags(UserHomePinNewActivity.this)){
                            labStr.add(tag.getTagName());
                        }
                        userInfoModel.setPersonalLabel(labStr);
                        Intent intent = new Intent(getActivityContext(UserHomePinNewActivity.this), MyLabActivity.class);
                        intent.putExtra("userinfo",userInfoModel);
                        startActivity(intent);
                    }
                });
            }

            if (otherUserModel.getDistance() != null&&!"".equals(otherUserModel.getDistance())){
                // City "X" and distance "3.2" give "X ⋅ 3.2km"; with no city just "3.2km"; with no
                // distance the city alone, or the view hidden when both are missing.
                tvAddress.setText((TextUtils.isEmpty(otherUserModel.getCityName())?"":otherUserModel.getCityName()+" ⋅ ")+otherUserModel.getDistance()+"km");
            } else if(TextUtils.isEmpty(otherUserModel.getCityName())){
                tvAddress.setVisibility(View.GONE);
            } else{
                tvAddress.setText(otherUserModel.getCityName());
            }

            //身高
            if (!TextUtils.isEmpty(otherUserModel.getHeight())){
                // Height, profession, income and education each show only when non-empty and are
                // hidden otherwise.
                tvHeight.setVisibility(View.VISIBLE);
                tvHeight.setText(otherUserModel.getHeight());
            }else{
                tvHeight.setVisibility(View.GONE);
            }
            //职业
            String profession = otherUserModel.getProfession();
            if (profession != null&&!"".equals(profession)){
                tvProfession.setText(profession);
                tvProfession.setVisibility(View.VISIBLE);
            }else{
                tvProfession.setVisibility(View.GONE);
            }
            //年收入
            String incomeName = otherUserModel.getIncomeName();
            if (incomeName != null&&!"".equals(incomeName)){
                tvSrman.setText(incomeName);
                tvSrman.setVisibility(View.VISIBLE);
            }else{
                tvSrman.setVisibility(View.GONE);
            }
            //学历
            String education = otherUserModel.getEducation();
            if (education != null&&!"".equals(education)){
                tvEducation.setText(education);
                tvEducation.setVisibility(View.VISIBLE);
            }else{
                tvEducation.setVisibility(View.GONE);
            }

            // Like count is written as plain text, which likeUser later reads back and increments.
            tvLikeNum.setText(""+otherUserModel.getLikeNum());
        }

    }

    /**
     * Horizontal list for the topics; fixed size is set because its items do not change its own
     * size.
     */
    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
        rlOtherDynamic.setLayoutManager(linearLayoutManager);
        rlOtherDynamic.setHasFixedSize(true);
        rlOtherDynamic.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Left empty: nothing on this page reacts to these presenter errors.
     */
    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onServiceError(int code, String error) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 188 with RESULT_OK are handled; each picked item is turned
        // into a path and uploaded.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            for (LocalMedia media : com.luck.picture.lib.PictureSelector.obtainMultipleResult(data)) {
                // A mime type of 2 is taken as a video and gets the marker suffix.
                int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                boolean isAndroidQ = SdkVersion.isAndroidQ();
                String path;
                if (mediaType == 2) {
                    // videos get a marker suffix so the upload sends them as type 8
                    if (isAndroidQ) {
                        path = media.getAndroidQToPath() + "woshishipin";
                    } else {
                        Log.e("insert", "media==" + media + "  path==" + media.getPath());
                        path = media.getPath() + "woshishipin";
                    }
                } else {
                    // The LocalMedia accessor that supplies the path depends on
                    // SdkVersion.isAndroidQ(), for images and videos alike.
                    path = isAndroidQ ? media.getAndroidQToPath() : media.getPath();
                }
                // Every picked item starts its own upload, one after another, whose reply is
                // handled with its own path.
                onMediaPicked(path);
            }
        }
    }

    /**
     * The animator is only cancelled when one has been stored in checkCountAnimator.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ValueAnimator animator = checkCountAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Reloading here refreshes the profile, like state and tag placeholder each time the user
     * comes back from another page such as MyLabActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadOtherUser();
    }

    Drawable leftIconDrawable;
    Drawable moreIconDrawable;
    /**
     * Clears the header background and sets a back arrow that finishes the page, a wider tap area
     * on it, no title, and a more icon for block and report.
     */
    private void initHeader(){
        headerView.setBackground(null);
        leftIconDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_back_left_black);
        setLeftIcon(leftIconDrawable, this::onBackClick);
        ZodiacUtil.expandTouchArea(ivHeaderLeftIcon,40);
        this.tvHeaderTitle.setVisibility(View.GONE);
        moreIconDrawable = ContextCompat.getDrawable(this, R.mipmap.pin_more);
        setRightIcon(moreIconDrawable, this::onMoreClick);
    }
    private void onBackClick(View view) {
        finish();
    }
    /**
     * Opens the block/report dialog for otherAccountId with an empty string as its second argument
     * and no listener.
     */
    private void onMoreClick(View view){
        BlockReportDialog.showWithListener(getSupportFragmentManager(),"",otherAccountId, null);
    }
    /**
     * Starts the chat with otherAccountId through ChatLauncher.
     */
    private void openChat(String flagName,@IdRes int clickViewId){
        new ChatLauncher(this, otherAccountId).start();
    }
    /**
     * Routes the getUserView reply: on success, or in audit mode, opens the page; otherwise each
     * known code gets its own toast or VIP purchase dialog, and any other code goes to
     * ExceptionUtils.
     */
    private static void handleOtherViewResult(Context context, String viewAccountId, final int fromType, int code, String msg, HmOtherViewDtoModel dtoModel) {
      if(context instanceof Activity){
          Activity activty = (Activity) context;
          // The reply may arrive after the caller has closed; an Activity that is destroyed or
          // finishing gets nothing opened or shown.
          if(activty.isDestroyed()||activty.isFinishing()){
              return;
          }
      }
      if(code==100||MyApplication.isVipOnlineAudit()){
          // fromType 6 opens the page for a result, with 6 as the request code, so the context
          // must be an Activity for this cast to work; other types use a plain start.
          if(fromType==6){
              Intent intent = new Intent(context, UserHomePinNewActivity.class);
              Bundle bundle = new Bundle();
              bundle.putString(TAG_OTHER_ACCOUNT_ID_KEY,viewAccountId);
              bundle.putInt(TAG_FROM_TYPE_KEY,fromType);
              intent.putExtras(bundle);
              ((Activity)context).startActivityForResult(intent,fromType);

          }else{
              Intent intent = new Intent(context, UserHomePinNewActivity.class);
              Bundle bundle = new Bundle();
              bundle.putString(TAG_OTHER_ACCOUNT_ID_KEY,viewAccountId);
              bundle.putInt(TAG_FROM_TYPE_KEY,fromType);
              intent.putExtras(bundle);
              context.startActivity(intent);
          }
      }else{
         // For code 113 an Activity context returns with no message shown; only a non-Activity
         // context gets the toast.
         if(code==113){
             if(context instanceof Activity){
                 String[] cointypes= context.getResources().getStringArray(R.array.CoinUseType);
                 String cointype=cointypes[3];
                 return;
             }
              Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
         }else if(code==213){
             if(context instanceof Activity){
                 Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
             }
         }else if(code==216){
             if(context instanceof Activity) {
                 Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                 String coinUseTyp = context.getResources().getStringArray(R.array.CoinUseType)[3];
                 String clickType = context.getResources().getStringArray(R.array.VipForm)[14];
                 BuyVIPDialog.showVip(((FragmentActivity)context).getSupportFragmentManager(),coinUseTyp,clickType);
             }
         } else if(code==103){
             if(!TextUtils.isEmpty(msg)){
                 Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
             if(dtoModel == null){
                 BuyVIPDialog.showVip(((FragmentActivity)context).getSupportFragmentManager(),"","");
             }else {
                 String coinUseTyp = dtoModel.getType();
                 String clickType = dtoModel.getFrom();
                 BuyVIPDialog.showVip(((FragmentActivity)context).getSupportFragmentManager(),coinUseTyp,clickType);
             }
         }else {
             ExceptionUtils.serviceException(code, msg);
         }
      }
    }

    /**
     * Entry point for opening someone's profile: null context or empty id does nothing, the
     * viewer's own id goes to start, audit mode opens directly, and otherwise the server is asked
     * first.
     */
    public static void startWithAccountAndType(Context context, String otherAccountId,final int fromType){

        if(context==null||TextUtils.isEmpty(otherAccountId)){
            return;
        }
        // The viewer's own id opens the page on the login account, without the server's view
        // check, but only when a login id exists.
        if(TextUtils.equals(otherAccountId,MyApplication.getLoginAccountId())&&!TextUtils.isEmpty(MyApplication.getLoginAccountId())){
            UserHomePinNewActivity.start(context,null);
            return;
        }

        // In audit mode the page opens at once with the id and fromType as plain extras and no
        // server check.
        if(MyApplication.isVipOnlineAudit()){
            context.startActivity(new Intent(context,UserHomePinNewActivity.class).putExtra(TAG_OTHER_ACCOUNT_ID_KEY,otherAccountId).putExtra(TAG_FROM_TYPE_KEY,fromType));

        }else {
            HashMap<String, String> params = new HashMap<>();
            if(TextUtils.isEmpty(otherAccountId)) {
                return;
            }
            // The check sends the viewed id under viewAccountIds, with the viewer's stored account
            // and session added when non-empty.
            params.put("viewAccountIds", otherAccountId);
            LoadingDialog2.show(context);
            String loginAccountId = PrefsManager.getInstance().getString("key_login_accountId");
            String loginSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
            if(!StringUtils.isEmpty(loginAccountId)) {
                params.put("accountId", loginAccountId);
            }
            if(!StringUtils.isEmpty(loginSessionId)) {
                params.put("sessionId", loginSessionId);
            }
            // A lifecycle is passed only for an AppCompatActivity context; other contexts give the
            // observer null.
            Lifecycle lifecycle = null;
            if(context instanceof AppCompatActivity){
                AppCompatActivity appcompatactivity = (AppCompatActivity) context;
                lifecycle = appcompatactivity.getLifecycle();
            }
            ApiClient.getInstance().getUserView(ApiClient.buildSignedBody(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver<ResultResponse<HmOtherViewDtoModel>>(lifecycle) {

                        @Override
                        public void onNext(ResultResponse<HmOtherViewDtoModel> dataModelResultResponse) {
                            LoadingDialog2.dismiss();
                            HmOtherViewDtoModel dtoModel = dataModelResultResponse.data;
                            // The dialog is dismissed first, then the code, message and data
                            // decide what opens in handleOtherViewResult.
                            handleOtherViewResult(context, otherAccountId, fromType, dataModelResultResponse.code,dataModelResultResponse.msg,dtoModel);
                        }

                        @Override
                        public void onError(Throwable e) {

                            LoadingDialog2.dismiss();
                            ExceptionUtils.handleException(e);

                        } @Override
                        public void onComplete() {

                        }
                    });
        }
    }

}

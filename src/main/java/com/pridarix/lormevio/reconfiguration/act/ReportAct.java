/*
 * An Android screen for reporting an account. The user picks a reason in a dialog, can type text
 * and attach up to six images, and then submits. imageList backs the grid adapter. While there is
 * room it ends with an "add" placeholder whose url is "ImageAudioType_onlyAdd". Tapping that
 * placeholder asks for photo permission and then opens the picker. Picked images are inserted
 * before the placeholder. Submission goes through the presenter either as a plain report/feedback
 * call or, when images exist, as a signed multipart upload. onUserBlocked is the success callback.
 * createContentView must run before the other init methods because they use binding, and initView
 * must run before initData because it creates imageAdapter.
 */
package com.pridarix.lormevio.reconfiguration.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseActivityHm;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.hm.hol666.lib.hmmodel.HMDialogModel;
import com.hm.hol666.lib.hmmodel.HmImageFileTypeModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.HmItemChooseImageBinding;
import com.pridarix.lormevio.databinding.LayReportViewBinding;
import com.pridarix.lormevio.imagepicker.RedBookPresenter;
import com.pridarix.lormevio.reconfiguration.dialog.SelectReportDescDialog;
import com.pridarix.lormevio.reconfiguration.dialog.TipsVerticalDialog;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util.AppUtils;
import app.util.DisplayUtils;
import app.account2.WindowUtils;
import app.device.ParamSigner;
import app.util.PermissionRequester;

import app.presenter2.UserRelationPresenter;
import app.contract2.LoadView;
import app.event.BlockUserEvent;
import app.download2.ImageLoader;

import click.ViewClickListener;
import listener.Analytics;
import listener.ReportListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReportAct extends BaseActivityHm<UserRelationPresenter> implements LoadView {

    /**
     * Request code handed to the app settings screen; when that screen returns with it,
     * onActivityResult asks for the photo permission again.
     */
    public static final int REQUEST_PERMISSION_SETTINGS = 0x3E9;//图片相关权限
    /**
     * Shared by reference with imageAdapter, so every change here is followed by a notify call.
     * The add placeholder is kept last while fewer than maxImageCount real images exist.
     */
    private List<HmImageFileTypeModel> imageList = new ArrayList<>();
    private ImageChooseAdapter imageAdapter;
    /**
     * Read from the "loatheAccountId" extra; sent as impeachAccountId, passed to each
     * ReportListener and carried by the BlockUserEvent.
     */
    private String reportedAccountId;// 需要举报的accountId
    private String topicId;
    /**
     * Cap on real images; the picker is only allowed this number minus the images already chosen.
     */
    private final int maxImageCount = 6;
    private LayReportViewBinding binding;

    /**
     * Stays -1 until a reason is chosen, then holds the dialog position plus one, so valid types
     * start at 1 and submitReport rejects anything at or below 0.
     */
    private int reportType = -1;

    @Override
    public UserRelationPresenter createPresenter() {
        return new UserRelationPresenter(this);
    }

    @Override
    public void onUserBlocked() {
        // Success path reported by the presenter: show a toast, notify every registered
        // ReportListener with the reported id, post the event, then close.
        Toast.makeText(this, R.string.report_success, Toast.LENGTH_LONG).show();

        for (ReportListener listener : Analytics.getReportListeners()) {
            listener.onReported(reportedAccountId);
        }

        EventBusHm.sendEvent(new BlockUserEvent(reportedAccountId));
        finish();
    }

    @Override
    public void finish() {
        // Hides the soft keyboard for contentEdit before closing; relies on binding having been
        // created in createContentView.
        WindowUtils.hide(this, binding.contentEdit);
        super.finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // Falls back to plain "Report" when the nickName extra is missing or empty; a nickname
        // "abc" gives "Report abc".
        String title = TextUtils.isEmpty(getIntent().getStringExtra("nickName")) ? "Report" : "Report " + getIntent().getStringExtra("nickName");
        binding.title.setText(title);
        reportedAccountId = getIntent().getStringExtra("loatheAccountId");
        topicId = getIntent().getStringExtra("topicId");

        // Three-column grid, so six images plus no placeholder fill two full rows.
        binding.imagesRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageChooseAdapter(imageList);
        binding.imagesRecyclerView.setAdapter(imageAdapter);
    }

    @Override
    public View createContentView() {
        binding = LayReportViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from app settings the permission is checked again: if granted the picker
        // opens, otherwise the denial dialog shows again.
        if (requestCode == REQUEST_PERMISSION_SETTINGS) {
            requestPhotosPermission();
        }
    }

    @Override
    public void initData() {
        // Seeds the grid with the placeholder so there is a tile to tap; imageAdapter must already
        // exist from initView.
        imageList.add(HmImageFileTypeModel.ofAdd());
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

        ViewCompat.setOnApplyWindowInsetsListener(binding.rootFrame, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
                // The IME bottom inset is the keyboard height. The done button is hidden first and
                // shown only while the keyboard is up, lifted by half its height plus the keyboard
                // minus 2dp; a 40px view, 800px keyboard and 2dp = 6px give 20 + 800 − 6 = 814px.
                int bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
                binding.doneView.setVisibility(View.GONE);
                if (bottom > 0) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.doneView.getLayoutParams();
                    marginLayoutParams.bottomMargin = marginLayoutParams.height / 2 + bottom - DisplayUtils.dpToPx(ReportAct.this, 2.0f);
                    binding.doneView.setVisibility(View.VISIBLE);
                }
                // requestLayout applies the new margin; the insets are returned unchanged.
                binding.doneView.requestLayout();

                return insets;
            }
        });

        binding.backButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                ReportAct.this.finish();
            }
        });

        // Tapping the content area dismisses the keyboard for contentEdit.
        binding.contentView.setOnClickListener(new ViewClickListener(100L) {
            @Override
            public void onSingleClick(View v) {
                WindowUtils.hide(ReportAct.this, binding.contentEdit);
            }
        });

        binding.selectText.setOnClickListener(new ViewClickListener(400L) {
            @Override
            public void onSingleClick(View v) {

                SelectReportDescDialog.showWithListener(ReportAct.this.getSupportFragmentManager(), reportType, new SelectReportDescDialog.ReportDescListener() {
                    @Override
                    public void onSelected(int selectPos, String str) {
                        Log.e("TAG", "onClick----selectPos=: " + selectPos + "    str=: " + str);
                        // The dialog position is zero-based, so the first reason becomes type 1.
                        // Both submit buttons then switch to the enabled background.
                        reportType = selectPos + 1;
                        binding.selectText.setText(str);
                        binding.nextButton.setBackgroundResource(R.drawable.hm_report_next_selector_ture);
                        binding.nextDoneButton.setBackgroundResource(R.drawable.hm_report_next_selector_ture);

                    }
                });

            }
        });

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HmImageFileTypeModel item = imageAdapter.getItem(position);
                // Ignores the click when the adapter has no item at that position.
                if (item == null) {
                    return;
                }
                if (view.getId() == R.id.ivDel) {
                    // After removing an image the list is scanned for the placeholder. If the list
                    // had been full (six images, no placeholder), a new one is appended so images
                    // can be added again; notifyDataSetChanged refreshes that append.
                    imageList.remove(item);
                    imageAdapter.notifyItemRemoved(position);
                    HmImageFileTypeModel itemFirstBase = null;
                    for (HmImageFileTypeModel hmImageFileTypeModel : imageList) {
                        if (TextUtils.equals(hmImageFileTypeModel.getUrl(), "ImageAudioType_onlyAdd")) {
                            itemFirstBase = hmImageFileTypeModel;
                        }
                    }
                    if (itemFirstBase == null) {
                        imageList.add(HmImageFileTypeModel.ofAdd());
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder tile starts the permission-then-picker flow; tapping a real
                // image does nothing.
                HmImageFileTypeModel item = imageAdapter.getData().get(position);
                if (item == null) {

                } else {
                    if (TextUtils.equals(item.getUrl(), "ImageAudioType_onlyAdd")) {
                        requestPhotosPermission();
                    }
                }
            }
        });

        binding.nextButton.setOnClickListener(new ViewClickListener(400L) {
            @Override
            public void onSingleClick(View v) {
                // Both buttons need non-empty reason text; submitReport then checks reportType
                // separately.
                if (!TextUtils.isEmpty(binding.selectText.getText().toString())) {
                    submitReport();
                } else {
                    Toast.makeText(ReportAct.this, "Please choose a reason for reporting!", Toast.LENGTH_LONG).show();
                }
            }
        });

        binding.nextDoneButton.setOnClickListener(new ViewClickListener(400L) {
            @Override
            public void onSingleClick(View v) {
                if (!TextUtils.isEmpty(binding.selectText.getText().toString())) {
                    submitReport();
                } else {
                    Toast.makeText(ReportAct.this, "Please choose a reason for reporting!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.rootFrame)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.color_gray1)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * The callback receives whether the photo permission was granted.
     */
    private void requestPhotosPermission() {
        PermissionRequester.request(this)
                .subscribe(this::onPhotosPermissionResult);
    }

    private void onPhotosPermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            openImagePicker();
        } else {
            // On denial a dialog offers two buttons. Position 0, "Go to Settings", opens app
            // settings with REQUEST_PERMISSION_SETTINGS; "Maybe Later" only closes it.
            TipsVerticalDialog.showWithListener(getSupportFragmentManager(), new HMDialogModel.DialogBuilder()
                    .imageRes(R.mipmap.hm_null_photo_permission_icon)
                    .title("Photos Access!")
                    .desc("You may enable “Photo Library Access” in Settings.")
                    .addButton("Go to Settings", "")
                    .addButton("Maybe Later", "")
                    .build(), new TipsVerticalDialog.ButtonClickListener() {
                @Override
                public void onButtonClick(int position, String title) {
                    if (position == 0) {
                        AppUtils.openAppSettings(ReportAct.this, REQUEST_PERMISSION_SETTINGS);
                    }
                }
            });
        }
    }

    private void openImagePicker() {
        // Counts real images, leaving out the placeholder; with two images chosen the picker
        // allows 6 − 2 = 4 more.
        int realPickCount = 0;
        for (HmImageFileTypeModel hmImageFileTypeModel : imageList) {
            if (!TextUtils.equals(hmImageFileTypeModel.getUrl(), "ImageAudioType_onlyAdd")) {
                realPickCount++;
            }
        }
        Set<MimeType> mimeTypes = new HashSet<>();

        mimeTypes.add(MimeType.JPEG);
        mimeTypes.add(MimeType.PNG);
        mimeTypes.add(MimeType.BMP);
        mimeTypes.add(MimeType.WEBP);

        ImagePicker.withMulti(new RedBookPresenter(false))
                .setMaxCount(maxImageCount - realPickCount)
                .mimeTypes(mimeTypes)
                .setOriginal(false)
                .setPreview(false)
                .setColumnCount(4)
                .setCropRatio(3, 4)
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // Results are dropped if the activity finished or was destroyed while the
                        // picker was open.
                        if (items == null || isFinishing() || isDestroyed()) {
                            return;
                        }
                        // new images go before the trailing "add" item
                        for (ImageItem item : items) {
                            imageList.add(imageList.size() - 1, new HmImageFileTypeModel(item.getCropUrl()));
                        }
                        // When real images reach six the list holds seven entries: five images, a
                        // placeholder and one pick give 7 > 6. The placeholder is then removed,
                        // leaving six images and no add tile.
                        if (imageList.size() > maxImageCount) {
                            for (int i = imageList.size() - 1; i >= 0; i--) {
                                if (TextUtils.equals(imageList.get(i).getUrl(), "ImageAudioType_onlyAdd")) {
                                    imageList.remove(i);
                                    break;
                                }
                            }
                        }
                        imageAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void submitReport() {
        // Blocks submission until a reason has been chosen.
        if (reportType <= 0) {
            Toast.makeText(ReportAct.this, getString(R.string.select_report_type), Toast.LENGTH_LONG).show();
            return;
        }
        String content = binding.contentEdit.getText().toString();
        List<String> imgList = new ArrayList<>();

        // Collects only real image paths, skipping the placeholder.
        for (int i = 0; i < imageList.size(); i++) {
            String url = imageList.get(i).getUrl();
            if (!TextUtils.equals(url, "ImageAudioType_onlyAdd"))
                imgList.add(url);
        }

        // content and topicId are only sent when non-empty; type is the 1-based reason.
        HashMap<String, String> submitMap = new HashMap<>();
        submitMap.put("impeachAccountId", reportedAccountId);
        if (!TextUtils.isEmpty(content)) {
            submitMap.put("content", content);
        }
        submitMap.put("type", String.valueOf(reportType));

        if (!TextUtils.isEmpty(topicId))
            submitMap.put("topicId", topicId);

        showLoadingDialog();
        // Without images, topicId picks the route: submitReport when present, submitFeedback
        // otherwise.
        if (imgList.isEmpty()) {
            if (!TextUtils.isEmpty(topicId)) {
                presenter.submitReport(submitMap, reportedAccountId);
            } else {
                presenter.submitFeedback(submitMap, reportedAccountId);
            }
        } else {
            // With images, a form-type multipart body carries the signed parameters first and then
            // one "imageFile" part per path. Its parts go to uploadImages together with submitMap,
            // topicId and the account id.
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("type", "4");

            // Every entry returned by ParamSigner.sign becomes a text form field.
            Map<String, String> signedParams = ParamSigner.sign(paramMap);
            for (Map.Entry<String, String> signedParam : signedParams.entrySet()) {
                multipartBodyBuilder.addFormDataPart(signedParam.getKey(), signedParam.getValue());
            }

            for (String filePath : imgList) {
                File file = new File(filePath);
                // Each part uses the file's name and the media type multipart/form-data.
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                multipartBodyBuilder.addFormDataPart("imageFile", file.getName(), imageBody);
            }

            List<MultipartBody.Part> parts = multipartBodyBuilder.build().parts();
            presenter.uploadImages(parts, submitMap, topicId, reportedAccountId);
        }
    }


    /**
     * Grid adapter for imageList; each cell uses the hm_item_choose_image layout.
     */
    public static class ImageChooseAdapter extends BaseQuickAdapter<HmImageFileTypeModel, BaseViewHolder> {

        public ImageChooseAdapter(@Nullable List<HmImageFileTypeModel> data) {
            super(R.layout.hm_item_choose_image, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, HmImageFileTypeModel item) {
            // Binds to the recycled itemView on each call rather than inflating a new view.
            HmItemChooseImageBinding binding = HmItemChooseImageBinding.bind(helper.itemView);

            // Registers ivDel as a child click, so deletes reach onItemChildClick in initListener.
            helper.addOnClickListener(R.id.ivDel);
            if (TextUtils.equals(item.getUrl(), "ImageAudioType_onlyAdd")) {
                binding.imageView.setImageResource(R.mipmap.hm_add_img_null_icon);
                binding.deleteView.setVisibility(View.INVISIBLE);
            } else {
                binding.deleteView.setVisibility(View.VISIBLE);
                ImageLoader.loadUrl(binding.imageView, "file://" + item.getUrl());
            }
        }
    }
}

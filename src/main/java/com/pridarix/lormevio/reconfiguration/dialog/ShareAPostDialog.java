/*
 * Fills a full-screen, non-cancelable dialog from an HMTopicPushPopModel taken from the arguments:
 * an image, a title, prefilled text that may be editable, a highlighted description and a close
 * button that may be hidden. A window-insets listener moves the description panel up when the soft
 * keyboard opens and back down when it closes, using a ValueAnimator that is kept in a field so
 * onDestroyView can cancel it. Tapping Next sends the text and the model's image URL to
 * PublishPresenter. The presenter answers through the TagListView callbacks, and on success
 * onPublished broadcasts a locally built topic over EventBusHm, shows a toast and dismisses.
 */
package com.pridarix.lormevio.reconfiguration.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.hm.hol666.lib.hmmodel.HMTopicModel;
import com.hm.hol666.lib.hmmodel.HMTopicPushPopModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.DialogShareAPostViewBinding;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import app.contract2.TagListView;
import app.download2.ImageLoader;
import app.event.AddTopicInfoEvent;
import app.presenter2.PublishPresenter;
import app.util.DisplayUtils;
import app.account2.WindowUtils;
import util.PrefsManager;
import click.ViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Full-screen prompt that publishes a post from a pushed model's image and text through
 * PublishPresenter. On success, onPublished adds the new topic locally and closes the dialog.
 */
public class ShareAPostDialog extends BaseDialogFragmentHm<PublishPresenter> implements TagListView {
    private DialogShareAPostViewBinding binding;
    /**
     * This field is filled in onViewCreated, and the click handlers below read it later.
     */
    private HMTopicPushPopModel model;
    /**
     * Holds only the most recent keyboard animation. Each inset change replaces it with a new one.
     */
    private ValueAnimator animator;

    public static void showDialog(FragmentManager fm, HMTopicPushPopModel model) {
        // If a dialog with this tag is already on screen, the call does nothing. If one is found
        // but is not showing, a new instance is still added.
        DialogFragment fragmentInstance = (DialogFragment) fm.findFragmentByTag("share_a_post_dialog");
        if (fragmentInstance != null) {
            if (fragmentInstance.getDialog() != null && fragmentInstance.getDialog().isShowing())
                return;
        }
        ShareAPostDialog fragment = new ShareAPostDialog();

        Bundle bundle = new Bundle();
        // A null model leaves out the "data" key, so onViewCreated dismisses the new dialog at
        // once.
        if (model != null)
            bundle.putSerializable("data", model);
        fragment.setArguments(bundle);
        fragment.show(fm, "share_a_post_dialog");
    }

    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        View decorView = window.getDecorView();
        /// 去掉背景自带padding与宽度保证充满底部
        decorView.setPadding(0, 0, 0, 0);
        // The dialog fills the whole screen, and the back key and outside taps cannot close it.
        // Only the close icon, when allowed, or a successful publish dismisses it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);//点击空白处不结束对话框
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.dialog_bottom_show_style);
    }


    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogShareAPostViewBinding.inflate(inflater, container, false);
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().statusBarDarkFont(false).navigationBarDarkIcon(true).navigationBarColor("#ffffff").init();
        return binding.getRoot();
    }

    @Override
    public PublishPresenter createPresenter() {
        return new PublishPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a running keyboard animation so its update listener does not write to descView
        // after the view is destroyed.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                model = (HMTopicPushPopModel) getArguments().getSerializable("data");
            }
        }
        // Without a model there is nothing to show or publish, so the dialog closes and the rest
        // of the setup is skipped.
        if (model == null) {
            dismissAllowingStateLoss();
            return;
        }
        ImageLoader.loadUrl(binding.image, model.getImgUrl());
        binding.title.setText(model.getTitle());
        if (!TextUtils.isEmpty(model.getText())) {
            binding.inputText.setText(model.getText());
        }
        // All three flags follow isTextEditAble. When it is false, the prefilled text is shown but
        // cannot be focused or edited.
        binding.inputText.setFocusable(model.isTextEditAble());
        binding.inputText.setFocusableInTouchMode(model.isTextEditAble());
        binding.inputText.setClickable(model.isTextEditAble());
        binding.closeImage.setVisibility(model.isCloseAble() ? View.VISIBLE : View.GONE);

        // The subclass overrides updateDrawState to add fake bold on top of the color. It is
        // passed together with the content to applyMarkupSpans.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F83F60")) {
            @Override
            public void updateDrawState(@NonNull TextPaint drawState) {
                drawState.setFakeBoldText(true);
                drawState.setColor(Color.parseColor("#F83F60"));
            }
        };
        binding.desc.setText(MyApplication.applyMarkupSpans(model.getContent(), span));


        ViewCompat.setOnApplyWindowInsetsListener(binding.layout, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // The lift is the IME bottom inset minus 60dp. For example, with a 900px inset and
                // 60dp at 180px (density 3), keyboardHeight is 720 and descView animates from 0 to
                // -720. With no keyboard, the result is -180, so the else branch runs.
                int keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - DisplayUtils.dpToPx(getActivity(), 60.0F);
                if (keyboardHeight > 0) {
                    // Insets can arrive more than once for the same keyboard. If the panel is
                    // already at the target, no new animation is started.
                    if (binding.descView.getTranslationY() == keyboardHeight * -1) return insets;
                    // The lift always starts from 0, not from the panel's current translation.
                    animator = ValueAnimator.ofFloat(0, -1 * keyboardHeight);
                } else {
                    // Here keyboardHeight is zero or negative, so no lift is needed. It runs from
                    // the current translation back to 0.
                    animator = ValueAnimator.ofFloat(binding.descView.getTranslationY(), 0);
                }

                // On every frame, the animated float is written to descView's translationY.
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        binding.descView.setTranslationY((Float) animation.getAnimatedValue());
                    }
                });
                animator.setDuration(300);
                animator.start();

                // The insets are returned unchanged, so child views still receive them.
                return insets;
            }
        });


        binding.closeImage.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The close icon is already hidden when closing is not allowed; this check also
                // makes a tap do nothing in that case.
                if (model.isCloseAble()) {
                    dismissAllowingStateLoss();
                }
            }
        });


        binding.nextImage.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The tap is reported as an event even when the text is empty and nothing is
                // published.
                UrlSchemeRouter.reportEvent("EXPLORE_POP", "EXPLORE_Share", "", "");

                // Empty text sends no request and gives no feedback, and the dialog stays open.
                if (!TextUtils.isEmpty(binding.inputText.getText().toString())) {
                    showLoadingDialog();
                    HashMap<String, String> hashMap = new HashMap<>();
                    // The image URL is sent both as the "images" form field and as the single
                    // entry of the URL list.
                    hashMap.put("content", binding.inputText.getText().toString());
                    hashMap.put("images", model.getImgUrl());
                    hashMap.put("from", "guidePage");
                    ArrayList<String> urlList = new ArrayList<>();
                    urlList.add(model.getImgUrl());
                    presenter.publishPost(hashMap, urlList);
                }

            }
        });
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Hides the keyboard before closing. The isAdded guard skips the dismiss when the fragment
        // is no longer attached.
        WindowUtils.hideSoftInput(getActivity(), binding.inputText);
        if (isAdded())
            super.dismissAllowingStateLoss();
    }

    @Override
    public void onPublished(int topicId, List<String> imageUrls) {
        // Success callback for the publish. It clears the first-open flag, then builds a local
        // copy of the post for the feed. A null or empty imageUrls gives a post with no images.
        // Profile fields fall back to 18, "SECRET" and "NONE" when nothing is stored.
        PrefsManager.getInstance().putBoolean("key_show_share_scroll_first_open", false);
        // The post is built from the text currently in the input, not from the model's original
        // text, with zero likes and a text-and-image type.
        HMTopicModel topic = new HMTopicModel();
        topic.setTopicId(topicId);
        topic.setContent(binding.inputText.getText().toString());
        topic.setTotalLikes(0);
        topic.setUserLiked(false);
        topic.setType("IMAGETXT");
        ArrayList<HMTopicModel.ImagesBean> images = new ArrayList<>();
        // The images come from the URLs the presenter reports back, not from the model's URL.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            for (int i = 0; i < imageUrls.size(); i++) {
                HMTopicModel.ImagesBean image = new HMTopicModel.ImagesBean();
                image.setImageUrl(imageUrls.get(i));
                image.setLock(null);
                images.add(image);
            }
        }
        topic.setImages(images);
        HMTopicModel.TopicUserDtoBean user = new HMTopicModel.TopicUserDtoBean();
        user.setAccountId(MyApplication.getLoginAccountId());
        user.setNickName(PrefsManager.getInstance().getString("key_login_account_nickName", ""));
        user.setAvatarGif(MyApplication.getLoginHead());
        user.setAge(PrefsManager.getInstance().getInt("key_login_account_age", 18));
        user.setSex(PrefsManager.getInstance().getString("key_login_account_sex", "SECRET"));
        user.setActiveType(3);
        user.setDistanceMile("");
        user.setRealPersonAuthStatus(PrefsManager.getInstance().getString("key_login_user_video_status", "NONE"));
        topic.setTopicUserDto(user);
        // The event carries the new topic to any subscriber, so the post can appear without a
        // reload.
        EventBusHm.sendEvent(new AddTopicInfoEvent(topic));
        Toast.makeText(getContext(), "Post successfully published", Toast.LENGTH_LONG).show();
        dismissAllowingStateLoss();
    }

    /**
     * Nothing happens when the publish fails; the dialog stays as it is.
     */
    @Override
    public void onPublishFailed() {

    }
}

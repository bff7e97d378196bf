/*
 * Shows an undimmed card pinned to the top of the screen presenting another user's post, with
 * avatar, name, distance and age, optional text and photo, and a gradient-coloured action button.
 * showWithListener first decides where, or whether, to show: while a "user_details_dialog" is
 * visible it only saves the model as JSON in preferences, and when NimP2PMessageActivity is on top
 * it hosts the dialog in MainActivity's fragment manager. onViewCreated reads the model back from
 * the arguments, reports a display event, fills the views and wires the card tap, the close button
 * and the top-sheet callback, each of which dismisses the dialog.
 */
package com.pridarix.lormevio.reconfiguration.dialog.msg;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.util.ActivityStack;

import app.gift.ChatLauncher;

import click.ViewClickListener;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.hm.hol666.lib.hmmodel.HMTopicAutoAModel;
import com.hm.hol666.lib.hmutil.TopSheetBehaviorHm;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.DialogTopicAutoAViewBinding;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import app.download2.ImageLoader;

import app.net.BasePresenter;

import util.PrefsManager;

import sound.SoundManager;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class TopicAutoADialog extends BaseDialogFragmentHm<BasePresenter> {

    private HMTopicAutoAModel model;
    private TopicListener listener;
    private Handler handler;
    private Runnable hideRunnable;

    private DialogTopicAutoAViewBinding binding;

    /**
     * Same as showWithListener with a null listener.
     */
    public static void showDialog(FragmentManager fragmentManager, HMTopicAutoAModel model) {
        TopicAutoADialog.showWithListener(fragmentManager, model, null);
    }

    public static void showWithListener(FragmentManager fragmentManager, HMTopicAutoAModel model, TopicListener listener) {
        // The preference key is cleared on every call, so it holds data only when the early return
        // below writes it; the next call empties it again.
        PrefsManager.getInstance().putString("key_topic_auto_a_dialog_data", "");
        DialogFragment dialogFragment = (DialogFragment) fragmentManager.findFragmentByTag("user_details_dialog");
        // Showing is blocked only when the fragment, its Dialog and isShowing() are all present
        // and true; a user_details_dialog that exists but is hidden does not block it.
        if(dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()){
            PrefsManager.getInstance().putString("key_topic_auto_a_dialog_data", new Gson().toJson(model));
            return;
        }
        // The manager is swapped only when the chat activity is on top and a MainActivity is found
        // in the stack; otherwise the caller's manager is kept.
        if(ActivityStack.getInstance().topFragmentActivity() instanceof NimP2PMessageActivity){
            Activity activity = ActivityStack.getInstance().findActivity(MainActivity.class);
            if(activity instanceof MainActivity){
                fragmentManager = ((MainActivity) activity).getSupportFragmentManager();
            }
        }
        TopicAutoADialog dialog = new TopicAutoADialog();
        Bundle bundle = new Bundle();
        // A null model is left out of the bundle, and onViewCreated then dismisses the dialog at
        // once.
        if (model != null) {
            bundle.putSerializable("data", model);
        }
        dialog.setListener(listener);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "topic_auto_a_dialog");
    }

    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        WindowManager.LayoutParams params = window.getAttributes();
        // Dim 0 leaves the screen behind visible; width -1 (MATCH_PARENT) and height -2
        // (WRAP_CONTENT) at TOP gravity make a full-width strip.
        window.setDimAmount(0f);
        window.setAttributes(params);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(-1, -2);
        window.setGravity(Gravity.TOP);
        // Neither back nor an outside touch closes it; only the card tap, the close button or
        // top-sheet state 4 do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setListener(TopicListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.dialog_top_show_style);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops whatever SoundManager is playing once the view is destroyed.
        SoundManager.getInstance().stop();

        if (null != handler && null != hideRunnable) {
            handler.removeCallbacks(hideRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTopicAutoAViewBinding.inflate(inflater);
        // Sets transparent status and navigation bars, dark status-bar text and a white navigation
        // bar colour through ImmersionBar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(false)
                .navigationBarColor("#ffffff")
                .init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This activity only gates setup here; the card tap launches the chat with getActivity()
        // instead.
        Activity activity = ActivityStack.getInstance().currentActivity();
        if (getArguments() != null && getArguments().containsKey("data")) {
            model = (HMTopicAutoAModel) getArguments().getSerializable("data");
        }

        // A missing host activity or model closes the dialog immediately, so nothing below runs
        // with a null model and no display event is reported.
        if (activity == null || model == null) {
            dismissAllowingStateLoss();
            return;
        }
        UrlSchemeRouter.reportEvent("EXPLORE_POP", "EXPLORE_PostBoost_A", "", "");

        // When the model asks for a vague avatar, BlurTransformation(25, 3) blurs it with radius
        // 25 after downsampling by 3.
        if(model.isAvatarGifVague()){
            ImageLoader.loadUrl(binding.sivImg, model.getAvatarGif(), new BlurTransformation(25, 3));
        }else{
            ImageLoader.loadUrl(binding.sivImg, model.getAvatarGif());
        }
        binding.tvName.setText(model.getNickName());
        // The badge is only ever made visible here, never hidden, so otherwise its visibility is
        // whatever the layout sets.
        if(!TextUtils.isEmpty(model.getAuthStatus()) && "PASS".equals(model.getAuthStatus())){
            binding.ivRealPersonStatus.setVisibility(View.VISIBLE);
        }
        // Example: distance "3 mi" and age 25 give "3 mi, 25"; an empty distance gives just "25".
        StringBuilder milesAge = new StringBuilder();
        if(!TextUtils.isEmpty(model.getDistanceMile())){
            milesAge.append(model.getDistanceMile());
            milesAge.append(", ");
        }
        milesAge.append(model.getAge());
        binding.tvMilesAge.setText(milesAge.toString());
        // The gradient spans text size times character count, measured on the text the button
        // holds now, before getBtnName may replace it below. With 40 px text and 6 characters it
        // spans 240 px: first colour at 0, second at 168 px, third at 240 px, and MIRROR reflects
        // it beyond that.
        int[] gradients = {Color.parseColor("#D06DF2"), Color.parseColor("#F56759"), Color.parseColor("#FFB526")};
        float[] radius = {0f, 0.7f, 1f};
        LinearGradient linearGradient = new LinearGradient(0, 0, binding.tvNextBtn.getPaint().getTextSize() * binding.tvNextBtn.getText().length(), 0, gradients, radius, Shader.TileMode.MIRROR);
        binding.tvNextBtn.getPaint().setShader(linearGradient);
        // Redraws the button so the new shader shows.
        binding.tvNextBtn.invalidate();

        // Description and photo start hidden and are shown only when their text or URL is
        // non-empty.
        binding.tvDesc.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(model.getPostText())){
            binding.tvDesc.setText(model.getPostText());
            binding.tvDesc.setVisibility(View.VISIBLE);
        }

        binding.sivPhoto.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(model.getImage())){
            ImageLoader.loadUrl(binding.sivPhoto, model.getImage());
            binding.sivPhoto.setVisibility(View.VISIBLE);
        }

        // Without a button name the layout's own text stays.
        if(!TextUtils.isEmpty(model.getBtnName())){
            binding.tvNextBtn.setText(model.getBtnName());
        }

        // Hiding the close button still leaves the card tap and the top-sheet dismissal.
        binding.ivCloseBtn.setVisibility(model.isCanClose()?View.VISIBLE:View.GONE);

        binding.cdCardView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The click is reported first, then the chat opens with getFromAccountId, the
                // source and the whole model via start(false); the dialog closes even when the
                // model is null.
                UrlSchemeRouter.reportEvent("EXPLORE_POP", "EXPLORE_PostBoost_AClick", "", "");
                if(getModel(TopicAutoADialog.this) != null){
                    new ChatLauncher(getActivity(), getModel(TopicAutoADialog.this).getFromAccountId())
                            .withFrom(getModel(TopicAutoADialog.this).getFrom())
                            .withTopicAutoA(getModel(TopicAutoADialog.this))
                            .start(false);
                }
                dismissAllowingStateLoss();
            }
        });

        binding.ivCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // The card is driven as a top sheet placed in state 3; a change to state 4 dismisses the
        // dialog.
        TopSheetBehaviorHm top = TopSheetBehaviorHm.from(binding.cdCardView);
        top.setState(3);
        top.setTopSheetCallback(new TopSheetBehaviorHm.TopSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset, @Nullable Boolean isOpening) {

            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == 4) {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Static accessor read by the card's click listener.
     */
    public static HMTopicAutoAModel getModel(TopicAutoADialog dialog) {
        return dialog.model;
    }

    /**
     * Callback type accepted by showWithListener and held through setListener.
     */
    public interface TopicListener {
        void onResult(int type, @Nullable String content);
    }
}

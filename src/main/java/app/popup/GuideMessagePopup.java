/*
 * Shows a recommended profile from a LormevioGuideMsgModel over a dark backdrop: an avatar, a sex
 * icon, the name with age, an optional online line, recommendation tags and an action button.
 * Tapping the button or the card opens a chat with that account through ChatLauncher and then
 * dismisses the popup. The model's action type decides whether a close icon shows and whether back
 * can dismiss. After bindLifecycleOwner runs, a true value from the shared view model's
 * chat-opened signal also dismisses the popup.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.widget.TagAdapter;
import com.pridarix.lib.network.bean.LormevioGuideMsgModel;

import app.gift.ChatLauncher;
import profile.adapters.LabelTagAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import razerdp.basepopup.BasePopupWindow;

public class GuideMessagePopup extends BasePopupWindow {
    private Context context;
    private CircleImageView avatar;
    private ImageView sexIcon;
    private TextView onlineView;
    private TextView nameView;
    private CustomTagFlowLayout tagLayout;
    private TextView actionButton;
    private ImageView closeIcon;
    private ConstraintLayout contentLayout;
    private Drawable background;
    private SharedViewModel viewModel;

    public GuideMessagePopup(Context context, LormevioGuideMsgModel model) {
        super(context);
        this.context = context;
        initViews(model);
        // The ARGB colour is black at alpha 0xf2, about 95% opaque.
        setBackgroundColor(Color.parseColor("#f2000000"));
    }

    private void initViews(LormevioGuideMsgModel model) {
        sexIcon = findViewById(R.id.tv_pop_chat_j_title);
        avatar = findViewById(R.id.iv_pop_chat_j_head);
        onlineView = findViewById(R.id.tv_pop_chat_j_online);
        nameView = findViewById(R.id.tv_pop_chat_j_name);
        tagLayout = findViewById(R.id.flow_pop_chat_j);
        actionButton = findViewById(R.id.tv_pop_chat_j_btn);
        closeIcon = findViewById(R.id.iv_pop_chat_j_close);
        contentLayout = findViewById(R.id.ct_pop_chat_j_content);

        Glide.with(context).load(model.getAvatarGif()).diskCacheStrategy(DiskCacheStrategy.ALL).into(avatar);
        // Only the exact string MALE picks the male icon; any other value, null included, gets the
        // female icon.
        if ("MALE".equals(model.getSex())) {
            sexIcon.setImageResource(R.mipmap.icon_he_is_near_by);
        } else {
            sexIcon.setImageResource(R.mipmap.icon_she_is_near_by);
        }

        // The online view's text isn't set here; only its visibility follows whether an active
        // time exists.
        if (TextUtils.isEmpty(model.getActiveTime())) {
            onlineView.setVisibility(View.GONE);
        } else {
            onlineView.setVisibility(View.VISIBLE);
        }
        // An empty or missing button name falls back to the hook_up string resource.
        if (TextUtils.isEmpty(model.getBtnName())) {
            this.actionButton.setText(R.string.hook_up);
        } else {
            this.actionButton.setText(model.getBtnName());
        }

        // With age 25, the text is the nickname followed by ",25 y.o.", with no space after the
        // comma.
        nameView.setText(model.getNickName() + "," + model.getAge() + " y.o.");

        // With null or no reasons, no adapter is set and the tag layout is left as it was.
        if (model.getRecReasons() != null && model.getRecReasons().size() != 0) {
            TagAdapter<String> adapter = new LabelTagAdapter(context, model.getRecReasons(), 5);
            // The tags are display-only and cannot be selected.
            adapter.setSelectable(false);
            tagLayout.setAdapter(adapter);
        }

        actionButton.setOnClickListener(v -> onActionClick(model, v));
        contentLayout.setOnClickListener(v -> onContentClick(model, v));

        // Action type 1 shows the close icon and blocks back; any other type hides the icon and
        // lets back dismiss.
        int type = model.getActionType();
        if (type == 1) {
            closeIcon.setVisibility(View.VISIBLE);
            setBackPressEnable(false);
        } else {
            closeIcon.setVisibility(View.GONE);
            setBackPressEnable(true);
        }

        closeIcon.setOnClickListener(v -> onCloseClick(type, model, v));

    }

    /**
     * Called by the chat-opened observer; a false value leaves the popup open.
     */
    private void onViewModelDismiss(Boolean isDismiss) {
        if (isDismiss) {
            this.dismiss();
        }
    }

    private void onActionClick(LormevioGuideMsgModel model, View view) {
        new ChatLauncher(context, model.getAccountId())
                .withFrom(model.getBtnFrom())
                .start();
        dismiss();
    }

    /**
     * Works like the action button: a tap anywhere on the card opens the chat using the button's
     * source and closes the popup.
     */
    private void onContentClick(LormevioGuideMsgModel model, View view) {
        new ChatLauncher(context, model.getAccountId())
                .withFrom(model.getBtnFrom())
                .start();
        dismiss();
    }

    private void onCloseClick(int type, LormevioGuideMsgModel model, View v) {
        // The icon is visible only for type 1, which just dismisses. Types 2 and 3 are handled
        // too, with 3 opening a chat that uses the close source before dismissing. Any other type
        // returns without dismissing.
        switch (type) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                new ChatLauncher(context, model.getAccountId())
                        .withFrom(model.getCloseFrom())
                        .start();
                break;
            default:
                return;
        }

        dismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_chat_guide_j_layout);
    }

    /**
     * Links the shared view model's getChatOpened signal to this popup: a true value dismisses
     * it.
     */
    @Override
    public BasePopupWindow bindLifecycleOwner(LifecycleOwner owner) {
        // The observer is tied to owner's lifecycle, so LiveData stops delivering to it once that
        // owner is destroyed.
        this.viewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        viewModel.getChatOpened().observe(owner, this::onViewModelDismiss);
        return super.bindLifecycleOwner(owner);
    }

    /**
     * Lets super dismiss when setBackPressEnable allows it, and always reports back as handled.
     */
    @Override
    public boolean onBackPressed() {
        super.onBackPressed();
        return true;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }
}

/*
 * Shows a dimmed popup whose title, optional content and optional secondary text come from a
 * LormevioMessageStateModel, with five avatar images loaded through Glide. onCreateContentView
 * binds the layout's views into the annotated fields, and the constructor then hooks the container
 * click. bindData installs the listeners for the main button and the secondary text, so those taps
 * do nothing until it has been called. The main button routes the model's goto URL through
 * UrlSchemeRouter before dismissing.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioMessageStateModel;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup filled from a LormevioMessageStateModel through bindData; tapping the container, the cancel
 * text or the button dismisses it.
 */
public class MessageBoomEndPop extends BasePopupWindow {
    /**
     * Kept because the Glide loads and UrlSchemeRouter both need a Context.
     */
    private Context context;
    @BindView(R.id.ct_message_boom_end)
    public ConstraintLayout ctContainer;
    @BindView(R.id.iv_message_boom_end_header1)
    public CircleImageView ivHeader1;
    @BindView(R.id.iv_message_boom_end_header2)
    public CircleImageView ivHeader2;
    @BindView(R.id.iv_message_boom_end_header3)
    public CircleImageView ivHeader3;
    @BindView(R.id.iv_message_boom_end_header4)
    public CircleImageView ivHeader4;
    @BindView(R.id.iv_message_boom_end_header5)
    public CircleImageView ivHeader5;
    private SharedViewModel sharedViewModel;
    @BindView(R.id.tv_message_boom_end_btn)
    public TextView tvBtn;
    @BindView(R.id.tv_message_boom_end_cancle)
    public TextView tvCancle;
    @BindView(R.id.tv_message_boom_end_content)
    public TextView tvContent;
    @BindView(R.id.tv_message_boom_end_title)
    public TextView tvTitle;

    public MessageBoomEndPop(Context context) {
        super(context);
        this.context = context;
        // #CC000000 is black at alpha 0xCC, about 80% opacity, dimming whatever is behind the
        // popup.
        setBackgroundColor(Color.parseColor("#CC000000"));
        // The object returned by Utils.getApp() must be a MyApplication, or the cast throws.
        MyApplication myApplication = (MyApplication) Utils.getApp();
        this.sharedViewModel = myApplication.getViewModel(SharedViewModel.class);
        // Relies on onCreateContentView having bound ctContainer before this point; otherwise this
        // line throws NullPointerException.
        this.ctContainer.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MessageBoomEndPop.this.onCloseClick(view);
            }
        });
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The model is the one captured by the bindData call that installed this listener, so a later
     * bindData call changes which URL the button opens.
     */
    private void openButtonUrl(LormevioMessageStateModel lormevioMessageStateModel, View view) {
        UrlSchemeRouter.openSkipUrl(this.context, lormevioMessageStateModel.getButtonGotoUrl(), false);
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void bindData(final LormevioMessageStateModel lormevioMessageStateModel) {
        // Enables dismissal by touching outside the popup, reapplied on every bind.
        setOutSideDismiss(true);
        setOutSideTouchable(true);
        String title = lormevioMessageStateModel.getTitle();
        String buttonName = lormevioMessageStateModel.getButtonName();
        lormevioMessageStateModel.getChoosensNew();
        // A single span object is passed to applyMarkupSpans for both the title and the content.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FE7300"));
        this.tvTitle.setText(MyApplication.applyMarkupSpans(title, foregroundColorSpan));
        this.tvBtn.setText(buttonName);
        // The secondary text is made visible (0 is View.VISIBLE) only when the sub button name is
        // non-empty. Otherwise its visibility stays as the layout set it.
        if (!TextUtils.isEmpty(lormevioMessageStateModel.getSubButtonName())) {
            this.tvCancle.setVisibility(0);
            this.tvCancle.setText(lormevioMessageStateModel.getSubButtonName());
        }
        // Content follows the same rule: a null or empty result leaves tvContent untouched.
        if (!TextUtils.isEmpty(lormevioMessageStateModel.getResult())) {
            this.tvContent.setText(MyApplication.applyMarkupSpans(lormevioMessageStateModel.getResult(), foregroundColorSpan));
            this.tvContent.setVisibility(0);
        }
        List<String> avatars = lormevioMessageStateModel.getAvatars();
        // Avatars load only when at least five URLs are present. With null or four or fewer URLs,
        // none of the header images is touched, and entries past the fifth are ignored.
        if (avatars != null && avatars.size() >= 5) {
            // DiskCacheStrategy.ALL keeps both the original and the transformed image in Glide's
            // disk cache.
            Glide.with(this.context).load(avatars.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.ivHeader1);
            Glide.with(this.context).load(avatars.get(1)).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.ivHeader2);
            Glide.with(this.context).load(avatars.get(2)).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.ivHeader3);
            Glide.with(this.context).load(avatars.get(3)).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.ivHeader4);
            Glide.with(this.context).load(avatars.get(4)).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.ivHeader5);
        }
        // These listeners are set here rather than in the constructor because the main button
        // needs the model. Each bindData call replaces both of them.
        this.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MessageBoomEndPop.this.openButtonUrl(lormevioMessageStateModel, view);
            }
        });
        this.tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MessageBoomEndPop.this.onCancelClick(view);
            }
        });
    }

    @Override // razerdp.basepopup.BasePopupWindow
    public View onCreateContentView() {
        // ButterKnife.bind fills every @BindView field from this view, and the constructor's use
        // of ctContainer depends on that.
        View view = createPopupById(R.layout.pop_message_boom_end_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override // razerdp.basepopup.BasePopupWindow
    public void onShowing() {
        super.onShowing();
    }
}

/*
 * A notice popup built from a LormevioCustomAlertModel. The constructor binds views, fills the
 * title, picture, content, tag and up to two buttons from the model, and uses isCanClose to choose
 * how the popup may be closed. Buttons map by index, with entry 0 on the consent button and entry
 * 1 on the cancel button. Each tap opens that entry's gotoUrl, when present, before dismissing.
 * Views whose model value is empty keep their layout visibility.
 */
package app.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioCustomAlertModel;

import razerdp.basepopup.BasePopupWindow;

public class SystemNotifyPopup extends BasePopupWindow {

    private Context context;
    private LormevioCustomAlertModel alertModel;

    private TextView titleText;
    private ConstraintLayout contentContainer;
    private ImageView pictureView;
    private ScrollView contentScroll;
    private TextView contentText;
    private TextView consentButton;
    private TextView cancelButton;
    private ImageView closeButton;
    private TextView tagText;
    private SystemNotifyListener listener;
    private String pendingText;


    public SystemNotifyPopup(Context context, LormevioCustomAlertModel alertModel) {
        super(context);
        this.context = context;
        this.alertModel = alertModel;
        bindView();

        // A null model, or one that allows closing, lets outside taps and back press dismiss the
        // popup. Otherwise both are blocked, and within the popup only the buttons or the close
        // icon can close it. Outside touches are not passed through in either case.
        if (alertModel == null || alertModel.isCanClose()) {
            setOutSideDismiss(true);
            setOutSideTouchable(false);
            setBackPressEnable(true);
        } else {
            setOutSideDismiss(false);
            setOutSideTouchable(false);
            setBackPressEnable(false);
        }
    }

    private void bindView() {
        titleText = findViewById(R.id.tv_popup_notify_title);
        contentContainer = findViewById(R.id.ll_notify_content);
        pictureView = findViewById(R.id.iv_notify_pic);
        contentScroll = findViewById(R.id.sc_notify_content);
        contentText = findViewById(R.id.tv_popup_notify_content);
        consentButton = findViewById(R.id.tv_popup_notify_consent);
        cancelButton = findViewById(R.id.tv_popup_notify_cancel);
        closeButton = findViewById(R.id.iv_popup_notify_close);
        tagText = findViewById(R.id.tv_popup_notify_tag);
        // The close icon is shown only when the model asks for a delete button; with a null model
        // it is hidden.
        if (alertModel != null && alertModel.isHasDelButton()) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        // With a null model the tag keeps its layout visibility; an empty name tag hides it.
        if (alertModel != null) {
            if (TextUtils.isEmpty(alertModel.getNameTag())) {
                tagText.setVisibility(View.GONE);
            } else {
                tagText.setVisibility(View.VISIBLE);
                tagText.setText(alertModel.getNameTag());
            }
        }

        closeButton.setOnClickListener(this::onCloseClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        consentButton.setOnClickListener(this::onConsentClick);
        updateContent();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCancelClick(View v) {
        // With no buttons the tap is ignored and the popup stays open.
        if (alertModel == null || alertModel.getButtons().size() == 0)
            return;
        // A cancel entry without a gotoUrl just dismisses; with one, UrlSchemeRouter opens it
        // first.
        if (!TextUtils.isEmpty(alertModel.getButtons().get(1).getGotoUrl()))
            UrlSchemeRouter.openSkipUrl(context, alertModel.getButtons().get(1).getGotoUrl(), false);
        dismiss();
    }

    private void onConsentClick(View view) {
        // Consent reads entry 0, the same entry whose name labels this button in updateContent.
        if (alertModel == null || alertModel.getButtons() == null || alertModel.getButtons().size() == 0)
            return;
        if (!TextUtils.isEmpty(alertModel.getButtons().get(0).getGotoUrl()))
            UrlSchemeRouter.openSkipUrl(context, alertModel.getButtons().get(0).getGotoUrl(), false);
        dismiss();
    }

    private void updateContent() {
        // Without a context nothing is filled, and every content view keeps its layout visibility.
        if (context == null) {
            return;
        }
        if (alertModel != null && !TextUtils.isEmpty(alertModel.getContent())) {
            contentText.setVisibility(View.VISIBLE);
            contentScroll.setVisibility(View.VISIBLE);
            // The content goes through MyApplication.applyHighlightColor before display rather
            // than being shown as raw text.
            contentText.setText(MyApplication.applyHighlightColor(alertModel.getContent()));
        }
        if (alertModel != null && !TextUtils.isEmpty(alertModel.getImageUrl())) {
            pictureView.setVisibility(View.VISIBLE);
            Glide.with(context).load(alertModel.getImageUrl()).into(pictureView);
        }
        if (alertModel != null && !TextUtils.isEmpty(alertModel.getTitle())) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(alertModel.getTitle());
        }
        // Two or more entries show both buttons, labeled from entries 0 and 1, and any extra
        // entries are ignored. One entry shows only the consent button. For example, buttons
        // [Agree, Later] give consent the label Agree and cancel the label Later.
        if (alertModel != null && alertModel.getButtons().size() != 0) {
            if (alertModel.getButtons().size() > 1) {
                cancelButton.setVisibility(View.VISIBLE);
                consentButton.setVisibility(View.VISIBLE);
                consentButton.setText(alertModel.getButtons().get(0).getName());
                cancelButton.setText(alertModel.getButtons().get(1).getName());
            } else {
                consentButton.setVisibility(View.VISIBLE);
                consentButton.setText(alertModel.getButtons().get(0).getName());
            }
        }

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_system_notify_layout);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    public void setListener(SystemNotifyListener listener) {
        this.listener = listener;
    }

    public interface SystemNotifyListener {
        void onAction(String text);
    }
}

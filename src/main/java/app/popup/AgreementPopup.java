/*
 * Shows a consent dialog whose body text holds two tappable headings that open web pages, and
 * passes taps on the consent and cancel buttons to AgreementListener. The constructor turns off
 * outside-tap dismissal, then wires the views and builds the spanned text. After that, the popup
 * can only be answered through its buttons or links. Neither button closes the popup itself. The
 * listener set through setListener decides what happens next, and button taps made before a
 * listener is set are ignored.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.web.WebViewH5Activity;

import razerdp.basepopup.BasePopupWindow;

public class AgreementPopup extends BasePopupWindow {

    private Context context;
    private TextView consentButton;
    private TextView cancelButton;
    private TextView contentText;
    private AgreementListener listener;

    public AgreementPopup(Context context) {
        super(context);
        this.context = context;
        setOutSideDismiss(false);
        bindView();
    }

    private void bindView() {
        this.consentButton = findViewById(R.id.tv_popup_agreement_consent);
        this.cancelButton = findViewById(R.id.tv_popup_agreement_cancel);
        this.contentText = findViewById(R.id.tv_popup_agreement_content);

        consentButton.setOnClickListener(view ->  onConsentClick(view));

        cancelButton.setOnClickListener(view -> onCancelClick(view));

        setupAgreementText();
    }

    private void onConsentClick(View v) {
            if(listener != null)
                listener.onConsent();
    }

    private void onCancelClick(View v) {
            if(listener != null)
                listener.onCancel();
    }

    /**
     * Builds the body from a format string with the app name filled in twice. It then finds each
     * heading inside that body by plain text search, so the span ranges match whatever the
     * localized string actually contains.
     */
    private void setupAgreementText() {
        String AG_APP_NAME = context.getString(R.string.app_name);
        String consent = context.getString(R.string.service_agreement_scheme,AG_APP_NAME,AG_APP_NAME);
        SpannableString agreementString = new SpannableString(consent);

        String AGcontent01 = context.getString(R.string.service_head_01,AG_APP_NAME);
        String AGcontent02 = context.getString(R.string.service_head_02,AG_APP_NAME);

        // indexOf returns -1 when the formatted heading does not appear word for word in the body,
        // and the matching span is then skipped. For example, a heading found at 10 with length 12
        // gets a span from 10 to 22, end exclusive.
        int userAgreementStart = consent.indexOf(AGcontent01);
        int privacyAgreementStart = consent.indexOf(AGcontent02);
        int colorPrimary = Color.parseColor("#38A9F7");

        if (userAgreementStart >= 0) {
            agreementString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                    WebViewH5Activity.openUrl(context, "https://web.example/service_hm/index.htm");
                    // Only this link closes the popup after opening its page; the privacy link
                    // below leaves the popup open.
                    dismiss();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Draws the link in the fixed blue with no underline or shadow, replacing the
                    // TextView's default link styling.
                    ds.setColor(colorPrimary);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, userAgreementStart, userAgreementStart + AGcontent01.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (privacyAgreementStart >= 0) {
            agreementString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                    // The privacy page depends on the application's channel: one specific channel
                    // value gets its own page, and every other channel gets the default one.
                    String  url = ((MyApplication)Utils.getApp()).getChannel().equals("goo_meizu")?"https://img.example/nfop/privacy_goo_meizu/index.htm":"https://web.example/privacy_hm/index.htm";
                    WebViewH5Activity.openUrl(context, url);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(colorPrimary);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, privacyAgreementStart, privacyAgreementStart + AGcontent02.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        contentText.setText(agreementString);
        // LinkMovementMethod routes taps on the TextView to the ClickableSpan onClick methods;
        // without it the headings are drawn in color but do nothing when tapped.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public AgreementListener getListener() {
        return listener;
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_agreement_layout);
    }

    @Override
    public void onWindowFocusChanged(View v, boolean hasFocus) {
        super.onWindowFocusChanged(v, hasFocus);
    }

    public interface AgreementListener {
        void onConsent();

        void onCancel();
    }
}

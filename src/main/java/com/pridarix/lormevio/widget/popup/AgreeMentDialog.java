/*
 * Shows the service agreement in a dialog fragment with agree and cancel texts that report to an
 * AgreementListener. The agreement text holds two tappable phrases, one for the service terms and
 * one for the privacy policy. onCreateView finds the views, wires both buttons and only then
 * builds the spanned text, so tvContent exists when setupAgreementText runs. The listener is read
 * at click time, so it may be set before or after the view is created.
 */
package com.pridarix.lormevio.widget.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.Utils;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.ui.web.WebViewH5Activity;

public class AgreeMentDialog extends DialogFragment {

    /**
     * Null means taps on agree and cancel do nothing.
     */
    private AgreementListener listener;
    private TextView tvConsent;
    private TextView tvCancel;
    private TextView tvContent;

    public AgreeMentDialog() {
    }

    private void onCancelClicked(View v) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void setupAgreementText() {
        String appName = getContext().getString(R.string.app_name);
        // The app name fills both placeholders of the format string. The two link phrases are
        // formatted with the same name so they can be found inside the full text.
        String fullText = getContext().getString(R.string.service_agreement_scheme, appName, appName);

        SpannableString spannableString = new SpannableString(fullText);

        String serviceText = getContext().getString(R.string.service_head_01, appName);
        String privacyText = getContext().getString(R.string.service_head_02, appName);

        // indexOf finds only the first occurrence. A phrase absent from the full text gives -1 and
        // stays unlinked.
        int serviceStart = fullText.indexOf(serviceText);
        int privacyStart = fullText.indexOf(privacyText);

        int linkColor = Color.parseColor("#38A9F7");

        if (serviceStart >= 0) {
            // The span covers exactly the service phrase; for example, a 6-character phrase
            // starting at index 10 is linked over indexes 10 to 15.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewH5Activity.openUrl(AgreeMentDialog.this.getContext(), "https://ip.vendor.example/service_hm/index.htm");
                    UrlSchemeRouter.reportAction("LOGIN_SERVICE");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(linkColor);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, serviceStart, serviceStart + serviceText.length(), 33);
        }

        if (privacyStart >= 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    String channel = ((MyApplication) Utils.getApp()).getChannel();
                    UrlSchemeRouter.reportAction("LOGIN_PRIVACY");
                    // The privacy page depends on the app channel: one specific channel gets its
                    // own page, and every other channel gets the default page.
                    String privacyUrl = channel.equals("goo_meizu") ? "https://img.cdn.example/nfop/privacy_goo_meizu/index.htm" : "https://ip.vendor.example/privacy_hm/index.htm";
                    WebViewH5Activity.openUrl(AgreeMentDialog.this.getContext(), privacyUrl);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(linkColor);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, privacyStart, privacyStart + privacyText.length(), 33);
        }

        tvContent.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Color 0 is fully transparent, so only the inflated layout shows instead of the default
        // dialog background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View popView = inflater.inflate(R.layout.popup_agreement_layout, container, false);
        tvConsent = popView.findViewById(R.id.tv_popup_agreement_consent);
        tvCancel = popView.findViewById(R.id.tv_popup_agreement_cancel);
        tvContent = popView.findViewById(R.id.tv_popup_agreement_content);
        tvConsent.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAgree();
            }
        });

        tvCancel.setOnClickListener(this::onCancelClicked);

        setupAgreementText();
        return popView;
    }

    public AgreementListener getListener() {
        return listener;
    }

    public interface AgreementListener {
        void onCancel();

        void onAgree();
    }
}

/*
 * A prompt shown while location permission is missing. It loads the image from
 * MyApplication.getLoginHead() and sends the user to this app's system details settings. It closes
 * itself once the permission check passes, both at construction and whenever the window regains
 * focus. Back press is disabled.
 */
package app.popup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;

import de.hdodenhof.circleimageview.CircleImageView;

import app.account2.PermissionUtils;
import app.constants.AppConstants;

import text.StringBuilderUtils;

import razerdp.basepopup.BasePopupWindow;

public class NoGpsPopup extends BasePopupWindow {

    private Context context;
    private CircleImageView headImage;
    private TextView settingsButton;

    public NoGpsPopup(Context context) {
        super(context);
        this.context = context;
        bindView();
        setBackPressEnable(false);
    }

    private void bindView() {
        headImage = findViewById(R.id.iv_no_gps_head);
        settingsButton = findViewById(R.id.tv_no_gps_btn);
        // If the permissions are already granted, the popup dismisses during construction, before
        // any show call.
        if (PermissionUtils.hasPermissions(context, AppConstants.LOCATION_PERMISSIONS)) {
            dismiss();
        }
        Glide.with(context).load(MyApplication.getLoginHead()).into(headImage);
        settingsButton.setOnClickListener(this::onSettingsClick);
    }

    private void onSettingsClick(View view) {
        // The action string opens the platform's app details settings screen, and the data URI
        // names this package in the form package:<this app's package name>.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse(StringBuilderUtils.create("package:")
                .append(context.getPackageName())
                .toString())
        );
        context.startActivity(intent);
    }

    @Override
    public View onCreateContentView() {
        View inflate = createPopupById(R.layout.no_gps_layout);
        return inflate;
    }

    @Override
    public void onWindowFocusChanged(View view, boolean hasFocus) {
        super.onWindowFocusChanged(view, hasFocus);
        // Focus comes back after the user returns from the settings screen, so this recheck closes
        // the popup once access was granted there.
        if (hasFocus) {
            if (PermissionUtils.hasPermissions(context, AppConstants.LOCATION_PERMISSIONS)) {
                dismiss();
            }
        }
    }
}

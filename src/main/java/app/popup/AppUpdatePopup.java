/*
 * Shows an app update prompt, lets the user start a background download of the new package, and
 * stays on screen when the update is forced. bindUpdate must be called with the update model
 * first, because the download is skipped while the model is null. bindUpdate also hides the close
 * icon for forced updates. The back key is swallowed and outside taps do not dismiss, so the close
 * icon and a non-forced download are the ways out.
 */
package app.popup;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pridarix.lormevio.R;
import com.pridarix.lib.network.bean.LormevioAppUpdateModel;

import permission.PermissionConstants;

import app.account2.StorageUtils;
import app.account2.PermissionUtils;

import razerdp.basepopup.BasePopupWindow;

import app.update.AppUpdater;
import app.update.UpdateHelper;

public class AppUpdatePopup extends BasePopupWindow {

    private TextView contentText;
    private TextView downloadButton;
    private ImageView dismissButton;
    private LormevioAppUpdateModel updateModel;
    private Activity activity;

    public AppUpdatePopup(Activity activity) {
        super(activity);
        this.activity = activity;
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        setupViews();
    }

    private void setupViews() {
        this.contentText = findViewById(R.id.tv_pop_update_content);
        this.downloadButton = findViewById(R.id.tv_pop_update_btn);
        this.dismissButton = findViewById(R.id.iv_pop_update_dismiss);
        dismissButton.setOnClickListener(view -> onDismissClick(view));
        downloadButton.setOnClickListener(view -> onDownloadClick(view));
    }

    private void onPopupShown() {
    }

    private void onDismissClick(View v) {
        dismiss();
    }

    /**
     * Uses the external storage root when storage permissions are granted and the card is mounted,
     * and otherwise falls back to the app's own storage path. It then hands the model's full URL
     * and that directory to the AppUpdater singleton.
     */
    private void onDownloadClick(View v) {
        String downloadPath = null;
        // 判断是否有读写的权限
        if (PermissionUtils.hasPermissions(activity, PermissionConstants.getStoragePermissions()) && StorageUtils.isSdCardMounted()) {
            // 外部根路径
            downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            downloadPath = StorageUtils.getAppStoragePath(activity);
        }
        if (!TextUtils.isEmpty(downloadPath) && updateModel != null) {
            AppUpdater instance = AppUpdater.getInstance();

            instance.startDownload(updateModel.getFullUrl(), downloadPath);
                    ToastUtils.showShort(R.string.download_in_background);
        }
        // 强制更新时保持弹窗
        if (!UpdateHelper.isForceUpdate(updateModel)) dismiss();
    }

    public void bindUpdate(LormevioAppUpdateModel updateModel) {
        this.updateModel = updateModel;
        if (updateModel != null) {
            String desc = updateModel.getDesc();
            if (contentText != null) {
                // Turns each two-character backslash-n sequence in the description into a real
                // newline, so text sent as one escaped line shows as separate lines.
                String replace = updateModel.getDesc().replace("\\n", "\n");
                contentText.setText(replace);
            }

            if (dismissButton != null) dismissButton.setVisibility(UpdateHelper.isForceUpdate(updateModel) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.pop_check_app_update_layout);
    }

    @Override
    public boolean onDispatchKeyEvent(KeyEvent event) {
        // Returning true for the back key consumes it, so back never closes this popup; every
        // other key goes to the base class.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        } else {
            return super.onDispatchKeyEvent(event);
        }
        return true;
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        onPopupShown();
    }

    @Override
    public void showPopupWindow(int w, int h) {
        super.showPopupWindow(w, h);
        onPopupShown();
    }

    @Override
    public void showPopupWindow(View v) {
        super.showPopupWindow(v);
        onPopupShown();
    }
}

/*
 * Asks the user to grant a permission in app settings. The ensure button opens the app settings
 * screen with REQUEST_CODE when the context is a BaseActivity, notifies the optional
 * PermissionListener and then dismisses. The cancel button dismisses first and then notifies.
 * Outside touches don't dismiss the popup, and the title keeps its layout state until a non-empty
 * title is set.
 */
package app.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.mvp.BaseActivity;

import razerdp.basepopup.BasePopupWindow;

import listener.PermissionListener;

public class PermissionPopup extends BasePopupWindow {
    /**
     * This request code is passed to openAppSettingsForResult, so the activity can tell this
     * settings return apart when it handles the result.
     */
    public static final int REQUEST_CODE = 48;
    private Context context;
    private TextView titleView;
    private TextView contentView;
    private TextView ensureView;
    private TextView cancelView;
    private PermissionListener listener;

    public PermissionPopup(Context context) {
        super(context);
        this.context = context;
        setOutSideDismiss(false);
        setPopupFadeEnable(true);
        initViews();
    }

    private void initViews() {
        contentView = findViewById(R.id.tv_pop_permission_content);
        cancelView = findViewById(R.id.tv_pop_permission_cancel);
        ensureView = findViewById(R.id.tv_pop_permission_ensure);
        titleView = findViewById(R.id.tv_pop_permission_title);
        cancelView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops parent views from intercepting the gesture so a parent can't take the tap;
                // returning false still lets the click listener fire.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        ensureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        cancelView.setOnClickListener(this::onCancelClick);
        ensureView.setOnClickListener(this::onEnsureClick);
    }

    /**
     * Dismisses before notifying, while ensure notifies first and dismisses last.
     */
    private void onCancelClick(View v) {
        this.dismiss();
        if (this.listener != null) {
            listener.onCancel();
        }
    }

    private void onEnsureClick(View v) {
        // A context that isn't a BaseActivity skips opening settings but still notifies and
        // dismisses.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).openAppSettingsForResult(REQUEST_CODE);
        }
        if (this.listener != null) {
            listener.onEnsure();
        }
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_permissin_set_layout);
    }

    public PermissionListener getListener() {
        return listener;
    }

    public void setContent(CharSequence content) {
        if (this.contentView != null) {
            this.contentView.setText(content);
        }
    }


    public void setContentGravity(int gravity) {
        if (this.contentView != null) {
            this.contentView.setGravity(gravity);
        }
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    public void setTitle(String content) {
        // A null or empty title changes nothing and leaves the title's visibility and text as they
        // were.
        if (!TextUtils.isEmpty(content)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(content);
        }
    }
}

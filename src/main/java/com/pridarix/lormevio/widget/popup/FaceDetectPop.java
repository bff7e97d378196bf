/*
 * Shows a confirm dialog with a title, body text and ensure and cancel actions, and reports the
 * choice to an optional PermissionListener. The BasePopup superclass asks it for its layout, dim
 * alpha and window setup. The text setters relabel the four views once they are bound.
 */
package com.pridarix.lormevio.widget.popup;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridarix.lormevio.R;

import popup.BasePopup;

import listener.PermissionListener;

public class FaceDetectPop extends BasePopup {

    @BindView(R.id.tv_pop_face_detect_ensure)
    public TextView tvEnsure;
    @BindView(R.id.tv_pop_face_detect_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_pop_face_detect_title)
    public TextView tvTitle;
    @BindView(R.id.tv_pop_face_detect_content)
    public TextView tvContent;
    private PermissionListener listener;

    public FaceDetectPop(Activity context) {
        super(context);
    }

    @Override
    public float getDimAlpha() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_face_detect_layout;
    }

    @Override
    public void initWindow() {
        setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.custom_corner_shape));
        // Outside touches do not dismiss the dialog, and the window does not take focus.
        setOutsideTouchable(false);
        setFocusable(false);

        Point real = new Point();
        // Width is 80 percent of the full display width from getRealSize, which includes the
        // system bars, so 1080 px gives 864; the height follows the content.
        activity.getWindowManager().getDefaultDisplay().getRealSize(real);
        setWidth((int) (real.x * 0.8));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_pop_face_detect_cancel})
    public void doCancel(View view) {
        // Both handlers dismiss first and then notify the listener, which may be null.
        dismiss();
        if (this.listener != null) {
            listener.onCancel();
        }
    }

    @OnClick({R.id.tv_pop_face_detect_ensure})
    public void doEnsure(View view) {
        dismiss();
        if (this.listener != null) {
            listener.onEnsure();
        }
    }


    public PermissionListener getListener() {
        return listener;
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    public void setTitleText(CharSequence titleText){
        // Each setter does nothing while its view field is still null, so calls made before
        // binding are dropped.
        if (null != tvTitle){
            tvTitle.setText(titleText);
        }
    }

    public void setContentText(CharSequence contentText){
        if (null != tvContent){
            tvContent.setText(contentText);
        }
    }

    public void setEnsureText(CharSequence ensureText){
        if (null != tvEnsure){
            tvEnsure.setText(ensureText);
        }
    }

    public void setCancelText(CharSequence cancelText){
        if (null != tvCancel){
            tvCancel.setText(cancelText);
        }
    }
}

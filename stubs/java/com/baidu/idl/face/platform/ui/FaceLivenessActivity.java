// Stand-in for the Baidu face SDK's liveness screen (not served by any registry). It shows a placeholder where the camera
// preview would be. Detection needs the SDK licence, which the stand-in always refuses, so no face is ever found and
// the detection times out: after DETECT_TIMEOUT_MS the screen reports DetectRemindCodeTimeout to onLivenessCompletion.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    /** How long detection runs without finding a face before it reports a timeout. */
    public static final long DETECT_TIMEOUT_MS = 5000;

    protected View mRootView;
    protected TextView mTipsTopView;
    protected ImageView mSuccessView;
    protected boolean mIsCompletion;
    protected boolean mIsFinish;
    private final Runnable detectTimeout = () -> {
        mIsCompletion = false;
        onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout,
                "licence refused: no face detected", new HashMap<>(), new HashMap<>(), 0);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        View preview = new View(this);
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(Color.GRAY);
        preview.setBackground(oval);
        root.addView(preview, new FrameLayout.LayoutParams(600, 600, Gravity.CENTER));
        mTipsTopView = new TextView(this);
        root.addView(mTipsTopView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mSuccessView = new ImageView(this);
        root.addView(mSuccessView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        mRootView = root;
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopPreview();
        if (isFinishing()) mIsFinish = true;
    }

    /** Starts (or restarts) detection; without a licence it can only time out. */
    protected void startPreview() {
        stopPreview();
        mIsCompletion = false;
        if (!FaceSDKManager.getInstance().isLicensed()) {
            mTipsTopView.setText("Face SDK licence refused");
        }
        mRootView.postDelayed(detectTimeout, DETECT_TIMEOUT_MS);
    }

    protected void stopPreview() {
        if (mRootView != null) mRootView.removeCallbacks(detectTimeout);
    }

    /** Detection result; subclasses override it and call super first. */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageMap,
                                     HashMap<String, ImageInfo> base64ImageCropMap, int currentLivenessCount) {
        if (status == FaceStatusNewEnum.OK) mIsCompletion = true;
        mTipsTopView.setText(message);
    }
}

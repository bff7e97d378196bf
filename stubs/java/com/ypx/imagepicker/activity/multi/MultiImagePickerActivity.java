// Stand-in for the image picker's picking screen (part of the picker library the project does not hold): hosts a
// MultiImagePickerFragment for ImagePicker's pick(); Back cancels the pick.
package com.ypx.imagepicker.activity.multi;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

public class MultiImagePickerActivity extends FragmentActivity {
    /** The fragment of the pick being started; the listener and presenter can't travel in an Intent. */
    static MultiImagePickerFragment pending;
    private MultiImagePickerFragment fragment;

    public static void setPending(MultiImagePickerFragment fragment) {
        pending = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = pending;
        pending = null;
        if (fragment == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        getSupportFragmentManager().beginTransaction().replace(root.getId(), fragment).commitNow();
    }

    @Override
    public void onBackPressed() {
        if (fragment == null || fragment.cancel()) super.onBackPressed();
    }
}

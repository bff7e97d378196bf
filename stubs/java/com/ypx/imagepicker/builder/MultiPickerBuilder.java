// Stand-in for the image picker's MultiPickerBuilder (part of the picker library the project does not hold): gathers a
// pick's options, then opens the picking screen or makes the picking fragment.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.Intent;

import com.ypx.imagepicker.activity.multi.MultiImagePickerActivity;
import com.ypx.imagepicker.activity.multi.MultiImagePickerFragment;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.MultiSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnSelectItemListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.Set;

public class MultiPickerBuilder {
    private MultiSelectConfig config = new MultiSelectConfig();
    private final IPickerPresenter presenter;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder withMultiSelectConfig(MultiSelectConfig config) {
        this.config = config;
        return this;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        config.setMaxCount(maxCount);
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        config.setShowCamera(showCamera);
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        config.setColumnCount(columnCount);
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        config.setMimeTypes(mimeTypes);
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        config.setOriginal(original);
        return this;
    }

    public MultiPickerBuilder setFirstImageItem(ImageItem item) {
        config.setFirstImageItem(item);
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        config.setPreview(preview);
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        config.setVideoSinglePick(videoSinglePick);
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        config.setCropRatio(x, y);
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long duration) {
        config.setMaxVideoDuration(duration);
        return this;
    }

    public MultiPickerBuilder setMinVideoDuration(long duration) {
        config.setMinVideoDuration(duration);
        return this;
    }

    /** Opens the picking screen; the listener gets the picked items (or, as a Listener2, the cancel). */
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        if (activity == null) return;
        // The stub hands the fragment, with its config, presenter and listener, to the picking
        // screen through a static field rather than sending the config and presenter in the Intent
        // as the library does. Only one pick can be pending at a time, and a second call before
        // the screen starts replaces the first.
        MultiImagePickerActivity.setPending(pickWithFragment(listener, null));
        activity.startActivity(new Intent(activity, MultiImagePickerActivity.class));
    }

    /** Makes a picking fragment for the caller to show; selectListener hears every change of the selection. */
    public MultiImagePickerFragment pickWithFragment(OnImagePickCompleteListener listener, OnSelectItemListener selectListener) {
        MultiImagePickerFragment fragment = new MultiImagePickerFragment();
        fragment.setUp(config, presenter, listener, selectListener);
        return fragment;
    }
}

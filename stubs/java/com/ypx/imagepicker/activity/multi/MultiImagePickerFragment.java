// Stand-in for the image picker's multi-pick fragment (part of the picker library the project does not hold). It lists
// the device's media of the asked MIME types from MediaStore, newest first, in a grid; a tap selects or unselects (up to
// the max count); "Done" crops the picked images to the asked ratio (centre crop, JPEG in the cache dir, as the crop URL)
// and hands them to the completion listener. The project's bottom bar (from the presenter's UI provider) sits below the
// grid. No camera tile is offered.
package com.ypx.imagepicker.activity.multi;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.data.OnSelectItemListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.base.PickerControllerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class MultiImagePickerFragment extends Fragment {
    private BaseSelectConfig config;
    private IPickerPresenter presenter;
    private OnImagePickCompleteListener completeListener;
    private OnSelectItemListener selectListener;
    private final ArrayList<ImageItem> allItems = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private PickerItemAdapter adapter;
    private PickerControllerView bottomBar;
    private LinearLayout titleBar;
    private boolean titleBarCollapsed;

    public MultiImagePickerFragment() {
    }

    public void setUp(BaseSelectConfig config, IPickerPresenter presenter, OnImagePickCompleteListener completeListener,
                      OnSelectItemListener selectListener) {
        this.config = config;
        this.presenter = presenter;
        this.completeListener = completeListener;
        this.selectListener = selectListener;
    }

    /** The picker's top bar (title and Done), for a host that resizes it. */
    public View getTitleBar() {
        return titleBar;
    }

    /** Starts the top bar at zero height, for a host that opens it itself. */
    public void setTitleBarCollapsed(boolean collapsed) {
        titleBarCollapsed = collapsed;
        if (titleBar != null) applyTitleBarHeight();
    }

    private void applyTitleBarHeight() {
        ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
        lp.height = titleBarCollapsed ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        titleBar.setLayoutParams(lp);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        Context context = requireContext();
        PickerUiConfig ui = presenter.getUiConfig(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(ui.getPickerBackgroundColor());
        titleBar = new LinearLayout(context);
        TextView title = new TextView(context);
        TextView done = new TextView(context);
        done.setText("Done");
        done.setOnClickListener(v -> complete());
        titleBar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        titleBar.addView(done);
        root.addView(titleBar, new LinearLayout.LayoutParams(-1, -2));
        applyTitleBarHeight();
        RecyclerView grid = new RecyclerView(context);
        int columns = Math.max(1, config.getColumnCount());
        grid.setLayoutManager(new GridLayoutManager(context, columns));
        adapter = new PickerItemAdapter(allItems, selected, presenter, ui.getThemeColor(), this::onClickItem);
        adapter.setCellSize(context.getResources().getDisplayMetrics().widthPixels / columns);
        grid.setAdapter(adapter);
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        bottomBar = ui.getPickerUiProvider().getBottomBar(context);
        if (bottomBar != null) {
            root.addView(bottomBar, new LinearLayout.LayoutParams(-1, bottomBar.getViewHeight()));
            View completeView = bottomBar.getCanClickToCompleteView();
            if (completeView != null) completeView.setOnClickListener(v -> complete());
        }
        loadMedia(context);
        title.setText(allItems.isEmpty() ? "" : String.valueOf(allItems.size()));
        if (config.getFirstImageItem() != null && allItems.contains(config.getFirstImageItem())) {
            selected.add(config.getFirstImageItem());
        }
        return root;
    }

    /**
     * This stub lists every matching item in a single grid with no folder choice, unlike the
     * picker library, which groups media into folders the user can switch between.
     */
    private void loadMedia(Context context) {
        allItems.clear();
        ArrayList<String> types = new ArrayList<>();
        for (MimeType t : config.getMimeTypes()) types.add(t.getMimeTypeName());
        if (types.isEmpty()) return;
        Uri files = MediaStore.Files.getContentUri("external");
        String selection = MediaStore.MediaColumns.MIME_TYPE + " IN (" + String.join(",", Collections.nCopies(types.size(), "?")) + ")";
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.DURATION};
        try (Cursor c = context.getContentResolver().query(files, projection, selection, types.toArray(new String[0]),
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.id = c.getLong(0);
                item.path = c.getString(1);
                item.mimeType = c.getString(2);
                item.width = c.getInt(3);
                item.height = c.getInt(4);
                item.duration = c.getLong(5);
                item.setUriPath(ContentUris.withAppendedId(files, item.id).toString());
                if (item.isVideo() && (item.duration > config.getMaxVideoDuration() || item.duration < config.getMinVideoDuration())) {
                    continue;
                }
                allItems.add(item);
            }
        }
    }

    private void onClickItem(ImageItem item, int position) {
        Activity activity = getActivity();
        if (presenter.interceptItemClick(activity, item, selected, allItems, config, adapter, false,
                adapter::notifyDataSetChanged)) {
            return;
        }
        onCheckItem(item, 0);
    }

    /** Selects an unselected item (within the max count) or unselects a selected one. */
    public void onCheckItem(ImageItem item, int disableItemCode) {
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (config.isVideoSinglePick() && item.isVideo()) {
            selected.clear();
            selected.add(item);
        } else if (selected.size() >= config.getMaxCount()) {
            presenter.overMaxCountTip(getContext(), config.getMaxCount());
            return;
        } else {
            selected.add(item);
        }
        if (adapter != null) adapter.notifyDataSetChanged();
        if (bottomBar != null) bottomBar.onSelectedChanged(selected, config);
        if (selectListener != null) selectListener.onImagePickComplete(new ArrayList<>(selected));
    }

    private void complete() {
        Activity activity = getActivity();
        if (presenter.interceptPickerCompleteClick(activity, selected, config)) return;
        ArrayList<ImageItem> picked = new ArrayList<>(selected);
        for (ImageItem item : picked) {
            item.isBurn = ImagePicker.isOriginalImage;
            if (config.getCropRatioX() > 0 && config.getCropRatioY() > 0 && !item.isVideo()) {
                item.setCropUrl(crop(requireContext(), item));
            }
        }
        completeListener.onImagePickComplete(picked);
        if (activity instanceof MultiImagePickerActivity) activity.finish();
    }

    /** Called on Back: true when the pick is cancelled (the presenter did not take over). */
    boolean cancel() {
        if (presenter.interceptPickerCancel(getActivity(), selected)) return false;
        if (completeListener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2) completeListener).onPickFailed(PickerError.CANCEL);
        }
        return true;
    }

    /** Centre-crops the image to the configured ratio; null when it can't be read or written. */
    private String crop(Context context, ImageItem item) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) return null;
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / (opts.inSampleSize * 2) >= 2048) opts.inSampleSize *= 2;
        Bitmap src = BitmapFactory.decodeFile(item.path, opts);
        if (src == null) return null;
        int w = src.getWidth(), h = src.getHeight();
        int rx = config.getCropRatioX(), ry = config.getCropRatioY();
        int cw = w, ch = w * ry / rx;
        if (ch > h) {
            ch = h;
            cw = h * rx / ry;
        }
        Bitmap out = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
        File dir = new File(context.getCacheDir(), "picker_crop");
        File file = new File(dir, "crop_" + System.currentTimeMillis() + "_" + item.id + ".jpg");
        try {
            if (!dir.exists() && !dir.mkdirs()) return null;
            try (OutputStream os = new FileOutputStream(file)) {
                out.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != src) out.recycle();
            src.recycle();
        }
    }
}

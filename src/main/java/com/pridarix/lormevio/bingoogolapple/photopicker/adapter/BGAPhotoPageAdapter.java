/*
 * Feeds a paged preview from the adapter's own copy of a URL list. getItemViewType sorts each URL
 * into photo or video with isVideo. onCreateViewHolder then builds either a gesture frame made in
 * code holding one ImageView, or the inflated video layout. onBindViewHolder loads the URL into
 * the image with Glide or hands it to the preview player. Both holder kinds pick up the swipe
 * listener current at bind time, so a listener set later reaches only pages bound after that. The
 * account id is only stored and handed back.
 */
package com.pridarix.lormevio.bingoogolapple.photopicker.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.databinding.ItemVideoPreviewLayoutBinding;
import com.pridarix.lormevio.widget.MNGestureView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the photo preview (a ViewPager2): one page per URL, a full-screen photo or, for a video URL
 * (a video file, or a feed video carrying its cover in the "p" query parameter), the preview player. Every page can be
 * swiped down to close; the swipe is reported to the listener set here.
 */
public class BGAPhotoPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and checked again in onCreateViewHolder; the holder
     * class always follows the type, which onBindViewHolder relies on.
     */
    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_VIDEO = 1;

    private final Context context;
    private final String accountId;
    /**
     * The constructor and setNewData copy elements into this list, so later edits to the caller's
     * list show only after the next setNewData.
     */
    private final List<String> urls = new ArrayList<>();
    /**
     * Read on every bind rather than pushed into existing holders.
     */
    private MNGestureView.OnSwipeListener onSwipeListener;

    public BGAPhotoPageAdapter(Context context, List<String> urls) {
        this(context, urls, null);
    }

    /**
     * A null list gives an adapter with no pages.
     */
    public BGAPhotoPageAdapter(Context context, List<String> urls, String accountId) {
        this.context = context;
        this.accountId = accountId;
        if (urls != null) this.urls.addAll(urls);
    }

    public String getAccountId() {
        return accountId;
    }

    /**
     * Null data empties the pager; notifyDataSetChanged rebinds every page, since no finer change
     * is known.
     */
    public void setNewData(List<String> data) {
        urls.clear();
        if (data != null) urls.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
     */
    public String getItem(int position) {
        return urls.get(position);
    }

    public void setOnSwipeListener(MNGestureView.OnSwipeListener listener) {
        this.onSwipeListener = listener;
    }

    /**
     * The extension test looks at the path only, lowercased, so the query is ignored. For example,
     * a path of /a/Clip.MP4 becomes /a/clip.mp4 and counts as video. Any hierarchical URL carrying
     * a "p" parameter also counts, whatever its extension. The isHierarchical check comes first
     * because getQueryParameter throws on opaque URIs.
     */
    static boolean isVideo(String url) {
        if (url == null) return false;
        Uri uri = Uri.parse(url);
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase();
        return path.endsWith(".mp4") || path.endsWith(".mov") || path.endsWith(".3gp") || path.endsWith(".m3u8")
                || (uri.isHierarchical() && uri.getQueryParameter("p") != null);
    }

    @Override
    public int getItemViewType(int position) {
        return isVideo(urls.get(position)) ? TYPE_VIDEO : TYPE_PHOTO;
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIDEO) {
            return new VideoHolder(ItemVideoPreviewLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
        }
        // ViewPager2 requires every page to fill it in both directions, hence MATCH_PARENT on the
        // page root.
        MNGestureView gestureView = new MNGestureView(context);
        gestureView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        gestureView.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PhotoHolder(gestureView, imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String url = urls.get(position);
        if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).bind(url, position);
        } else {
            PhotoHolder photo = (PhotoHolder) holder;
            // Set again on every bind because holders are recycled between positions.
            photo.gestureView.setOnSwipeListener(onSwipeListener);
            // Loading into a recycled ImageView through Glide replaces any request still pending
            // for its previous URL.
            Glide.with(context).load(url).into(photo.imageView);
        }
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final MNGestureView gestureView;
        final ImageView imageView;

        PhotoHolder(MNGestureView gestureView, ImageView imageView) {
            super(gestureView);
            this.gestureView = gestureView;
            this.imageView = imageView;
        }
    }

    /** Page of a video: the preview player inside a swipe-to-close frame. */
    public class VideoHolder extends RecyclerView.ViewHolder {
        /** Play tag of this adapter's videos in the shared player manager. */
        public static final String PLAY_TAG = "BGAPhotoPageAdapter.video";
        final ItemVideoPreviewLayoutBinding binding;

        VideoHolder(ItemVideoPreviewLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Without a "p" cover, a blank ImageView replaces any thumbnail left over from the page
         * this holder showed before.
         */
        void bind(String url, int position) {
            binding.gestureView.setOnSwipeListener(onSwipeListener);
            Uri uri = Uri.parse(url);
            // The same isHierarchical guard as isVideo, for the same reason.
            String cover = uri.isHierarchical() ? uri.getQueryParameter("p") : null;
            if (cover != null) {
                ImageView thumb = new ImageView(context);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context).load(cover).into(thumb);
                binding.previewPlayer.setThumbImageView(thumb);
            } else {
                binding.previewPlayer.setThumbImageView(new ImageView(context));
            }
            // The tag and the page position identify this player in the shared player manager, so
            // each page's video is told apart.
            binding.previewPlayer.setPlayTag(PLAY_TAG);
            binding.previewPlayer.setPlayPosition(position);
            binding.previewPlayer.setUp(url, true, "");
        }
    }
}

/*
 * Renders a location chat message as a rounded thumbnail built from the nim_location_bk drawable,
 * optionally with its address text, and opens ShowLocationActivity when tapped. The message list
 * adapter drives it: inflateContentView caches the three views from the layout named by
 * getContentResId. bindContentView then reads the current message's LocationAttachment, caps the
 * text width at 60% of the screen width and has loadThumbnail fill the image view through Glide.
 * onItemClick reads the same attachment again to pass the coordinates and address on.
 */
package app.chat.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.location.ShowLocationActivity;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;

import app.util.DisplayUtils;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 地理位置消息ViewHolder
 */
public class LocationViewHolder extends MsgViewHolderBase {

    /**
     * Views cached by inflateContentView; bindContentView and loadThumbnail assume it has already
     * run.
     */
    private TextView nameView;
    private TextView addressView;
    private MsgThumbImageView imageView;

    public LocationViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        nameView = findViewById(R.id.tv_nim_msg_location_name);
        addressView = findViewById(R.id.tv_nim_msg_location_address);
        imageView = findViewById(R.id.thiv_msg_item_location_image);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_msg_item_location;
    }

    @Override
    public void bindContentView() {
        int maxWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp_14);

        LocationAttachment location = (LocationAttachment) message.getAttachment();
        String addressTextString = location.getAddress();

        // The text width cap and the thumbnail width share this value, e.g. 648 px on a 1080 px
        // screen.
        int locationDefEdge = getLocationDefEdge();
        nameView.setMaxWidth(locationDefEdge);
        addressView.setMaxWidth(locationDefEdge);
        // An empty or null address hides both text views; otherwise only the address shows.
        // nameView stays hidden either way.
        if (TextUtils.isEmpty(addressTextString)) {
            showImageOnly(locationDefEdge);
        } else {
            nameView.setVisibility(View.GONE);
            addressView.setVisibility(View.VISIBLE);
            addressView.setText(addressTextString);
        }

        // The cast requires the image view's parent to supply margin layout params; 1 dp is then
        // set on both horizontal sides.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        boolean receivedMessage = isReceivedMessage();
        int pixelGap = DisplayUtils.dpToPx(context, 1.0);
        layoutParams.setMarginStart(pixelGap);
        layoutParams.setMarginEnd(pixelGap);
        loadThumbnail(locationDefEdge);
        imageView.setLayoutParams(layoutParams);
    }

    private void loadThumbnail(int width) {
        Drawable backgroundDrawable = ContextCompat.getDrawable(context,R.drawable.nim_location_bk);
        int height, bkHeight, bkWidth;
        // A drawable with no intrinsic size reports -1, which sends control to the 2:1 branch
        // below.
        height = bkHeight = backgroundDrawable.getIntrinsicHeight();
        bkWidth = backgroundDrawable.getIntrinsicWidth();
        int radius = context.getResources().getDimensionPixelOffset(R.dimen.dp_14);

        RequestBuilder<Drawable> requestBuilder;
        RoundedCornersTransformation roundedCornersTransformation;
        if (bkHeight > 0 && bkWidth > 0) {
            // Keeps the drawable's aspect ratio at the target width: a 200x100 drawable at width
            // 648 gives 100*648/200 = 324.
            height = bkHeight * width / bkWidth;
            requestBuilder = Glide.with(context).load(R.drawable.nim_location_bk).override(width, height);
            roundedCornersTransformation = new RoundedCornersTransformation(radius, 0);
        } else {
            // Without a usable intrinsic size the thumbnail is twice as wide as tall, e.g.
            // 648x324.
            requestBuilder = Glide.with(context).load(R.drawable.nim_location_bk).override(width, width / 2);
            roundedCornersTransformation = new RoundedCornersTransformation(radius, 0);
        }
        // Corners are rounded after the resize, and the request loads into imageView
        // asynchronously.
        requestBuilder.transform(roundedCornersTransformation).into(imageView);
    }

    private void showImageOnly(int maxWidth) {
        nameView.setVisibility(View.GONE);
        addressView.setVisibility(View.GONE);
        // 异步加载缩略图
        loadThumbnail(maxWidth);
    }

    /**
     * The cast truncates toward zero: 1080 * 0.6 = 648.
     */
    private int getLocationDefEdge() {
        return (int) (ScreenUtil.screenWidth * 0.6);
    }

    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }

    private boolean isHttpUrl(@NonNull String url) {
        String httpHeader = "http";
        return url.startsWith(httpHeader);
    }

    /**
     * Throws ClassCastException if the attachment is not a LocationAttachment, just as
     * bindContentView does.
     */
    @Override
    public void onItemClick() {
        LocationAttachment la = (LocationAttachment) message.getAttachment();
        double longitude = la.getLongitude();
        double latitude = la.getLatitude();
        String address = la.getAddress();
        ShowLocationActivity.start(context, longitude, latitude, address);
    }
}

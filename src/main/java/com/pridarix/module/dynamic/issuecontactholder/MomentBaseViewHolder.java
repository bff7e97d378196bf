/*
 * Base holder for a moment feed item: the constructor finds the header views, inflates the
 * subclass's media layout from getLayoutId into the media container and attaches click handling,
 * then accept fills avatar, nickname, verification badge and text from a LormevioDynamicModel.
 * Subclasses shape the media area by overriding getLayoutId and accept. Since getLayoutId runs
 * inside the superclass constructor, an override must not read subclass fields, which are still
 * unassigned then.
 */
package com.pridarix.module.dynamic.issuecontactholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.module.dynamic.R;
import com.pridarix.widget.RoundImageView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import gg.MomentContract;

import java.util.Date;

import app.util2.SpanTextBuilder;
import app.util2.TriConsumer;

public class MomentBaseViewHolder extends RecyclerView.ViewHolder implements TriConsumer<MomentContract.Listener, LormevioDynamicModel, Integer>, View.OnClickListener {

    private RoundImageView avatar;
    private TextView nickname;
    private ImageView verifyIcon;
    private ImageView hiButton;
    public FrameLayout mediaContainer;
    private TextView contentView;
    /**
     * Listener, model and position are replaced on every accept, so onClick reports the row this
     * reused holder was last bound to.
     */
    private MomentContract.Listener listener;
    private LormevioDynamicModel model;
    private Integer position = 0;
    private int viewType;

    public MomentBaseViewHolder(@NonNull View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        initViews(itemView);
    }

    private void initViews(View view) {
        avatar = view.findViewById(R.id.iv_item_moving_head);
        avatar.setOnClickListener(this);
        verifyIcon = view.findViewById(R.id.iv_item_moving_verify);
        hiButton = view.findViewById(R.id.iv_item_dynamic_hi);
        hiButton.setOnClickListener(this);
        nickname = view.findViewById(R.id.tv_item_moving_name);
        mediaContainer = view.findViewById(R.id.mediaContent);
        // A layout id of 0 means no media layout; inflating with attachToRoot true makes the views
        // children of mediaContainer, so subclasses can find them from itemView.
        if (getLayoutId() != 0) {
            LayoutInflater.from(mediaContainer.getContext()).inflate(getLayoutId(), mediaContainer, true);
        }
        mediaContainer.setOnClickListener(this);
        contentView = view.findViewById(R.id.tv_item_moving_content);
    }

    private void setContent(TextView contentView, LormevioDynamicModel item) {
        String text = item.getContent();
        SpanTextBuilder builder = new SpanTextBuilder();
        if (!TextUtils.isEmpty(text)) {
            builder.append(text);
        }
        contentView.setText(builder.build());
    }

    @Override
    public void accept(MomentContract.Listener listener, LormevioDynamicModel model, Integer position) {
        this.listener = listener;
        this.model = model;
        this.position = position;
        // The badge shows only when the status equals "PASS" exactly; null, empty or any other
        // value hides it.
        boolean isVerify = false;
        if (!TextUtils.isEmpty(model.getRealPersonAuthStatus())) {
            isVerify = TextUtils.equals(model.getRealPersonAuthStatus(), "PASS");
        }
        verifyIcon.setVisibility(isVerify ? View.VISIBLE : View.GONE);
        Glide.with(itemView.getContext()).load(model.getAvatarGif()).into(avatar);
        nickname.setText(model.getNickName());
        // Visibility is set in both branches because a recycled holder keeps the previous item's
        // state.
        if (TextUtils.isEmpty(model.getContent())) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            setContent(contentView, model);
        }
        long time = model.getCreateTimeMillis();
        TimeUtil.getTimeFormatText(new Date(time), time);
        if (!TextUtils.isEmpty(model.getPosition())) {
            String location = model.getPosition();
        }
    }

    @LayoutRes
    public int getLayoutId() {
        return 0;
    }

    public void onRecycled() {

    }

    @Override
    public void onClick(View v) {
        // Avatar and media container clicks also arrive here but fall through; only the hi button
        // reaches the listener.
        if (v.getId() == R.id.iv_item_dynamic_hi) {
            if (listener != null) {
                listener.onHiClick(position);
            }
        }
    }
}

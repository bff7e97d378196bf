/*
 * Binds a PrivilegesHolder into the visitor card. It sets the title and content, a count capped at
 * "99+", and up to four avatar images. Views are looked up once in the constructor, and bind
 * resets every field it uses, so recycled views show no leftovers from an earlier item. Avatars
 * are loaded plainly when isCheckVisited is true, and through ImageOptions.apply with 20
 * otherwise.
 */
package com.pridarix.lormevio.ui.mine.fragment.rv_mine4_fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.holder.ImageOptions;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.holder.PrivilegesHolder;

import com.blankj.utilcode.util.StringUtils;

/**只喜欢*/
public class MineLikeHolder extends TypeAbstractViewHolder<PrivilegesHolder> {

    public TextView titleView;
    public TextView likeNumView;
    public ShapeableImageView avatarView1;
    public ShapeableImageView avatarView2;
    public ShapeableImageView avatarView3;
    public ShapeableImageView avatarView4;

    public TextView contentView;
    public LinearLayout likeButton;

    /**
     * May be null; in that case bind leaves all four avatars hidden.
     */
    public Context context;

    public MineLikeHolder(View itemView, Context context) {
        super(itemView);

        titleView = itemView.findViewById(R.id.tittle);
        likeNumView = itemView.findViewById(R.id.like_num);
        avatarView1 = itemView.findViewById(R.id.iv1);
        avatarView2 = itemView.findViewById(R.id.iv2);
        avatarView3 = itemView.findViewById(R.id.iv3);
        avatarView4 = itemView.findViewById(R.id.iv4);
        contentView = itemView.findViewById(R.id.content);
        likeButton = itemView.findViewById(R.id.bt_to_like);
        this.context = context;
    }

    @Override
    public void bind(PrivilegesHolder item) {
        // A null item or null privileges leaves the recycled view exactly as it was.
        if(item == null){
            return;
        }

        if(item.getPrivileges() == null) {
           return;
        }

        // An empty title or content clears the view's previous text.
        if(!StringUtils.isEmpty(item.getPrivileges().getTitle())){
            titleView.setText(item.getPrivileges().getTitle());
        } else {
            titleView.setText("");
        }

        if(!StringUtils.isEmpty(item.getPrivileges().getContent())){
            contentView.setText(item.getPrivileges().getContent());
        } else {
            contentView.setText("");
        }

        // For example, 150 shows "99+", while 99 shows "99".
        if(item.getPrivileges().getVisitedNum() > 99) {
            likeNumView.setText("99+");
        }else {
            likeNumView.setText(String.valueOf(item.getPrivileges().getVisitedNum()));
        }

        // All four avatar views are hidden first because holders are recycled. A card with two
        // avatars bound after one with four would otherwise still show the third and fourth.
        avatarView1.setVisibility(View.GONE);
        avatarView2.setVisibility(View.GONE);
        avatarView3.setVisibility(View.GONE);
        avatarView4.setVisibility(View.GONE);

        if(context != null) {
            if (item.getPrivileges().getAvatars() != null && item.getPrivileges().getAvatars().size() > 0) {

                // The loop runs over every avatar, but only indices 0 to 3 have a view. With six
                // avatars, four are shown and the rest are skipped.
                for (int i = 0; i < item.getPrivileges().getAvatars().size(); i++) {

                    if (i == 0) {
                        avatarView1.setVisibility(View.VISIBLE);
                        // When isCheckVisited is true the image loads unchanged; when false the
                        // Glide request is first passed through ImageOptions.apply with 20.
                        if (item.getPrivileges().isCheckVisited()) {
                            Glide.with(context).load(item.getPrivileges().getAvatars().get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).into(avatarView1);
                        } else {
                            ImageOptions.apply(20, Glide.with(context).load(item.getPrivileges().getAvatars().get(i)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(avatarView1);
                        }
                    }

                    if (i == 1) {
                        avatarView2.setVisibility(View.VISIBLE);
                        if (item.getPrivileges().isCheckVisited()) {
                            Glide.with(context).load(item.getPrivileges().getAvatars().get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).into(avatarView2);
                        } else {
                            ImageOptions.apply(20, Glide.with(context).load(item.getPrivileges().getAvatars().get(i)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(avatarView2);
                        }
                    }

                    if (i == 2) {
                        avatarView3.setVisibility(View.VISIBLE);
                        if (item.getPrivileges().isCheckVisited()) {
                            Glide.with(context).load(item.getPrivileges().getAvatars().get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).into(avatarView3);
                        } else {
                            ImageOptions.apply(20, Glide.with(context).load(item.getPrivileges().getAvatars().get(i))).diskCacheStrategy(DiskCacheStrategy.ALL).into(avatarView3);
                        }
                    }

                    if (i == 3) {
                        avatarView4.setVisibility(View.VISIBLE);
                        if (item.getPrivileges().isCheckVisited()) {
                            Glide.with(context).load(item.getPrivileges().getAvatars().get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).into(avatarView4);
                        } else {
                            ImageOptions.apply(20, Glide.with(context).load(item.getPrivileges().getAvatars().get(i)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(avatarView4);
                        }
                    }

                }
            }
        }
    }


}

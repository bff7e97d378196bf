/*
 * Shows a popup with one to three avatars from the model's nested bean. The popup is themed by its
 * showType and dismisses on an outside tap or back press. bindView chooses the one-, two- or
 * three-avatar group by list size and loads each URL through Glide. When the stored
 * visit-permission flag is false, it blurs the avatars. It then applies the showType theme, fills
 * the texts, and wires both the button and the card to open the bean's gotoUrl and then dismiss.
 * Like the discount popup, it needs its views bound during super(context) before bindView runs.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.chat.holder.ImageOptions;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioVipVisitorAvatarModel;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import util.PrefsManager;

// vip后台发送给用户的头像
public class VipVisitorAvatarPop extends BasePopupWindow {
    @BindView(R.id.cl_pop_avatar)
    public ConstraintLayout clAvatar;
    @BindView(R.id.ct_pop_avatar_three)
    public ConstraintLayout ctThree;
    @BindView(R.id.iv_pop_avatar_three_1)
    public CircleImageView ivThree1;
    @BindView(R.id.iv_pop_avatar_three_2)
    public CircleImageView ivThree2;
    @BindView(R.id.iv_pop_avatar_three_3)
    public CircleImageView ivThree3;
    @BindView(R.id.iv_pop_avatar_three_like)
    public ImageView ivThreeLike;
    @BindView(R.id.ct_pop_avatar_two)
    public ConstraintLayout ctTwo;
    @BindView(R.id.iv_pop_avatar_two_1)
    public CircleImageView ivTwo1;
    @BindView(R.id.iv_pop_avatar_two_2)
    public CircleImageView ivTwo2;
    @BindView(R.id.iv_pop_avatar_two_like)
    public ImageView ivTwoLike;
    @BindView(R.id.ct_pop_avatar_one)
    public ConstraintLayout ctOne;
    @BindView(R.id.iv_pop_avatar_one_1)
    public CircleImageView ivOne;
    @BindView(R.id.iv_pop_avatar_one_like)
    public ImageView ivOneLike;
    @BindView(R.id.tv_pop_avatar_title)
    public TextView tvTitle;
    @BindView(R.id.tv_pop_avatar_content)
    public TextView tvContent;
    @BindView(R.id.tv_pop_avatar_btn)
    public TextView tvBtn;

    private Context context;
    private LormevioVipVisitorAvatarModel avatarModel;

    public VipVisitorAvatarPop(Context context, LormevioVipVisitorAvatarModel avatarModel) {
        super(context);
        this.context = context;
        this.avatarModel = avatarModel;
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setBackgroundColor(Color.parseColor("#CC000000"));
        bindView();
    }

    private void bindView() {
        // The nested bean must be non-null. It is also captured by both click lambdas.
        LormevioVipVisitorAvatarModel.PopVipVisitedAvatarsBean model = avatarModel.getPopVipVisitedAvatars();
        List<String> avatars = model.getAvatars();
        // If the preference is absent it defaults to false, which means the avatars are blurred.
        boolean canLook = PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false);
        // A null list, or any size other than 1, 2 or 3, loads no images and leaves all three
        // groups at their layout visibility.
        if(avatars != null) {
            if(avatars.size() == 1) {
                ctOne.setVisibility(View.VISIBLE);
                ctTwo.setVisibility(View.GONE);
                ctThree.setVisibility(View.GONE);
                // Every request caches both source and transformed images (DiskCacheStrategy.ALL)
                // and center-crops them.
                RequestBuilder<Drawable> shiMoOne = Glide.with(context).load(avatars.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
                if(!canLook) {
                    // The first avatar in each group passes through ImageOptions.blur with 25,
                    // while the later avatars get BlurTransformation(25) directly.
                    shiMoOne = ImageOptions.blur(25, shiMoOne);
                }
                shiMoOne.into(ivOne);
            } else if(avatars.size() == 2) {
                ctOne.setVisibility(View.GONE);
                ctTwo.setVisibility(View.VISIBLE);
                ctThree.setVisibility(View.GONE);
                RequestBuilder<Drawable> shiMoOne = Glide.with(context).load(avatars.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
                RequestBuilder<Drawable> shiMoTwo = Glide.with(context).load(avatars.get(1)).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
                if(canLook) {
                    shiMoOne.into(ivTwo1);
                } else {
                    ImageOptions.blur(25, shiMoOne).into(ivTwo1);
                    // transform returns the builder that carries the blur, so it is reassigned
                    // here for the shared into call below to use.
                    shiMoTwo = shiMoTwo.transform(new BlurTransformation(25));
                }
                // The last avatar is loaded in both branches, blurred or not.
                shiMoTwo.into(ivTwo2);
            } else if(avatars.size() == 3) {
                ctOne.setVisibility(View.GONE);
                ctTwo.setVisibility(View.GONE);
                ctThree.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> shiMoOne = Glide.with(context).load(avatars.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
                RequestBuilder<Drawable> shiMoTwo = Glide.with(context).load(avatars.get(1)).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
                RequestBuilder<Drawable> shiMoThree = Glide.with(context).load(avatars.get(2)).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
                if(canLook) {
                    shiMoOne.into(ivThree1);
                    shiMoTwo.into(ivThree2);
                } else {
                    ImageOptions.blur(25, shiMoOne).into(ivThree1);
                    shiMoTwo.transform(new BlurTransformation(25)).into(ivThree2);
                    // This is reassigned for the same reason as above: shiMoThree is loaded after
                    // the if/else in both cases.
                    shiMoThree = shiMoThree.transform(new BlurTransformation(25));
                }
                shiMoThree.into(ivThree3);
            }
        }
        // Type 1 applies the gold theme. Type 2 applies the visitor theme and adds red rings: the
        // middle of three avatars and every avatar in the one- and two-avatar groups get the 65
        // ring, while the outer two of three get the 45 ring. Any other type keeps the layout
        // defaults.
        if(model.getShowType() == 1) { // vip
            clAvatar.setBackgroundResource(R.mipmap.bg_vip_avatar);
            ivThreeLike.setImageResource(R.mipmap.icon_vip_avatar_like);
            ivTwoLike.setImageResource(R.mipmap.icon_vip_avatar_like);
            ivOneLike.setImageResource(R.mipmap.icon_vip_avatar_like);
            tvBtn.setBackgroundResource(R.drawable.btn_corner_gold_shape);
        } else if(model.getShowType() == 2){ // 浏览访客
            clAvatar.setBackgroundResource(R.mipmap.bg_visitor_avatar);
            ivThreeLike.setImageResource(R.mipmap.icon_visitor_avatar_like);
            ivTwoLike.setImageResource(R.mipmap.icon_visitor_avatar_like);
            ivOneLike.setImageResource(R.mipmap.icon_visitor_avatar_like);
            tvBtn.setBackgroundResource(R.drawable.btn_corner_visitor_shape);
            ivThree2.setBackgroundResource(R.drawable.circle_ring_red_65);
            ivThree1.setBackgroundResource(R.drawable.circle_ring_red_45);
            ivThree3.setBackgroundResource(R.drawable.circle_ring_red_45);
            ivTwo1.setBackgroundResource(R.drawable.circle_ring_red_65);
            ivTwo2.setBackgroundResource(R.drawable.circle_ring_red_65);
            ivOne.setBackgroundResource(R.drawable.circle_ring_red_65);
        }

        // The texts are set for every showType, including unknown ones.
        tvTitle.setText(model.getTitle());
        tvContent.setText(model.getContent());
        tvBtn.setText(model.getBtnName());

        // The button and the card act the same way: they open gotoUrl with false, then dismiss.
        tvBtn.setOnClickListener(v -> onButtonClick(model,v));
        clAvatar.setOnClickListener(v -> onAvatarClick(model, v));
    }

    private void onButtonClick(LormevioVipVisitorAvatarModel.PopVipVisitedAvatarsBean model, View v) {
        UrlSchemeRouter.openSkipUrl(context, model.getGotoUrl(),false);
        dismiss();
    }

    private void onAvatarClick(LormevioVipVisitorAvatarModel.PopVipVisitedAvatarsBean model, View v) {
        UrlSchemeRouter.openSkipUrl(context, model.getGotoUrl(), false);
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        // Inflates the layout and binds the fields that bindView reads.
        View createdView = createPopupById(R.layout.pop_vip_visitor_avatar_layout);
        ButterKnife.bind(this, createdView);
        return createdView;
    }
}

/*
 * Shows one button row per login-type entry. Each bind resets the row, styles it by the entry's
 * login type string, shows the badge for the last-used type, makes the row taller when the list
 * holds a single entry, and wires a debounced click that reports the row's position to the
 * registered listener. The listener is read during binding, so setItemClickListener must run
 * before rows are bound for them to respond.
 */
package com.pridarix.lormevio.reconfiguration.start.splashlogin.ada;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hm.hol666.lib.hmmodel.HMSplashResultModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.ItemsSplashLoginTypeBinding;

import java.util.List;

import app.util.DisplayUtils;
import click.ViewClickListener;

public class SplashLoginBtnAda extends RecyclerView.Adapter<SplashLoginBtnAda.ViewHolder> {

    private LayoutInflater         inflater;
    private Context                context;
    private List<HMSplashResultModel.LoginTypesNewBean> loginTypes;
    /**
     * Null until setItemClickListener is called; rows bound while it is null get no click handler.
     */
    private OnItemClickListener    itemClickListener;

    public SplashLoginBtnAda(Context context, List<HMSplashResultModel.LoginTypesNewBean> loginTypes) {
        this.context = context;
        this.loginTypes = loginTypes;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no row is ever bound against it.
        return loginTypes != null ? loginTypes.size() : 0;
    }

    private ItemsSplashLoginTypeBinding binding;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Recycled rows keep the previous entry's view state, so the badge is hidden and the icon
        // shown here before the type-specific styling below changes them.
        final ItemsSplashLoginTypeBinding binding = ItemsSplashLoginTypeBinding.bind(holder.itemView);
        binding.typeImage.setVisibility(View.GONE);
        binding.typeText.setText(loginTypes.get(position).getButtonName());
        binding.buttonImage.setVisibility(View.VISIBLE);
        // google , facebook , device , mobile
        switch (loginTypes.get(position).getLoginType()) {
            // Types other than these four leave background, icon and text colour as the layout or
            // the previous binding left them; a null type makes the string switch throw
            // NullPointerException.
            case "device":
                binding.loginButtonLayout.setBackgroundResource(R.drawable.btn_corner_red_shape);
                binding.buttonImage.setVisibility(View.GONE);
                binding.typeText.setTextColor(Color.parseColor("#ffffff"));
                break;
            case "google":
                binding.loginButtonLayout.setBackgroundResource(R.drawable.bg_white_shape_corner200);
                binding.buttonImage.setImageResource(R.mipmap.hm_icon_login_google);
                binding.typeText.setTextColor(Color.parseColor("#171717"));
                break;
            case "facebook":
                binding.loginButtonLayout.setBackgroundResource(R.drawable.bg_blue_shape_corner_200_facebook);
                binding.buttonImage.setImageResource(R.mipmap.hm_icon_login_facebook);
                binding.typeText.setTextColor(Color.parseColor("#ffffff"));
                break;
            case "mobile":
                binding.loginButtonLayout.setBackgroundResource(R.drawable.btn_corner_red_shape);
                binding.buttonImage.setImageResource(R.mipmap.hm_icon_phone_login23);
                binding.typeText.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
        //维护最后一次登录方式字段，为true，提示用户
        if (loginTypes.get(position).isLastUsed()) {
            // Only ever turns the badge on; the reset at the top of this method is what turns it
            // off for rows reused from a last-used entry.
            binding.typeImage.setVisibility(View.VISIBLE);
        }

        // 一个方式时注册界面layout高度调整
        if (loginTypes != null && loginTypes.size() == 1) {
            //设置高度
            ViewGroup.LayoutParams layoutParams = binding.loginButtonLayout.getLayoutParams();
            // 67 dp converted to pixels for this display; with two or more entries the layout's
            // own height is left unchanged.
            layoutParams.height = DisplayUtils.dp2px(context, 67f);
            //设置布局参数
            binding.loginButtonLayout.setLayoutParams(layoutParams);
        }
        if (itemClickListener != null) {
            // 阻止重复操作
            binding.loginButtonLayout.setOnClickListener(new ViewClickListener(1_000L) {
                @Override
                public void onSingleClick(View view) {
                    // Position is read when clicked rather than captured at bind time, so it
                    // matches the row's current place if items moved since binding.
                    itemClickListener.onItemClick(binding.loginButtonLayout, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder writes through the holder it receives, not through this field.
        binding = ItemsSplashLoginTypeBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding.getRoot());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) { super(itemView); }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}

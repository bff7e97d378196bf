/*
 * Binds a BackupPrivilegesHolder into the VIP card. It shows the title drawn with a gradient, the
 * content and three counters formatted as "X" plus a number. The three button layouts are public
 * so MineVipAdapter can attach their click handlers. All views are looked up once in the
 * constructor.
 */
package com.pridarix.lormevio.ui.mine.fragment.rv_mine4_fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridarix.lormevio.R;

import app.holder.BackupPrivilegesHolder;

import com.blankj.utilcode.util.StringUtils;

/**VIP会员*/
public class MineVipHolder extends TypeAbstractViewHolder<BackupPrivilegesHolder> {
    public TextView titleView;
    public TextView sayHiNumView;
    public TextView boostNumView;

    public TextView boombNumView;
    public TextView contentView;
    public LinearLayout toVipLayout;

    public TextView toVipText;

    public LinearLayout sayButton;
    public LinearLayout boostButton;


    public LinearLayout boombButton;

    public Context context;

    public MineVipHolder(View itemView, Context context) {
        super(itemView);

        titleView = itemView.findViewById(R.id.tittle);
        sayHiNumView = itemView.findViewById(R.id.say_hi_num);
        boostNumView = itemView.findViewById(R.id.boost_num);
        boombNumView = itemView.findViewById(R.id.boomb_num);
        contentView = itemView.findViewById(R.id.content);
        toVipLayout = itemView.findViewById(R.id.to_vip);
        toVipText = itemView.findViewById(R.id.bt_tv_to_vip);

        sayButton = itemView.findViewById(R.id.bt_say);
        boostButton = itemView.findViewById(R.id.bt_boost);
        boombButton = itemView.findViewById(R.id.bt_boomb);
        this.context = context;
    }

    /**
     * The gradient width is estimated as text size times character count. For 16px text with 8
     * characters this gives 128px: the first colour sits at 0, the second is reached at 64px, and
     * CLAMP holds the second colour beyond that. The shader stays on the view's paint across
     * rebinds.
     */
    private void applyGoldGradient(TextView textView) {
        float[] pos = {0f, 0.5f};
        int[] color = {Color.parseColor("#EDA63B"), Color.parseColor("#FFD338")};
        LinearGradient linearGradient = new LinearGradient(0, 0, textView.getPaint().getTextSize() * textView.getText().length(), 0, color, pos, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    @Override
    public void bind(BackupPrivilegesHolder item) {

        if(item == null){
            return;
        }

        if(item.getPrivileges() == null) {
            return;
        }

        // The title and content are set only when non-empty, so an empty value keeps whatever a
        // recycled view showed before.
        if (!StringUtils.isEmpty(item.getPrivileges().getTitle())) {
            titleView.setText(item.getPrivileges().getTitle());
            applyGoldGradient(titleView);

        }

        if (!StringUtils.isEmpty(item.getPrivileges().getContent())) {
            contentView.setText(item.getPrivileges().getContent());
        }

        // Each counter is prefixed with "X"; for example, a chatNum of 3 shows "X3".
        sayHiNumView.setText(new StringBuilder("X").append(item.getPrivileges().getChatNum()).toString());
        boostNumView.setText(new StringBuilder("X").append(item.getPrivileges().getBoostNum()).toString());
        boombNumView.setText(new StringBuilder("X").append(item.getPrivileges().getBombNum()).toString());
    }


}

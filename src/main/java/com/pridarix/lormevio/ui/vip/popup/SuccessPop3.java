/*
 * Shows an image loaded from LormevioSuccessPop3Model's URL. When the popup is dismissed through
 * dismiss(boolean), it opens a SuccessPop4 built from the optional next model, so the two popups
 * are chained.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lib.network.bean.LormevioSuccessPop3Model;
import com.pridarix.lib.network.bean.LormevioSuccessPop4Model;

import razerdp.basepopup.BasePopupWindow;

public class SuccessPop3 extends BasePopupWindow {

    @BindView(R.id.tv_pop_success_3)
    public ImageView tvPopSuccess3;

    @BindView(R.id.ctl_pop_success_3_content)
    public ConstraintLayout ctlPopSuccess3Content;


    private Context context;


    private LormevioSuccessPop4Model nextPopModel;

    /**
     * model must be non-null, since its image URL is read at once; next may be null, which ends
     * the chain.
     */
    public SuccessPop3(Context context, LormevioSuccessPop3Model model, LormevioSuccessPop4Model next) {
        super(context);
        this.context = context;
        nextPopModel = next;
        Glide.with(context).load(model.getImageUrl()).into(tvPopSuccess3);
    }

    @OnClick(2131362383)
    public void doGetFreeGift(View v) {
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        View createView = createPopupById(R.layout.pop_success_3_layout);
        ButterKnife.bind(this, createView);
        return createView;
    }

    @Override
    public void dismiss(boolean anim) {
        super.dismiss(anim);
        // chain into the follow-up popup when one was supplied
        if (nextPopModel != null) {
            new SuccessPop4(context, nextPopModel).showPopupWindow();
        }
    }
}

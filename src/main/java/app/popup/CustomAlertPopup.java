/*
 * Shows a full-screen image alert, loaded by Glide from the alert model, over a dark translucent
 * backdrop with an optional close icon. The model decides whether outside taps and back press may
 * close it, and a null model counts as closable. Every dismissal, from the close icon, the image
 * itself, an outside tap or back press, ends in onDismiss, which routes to the model's goto URL.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioCustomAlertModel;

import razerdp.basepopup.BasePopupWindow;

/**
 *
 * 图片弹出
 */

public class CustomAlertPopup extends BasePopupWindow {

    private Context context;
    private LormevioCustomAlertModel alertModel;

    public CustomAlertPopup(Context context, LormevioCustomAlertModel alertModel) {
        super(context);
        this.context = context;
        this.alertModel = alertModel;
        setBackgroundColor(Color.parseColor("#f2000000"));
        builderView();
    }

    private void builderView() {

       ImageView ivImage = findViewById(R.id.iv_system_image);
       ImageView ivClose = findViewById(R.id.iv_system_image_close);

        if(alertModel == null || alertModel.isCanClose()){
            //可以dismiss
            setOutSideDismiss(true);
            setBackPressEnable(true);
        }else{
            setOutSideDismiss(false);
            setBackPressEnable(false);
        }

       Glide.with(context)
                .load(alertModel.getImageUrl())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(ivImage);


        if(alertModel  != null && alertModel.isHasDelButton()){
            ivClose.setVisibility(View.VISIBLE);
        }else{
            ivClose.setVisibility(View.GONE);
        }

        ivClose.setOnClickListener(view -> dismiss());

        ivImage.setOnClickListener(view -> dismiss());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_system_image_layout);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Runs after the base dismissal on every path, so closing through the close icon also
        // opens the target, not only tapping the image.
        UrlSchemeRouter.openSkipUrl(context, alertModel.getImageGotoUrl(), false);
    }
}

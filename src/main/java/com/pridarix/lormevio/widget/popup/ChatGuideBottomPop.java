/*
 * Shows a bottom guide popup with the text and button label of a quick-match model. A button tap
 * opens the model's target through UrlSchemeRouter and then dismisses. Views are bound in
 * onCreateContentView and filled in the constructor right after super(context).
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioChatPageModel;

import razerdp.basepopup.BasePopupWindow;

public class ChatGuideBottomPop extends BasePopupWindow {

    @BindView(R.id.tv_pop_chat_guide_bottom_content)
    public TextView tvContent;

    @BindView(R.id.tv_pop_chat_guide_bottom_btn)
    public Button tvBtn;

    @BindView(R.id.iv_pop_chat_guide_botton)
    public ImageView ivIma;

    private LormevioChatPageModel.LormevioQuickMatchModel matchModel;
    private Context context;

    public ChatGuideBottomPop(Context context, LormevioChatPageModel.LormevioQuickMatchModel lormevioQuickMatchModel) {
        super(context);
        this.context = context;
        this.matchModel = lormevioQuickMatchModel;
        setAlignBackground(true);

        // Touches outside the popup are allowed but do not dismiss it.
        setOutSideTouchable(true);
        setOutSideDismiss(false);
        setBackgroundColor(Color.parseColor("#00000000"));
        bindViews();
    }

    /**
     * matchModel must be set before this runs, which the constructor ensures by assigning it
     * first.
     */
    private void bindViews() {
        tvContent.setText(matchModel.getText());
        tvBtn.setText(matchModel.getBtnName());
        tvBtn.setOnClickListener(this::onButtonClick);
    }

    private void onButtonClick(View view) {
        // The target is opened before the popup dismisses itself.
        UrlSchemeRouter.openSkipUrl(context, matchModel.getBtnGotoUrl(), false);
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.pop_chat_guide_bottom_layout);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onWindowFocusChanged(View contentView, boolean hasFocus) {
        super.onWindowFocusChanged(contentView, hasFocus);
    }
}

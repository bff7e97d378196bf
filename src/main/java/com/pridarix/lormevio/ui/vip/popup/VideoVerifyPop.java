package com.pridarix.lormevio.ui.vip.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridarix.lib.network.bean.LormevioUserVideoVerifyModel;
import com.pridarix.lormevio.ui.mine.activity.EditInfoActivity;
import com.pridarix.lormevio.ui.mine.activity.VideoVerifyActivity;

import razerdp.basepopup.BasePopupWindow;

/**
 * The verification prompt. "from" picks the texts: "avatarStatus" the avatar ones, "realFail" the
 * real-person ones, anything else the goddess ones the caller has filled in. The main button acts
 * on the model's actionType (1 add photos, 2 verify, 3 only close); the second button, shown when
 * cancleName is set, acts on cancleType the same way. Screens are opened for a result with the
 * caller's requestCode when the popup sits on an activity.
 */
public class VideoVerifyPop extends BasePopupWindow {
    private TextView tvTitle;
    private TextView tvContent;
    private Button btnMain;
    private Button btnSecond;
    private final Context context;
    private final int requestCode;

    public VideoVerifyPop(Context context, LormevioUserVideoVerifyModel model, String from, int requestCode) {
        super(context);
        this.context = context;
        this.requestCode = requestCode;
        setPopupGravity(Gravity.CENTER);
        if ("avatarStatus".equals(from)) {
            tvTitle.setText(model.getCertifyAvatarTitle());
            tvContent.setText(model.getCertifyAvatarContent());
        } else if ("realFail".equals(from)) {
            tvTitle.setText(model.getCertifyRealTitle());
            tvContent.setText(model.getCertifyRealContent());
        } else {
            tvTitle.setText(model.getCertifyGoddessTitle());
            tvContent.setText(model.getCertifyGoddessContent());
        }
        btnMain.setText(model.getBtnName());
        btnMain.setOnClickListener(v -> act(model.getActionType()));
        if (TextUtils.isEmpty(model.getCancleName())) {
            btnSecond.setVisibility(View.GONE);
        } else {
            btnSecond.setText(model.getCancleName());
            btnSecond.setOnClickListener(v -> act(model.getCancleType()));
        }
    }

    private void act(int type) {
        dismiss();
        Class<?> target = type == 1 ? EditInfoActivity.class : type == 2 ? VideoVerifyActivity.class : null;
        if (target == null || context instanceof VideoVerifyActivity && target == VideoVerifyActivity.class) return;
        Intent intent = new Intent(context, target);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public View onCreateContentView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        tvTitle = new TextView(getContext());
        tvContent = new TextView(getContext());
        btnMain = new Button(getContext());
        btnSecond = new Button(getContext());
        root.addView(tvTitle);
        root.addView(tvContent);
        root.addView(btnMain);
        root.addView(btnSecond);
        return root;
    }
}

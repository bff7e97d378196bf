// Stand-in for the NetEase NIM UI kit: shows a text message (emoji tags drawn as images); also tips and messages no
// other holder shows, by their text.
package com.netease.nim.uikit.session.viewholder;

import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView bodyText;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        // Returns 0 where the NIM UI kit's text holder returns its text layout; createContentView
        // below builds the TextView in code instead.
        return 0;
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        TextView text = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        text.setPadding(pad, pad, pad, pad);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    @Override
    public void inflateContentView() {
        bodyText = (TextView) contentContainer.getChildAt(0);
    }

    @Override
    public boolean isMiddleItem() {
        return message.getMsgType() == MsgTypeEnum.tip;
    }

    @Override
    public void bindContentView() {
        String text = message.getContent();
        if (TextUtils.isEmpty(text) && message.getMsgType() != MsgTypeEnum.text) {
            text = "[" + message.getMsgType().name() + "]";
        }
        MoonUtil.identifyFaceExpression(context, bodyText, text == null ? "" : text, ImageSpan.ALIGN_BOTTOM);
    }
}

// Stand-in for the NetEase NIM UI kit: the base of every chat message view holder. It binds one row of the message
// list: fills the row's frame (time line, avatars, sending/failed marks, bubble) and puts the subclass's own layout
// (getContentResId) into the row's content container, then lets the subclass bind its views.
// The row layout is the app's (e.g. nim_custom_msg_item) with the kit's ids message_item_*.
package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.session.module.list.MsgAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    /** The whole row. */
    protected View view;
    protected IMMessage message;
    protected int position;
    /** Holds the subclass's content layout. */
    protected FrameLayout contentContainer;
    protected TextView timeTextView;
    protected View progressBar;
    protected View alertButton;
    protected TextView nameTextView;
    protected TextView readReceiptTextView;
    protected HeadImageView avatarLeft;
    protected HeadImageView avatarRight;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /** The layout of the message's own content. */
    public abstract int getContentResId();

    /** Finds the content layout's views (after it was inflated). */
    public abstract void inflateContentView();

    /** Shows {@link #message} in the content views. */
    public abstract void bindContentView();

    /** The bubble drawn behind received content; 0 for none. */
    public int leftBackground() {
        return R.drawable.bg_wechat_left;
    }

    /** The bubble drawn behind sent content; 0 for none. */
    public int rightBackground() {
        return R.drawable.bg_wechat_right;
    }

    public void onItemClick() {
    }

    /** True when the long press was handled here; otherwise the adapter's event listener gets it. */
    public boolean onItemLongClick() {
        return false;
    }

    /** Middle items (notices, tips) sit in the centre with no avatar and no bubble. */
    public boolean isMiddleItem() {
        return false;
    }

    public boolean shouldDisplayReceipt() {
        return true;
    }

    public boolean isShowHeadImage() {
        return true;
    }

    /** Builds the content view; the default inflates getContentResId(). */
    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(getContentResId(), parent, false);
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    /** Binds the row to the message (the adapter calls this for every bind). */
    public void convert(BaseViewHolder holder, IMMessage data, int position) {
        this.message = data;
        this.position = position;
        if (view == null) {
            view = holder.getConvertView();
            context = view.getContext();
            contentContainer = findViewById(R.id.message_item_content);
            timeTextView = findViewById(R.id.message_item_time);
            progressBar = findViewById(R.id.message_item_progress);
            alertButton = findViewById(R.id.message_item_alert);
            nameTextView = findViewById(R.id.message_item_nickname);
            readReceiptTextView = findViewById(R.id.textViewAlreadyRead);
            avatarLeft = findViewById(R.id.message_item_portrait_left);
            avatarRight = findViewById(R.id.message_item_portrait_right);
            contentContainer.removeAllViews();
            contentContainer.addView(createContentView(contentContainer));
            inflateContentView();
        }
        bindFrame();
        bindContentView();
    }

    private void bindFrame() {
        boolean in = isReceivedMessage();
        boolean middle = isMiddleItem();
        if (timeTextView != null) {
            boolean show = getMsgAdapter().needShowTime(message);
            timeTextView.setVisibility(show ? View.VISIBLE : View.GONE);
            timeTextView.setText(show ? TimeUtil.getTimeShowString(message.getTime(), false) : "");
        }
        if (nameTextView != null) {
            nameTextView.setVisibility(View.GONE);
        }
        bindAvatar(avatarLeft, in && !middle && isShowHeadImage(), message.getFromAccount());
        bindAvatar(avatarRight, !in && !middle && isShowHeadImage(), NimUIKit.getAccount());
        MsgStatusEnum status = message.getStatus();
        if (progressBar != null) {
            progressBar.setVisibility(!in && status == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        }
        if (alertButton != null) {
            alertButton.setVisibility(!in && status == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
            alertButton.setOnClickListener(v -> {
                if (getMsgAdapter().getEventListener() != null) {
                    getMsgAdapter().getEventListener().onFailedBtnClick(message);
                }
            });
        }
        if (readReceiptTextView != null) {
            readReceiptTextView.setVisibility(shouldDisplayReceipt() && !in && status == MsgStatusEnum.read
                    ? View.VISIBLE : View.GONE);
        }
        int background = middle ? 0 : in ? leftBackground() : rightBackground();
        if (background == 0) {
            contentContainer.setBackground(null);
        } else {
            contentContainer.setBackgroundResource(background);
        }
        View content = contentContainer.getChildCount() > 0 ? contentContainer.getChildAt(0) : null;
        if (content != null && content.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity =
                    middle ? Gravity.CENTER_HORIZONTAL : in ? Gravity.START : Gravity.END;
        }
        contentContainer.setOnClickListener(v -> onItemClick());
        contentContainer.setOnLongClickListener(v -> onItemLongClick() || (getMsgAdapter().getEventListener() != null
                && getMsgAdapter().getEventListener().onViewHolderLongClick(contentContainer, view, message)));
    }

    private void bindAvatar(HeadImageView avatar, boolean show, String account) {
        if (avatar == null) {
            return;
        }
        avatar.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            avatar.loadBuddyAvatar(account);
            avatar.setOnClickListener(v -> {
                if (NimUIKit.getSessionListener() != null) {
                    NimUIKit.getSessionListener().onAvatarClicked(context, message);
                }
            });
        }
    }
}

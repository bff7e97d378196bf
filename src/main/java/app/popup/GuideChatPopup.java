/*
 * Shows a guide popup that invites the user to chat with another account, offering an animated
 * avatar, a text box and a row of four preset quick replies. Each way of answering (a quick reply,
 * the avatar, the send button or the keyboard send action) starts a ChatLauncher flash chat with
 * the model's other account and button source, then dismisses. While the input has focus, a
 * KeyboardHeightProvider shifts the edit area up with the keyboard. Binding a lifecycle owner also
 * subscribes to a shared chat-opened flag that closes the popup when it turns true.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.Utils;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.home.adapter.QuickAdapter;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.widget.GridSpacingItemDecoration;
import com.pridarix.lib.network.bean.LormevioGuideMsgModel;
import com.pridarix.lib.network.bean.LormevioQuickRepalyModel;

import app.account2.KeyboardHeightProvider;
import app.gift.ChatLauncher;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ScreenUtils;

import app.util.DisplayUtils;

import razerdp.basepopup.BasePopupWindow;

public class GuideChatPopup extends BasePopupWindow {

    public EditText inputEdit;
    /**
     * A new provider replaces this on each focus gain; focus loss and onDismiss dismiss it only
     * while it is showing.
     */
    public KeyboardHeightProvider keyboardHelper;
    public RecyclerView quickList;

    private Context context;
    private ImageView avatarView;
    private TextView sendButton;
    private ConstraintLayout editLayout;
    private ImageView closeButton;
    private SharedViewModel sharedViewModel;

    public GuideChatPopup(Context context, LormevioGuideMsgModel model) {
        super(context);
        this.context = context;
        setupViews(model);
    }

    private void setupViews(final LormevioGuideMsgModel model) {
        avatarView = findViewById(R.id.iv_pop_chat_g_back);
        inputEdit = findViewById(R.id.et_pop_chat_g_edit);
        sendButton = findViewById(R.id.tv_pop_chat_g_send);
        quickList = findViewById(R.id.rv_pop_chat_g_chat_edit);
        editLayout = findViewById(R.id.ct_pop_chat_g_edit);
        closeButton = findViewById(R.id.iv_pop_chat_g_close);

        Glide.with(context).load(model.getAvatarGif()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(avatarView);

        // The quick replies are four fixed type-1 entries built here; the adapter starts empty and
        // receives this list through setNewData.
        List<LormevioQuickRepalyModel> quickReplyList = new ArrayList<>();
        LormevioQuickRepalyModel quickReply = new LormevioQuickRepalyModel();
        quickReply.setType(1);
        quickReply.setName("\ud83d\udd90");
        LormevioQuickRepalyModel quickReply2 = new LormevioQuickRepalyModel();
        quickReply2.setType(1);
        quickReply2.setName("\ud83d\ude09");
        LormevioQuickRepalyModel quickReply3 = new LormevioQuickRepalyModel();
        quickReply3.setType(1);
        quickReply3.setName("\u2764");
        LormevioQuickRepalyModel quickReply4 = new LormevioQuickRepalyModel();
        quickReply4.setType(1);
        quickReply4.setName("\ud83d\ude0d");
        quickReplyList.add(quickReply);
        quickReplyList.add(quickReply2);
        quickReplyList.add(quickReply3);
        quickReplyList.add(quickReply4);

        final QuickAdapter quickAdapter = new QuickAdapter(null);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);

        // The spacing between the four grid columns is the screen width left after 370dp, split
        // over the three gaps with integer division. For example, a 1080 px screen where 370dp
        // comes to 1017 px gives 21 px.
        int w = (ScreenUtils.getScreenWidth() - DisplayUtils.dp2px(context, 370.0F)) / 3;
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(4, w, false);

        quickList.setLayoutManager(layoutManager);
        quickList.setAdapter(quickAdapter);
        quickList.addItemDecoration(itemDecoration);

        quickAdapter.setNewData(quickReplyList);

        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current data so the tapped position maps to the entry shown,
                // and sends that entry's name as the flash chat text.
                List<LormevioQuickRepalyModel> data = quickAdapter.getData();
                new ChatLauncher(context,model.getOtherAccountId())
                        .withFlashChat(data.get(position).getName())
                        .withFrom(model.getBtnFrom())
                        .start();
                dismiss();
            }
        });

        sendButton.setOnClickListener(view ->  onSendClick(model, view));

        // Action type 1 makes the popup closable by the close icon and back press; any other type
        // hides the icon and blocks back press.
        if (model.getActionType() == 1) {
            closeButton.setVisibility(View.VISIBLE);
            setBackPressEnable(true);
        } else {
            closeButton.setVisibility(View.GONE);
            setBackPressEnable(false);
        }

        closeButton.setOnClickListener(view -> dismiss());
        avatarView.setOnClickListener(view -> onAvatarClick(model, view));

        inputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputEdit.setFocusable(true);
                    inputEdit.setFocusableInTouchMode(true);
                    inputEdit.requestFocus();
                    // A new height provider is attached to the hosting Activity on each focus
                    // gain, so context must be an Activity here or the cast fails.
                    keyboardHelper = new KeyboardHeightProvider((Activity) context).init().setHeightListener(new KeyboardHeightProvider.HeightListener() {
                        @Override
                        public void onHeightChanged(final int keyboardHeight) {
                            if (keyboardHeight != 0) {
                                // Raises the edit area by five sevenths of the keyboard height
                                // using integer math. For example, a 700 px keyboard moves it up
                                // 500 px, and a height of 0 puts it back in place.
                                editLayout.setTranslationY(-(keyboardHeight * 5 / 7));
                            } else {
                                editLayout.setTranslationY(0);
                            }
                        }
                    });
                } else {
                    // On focus loss the edit area is reset and the soft keyboard is hidden before
                    // focus is cleared, so nothing stays shifted.
                    if (keyboardHelper != null && keyboardHelper.isShowing()) {
                        keyboardHelper.dismiss();
                    }
                    editLayout.setTranslationY(0);
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                    inputEdit.clearFocus();
                }
            }
        });

        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Empty input still opens the chat, with the literal text "null" as the flash
                    // chat text; onAvatarClick and onSendClick follow the same rule.
                    if (!TextUtils.isEmpty(inputEdit.getText().toString())) {
                        new ChatLauncher(context,model.getOtherAccountId())
                                .withFlashChat(inputEdit.getText().toString())
                                .withFrom(model.getBtnFrom())
                                .start();
                    } else {
                        new ChatLauncher(context,model.getOtherAccountId())
                                .withFlashChat("null")
                                .withFrom(model.getBtnFrom())
                                .start();
                    }
                    dismiss();
                    // Returning true marks the send action as handled; other editor actions return
                    // false and get default handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Dismisses only when the shared flag reports true; false leaves the popup showing.
     */
    private void onSharedDismissEvent(boolean close) {
            if (close)
                    dismiss();
    }

    private void onAvatarClick(LormevioGuideMsgModel model, View v) {
        if (!TextUtils.isEmpty(inputEdit.getText().toString())) {
            new ChatLauncher(context,model.getOtherAccountId())
                    .withFlashChat(inputEdit.getText().toString())
                    .withFrom(model.getBtnFrom())
                    .start();
        } else {
            new ChatLauncher(context,model.getOtherAccountId())
                    .withFlashChat("null")
                    .withFrom(model.getBtnFrom())
                    .start();
        }
        dismiss();
    }

    private void onSendClick(LormevioGuideMsgModel model, View v) {
        if (!TextUtils.isEmpty(inputEdit.getText().toString())) {
            new ChatLauncher(context,model.getOtherAccountId())
                    .withFlashChat(inputEdit.getText().toString())
                    .withFrom(model.getBtnFrom())
                    .start();
        } else {
            new ChatLauncher(context,model.getOtherAccountId())
                    .withFlashChat("null")
                    .withFrom(model.getBtnFrom())
                    .start();
        }
        dismiss();
    }

    @Override
    public BasePopupWindow bindLifecycleOwner(LifecycleOwner viewLifecycleOwner) {
        // Subscribes before delegating to the base class. It observes the application-scoped
        // SharedViewModel with the given owner, so the observer is tied to that owner.
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        sharedViewModel.getChatOpened().observe(viewLifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean dismiss) {
                onSharedDismissEvent(dismiss);
            }
        });

        return super.bindLifecycleOwner(viewLifecycleOwner);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_chat_guide_g_layout);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Releases the keyboard height provider if it is still showing, so it does not outlive the
        // popup.
        if (keyboardHelper != null && keyboardHelper.isShowing()) {
            keyboardHelper.dismiss();
        }
    }
}

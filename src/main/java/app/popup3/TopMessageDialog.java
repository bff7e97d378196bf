/*
 * Shows a caller-supplied view in a full-width, undimmed dialog pinned to the top of the screen,
 * which closes on its own after a delay. The constructor only stores the activity, view and delay.
 * onCreate styles the window, inflates the frame, adds the view, attaches a TopSheetBehaviorHm
 * whose change to state 4 dismisses the dialog, and posts a timed dismiss task. dismiss removes
 * that pending task, so closing early leaves no callback queued.
 */
package app.popup3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hm.hol666.lib.hmutil.TopSheetBehaviorHm;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.main.activity.ClubActivity;

import app.util.ActivityStack;

public class TopMessageDialog extends Dialog {

    private Activity activity;
    private View contentView;// 消息内容视图
    private LinearLayout contentLayout;
    private Handler handler;
    private Runnable dismissTask;

    /**
     * The constructor replaces this default every time, and the timer in onCreate waits this value
     * plus 1000 ms.
     */
    private int delayMillis = 1500;//自动关闭时间

    public TopMessageDialog(@NonNull Activity activity, View contentView, int delayMillis) {
        super(activity, R.style.pushMsgDialogStyle);
        this.activity = activity;
        this.contentView = contentView;
        this.delayMillis = delayMillis;
        // A null view makes the constructor call dismiss before the dialog was ever shown.
        // onCreate also skips adding a null view, which leaves the layout empty.
        if (contentView == null) {
            dismiss();
        }
    }

    public static Activity getActivity(TopMessageDialog dialog) {
        return dialog.activity;
    }

    @SuppressLint("ObsoleteSdkInt")
    private void applyDialogWindowStyle() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.getDecorView().setPadding(0, 0, 0, 0);

        window.setWindowAnimations(R.style.top_dialog_show);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT; // 填满宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;// 包裹内容
        // Assigning flags directly replaces any flags already set, and lets outside touches pass
        // through to the window below. Under ClubActivity the value is swapped for
        // FLAG_NOT_TOUCHABLE, so the dialog receives no touches at all there.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        if (ActivityStack.getInstance().topFragmentActivity() instanceof ClubActivity) {
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        window.setGravity(Gravity.TOP);//记得设置对齐方式

        window.setDimAmount(0.0f);
        window.setAttributes(params);

        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // handler and dismissTask are null until onCreate runs, for example when dismiss is called
        // from the constructor, hence the null check.
        if (handler != null && dismissTask != null)
            handler.removeCallbacks(dismissTask);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDialogWindowStyle();
        // 使用 ViewGroup.LayoutParams.WRAP_CONTENT 使布局高度根据内容自动调整
        View rootView = getLayoutInflater().inflate(R.layout.view_all_msg_view, null);
        setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 找到内容布局，并设置消息内容
        contentLayout = findViewById(R.id.llMsgContentView);
        // 将传入的contentView添加到内容布局中
        if (contentView != null) {
            contentLayout.addView(contentView);
        }

        // 初始化TopSheetBehaviorHm
        TopSheetBehaviorHm topSheetBehaviorHm = TopSheetBehaviorHm.from(contentLayout);

        // 设置行为回调
        topSheetBehaviorHm.setState(3);
        // Only the change to state 4 closes the dialog; sliding alone does nothing.
        topSheetBehaviorHm.setTopSheetCallback(new TopSheetBehaviorHm.TopSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float slideOffset, @Nullable Boolean touchingScrollingChild) {

            }

            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                if (newState == 4) {
                    dismiss();
                }
            }
        });
        // 设置延迟关闭定时器
        dismissTask = new Runnable() {
            @Override
            public void run() {
                // The task can fire after the activity has been destroyed or the dialog has
                // already closed, so it checks both before calling dismiss.
                if (getActivity(TopMessageDialog.this) != null && !getActivity(TopMessageDialog.this).isDestroyed() && isShowing()) {
                    dismiss();
                }
            }
        };
        handler = new Handler();
        // With a delay of 1500 the dialog closes about 2500 ms after onCreate, unless it was
        // dismissed earlier.
        handler.postDelayed(dismissTask, delayMillis + 1000);
    }
}

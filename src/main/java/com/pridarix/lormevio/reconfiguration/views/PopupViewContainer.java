/*
 * A FrameLayout whose first child acts as a header and whose other children are option views, kept
 * hidden until a touch gesture reveals them. A DOWN on the header posts
 * WindowOperationEvent(false) and claims the gesture. A MOVE at least 300 ms after that DOWN
 * notifies the listener and animates the options upward above the header. Later MOVEs highlight
 * the option under the finger. UP or CANCEL posts WindowOperationEvent(true) and reports either
 * the highlighted option's text or no selection. itemsExpanded, firstShow and lastTouchTime carry
 * this state between events.
 */
package com.pridarix.lormevio.reconfiguration.views;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hm.hol666.lib.hmevent.EventBusHm;
import com.pridarix.lormevio.R;

import java.util.List;

import app.util.DisplayUtils;

import app.event.WindowOperationEvent;

public class PopupViewContainer extends FrameLayout {
    private View headerView;
    /**
     * Built from the inflated children in onFinishInflate, then replaced as a whole by setItems.
     */
    private View[] itemViews;
    /**
     * True from showItems until hideItems. It switches MOVE handling from revealing options to
     * highlighting them.
     */
    private boolean itemsExpanded = false;
    /**
     * Holds the running countdown so that cancelPressTimer can stop it and clear it.
     */
    private CountDownTimer pressTimer;

    private ActionListener actionListener;
    /**
     * On the first reveal the option views have just turned visible and have no size yet, so their
     * animation is posted until after layout.
     */
    private boolean firstShow=true;
    /**
     * Time of the latest DOWN, used to hold off the reveal for 300 ms.
     */
    private long lastTouchTime = 0;
    public PopupViewContainer(Context context) {
        super(context);
    }

    public PopupViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Assuming header is the first child and items are the rest
        if (getChildCount() > 0) {
            // The first child is the header that the hit tests check and the animation measures
            // from.
            headerView = getChildAt(0);
        }

        int childCount = getChildCount();
        itemViews = new View[childCount - 1]; // Initialize array with the appropriate size
        // Every child after the header becomes an option and starts hidden.
        for (int i = 1; i < childCount; i++) {
            itemViews[i - 1] = getChildAt(i);
            itemViews[i - 1].setVisibility(View.GONE); // Hide items initially
        }
    }

    /**
     * Option i is later animated 60dp times i above its start, so list order becomes bottom-to-top
     * order. Highlighting and the reported text apply only when the inflated root view is itself a
     * TextView.
     */
    public void setItems(Activity activity, List<String> items) {
        // Each option is inflated with this container's layout params and added to it, hidden
        // until a held move reveals it.
        itemViews = new View[items.size()];
        for (int i = 0; i < items.size(); i++) {
            View v = activity.getLayoutInflater().inflate(R.layout.view_card_msg_txt_items, this, false);
            ((TextView) v.findViewById(R.id.tvTxtDesc)).setText(items.get(i));
            itemViews[i] = v;
            itemViews[i].setVisibility(View.GONE);
            addView(v);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // These are local coordinates. isTouchInsideHeader compares them with the header's
                // bounds in this parent, which share the same origin.
                float x = event.getX();
                float y = event.getY();

                // 記錄最後一個 ACTION_DOWN 事件的時間
                lastTouchTime = System.currentTimeMillis();

                // 檢查觸摸點是否在 headerView 內
                if (isTouchInsideHeader(x, y)) {
                    // Returning true for DOWN claims the gesture. Without a claimed DOWN, such as
                    // a DOWN outside the header on a non-clickable view, the later MOVE and UP
                    // events of that gesture are not delivered here.
                    EventBusHm.sendEvent(new WindowOperationEvent(false));
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (itemsExpanded) {
                    // 在按下狀態下滑動時高亮顯示選項
                    highlightItemAt(event.getY());
                    return true;
                } else {
                    // 避免在短時間內重複呼叫 showItems()
                    if (System.currentTimeMillis() - lastTouchTime >= 300) { // 這裡的300毫秒
                        // Example: with a DOWN at t = 1000, a MOVE at 1200 is ignored and one at
                        // 1310 reveals. Once showItems sets itemsExpanded, later MOVEs go to
                        // highlighting, so the reveal runs once per gesture. The listener is told
                        // before the animation starts.
                        if (actionListener != null) {
                            actionListener.onItemsRevealed();
                        }

                        showItems();
                    }

                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:


                cancelPressTimer();
                // Sent on every UP or CANCEL, pairing with the false sent on DOWN.
                EventBusHm.sendEvent(new WindowOperationEvent(true));
                // 在手指離開螢幕時，檢查是否有選中的項目
                if (itemsExpanded) {
                    // confirmSelection reports the chosen text and hides the options. The event
                    // stays consumed here.
                    confirmSelection();

                    return true; // 表示事件已处理
                }else{
                    if (actionListener != null) {
                        // Releasing before any reveal reports no selection, with an empty string.
                        actionListener.onSelectionFinished(false,"");
                    }
                }
                break;

        }

        return super.onTouchEvent(event);
    }




    /**
     * A one-shot 500 ms countdown. The interval equals the duration, and onFinish reveals the
     * options the same way as the delayed MOVE path.
     */
    private void startPressTimer() {
        // Cancelling first ensures that only one countdown is ever live.
        cancelPressTimer();

        pressTimer = new CountDownTimer(500, 500) {
            public void onTick(long millisUntilFinished) {
                Log.e("TAG","onTick--onTick");
            }

            public void onFinish() {
                Log.e("TAG","onFinish--onFinish");

                if (actionListener != null) {
                    actionListener.onItemsRevealed();
                }

                showItems();
                cancelPressTimer(); // 確保在finish後取消CountDownTimer
            }
        }.start();
    }

    /**
     * Null-safe and repeatable. Clearing the field marks that no countdown is running.
     */
    private void cancelPressTimer() {
        if (pressTimer != null) {
            pressTimer.cancel();
            pressTimer = null;
        }
    }



    /**
     * Expects screen coordinates, such as raw event positions, because the rectangle comes from
     * getLocationOnScreen. Rect.contains excludes the right and bottom edges.
     */
    private boolean isTouchInsideHeaderOnScreen(float x, float y) {
        if (headerView == null) return false;

        Rect rect = new Rect();
        int[] location = new int[2];
        headerView.getLocationOnScreen(location);
        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.left + headerView.getWidth();
        rect.bottom = rect.top + headerView.getHeight();

        return rect.contains((int) x, (int) y);
    }


    private boolean isTouchInsideHeader(float x, float y) {
        if (headerView == null) return false;

        // Inclusive on all four edges, using bounds relative to this container.
        return x >= headerView.getLeft() && x <= headerView.getRight() && y >= headerView.getTop() && y <= headerView.getBottom();
    }


    /**
     * getY includes translationY, so hit testing follows the options' animated positions. Every
     * option whose band contains y is selected and the rest are cleared. A selected TextView gets
     * 20sp bold text, while an unselected one returns to 18sp normal only if it has text.
     */
    private void highlightItemAt(float y) {
        for (View child : itemViews) {
            if (y >= child.getY() && y <= child.getY() + child.getHeight()) {
                // 高亮顯示選中的項目
                 child.setSelected(true);
                if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    textView.setTextSize(20);// 設置選中項目的文字大小
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 設置選中項目的文字為粗體
                }
            } else {
                // 未選中的項目，恢復原始樣式或取消高亮
                child.setSelected(false);
                if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    String cacheTxt=textView.getText().toString();
                    if(!TextUtils.isEmpty(cacheTxt)){
                        textView.setTextSize(18); // 恢復原始文字大小
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); // 恢復原始文字樣式
                    }

                }
            }
        }
    }


    private void confirmSelection() {
        // Each selected TextView option triggers its own callback. If none is selected, the
        // listener receives no call at all before the options hide.
        for (View child : itemViews) {
            if (child.isSelected() && child instanceof TextView) {
                // 回傳選中項目的文字
                if (actionListener != null) {
                    actionListener.onSelectionFinished(true, ((TextView) child).getText().toString());
                }
            }
        }

        hideItems();
    }


    private void showItems() {
        // Set first, so MOVEs during the animation already switch to highlighting.
        itemsExpanded = true;

        for (int i = 0; i < itemViews.length; i++) {

            View itemView = itemViews[i];

            // 將TextView設置為可見
            itemView.setVisibility(View.VISIBLE);

            // On the first reveal, sizes are read in a posted runnable after the views have been
            // laid out. Later reveals read them immediately.
            if(firstShow){
                // The loop index is copied into a final local so the posted runnable can use it.
                final int index=i;
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        // 在這裡訪問 item 的長寬
                        float itemWidth = itemView.getWidth();
                        float itemHeight = itemView.getHeight();
                        itemView.setPivotX(itemWidth / 2f);
                        // The pivot is the bottom centre, which anchors any scaling of the option.
                        itemView.setPivotY(itemHeight);

                        // Example: header top 500 and option height 80 give a start of 420. At
                        // density 2, option 2 ends 2 × 120px higher, at 180.
                        int startY = (int) (headerView.getTop() - itemHeight);

                        // 上移 itemView 並設置動畫
                        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(itemView, "translationY", startY, startY -  (DisplayUtils.dpToPx(getContext(),60) * index));
                        translateAnimator.setDuration(300);
                        translateAnimator.setInterpolator(new AccelerateInterpolator());
                        translateAnimator.start();
                    }
                });
            }else{
                // 計算行動
                float itemWidth = itemView.getWidth();
                float itemHeight = itemView.getHeight();
                itemView.setPivotX(itemWidth / 2f);
                itemView.setPivotY(itemHeight);

                // Same start and end values as the posted branch, computed now because sizes are
                // known after the first layout.
                int startY = (int) (headerView.getTop() - itemHeight);

                // 上移 itemView 並設置動畫
                ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(itemView, "translationY", startY, startY - DisplayUtils.dpToPx(getContext(),60) * i);
                translateAnimator.setDuration(300);
                translateAnimator.setInterpolator(new AccelerateInterpolator());
                translateAnimator.start();

            }

        }
        // Cleared only after the loop, so every option on the first reveal takes the posted path.
        if(firstShow){
            firstShow=false;
        }
    }

    /**
     * Hides every option and clears its selection, so the next gesture starts with nothing chosen.
     * Text size and style from highlighting are left as they were.
     */
    private void hideItems() {
        itemsExpanded = false;
        for (View itemView : itemViews) {
            itemView.setVisibility(View.GONE);
            itemView.setSelected(false);
        }
    }

    /**
     * A 300 ms pulse to 1.2 times size and back on both axes, scaled about the view's pivot.
     */
    private void bounceView(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f);
        scaleX.setDuration(300);
        scaleX.start();

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f);
        scaleY.setDuration(300);
        scaleY.start();
    }

    /**
     * onSelectionFinished receives true with an option's text on a confirmed pick, or false with
     * an empty string on release before a reveal. onItemsRevealed fires just before the options
     * appear.
     */
    public interface ActionListener {
        void onSelectionFinished(boolean hasSelectItem,String str);

        void onItemsRevealed();
    }

    /**
     * Holds one listener, replacing any earlier one. Null is allowed because every call site
     * checks for it.
     */
    public void setOnActionListener(ActionListener listener) {
        this.actionListener = listener;
    }


}

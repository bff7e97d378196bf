/*
 * An EditText inside a scrolling parent that keeps the parent from intercepting touches while its
 * own text can still scroll, and hands the gesture back once its vertical scroll reaches the top
 * or bottom. onMeasure works out scrollRange, onScrollChanged compares the scroll position with it
 * and sets scrolledToEdge, and dispatchTouchEvent then turns the rest of the gesture into CANCEL
 * events. A new DOWN clears the flag. A Back key release before the input method handles it is
 * also reported to a listener.
 */
package com.pridarix.lormevio.reconfiguration.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.pridarix.lormevio.widget.ListenerEditText;

@SuppressLint("AppCompatCustomView")
public class ScrollViewEditText extends EditText {
    /**
     * Set when the scroll reaches 0 or scrollRange, and cleared at the start of each gesture.
     */
    private boolean scrolledToEdge = false;
    /**
     * Largest vertical scroll offset of the text, recomputed on each measure.
     */
    private int scrollRange;

    /**
     * Notified when Back is released before the input method handles it.
     */
    public ListenerEditText.OnKeyBoardHideListener keyBoardHideListener;

    public ScrollViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScrollViewEditText(Context context) {
        super(context);
        initView();
    }

    public ScrollViewEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 每次触摸事件开始，重置滚动状态
            scrolledToEdge = false;
        }

        // 如果滚动到顶部或底部，通过设置触摸事件的类型为ACTION_CANCEL来向父视图传递滚动
        if (scrolledToEdge) {
            // The event object itself is rewritten, so super delivers a cancel and this view stops
            // handling the gesture.
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);

        // 在自身处理完滚动事件后重新检测滚动状态
        if (!scrolledToEdge) {
            // While not at an edge, each event asks the parent chain not to intercept, so the text
            // scrolls instead of the parent.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return result;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // 检查是否滚动到了顶部或底部
        if (t == scrollRange || t == 0) {
            // Only exact equality counts, and a scroll at rest on the top (t == 0) counts too.
            // With scrollRange 340, reaching t = 340 lets the parent intercept again, and the rest
            // of the gesture is cancelled here.
            getParent().requestDisallowInterceptTouchEvent(false);
            scrolledToEdge = true;
        }
    }



    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // 觸屏輸入法隱藏時通知監聽者
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // The listener is called only for the release of Back, not for the press.
            if(keyBoardHideListener != null) {
                keyBoardHideListener.onKeyBoardHide(keyCode, event);
            }
            //如果方法回傳True，鍵盤不會被隱藏
            return false;
        }
        // All other keys keep the default pre-input-method handling.
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super must run first, because getLayout and getMeasuredHeight come from this measure
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取内容的总高度
        int contentHeight = getLayout().getHeight();
        // The total padding values include compound drawables as well as plain padding.
        int padding = getTotalPaddingTop() + getTotalPaddingBottom();
        // getMeasuredHeight() is the height from this measure pass. Example: content 600, padding 40,
        // height 300 gives 340.
        scrollRange = contentHeight + padding - getMeasuredHeight();
    }

    /**
     * Replaces any earlier listener. Null disables the notification.
     */
    public void setOnKeyBoardHideListener(ListenerEditText.OnKeyBoardHideListener listener) {
        keyBoardHideListener = listener;
    }

    public interface KeyBoardHideListener {
        void onKeyBoardHide(int keyCode, KeyEvent event);
    }
}

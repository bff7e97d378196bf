/*
 * Wraps a ViewPager2 that it builds itself, with swiping turned off, and turns single taps into
 * page-turn commands. Every touch that reaches this frame goes to a GestureDetector instead of the
 * normal dispatch, so the pager and other children never see touches. A single tap on the right or
 * left half animates parentView, the grandparent found on attach, and calls the listener, while a
 * tap on the visible play button does nothing. The remaining public methods forward to the inner
 * pager and do nothing while it is null.
 */
package com.pridarix.lormevio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import df.RightAnimation;
import df.LeftAnimation;

//可以监听手势的viewPager2
public class ClickViewPager extends FrameLayout {
    /**
     * Stays null in the layout editor, which makes dispatchTouchEvent fall back to the normal
     * FrameLayout dispatch.
     */
    public GestureDetector gestureDetector;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private PagerClickListener listener;
    private ViewPager2 pager;
    private Vibrator vibrator;
    private Context context;
    private RightAnimation rightAnimation;
    private LeftAnimation leftAnimation;

    // 点击屏幕需要获取到控制暂停的图标，以判断是触发滑动还是暂停
    private View playBtn=null;
    /**
     * Assigned in onAttachedToWindow; both tap branches call startAnimation on it, so the view
     * must be attached before taps arrive.
     */
    public  ViewGroup parentView;


    //操作分别为，点击右 ，点击底部， 点击左
    public interface PagerClickListener {

        void onRightClick();

        void onBottomClick();

        void onLeftClick();

    }

    public ClickViewPager(Context context) {
        super(context);
        init(context);
    }

    public ClickViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void vibrate(){
        vibrator = (Vibrator)
                context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(1);
    }

    private void init(Context context) {
        // In the layout editor nothing is built: pager and gestureDetector stay null, and the
        // pager methods below check for that.
        if (isInEditMode()) {
            return;
        }
        this.context=context;
        rightAnimation = new RightAnimation();
        rightAnimation.setRepeatCount(1);
        leftAnimation = new LeftAnimation();
        leftAnimation.setRepeatCount(1);
        pager = new ViewPager2(context);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(pager, params);

        // With user input off, pages change only through the setCurrentItem methods.
        pager.setUserInputEnabled(false);
        pager.setPageTransformer((page, position) -> {
            transformPage(page, position);
        });

        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent event) {
                float mUpX = event.getX();
                float mUpY = event.getY();
                // The button's bounds come from getLeft/getTop, which are in its parent's
                // coordinates, and are compared with the tap in this view's coordinates. A hit on
                // a visible button returns false, so no page turn happens.
                if(playBtn!=null){
                    Rect rect = new Rect();
                    rect.top=playBtn.getTop();
                    rect.bottom=playBtn.getBottom();
                    rect.right=playBtn.getRight();
                    rect.left=playBtn.getLeft();
                    if(rect.contains((int)mUpX,(int)mUpY)&&playBtn.getVisibility()==VISIBLE){
                        return false;
                    }
                }

                // getHeight() / (float) 10 * 10 equals the full height, so the vertical test
                // passes for any tap above the bottom edge and x alone decides. With width 1080, x
                // 700 turns right, x 300 turns left, and exactly x 540 matches neither branch and
                // returns false.
                if (mUpX > getWidth() / (float) 2 && mUpY < getHeight() / (float) 10 * 10) {
                    //给pager的parent增加翻页动画
                    parentView.startAnimation(rightAnimation);
                    if (listener != null) {
                        listener.onRightClick();
                    }
                    return true;
                }

                if (mUpX < getWidth() / (float) 2 && mUpY < getHeight() / (float) 10 * 10) {
                    parentView.startAnimation(leftAnimation);
                    if (listener != null) {
                        listener.onLeftClick();
                    }
                    return true;
                }


                return false;
            }


            @Override
            public boolean onDown(@NonNull MotionEvent motionEvent) {
                return true;
            }

            @Override
            public boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }


            @Override
            public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }


            @Override
            public void onLongPress(@NonNull MotionEvent event) {
            }

            @Override
            public void onShowPress(@NonNull MotionEvent event) {
            }
        });
    }

    private static void transformPage(View page, float position) {
    }


    /**
     * These static accessors read private fields of the given instance and return them as they
     * are.
     */
    public static LeftAnimation getLeftAnimation(ClickViewPager c) {
        return c.leftAnimation;
    }

    public static PagerClickListener getListener(ClickViewPager c) {
        return c.listener;
    }

    public static RightAnimation getRightAnimation(ClickViewPager c) {
        return c.rightAnimation;
    }

    public static View getPlayBtn(ClickViewPager c) {
        return c.playBtn;
    }

    public void setOnImageClickListener(PagerClickListener listener) {
        this.listener = listener;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e("TAG", "dispatchTouchEvent: " + ev);
        if (gestureDetector != null) {
            // Returns the detector's verdict without calling super, which is what keeps every
            // touch away from the children.
            return gestureDetector.onTouchEvent (ev);//将touch事件交给上面声明的手势检测器
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setPageChangeCallback(ViewPager2.OnPageChangeCallback pageChangeCallback) {
        // Only one callback stays registered: the previous one is removed before the new one is
        // added. Without a pager the call is dropped and nothing is stored.
        if (pager != null) {
            if (this.pageChangeCallback != null) {
                pager.unregisterOnPageChangeCallback(this.pageChangeCallback);
            }
            this.pageChangeCallback = pageChangeCallback;
            pager.registerOnPageChangeCallback(this.pageChangeCallback);
        }
    }

    public int getCurrentItem() {
        if (pager != null) {
            return pager.getCurrentItem();
        } else {
            // Returns 0 when there is no pager, as in the layout editor.
            return 0;
        }
    }


    public ViewPager2 getPager() {
        return pager;
    }

    public void setCurrentItemSmooth(int item, boolean smoothScroll) {
        if (pager != null) {
            pager.setCurrentItem(item, smoothScroll);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.e("TAG", "onInterceptTouchEvent: " + ev);
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only through super.dispatchTouchEvent, that is when gestureDetector is null;
        // returning false leaves such touches unconsumed.
        return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);

    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        if (pager != null) {
            pager.setAdapter(adapter);
        }
    }

    public void setCurrentItem(int position) {
        if (pager != null) {
            // Jumps without animation; setCurrentItemSmooth lets the caller choose.
            pager.setCurrentItem(position, false);
        }
    }

    /**
     * 设置缓存Item数
     *
     * @param limit The number of pages that should be retained to either side of
     *              the current page
     */
    public void setOffscreenPageLimit(int limit) {
        if (pager != null) {
            pager.setOffscreenPageLimit(limit);
        }
    }


    /**
     * 设置页面间距
     *
     * @param margin margin
     */
    public void setPageMargin(int margin) {
        if (pager != null) {
            // Replaces the empty transformer set in init, since ViewPager2 holds a single page
            // transformer.
            pager.setPageTransformer(new MarginPageTransformer(margin));
        }
    }


    @Override
    public void onAttachedToWindow() {
        // Takes the grandparent before super runs. The cast requires this view to sit two levels
        // below a ViewGroup and throws ClassCastException otherwise.
        parentView= (ViewGroup)this.getParent().getParent();
        super.onAttachedToWindow();
    }

    public void setPlayBtn(View playBtn) {
        // Taps inside this view's bounds, while it is visible, are ignored instead of turning
        // pages.
        this.playBtn = playBtn;
    }
}

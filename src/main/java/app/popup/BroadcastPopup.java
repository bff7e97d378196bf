/*
 * Shows a one-line broadcast banner that slides across the top of the current screen and then
 * closes itself. The constructor stores the model and dismiss callback, then initView builds a
 * text view, positions and styles the banner from the model, and attaches a slide animation. When
 * the animation ends, the layout is hidden, the container is emptied and the popup is dismissed.
 * onDismiss clears the static current reference and the tracker flag before calling the callback.
 * Outside touches open the model's goto URL.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.anim.AnimationAdapter;
import lifecycle.ActivityLifecycleTracker;
import app.util.ActivityStack;
import app.util.DisplayUtils;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmmodel.HMBroadModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import razerdp.basepopup.BasePopupWindow;

public class BroadcastPopup extends BasePopupWindow {
    private Context context;

    /**
     * The most recently constructed popup; initView sets it and onDismiss clears it.
     */
    private static BroadcastPopup current;
    private HMBroadModel broadModel;
    private DismissCallback dismissListener;
    private RelativeLayout parentLayout;
    private RelativeLayout container;
    private RelativeLayout textLayout;
    private ImageView backgroundImage;
    private ImageView iconImage;
    /**
     * The model must be non-null, because initView reads its fields directly.
     */
    public BroadcastPopup(Context context, HMBroadModel model, DismissCallback dismissListener) {
        super(context);
        // Raised before the view is built and lowered again in both onDismiss and onDestroy.
        ActivityLifecycleTracker.isPopupShowing = true;
        this.context = context;
        if(dismissListener != null){
            this.dismissListener = dismissListener;
        }
        if(model != null){
            this.broadModel = model;
        }
        initView();
    }
    public static RelativeLayout getParentLayout(BroadcastPopup popup) {
        return popup.parentLayout;
    }
    public static RelativeLayout getContainer(BroadcastPopup popup) {
        return popup.container;
    }
    // Slides the banner from the right edge across to the left, then dismisses the popup
    private Animation createAnimation(int time) {
        Animation animation;
        // Horizontal travel only: it starts 0.66 of the parent's width from the left and ends one
        // of its own widths to the left. In a 1080 px wide parent it starts at x 713, and a 600 px
        // wide container finishes at x -600, fully off screen.
        animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.66f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setInterpolator(new LinearInterpolator());

        animation.setDuration(time);
        animation.setAnimationListener(new AnimationAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Hides and empties the banner before dismissing, so nothing stays drawn while the
                // popup closes.
                if(getParentLayout(BroadcastPopup.this)!=null){
                    getParentLayout(BroadcastPopup.this).setVisibility(View.GONE);
                }
                if(getContainer(BroadcastPopup.this)!=null){
                    getContainer(BroadcastPopup.this).removeAllViews();
                }
                BroadcastPopup.this.dismiss();
            }

            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
            }
        });
        return animation;
    }
    public static BroadcastPopup getCurrent(){
        return current == null ? null:current;
    }
    private void initView(){
        current = this;
        // Outside touches do not dismiss the popup, which leaves onTouchEvent to handle
        // ACTION_OUTSIDE.
        setOutSideTouchable(true);
        setOutSideDismiss(false);
        setTouchable(false);
        setBackground(R.drawable.trans_drawble);
        parentLayout = findViewById(R.id.llParent);
        container = findViewById(R.id.container);

        backgroundImage = findViewById(R.id.backBg);
        iconImage = findViewById(R.id.iconLb);
        textLayout = findViewById(R.id.textRv);
        TextView textView = new TextView(context);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) parentLayout.getLayoutParams();
        // The top margin depends on the top activity. MainActivity gets the status-bar height, and
        // the P2P chat screen also gets 54 dp. With a 72 px status bar at density 3, that is 72 +
        // 162 = 234 px. Other activities keep the margin set in the layout.
        if(ActivityStack.getInstance().topFragmentActivity() instanceof MainActivity){
            layoutParams.topMargin = ImmersionBar.getStatusBarHeight(getContext());
        }else if(ActivityStack.getInstance().topFragmentActivity() instanceof NimP2PMessageActivity){
            int x = DisplayUtils.dp2px(getContext(), 54);
            layoutParams.topMargin = ImmersionBar.getStatusBarHeight(getContext())+x;
        }
        parentLayout.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textParams);
        textView.setSingleLine(true);
        if(!TextUtils.isEmpty(broadModel.getMsg())){
            textView.setText(broadModel.getMsg());
        }
        if(TextUtils.isEmpty(broadModel.getImgUrl())){
            backgroundImage.setVisibility(View.GONE);
        }else{
            backgroundImage.setVisibility(View.VISIBLE);
            if(getContext() != null){
                Glide.with(getContext()).load(broadModel.getImgUrl()).into(backgroundImage);
            }

        }
        // White 14 dp text is the default; the style switch below may override the colour.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        textView.setTextColor(context.getResources().getColor(R.color.white));
        if(!TextUtils.isEmpty(broadModel.getStyleType())){
            // style1 and style3 share grey text and one background, and style2 uses white text
            // with a heart icon. Unknown styles keep the layout's background and the white text.
            switch (broadModel.getStyleType()){
                case "style1":
                case "style3":
                    textView.setTextColor(context.getResources().getColor(R.color.grey_17));
                    parentLayout.setBackgroundResource(R.drawable.pop_broad_linear_ys);
                    break;
                case "style2":
                    parentLayout.setBackgroundResource(R.drawable.pop_broad_linear);
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                    iconImage.setImageResource(R.mipmap.borad_love);
                    break;
                default:
                    break;
            }
        }
        // A non-empty icon URL shows the icon, and its image replaces the style2 icon when both
        // apply. The text block is then shifted 50 dp right to make room for it.
        if(!TextUtils.isEmpty(broadModel.getIconUrl())){
            iconImage.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(broadModel.getIconUrl()).into(iconImage);
            RelativeLayout.LayoutParams textParams1 = (RelativeLayout.LayoutParams) textLayout.getLayoutParams();
            textParams1.leftMargin = DisplayUtils.dp2px(getContext(),50);
            textLayout.setLayoutParams(textParams1);
        }
        container.addView(textView);
        Animation animation;
        // Messages of up to 20 characters scroll for a fixed 4000 ms. Longer ones take 200 ms per
        // character, so 30 characters take 6000 ms. At 21 characters that gives 4200 ms, which
        // follows on from the flat 4000 ms. A missing message counts as empty.
        if(textView.getText().toString().length()<=20){
            animation = createAnimation(4000);
        }else{
            animation = createAnimation(textView.getText().toString().length()*200);
        }

        // setAnimation only schedules the slide; it plays when the container is next drawn, once
        // the popup is on screen.
        container.setAnimation(animation);
    }

    @Override
    public BasePopupWindow bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Logs the owner's current lifecycle state at error level, then leaves the binding to the
        // base class.
        lifecycleOwner.getLifecycle().getCurrentState();
        Log.e("11111111111",lifecycleOwner.getLifecycle().getCurrentState().toString());
        return super.bindLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onBackPressed() {
        // Consumes every back press. The top activity is finished unless it is MainActivity, and
        // the popup itself stays up.
        Activity activity = ActivityStack.getInstance().topFragmentActivity();
        if(!(activity instanceof MainActivity)){
            activity.finish();
        }
        return true;
    }

    @Override
    public View onCreateContentView() {
        // Inflates the layout that initView searches for the parent, container, image and text
        // views.
        return createPopupById(R.layout.pop_broad_msg);
    }

    @Override
    public void onDestroy() {
        ActivityLifecycleTracker.isPopupShowing = false;
        super.onDestroy();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Clearing current makes getCurrent return null after dismissal.
        current = null;
        ActivityLifecycleTracker.isPopupShowing = false;
        if(container != null){
            // Stops a slide that is still running when the popup is dismissed early, for example
            // by a new broadcast.
            container.clearAnimation();
        }
        if(dismissListener != null){
            dismissListener.onDismissed();
        }
    }
    /**
     * Lets the caller learn when this banner has gone, for example to show the next one.
     */
    public interface DismissCallback{
        void onDismissed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_OUTSIDE:
                // Only outside touches are handled here. They are consumed even when the model has
                // no goto URL, and every other action goes to the base class.
                if(!TextUtils.isEmpty(broadModel.getGotoUrl())){
                    UrlSchemeRouter.openSkipUrl(getContext(),broadModel.getGotoUrl(),false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}

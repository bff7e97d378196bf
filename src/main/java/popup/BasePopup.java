package popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

/**
 * PopupWindow built from a layout: the constructor inflates {@link #getLayoutId()}, binds the
 * subclass's views and click handlers, then runs the window and view set-up hooks. While shown,
 * the activity behind is dimmed to the background alpha (1 = not dimmed).
 */
public abstract class BasePopup extends PopupWindow {

    protected final Context context;
    protected final Activity activity;

    public BasePopup(Context context) {
        super(context);
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initWindow();
        setupPopup();
        initView();
        initViews();
        initData();
    }

    public abstract int getLayoutId();

    public void initWindow() {
    }

    public void setupPopup() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    /** Alpha of the activity behind while shown. */
    public float getBackgroundAlpha() {
        return getDimAlpha();
    }

    public float getDimAlpha() {
        return 1f - getDimAmount();
    }

    /** How much the activity behind is darkened (0 = not at all). */
    public float getDimAmount() {
        return 0f;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(getBackgroundAlpha());
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setWindowAlpha(getBackgroundAlpha());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }
}

/*
 * Shows a dialog-style popup that plays a PAG animation from the given url and closes itself when
 * playback ends or the close icon is tapped. Everything happens in the constructor: it sets the
 * dimmed backdrop, blocks outside taps, then calls showPag. Back presses are swallowed, so only
 * the close icon, the animation end or a caller's dismiss can close it.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import util.threads.ThreadPoolManager;

import com.pridarix.lormevio.R;

import org.libpag.PAGImageView;

import razerdp.basepopup.BasePopupWindow;

public class PagPopup extends BasePopupWindow {
    
    public PagPopup(Context context, String url) {
        super(context);
        // Color.parseColor reads #b3000000 as ARGB, so this is black at about 70% opacity.
        setBackgroundColor(Color.parseColor("#b3000000"));
        setOutSideDismiss(false);
        showPag(url);
    }

    private void showPag(String url) {
        // With an empty url nothing is played: dismiss is called, and outside taps and the close
        // icon are both enabled as ways to close.
        if (TextUtils.isEmpty(url)) {
            dismiss();
            setOutSideDismiss(true);
            findViewById(R.id.iv_system_image_close).setOnClickListener(v -> dismiss());
            return;
        }

        PAGImageView pagImageView = findViewById(R.id.pagview);
        ImageView ivClose = findViewById(R.id.iv_system_image_close);
        pagImageView.setVisibility(View.VISIBLE);
        // setPagPath is submitted to ThreadPoolManager instead of being called here, and play()
        // below is called without waiting for it.
        ThreadPoolManager.getInstance()
                .execute("play_pag", () -> setPagPath(pagImageView, url));

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        pagImageView.setRepeatCount(1);
        pagImageView.play();
        pagImageView.addListener(new PAGImageView.PAGImageViewListener() {
            @Override
            public void onAnimationStart(PAGImageView pagImageView) {

            }

            @Override
            public void onAnimationEnd(PAGImageView pagImageView) {
                // Closing on end ties the popup's lifetime to a single playback.
                dismiss();
            }

            @Override
            public void onAnimationCancel(PAGImageView pagImageView) {

            }

            @Override
            public void onAnimationRepeat(PAGImageView pagImageView) {

            }

            @Override
            public void onAnimationUpdate(PAGImageView pagImageView) {

            }
        });
    }

    private static void setPagPath(PAGImageView pagImageView, String url) {
        pagImageView.setPath(url);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public View onCreateContentView() {
        // The layout must contain the pagview and iv_system_image_close ids that showPag looks up.
        return createPopupById(R.layout.pop_only_pag);
    }

    // The back key is consumed so it does not close the popup
    @Override
    public boolean onBackPressed() {
        return true;
    }

}

/*
 * Shows an audit-failure notice for a photo, with a dismiss button and an action button that opens
 * EditInfoActivity. The constructor flag decides the bottom hint's visibility and whether the
 * action reads re-upload or go-to-see. showAuditResult then fills the image, hint icon and two
 * lines of text. Outside taps do not dismiss. The optional callback gets onConfirm after the
 * action.
 */
package app.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mine.activity.EditInfoActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.util.DisplayUtils;

import app.util2.SpanTextBuilder;

import razerdp.basepopup.BasePopupWindow;

import listener.PermissionListener;

public class ImageAuditFailPopup extends BasePopupWindow {
    private Context context;
    private PermissionListener callback;
    private ImageView urlImage;
    private ImageView hintImage;
    private TextView descText1;
    private TextView descText2;
    private TextView actionText;
    private ImageView dismissImage;
    private TextView bottomDirText;

    /**
     * Set once in the constructor and read only by bindViews, so it cannot change the layout
     * later.
     */
    private boolean showUpload;
    private String imageUrl;
    private boolean compliant;


    public ImageAuditFailPopup(Context context) {
        // This form passes false, giving the go-to-see label and a hidden bottom hint.
        this(context,false);
    }

    public ImageAuditFailPopup(Context context,boolean showUpload) {
        super(context);
        this.context = context;
        this.showUpload = showUpload;
        setOutSideDismiss(false);
        bindViews();
    }

    private void bindViews(){
        dismissImage = findViewById(R.id.iv_pop_image_fail_dismiss);
        urlImage = findViewById(R.id.iv_pop_image_fail_url);
        hintImage = findViewById(R.id.iv_pop_image_fail_hint);
        descText1 = findViewById(R.id.tv_pop_image_fail_desc_01);
        descText2 = findViewById(R.id.tv_pop_image_fail_desc_02);
        actionText = findViewById(R.id.tv_pop_image_fail_btn);
        bottomDirText = findViewById(R.id.iv_pop_image_fail_bottom_dir);

        bottomDirText.setVisibility(showUpload ? View.VISIBLE : View.GONE);
        actionText.setText(showUpload ? R.string.reUpload:R.string.goto_see);
        dismissImage.setOnClickListener(this::onDismissClick);
        actionText.setOnClickListener(this::onActionClick);
    }

    private void onDismissClick(View v) {
        dismiss();

    }

    /**
     * Opens the edit screen and dismisses before notifying the callback. Nothing is called when
     * the callback is null.
     */
    private void onActionClick(View view) {
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(imageUrl)) {
            urls.add(imageUrl);
        }
        EditInfoActivity.start(context);
        dismiss();
        if (null != callback) {
            callback.onConfirm();
        }
    }

    public PermissionListener getCallback() {
        return callback;
    }

    /**
     * Uses views bound in the constructor. A later call replaces the image, both texts and the
     * hint margins.
     */
    public void showAuditResult(String imageUrl, boolean compliant) {
        this.imageUrl = imageUrl;
        this.compliant = compliant;

        SpanTextBuilder descbuilder = new SpanTextBuilder();
        ConstraintLayout.LayoutParams hintLayoutParams = (ConstraintLayout.LayoutParams)hintImage.getLayoutParams();
        // When the flag is true, the avatar text and ic_exclamation_red_stroke hint sit over the
        // given image, which has 6 dp rounded corners, and the hint margins are zeroed. When
        // false, a camera placeholder replaces the image, and the hint is offset by the dp_8 and
        // dp_2 dimensions.
        if(compliant){
            descbuilder.append(context.getString(R.string.your_avatar_isnot_compliant));
            hintImage.setImageResource(R.mipmap.ic_exclamation_red_stroke);
            hintLayoutParams.rightMargin = 0;
            hintLayoutParams.bottomMargin = 0;
            Glide.with(context).load(imageUrl).transform(
                    new RoundedCornersTransformation(DisplayUtils.dpToPx(context, 6.0), 0)).into(urlImage);
        }else {
            urlImage.setImageResource(R.mipmap.ic_camera_purplish);
            hintLayoutParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            hintLayoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.dp_2);
            descbuilder.append(context.getString(R.string.album_photo_settings_are_unqualified));
            hintImage.setImageResource(R.mipmap.ic_exclamation_purplish);
        }
        // Setting the params back makes the new margins take effect.
        hintImage.setLayoutParams(hintLayoutParams);
        // The second line is the upload prompt, with the real and clear words bold in blackd9 at
        // 1.2 times size. A space separates those two words, and the photo word follows.
        SpanTextBuilder hintbuilder = new SpanTextBuilder()
                    .append(context.getString(R.string.please_upload_youself))
                    .appendSpan(context.getString(R.string.real), ContextCompat.getColor(context, R.color.blackd9), 1.2f, Typeface.BOLD)
                    .append(" ")
                    .appendSpan(context.getString(R.string.clear), ContextCompat.getColor(context, R.color.blackd9), 1.2f, Typeface.BOLD)
                    .append(context.getString(R.string.photo));

        descText1.setText(descbuilder.build());
        descText2.setText(hintbuilder.build());
    }

    public void setCallback(PermissionListener callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_image_audit_fail_layout);
    }
}

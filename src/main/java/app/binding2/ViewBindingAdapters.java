/*
 * Data binding adapters that map custom layout attributes to view calls. They cover Glide image
 * loads with disk caching and optional rounded corners, click wiring (debounced, or routing a
 * URL), visibility and selection toggles, and text setters that add a prefix or format a value.
 * Every method is static and holds no state. The generated binding code calls an adapter each time
 * its bound expression changes, so each call overwrites the view state it touches. The adapters
 * use the view's own Context for Glide and resource lookups.
 */
package app.binding2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import app.chat.holder.ImageOptions;

import com.bumptech.glide.RequestBuilder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.widget.RoundAngleImageViewCorner;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import click.ClickUtils;

/**
 * The class has no fields or instances. Two adapters here share the attribute names coverImageUrl
 * and isVisiable, and the binding compiler chooses between them by the view type of their first
 * parameter.
 */
public class ViewBindingAdapters {

    /**
     * 为 CircleImageView 设置封面图片,不可见时加 20 的圆角
     * @param imageView CircleImageView
     * @param imageUrl 图片的 URL
     */
    @BindingAdapter(requireAll = false, value = {"coverImageUrl", "isVisiable"})
    public static void loadCoverImage(CircleImageView imageView,
                                      String imageUrl, boolean isVisiable) {
        // DiskCacheStrategy.ALL caches both the source data and the transformed result, and the
        // image is center-cropped. Because requireAll is false, an omitted coverImageUrl arrives
        // as null and an omitted isVisiable arrives as false.
        RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(imageView.getContext()).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop();
        // When isVisiable is false, which also covers an omitted attribute, the request goes
        // through ImageOptions.roundCorners with radius 20. The builder it returns replaces the
        // original and is the one that loads.
        if(!isVisiable) {
            requestBuilder = ImageOptions.roundCorners(20, requestBuilder);
        }
        // into() ties the load to the view and cancels any earlier request on the same view, so a
        // recycled view does not show a stale image.
        requestBuilder.into(imageView);
    }

    /**
     * 为 RoundAngleImageViewCorner 设置封面图片,不可见时加 20 的圆角
     * @param imageView RoundAngleImageViewCorner
     * @param imageUrl 图片的 URL
     */
    @BindingAdapter(requireAll = false, value = {"coverImageUrl", "isVisiable"})
    public static void loadCornerCoverImage(RoundAngleImageViewCorner imageView,
                                      String imageUrl, boolean isVisiable) {
        // This uses the same pipeline as the CircleImageView adapter. It needs its own method
        // because adapters are matched by the declared view type.
        RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(imageView.getContext()).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop();
        if(!isVisiable) {
            requestBuilder = ImageOptions.roundCorners(20, requestBuilder);
        }
        requestBuilder.into(imageView);
    }

    /**
     * 为 ImageView 设置图片,带占位图
     * @param imageView ImageView
     * @param imageUrl 图片的 URL
     */
    @BindingAdapter(requireAll = false, value = {"imageUrl", "placeHolder"})
    public static void loadImageWithPlaceholder(ImageView imageView,
                                      String imageUrl, Drawable placeholder) {
        // No crop or corner transform is applied. The placeholder shows until the load finishes,
        // and if the placeHolder attribute is omitted it arrives as null.
        RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(imageView.getContext())
                .load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder);
        requestBuilder.into(imageView);
    }

    @BindingAdapter("onClickWithDebouncing")
    public static void setDebouncedClick(View view, View.OnClickListener debouncedClickListener) {
        // 在这个绑定器中，我们将传入的点击监听器包装为一个带有防抖功能的监听器
        // 并将它设置到视图上
        ClickUtils.bind(view, debouncedClickListener);
    }

    @BindingAdapter("gotoUrl")
    public static void setGotoUrl(View view, String url) {
        // The url is captured when the view is bound. A rebind with a new value installs a new
        // listener, so clicks route the latest url.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeRouter.openSkipUrl(v.getContext(), url, false);
            }
        });
    }

    /**
     * Context.getColor(int) exists only from API 23, hence the annotation. res must be a color
     * resource id such as R.color.x, not an ARGB value; otherwise the lookup throws
     * Resources.NotFoundException.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @BindingAdapter("textColor")
    public static void setTextColorRes(TextView textView, int res) {
        textView.setTextColor(textView.getContext().getColor(res));
    }

    /**
     * The selected state drives any state-list drawables or colors set on the view.
     */
    @BindingAdapter(requireAll = false, value = "selected")
    public static void setSelectedState(View view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter("visible")
    public static void setVisibleState(View view, boolean visible) {
        // false maps to GONE rather than INVISIBLE, so the view also gives up its space in the
        // layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("setSaveText")
    public static void setSaveText(TextView textView, String text) {
        // Only non-empty text gets the prefix, so "5%" becomes "Save 5%". Null or empty text is
        // set unchanged and leaves the view blank.
        textView.setText(!TextUtils.isEmpty(text)?"Save " + text:text);
    }

    @BindingAdapter("setTotalText")
    public static void setTotalText(TextView textView, String text) {
        // The prefix is always added, so "$9.99" becomes "Total $9.99". A null value is
        // concatenated as the word null.
        textView.setText("Total " + text);
    }

    @BindingAdapter("setTime")
    public static void setTimeText(TextView textView, long nowTime) {
        textView.setText(TimeUtil.getChatTimeShowString(nowTime, true));
    }

    @BindingAdapter("setChecked")
    public static void setCheckedState(CheckBox checkBox, boolean isChecked) {
        // setChecked notifies any attached OnCheckedChangeListener when the state actually
        // changes, so that listener also sees updates driven by binding.
        checkBox.setChecked(isChecked);
    }

    @BindingAdapter("textVisitedColor")
    public static void setVisitedTextColor(TextView textView, boolean selected) {
        textView.setTextColor(Color.parseColor(selected ? "" : ""));
    }

    @BindingAdapter("textVisitedHintColor")
    public static void setVisitedHintColor(TextView textView, boolean selected) {
        textView.setTextColor(Color.parseColor(selected ? "" : ""));
    }

    @BindingAdapter("textVisitedSaveColor")
    public static void setVisitedSaveColor(TextView textView, boolean selected) {
        textView.setTextColor(Color.parseColor(selected ? "" : ""));
    }

    @BindingAdapter("textHintColor")
    public static void setTextHintColor(TextView textView, boolean selected) {
        textView.setTextColor(Color.parseColor(selected ? "" : ""));
    }


    @BindingAdapter("visitedSelectBg")
    public static void setVisitedSelectBg(ConstraintLayout constraintLayout, boolean selected) {
        // When selected is true the themed-stroke background is used, otherwise the white one.
        // Each call replaces the layout's previous background.
        constraintLayout.setBackgroundResource(selected ? R.drawable.bg_theme_corner10_strock_dd : R.drawable.bg_white_corner10_strock_dd);
    }

    @BindingAdapter("setText")
    public static void setTextValue(TextView textView, String text) {
        // TextView treats null as empty, so a null value clears the text.
        textView.setText(text);
    }

    @BindingAdapter("setEnable")
    public static void setEnableState(Button button, boolean enable) {
        button.setEnabled(enable);
    }

    @BindingAdapter("setTextColor")
    public static void setTextColorValue(QMUIRoundButton button, String colorValue) {
        // A null or empty string is ignored and the button keeps its current text color. Any other
        // value must be a form Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, or it
        // throws IllegalArgumentException.
        if(!TextUtils.isEmpty(colorValue))
        button.setTextColor(Color.parseColor(colorValue));
    }

    @BindingAdapter("setBordColor")
    public static void setBorderColor(QMUIRoundButton button, String colorValue) {
        button.setStrokeColors(ColorStateList.valueOf(Color.parseColor(TextUtils.isEmpty(colorValue)?"":colorValue)));
    }

    @BindingAdapter("setEditText")
    public static void setEditTextValue(EditText editText, String text) {
        // Setting the text triggers any attached TextWatcher, the same as a user edit would.
        editText.setText(text);
    }

    @BindingAdapter("setReal")
    public static void setRealStatus(ImageView imageView, String real) {
        // Only the exact, case-sensitive string PASS shows the icon. Because the constant comes
        // first, a null value hides the icon instead of throwing.
        imageView.setVisibility("PASS".equals(real) ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("setVipVisiable")
    public static void setVipBadgeVisibility(ImageView imageView, String text) {
        // Visibility depends on an exact match with the display text "Exclusive Badge". Any other
        // text, including null, hides the image with GONE.
        imageView.setVisibility("Exclusive Badge".equals(text) ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("imageSrc")
    public static void setVerifyIcon(ImageView imageView, boolean isReal) {
        // The view stays visible in both cases, and only the mipmap icon is swapped.
        imageView.setImageResource(isReal ? R.mipmap.icon_real_verify_small : R.mipmap.icon_real_verify_small_fail);
    }

    @BindingAdapter("textVisiable")
    public static void setTextVisibility(TextView textView, String text) {
        // Null or empty text hides the TextView itself, not just its text.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }


    /**
     * 设置带颜色的文本
     * @param textView TextView
     * @param color 需要着色的文本
     */
    @BindingAdapter("setColorText")
    public static void setColorText(TextView textView, String color) {
        textView.setText(MyApplication.applyMarkupSpans(color, new ForegroundColorSpan(Color.parseColor(""))));
    }

}

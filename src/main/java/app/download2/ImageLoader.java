/*
 * Wraps Glide to load images either into ImageViews or into Bitmap targets. Each ImageView
 * overload takes a drawable resource, Uri, File or URL string and fills in defaults: 0 for no
 * placeholder or error drawable, and null for no transformation or listener. It then delegates to
 * loadInto, which builds and starts one request. The two Context-based methods instead decode a
 * Bitmap, put CenterCrop ahead of the caller's transformations, optionally fix the output size,
 * and deliver the result to a Target. Both paths skip the load when the hosting Activity is
 * finishing or destroyed.
 */
package app.download2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.glide.GlideRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import glide.ext.GlideApp;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 加载图片
 */
public class ImageLoader {

  /**
   * Loads the resource with no placeholder, error drawable, transformation or listener; each of
   * these is left unset by passing 0 or null.
   */
  public static void loadResource(ImageView imageView, @DrawableRes int resId) {
    loadResource(imageView, resId, 0, 0);
  }

  public static void loadResource(ImageView imageView, @DrawableRes int resId,
      @DrawableRes int placeholderResId, @DrawableRes int errorResId) {
    loadInto(imageView, resId, placeholderResId, errorResId, null, null);
  }

  public static void loadResource(ImageView imageView, @DrawableRes int resId,
      final RequestListener<Drawable> listener) {
    loadInto(imageView, resId, 0, 0, null, listener);
  }

  public static void loadResource(ImageView imageView, @DrawableRes int resId,
      @DrawableRes int placeholderResId,
      @DrawableRes int errorResId, final RequestListener<Drawable> listener) {
    loadInto(imageView, resId, placeholderResId, errorResId, null, listener);
  }

  public static void loadResource(ImageView imageView, @DrawableRes int resId,
      Transformation<Bitmap> transformation) {
    loadInto(imageView, resId, 0, 0, transformation, null);
  }

  public static void loadResource(ImageView imageView, @DrawableRes int resId,
      Transformation<Bitmap> transformation,
      final RequestListener<Drawable> listener) {
    loadInto(imageView, resId, 0, 0, transformation, listener);
  }

  /**
   * Uri loads follow the same defaults as resource loads. A content, file or resource Uri is
   * resolved by Glide itself.
   */
  public static void loadUri(ImageView imageView, Uri uri) {
    loadUri(imageView, uri, 0, 0);
  }

  public static void loadUri(ImageView imageView, Uri uri,
      @DrawableRes int placeholderResId, @DrawableRes int errorResId) {
    loadInto(imageView, uri, placeholderResId, errorResId, null, null);
  }

  public static void loadUri(ImageView imageView, Uri uri, final RequestListener<Drawable> listener) {
    loadInto(imageView, uri, 0, 0, null, listener);
  }

  public static void loadUri(ImageView imageView, Uri uri,
      Transformation<Bitmap> transformation) {
    loadInto(imageView, uri, 0, 0, transformation, null);
  }

  public static void loadUri(ImageView imageView, Uri uri,
      Transformation<Bitmap> transformation,
      final RequestListener<Drawable> listener) {
    loadInto(imageView, uri, 0, 0, transformation, listener);
  }

  public static void loadFile(ImageView imageView, File file) {
    loadFile(imageView, file, 0, 0);
  }

  public static void loadFile(ImageView imageView, File file,
      @DrawableRes int placeholderResId, @DrawableRes int errorResId) {
    loadInto(imageView, file, placeholderResId, errorResId, null, null);
  }

  public static void loadFile(ImageView imageView, File file,
      @DrawableRes int placeholderResId, @DrawableRes int errorResId,
      final RequestListener<Drawable> listener) {
    loadInto(imageView, file, placeholderResId, errorResId, null, listener);
  }

  public static void loadFile(ImageView imageView, File file,
      final RequestListener<Drawable> listener) {
    loadInto(imageView, file, 0, 0, null, listener);
  }

  public static void loadFile(ImageView imageView, File file,
      Transformation<Bitmap> transformation) {
    loadInto(imageView, file, 0, 0, transformation, null);
  }

  public static void loadFile(ImageView imageView, File file,
      Transformation<Bitmap> transformation,
      final RequestListener<Drawable> listener) {
    loadInto(imageView, file, 0, 0, transformation, listener);
  }

  public static void loadUrl(ImageView imageView, String url) {
    loadUrl(imageView, url, 0, 0);
  }

  /**
   * Placeholder only: errorResId is passed as 0, so loadInto sets no error drawable.
   */
  public static void loadUrl(ImageView imageView, String url, @DrawableRes int placeholderResId) {
    loadUrl(imageView, url, placeholderResId, 0);
  }

  public static void loadUrl(ImageView imageView, String url,
      @DrawableRes int placeholderResId, @DrawableRes int errorResId) {
    loadInto(imageView, url, placeholderResId, errorResId, null, null);
  }

  public static void loadUrl(ImageView imageView, String url,
      @DrawableRes int placeholderResId, @DrawableRes int errorResId,
      final RequestListener<Drawable> listener) {
    loadInto(imageView, url, placeholderResId, errorResId, null, listener);
  }

  public static void loadUrl(ImageView imageView, String url, final RequestListener<Drawable> listener) {
    loadInto(imageView, url, 0, 0, null, listener);
  }

  public static void loadUrl(ImageView imageView, String url,
      Transformation<Bitmap> transformation) {
    loadInto(imageView, url, 0, 0, transformation, null);
  }

  public static void loadUrl(ImageView imageView, String url,
      Transformation<Bitmap> transformation,
      final RequestListener<Drawable> listener) {
    loadInto(imageView, url, 0, 0, transformation, listener);
  }

  /**
   * The only URL overload that combines a placeholder with a transformation; no error drawable is
   * set.
   */
  public static void loadUrl(ImageView imageView, String url,
      @DrawableRes int placeholderResId,
      Transformation<Bitmap> transformation) {
    loadInto(imageView, url, placeholderResId, 0, transformation, null);
  }

  /**
   * Options are added in a fixed order: placeholder, error drawable, transformation, then
   * listener, each only when it is given. A resource id of 0 counts as absent, since 0 is never a
   * valid resource id.
   */
  @SuppressLint("CheckResult")
  public static void loadInto(ImageView imageView, Object source,
      @DrawableRes int placeholderResId, @DrawableRes int errorResId, Transformation<Bitmap> transformation,
      RequestListener<Drawable> listener) {
    // A null view is ignored.
    if (imageView == null) {
      return;
    }
    // A view whose context wraps an Activity, instead of being one, passes this check.
    if (imageView.getContext() instanceof Activity && (
        ((Activity) imageView.getContext()).isFinishing() || ((Activity) imageView.getContext()).isDestroyed())) {
      return;
    }
    // Glide ties the request to the lifecycle of the fragment or activity that hosts the view.
    RequestBuilder<Drawable> request = GlideApp.with(imageView).load(source);
    if (placeholderResId != 0) {
      request = request.placeholder(placeholderResId);
    }
    if (errorResId != 0) {
      request = request.error(errorResId);
    }
    if (transformation != null) {
      request = request.transform(transformation);
    }
    if (listener != null) {
      request = request.listener(listener);
    }

    // Every load through loadInto asks for the anim_user_img_in transition. The unused return
    // value here is why CheckResult is suppressed.
    request.transition(GenericTransitionOptions.with(R.anim.anim_user_img_in));
    request.into(imageView);
  }

  /**
   * Loads a Bitmap into a Target instead of a view. With no varargs given, the array is empty
   * rather than null, so CenterCrop is still applied on its own. Only an explicit
   * null array skips all transformations.
   */
  public static void loadUrl(Context context, String url, int width, int height, Target<Bitmap> listener, Transformation<Bitmap>... transformation) {
    if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
      return;
    }
    GlideRequest<Bitmap> request = GlideApp.with(context).asBitmap();
    if (transformation != null) {
      List<Transformation<Bitmap>> ms = new ArrayList<Transformation<Bitmap>>();
      // CenterCrop goes first, because MultiTransformation applies its list in
      // order and the caller's transformations must run on its output.
      ms.add(new CenterCrop());
      ms.addAll(Arrays.asList(transformation));

      // The whole list goes into a single MultiTransformation. For example, a caller passing
      // RoundedCorners gets the image center-cropped and then rounded.
      request = request.apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.MultiTransformation<>(ms)));
    }
    RequestBuilder<Bitmap> builder;
    // An override needs both sizes to be positive. For example, width 200 with height 0 sets no
    // override, so the Target's own size is used.
    if (width > 0 && height > 0) {
      builder = request.override(width, height);
    } else {
      builder = request;
    }
    // The url is set only after all options, and the decoded Bitmap or the failure arrives through
    // the given Target.
    builder.load(url).into(listener);
  }

  /**
   * Follows the same steps as the URL Bitmap variant, with a File as the source. Empty varargs
   * still apply CenterCrop alone.
   */
  public static void loadFile(Context context, File file, int width, int height, Target<Bitmap> listener, Transformation<Bitmap>... transformation) {
    if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
      return;
    }
    GlideRequest<Bitmap> request = GlideApp.with(context).asBitmap();
    if (transformation != null) {
      List<Transformation<Bitmap>> ms = new ArrayList<Transformation<Bitmap>>();
      ms.add(new CenterCrop());
      ms.addAll(Arrays.asList(transformation));

      request = request.apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.MultiTransformation<>(ms)));
    }
    RequestBuilder<Bitmap> builder;
    if (width > 0 && height > 0) {
      // Both dimensions must be above zero for the fixed size to apply.
      builder = request.override(width, height);
    } else {
      builder = request;
    }
    builder.load(file).into(listener);
  }
}

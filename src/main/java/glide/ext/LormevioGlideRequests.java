/*
 * A RequestManager subclass that narrows Glide's return types: request builders come back as
 * GlideRequest and fluent manager calls return LormevioGlideRequests. The as override is where
 * GlideRequest instances are constructed. The asBitmap, asDrawable, asFile, asGif, load, download
 * and downloadOnly overrides defer to RequestManager, which builds its request through as and then
 * applies options to that same builder, so each cast back to GlideRequest holds at run time.
 * Default options are likewise kept as GlideOptions.
 */
package glide.ext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * App模块通用的Glide请求管理类
 */
public class LormevioGlideRequests extends RequestManager {

    /**
     * The arguments pass unchanged to RequestManager, which registers this manager with the given
     * lifecycle.
     */
    public LormevioGlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                              @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Default options are stored as GlideOptions. An instance already of that type is kept as is,
     * and any other RequestOptions is copied into a new GlideOptions through apply, so builders
     * created later see the app's options type.
     */
    @Override
    public void setRequestOptions(@NonNull RequestOptions defaultOptions) {
        super.setRequestOptions(defaultOptions instanceof com.pridarix.lormevio.library.base.glide.GlideOptions
                ? defaultOptions
                : new com.pridarix.lormevio.library.base.glide.GlideOptions().apply(defaultOptions));
    }

    /**
     * Registers a listener for the requests this manager later starts and returns this manager,
     * cast so that chained calls keep the subclass type.
     */
    @NonNull
    @Override
    public LormevioGlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (LormevioGlideRequests) super.addDefaultRequestListener(requestListener);
    }

    /**
     * Merges the options into the current defaults instead of replacing them; synchronized like
     * the parent method it overrides.
     */
    @Override
    @NonNull
    public synchronized LormevioGlideRequests applyDefaultRequestOptions(@NonNull RequestOptions options) {
        return (LormevioGlideRequests) super.applyDefaultRequestOptions(options);
    }

    /**
     * 改写父类的返回实现,使返回的请求为 GlideRequest
     *
     * @param resourceClass 要加载的资源类型
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> com.pridarix.lormevio.library.base.glide.GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Builds the GlideRequest directly from the inherited glide and context fields instead of
        // calling super, so the resource type passes straight through; for example,
        // as(Bitmap.class) gives GlideRequest<Bitmap>.
        return new com.pridarix.lormevio.library.base.glide.GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * provide a request that returns a {@link Bitmap}
     */
    @NonNull
    @Override
    @CheckResult
    public com.pridarix.lormevio.library.base.glide.GlideRequest<Bitmap> asBitmap() {
        // RequestManager implements asBitmap as as(Bitmap.class) plus bitmap decode options, so
        // the returned object is the GlideRequest made in as.
        return (com.pridarix.lormevio.library.base.glide.GlideRequest<Bitmap>) super.asBitmap();
    }

    /**
     * provide a request that returns a {@link Drawable}.
     */
    @NonNull
    @Override
    @CheckResult
    public com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable> asDrawable() {
        // asDrawable is the request that the load overloads here start from, so those loads also
        // come back as GlideRequest<Drawable>.
        return (com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * provide a request that returns the contents of an file.
     */
    @NonNull
    @Override
    @CheckResult
    public com.pridarix.lormevio.library.base.glide.GlideRequest<File> asFile() {
        return (com.pridarix.lormevio.library.base.glide.GlideRequest<File>) super.asFile();
    }

    /**
     * provide a request that returns a {@link com.bumptech.glide.load.resource.gif.GifDrawable}
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public com.pridarix.lormevio.library.base.glide.GlideRequest<GifDrawable> asGif() {
        // The GIF decode options are added by the parent; only the static type is narrowed here.
        return (com.pridarix.lormevio.library.base.glide.GlideRequest<GifDrawable>) super.asGif();
    }

    /**
     * 加载字符串模型,结果类型为Drawable
     */
    @NonNull
    @Override
    @CheckResult
    public com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable> load(@Nullable String string) {
        // Each load overload delegates to RequestManager, which begins from asDrawable, so the
        // model becomes a Drawable request; null models are accepted and handled by Glide at load
        // time.
        return (com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable>) super.load(string);
    }

    @Override
    @NonNull
    public synchronized LormevioGlideRequests clearOnStop() {
        // Makes the manager clear its requests when the lifecycle stops, and returns this manager
        // for chaining.
        return (LormevioGlideRequests) super.clearOnStop();
    }

    @NonNull
    @Override
    @CheckResult
    public com.pridarix.lormevio.library.base.glide.GlideRequest<File> download(@Nullable Object model) {
        // The model is fetched into Glide's disk cache, and the request yields the cached File
        // rather than a decoded image.
        return (com.pridarix.lormevio.library.base.glide.GlideRequest<File>) super.download(model);
    }

    /**
     * provide a request that returns the contents of an file.
     */
    @NonNull
    @Override
    @CheckResult
    public com.pridarix.lormevio.library.base.glide.GlideRequest<File> downloadOnly() {
        // downloadOnly carries no model yet; a load call on the returned builder supplies it.
        return (com.pridarix.lormevio.library.base.glide.GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @Override
    @CheckResult
    public com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @Override
    @CheckResult
    public com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable>) super.load(drawable);
    }

    /**
     * provide a request that loads image as {@link Drawable} as model name.
     *
     * @param uri 使用uri加载图片
     */
    @NonNull
    @Override
    @CheckResult
    public com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @Override //默认转换成Drawable
    @CheckResult
    public com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable> load(@Nullable File file) {
        return (com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable>) super.load(file);
    }

    /**
     * loading an image as {@link Drawable} from a drawable resource id.
     *
     * @param resourceId The id of the resource to load as a {@link Drawable}.
     */
    @NonNull
    @Override
    @CheckResult
    public com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        // The Integer is treated as a resource id, and a null id is passed on like any other null
        // model.
        return (com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable> load(@Nullable Object string) {
        return (com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable>) super.load(string);
    }


    @Deprecated
    @Override
    @CheckResult
    public com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable> load(@Nullable URL url) {
        return (com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable>) super.load(url);
    }

    @Override
    @NonNull
    @CheckResult
    public com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable> load(@Nullable byte[] model) {
        // Raw bytes are decoded as image data, and Glide skips disk caching for byte-array models
        // by default.
        return (com.pridarix.lormevio.library.base.glide.GlideRequest<Drawable>) super.load(model);
    }

    @Override
    @NonNull
    public synchronized LormevioGlideRequests setDefaultRequestOptions(@NonNull RequestOptions toSet) {
        // Replaces the defaults outright, unlike applyDefaultRequestOptions; the stored value
        // still passes through setRequestOptions and so becomes a GlideOptions.
        return (LormevioGlideRequests) super.setDefaultRequestOptions(toSet);
    }
}

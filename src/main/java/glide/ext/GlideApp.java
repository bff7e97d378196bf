/*
 * Each method forwards straight to the matching static Glide call. The with overloads cast the
 * RequestManager that Glide returns for the given Activity, Fragment, Context, View or
 * FragmentActivity to LormevioGlideRequests, so callers get typed request builders.
 */
package glide.ext;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

// Static entry points to Glide that hand out the app's LormevioGlideRequests.
public final class GlideApp {

    /**
     * Private so the class is used only through its static methods.
     */
    private GlideApp() {
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setUpForTesting() {
        // Only enables hardware bitmaps in Glide; nothing else is configured here.
        Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * The result is nullable, so callers must handle the case where Glide has no cache directory
     * to return.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * Sets up the Glide singleton from the given builder.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    /**
     * resetForTesting and tearDownForTesting both call Glide.tearDown, so they behave identically.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetForTesting() {
        Glide.tearDown();
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownForTesting() {
        Glide.tearDown();
    }

    @Deprecated
    @NonNull
    public static LormevioGlideRequests with(@NonNull Activity activity) {
        // Each with() cast throws ClassCastException unless Glide hands back a LormevioGlideRequests,
        // so every request manager must be built as that type.
        return (LormevioGlideRequests) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static LormevioGlideRequests with(@NonNull Fragment fragment) {
        return (LormevioGlideRequests) Glide.with(fragment);
    }

    /**
     * Glide scopes the returned manager by its argument. An Activity or Fragment ties requests to
     * that lifecycle, while an application Context ties them to the application.
     */
    @NonNull
    public static LormevioGlideRequests with(@NonNull Context context) {
        return (LormevioGlideRequests) Glide.with(context);
    }

    /**
     * Glide resolves the nearest Fragment or Activity hosting the view and uses its lifecycle.
     */
    @NonNull
    public static LormevioGlideRequests with(@NonNull View view) {
        return (LormevioGlideRequests) Glide.with(view);
    }

    @NonNull
    public static LormevioGlideRequests with(@NonNull androidx.fragment.app.Fragment fragment) {
        return (LormevioGlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static LormevioGlideRequests with(@NonNull FragmentActivity activity) {
        return (LormevioGlideRequests) Glide.with(activity);
    }
}

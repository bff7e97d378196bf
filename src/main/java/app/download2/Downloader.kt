/*
 * Preloads remote images into Glide and loads bitmaps, running each blocking Glide request on
 * RxJava's io scheduler and delivering results on ObserveSchedulers.callbackScheduler(). The
 * public overloads only fill in a default 540x960 size or map items to url strings with trans.
 * They then feed one of four pipelines: parallel url lists, sequential url lists, sequential
 * bitmap lists and per-url callbacks. Each pipeline subscribes an anonymous DisposableObserver
 * that adds itself to the shared taskRegistry on start and deletes itself on completion or error,
 * which is how clearAll and cancel reach downloads in flight. Per-url failures are replaced by
 * onErrorReturn, so one bad url does not end a whole batch.
 */
package app.download2

import android.graphics.Bitmap
import android.util.Log
import http.params.ListCallback
import com.google.gson.Gson
import com.pridarix.lormevio.R
import glide.ext.GlideApp
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.observers.DisposableObserver
import scheduler.ObserveSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.util.AppUtils

object Downloader {
    // Every observer registers itself here when it starts, so clearAll can drop them together.
    private var taskRegistry: CompositeDisposable = CompositeDisposable()
    /**
     * Delegates with the 540x960 default size; an empty list still reaches the listener, as an
     * empty result list.
     */
    @JvmStatic
    fun <T : Any> downloadMapped(
        t: List<T>,
        trans: (T) -> String,
        listener: ListCallback<String?>,
    ): Disposable {
        return downloadMappedWithSize(t, trans, 540, 960, listener)
    }

    @JvmStatic
    fun <T : Any> downloadMappedSequential(
        urls: List<T>,
        trans: (T) -> String,
        listener: ListCallback<String?>?,
    ): Disposable {
        return downloadMappedSequentialWithSize(urls, trans, 540, 960, listener)
    }

    /**
     * The item is wrapped in a list of one further down, so the listener receives a one-element
     * list.
     */
    @JvmStatic
    fun <T : Any> downloadItemSequential(
        item: T,
        trans: (T) -> String,
        listener: ListCallback<String?>?,
    ): Disposable {
        return downloadItemSequentialWithSize(item, trans, 540, 960, listener)
    }



    /**
     * Upper bound in seconds for every blocking Glide get, the placeholder load included; a slower
     * request throws, and the per-url onErrorReturn handlers turn that into a fallback value.
     */
    private const val timeoutSeconds = 10L

    @JvmStatic
    fun clearAll(){
        Log.e("TAG", "downLoad clearAll: " + taskRegistry.size() );
        // clear disposes every registered observer and empties the set but leaves the composite
        // usable, so later downloads can still register; disposed tasks no longer deliver to their
        // listeners.
        taskRegistry.clear()
    }

    @JvmStatic
    fun <T : Any> downloadMappedWithSize(
        t: List<T>,
        trans: (T) -> String,
        width: Int,
        height: Int,
        listener: ListCallback<String?>,
    ): Disposable {
        // trans runs over every item before any download starts, so an exception thrown by trans
        // escapes from this call instead of reaching the listener.
        return downloadUrlsWithSize(t.map(trans), width, height, listener)
    }

    @JvmStatic
    fun <T : Any> downloadMappedSequentialWithSize(
        urls: List<T>,
        trans: (T) -> String,
        width: Int,
        height: Int,
        listener: ListCallback<String?>?,
    ): Disposable {
        return downloadUrlsSequentialWithSize(urls.map(trans), width, height, listener)
    }


    @JvmStatic
    fun <T : Any> downloadItemWithSize(
        item: T,
        trans: (T) -> String,
        width: Int,
        height: Int,
        listener: ListCallback<String?>,
    ): Disposable {
        return downloadUrlWithSize(trans(item), width, height, listener)
    }

    @JvmStatic
    fun <T : Any> downloadItem(
        item: T,
        trans: (T) -> String,
        listener: ListCallback<String?>,
    ): Disposable {
        return downloadItemWithSize(item, trans, 540, 960, listener)
    }

    @JvmStatic
    fun <T : Any> downloadItemSequentialWithSize(
        item: T,
        trans: (T) -> String,
        width: Int,
        height: Int,
        listener: ListCallback<String?>?,
    ): Disposable {
        // A single item goes through the sequential list pipeline as a list of one.
        return downloadMappedSequentialWithSize(listOf(item), trans, width, height, listener)
    }


    @JvmStatic
    fun downloadUrlWithSize(
        url: String,
        width: Int,
        height: Int,
        listener: ListCallback<String?>?,
    ): Disposable {
        return downloadUrlsWithSize(listOf(url), width, height, listener)
    }

    @JvmStatic
    fun downloadUrl(
        url: String,
        listener: ListCallback<String?>?,
    ): Disposable {
        return downloadUrlsWithSize(listOf(url), 540, 960, listener)
    }

    @JvmStatic
    fun downloadUrlSequential(
        url: String,
        listener: ListCallback<String?>?,
    ): Disposable {
        return downloadUrlsSequentialWithSize(listOf(url), 540, 960, listener)
    }


    // Failed urls are still passed on, so the listener always gets the full list.
    @JvmStatic
    fun downloadUrlsWithSize(
        urls: List<String>,
        width: Int, height: Int,
        listener: ListCallback<String?>?,
    ): Disposable {
        // Gson is used here only to format the url list for the log.
        Log.e("TAG", "downLoad: " + Gson().toJson(urls));
        // This observer receives exactly one list, because toList below emits once after every
        // per-url download has ended.
        val downloadObserver = object : DisposableObserver<List<String>>() {
            override fun onStart() {
                super.onStart()
                // Registered on start so clearAll can dispose it; onComplete and onError use
                // delete, which drops it from the set without disposing it.
                taskRegistry.add(this);
            }

            override fun onNext(t: List<String>) {
                Log.e("TAG", "downLoad onNext: " + t);
                listener?.onLoaded(t)
            }

            override fun onComplete() {
                taskRegistry.delete(this)
            }

            override fun onError(e: Throwable) {
                taskRegistry.delete(this)
                // Reached only when something outside the per-url chains fails, because each url's
                // own error is already replaced; the listener then gets the input urls unchanged.
                listener?.onLoaded(urls)
            }
        }
        Observable.fromIterable(urls)
            .flatMap(object : io.reactivex.rxjava3.functions.Function<String, ObservableSource<out String>> {
                override fun apply(it: String): ObservableSource<out String> {
                    Log.e("TAG", "before downLoad load: " + it);
                    // map blocks the io thread inside LoggingUrlPreloader until Glide finishes or
                    // times out, and onErrorReturn swaps any failure for the same url, so each
                    // inner stream emits exactly one value.
                    return Observable.just(it)
                        .subscribeOn(Schedulers.io())
                        .map(LoggingUrlPreloader(it, width, height))
                        .onErrorReturn(LoggingUrlFallback(it))
                }
            })
            .toList()
            .toObservable()
            .observeOn(ObserveSchedulers.callbackScheduler())
            .subscribe(downloadObserver)
        return downloadObserver;
    }

    @JvmStatic
    fun downloadUrlsSequentialWithSize(
        urls: List<String>,
        width: Int,
        height: Int,
        listener: ListCallback<String?>?,
    ): Disposable {
        val downloadObserver = object : DisposableObserver<List<String>>() {
            override fun onStart() {
                super.onStart()
                taskRegistry.add(this)
            }

            override fun onNext(t: List<String>) {
                listener?.onLoaded(t)
            }

            override fun onComplete() {
                taskRegistry.delete(this)
            }

            override fun onError(e: Throwable) {
                taskRegistry.delete(this)
                listener?.onLoaded(urls)
            }
        }
        Observable.fromIterable(urls)
            .concatMap(object : io.reactivex.rxjava3.functions.Function<String, ObservableSource<out String>> {
                override fun apply(it: String): ObservableSource<out String> {
                    return Observable.just(it)
                        .subscribeOn(Schedulers.io())
                        .map(UrlSequentialPreloader(it, width, height))
                        .onErrorReturn(UrlSequentialFallback(it))
                }
            })
            .toList()
            .toObservable()
            .observeOn(ObserveSchedulers.callbackScheduler())
            .subscribe(downloadObserver)
        // Returned so the caller can pass it to cancel.
        return downloadObserver
    }

    @JvmStatic
    fun downloadUrls(urls: List<String>, listener: ListCallback<String?>?): Disposable {
        return downloadUrlsWithSize(urls, 540, 960, listener)
    }

    @JvmStatic
    fun downloadUrlsSequential(urls: List<String>, listener: ListCallback<String?>?): Disposable {
        return downloadUrlsSequentialWithSize(urls, 540, 960, listener)
    }

    @JvmStatic
    fun <T : Any> loadBitmapWithTransform(
        t: T,
        trans: (T) -> String,
        width: Int,
        height: Int,
        placeHolderBmp: Bitmap?,
        listener: ListCallback<Bitmap>?,
    ) {
        // The single item is wrapped in a list, so the listener receives a one-element bitmap
        // list.
        loadBitmapsTransformWithSize(listOf(t), trans, width, height, placeHolderBmp, listener)
    }

    @JvmStatic
    fun <T : Any> loadBitmapTransform(
        t: T,
        trans: (T) -> String,
        listener: ListCallback<Bitmap>?,
    ) {
        loadBitmapWithTransform(t, trans, 540, 960, null, listener)
    }

    @JvmStatic
    fun loadBitmapWithSize(
        url: String,
        width: Int,
        height: Int,
        placeHolderBmp: Bitmap?,
        listener: ListCallback<Bitmap>?,
    ) {
        // A single url goes through the sequential bitmap pipeline, so the listener receives a
        // one-element list.
        loadBitmapsConcat(listOf(url), width, height, placeHolderBmp, listener)
    }

    @JvmStatic
    fun loadBitmap(
        url: String,
        listener: ListCallback<Bitmap>?,
    ) {
        return loadBitmapWithSize(url, 540, 960, null, listener)
    }

    /**
     * No Disposable is returned, so cancel cannot target this load. The observer still adds
     * itself to the registry, so clearAll sees it.
     */
    @JvmStatic
    fun loadBitmapsConcat(
        urls: List<String>,
        width: Int,
        height: Int,
        placeHolderBmp: Bitmap?,
        listener: ListCallback<Bitmap>?,
    ) {
        Log.e("TAG", "downLoadBitmapConcat: " + urls);
        // onError only logs and does not call the listener, so a batch that fails as a whole
        // produces no callback. One way this happens is when BitmapErrorFallback's own load
        // throws.
        val downloadObserver = object : DisposableObserver<List<Bitmap>>() {

            override fun onStart() {
                super.onStart()
                taskRegistry.add(this)
            }

            override fun onNext(t: List<Bitmap>) {
                Log.e("TAG", "onNext: " + t);
                listener?.onLoaded(t)
            }

            override fun onComplete() {
                taskRegistry.delete(this)
            }

            override fun onError(e: Throwable) {
                taskRegistry.delete(this)
                e.printStackTrace()
                Log.e("TAG", "onError: " + e);
            }
        }
        Observable.fromIterable(urls)
            .concatMap(object : io.reactivex.rxjava3.functions.Function<String, ObservableSource<out Bitmap>> {
                override fun apply(it: String): ObservableSource<out Bitmap> {
                    // Each url yields exactly one bitmap, the loaded one or the placeholder, so
                    // the list matches urls in length and order.
                    return Observable.just(it)
                        .subscribeOn(Schedulers.io())
                        .map(BitmapLoader(it, width, height))
                        .onErrorReturn(BitmapErrorFallback(placeHolderBmp))
                }
            })
            .toList()
            .toObservable()
            .observeOn(ObserveSchedulers.callbackScheduler())
            .subscribe(downloadObserver)
    }

    @JvmStatic
    fun loadBitmaps(urls: List<String>, listener: ListCallback<Bitmap>?) {
        loadBitmapsConcat(urls, 540, 960, null, listener)
    }


    @JvmStatic
    fun <T : Any> loadBitmapsTransform(
        urls: List<T>,
        trans: (T) -> String,
        listener: ListCallback<Bitmap>?,
    ) {
        loadBitmapsTransformWithSize(urls, trans, 540, 960, null, listener)
    }

    @JvmStatic
    fun <T : Any> loadBitmapsTransformWithSize(
        urls: List<T>,
        trans: (T) -> String,
        width: Int, height: Int,
        placeHolderBmp: Bitmap?,
        listener: ListCallback<Bitmap>?,
    ) {
        // trans is applied to all items before loading starts, so its exceptions reach the caller
        // directly.
        loadBitmapsConcat(urls.map { trans(it) }, width, height, placeHolderBmp, listener)
    }

    @JvmStatic
    fun downloadUrlsWithCallbackDefault(urls: List<String>, callback: ((String) -> Unit)?): Disposable {
        return downloadUrlsWithCallback(urls, 540, 960, callback)
    }
    // Reports each url as soon as its own download ends, failed ones included.
    @JvmStatic
    fun downloadUrlsWithCallback(
        urls: List<String>,
        width: Int,
        height: Int,
        callback: ((String) -> Unit)?,
    ): Disposable {


        // There is no toList here, so onNext runs once per url, in completion order, and the
        // callback fires on the callback scheduler for each. onError invokes nothing, so urls not
        // yet reported are never reported.
        val downloadObserver = object : DisposableObserver<String>() {
            override fun onStart() {
                super.onStart()
                taskRegistry.add(this)
            }

            override fun onNext(t: String) {
                callback?.invoke(t)
            }

            override fun onComplete() {
                taskRegistry.delete(this)
            }

            override fun onError(e: Throwable) {
                taskRegistry.delete(this)
            }
        }
        Observable.fromIterable(urls)
            .flatMap(object : io.reactivex.rxjava3.functions.Function<String, ObservableSource<out String>> {
                override fun apply(it: String): ObservableSource<out String> {
                    Log.e("TAG", "before downLoad load: " + it);
                    return Observable.just(it)
                        .subscribeOn(Schedulers.io())
                        .map(UrlPreloader(it, width, height))
                        .onErrorReturn(UrlErrorFallback(it))
                }
            })
            .observeOn(ObserveSchedulers.callbackScheduler())
            .subscribe(downloadObserver)
        return downloadObserver;
    }

    @JvmStatic
    fun cancel(disposable: Disposable) {
        // CompositeDisposable.remove also disposes the item if it was still registered. The
        // explicit dispose covers a task that already deleted itself on completion or was never
        // registered; disposing twice has no further effect.
        taskRegistry.remove(disposable)
        disposable.dispose()
    }

    /**
     * Blocks the calling io thread until Glide has loaded the url at width x height, then returns
     * the url to signal success. The finally block clears the FutureTarget whether get succeeds or
     * throws, so this request does not keep holding the loaded resource.
     */
    private class LoggingUrlPreloader(
        private val url: String,
        private val width: Int,
        private val height: Int,
    ) : io.reactivex.rxjava3.functions.Function<String, String> {
        /**
         * The argument is the value emitted by just(it), the same string as the url field that is
         * actually loaded.
         */
        override fun apply(it: String): String {
            Log.e("TAG", "downLoad load: " + url);
            val target = GlideApp.with(AppUtils.getApplication())
                .load(url)
                .submit(width, height)
            try {
                // get throws after timeoutSeconds, or when the load itself fails; the exception
                // propagates out of map to the onErrorReturn in the pipeline.
                target.get(timeoutSeconds, TimeUnit.SECONDS)
            } finally {
                GlideApp.with(AppUtils.getApplication()).clear(target)
            }
            Log.e("TAG", "downLoad suc: " + url);
            return url
        }
    }

    /**
     * Maps any Throwable back to the url, so in the listener's list a failed url looks the same as
     * a loaded one.
     */
    private class LoggingUrlFallback(private val url: String) : io.reactivex.rxjava3.functions.Function<Throwable, String> {
        override fun apply(it: Throwable): String {
            Log.e("TAG", "downLoad error: " + url + ", " + it)
            return url
        }
    }

    /**
     * Returns the decoded Bitmap itself. Unlike the url preloaders, the target is not cleared
     * after get, and the Bitmap is handed on to the listener.
     */
    private class BitmapLoader(
        private val url: String,
        private val width: Int,
        private val height: Int,
    ) : io.reactivex.rxjava3.functions.Function<String, Bitmap> {
        override fun apply(it: String): Bitmap {
            return GlideApp.with(AppUtils.getApplication())
                .asBitmap()
                .load(url)
                .submit(width, height)
                .get(timeoutSeconds, TimeUnit.SECONDS)
        }
    }

    /**
     * Uses the caller's placeholder when given. When it is null, it loads
     * R.drawable.default_image_bmp synchronously at 300x300 under the same timeout. If that load
     * throws, the exception leaves onErrorReturn and the whole batch ends in the observer's
     * onError.
     */
    private class BitmapErrorFallback(private val placeHolderBmp: Bitmap?) : io.reactivex.rxjava3.functions.Function<Throwable, Bitmap> {
        override fun apply(it: Throwable): Bitmap {
            var placeHolder = placeHolderBmp
            if (placeHolder == null) {
                placeHolder =
                    GlideApp.with(AppUtils.getApplication())
                        .asBitmap()
                        .load(R.drawable.default_image_bmp)
                        .submit(300, 300)
                        .get(timeoutSeconds, TimeUnit.SECONDS)
            }
            Log.e("TAG", "downLoadBitmapConcat error: " + placeHolder);
            return placeHolder!!
        }
    }

    /**
     * Same blocking load-then-clear steps as LoggingUrlPreloader; used by the per-url callback
     * pipeline, where each returned url is passed straight to the callback.
     */
    private class UrlPreloader(
        private val url: String,
        private val width: Int,
        private val height: Int,
    ) : io.reactivex.rxjava3.functions.Function<String, String> {
        override fun apply(it: String): String {
            Log.e("TAG", "downLoad load: " + url);
            val target = GlideApp.with(AppUtils.getApplication())
                .load(url)
                .submit(width, height)
            try {
                target.get(timeoutSeconds, TimeUnit.SECONDS)
            } finally {
                GlideApp.with(AppUtils.getApplication()).clear(target)
            }
            Log.e("TAG", "downLoad suc: " + url);
            return url
        }
    }

    /**
     * Turns the failure into the url after logging it, so the callback still fires once for this
     * url.
     */
    private class UrlErrorFallback(private val url: String) : io.reactivex.rxjava3.functions.Function<Throwable, String> {
        override fun apply(it: Throwable): String {
            Log.e("TAG", "downLoad error: " + url + ", " + it)
            return url
        }
    }

    /**
     * Same blocking load, timeout and clear as the other preloaders, without logging; used by the
     * sequential pipeline, where it runs for one url at a time.
     */
    private class UrlSequentialPreloader(
        private val url: String,
        private val width: Int,
        private val height: Int,
    ) : io.reactivex.rxjava3.functions.Function<String, String> {
        override fun apply(it: String): String {
            val target = GlideApp.with(AppUtils.getApplication())
                .load(url)
                .submit(width, height)
            try {
                target.get(timeoutSeconds, TimeUnit.SECONDS)
            } finally {
                GlideApp.with(AppUtils.getApplication()).clear(target)
            }
            return url
        }
    }

    /**
     * Silently returns the url, so a failed sequential download keeps its position in the result
     * list.
     */
    private class UrlSequentialFallback(private val url: String) : io.reactivex.rxjava3.functions.Function<Throwable, String> {
        override fun apply(it: Throwable): String {
            return url
        }
    }
}

/*
 * A retry policy for RxJava retryWhen: each upstream error is either re-emitted after retryDelay
 * milliseconds, which makes retryWhen resubscribe, or turned into an error that ends the stream.
 */
package com.pridarix.lormevio.util;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.http2.StreamResetException;

public class RetryWithDelay implements Function<Observable<Throwable>, Observable<Throwable>> {

    /**
     * Decremented across every error this instance sees, so one instance grants retryCount retries
     * in total, even if it is reused in another chain.
     */
    private int retryCount = 0;// 剩余重试次数
    private int retryDelay = 1;// 延迟后重试的毫秒数

    public RetryWithDelay(int retryCount, int retryDelay) {
        this.retryCount = retryCount;
        this.retryDelay = retryDelay;
    }

    @Override
    public Observable<Throwable> apply(Observable<Throwable> observable)
            throws Exception {
        // concatMap handles the errors one at a time, in order.
        return observable.concatMap(new Function<Throwable, ObservableSource<Throwable>>() {
            @Override
            public ObservableSource<Throwable> apply(final Throwable throwable) throws Exception {
                // A StreamResetException is never retried. For example, with new RetryWithDelay(2,
                // 500) the first two other errors each resubscribe after 500 ms, and the third
                // ends the stream.
                if (retryCount > 0 && !(throwable instanceof StreamResetException)) {
                    retryCount--;
                    return Observable.just(throwable).delay(retryDelay, TimeUnit.MILLISECONDS);// 发射一序列延迟
                } else {
                    // 正常走错误分支
                    return Observable.error(throwable);
                }
            }
        });
    }
}

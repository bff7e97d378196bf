package com.hm.hol666.lib.hmhttp;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import okhttp3.internal.http2.StreamResetException;

/**
 * For retryWhen on the Hm (RxJava 3) requests: each error is retried after retryDelay ms until
 * retryCount runs out; a StreamResetException is never retried.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private int retryCount;
    private final int retryDelay;

    public RetryWithDelay(int retryCount, int retryDelay) {
        this.retryCount = retryCount;
        this.retryDelay = retryDelay;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.concatMap(throwable -> {
            if (retryCount > 0 && !(throwable instanceof StreamResetException)) {
                retryCount--;
                return Observable.just(throwable).delay(retryDelay, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}

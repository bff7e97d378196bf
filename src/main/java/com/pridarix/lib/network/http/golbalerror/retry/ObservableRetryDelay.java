/*
 * Does the same job as the Flowable version for Observable error streams. Each error is mapped by
 * the provider to a RetryConfig, which supplies the delay, the maximum retry count and a
 * condition. The result is either a timer that emits after the delay or the same throwable as an
 * error. The counter belongs to the instance, so every error that reaches this object adds to one
 * running total.
 */
package com.pridarix.lib.network.http.golbalerror.retry;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 用于Observable的重试机制,
 */
public class ObservableRetryDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
        /**
         * 会对这个Throwable进行提供,方便用户进行参数配置.
         */
        private Function<Throwable, RetryConfig> provider;
        /**
         * Incremented before it is compared. With getMaxRetries() of 2, errors one and two reach
         * the condition, and error three is passed straight on.
         */
        private int retryCount;

        /**
         * @param provider 用户将需要的关于重试的数据放在provider这个参数中.
         */
        public ObservableRetryDelay(@NonNull Function<Throwable, RetryConfig> provider) {
            Objects.requireNonNull(provider, "The parameter provider can't be null!");
            this.provider = provider;
        }

        @Override
        public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
            return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {//这个apply方法只在发生异常时才回调
                @Override
                public ObservableSource<?> apply(Throwable throwable) throws Exception {
                    // The provider sees the actual Throwable, so different kinds of failure can
                    // get different delays or limits.
                    RetryConfig config = provider.apply(throwable);
                    final long delay = config.getDelay();
                    //如果当前不能再进行重试，那么直接下发即可。
                    if (++retryCount <= config.getMaxRetries()) {
                        //由重试条件决定是延时重试还是下发错误。
                        return config.getRetryCondition().call().flatMapObservable(new Function<Boolean, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Boolean success) throws Exception {
                                // The condition's Boolean result decides the branch. A null result
                                // would fail when it is unboxed here.
                                if(success){
                                    // Waits delay milliseconds, e.g. 1000 for a one-second pause,
                                    // before emitting.
                                    return Observable.timer(delay, TimeUnit.MILLISECONDS);
                                }else{
                                    return Observable.error(throwable);
                                }
                            }
                        });
                    } else {
                        // Beyond the maximum, the original throwable is emitted without any delay.
                        return Observable.error(throwable);
                    }
                }
            });
        }
    }

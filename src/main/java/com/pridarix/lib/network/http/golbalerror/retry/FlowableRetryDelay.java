/*
 * Turns a stream of errors from a Flowable into a stream that says, for each error, whether to try
 * again after a delay or to pass the error on. For each Throwable, the provider builds a
 * RetryConfig. A counter on the instance is then checked against the config's maximum. Within the
 * limit, the config's retry condition picks between a millisecond timer and the same error.
 */
package com.pridarix.lib.network.http.golbalerror.retry;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class FlowableRetryDelay implements Function<Flowable<Throwable>, Publisher<?>> {
        /**
         * 会对这个Throwable进行提供,方便用户进行参数配置.
         */
        private Function<Throwable, RetryConfig> provider;
        /**
         * Counts the errors handled by this instance. It is raised before the check, so with
         * getMaxRetries() of 3 the first three errors may retry and the fourth is passed on.
         */
        private int retryCount;

        /**
         * @param provider 用户将需要的关于重试的数据放在provider这个参数中.
         */
        public FlowableRetryDelay(Function<Throwable, RetryConfig> provider) {
            Objects.requireNonNull(provider, "The parameter provider can't be null!");
            this.provider = provider;
        }

        @Override
        public Publisher<?> apply(@NonNull Flowable<Throwable> throwableObservable) throws Exception {
            return throwableObservable.flatMap(new Function<Throwable, Publisher<?>>() {
                @Override
                public Publisher<?> apply(final Throwable throwable) throws Exception {
                    // The config is fetched again for each error, so the delay, the limit and the
                    // condition can differ by Throwable.
                    RetryConfig config = provider.apply(throwable);
                    final long delay = config.getDelay();
                    //如果当前不能再进行重试，那么直接下发即可。
                    if (++retryCount <= config.getMaxRetries()) {
                        //由重试条件决定是延时重试还是下发错误。
                        return config.getRetryCondition().call().flatMapPublisher(new Function<Boolean, Publisher<?>>() {
                            @Override
                            public Publisher<?> apply(Boolean success) throws Exception {
                                // If the condition is true, a timer emits after delay
                                // milliseconds. If it is false, the original throwable is sent on
                                // so the subscriber receives it.
                                return success ? Flowable.timer(delay, TimeUnit.MILLISECONDS) : Flowable.error(throwable);
                            }
                        });
                    } else {
                        // Once the limit is passed, the error goes through without asking the
                        // retry condition.
                        return Flowable.error(throwable);
                    }
                }
            });
        }
    }

package com.pridarix.lib.network.http.golbalerror.retry;

import com.pridarix.lib.network.http.golbalerror.func.Suppiler;

import io.reactivex.Single;

/**
 * How often and how long apart ObservableRetryDelay/FlowableRetryDelay retry, and the check that
 * decides whether a retry happens at all.
 */
public class RetryConfig {

    private final int maxRetries;

    private final long delay;

    private final Suppiler<Single<Boolean>> retryCondition;

    public RetryConfig(int maxRetries, long delay, Suppiler<Single<Boolean>> retryCondition) {
        this.maxRetries = maxRetries;
        this.delay = delay;
        this.retryCondition = retryCondition;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public long getDelay() {
        return delay;
    }

    public Suppiler<Single<Boolean>> getRetryCondition() {
        return retryCondition;
    }
}

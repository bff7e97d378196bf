/*
 * Base Observer whose four callbacks do nothing unless a subclass overrides them. It also ties the
 * subscription to a Lifecycle. onSubscribe stores the Disposable, and the lifecycle callback
 * disposes it when ON_DESTROY arrives.
 */
package com.pridarix.lib.network.observe;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 统一处理请求返回的数据
 */
public abstract class ResponseObserver<T> implements Observer<T> {
    /**
     * Set in onSubscribe. It is cleared after disposal so that it is not disposed a second time.
     */
    private Disposable disposable;

    /**
     * With a null lifecycle no hook is added, and disposal is left to whoever holds the
     * subscription.
     */
    public ResponseObserver(Lifecycle lifecycle) {
        if (lifecycle != null) {
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                            disposable = null;
                        }
                        // Removes itself so that the lifecycle no longer refers to this observer
                        // after it is destroyed.
                        lifecycle.removeObserver(this);
                    }
                }
            });
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }


}

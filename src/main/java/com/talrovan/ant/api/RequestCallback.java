package com.talrovan.ant.api;

/**
 * The answer of one request. ModelService calls onStart, then onSuccess and onFinish, or onFail.
 */
public abstract class RequestCallback<T> {

    public abstract void onSuccess(T t);

    public void onStart() {
    }

    public void onError(String msg) {
    }

    public void onFailure(String msg) {
    }

    public void onComplete() {
    }

    public void onFinish() {
        onComplete();
    }

    /**
     * A failed request: onError, onFailure, then onFinish.
     */
    public void onFail(String msg) {
        onError(msg);
        onFailure(msg);
        onFinish();
    }
}

/*
 * Turns BaseData envelopes from an RxJava stream into two callbacks: the envelope's code chooses
 * onSuccess with the payload or onFailure, and stream errors also reach onFailure.
 */
package com.bridelor.univcube.network;

import android.text.TextUtils;

import com.bridelor.univcube.base.BaseData;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<BaseData<T>> {
    @Override
    public void onSubscribe(Disposable d) {
    }
    @Override
    public void onNext(BaseData<T> baseData) {
        // "200" marks a successful response
        if (TextUtils.equals("200", baseData.getCode())) {
            onSuccess(baseData.getData());
        } else {
            // A null code also fails here, and a null message gives a Throwable with no text.
            onFailure(new Throwable(baseData.getMsg()));
        }
    }
    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }
    @Override
    public void onComplete() {
    }
    public abstract void onSuccess(T t);
    public abstract void onFailure(Throwable err);
}

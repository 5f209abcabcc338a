package com.bridelor.univcube.util;

import java.util.Collections;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs onProcess on an io thread and hands its result, null included, to onResult on the main
 * thread.
 */
public class RxAsyn {

    public static <T> void asyn(ProcessorCallBack<T> callBack) {
        // wrapped in a list because RxJava carries no null values
        Single.fromCallable(() -> Collections.singletonList(callBack.onProcess()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callBack.onResult(result.get(0)), Throwable::printStackTrace);
    }

    public abstract static class ProcessorCallBack<T> {
        public abstract T onProcess();

        public abstract void onResult(T result);
    }
}

package com.talrovan.ant.utils;

import android.content.Context;

import unnamed.pg;
import unnamed.pl;
import unnamed.ps;
import unnamed.zs;

public class RxUtils {
    public RxUtils() {
    }

    public static <T> pl<T, T> rxSchedulerHelper() {
        return source ->source.subscribeOn(zs.b()).observeOn(ps.a());
    }

    public static <T> pl<T, T> rxSchedulerHelper(final Context context) {
       return source -> source.subscribeOn(zs.b())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(ps.a())
                .observeOn(ps.a())
                .doFinally(() -> {
                });
    }

    /**
     * The value is wrapped for emission. An exception thrown while it is handed over is caught and
     * passed to emitter.a, so it is not thrown to the caller.
     */
    public static <T> pg<T> createData(final T t) {
        return pg.create(emitter -> {
            try {
                emitter.a(t);
                emitter.a();
            } catch (Exception e) {
                emitter.a(e);
            }
        });
    }
}

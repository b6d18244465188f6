/*
 * Runs one ApiService call chosen by the caller. It builds the service from the shared
 * RetrofitClient, applies RxUtils scheduling, subscribes, and relays start, results, errors and
 * finish to an optional RequestCallback, logging along the way.
 */
package com.talrovan.ant.api;

import com.talrovan.ant.AppApplication;
import com.talrovan.ant.utils.LogUtils;
import com.talrovan.ant.utils.RxUtils;
import com.talrovan.ant.utils.TipMsgHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ModelService {

    /**
     * The callback may be null; every branch checks it, so the request still runs and only the
     * logging and error toast happen.
     */
    public static <T> Observer<T> getRemoteData(MethodSelect<T> methodSelect, final RequestCallback callback) {
        // A new service proxy is built on each call, and selectM chooses the endpoint, for example
        // service -> service.GetKPI(envelope).
        return methodSelect.selectM(RetrofitClient.getInstance().create(ApiService.class))
                .compose(RxUtils.<T>rxSchedulerHelper())
                .subscribeWith(new Observer<T>() {
                    @Override
                    public void onNext(T t) {
                        if (t != null) {
                            LogUtils.log(t.toString());
                        }
                        if (callback != null) {
                            callback.onSuccess(t);
                        }
                    }

                    // The exception message is shown as a toast before onFail. Under the Rx
                    // contract onComplete does not follow an error, so onFinish never runs on
                    // failure.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.log("msg", e.getMessage());
                        TipMsgHelper.ShowLMsg(AppApplication.getInstance(), e.getMessage());
                        if (callback != null) {
                            callback.onFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (callback != null) {
                            callback.onStart();
                        }
                        LogUtils.log("---------------------------------------------");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.log("---------------------------------------------");
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }
                });
    }


    /**
     * Lets a caller pick any endpoint with a lambda without ModelService knowing each method.
     */
    public interface MethodSelect<T> {
        Observable<T> selectM(ApiService service);
    }


}

/*
 * Base for repositories that call a Retrofit service and unwrap BaseResponse results. The
 * constructor reads the subclass's type argument and creates the matching service through
 * RetrofitManager, falling back to GenericApi. responseTransformer moves requests to the io
 * scheduler and delivers results on the main thread. It turns each response into either its data
 * or an error, while addDisposable and clearDisposables track subscriptions in one
 * CompositeDisposable.
 */
package com.valvotra.app.comm.base;

import android.util.Log;

import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.BaseResponse;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.api.GenericApi;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

public class BaseRemoteRepository<S> {
    private Class<S> serviceClass;
    protected S service;

    // 在Presenter中管理Model的生命周期
    protected io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    public BaseRemoteRepository() {
        // 通过子类声明的泛型参数取得service类型
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
            // A type variable, as in class X<T> extends BaseRemoteRepository<T>, goes to the else
            // branch, where the unchecked cast makes service a GenericApi whatever S is.
            if (actualTypeArguments[0] instanceof Class) {
                // 泛型类型没问题，可以取到真实的service
                serviceClass = (Class<S>) actualTypeArguments[0];
                service = RetrofitManager.getInstance().createService(serviceClass, false);
            } else {
                // 取不到具体类型时使用通用API
                service = (S) RetrofitManager.getInstance().createService(GenericApi.class, false);
            }
        }
    }

    protected <T> ObservableTransformer<BaseResponse<T>, T> responseTransformer() {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> httpResponseMode) {
                // subscribeOn and observeOn come before flatMap, so handleResponse runs on the
                // main thread.
                return httpResponseMode
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .flatMap(new Function<BaseResponse<T>, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(BaseResponse<T> tBaseResponse) throws Exception {
                                return toObservable(tBaseResponse);
                            }

                            public ObservableSource<T> toObservable(final BaseResponse<T> response) throws Exception {
                                return handleResponse(response);
                            }
                        });

            }
        };
    }

    /**
     * A success with non-null data emits that data and completes. A success with null data fails
     * with code "2000", since RxJava rejects null in onNext. Any other response fails with its own
     * code and msg.
     */
    private <T> ObservableSource<T> handleResponse(final BaseResponse<T> response) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                // 状态码为成功状态
                if (response.isSuccess()) {
                    if (!emitter.isDisposed()) {
                        if (response.data != null) {
                            emitter.onNext(response.data);
                        }
                        //如果onNext 的data为null时，会抛出异常 onError :Exception in onNext value
                        else {
                            emitter.onError(new ExceptionHandler.GivenMessageException(String.valueOf(2000), "服务端给出有效的空data"));
                        }
                    }

                    // onError leaves the emitter disposed, so in the null-data case this
                    // onComplete is skipped.
                    if (!emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                } else {
                    if (!emitter.isDisposed()) {
                        Log.e("Alden", "Code:" + String.valueOf(response.code));
                        emitter.onError(new ExceptionHandler.GivenMessageException(response.code, response.msg));
                    }
                }
            }
        });
    }

    public void clearDisposables() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            Log.e("Alden", "compositeSubscription:" + compositeDisposable);
            // clear is used, not dispose, so the same container keeps accepting new disposables
            // after clearing.
            compositeDisposable.clear();
        }
    }

    protected void addDisposable(DisposableObserver disposable) {
        // The container is recreated if it is null, so adding never hits a null field.
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }
}

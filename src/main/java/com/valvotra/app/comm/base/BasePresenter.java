package com.valvotra.app.comm.base;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.BaseResponse;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of the MVP presenters. S is the Retrofit interface the presenter mainly calls: a subclass
 * that names it as a class (FooPresenter extends BasePresenter&lt;FooApi, FooView&gt;) gets it in
 * {@link #api} (and {@link #apiService}). V is the view; {@link #getView()} is null once the screen
 * has let go of the presenter, so callbacks check it.
 */
public class BasePresenter<S, V extends BaseMvpView> implements MvpPresenter<V> {

    protected Context mContext;
    protected S api;
    protected S apiService;
    /** The same service under the name some presenters use. */
    protected S model;
    /** Requests still running; cleared with the screen. Subclasses create either when first needed. */
    protected CompositeDisposable disposables;
    protected CompositeDisposable compositeDisposable;

    private WeakReference<V> viewRef;
    private final PublishSubject<Boolean> detached = PublishSubject.create();

    public BasePresenter(Context context) {
        this.mContext = context;
        Class<S> service = serviceClass();
        if (service != null) {
            api = RetrofitManager.getInstance().createService(service, false);
            apiService = api;
            model = api;
        }
    }

    @SuppressWarnings("unchecked")
    private Class<S> serviceClass() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type first = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (first instanceof Class && ((Class<?>) first).isInterface()) {
                return (Class<S>) first;
            }
        }
        return null;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        detached.onNext(Boolean.TRUE);
    }

    @Override
    public void destroy() {
        detachView();
        clearDisposables();
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public V getMvpView() {
        return getView();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    /** Stops every request this presenter started. */
    public void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Runs the request on the io threads, answers on the main thread, and turns the server's
     * envelope into its data: a code other than success fails with the server's code and msg.
     */
    public <T> ObservableTransformer<BaseResponse<T>, T> applySchedulers() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(BasePresenter::unwrap);
    }

    public <T> ObservableTransformer<BaseResponse<T>, T> transformer() {
        return applySchedulers();
    }

    public <T> ObservableTransformer<BaseResponse<T>, T> getTransformer() {
        return applySchedulers();
    }

    /** As {@link #applySchedulers()}, and the request ends when the view is detached. */
    public <T> ObservableTransformer<BaseResponse<T>, T> lifecycleTransformer() {
        return upstream -> upstream
                .takeUntil(detached)
                .compose(this.<T>applySchedulers());
    }

    @SuppressWarnings("unchecked")
    private static <T> Observable<T> unwrap(BaseResponse<T> response) {
        if (response == null) {
            return Observable.error(new ExceptionHandler.GivenMessageException(
                    String.valueOf(ExceptionHandler.PARSE_ERROR), "empty answer"));
        }
        if (!response.isSuccess()) {
            return Observable.error(new ExceptionHandler.GivenMessageException(response.getCode(), response.getMsg()));
        }
        // RxJava carries no null: an answer without data fails with code 2000, which the subscriber
        // (BaseSubscriber) turns into onNext with an empty instance of its own data type.
        T data = response.getData();
        return data != null ? Observable.just(data) : Observable.error(new ExceptionHandler.GivenMessageException(
                String.valueOf(2000), "服务端给出有效的空data"));
    }
}

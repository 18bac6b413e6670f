/*
 * A single shared event bus. post pushes any object into one serialized PublishSubject, and
 * toObservable or subscribe2 hand out streams filtered by class. A subscriber only gets events
 * posted after it attaches, and complete ends the stream for every subscriber. The first
 * getInstance call also installs a global RxJava error handler that logs errors at debug level.
 */
package app.bus;

import android.util.Log;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * @des Eventbus 事件发送
 **/
public class RxBus {

    /**
     * volatile, so the double-checked lock in getInstance never hands another thread a half-built
     * instance.
     */
    private volatile static RxBus instance;
    private final Subject<Object> subject;
    private Disposable disposable;

    private RxBus() {
        // toSerialized lets several threads call post at once while subscribers still receive
        // events one at a time.
        subject = PublishSubject.create().toSerialized();
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();

                    RxJavaPlugins.setErrorHandler(new Consumer() {
                        @Override
                        public void accept(Object throwable) throws Exception {
                            logError((Throwable) throwable);
                        }

                        public void logError(Throwable throwable) {
                            Log.d("RxBus", "throwable:" + throwable.getMessage());
                        }
                    });
                }
            }
        }
        return instance;
    }

    public RxBus post(Object obj) {
        subject.onNext(obj);
        return this;
    }

    public void complete() {
        subject.onComplete();
    }

    public <T> Observable<T> toObservable(Class<T> cls) {
        // ofType drops events that are not instances of cls and casts the rest, so a posted String
        // reaches String or Object streams only.
        return subject.ofType(cls);
    }

    public void subscribe2(Class cls, Consumer consumer) {

        // Only one Disposable is kept; a second call replaces it, so unsubscribe then ends only
        // the latest subscription.
        disposable = toObservable(cls).subscribe(consumer);
    }

    public void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}

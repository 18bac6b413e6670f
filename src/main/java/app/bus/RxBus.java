package app.bus;

import android.util.Log;

import jd.ab_2;

import jh.c_2;

import jj.g_2;

import kd.a_2;

import kg.e_2;
import kg.i_2;

/**
 * @des Eventbus 事件发送
 **/
public class RxBus {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private volatile static RxBus instance;
    private final i_2<Object> subject;
    private c_2 disposable;

    private RxBus() {
        subject = e_2.ach().acm();
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();

                    // Set up inside the same lock that creates the instance, so this handler is
                    // registered only once; it logs only the throwable's message.
                    a_2.C(new g_2() {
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

    /**
     * Emits only posted objects that are instances of cls.
     */
    public <T> ab_2<T> toObservable(Class<T> cls) {
        return subject.ofType(cls);
    }

    /**
     * Only the latest subscription is kept: a second call replaces the reference, and
     * unsubscribe() disposes only that one.
     */
    public void subscribe2(Class cls, g_2 consumer) {

        disposable = toObservable(cls).subscribe(consumer);
    }

    public void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}

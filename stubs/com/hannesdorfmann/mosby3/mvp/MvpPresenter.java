// Stand-in for Mosby 3 MVP (com.hannesdorfmann.mosby3:mvp) on AndroidX; see MvpView.java.
package com.hannesdorfmann.mosby3.mvp;

/**
 * A presenter is given its view when the screen is ready and loses it when the screen goes.
 */
public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);

    void detachView();

    void destroy();
}

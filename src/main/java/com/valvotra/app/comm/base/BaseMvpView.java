package com.valvotra.app.comm.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * The view side of every MVP screen; each screen's contract extends it with its callbacks.
 */
public interface BaseMvpView extends MvpView {
}

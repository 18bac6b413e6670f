/*
 * Minimal MVP fragment that serves as its own BaseMvpView. It gets a GenericApi-based
 * BasePresenter built from its Context, and it sends back presses through BackPressHelper.
 */
package com.valvotra.app.comm.base;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.api.GenericApi;
import backpress.BackPressHandler;
import backpress.BackPressHelper;

public abstract class SimpleFragment<A extends AppCompatActivity>
        extends BaseFragment<A, BaseMvpView, GenericApi, BasePresenter<GenericApi, BaseMvpView>> implements BackPressHandler, BaseMvpView {

    @NonNull
    @Override
    public BasePresenter<GenericApi, BaseMvpView> createPresenter() {
        return new BasePresenter<>(getContext());
    }

    @Override
    public boolean onBackPressed() {
        return BackPressHelper.handleBack(this);
    }
}

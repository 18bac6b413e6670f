/*
 * Gives the same load-indicator and toast behaviour as BaseLoadIndicatorFragment. The view type is
 * fixed to BaseMvpView, the service to GenericApi and the presenter to a plain BasePresenter, so
 * subclasses declare no MVP types of their own.
 */
package com.valvotra.app.comm.base;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.api.GenericApi;

public abstract class SimpleBaseLoadIndicatorFragment<A extends AppCompatActivity>
        extends BaseFragment<A, BaseMvpView, GenericApi, BasePresenter<GenericApi, BaseMvpView>> implements LoadIndicatorDialog.CancelListener, LoadingView {

    @Override
    public void showLoadIndicator() {
        LoadIndicatorDialog.newInstance().show(getChildFragmentManager());
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void dismissLoadIndicator() {
        // This finds the dialog that showLoadIndicator added under LoadIndicatorDialog.TAG; if
        // none is showing, nothing happens.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(LoadIndicatorDialog.TAG);
        if (fragment != null && fragment instanceof LoadIndicatorDialog) {
            ((LoadIndicatorDialog) fragment).dismissAllowingStateLoss();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}

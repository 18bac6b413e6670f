/*
 * Adds a load-indicator dialog and toast error messages to BaseFragment, implementing LoadingView
 * through the child fragment manager. showLoadIndicator adds a LoadIndicatorDialog under its TAG,
 * and dismissLoadIndicator looks it up by that tag and dismisses it.
 */
package com.valvotra.app.comm.base;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public abstract class BaseLoadIndicatorFragment<A extends AppCompatActivity, V extends BaseMvpView, S, P extends BasePresenter<S, V>>
        extends BaseFragment<A, V, S, P> implements LoadIndicatorDialog.CancelListener, LoadingView {

    @Override
    public void showLoadIndicator() {
        LoadIndicatorDialog.newInstance().show(getChildFragmentManager());
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void dismissLoadIndicator() {
        // Each call dismisses at most one tagged dialog, so every show needs its own dismiss.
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

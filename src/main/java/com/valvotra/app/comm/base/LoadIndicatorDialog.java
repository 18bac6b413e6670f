/*
 * Titleless dialog fragment that shows the load-indicator layout and forwards cancel events to a
 * listener. The listener is chosen on attach, with the parent fragment first and the host context
 * second, and it is cleared on detach. show adds a fresh instance under TAG with
 * commitAllowingStateLoss, so callers can find it and dismiss it by that tag.
 */
package com.valvotra.app.comm.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valvotra.app.comm.R;

public class LoadIndicatorDialog extends DialogFragment {
    public static final String TAG = "LOAD_INDICATE_DIALOG";

    private CancelListener cancelListener;

    public static LoadIndicatorDialog newInstance() {
        return new LoadIndicatorDialog();
    }

    public void show(FragmentManager manger) {
        // show adds a new instance, not this one; the receiver only serves as the entry point, as
        // in newInstance().show(manager).
        LoadIndicatorDialog loadIndicatorDialog = newInstance();
        FragmentTransaction transaction = manger.beginTransaction();
        transaction.add(loadIndicatorDialog, TAG);
        // Allowing state loss lets this run after onSaveInstanceState without throwing, but then
        // the add is not kept if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    public interface CancelListener {

        void onCancel(DialogInterface dialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment that implements CancelListener wins over the host activity, so a
        // fragment host such as BaseLoadIndicatorFragment receives the callback.
        if (getParentFragment() != null && getParentFragment() instanceof CancelListener) {
            cancelListener = (CancelListener) getParentFragment();
        } else if (context instanceof CancelListener) {
            cancelListener = (CancelListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        cancelListener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadIndicatorDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.abs_dialog_load_indicator, container, false);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The listener is null after detach, or when neither host implements CancelListener, and
        // then cancelling does nothing further.
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }
}

package com.valvotra.app.mvvm_core.base

import androidx.lifecycle.LifecycleOwner
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import uistate.ErrorResult
import uistate.LOADING
import uistate.SuccessState

/**
 * Routes a viewmodel's request state to a screen: LOADING shows the loading indicator, a finished
 * request hides it, and a failed one also hands its [AppException] to [onError].
 */
internal fun BaseViewModel.routeUiState(
    owner: LifecycleOwner,
    showLoading: () -> Unit,
    hideLoading: () -> Unit,
    onError: (AppException) -> Unit
) {
    uiState.observe(owner) { state ->
        when (state) {
            LOADING -> showLoading()
            SuccessState -> hideLoading()
            is ErrorResult -> {
                hideLoading()
                onError(state.exception)
            }
            else -> Unit
        }
    }
}

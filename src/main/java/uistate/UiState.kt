package uistate

import com.valvotra.app.mvvm_core.base.network.AppException

/**
 * The state of a viewmodel's request (BaseViewModel.uiState): running, finished, or failed.
 */
sealed class ErrorBase

/** A request is running. */
object LOADING : ErrorBase()

/** The last request finished (also when its failure went to the caller's own error callback). */
object SuccessState : ErrorBase()

/** The last request failed with [exception]. */
class ErrorResult(val exception: AppException) : ErrorBase()

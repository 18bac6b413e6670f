package uistate

import com.valvotra.app.mvvm_core.base.network.AppException

/** State of a ViewModel's request, posted on BaseViewModel.uiState. */
sealed class ErrorBase

/** A request is running. */
object LOADING : ErrorBase()

/** The last request succeeded. */
object SuccessState : ErrorBase()

/** The last request failed with [exception]. */
class ErrorResult(val exception: AppException) : ErrorBase()

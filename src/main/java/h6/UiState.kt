package h6

/** The request states a ViewModel posts on BaseViewModel.uiState, under the names its callers use. */
typealias ErrorResult = uistate.ErrorResult

typealias Loading = uistate.LOADING

typealias Success = uistate.SuccessState

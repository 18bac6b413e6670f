package state

import prefs.PrefDelegate

/** A stored property (SharedPreferences, key = snake_case of the property name). */
fun <T> bindState(default: T) = PrefDelegate(default)

/** A stored String property. */
fun bindStringState(default: String) = PrefDelegate(default)

/** A stored property. */
fun <T> stateOf(default: T) = PrefDelegate(default)

/** A failed request posted on BaseViewModel.uiState; one implementation, in uistate. */
typealias ErrorResult = uistate.ErrorResult

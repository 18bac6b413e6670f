package delegate

import prefs.ArgDelegate
import prefs.PrefDelegate

// Stored properties (SharedPreferences, key = snake_case of the property name; see prefs.prefKey).
fun <T> state(default: T) = PrefDelegate(default)
fun booleanPref(default: Boolean) = PrefDelegate(default)
fun intPref(default: Int) = PrefDelegate(default)
fun stringDelegate(default: String) = PrefDelegate(default)
fun intDelegate(default: Int) = PrefDelegate(default)
fun booleanStateOf(default: Boolean) = PrefDelegate(default)
fun stringStateOf(default: String) = PrefDelegate(default)
fun intStateOf(default: Int) = PrefDelegate(default)
fun <T> stateOf(default: T) = PrefDelegate(default)
fun <T> usePrefs(default: T) = PrefDelegate(default)

/** Fragment argument of the property's name, else the stored value; see prefs.ArgDelegate. */
fun <T> arg(default: T) = ArgDelegate(default)
fun <T> argument(default: T) = ArgDelegate(default)

typealias BooleanPreference = PrefDelegate<Boolean>

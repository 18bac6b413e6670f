package support

import prefs.ArgDelegate
import prefs.PrefDelegate

// Stored properties (key = snake_case of the property name; see prefs.prefKey).
fun stringDelegate(default: String) = PrefDelegate(default)
fun intDelegate(default: Int) = PrefDelegate(default)

/** Fragment argument of the property's name, else the stored value; see prefs.ArgDelegate. */
fun <T> stateArg(default: T) = ArgDelegate(default)

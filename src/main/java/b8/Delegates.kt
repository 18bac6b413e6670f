package b8

import prefs.ArgDelegate
import prefs.PrefDelegate

// Stored properties (SharedPreferences, key = snake_case of the property name; see prefs.prefKey).
fun stringPref(default: String) = PrefDelegate(default)
fun booleanPref(default: Boolean) = PrefDelegate(default)
fun intPref(default: Int) = PrefDelegate(default)
fun <T> observableState(default: T) = PrefDelegate(default)
fun <T> observable(default: T) = PrefDelegate(default)
fun <T> state(default: T) = PrefDelegate(default)
fun <T> storedValue(default: T) = PrefDelegate(default)
fun <T> preference(default: T) = PrefDelegate(default)
fun stringState(default: String) = PrefDelegate(default)

/** Fragment argument of the property's name, else the stored value; see prefs.ArgDelegate. */
fun <T> arg(default: T) = ArgDelegate(default)

/** A stored property and its type. */
typealias Preference<T> = PrefDelegate<T>
typealias StringPreference = PrefDelegate<String>
typealias BooleanPreference = PrefDelegate<Boolean>

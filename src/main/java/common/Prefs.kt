package common

import prefs.PrefDelegate

/** A stored Boolean property (SharedPreferences, key = snake_case of the property name). */
fun booleanPref(default: Boolean) = PrefDelegate(default)

/** A stored String property. */
fun stringPref(default: String) = PrefDelegate(default)

/** A stored Int property. */
fun intPref(default: Int) = PrefDelegate(default)

/** A stored property of the type of [default]. */
fun <T> valueDelegate(default: T) = PrefDelegate(default)

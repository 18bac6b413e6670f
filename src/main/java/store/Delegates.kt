package store

import prefs.PrefDelegate

/** A stored String property (key = snake_case of the property name; see prefs.prefKey). */
fun stringPreference(default: String) = PrefDelegate(default)

/** Stored properties by type. */
object ObservableDelegates {
    fun string(default: String) = PrefDelegate(default)
    fun boolean(default: Boolean) = PrefDelegate(default)
    fun int(default: Int) = PrefDelegate(default)
}

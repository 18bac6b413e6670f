package storage

import prefs.PrefDelegate

/**
 * Factory of stored properties: each returns a [PrefDelegate], a property kept in the app's
 * SharedPreferences file under the snake_case form of its name (see prefs.prefKey). The names
 * differ only because callers from different versions use different ones; all of them are the
 * same stored value, e.g. `var token by StateFactory.stringState("")` on one screen and
 * `val token by StateFactory.observable("")` on another.
 */
object StateFactory {
    fun stringState(default: String) = PrefDelegate(default)
    fun booleanState(default: Boolean) = PrefDelegate(default)
    fun intState(default: Int) = PrefDelegate(default)
    fun booleanPreference(default: Boolean) = PrefDelegate(default)
    fun <T> state(default: T) = PrefDelegate(default)
    fun <T> stateOf(default: T) = PrefDelegate(default)
    fun <T> observable(default: T) = PrefDelegate(default)
    fun <T> observableStateOf(default: T) = PrefDelegate(default)
    fun <T> valueDelegate(default: T) = PrefDelegate(default)
    fun <T> of(default: T) = PrefDelegate(default)
    fun <T> create(default: T) = PrefDelegate(default)
    fun <T> argument(default: T) = PrefDelegate(default)
    fun <T> readOnly(default: T) = PrefDelegate(default)
    fun <T> readWrite(default: T) = PrefDelegate(default)
}

/** A stored, never-null property; see [StateFactory]. */
fun <T : Any> nonNullState(default: T) = PrefDelegate(default)

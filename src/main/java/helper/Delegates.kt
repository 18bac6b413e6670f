package helper

import prefs.PrefDelegate

// Stored properties (SharedPreferences, key = snake_case of the property name; see prefs.prefKey).
fun stringPreference(default: String) = PrefDelegate(default)
fun booleanPreference(default: Boolean) = PrefDelegate(default)
fun intPreference(default: Int) = PrefDelegate(default)
fun stringState(default: String) = PrefDelegate(default)
fun booleanState(default: Boolean) = PrefDelegate(default)
fun intState(default: Int) = PrefDelegate(default)
fun stringStateOf(default: String) = PrefDelegate(default)
fun booleanStateOf(default: Boolean) = PrefDelegate(default)
fun intStateOf(default: Int) = PrefDelegate(default)

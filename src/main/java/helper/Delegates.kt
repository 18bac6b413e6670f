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

/** The rule point ([centerLng], [centerLat]) covers the user at ([lng], [lat]) within [rangeMeters]. */
fun isWithinRange(centerLng: Double, centerLat: Double, lng: Double, lat: Double, rangeMeters: Number): Boolean =
    util.isInRange(centerLng, centerLat, lng, lat, rangeMeters)

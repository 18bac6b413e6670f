package prefs

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import util.AppContext
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keys that the Java side reads under another name than the property's snake_case form:
 * AdSettingFragment's switches are read by SmartOfficeApp.initThirdPartySdks and TTAdManagerHolder.
 */
private val KEY_ALIASES = mapOf(
    "hasClosePersonalAd" to "key_is_close_personal_ad",
    "hasCloseRockAd" to "key_is_close_rock_ad",
)

/**
 * The stored key of a delegated property: its name in snake_case, e.g. hasAcceptPrivacy ->
 * "has_accept_privacy", token -> "token", mCurrentCheckInSn -> "m_current_check_in_sn". Every
 * preference delegate uses this rule, so the same property name on two screens is one stored value.
 */
fun prefKey(propertyName: String): String =
    KEY_ALIASES[propertyName] ?: buildString {
        propertyName.forEachIndexed { i, c ->
            if (c.isUpperCase()) {
                if (i > 0) append('_')
                append(c.lowercaseChar())
            } else {
                append(c)
            }
        }
    }

/**
 * A property stored in [PrefsUtils]'s SharedPreferences file. The value type is the type of
 * [default] (String, Boolean, Int, Long or Float); [key] defaults to [prefKey] of the property name.
 * Reads and writes go to the file each time, so screens never hold a stale copy.
 */
open class PrefDelegate<T>(private val default: T, private val key: String? = null) :
    ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        read(contextOf(thisRef), key ?: prefKey(property.name), default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
        write(contextOf(thisRef), key ?: prefKey(property.name), value)

    companion object {
        internal fun contextOf(thisRef: Any?): Context = when {
            AppContext.isInitialized() -> AppContext.getContext()
            thisRef is Context -> thisRef
            thisRef is Fragment && thisRef.context != null -> thisRef.requireContext()
            thisRef is View -> thisRef.context
            else -> AppContext.getContext()
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> read(context: Context, key: String, default: T): T {
            val prefs = PrefsUtils.getPrefs(context)
            if (!prefs.contains(key)) return default
            return try {
                when (default) {
                    is String -> (prefs.getString(key, default) ?: default) as T
                    is Boolean -> prefs.getBoolean(key, default) as T
                    is Int -> prefs.getInt(key, default) as T
                    is Long -> prefs.getLong(key, default) as T
                    is Float -> prefs.getFloat(key, default) as T
                    else -> throw IllegalArgumentException("Unsupported preference type for $key")
                }
            } catch (e: ClassCastException) {
                // Stored under another type by an older version: the default stands.
                default
            }
        }

        fun <T> write(context: Context, key: String, value: T) {
            val editor = PrefsUtils.getPrefs(context).edit()
            when (value) {
                null -> editor.remove(key)
                is String -> editor.putString(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                else -> throw IllegalArgumentException("Unsupported preference type for $key")
            }
            editor.apply()
        }
    }
}

/** A stored property; see [PrefDelegate]. */
fun <T> preference(default: T): PrefDelegate<T> = PrefDelegate(default)

/** A stored property under an explicit [key]. */
fun <T> preference(key: String, default: T): PrefDelegate<T> = PrefDelegate(default, key)

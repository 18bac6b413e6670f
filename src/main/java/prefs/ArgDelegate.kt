package prefs

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * A fragment argument with a stored fallback: reads the argument named like the property when the
 * fragment was given one (Safe Args keys are the property names, e.g. "orgId"), otherwise the
 * stored preference of that name (see [prefKey]), otherwise [default]. Writing updates the argument
 * when there is one, else the stored value.
 */
class ArgDelegate<T>(private val default: T) : PrefDelegate<T>(default) {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val args = (thisRef as? Fragment)?.arguments
        if (args != null && args.containsKey(property.name)) {
            return (args.get(property.name) as? T) ?: default
        }
        return super.getValue(thisRef, property)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val args = (thisRef as? Fragment)?.arguments
        if (args != null && args.containsKey(property.name)) {
            when (value) {
                is String -> args.putString(property.name, value)
                is Boolean -> args.putBoolean(property.name, value)
                is Int -> args.putInt(property.name, value)
                is Long -> args.putLong(property.name, value)
                is Float -> args.putFloat(property.name, value)
                else -> args.remove(property.name)
            }
        } else {
            super.setValue(thisRef, property, value)
        }
    }
}

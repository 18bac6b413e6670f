package ext

import android.util.Base64

/**
 * True when this text is picture data rather than an address: a "data:...;base64," url, or
 * plain Base64 that decodes.
 */
val String.isBase64: Boolean
    get() {
        if (startsWith("data:") && contains(";base64,")) return true
        if (isBlank() || startsWith("http", ignoreCase = true) || length % 4 != 0) return false
        return try {
            Base64.decode(this, Base64.DEFAULT).isNotEmpty()
        } catch (e: IllegalArgumentException) {
            false
        }
    }

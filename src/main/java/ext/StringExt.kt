package ext

import android.util.Base64

/**
 * True when this text is picture data rather than an address: a "data:...;base64," url, or
 * plain Base64 that decodes.
 */
val String.isBase64: Boolean
    get() = isBase64Of(this)

/** See [isBase64]. */
fun isBase64Of(text: String): Boolean {
    if (text.startsWith("data:") && text.contains(";base64,")) return true
    if (text.isBlank() || text.startsWith("http", ignoreCase = true) || text.length % 4 != 0) return false
    return try {
        Base64.decode(text, Base64.DEFAULT).isNotEmpty()
    } catch (e: IllegalArgumentException) {
        false
    }
}

/**
 * Shows a clear (x) button at the end of this field while it has text; tapping it empties the
 * field.
 */
@android.annotation.SuppressLint("ClickableViewAccessibility")
fun android.widget.EditText.setClearDrawable() {
    val clear = androidx.core.content.ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)
    fun update() = setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, if (text.isNullOrEmpty()) null else clear, null)
    update()
    addTextChangedListener(object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: android.text.Editable?) = update()
    })
    setOnTouchListener { view, event ->
        val end = compoundDrawablesRelative[2]
        if (end != null && event.action == android.view.MotionEvent.ACTION_UP &&
            event.x >= view.width - view.paddingEnd - end.intrinsicWidth
        ) {
            setText("")
            true
        } else {
            false
        }
    }
}

package util

import com.squareup.moshi.Moshi

/** JSON for the web page bridge: one Moshi (with the beans' generated adapters). */
object JsonHelper {

    private val moshi: Moshi by lazy { Moshi.Builder().build() }

    @JvmStatic
    fun moshi(): Moshi = moshi

    /**
     * Subclass anonymously (`object : TypeCapture<List<Foo>>() {}`) to keep a generic type for
     * reading from the subclass's generic superclass.
     */
    abstract class TypeCapture<T>
}

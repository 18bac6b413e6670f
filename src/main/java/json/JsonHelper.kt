package json

import com.squareup.moshi.Moshi

/** The app's one Moshi (util.JsonHelper's), under the names the area picker reads it by. */
object JsonHelper {

    val parser: Moshi get() = util.JsonHelper.moshi()

    /**
     * Subclass anonymously (`object : TypeReference<List<Foo>>() {}`) to keep a generic type for
     * reading from the subclass's generic superclass.
     */
    abstract class TypeReference<T>
}

package p5

import android.content.Context
import java.io.File
import java.util.Properties

/**
 * Key/value storage of a web app, one file per user, organisation and app:
 * files/app/<name>.xml (a Java properties XML file, so its size on disk is what the page's quota
 * check measures).
 */
object LocalStore {

    private fun fileOf(context: Context, nameOrPath: String): File =
        if (nameOrPath.contains('/')) File(nameOrPath) else File(File(context.filesDir, "app"), "$nameOrPath.xml")

    private fun load(file: File): Properties = Properties().apply {
        if (file.isFile) file.inputStream().use { loadFromXML(it) }
    }

    private fun store(file: File, properties: Properties): Boolean = try {
        file.parentFile?.mkdirs()
        file.outputStream().use { properties.storeToXML(it, null, "UTF-8") }
        true
    } catch (e: Exception) {
        false
    }

    /** Stores [value] under [key] in the store [name]; false when it could not be written. */
    @JvmStatic
    @Synchronized
    fun putString(context: Context, name: String, key: String?, value: String): Boolean {
        if (key.isNullOrEmpty()) return false
        val file = fileOf(context, name)
        val properties = try { load(file) } catch (e: Exception) { Properties() }
        properties.setProperty(key, value)
        return store(file, properties)
    }

    /** The value of [key] in the store [name], or [default]. */
    @JvmStatic
    @Synchronized
    fun getValue(context: Context, name: String, key: String?, default: String): String {
        if (key.isNullOrEmpty()) return default
        return try { load(fileOf(context, name)).getProperty(key, default) } catch (e: Exception) { default }
    }

    /** Every key and value of the store given by name or by its file path. */
    @JvmStatic
    @Synchronized
    fun getAll(context: Context, nameOrPath: String): Map<String, String> = try {
        load(fileOf(context, nameOrPath)).let { p -> p.stringPropertyNames().associateWith { p.getProperty(it) } }
    } catch (e: Exception) {
        emptyMap()
    }

    /**
     * Drops [key] from the store [name] (the page's storage is full or the item is withdrawn);
     * false when the store could not be written.
     */
    @JvmStatic
    @Synchronized
    fun save(context: Context, name: String, key: String?): Boolean {
        if (key.isNullOrEmpty()) return false
        val file = fileOf(context, name)
        val properties = try { load(file) } catch (e: Exception) { return false }
        properties.remove(key)
        return store(file, properties)
    }
}

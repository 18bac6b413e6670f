package util

import android.content.pm.PackageManager
import com.valvotra.app.smartoffice.data.bean.VersionNameCompare

/**
 * Compares this app's installed version name with another ("3.0.10" > "3.0.9": numeric parts,
 * a missing part counts as 0). ERROR when either cannot be read.
 */
object VersionCompareHelper {

    @JvmStatic
    fun compare(otherVersion: Any?): VersionNameCompare {
        val current = try {
            val context = AppContext.getContext()
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } ?: return VersionNameCompare.ERROR
        return compare(current, otherVersion?.toString())
    }

    @JvmStatic
    fun compareWithCurrent(otherVersion: Any?): VersionNameCompare = compare(otherVersion)

    /** [current] against [other]. */
    @JvmStatic
    fun compare(current: String, other: String?): VersionNameCompare {
        val a = parts(current) ?: return VersionNameCompare.ERROR
        val b = parts(other) ?: return VersionNameCompare.ERROR
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return if (x > y) VersionNameCompare.CURRENT_BIGGER else VersionNameCompare.CURRENT_SMALL
        }
        return VersionNameCompare.EQUAL
    }

    private fun parts(version: String?): List<Int>? {
        if (version.isNullOrBlank()) return null
        return version.trim().removePrefix("v").removePrefix("V").split('.').map { it.toIntOrNull() ?: return null }
    }
}

package util

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Sizes of files and folders (a folder counts all files below it). Unit types: 1 = B, 2 = KB,
 * 3 = MB, 4 = GB; values are rounded to two decimals.
 */
object FileSizeUtils {

    const val SIZETYPE_B = 1
    const val SIZETYPE_KB = 2
    const val SIZETYPE_MB = 3
    const val SIZETYPE_GB = 4

    /** Size of [path] (file or folder) in unit [sizeType]; 0 when it does not exist. */
    @JvmStatic
    fun getSize(path: String, sizeType: Int): Double = convert(bytesOf(File(path)), sizeType)

    @JvmStatic
    fun getFileSize(path: String, sizeType: Int): Double = getSize(path, sizeType)

    @JvmStatic
    fun getFileSizeMB(path: String, sizeType: Int): Double = getSize(path, sizeType)

    /** Size of [path] in the largest fitting unit, e.g. "1.53MB", "0.00B" when empty. */
    @JvmStatic
    fun format(path: String): String {
        val bytes = bytesOf(File(path)).toDouble()
        return when {
            bytes >= 1024.0 * 1024 * 1024 -> "%.2fGB".format(bytes / (1024.0 * 1024 * 1024))
            bytes >= 1024.0 * 1024 -> "%.2fMB".format(bytes / (1024.0 * 1024))
            bytes >= 1024.0 -> "%.2fKB".format(bytes / 1024.0)
            else -> "%.2fB".format(bytes)
        }
    }

    private fun bytesOf(file: File): Long = when {
        !file.exists() -> 0L
        file.isDirectory -> file.listFiles()?.sumOf { bytesOf(it) } ?: 0L
        else -> file.length()
    }

    private fun convert(bytes: Long, sizeType: Int): Double {
        val divisor = when (sizeType) {
            SIZETYPE_KB -> 1024.0
            SIZETYPE_MB -> 1024.0 * 1024
            SIZETYPE_GB -> 1024.0 * 1024 * 1024
            else -> 1.0
        }
        return BigDecimal(bytes / divisor).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    /** A size of [bytes] given in unit [sizeType], rounded like [getSize]. */
    @JvmStatic
    fun formatFileSize(bytes: Long, sizeType: Int): Double = convert(bytes, sizeType)
}

package util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates as the screens show and send them, in the device's time zone. */
object DateFormatter {

    /** Birthday as shown: 2024-05-31. */
    const val OUTPUT_PATTERN_YMD = "yyyy-MM-dd"

    /** Birthday as picked in the date dialog: 2024-05-31. */
    const val INPUT_PATTERN = "yyyy-MM-dd"

    /** Day of the check-in records: 20240531. */
    private const val DAY_PATTERN = "yyyyMMdd"

    /** This object, for callers that reach it as an instance. */
    @JvmStatic
    val instance: DateFormatter
        get() = this

    /** [millis] (ms since 1970) in [pattern], e.g. format(t, "HH:mm:ss") = "09:30:00". */
    @JvmStatic
    fun format(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /** A time given as a string of ms since 1970 in [pattern]; other text is returned as it is. */
    @JvmStatic
    fun format(millis: String?, pattern: String): String {
        val value = millis?.trim()?.toLongOrNull() ?: return millis.orEmpty()
        return format(value, pattern)
    }

    @JvmStatic fun formatMillis(millis: Long, pattern: String) = format(millis, pattern)
    @JvmStatic fun formatTimestamp(millis: Long, pattern: String) = format(millis, pattern)
    @JvmStatic fun getNotifyFormatDate(millis: Long, pattern: String) = format(millis, pattern)

    /** [text] read with [pattern]; throws IllegalArgumentException when it does not fit. */
    @JvmStatic
    fun parseDate(pattern: String, text: String): Date = try {
        SimpleDateFormat(pattern, Locale.getDefault()).parse(text)
            ?: throw IllegalArgumentException("not a date: $text")
    } catch (e: ParseException) {
        throw IllegalArgumentException("\"$text\" does not match $pattern", e)
    }

    /** Pattern of a day as shown on the check-in home: 2024-05-31. */
    @JvmStatic fun datePattern() = "yyyy-MM-dd"

    /** Pattern of a moment as shown (e.g. when an invite code was made): 2024-05-31 09:30. */
    @JvmStatic fun dateTimePattern() = "yyyy-MM-dd HH:mm"

    /** The days of the current week, Sunday first, as yyyyMMdd (7 entries). */
    @JvmStatic
    fun recentDays(): MutableList<String> {
        val day = Calendar.getInstance()
        day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK))
        val dayFormat = SimpleDateFormat(DAY_PATTERN, Locale.getDefault())
        return MutableList(7) {
            dayFormat.format(day.time).also { day.add(Calendar.DAY_OF_MONTH, 1) }
        }
    }

    /** Same as [recentDays]. */
    @JvmStatic fun getDates(): MutableList<String> = recentDays()
}

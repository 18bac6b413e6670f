package dateutil

/** Dates for the data-binding layouts; see util.DateFormatter. */
object DateFormatter {
    fun format(millis: Long, pattern: String): String = util.DateFormatter.format(millis, pattern)
}

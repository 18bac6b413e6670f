package config

/**
 * Fixed values of organisation forms.
 */
object Constant {

    /** Organisation size: the code sent to the server -> the label shown. */
    val GROUP_SIZE: LinkedHashMap<String, String> = linkedMapOf(
        "1" to "1-20人",
        "2" to "21-50人",
        "3" to "51-100人",
        "4" to "101-500人",
        "5" to "500人以上",
    )

    /** The server that serves the help documents. */
    fun getDomain(): String = ApiConfig.webBaseUrl()
}

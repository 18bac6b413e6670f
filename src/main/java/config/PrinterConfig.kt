package config

import prefs.PrefsUtils
import util.AppContext

/**
 * Where the printer on the local network answers. The setting is the system property
 * [PRINTER_ADDRESS_PROPERTY], else the stored value [PRINTER_ADDRESS_KEY] in the app's preferences:
 * "host" or "host:port", the port being the printer's HTTP port (80 when left out); the printer
 * takes print jobs on port 9100 of the same host. When it is set, the app goes there before the
 * Wi-Fi gateway (a printer's own hotspot) or the IP a web page names.
 */
object PrinterConfig {

    const val PRINTER_ADDRESS_PROPERTY = "smartoffice.printerAddress"
    const val PRINTER_ADDRESS_KEY = "printer_address"

    /** The printer's HTTP address ("host" or "host:port"), or null when the setting is not made. */
    @JvmStatic
    fun address(): String? = System.getProperty(PRINTER_ADDRESS_PROPERTY)?.takeIf { it.isNotBlank() }
        ?: (if (AppContext.isInitialized()) PrefsUtils.getString(AppContext.getContext(), PRINTER_ADDRESS_KEY) else null)
            ?.takeIf { it.isNotBlank() }

    /** The printer's host alone (its print port is 9100), or null when the setting is not made. */
    @JvmStatic
    fun host(): String? = address()?.substringBefore(':')
}

package com.valvotra.app.smartoffice

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import com.valvotra.app.localprint.service.BusinessPrintService
import config.PrinterConfig
import localprinter.PrinterStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Local printing from the web pages' tests: a printer stand-in, and an image to print. */
object LocalPrint {

    /**
     * Runs [block] with a printer stand-in ([sn]) at the printer address setting and a PNG image [name] in the
     * app's files. The host binds no service of its own, and reports no free memory where the print chain sizes
     * its pages: the real BusinessPrintService is bound, and memory is free.
     */
    fun withPrinter(sn: String, name: String, block: (PrinterStandIn, File) -> Unit) {
        val printer = PrinterStandIn.start(0, sn, "P1", System.getProperty("smartoffice.baseUrl"))
        System.setProperty(PrinterConfig.PRINTER_ADDRESS_PROPERTY, printer.address())
        try {
            val app = RuntimeEnvironment.getApplication()
            val image = File(app.filesDir, name)
            image.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BusinessPrintService::class.java),
                Robolectric.buildService(BusinessPrintService::class.java).create().get().onBind(Intent()))
            shadowOf(app.getSystemService(ActivityManager::class.java))
                .setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1L shl 30 })
            block(printer, image)
        } finally {
            printer.stop()
            System.clearProperty(PrinterConfig.PRINTER_ADDRESS_PROPERTY)
        }
    }
}

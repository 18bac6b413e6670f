package s5

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.bus.RxBus
import com.valvotra.app.localprint.model.file.PrintFileModel
import com.valvotra.app.localprint.model.job.PrintJobFileModel
import com.valvotra.app.localprint.model.job.PrintJobModel
import com.valvotra.app.localprint.model.setting.PrintAttributeModel
import com.valvotra.app.localprint.model.setting.PrintSettingModel
import com.valvotra.app.localprint.service.AidlPrintService
import com.valvotra.app.localprint.service.BusinessPrintService
import com.valvotra.app.localprint.service.PrintJobListener
import util.AppContext

/**
 * Sends print jobs to a printer on the local network through [BusinessPrintService], bound on the
 * first print. A job's end (sent, or failed while converting or sending) goes to [resultListener] and, as
 * "local_print_send_success" / "local_print_send_fail" on [RxBus], to the other version's page (SDKWebViewFragment).
 */
class PrinterServiceManager private constructor() {

    /** Told true when the printer has received the whole job, false when the job failed. */
    var resultListener: ((Boolean) -> Unit)? = null

    private var service: AidlPrintService? = null
    private var binding = false
    private val waiting = mutableListOf<Pair<String, PrintJobModel>>()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            binding = false
            service = AidlPrintService.Stub.asInterface(binder)
            val jobs = waiting.toList()
            waiting.clear()
            jobs.forEach { submit(it.first, it.second) }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    private val jobListener = object : PrintJobListener.PrintJobListenerStub() {
        override fun onTransStart(jobModel: PrintJobModel?) {}
        override fun onTransProgressStart(total: Int, current: Int, jobModel: PrintJobModel?) {}
        override fun onTransProgressEnd(total: Int, current: Int, jobModel: PrintJobModel?) {}
        override fun onTransSuccess(jobId: Int, jobModel: PrintJobModel?) {}
        override fun onTransFail(jobModel: PrintJobModel?, errCode: String?, errMsg: String?) {
            end(false)
        }

        override fun onSendStart(jobModel: PrintJobModel?) {}
        override fun onSendProgressStart(total: Int, current: Int, Speed: Float, progress: Float, jobModel: PrintJobModel?) {}
        override fun onSendProgressEnd(total: Int, current: Int, Speed: Float, progress: Float, jobModel: PrintJobModel?) {}
        override fun onSendSuccess(jobId: Int, Speed: Float, progress: Float, jobModel: PrintJobModel?) {
            end(true)
        }

        override fun onSendFail(jobModel: PrintJobModel?, ErrCode: String?, ErrMsg: String?) {
            end(false)
        }
    }

    /**
     * Prints [file] with [attribute] on the printer at [pageIp] (or the one the setting names). False when the job cannot be made
     * (no printer address, no file, settings the print chain does not know) or not handed over.
     */
    fun print(pageIp: String?, file: PrintFileModel, attribute: PrintAttributeModel): Boolean {
        // the printer's address setting goes before the IP the page names
        val ip = config.PrinterConfig.host() ?: pageIp
        val paths = file.filePaths
        if (ip.isNullOrBlank() || paths.isNullOrEmpty()) return false
        val job = try {
            val setting = PrintSettingModel.Builder()
                // the page's pages count from 1, both ends in; the print chain's from 0, the end out
                .pages((attribute.printStartPage ?: 1) - 1, attribute.printEndPage ?: 0)
                .mediaType(attribute.paperType)
                .paperSize(attribute.paperSize)
                .quality(attribute.printDpi, attribute.printQuality)
                .copyNum(attribute.copies ?: 1)
                .printWhole(attribute.isPrintWhole)
                .borderless(attribute.isBorderless)
                .colorType(attribute.printColor)
                .duplexMode(attribute.duplexMode)
                .documentDirection(attribute.printDirection)
                .build()
            // "desc" prints the files last to first.
            val ordered = if (attribute.print_page_order == "desc") paths.reversed() else paths
            PrintJobModel(ordered.map { PrintJobFileModel(file.isPDF, it) }, setting, attribute.bwType ?: 0).apply { isPDF = file.isPDF }
        } catch (e: Exception) {
            return false
        }
        val bound = service
        if (bound != null) return submit(ip, job)
        waiting.add(ip to job)
        if (!binding) {
            val context = AppContext.getContext()
            binding = context.bindService(
                Intent(context, BusinessPrintService::class.java), connection, Context.BIND_AUTO_CREATE
            )
            if (!binding) {
                waiting.clear()
                return false
            }
        }
        return true
    }

    private fun end(sent: Boolean) {
        resultListener?.invoke(sent)
        RxBus.getInstance().post(if (sent) "local_print_send_success" else "local_print_send_fail")
    }

    private fun submit(ip: String, job: PrintJobModel): Boolean = try {
        service!!.submitPrintJob(ip, job, jobListener)
        true
    } catch (e: Exception) {
        end(false)
        false
    }

    companion object {
        private val shared by lazy { PrinterServiceManager() }

        @JvmStatic
        fun getInstance(): PrinterServiceManager = shared
    }
}

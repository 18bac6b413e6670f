/*
 * Shows a document preview. A local PDF is rendered directly. Other local files are uploaded for
 * conversion and their status is re-fetched until the server reports a final state, and any other
 * input is treated as a URL and downloaded as a PDF. mStateLayout switches the wrapped root view
 * between loading, error and content. mFilePath follows the document as it is copied, downloaded
 * or dropped on error. Toolbar menu group 0 stays hidden until a PDF is loaded or reports pages.
 */
package com.valvotra.app.smartoffice.ui.fragment.filePreview

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import util.ClickThrottle
import coil.Coil
import coil.request.ImageRequest
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.FileTypeEnum
import com.valvotra.app.smartoffice.databinding.FragmentDocumentPreviewBinding
import com.valvotra.app.smartoffice.ext.pollStatus
import com.valvotra.app.smartoffice.ui.activity.FilePreviewActivity
import com.valvotra.app.smartoffice.ui.activity.SimpleWebviewActivity
import com.valvotra.app.smartoffice.viewmodel.DocumentPreviewViewModel
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.lxj.statelayout.StateLayout
import config.ApiConfig
import download.DownloadState
import download.RemoteFileDownloader
import util.FileUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import pdfcallback.PdfErrorListener
import pdfcallback.PdfListener
import pdfrender.RenderQuality
import pdfviewer.PdfView
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentPreviewFragment :
    BaseFragment<DocumentPreviewViewModel, FragmentDocumentPreviewBinding>(), PdfListener,
    PdfErrorListener {

    /**
     * Set in initView, so initData and every callback that shows loading, error or content must
     * run after initView.
     */
    private lateinit var mStateLayout: StateLayout
    /**
     * Last total from onPageChanged. A total of 0 is treated as an error.
     */
    var pageTotal = 0
    /**
     * Path of the current document. It is replaced by the downloadDir copy, then by the downloaded
     * PDF path in showPdf, and it is set to null in onError.
     */
    var mFilePath: String? = null
    /**
     * Set only when a conversion reports able_print.
     */
    var fileId: String? = null
    private var isConverting: Boolean = false

    private val viewModel: DocumentPreviewViewModel by viewModel()

    override fun createViewModel(): DocumentPreviewViewModel = viewModel

    override fun getLayoutId() = R.layout.fragment_document_preview

    override fun initView(savedInstanceState: Bundle?) {
        mStateLayout = StateLayout(mActivity).wrap(mDataBinding.rootView).config(
            R.layout.layout_file_convert_loading,
            errorLayoutId = R.layout.layout_file_convert_error
        )
        mStateLayout.apply {
            loadingView?.let { view ->
                val ivLoading = view.findViewById<ImageView>(R.id.iv_loading)
                // The raw APNG is wrapped as a drawable and handed to Coil, which sets it on
                // iv_loading.
                val apngDrawable = APNGDrawable(
                    ResourceStreamLoader(this@DocumentPreviewFragment.context, R.raw.file_convert)
                )
                Coil.imageLoader(ivLoading.context)
                    .enqueue(
                        ImageRequest.Builder(
                            ivLoading.context
                        ).data(apngDrawable).target(ivLoading).build()
                    )
            }

            errorView?.let { view ->
                // Throttled listener that only records the click time
                view.setOnClickListener {
                    val currentTime = System.currentTimeMillis()
                    // A click passes when more than 500 ms have gone by since the last recorded
                    // one. For example, clicks at 1000 and 1300 give 300 ≤ 500, so the second is
                    // dropped. Checkable views always pass.
                    if (currentTime - ClickThrottle.getLastClickTime(view) > 500L || view is Checkable) {
                        ClickThrottle.setLastClickTime(view, currentTime)
                    }
                }

                val btnRetry = view.findViewById<TextView>(R.id.btn_retry)
                btnRetry.setOnClickListener {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - ClickThrottle.getLastClickTime(btnRetry) > 500L || btnRetry is Checkable) {
                        ClickThrottle.setLastClickTime(btnRetry, currentTime)
                        // Retry opens a help web page instead of reloading the document.
                        SimpleWebviewActivity.start(
                            mActivity,
                            "https://h5.help.example/app2.0/cloudprint/solution/index.html"
                        )
                    }
                }
            }
        }
        (mActivity as FilePreviewActivity).mToolbar.menu.setGroupVisible(0, false)

        mStateLayout.showLoading()
    }

    override fun initData() {
        // Without arguments, there is nothing to preview, so the activity is closed.
        arguments?.let {
            val fileList = it.getStringArrayList("key_file_path")
            if (fileList != null) {
                // Only the first path in the list is used.
                mFilePath = fileList[0]
            } else {
                mStateLayout.showError()
            }
            // LOCAL_OFFICE_FILE opens from disk. Every other type treats the path as a URL to
            // download.
            val fileType = it.getSerializable("key_file_type") as FileTypeEnum
            if (fileType == FileTypeEnum.LOCAL_OFFICE_FILE) {
                if (!mFilePath.toString().contains(ApiConfig.downloadDir)) {
                    // Copy the file into the download directory before opening it
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            // Runs on the IO dispatcher. lifecycleScope resumes on the main thread
                            // afterwards, so openLocalFile touches views safely.
                            FileUtils.isCachedFile(
                                mFilePath,
                                "${ApiConfig.downloadDir}/${FileUtils.getCacheFileName(mFilePath)}"
                            )
                        }
                        // Rebuilt with the same getCacheFileName expression as the target above,
                        // so openLocalFile reads the copy in downloadDir.
                        mFilePath =
                            "${ApiConfig.downloadDir}/${FileUtils.getCacheFileName(mFilePath)}"
                        openLocalFile()
                    }
                } else {
                    openLocalFile()
                }
            } else {
                // A missing key_file_name falls back to "".
                downloadDocument(mFilePath.toString(), it.getString("key_file_name", ""))
            }
        } ?: run {
            mActivity.finish()
        }
    }

    override fun observeData() {
        viewModel.fileTransformLiveData.observe(this) { it ->
            if (!isConverting) {
                isConverting = true
                // Starts once, on the first emission. Its status callback swaps the loading text
                // for a please-wait message.
                pollStatus(this, 20, 1, {
                }, onError = {

                }, onStatusChanged = {
                    mStateLayout.loadingView?.findViewById<TextView>(R.id.tv_loading)?.text =
                        "您的文件转换时间较长，请耐心等待..."
                })
            }
            // able_print downloads the printable file under the original file name, and
            // unable_print shows the error layout. Any other status waits 1 s and fetches again.
            // For example, two pending replies followed by able_print give two re-fetches about 1
            // s apart, then the download.
            it.file?.let { fileInfo ->
                when (fileInfo.fileStatus) {
                    "able_print" -> {
                        fileId = fileInfo.fileId
                        downloadDocument(
                            fileInfo.printFile!!.fileUrl,
                            fileInfo.originalFile.fileName.toString()
                        )
                    }
                    "unable_print" -> {
                        mStateLayout.showError()
                    }
                    else -> {
                        lifecycleScope.launch {
                            // The delay belongs to lifecycleScope, so the pending re-fetch is
                            // cancelled when the fragment's lifecycle ends.
                            delay(1000)
                            viewModel.fetchFileTransform(fileInfo.fileId)
                        }
                    }
                }

            }
        }
    }


    private fun openLocalFile() {
        // Locale.ROOT makes "Report.PDF" give "pdf" whatever the device locale.
        val extensionName = FileUtils.getExtensionName(mFilePath.toString()).lowercase(Locale.ROOT)
        when (extensionName) {
            "pdf" -> {
                // The builder settings match showPdf, and page and error callbacks come back to
                // this fragment.
                PdfView.PdfViewBuilder(mDataBinding.rootView)
                    .setMaxScale(3.0f)
                    .setFitWidth(true)
                    .setRenderQuality(RenderQuality.QUALITY_1080)
                    .setListener(this@DocumentPreviewFragment)
                    .setErrorListener(this@DocumentPreviewFragment)
                    .build().load(File(mFilePath))
            }
            else -> {
                val fileForm = File(mFilePath)
                // Files other than PDFs go out as a multipart "file" part plus the form fields
                // file_name and image="false". observeData handles the emissions of
                // fileTransformLiveData.
                val filePart = MultipartBody.Part.createFormData(
                    "file",
                    FileUtils.getFileName(mFilePath),
                    fileForm.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                )
                val fileName = fileForm.name
                val map = hashMapOf<String, RequestBody>()
                map["file_name"] =
                    fileName.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                map["image"] = "false".toRequestBody("multipart/form-data".toMediaTypeOrNull())
                viewModel.uploadFile(map, filePart)
            }
        }
    }

    private fun downloadDocument(url: String, fileName: String) {
        lifecycleScope.launch {
            // Only PDFs are downloaded here: a name without ".pdf" (a converted file) gets it
            // appended.
            val name = FileUtils.getFileName(fileName)
            // For example, "report.docx" becomes "report.docx.pdf", while "a.PDF" is kept because
            // the check ignores case.
            val path = "${ApiConfig.downloadDir}/${if (name.endsWith(".pdf", true)) name else "$name.pdf"}"
            val file = File(path)
            // Loading states are ignored, Success renders the file, and any other state shows the
            // error layout.
            RemoteFileDownloader.download(url, file).collect { state ->
                when (state) {
                    is DownloadState.Loading -> {}
                    is DownloadState.Success -> {
                        mActivity.runOnUiThread {
                            // Rendering and view changes are posted to the UI thread.
                            showPdf(file, path)
                        }
                    }
                    else -> {
                        mStateLayout.showError()
                    }
                }
            }
        }
    }

    /**
     * All three PdfErrorListener callbacks show the same error layout.
     */
    override fun onLoadError(e: Exception) {
        mStateLayout.showError()
    }

    override fun onRenderError(e: Exception) {
        mStateLayout.showError()
    }

    override fun onIoError(e: IOException) {
        mStateLayout.showError()
    }

    override fun onPageChanged(page: Int, total: Int) {
        pageTotal = total
        // A document with no pages is shown as an error. Otherwise the counter reads page/total,
        // for example "3/12".
        if (total == 0) {
            mStateLayout.showError()
        } else {
            (mActivity as FilePreviewActivity).mToolbar.menu.setGroupVisible(0, true)
            mStateLayout.showContent()
            mDataBinding.tvPageCount.apply {
                text = "$page/$pageTotal"
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the content at once, without waiting for onPageChanged.
     */
    private fun showPdf(file: File, filePath: String) {
        PdfView.PdfViewBuilder(mDataBinding.rootView)
            .setMaxScale(3.0f)
            .setFitWidth(true)
            .setRenderQuality(RenderQuality.QUALITY_1080)
            .setListener(this@DocumentPreviewFragment)
            .setErrorListener(this@DocumentPreviewFragment)
            .build().load(file)
        // mFilePath switches to the downloaded PDF only after load has been called.
        this@DocumentPreviewFragment.mFilePath = filePath
        (mActivity as FilePreviewActivity).mToolbar.menu.setGroupVisible(0, true)
        mStateLayout.showContent()
    }

    override fun onError(appException: AppException) {
        // super runs first, then the path is cleared so no stale document stays referenced.
        super.onError(appException)
        mFilePath = null
        mStateLayout.showError()
    }

    companion object {
        fun newInstance(intent: Intent) = DocumentPreviewFragment().apply {
            // The activity's intent extras become the arguments that initData reads keys from.
            arguments = intent.extras
        }
    }
}

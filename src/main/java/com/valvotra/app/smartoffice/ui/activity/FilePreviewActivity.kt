/*
 * Shows a preview of one document or up to nine images, with a toolbar action that prints or
 * shares what is shown. Callers start it through launch, which packs the name, size, paths, type,
 * action and return flag into intent extras. initData reads those extras, checks the count,
 * extensions and size, and writes the resolved type back into the intent. It then attaches one
 * preview fragment, which is built from that same intent. handleMenuItem later reads the attached
 * fragment's state to build print data or share intents.
 */
package com.valvotra.app.smartoffice.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import config.ApiConfig
import com.valvotra.app.mvvm_core.base.activity.BaseDbActivity
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.AppFilePreviewData
import com.valvotra.app.smartoffice.data.bean.FileTypeEnum
import com.valvotra.app.smartoffice.databinding.ActivityFilePreviewBinding
import com.valvotra.app.smartoffice.ui.fragment.filePreview.DocumentPreviewFragment
import com.valvotra.app.smartoffice.ui.fragment.filePreview.FileOpenErrorFragment
import com.valvotra.app.smartoffice.ui.fragment.filePreview.MultiImagePreviewFragment
import com.gyf.immersionbar.ImmersionBar
import util.FileUriResolver
import util.FileUtils
import util.ToastUtils
import util.ToolbarHelper
import java.io.File

class FilePreviewActivity : BaseDbActivity<ActivityFilePreviewBinding>() {

    private var fileName: String? = null

    /**
     * Holds "print" or "share", which picks the toolbar menu; any other value leaves the toolbar
     * without a menu.
     */
    private var actionType: String? = null

    /**
     * These are the paths exactly as passed to launch. Print reads them to send the original files
     * or the first file's origin path.
     */
    private var filePaths: List<String>? = null

    /**
     * This is set once in initData, and handleMenuItem checks its concrete class to decide what
     * can be printed or shared.
     */
    private var previewFragment: Fragment? = null

    lateinit var mToolbar: Toolbar

    companion object FilePreviewLauncher {
        /**
         * The extra keys written here are the ones initData and the fragments read back. When
         * isNeedToMain is true, a print sends the user on to MainActivity instead of just closing.
         */
        fun launch(context: Context, name: String, fileSize: Double, filePaths: ArrayList<String>, typeEnum: FileTypeEnum, action: String, isNeedToMain: Boolean = false) {
            val intent = Intent(context, FilePreviewActivity::class.java).apply {
                putExtra("key_file_name", name)
                putExtra("key_file_size", fileSize)
                putStringArrayListExtra("key_file_path", filePaths)
                putExtra("key_file_type", typeEnum)
                putExtra("key_action_type", action)
                putExtra("isNeedToMain", isNeedToMain)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_file_preview

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar = mDataBinding.layoutToolbar.toolbar
        val toolbar = mDataBinding.layoutToolbar.toolbar
        // titleBar pads the toolbar below the status bar, so the white bar with dark icons does
        // not overlap the title.
        ImmersionBar.with(this, true).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            titleBar(toolbar)
            navigationBarColor(R.color.white)
            init()
        }
        ToolbarHelper.initToolbar(
            toolbar,
            toolbar.context.getString(R.string.file_preview),
            mDataBinding.layoutToolbar.tvTitle,
            backAction = { finish() },
        )
    }

    override fun initData() {
        super.initData()
        filePaths = intent.getStringArrayListExtra("key_file_path")
        fileName = intent.getStringExtra("key_file_name")
        // The title shows the name passed to launch, which is a fixed placeholder when the file
        // could not be opened.
        mDataBinding.layoutToolbar.tvTitle.text = FileUtils.getFileName(fileName)
        actionType = intent.getStringExtra("key_action_type")
        // 根据操作类型，更改工具栏右边按钮
        if (actionType == "print") {
            mDataBinding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_print)
        } else if (actionType == "share") {
            mDataBinding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_share)
        }
        mDataBinding.layoutToolbar.toolbar.setOnMenuItemClickListener { menuItem ->
            handleMenuItem(menuItem)
        }
        // fileSize is in MB as computed by the caller, and an absent extra counts as 0.0.
        var fileSize = intent.getDoubleExtra("key_file_size", 0.0)
        var fileType = intent.getSerializableExtra("key_file_type") as FileTypeEnum
        // This is captured before the type is overwritten, so an image launch is never rejected
        // for size.
        val mayBeImage = fileType == FileTypeEnum.IMAGE || fileType == FileTypeEnum.GIF
        if (filePaths.isNullOrEmpty()) fileType = FileTypeEnum.FILE_NOT_SUPPORT
        else {
            // 如果选中多张图片
            if (filePaths!!.size in 2..9) {
                for (path2 in filePaths!!) {
                    val ext2 = FileUtils.getExtensionName(path2).lowercase()
                    if (!ext2.matches(Regex("((jpg)|(jpeg)|(png)|(bmp)|(gif)|(webp))"))) {
                        ToastUtils.showToast("多选仅支持图片", this)
                        finish()
                        return
                    }
                }
            } else if (filePaths!!.size > 9) {
                ToastUtils.showToast("最多支持9张图片", this)
                finish()
                return
            }
            // Only the first path decides the type. The path is lowercased, so "A.PDF" yields
            // "pdf".
            val path = filePaths!![0].lowercase()
            val ext = FileUtils.getExtensionName(path)
            // Each pattern must match the whole extension. A known office or image extension keeps
            // the type the caller passed, so a lone pdf sent in as IMAGE stays IMAGE. Example: a
            // 60 MB docx sent in as LOCAL_OFFICE_FILE becomes FILE_TO_BIG, while a 60 MB jpg sent
            // in as IMAGE is still shown. An unknown extension survives only when the caller
            // passed REMOTE_OFFICE_FILE.
            fileType = when {
                fileSize > 50.0 && !mayBeImage -> FileTypeEnum.FILE_TO_BIG
                ext.matches(Regex("((xls)|(xlsx)|(xlt)|(et)|(xltx)|(csv)|(xlsm)|(xltm)|(doc)|(dot)|(wps)|(wpt)|(docx)|(dotx)|(docm)|(dotm)|(rtf)|(txt)|(xml)|(mhtml)|(mht)|(html)|(htm)|(uof)|(ppt)|(pptx)|(pptm)|(ppsx)|(ppsm)|(pps)|(potx)|(potm)|(dpt)|(dps)|(pdf))")) -> fileType
                ext.matches(Regex("((jpg)|(jpeg)|(png)|(bmp)|(gif)|(webp))")) -> fileType
                fileType == FileTypeEnum.REMOTE_OFFICE_FILE -> FileTypeEnum.REMOTE_OFFICE_FILE
                else -> FileTypeEnum.FILE_NOT_SUPPORT
            }
        }
        // The resolved type overwrites the extra because each fragment is built from this intent,
        // not from the local variable.
        intent.putExtra("key_file_type", fileType)
        // 加载fragment
        val transaction = supportFragmentManager.beginTransaction()
        previewFragment = when (fileType) {
            FileTypeEnum.GIF, FileTypeEnum.IMAGE -> MultiImagePreviewFragment.newInstance(intent)
            FileTypeEnum.LOCAL_OFFICE_FILE, FileTypeEnum.REMOTE_OFFICE_FILE -> DocumentPreviewFragment.newInstance(intent)
            else -> FileOpenErrorFragment.newInstance(intent)
        }
        transaction.add(R.id.container, previewFragment!!, "flag_fragment_file_view")
        transaction.show(previewFragment!!)
        // commitAllowingStateLoss does not throw when state has already been saved.
        // executePendingTransactions runs the add right away, so the fragment is attached before
        // initData returns.
        transaction.commitAllowingStateLoss()
        supportFragmentManager.executePendingTransactions()
    }

    // 处理 Toolbar 菜单项点击事件的方法
    private fun handleMenuItem(item: MenuItem): Boolean {
        // 判断点击的是哪个菜单项
        when (item.itemId) {
            R.id.menu_print -> {
                previewFragment?.let {
                    // 创建打印数据
                    val printData: AppFilePreviewData? = when (it) {
                        is DocumentPreviewFragment -> {
                            // 处理预览文件类型
                            val fileId = if (it.fileId.isNullOrBlank()) {
                                // A document without a server-side id is printed from the paths
                                // originally passed in.
                                AppFilePreviewData(
                                    filePath = filePaths!!,
                                    totalPage = it.pageTotal,
                                    fileId = null
                                )
                            } else {
                                // With a server-side id, the fragment's own file is printed, and
                                // the first original path is kept as originFilePath.
                                AppFilePreviewData(
                                    filePath = arrayListOf(it.mFilePath!!),
                                    totalPage = it.pageTotal,
                                    fileId = it.fileId.toString(),
                                    originFilePath = filePaths!![0]
                                )
                            }
                            fileId
                        }

                        is MultiImagePreviewFragment -> {
                            // 处理预览文件类型为多图列表
                            val fileId = AppFilePreviewData(
                                filePath = it.filePaths,
                                totalPage = it.filePaths.size,
                                fileId = null
                            )
                            fileId
                        }

                        else -> {
                            ToastUtils.showToast("当前无法打印", this)
                            null
                        }

                    }
                    if (printData != null) {
                        ApiConfig.instance.print(printData)
                    }

                    // 检查是否需要跳转到主页
                    val isNeedToMain = intent.getBooleanExtra("isNeedToMain", false)
                    // The activity closes after the print tap even when nothing was sent. When
                    // launched with isNeedToMain, as ExternalFileInterActivity does, it first
                    // opens MainActivity with a slide transition.
                    if (isNeedToMain) {
                        val intent = Intent(this, MainActivity::class.java)
                        startActivity(intent)
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        finish()
                    } else {
                        finish()
                    }
                }
                // Returning true marks the click as handled.
                return true
            }

            R.id.menu_share -> {
                previewFragment?.let {
                    when (it) {
                        is DocumentPreviewFragment -> {
                            // 设置要分享的PDF文件路径
                            val filePath = it.mFilePath
                            // When the fragment has no file path, the tap does nothing.
                            filePath?.let {
                                // 创建分享Intent
                                val shareIntent = Intent(Intent.ACTION_SEND)
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享文件")
                                // The file is exposed through the FileProvider whose authority is
                                // the package name plus ".FileProvider". This provider must be
                                // able to serve the path. Together with the read flag, this lets
                                // the receiving app open it without storage permission.
                                shareIntent.putExtra(
                                    Intent.EXTRA_STREAM,
                                    FileProvider.getUriForFile(
                                        this,
                                        this.packageName + ".FileProvider",
                                        File(it)
                                    )
                                )
                                // 设置文件类型
                                shareIntent.type = "application/pdf"
                                // 创建分享选择器，以便用户选择分享的目标应用
                                val shareChooser = Intent.createChooser(
                                    shareIntent,
                                    "分享文件"
                                )
                                startActivity(shareChooser)
                            }
                        }

                        is MultiImagePreviewFragment -> {
                            val fileUris: ArrayList<Uri> = ArrayList()
                            // Each image path is turned into a Uri by pathToUri, which keeps the
                            // list in display order.
                            for (it in it.filePaths) {
                                fileUris.add(
                                    FileUriResolver.instance.pathToUri(this, it)
                                )
                            }
                            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享文件")
                            shareIntent.putParcelableArrayListExtra(
                                Intent.EXTRA_STREAM,
                                fileUris
                            )
                            // The wildcard image type covers mixed formats such as jpg and png in
                            // a single share.
                            shareIntent.type = "image/*"
                            val shareChooser = Intent.createChooser(
                                shareIntent,
                                "分享文件"
                            )
                            startActivity(shareChooser)
                        }

                        else -> ToastUtils.showToast("当前无法分享", this)

                    }
                }
                return true

            }
        }
        // Items other than print and share return false, so the default menu handling still runs.
        return false
    }

}

/*
 * Receives files handed over by other apps, turns each incoming URI into a local path, starts
 * FilePreviewActivity and then closes itself. onCreate picks where the URI comes from based on the
 * intent action. Both openSharedFile and the multi-file branch first drop URIs inside this app's
 * data directory and only then resolve a path. Any failure still opens a preview, with no paths
 * and FILE_NOT_SUPPORT.
 */
package com.valvotra.app.smartoffice.ui.activity

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valvotra.app.smartoffice.data.bean.FileTypeEnum
import util.FileSizeUtils
import util.FileUriResolver
import util.FileUtils
import java.io.File
import java.io.IOException

class ExternalFileInterActivity : AppCompatActivity() {
    /**
     * Only file-scheme URIs are checked, so content URIs and null return false. Canonical paths
     * stop ".." segments from hiding a target inside dataDir. Comparing against base plus the
     * separator keeps a sibling directory whose name only starts with the same text from matching.
     * A missing path or an IOException returns true, so a path that cannot be checked is rejected.
     */
    private fun isAppPrivateFileUri(uri: Uri?): Boolean {
        if (uri == null || uri.scheme != ContentResolver.SCHEME_FILE) return false
        val path = uri.path ?: return true
        return try {
            val base = File(applicationInfo.dataDir).canonicalPath
            val target = File(path).canonicalPath
            target == base || target.startsWith(base + File.separator)
        } catch (e: IOException) {
            true
        }
    }

    fun openSharedFile(
        fileType: String?, fileUri: Uri?,
    ) {
        // This stays true only once a path was resolved and a preview launched; every other route
        // reaches the fallback launch below.
        var fileFlag = true
        var filePath: String?
        if (fileUri == null || isAppPrivateFileUri(fileUri)) {
            fileFlag = false
        } else {
            filePath = FileUriResolver.instance.resolvePath(this@ExternalFileInterActivity, fileUri)
            if (filePath == null) {
                fileFlag = false
            } else {
                val fileName = FileUtils.getFileNameFromPath(filePath)
                FilePreviewActivity.launch(
                    this@ExternalFileInterActivity,
                    fileName,
                    FileSizeUtils.getFileSizeMB(filePath, 3),
                    arrayListOf(filePath),
                    if (fileType.toString().contains("image/")) {
                        FileTypeEnum.IMAGE
                    } else {
                        FileTypeEnum.LOCAL_OFFICE_FILE
                    },
                    "print", true
                )
            }
        }

        // This is the fallback for a null, private or unresolvable URI. It passes size 0.0 and an
        // empty list, which FilePreviewActivity turns into its error fragment.
        if (!fileFlag) {
            FilePreviewActivity.launch(
                this@ExternalFileInterActivity,
                "文件预览",
                0.0,
                ArrayList(),
                FileTypeEnum.FILE_NOT_SUPPORT,
                "print", true
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (intent.action) {
            // An intent with no action is handled like a view request, reading its URI from data.
            null -> {
                val type = intent.type
                val fileUri = intent.data
                openSharedFile(type, fileUri)
            }

            Intent.ACTION_SEND -> {
                val type = intent.type
                // Data is preferred, and the EXTRA_STREAM parcelable is used only when data is
                // null.
                val stream = intent.data ?: intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                openSharedFile(type, stream)
            }

            Intent.ACTION_VIEW -> {
                val type = intent.type
                openSharedFile(type, intent.data)
            }

            // Paths are collected from a Uri list stored under EXTRA_INTENT and from every clip
            // data item, so a URI present in both is added twice. Private and unresolvable URIs
            // are dropped silently. The launch always declares IMAGE, leaving FilePreviewActivity
            // to reject other extensions, an empty list or more than nine paths.
            Intent.ACTION_SEND_MULTIPLE -> {
                val filePaths = ArrayList<String>()
                val extrasList = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_INTENT)
                extrasList?.let {
                    for (uri in it) {
                        if (isAppPrivateFileUri(uri)) continue
                        FileUriResolver.instance.resolvePath(this@ExternalFileInterActivity, uri)?.let { path -> filePaths.add(path) }
                    }
                }
                intent.clipData?.let { clipData ->
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        if (isAppPrivateFileUri(uri)) continue
                        FileUriResolver.instance.resolvePath(this@ExternalFileInterActivity, uri)?.let { path ->
                            filePaths.add(path)
                        }
                    }
                }
                FilePreviewActivity.launch(
                    this@ExternalFileInterActivity,
                    "文件预览",
                    0.0,
                    filePaths,
                    FileTypeEnum.IMAGE,
                    "print", true
                )
            }
        }
        // This runs for every action, including unrecognized ones that launch nothing.
        finish()
    }
}

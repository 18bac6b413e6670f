/*
 * Holds a list of file paths, a page count and optional ids, passable between Android components
 * as a Parcelable.
 */
package com.valvotra.app.smartoffice.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppFilePreviewData(

    val filePath: List<String>,

    val totalPage: Int,

    val fileId: String?,

    val originFilePath: String?=null,

    ): Parcelable

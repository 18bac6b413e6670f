/*
 * Shows a placeholder screen for a file that could not be previewed: its name, size in MB, a
 * reason text from FileTypeEnum, and an icon. The arguments are the hosting Intent's extras,
 * passed in through newInstance. initView also hides menu group 0 of the host activity's toolbar,
 * so it must run inside FilePreviewActivity. When there are no extras, no fields are filled.
 */
package com.valvotra.app.smartoffice.ui.fragment.filePreview

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.FileTypeEnum
import com.valvotra.app.smartoffice.databinding.FragmentFileOpenErrorBinding
import com.valvotra.app.smartoffice.ui.activity.FilePreviewActivity

import util.FileUtils

/**
 * These keys must match the extras names placed on the Intent handed to newInstance.
 */
private const val KEY_NAME = "key_file_name"

private const val KEY_SIZE = "key_file_size"

private const val KEY_TYPE = "key_file_type"

class FileOpenErrorFragment : BaseDbFragment<FragmentFileOpenErrorBinding>() {

    override fun layoutId(): Int {
        return R.layout.fragment_file_open_error
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        (mActivity as AppCompatActivity).let {
            (it as FilePreviewActivity).mToolbar.menu.setGroupVisible(0, false)
        }
        arguments?.let { bundle ->
            with(mDataBinding) {
                tvName.text = bundle.getString(KEY_NAME, "")
                // A missing size reads as 0.0 and is printed unrounded, so 1.5 shows as "1.5MB".
                val m = bundle.getDouble(KEY_SIZE)
                tvSize.text = "${m}MB"
                // The type extra must be present and be a FileTypeEnum, because the non-null cast
                // throws otherwise.
                tvHint.text = (bundle.getSerializable(KEY_TYPE) as FileTypeEnum).desc

                // Pick the icon by file extension
                val name = bundle.getString(KEY_NAME, "").lowercase()
                // The test is a plain suffix match on the lowercased name, so "Report.PDF" gets
                // the PDF icon.
                if (name.endsWith("pdf")) {
                    ivIcon.setImageResource(R.drawable.ic_pdf)
                } else if (name.endsWith("txt")) {
                    ivIcon.setImageResource(R.drawable.ic_txt)
                } else if (name.endsWith("xls") || name.endsWith("xlsx")) {
                    ivIcon.setImageResource(R.drawable.ic_excel)
                } else if (name.endsWith("ppt") || name.endsWith("pptx")) {
                    ivIcon.setImageResource(R.drawable.ic_ppt)
                } else if (name.endsWith("doc") || name.endsWith("docx")) {
                    ivIcon.setImageResource(R.drawable.ic_word)
                } else {
                    // Names matching none of the suffixes are passed in their original case to
                    // FileUtils.isImageFile, which chooses between the image icon and the generic
                    // icon.
                    if (FileUtils.isImageFile(bundle.getString(KEY_NAME, ""))) {
                        ivIcon.setImageResource(R.drawable.ic_file_img)
                    } else ivIcon.setImageResource(R.drawable.ic_other_file)
                }
            }
        }
    }

    companion object {
        fun newInstance(
            intent: Intent
        ): FileOpenErrorFragment {
            return FileOpenErrorFragment().apply {
                // The extras Bundle becomes the fragment's arguments as is. A null extras leaves
                // arguments null.
                arguments = intent.extras
            }
        }
    }
}

/*
 * Shows a swipeable banner of images whose paths arrive as a string list in the hosting Intent's
 * extras. The list is handed over through newInstance. All setup happens in initData: the paths
 * are copied into filePaths and also used directly as the banner adapter's data. Each page loads
 * its path with Coil into an ImageView. If the list extra is missing, nothing is shown.
 */
package com.valvotra.app.smartoffice.ui.fragment.filePreview

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import coil.load

import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.FragmentMultiImagePreviewBinding
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

private const val KEY_FILE_PATH = "key_file_path"

class MultiImagePreviewFragment : BaseDbFragment<FragmentMultiImagePreviewBinding>() {

    /**
     * This holds a copy of the received paths. It stays empty when the list extra is absent.
     */
    val filePaths = ArrayList<String>()

    override fun layoutId(): Int {
        return R.layout.fragment_multi_image_preview
    }

    override fun initData() {
        arguments?.let {
            // A null result means no adapter is set, so the banner stays empty.
            val list = it.getStringArrayList(KEY_FILE_PATH)
            if (list != null) {
                filePaths.addAll(list)
                with(mDataBinding) {
                    banner.setAdapter(object : BannerImageAdapter<String>(list) {
                        override fun onBindView(
                            holder: BannerImageHolder,
                            data: String,
                            position: Int,
                            size: Int
                        ) {
                            // The holder's view is cast to ImageView. It is scaled to fit inside
                            // the page without cropping, then loaded from the path string.
                            val mIv = holder.itemView as ImageView
                            mIv.scaleType = ImageView.ScaleType.FIT_CENTER
                            mIv.load(data)
                        }
                    })
                        .addBannerLifecycleObserver(this@MultiImagePreviewFragment)
                        .setIndicator(CircleIndicator(mActivity))
                }
            }
        }
    }

    /**
     * Left empty because the banner is configured in initData.
     */
    override fun initView(savedInstanceState: Bundle?) {

    }

    companion object {
        fun newInstance(
            intent: Intent
        ): MultiImagePreviewFragment {
            return MultiImagePreviewFragment().apply {
                // The extras become the arguments as is, so KEY_FILE_PATH must be a string
                // ArrayList extra.
                arguments = intent.extras
            }
        }
    }
}

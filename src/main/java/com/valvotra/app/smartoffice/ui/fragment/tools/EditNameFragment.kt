/*
 * Shows a name editor whose title, preset text and length limit come from EditNameFragmentArgs,
 * and returns the trimmed input to the previous screen as a fragment result. The save menu item
 * checks the text, pops this screen, then posts the result under the request key
 * "EditNameFragment"; a listener must use that key to read "key_edit_name".
 */
package com.valvotra.app.smartoffice.ui.fragment.tools

import android.os.Bundle
import android.text.InputFilter
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.FragmentEditNameBinding
import com.gyf.immersionbar.ImmersionBar
import ext.initTitleBar
import ext.navigateBack
import ext.oneClick
import ext.setClearDrawable
import ext.showCenterToolBar
import ext.showToast

class EditNameFragment() : BaseDbFragment<FragmentEditNameBinding>() {
    private val args: EditNameFragmentArgs by navArgs()

    override fun layoutId() = R.layout.fragment_edit_name

    override fun initView(savedInstanceState: Bundle?) {
        // A blank title argument, such as the default empty string, falls back to the edit_name
        // string resource.
        val title = args.title.takeIf { it.isNotBlank() }
            ?: getString(R.string.edit_name)
        var toolbarView = mDataBinding.layoutToolbar.toolbar

        initTitleBar(toolbarView)
        toolbarView.showCenterToolBar(title, mDataBinding.layoutToolbar.tvTitle, onNavigationClick = {
            navigateBack()
        })
        toolbarView.inflateMenu(R.menu.menu_save)
        toolbarView.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.menu_save) {
                // Whitespace-only input is not accepted
                if (mDataBinding.editText.text.toString().isBlank()) {
                    getString(R.string.input_hint).showToast(mActivity)
                } else {
                    // Leading and trailing spaces are trimmed, so "  Room A " is returned as "Room
                    // A".
                    val bundle = Bundle().apply {
                        putString(
                            "key_edit_name",
                            mDataBinding.editText.text.toString().trim()
                        )
                    }
                    navigateBack()
                    setFragmentResult(
                        EditNameFragment::class.java.simpleName, bundle
                    )
                }
                // Returning true marks the save click as handled; any other menu item returns
                // false.
                true
            } else {
                false
            }
        }

        val editText = mDataBinding.editText
        editText.setClearDrawable()
        if (args.text.isNotBlank()) {
            editText.setText(args.text)
            // Puts the cursor after the preset text so typing appends to it.
            editText.setSelection(args.text.length)
        }
        // This is set after setText, so the limit (20 by default) caps only later input;
        // setFilters also replaces any filters already on the field.
        editText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(args.maxLength)))
        mDataBinding.ivDelete.oneClick {
            mDataBinding.editText.setText("")
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        ImmersionBar.destroy(this)
        super.onDestroyView()
    }
}

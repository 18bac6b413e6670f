/*
 * Runs the profile screen: it loads the user's record, shows nickname, avatar, gender, birthday
 * and region, and lets each one be edited. Every edit updates the label and the matching delegated
 * property, then calls updateUserInfo with a map holding only "id" and that one changed field.
 * Nickname and region come back as fragment results from other screens, gender from an action
 * sheet, and birthday from a date picker. An avatar edit runs in order: permission request,
 * single-image pick with a square crop, multipart upload, then a second update that saves the
 * returned URL.
 */
package com.valvotra.app.smartoffice.ui.fragment.mine

import android.Manifest
import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentMineInfoBinding
import com.valvotra.app.smartoffice.ext.requestPermissionsWithGuide
import com.valvotra.app.smartoffice.ext.showToastMessage
import com.valvotra.app.smartoffice.ui.fragment.tools.EditNameFragment
import com.valvotra.app.smartoffice.ui.fragment.tools.SelectAreaFragment
import com.valvotra.app.smartoffice.viewmodel.MineInfoViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import config.ApiConfig
import dialog.ActionSheetBuilder
import extension.clickWithThrottle
import extension.initToolbar
import extension.initToolbarTitle
import extension.loadUrl
import extension.navigateById
import extension.navigateTo
import extension.popBackStack
import extension.showToast
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import support.PictureImageEngine
import support.PictureSandboxFileEngine
import support.intDelegate
import support.stringDelegate
import util.DateFormatter
import util.fileName
import java.io.File
import java.util.Calendar
import java.util.Date

class MineInfoFragment : BaseFragment<MineInfoViewModel, FragmentMineInfoBinding>() {
    /**
     * createViewModel returns this same instance, so the base class and this fragment share one
     * view model.
     */
    val viewModel by viewModel<MineInfoViewModel>()
    /**
     * Only read here: it is sent as "id" in every update map and passed to loadUserInfo; its
     * default is the empty string.
     */
    private val userId: String by stringDelegate("")
    /**
     * These properties hold the current values shared by the observers and click handlers; for
     * example, userBirthday presets the date picker and userName is passed to the nickname editor.
     */
    private var userName: String by stringDelegate("")
    private var userAvatar: String by stringDelegate("")
    private var userBirthday: String by stringDelegate("")
    private var userSex: Int by intDelegate(0)
    private var userArea: String by stringDelegate("")

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_info
    }

    override fun createViewModel(): MineInfoViewModel {
        return viewModel
    }

    override fun observeData() {
        // Each emission redraws every field; the avatar, birthday and region are only overwritten
        // when the record has a value for them, so a missing value keeps whatever the view already
        // shows.
        viewModel.userInfoLive.observe(this) {
            /*设置用户名*/
            mDataBinding.tvNickname.run {
                userName = it.name
                text = it.name
                setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
            }

            val userAvatarUrl = it.avatarUrl
            if (userAvatarUrl != null) {
                /*设置头像*/
                userAvatar = userAvatarUrl
                mDataBinding.ivAvatar.loadUrl(userAvatarUrl)
            }

            /*设置性别*/
            mDataBinding.tvSex.run {
                userSex = it.gender
                // Gender codes: 1 shows "男", 2 shows "女", and any other value, including the
                // default 0, shows "未设置" in the secondary color.
                when (it.gender) {
                    1 -> {
                        text = "男"
                        setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
                    }

                    2 -> {
                        text = "女"
                        setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
                    }

                    else -> {
                        text = "未设置"
                        setTextColor(ContextCompat.getColor(mContext, R.color.second_text_color))
                    }
                }
            }

            /*设置出生日期*/
            if (it.birthday.isNotBlank()) {
                userBirthday = it.birthday
                mDataBinding.tvBirthday.run {
                    text =
                        DateFormatter.formatTimestamp(
                            it.birthday.toLong(),
                            DateFormatter.OUTPUT_PATTERN_YMD
                        )
                    setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
                }
            }
            /*设置城市*/
            val userAreaStr = it.regionName
            // A null or blank region leaves tvArea and userArea untouched.
            if (userAreaStr != null && userAreaStr.isNotBlank()) {
                userArea = it.regionName.toString()
                mDataBinding.tvArea.run {
                    text = it.regionName.toString()
                    setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
                }
            }
        }

        // The new image is shown at once, but the server record only changes once the following
        // updateUserInfo call with "avatar_url" completes.
        viewModel.uploadFileInfo.observe(this) {
            userAvatar = it.url
            mDataBinding.ivAvatar.loadUrl(it.url)

            viewModel.updateUserInfo(
                hashMapOf(
                    "id" to userId,
                    "avatar_url" to userAvatar
                )
            )

        }

        // A false value shows nothing; only true produces the success toast.
        viewModel.updateSuccessLiveData.observe(this) {
            if (it) {
                "更新成功".showToast(mContext)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        /*工具栏*/
        mDataBinding.layoutToolbar.toolbar.run {
            initToolbar(this)
            // The title is set on the toolbar's title view, and the navigation click pops the back
            // stack.
            initToolbarTitle(getString(R.string.mine_info), mDataBinding.layoutToolbar.tvTitle) {
                popBackStack()
            }
        }

        /*修改昵称*/
        mDataBinding.layoutName.clickWithThrottle {
            // The current nickname is passed to the edit screen; its answer arrives through the
            // result listener below, not through this call.
            this@MineInfoFragment.navigateTo(
                NavigationDirections.actionToEditNameFragment(
                    16, userName, "", "修改昵称"
                )
            )
        }

        // The request key is EditNameFragment's simple class name and must match the key that
        // screen uses for its result; a missing "key_edit_name" value is ignored and nothing is
        // sent.
        setFragmentResultListener(EditNameFragment::class.java.simpleName) { _, result ->
            val nickname = result.getString("key_edit_name")
            if (nickname != null) {
                mDataBinding.tvNickname.text = nickname
                userName = nickname
                viewModel.updateUserInfo(hashMapOf("id" to userId, "name" to userName))
            }
        }

        /*修改性别*/
        mDataBinding.layoutSex.clickWithThrottle {
            // Each item updates the label, sets userSex to 1 or 2 and sends only the gender;
            // cancelling or tapping outside sends nothing.
            ActionSheetBuilder(mContext).defaults().setCancelable(true).setCanceledOnTouchOutside(true)
                .addItem("男", ActionSheetBuilder.ItemStyle.Black) {
                    mDataBinding.tvSex.run {
                        text = "男"
                        setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
                    }
                    userSex = 1
                    viewModel.updateUserInfo(
                        hashMapOf(
                            "id" to userId,
                            "gender" to userSex
                        )
                    )
                }.addItem("女", ActionSheetBuilder.ItemStyle.Black) {
                    mDataBinding.tvSex.run {
                        text = "女"
                        setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
                    }
                    userSex = 2
                    viewModel.updateUserInfo(
                        hashMapOf(
                            "id" to userId,
                            "gender" to userSex
                        )
                    )
                }.show()
        }

        /*修改出生日期*/
        mDataBinding.layoutBirthday.clickWithThrottle {
            // The calendar starts at today and is used twice: for the dialog's initial date, then,
            // after the stored birthday is applied, for updateDate.
            val calendar = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(
                mContext,
                { _, year, month, dayOfMonth ->
                    // 月份从0开始，需要加1
                    val date =
                        "$year-${if (month <= 8) "0${month + 1}" else "${month + 1}"}-${if (dayOfMonth <= 9) "0$dayOfMonth" else "$dayOfMonth"} 00:00:00"
                    // The parsed Date's epoch milliseconds are stored as a string, the same form
                    // the server birthday uses, so formatTimestamp can display both.
                    val dateTime = DateFormatter.parseDate(DateFormatter.INPUT_PATTERN, date)
                    userBirthday = dateTime.time.toString()
                    mDataBinding.tvBirthday.run {
                        text =
                            DateFormatter.formatTimestamp(
                                userBirthday.toLong(),
                                DateFormatter.OUTPUT_PATTERN_YMD
                            )
                        setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
                    }
                    viewModel.updateUserInfo(
                        hashMapOf(
                            "id" to userId,
                            "birthday" to userBirthday
                        )
                    )

                }, // 初始年、月、日
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )

            // With a stored birthday the picker opens on that date; otherwise it stays on today.
            if (userBirthday.isNotBlank()) {
                calendar.time = Date(userBirthday.toLong())
            }
            datePickerDialog.datePicker.updateDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.setCanceledOnTouchOutside(true)
            // Setting maxDate to the current time keeps any future date from being picked.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }

        /*修改城市*/
        mDataBinding.layoutArea.clickWithThrottle {
            // The chosen area comes back through the SelectAreaFragment result listener registered
            // below.
            this@MineInfoFragment.navigateById(R.id.action_global_selectAreaFragmnet)

        }
        // A missing or blank "key_group_area" is read as "" and ignored; otherwise the label,
        // userArea and the server's "region_name" are all updated.
        setFragmentResultListener(SelectAreaFragment::class.java.simpleName) { _, result ->
            val areaStr = result.getString("key_group_area", "")
            if (areaStr.isNotBlank()) {
                mDataBinding.tvArea.run {
                    text = result.getString("key_group_area", "")
                    setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
                }
                userArea = result.getString("key_group_area", "")
                viewModel.updateUserInfo(
                    hashMapOf(
                        "id" to userId,
                        "region_name" to userArea
                    )
                )
            }
        }

        /*修改头像*/
        mDataBinding.ivAvatar.clickWithThrottle {
            // The avatar image and the change label both start the same permission and pick flow.
            requestStoragePermission()
        }

        mDataBinding.tvChange.clickWithThrottle {
            requestStoragePermission()
        }
    }

    /**
     * 请求存储权限
     */
    private fun requestStoragePermission() {
        // Picking starts only in onGranted; on denial a guide toast is shown and nothing is picked
        // or uploaded.
        requestPermissionsWithGuide(
            title = getString(R.string.permission_storage_title),
            description = getString(R.string.permission_storage_content),
            imageRes = R.mipmap.img_storage,
            permissions = *arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            ),
            onGranted = {
                PictureSelector.create(this@MineInfoFragment).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(PictureImageEngine())
                    .isGif(false)
                    .isWebp(true)
                    .isBmp(true)
                    .setMaxSelectNum(1)
                    .isDisplayCamera(true)
                    .setSandboxFileEngine(PictureSandboxFileEngine())
                    .setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                        val path = "${ApiConfig.uploadUrl()}/crop_${System.currentTimeMillis()}.png"
                        // 设置裁剪框的比例为1:1
                        val uCrop = UCrop.of(
                            srcUri,
                            Uri.fromFile(File(path)),
                            dataSource
                        ).withAspectRatio(1f, 1f)
                        // The crop is written to a file named by the current timestamp under the
                        // path from ApiConfig.uploadUrl(), using a 1:1 ratio; it is started with
                        // the fragment and requestCode the selector passes in, so the selector
                        // receives the crop result.
                        uCrop.start(
                            fragment.requireActivity(),
                            fragment,
                            requestCode
                        )
                    }
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // An empty result does nothing; only the first item is used, since at
                            // most one image can be picked.
                            if (result.isNotEmpty()) {
                                // availablePath gives both the file to upload and its file name.
                                val file = File(result[0].availablePath)
                                val fileName = result[0].availablePath.fileName()
                                // The image goes in a form part named "file"; the text parts carry
                                // the file name, its length in bytes as a decimal string, and
                                // "compressed" set to "false".
                                val originPart = MultipartBody.Part.createFormData(
                                    "file",
                                    fileName,
                                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                                )
                                val fileParam: HashMap<String, RequestBody> = HashMap()
                                fileParam["name"] =
                                    file.name.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                                fileParam["size"] =
                                    file.length().toString()
                                        .toRequestBody("multipart/form-data".toMediaTypeOrNull())
                                fileParam["compressed"] =
                                    "false".toRequestBody("multipart/form-data".toMediaTypeOrNull())
                                // The upload result arrives through the uploadFileInfo observer,
                                // which then saves the URL to the profile.
                                viewModel.uploadAvatar(fileParam, originPart)
                            }
                        }

                        // On cancel nothing happens, and the current avatar stays as it is.
                        override fun onCancel() {

                        }
                    })
            },
            onDenied = {
                showToastMessage(getString(R.string.permission_storage_guide))
            }
        )
    }

    override fun loadData() {
        // Requests the record for userId; the answer arrives through the userInfoLive observer set
        // up in observeData.
        viewModel.loadUserInfo(userId)
    }
}

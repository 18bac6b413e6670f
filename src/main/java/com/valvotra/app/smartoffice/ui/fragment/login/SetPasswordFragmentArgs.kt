/*
 * Holds the navigation arguments for a set-password screen: an integer type plus phone and code
 * strings, which default to 1, "" and "". toBundle and toSavedStateHandle write them under the
 * keys "type", "phone" and "code", and the two factories read them back under the same keys, so a
 * round trip gives an equal instance.
 */
package com.valvotra.app.smartoffice.ui.fragment.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SetPasswordFragmentArgs(val type: Int = 1,
        val phone: String="", // 手机号
        val code: String="" // 验证码
) : NavArgs {

    fun toBundle(): Bundle {
        return Bundle().apply {
            putInt("type", type) 
                putString("phone", phone)
                putString("code", code)
        }
    }
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
        	this["type"] = type
        	this["phone"] = phone
        	this["code"] = code
        }
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetPasswordFragmentArgs {
            bundle.setClassLoader(SetPasswordFragmentArgs::class.java.classLoader)
            return SetPasswordFragmentArgs(
                    if (bundle.containsKey("type")) {
                        // getInt cannot return null; if the "type" key holds null or a non-int
                        // value, this yields 0 rather than throwing.
                        bundle.getInt("type")
                    } else {
                        1
                    },
                    if (bundle.containsKey("phone")) {
                        // A key that is present but holds null throws, while an absent key gives
                        // the empty default.
                        bundle.getString("phone") ?: throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
                    } else {
                        ""
                    },
                    if (bundle.containsKey("code")) {
                        bundle.getString("code") ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
                    } else {
                        ""
                    } )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SetPasswordFragmentArgs {
            return SetPasswordFragmentArgs(
                    if (savedStateHandle.contains("type")) {
                        // Unlike the Bundle path, a null stored under "type" is rejected here
                        // instead of becoming 0.
                        savedStateHandle.get<Int>("type") ?: throw IllegalArgumentException("Argument \"type\" of type integer does not support null values")
                    } else {
                        1
                    },
                    if (savedStateHandle.contains("phone")) {
                        savedStateHandle.get<String>("phone") ?: throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value")
                    } else {
                        ""
                    },
                    if (savedStateHandle.contains("code")) {
                        savedStateHandle.get<String>("code") ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value")
                    } else {
                        ""
                    } )
        }
    }
}

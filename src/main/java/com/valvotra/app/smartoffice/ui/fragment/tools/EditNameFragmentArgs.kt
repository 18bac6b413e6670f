/*
 * Holds the arguments for the name editor (length limit, preset text, hint and title) and moves
 * them in and out of a Bundle or a SavedStateHandle, using keys equal to the property names. The
 * readers rebuild an instance field by field. A missing key takes the default, which is 20 for
 * maxLength and an empty string for the rest. A key that is present but holds null throws
 * IllegalArgumentException. EditNameFragment reads this class through navArgs and uses title, text
 * and maxLength.
 */
package com.valvotra.app.smartoffice.ui.fragment.tools

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * maxLength defaults to 20 here and again in both readers; all three must agree so that an absent
 * key and a default-built instance give the same limit.
 */
data class EditNameFragmentArgs(
    val maxLength: Int = 20,
    val text: String = "",
    val hint: String = "",
    val title: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("maxLength", this.maxLength)
        result.putString("text", this.text)
        result.putString("hint", this.hint)
        result.putString("title", this.title)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("maxLength", this.maxLength)
        result.set("text", this.text)
        result.set("hint", this.hint)
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditNameFragmentArgs {
            // Gives the Bundle this class's class loader before any values are read from it.
            bundle.setClassLoader(EditNameFragmentArgs::class.java.classLoader)
            val _maxLength : Int
            if (bundle.containsKey("maxLength")) {
                // getInt yields a primitive, so no null check is needed; a Bundle written by
                // toBundle with maxLength 50 gives back 50, and an empty Bundle gives 20.
                _maxLength = bundle.getInt("maxLength")
            } else {
                _maxLength = 20
            }
            val _text : String?
            if (bundle.containsKey("text")) {
                _text = bundle.getString("text")
                // Only an explicit null is an error; a Bundle without "text" yields an empty
                // string, which the editor treats as no preset text.
                if (_text == null) {
                    throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.")
                }
            } else {
                _text = ""
            }
            val _hint : String?
            if (bundle.containsKey("hint")) {
                _hint = bundle.getString("hint")
                if (_hint == null) {
                    throw IllegalArgumentException("Argument \"hint\" is marked as non-null but was passed a null value.")
                }
            } else {
                _hint = ""
            }
            val _title : String?
            if (bundle.containsKey("title")) {
                _title = bundle.getString("title")
                if (_title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                _title = ""
            }
            return EditNameFragmentArgs(_maxLength, _text, _hint, _title)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditNameFragmentArgs {
            val _maxLength : Int?
            if (savedStateHandle.contains("maxLength")) {
                // Values from SavedStateHandle are boxed, so a stored null for the Int must be
                // rejected explicitly before the constructor receives it.
                _maxLength = savedStateHandle["maxLength"]
                if (_maxLength == null) {
                    throw IllegalArgumentException("Argument \"maxLength\" of type integer does not support null values")
                }
            } else {
                _maxLength = 20
            }
            val _text : String?
            if (savedStateHandle.contains("text")) {
                _text = savedStateHandle["text"]
                if (_text == null) {
                    throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value")
                }
            } else {
                _text = ""
            }
            val _hint : String?
            if (savedStateHandle.contains("hint")) {
                _hint = savedStateHandle["hint"]
                if (_hint == null) {
                    throw IllegalArgumentException("Argument \"hint\" is marked as non-null but was passed a null value")
                }
            } else {
                _hint = ""
            }
            val _title : String?
            if (savedStateHandle.contains("title")) {
                _title = savedStateHandle["title"]
                if (_title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                _title = ""
            }
            return EditNameFragmentArgs(_maxLength, _text, _hint, _title)
        }
    }
}

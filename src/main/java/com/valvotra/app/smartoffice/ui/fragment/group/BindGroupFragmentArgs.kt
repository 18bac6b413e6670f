/*
 * Holds the bind-group screen's two string navigation arguments, model and sn, and converts them
 * to and from a Bundle or a SavedStateHandle under the keys "model" and "sn". Both readers apply
 * the same rule to each key. An absent key falls back to the constructor default, and a key that
 * is present but holds null throws IllegalArgumentException.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BindGroupFragmentArgs(
    val model: String = "",
    val sn: String = "",
) : NavArgs {
    /**
     * Writes both values under the keys that fromBundle reads, so toBundle followed by fromBundle
     * gives back an equal instance.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("model", this@BindGroupFragmentArgs.model)
        putString("sn", this@BindGroupFragmentArgs.sn)
    }

    /**
     * Uses the same keys as toBundle, matching what fromSavedStateHandle reads.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("model", this@BindGroupFragmentArgs.model)
        set("sn", this@BindGroupFragmentArgs.sn)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BindGroupFragmentArgs = bundle.let {
            it.setClassLoader(BindGroupFragmentArgs::class.java.classLoader)
            val __model : String
            // A present but null key is rejected, while an absent one is not: a bundle holding
            // model = null throws, and an empty bundle yields the default model.
            if (it.containsKey("model")) {
                __model = it.getString("model") ?: throw
                    IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
            } else {
                __model = ""
            }
            val __sn : String
            // Checked after model, so a bundle in which both values are null fails on model first.
            if (it.containsKey("sn")) {
                __sn = it.getString("sn") ?: throw
                    IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value.")
            } else {
                __sn = ""
            }
            BindGroupFragmentArgs(__model, __sn)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BindGroupFragmentArgs =
            savedStateHandle.run {
                // The local is typed nullable, but the elvis throw ensures that only a non-null
                // value or the default reaches the constructor.
                val __model : String?
                if (contains("model")) {
                    __model = get<String?>("model") ?: throw IllegalArgumentException(
                        """Argument "model" is marked as non-null but was passed a null value""")
                } else {
                    __model = ""
                }
                val __sn : String?
                if (contains("sn")) {
                    __sn = get<String?>("sn") ?: throw IllegalArgumentException(
                        """Argument "sn" is marked as non-null but was passed a null value""")
                } else {
                    __sn = ""
                }
                BindGroupFragmentArgs(__model, __sn)
            }
    }
}

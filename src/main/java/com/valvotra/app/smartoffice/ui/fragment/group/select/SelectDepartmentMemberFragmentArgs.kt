/*
 * Converts three string navigation arguments for a department member selection screen between a
 * typed value and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle store
 * each field under a key named after it, and fromBundle and fromSavedStateHandle read those same
 * keys back. Reading uses the empty-string default when a key is absent and throws
 * IllegalArgumentException when a key is present but holds null.
 */
package com.valvotra.app.smartoffice.ui.fragment.group.select

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SelectDepartmentMemberFragmentArgs(
    val orgId: String = "", val deptId: String = "", val title: String = ""
) : NavArgs {

    /**
     * The keys match those read by fromBundle, so fromBundle(args.toBundle()) gives back an equal
     * args value.
     */
    fun toBundle() = Bundle().apply {
        putString("orgId", orgId)
        putString("deptId", deptId)
        putString("title", title)
    }

    /**
     * The keys match those read by fromSavedStateHandle, so the pair round-trips like the Bundle
     * pair.
     */
    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("orgId", orgId)
        set("deptId", deptId)
        set("title", title)
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectDepartmentMemberFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = SelectDepartmentMemberFragmentArgs::class.java.classLoader
            val orgId: String
            // containsKey separates a missing key, which falls back to "", from a key that maps to
            // null, which throws. For example, a bundle with only "title" set yields empty orgId
            // and deptId.
            if (bundle.containsKey("orgId")) {
                orgId = bundle.getString("orgId")
                    ?: throw IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value.")
            } else {
                orgId = ""
            }
            val deptId: String
            if (bundle.containsKey("deptId")) {
                deptId = bundle.getString("deptId")
                    ?: throw IllegalArgumentException("Argument \"deptId\" is marked as non-null but was passed a null value.")
            } else {
                deptId = ""
            }
            val title: String
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                title = ""
            }
            return SelectDepartmentMemberFragmentArgs(orgId, deptId, title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectDepartmentMemberFragmentArgs {
            val orgId: String
            // Follows the same rule as fromBundle. get<String?> lets a stored null reach the elvis
            // and throw instead of defaulting.
            if (savedStateHandle.contains("orgId")) {
                orgId = savedStateHandle.get<String?>("orgId")
                    ?: throw IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value")
            } else {
                orgId = ""
            }
            val deptId: String
            if (savedStateHandle.contains("deptId")) {
                deptId = savedStateHandle.get<String?>("deptId")
                    ?: throw IllegalArgumentException("Argument \"deptId\" is marked as non-null but was passed a null value")
            } else {
                deptId = ""
            }
            val title: String
            if (savedStateHandle.contains("title")) {
                title = savedStateHandle.get<String?>("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
            } else {
                title = ""
            }
            return SelectDepartmentMemberFragmentArgs(orgId, deptId, title)
        }
    }
}

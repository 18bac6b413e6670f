/*
 * Carries the organisation and member identifiers for the member info screen, and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "orgId" and "memberId". toBundle and
 * toSavedStateHandle write both keys, and fromBundle and fromSavedStateHandle read them back, so
 * the key strings must match on both sides. A missing key falls back to an empty string, while a
 * key that is present with a null value throws IllegalArgumentException.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both fields default to "", so the no-argument form holds ("", "").
 */
data class MemberInfoFragmentArgs( val orgId: String = "", val memberId: String = "" ) : NavArgs {
    /**
     * Both keys are always written, even when empty, so fromBundle on the result reads them back
     * instead of taking the absent-key default.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("orgId", this@MemberInfoFragmentArgs.orgId)
            putString("memberId", this@MemberInfoFragmentArgs.memberId)
        }
    }

    /**
     * Builds a new handle holding both values, which fromSavedStateHandle can turn back into an
     * equal instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("orgId", this@MemberInfoFragmentArgs.orgId)
            set("memberId", this@MemberInfoFragmentArgs.memberId)
        }
    }

    companion object {
        /**
         * @param bundle having required arguments
         *
         * @return a new [MemberInfoFragmentArgs] object
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MemberInfoFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this class's loader.
            bundle.classLoader = MemberInfoFragmentArgs::class.java.classLoader
            // An absent key and a null value are handled differently: a bundle without "orgId"
            // gives "", but one built with putString("orgId", null) throws.
            val __empty = bundle.containsKey("orgId") == false
            val orgId = __empty.let {
                if (it) {
                    ""
                } else {
                    bundle.getString("orgId")
                        ?: throw IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value.")
                }
            }
            // The same rule applies to memberId; it is read after orgId, so a bad orgId throws
            // first.
            val __empty1 = bundle.containsKey("memberId") == false
            val memberId = __empty1.let {
                if (it) {
                    ""
                } else {
                    bundle.getString("memberId")
                        ?: throw IllegalArgumentException("Argument \"memberId\" is marked as non-null but was passed a null value.")
                }
            }
            return MemberInfoFragmentArgs(orgId = orgId, memberId = memberId) }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MemberInfoFragmentArgs {
            // This follows fromBundle, using contains on the handle to tell an absent key from a
            // stored null.
            val __empty = savedStateHandle.contains("orgId") == false
            val orgId = __empty.let {
                if (it) {
                    ""
                } else {
                    savedStateHandle.get<String>("orgId") ?: throw
                            IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value")
                }
            }
            // An absent memberId gives "", while a null stored under the key throws.
            val __empty1 = savedStateHandle.contains("memberId") == false
            val memberId = __empty1.let {
                if (it) {
                    ""
                } else {
                    savedStateHandle.get<String>("memberId") ?: throw
                            IllegalArgumentException("Argument \"memberId\" is marked as non-null but was passed a null value")
                }
            }
            return MemberInfoFragmentArgs(orgId = orgId, memberId = memberId)
        }
    }
}

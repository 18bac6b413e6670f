/*
 * Wraps producer as a function returning ViewModelStoreOwner; each invoke calls producer again, so
 * nothing is cached here.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 以 ViewModelStoreOwner 形式返回 producer 的结果
 *
 */
internal class StoreOwnerProvider(private val producer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke() = producer()
}

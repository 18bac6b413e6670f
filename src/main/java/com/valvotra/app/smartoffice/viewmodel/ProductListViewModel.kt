/*
 * Loads a product list from the repository, using the given string parameters as the query, and
 * exposes the result as read-only LiveData; each fetchProducts call writes its outcome into the
 * same holder.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.ProductRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.ProductBasicInfo

class ProductListViewModel(private val repository: ProductRepository) : BaseViewModel() {

    /**
     * Only this class writes to the mutable holder; the UI observes it through productList.
     */
    private val productListLiveData = MutableLiveData<List<ProductBasicInfo>>()
    val productList: LiveData<List<ProductBasicInfo>>
        get() = productListLiveData

    fun fetchProducts(params: Map<String, String>) {
        // The third argument is passed positionally as false.
        launchToLiveData(
            { repository.getProducts(params) },
            productListLiveData,
            false
        )
    }

}

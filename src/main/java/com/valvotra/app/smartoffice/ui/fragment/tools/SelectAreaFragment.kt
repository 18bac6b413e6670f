/*
 * Lets the user pick a location by drilling down through country, state and city lists parsed from
 * a bundled location.json asset, then returns the chosen path as a single string. initData loads
 * and parses the file off the main thread and shows the states of the country at countryIndex,
 * while the toolbar menu switches to the country list. One debounced click handler reads the
 * shared level, the three indices and the single list backing the adapter to decide which list
 * comes next or when to finish. returnResult navigates back and posts the area string as a
 * fragment result.
 */
package com.valvotra.app.smartoffice.ui.fragment.tools

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import clicks.setOnDebouncedItemClick
import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.CountryModel
import com.valvotra.app.smartoffice.databinding.FragmentSelectAreaBinding
import com.valvotra.app.smartoffice.ui.adapter.TextAndArrowAdapter
import com.gyf.immersionbar.ImmersionBar
import extensions.initTitle
import extensions.initToolbar
import extensions.navigateBack
import extensions.setupRecycler
import json.JsonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.ParameterizedType

class SelectAreaFragment : BaseDbFragment<FragmentSelectAreaBinding>() {

    /**
     * Null until the asset is parsed, and stays null if parsing fails; the click handler and the
     * menu do nothing while it is null.
     */
    private var countries: List<CountryModel>? = null
    private val adapter: TextAndArrowAdapter by lazy {
        TextAndArrowAdapter(mutableListOf<String>())
    }
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_select_area
    }

    override fun initData() {
        // Runs in lifecycleScope, so the load is cancelled with the fragment; countryIndex is
        // still 0 here, so the first country's states are shown at level 1.
        lifecycleScope.launch {
            countries = loadCountries()
            countries?.also {
                if (it.isNotEmpty()) {
                    it[countryIndex].state?.also { states ->
                        states.forEach { item -> displayedNames.add(item.name) }
                        // The adapter receives this same displayedNames instance, which later
                        // clicks clear, refill and refresh with notifyDataSetChanged.
                        adapter.submitList(displayedNames)
                        level = 1
                    }
                }

                // Country names are cached so the menu can copy them into displayedNames when it
                // switches to level 0.
                it.forEach { countryModel ->
                    countryNames.add(countryModel.name)
                }
            }
        }
    }

    private suspend fun loadCountries(): List<CountryModel>? = withContext(Dispatchers.IO) {
        val jsonString = StringBuilder()
        // The asset is opened before the try, so a missing file throws here; only parse errors
        // reach the catch and give null.
        val reader = BufferedReader(InputStreamReader(mActivity.assets.open("location.json")))
        reader.forEachLine {
            jsonString.append(it)
        }
        try {
            val parser = JsonHelper.parser
            // Resolve the full generic type List<CountryModel> through an anonymous subclass
            val type = (object : JsonHelper.TypeReference<List<CountryModel>>() {}.javaClass
                .genericSuperclass as ParameterizedType).actualTypeArguments.first()
            parser.adapter<List<CountryModel>>(type).fromJson(jsonString.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private val displayedNames = ArrayList<String>()
    private val countryNames = ArrayList<String>()
    /**
     * 0 shows countries, 1 the states of countryIndex and 2 the cities of stateIndex; the click
     * handler reads it to interpret position.
     */
    private var level = 1
    private var countryIndex = 0
    private var stateIndex = 0
    private var cityIndex = 0

    override fun initView(savedInstanceState: Bundle?) {
        with(mDataBinding.toolbarBinding.toolbar) {
            this@SelectAreaFragment.initToolbar(this)
            initTitle(getString(R.string.select_area), mDataBinding.toolbarBinding.tvTitle) {
                this@SelectAreaFragment.navigateBack()
            }
            inflateMenu(R.menu.menu_other_country)
            setOnMenuItemClickListener {
                onMenuItemClick(it)
            }
        }
        mDataBinding.recycler.setupRecycler(layoutManager, adapter)
        // Captured by the click lambda, so the text builds up across clicks and is reset only when
        // a country is picked at level 0.
        var area = ""
        adapter.setOnDebouncedItemClick(500){ _, _, position ->
            countries?.also {
                when (level){
                    0 -> {
                        // 其他国家
                        // 记录国家索引
                        countryIndex = position
                        area = ""
                        // The country at index 0 adds no name to area; any other country starts
                        // the text with its own name.
                        if (countryIndex != 0) {
                            area += it[position].name
                        }
                        // A country without states finishes at once with just its name, or with an
                        // empty string for index 0.
                        it[countryIndex].state?.also { states ->
                            displayedNames.clear()
                            states.forEach { displayedNames.add(it.name) }
                            adapter.notifyDataSetChanged()
                            mDataBinding.recycler.scrollToPosition(0)
                            level = 1
                        } ?: returnResult(area)
                    }
                    1 -> {
                        // 记录省索引
                        stateIndex = position
                        // 当前选中省市级
                        it[countryIndex].state?.get(stateIndex)?.also { state ->
                            if (countryIndex == 0) area += " ${state.name}"
                            // For country 0 the state name was already appended; for other
                            // countries it is added only when the state has no cities, so country
                            // 0, state S, city C gives " S C", while country N with a city-less
                            // state S gives "N S".
                            state.city?.also { cities ->
                                displayedNames.clear()
                                cities.forEach { city -> displayedNames.add(city.name) }
                                adapter.notifyDataSetChanged()
                                mDataBinding.recycler.scrollToPosition(0)
                                level = 2
                            } ?: run {
                                if (countryIndex != 0) area += " ${state.name}"
                                returnResult(area)
                            }
                        }
                    }
                    else -> {
                        cityIndex = position
                        // A null anywhere in this chain is rendered by the string template as the
                        // literal text null.
                        area += " ${it[countryIndex].state?.get(stateIndex)?.city?.get(cityIndex)?.name}"
                        returnResult(area)
                    }
                }
            }
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_other_country) {
            // Before loading finishes, the click is still consumed by returning true, but the list
            // does not change.
            if (countries != null) {
                displayedNames.clear()
                displayedNames.addAll(countryNames)
                level = 0
                adapter.notifyDataSetChanged()
                mDataBinding.recycler.scrollToPosition(0)
            }
            return true
        }
        return false
    }

    private fun returnResult(area: String) {
        val result = Bundle()
        result.putString("key_group_area", area)
        // The result is set after navigateBack, under the class's simple name as request key, with
        // the text stored under key_group_area.
        navigateBack()
        setFragmentResult(SelectAreaFragment::class.java.simpleName, result)
    }

    override fun onDestroyView() {
        // Releases the ImmersionBar state tied to this fragment before the view is torn down.
        ImmersionBar.destroy(this)
        super.onDestroyView()
    }
}

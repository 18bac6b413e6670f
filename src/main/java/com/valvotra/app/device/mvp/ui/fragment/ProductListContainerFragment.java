/*
 * Shows one directory's products in a three-column grid and opens the add-device screen for the
 * model of a tapped product. The fragment owns a single product list and hands it to each adapter
 * it builds. setProducts can refill that list at any time. The adapter reference exists only
 * between onViewCreated and onDestroyView, so a refill redraws the grid only while a view is
 * shown.
 */
package com.valvotra.app.device.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.device.ProductInfoModel;
import com.valvotra.app.device.R;
import com.valvotra.app.device.mvp.ui.activity.AddDeviceActivity;
import com.valvotra.app.device.mvp.ui.adapter.ProductSearchAdapter;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The products of one directory tab of the product list, in a grid; a tap starts adding that
 * product.
 */
public class ProductListContainerFragment extends Fragment {

    /**
     * Final, so the list object given to the adapter stays the one that setProducts refills; it is
     * cleared and refilled in place, never replaced.
     */
    private final List<ProductInfoModel> products = new ArrayList<>();
    private String directoryCode;
    private ProductSearchAdapter adapter;

    /** The directory's products; may come before or after the view is made. */
    public void setProducts(List<ProductInfoModel> products, String directoryCode) {
        // Clearing first means a null argument leaves the tab empty instead of keeping the
        // previous directory's products.
        this.products.clear();
        if (products != null) {
            this.products.addAll(products);
        }
        this.directoryCode = directoryCode;
        // Null before onViewCreated and after onDestroyView; the products then wait in the list
        // until the next adapter is built over it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public String getDirectoryCode() {
        return directoryCode;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_list_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView grid = view.findViewById(R.id.product_grid);
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        adapter = new ProductSearchAdapter(grid, R.layout.item_product_grid, products);
        grid.setAdapter(adapter);
        grid.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseAdapter, View itemView, int position) {
                // position indexes the same list the adapter draws from, so the tapped cell's
                // product is the one whose model is opened.
                AddDeviceActivity.start(requireActivity(), products.get(position).getModel());
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dropping the adapter keeps setProducts from notifying one whose view is gone;
        // onViewCreated builds a fresh one over the same list.
        adapter = null;
        super.onDestroyView();
    }
}

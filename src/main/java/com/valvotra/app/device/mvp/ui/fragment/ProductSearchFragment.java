/*
 * Searches locally cached products by name and lets the user pick one to add as a device. Each
 * edit of the search box is emitted through an RxJava Observable wrapping a TextWatcher. Emissions
 * are debounced by 500 ms, empty text is dropped, and the rest is delivered on the main thread to
 * searchProducts. searchProducts runs a database LIKE query and refills searchResults, the list
 * the adapter displays. The keyboard search action searches at once, and the subscription is
 * disposed in onDestroy.
 */
package com.valvotra.app.device.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.base.SimpleBaseMultiStateFragment;
import com.valvotra.app.comm.dao.ProductInfoModelDao;
import com.valvotra.app.comm.entity.device.ProductInfoModel;
import com.valvotra.app.device.R;
import com.valvotra.app.device.mvp.ui.DeviceContentActivity;
import com.valvotra.app.device.mvp.ui.activity.AddDeviceActivity;
import com.valvotra.app.device.mvp.ui.adapter.ProductSearchAdapter;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.listener.OnItemClickListener;
import com.valvotra.app.uikit.view.widget.XEditText;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.AppContext;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Predicate;

import io.reactivex.schedulers.Schedulers;

import listener.SingleClickListener;

public class ProductSearchFragment extends SimpleBaseMultiStateFragment {
    private XEditText searchEdit;
    private TextView cancelButton;
    private ImageView clearButton;
    private RecyclerView resultList;
    private TextView noResultView;
    private ProductSearchAdapter searchAdapter;

    /**
     * The adapter is given this exact list, so it is always cleared and refilled in place.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private List<ProductInfoModel> searchResults = new ArrayList<>();
    /**
     * Set in onSubscribe and disposed in onDestroy, which removes the text watcher.
     */
    private Disposable searchDisposable;

    @Override
    public AppCompatActivity getAppActivity() {
        return getDeviceActivity();
    }

    /**
     * Opens a new DeviceContentActivity carrying key_fragment 20. A context that is not an
     * activity would need FLAG_ACTIVITY_NEW_TASK for startActivity.
     */
    public static void startSearch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DeviceContentActivity.class);
        intent.putExtra("key_fragment", 20);
        context.startActivity(intent);
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        // Dark status bar icons, with the layout adjusting when the keyboard opens.
        ImmersionBar.with(mContentActivity).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
        clearButton = (ImageView) ((DeviceContentActivity) mContentActivity).findViewById(R.id.iv_delete_search);
        searchEdit = (XEditText) ((DeviceContentActivity) mContentActivity).findViewById(R.id.edit_search);
        cancelButton = (TextView) ((DeviceContentActivity) mContentActivity).findViewById(R.id.tv_cancel);
        resultList = (RecyclerView) ((DeviceContentActivity) mContentActivity).findViewById(R.id.group_device_search_list);
        resultList.setBackgroundResource(R.color.deli_window_background_white);
        noResultView = (TextView) ((DeviceContentActivity) mContentActivity).findViewById(R.id.tv_no_result);

        //init resultList
        LinearLayoutManager mLinearManager = new LinearLayoutManager(mContentActivity);
        resultList.setLayoutManager(mLinearManager);

        // The adapter shares searchResults, so searchProducts only needs to call
        // notifyDataSetChanged.
        searchAdapter = new ProductSearchAdapter(resultList, R.layout.item_product_search, searchResults);
        resultList.setAdapter(searchAdapter);
        resultList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter myAdapter, View view, int i) {
                ProductInfoModel productInfoModel = searchAdapter.getItem(i);
                // The tapped product's model value is passed to AddDeviceActivity.
                AddDeviceActivity.start(mContentActivity, productInfoModel.getModel());
            }
        });

        searchEdit.setXHintText("请输入产品名称");
        clearButton.setOnClickListener(getSingleClickListener());
        cancelButton.setOnClickListener(getSingleClickListener());
        searchEdit.requestFocus();

        // Text changes are turned into a stream, and only the text present after 500 ms without
        // further change is emitted. For example, typing "pri" quickly yields a single "pri"
        // search.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                final TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Emits the whole current text on every change, not just the changed part.
                        emitter.onNext(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The clear button is shown only while the box holds text.
                        if (s.length() == 0) {
                            clearButton.setVisibility(View.GONE);
                        } else {
                            clearButton.setVisibility(View.VISIBLE);
                        }
                    }
                };
                searchEdit.addTextChangedListener(watcher);
                // Disposing the subscription detaches the watcher, so no emissions arrive after
                // onDestroy.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        searchEdit.removeTextChangedListener(watcher);
                    }
                });
            }
        })
                .debounce(500L, TimeUnit.MILLISECONDS, Schedulers.io())
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String text) throws Exception {
                        // Empty text is dropped, so clearing the box never runs a search or shows
                        // the no-result message.
                        return !TextUtils.isEmpty(text);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so onDestroy can stop the stream.
                        searchDisposable = disposable;
                    }

                    @Override
                    public void onNext(String searchText) {
                        // Runs on the main thread because of observeOn, and the query itself runs
                        // there too.
                        searchProducts(searchText);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Bypasses the debounce and the empty filter. An empty box still reaches
                        // searchProducts, which skips the query and shows the no-result text.
                        searchProducts(searchEdit.getText().toString());
                        toggleKeyboard();
                        return true;

                    default:
                        break;
                }
                return false;
            }
        });

        // Starts with an empty, visible list and no message.
        noResultView.setVisibility(View.GONE);
        resultList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only if the subscription never reached onSubscribe.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        ImmersionBar.with(this).destroy();
    }

    private void searchProducts(String name) {
        switchToLoadingState();
        searchResults.clear();
        // An empty name skips the query and leaves the results empty.
        if (!TextUtils.isEmpty(name)) {
            ProductInfoModelDao productInfoModelDao = AppContext.getInstance().getProductInfoModelDao();
            // Matches any product whose name contains the text, restricted to Status 1 and ordered
            // by Seq.
            searchResults.addAll(productInfoModelDao.queryBuilder()
                    .where(ProductInfoModelDao.Properties.Name.like("%" + name + "%"),
                            ProductInfoModelDao.Properties.Status.eq(1))
                    .orderAsc(ProductInfoModelDao.Properties.Seq)
                    .list());
        }

        searchAdapter.notifyDataSetChanged();

        if (searchResults.isEmpty()) {
            // The message quotes the text that was searched.
            noResultView.setText("找不到关于“" + name + "”的结果");
            noResultView.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.GONE);
        } else {
            noResultView.setVisibility(View.GONE);
            resultList.setVisibility(View.VISIBLE);
        }
        switchToContentState();
    }

    public DeviceContentActivity getDeviceActivity() {
        return (DeviceContentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.layout_search;
    }

    @Override
    public void initData() {
        // No data is loaded up front; results appear only after a search.
        switchToContentState();
    }

    /**
     * 获取单点监听器
     *
     * @return SingleClickListener
     */
    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_cancel) {
                    ((DeviceContentActivity) mContentActivity).finish();

                } else if (id == R.id.iv_delete_search) {
                    // Clearing the text emits "", which the filter drops, so this branch resets
                    // the results and views itself.
                    searchEdit.setText("");
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                    noResultView.setVisibility(View.GONE);
                    resultList.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * 开关键盘
     */
    private void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) ((DeviceContentActivity) mContentActivity).getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flips the soft keyboard between shown and hidden; HIDE_NOT_ALWAYS does not hide a
        // keyboard the user opened explicitly.
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onReload() {

    }
}

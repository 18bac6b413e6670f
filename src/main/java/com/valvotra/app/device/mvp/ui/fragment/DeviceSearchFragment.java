/*
 * Searches the organisation's devices in the cloud through DevicePagePresenter. Typing restarts a
 * 500 ms delay, and the search key runs at once; both go through searchTask to search. search
 * stores the query and asks for page 0 of up to 100 matches. onPageLoaded refills the shared
 * results list and shows the no-result text. A tapped row opens DeviceDetailFragment for a result,
 * and RESULT_OK from it repeats the last query.
 */
package com.valvotra.app.device.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.base.BaseMultiStateFragment;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.device.DevicePageInfo;
import com.valvotra.app.device.R;
import com.valvotra.app.device.mvp.ui.DeviceContentActivity;
import com.valvotra.app.device.mvp.ui.adapter.GroupDeviceAdapter;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.OrganizationApi;
import app.presenter.DevicePagePresenter;
import app.view.DevicePageView;
import es.dmoral.toasty.Toasty;
import listener.SingleClickListener;
import session.UserSession;

/**
 * Searches the signed-in organisation's devices by name or SN in the cloud, 500 ms after typing
 * stops or at once on the keyboard's search key. A result opens the device's detail page.
 */
public class DeviceSearchFragment extends BaseMultiStateFragment<AppCompatActivity, DevicePageView, OrganizationApi, DevicePagePresenter> implements DevicePageView {

    /**
     * onActivityResult checks this code before it runs the query again.
     */
    private static final int DETAIL_REQUEST_CODE = 1;
    /** The first page of matches, large enough for an organisation's devices. */
    private static final int SEARCH_SIZE = 100;

    /**
     * The text field also serves as the Handler for the delayed searchTask.
     */
    private EditText searchEdit;
    private View clearButton;
    private RecyclerView resultList;
    private TextView noResultView;
    private GroupDeviceAdapter adapter;
    /**
     * The adapter holds this same list, so clearing or refilling it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private final List<BoundDevice> results = new ArrayList<>();
    /**
     * The last text searched, kept for onReload, the no-result message and the repeat after a
     * detail-page save.
     */
    private String query = "";

    /**
     * The text is read when the task runs, not when it is posted, so the search uses what is in
     * the field when the delay ends.
     */
    private final Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            search(searchEdit.getText().toString().trim());
        }
    };

    public static void launch(Context context) {
        Intent intent = new Intent(context, DeviceContentActivity.class);
        intent.putExtra(DeviceContentActivity.KEY_FRAGMENT, DeviceContentActivity.FRAGMENT_DEVICE_SEARCH);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public DevicePagePresenter createPresenter() {
        return new DevicePagePresenter(mContentActivity);
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.layout_search;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        searchEdit = contentView.findViewById(R.id.edit_search);
        clearButton = contentView.findViewById(R.id.iv_delete_search);
        resultList = contentView.findViewById(R.id.group_device_search_list);
        noResultView = contentView.findViewById(R.id.tv_no_result);
        searchEdit.setHint(R.string.group_device_search_hint);
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(getSingleClickListener());
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(getSingleClickListener());

        resultList.setLayoutManager(new LinearLayoutManager(mContentActivity));
        // Shares the results list with the adapter, so row positions match results indexes.
        adapter = new GroupDeviceAdapter(resultList, R.layout.item_group_device, results);
        resultList.setAdapter(adapter);
        resultList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter holder, View view, int position) {
                // The SN comes from results at the tapped position, and the result comes back to
                // this fragment's onActivityResult.
                DeviceDetailFragment.startForResult(mContentActivity, DeviceSearchFragment.this, results.get(position).getDevice_sn(), DETAIL_REQUEST_CODE);
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while there is text.
                clearButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                // Each change cancels the pending search and posts a new one. Typing "a" at 0 ms
                // and "ab" at 300 ms gives one search for "ab" at 800 ms.
                searchEdit.removeCallbacks(searchTask);
                searchEdit.postDelayed(searchTask, 500L);
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Any pending delayed search is cancelled first so the same text is not
                    // searched twice.
                    searchEdit.removeCallbacks(searchTask);
                    searchTask.run();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // The page opens with no request: the content shows right away and the field gets focus.
        switchToContentState();
        searchEdit.requestFocus();
    }

    @Override
    protected void onReload() {
        // Reload repeats the last query rather than reading the field.
        search(query);
    }

    /** An empty query clears the results without asking the cloud. */
    private void search(String text) {
        // The query is stored before the empty check, so clearing the field also resets it to
        // empty.
        query = text;
        if (TextUtils.isEmpty(text)) {
            results.clear();
            adapter.notifyDataSetChanged();
            noResultView.setVisibility(View.GONE);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("org_id", UserSession.getOrgId(mContentActivity));
        params.put("user_id", UserSession.getUserId(mContentActivity));
        params.put("query_str", text);
        // Only the first page of SEARCH_SIZE matches is asked for; further matches are not shown.
        params.put("page", 0);
        params.put("size", SEARCH_SIZE);
        getPresenter().loadDevicePage(params);
    }

    @Override
    public void onPageLoaded(DevicePageInfo pageInfo) {
        // A null page or null rows leave the results empty.
        switchToContentState();
        results.clear();
        if (pageInfo != null && pageInfo.getRows() != null) {
            results.addAll(pageInfo.getRows());
        }
        adapter.notifyDataSetChanged();
        // The no-result text shows only for a non-empty query with no matches.
        boolean none = results.isEmpty() && !TextUtils.isEmpty(query);
        noResultView.setText(getString(R.string.group_device_no_result, query));
        noResultView.setVisibility(none ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestFailed(ExceptionHandler.GivenMessageException exception) {
        Toasty.normal(mContentActivity, exception.getMessage()).show();
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (v.getId() == R.id.tv_cancel) {
                    // The pending search is cancelled before finishing so it does not run after
                    // the page closes.
                    searchEdit.removeCallbacks(searchTask);
                    mContentActivity.finish();
                } else if (v.getId() == R.id.iv_delete_search) {
                    // Emptying the field goes through afterTextChanged, which hides this button
                    // and schedules an empty search that clears the results.
                    searchEdit.setText("");
                }
            }
        };
    }

    /** A name changed on the detail page: the shown results are asked for again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a save on the detail page (RESULT_OK) repeats the search; going back without a
        // change does not.
        if (requestCode == DETAIL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            search(query);
        }
    }
}

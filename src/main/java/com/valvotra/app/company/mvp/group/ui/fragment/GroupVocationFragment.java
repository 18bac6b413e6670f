/*
 * Runs a two-step industry choice in a single ListView. The industry field is the state: null
 * means the industries are listed, otherwise that industry's items are. The presenter's load ends
 * in showIndustries, which lists the industries. A tap on an industry switches the list to its
 * items, and a tap on an item finishes the activity with both names. The toolbar arrow and back
 * both go through onBackClick, which returns to the industries or closes.
 */
package com.valvotra.app.company.mvp.group.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.entity.global.GroupVocationInfo;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.GroupContentActivity;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.ArrayList;
import java.util.List;

import app.api.GlobalConfigApi;
import es.dmoral.toasty.Toasty;
import listener.SingleClickListener;
import settings.presenter.IndustryPresenter;
import ui.IndustryView;

/**
 * The industry picker of the company form, hosted by GroupContentActivity: the industries, then
 * the items of the one tapped. The chosen pair goes back as "key_group_vocation" (industry) and
 * "key_group_secondary_vocation" (item); back from the items returns to the industries.
 */
public class GroupVocationFragment extends BaseFragment<AppCompatActivity, IndustryView, GlobalConfigApi, IndustryPresenter>
        implements IndustryView, AdapterView.OnItemClickListener {

    /**
     * Replaced wholesale when the presenter's data arrives.
     */
    private List<GroupVocationInfo> industries = new ArrayList<>();
    /** The industry whose items are shown; null while the industries are. */
    private GroupVocationInfo industry;
    private ArrayAdapter<String> adapter;

    /** The result goes to the fragment when one is given, otherwise to the activity. */
    public static void startForResult(Activity activity, int requestCode, Fragment fragment) {
        Intent intent = new Intent(activity, GroupContentActivity.class)
                .putExtra(GroupContentActivity.KEY_FRAGMENT, GroupContentActivity.FRAGMENT_GROUP_VOCATION);
        // With a fragment, the result comes back to that fragment's onActivityResult rather than
        // the activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public IndustryPresenter createPresenter() {
        return new IndustryPresenter(mContentActivity);
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_vocation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initBlueSingleTitleToolbar(getString(R.string.group_industry), true);
        // The toolbar arrow is routed to onBackClick, so it steps back from the items instead of
        // always closing.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        ListView list = getRootView().findViewById(R.id.vocation_list);
        // Starts empty; show fills it once data arrives.
        adapter = new ArrayAdapter<>(mContentActivity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        presenter.loadIndustries();
    }

    @Override
    public void showIndustries(List<GroupVocationInfo> data) {
        // Null data shows an empty list instead of failing in show.
        industries = data == null ? new ArrayList<GroupVocationInfo>() : data;
        show(null);
    }

    @Override
    public void showFailure(ExceptionHandler.GivenMessageException ex) {
        Toasty.normal(mContentActivity, ex.getMessage()).show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The same position means an industry or an item depending on which list is shown.
        if (industry == null) {
            show(industries.get(position));
            return;
        }
        // Position indexes the children of the shown industry, the same list that show put into
        // the adapter.
        mContentActivity.setResult(Activity.RESULT_OK, new Intent()
                .putExtra("key_group_vocation", industry.getName())
                .putExtra("key_group_secondary_vocation", industry.getChildren().get(position).getName()));
        mContentActivity.finish();
    }

    /** Lists the industries (null) or the items of one. */
    private void show(GroupVocationInfo shownIndustry) {
        industry = shownIndustry;
        List<String> names = new ArrayList<>();
        // The names are taken from the same list that onItemClick indexes, keeping positions
        // aligned.
        for (GroupVocationInfo info : shownIndustry == null ? industries : shownIndustry.getChildren()) {
            names.add(info.getName());
        }
        // ArrayAdapter notifies the ListView on each change, so no explicit notify is needed.
        adapter.clear();
        adapter.addAll(names);
        // The title follows the level: the generic label for industries, the industry's name for
        // its items.
        mToolbarTitleTv.setText(shownIndustry == null ? getString(R.string.group_industry) : shownIndustry.getName());
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        // No views of this fragment use single-click handling.
        return null;
    }

    @Override
    public boolean isFragmentHandleBack() {
        // Declares that the fragment handles back itself, through onBackClick.
        return true;
    }

    @Override
    public void onBackClick() {
        if (industry != null) {
            show(null);
        } else {
            // At the top level it closes without setting a result, which reaches the caller as
            // canceled.
            mContentActivity.finish();
        }
    }
}

package com.valvotra.app.company.mvp.department.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.company.department.request.SelectDepartmentRequestData;
import com.valvotra.app.comm.entity.company.group.IndicatorModel;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.department.ui.fragment.SelectDepartmentFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import navigation.NavigationUtils;

/**
 * Host of the department picker: SelectDepartmentFragment for the request under
 * "select_department_request_data", one fragment per level of the tree on the back stack (named
 * by the level's department id) with a breadcrumb of the levels entered. The picks of all levels
 * are kept here; the picked departments go back over RxBus (SelectDepartmentResponseData).
 */
public class SelectDepartmentActivity extends AppCompatActivity {

    public static final String KEY_REQUEST_DATA = "select_department_request_data";

    private final Map<String, OrgDepartmentModel> selectedItems = new LinkedHashMap<>();
    private final List<IndicatorModel> indicators = new ArrayList<>();
    private SelectDepartmentRequestData requestData;
    private TextView titleView;
    private HorizontalScrollView indicatorScroll;
    private LinearLayout indicatorContainer;

    public static void startForResult(Activity activity, Fragment fragment, SelectDepartmentRequestData requestData, int requestCode) {
        Intent intent = new Intent(activity, SelectDepartmentActivity.class);
        intent.putExtra(KEY_REQUEST_DATA, requestData);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_department);
        titleView = findViewById(R.id.select_department_title);
        titleView.setText("选择部门");
        indicatorScroll = findViewById(R.id.select_department_indicator_scroll);
        indicatorContainer = findViewById(R.id.select_department_indicator);
        requestData = (SelectDepartmentRequestData) getIntent().getSerializableExtra(KEY_REQUEST_DATA);
        if (requestData == null) {
            finish();
            return;
        }
        if (requestData.getParentId() == null) {
            requestData.setParentId(requestData.getOrgDepartmentModel() != null ? requestData.getOrgDepartmentModel().getId() : "0");
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.select_department_container, SelectDepartmentFragment.newInstance(requestData))
                    .commit();
        }
    }

    public void setActivityTitle(String title) {
        titleView.setText(title);
    }

    public void showIndicator(boolean show) {
        indicatorScroll.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Adds the level just entered to the breadcrumb; the levels before it become clickable. */
    public void addIndicator(IndicatorModel indicator) {
        for (IndicatorModel model : indicators) {
            model.setCanClick(true);
        }
        indicators.add(indicator);
        renderIndicators();
    }

    /** The level of the department [id] is shown again: the breadcrumb ends there ("0": the top). */
    public void setCurrentDepartmentId(String id) {
        int index = -1;
        for (int i = 0; i < indicators.size(); i++) {
            if (indicators.get(i).getId() != null && indicators.get(i).getId().equals(id)) {
                index = i;
                break;
            }
        }
        while (indicators.size() > index + 1) {
            indicators.remove(indicators.size() - 1);
        }
        if (!indicators.isEmpty()) {
            indicators.get(indicators.size() - 1).setCanClick(false);
        }
        renderIndicators();
    }

    private void renderIndicators() {
        indicatorContainer.removeAllViews();
        addIndicatorView("全部", getSupportFragmentManager().getBackStackEntryCount() > 0, null);
        for (IndicatorModel model : indicators) {
            addIndicatorView(" > ", false, null);
            addIndicatorView(model.getName(), model.isCanClick(), model.getId());
        }
        showIndicator(!indicators.isEmpty() || getSupportFragmentManager().getBackStackEntryCount() > 0);
        indicatorScroll.post(new Runnable() {
            @Override
            public void run() {
                indicatorScroll.fullScroll(View.FOCUS_RIGHT);
            }
        });
    }

    /** A breadcrumb entry; a clickable one goes back to its level (null: the first level). */
    private void addIndicatorView(String text, boolean canClick, final String id) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(canClick ? 0xFF1E88E5 : 0xFF666666);
        if (canClick) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backToLevel(id);
                }
            });
        }
        indicatorContainer.addView(view);
    }

    private void backToLevel(String id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (id == null) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            fragmentManager.popBackStack(id, 0);
        }
    }

    /** Enters the level of the department [departmentId]. */
    public void pushFragment(Fragment fragment, String departmentId) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.select_department_container, fragment)
                .addToBackStack(departmentId)
                .commit();
    }

    /** The picked departments of every level, id to department, in the order they were picked. */
    public Map<String, OrgDepartmentModel> getSelectedItems() {
        return selectedItems;
    }

    /** The picker has no search field open across levels: only the keyboard is put away. */
    public void resetSearch() {
        NavigationUtils.hideKeyboard(this);
    }

    /**
     * Picks [item], or drops it when it was picked (multi select). Single select keeps only the
     * last pick. A pick past [max] is refused.
     */
    public void selectDepartment(OrgDepartmentModel item, Integer max) {
        if (!requestData.isMultiSelect()) {
            selectedItems.clear();
            selectedItems.put(item.getId(), item);
            return;
        }
        if (selectedItems.containsKey(item.getId())) {
            selectedItems.remove(item.getId());
        } else if (max != null && selectedItems.size() >= max) {
            Toast.makeText(this, "最多只能选择" + max + "个部门", Toast.LENGTH_SHORT).show();
        } else {
            selectedItems.put(item.getId(), item);
        }
    }

    /**
     * [children] lie under a department whose pick just changed. Unless a parent and its children
     * may be picked together, a child under a picked department leaves the picks: the parent's
     * pick covers it.
     */
    public void updateSelectedList(List<OrgDepartmentModel> children) {
        if (requestData.isCanMultiSelectChildAndParent() || children == null) {
            return;
        }
        for (OrgDepartmentModel child : children) {
            String path = child.getDept_id_path();
            if (path == null) {
                continue;
            }
            boolean covered = false;
            for (OrgDepartmentModel picked : selectedItems.values()) {
                String pickedPath = picked.getDept_id_path();
                if (pickedPath != null && !pickedPath.equals(path) && path.startsWith(pickedPath.endsWith("/") ? pickedPath : pickedPath + "/")) {
                    covered = true;
                    break;
                }
            }
            if (covered) {
                selectedItems.remove(child.getId());
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.select_department_container);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment<?, ?, ?, ?>) fragment).onBackClick();
        }
        if (isFinishing()) {
            return;
        }
        super.onBackPressed();
    }
}

package com.valvotra.app.company.mvp.department.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDeepLinkBuilder;

import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.company.group.IndicatorModel;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.department.ui.fragment.DepartmentFragment;
import com.valvotra.app.company.mvp.department.ui.fragment.GroupFrameworkFragment;
import com.valvotra.app.smartoffice.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.api.OrganizationApi;
import app.dao.group.GroupDaoManager;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.BaseResponse;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import session.UserSession;

/**
 * Host of the department screens: GroupFrameworkFragment (the structure) when "key_fragment" is
 * FRAGMENT_GROUP_FRAMEWORK, else DepartmentFragment for the department under
 * "key_group_department"; one fragment per department entered on the back stack (named by the
 * department id; the first page too, so that back from it closes the host) with a breadcrumb of
 * the departments entered. Managing (create, add, remove, settings) is offered to the
 * organisation's owner.
 */
public class DepartmentActivity extends AppCompatActivity {

    public static final String KEY_DEPARTMENT = "key_group_department";
    public static final String KEY_FRAGMENT = "key_fragment";
    /** The organisation's structure (GroupFrameworkFragment), the root of the departments. */
    public static final int FRAGMENT_GROUP_FRAMEWORK = 1;
    /** Back-stack name of the structure page: the parent id of the top-level departments. */
    private static final String ROOT_ID = "0";

    private final List<IndicatorModel> indicators = new ArrayList<>();
    private TextView titleView;
    private HorizontalScrollView indicatorScroll;
    private LinearLayout indicatorContainer;
    private boolean manageMode;
    private Disposable disposable;

    public static void start(Context context, OrgDepartmentModel department) {
        Intent intent = new Intent(context, DepartmentActivity.class);
        intent.putExtra(KEY_DEPARTMENT, department);
        context.startActivity(intent);
    }

    /** Opens the organisation's structure, from which its departments are entered. */
    public static void startFramework(Context context) {
        Intent intent = new Intent(context, DepartmentActivity.class);
        intent.putExtra(KEY_FRAGMENT, FRAGMENT_GROUP_FRAMEWORK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);
        titleView = findViewById(R.id.department_title);
        indicatorScroll = findViewById(R.id.department_indicator_scroll);
        indicatorContainer = findViewById(R.id.department_indicator);
        if (getIntent().getIntExtra(KEY_FRAGMENT, 0) != FRAGMENT_GROUP_FRAMEWORK
                && getIntent().getSerializableExtra(KEY_DEPARTMENT) == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            showFirstPage();
        }
        if (GroupDaoManager.getInstance().getGroupDao().findByOrgId(UserSession.getOrgId(this)) == null) {
            loadOrganisations();
        }
    }

    /** The structure page, or the department the caller names; back from it closes the host. */
    private void showFirstPage() {
        OrgDepartmentModel department = (OrgDepartmentModel) getIntent().getSerializableExtra(KEY_DEPARTMENT);
        if (getIntent().getIntExtra(KEY_FRAGMENT, 0) == FRAGMENT_GROUP_FRAMEWORK) {
            addDepartmentFragment(new GroupFrameworkFragment(), ROOT_ID);
        } else {
            addDepartmentFragment(DepartmentFragment.newInstance(department), department.getId());
        }
    }

    /**
     * The signed-in user's organisations, stored as the home page stores them, when the current
     * one is not stored yet (the host opened by its key): whether the user owns it is read from
     * them, so the first page is shown anew once they are.
     */
    private void loadOrganisations() {
        disposable = storeOrganisations(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!response.isSuccess() || response.getData() == null) {
                        return;
                    }
                    if (isManageVisible() && getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                        getSupportFragmentManager().popBackStack();
                        showFirstPage();
                    }
                }, error -> { });
    }

    /** The signed-in user's organisations, fetched and stored as the home page stores them. */
    public static Observable<BaseResponse<List<GroupModel>>> storeOrganisations(Context context) {
        return RetrofitManager.getInstance().createService(OrganizationApi.class, false)
                .findOrgDetailByUserId(UserSession.getUserId(context), true)
                .doOnNext(response -> {
                    if (response.isSuccess() && response.getData() != null) {
                        GroupDaoManager.getInstance().getGroupDao().updateList(response.getData());
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    public void setDepartmentTitle(String title) {
        titleView.setText(title);
    }

    public void setToolbarTitle(String title) {
        setDepartmentTitle(title);
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorScroll.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Adds the department just entered to the breadcrumb; the ones before it become clickable. */
    public void addIndicator(IndicatorModel indicator) {
        for (IndicatorModel model : indicators) {
            model.setCanClick(true);
        }
        indicators.add(indicator);
        renderIndicators();
    }

    /** The department [id] is shown again: the breadcrumb ends there. */
    public void selectIndicator(String id) {
        int index = indexOf(id);
        while (index >= 0 && indicators.size() > index + 1) {
            indicators.remove(indicators.size() - 1);
        }
        if (!indicators.isEmpty()) {
            indicators.get(indicators.size() - 1).setCanClick(false);
        }
        renderIndicators();
    }

    /** The department [id] was renamed. */
    public void updateIndicator(String id, String name) {
        int index = indexOf(id);
        if (index >= 0) {
            indicators.get(index).setName(name);
            renderIndicators();
        }
    }

    private int indexOf(String id) {
        for (int i = 0; i < indicators.size(); i++) {
            if (indicators.get(i).getId() != null && indicators.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private void renderIndicators() {
        indicatorContainer.removeAllViews();
        for (int i = 0; i < indicators.size(); i++) {
            final IndicatorModel model = indicators.get(i);
            if (i > 0) {
                TextView separator = new TextView(this);
                separator.setText(" > ");
                indicatorContainer.addView(separator);
            }
            TextView view = new TextView(this);
            view.setText(model.getName());
            view.setTextColor(model.isCanClick() ? 0xFF1E88E5 : 0xFF666666);
            if (model.isCanClick()) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getSupportFragmentManager().popBackStack(model.getId(), 0);
                    }
                });
            }
            indicatorContainer.addView(view);
        }
    }

    /** Enters the department [departmentId]. */
    public void addDepartmentFragment(Fragment fragment, String departmentId) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.department_container, fragment)
                .addToBackStack(departmentId)
                .commit();
    }

    /** Enters the department [departmentId] from the structure page. */
    public void openDepartment(Fragment fragment, String departmentId) {
        addDepartmentFragment(fragment, departmentId);
    }

    /** The structure page is shown again: the breadcrumb starts anew. */
    public void resetState() {
        indicators.clear();
        renderIndicators();
    }

    /** Whether the management entries are switched on. */
    public void setManageVisible(boolean visible) {
        manageMode = visible;
    }

    public boolean isManageMode() {
        return manageMode && isManageVisible();
    }

    /** Whether the signed-in user owns the organisation, and so may manage its departments. */
    public boolean isManageVisible() {
        GroupModel group = GroupDaoManager.getInstance().getGroupDao().findByOrgId(UserSession.getOrgId(this));
        return group != null && group.getOwner_id() != null && group.getOwner_id().equals(UserSession.getUserId(this));
    }

    /** Members can be taken out of a department by those who manage it. */
    public boolean canRemoveUser() {
        return isManageVisible();
    }

    /** Opens a screen of the main program (its add-by-phone and department-edit screens). */
    public void openMainScreen(int destinationId, @Nullable Bundle args) {
        new NavDeepLinkBuilder(this)
                .setComponentName(MainActivity.class)
                .setGraph(com.valvotra.app.smartoffice.R.navigation.nav_main)
                .setDestination(destinationId)
                .setArguments(args)
                .createTaskStackBuilder()
                .startActivities();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.department_container);
        if (fragment instanceof BaseFragment && ((BaseFragment<?, ?, ?, ?>) fragment).isFragmentHandleBack()) {
            ((BaseFragment<?, ?, ?, ?>) fragment).onBackClick();
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
            return;
        }
        super.onBackPressed();
    }
}

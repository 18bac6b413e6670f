package com.valvotra.app.user.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.valvotra.app.comm.base.KeyFragmentActivity;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.user.UserInfoModel;
import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.fragment.tools.SelectAreaFragment;

import java.util.List;

import settings.presenter.UserInfoPresenter;
import ui.UserInfoView;

/**
 * Hosts the program's own user screens for a result, as the caller names with the int extra
 * key_fragment: 1 the signed-in user's information (MineInfoFragment, which saves each change
 * itself; on leaving, the user is loaded anew and handed back under "key_user_info"), 2 the region
 * picker (SelectAreaFragment; the chosen region comes back under "region_name"). The screen is the
 * start of its own copy of the main graph, so its further steps (name, region) open above it and
 * back from it closes this activity. An unknown or missing value closes the activity at once.
 */
public class UserContentActivity extends KeyFragmentActivity implements UserInfoView {

    public static final int FRAGMENT_USER_INFO = 1;
    public static final int FRAGMENT_REGION_SELECT = 2;
    public static final String KEY_USER_INFO = "key_user_info";
    public static final String KEY_REGION_NAME = "region_name";

    private int shown;
    private UserInfoPresenter presenter;
    /** Set once leaving the user information has asked for the user as saved. */
    private boolean reloading;

    public UserContentActivity() {
        super(R.layout.activity_fragment_container, R.id.content);
    }

    @Override
    protected Fragment createFragment(Intent intent) {
        return shown == FRAGMENT_USER_INFO || shown == FRAGMENT_REGION_SELECT ? new NavHostFragment() : null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        shown = getIntent().getIntExtra(KEY_FRAGMENT, -1);
        super.onCreate(savedInstanceState);
        int destination;
        if (shown == FRAGMENT_USER_INFO) {
            destination = R.id.mineInfoFragment;
            presenter = new UserInfoPresenter(this);
            presenter.attachView(this);
        } else if (shown == FRAGMENT_REGION_SELECT) {
            destination = R.id.selectAreaFragment;
        } else {
            return;
        }
        // After a re-creation the fragment manager restores the host; the graph is set again and
        // the host's saved back stack comes back with it.
        getSupportFragmentManager().executePendingTransactions();
        NavHostFragment host = (NavHostFragment) shownFragment();
        getSupportFragmentManager().beginTransaction().setPrimaryNavigationFragment(host).commitNow();
        NavController navController = host.getNavController();
        NavGraph graph = navController.getNavInflater().inflate(R.navigation.nav_main);
        graph.setStartDestination(destination);
        navController.setGraph(graph, null);
        // Back leaves through finish() once the screen's own steps are closed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!navController.popBackStack()) {
                    finish();
                }
            }
        });
        if (shown == FRAGMENT_REGION_SELECT) {
            // The picker posts its choice ("key_group_area", e.g. " 浙江 杭州") to the host's
            // fragments; the region goes back as text.
            host.getChildFragmentManager().setFragmentResultListener(SelectAreaFragment.class.getSimpleName(), this,
                    (key, result) -> setResult(RESULT_OK, new Intent()
                            .putExtra(KEY_REGION_NAME, result.getString("key_group_area", "").trim())));
        }
    }

    /**
     * The picker leaves (back from its graph's first screen finishes the activity) just before it
     * posts its choice, so finishing waits for the next turn of the main loop to carry the result.
     * Leaving the user information first loads the user as saved; back again leaves without it.
     */
    @Override
    public void finish() {
        if (shown == FRAGMENT_USER_INFO && !reloading) {
            reloading = true;
            presenter.loadCurrentUser();
            return;
        }
        new Handler(Looper.getMainLooper()).post(UserContentActivity.super::finish);
    }

    @Override
    public void showUserInfo(UserInfoModel user) {
        setResult(RESULT_OK, new Intent().putExtra(KEY_USER_INFO, user));
        super.finish();
    }

    @Override
    public void showGroups(List<GroupModel> groups) {
    }

    @Override
    public void onError() {
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter.clearDisposables();
        }
        super.onDestroy();
    }
}

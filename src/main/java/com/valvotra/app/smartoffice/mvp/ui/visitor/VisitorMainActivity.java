/*
 * Hosts the visitor-mode screen: a bottom navigation bar above a content container that shows the
 * home fragment. Choosing the home item shows that fragment again through one
 * hide-then-add-or-show transaction, which is committed and executed at once. Choosing the
 * user-center item asks the visitor whether to leave visitor mode. On confirm, the visitor goes to
 * login, and this screen closes when the login route arrives. If the privacy flag is not yet
 * stored in preferences, the visitor goes to the privacy screen instead.
 */
package com.valvotra.app.smartoffice.mvp.ui.visitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.valvotra.app.comm.router.IRouterLoginProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;
import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.activity.PrivacyActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.gyf.barlibrary.ImmersionBar;

import prefs.PrefsUtils;

@Route(path = "/smartoffice/VisitorMainActivity")
public class VisitorMainActivity extends AppCompatActivity {

    /**
     * Created once in onCreate and reused for every return to home, so its state survives tab
     * changes.
     */
    private VisitorHomeFragment homeFragment;

    private BottomNavigationView bottomNavigation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_mvp_main);
        ImmersionBar.with(this).init();
        homeFragment = VisitorHomeFragment.newInstance();

        bottomNavigation = findViewById(R.id.navigation);
        // A null tint list keeps the menu icons in their own drawable colours instead of tinting
        // them by selection.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int itemId = item.getItemId();
                // Returning true marks the item as selected. The final false for any other ID
                // leaves the selection unchanged.
                if (itemId == R.id.navigation_home_page) {
                    showFragment(homeFragment, "flag_home_page");
                    return true;
                } else if (itemId == R.id.navigation_user_center) {
                    DialogHelper.INSTANCE.showConfirmDialog(VisitorMainActivity.this,
                            "登录示例办公", "登录示例办公享受更多智能设备服务，是否退出游客模式？", "去登录", "取消", true, new DialogHelper.ConfirmDialogListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            // Login is offered only once the privacy flag is stored. With the
                            // default of false, a first-time visitor goes to the privacy screen
                            // instead.
                            if (PrefsUtils.getBoolean(VisitorMainActivity.this, "has_accept_privacy", false)) {
                                RouterHelper.getProvider(IRouterLoginProvider.class)
                                        .navigateToLoginWithCallback(VisitorMainActivity.this, new NavCallback() {

                                            @Override
                                            public void onArrival(Postcard postcard) {
                                                // This screen finishes on arrival rather than before
                                                // navigating, so it stays in place if navigation
                                                // never reaches its target.
                                                finish();
                                            }
                                        });
                            } else {
                                Intent intent = new Intent(VisitorMainActivity.this, PrivacyActivity.class);
                                startActivity(intent);
                                // The visitor screen closes at once, so going back from the
                                // privacy screen does not return here.
                                finish();
                            }
                        }
                    }).showDialog(getSupportFragmentManager());
                    return true;
                }
                return false;
            }
        });
        // Shows home on first creation without waiting for a navigation selection.
        showFragment(homeFragment, "flag_home_page");
    }

    /**
     * A null fragment is ignored. Otherwise the home fragment is hidden first, then the given
     * fragment is added under tag on first use or shown if it is already added. Since only home is
     * ever passed in, this makes home visible.
     */
    public void showFragment(Fragment fragment, String tag) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideHomeFragment(fragmentTransaction);
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.content, fragment, tag);
        } else {
            fragmentTransaction.show(fragment);
        }
        showAndCommit(fragmentTransaction, fragment);
    }

    public void showAndCommit(FragmentTransaction fragmentTransaction, Fragment fragment) {
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();
        // Running the pending transactions now means the fragment is added and visible before this
        // method returns. The commit that allows state loss still goes through after state is
        // saved, but then the change is not restored.
        getSupportFragmentManager().executePendingTransactions();
    }

    public void hideHomeFragment(FragmentTransaction fragmentTransaction) {
        hideFragment(fragmentTransaction, homeFragment);
    }

    private void hideFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        if (fragment != null) {
            fragmentTransaction.hide(fragment);
        }
    }
}

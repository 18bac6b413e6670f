/*
 * Hosts MultiSelectDepartUserFragment in one container and gives it the first chance to handle
 * back. Callers start it for a result, which goes to the given fragment when there is one and
 * otherwise to the activity.
 */
package com.valvotra.app.company.mvp.department.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.department.ui.fragment.MultiSelectDepartUserFragment;

import backpress.BackPressHandler;

/**
 * Host of MultiSelectDepartUserFragment (members picked through the departments); the result
 * carries the picked members.
 */
public class MultiSelectDepartmentUserActivity extends AppCompatActivity {

    public static final String KEY_MAX_SELECT_COUNT = "key_max_select_count";
    public static final int DEFAULT_MAX_SELECT_COUNT = 200;

    /**
     * Starting through the fragment sends the result to that fragment's onActivityResult with the
     * same request code; a null fragment falls back to the activity.
     */
    public static void start(Activity activity, Fragment fragment, int requestCode) {
        Intent intent = new Intent(activity, MultiSelectDepartmentUserActivity.class);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void startForResult(Activity activity, Fragment fragment, int requestCode) {
        start(activity, fragment, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_select_department_user);
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and replacing again would lose its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.multi_select_department_user_container, new MultiSelectDepartUserFragment())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.multi_select_department_user_container);
        // A fragment that returns true has consumed back, for example by leaving a nested level,
        // so the screen stays open; otherwise the default closes it.
        if (fragment instanceof BackPressHandler && ((BackPressHandler) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}

/*
 * Hosts one fragment in R.id.content, chosen by the KEY_FRAGMENT int extra. Only
 * FRAGMENT_EDIT_NAME is recognised; any other or missing value finishes the activity at once. The
 * activity registers with ActivityStack on create and leaves it on destroy.
 */
package com.valvotra.app.uikit.ui.actvity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valvotra.app.uikit.IntentKeys;
import com.valvotra.app.uikit.R;
import com.valvotra.app.uikit.ui.fragment.EditNameFragment;

import app.ble.ActivityStack;
import app.ble.StatusBarHelper;

/**
 *  View Controller 需要这个Activity,承载具体的View，如：EditText等
 */

public class UiKitContentActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setDarkMode(this);
        StatusBarHelper.setColor(this, getResources().getColor(R.color.deli_main_color));
        setContentView(R.layout.commom_activity_content);
        ActivityStack.getInstance().push(this);
        // This runs on every create, including recreation, so a fresh fragment replaces any
        // restored one.
        handleIntent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().finish2(this);
        super.onDestroy();
    }

    private void handleIntent(Intent intent) {
        // A missing extra reads as -1, which falls to the default branch and closes the activity.
        switch (intent.getIntExtra(IntentKeys.KEY_FRAGMENT, -1)) {
            case IntentKeys.FRAGMENT_EDIT_NAME:
                showFragment(new EditNameFragment());
                break;
            default:
                finish();
                break;
        }
    }

    public void showFragment(Fragment fragment) {
        replaceFragment(R.id.content, fragment);
    }

    /**
     * replace removes whatever fragment the container held. The commit is asynchronous, so the
     * fragment is not attached yet when this returns.
     */
    public void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }
}

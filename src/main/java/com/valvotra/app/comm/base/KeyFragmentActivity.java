package com.valvotra.app.comm.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import backpress.BackPressHandler;

/**
 * Host of the other versions' screens: shows the fragment for the int extra "key_fragment" (each
 * host keeps its own key table in {@link #createFragment}) in its container; a key that names no
 * screen closes the host. Back goes to the shown fragment first when it handles back itself.
 */
public abstract class KeyFragmentActivity extends AppCompatActivity {

    public static final String KEY_FRAGMENT = "key_fragment";

    private final int layoutId;
    private final int containerId;
    /** Set while the shown screen handles back; its own call back here then leaves the host. */
    private boolean backByFragment;

    protected KeyFragmentActivity(int layoutId, int containerId) {
        this.layoutId = layoutId;
        this.containerId = containerId;
    }

    /** The screen for the caller's key (and extras), or null when it names none. */
    @Nullable
    protected abstract Fragment createFragment(Intent intent);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        // After a re-creation the fragment manager restores the shown screen itself.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment = createFragment(getIntent());
        if (fragment == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }

    @Nullable
    protected Fragment shownFragment() {
        return getSupportFragmentManager().findFragmentById(containerId);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        Fragment shown = shownFragment();
        if (!backByFragment && shown instanceof BaseFragment && ((BaseFragment<?, ?, ?, ?>) shown).isFragmentHandleBack()) {
            backByFragment = true;
            try {
                ((BaseFragment<?, ?, ?, ?>) shown).onBackClick();
            } finally {
                backByFragment = false;
            }
            return;
        }
        if (shown instanceof BackPressHandler && ((BackPressHandler) shown).onBackPressed()) {
            return;
        }
        leave();
    }

    /** Back that no screen took. */
    @SuppressWarnings("deprecation")
    protected void leave() {
        super.onBackPressed();
    }
}

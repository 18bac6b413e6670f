package com.valvotra.app.settings.mvp.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.valvotra.app.comm.base.KeyFragmentActivity;
import com.valvotra.app.settings.R;
import com.valvotra.app.settings.mvp.ui.fragment.ClearCacheFragment;
import com.valvotra.app.settings.mvp.ui.fragment.CustomServiceCenterFragment;

/**
 * Hosts the settings screen the caller names with the int extra key_fragment
 * (24: clear cache, 26: service centre). An unknown or missing value closes the activity at once.
 */
public class SettingContentActivity extends KeyFragmentActivity {

    public static final int FRAGMENT_CLEAR_CACHE = 24;
    public static final int FRAGMENT_CUSTOM_SERVICE_CENTER = 26;

    public SettingContentActivity() {
        super(R.layout.activity_fragment_container, R.id.content);
    }

    @Override
    protected Fragment createFragment(Intent intent) {
        switch (intent.getIntExtra(KEY_FRAGMENT, -1)) {
            case FRAGMENT_CLEAR_CACHE:
                return new ClearCacheFragment();
            case FRAGMENT_CUSTOM_SERVICE_CENTER:
                return new CustomServiceCenterFragment();
            default:
                return null;
        }
    }
}

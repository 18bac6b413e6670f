package com.valvotra.app.settings.mvp.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valvotra.app.settings.R;
import com.valvotra.app.settings.mvp.ui.fragment.ClearCacheFragment;
import com.valvotra.app.settings.mvp.ui.fragment.CustomServiceCenterFragment;

/**
 * Hosts the settings screen the caller names with the int extra key_fragment
 * (24: clear cache, 26: service centre). An unknown or missing value closes the activity at once.
 */
public class SettingContentActivity extends AppCompatActivity {

    public static final String KEY_FRAGMENT = "key_fragment";
    public static final int FRAGMENT_CLEAR_CACHE = 24;
    public static final int FRAGMENT_CUSTOM_SERVICE_CENTER = 26;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // After a re-creation the fragment manager restores the shown screen itself.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment;
        switch (getIntent().getIntExtra(KEY_FRAGMENT, -1)) {
            case FRAGMENT_CLEAR_CACHE:
                fragment = new ClearCacheFragment();
                break;
            case FRAGMENT_CUSTOM_SERVICE_CENTER:
                fragment = new CustomServiceCenterFragment();
                break;
            default:
                finish();
                return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment)
                .commit();
    }
}

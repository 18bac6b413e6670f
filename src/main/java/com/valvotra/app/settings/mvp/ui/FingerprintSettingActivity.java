package com.valvotra.app.settings.mvp.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.valvotra.app.settings.R;
import com.valvotra.app.smartoffice.ui.fragment.setting.FingerprintSettingFragment;

/** Hosts the fingerprint-login setting for screens outside the main navigation (after sign-in). */
public class FingerprintSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // After a re-creation the fragment manager restores the shown screen itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, new FingerprintSettingFragment())
                    .commit();
        }
    }
}

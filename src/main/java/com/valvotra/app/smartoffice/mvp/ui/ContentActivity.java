package com.valvotra.app.smartoffice.mvp.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.SmartOfficeConstants;
import com.valvotra.app.smartoffice.mvp.ui.homepage.fragment.CommunityFragment;

/**
 * Hosts the smart-office screen the caller names with the int extra key_fragment
 * (0: the community web page, which reads key_community_webview_url from this intent). An unknown
 * or missing value closes the activity at once. Back goes to the shown screen first when it
 * handles it (its web page goes back a page).
 */
@Route(path = SmartOfficeConstants.ROUTE_CONTENT)
public class ContentActivity extends AppCompatActivity {

    public static final int FRAGMENT_COMMUNITY = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // After a re-creation the fragment manager restores the shown screen itself.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment;
        switch (getIntent().getIntExtra(SmartOfficeConstants.KEY_FRAGMENT, -1)) {
            case FRAGMENT_COMMUNITY:
                fragment = new CommunityFragment();
                break;
            default:
                finish();
                return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment)
                .commit();
    }

    /** Set while the shown screen handles back; its own call back here then closes the activity. */
    private boolean backByFragment;

    @Override
    public void onBackPressed() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.content);
        if (!backByFragment && shown instanceof BaseFragment && ((BaseFragment) shown).isFragmentHandleBack()) {
            backByFragment = true;
            try {
                ((BaseFragment) shown).onBackClick();
            } finally {
                backByFragment = false;
            }
            return;
        }
        super.onBackPressed();
    }
}

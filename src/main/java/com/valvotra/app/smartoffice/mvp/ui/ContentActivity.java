package com.valvotra.app.smartoffice.mvp.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.comm.base.KeyFragmentActivity;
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
public class ContentActivity extends KeyFragmentActivity {

    public static final int FRAGMENT_COMMUNITY = 0;

    public ContentActivity() {
        super(R.layout.activity_fragment_container, R.id.content);
    }

    @Override
    protected Fragment createFragment(Intent intent) {
        switch (intent.getIntExtra(SmartOfficeConstants.KEY_FRAGMENT, -1)) {
            case FRAGMENT_COMMUNITY:
                return new CommunityFragment();
            default:
                return null;
        }
    }
}

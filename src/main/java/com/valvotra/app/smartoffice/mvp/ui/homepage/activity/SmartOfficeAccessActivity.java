package com.valvotra.app.smartoffice.mvp.ui.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.SmartOfficeConstants;
import com.valvotra.app.tools.utils.PermissionChecker;

/**
 * The smart-office home of the Java screens: hosts the home page fragment, which reads the
 * organisation, group, device and tab the caller put in this activity's intent
 * (SmartOfficeConstants KEY_ORG_ID, KEY_GROUP_ID, KEY_DEVICE_SN, KEY_DEVICE_MODEL,
 * key_smart_office_other_tab).
 */
@Route(path = SmartOfficeConstants.ROUTE_SMART_OFFICE_ACCESS)
public class SmartOfficeAccessActivity extends AppCompatActivity {

    static final String HOME_PAGE_FRAGMENT = "com.valvotra.app.smartoffice.mvp.ui.homepage.fragment.HomePageFragment";
    private static final String TAG_HOME_PAGE = "flag_home_page";

    /** Opens the home as the only screen of a new task. */
    public static void start(Context context) {
        Intent intent = new Intent(context, SmartOfficeAccessActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void launch(Context context) {
        start(context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // After a re-creation the fragment manager restores the home page itself.
        if (getSupportFragmentManager().findFragmentByTag(TAG_HOME_PAGE) == null) {
            Fragment home = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), HOME_PAGE_FRAGMENT);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, home, TAG_HOME_PAGE)
                    .commit();
        }
    }

    /**
     * The home page starts its location (for the weather) on the answer to request 12, precise
     * location: asked here once the page is shown, and the answer handed to the page.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState == null && PermissionChecker.requestPreciseLocationPermissionCode12(this)) {
            onRequestPermissionsResult(PermissionChecker.REQUEST_CODE_PRECISE_LOCATION, PermissionChecker.PRECISE_LOCATION_PERMISSIONS,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment home = getSupportFragmentManager().findFragmentByTag(TAG_HOME_PAGE);
        if (requestCode == PermissionChecker.REQUEST_CODE_PRECISE_LOCATION && home != null) {
            home.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** A new route to the home (other org, group or device) replaces the intent the page reads, and the page shows it. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Fragment home = getSupportFragmentManager().findFragmentByTag(TAG_HOME_PAGE);
        if (home instanceof com.valvotra.app.smartoffice.mvp.ui.homepage.fragment.HomePageFragment) {
            ((com.valvotra.app.smartoffice.mvp.ui.homepage.fragment.HomePageFragment) home).onNewIntent(intent);
        }
    }
}

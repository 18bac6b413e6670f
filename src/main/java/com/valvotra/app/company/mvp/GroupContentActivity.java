package com.valvotra.app.company.mvp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.group.ui.fragment.AmapLocationFragment;
import com.valvotra.app.company.mvp.member.ui.fragment.ManageTagFragment;
import com.valvotra.app.company.mvp.member.ui.fragment.QRCodeInviteBindFragment;
import com.valvotra.app.company.mvp.member.ui.fragment.QRcodeInviteFragment;

import backpress.BackPressHandler;

/**
 * Host of the organisation screens: shows the fragment that the caller names with the int extra
 * "key_fragment" (the screens' own start/launch methods put it, with the extras the fragment reads
 * back from getIntent()). An unknown or missing key closes the activity.
 */
public class GroupContentActivity extends AppCompatActivity {

    public static final String KEY_FRAGMENT = "key_fragment";

    public static final int FRAGMENT_AMAP_LOCATION = 6;
    public static final int FRAGMENT_QRCODE_INVITE = 25;
    public static final int FRAGMENT_MANAGE_TAG = 52;
    public static final int FRAGMENT_QRCODE_INVITE_BIND = 57;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_content);
        // After a re-creation the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment(getIntent());
            if (fragment == null) {
                finish();
                return;
            }
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.group_content_container, fragment)
                    .commit();
        }
    }

    private Fragment createFragment(Intent intent) {
        switch (intent.getIntExtra(KEY_FRAGMENT, -1)) {
            case FRAGMENT_AMAP_LOCATION:
                return new AmapLocationFragment();
            case FRAGMENT_QRCODE_INVITE:
                return new QRcodeInviteFragment();
            case FRAGMENT_MANAGE_TAG:
                return new ManageTagFragment();
            case FRAGMENT_QRCODE_INVITE_BIND:
                return new QRCodeInviteBindFragment();
            default:
                return null;
        }
    }

    /**
     * Back goes to the shown fragment first when it handles back itself (isFragmentHandleBack,
     * onBackPressed of the multi-state screens).
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.group_content_container);
        if (fragment instanceof BaseFragment && ((BaseFragment<?, ?, ?, ?>) fragment).isFragmentHandleBack()) {
            ((BaseFragment<?, ?, ?, ?>) fragment).onBackClick();
            return;
        }
        if (fragment instanceof BackPressHandler && ((BackPressHandler) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}

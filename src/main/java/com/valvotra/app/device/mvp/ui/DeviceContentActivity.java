/*
 * Hosts one device page inside a single activity and picks that page from the launching intent's
 * "key_fragment" int. The base class gets the layout and container in the constructor and asks
 * createFragment for the page. onCreate and onDestroy register this activity with ActivityStack
 * and take it off again. Pages read their own extras from this activity's intent, as
 * DeviceDetailFragment reads the SN.
 */
package com.valvotra.app.device.mvp.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valvotra.app.comm.base.KeyFragmentActivity;
import com.valvotra.app.device.R;
import com.valvotra.app.device.mvp.ui.fragment.ConfigSuccessFragment;
import com.valvotra.app.device.mvp.ui.fragment.DeviceDetailFragment;
import com.valvotra.app.device.mvp.ui.fragment.DeviceSearchFragment;
import com.valvotra.app.device.mvp.ui.fragment.GroupDeviceFragment;
import com.valvotra.app.device.mvp.ui.fragment.ProductListFragment;
import com.valvotra.app.device.mvp.ui.fragment.ProductSearchFragment;
import com.valvotra.app.device.mvp.ui.fragment.SetNetworkSuccessFragment;
import com.valvotra.app.device.mvp.ui.fragment.network.DeviceNetworkInputPasswordFragment;

import app.ble.ActivityStack;
import app.ble.StatusBarHelper;
import navigation.NavigationUtils;

/**
 * Hosts one device page, chosen by the "key_fragment" extra its launcher puts; the page reads its
 * other extras from this activity's intent. An unknown page closes the activity.
 */
public class DeviceContentActivity extends KeyFragmentActivity {

    /**
     * The switch in createFragment matches on these codes, so each value must stay unique; two
     * equal case labels would not compile. Each new page needs a code here and a case there.
     */
    public static final int FRAGMENT_CONFIG_SUCCESS = 1;
    public static final int FRAGMENT_SET_NETWORK_SUCCESS = 17;
    public static final int FRAGMENT_NETWORK_INPUT_PASSWORD = 19;
    public static final int FRAGMENT_PRODUCT_SEARCH = 20;
    /** All products that can be added, by directory. */
    public static final int FRAGMENT_PRODUCT_LIST = 21;
    /** The signed-in organisation's devices (GroupDeviceFragment). */
    public static final int FRAGMENT_GROUP_DEVICE = 22;
    /** One device; extra DeviceDetailFragment.KEY_DEVICE_SN. */
    public static final int FRAGMENT_DEVICE_DETAIL = 23;
    /** Search of the organisation's devices. */
    public static final int FRAGMENT_DEVICE_SEARCH = 24;

    public DeviceContentActivity() {
        // Passes the layout to inflate and the id of the container that the base class puts the
        // chosen page into.
        super(R.layout.activity_device_content, R.id.device_content_container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling runs right after super.onCreate, before the activity is pushed onto
        // ActivityStack.
        StatusBarHelper.setDarkMode(this);
        StatusBarHelper.setColor(this, ContextCompat.getColor(this, R.color.deli_main_color));
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected Fragment createFragment(Intent intent) {
        // A launcher that sets no page gets the default -1, which no case matches, so it falls to
        // the null branch just like an unknown code.
        switch (intent.getIntExtra(KEY_FRAGMENT, -1)) {
            case FRAGMENT_CONFIG_SUCCESS:
                return new ConfigSuccessFragment();
            case FRAGMENT_SET_NETWORK_SUCCESS:
                return new SetNetworkSuccessFragment();
            case FRAGMENT_NETWORK_INPUT_PASSWORD:
                return new DeviceNetworkInputPasswordFragment();
            case FRAGMENT_PRODUCT_SEARCH:
                return new ProductSearchFragment();
            case FRAGMENT_PRODUCT_LIST:
                return new ProductListFragment();
            case FRAGMENT_GROUP_DEVICE:
                return new GroupDeviceFragment();
            case FRAGMENT_DEVICE_DETAIL:
                return new DeviceDetailFragment();
            case FRAGMENT_DEVICE_SEARCH:
                return new DeviceSearchFragment();
            default:
                return null;
        }
    }

    @Override
    protected void onDestroy() {
        // The activity leaves ActivityStack through finish2 before super.onDestroy, which undoes
        // the push made in onCreate.
        ActivityStack.getInstance().finish2(this);
        super.onDestroy();
    }

    /** Back that the page does not take closes the activity. */
    @Override
    protected void leave() {
        NavigationUtils.goBack(this);
    }
}

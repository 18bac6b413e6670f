package com.valvotra.app.device.mvp.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valvotra.app.comm.base.BaseFragment;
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
public class DeviceContentActivity extends AppCompatActivity {

    public static final String KEY_FRAGMENT = "key_fragment";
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setDarkMode(this);
        StatusBarHelper.setColor(this, ContextCompat.getColor(this, R.color.deli_main_color));
        setContentView(R.layout.activity_device_content);
        ActivityStack.getInstance().push(this);
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment = createFragment(getIntent().getIntExtra(KEY_FRAGMENT, -1));
        if (fragment == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.device_content_container, fragment)
                .commit();
    }

    private Fragment createFragment(int key) {
        switch (key) {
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
        ActivityStack.getInstance().finish2(this);
        super.onDestroy();
    }

    /** The page handles back itself when it says so; otherwise the activity closes. */
    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.device_content_container);
        if (top instanceof BaseFragment && ((BaseFragment<?, ?, ?, ?>) top).isFragmentHandleBack()) {
            ((BaseFragment<?, ?, ?, ?>) top).onBackClick();
            return;
        }
        NavigationUtils.goBack(this);
    }
}

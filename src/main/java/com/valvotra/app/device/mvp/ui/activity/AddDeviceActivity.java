package com.valvotra.app.device.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.entity.enums.AddDeviceEnum;
import com.valvotra.app.device.R;
import com.valvotra.app.device.mvp.ui.fragment.FoundDeviceFragment;

import app.ble.ActivityStack;
import app.ble.StatusBarHelper;
import navigation.NavigationUtils;

/**
 * The add-device flow of one product model: its pages (found device, network, bind to a group)
 * are stacked as fragments in one container, with a three-step indicator above them.
 */
public class AddDeviceActivity extends AppCompatActivity {

    public static final String KEY_DEVICE_MODEL = "key_device_model";
    /** An {@link AddDeviceEnum} code; absent means {@link AddDeviceEnum#NORMAL}. */
    public static final String KEY_ADD_DEVICE_TYPE = "key_add_device_type";

    /** How the flow was opened, an {@link AddDeviceEnum} code. */
    public int mType;

    private TextView[] stepViews;

    /**
     * Opens the flow for the product model, starting at the found-device page. From a context that
     * is no activity (a router provider) the flow gets a task of its own.
     */
    public static void start(Context context, String model) {
        Intent intent = new Intent(context, AddDeviceActivity.class);
        intent.putExtra(KEY_DEVICE_MODEL, model);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setDarkMode(this);
        StatusBarHelper.setColor(this, ContextCompat.getColor(this, R.color.deli_main_color));
        setContentView(R.layout.activity_add_device);
        ActivityStack.getInstance().push(this);

        Toolbar toolbar = findViewById(R.id.add_device_toolbar);
        toolbar.setTitle(R.string.device_mvp_add_device);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        stepViews = new TextView[]{
                findViewById(R.id.add_device_step_found),
                findViewById(R.id.add_device_step_network),
                findViewById(R.id.add_device_step_bind)};

        mType = getIntent().getIntExtra(KEY_ADD_DEVICE_TYPE, AddDeviceEnum.NORMAL.getCode());
        // After a process restart the fragment manager brings the stacked pages back itself.
        if (savedInstanceState == null) {
            addFragment(FoundDeviceFragment.newInstance(getIntent().getStringExtra(KEY_DEVICE_MODEL)),
                    "found_device_fragment");
        }
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().finish2(this);
        super.onDestroy();
    }

    /** Marks the steps up to {@code step} (0 found, 1 network, 2 bind) as reached. */
    public void setStep(int step) {
        for (int i = 0; i < stepViews.length; i++) {
            stepViews[i].setSelected(i <= step);
            stepViews[i].setTextColor(ContextCompat.getColor(this,
                    i <= step ? R.color.deli_main_color : R.color.low_level_text_color));
        }
    }

    /**
     * Shows the page in place of the current one and keeps the current one below it, so back (or
     * a popBackStack) returns to it.
     */
    public void addFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.add_device_container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void replaceFragment(Fragment fragment, String tag) {
        addFragment(fragment, tag);
    }

    public void switchFragment(Fragment fragment, String tag) {
        addFragment(fragment, tag);
    }

    /** The page on top handles back itself when it says so; otherwise one page back. */
    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.add_device_container);
        if (top instanceof BaseFragment && ((BaseFragment<?, ?, ?, ?>) top).isFragmentHandleBack()) {
            ((BaseFragment<?, ?, ?, ?>) top).onBackClick();
            return;
        }
        NavigationUtils.goBack(this);
    }
}

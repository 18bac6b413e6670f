package com.valvotra.app.comm.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDeepLinkBuilder;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.valvotra.app.smartoffice.ui.activity.MainActivity;

import navigation.RouterNavigator;

/**
 * Base of the modules' router providers: opens a route path, or a built request for a result.
 */
public abstract class BaseRouterProvider implements IProvider {

    /** Opens the screen registered under the path, with no extras. */
    protected void navigate(String path) {
        RouterNavigator.getRouter().build(path).navigation();
    }

    /**
     * Opens the built request for a result. With a fragment the result goes back to the fragment
     * (ARouter itself only starts for a result from an activity), otherwise to the activity.
     */
    protected void navigateForResult(Activity activity, @Nullable Fragment fragment, Postcard postcard, int requestCode) {
        if (fragment == null) {
            postcard.navigation(activity, requestCode);
            return;
        }
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(activity, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        if (postcard.getFlags() != 0) {
            intent.setFlags(postcard.getFlags());
        }
        fragment.startActivityForResult(intent, requestCode, postcard.getOptionsBundle());
    }

    /**
     * Opens a screen of the main program's graph (nav_main, hosted by MainActivity) from outside
     * it: the main screen starts anew in its own task with the destination on top of its start
     * screen, so back returns to the main screen.
     */
    protected void openMainScreen(Context context, int destinationId, @Nullable Bundle args) {
        new NavDeepLinkBuilder(context)
                .setComponentName(MainActivity.class)
                .setGraph(com.valvotra.app.smartoffice.R.navigation.nav_main)
                .setDestination(destinationId)
                .setArguments(args)
                .createTaskStackBuilder()
                .startActivities();
    }
}

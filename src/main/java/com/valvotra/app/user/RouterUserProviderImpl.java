package com.valvotra.app.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.comm.entity.user.UserInfoModel;
import com.valvotra.app.comm.router.BaseRouterProvider;
import com.valvotra.app.comm.router.IRouterUserProvider;
import com.valvotra.app.user.mvp.ui.UserContentActivity;

/**
 * The user module's router provider: the program's own user information and region picker,
 * hosted by UserContentActivity for a result.
 */
@Route(path = "/user/routerUserProviderImpl")
public class RouterUserProviderImpl extends BaseRouterProvider implements IRouterUserProvider {

    @Override
    public void init(Context context) {
    }

    /** The screen loads the user itself; the caller's copy is what it had before the edits. */
    @Override
    public void openUserInfo(Activity activity, @Nullable Fragment fragment, int requestCode, UserInfoModel userInfo) {
        open(activity, fragment, UserContentActivity.FRAGMENT_USER_INFO, requestCode);
    }

    @Override
    public void startRegionSelect(Activity activity, @Nullable Fragment fragment, int requestCode) {
        open(activity, fragment, UserContentActivity.FRAGMENT_REGION_SELECT, requestCode);
    }

    private static void open(Activity activity, @Nullable Fragment fragment, int screen, int requestCode) {
        Intent intent = new Intent(activity, UserContentActivity.class)
                .putExtra(UserContentActivity.KEY_FRAGMENT, screen);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

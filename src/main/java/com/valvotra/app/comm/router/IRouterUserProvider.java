package com.valvotra.app.comm.router;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.valvotra.app.comm.entity.user.UserInfoModel;

/** The user module's screens (personal information, region picker), opened from other modules. */
public interface IRouterUserProvider extends IProvider {

    /**
     * Opens the signed-in user's information for a result: the fragment (or, without one, the
     * activity) gets the user as edited under "key_user_info".
     */
    void openUserInfo(Activity activity, @Nullable Fragment fragment, int requestCode, UserInfoModel userInfo);

    /** Opens the region picker for a result: the chosen region comes back under "region_name". */
    void startRegionSelect(Activity activity, @Nullable Fragment fragment, int requestCode);
}

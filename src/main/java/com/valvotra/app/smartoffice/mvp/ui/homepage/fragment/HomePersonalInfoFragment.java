/*
 * Fills the personal card with the session user's avatar, name and phone. initView finds the
 * views, initData fills them the first time, and onHiddenChanged fills them again when the tab is
 * shown. Each fill reads the session anew, with nothing kept between fills.
 */
package com.valvotra.app.smartoffice.mvp.ui.homepage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valvotra.app.comm.base.SimpleFragment;
import com.valvotra.app.smartoffice.R;
import com.valvotra.app.uikit.utils.ImageLoader;

import listener.SingleClickListener;
import session.UserSession;

/**
 * 首页个人信息卡片: the home page's first tab for a member of a personal (family) organisation,
 * showing the signed-in user of the session: avatar, name and phone number. It is read again each
 * time the tab is shown, so an edited profile shows at once.
 */
public class HomePersonalInfoFragment extends SimpleFragment<AppCompatActivity> {

    /**
     * These views are set only in initView; mTvName is null until then.
     */
    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvPhone;

    public static HomePersonalInfoFragment newInstance() {
        return new HomePersonalInfoFragment();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_personal_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mIvAvatar = getRootView().findViewById(R.id.iv_home_user_avatar);
        mTvName = getRootView().findViewById(R.id.tv_home_user_name);
        mTvPhone = getRootView().findViewById(R.id.tv_home_user_phone);
    }

    @Override
    public void initData() {
        showUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This check stops a hide change that comes before initView from writing into null views.
        if (!hidden && mTvName != null) {
            showUserInfo();
        }
    }

    /**
     * An empty name or phone shows its placeholder string instead of a blank.
     */
    private void showUserInfo() {
        String name = UserSession.getName(mContentActivity);
        String phone = UserSession.getMobile(mContentActivity);
        mTvName.setText(TextUtils.isEmpty(name) ? getString(R.string.home_card_no_name) : name);
        mTvPhone.setText(TextUtils.isEmpty(phone) ? getString(R.string.home_card_no_phone) : phone);
        // With an empty avatar nothing is loaded, so the image view keeps whatever it last showed.
        String avatar = UserSession.getAvatar(mContentActivity);
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader.loadAvatar(mContentActivity, avatar, mIvAvatar);
        }
    }

    /**
     * No view here registers a click, so no listener is supplied.
     */
    @Override
    public SingleClickListener getSingleClickListener() {
        return null;
    }
}

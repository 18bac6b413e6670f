/*
 * Fills the company card's five text views from two sources: the session (current org id, group
 * name, group type) and the stored group details found by that org id. initView finds the views,
 * initData fills them the first time, and onHiddenChanged fills them again each time the tab is
 * shown. Every value is read fresh on each fill; nothing is cached between fills.
 */
package com.valvotra.app.smartoffice.mvp.ui.homepage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valvotra.app.comm.base.SimpleFragment;
import com.valvotra.app.comm.entity.company.group.GroupDetailModel;
import com.valvotra.app.comm.entity.enums.GroupTypeEnum;
import com.valvotra.app.smartoffice.R;

import app.dao.group.GroupDaoManager;
import listener.SingleClickListener;
import session.UserSession;

/**
 * 首页企业信息卡片: the home page's first tab for a member of a company, showing the current
 * organisation of the session (name and type) with the counts and address of its stored details.
 * It is read again each time the tab is shown, so a switched or renamed organisation shows at once.
 */
public class HomeCompanyInfoFragment extends SimpleFragment<AppCompatActivity> {

    /**
     * These five views are set only in initView; mTvName stays null until then, and the reshow
     * check reads that as "views not found yet".
     */
    private TextView mTvName;
    private TextView mTvType;
    private TextView mTvMembers;
    private TextView mTvDevices;
    private TextView mTvAddress;

    public static HomeCompanyInfoFragment newInstance() {
        return new HomeCompanyInfoFragment();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_company_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvName = getRootView().findViewById(R.id.tv_home_org_name);
        mTvType = getRootView().findViewById(R.id.tv_home_org_type);
        mTvMembers = getRootView().findViewById(R.id.tv_home_org_members);
        mTvDevices = getRootView().findViewById(R.id.tv_home_org_devices);
        mTvAddress = getRootView().findViewById(R.id.tv_home_org_address);
    }

    @Override
    public void initData() {
        showOrgInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hide change that arrives before initView would otherwise write into null views.
        if (!hidden && mTvName != null) {
            showOrgInfo();
        }
    }

    /**
     * The session's group name wins over the stored one. For example, an empty session name with a
     * stored detail name shows the stored name, and if both are empty the no-name placeholder is
     * shown.
     */
    private void showOrgInfo() {
        String orgId = UserSession.getOrgId(mContentActivity);
        // The stored details are looked up only for a non-empty org id; with none, detail is null
        // and the counts and address are cleared below.
        GroupDetailModel detail = TextUtils.isEmpty(orgId) ? null
                : GroupDaoManager.getInstance().getGroupDetailDao().findByOrgId(orgId);
        String name = UserSession.getGroupName(mContentActivity);
        if (TextUtils.isEmpty(name) && detail != null) {
            name = detail.getName();
        }
        mTvName.setText(TextUtils.isEmpty(name) ? getString(R.string.home_card_no_name) : name);

        String type = UserSession.getGroupType(mContentActivity);
        // Comparing the string form of the PERSONAL code against the session value means a null or
        // unknown type shows as a company.
        boolean personal = String.valueOf(GroupTypeEnum.PERSONAL.getCode()).equals(type);
        mTvType.setText(personal ? R.string.home_card_org_personal : R.string.home_card_org_company);

        // Clearing the fields when there are no details keeps a previous organisation's counts and
        // address from staying on screen after a switch.
        if (detail != null) {
            mTvMembers.setText(getString(R.string.home_card_org_members, detail.getMember_count()));
            mTvDevices.setText(getString(R.string.home_card_org_devices, detail.getDevice_count()));
            // The area and the address are joined with no separator: "A" and "B" give "AB", one
            // missing gives the other alone, and both missing give "".
            String address = TextUtils.isEmpty(detail.getArea()) ? "" : detail.getArea();
            if (!TextUtils.isEmpty(detail.getAddress())) {
                address = address + detail.getAddress();
            }
            mTvAddress.setText(address);
        } else {
            mTvMembers.setText("");
            mTvDevices.setText("");
            mTvAddress.setText("");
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

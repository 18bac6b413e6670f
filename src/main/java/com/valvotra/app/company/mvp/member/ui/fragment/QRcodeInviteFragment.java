/*
 * Shows a QR code that invites people to join the current group, plus the time it expires, and
 * offers a toolbar action to reset it. initData finds the current user's member record in the
 * local DAO and asks the QrcodePresenter for a join code. If no record is stored yet, it fetches
 * the org's members once, stores them and runs itself again. The presenter answers through
 * showSubtitle with the code content and through showTitle with the expiry value.
 */
package com.valvotra.app.company.mvp.member.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.GroupContentActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import app.member.contract.GroupTitleView;

import app.api.OrganizationApi;
import app.dao.admin.DaoProvider;
import com.valvotra.app.http.RetrofitManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import listener.SingleClickListener;

import company.presenter.QrcodePresenter;

import qrcode.QrCodeUtils;

import session.UserSession;

import app.ble.DateUtils;
import app.ble.ScreenUtils;

import java.util.List;

/**
 * 二维码邀请加入的显示界面
 */
public class QRcodeInviteFragment extends BaseFragment implements Toolbar.OnMenuItemClickListener,
        GroupTitleView {

    /**
     * Filled in by showSubtitle; found in initView, so presenter callbacks must arrive after it.
     */
    private ImageView qrcodeImage;
    /**
     * Shows the expiry line written by showTitle.
     */
    private TextView subtitleText;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getGroupActivity();
    }

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GroupContentActivity.class);
        intent.putExtra("key_fragment", 25);
        context.startActivity(intent);
    }

    public GroupContentActivity getGroupActivity() {
        return (GroupContentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_qrcode_invite;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initBlueSingleTitleToolbar("二维码邀请", true);
        TextView groupName = mContentActivity.findViewById(R.id.qrcode_group_name);
        String name = UserSession.getGroupName(mContentActivity);
        groupName.setText(name);
        qrcodeImage = mContentActivity.findViewById(R.id.qrcode_iv);
        subtitleText = mContentActivity.findViewById(R.id.qrcode_group_subtitle);
    }

    @Override
    public void initBlueSingleTitleToolbar(String title, boolean showHome) {
        super.initBlueSingleTitleToolbar(title, showHome);
        // Adds the reset action to the toolbar; taps on it go to onMenuItemClick on this fragment.
        mToolbar.inflateMenu(R.menu.menu_reset_qrcode);
        mToolbar.setOnMenuItemClickListener(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GroupContentActivity) mContentActivity).finish();
            }
        });
    }

    @Override
    public void initData() {
        // Only the first user found for the current user and org is used; with none, the members
        // are synced first.
        List<GroupUserModel> userModels =
                DaoProvider.getInstance().getGroupUserDao().findUsers(UserSession.getUserId(mContentActivity), UserSession.getOrgId(mContentActivity));
        if (!userModels.isEmpty()) {
            ((QrcodePresenter) getPresenter()).generateJoinQrcode(userModels.get(0).getUser_id()
                    , userModels.get(0).getName(), UserSession.getOrgId(mContentActivity), UserSession.getUserId(mContentActivity), UserSession.getGroupName(mContentActivity));
        } else if (!membersRequested) {
            syncMembers();
        }
    }

    /**
     * Stops initData from starting a second sync. It stays true after a successful sync, so if the
     * stored list is still empty the second initData does nothing rather than looping. A failure
     * clears it, so a later initData can try again.
     */
    private boolean membersRequested;

    /**
     * The organisation's members are not stored yet (the screen opened by its key): they are
     * stored as the member list syncs them, then the code is asked for.
     */
    private void syncMembers() {
        membersRequested = true;
        // Asks for up to 500 members updated since "0" in one request. If the current user is not
        // among them, no code is generated.
        RetrofitManager.getInstance().createService(OrganizationApi.class, false)
                .findMemberByOrgIdAndUpdateTime(UserSession.getOrgId(mContentActivity), "0", 500)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The fragment may have been detached while the request was in flight. In that
                    // case, or when the server reports failure or no data, nothing is stored and
                    // the failure path runs.
                    if (isAdded() && response.isSuccess() && response.getData() != null) {
                        DaoProvider.getInstance().getGroupUserDao().updateList(response.getData());
                        // Runs the lookup again now that members are stored; membersRequested is
                        // still true, so an empty result ends here.
                        initData();
                    } else {
                        onMembersSyncFailed();
                    }
                }, error -> onMembersSyncFailed());
    }

    /**
     * Runs for both a failed response and a thrown error. The toast is skipped when the fragment
     * is no longer attached.
     */
    private void onMembersSyncFailed() {
        membersRequested = false;
        if (isAdded()) {
            Toast.makeText(mContentActivity, "成员加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        // This screen has no clickable views of its own, so it supplies no listener.
        return null;
    }

    public QrcodePresenter newPresenter() {
        return new QrcodePresenter(mContentActivity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_reset_qrcode) {
            List<GroupUserModel> userModels =
                    DaoProvider.getInstance().getGroupUserDao().findUsers(UserSession.getUserId(mContentActivity), UserSession.getOrgId(mContentActivity));
            // The reset asks for an invite code rather than a join code. When no member record is
            // stored, nothing happens, and no sync is started from here.
            if (!userModels.isEmpty()) {
                ((QrcodePresenter) getPresenter()).generateInviteQrcode(userModels.get(0).getUser_id()
                        , userModels.get(0).getName(), UserSession.getOrgId(mContentActivity), UserSession.getUserId(mContentActivity), UserSession.getGroupName(mContentActivity));
            }
            // The reset item counts as handled even if no request was made.
            return true;
        }
        return false;
    }

    @Override
    public void showTitle(final String title) {
        // Posted to the UI thread, so the presenter may call this from any thread.
        mContentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The title must be a whole number as text, because Long.valueOf throws on
                // anything else. That number is then formatted as month, day, hour and minute
                // inside the "expires at" sentence.
                subtitleText.setText(String.format("该二维码将于%s失效", DateUtils.formatDate(Long.valueOf(title), "MM月dd日HH:mm")));
            }
        });
    }

    @Override
    public void showSubtitle(String subtitle) {
        // An empty value leaves the current image unchanged; otherwise the code is drawn at 210 dp
        // converted to pixels.
        if (!TextUtils.isEmpty(subtitle)) {
            qrcodeImage.setImageBitmap(QrCodeUtils.createQrBitmap(subtitle, ScreenUtils.dip2px(210.0F)));
        }
    }
}

/*
 * Chooses which organisation screen to show from an int key. The constructor hands
 * KeyFragmentActivity the layout and its container view, and createFragment turns the intent's
 * KEY_FRAGMENT extra into a fresh fragment. The FRAGMENT_* numbers are the only values that key
 * accepts; they are sparse (5 to 72), and each maps to exactly one case. Adding a screen needs a
 * new unique constant plus a matching case, since a value without a case yields no fragment.
 */
package com.valvotra.app.company.mvp;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.valvotra.app.comm.base.KeyFragmentActivity;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.group.ui.fragment.AmapLocationFragment;
import com.valvotra.app.company.mvp.group.ui.fragment.CreateCompanyFragment;
import com.valvotra.app.company.mvp.group.ui.fragment.GroupVocationFragment;
import com.valvotra.app.company.mvp.group.ui.fragment.DismissGroupGuideFragment;
import com.valvotra.app.company.mvp.group.ui.fragment.ExitGroupGuideFragment;
import com.valvotra.app.company.mvp.member.ui.fragment.AddManagerFragment;
import com.valvotra.app.company.mvp.member.ui.fragment.ChangeSuVerifyCodeFragment;
import com.valvotra.app.company.mvp.member.ui.fragment.EditColleagueFragment;
import com.valvotra.app.company.mvp.member.ui.fragment.ManageTagFragment;
import com.valvotra.app.company.mvp.member.ui.fragment.ManagerFragment;
import com.valvotra.app.company.mvp.member.ui.fragment.MemberInfoFragment;
import com.valvotra.app.company.mvp.member.ui.fragment.QRCodeInviteBindFragment;
import com.valvotra.app.company.mvp.member.ui.fragment.QRcodeInviteFragment;

/**
 * Host of the organisation screens: shows the fragment that the caller names with the int extra
 * "key_fragment" (the screens' own start/launch methods put it, with the extras the fragment reads
 * back from getIntent()). An unknown or missing key closes the activity.
 */
public class GroupContentActivity extends KeyFragmentActivity {

    /** The company form that binds the device "key_device_sn" to the new company. */
    public static final int FRAGMENT_CREATE_COMPANY = 5;
    /**
     * Keys 6 and 7 open the location and vocation fragments of the group package; createFragment
     * matches the number, not the name.
     */
    public static final int FRAGMENT_AMAP_LOCATION = 6;
    public static final int FRAGMENT_GROUP_VOCATION = 7;
    public static final int FRAGMENT_QRCODE_INVITE = 25;
    public static final int FRAGMENT_MEMBER_INFO = 32;
    public static final int FRAGMENT_EDIT_COLLEAGUE = 33;
    public static final int FRAGMENT_MANAGER = 38;
    public static final int FRAGMENT_ADD_MANAGER = 39;
    /**
     * Key 40 opens ChangeSuVerifyCodeFragment, so callers using this key get that verify-code
     * fragment.
     */
    public static final int FRAGMENT_CHANGE_MAIN_MANAGER = 40;
    public static final int FRAGMENT_MANAGE_TAG = 52;
    /**
     * Key 57 opens QRCodeInviteBindFragment, which is separate from key 25's QRcodeInviteFragment;
     * the two keys differ only in the class chosen below.
     */
    public static final int FRAGMENT_QRCODE_INVITE_BIND = 57;
    public static final int FRAGMENT_DISMISS_GROUP_GUIDE = 68;
    public static final int FRAGMENT_EXIT_GROUP_GUIDE = 72;

    public GroupContentActivity() {
        // Passes the layout to inflate and the id of the view within it that receives the created
        // fragment.
        super(R.layout.activity_group_content, R.id.group_content_container);
    }

    @Override
    protected Fragment createFragment(Intent intent) {
        // A missing extra reads as -1, which matches no constant, so it falls to the default
        // branch.
        switch (intent.getIntExtra(KEY_FRAGMENT, -1)) {
            // Each constant serves as a case label, and Java rejects duplicate labels, so giving
            // two keys the same number stops the build instead of opening the wrong screen.
            case FRAGMENT_CREATE_COMPANY:
                return new CreateCompanyFragment();
            case FRAGMENT_AMAP_LOCATION:
                return new AmapLocationFragment();
            case FRAGMENT_GROUP_VOCATION:
                return new GroupVocationFragment();
            case FRAGMENT_QRCODE_INVITE:
                return new QRcodeInviteFragment();
            case FRAGMENT_MEMBER_INFO:
                return new MemberInfoFragment();
            case FRAGMENT_EDIT_COLLEAGUE:
                return new EditColleagueFragment();
            case FRAGMENT_MANAGER:
                return new ManagerFragment();
            case FRAGMENT_ADD_MANAGER:
                return new AddManagerFragment();
            case FRAGMENT_CHANGE_MAIN_MANAGER:
                return new ChangeSuVerifyCodeFragment();
            case FRAGMENT_MANAGE_TAG:
                return new ManageTagFragment();
            case FRAGMENT_QRCODE_INVITE_BIND:
                return new QRCodeInviteBindFragment();
            case FRAGMENT_DISMISS_GROUP_GUIDE:
                return new DismissGroupGuideFragment();
            case FRAGMENT_EXIT_GROUP_GUIDE:
                return new ExitGroupGuideFragment();
            default:
                return null;
        }
    }
}

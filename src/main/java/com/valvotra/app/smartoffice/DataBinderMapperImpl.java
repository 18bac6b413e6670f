/*
 * Picks which data-binding class to build for an inflated layout view, and answers the reverse
 * lookups a mapper has to provide. getDataBinder turns an R.layout resource id into a dense local
 * index through layoutIndexById. It then picks one of three creation methods by buckets of 50, and
 * each of those checks the root view's tag string before building the matching binding
 * implementation. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding-variable id into its name
 * through InnerBrLookup. All three tables are static and filled once by static initializers when
 * their class loads. collectDependencies returns three more mappers from other packages, built
 * fresh on each call.
 */
package com.valvotra.app.smartoffice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.databinding.ActivityFilePreviewBindingImpl;
import com.valvotra.app.smartoffice.databinding.ActivityLoginContentBindingImpl;
import com.valvotra.app.smartoffice.databinding.ActivityMainBindingImpl;
import com.valvotra.app.smartoffice.databinding.ActivityScannerBindingImpl;
import com.valvotra.app.smartoffice.databinding.ActivitySimpleWebviewBindingImpl;
import com.valvotra.app.smartoffice.databinding.ActivitySplashAdBindingImpl;
import com.valvotra.app.smartoffice.databinding.ActivityWelcomeBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentAboutUsBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentAccountSafeBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentAccountSetPasswordBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentAdSettingBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentAddDeviceBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentAddMemberBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentAddMemberByPhoneBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentAmapBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentAutoFoundDeviceBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentBgyDoorBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentBgyHomeBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentBindGroupBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentBindPhoneBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentBindSuccessBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentBluetoothConnectBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentChangePasswordBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentChangePhoneBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentChangePhoneHintBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentCheckInHomeBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentCheckInSuccessBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentClearCacheBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentCompletePasswordBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentCreateGroupBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentDepartmentEditBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentDeviceConfigBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentDeviceDetailBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentDeviceInfoBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentDeviceListBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentDeviceSearchBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentDiscoveryBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentDocumentPreviewBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentEditNameBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentEmptyHomeBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentFileOpenErrorBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentFingerprintGuideBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentFingerprintSettingBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentGroupAdminBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentGroupAreaBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentGroupIndustryBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentGroupInfoBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentGroupInviteListBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentGroupInviteQrCodeBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentGroupManagerBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentGroupSafeBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentHomeAppCenterBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentHomeBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentInputPhoneAndCodeBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentJoinGroupBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentLocalContactBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentLocalContactSearchBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentLoginBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentLoginRecordBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentMainBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentMemberBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentMemberContentBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentMemberInfoBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentMemberInfoEditBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentMemberSearchBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentMineBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentMineInfoBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentMultiImagePreviewBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentMyGroupInfoBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentMyGroupListBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentNotifyBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentOthersHomeBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentPrintHomeBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentProductGuideBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentProductListBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentProductSearchBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentSelectAreaBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentSelectDepartmentBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentSelectDepartmentMemberBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentSelectMemberBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentSelectWifiBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentSendCodeBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentSetNetworkSuccessBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentSetPasswordBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentSettingBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentSplashAdBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentSwitchDeviceBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentSyncWechatInfoBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentUnRegisterBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentUserPrivacyBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentWebLoginBindingImpl;
import com.valvotra.app.smartoffice.databinding.FragmentWebviewBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemAutoFoundDeviceBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemBgyAppBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemCheckInDayBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemChildAdminBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemDepartmentBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemDeviceAppBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemDeviceBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemDeviceWifiBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemGroupInviteBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemHomeAppCenterBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemHomeAppHelpBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemLocalContactBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemLoginRecordBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemMemberBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemMyGroupBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemNotifyBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemProductBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemProductGroupBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemProductSearchBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemProductServiceBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemSelectDeptBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemSelectMemberBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemSwitchGroupBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemTextAndArrowBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemTextBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemUpgradeDescBindingImpl;
import com.valvotra.app.smartoffice.databinding.ItemWifiBindingImpl;
import com.valvotra.app.smartoffice.databinding.LayoutFileConvertLoadingBindingImpl;
import com.valvotra.app.smartoffice.databinding.LayoutLoadingBindingImpl;
import com.valvotra.app.smartoffice.databinding.ViewDoubleWheelPickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout known here needs five matching pieces kept in step: a LAYOUT_ constant, an entry in
 * layoutIndexById, a case in the right creation method, the tag string inside that case, and an
 * entry in InnerLayoutIdLookup. If the layoutIndexById entry is missing, getDataBinder returns
 * null. If the case is missing or sits in the wrong creation method, getDataBinder also returns
 * null for that layout. If the tag strings disagree, the tag check throws or getLayoutId reports 0
 * for that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The LAYOUT_ constants are the mapper's local indexes, dense from 1 to 122. Numbering starts
     * at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a
     * layout it does not own. A layout given index 0 could therefore never be built, even with a
     * case written for it.
     */
    public static final int LAYOUT_ACTIVITYFILEPREVIEW = 1;

    public static final int LAYOUT_ACTIVITYLOGINCONTENT = 2;

    public static final int LAYOUT_ACTIVITYMAIN = 3;

    public static final int LAYOUT_ACTIVITYSCANNER = 4;

    public static final int LAYOUT_ACTIVITYSIMPLEWEBVIEW = 5;

    public static final int LAYOUT_ACTIVITYSPLASHAD = 6;

    /**
     * Index 7 is the last activity layout. All seven activity indexes fall in the first bucket,
     * because (7 - 1) / 50 = 0.
     */
    public static final int LAYOUT_ACTIVITYWELCOME = 7;

    /**
     * Fragment layouts run from 8 to 92, so they span the first two buckets: 8 to 50 are built in
     * createFirstGroupBinding and 51 to 92 in createSecondGroupBinding.
     */
    public static final int LAYOUT_FRAGMENTABOUTUS = 8;

    public static final int LAYOUT_FRAGMENTACCOUNTSAFE = 9;

    public static final int LAYOUT_FRAGMENTACCOUNTSETPASSWORD = 10;

    public static final int LAYOUT_FRAGMENTADSETTING = 11;

    public static final int LAYOUT_FRAGMENTADDDEVICE = 12;

    public static final int LAYOUT_FRAGMENTADDMEMBER = 13;

    public static final int LAYOUT_FRAGMENTADDMEMBERBYPHONE = 14;

    public static final int LAYOUT_FRAGMENTAMAP = 15;

    public static final int LAYOUT_FRAGMENTAUTOFOUNDDEVICE = 16;

    public static final int LAYOUT_FRAGMENTBGYDOOR = 17;

    public static final int LAYOUT_FRAGMENTBGYHOME = 18;

    public static final int LAYOUT_FRAGMENTBINDGROUP = 19;

    public static final int LAYOUT_FRAGMENTBINDPHONE = 20;

    public static final int LAYOUT_FRAGMENTBINDSUCCESS = 21;

    public static final int LAYOUT_FRAGMENTBLUETOOTHCONNECT = 22;

    public static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 23;

    public static final int LAYOUT_FRAGMENTCHANGEPHONE = 24;

    public static final int LAYOUT_FRAGMENTCHANGEPHONEHINT = 25;

    public static final int LAYOUT_FRAGMENTCHECKINHOME = 26;

    public static final int LAYOUT_FRAGMENTCHECKINSUCCESS = 27;

    public static final int LAYOUT_FRAGMENTCLEARCACHE = 28;

    public static final int LAYOUT_FRAGMENTCOMPLETEPASSWORD = 29;

    public static final int LAYOUT_FRAGMENTCREATEGROUP = 30;

    public static final int LAYOUT_FRAGMENTDEPARTMENTEDIT = 31;

    public static final int LAYOUT_FRAGMENTDEVICECONFIG = 32;

    public static final int LAYOUT_FRAGMENTDEVICEDETAIL = 33;

    public static final int LAYOUT_FRAGMENTDEVICEINFO = 34;

    public static final int LAYOUT_FRAGMENTDEVICELIST = 35;

    public static final int LAYOUT_FRAGMENTDEVICESEARCH = 36;

    public static final int LAYOUT_FRAGMENTDISCOVERY = 37;

    public static final int LAYOUT_FRAGMENTDOCUMENTPREVIEW = 38;

    public static final int LAYOUT_FRAGMENTEDITNAME = 39;

    public static final int LAYOUT_FRAGMENTEMPTYHOME = 40;

    public static final int LAYOUT_FRAGMENTFILEOPENERROR = 41;

    public static final int LAYOUT_FRAGMENTFINGERPRINTGUIDE = 42;

    public static final int LAYOUT_FRAGMENTFINGERPRINTSETTING = 43;

    public static final int LAYOUT_FRAGMENTGROUPADMIN = 44;

    public static final int LAYOUT_FRAGMENTGROUPAREA = 45;

    public static final int LAYOUT_FRAGMENTGROUPINDUSTRY = 46;

    public static final int LAYOUT_FRAGMENTGROUPINFO = 47;

    public static final int LAYOUT_FRAGMENTGROUPINVITELIST = 48;

    public static final int LAYOUT_FRAGMENTGROUPINVITEQRCODE = 49;

    /**
     * Index 50 is the last value in bucket 0: (50 - 1) / 50 = 0. Inserting a constant anywhere
     * before it pushes fragment_group_manager to 51, and its case then has to move into
     * createSecondGroupBinding or getDataBinder will return null for it.
     */
    public static final int LAYOUT_FRAGMENTGROUPMANAGER = 50;

    /**
     * Index 51 opens bucket 1, since (51 - 1) / 50 = 1, which is why its case comes first in
     * createSecondGroupBinding rather than last in createFirstGroupBinding.
     */
    public static final int LAYOUT_FRAGMENTGROUPSAFE = 51;

    public static final int LAYOUT_FRAGMENTHOME = 52;

    public static final int LAYOUT_FRAGMENTHOMEAPPCENTER = 53;

    public static final int LAYOUT_FRAGMENTINPUTPHONEANDCODE = 54;

    public static final int LAYOUT_FRAGMENTJOINGROUP = 55;

    public static final int LAYOUT_FRAGMENTLOCALCONTACT = 56;

    public static final int LAYOUT_FRAGMENTLOCALCONTACTSEARCH = 57;

    public static final int LAYOUT_FRAGMENTLOGIN = 58;

    public static final int LAYOUT_FRAGMENTLOGINRECORD = 59;

    public static final int LAYOUT_FRAGMENTMAIN = 60;

    public static final int LAYOUT_FRAGMENTMEMBER = 61;

    public static final int LAYOUT_FRAGMENTMEMBERCONTENT = 62;

    public static final int LAYOUT_FRAGMENTMEMBERINFO = 63;

    public static final int LAYOUT_FRAGMENTMEMBERINFOEDIT = 64;

    public static final int LAYOUT_FRAGMENTMEMBERSEARCH = 65;

    public static final int LAYOUT_FRAGMENTMINE = 66;

    public static final int LAYOUT_FRAGMENTMINEINFO = 67;

    public static final int LAYOUT_FRAGMENTMULTIIMAGEPREVIEW = 68;

    public static final int LAYOUT_FRAGMENTMYGROUPINFO = 69;

    public static final int LAYOUT_FRAGMENTMYGROUPLIST = 70;

    public static final int LAYOUT_FRAGMENTNOTIFY = 71;

    public static final int LAYOUT_FRAGMENTOTHERSHOME = 72;

    public static final int LAYOUT_FRAGMENTPRINTHOME = 73;

    public static final int LAYOUT_FRAGMENTPRODUCTGUIDE = 74;

    public static final int LAYOUT_FRAGMENTPRODUCTLIST = 75;

    public static final int LAYOUT_FRAGMENTPRODUCTSEARCH = 76;

    public static final int LAYOUT_FRAGMENTSELECTAREA = 77;

    public static final int LAYOUT_FRAGMENTSELECTDEPARTMENT = 78;

    public static final int LAYOUT_FRAGMENTSELECTDEPARTMENTMEMBER = 79;

    public static final int LAYOUT_FRAGMENTSELECTMEMBER = 80;

    public static final int LAYOUT_FRAGMENTSELECTWIFI = 81;

    public static final int LAYOUT_FRAGMENTSENDCODE = 82;

    public static final int LAYOUT_FRAGMENTSETNETWORKSUCCESS = 83;

    public static final int LAYOUT_FRAGMENTSETPASSWORD = 84;

    public static final int LAYOUT_FRAGMENTSETTING = 85;

    public static final int LAYOUT_FRAGMENTSPLASHAD = 86;

    public static final int LAYOUT_FRAGMENTSWITCHDEVICE = 87;

    public static final int LAYOUT_FRAGMENTSYNCWECHATINFO = 88;

    public static final int LAYOUT_FRAGMENTUNREGISTER = 89;

    public static final int LAYOUT_FRAGMENTUSERPRIVACY = 90;

    public static final int LAYOUT_FRAGMENTWEBLOGIN = 91;

    /**
     * Index 92 is the last fragment layout; (92 - 1) / 50 = 1, so it is still bucket 1.
     */
    public static final int LAYOUT_FRAGMENTWEBVIEW = 92;

    /**
     * Item layouts start at 93. The first eight of them, 93 to 100, are built in
     * createSecondGroupBinding, and the remaining ones, 101 to 119, in createThirdGroupBinding.
     */
    public static final int LAYOUT_ITEMAUTOFOUNDDEVICE = 93;

    public static final int LAYOUT_ITEMBGYAPP = 94;

    public static final int LAYOUT_ITEMCHECKINDAY = 95;

    public static final int LAYOUT_ITEMCHILDADMIN = 96;

    public static final int LAYOUT_ITEMDEPARTMENT = 97;

    public static final int LAYOUT_ITEMDEVICE = 98;

    public static final int LAYOUT_ITEMDEVICEAPP = 99;

    /**
     * Index 100 closes bucket 1: (100 - 1) / 50 = 1, while 101 gives (101 - 1) / 50 = 2. This pair
     * is where the second and third creation methods meet.
     */
    public static final int LAYOUT_ITEMDEVICEWIFI = 100;

    /**
     * Index 101 is the first value in bucket 2: (101 - 1) / 50 = 2, so its case leads
     * createThirdGroupBinding.
     */
    public static final int LAYOUT_ITEMGROUPINVITE = 101;

    public static final int LAYOUT_ITEMHOMEAPPCENTER = 102;

    public static final int LAYOUT_ITEMHOMEAPPHELP = 103;

    public static final int LAYOUT_ITEMLOCALCONTACT = 104;

    public static final int LAYOUT_ITEMLOGINRECORD = 105;

    public static final int LAYOUT_ITEMMEMBER = 106;

    public static final int LAYOUT_ITEMMYGROUP = 107;

    public static final int LAYOUT_ITEMNOTIFY = 108;

    public static final int LAYOUT_ITEMPRODUCT = 109;

    public static final int LAYOUT_ITEMPRODUCTGROUP = 110;

    public static final int LAYOUT_ITEMPRODUCTSEARCH = 111;

    public static final int LAYOUT_ITEMPRODUCTSERVICE = 112;

    public static final int LAYOUT_ITEMSELECTDEPT = 113;

    public static final int LAYOUT_ITEMSELECTMEMBER = 114;

    public static final int LAYOUT_ITEMSWITCHGROUP = 115;

    public static final int LAYOUT_ITEMTEXT = 116;

    public static final int LAYOUT_ITEMTEXTANDARROW = 117;

    public static final int LAYOUT_ITEMUPGRADEDESC = 118;

    /**
     * Index 119 is the last item layout; 118 / 50 = 2.
     */
    public static final int LAYOUT_ITEMWIFI = 119;

    /**
     * The two layouts whose resource names begin with layout_ take 120 and 121, both in bucket 2.
     * The repeated word in the constant name comes from joining the LAYOUT_ prefix to that
     * resource name.
     */
    public static final int LAYOUT_LAYOUTFILECONVERTLOADING = 120;

    public static final int LAYOUT_LAYOUTLOADING = 121;

    /**
     * Highest index, 122, which also equals the number of layouts. layoutIndexById names this
     * constant as its initial capacity. A layout added with a larger index, without changing that
     * reference, leaves the array one slot short, so it grows on the last put.
     */
    public static final int LAYOUT_VIEWDOUBLEWHEELPICKER = 122;

    /**
     * Turns an R.layout resource id into a local index. SparseIntArray looks up int keys by binary
     * search over a sorted key array without boxing, and gives 0 for a key that was never put. The
     * field is public static final, which fixes the reference but not the contents, so a put from
     * anywhere would change routing for every instance.
     */
    public static final SparseIntArray layoutIndexById = new SparseIntArray(LAYOUT_VIEWDOUBLEWHEELPICKER);

    static {
        // Insertion order does not affect lookups: SparseIntArray keeps its keys sorted, and the
        // R.layout values come from the resource build rather than from the order of the local
        // indexes. What matters is that each resource id appears once; a second put with the same
        // id would overwrite the earlier index.
        layoutIndexById.put(R.layout.activity_file_preview, LAYOUT_ACTIVITYFILEPREVIEW);
        layoutIndexById.put(R.layout.activity_login_content, LAYOUT_ACTIVITYLOGINCONTENT);
        layoutIndexById.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIndexById.put(R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
        layoutIndexById.put(R.layout.activity_simple_webview, LAYOUT_ACTIVITYSIMPLEWEBVIEW);
        layoutIndexById.put(R.layout.activity_splash_ad, LAYOUT_ACTIVITYSPLASHAD);
        layoutIndexById.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        layoutIndexById.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
        layoutIndexById.put(R.layout.fragment_account_safe, LAYOUT_FRAGMENTACCOUNTSAFE);
        layoutIndexById.put(R.layout.fragment_account_set_password, LAYOUT_FRAGMENTACCOUNTSETPASSWORD);
        layoutIndexById.put(R.layout.fragment_ad_setting, LAYOUT_FRAGMENTADSETTING);
        layoutIndexById.put(R.layout.fragment_add_device, LAYOUT_FRAGMENTADDDEVICE);
        layoutIndexById.put(R.layout.fragment_add_member, LAYOUT_FRAGMENTADDMEMBER);
        layoutIndexById.put(R.layout.fragment_add_member_by_phone, LAYOUT_FRAGMENTADDMEMBERBYPHONE);
        layoutIndexById.put(R.layout.fragment_amap, LAYOUT_FRAGMENTAMAP);
        layoutIndexById.put(R.layout.fragment_auto_found_device, LAYOUT_FRAGMENTAUTOFOUNDDEVICE);
        layoutIndexById.put(R.layout.fragment_bgy_door, LAYOUT_FRAGMENTBGYDOOR);
        layoutIndexById.put(R.layout.fragment_bgy_home, LAYOUT_FRAGMENTBGYHOME);
        layoutIndexById.put(R.layout.fragment_bind_group, LAYOUT_FRAGMENTBINDGROUP);
        layoutIndexById.put(R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
        layoutIndexById.put(R.layout.fragment_bind_success, LAYOUT_FRAGMENTBINDSUCCESS);
        layoutIndexById.put(R.layout.fragment_bluetooth_connect, LAYOUT_FRAGMENTBLUETOOTHCONNECT);
        layoutIndexById.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
        layoutIndexById.put(R.layout.fragment_change_phone, LAYOUT_FRAGMENTCHANGEPHONE);
        layoutIndexById.put(R.layout.fragment_change_phone_hint, LAYOUT_FRAGMENTCHANGEPHONEHINT);
        layoutIndexById.put(R.layout.fragment_check_in_home, LAYOUT_FRAGMENTCHECKINHOME);
        layoutIndexById.put(R.layout.fragment_check_in_success, LAYOUT_FRAGMENTCHECKINSUCCESS);
        layoutIndexById.put(R.layout.fragment_clear_cache, LAYOUT_FRAGMENTCLEARCACHE);
        layoutIndexById.put(R.layout.fragment_complete_password, LAYOUT_FRAGMENTCOMPLETEPASSWORD);
        layoutIndexById.put(R.layout.fragment_create_group, LAYOUT_FRAGMENTCREATEGROUP);
        layoutIndexById.put(R.layout.fragment_department_edit, LAYOUT_FRAGMENTDEPARTMENTEDIT);
        layoutIndexById.put(R.layout.fragment_device_config, LAYOUT_FRAGMENTDEVICECONFIG);
        layoutIndexById.put(R.layout.fragment_device_detail, LAYOUT_FRAGMENTDEVICEDETAIL);
        layoutIndexById.put(R.layout.fragment_device_info, LAYOUT_FRAGMENTDEVICEINFO);
        layoutIndexById.put(R.layout.fragment_device_list, LAYOUT_FRAGMENTDEVICELIST);
        layoutIndexById.put(R.layout.fragment_device_search, LAYOUT_FRAGMENTDEVICESEARCH);
        layoutIndexById.put(R.layout.fragment_discovery, LAYOUT_FRAGMENTDISCOVERY);
        layoutIndexById.put(R.layout.fragment_document_preview, LAYOUT_FRAGMENTDOCUMENTPREVIEW);
        layoutIndexById.put(R.layout.fragment_edit_name, LAYOUT_FRAGMENTEDITNAME);
        layoutIndexById.put(R.layout.fragment_empty_home, LAYOUT_FRAGMENTEMPTYHOME);
        layoutIndexById.put(R.layout.fragment_file_open_error, LAYOUT_FRAGMENTFILEOPENERROR);
        layoutIndexById.put(R.layout.fragment_fingerprint_guide, LAYOUT_FRAGMENTFINGERPRINTGUIDE);
        layoutIndexById.put(R.layout.fragment_fingerprint_setting, LAYOUT_FRAGMENTFINGERPRINTSETTING);
        layoutIndexById.put(R.layout.fragment_group_admin, LAYOUT_FRAGMENTGROUPADMIN);
        layoutIndexById.put(R.layout.fragment_group_area, LAYOUT_FRAGMENTGROUPAREA);
        layoutIndexById.put(R.layout.fragment_group_industry, LAYOUT_FRAGMENTGROUPINDUSTRY);
        layoutIndexById.put(R.layout.fragment_group_info, LAYOUT_FRAGMENTGROUPINFO);
        layoutIndexById.put(R.layout.fragment_group_invite_list, LAYOUT_FRAGMENTGROUPINVITELIST);
        layoutIndexById.put(R.layout.fragment_group_invite_qr_code, LAYOUT_FRAGMENTGROUPINVITEQRCODE);
        // fragment_group_manager takes index 50 here and fragment_group_safe takes 51 on the next
        // line. This adjacent pair marks the boundary between createFirstGroupBinding and
        // createSecondGroupBinding.
        layoutIndexById.put(R.layout.fragment_group_manager, LAYOUT_FRAGMENTGROUPMANAGER);
        layoutIndexById.put(R.layout.fragment_group_safe, LAYOUT_FRAGMENTGROUPSAFE);
        layoutIndexById.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        layoutIndexById.put(R.layout.fragment_home_app_center, LAYOUT_FRAGMENTHOMEAPPCENTER);
        layoutIndexById.put(R.layout.fragment_input_phone_and_code, LAYOUT_FRAGMENTINPUTPHONEANDCODE);
        layoutIndexById.put(R.layout.fragment_join_group, LAYOUT_FRAGMENTJOINGROUP);
        layoutIndexById.put(R.layout.fragment_local_contact, LAYOUT_FRAGMENTLOCALCONTACT);
        layoutIndexById.put(R.layout.fragment_local_contact_search, LAYOUT_FRAGMENTLOCALCONTACTSEARCH);
        layoutIndexById.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        layoutIndexById.put(R.layout.fragment_login_record, LAYOUT_FRAGMENTLOGINRECORD);
        layoutIndexById.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        layoutIndexById.put(R.layout.fragment_member, LAYOUT_FRAGMENTMEMBER);
        layoutIndexById.put(R.layout.fragment_member_content, LAYOUT_FRAGMENTMEMBERCONTENT);
        layoutIndexById.put(R.layout.fragment_member_info, LAYOUT_FRAGMENTMEMBERINFO);
        layoutIndexById.put(R.layout.fragment_member_info_edit, LAYOUT_FRAGMENTMEMBERINFOEDIT);
        layoutIndexById.put(R.layout.fragment_member_search, LAYOUT_FRAGMENTMEMBERSEARCH);
        layoutIndexById.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        layoutIndexById.put(R.layout.fragment_mine_info, LAYOUT_FRAGMENTMINEINFO);
        layoutIndexById.put(R.layout.fragment_multi_image_preview, LAYOUT_FRAGMENTMULTIIMAGEPREVIEW);
        layoutIndexById.put(R.layout.fragment_my_group_info, LAYOUT_FRAGMENTMYGROUPINFO);
        layoutIndexById.put(R.layout.fragment_my_group_list, LAYOUT_FRAGMENTMYGROUPLIST);
        layoutIndexById.put(R.layout.fragment_notify, LAYOUT_FRAGMENTNOTIFY);
        layoutIndexById.put(R.layout.fragment_others_home, LAYOUT_FRAGMENTOTHERSHOME);
        layoutIndexById.put(R.layout.fragment_print_home, LAYOUT_FRAGMENTPRINTHOME);
        layoutIndexById.put(R.layout.fragment_product_guide, LAYOUT_FRAGMENTPRODUCTGUIDE);
        layoutIndexById.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
        layoutIndexById.put(R.layout.fragment_product_search, LAYOUT_FRAGMENTPRODUCTSEARCH);
        layoutIndexById.put(R.layout.fragment_select_area, LAYOUT_FRAGMENTSELECTAREA);
        layoutIndexById.put(R.layout.fragment_select_department, LAYOUT_FRAGMENTSELECTDEPARTMENT);
        layoutIndexById.put(R.layout.fragment_select_department_member, LAYOUT_FRAGMENTSELECTDEPARTMENTMEMBER);
        layoutIndexById.put(R.layout.fragment_select_member, LAYOUT_FRAGMENTSELECTMEMBER);
        layoutIndexById.put(R.layout.fragment_select_wifi, LAYOUT_FRAGMENTSELECTWIFI);
        layoutIndexById.put(R.layout.fragment_send_code, LAYOUT_FRAGMENTSENDCODE);
        layoutIndexById.put(R.layout.fragment_set_network_success, LAYOUT_FRAGMENTSETNETWORKSUCCESS);
        layoutIndexById.put(R.layout.fragment_set_password, LAYOUT_FRAGMENTSETPASSWORD);
        layoutIndexById.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        layoutIndexById.put(R.layout.fragment_splash_ad, LAYOUT_FRAGMENTSPLASHAD);
        layoutIndexById.put(R.layout.fragment_switch_device, LAYOUT_FRAGMENTSWITCHDEVICE);
        layoutIndexById.put(R.layout.fragment_sync_wechat_info, LAYOUT_FRAGMENTSYNCWECHATINFO);
        layoutIndexById.put(R.layout.fragment_un_register, LAYOUT_FRAGMENTUNREGISTER);
        layoutIndexById.put(R.layout.fragment_user_privacy, LAYOUT_FRAGMENTUSERPRIVACY);
        layoutIndexById.put(R.layout.fragment_web_login, LAYOUT_FRAGMENTWEBLOGIN);
        // fragment_webview gets 92 and item_auto_found_device 93 on the next line; both still
        // route to createSecondGroupBinding because (92 - 1) / 50 and (93 - 1) / 50 are both 1.
        layoutIndexById.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
        layoutIndexById.put(R.layout.item_auto_found_device, LAYOUT_ITEMAUTOFOUNDDEVICE);
        layoutIndexById.put(R.layout.item_bgy_app, LAYOUT_ITEMBGYAPP);
        layoutIndexById.put(R.layout.item_check_in_day, LAYOUT_ITEMCHECKINDAY);
        layoutIndexById.put(R.layout.item_child_admin, LAYOUT_ITEMCHILDADMIN);
        layoutIndexById.put(R.layout.item_department, LAYOUT_ITEMDEPARTMENT);
        layoutIndexById.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
        layoutIndexById.put(R.layout.item_device_app, LAYOUT_ITEMDEVICEAPP);
        // item_device_wifi gets 100 and item_group_invite 101 on the next line, the boundary
        // between the second and third creation methods.
        layoutIndexById.put(R.layout.item_device_wifi, LAYOUT_ITEMDEVICEWIFI);
        layoutIndexById.put(R.layout.item_group_invite, LAYOUT_ITEMGROUPINVITE);
        layoutIndexById.put(R.layout.item_home_app_center, LAYOUT_ITEMHOMEAPPCENTER);
        layoutIndexById.put(R.layout.item_home_app_help, LAYOUT_ITEMHOMEAPPHELP);
        layoutIndexById.put(R.layout.item_local_contact, LAYOUT_ITEMLOCALCONTACT);
        layoutIndexById.put(R.layout.item_login_record, LAYOUT_ITEMLOGINRECORD);
        layoutIndexById.put(R.layout.item_member, LAYOUT_ITEMMEMBER);
        layoutIndexById.put(R.layout.item_my_group, LAYOUT_ITEMMYGROUP);
        layoutIndexById.put(R.layout.item_notify, LAYOUT_ITEMNOTIFY);
        layoutIndexById.put(R.layout.item_product, LAYOUT_ITEMPRODUCT);
        layoutIndexById.put(R.layout.item_product_group, LAYOUT_ITEMPRODUCTGROUP);
        layoutIndexById.put(R.layout.item_product_search, LAYOUT_ITEMPRODUCTSEARCH);
        layoutIndexById.put(R.layout.item_product_service, LAYOUT_ITEMPRODUCTSERVICE);
        layoutIndexById.put(R.layout.item_select_dept, LAYOUT_ITEMSELECTDEPT);
        layoutIndexById.put(R.layout.item_select_member, LAYOUT_ITEMSELECTMEMBER);
        layoutIndexById.put(R.layout.item_switch_group, LAYOUT_ITEMSWITCHGROUP);
        layoutIndexById.put(R.layout.item_text, LAYOUT_ITEMTEXT);
        layoutIndexById.put(R.layout.item_text_and_arrow, LAYOUT_ITEMTEXTANDARROW);
        layoutIndexById.put(R.layout.item_upgrade_desc, LAYOUT_ITEMUPGRADEDESC);
        layoutIndexById.put(R.layout.item_wifi, LAYOUT_ITEMWIFI);
        layoutIndexById.put(R.layout.layout_file_convert_loading, LAYOUT_LAYOUTFILECONVERTLOADING);
        layoutIndexById.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
        // Last entry, index 122. It is the only layout that the View-array overload of
        // getDataBinder can build.
        layoutIndexById.put(R.layout.view_double_wheel_picker, LAYOUT_VIEWDOUBLEWHEELPICKER);
    }

    /**
     * Entry point for a layout with a single root view. The resource id is first narrowed to a
     * local index. An id not registered in layoutIndexById yields 0, and the method returns null
     * without touching the view, so null here means the layout is not handled by this table rather
     * than an error. For a known id the view's tag is mandatory, and it is passed on so the
     * creation method can compare it with the one tag its layout allows.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get with one argument returns 0 for an absent key. An id from another
        // module's resources, for example, gives 0 and skips the whole block below.
        int localizedLayoutId = layoutIndexById.get(layoutId);
        // Testing > 0 rather than != 0 also excludes negative values, though the static block only
        // ever stores 1 to 122.
        if(localizedLayoutId > 0) {
            // The tag is read once here and handed down as a parameter, so none of the creation
            // methods calls getTag on the view themselves.
            final Object tag = view.getTag();
            // A missing tag on a layout this mapper does own is treated as a hard failure, unlike
            // the unknown-id case above, which returns null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are split into groups of 50, one creation method per group
            switch((localizedLayoutId - 1) / 50) {
                // Bucket 0 covers indexes 1 to 50. The subtraction before dividing is what keeps
                // 50 here: (50 - 1) / 50 = 0, whereas 50 / 50 would give 1 and send
                // fragment_group_manager to a method with no case for it.
                case 0: {
                    return createFirstGroupBinding(component, view, localizedLayoutId , tag);
                }
                // Bucket 1 covers 51 to 100: LAYOUT_FRAGMENTHOME = 52 gives 51 / 50 = 1, and
                // LAYOUT_ITEMDEVICEWIFI = 100 gives 99 / 50 = 1.
                case 1: {
                    return createSecondGroupBinding(component, view, localizedLayoutId , tag);
                }
                // Bucket 2 covers 101 to 122: LAYOUT_VIEWDOUBLEWHEELPICKER = 122 gives 121 / 50 =
                // 2. An index of 151 or more would give 3, match no case and fall through to the
                // null return, so layouts numbered past 150 also need another bucket case and
                // creation method.
                case 2: {
                    return createThirdGroupBinding(component, view, localizedLayoutId , tag);
                }
            }
        }
        // Reached only for an id absent from layoutIndexById, or for a bucket outside 0 to 2. A
        // null from a creation method is returned directly by the case above instead of arriving
        // here.
        return null;
    }

    /**
     * Builds the binding for local indexes 1 to 50. Each case accepts exactly one tag: "layout/"
     * plus the resource name plus "_0". The check is equals called on the string literal, so a tag
     * that is not a String fails the match instead of raising ClassCastException. A mismatch
     * throws IllegalArgumentException naming the layout. The method is public, and a caller
     * passing an index from another bucket gets null rather than an exception.
     */
    public final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        // Because the cases use the same constants that layoutIndexById stores, renumbering a
        // constant moves the stored index and the case together. Only the bucket boundaries in
        // getDataBinder then need rechecking.
        switch(localizedLayoutId) {
            // Index 1, the smallest local index; (1 - 1) / 50 = 0, so it is handled here.
            case  LAYOUT_ACTIVITYFILEPREVIEW: {
                // Calling equals on the literal rather than on the tag keeps the result
                // independent of the tag object's own equals method.
                if("layout/activity_file_preview_0".equals(tag)) {
                    // The binding receives the root view itself. The component argument is passed
                    // through as given; this method neither reads nor checks it.
                    return new ActivityFilePreviewBindingImpl(component, view);
                }
                // The message joins the tag by string concatenation, so a tag of any type is
                // reported through its toString, and the caller sees both the layout name and what
                // was actually found.
                throw new IllegalArgumentException("The tag for activity_file_preview is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOGINCONTENT: {
                if("layout/activity_login_content_0".equals(tag)) {
                    return new ActivityLoginContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_content is invalid. Received: " + tag);
            }
            // activity_main (index 3) and fragment_main (index 60) are distinct layouts with
            // distinct tags. A view inflated from one can never satisfy the other's case, even
            // though the class names differ only in their prefix.
            case  LAYOUT_ACTIVITYMAIN: {
                if("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSCANNER: {
                if("layout/activity_scanner_0".equals(tag)) {
                    return new ActivityScannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSIMPLEWEBVIEW: {
                if("layout/activity_simple_webview_0".equals(tag)) {
                    return new ActivitySimpleWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_simple_webview is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSPLASHAD: {
                if("layout/activity_splash_ad_0".equals(tag)) {
                    return new ActivitySplashAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash_ad is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWELCOME: {
                if("layout/activity_welcome_0".equals(tag)) {
                    return new ActivityWelcomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
            }
            // Index 8, the first fragment layout built in this method. Like every case in the
            // three creation methods, its tag is "layout/" followed by the resource name and "_0".
            case  LAYOUT_FRAGMENTABOUTUS: {
                if("layout/fragment_about_us_0".equals(tag)) {
                    return new FragmentAboutUsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTACCOUNTSAFE: {
                if("layout/fragment_account_safe_0".equals(tag)) {
                    return new FragmentAccountSafeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account_safe is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTACCOUNTSETPASSWORD: {
                if("layout/fragment_account_set_password_0".equals(tag)) {
                    return new FragmentAccountSetPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account_set_password is invalid. Received: " + tag);
            }
            // fragment_ad_setting (11) and fragment_add_device (12, next case) have tags that
            // differ by a single character; the exact equals comparison keeps them apart.
            case  LAYOUT_FRAGMENTADSETTING: {
                if("layout/fragment_ad_setting_0".equals(tag)) {
                    return new FragmentAdSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ad_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTADDDEVICE: {
                if("layout/fragment_add_device_0".equals(tag)) {
                    return new FragmentAddDeviceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_device is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTADDMEMBER: {
                if("layout/fragment_add_member_0".equals(tag)) {
                    return new FragmentAddMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_member is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTADDMEMBERBYPHONE: {
                if("layout/fragment_add_member_by_phone_0".equals(tag)) {
                    return new FragmentAddMemberByPhoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_member_by_phone is invalid. Received: " + tag);
            }
            // Index 15. Like the other cases, it builds its binding only after the tag matches, so
            // the same index with a view from another layout throws rather than producing a
            // binding bound to the wrong view tree.
            case  LAYOUT_FRAGMENTAMAP: {
                if("layout/fragment_amap_0".equals(tag)) {
                    return new FragmentAmapBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_amap is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAUTOFOUNDDEVICE: {
                if("layout/fragment_auto_found_device_0".equals(tag)) {
                    return new FragmentAutoFoundDeviceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_auto_found_device is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBGYDOOR: {
                if("layout/fragment_bgy_door_0".equals(tag)) {
                    return new FragmentBgyDoorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bgy_door is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBGYHOME: {
                if("layout/fragment_bgy_home_0".equals(tag)) {
                    return new FragmentBgyHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bgy_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBINDGROUP: {
                if("layout/fragment_bind_group_0".equals(tag)) {
                    return new FragmentBindGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bind_group is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBINDPHONE: {
                if("layout/fragment_bind_phone_0".equals(tag)) {
                    return new FragmentBindPhoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBINDSUCCESS: {
                if("layout/fragment_bind_success_0".equals(tag)) {
                    return new FragmentBindSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bind_success is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBLUETOOTHCONNECT: {
                if("layout/fragment_bluetooth_connect_0".equals(tag)) {
                    return new FragmentBluetoothConnectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bluetooth_connect is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
                if("layout/fragment_change_password_0".equals(tag)) {
                    return new FragmentChangePasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANGEPHONE: {
                if("layout/fragment_change_phone_0".equals(tag)) {
                    return new FragmentChangePhoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_phone is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANGEPHONEHINT: {
                if("layout/fragment_change_phone_hint_0".equals(tag)) {
                    return new FragmentChangePhoneHintBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_phone_hint is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHECKINHOME: {
                if("layout/fragment_check_in_home_0".equals(tag)) {
                    return new FragmentCheckInHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_check_in_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHECKINSUCCESS: {
                if("layout/fragment_check_in_success_0".equals(tag)) {
                    return new FragmentCheckInSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_check_in_success is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCLEARCACHE: {
                if("layout/fragment_clear_cache_0".equals(tag)) {
                    return new FragmentClearCacheBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_clear_cache is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOMPLETEPASSWORD: {
                if("layout/fragment_complete_password_0".equals(tag)) {
                    return new FragmentCompletePasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_complete_password is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCREATEGROUP: {
                if("layout/fragment_create_group_0".equals(tag)) {
                    return new FragmentCreateGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_group is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEPARTMENTEDIT: {
                if("layout/fragment_department_edit_0".equals(tag)) {
                    return new FragmentDepartmentEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_department_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEVICECONFIG: {
                if("layout/fragment_device_config_0".equals(tag)) {
                    return new FragmentDeviceConfigBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_device_config is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEVICEDETAIL: {
                if("layout/fragment_device_detail_0".equals(tag)) {
                    return new FragmentDeviceDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_device_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEVICEINFO: {
                if("layout/fragment_device_info_0".equals(tag)) {
                    return new FragmentDeviceInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEVICELIST: {
                if("layout/fragment_device_list_0".equals(tag)) {
                    return new FragmentDeviceListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEVICESEARCH: {
                if("layout/fragment_device_search_0".equals(tag)) {
                    return new FragmentDeviceSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_device_search is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDISCOVERY: {
                if("layout/fragment_discovery_0".equals(tag)) {
                    return new FragmentDiscoveryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDOCUMENTPREVIEW: {
                if("layout/fragment_document_preview_0".equals(tag)) {
                    return new FragmentDocumentPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_document_preview is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEDITNAME: {
                if("layout/fragment_edit_name_0".equals(tag)) {
                    return new FragmentEditNameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_name is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEMPTYHOME: {
                if("layout/fragment_empty_home_0".equals(tag)) {
                    return new FragmentEmptyHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_empty_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFILEOPENERROR: {
                if("layout/fragment_file_open_error_0".equals(tag)) {
                    return new FragmentFileOpenErrorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_file_open_error is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFINGERPRINTGUIDE: {
                if("layout/fragment_fingerprint_guide_0".equals(tag)) {
                    return new FragmentFingerprintGuideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fingerprint_guide is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFINGERPRINTSETTING: {
                if("layout/fragment_fingerprint_setting_0".equals(tag)) {
                    return new FragmentFingerprintSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fingerprint_setting is invalid. Received: " + tag);
            }
            // Index 44; (44 - 1) / 50 = 0. The fragment_group_ layouts from 44 to 50 are all
            // handled here; fragment_group_safe at 51 is the exception, handled in
            // createSecondGroupBinding.
            case  LAYOUT_FRAGMENTGROUPADMIN: {
                if("layout/fragment_group_admin_0".equals(tag)) {
                    return new FragmentGroupAdminBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_admin is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGROUPAREA: {
                if("layout/fragment_group_area_0".equals(tag)) {
                    return new FragmentGroupAreaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_area is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGROUPINDUSTRY: {
                if("layout/fragment_group_industry_0".equals(tag)) {
                    return new FragmentGroupIndustryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_industry is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGROUPINFO: {
                if("layout/fragment_group_info_0".equals(tag)) {
                    return new FragmentGroupInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_info is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGROUPINVITELIST: {
                if("layout/fragment_group_invite_list_0".equals(tag)) {
                    return new FragmentGroupInviteListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_invite_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGROUPINVITEQRCODE: {
                if("layout/fragment_group_invite_qr_code_0".equals(tag)) {
                    return new FragmentGroupInviteQrCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_invite_qr_code is invalid. Received: " + tag);
            }
            // Index 50, the last case in this method. An index of 51 passed to this method finds
            // no case and gets null.
            case  LAYOUT_FRAGMENTGROUPMANAGER: {
                if("layout/fragment_group_manager_0".equals(tag)) {
                    return new FragmentGroupManagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_manager is invalid. Received: " + tag);
            }
        }
        // Reached only when the index has no case here. getDataBinder never lets that happen
        // because of its bucketing, but a direct call with, for example, 51 lands here.
        return null;
    }

    /**
     * Same contract as createFirstGroupBinding, for local indexes 51 to 100: find the case by
     * index, require the single matching tag string, then build the binding from the root view, or
     * throw IllegalArgumentException on a tag mismatch.
     */
    public final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Index 51, first in bucket 1: (51 - 1) / 50 = 1.
            case  LAYOUT_FRAGMENTGROUPSAFE: {
                if("layout/fragment_group_safe_0".equals(tag)) {
                    return new FragmentGroupSafeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_safe is invalid. Received: " + tag);
            }
            // fragment_home (52) and fragment_home_app_center (53) have tags
            // "layout/fragment_home_0" and "layout/fragment_home_app_center_0". Because equals
            // needs a full-string match, neither tag can satisfy the other's case.
            case  LAYOUT_FRAGMENTHOME: {
                if("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHOMEAPPCENTER: {
                if("layout/fragment_home_app_center_0".equals(tag)) {
                    return new FragmentHomeAppCenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_app_center is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINPUTPHONEANDCODE: {
                if("layout/fragment_input_phone_and_code_0".equals(tag)) {
                    return new FragmentInputPhoneAndCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_input_phone_and_code is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTJOINGROUP: {
                if("layout/fragment_join_group_0".equals(tag)) {
                    return new FragmentJoinGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_join_group is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOCALCONTACT: {
                if("layout/fragment_local_contact_0".equals(tag)) {
                    return new FragmentLocalContactBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_local_contact is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOCALCONTACTSEARCH: {
                if("layout/fragment_local_contact_search_0".equals(tag)) {
                    return new FragmentLocalContactSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_local_contact_search is invalid. Received: " + tag);
            }
            // fragment_login (58) and fragment_login_record (59, next case) share a prefix. If a
            // view inflated from fragment_login_record is passed with fragment_login's resource
            // id, the check below throws instead of building a FragmentLoginBindingImpl over the
            // wrong view tree.
            case  LAYOUT_FRAGMENTLOGIN: {
                if("layout/fragment_login_0".equals(tag)) {
                    return new FragmentLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOGINRECORD: {
                if("layout/fragment_login_record_0".equals(tag)) {
                    return new FragmentLoginRecordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_record is invalid. Received: " + tag);
            }
            // Index 60; (60 - 1) / 50 = 1. Compare activity_main at index 3, whose case is in
            // createFirstGroupBinding.
            case  LAYOUT_FRAGMENTMAIN: {
                if("layout/fragment_main_0".equals(tag)) {
                    return new FragmentMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMEMBER: {
                if("layout/fragment_member_0".equals(tag)) {
                    return new FragmentMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMEMBERCONTENT: {
                if("layout/fragment_member_content_0".equals(tag)) {
                    return new FragmentMemberContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_member_content is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMEMBERINFO: {
                if("layout/fragment_member_info_0".equals(tag)) {
                    return new FragmentMemberInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_member_info is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMEMBERINFOEDIT: {
                if("layout/fragment_member_info_edit_0".equals(tag)) {
                    return new FragmentMemberInfoEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_member_info_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMEMBERSEARCH: {
                if("layout/fragment_member_search_0".equals(tag)) {
                    return new FragmentMemberSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_member_search is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMINE: {
                if("layout/fragment_mine_0".equals(tag)) {
                    return new FragmentMineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMINEINFO: {
                if("layout/fragment_mine_info_0".equals(tag)) {
                    return new FragmentMineInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine_info is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMULTIIMAGEPREVIEW: {
                if("layout/fragment_multi_image_preview_0".equals(tag)) {
                    return new FragmentMultiImagePreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_multi_image_preview is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYGROUPINFO: {
                if("layout/fragment_my_group_info_0".equals(tag)) {
                    return new FragmentMyGroupInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_group_info is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYGROUPLIST: {
                if("layout/fragment_my_group_list_0".equals(tag)) {
                    return new FragmentMyGroupListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_group_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNOTIFY: {
                if("layout/fragment_notify_0".equals(tag)) {
                    return new FragmentNotifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notify is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTOTHERSHOME: {
                if("layout/fragment_others_home_0".equals(tag)) {
                    return new FragmentOthersHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_others_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPRINTHOME: {
                if("layout/fragment_print_home_0".equals(tag)) {
                    return new FragmentPrintHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_print_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPRODUCTGUIDE: {
                if("layout/fragment_product_guide_0".equals(tag)) {
                    return new FragmentProductGuideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_guide is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPRODUCTLIST: {
                if("layout/fragment_product_list_0".equals(tag)) {
                    return new FragmentProductListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPRODUCTSEARCH: {
                if("layout/fragment_product_search_0".equals(tag)) {
                    return new FragmentProductSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_search is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSELECTAREA: {
                if("layout/fragment_select_area_0".equals(tag)) {
                    return new FragmentSelectAreaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_area is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSELECTDEPARTMENT: {
                if("layout/fragment_select_department_0".equals(tag)) {
                    return new FragmentSelectDepartmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_department is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSELECTDEPARTMENTMEMBER: {
                if("layout/fragment_select_department_member_0".equals(tag)) {
                    return new FragmentSelectDepartmentMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_department_member is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSELECTMEMBER: {
                if("layout/fragment_select_member_0".equals(tag)) {
                    return new FragmentSelectMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_member is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSELECTWIFI: {
                if("layout/fragment_select_wifi_0".equals(tag)) {
                    return new FragmentSelectWifiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_wifi is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSENDCODE: {
                if("layout/fragment_send_code_0".equals(tag)) {
                    return new FragmentSendCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_send_code is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSETNETWORKSUCCESS: {
                if("layout/fragment_set_network_success_0".equals(tag)) {
                    return new FragmentSetNetworkSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_set_network_success is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSETPASSWORD: {
                if("layout/fragment_set_password_0".equals(tag)) {
                    return new FragmentSetPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_set_password is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSETTING: {
                if("layout/fragment_setting_0".equals(tag)) {
                    return new FragmentSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSPLASHAD: {
                if("layout/fragment_splash_ad_0".equals(tag)) {
                    return new FragmentSplashAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_splash_ad is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSWITCHDEVICE: {
                if("layout/fragment_switch_device_0".equals(tag)) {
                    return new FragmentSwitchDeviceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_switch_device is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSYNCWECHATINFO: {
                if("layout/fragment_sync_wechat_info_0".equals(tag)) {
                    return new FragmentSyncWechatInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sync_wechat_info is invalid. Received: " + tag);
            }
            // The tag follows the resource name fragment_un_register, not the class name
            // FragmentUnRegisterBindingImpl, so a rename must change the tag string here and in
            // InnerLayoutIdLookup.
            case  LAYOUT_FRAGMENTUNREGISTER: {
                if("layout/fragment_un_register_0".equals(tag)) {
                    return new FragmentUnRegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_un_register is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUSERPRIVACY: {
                if("layout/fragment_user_privacy_0".equals(tag)) {
                    return new FragmentUserPrivacyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_privacy is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWEBLOGIN: {
                if("layout/fragment_web_login_0".equals(tag)) {
                    return new FragmentWebLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_web_login is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWEBVIEW: {
                if("layout/fragment_webview_0".equals(tag)) {
                    return new FragmentWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
            }
            // Index 93, the first item layout, still built here since (93 - 1) / 50 = 1.
            case  LAYOUT_ITEMAUTOFOUNDDEVICE: {
                if("layout/item_auto_found_device_0".equals(tag)) {
                    return new ItemAutoFoundDeviceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_auto_found_device is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBGYAPP: {
                if("layout/item_bgy_app_0".equals(tag)) {
                    return new ItemBgyAppBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bgy_app is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHECKINDAY: {
                if("layout/item_check_in_day_0".equals(tag)) {
                    return new ItemCheckInDayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_check_in_day is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHILDADMIN: {
                if("layout/item_child_admin_0".equals(tag)) {
                    return new ItemChildAdminBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_child_admin is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDEPARTMENT: {
                if("layout/item_department_0".equals(tag)) {
                    return new ItemDepartmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_department is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDEVICE: {
                if("layout/item_device_0".equals(tag)) {
                    return new ItemDeviceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDEVICEAPP: {
                if("layout/item_device_app_0".equals(tag)) {
                    return new ItemDeviceAppBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_device_app is invalid. Received: " + tag);
            }
            // Index 100, last in bucket 1: 99 / 50 = 1. Any layout inserted before this point
            // shifts item_device_wifi to 101, and its case then has to move into
            // createThirdGroupBinding.
            case  LAYOUT_ITEMDEVICEWIFI: {
                if("layout/item_device_wifi_0".equals(tag)) {
                    return new ItemDeviceWifiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_device_wifi is invalid. Received: " + tag);
            }
        }
        // Null for an index with no case here; through getDataBinder, that can happen only if a
        // constant and its case end up in different buckets.
        return null;
    }

    /**
     * Same contract again, for local indexes 101 to 122. This group holds the last item layouts,
     * the two layout_ loaders and view_double_wheel_picker. The last of these is the only one
     * built through a View-array constructor.
     */
    public final ViewDataBinding createThirdGroupBinding(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Index 101, first in bucket 2: (101 - 1) / 50 = 2.
            case  LAYOUT_ITEMGROUPINVITE: {
                if("layout/item_group_invite_0".equals(tag)) {
                    return new ItemGroupInviteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_group_invite is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMEAPPCENTER: {
                if("layout/item_home_app_center_0".equals(tag)) {
                    return new ItemHomeAppCenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_app_center is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMEAPPHELP: {
                if("layout/item_home_app_help_0".equals(tag)) {
                    return new ItemHomeAppHelpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_app_help is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLOCALCONTACT: {
                if("layout/item_local_contact_0".equals(tag)) {
                    return new ItemLocalContactBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_local_contact is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLOGINRECORD: {
                if("layout/item_login_record_0".equals(tag)) {
                    return new ItemLoginRecordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_login_record is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMEMBER: {
                if("layout/item_member_0".equals(tag)) {
                    return new ItemMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_member is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMYGROUP: {
                if("layout/item_my_group_0".equals(tag)) {
                    return new ItemMyGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_group is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMNOTIFY: {
                if("layout/item_notify_0".equals(tag)) {
                    return new ItemNotifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_notify is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPRODUCT: {
                if("layout/item_product_0".equals(tag)) {
                    return new ItemProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPRODUCTGROUP: {
                if("layout/item_product_group_0".equals(tag)) {
                    return new ItemProductGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_group is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPRODUCTSEARCH: {
                if("layout/item_product_search_0".equals(tag)) {
                    return new ItemProductSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_search is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPRODUCTSERVICE: {
                if("layout/item_product_service_0".equals(tag)) {
                    return new ItemProductServiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_service is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSELECTDEPT: {
                if("layout/item_select_dept_0".equals(tag)) {
                    return new ItemSelectDeptBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_select_dept is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSELECTMEMBER: {
                if("layout/item_select_member_0".equals(tag)) {
                    return new ItemSelectMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_select_member is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSWITCHGROUP: {
                if("layout/item_switch_group_0".equals(tag)) {
                    return new ItemSwitchGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_switch_group is invalid. Received: " + tag);
            }
            // item_text (116) and item_text_and_arrow (117, next case). The shorter tag
            // "layout/item_text_0" is never accepted for the longer layout, because equals
            // compares the whole string.
            case  LAYOUT_ITEMTEXT: {
                if("layout/item_text_0".equals(tag)) {
                    return new ItemTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTEXTANDARROW: {
                if("layout/item_text_and_arrow_0".equals(tag)) {
                    return new ItemTextAndArrowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_and_arrow is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMUPGRADEDESC: {
                if("layout/item_upgrade_desc_0".equals(tag)) {
                    return new ItemUpgradeDescBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_upgrade_desc is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMWIFI: {
                if("layout/item_wifi_0".equals(tag)) {
                    return new ItemWifiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
            }
            // Index 120. The resource name itself begins with layout_, which gives the tag
            // "layout/layout_file_convert_loading_0" with the word repeated.
            case  LAYOUT_LAYOUTFILECONVERTLOADING: {
                if("layout/layout_file_convert_loading_0".equals(tag)) {
                    return new LayoutFileConvertLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_file_convert_loading is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTLOADING: {
                if("layout/layout_loading_0".equals(tag)) {
                    return new LayoutLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
            }
            // Index 122, the highest. This is the only case in the three creation methods whose
            // binding is built from a View array instead of a single view.
            case  LAYOUT_VIEWDOUBLEWHEELPICKER: {
                if("layout/view_double_wheel_picker_0".equals(tag)) {
                    // The single root view is wrapped in a one-element array, so the same
                    // constructor serves both this path and the array overload of getDataBinder.
                    return new ViewDoubleWheelPickerBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_double_wheel_picker is invalid. Received: " + tag);
            }
        }
        // Null for an index outside 101 to 122, which only a direct caller can supply.
        return null;
    }

    /**
     * Overload for a layout inflated as several root views. It handles only
     * view_double_wheel_picker. Any other known layout passes the tag check setup, matches no case
     * and gets null, even though the single-view overload would build it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same lookup as the single-view overload: an unregistered resource id gives 0 and
        // skips straight to the null return.
        int localizedLayoutId = layoutIndexById.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read. Tags on the remaining views are not examined
            // here.
            final Object tag = views[0].getTag();
            // As in the single-view overload, a known layout whose first root view has no tag is a
            // hard failure.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // A one-case switch on the local index. view_double_wheel_picker has no bucket step
            // here because no other layout is built through this path.
            switch(localizedLayoutId) {
                case  LAYOUT_VIEWDOUBLEWHEELPICKER: {
                    if("layout/view_double_wheel_picker_0".equals(tag)) {
                        // The whole array, not just views[0], goes to the binding constructor.
                        return new ViewDoubleWheelPickerBindingImpl(component, views);
                    }
                    // The message is the same as on the single-view path, so both overloads report
                    // a bad tag for this layout identically.
                    throw new IllegalArgumentException("The tag for view_double_wheel_picker is invalid. Received: " + tag);
                }
            }
        }
        // Reached for an unregistered resource id or for any registered layout other than
        // view_double_wheel_picker.
        return null;
    }

    /**
     * The reverse of the tag check: maps a tag string such as "layout/item_wifi_0" to
     * R.layout.item_wifi. A null input and an unknown tag both give 0, the same "absent" value
     * layoutIndexById uses, so callers test a single value for "not found".
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning early keeps a null tag from reaching the map lookup; the result is the same 0
        // an unknown tag produces.
        if (tag == null) {
            return 0;
        }
        // The lookup result stays boxed until it has been checked. Returning it directly for a
        // missing tag would unbox null and throw NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks up the name of a binding variable id in InnerBrLookup. Unlike getLayoutId, it has no
     * default: an id outside 0 to 12 returns null, because SparseArray.get gives null for an
     * absent key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // No range check or fallback is applied, so null from the table goes straight to the
        // caller.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns a new list on each call, holding three mappers from other packages: the data binding
     * library's baseAdapters mapper, then facesdk's, then mvvm_core's. Each call also builds new
     * mapper instances, so results from separate calls share no objects.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three adds below, so the list never has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The library's own baseAdapters mapper goes first in the list.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The facesdk package's mapper, referred to by its full name because its simple name
        // clashes with this class.
        result.add(new com.valvotra.app.facesdk.DataBinderMapperImpl());
        // The mvvm_core package's mapper, also referred to by its full name for the same reason,
        // added last.
        result.add(new com.valvotra.app.mvvm_core.DataBinderMapperImpl());
        return result;
    }

    /**
     * Binding variable names indexed by id, read only by convertBrIdToString. Ids 1 to 12 follow
     * the alphabetical order of the names, and 0 holds "_all". A new variable name placed between
     * existing ones would therefore shift every later id.
     */
    public static class InnerBrLookup {
        /**
         * Capacity 13 matches the thirteen puts below, ids 0 to 12.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(13);

        static {
            // Entry 0 is "_all"; each key from 1 to 12 names one variable.
            sKeys.put(0, "_all");
            sKeys.put(1, "click");
            sKeys.put(2, "day");
            sKeys.put(3, "isChecked");
            sKeys.put(4, "isShowCheck");
            sKeys.put(5, "isShowJumpLink");
            sKeys.put(6, "isToday");
            sKeys.put(7, "item");
            sKeys.put(8, "kv");
            sKeys.put(9, "name");
            sKeys.put(10, "status");
            sKeys.put(11, "time");
            // Highest id, 12. convertBrIdToString returns null for 13 and above.
            sKeys.put(12, "week");
        }
    }

    /**
     * String-keyed table behind getLayoutId. It holds the same 122 tags the creation methods
     * compare against, each mapped to its R.layout id. A tag edited in only one of the two places
     * makes getLayoutId and getDataBinder disagree about the same view.
     */
    public static class InnerLayoutIdLookup {
        /**
         * The argument 122 is HashMap's initial capacity hint, not a limit. The map keeps
         * accepting entries, resizing itself once the load factor is exceeded.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(122);

        static {
            // Keys are the exact tag strings checked in createFirstGroupBinding, for example
            // "layout/activity_file_preview_0" for index 1. Values are resource ids, not local
            // indexes, so getLayoutId's result can be passed back into getDataBinder as its
            // layoutId.
            sKeys.put("layout/activity_file_preview_0", R.layout.activity_file_preview);
            sKeys.put("layout/activity_login_content_0", R.layout.activity_login_content);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_scanner_0", R.layout.activity_scanner);
            sKeys.put("layout/activity_simple_webview_0", R.layout.activity_simple_webview);
            sKeys.put("layout/activity_splash_ad_0", R.layout.activity_splash_ad);
            sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
            sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
            sKeys.put("layout/fragment_account_safe_0", R.layout.fragment_account_safe);
            sKeys.put("layout/fragment_account_set_password_0", R.layout.fragment_account_set_password);
            sKeys.put("layout/fragment_ad_setting_0", R.layout.fragment_ad_setting);
            sKeys.put("layout/fragment_add_device_0", R.layout.fragment_add_device);
            sKeys.put("layout/fragment_add_member_0", R.layout.fragment_add_member);
            sKeys.put("layout/fragment_add_member_by_phone_0", R.layout.fragment_add_member_by_phone);
            sKeys.put("layout/fragment_amap_0", R.layout.fragment_amap);
            sKeys.put("layout/fragment_auto_found_device_0", R.layout.fragment_auto_found_device);
            sKeys.put("layout/fragment_bgy_door_0", R.layout.fragment_bgy_door);
            sKeys.put("layout/fragment_bgy_home_0", R.layout.fragment_bgy_home);
            sKeys.put("layout/fragment_bind_group_0", R.layout.fragment_bind_group);
            sKeys.put("layout/fragment_bind_phone_0", R.layout.fragment_bind_phone);
            sKeys.put("layout/fragment_bind_success_0", R.layout.fragment_bind_success);
            sKeys.put("layout/fragment_bluetooth_connect_0", R.layout.fragment_bluetooth_connect);
            sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
            sKeys.put("layout/fragment_change_phone_0", R.layout.fragment_change_phone);
            sKeys.put("layout/fragment_change_phone_hint_0", R.layout.fragment_change_phone_hint);
            sKeys.put("layout/fragment_check_in_home_0", R.layout.fragment_check_in_home);
            sKeys.put("layout/fragment_check_in_success_0", R.layout.fragment_check_in_success);
            sKeys.put("layout/fragment_clear_cache_0", R.layout.fragment_clear_cache);
            sKeys.put("layout/fragment_complete_password_0", R.layout.fragment_complete_password);
            sKeys.put("layout/fragment_create_group_0", R.layout.fragment_create_group);
            sKeys.put("layout/fragment_department_edit_0", R.layout.fragment_department_edit);
            sKeys.put("layout/fragment_device_config_0", R.layout.fragment_device_config);
            sKeys.put("layout/fragment_device_detail_0", R.layout.fragment_device_detail);
            sKeys.put("layout/fragment_device_info_0", R.layout.fragment_device_info);
            sKeys.put("layout/fragment_device_list_0", R.layout.fragment_device_list);
            sKeys.put("layout/fragment_device_search_0", R.layout.fragment_device_search);
            sKeys.put("layout/fragment_discovery_0", R.layout.fragment_discovery);
            sKeys.put("layout/fragment_document_preview_0", R.layout.fragment_document_preview);
            sKeys.put("layout/fragment_edit_name_0", R.layout.fragment_edit_name);
            sKeys.put("layout/fragment_empty_home_0", R.layout.fragment_empty_home);
            sKeys.put("layout/fragment_file_open_error_0", R.layout.fragment_file_open_error);
            sKeys.put("layout/fragment_fingerprint_guide_0", R.layout.fragment_fingerprint_guide);
            sKeys.put("layout/fragment_fingerprint_setting_0", R.layout.fragment_fingerprint_setting);
            sKeys.put("layout/fragment_group_admin_0", R.layout.fragment_group_admin);
            sKeys.put("layout/fragment_group_area_0", R.layout.fragment_group_area);
            sKeys.put("layout/fragment_group_industry_0", R.layout.fragment_group_industry);
            sKeys.put("layout/fragment_group_info_0", R.layout.fragment_group_info);
            sKeys.put("layout/fragment_group_invite_list_0", R.layout.fragment_group_invite_list);
            sKeys.put("layout/fragment_group_invite_qr_code_0", R.layout.fragment_group_invite_qr_code);
            sKeys.put("layout/fragment_group_manager_0", R.layout.fragment_group_manager);
            // fragment_group_safe opens the second creation method's range. Its tag appears both
            // here and in the first case of createSecondGroupBinding, so the two strings must
            // match exactly.
            sKeys.put("layout/fragment_group_safe_0", R.layout.fragment_group_safe);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_home_app_center_0", R.layout.fragment_home_app_center);
            sKeys.put("layout/fragment_input_phone_and_code_0", R.layout.fragment_input_phone_and_code);
            sKeys.put("layout/fragment_join_group_0", R.layout.fragment_join_group);
            sKeys.put("layout/fragment_local_contact_0", R.layout.fragment_local_contact);
            sKeys.put("layout/fragment_local_contact_search_0", R.layout.fragment_local_contact_search);
            sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
            sKeys.put("layout/fragment_login_record_0", R.layout.fragment_login_record);
            sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
            sKeys.put("layout/fragment_member_0", R.layout.fragment_member);
            sKeys.put("layout/fragment_member_content_0", R.layout.fragment_member_content);
            sKeys.put("layout/fragment_member_info_0", R.layout.fragment_member_info);
            sKeys.put("layout/fragment_member_info_edit_0", R.layout.fragment_member_info_edit);
            sKeys.put("layout/fragment_member_search_0", R.layout.fragment_member_search);
            sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
            sKeys.put("layout/fragment_mine_info_0", R.layout.fragment_mine_info);
            sKeys.put("layout/fragment_multi_image_preview_0", R.layout.fragment_multi_image_preview);
            sKeys.put("layout/fragment_my_group_info_0", R.layout.fragment_my_group_info);
            sKeys.put("layout/fragment_my_group_list_0", R.layout.fragment_my_group_list);
            sKeys.put("layout/fragment_notify_0", R.layout.fragment_notify);
            sKeys.put("layout/fragment_others_home_0", R.layout.fragment_others_home);
            sKeys.put("layout/fragment_print_home_0", R.layout.fragment_print_home);
            sKeys.put("layout/fragment_product_guide_0", R.layout.fragment_product_guide);
            sKeys.put("layout/fragment_product_list_0", R.layout.fragment_product_list);
            sKeys.put("layout/fragment_product_search_0", R.layout.fragment_product_search);
            sKeys.put("layout/fragment_select_area_0", R.layout.fragment_select_area);
            sKeys.put("layout/fragment_select_department_0", R.layout.fragment_select_department);
            sKeys.put("layout/fragment_select_department_member_0", R.layout.fragment_select_department_member);
            sKeys.put("layout/fragment_select_member_0", R.layout.fragment_select_member);
            sKeys.put("layout/fragment_select_wifi_0", R.layout.fragment_select_wifi);
            sKeys.put("layout/fragment_send_code_0", R.layout.fragment_send_code);
            sKeys.put("layout/fragment_set_network_success_0", R.layout.fragment_set_network_success);
            sKeys.put("layout/fragment_set_password_0", R.layout.fragment_set_password);
            sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
            sKeys.put("layout/fragment_splash_ad_0", R.layout.fragment_splash_ad);
            sKeys.put("layout/fragment_switch_device_0", R.layout.fragment_switch_device);
            sKeys.put("layout/fragment_sync_wechat_info_0", R.layout.fragment_sync_wechat_info);
            sKeys.put("layout/fragment_un_register_0", R.layout.fragment_un_register);
            sKeys.put("layout/fragment_user_privacy_0", R.layout.fragment_user_privacy);
            sKeys.put("layout/fragment_web_login_0", R.layout.fragment_web_login);
            sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
            sKeys.put("layout/item_auto_found_device_0", R.layout.item_auto_found_device);
            sKeys.put("layout/item_bgy_app_0", R.layout.item_bgy_app);
            sKeys.put("layout/item_check_in_day_0", R.layout.item_check_in_day);
            sKeys.put("layout/item_child_admin_0", R.layout.item_child_admin);
            sKeys.put("layout/item_department_0", R.layout.item_department);
            sKeys.put("layout/item_device_0", R.layout.item_device);
            sKeys.put("layout/item_device_app_0", R.layout.item_device_app);
            sKeys.put("layout/item_device_wifi_0", R.layout.item_device_wifi);
            sKeys.put("layout/item_group_invite_0", R.layout.item_group_invite);
            sKeys.put("layout/item_home_app_center_0", R.layout.item_home_app_center);
            sKeys.put("layout/item_home_app_help_0", R.layout.item_home_app_help);
            sKeys.put("layout/item_local_contact_0", R.layout.item_local_contact);
            sKeys.put("layout/item_login_record_0", R.layout.item_login_record);
            sKeys.put("layout/item_member_0", R.layout.item_member);
            sKeys.put("layout/item_my_group_0", R.layout.item_my_group);
            sKeys.put("layout/item_notify_0", R.layout.item_notify);
            sKeys.put("layout/item_product_0", R.layout.item_product);
            sKeys.put("layout/item_product_group_0", R.layout.item_product_group);
            sKeys.put("layout/item_product_search_0", R.layout.item_product_search);
            sKeys.put("layout/item_product_service_0", R.layout.item_product_service);
            sKeys.put("layout/item_select_dept_0", R.layout.item_select_dept);
            sKeys.put("layout/item_select_member_0", R.layout.item_select_member);
            sKeys.put("layout/item_switch_group_0", R.layout.item_switch_group);
            sKeys.put("layout/item_text_0", R.layout.item_text);
            sKeys.put("layout/item_text_and_arrow_0", R.layout.item_text_and_arrow);
            sKeys.put("layout/item_upgrade_desc_0", R.layout.item_upgrade_desc);
            sKeys.put("layout/item_wifi_0", R.layout.item_wifi);
            sKeys.put("layout/layout_file_convert_loading_0", R.layout.layout_file_convert_loading);
            sKeys.put("layout/layout_loading_0", R.layout.layout_loading);
            // Last tag, the one for view_double_wheel_picker. It is accepted by both the
            // single-view and the View-array overloads of getDataBinder.
            sKeys.put("layout/view_double_wheel_picker_0", R.layout.view_double_wheel_picker);
        }
    }
}

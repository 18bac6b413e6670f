/*
 * Turns link strings into in-app navigation through RouterHelper providers and reports the outcome
 * as a RouteResult. dispatchWebLink uses only the last path segment and sends anything but
 * "/webview" to the smart-office entry. dispatchAppLink accepts only the "delieplus" scheme with
 * authority "app" and switches on the full joined path. Several org-scoped pages open only when
 * the link's org_id equals UserSession's current org; otherwise the org is switched and the page
 * is not opened. isValidOrgLink applies the same org test without navigating.
 */
package com.valvotra.app.tools.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valvotra.app.comm.router.IRouterCompanyProvider;
import com.valvotra.app.comm.router.IRouterExternalProvider;
import com.valvotra.app.comm.router.IRouterSmartOfficeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.tools.R;
import com.valvotra.app.tools.service.CustomNotificationJobIntentService;
import com.valvotra.app.tools.ui.NoPushActionActivity;
import session.UserSession;
import session.DeviceState;

import java.io.Serializable;
import java.util.List;

public class UriRouter {

    /**
     * Returns false only for an empty uri, or for one whose org_id is present and differs from the
     * current org.
     */
    public static boolean isValidOrgLink(Context context, String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        String orgId = Uri.parse(uri).getQueryParameter("org_id");
        if (TextUtils.isEmpty(orgId) || UserSession.getOrgId(context).equals(Uri.parse(uri).getQueryParameter("org_id"))) {
            // 组织id为空或者与当前组织id相等
            return true;
        }
        return false;
    }


    public static RouteResult dispatchWebLink(Context context, String uri,
                                              boolean autoLogin) {
        if (TextUtils.isEmpty(uri)) {
            return new RouteResult(false, false);
        }
        Uri parseUri = Uri.parse(uri);
        List<String> pathSegments = parseUri.getPathSegments();
        if (pathSegments == null || pathSegments.isEmpty()) {
            return new RouteResult(false, false);
        }
        // 只保留最后一段路径
        String pathPart = "";
        // Each pass overwrites pathPart, so only the last segment is kept: segments a and webview
        // give "/webview".
        for (String path : pathSegments) {
            pathPart = "/" + path;
        }
        switch (pathPart) {
            case "/webview":
                // getQueryParameter has already decoded the value, and it is passed on unchanged.
                String urlEncode = parseUri.getQueryParameter("url");
                if (!TextUtils.isEmpty(urlEncode)) {
                    String url = urlEncode;
                    RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openWebViewAds(url, autoLogin);
                }
                break;
            default:
                // Every other path stores the full uri in DeviceState before the smart-office
                // entry is opened.
                DeviceState.getInstance().setUri(uri);
                RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openSmartOfficeAccess();
                break;
        }
        // Any uri with at least one path segment is reported handled, even a "/webview" link with
        // an empty url.
        return new RouteResult(true, false);
    }

    public static RouteResult dispatchAppLink(Context context, String uri,
                                              boolean autoLogin) {
        if (TextUtils.isEmpty(uri)) {
            return new RouteResult(false, false);
        }
        Uri parseUri = Uri.parse(uri);
        String schema = parseUri.getScheme();
        String host = parseUri.getAuthority();
        List<String> pathSegments = parseUri.getPathSegments();
        // getAuthority includes any port or user info, so only a bare "app" authority is accepted.
        if (!"delieplus".equals(schema)
                || !"app".equals(host)
                || pathSegments == null || pathSegments.isEmpty()) {
            return new RouteResult(false, false);
        }
        String pathPart = "";
        for (String path : pathSegments) {
            // Unlike dispatchWebLink, this joins all segments: segments org and member give
            // "/org/member".
            pathPart += "/" + path;
        }

        // Outcomes are (true,false) when a page was opened or a default was taken, and
        // (false,true) when the org was switched instead of opening the page.
        switch (pathPart) {
            case "/home":
                RouterHelper.getProvider(IRouterSmartOfficeProvider.class)
                        .openSmartOfficeAccess();
                break;
            case "/home/open_home_app":
                // 当前组织则打开应用，否则切换组织
                String orgId = TextUtils.isEmpty(parseUri.getQueryParameter("org_id")) ? UserSession.getOrgId(context) : parseUri.getQueryParameter("org_id");
                String groupId = parseUri.getQueryParameter("group_id");
                String deviceSn = parseUri.getQueryParameter("device_sn");
                if (UserSession.getOrgId(context).equals(orgId)) {
                    RouterHelper.getProvider(IRouterSmartOfficeProvider.class)
                            .openSmartOffice(orgId, groupId, deviceSn, "");
                    return new RouteResult(true, false);
                }
                // The target page is not opened here; the result only tells the caller that the
                // org was switched.
                UserSession.switchOrg(context, orgId);
                return new RouteResult(false, true);
            case "/notification":
                RouterHelper.getProvider(IRouterSmartOfficeProvider.class)
                        .openOtherTab(context.getString(R.string.title_notification));
                break;
            case "/me":
                RouterHelper.getProvider(IRouterSmartOfficeProvider.class)
                        .openOtherTab(context.getString(R.string.title_user));
                break;
            case "/netdisk":
                // org_id is forwarded without comparison to the current org, and the page is
                // reached by enqueuing an intent with this action to
                // CustomNotificationJobIntentService.
                String orgId1 = parseUri.getQueryParameter("org_id");
                Intent openNetDiskIntent = new Intent();
                openNetDiskIntent.setAction("com.valvotra.app.smartoffice.action_go_to_network_disk_page");
                openNetDiskIntent.putExtra("key_org_id", orgId1);
                CustomNotificationJobIntentService.enqueueWork(context, openNetDiskIntent);
                break;
            case "/print":
                // The type and path query values go to openPrint as given, and may be null.
                String type = parseUri.getQueryParameter("type");
                String path = parseUri.getQueryParameter("path");
                RouterHelper.getProvider(IRouterExternalProvider.class)
                        .openPrint(type, path);
                break;
            case "/webview":
                String urlEncode = parseUri.getQueryParameter("url");
                if (!TextUtils.isEmpty(urlEncode)) {
                    String url = urlEncode;
                    RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openWebViewAds(url, autoLogin);
                }
                break;
            case "/org/department":
                // 当前组织则打开部门信息页，否则切换组织
                String orgId2 = parseUri.getQueryParameter("org_id");
                if (UserSession.getOrgId(context).equals(orgId2)) {
                    boolean isEdit = parseUri.getBooleanQueryParameter("is_edit", false);
                    RouterHelper.getProvider(IRouterCompanyProvider.class).openDepartmentInfo(isEdit);
                    return new RouteResult(true, false);
                }
                UserSession.switchOrg(context, orgId2);
                return new RouteResult(false, true);
            case "/org/open_department":
                // 当前组织则打开部门选择页，否则切换组织
                String orgId3 = parseUri.getQueryParameter("org_id");
                if (UserSession.getOrgId(context).equals(orgId3)) {
                    RouterHelper.getProvider(IRouterCompanyProvider.class).openDepartmentSelect();
                    return new RouteResult(true, false);
                }
                UserSession.switchOrg(context, orgId3);
                return new RouteResult(false, true);
            case "/org/member":
                // 当前组织则打开成员列表页，否则切换组织
                String orgId4 = parseUri.getQueryParameter("org_id");
                if (UserSession.getOrgId(context).equals(orgId4)) {
                    RouterHelper.getProvider(IRouterCompanyProvider.class).openMemberList();
                    return new RouteResult(true, false);
                }
                UserSession.switchOrg(context, orgId4);
                return new RouteResult(false, true);
            case "/org/member_info":
                // 打开成员详情页
                String orgId5 = parseUri.getQueryParameter("org_id");
                String memberId = parseUri.getQueryParameter("member_id");
                // Unlike the other org pages, member info opens for any org_id, with no org
                // comparison or switch.
                RouterHelper.getProvider(IRouterCompanyProvider.class).openMemberInfo(orgId5, memberId, true, true);
                return new RouteResult(true, false);
            case "/org/qr_activate":
                // 当前组织则打开员工二维码页，否则切换组织
                String orgId6 = parseUri.getQueryParameter("org_id");
                if (UserSession.getOrgId(context).equals(orgId6)) {
                    RouterHelper.getProvider(IRouterCompanyProvider.class).openEmployeeQrCode();
                    return new RouteResult(true, false);
                }
                UserSession.switchOrg(context, orgId6);
                return new RouteResult(false, true);
            case "/org/info_edit":
                // 当前组织则打开单位信息设置页面，否则切换组织
                String orgId7 = parseUri.getQueryParameter("org_id");
                if (UserSession.getOrgId(context).equals(orgId7)) {
                    RouterHelper.getProvider(IRouterCompanyProvider.class).openOrgInfoEdit();
                    return new RouteResult(true, false);
                }
                UserSession.switchOrg(context, orgId7);
                return new RouteResult(false, true);
            case "/noPushAction":
            // "/noPushAction" and every unrecognised path open NoPushActionActivity and are still
            // reported as handled.
            default:
                NoPushActionActivity.start(context);
                break;
        }
        return new RouteResult(true, false);
    }

    /**
     * Result of a dispatch: isHandled means navigation happened, and isOrgSwitched means the org
     * was changed instead. (false,false) marks input that was rejected.
     */
    public static class RouteResult implements Serializable {
        private boolean isHandled = false;
        private boolean isOrgSwitched = false;

        public RouteResult(boolean isHandled, boolean isOrgSwitched) {
            this.isHandled = isHandled;
            this.isOrgSwitched = isOrgSwitched;
        }

        public boolean isHandled() {
            return isHandled;
        }

        public void setHandled(boolean handled) {
            isHandled = handled;
        }

        public boolean isOrgSwitched() {
            return isOrgSwitched;
        }

        public void setOrgSwitched(boolean orgSwitched) {
            isOrgSwitched = orgSwitched;
        }
    }
}

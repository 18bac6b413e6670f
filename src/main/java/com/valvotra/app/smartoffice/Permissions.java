/*
 * Holds custom permission names for the push and ad components. Each name is the application id
 * plus a fixed suffix, which makes it unique to this package. All of them are constant
 * expressions, so a change to APPLICATION_ID renames every one at compile time.
 */
package com.valvotra.app.smartoffice;

public final class Permissions {
    public static final class PushPermissions {
        public static final String PERMISSION_RECEIVE_MSG = BuildInfo.APPLICATION_ID + ".permission.RECEIVE_MSG";
        public static final String PERMISSION_JPUSH_MESSAGE = BuildInfo.APPLICATION_ID + ".permission.JPUSH_MESSAGE";
        public static final String PERMISSION_PROCESS_PUSH_MSG = BuildInfo.APPLICATION_ID + ".permission.PROCESS_PUSH_MSG";
        public static final String PERMISSION_PUSH_PROVIDER = BuildInfo.APPLICATION_ID + ".permission.PUSH_PROVIDER";
        public static final String PERMISSION_PUSH_WRITE_PROVIDER = BuildInfo.APPLICATION_ID + ".permission.PUSH_WRITE_PROVIDER";
        public static final String PERMISSION_MIPUSH_RECEIVE = BuildInfo.APPLICATION_ID + ".permission.MIPUSH_RECEIVE";
        public static final String PERMISSION_TT_PANGOLIN = BuildInfo.APPLICATION_ID + ".openadsdk.permission.TT_PANGOLIN";
    }

}

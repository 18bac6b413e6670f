package session;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsUtils;

/**
 * The signed-in user's session for the Java screens. The values live in the same preferences file
 * and under the same keys as the Kotlin screens' stored properties (key = snake_case of the
 * property name: token, user_id, phone, org_id, ...), so both sides see one session. A company or
 * group of the older screens is the current organisation of the app.
 */
public final class UserSession {

    static final String TOKEN = "token";
    static final String EXPIRE = "expire";
    static final String USER_ID = "user_id";
    static final String PHONE = "phone";
    static final String LAST_LOGIN_PHONE = "last_login_phone";
    static final String ORG_ID = "org_id";
    static final String ORG_NAME = "org_name";
    static final String ORG_TYPE = "org_type";
    static final String ORG_AVATAR = "org_avatar";

    private UserSession() {
    }

    private static SharedPreferences prefs(Context context) {
        return PrefsUtils.getPrefs(context);
    }

    private static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /** Stores the value as text; a null value removes the key. */
    private static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    // account

    public static String getToken(Context context) {
        return get(context, TOKEN);
    }

    public static void saveToken(Context context, String token) {
        put(context, TOKEN, token);
    }

    /** When the token expires, as the server gave it. */
    public static void saveExpire(Context context, Object expire) {
        put(context, EXPIRE, expire);
    }

    public static void saveExpireTime(Context context, Object expire) {
        saveExpire(context, expire);
    }

    public static String getUserId(Context context) {
        return get(context, USER_ID);
    }

    public static String getAccountId(Context context) {
        return getUserId(context);
    }

    public static void saveUserId(Context context, Object userId) {
        put(context, USER_ID, userId);
    }

    public static void saveUid(Context context, Object uid) {
        saveUserId(context, uid);
    }

    /** The signed-in phone number (the account name). */
    public static void savePhone(Context context, String phone) {
        put(context, PHONE, phone);
    }

    public static void saveMobile(Context context, String mobile) {
        savePhone(context, mobile);
    }

    public static void saveAccount(Context context, String account) {
        savePhone(context, account);
    }

    /** The number typed on the login screen, offered again next time (kept on logout). */
    public static void saveInputMobile(Context context, String mobile) {
        put(context, LAST_LOGIN_PHONE, mobile);
    }

    // current organisation

    public static String getOrgId(Context context) {
        return get(context, ORG_ID);
    }

    public static void setOrgId(Context context, Object orgId) {
        put(context, ORG_ID, orgId);
    }

    public static String getCurrentOrgId(Context context) {
        return getOrgId(context);
    }

    public static void setCurrentOrgId(Context context, Object orgId) {
        setOrgId(context, orgId);
    }

    public static String getCompanyId(Context context) {
        return getOrgId(context);
    }

    public static String getGroupId(Context context) {
        return getOrgId(context);
    }

    public static String getCurrentGroupId(Context context) {
        return getOrgId(context);
    }

    public static void saveGroupId(Context context, Object groupId) {
        setOrgId(context, groupId);
    }

    public static void setOrgName(Context context, String orgName) {
        put(context, ORG_NAME, orgName);
    }

    public static void setCurrentOrgName(Context context, String orgName) {
        setOrgName(context, orgName);
    }

    public static void saveGroupName(Context context, String groupName) {
        setOrgName(context, groupName);
    }

    public static String getGroupName(Context context) {
        return get(context, ORG_NAME);
    }

    public static void setCurrentOrgAvatar(Context context, String avatarUrl) {
        put(context, ORG_AVATAR, avatarUrl);
    }

    /** The organisation type; the Kotlin screens store it as a number. */
    public static String getGroupType(Context context) {
        try {
            return String.valueOf(prefs(context).getInt(ORG_TYPE, 0));
        } catch (ClassCastException e) {
            return get(context, ORG_TYPE);
        }
    }

    public static void setGroupType(Context context, String type) {
        SharedPreferences.Editor editor = prefs(context).edit();
        try {
            editor.putInt(ORG_TYPE, Integer.parseInt(type.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            editor.remove(ORG_TYPE);
        }
        editor.apply();
    }

    public static void saveGroupType(Context context, String type) {
        setGroupType(context, type);
    }

    /** This phone's id (Android's ANDROID_ID), sent to a printer's local service. */
    public static String getDeviceId(Context context) {
        String id = android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** This installation's client id, the one every cloud request carries. */
    public static String getClientId(Context context) {
        return com.valvotra.app.commom.AppConstants.getClientId();
    }

    /** Logs out: drops the token and the user's and organisation's values (the typed login number stays). */
    public static void clear(Context context) {
        storage.AppSession.logout(context);
    }

    // the user's profile, under the keys the Kotlin "mine" screens store it with

    public static String getMobile(Context context) {
        return get(context, PHONE);
    }

    public static String getName(Context context) {
        return get(context, "user_name");
    }

    public static String getAvatar(Context context) {
        return get(context, "user_avatar");
    }

    public static String getBirthday(Context context) {
        return get(context, "user_birthday");
    }

    public static String getRegion(Context context) {
        return get(context, "user_area");
    }

    /** The gender code (0 unknown), stored as a number by the Kotlin screens, given as text. */
    public static String getGender(Context context) {
        return String.valueOf(prefs(context).getInt("user_sex", 0));
    }

    /**
     * Makes the organisation the current one (a link names another organisation than the current
     * one). The values derived from the old organisation are dropped; the new one's name and type
     * come from the stored organisation list where it is known, else they are read again by the
     * main screen.
     */
    public static void switchOrg(Context context, String orgId) {
        if (orgId == null || orgId.isEmpty() || orgId.equals(getOrgId(context))) {
            return;
        }
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String key : storage.AppSession.INSTANCE.getORG_CACHE_KEYS()) {
            editor.remove(key);
        }
        editor.remove(ORG_NAME).remove(ORG_AVATAR);
        editor.putString(ORG_ID, orgId);
        com.valvotra.app.comm.entity.company.group.GroupModel group =
                app.dao.group.GroupDaoManager.getInstance().getGroupDao().findByOrgId(orgId);
        if (group != null) {
            editor.putString(ORG_NAME, group.getName());
            editor.putInt(ORG_TYPE, group.getType());
        }
        editor.commit();
    }

    // the current organisation's name and type, and the user's profile as the home page stores it

    public static String getOrgName(Context context) {
        return get(context, ORG_NAME);
    }

    /** The organisation type as text ("0" company, "1" personal), "" when none is stored. */
    public static String getOrgType(Context context) {
        return prefs(context).contains(ORG_TYPE) ? getGroupType(context) : "";
    }

    /** A type that is not a number ("" when the organisation is cleared) removes it. */
    public static void setOrgType(Context context, String type) {
        setGroupType(context, type);
    }

    public static void setMobile(Context context, String mobile) {
        savePhone(context, mobile);
    }

    public static void setName(Context context, String name) {
        put(context, "user_name", name);
    }

    public static void setAvatarUrl(Context context, String avatarUrl) {
        put(context, "user_avatar", avatarUrl);
    }

    public static void setBirthday(Context context, String birthday) {
        put(context, "user_birthday", birthday);
    }

    public static void setRegionName(Context context, String regionName) {
        put(context, "user_area", regionName);
    }

    /** The gender code, kept as a number like the Kotlin screens keep it (0 when not a number). */
    public static void setGender(Context context, String gender) {
        int code;
        try {
            code = Integer.parseInt(gender.trim());
        } catch (NumberFormatException | NullPointerException e) {
            code = 0;
        }
        prefs(context).edit().putInt("user_sex", code).apply();
    }
}
